/*
 * Gives typed access to the cover image, the title text and the count text of the item_home
 * layout, and provides static factories that inflate that layout or bind to a view that is already
 * inflated. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_home. The library then constructs the concrete subclass, which fills the three
 * final fields once.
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
 * Binding for item_home: cover image, title and lesson count.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final TextView courseTitle;

  /**
   * The order is alphabetical by field name: courseImg, courseNum, courseTitle. The two TextView
   * parameters would still compile if swapped, but the title and the count would then be wired to
   * the wrong views.
   */
  public ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView courseImg, TextView courseNum, TextView courseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseImg = courseImg;
    this.courseNum = courseNum;
    this.courseTitle = courseTitle;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout params, which is the usual choice for a
    // list item.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  public static ItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on item_home mapping to this binding's subclass.
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}
