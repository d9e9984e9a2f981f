/*
 * Gives typed access to the two views of the fragment_model_two layout, an ImageView and a
 * RecyclerView, either by inflating that layout or by wrapping a view already inflated from it.
 * Each inflateView overload ends in ViewDataBinding.inflateInternal with the layout id, and each
 * bindView overload ends in ViewDataBinding.bind. The shorter overloads fill in DataBindingUtil's
 * default component, and a concrete subclass looks up the views and passes them to the
 * constructor.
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

public abstract class FragmentModelTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive already found by the subclass; both fields are final, so these references
   * stay fixed for the life of the binding.
   */
  public FragmentModelTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentModelTwoBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelTwoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attach set to false returns the root detached, so the caller must add it
    // to a container itself.
    return ViewDataBinding.<FragmentModelTwoBinding>inflateInternal(inflater, R.layout.fragment_model_two, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentModelTwoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelTwoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentModelTwoBinding>inflateInternal(inflater, R.layout.fragment_model_two, root, attachToRoot, _bindingComponent);
  }

  public static FragmentModelTwoBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelTwoBinding bindView(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // The cast assumes root came from fragment_model_two, since bind is asked for that layout id.
    return (FragmentModelTwoBinding)bind(_bindingComponent, root, R.layout.fragment_model_two);
  }
}
