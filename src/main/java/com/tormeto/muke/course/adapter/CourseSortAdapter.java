/*
 * Binds CategoryBean rows as category names and colors one of them as selected; update() moves the
 * selection and redraws every row.
 */
package com.tormeto.muke.course.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.CategoryBean;

import java.util.List;

/*
 * 功能描述: 课程分类
 */
public class CourseSortAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before update() is ever called.
     */
    private int selectedPosition = 0;

    public CourseSortAdapter(int layoutResId, @Nullable List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.title, item.getCategoryName());
        TextView tvTitle = helper.getView(R.id.title);
        // Every bind sets a color in both branches, so a recycled row never keeps the #FC2626
        // highlight from a different position.
        if (helper.getAdapterPosition() == selectedPosition) {
            tvTitle.setTextColor(Color.parseColor("#FC2626"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#333333"));
        }
    }

    public void update(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
