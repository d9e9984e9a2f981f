/*
 * Shows one category's videos in a two-column grid and sends a tapped video either to a course
 * list screen or straight to a course detail screen. newInstance packs the category id and image
 * into the arguments. initListener reads them, shows the image with Glide and requests the videos,
 * which are appended to the list the adapter wraps. A tapped video whose keywords equal "single"
 * goes to CourseDetailActivity; any other goes to CourseActivity.
 */
package com.tormeto.muke.main.fragment.item;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.StringUtils;
import app.config.SwitchConfig;
import app.ad.platform.UserSession;
import app.course.category.model.CategoryGroup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.course.adapter.item.ItemThreeAdapter;
import com.tormeto.muke.course.view.CourseActivity;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.tormeto.muke.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.FragmentModelTwoBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FragmentModelTwo extends BaseFragment {

    private final String logTag = "FragmentModelTwo";

    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    private ItemThreeAdapter itemThreeAdapter;

    /**
     * Cast from the base class binding in initParams; initListener and initData both need it.
     */
    private FragmentModelTwoBinding binding;
    private String categoryId = "";
    private String categoryTitle = "";
    private String categoryImg = "";
    private String tagText = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_two;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initParams() {
        this.binding = ((FragmentModelTwoBinding) super.binding);
    }

    @Override
    public void initListener() {
        Bundle args = getArguments();
        if (args != null) {
            // Taken as given, with no fallback: Bundle.getString yields null when the key is
            // absent, and that value is passed to the request and to MemberActivity.
            categoryId = args.getString("categoryId");
            String imgPath = args.getString("img");
            if (!StringUtils.isEmpty(imgPath)) {
                Glide
                        .with(this)
                        .load(imgPath)
                        .into(binding.imageView);
            }
        }
        // Called even without arguments, in which case categoryId is still the empty string it was
        // initialised to.
        loadVideoList(categoryId);
    }

    @Override
    public void initObserver() {
        // Relies on itemThreeAdapter, which is created in initData; this throws a
        // NullPointerException if it runs first.
        binding.imageView.setOnClickListener(view -> openMemberActivity(view));

        itemThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

    }

    @Override
    public void initData() {
        // Two spans in the default vertical orientation give a two-column grid.
        GridLayoutManager manager=new GridLayoutManager(getActivity(),2 );


        itemThreeAdapter = new ItemThreeAdapter(R.layout.item_four, videoInfoList);

        binding.recyclerView.setAdapter(itemThreeAdapter);
        binding.recyclerView.setLayoutManager(manager);

        // The member image is hidden when SwitchConfig.isPaySwitchOff returns false and shown when
        // it returns true.
        if(!SwitchConfig.isPaySwitchOff()){
            binding.imageView.setVisibility(View.GONE);
        }else{
            binding.imageView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 加载视频列表
     */
    private void loadVideoList(String categoryId) {
        try {
            ReqVideoBean req = new ReqVideoBean();
            req.setCategoryId(categoryId);
            req.setAppId("YOUR_APP_ID");
            req.setPageSize("30");
            req.setOrderBy("1");
            RequestGetVideo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(logTag, "onError: " + e);
                }

                @Override
                public void onResponse(String s, int i) {
                    String realResp = ResponseBaseUtils
                            .getRealResponse(s);
                    // Rows are appended only when UserSession.isSuccess accepts the unwrapped
                    // response; otherwise the grid stays as it was, and transport errors are only
                    // logged.
                    if (UserSession.isSuccess(realResp)) {
                        RespVideoBean respVideoBean = new Gson()
                                .fromJson(realResp, RespVideoBean.class);

                        videoInfoList.addAll(respVideoBean.getRows());
                        itemThreeAdapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(logTag, "fetchVideo: " + e);
        }
    }

    private void openMemberActivity(View view) {
        Intent intent = new Intent(getActivity(), MemberActivity.class);
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View v, int position) {

        // position is used as an index into videoInfoList, which backs the adapter, so both always
        // hold the same rows.
        VideoInfoBean videoInfo = videoInfoList.get(position);

        String data = videoInfo.getDescription();
        CategoryGroup classifi = new Gson().fromJson(data, CategoryGroup.class);

        // categoryImg is a field, so a row whose description parses to null reuses the name from
        // the last tapped row; on the first tap it stays empty.
        if (classifi != null) {
            categoryImg = classifi.getName();
        }

        // Any keywords other than "single", including null, open CourseActivity with the keywords
        // passed as vipImg. "single" skips the list and opens CourseDetailActivity with the video
        // id as extId and a single flag of true.
        if (!"single".equals(videoInfo.getKeywords())) {
            Intent intent = new Intent(getActivity(), CourseActivity.class);
            intent.putExtra("videoId", videoInfo.getVideoId());
            intent.putExtra("title", videoInfo.getTitle());
            intent.putExtra("categoryImg", categoryImg);
            intent.putExtra("vipImg", videoInfo.getKeywords());
            intent.putExtra("fun_key", videoInfo.getTags());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            intent.putExtra("extId", videoInfo.getVideoId());
            intent.putExtra("title", videoInfo.getTitle());
            intent.putExtra("views", videoInfo.getUpVote());
            intent.putExtra("img", videoInfo.getCoverImage());
            intent.putExtra("categoryImg", categoryImg);
            intent.putExtra("tag", videoInfo.getTitle());
            intent.putExtra("fun_key", videoInfo.getTags());
            intent.putExtra("single", true);
            startActivity(intent);
        }
    }

    /**
     * Each value goes under its own key; initListener reads back categoryId and img.
     */
    public static FragmentModelTwo newInstance(String categoryId, String img, String name) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("img", img);
        args.putString("categoryName", name);

        FragmentModelTwo fragment = new FragmentModelTwo();
        fragment.setArguments(args);
        return fragment;
    }
}
