/*
 * Gives typed access to the single list view of the item_fragment layout, held in itemList as a
 * RecyclerViewAtViewPager2. An instance is created by inflating item_fragment through inflateView
 * or by wrapping an already inflated view through bindView. Overloads without a component argument
 * pass DataBindingUtil's default component on to the full forms. Those forms call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormeto.muke.comm.view.RecyclerViewAtViewPager2;
import com.galrera.english.R;

public abstract class ItemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewAtViewPager2 itemList;

  /**
   * The list view is passed in by the subclass after lookup and kept in a final field.
   */
  public ItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewAtViewPager2 itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }

  @NonNull
  public static ItemFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The view is inflated without a parent and left unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ItemFragmentBinding>inflateInternal(inflater, R.layout.item_fragment, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout parameters and is also the parent
    // when attachToRoot is true.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemFragmentBinding>inflateInternal(inflater, R.layout.item_fragment, root, attachToRoot, _bindingComponent);
  }

  public static ItemFragmentBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentBinding bindView(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // The cast assumes root was inflated from item_fragment, the layout id passed to bind.
    return (ItemFragmentBinding)bind(_bindingComponent, root, R.layout.item_fragment);
  }
}
