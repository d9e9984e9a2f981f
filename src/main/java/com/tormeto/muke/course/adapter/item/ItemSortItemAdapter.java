/*
 * Binds one course tile in a category grid by loading its cover image with Glide into the tile's
 * ImageView.
 */
package com.tormeto.muke.course.adapter.item;

import com.bumptech.glide.Glide;
import lib.common.base.util.StringUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.App;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public class ItemSortItemAdapter extends BaseQuickAdapter<VideoExtBean, BaseViewHolder> {
    public ItemSortItemAdapter(int layoutResId, @Nullable List<VideoExtBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, VideoExtBean videoExtBean) {
        String coverImage = videoExtBean.getCoverImage();

        // Only a non-empty cover URL is loaded; with an empty one the view is left untouched.
        // Glide is given the application context, so the load is not tied to the hosting screen's
        // lifecycle.
        if(!StringUtils2.isEmpty(coverImage))
            Glide.with(App.getContext())
                    .load(coverImage).into((ImageView) baseViewHolder.getView(R.id.img));
    }
}
