/*
 * Binds course entries into result rows that show only the title, in the search_txt view.
 */
package com.tormeto.muke.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<VideoInfoBean,BaseViewHolder> {
    public SearchResultAdapter(int layoutResId, @Nullable List<VideoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoInfoBean video) {
        // Only the title is bound; the rest of the row keeps its layout contents.
        holder.setText(R.id.search_txt,video.getTitle());
    }
}
