/*
 * Renders one row per course category: each row shows the category name and hosts its own
 * two-column grid of courses, backed by an ItemSortItemAdapter over that category's VideoExtBean
 * list. Tapping a course opens CourseDetailActivity with the course fields plus the enclosing
 * category's name, key and images, marked with single set to false.
 */
package com.tormeto.muke.course.adapter.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.tormeto.muke.course.bean.SortBean;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public class ItemCourseAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {
    public ItemCourseAdapter(int layoutResId, @Nullable List<SortBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SortBean sortBean) {
        holder.setText(R.id.category_name, sortBean.getCategoryName());
        RecyclerView list = holder.getView(R.id.course_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        BaseQuickAdapter adapter = new ItemSortItemAdapter(R.layout.item_course_adapter, sortBean.getList());

        list.setLayoutManager(gridLayoutManager);
        list.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                openCourseDetail(sortBean, baseQuickAdapter, view, i));
    }

    private void openCourseDetail(SortBean sortBean, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List<VideoExtBean> data = sortBean.getList();
        // The inner adapter was built over this same list, so the clicked position i indexes it
        // directly; for example, tapping the third tile gives i = 2 and the third VideoExtBean.
        VideoExtBean videoExtBean = data.get(i);
        Intent intent = new Intent(getContext(), CourseDetailActivity.class);

        intent.putExtra("extId", videoExtBean.getId());
        intent.putExtra("title", videoExtBean.getTitle());
        intent.putExtra("views", videoExtBean.getUpVote());// 浏览次数
        intent.putExtra("img", videoExtBean.getCoverImage());
        intent.putExtra("tag", sortBean.getCategoryName());// 分类名称
        intent.putExtra("fun_key", sortBean.getFunKey());// 分类key
        intent.putExtra("vipImg", sortBean.getVipImg());
        intent.putExtra("categoryImg", sortBean.getCategoryImg());// 显示图片

        intent.putExtra("single", false);
        getContext().startActivity(intent);
    }
}
