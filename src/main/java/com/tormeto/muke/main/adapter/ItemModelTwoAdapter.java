/*
 * Binds course rows with a cover picture, a title, and a lesson count that is shown only when a
 * duration is present. A bundled banner image stands in when the entry has no cover URL.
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
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public class ItemModelTwoAdapter extends BaseQuickAdapter<VideoExtBean, BaseViewHolder> {

    public ItemModelTwoAdapter(int layoutResId, @Nullable List<VideoExtBean> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoExtBean video) {
        // Either branch hands the view to Glide, so a recycled row's old picture is replaced by
        // the new cover or by the banner.
        if (!StringUtils2.isEmpty(video.getCoverImage())){
            Glide.with(getContext())
                    .load(video.getCoverImage())
                    .into((ImageView) holder.getView(R.id.course_img));
        }else {
            Glide.with(getContext())
                    .load(R.mipmap.banner)
                    .into((ImageView) holder.getView(R.id.course_img));
        }

        holder.setText(R.id.course_title,video.getTitle());
        // With duration 4 the label reads 共4节; an empty duration skips the call, and the view
        // keeps its earlier text.
        if (!StringUtils2.isEmpty(video.getDuration())){
            holder.setText(R.id.num,"共"+video.getDuration()+"节");
        }
    }
}
