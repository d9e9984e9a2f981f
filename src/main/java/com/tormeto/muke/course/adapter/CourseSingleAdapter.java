/*
 * Binds VideoExtBean lesson rows with a title, a duration, a lock icon shared by all rows and one
 * highlighted title. Both setSelectedPosition and update store their value and then redraw the
 * whole list, so convert reads the fresh values for each row.
 */
package com.tormeto.muke.course.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public class CourseSingleAdapter extends BaseQuickAdapter<VideoExtBean, BaseViewHolder> {
    private boolean locked = false;
    /**
     * Starts at -1, so no title is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public CourseSingleAdapter(int layoutResId, @Nullable List<VideoExtBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoExtBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.duration, item.getDuration());
        ImageView lockView = helper.getView(R.id.img_lock);
        if (locked) {
            lockView.setImageResource(R.mipmap.lock_s);
        } else {
            lockView.setImageResource(R.mipmap.lock_n);
        }
        TextView tvTitle = helper.getView(R.id.title);
        // Only the row whose adapter position equals selectedPosition turns #FB7D29. Every other
        // row is reset to #999999, so recycled rows lose an old highlight.
        if (selectedPosition == helper.getAdapterPosition()) {
            tvTitle.setTextColor(Color.parseColor("#FB7D29"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#999999"));
        }
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    public void update(boolean locked) {
        this.locked = locked;
        notifyDataSetChanged();
    }
}
