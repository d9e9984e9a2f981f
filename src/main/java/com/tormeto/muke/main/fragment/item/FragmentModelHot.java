/*
 * Shows a two-column grid of up to 20 videos from a fixed category. It also has a banner that
 * opens the member page and two tiles that open fixed free courses. initListener requests the
 * first page with the login token, and the response replaces videoList, which the HotAdapter built
 * in initData shares. Tapping a grid item opens either the course detail page or the course list
 * page, depending on the item's keywords. The category image parsed on each tap is kept in a field
 * that persists between taps.
 */
package com.tormeto.muke.main.fragment.item;

import app.config.SwitchConfig;
import app.ad.platform.UserSession;
import app.course.category.model.CategoryGroup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.course.view.CourseActivity;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.tormeto.muke.main.adapter.HotAdapter;
import com.tormeto.muke.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.FragmentModelHotBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FragmentModelHot extends BaseFragment {
    private FragmentModelHotBinding viewBinding;

    private final String TAG = "FragmentModelHot";

    // 视频列表
    private List<VideoInfoBean> videoList = new ArrayList<>();


    /**
     * Holds the category image from the most recent click whose description parsed, and starts
     * empty. It is never reset, so an item without a parsable description sends the value from an
     * earlier click.
     */
    private String categoryImg = "";

    private HotAdapter adapter;

    /**
     * Attaches an empty arguments bundle; nothing in this class reads arguments.
     */
    public static FragmentModelHot newInstance() {
        Bundle args = new Bundle();
        FragmentModelHot fragment = new FragmentModelHot();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParams() {
        viewBinding = (FragmentModelHotBinding) binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_hot;
    }

    @Override
    public void initView() {

    }

    /**
     * Replaces the current list with the results. Calling it twice does not add the same rows twice.
     */
    public void loadVideos(String vipId) {
        // Asks for page 1 with 20 rows and includes the current login token. Exceptions while
        // building or sending the request are caught and logged.
        try {
            ReqVideoBean reqVideo = new ReqVideoBean();
            reqVideo.setPageSize("20");
            reqVideo.setOrderBy("1");
            reqVideo.setPageIndex("1");
            reqVideo.setCategoryId(vipId);
            reqVideo.setAppId("YOUR_APP_ID");
            reqVideo.setToken(UserSession.getLoginToken());
            RequestGetVideo.getData(reqVideo, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {

                    String realResponse = ResponseBaseUtils.getRealResponse(response);

                    if (UserSession.isSuccess(realResponse)) {

                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        // A null or empty rows list leaves the current grid unchanged.
                        if (respVideoBean.getRows() != null) {
                            List<VideoInfoBean> videoInfoBeanList = respVideoBean.getRows();

                            if (videoInfoBeanList.size() > 0) {
                                videoList.clear();
                                videoList.addAll(videoInfoBeanList);
                                // adapter is created in initData, which must have run before a
                                // response arrives.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "fetchData: " + e);
        }

    }

    @Override
    public void initListener() {
        // Loads a fixed category id instead of one taken from arguments.
        loadVideos("3484");
    }

    @Override
    public void initObserver() {
        viewBinding.image.setOnClickListener(this::openVipMember);
        viewBinding.xqContainer.setOnClickListener(this::openFreeCourse);
        viewBinding.wzqContainer.setOnClickListener(this::openSecondCourse);
    }

    private void openVipMember(View view) {
        Intent intent = new Intent(requireActivity(), MemberActivity.class);
        intent.putExtra("vip", true);
        startActivity(intent);
    }

    /**
     * Opens the detail page for a fixed course with hard-coded extras and free set to true.
     * openSecondCourse follows the same pattern with its own values.
     */
    private void openFreeCourse(View v) {
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        intent.putExtra("extId", "171694");
        intent.putExtra("free", true);
        intent.putExtra("title", "象棋");
        intent.putExtra("views", "2565");
        intent.putExtra("img", "https://cdn.example/muke/56.jpg");
        intent.putExtra("categoryImg", "https://cdn.example/show/20220817/68be07023db14aa9bb19330bfaa6034f.png");
        intent.putExtra("tag", "兴趣爱好");
        intent.putExtra("fun_key", "category_7-item_xqah_2");
        intent.putExtra("single", true);
        startActivity(intent);
    }

    private void openSecondCourse(View v) {
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        intent.putExtra("extId", "171696");
        intent.putExtra("free", true);
        intent.putExtra("title", "五子棋新手小白");
        intent.putExtra("views", "1365");
        intent.putExtra("img", "https://cdn.example/muke/58.jpg");
        intent.putExtra("categoryImg", "https://cdn.example/show/20220817/2da1c840efaf40a5a5ff55410e6954dc.png");
        intent.putExtra("tag", "兴趣爱好");
        intent.putExtra("fun_key", "category_7-item_xqah_4");
        intent.putExtra("single", true);
        startActivity(intent);

    }

    /**
     * Reads the tapped item from videoList by position, which matches because the adapter was
     * built on this same list.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        VideoInfoBean videoInfoBean = videoList.get(position);
        CategoryGroup categoryGroup = new Gson().fromJson(videoInfoBean.getDescription(), CategoryGroup.class);
        if (categoryGroup != null) {
            categoryImg = categoryGroup.getName();
        }
        // Keywords equal to "single" mean one course, so the detail page gets the item's own
        // fields, with its title also used as the tag. Any other value, including null, opens the
        // course list page, and the keywords string itself is passed as vipImg.
        if ("single".equals(videoInfoBean.getKeywords())) {
            //单个课程
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            intent.putExtra("extId", videoInfoBean.getVideoId());
            intent.putExtra("title", videoInfoBean.getTitle());
            intent.putExtra("views", videoInfoBean.getUpVote());
            intent.putExtra("img", videoInfoBean.getCoverImage());
            intent.putExtra("categoryImg", categoryImg);
            intent.putExtra("tag", videoInfoBean.getTitle());
            intent.putExtra("fun_key", videoInfoBean.getTags());
            intent.putExtra("single", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), CourseActivity.class);
            intent.putExtra("videoId", videoInfoBean.getVideoId());
            intent.putExtra("title", videoInfoBean.getTitle());
            intent.putExtra("categoryImg", categoryImg);
            intent.putExtra("vipImg", videoInfoBean.getKeywords());
            intent.putExtra("fun_key", videoInfoBean.getTags());
            startActivity(intent);
        }
    }

    @Override
    public void initData() {
        // A GridLayoutManager with span count 2 lays items out in two columns, so 20 rows show as
        // 10 lines. It fits the LinearLayoutManager variable because that is its superclass.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(requireActivity(), 2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new HotAdapter(R.layout.item_hot, videoList);
        viewBinding.hotList.setLayoutManager(linearLayoutManager);
        viewBinding.hotList.setAdapter(adapter);
        viewBinding.hotList.setFocusable(false);
        viewBinding.hotList.setNestedScrollingEnabled(false);
        // The item click listener is set right after the adapter is created, so unlike the
        // fragment's other listeners it does not depend on initObserver.
        adapter.setOnItemClickListener(this::onItemClick);
        // The banner is visible only when isPaySwitchOff() returns true; otherwise it is hidden,
        // and its member-page click cannot be reached.
        if (!SwitchConfig.isPaySwitchOff()) {
            viewBinding.image.setVisibility(View.GONE);
        } else {
            viewBinding.image.setVisibility(View.VISIBLE);
        }
    }
}
