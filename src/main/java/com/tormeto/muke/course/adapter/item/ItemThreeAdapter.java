/*
 * Binds one course card from a VideoInfoBean by setting its title text and loading its cover image
 * with Glide. ItemFragmentThree uses it for a grid and ItemFragmentFour for a vertical list, each
 * with its own item layout.
 */
package com.tormeto.muke.course.adapter.item;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class ItemThreeAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {
    public ItemThreeAdapter(int layoutResId, @Nullable List<VideoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoInfoBean videoInfoBean) {
        holder.setText(R.id.title, videoInfoBean.getTitle());
        Glide.with(getContext()).load(videoInfoBean.getCoverImage())
                .into((ImageView) holder.getView(R.id.img));
    }
}
