/*
 * Shows the user's study records, saved records and courses as three tabs that share one
 * RecyclerView, swapping between two adapters as the tab changes. Study ("stu") and saved ("coll")
 * rows are read from the local RecordRepository into recordList. Course rows come from the server
 * in two steps: first the user's functions, then the videos, which are kept in videoList when a
 * tag segment matches a function's product code. currentType holds the selected tab and decides
 * what a visibility change reloads. Record tabs have an edit mode in which rows carry a selection
 * flag, and a confirmed delete removes the flagged rows from the repository and reloads.
 */
package com.tormeto.muke.main.fragment;

import lib.common.base.util.StringUtils2;
import app.ui.widget.dialog.ConfirmDialog;
import app.network.api.ResultCallback;
import app.network.api.AppRequests;
import app.ad.platform.RecordRepository;
import com.galrera.framework.base.StatusBarBaseUtil;
import app.ad.platform.UserSession;
import app.course.category.model.CategoryGroup;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.comm.db.entity.Records;
import com.tormeto.muke.course.view.CourseActivity;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.tormeto.muke.main.adapter.ClassAdapter;
import com.tormeto.muke.main.adapter.RecordAdapter;
import com.galrera.english.databinding.FragmentRecordBinding;
import com.galrera.framework.bean.UserFuctionBean;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment {


    /**
     * Typed view of the base class's binding, set in initParams; every view access below goes
     * through it, so it must be set before any tab loads.
     */
    private FragmentRecordBinding viewBinding;
    private RecordAdapter recordAdapter;
    /**
     * Backing list of classAdapter, passed by reference, so filling it and notifying the adapter
     * updates the course rows.
     */
    private List<VideoInfoBean> videoList = new ArrayList<>();
    /**
     * Backing list of recordAdapter; positions from row clicks index into it directly.
     */
    private List<Records> recordList = new ArrayList<>();
    /**
     * Tracks whether the select-all button last set or cleared every flag; outside
     * onSelectAllClick it is reset only after a deletion.
     */
    private boolean selectAll = false;
    /**
     * True while row clicks toggle selection instead of opening the detail page.
     */
    private boolean editMode = false;
    /**
     * One of "stu", "coll" or "liked", set only in switchTab; the two record values double as
     * repository query keys.
     */
    private String currentType = "stu";
    private ClassAdapter classAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initParams() {
        viewBinding = (FragmentRecordBinding) binding;
    }

    @Override
    public void initListener() {
        loadRecords("stu"); // ✅ 默认加载学习记录
    }

    @Override
    public void initObserver() {
        viewBinding.recordLean.setOnClickListener(this::onStudyTabClick);
        viewBinding.courseLearn.setOnClickListener(this::onLikedTabClick);
        viewBinding.recordCollect.setOnClickListener(this::onCollTabClick);

        viewBinding.btnEdit.setOnClickListener(this::onEditClick);
        viewBinding.selectAll.setOnClickListener(this::onSelectAllClick);
        viewBinding.btnDelete.setOnClickListener(this::onDeleteClick);

        // Registers both row views for child clicks; recordAdapter is built in initRecordAdapter,
        // so it must exist before this runs or the call is made on a null adapter.
        recordAdapter.addChildClickViewIds(R.id.select, R.id.item_container);
        recordAdapter.setOnItemChildClickListener(this::onRecordItemClick);
    }

    @Override
    public void initData() {
        // Both adapters are built before switchTab, which attaches one of them to the shared list.
        initRecordAdapter();
        initClassAdapter();
        // Opens the course tab first; for a guest, loadUserFunctions moves straight to the study
        // tab and hides the course entry.
        switchTab(2);
    }

    @Override
    public void initView() {
        StatusBarBaseUtil.setMyBarHeight(viewBinding.myTopbar, getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is refreshed each time the fragment becomes visible, using whichever tab was
        // last selected. "liked" is the course tab, which comes from the server; the other types
        // come from the local repository. A logged-in user's functions are fetched again on every
        // show, so a login made while the app runs offers the course tab as a fresh start does.
        if (isVisibleToUser) {
//            当前的记录类型字段
            if (currentType.equals("liked") || UserSession.isLoggedIn())
                loadUserFunctions();
            if (!currentType.equals("liked"))
                loadRecords(currentType);
        }
    }

    /**
     * 公共方法：创建新的 RecordFragment 实例，可用于外部创建与传参
     */
    public static RecordFragment newInstance() {
        // No arguments are put in the bundle, and none are read in this fragment.
        Bundle bundle = new Bundle();
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadUserFunctions() {
        // A guest never gets the course tab: the study tab opens and the course entry is hidden
        // without any request.
        if (!UserSession.isLoggedIn()) {
            switchTab(0); // 默认显示学习记录
            viewBinding.courseLearn.setVisibility(View.GONE);
            return;
        }

        AppRequests.getUserFunctions(new ResultCallback<List<UserFuctionBean>>() {
            @Override
            public void success(List<UserFuctionBean> list) {
                // A VIP user, a null reply and an empty reply all hide the course tab; only a
                // non-empty function list goes on to the video request.
                if (UserSession.isVipUser() || list == null || list.size() == 0) {
                    hideCourseTab();
                    return;
                }
                loadVideosByProduct(list);

            }

            @Override
            public void error(String msg) {
//                请求失败时隐藏我的课程入口
                hideCourseTab();
            }
        });
    }

    /**
     * 加载指定功能模块的视频列表。
     * 根据传入的功能列表(UserFuctionBean)从服务器获取相应的视频数据，并更新UI显示。
     *
     * @param functions 用户可访问的功能列表
     */
    private void loadVideosByProduct(List<UserFuctionBean> functions) {
        AppRequests.loadVideos(
                "",
                new ResultCallback<List<VideoInfoBean>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void success(List<VideoInfoBean> videoInfoBeans) {
                        // A null or empty reply changes nothing: the tab keeps its visibility and
                        // both lists stay as they were.
                        if (videoInfoBeans != null && videoInfoBeans.size() > 0) {
                            // The shared list and its visibility belong to the course tab only
                            // while it shows; on another tab the reply only decides whether the
                            // course tab is offered.
                            boolean courseTabShown = currentType.equals("liked");
//                            remove旧的。
                            videoList.clear();
                            // On the course tab recordList is cleared as well, so a record list
                            // left over from another tab cannot be edited or deleted.
                            if (courseTabShown) recordList.clear();
//                            1. 遍历所有视频
                            for (VideoInfoBean video : videoInfoBeans) {
                                // 2. 遍历所有功能权限
                                for (UserFuctionBean func : functions) {
                                    // Only the first two "-" separated segments are compared with
                                    // the product code; for tags "A1-B2" and code "B2" the second
                                    // segment matches, while a code that appears only in a third
                                    // segment adds nothing.
                                    String tags = video.getTags();
                                    // A video with no tags can match no function, so it is skipped
                                    // on every pass of the inner loop.
                                    if (StringUtils2.isEmpty(tags)) continue;
                                    // 3. 拆分多个标签
                                    String[] tagArray = tags.split("-");
                                    // 4. 判断anyMatch（只要命中一个就添加）
                                    if (tagArray.length > 0 && tagArray[0].equals(func.getProductCode())) {
                                        videoList.add(video);
                                        // Each video is listed once, in server order, however many
                                        // functions its tags match.
                                        break; // 命中一个直接跳出内层，避免重复
                                    } else if (tagArray.length > 1 && tagArray[1].equals(func.getProductCode())) {
                                        videoList.add(video);
                                        break;
                                    }
                                }
                            }
                            // When no video matches any function, the course tab is withdrawn, and
                            // if it was current, the study tab replaces it.
                            if (videoList.isEmpty()) {
                                hideCourseTab();
                                return;
                            }
                            viewBinding.courseLearn.setVisibility(View.VISIBLE);
                            // Off the course tab the RecyclerView holds recordAdapter, so nothing
                            // is redrawn; switching to the course tab later clears videoList and
                            // requests again.
                            if (!courseTabShown) return;
//                            数据加载完后刷新课程列表
                            if (classAdapter != null) {
                                classAdapter.notifyDataSetChanged();
                            }
                            // Course rows cannot be edited, so the edit button stays hidden while
                            // they show.
                            viewBinding.btnEdit.setVisibility(View.GONE);
                            viewBinding.recordList.setVisibility(View.VISIBLE);
                            viewBinding.emptyContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        hideCourseTab();
                    }
                }
        );
    }

    private void loadRecords(String type) {
        // Cleared before the query so rows of different types never mix; on an empty result the
        // list stays empty and is hidden rather than redrawn.
        recordList.clear();
        List<Records> all = RecordRepository.queryByType(type);
//            判断一下是否有视频数据 如果没有就隐藏
        if (all.size() > 0) {
            viewBinding.recordList.setVisibility(View.VISIBLE);
            viewBinding.emptyContainer.setVisibility(View.GONE);
            viewBinding.btnEdit.setVisibility(View.VISIBLE);
            recordList.addAll(all);
            if (recordAdapter != null) {
                // The null check lets this run before initRecordAdapter has built the adapter; the
                // filled list is picked up when the adapter is created over it.
                recordAdapter.notifyDataSetChanged();
            }
        } else {
            viewBinding.btnEdit.setVisibility(View.GONE);
            viewBinding.recordList.setVisibility(View.GONE);
            viewBinding.emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initClassAdapter() {
        // requireActivity throws if the fragment is not attached, unlike getActivity used in
        // initRecordAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter is built once over videoList and reused; each call attaches it with a fresh
        // layout manager, which switches the shared RecyclerView to course rows.
        if (classAdapter == null) {
            classAdapter = new ClassAdapter(R.layout.item_records, videoList);
        }
        viewBinding.recordList.setLayoutManager(layoutManager);
        viewBinding.recordList.setAdapter(classAdapter);
//最后设置监听器
        classAdapter.setOnItemClickListener(this::onClassItemClick);
    }

    private void initRecordAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Built once over recordList and reused; attaching it switches the shared RecyclerView
        // back to record rows.
        if (recordAdapter == null) {
            recordAdapter = new RecordAdapter(R.layout.item_records, recordList);
        }
        viewBinding.recordList.setLayoutManager(layoutManager);
        viewBinding.recordList.setAdapter(recordAdapter);
    }

    private void onClassItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position comes from classAdapter, whose data is videoList, so it indexes that list
        // directly.
        VideoInfoBean videoInfoBean = videoList.get(position);

        // The description is parsed as a CategoryGroup JSON object and its name is sent as
        // categoryImg; a null result leaves that extra empty.
        CategoryGroup categoryGroup = new Gson().fromJson(videoInfoBean.getDescription(), CategoryGroup.class);
        String coverImage = "";
        if (categoryGroup != null) {
            coverImage = categoryGroup.getName();
        }

        // Keywords equal to "single" open the detail page with single set to true; any other
        // value, null included, opens the course page and is passed on as vipImg.
        if ("single".equals(videoInfoBean.getKeywords())) {
//            跳转到单独播放页面
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            intent.putExtra("extId", videoInfoBean.getVideoId());
            intent.putExtra("title", videoInfoBean.getTitle());
            intent.putExtra("views", videoInfoBean.getUpVote());
            intent.putExtra("img", videoInfoBean.getCoverImage());
            intent.putExtra("categoryImg", coverImage);
            // Here tag carries the title, whereas a record click sends the record's video type.
            intent.putExtra("tag", videoInfoBean.getTitle());
            intent.putExtra("fun_key", videoInfoBean.getTags());
            intent.putExtra("single", true);
            startActivity(intent);
        } else {
            //        跳转到 CourseActivity
            Intent intent = new Intent(getActivity(), CourseActivity.class);
            intent.putExtra("videoId", videoInfoBean.getVideoId());
            intent.putExtra("title", videoInfoBean.getTitle());
            intent.putExtra("categoryImg", coverImage);
            intent.putExtra("vipImg", videoInfoBean.getKeywords());
            intent.putExtra("fun_key", videoInfoBean.getTags());
            startActivity(intent);
        }
//如果是播放单视频 single跳到CourseDetailActivity 页面。

    }

    /** Hides the course tab; while it is the current one, the study tab is shown first, as for a guest. */
    private void hideCourseTab() {
        // Switching first reattaches recordAdapter and loads study records, so the hidden tab is
        // never left as the current one.
        if (currentType.equals("liked")) switchTab(0);
        viewBinding.courseLearn.setVisibility(View.GONE);
    }

    /** Opens one of the tabs from outside (the Mine rows); the course tab only while it is offered. */
    void showTab(int position) {
        // Positions 0 and 1 always switch; 2 is ignored while the course tab is hidden, so
        // showTab(2) for a guest does nothing.
        if (position != 2 || viewBinding.courseLearn.getVisibility() == View.VISIBLE) {
            switchTab(position);
        }
    }

    private void switchTab(int position) {
        // Every tab is first reset to 14sp, grey and without underline; the chosen one is then set
        // to 16sp, dark and underlined.
        viewBinding.courseTxt.setTextSize(14);
        viewBinding.leanTxt.setTextSize(14);
        viewBinding.collTxt.setTextSize(14);

        viewBinding.courseLine.setVisibility(View.GONE);
        viewBinding.leanLine.setVisibility(View.GONE);
        viewBinding.collLine.setVisibility(View.GONE);

        viewBinding.courseTxt.setTextColor(Color.parseColor("#999999"));
        viewBinding.leanTxt.setTextColor(Color.parseColor("#999999"));
        viewBinding.collTxt.setTextColor(Color.parseColor("#999999"));

        // Both lists are emptied before the new tab loads, so the adapter about to be attached
        // starts empty; the course list stays empty until the server replies.
        videoList.clear();
        recordList.clear();
        // A position outside 0 to 2 only resets styles and lists, leaving currentType and the
        // attached adapter unchanged.
        switch (position) {
            case 0: // 学习记录
                initRecordAdapter();
                currentType = "stu";
                loadRecords("stu");
                viewBinding.leanTxt.setTextSize(16);
                viewBinding.leanLine.setVisibility(View.VISIBLE);
                viewBinding.leanTxt.setTextColor(Color.parseColor("#ff220509"));
                break;
            case 1: // 我的收藏
                initRecordAdapter();
                currentType = "coll";
                loadRecords("coll");
                viewBinding.collTxt.setTextSize(16);
                viewBinding.collLine.setVisibility(View.VISIBLE);
                viewBinding.collTxt.setTextColor(Color.parseColor("#ff220509"));
                break;
            case 2: // 我的课程
                // Course rows have no edit mode, so the edit button is hidden before the request
                // is sent.
                viewBinding.btnEdit.setVisibility(View.GONE);
                currentType = "liked";
                initClassAdapter();
                loadUserFunctions();
                viewBinding.courseTxt.setTextSize(16);
                viewBinding.courseLine.setVisibility(View.VISIBLE);
                viewBinding.courseTxt.setTextColor(Color.parseColor("#ff220509"));
                break;
        }
    }

    // ====== Listener 分发方法 ======

    private void onStudyTabClick(View view) {
        switchTab(0);
    }

    private void onLikedTabClick(View view) {
        switchTab(2);
    }

    private void onCollTabClick(View view) {
        switchTab(1);
    }

    private void onEditClick(View view) {
        // Leaving edit mode hides the select bar and checkboxes but keeps the flags; entering
        // clears every flag first, so an earlier selection is not carried in.
        if (editMode) {
            viewBinding.btnEdit.setText("编辑");
            editMode = false;
            viewBinding.selectContainer.setVisibility(View.GONE);
            recordAdapter.setSelectMode(false);
        } else {
            for (Records records : recordList) {
                records.setFlag(false);
            }
            viewBinding.selectContainer.setVisibility(View.VISIBLE);
            viewBinding.btnEdit.setText("取消");
            editMode = true;
            recordAdapter.setSelectMode(true);
        }
    }

    private void onSelectAllClick(View view) {
        if (selectAll) {
            for (Records records : recordList) {
                records.setFlag(false);
            }
            selectAll = false;
            viewBinding.selectAll.setText("全选");
        } else {
            for (Records records : recordList) {
                records.setFlag(true);
            }
            selectAll = true;
            viewBinding.selectAll.setText("取消全选");
        }
        // The adapter is notified through setSelectMode(true) so the checkboxes redraw with the new
        // flags, even if the list was not yet in edit mode.
        recordAdapter.setSelectMode(true);
    }

    private void onDeleteClick(View view) {
        // The dialog appears whenever rows exist, even if none is flagged; confirming then deletes
        // nothing but still leaves edit mode.
        if (recordList.size() > 0) {
            // The negative action is empty, so cancelling only closes the dialog.
            ConfirmDialog.show(getActivity(), "温馨提示", "您确定删除当前记录吗？", "确定", this::deleteSelectedRecords, "取消", (dialog, which) -> {
            }).setCancelable(true);
        }
    }

    private void onRecordItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Records records = recordList.get(position);
        switch (view.getId()) {
            // The checkbox toggles the flag without checking editMode.
            case R.id.select:
                if (records.getFlag()) {
                    records.setFlag(false);
                } else {
                    records.setFlag(true);
                }
                // notifyDataSetChanged redraws every row so the new flag shows.
                recordAdapter.notifyDataSetChanged();
                break;
            case R.id.item_container:
                // In edit mode a row click toggles the flag as the checkbox does; otherwise it
                // opens the detail page with the record's stored fields.
                if (editMode) {
                    if (records.getFlag()) {
                        records.setFlag(false);
                    } else {
                        records.setFlag(true);
                    }
                    recordAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    intent.putExtra("extId", recordList.get(position).getVideoId());
                    intent.putExtra("title", recordList.get(position).getTitle());
                    intent.putExtra("views", recordList.get(position).getViews());
                    intent.putExtra("img", recordList.get(position).getImg());
                    intent.putExtra("vipImg", recordList.get(position).getVipImg());
                    intent.putExtra("tag", recordList.get(position).getVideoType());
                    intent.putExtra("fun_key", recordList.get(position).getCategoryId());
                    // The record's liked value is sent as the single extra.
                    intent.putExtra("single", recordList.get(position).getLiked());
                    startActivity(intent);
                }
                break;
        }
    }

    private void deleteSelectedRecords(DialogInterface dialog, int which) {
        // Each flagged record is deleted by id from the repository; recordList itself is not
        // changed in this loop.
        for (Records records : recordList) {
            if (records.getFlag()) {
                RecordRepository.deleteById(records.getId());
            }
        }
        // Reloading from the repository rebuilds recordList, so the removed rows disappear and an
        // emptied list shows the empty view; the edit and select-all state then returns to its
        // defaults.
        loadRecords(currentType);
        selectAll = false;
        editMode = false;
        viewBinding.btnEdit.setText("编辑");
        viewBinding.selectAll.setText("全选");
        viewBinding.selectContainer.setVisibility(View.GONE);
        recordAdapter.setSelectMode(false);
    }
}
