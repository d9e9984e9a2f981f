/*
 * Lists feedback submitted from this device. initData builds a one-column RecyclerView, first
 * triggering fetchData and then attaching FeedBackListAdapter over feedBackList. The request asks
 * for page 1 with 30 rows, keyed by device UUID and app id. A reply that passes
 * UserSession.isSuccess, has code "0" and has non-empty rows is appended to the adapter and calls
 * showEmptyView(true). Network errors and exceptions are only logged, so the views keep whatever
 * visibility they already have.
 */
package com.tormeto.muke.main.activity;

import com.galrera.framework.base.StatusBarBaseUtil;
import app.ad.platform.UserSession;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.tormeto.muke.comm.system.DeviceUuidFactory;
import com.tormeto.muke.main.adapter.FeedBackListAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ActivityFeedbackListBinding;
import com.galrera.framework.bean.FeedBackBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqFeedBackList;
import com.galrera.framework.bean.resp.RespFeedBackListBean;
import com.galrera.framework.request.RequsetFeedBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 意见反馈结果
 */
@SuppressLint("Registered")
public class FeedbackResultActivity extends BaseActivity {
    private final String TAG = "FeedbackResultActivity";

    private ActivityFeedbackListBinding binding;

    private FeedBackListAdapter adapter;
    /**
     * Starts empty and is the list the adapter is built with; rows from the reply reach the
     * adapter through addData.
     */
    private List<FeedBackBean> feedBackList = new ArrayList<>();

    @Override
    public void initParams() {
        binding = (ActivityFeedbackListBinding) super.binding;
    }

    /**
     * fetchData runs before the adapter is created, so the response callback depends on adapter
     * having been assigned by the time the reply is delivered.
     */
    private void fetchData() {
        try {
            ReqFeedBackList reqFeedBackList = new ReqFeedBackList();
            reqFeedBackList.setImei(String.valueOf(DeviceUuidFactory.getInstance(FeedbackResultActivity.this).getDeviceUuid()));
            reqFeedBackList.setAppId("muke-revision");

            // The page size and index are sent as strings, matching the request bean's setters.
            reqFeedBackList.setPageSize(String.valueOf(30));
            reqFeedBackList.setPageIndex(String.valueOf(1));
            RequsetFeedBack.getData(reqFeedBackList, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + response);
                    // Two gates apply: UserSession.isSuccess on the raw text, then the parsed
                    // bean's code compared as the string "0".
                    if (UserSession.isSuccess(response)) {
                        Gson gson = new Gson();
                        RespFeedBackListBean bean = gson.fromJson(response, RespFeedBackListBean.class);
                        if (bean != null && "0".equals(bean.getCode())) {
                            // A null or empty rows list leaves both the adapter and the empty-view
                            // state unchanged.
                            if (bean.getRows() != null && bean.getRows().size() > 0) {
                                if (bean.getRows().size() == 0) {
                                    showEmptyView(false);
                                } else {
                                    showEmptyView(true);
                                }
                                // From here feedBackList refers to the returned rows, while the
                                // adapter is updated separately through addData.
                                feedBackList = bean.getRows();
                                adapter.addData(bean.getRows());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "fetchData: " + e);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // A null view returns before anything is fetched, so no request is made in that case.
        if (null == recyclerView) {
            return;
        }

        fetchData();

        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FeedBackListAdapter(this, feedBackList);
        recyclerView.setAdapter(adapter);
        // The list neither takes focus nor joins nested scrolling with its parent.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void onBackClick(View view) {
        supportFinishAfterTransition();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setupRecyclerView(binding.feedbackView);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public void initViewModel() {
        StatusBarBaseUtil.setMyBarHeight(binding.myTopbar, this);
    }

    /**
     * true shows dataMessage and hides noMessage; false does the reverse, so exactly one of the
     * two is visible after each call.
     */
    public void showEmptyView(boolean isView) {
        if (isView) {
            binding.dataMessage.setVisibility(View.VISIBLE);
            binding.noMessage.setVisibility(View.GONE);
        } else {
            binding.dataMessage.setVisibility(View.GONE);
            binding.noMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_list;
    }
}
