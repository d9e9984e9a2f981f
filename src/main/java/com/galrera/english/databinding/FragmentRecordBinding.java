/*
 * Exposes eighteen views of the fragment_record layout as final public fields: LinearLayout
 * containers, TextViews, plain Views and one RecyclerView. Instances come from inflating the
 * layout through inflateView or from wrapping an existing view through bindView. Overloads without
 * a component argument pass DataBindingUtil's default component on to the four-argument or
 * two-argument form. A concrete subclass finds the views and passes them to the constructor in the
 * same alphabetical order the fields are declared.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout botContainer;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  /**
   * This field is typed as plain View, as are courseLine, leanLine and myTopbar, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View collLine;

  @NonNull
  public final TextView collTxt;

  @NonNull
  public final LinearLayout courseLearn;

  @NonNull
  public final View courseLine;

  @NonNull
  public final TextView courseTxt;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final View leanLine;

  @NonNull
  public final TextView leanTxt;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final LinearLayout recordCollect;

  @NonNull
  public final LinearLayout recordLean;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final LinearLayout selectContainer;

  /**
   * Parameters follow the alphabetical field order. Many of them share the type TextView or
   * LinearLayout, so a caller passing views in another order would swap same-typed references with
   * no compile error.
   */
  public FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout botContainer, TextView btnDelete, TextView btnEdit, View collLine,
      TextView collTxt, LinearLayout courseLearn, View courseLine, TextView courseTxt,
      LinearLayout emptyContainer, View leanLine, TextView leanTxt, View myTopbar,
      TextView newsTitle, LinearLayout recordCollect, LinearLayout recordLean,
      RecyclerView recordList, TextView selectAll, LinearLayout selectContainer) {
    // The parent constructor must run first, before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.botContainer = botContainer;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.collLine = collLine;
    this.collTxt = collTxt;
    this.courseLearn = courseLearn;
    this.courseLine = courseLine;
    this.courseTxt = courseTxt;
    this.emptyContainer = emptyContainer;
    this.leanLine = leanLine;
    this.leanTxt = leanTxt;
    this.myTopbar = myTopbar;
    this.newsTitle = newsTitle;
    this.recordCollect = recordCollect;
    this.recordLean = recordLean;
    this.recordList = recordList;
    this.selectAll = selectAll;
    this.selectContainer = selectContainer;
  }

  @NonNull
  public static FragmentRecordBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The root is inflated with no parent and is not attached, so the caller places it in the view
    // tree.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentRecordBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, _bindingComponent);
  }

  public static FragmentRecordBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordBinding bindView(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // The cast holds only if root was inflated from fragment_record, because bind is asked for
    // that layout id.
    return (FragmentRecordBinding)bind(_bindingComponent, root, R.layout.fragment_record);
  }
}
