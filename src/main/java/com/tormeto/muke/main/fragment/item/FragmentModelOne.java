/*
 * Shows a course page built from three lists and opens the course screens from them. initData
 * starts two request chains. One fetches the tabs for categoryId, takes the first tab as the
 * selection and loads its items into the middle list. The other fetches the first row for otherId
 * and loads its items into the home list. Each chain writes its own fields and list, and a tab tap
 * refreshes only the middle list and the fields that item clicks and the more button send.
 * initView must run before initListener and before any response arrives, since both use the
 * adapters it builds.
 */
package com.tormeto.muke.main.fragment.item;

import app.config.SwitchConfig;
import app.network.api.SearchVideoRequest;
import app.ad.platform.UserSession;
import app.course.category.model.CategoryGroup;
import com.bumptech.glide.Glide;
import lib.common.base.util.StringUtils2;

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
import com.tormeto.muke.course.view.CourseActivity;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.tormeto.muke.main.adapter.HomeAdapter;
import com.tormeto.muke.main.adapter.ItemModelOneAdapter;
import com.tormeto.muke.main.adapter.ItemModelTwoAdapter;
import com.tormeto.muke.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.FragmentModelOneBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoExtBean;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.bean.resp.RespVideoExtBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页课程内容页面
 */
public class FragmentModelOne extends BaseFragment {

    private final String TAG = FragmentModelOne.class.getSimpleName();
    private FragmentModelOneBinding binding;
    private ItemModelOneAdapter modelOneAdapter;
    private ItemModelTwoAdapter modelTwoAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Backs the horizontal tab strip. loadVideoList appends to it, and onModelOneItemClick reads
     * it by tab position.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();
    /**
     * Items of the selected tab, shown in itemList. Each tab load clears and refills this list in
     * place.
     */
    private List<VideoExtBean> videoExtList = new ArrayList<>();
    /**
     * Items for the otherId row, shown in indexList. A later response replaces them only when it
     * has at least one row.
     */
    private List<VideoExtBean> homeList = new ArrayList<>();
    /**
     * These defaults are used when the arguments leave an id out or give an empty one. categoryId
     * drives the tab request and the member page, and otherId drives the home request.
     */
    private String categoryId = "2271";
    private String otherId = "171664";
    private int selectedIndex = 0;
    /**
     * Id of the selected tab. It stays empty until the tab response sets it, so the more button
     * sends an empty id before then.
     */
    private String videoId = "";
    /**
     * title, categoryImg, funKey and sourceLink describe the selected tab and go out with tab item
     * clicks and the more button. tag, categoryImage and vipImg come from the otherId request and
     * go out only with home item clicks. Each stays null until its response sets it.
     */
    private String title, categoryImg, funKey, tag, categoryImage, vipImg, sourceLink;

