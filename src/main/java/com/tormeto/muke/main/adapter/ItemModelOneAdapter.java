/*
 * Binds a single-choice list of course entries, with one highlighted row tracked by position.
 * update stores the chosen position and redraws every row. convert then compares each row's
 * adapter position with that value and picks white text on the selected background, or dark text
 * on the normal one.
 */
package com.tormeto.muke.main.adapter;

import lib.common.base.util.StringUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class ItemModelOneAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any update call.
     */
    private int selectedPosition = 0;

    public ItemModelOneAdapter(int layoutResId, @Nullable List<VideoInfoBean> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoInfoBean video) {
        holder.setText(R.id.course_name, video.getTitle());
        if (!StringUtils2.isEmpty(video.getDuration())) {
            // A duration of 5 gives 共(5套); an empty duration leaves the count text unchanged.
            holder.setText(R.id.course_num, "共(" + video.getDuration() + "套)");
        }
        LinearLayout itemContainer = holder.getView(R.id.item_container);
        TextView courseName = holder.getView(R.id.course_name);
        TextView courseNum = holder.getView(R.id.course_num);
        int position = holder.getAdapterPosition();
        // Both branches set all three properties, so a recycled row never keeps the other state's
        // colours.
        if (position == selectedPosition) {
            courseName.setTextColor(Color.parseColor("#ffffff"));
            courseNum.setTextColor(Color.parseColor("#ffffff"));
            itemContainer.setBackgroundResource(R.drawable.item_model_one_s);
        } else {
            courseName.setTextColor(Color.parseColor("#333333"));
            courseNum.setTextColor(Color.parseColor("#333333"));
            itemContainer.setBackgroundResource(R.drawable.item_model_one_n);
        }
    }

    public void update(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
