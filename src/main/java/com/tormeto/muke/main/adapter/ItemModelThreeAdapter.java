/*
 * Binds course rows with a cover picture, a title and an optional lesson count. When the entry has
 * no cover URL, a bundled banner image is shown instead.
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

public class ItemModelThreeAdapter extends BaseQuickAdapter<VideoExtBean, BaseViewHolder> {

    public ItemModelThreeAdapter(int layoutResId, @Nullable List<VideoExtBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoExtBean video) {
        // The else branch also loads through Glide, so a recycled row's earlier picture is
        // replaced here too.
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
        // An empty duration leaves the count view's text as it was; a duration of 10 gives 共10节.
        if (!StringUtils2.isEmpty(video.getDuration())){
            holder.setText(R.id.num,"共"+video.getDuration()+"节");
        }
    }
}
