/*
 * Declares view callbacks for the course screen: a list view receiving video entries, and a page
 * view receiving a play URL and its hosting activity.
 */
package app.course.contract;

import app.ui.callback.MarkerListener;
import app.ui.callback.PageCallback;

import com.tormeto.muke.course.view.CourseActivity;
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public interface CourseContract {

    interface CourseListView  extends MarkerListener {
        void showVideoList(List<VideoExtBean> list);
    }

    interface CourseView     extends PageCallback {

        void showPlayUrl(String url);

        void setActivity(CourseActivity courseActivity);
    }
}
