/*
 * Typed holder for the views of the activity_feedback_list layout: two linear layouts, a
 * RecyclerView, a back image, a top bar view and a text view, each a final field. The bind and
 * inflate overloads all resolve to ViewDataBinding helpers with R.layout.activity_feedback_list.
 * The variants without a component supply DataBindingUtil's default component. A concrete subclass
 * finds the views in the inflated tree and passes them to the constructor.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

public abstract class ActivityFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataMessage;

  @NonNull
  public final RecyclerView feedbackView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final LinearLayout noMessage;

  @NonNull
  public final TextView txtShowSetBack;

  /**
   * Parameters are in alphabetical field-name order. The subclass must cast its slots into exactly
   * this order, because dataMessage and noMessage are both LinearLayouts, so a swap would still
   * compile.
   */
  public ActivityFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataMessage, RecyclerView feedbackView, ImageView ivBack, View myTopbar,
      LinearLayout noMessage, TextView txtShowSetBack) {
    // Runs first; only then can the final view fields be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataMessage = dataMessage;
    this.feedbackView = feedbackView;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.noMessage = noMessage;
    this.txtShowSetBack = txtShowSetBack;
  }

  public static ActivityFeedbackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view tree instead of inflating one. The cast narrows the helper's general
    // result.
    return (ActivityFeedbackListBinding)bind(component, view, R.layout.activity_feedback_list);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return (ActivityFeedbackListBinding)inflateInternal(inflater, R.layout.activity_feedback_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached root that the caller must place.
    return (ActivityFeedbackListBinding)inflateInternal(inflater, R.layout.activity_feedback_list, null, false, component);
  }
}
