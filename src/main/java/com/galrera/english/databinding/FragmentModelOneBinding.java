/*
 * Holds typed references to the five views of the fragment_model_one layout and provides static
 * factories that either inflate that layout or wrap a view that is already inflated. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_model_one. The library then picks the concrete subclass, which fills the final
 * fields through the constructor. Callers read the fields right after inflate or bind, and no
 * other state is kept here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

/**
 * Binding for fragment_model_one: the member banner image, three course lists and the "more" button.
 */
public abstract class FragmentModelOneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView indexList;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView moreButton;

  /**
   * Fields are assigned in parameter order, which is alphabetical rather than the order of the
   * views in the layout. A subclass must pass each view in the matching slot: three parameters
   * share the RecyclerView type, so swapping two of them would still compile but would wire the
   * wrong list.
   */
  public FragmentModelOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, ImageView image, RecyclerView indexList, RecyclerView itemList,
      TextView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.image = image;
    this.indexList = indexList;
    this.itemList = itemList;
    this.moreButton = moreButton;
  }

  @NonNull
  public static FragmentModelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so ordinary callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params and may be null.
    return ViewDataBinding.<FragmentModelOneBinding>inflateInternal(inflater, R.layout.fragment_model_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent layout params and stays
    // detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentModelOneBinding>inflateInternal(inflater, R.layout.fragment_model_one, null, false, component);
  }

  public static FragmentModelOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the subclass that belongs to fragment_model_one
    // for this layout id.
    return (FragmentModelOneBinding)bind(component, view, R.layout.fragment_model_one);
  }
}
