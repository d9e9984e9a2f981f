/*
 * Binds stored record entries into rows that show only the record's title, in the search_title
 * view.
 */
package com.tormeto.muke.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.db.entity.Records;

import java.util.List;

public class SearchHistAdapter extends BaseQuickAdapter<Records, BaseViewHolder> {
    public SearchHistAdapter(int layoutResId, @Nullable List<Records> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Records video) {
        // Despite the parameter name, the item is a stored record and not a course entry.
        holder.setText(R.id.search_title,video.getTitle());
    }
}
