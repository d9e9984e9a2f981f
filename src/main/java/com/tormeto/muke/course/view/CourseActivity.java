/*
 * Lists the lessons of one course, identified by the videoId extra, and shows a skeleton
 * placeholder until they arrive. initData asks the presenter for the lessons, and the presenter
 * hands them back through showVideoList, which appends them, hides the skeleton and refreshes the
 * adapter. initView has to run before initListener and before showVideoList, because both use the
 * adapter and the skeleton it creates. Tapping a lesson opens the detail screen and passes on the
 * course title, category image, fun_key and, when present, vipImg from this activity's own intent.
 */
package com.tormeto.muke.course.view;

import lib.common.base.util.StringUtils2;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.galrera.framework.base.StatusBarBaseUtil;
import app.course.contract.CourseContract;
import course.presenter.CourseActivityPresenter;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.tormeto.muke.course.adapter.CourseDataAdapter;
import com.galrera.english.databinding.ActivityCourseBinding;
import com.galrera.framework.bean.VideoExtBean;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseActivity implements CourseContract.CourseListView {

    /**
     * The presenter is created while the activity is being constructed; initData also gives it the
     * activity through setActivity before the first request.
     */
    private CourseContract.CourseView presenter = new CourseActivityPresenter(this);

    private ActivityCourseBinding viewBinding;
    private CourseDataAdapter adapter;
    /**
     * The adapter holds this same list object, so showVideoList only appends to it and then
     * notifies the adapter.
     */
    private List<VideoExtBean> videoExtList = new ArrayList<>();
    private SkeletonScreen skeletonScreen;

    @Override
    public void initParams() {
        viewBinding = (ActivityCourseBinding) binding;
    }

    @Override
    public void showVideoList(List<VideoExtBean> videoExtList) {
        // Every call adds to the existing rows, so a second delivery of the same lessons would
        // show them twice.
        this.videoExtList.addAll(videoExtList);
        this.skeletonScreen.hide();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        viewBinding.courseTitle.setText(getIntent().getStringExtra("title"));

        presenter.setActivity(this);
        // The lessons are delivered later through showVideoList, not returned by this call.
        presenter.showPlayUrl(getIntent().getStringExtra("videoId"));
    }

    @Override
    public void initListener() {
        viewBinding.ivBack.setOnClickListener(this::onBackClick);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    public void initViewModel() {
        StatusBarBaseUtil.setMyBarHeight(viewBinding.myTopbar, this);
    }

    @Override
    public void initView() {

        // The placeholder covers rootLayout as soon as the view is built, with a 1000 ms shimmer.
        // Only showVideoList hides it, so it stays on screen if no list is ever delivered.
        skeletonScreen = Skeleton.bind(viewBinding.rootLayout)
                .load(R.layout.skeleton_view)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new CourseDataAdapter(R.layout.item_course, videoExtList);
        // The list neither takes focus nor handles nested scrolling itself, so scrolling is left
        // to the surrounding layout.
        viewBinding.courseView.setFocusable(false);
        viewBinding.courseView.setNestedScrollingEnabled(false);
        viewBinding.courseView.setLayoutManager(layoutManager);
        viewBinding.courseView.setAdapter(adapter);
        viewBinding.courseView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 45-pixel gap under every row, including the last one.
                outRect.bottom = 45;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    private void onBackClick(View view) {
        supportFinishAfterTransition();
    }

    /**
     * The tag extra is the course title from this activity's intent, not the lesson title. single
     * is false because the lesson comes from a course list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoExtBean extBean = videoExtList.get(position);

        // 跳转单节课详情页
        Intent intent = new Intent(CourseActivity.this, CourseDetailActivity.class)
                .putExtra("extId", extBean.getId())
                .putExtra("title", extBean.getTitle())
                .putExtra("views", extBean.getUpVote())
                .putExtra("img", extBean.getCoverImage())
                .putExtra("tag", getIntent().getStringExtra("title"))
                .putExtra("categoryImg", getIntent().getStringExtra("categoryImg"))
                .putExtra("fun_key", getIntent().getStringExtra("fun_key"))
                .putExtra("single", false);

        // 判断是否是vip视频
        String vipImg = getIntent().getStringExtra("vipImg");
        // vipImg is added only when it is non-empty, so the detail screen finds no vipImg extra
        // for courses opened without one.
        if (!StringUtils2.isEmpty(vipImg)) {
            intent.putExtra("vipImg", vipImg);
        }
        startActivity(intent);
    }
}
