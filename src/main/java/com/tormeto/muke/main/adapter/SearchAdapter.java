/*
 * Binds course entries into rows that show only the title, in the same search_title view that the
 * record-based history list uses.
 */
package com.tormeto.muke.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<VideoExtBean, BaseViewHolder> {
    public SearchAdapter(int layoutResId, @Nullable List<VideoExtBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoExtBean video) {
        // The title is the only field bound; the other row views keep their layout contents.
        holder.setText(R.id.search_title,video.getTitle());
    }
}
