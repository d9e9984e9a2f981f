/*
 * Shows a vertical list of up to 30 videos for one category, with a banner image above it that
 * opens the member page. The category id, banner image URL and title arrive as fragment arguments
 * from newInstance. initListener reads them, falling back to the built-in category id, and then
 * requests the videos. The response replaces videoList, which the adapter built in initData shares
 * and renders. Tapping a row sends that row's fields to the course detail page, so videoList
 * positions must match adapter positions.
 */
package com.tormeto.muke.main.fragment.item;

import com.bumptech.glide.Glide;
import lib.common.base.util.StringUtils2;
import app.config.SwitchConfig;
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
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.tormeto.muke.main.adapter.ItemModelFourAdapter;
import com.tormeto.muke.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.FragmentModelFourBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FragmentModelFour extends BaseFragment {
    private FragmentModelFourBinding viewBinding;

    private final String TAG = "FragmentModelFour";

    /**
     * Default category, used when the arguments carry no non-empty categoryId; it is also passed
     * to the member page.
     */
    private String categoryId = "2271";

    /**
     * Stays null unless a non-empty title argument is given; it is forwarded as the "tag" extra on
     * item clicks.
     */
    private String title;
    // 视频列表
    private List<VideoInfoBean> videoList = new ArrayList<>();
    private ItemModelFourAdapter adapter;

    /**
     * Packs the three values under the keys initListener reads back: vipId becomes the categoryId
     * argument and vipImg the banner image URL.
     */
    public static FragmentModelFour newInstance(String vipId, String vipImg, String title) {
        Bundle args = new Bundle();
        FragmentModelFour fragment = new FragmentModelFour();
        args.putString("categoryId", vipId);
        args.putString("img", vipImg);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParams() {
        viewBinding = (FragmentModelFourBinding) binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_four;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

        // Each argument overrides its field only when non-empty, so a missing or empty value keeps
        // the current value. With no bundle at all, the default category is loaded and no image is
        // set.
        Bundle bundle = getArguments();

        if (bundle != null) {
            String vipId = bundle.getString("categoryId");
            String title = bundle.getString("title");
            if (!StringUtils2.isEmpty(vipId)) {
                categoryId = vipId;
            }
            if (!StringUtils2.isEmpty(title)) {
                this.title = title;
            }
            String img = bundle.getString("img");
            if (!StringUtils2.isEmpty(img)) {
                Glide.with(this).load(img).into(viewBinding.image);
            }
        }

        loadVideos(categoryId);
    }

    /**
     * Sends the request and, on a successful response, replaces videoList with the returned rows
     * and refreshes the adapter. A failed, null or empty result leaves the current list shown.
     * Exceptions thrown while building or sending the request are logged, not rethrown.
     */
    private void loadVideos(String vipId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(vipId);
            reqVideoBean.setAppId("YOUR_APP_ID");
            reqVideoBean.setPageSize("30");
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {

                    // The raw body is unwrapped first, and both the success check and the parsing
                    // use the unwrapped text.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);

                    if (UserSession.isSuccess(realResponse)) {

                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        List<VideoInfoBean> videoInfoBeanList = respVideoBean.getRows();

                        if (videoInfoBeanList != null && videoInfoBeanList.size() > 0) {
                            videoList.clear();
                            videoList.addAll(videoInfoBeanList);
                            // adapter is created in initData, so initData must have run before a
                            // response arrives.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "fetchVideo: " + e);
        }

    }

    @Override
    public void initObserver() {
        viewBinding.image.setOnClickListener(this::openMemberPage);
        // adapter is assigned in initData, so initData must run before this method or this line
        // fails on a null adapter.
        adapter.setOnItemClickListener(this::onItemClick);

    }

    private void openMemberPage(View view) {
        Intent intent = new Intent(getActivity(), MemberActivity.class);
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }


    /**
     * Reads the clicked row from videoList by position, which works because videoList is the same
     * list the adapter displays.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        //单个课程

        VideoInfoBean videoInfoBean = videoList.get(position);

        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        Log.e(TAG, "initListener: " + videoInfoBean.getVideoId());
        intent.putExtra("extId", videoInfoBean.getVideoId());
        intent.putExtra("title", videoInfoBean.getTitle());
        intent.putExtra("views", videoInfoBean.getUpVote());
        intent.putExtra("img", videoInfoBean.getCoverImage());
        // The description is parsed as JSON into a CategoryGroup, and its name is sent as the
        // category image. When parsing yields null, as for a null description, that extra is
        // omitted.
        CategoryGroup categoryGroup = new Gson().fromJson(videoInfoBean.getDescription(), CategoryGroup.class);
        if (categoryGroup != null) {
            intent.putExtra("categoryImg", categoryGroup.getName());
        }
        intent.putExtra("tag", this.title);
        intent.putExtra("fun_key", videoList.get(position).getTags());
        // Every row opened from this list is sent as a single course, whatever its keywords.
        intent.putExtra("single", true);
        startActivity(intent);
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new ItemModelFourAdapter(R.layout.item_home, videoList);
        viewBinding.fourList.setLayoutManager(linearLayoutManager);
        viewBinding.fourList.setAdapter(adapter);
        viewBinding.fourList.setFocusable(false);
        viewBinding.fourList.setNestedScrollingEnabled(false);
        // The banner is shown only when isPaySwitchOff() returns true; otherwise it is hidden, and
        // its click listener cannot be reached.
        if (!SwitchConfig.isPaySwitchOff()) {
            viewBinding.image.setVisibility(View.GONE);
        } else {
            viewBinding.image.setVisibility(View.VISIBLE);
        }

    }
}