    /**
     * Packs the four values into the arguments that initData reads. type is stored, but initData
     * reads it and drops the value.
     */
    public static FragmentModelOne newInstance(String categoryId, String other, String type, String img) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("type", type);
        args.putString("other", other);
        args.putString("img", img);
        FragmentModelOne fragment = new FragmentModelOne();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_one;
    }

    @Override
    public void initParams() {
        // Casts the base class binding. initData and initView dereference this field, so this must
        // run before them.
        binding = (FragmentModelOneBinding) super.binding;

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String categoryIdParam = bundle.getString("categoryId");
            String otherParam = bundle.getString("other");
            bundle.getString("type");
            String imgParam = bundle.getString("img");
            // Each argument replaces its field's default only when it is not empty, so a null or
            // "" argument keeps the built-in id.
            if (!StringUtils2.isEmpty(categoryIdParam)) {
                categoryId = categoryIdParam;
            }
            if (!StringUtils2.isEmpty(otherParam)) {
                otherId = otherParam;
            }
            if (!StringUtils2.isEmpty(imgParam)) {
                // The banner load needs the binding that initParams assigns.
                Glide.with(this).load(imgParam).into(binding.image);
            }
        }
        // Starts both chains. They write separate fields and lists, so neither depends on the
        // other finishing first.
        loadVideoList(categoryId);
        loadFirstVideo(otherId);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {
        binding.image.setOnClickListener(view -> {
                    openMemberPage(view);
                }
        );
        // The adapters are dereferenced here, so initView must already have created them or this
        // throws a NullPointerException.
        modelOneAdapter.setOnItemClickListener((adapter, view, pos) -> {
                    onModelOneItemClick(adapter, view, pos);
                }
        );
        modelTwoAdapter.setOnItemClickListener((adapter, view, pos) -> {
                    onModelTwoItemClick(adapter, view, pos);

                }
        );
        homeAdapter.setOnItemClickListener((adapter, view, pos) -> {
                    onHomeItemClick(adapter, view, pos);

                }
        );
        binding.moreButton.setOnClickListener(this::openCourseActivity);
    }

    @Override
    public void initView() {
        // The tab strip scrolls horizontally, and the item and home lists scroll vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // Each adapter gets one of the fragment's list fields. Those fields are only cleared or
        // appended to and never reassigned, so notifyDataSetChanged on the adapter shows the new
        // rows.
        modelOneAdapter = new ItemModelOneAdapter(R.layout.item_model_one, videoInfoList);
        binding.categoryList.setLayoutManager(layoutManager);
        binding.categoryList.setAdapter(modelOneAdapter);
        binding.categoryList.setFocusable(false);
        binding.categoryList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        modelTwoAdapter = new ItemModelTwoAdapter(R.layout.item_model_two, videoExtList);
        binding.itemList.setLayoutManager(layoutManager2);
        binding.itemList.setAdapter(modelTwoAdapter);
        binding.itemList.setFocusable(false);
        binding.itemList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(RecyclerView.VERTICAL);
        homeAdapter = new HomeAdapter(R.layout.item_home, homeList);
        binding.indexList.setLayoutManager(layoutManager3);
        binding.indexList.setAdapter(homeAdapter);
        binding.indexList.setFocusable(false);
        binding.indexList.setNestedScrollingEnabled(false);
        // The member banner shows only when SwitchConfig.isPaySwitchOff() returns true. Otherwise
        // it is removed from the layout.
        if (!SwitchConfig.isPaySwitchOff()) {
            binding.image.setVisibility(View.GONE);
        } else {
            binding.image.setVisibility(View.VISIBLE);
        }

    }

    private void loadVideoList(String categoryId) {
        // The try covers only building and sending the request. Exceptions thrown later inside the
        // callbacks fall outside it.
        try {
            ReqVideoBean req = new ReqVideoBean();
            req.setCategoryId(categoryId);
            req.setAppId("your-app-id");
            req.setPageSize("30");
            req.setOrderBy("1");
            RequestGetVideo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    String data = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "onResponse: " + data);
                    if (UserSession.isSuccess(data)) {
                        RespVideoBean resp = new Gson().fromJson(data, RespVideoBean.class);
                        // Rows are appended to whatever videoInfoList already holds, not swapped
                        // in.
                        videoInfoList.addAll(resp.getRows());
                        modelOneAdapter.notifyDataSetChanged();
                        // 加载第一个标签的内容
                        if (videoInfoList.size() > 0) {
                            // The first tab starts as the selection. These fields match what
                            // onModelOneItemClick sets for a tapped tab, so item clicks and the
                            // more button have values before any tap.
                            sourceLink = videoInfoList.get(0).getSourceLink();
                            videoId = videoInfoList.get(0).getVideoId();
                            title = videoInfoList.get(0).getTitle();
                            funKey = videoInfoList.get(0).getTags();

                            // The description holds JSON for a CategoryGroup. Gson returns null
                            // for a null or empty string, which the check below guards, and the
                            // group's name is kept as categoryImg.
                            CategoryGroup categoryGroup = new Gson().fromJson(videoInfoList.get(0).getDescription(), CategoryGroup.class);
                            if (categoryGroup != null) {
                                categoryImg = categoryGroup.getName();
                            }
                        }
                        // This runs even when no rows came back. videoId then keeps its earlier
                        // value, which is the empty string on the first load.
                        loadVideoExtList(videoId,false);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "fetchVideo: " + e);
        }

    }
    /**
     * Only the first row returned for otherId is used. An empty result leaves the home list and
     * its fields untouched.
     */
    private void loadFirstVideo(String categoryId) {
        try {
            ReqVideoBean req = new ReqVideoBean();
            req.setCategoryId(categoryId);
            req.setAppId("your-app-id");
            req.setPageSize("30");
            req.setOrderBy("1");
            RequestGetVideo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    String data = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "onResponse: >>>>>>>>>>>>>>" + data);
                    if (UserSession.isSuccess(data)) {
                        RespVideoBean resp = new Gson().fromJson(data, RespVideoBean.class);
                        List<VideoInfoBean> videoList = resp.getRows();
                        if (videoList.size() > 0) {
                            // The row's title becomes tag and its params1 becomes vipImg, and
                            // onHomeItemClick sends both.
                            tag = videoList.get(0).getTitle();
                            vipImg = videoList.get(0).getParams1();
                            Log.e(TAG, "onResponse: >>>>>>>>>>>>>>" + videoList.get(0).getParams1());
                            CategoryGroup categoryGroup = new Gson().fromJson(videoList.get(0).getDescription(), CategoryGroup.class);
                            if (categoryGroup != null) {
                                categoryImage = categoryGroup.getName();
                            }
                            // isHome is true here, so the fetched rows land in homeList and not in
                            // the tab item list.
                            loadVideoExtList(videoList.get(0).getVideoId(), true);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "fetchVideo: " + e);
        }

    }
    /**
     * 加载视频扩展列表，isHome 为 true 时填充首页列表，否则填充课程列表
     */
    public void loadVideoExtList(String videoId, boolean isHome) {
        try {
            SearchVideoRequest.loadVideoExt(videoId, "4", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    String data = ResponseBaseUtils.getRealResponse(response);
                    if (UserSession.isSuccess(data)) {
                        RespVideoExtBean resp = new Gson().fromJson(data, RespVideoExtBean.class);
                        List<VideoExtBean> videoExtBeanList = resp.getRows();
                        // An empty result leaves the previous home rows on screen. Tapping a tab
                        // with no items empties the tab list.
                        if (videoExtBeanList.size() > 0 || !isHome) {
                            if (isHome) {
                                homeList.clear();
                                homeList.addAll(videoExtBeanList);
                                homeAdapter.notifyDataSetChanged();
                            }else {
                                // Clearing before addAll replaces the rows in place. For example,
                                // a tab with 5 items followed by a tab with 2 shows exactly 2.
                                videoExtList.clear();
                                videoExtList.addAll(videoExtBeanList);
                                modelTwoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }

    }

    private void openMemberPage(View view) {
        Intent intent = new Intent(getActivity(), MemberActivity.class);
        // Sends the resolved categoryId, which is either the argument or its default.
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }

    private void onModelOneItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The highlight moves first. The rest runs only when position is a valid index into
        // videoInfoList.
        modelOneAdapter.update(position); // 更新选中项
        if (videoInfoList.size() > 0 && videoInfoList.size() > position) {
            VideoInfoBean videoInfoBean = videoInfoList.get(position);
            // The request uses the bean's own id, so sending it before videoId is updated gives
            // the same result.
            loadVideoExtList(videoInfoBean.getVideoId(),false);
            videoId = videoInfoBean.getVideoId();
            selectedIndex = position;
            sourceLink = videoInfoBean.getSourceLink();
            title = videoInfoBean.getTitle();
            CategoryGroup categoryGroup = new Gson().fromJson(videoInfoBean.getDescription(), CategoryGroup.class);
            if (categoryGroup != null) {
                categoryImg = categoryGroup.getName();
            }
            funKey = videoInfoBean.getTags();
        }
    }

    private void onModelTwoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        // The extras mix the tapped row with the selected tab's fields. The tab's title goes out
        // under "tag" and its sourceLink under "vipImg".
        intent.putExtra("extId", videoExtList.get(position).getId());
        intent.putExtra("title", videoExtList.get(position).getTitle());
        intent.putExtra("views", videoExtList.get(position).getUpVote());
        intent.putExtra("img", videoExtList.get(position).getCoverImage());
        intent.putExtra("categoryImg", categoryImg);
        intent.putExtra("tag", title);
        intent.putExtra("fun_key", funKey);
        intent.putExtra("vipImg", sourceLink);
        intent.putExtra("single", false);
        startActivity(intent);
    }

    private void onHomeItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Home rows send the tag, categoryImage and vipImg taken from the otherId row. fun_key
        // comes from each row's remark rather than from the tab's tags.
        VideoExtBean videoExtBean = homeList.get(position);
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        intent.putExtra("extId", videoExtBean.getId());
        intent.putExtra("title", videoExtBean.getTitle());
        intent.putExtra("views", videoExtBean.getUpVote());
        intent.putExtra("img", videoExtBean.getCoverImage());
        intent.putExtra("categoryImg", categoryImage);
        intent.putExtra("tag", tag);
        intent.putExtra("vipImg", vipImg);
        intent.putExtra("fun_key", videoExtBean.getRemark());
        intent.putExtra("single", false);
        startActivity(intent);
    }

    private void openCourseActivity(View view) {
        Intent intent = new Intent(getActivity(), CourseActivity.class);
        // Before the tab response arrives, videoId is empty and the other four extras are null.
        intent.putExtra("videoId", videoId);
        intent.putExtra("title",title);
        intent.putExtra("fun_key",funKey);
        intent.putExtra("vipImg",sourceLink);
        intent.putExtra("categoryImg",categoryImg);
        startActivity(intent);
    }
}
