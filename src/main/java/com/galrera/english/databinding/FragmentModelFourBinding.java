/*
 * Typed binding for R.layout.fragment_model_four holding a RecyclerView named fourList and an
 * ImageView named image. The inflate overloads create the hierarchy, and the bind overloads wrap
 * an existing one. The short forms pass DataBindingUtil's default component to the long forms,
 * which call into ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

/**
 * Binding for fragment_model_four: the member banner image and the course list.
 */
public abstract class FragmentModelFourBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fourList;

  @NonNull
  public final ImageView image;

  /**
   * Parameter order is fourList then image, and the subclass must pass its views in that order.
   */
  public FragmentModelFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fourList, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourList = fourList;
    this.image = image;
  }

  @NonNull
  public static FragmentModelFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentModelFourBinding>inflateInternal(inflater, R.layout.fragment_model_four, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, with root null and attachToRoot false.
    return ViewDataBinding.<FragmentModelFourBinding>inflateInternal(inflater, R.layout.fragment_model_four, null, false, component);
  }

  public static FragmentModelFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelFourBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_model_four, and the base result is cast to this
    // type.
    return (FragmentModelFourBinding)bind(component, view, R.layout.fragment_model_four);
  }
}
