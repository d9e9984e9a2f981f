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

/**
 * Binding for item_model_two: holds the four child views found by id, in the field order the
 * constructor takes them.
 */
public abstract class ItemModelTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView num;

  /**
   * The views come in alphabetical order (courseImg, courseNum, courseTitle, num), not layout
   * order; subclasses must pass them the same way.
   */
  public ItemModelTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView courseImg, TextView courseNum, TextView courseTitle, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseImg = courseImg;
    this.courseNum = courseNum;
    this.courseTitle = courseTitle;
    this.num = num;
  }

  @NonNull
  public static ItemModelTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; layout params from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_model_two, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemModelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModelTwoBinding>inflateInternal(inflater, R.layout.item_model_two, null, false, component);
  }

  @NonNull
  public static ItemModelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true with a null root has nothing to attach to; give a root when
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_model_two, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemModelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModelTwoBinding>inflateInternal(inflater, R.layout.item_model_two, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an item_model_two layout, since the lookup is keyed by that
   * layout id.
   */
  public static ItemModelTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemModelTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_model_two; another layout gives a different
    // binding type or none.
    return (ItemModelTwoBinding)bind(component, view, R.layout.item_model_two);
  }
}
