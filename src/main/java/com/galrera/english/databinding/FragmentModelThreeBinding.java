/*
 * Holds typed references to the four views of the fragment_model_three layout and provides static
 * factories that inflate the layout or wrap a view that is already inflated. All factories funnel
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_model_three.
 * The library then supplies the concrete subclass, which sets the final fields once through the
 * constructor, and callers read them directly afterwards.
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
 * Binding for fragment_model_three: the member banner image, the category grid, a title and the course list.
 */
public abstract class FragmentModelThreeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. categoryList and itemList share the RecyclerView type, so a subclass that swapped them
   * would still compile but would wire the wrong list.
   */
  public FragmentModelThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, ImageView image, RecyclerView itemList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.image = image;
    this.itemList = itemList;
    this.title = title;
  }

  @NonNull
  public static FragmentModelThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need only the inflater, the parent and the attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the returned view is not added
    // to it.
    return ViewDataBinding.<FragmentModelThreeBinding>inflateInternal(inflater, R.layout.fragment_model_three, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no layout params from a container until the caller
    // attaches it.
    return ViewDataBinding.<FragmentModelThreeBinding>inflateInternal(inflater, R.layout.fragment_model_three, null, false, component);
  }

  public static FragmentModelThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving fragment_model_three to this binding's subclass.
    return (FragmentModelThreeBinding)bind(component, view, R.layout.fragment_model_three);
  }
}
