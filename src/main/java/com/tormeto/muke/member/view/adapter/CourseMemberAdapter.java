/*
 * Binds CategoryDetail items as membership options, showing the category name and a yuan price
 * taken from getCode. The row at selectedPosition gets the member_select background and all others
 * get member_unselect. update moves that highlight.
 */
package com.tormeto.muke.member.view.adapter;

import app.course.category.model.CategoryDetail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;

import java.util.List;

public class CourseMemberAdapter extends BaseQuickAdapter<CategoryDetail, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is highlighted before any update.
     */
    private int selectedPosition = 0;
    public CourseMemberAdapter(int layoutResId, @Nullable List<CategoryDetail> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CategoryDetail item) {
        holder.setText(R.id.title,item.getBean().getCategoryName());
        holder.setText(R.id.price,"￥"+item.getCode());
        LinearLayout container = holder.getView(R.id.container);
        // Compares against the holder's current adapter position, so exactly one row matches while
        // the position is in range.
        if(selectedPosition == (holder.getAdapterPosition())){
            container.setBackgroundResource(R.drawable.member_select);
        }else{
            container.setBackgroundResource(R.drawable.member_unselect);
        }

    }
    public void update(int pos){
        selectedPosition = pos;
        // A full rebind, since both the old and the new selected rows need new backgrounds.
        notifyDataSetChanged();
    }
}
