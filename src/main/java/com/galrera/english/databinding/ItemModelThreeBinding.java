/*
 * Gives typed access to the views of one inflated list-item layout. The inflate overloads create
 * the layout and its binding in one step, while bind wraps a view that was already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. The constructor only stores the four
 * view references, so they stay fixed for the binding's lifetime.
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

/**
 * Binding for R.layout.item_model_three holding image, count and title views; no layout variables.
 */
public abstract class ItemModelThreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView num;

  /**
   * Only a subclass can call this, since the class is abstract; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ItemModelThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView courseImg, TextView courseNum, TextView courseTitle, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseImg = courseImg;
    this.courseNum = courseNum;
    this.courseTitle = courseTitle;
    this.num = num;
  }

  @NonNull
  public static ItemModelThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the item is added to root; with false, root only supplies layout
    // parameters, the usual case inside a list adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModelThreeBinding>inflateInternal(inflater, R.layout.item_model_three, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModelThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached and gets no parent layout
    // params.
    return ViewDataBinding.<ItemModelThreeBinding>inflateInternal(inflater, R.layout.item_model_three, null, false, component);
  }

  public static ItemModelThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModelThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_model_three, whose layout id is passed so the
    // matching binding can be found.
    return (ItemModelThreeBinding)bind(component, view, R.layout.item_model_three);
  }
}
