/*
 * Exposes the views of the activity_course layout as final fields and offers two ways to get an
 * instance: inflating the layout fresh, or attaching to a view tree that already exists. The
 * non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and forward
 * to the deprecated ones. Those pass R.layout.activity_course to ViewDataBinding, which builds the
 * concrete subclass.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

public abstract class ActivityCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final RecyclerView courseView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Takes views the subclass has already looked up and stores each one once. _localFieldCount
   * tells the base class how many observable fields the subclass watches.
   */
  public ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseTitle, RecyclerView courseView, ImageView ivBack, View myTopbar,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseTitle = courseTitle;
    this.courseView = courseView;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params are not generated from
    // any container, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, null, false, component);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToRoot, component);
  }

  public static ActivityCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_course, then narrows the
    // library's ViewDataBinding result to this type.
    return (ActivityCourseBinding)bind(component, view, R.layout.activity_course);
  }
}
