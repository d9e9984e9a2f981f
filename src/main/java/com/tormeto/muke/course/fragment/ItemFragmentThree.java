/*
 * Shows up to 30 entries of one category in a two-column grid under a title set from the
 * arguments. fetchVideo loads them into videoList, which adapter shares. A tap opens
 * CourseActivity for the chosen entry, passing its video id, VIP image, key and an image name
 * parsed from its JSON description, along with this fragment's title. Setup runs through the
 * BaseFragment hooks: the adapter in initData, the click listener in initObserver and the request
 * in initListener.
 */
package com.tormeto.muke.course.fragment;

import app.ad.platform.UserSession;
import app.course.category.model.CategoryGroup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.course.adapter.item.ItemThreeAdapter;
import com.tormeto.muke.course.view.CourseActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ItemFragmentThreeBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ItemFragmentThree extends BaseFragment {
    private final String TAG = "ItemFragmentThree";
    private ItemFragmentThreeBinding viewBinding;
    private List<VideoInfoBean> videoList = new ArrayList<>();// 课程列表
    private ItemThreeAdapter adapter;
    private String categoryId = "";
    private String title = "";
    /**
     * Kept as a field, so it holds the last parsed value across clicks; it starts as null.
     */
    private String categoryImg;

    /**
     * Arguments carry the category id and the title that is shown at the top and forwarded with
     * each tap.
     */
    public static ItemFragmentThree newInstance(String categoryId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("title", title);
        ItemFragmentThree fragment = new ItemFragmentThree();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_three;
    }

    @Override
    public void initParams() {
        viewBinding = (ItemFragmentThreeBinding) binding;
    }

    @Override
    public void initListener() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            categoryId = bundle.getString("categoryId");
            title = bundle.getString("title");
        }

        viewBinding.title.setText(title);
        fetchVideo(categoryId);
    }

    @Override
    public void initObserver() {
        // This needs the adapter from initData; if that has not run yet, the call fails on null.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Two columns, so for example 5 entries fill 3 rows, with the last row half full.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        adapter = new ItemThreeAdapter(R.layout.item_three, videoList);
        viewBinding.itemList.setAdapter(adapter);
        viewBinding.itemList.setLayoutManager(gridLayoutManager);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VideoInfoBean bean = videoList.get(i);
        Intent intent = new Intent(getActivity(), CourseActivity.class);

        // The entry's video id goes out under videoId, the same id ItemFragment passes to its
        // course request. The title sent is this fragment's title, not the entry's.
        intent.putExtra("videoId", bean.getVideoId());
        intent.putExtra("vipImg", bean.getSourceLink());
        intent.putExtra("title", title);// 分类名称
        // A description that is not valid JSON throws JsonSyntaxException, which is logged; the
        // intent is still sent, with categoryImg as it stood before.
        try {
            CategoryGroup categoryGroup = new Gson().fromJson(bean.getDescription(), CategoryGroup.class);
            if(categoryGroup != null)
                categoryImg = categoryGroup.getName();
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "onItemClick: " + e);
        }

        intent.putExtra("categoryImg", categoryImg);
        intent.putExtra("fun_key", bean.getTags());// 分类key

        startActivity(intent);
    }

    private void fetchVideo(String categoryId) {
        try {
            ReqVideoBean request = new ReqVideoBean();
            request.setCategoryId(categoryId);
            request.setAppId("muke-revision");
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

                        // Rows are appended, so the grid grows with each successful response
                        // instead of being replaced.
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
