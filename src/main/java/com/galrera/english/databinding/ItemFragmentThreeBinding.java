/*
 * Holds the two views of the item_fragment_three layout, a title and a list, and exposes static
 * factories that either inflate the layout or attach to a view that is already inflated. Each
 * factory reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_fragment_three. The library then builds the concrete subclass, which sets both
 * final fields once through the constructor.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

/**
 * Binding for item_fragment_three: a title and a course list.
 */
public abstract class ItemFragmentThreeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView title;

  /**
   * The list comes before the title because parameters follow the alphabetical order of the field
   * names. A subclass must pass them in this order.
   */
  public ItemFragmentThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.title = title;
  }

  @NonNull
  public static ItemFragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the caller does not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, which suits an item view that
    // is handed to a container afterwards.
    return ViewDataBinding.<ItemFragmentThreeBinding>inflateInternal(inflater, R.layout.item_fragment_three, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent gives the root no container layout params until it is attached.
    return ViewDataBinding.<ItemFragmentThreeBinding>inflateInternal(inflater, R.layout.item_fragment_three, null, false, component);
  }

  public static ItemFragmentThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps item_fragment_three to this binding's subclass.
    return (ItemFragmentThreeBinding)bind(component, view, R.layout.item_fragment_three);
  }
}
