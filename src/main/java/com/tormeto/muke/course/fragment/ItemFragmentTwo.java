/*
 * Shows one category's videos in a two-column grid, loaded from the server, and opens a screen for
 * the tapped video. newInstance stores the category id and title as arguments, initListener reads
 * them, shows the title and starts fetchVideo, and the response appends rows to videoList, the
 * list the adapter draws from. The adapter is created in initData, and initObserver and the fetch
 * response both use it, so initData has to run before either of them. A tap opens the
 * single-lesson detail screen when the video's keywords are "single", and the course list screen
 * otherwise.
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
import com.google.gson.JsonParseException;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.course.adapter.item.ItemTwoAdapter;
import com.tormeto.muke.course.view.CourseActivity;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ItemFragmentTwoBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ItemFragmentTwo extends BaseFragment {

    private final String logTag = "ItemFragmentTwo";
    private ItemFragmentTwoBinding viewBinding;
    /**
     * The adapter holds this same list object, so adding rows here and calling
     * notifyDataSetChanged is enough to show them. It is never cleared, so each successful fetch
     * adds to what is already shown.
     */
    private List<VideoInfoBean> videoList = new ArrayList<>();
    private ItemTwoAdapter adapter;

    private String categoryId = "";
    /**
     * Holds the name parsed from the last tapped video's description. It keeps its previous value
     * when a later description fails to parse.
     */
    private String categoryImg = "";
    private String title = "";

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_two;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initParams() {
        // binding is set by the base class; the cast only holds while getLayoutId returns the
        // item_fragment_two layout.
        viewBinding = (ItemFragmentTwoBinding) binding;
    }

    /**
     * Requests up to 30 videos of the given category. On success it unwraps the body with
     * ResponseBaseUtils, checks it with UserSession.isSuccess, parses it as RespVideoBean and
     * appends its rows. Errors and unsuccessful responses are only logged or ignored, so the grid
     * stays as it was.
     */
    private void fetchVideo(String category) {

        try {
            ReqVideoBean req = new ReqVideoBean();
            req.setCategoryId(category);
            req.setAppId("your-app-id");
            req.setPageSize("30");
            req.setOrderBy("1");

            // The request is asynchronous, so the surrounding try/catch covers only building and
            // sending it. Exceptions thrown inside onResponse are not caught there.
            RequestGetVideo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(logTag, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);

                    if (UserSession.isSuccess(response)) {
                        RespVideoBean reqSingle = new Gson().fromJson(response, RespVideoBean.class);
                        videoList.addAll(reqSingle.getRows());
                        adapter.notifyDataSetChanged();
                    }

                }
            });
        } catch (Exception e) {
            Log.e(logTag, "fetchVideo: " + e);
        }

    }

    /**
     * The id and title travel as fragment arguments, so initListener can read them back even after
     * the fragment is recreated from its saved arguments.
     */
    public static ItemFragmentTwo newInstance(String id, String title) {
        Bundle args = new Bundle();
        args.putString("categoryId", id);
        args.putString("title", title);

        ItemFragmentTwo fragment = new ItemFragmentTwo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {
        // Without arguments, categoryId and title keep their "" defaults and the fetch is sent
        // with an empty category id.
        if (getArguments() != null) {
            this.categoryId = getArguments().getString("categoryId");
            this.title = getArguments().getString("title");
        }

        viewBinding.title.setText(this.title);

        fetchVideo(this.categoryId);
    }

    @Override
    public void initObserver() {
        // The lambda's adapter parameter hides the field; both refer to the same adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    public void initData() {
        // Two spans per row; the adapter is handed videoList directly rather than a copy of it.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        adapter = new ItemTwoAdapter(R.layout.item_two, videoList);

        viewBinding.itemList.setAdapter(adapter);
        viewBinding.itemList.setLayoutManager(layoutManager);
    }

    /**
     * The video's description is read as CategoryGroup JSON and its name is kept as categoryImg.
     * For example, a description whose name is "a.png" sends "a.png" as the categoryImg extra. A
     * description that is not valid JSON is logged and leaves the previous categoryImg in place.
     * The keywords then choose the target screen, and on the course list path the keywords are
     * also passed on as the vipImg extra.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        VideoInfoBean videoInfo = videoList.get(position);

        CategoryGroup group = null;
        try {
            group = new Gson().fromJson(videoInfo.getDescription(), CategoryGroup.class);
        } catch (JsonParseException e) {
            Log.e(logTag, "onItemClick: " + e);
        }
        if (group != null) {
            this.categoryImg = group.getName();
        }

        // 跳转单节课详情页
        if ("single".equals(videoInfo.getKeywords())) {
            // Single lessons go straight to the detail screen, with the video id sent as extId and
            // single set to true.
            startActivity(new Intent(getActivity(), CourseDetailActivity.class)
                    .putExtra("extId", videoInfo.getVideoId())
                    .putExtra("title", videoInfo.getTitle())
                    .putExtra("views", videoInfo.getUpVote())
                    .putExtra("img", videoInfo.getCoverImage())
                    .putExtra("categoryImg", this.categoryImg)
                    .putExtra("tag", videoInfo.getTitle())
                    .putExtra("fun_key", videoInfo.getTags())
                    .putExtra("single", true));
            // Without this return, a single lesson would also open the course list screen.
            return;
        }

        // 跳转正常列表页
        startActivity(new Intent(getActivity(), CourseActivity.class)
                .putExtra("videoId", videoInfo.getVideoId())
                .putExtra("title", videoInfo.getTitle())
                .putExtra("categoryImg", this.categoryImg)
                .putExtra("vipImg", videoInfo.getKeywords())
                .putExtra("fun_key", videoInfo.getTags()));
    }
}
