/*
 * Lists the extension lessons of one video, given by the videoId extra, and each row has study and
 * more buttons. loadVideoExts fetches the rows asynchronously, replaces videoExtList when the
 * response holds any rows, and passes the row count, fun_key and the categoryName and categoryDesc
 * extras to the adapter. Both buttons open the detail screen for their row. initView creates the
 * adapter, which initListener and the response handler both use, so it has to run first.
 */
package com.tormeto.muke.course.view;

import app.network.api.SearchVideoRequest;
import com.galrera.framework.base.StatusBarBaseUtil;
import app.ad.platform.UserSession;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.tormeto.muke.course.adapter.CourseRJAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ActivityRjCourseBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoExtBean;
import com.galrera.framework.bean.resp.RespVideoExtBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CourseRJActivity extends BaseActivity {

    private ActivityRjCourseBinding viewBinding;
    /**
     * The adapter holds this same list object, so the response handler changes it in place.
     */
    private List<VideoExtBean> videoExtList = new ArrayList<>();
    private CourseRJAdapter adapter;

    /**
     * Both fields are assigned in initData right after the request is sent. The response handler
     * reads funKey, so it sees the value only if it runs after those assignments.
     */
    private String categoryName = "";
    private String funKey = "";

    @Override
    public void initParams() {
        viewBinding = (ActivityRjCourseBinding) binding;
    }

    @Override
    public void initData() {
        loadVideoExts(getIntent().getStringExtra("videoId"));

        this.categoryName = getIntent().getStringExtra("title");
        this.funKey = getIntent().getStringExtra("fun_key");
    }

    @Override
    public void initListener() {
        viewBinding.backImage.setOnClickListener(this::onBackClick);

        // Only these two child views report clicks; taps elsewhere on a row do nothing.
        adapter.addChildClickViewIds(R.id.btn_study, R.id.btn_more);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoExtBean extBean = videoExtList.get(position);

        int viewId = view.getId();
        // Both buttons lead to the same detail screen. The tag extra is the category title taken
        // from the "title" extra, and single is false.
        if (viewId == R.id.btn_more || viewId == R.id.btn_study) {
            // 跳转单节课详情页
            startActivity(new Intent(CourseRJActivity.this, CourseDetailActivity.class)
                    .putExtra("extId", extBean.getId())
                    .putExtra("title", extBean.getTitle())
                    .putExtra("views", extBean.getUpVote())
                    .putExtra("img", extBean.getCoverImage())
                    .putExtra("categoryImg", getIntent().getStringExtra("categoryImg"))
                    .putExtra("tag", categoryName)
                    .putExtra("fun_key", funKey)
                    .putExtra("single", false));
        }
    }

    @Override
    public void initViewModel() {
        StatusBarBaseUtil.setMyBarHeight(viewBinding.topBar, this);
    }

    /**
     * The request passes the video id and the fixed value "4". Failures are only logged, and a
     * successful response with no rows leaves the current list and header unchanged.
     */
    public void loadVideoExts(String videoId) {
        try {
            SearchVideoRequest.loadVideoExt(videoId, "4", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(tag, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);

                    if (UserSession.isSuccess(response)) {
                        RespVideoExtBean extBeanList = new Gson().fromJson(response, RespVideoExtBean.class);
                        List<VideoExtBean> rows = extBeanList.getRows();
                        // The list is cleared and refilled rather than appended to, so repeated
                        // loads do not duplicate rows.
                        if (rows.size() > 0) {
                            videoExtList.clear();
                            videoExtList.addAll(rows);
                            // 更新列表数量和分类信息
                            adapter.setRecordInfo(
                                    videoExtList.size(),
                                    funKey,
                                    getIntent().getStringExtra("categoryName"),
                                    getIntent().getStringExtra("categoryDesc")
                            );
                            // setRecordInfo is called before the refresh, so the header and the
                            // rows are redrawn together.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(tag, "h返回:" + e);
        }
    }

    @Override
    public void initView() {
        // The adapter is handed videoExtList directly, so later changes to that list show after a
        // notify call.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new CourseRJAdapter(R.layout.item_rj, videoExtList);

        viewBinding.courseList.setLayoutManager(layoutManager);
        viewBinding.courseList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rj_course;
    }

    private void onBackClick(View view) {
        // Closes the screen, running the shared-element return transition if one is set.
        supportFinishAfterTransition();
    }
}
