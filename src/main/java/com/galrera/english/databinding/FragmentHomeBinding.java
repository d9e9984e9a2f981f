/*
 * Gives typed access to six views of the fragment_home layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind. Both
 * receive R.layout.fragment_home, and the result is cast to this type. A concrete subclass
 * supplies the views through the constructor, which only stores them.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.galrera.english.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnSort;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final RelativeLayout searchBtn;

  @NonNull
  public final SlidingTabLayout slidBar;

  @NonNull
  public final TextView t;

  @NonNull
  public final ViewPager viewPaper;

  /**
   * Views arrive in the same order as the fields and are stored unchanged. _localFieldCount is
   * forwarded so the base class knows how many observable fields to track.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnSort, View myTopbar, RelativeLayout searchBtn,
      SlidingTabLayout slidBar, TextView t, ViewPager viewPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSort = btnSort;
    this.myTopbar = myTopbar;
    this.searchBtn = searchBtn;
    this.slidBar = slidBar;
    this.t = t;
    this.viewPaper = viewPaper;
  }

  /**
   * Takes the default component and, through the two-argument overload, inflates with no parent
   * and attachToRoot false, so the returned root is not attached to any view hierarchy.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a fragment_home layout, because the lookup is made against that
   * layout id.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }
}
