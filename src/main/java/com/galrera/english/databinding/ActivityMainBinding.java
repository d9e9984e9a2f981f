/*
 * Typed holder for the views of the activity_main layout: a BottomTabView, the root LinearLayout
 * itself and a ViewPager, each a final field. The static bind and inflate overloads all resolve to
 * ViewDataBinding helpers with R.layout.activity_main. The overloads without a component pass
 * DataBindingUtil's default component. Unlike the other holders, this one exposes the root as a
 * field, so a concrete subclass passes the root view in as rootLayout.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tormeto.muke.comm.view.BottomTabView;
import com.galrera.english.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomTabView bottomTabView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in field-name order. The subclass must pass the root view as rootLayout and the
   * two id'd views in their matching positions.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomTabView bottomTabView, LinearLayout rootLayout, ViewPager viewPager) {
    // The super call must precede assignment of the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabView = bottomTabView;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists. The cast narrows the helper's return type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot control whether the inflated LinearLayout is added to a parent or only
    // sized against it.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the result.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
