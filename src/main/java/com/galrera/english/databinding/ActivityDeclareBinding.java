/*
 * Typed holder for the views of the activity_declare layout: the back image and the top bar are
 * exposed as final fields, and static bind and inflate entry points produce instances. Every entry
 * point ends in a ViewDataBinding helper called with R.layout.activity_declare. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * ones.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public abstract class ActivityDeclareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  /**
   * The concrete subclass calls this after it has found the views in the inflated tree. The super
   * call has to come first, before the final fields are assigned.
   */
  public ActivityDeclareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View myTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
  }

  public static ActivityDeclareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeclareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the helper returns the general binding type. This path wraps a
    // view that already exists instead of inflating a new one.
    return (ActivityDeclareBinding)bind(component, view, R.layout.activity_declare);
  }

  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDeclareBinding)inflateInternal(inflater, R.layout.activity_declare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false leaves the inflated root unattached, so the caller has to
    // place it in a hierarchy.
    return (ActivityDeclareBinding)inflateInternal(inflater, R.layout.activity_declare, null, false, component);
  }
}
