/*
 * Binds a VideoInfoBean row by showing only its title, with surrounding whitespace trimmed.
 */
package com.tormeto.muke.course.adapter.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class ItemTwoAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {
    public ItemTwoAdapter(int layoutResId, @Nullable List<VideoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, VideoInfoBean videoListBean) {
        // trim() needs a non-null title; a course without one throws here during binding.
        baseViewHolder.setText(R.id.title, videoListBean.getTitle().trim());
    }
}
