/*
 * A bottom tab bar. setTabItemViews adds at least two TabItemViews once, with an optional center
 * view in the middle. It wires their clicks, sets every item to normal and selects tab 0. A click
 * on an unselected tab selects it and then calls tabItemSelectListener; a click on the selected
 * tab calls secondSelectListener instead. setUpWithViewPager links both directions: page changes
 * select tabs, and tab clicks move the pager. selectTab needs setTabItemViews to have run first.
 */
package com.tormeto.muke.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.tormeto.muke.R;

import java.util.List;

public class BottomTabView extends LinearLayout {
    public BottomTabView(Context context) {
        super(context);
    }

    public BottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 选中的标签下标
     */
    private int selectedIndex = -1;

    /**
     * 选择一个标签
     *
     * @param index 标签下标
     */
    public void selectTab(int index) {
        // Selecting the current tab again does nothing. index must be within the list, because the
        // list's get is called before any other check.
        if (selectedIndex != index) {
            if (tabItemViews == null || tabItemViews.size() == 0) {
                throw new RuntimeException("please setTabItemViews !");
            }
            // The new item is styled before the old one is reset; this is safe because the two
            // indexes differ here.
            tabItemViews.get(index).setStatus(TabItemView.STATUS_SELECTED);
            if (selectedIndex != -1) {
                tabItemViews.get(selectedIndex).setStatus(TabItemView.STATUS_NORMAL);
            }
            selectedIndex = index;
        }
    }

    /**
     * 选中的标签下标
     */
    public static int getSelectedIndex(BottomTabView bottomTabView) {
        // Static accessor used by the click handlers to read the private selection.
        return bottomTabView.selectedIndex;
    }

    public SecondSelectListener secondSelectListener;

    /**
     * 第二次选中某个标签的监听器
     *
     */
    public interface SecondSelectListener {
        void onSecondSelected(int index);
    }

    /**
     * 设置第二次选中监听器
     *
     * @param secondSelectListener 监听器
     */
    public void setOnSecondSelectListener(BottomTabView.SecondSelectListener secondSelectListener) {
        this.secondSelectListener = secondSelectListener;
    }

    public TabItemSelectListener tabItemSelectListener;

    /**
     * BottomTabView的每一个Item被选中的监听器
     *
     */
    public interface TabItemSelectListener {
        void onTabItemSelected(int index);
    }

    /**
     * 设置Item选中监听器
     *
     * @param tabItemSelectListener 监听器
     */
    public void setOnTabItemSelectListener(TabItemSelectListener tabItemSelectListener) {
        this.tabItemSelectListener = tabItemSelectListener;
    }

    private List<TabItemView> tabItemViews;

    public void setTabItemViews(List<TabItemView> tabItemViews) {
        setTabItemViews(tabItemViews, null);
    }

    /**
     * Replaces any TabItemSelectListener set earlier. A tab click calls setCurrentItem, and the
     * resulting onPageSelected calls selectTab with the index already selected, which is a no-op.
     * Tab indexes map to page indexes even when a center view is present.
     */
    public void setUpWithViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setOnTabItemSelectListener(new BottomTabView.TabItemSelectListener() {
            @Override
            public void onTabItemSelected(int index) {
                viewPager.setCurrentItem(index);
            }
        });
    }

    /**
     * 设置TabItem
     *
     * @param tabItemViews 项
     * @param centerView   中间View
     */
    public void setTabItemViews(List<TabItemView> tabItemViews, View centerView) {

        // Items can be set only once per view.
        if (this.tabItemViews != null) {
            throw new RuntimeException("不能重复设置！");
        }

        // Lists with fewer than two items are rejected.
        if (tabItemViews == null || tabItemViews.size() < 2) {
            throw new RuntimeException("TabItemView 的数量必须大于2！");
        }
        this.tabItemViews = tabItemViews;

        for (int i = 0; i < tabItemViews.size(); i++) {
            //添加中间View
            if (centerView != null && i == tabItemViews.size() / 2) {
                addView(centerView);
            }

            TabItemView view = tabItemViews.get(i);
            addView(view);

            // A final copy is needed so each listener keeps its own position in the list.
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    //如果点击的是相同的Item，回调SecondSelectListener，否则切换Tab，调用TabItemSelectListener
                    if (index == BottomTabView.getSelectedIndex(BottomTabView.this)) {
                        if (secondSelectListener != null) {
                            secondSelectListener.onSecondSelected(index);
                        }
                    } else {

                        selectTab(index);

                        if (tabItemSelectListener != null) {
                            tabItemSelectListener.onTabItemSelected(index);
                        }

                    }

                }
            });

        }


        // On the first selectTab call no previous item is reset, so this loop gives every other
        // item its normal color and icon.
        for (TabItemView tabItemView : tabItemViews) {
            tabItemView.setStatus(TabItemView.STATUS_NORMAL);
        }

        // The first tab is selected without calling tabItemSelectListener.
        selectTab(0);


    }

    /**
     * One tab holding a title, two color resource ids and two drawable resource ids. setStatus
     * switches between the normal pair and the selected pair.
     */
    public static class TabItemView extends LinearLayout {

        /**
         * 选中
         */
        public static final int STATUS_SELECTED = 1;

        /**
         * 未选中
         */
        public static final int STATUS_NORMAL = 2;

        /**
         * 标签内容
         */
        public String title;

        /**
         * 标签内容正常状态文字颜色
         */
        public int normalTextColor;

        /**
         * 标签内容选中状态文字颜色
         */
        public int selectedTextColor;

        /**
         * 标签正常状态图标
         */
        public int normalIcon;

        /**
         * 标签选中状态图标
         */
        public int selectedIcon;

        /**
         * Item视图标题View
         */
        public TextView titleView;

        /**
         * Item视图图标View
         */
        public ImageView iconView;


        public TabItemView(Context context, String title, int normalTextColor, int selectedTextColor, int normalIcon, int selectedIcon) {
            super(context);
            this.title = title;
            this.normalTextColor = normalTextColor;
            this.selectedTextColor = selectedTextColor;
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            initView();
        }

        public void initView() {

            // Inflating with this item as the root attaches the layout and returns the item
            // itself. The weight-1 params below are therefore set on the TabItemView, so items
            // share the parent's space equally.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_item, this);
            titleView = view.findViewById(R.id.tvTitle);
            iconView = view.findViewById(R.id.ivIcon);

            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1f;
            view.setLayoutParams(layoutParams);

            titleView.setText(title);

        }


        /**
         * Any status other than STATUS_SELECTED shows the normal color and icon. The colors are
         * resolved as resource ids through ContextCompat, not used as raw color values.
         */
        public void setStatus(int status) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), status == STATUS_SELECTED ? selectedTextColor : normalTextColor));
            iconView.setImageResource(status == STATUS_SELECTED ? selectedIcon : normalIcon);
        }
    }

}
