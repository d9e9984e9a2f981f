/*
 * Exposes the views of the activity_course_sort layout as final fields, with inflate and bind
 * factories: an ImageView, a plain View, a RelativeLayout, a RecyclerView and a ViewPager2. The
 * root view has no field in this class. The non-deprecated factories fetch DataBindingUtil's
 * default component and forward to the deprecated ones, which pass R.layout.activity_course_sort
 * to ViewDataBinding.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galrera.english.R;

public abstract class ActivityCourseSortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final RelativeLayout searchBtn;

  @NonNull
  public final RecyclerView sortList;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the arguments in the given order. The subclass supplies them from its mapped slots and
   * keeps the root to itself.
   */
  public ActivityCourseSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View myTopbar, RelativeLayout searchBtn, RecyclerView sortList,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.searchBtn = searchBtn;
    this.sortList = sortList;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCourseSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is returned unattached and its layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityCourseSortBinding>inflateInternal(inflater, R.layout.activity_course_sort, null, false, component);
  }

  @NonNull
  public static ActivityCourseSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseSortBinding>inflateInternal(inflater, R.layout.activity_course_sort, root, attachToRoot, component);
  }

  public static ActivityCourseSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result for a view inflated from activity_course_sort to this type.
    return (ActivityCourseSortBinding)bind(component, view, R.layout.activity_course_sort);
  }
}
