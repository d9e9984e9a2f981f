/*
 * Gives typed access to the four views of the item_course layout: one ImageView and three
 * TextViews. Callers get an instance by inflating item_course through an inflateView overload or
 * by wrapping an already inflated view through bindView. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the full forms. Those full
 * forms call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public abstract class ItemCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final TextView courseTitle;

  /**
   * Three parameters share the TextView type, so the order (courseNum, coursePrice, courseTitle)
   * must match what the subclass passes; a mix-up would still compile.
   */
  public ItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView courseImg, TextView courseNum, TextView coursePrice, TextView courseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseImg = courseImg;
    this.courseNum = courseNum;
    this.coursePrice = coursePrice;
    this.courseTitle = courseTitle;
  }

  @NonNull
  public static ItemCourseBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent and attach false, the root view is returned unattached.
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemCourseBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the new view to that parent; false uses root
    // only for layout parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, root, attachToRoot, _bindingComponent);
  }

  public static ItemCourseBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseBinding bindView(@NonNull View root, @Nullable Object _bindingComponent) {
    // The cast depends on root having been inflated from item_course, the layout id given to bind.
    return (ItemCourseBinding)bind(_bindingComponent, root, R.layout.item_course);
  }
}
