/*
 * Typed binding for R.layout.fragment_model_hot exposing a RecyclerView hotList, an ImageView
 * image and two LinearLayouts, wzqContainer and xqContainer. Inflate overloads build the
 * hierarchy, bind overloads wrap an existing one, and the short forms supply DataBindingUtil's
 * default component. The subclass finds the four views and passes them to the constructor, which
 * stores them.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

/**
 * Binding for fragment_model_hot: the member banner image, two course entries and the hot list.
 */
public abstract class FragmentModelHotBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final ImageView image;

  /**
   * wzqContainer and xqContainer share the type LinearLayout, so only argument order tells them
   * apart.
   */
  @NonNull
  public final LinearLayout wzqContainer;

  @NonNull
  public final LinearLayout xqContainer;

  /**
   * Order is hotList, image, wzqContainer, xqContainer. Swapping the last two compiles but binds
   * each container to the other's field.
   */
  public FragmentModelHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hotList, ImageView image, LinearLayout wzqContainer, LinearLayout xqContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotList = hotList;
    this.image = image;
    this.wzqContainer = wzqContainer;
    this.xqContainer = xqContainer;
  }

  @NonNull
  public static FragmentModelHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is not null and attachToRoot is false, it only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentModelHotBinding>inflateInternal(inflater, R.layout.fragment_model_hot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentModelHotBinding>inflateInternal(inflater, R.layout.fragment_model_hot, null, false, component);
  }

  public static FragmentModelHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelHotBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding's result for R.layout.fragment_model_hot to this type.
    return (FragmentModelHotBinding)bind(component, view, R.layout.fragment_model_hot);
  }
}
