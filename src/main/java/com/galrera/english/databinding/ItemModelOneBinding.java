/*
 * Holds typed references to the item_model_one layout's name text, count text and inner container,
 * and provides static factories that inflate that layout or wrap a view that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_model_one. The concrete subclass chosen by the library fills the three final
 * fields once through the constructor. The container field is a LinearLayout separate from the
 * root view.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

/**
 * Binding for item_model_one: a category cell with name and count.
 */
public abstract class ItemModelOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * Parameters follow alphabetical field order, with the two TextViews first. Swapping courseName
   * and courseNum would still compile, so a subclass must keep the order.
   */
  public ItemModelOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseName, TextView courseNum, LinearLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseName = courseName;
    this.courseNum = courseNum;
    this.itemContainer = itemContainer;
  }

  @NonNull
  public static ItemModelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the caller has nothing extra to pass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and does not receive the view.
    return ViewDataBinding.<ItemModelOneBinding>inflateInternal(inflater, R.layout.item_model_one, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModelOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null, the view has no container layout params until the caller
    // attaches it.
    return ViewDataBinding.<ItemModelOneBinding>inflateInternal(inflater, R.layout.item_model_one, null, false, component);
  }

  public static ItemModelOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModelOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes item_model_one resolves to this binding's subclass.
    return (ItemModelOneBinding)bind(component, view, R.layout.item_model_one);
  }
}
