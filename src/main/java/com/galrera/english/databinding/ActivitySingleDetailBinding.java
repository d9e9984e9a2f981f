/*
 * Inflates or attaches the activity_single_detail layout and returns a typed binding for it. The
 * layout exposes no view fields, so the binding's only job is to own the root view. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.activity_single_detail, and the short
 * overloads supply DataBindingUtil's default component.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

/**
 * Binding for activity_single_detail; the layout has no id'd views.
 */
public abstract class ActivitySingleDetailBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  public ActivitySingleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters for the inflated
    // view but does not receive it as a child.
    return ViewDataBinding.<ActivitySingleDetailBinding>inflateInternal(inflater, R.layout.activity_single_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument form, so there is no parent: root is null and attachToRoot
    // is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleDetailBinding>inflateInternal(inflater, R.layout.activity_single_detail, null, false, component);
  }

  public static ActivitySingleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from this layout, and the base binding
    // returned is cast down to this type.
    return (ActivitySingleDetailBinding)bind(component, view, R.layout.activity_single_detail);
  }
}
