package com.tormeto.muke.course.adapter;

import OooO0OO.OooO0o.OooO00o.OooO0O0;
import OooO0OO.OooO0o0.OooO00o.OooO0OO.o000OOo0;

import OooOO0.OooO0OO.OooO00o.OooO0o_2;
import OooOO0.OooO0OO.OooO00o.OooO_2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

/**
 * Binds each VideoExtBean to a course card: title, lesson count and cover image.
 */
public class CourseDataAdapter extends BaseQuickAdapter<VideoExtBean, BaseViewHolder> {
    public CourseDataAdapter(int layoutResId, @OooO_2 List<VideoExtBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@OooO0o_2 BaseViewHolder helper, VideoExtBean item) {
        helper.setText(R.id.course_title, item.getTitle());
        // The duration value is shown as a count of lessons, e.g. 12 becomes "共:12节".
        helper.setText(R.id.course_price, "共:" + item.getDuration() + "节");
        // The cover loads only when the check passes; otherwise a recycled view keeps whatever
        // image it showed before.
        if (!o000OOo0.OooO0oO(item.getCoverImage())) {
            OooO0O0.OooOoo(getContext()).OooO00o(item.getCoverImage()).o0000oO0((ImageView) helper.getView(R.id.course_img));
        }
    }

}
