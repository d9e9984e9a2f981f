/*
 * Asks the network layer for a list of video entries keyed by the string handed to showPlayUrl,
 * with "50" as the second argument, and pushes any non-empty result to the list view supplied at
 * construction. The view receives rows only through that asynchronous callback; setActivity just
 * stores the activity reference.
 */
package course.presenter;

import app.ad.platform.UserSession;
import app.course.contract.CourseContract;
import app.network.api.SearchVideoRequest;

import android.util.Log;

import com.google.gson.Gson;
import com.tormeto.muke.course.view.CourseActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoExtBean;
import com.galrera.framework.bean.resp.RespVideoExtBean;

import java.util.List;

import okhttp3.Call;

public class CourseActivityPresenter implements CourseContract.CourseView {

    /**
     * Receives results only from the response callback, so it must stay valid until a pending
     * request finishes.
     */
    private CourseContract.CourseListView view;
    private final String tag = "CourseActivityPresenter";
    private CourseActivity activity;

    public CourseActivityPresenter(CourseContract.CourseListView v) {
        this.view = v;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void showPlayUrl(String videoUrl) {
        try {
            // The try block covers only issuing the request; the callbacks run later, outside this
            // catch.
            SearchVideoRequest.loadVideoExt(videoUrl, "50", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(tag, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first, and the success check and JSON parsing both
                    // work on that inner string.
                    String respResult = ResponseBaseUtils.getRealResponse(response);
                    if (UserSession.isSuccess(respResult)) {
                        RespVideoExtBean respResultBean = new Gson().fromJson(respResult, RespVideoExtBean.class);
                        List<VideoExtBean> rows = respResultBean.getRows();
                        // An empty row list leaves the view untouched, so it keeps whatever it
                        // showed before.
                        if (rows.size()>0){
                            view.showVideoList(rows);
                        }
                    }

                }
            });
        } catch (Exception e) {
            Log.e(tag, "h返回:" + e);
        }
    }

    @Override
    public void setActivity(CourseActivity activity) {
        this.activity = activity;
    }
}
