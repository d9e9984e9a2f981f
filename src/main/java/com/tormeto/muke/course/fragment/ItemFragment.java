/*
 * Shows one category's sections as a vertical list, each section with its own course grid.
 * fetchVideo requests up to 100 entries for the category id taken from the fragment arguments.
 * Each returned entry becomes a SortBean, and fetchVideoExt then requests up to 50 courses for it.
 * Only sections whose course request returns at least one course are appended to sortList, which
 * courseAdapter shares, and the adapter is refreshed after each append.
 */
package com.tormeto.muke.course.fragment;

import app.network.api.SearchVideoRequest;
import app.ad.platform.UserSession;
import app.course.category.model.CategoryGroup;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.course.adapter.item.ItemCourseAdapter;
import com.tormeto.muke.course.bean.SortBean;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ItemFragmentBinding;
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

public class ItemFragment extends BaseFragment {
    private final String TAG = "ItemFragment";
    private ItemFragmentBinding viewBinding;
    private List<SortBean> sortList = new ArrayList<>();
    private ItemCourseAdapter courseAdapter;
    /**
     * Stays empty until initListener reads the argument. If arguments exist but lack the key,
     * getString gives null.
     */
    private String categoryId = "";

    /**
     * The category id travels as a fragment argument so it is kept with the fragment; it is read
     * back in initListener.
     */
    public static ItemFragment newInstance(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        ItemFragment fragment = new ItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment;
    }

    @Override
    public void initParams() {
        // Must run before initListener and initData use viewBinding.
        viewBinding = (ItemFragmentBinding) binding;
    }

    @Override
    public void initListener() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            categoryId = bundle.getString("categoryId");
        }

        // The request is sent here, while courseAdapter is created in initData. Responses only
        // touch the adapter once they arrive, so initData must have run by then.
        fetchVideo(categoryId);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter wraps sortList itself, not a copy, so sections appended later show up after
        // notifyDataSetChanged.
        courseAdapter = new ItemCourseAdapter(R.layout.item_sort_course, sortList);
        viewBinding.itemList.setAdapter(courseAdapter);
        viewBinding.itemList.setLayoutManager(linearLayoutManager);
    }

    private void fetchVideo(String categoryId) {
        try {
            ReqVideoBean request = new ReqVideoBean();
            request.setCategoryId(categoryId);
            request.setAppId("muke-revision");
            // Page size and order are sent as strings; up to 100 category entries come back in one
            // page.
            request.setPageSize("100");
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

                        // Each entry maps to one section. Tags become the key, sourceLink the VIP
                        // image and the title the section name, and the description is parsed as
                        // JSON whose name field becomes the category image.
                        for (VideoInfoBean videoInfoBean : bean.getRows()) {
                            SortBean sortBean = new SortBean();
                            sortBean.setFunKey(videoInfoBean.getTags());
                            sortBean.setVipImg(videoInfoBean.getSourceLink());
                            CategoryGroup categoryGroup = new Gson().fromJson(videoInfoBean.getDescription(), CategoryGroup.class);
                            // Gson returns null for a null or empty description, in which case the
                            // image is left unset.
                            if(categoryGroup != null)
                                sortBean.setCategoryImg(categoryGroup.getName());
                            sortBean.setCategoryName(videoInfoBean.getTitle());
                            // Sections are added from separate callbacks. Their order in the list
                            // therefore follows which course request finishes first, not the order
                            // of the rows here.
                            fetchVideoExt(videoInfoBean.getVideoId(), sortBean);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "fetchVideo: "+e);
        }
    }

    // 拉取分类下的课程，有课程时才加入列表
    public void fetchVideoExt(String videoId, SortBean sortBean) {
        try {
            SearchVideoRequest.loadVideoExt(videoId, "50", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "onError: "+ e);
                }

                @Override
                public void onResponse(String response, int i) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if(UserSession.isSuccess(realResponse)) {
                        List<VideoExtBean> rows = new Gson().fromJson(realResponse, RespVideoExtBean.class).getRows();
                        // A category with no courses is dropped and never shows an empty grid; for
                        // example, three categories where one returns zero rows give two sections.
                        if(rows.size() > 0) {
                            sortBean.setList(rows);
                            sortList.add(sortBean);
                            courseAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h\u8fd4\u56de:" + e);
        }
    }
}
