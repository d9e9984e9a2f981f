/*
 * Gives typed access to the two views of the item_fragment_four layout: a RecyclerViewAtViewPager2
 * held in pagerList and a TextView held in label. An instance is created by inflating the layout
 * through inflateView or by wrapping an already inflated view through bindView. Overloads without
 * a component argument pass DataBindingUtil's default component on to the full forms. Those forms
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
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

import com.tormeto.muke.comm.view.RecyclerViewAtViewPager2;
import com.galrera.english.R;

public abstract class ItemFragmentFourBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewAtViewPager2 pagerList;

  @NonNull
  public final TextView label;

  /**
   * Parameters follow the field order, pagerList then label; the two types differ, so a swap would
   * fail to compile.
   */
  public ItemFragmentFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewAtViewPager2 pagerList, TextView label) {
    // The parent constructor must run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerList = pagerList;
    this.label = label;
  }

  @NonNull
  public static ItemFragmentFourBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentFourBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and attach false return the root detached from any container.
    return ViewDataBinding.<ItemFragmentFourBinding>inflateInternal(inflater, R.layout.item_fragment_four, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemFragmentFourBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when false, root only provides
    // layout parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentFourBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemFragmentFourBinding>inflateInternal(inflater, R.layout.item_fragment_four, root, attachToRoot, _bindingComponent);
  }

  public static ItemFragmentFourBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentFourBinding bindView(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // The cast holds only for a view inflated from item_fragment_four, the layout id given to
    // bind.
    return (ItemFragmentFourBinding)bind(_bindingComponent, root, R.layout.item_fragment_four);
  }
}
