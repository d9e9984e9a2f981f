/*
 * Binds course entries into list rows that show a title, a lesson count label and a cover picture.
 * The selection area of every row is shown or hidden by one adapter-wide flag: setSelectMode
 * changes the flag and redraws all rows, and convert reads it on each bind.
 */
package com.tormeto.muke.main.adapter;

import com.bumptech.glide.Glide;
import lib.common.base.util.StringUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {


    /**
     * Shared by every row; false hides each row's selection area.
     */
    private boolean selectMode = false;

    public ClassAdapter(int layoutResId, @Nullable List<VideoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoInfoBean video) {
        RelativeLayout selectLayout = holder.getView(R.id.select);
        ImageView select = holder.getView(R.id.select_img);
        holder.setText(R.id.record_title, video.getTitle());
        // The duration is shown as the count, e.g. 12 gives 共:12节课.
        holder.setText(R.id.record_num, "共:" + video.getDuration() + "节课");
        // An empty cover URL skips the load and leaves the image view as it was.
        if (!StringUtils2.isEmpty(video.getCoverImage())) {
            Glide.with(getContext())
                    .load(video.getCoverImage())
                    .into((ImageView) holder.getView(R.id.record_img));
        }

        if (selectMode) {
            selectLayout.setVisibility(View.VISIBLE);
        } else {
            selectLayout.setVisibility(View.GONE);
        }
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }
}
