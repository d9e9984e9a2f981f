/*
 * Shows a category's videos as a one-row horizontal strip above a vertical list of the selected
 * video's sub-items, and opens a course detail screen when a sub-item is tapped. The category id
 * and header image come from the arguments built by newInstance. initListener then requests the
 * category's videos, fills the strip and treats the first video as selected. Selecting a strip
 * entry reloads the vertical list through loadVideoExts and overwrites the title, link, tag and
 * category-name fields, which onModelThreeItemClick later forwards as extras. Both adapters wrap
 * lists held here, so callbacks change those lists in place and then notify the adapter.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.tormeto.muke.main.adapter.ItemModelOneAdapter;
import com.tormeto.muke.main.adapter.ItemModelThreeAdapter;
import com.tormeto.muke.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.FragmentModelThreeBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoExtBean;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.bean.resp.RespVideoExtBean;
import com.galrera.framework.request.RequestGetVideo;
import app.network.api.SearchVideoRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FragmentModelThree extends BaseFragment {
    private final String logTag = "FragmentModelThree";

    /**
     * Cast from the base class binding in initParams; it must be set before initListener or
     * initData touch any view.
     */
    private FragmentModelThreeBinding binding;

    private ItemModelOneAdapter modelOneAdapter;
    private ItemModelThreeAdapter modelThreeAdapter;

    /**
     * Shared with modelOneAdapter, which reads it directly; loadVideoList appends to it without
     * clearing it first.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();
    /**
     * Shared with modelThreeAdapter; loadVideoExts replaces its contents for each selected video,
     * and onModelThreeItemClick indexes into it by adapter position.
     */
    private List<VideoExtBean> videoExtList = new ArrayList<>();

    /**
     * Fallback category id, used when the arguments carry no usable value; it is also sent to
     * MemberActivity.
     */
    private String categoryId = "2271";

    /**
     * These four fields describe the currently selected strip video. They are set from the first
     * video after loading and again on each strip tap, and onModelThreeItemClick forwards them as
     * extras.
     */
    private String videoTitle;
    private String categoryImg;
    private String videoTags;
    private String sourceLink;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_three;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initParams() {
        this.binding = ((FragmentModelThreeBinding) super.binding);
    }

    @Override
    public void initListener() {
        Bundle args = getArguments();

        if (args != null) {
            String category = args.getString("categoryId");
            // The argument replaces the fallback only when StringUtils.isEmpty returns false for it.
            if (!StringUtils.isEmpty(category)) {
                categoryId = category;
            }
            // Glide loads the header image only when a non-empty path was passed; otherwise
            // binding.image is left untouched.
            String imgPath = args.getString("img");
            if (!StringUtils.isEmpty(imgPath)) {
                Glide
                        .with(this)
                        .load(imgPath)
                        .into(binding.image);
            }
        }
        // Called even when there are no arguments, in which case the fallback id is used.
        loadVideoList(categoryId);
    }

    @Override
    public void initObserver() {
        // Uses modelOneAdapter and modelThreeAdapter, which exist only after initData has run;
        // calling this earlier would throw a NullPointerException.
        binding.image.setOnClickListener(view -> openMemberActivity(view));

        modelOneAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onModelOneItemClick(baseQuickAdapter, view, i);
        });

        modelThreeAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
           onModelThreeItemClick(baseQuickAdapter,view,i);
        });
    }

    @Override
    public void initData() {
        //初始化横向
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        // One span with HORIZONTAL orientation gives a single scrolling row of strip items.
        modelOneAdapter = new ItemModelOneAdapter(R.layout.item_model_one, videoInfoList);
        binding.categoryList.setLayoutManager(staggeredGridLayoutManager);
        binding.categoryList.setAdapter(modelOneAdapter);
        binding.categoryList.setFocusable(false);
        // With focus and nested scrolling turned off, this list takes no focus and does not take
        // part in nested scroll dispatch with its parents.
        binding.categoryList.setNestedScrollingEnabled(false);


        //初始化纵向
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts empty and stays empty until loadVideoExts fills videoExtList for a selected
        // video.
        modelThreeAdapter = new ItemModelThreeAdapter(R.layout.item_model_three, videoExtList);
        binding.itemList.setLayoutManager(manager);
        binding.itemList.setAdapter(modelThreeAdapter);
        binding.itemList.setFocusable(false);
        binding.itemList.setNestedScrollingEnabled(false);

        // The member image is hidden when SwitchConfig.isPaySwitchOff returns false and shown when
        // it returns true.
        if (!SwitchConfig.isPaySwitchOff()) {
            binding.image.setVisibility(View.GONE);
        } else {
            binding.image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the sub-items of one video and, on a response that UserSession.isSuccess accepts,
     * swaps them into videoExtList. Errors are only logged and rejected responses are ignored, so
     * the previous rows stay on screen.
     */
    public void loadVideoExts(String videoId) {
        try {
            SearchVideoRequest.loadVideoExt(videoId, "300", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(logTag, "onError: " + e);
                }

                @Override
                public void onResponse(String s, int i) {
                    // getRealResponse unwraps the raw body, and both the success check and the
                    // Gson parse read the unwrapped text.
                    String realResp = ResponseBaseUtils
                            .getRealResponse(s);
                    if (UserSession.isSuccess(realResp)) {
                        RespVideoExtBean videoExtBean = new Gson()
                                .fromJson(realResp, RespVideoExtBean.class);
                        List<VideoExtBean> videoExtBeanList = videoExtBean.getRows();
                        // An empty result clears the previous video's rows.
                        videoExtList.clear();
                        videoExtList.addAll(videoExtBeanList);
                        modelThreeAdapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(logTag, "h返回:"+e);
        }
    }

    /**
     * 加载视频列表
     */
    private void loadVideoList(String categoryId) {
        try {
            // Page size 30 and order option "1" are set as strings, which is the form ReqVideoBean
            // takes.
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
                    if (UserSession.isSuccess(realResp)) {
                        RespVideoBean respVideoBean = new Gson()
                                .fromJson(realResp, RespVideoBean.class);

                        videoInfoList.addAll(respVideoBean.getRows());
                        modelOneAdapter.notifyDataSetChanged();
                        // The first video becomes the initial selection: its title is shown, its
                        // fields are stored for the detail intent and its sub-items are requested.
                        // With zero rows nothing further happens, and the vertical list stays
                        // empty.
                        if (videoInfoList.size() > 0) {
                            sourceLink = videoInfoList
                                    .get(0)
                                    .getSourceLink();

                            videoTags=videoInfoList
                                    .get(0)
                                    .getTags();

                            videoTitle=videoInfoList
                                    .get(0)
                                    .getTitle();

                            binding.title.setText(videoTitle);

                            String data=videoInfoList
                                    .get(0)
                                    .getDescription();

                            // The description is parsed as a CategoryGroup JSON object; Gson
                            // returns null for a null description, and in that case categoryImg
                            // keeps its prior value.
                            CategoryGroup classifi= new Gson().fromJson(data,CategoryGroup.class);
                            if(classifi!=null) {
                                categoryImg = classifi.getName();
                            }

                            loadVideoExts(
                                    videoInfoList.get(0).getVideoId()
                            );
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(logTag, "fetchVideo: " + e);
        }
    }

    /**
     * Passes the current categoryId, which is either the argument value or the fallback.
     */
    private void openMemberActivity(View view) {
        Intent intent = new Intent(getActivity(), MemberActivity.class);
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }

    /**
     * Stores both values under the keys that initListener reads back.
     */
    public static FragmentModelThree newInstance(String categoryId, String img) {

        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("img", img);

        FragmentModelThree fragment = new FragmentModelThree();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示标题下方的子目录
     */
    private void onModelOneItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View v, int position){
        modelOneAdapter.update(position);

        // Only a position inside videoInfoList is acted on; for example, position 2 needs at least
        // three videos in the list.
        if (videoInfoList.size() > 0 && videoInfoList.size() > position) {
            VideoInfoBean videoInfoBean = videoInfoList.get(position);
            // Starts the sub-item reload first. The title and stored fields below update at once,
            // but videoExtList changes only when the response arrives.
            loadVideoExts(videoInfoBean.getVideoId());

            binding.title.setText(videoInfoBean.getTitle());

            videoTitle=videoInfoBean.getTitle();
            sourceLink=videoInfoBean.getSourceLink();

            String data=videoInfoBean.getDescription();

            // As in loadVideoList, a null parse leaves categoryImg holding the name from the
            // previously selected video.
            CategoryGroup classifi= new Gson().fromJson(data,CategoryGroup.class);
            if(classifi!=null) {
                categoryImg = classifi.getName();
            }

            videoTags=videoInfoBean.getTags();
        }
    }

    /**
     * 点击子目录
     */
    private void onModelThreeItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View v, int position){
        // Combines the tapped sub-item's own id, title, vote count and cover with the selected
        // strip video's title, link, category name and tags; position indexes videoExtList, the
        // list the adapter displays.
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        intent.putExtra("extId", videoExtList.get(position).getId());
        intent.putExtra("title", videoExtList.get(position).getTitle());
        intent.putExtra("views", videoExtList.get(position).getUpVote());
        intent.putExtra("img", videoExtList.get(position).getCoverImage());
        intent.putExtra("tag", videoTitle);
        intent.putExtra("vipImg", sourceLink);
        intent.putExtra("categoryImg", categoryImg);
        intent.putExtra("fun_key", videoTags);
        startActivity(intent);
    }
}
