/*
 * Shows a category browser: a vertical tab list (sortList) next to a ViewPager2 that has one page
 * per category. loadCategories fetches the first 20 categories, drops one by its exact name, and
 * setupPager builds a page fragment for each remaining category by its position. Tapping a tab
 * switches the page, and swiping to a page scrolls the tab list to it and passes the position to
 * adapter.update, so the two stay aligned by index. categoryList and fragments must keep the same
 * length and order for that to hold.
 */
package com.tormeto.muke.course.view;

import com.galrera.framework.base.StatusBarBaseUtil;
import app.ad.platform.UserSession;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.tormeto.muke.course.adapter.CourseSortAdapter;
import com.tormeto.muke.course.fragment.ItemFragment;
import com.tormeto.muke.main.activity.SearchActivity;
import com.tormeto.muke.main.fragment.item.FragmentModelFour;
import com.tormeto.muke.main.fragment.item.FragmentModelHot;
import com.tormeto.muke.main.fragment.item.FragmentModelThree;
import com.tormeto.muke.main.fragment.item.FragmentModelTwo;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ActivityCourseSortBinding;
import com.galrera.framework.bean.CategoryBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqCategoryBean;
import com.galrera.framework.bean.resp.RespCategoryBean;
import com.galrera.framework.request.RequestGetCategory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CourseSortActivity extends BaseActivity {

    private ActivityCourseSortBinding viewBinding;
    private CourseSortAdapter adapter;
    /**
     * The adapter holds this same list object, so the tabs show whatever the response handler adds
     * here.
     */
    private List<CategoryBean> categoryList = new ArrayList<>();
    /**
     * fragments[i] is the page for categoryList[i]; setupPager fills both in step.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initParams() {
        viewBinding = (ActivityCourseSortBinding) binding;
    }

    @Override
    public void initData() {
        loadCategories();
    }

    @Override
    public void initListener() {
        viewBinding.ivBack.setOnClickListener(this::onBackClick);
        viewBinding.searchBtn.setOnClickListener(this::onSearchClick);

        // Relies on initView having created the adapter before initListener runs.
        adapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));

        // Keeps the tab list in step when the user swipes between pages rather than tapping a tab.
        viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewBinding.sortList.scrollToPosition(position);
                adapter.update(position);
            }
        });

    }

    @Override
    public void initViewModel() {
        StatusBarBaseUtil.setMyBarHeight(viewBinding.myTopbar, this);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new CourseSortAdapter(R.layout.item_sort, categoryList);

        viewBinding.sortList.setLayoutManager(layoutManager);
        viewBinding.sortList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_sort;
    }

    private void onBackClick(View view) {
        supportFinishAfterTransition();
    }

    private void onSearchClick(View view) {
        startActivity(new Intent(this, SearchActivity.class));
    }

    private void loadCategories() {
        try {
            ReqCategoryBean req = new ReqCategoryBean();
            req.setAppId("your-app-id");
            // Only the first page of 20 categories is requested, so at most 20 tabs can appear.
            req.setPageIndex("1");
            req.setPageSize("20");

            RequestGetCategory.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(tag, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);

                    if (UserSession.isSuccess(response)) {
                        RespCategoryBean reqSingle = new Gson().fromJson(response, RespCategoryBean.class);
                        if (reqSingle.getRows().size() > 0) {
                            for (CategoryBean categoryBean : reqSingle.getRows()) {
                                // This category is dropped by exact name before positions are
                                // assigned, so the indexes used in setupPager count only the
                                // categories that remain.
                                if (!"精品课程".equals(categoryBean.getCategoryName())) {
                                    categoryList.add(categoryBean);
                                }
                            }
                            // The pages are built from the filtered list before the tabs are
                            // refreshed. A second successful response would add its categories and
                            // fragments again after the existing ones.
                            setupPager();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });

        } catch (Exception e) {
            Log.e(tag, "fetchCategory: " + e);
        }
    }

    private void setupPager() {

        // Also needed because setOffscreenPageLimit rejects 0, which an empty list would pass.
        if (categoryList.size() > 0) {

            for (int i = 0; i < categoryList.size(); i++) {
                // The page type depends only on position. For example, with 7 categories, indexes
                // 0 to 6 get Hot, Two, Four, Four, Three, ItemFragment and Four. Index 0 receives
                // no category data, and with fewer than 5 categories the Three and ItemFragment
                // pages are never created.
                switch (i) {
                    case 0:
                        fragments.add(FragmentModelHot.newInstance());
                        break;
                    case 1:
                        fragments.add(FragmentModelTwo.newInstance(categoryList.get(i).getCategoryId(), categoryList.get(i).getCategoryImage(), categoryList.get(i).getCategoryName()));
                        break;
                    case 4:
                        fragments.add(FragmentModelThree.newInstance(categoryList.get(i).getCategoryId(), categoryList.get(i).getCategoryImage()));
                        break;
                    case 5:
                        fragments.add(ItemFragment.newInstance(categoryList.get(i).getCategoryId()));
                        break;
                    default:
                        fragments.add(FragmentModelFour.newInstance(categoryList.get(i).getCategoryId(), categoryList.get(i).getCategoryImage(), categoryList.get(i).getCategoryName()));
                        break;
                }
            }

            // The limit equals the page count, so once created, every page is kept alive while the
            // pager is shown.
            viewBinding.viewPager.setOffscreenPageLimit(categoryList.size());
            viewBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    // Returns the instances built in the loop instead of creating new ones, so
                    // each position always maps to the fragment made for its category.
                    return fragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return fragments.size();
                }
            });
        }

    }

    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        // The tab state is updated immediately. setCurrentItem then triggers onPageSelected, which
        // calls update again with the same position and scrolls the tab list.
        this.adapter.update(position);
        viewBinding.viewPager.setCurrentItem(position);
    }
}
