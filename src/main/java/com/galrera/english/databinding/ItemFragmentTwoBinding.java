/*
 * Exposes the title and list views of the item_fragment_two layout and provides factories that
 * inflate the layout or bind to a view that is already inflated. All paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_fragment_two. The
 * library then selects the concrete subclass, whose constructor fills the two final fields exactly
 * once.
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
 * Binding for item_fragment_two: a title and a course list.
 */
public abstract class ItemFragmentTwoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow alphabetical field order, so the list is passed before the title. A subclass
   * must keep that order.
   */
  public ItemFragmentTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.title = title;
  }

  @NonNull
  public static ItemFragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root is not added to root, which only contributes
    // layout params.
    return ViewDataBinding.<ItemFragmentTwoBinding>inflateInternal(inflater, R.layout.item_fragment_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which is parentless.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the view carries no container layout params until it is attached.
    return ViewDataBinding.<ItemFragmentTwoBinding>inflateInternal(inflater, R.layout.item_fragment_two, null, false, component);
  }

  public static ItemFragmentTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_fragment_two resolving to this binding's subclass.
    return (ItemFragmentTwoBinding)bind(component, view, R.layout.item_fragment_two);
  }
}
