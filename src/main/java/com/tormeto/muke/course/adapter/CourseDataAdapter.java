/*
 * Binds each VideoExtBean to a course list row through BaseQuickAdapter: the title, a lesson count
 * built from the duration, and a cover image that Glide loads when one is present.
 */
package com.tormeto.muke.course.adapter;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public class CourseDataAdapter extends BaseQuickAdapter<VideoExtBean, BaseViewHolder> {
    public CourseDataAdapter(int layoutResId, @Nullable List<VideoExtBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoExtBean item) {
        helper.setText(R.id.course_title, item.getTitle());
        // The duration value is shown as a count inside a label, so a duration of 12 yields
        // "共:12节".
        helper.setText(R.id.course_price, "共:" + item.getDuration() + "节");
        // The cover loads only when the check passes; otherwise a recycled view is cleared of
        // the image it showed before.
        if (!StringUtils.isEmpty(item.getCoverImage())) {
            Glide.with(getContext()).load(item.getCoverImage()).into((ImageView) helper.getView(R.id.course_img));
        } else {
            ImageView courseImg = helper.getView(R.id.course_img);
            // Clearing the Glide request before removing the drawable cancels an earlier load
            // aimed at this recycled view, so that load cannot land after the reset.
            Glide.with(getContext()).clear(courseImg);
            courseImg.setImageDrawable(null);
        }
    }

}
