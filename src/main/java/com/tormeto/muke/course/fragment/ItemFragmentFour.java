/*
 * Shows up to 30 courses of one category as a vertical list under a label set from the title
 * argument. fetchVideo loads them into videoList, which adapter shares. A tap opens
 * CourseDetailActivity for that course with the category title as its tag and single set to true,
 * where ItemCourseAdapter sends false. The adapter is built in initData and its click listener
 * attached in initObserver.
 */
package com.tormeto.muke.course.fragment;

import app.ad.platform.UserSession;
import app.course.category.model.CategoryGroup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.course.adapter.item.ItemThreeAdapter;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ItemFragmentFourBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ItemFragmentFour extends BaseFragment {
    private final String TAG = "ItemFragmentThree";
    private ItemFragmentFourBinding viewBinding;
    private List<VideoInfoBean> videoList = new ArrayList<>();// 课程列表
    private ItemThreeAdapter adapter;
    private String categoryId = "";
    private String title = "";

    /**
     * Both values travel as fragment arguments and are read back in initListener; title is shown
     * as the label and passed on as the tag.
     */
    public static ItemFragmentFour newInstance(String categoryId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("title", title);
        ItemFragmentFour fragment = new ItemFragmentFour();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_four;
    }

    @Override
    public void initParams() {
        viewBinding = (ItemFragmentFourBinding) binding;
    }

    @Override
    public void initListener() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            categoryId = bundle.getString("categoryId");
            title = bundle.getString("title");
        }

        // If arguments are missing, title keeps its empty default and the label is blank.
        viewBinding.label.setText(title);
        fetchVideo(categoryId);
    }

    @Override
    public void initObserver() {
        // adapter is created in initData, so that must have run before this, or the call fails on
        // null.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new ItemThreeAdapter(R.layout.item_four, videoList);
        viewBinding.pagerList.setAdapter(adapter);
        viewBinding.pagerList.setLayoutManager(linearLayoutManager);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter shows videoList in order, so the clicked position indexes it directly.
        VideoInfoBean bean = videoList.get(i);
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        // The course's video id is sent under extId, the same key ItemCourseAdapter uses for a
        // VideoExtBean id.
        intent.putExtra("extId", bean.getVideoId());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("views", bean.getUpVote());// 浏览次数
        intent.putExtra("img", bean.getCoverImage());
        intent.putExtra("tag", title);// 分类名称
        // The description is parsed as JSON and its name is sent as categoryImg. A null
        // description yields null, and then the extra is omitted.
        CategoryGroup categoryGroup = new Gson().fromJson(bean.getDescription(), CategoryGroup.class);
        if(categoryGroup != null)
            intent.putExtra("categoryImg", categoryGroup.getName());
        intent.putExtra("fun_key", bean.getTags());// 分类key
        intent.putExtra("single", true);
        startActivity(intent);
    }

    private void fetchVideo(String categoryId) {
        try {
            ReqVideoBean request = new ReqVideoBean();
            request.setCategoryId(categoryId);
            request.setAppId("muke-revision");
            // One request of up to 30 courses; no further pages are requested.
            request.setPageSize("30");
            request.setOrderBy("1");

            RequestGetVideo.getData(request, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "onError: "+ e);
                }

                @Override
                public void onResponse(String response, int i) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if(UserSession.isSuccess(realResponse)) {
                        Gson gson = new Gson();
                        RespVideoBean bean = gson.fromJson(realResponse, RespVideoBean.class);

                        // Rows are appended rather than replacing the list, so entries already
                        // present stay ahead of the new ones.
                        videoList.addAll(bean.getRows());
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "fetchVideo: "+e);
        }
    }
}
