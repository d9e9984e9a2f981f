/*
 * Binds stored record rows with a title, a date label and an optional picture, plus a per-row
 * check icon while selection mode is on. setSelectMode changes one adapter-wide flag and redraws
 * every row. convert then reads each record's own flag to choose the checked or unchecked icon.
 * Because that flag is read only at bind time, changing it needs a redraw before the icon updates.
 */
package com.tormeto.muke.main.adapter;

import com.bumptech.glide.Glide;
import lib.common.base.util.StringUtils2;
import lib.common.base.util.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.db.entity.Records;

import java.util.Date;
import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<Records, BaseViewHolder> {
    private boolean selectMode = false;

    public RecordAdapter(int layoutResId, @Nullable List<Records> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Records records) {
        RelativeLayout selectLayout = holder.getView(R.id.select);
        ImageView select = holder.getView(R.id.select_img);
        holder.setText(R.id.record_title, records.getTitle());
        // The label is the current date at bind time in year-month-day form, not a value taken
        // from the record.
        holder.setText(R.id.record_views, DateUtils.format(new Date(),"yyyy-MM-dd"));
        // With no image the row's picture is cleared, so a recycled row shows no earlier picture.
        if (!StringUtils2.isEmpty(records.getImg())) {
            Glide.with(getContext())
                    .load(records.getImg())
                    .into((ImageView) holder.getView(R.id.record_img));
        } else {
            ImageView recordImg = holder.getView(R.id.record_img);
            Glide.with(getContext()).clear(recordImg);
            recordImg.setImageDrawable(null);
        }

        // Icons are set only in selection mode; outside it the whole area is hidden, so a stale
        // icon is never visible.
        if (selectMode) {
            selectLayout.setVisibility(View.VISIBLE);
            if (records.getFlag()) {
                Glide.with(getContext())
                        .load(R.mipmap.select)
                        .into(select);
            } else {
                Glide.with(getContext())
                        .load(R.mipmap.unchecked)
                        .into(select);
            }
        } else {
            selectLayout.setVisibility(View.GONE);
        }
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }
}
