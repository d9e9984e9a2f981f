/*
 * Home screen fragment that asks the server for one page of course categories and shows each
 * category as a child page in a ViewPager linked to a tab strip. The BaseFragment hooks split the
 * setup: initParams takes the shared binding, initView adjusts the top bar, initObserver wires the
 * sort and search buttons, and initListener starts the category request. When a successful reply
 * comes back, the categories fill categorys and categoryNames in the same order. setupViewPager
 * then builds pages and attaches an adapter that reads pages and categoryNames by the same
 * position.
 */
package com.tormeto.muke.main.fragment;

import com.galrera.framework.base.StatusBarBaseUtil;
import app.ad.platform.UserSession;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.course.view.CourseSortActivity;
import com.tormeto.muke.main.activity.SearchActivity;
import com.tormeto.muke.main.fragment.item.FragmentModelFour;
import com.tormeto.muke.main.fragment.item.FragmentModelHot;
import com.tormeto.muke.main.fragment.item.FragmentModelOne;
import com.tormeto.muke.main.fragment.item.FragmentModelThree;
import com.tormeto.muke.main.fragment.item.FragmentModelTwo;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.FragmentHomeBinding;
import com.galrera.framework.bean.CategoryBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqCategoryBean;
import com.galrera.framework.bean.resp.RespCategoryBean;
import com.galrera.framework.request.RequestGetCategory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {
    private final String logTag = "HomeFragment";
    private FragmentHomeBinding homeBinding;
    private FragmentPageAdapter fragmentPageAdapter;
    private String[] categoryNames;
    private String showCategory = "2185";
    /**
     * Default id handed to the page at index 5; a category named 精品课程 in the reply replaces it
     * with that row's id.
     */
    private String boutiqueCourse = "2270";

    /**
     * Filled once per successful reply in category order, so index i here matches categoryNames[i]
     * and categorys.get(i).
     */
    private ArrayList<Fragment> pages = new ArrayList<>();
    private List<CategoryBean> categorys = new ArrayList<>();

    private void setupViewPager() {

        // The tab index picks the page type: 0 gets the hot page with no category arguments, 1
        // gets FragmentModelTwo, 4 gets FragmentModelThree, 5 gets FragmentModelOne with
        // boutiqueCourse, and every other index gets FragmentModelFour; with seven categories,
        // indices 2, 3 and 6 get FragmentModelFour.
        for (int i = 0; i < categoryNames.length; i++) {
            switch (i) {
                case 0:
                    pages.add(FragmentModelHot.newInstance());
                    break;
                case 1:
                    pages.add(FragmentModelTwo.newInstance(categorys.get(i).getCategoryId(), categorys.get(i).getCategoryImage(), categorys.get(i).getCategoryName()));
                    break;
                case 4:
                    pages.add(FragmentModelThree.newInstance(categorys.get(i).getCategoryId(), categorys.get(i).getCategoryImage()));
                    break;
                case 5:
                    pages.add(FragmentModelOne.newInstance(categorys.get(i).getCategoryId(), boutiqueCourse, "two", categorys.get(i).getCategoryImage()));
                    break;
                default:
                    pages.add(FragmentModelFour.newInstance(categorys.get(i).getCategoryId(), categorys.get(i).getCategoryImage(), categorys.get(i).getCategoryName()));
                    break;
            }
        }

        // 初始化适配器
        FragmentManager manager = getChildFragmentManager();
        fragmentPageAdapter = new FragmentPageAdapter(manager);
        // The limit equals the number of tabs, so once a page is created it is kept alive rather
        // than torn down while the user swipes to other tabs.
        homeBinding.viewPaper.setOffscreenPageLimit(categoryNames.length);
        // 设置适配器
        homeBinding.viewPaper.setAdapter(fragmentPageAdapter);
        // 绑定标签栏与ViewPager
        homeBinding.slidBar.setViewPager(homeBinding.viewPaper, categoryNames);
        // 设置当前page
        homeBinding.viewPaper.setCurrentItem(0);
    }

    /**
     * 定义获取分类数据的方法
     */
    private void fetchCategory() {
        // Request failures reported through onError are only logged, so the pager is then never
        // filled.
        try {
            ReqCategoryBean reqCategoryBean = new ReqCategoryBean();
            reqCategoryBean.setAppId("YOUR_APP_ID");
            reqCategoryBean.setPageIndex("1");
            reqCategoryBean.setPageSize("10");
            RequestGetCategory.getData(reqCategoryBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(logTag, "onError: " + e);
                }

                @Override
                public void onResponse(String s, int i) {
                    // The raw body is unwrapped first, and both the success check and Gson parsing
                    // work on the unwrapped text.
                    String response = ResponseBaseUtils.getRealResponse(s);
                    // A reply that arrives after the fragment has left its screen is dropped.
                    if (isAdded() && UserSession.isSuccess(response)) {
                        RespCategoryBean respCategoryBean = new Gson().fromJson(response, RespCategoryBean.class);
                        // An empty row list builds nothing, so the pager is left without an
                        // adapter.
                        if (respCategoryBean.getRows().size() > 0) {
                            for (CategoryBean row : respCategoryBean.getRows()) {
                                // The 精品课程 row becomes no tab of its own and only supplies
                                // boutiqueCourse; for rows [A, 精品课程, B] this gives categorys [A,
                                // B] and categoryNames ["A", "B"].
                                if (!"精品课程".equals(row.getCategoryName())) {
                                    categorys.add(row);
                                } else {
                                    boutiqueCourse = row.getCategoryId();
                                }
                            }
                            // Sized from the filtered list, so every index below
                            // categoryNames.length is valid for categorys in setupViewPager.
                            categoryNames = new String[categorys.size()];
                            for (int i1 = 0; i1 < categorys.size(); i1++) {
                                categoryNames[i1] = categorys.get(i1).getCategoryName();
                            }
                            setupViewPager();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(logTag, "fetchCategory: " + e);
        }
    }

    private void openCourseSort(View view) {
        startActivity(new Intent(getActivity(), CourseSortActivity.class));
    }

    private void openSearch(View view) {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    public HomeFragment() {
    }

    /**
     * The Bundle is empty and nothing in this class reads the arguments.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    public void onVideoListLoaded(List<VideoInfoBean> allUserVideoInfoBean) {
    }

    @Override
    public void initParams() {
        // Must run before initObserver and initView, because both dereference homeBinding.
        homeBinding = (FragmentHomeBinding) binding;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        fetchCategory();
    }

    @Override
    public void initObserver() {
        homeBinding.btnSort.setOnClickListener(this::openCourseSort);
        homeBinding.searchBtn.setOnClickListener(this::openSearch);
    }

    @Override
    public void initView() {
        // 调整状态栏
        StatusBarBaseUtil.setMyBarHeight(homeBinding.myTopbar, getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    public class FragmentPageAdapter extends FragmentPagerAdapter {
        public FragmentPageAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            // Counts pages rather than categoryNames; the two lengths match because setupViewPager
            // adds one page per name.
            return pages.size();
        }

        // 加载
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on categoryNames being built in the same order as pages, so each tab title
            // matches the page at the same position.
            return categoryNames[position];
        }

    }
}
