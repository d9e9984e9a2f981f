/*
 * Binds course rows with a title, an optional lesson count and a cover picture loaded through
 * Glide.
 */
package com.tormeto.muke.main.adapter;

import com.bumptech.glide.Glide;
import lib.common.base.util.StringUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class ItemModelFourAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {

    public ItemModelFourAdapter(int layoutResId, @Nullable List<VideoInfoBean> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoInfoBean video) {
        holder.setText(R.id.course_title,video.getTitle());
        // With an empty duration the count view's text is not set, so it keeps its layout text or
        // whatever an earlier bind left there.
        if (!StringUtils2.isEmpty(video.getDuration()) ){
            holder.setText(R.id.course_num,"共"+video.getDuration()+"节");
        }
        // The cover URL goes to Glide with no emptiness check and no fallback.
        Glide.with(getContext())
                .load(video.getCoverImage())
                .into((ImageView) holder.getView(R.id.course_img));
    }
}
