/*
 * Declares the two view interfaces a course detail screen implements: one shows course text,
 * price, cover, progress, messages and purchase state for the page, the other fills the lesson
 * list with videos, rows, recharge data, status and comment count and handles the empty and
 * loading states.
 */
package app.course.contract;

import app.ui.callback.MarkerListener;
import app.ui.callback.PageCallback;

import com.tormeto.muke.course.view.CourseDetailActivity;
import com.galrera.framework.bean.VideoExtDetailBean;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public interface CourseDetailContract {

    interface CourseDetailView extends PageCallback {

        /**
         * Arguments are positional, so callers must match this exact order; s and b carry no hint
         * of meaning, so check an implementation before reordering.
         */
        void showCourseInfo(String title, String name, String autor_name, String yuanjia, String xianjia, int comment, String s, String content, boolean b, String url);

        void showRechargeResult(RechageBean rechageBean, int order_status);

        void showProgress(String msg, int progress);

        void showCover(String url);

        boolean isPurchased(int status);

        void bindActivity(CourseDetailActivity courseDetailActivity);

        void dismissDialog();

        void showPrice(String price);

        void showMessage(String msg);
    }

    interface CourseDetailListView extends MarkerListener {
        void showVideos(List<VideoExtBean> rowsBeanList);
        void showRecharge(RechageBean rechageBean);
        void showStatus(final int purchaseStatus);
        void showCount(int commentCount);
        void showEmptyView();
        void setLoading(boolean loading);
        void showRows(List<VideoExtDetailBean> rowsBeanList);
    }

}
