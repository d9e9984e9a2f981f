/*
 * Binds course entries into rows that show a title, a lesson count and a cover picture loaded
 * through Glide.
 */
package com.tormeto.muke.main.adapter;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<VideoExtBean, BaseViewHolder> {
    public HomeAdapter(int layoutResId, @Nullable List<VideoExtBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoExtBean course) {
        holder.setText(R.id.course_title,course.getTitle());
        // The duration is shown as the count, e.g. 8 gives 共8节.
        holder.setText(R.id.course_num,"共"+course.getDuration()+"节");
        // The cover URL goes to Glide as is, with no fallback image.
        Glide.with(getContext())
                .load(course.getCoverImage())
                .into((ImageView) holder.getView(R.id.course_img));
    }
}
