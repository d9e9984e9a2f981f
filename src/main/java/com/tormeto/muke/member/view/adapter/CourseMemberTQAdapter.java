/*
 * Binds CourseEntry items to rows showing a title, with the entry's icon resource loaded into the
 * img view by Glide.
 */
package com.tormeto.muke.member.view.adapter;

import com.bumptech.glide.Glide;
import app.course.category.model.CourseEntry;

import org.jetbrains.annotations.Nullable;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.App;
import com.tormeto.muke.R;

import java.util.List;

public class CourseMemberTQAdapter extends BaseQuickAdapter<CourseEntry, BaseViewHolder> {

    public CourseMemberTQAdapter(int layoutResId, @Nullable List<CourseEntry> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder holder, CourseEntry item) {
        holder.setText(R.id.title,item.getTitle());
        // Glide is bound to the application context, not the row, so these loads follow the app's
        // lifetime rather than the screen's.
        Glide.with(App.getContext())
                .load(item.getIconRes())
                .into((ImageView) holder.getView(R.id.img));
    }
}
