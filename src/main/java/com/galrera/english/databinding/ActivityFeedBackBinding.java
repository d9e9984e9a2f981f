/*
 * Typed holder for the views of the activity_feed_back layout: two edit texts, three text views, a
 * back image and a top bar view, each a final field. The static bind and inflate overloads all end
 * in a ViewDataBinding helper called with R.layout.activity_feed_back. The variants without a
 * component pass DataBindingUtil's default component. A concrete subclass locates the views and
 * passes them to the constructor.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackComment;

  @NonNull
  public final EditText feedbackContact;

  @NonNull
  public final TextView feedbackSubmit;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView txtShowSetBack;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. The
   * subclass's casts have to match this order exactly, because swapping two views of the same
   * type, such as the two EditTexts, would not fail to compile and would wire the wrong view.
   */
  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackComment, EditText feedbackContact, TextView feedbackSubmit,
      TextView history, ImageView ivBack, View myTopbar, TextView txtShowSetBack) {
    // The super call must run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackComment = feedbackComment;
    this.feedbackContact = feedbackContact;
    this.feedbackSubmit = feedbackSubmit;
    this.history = history;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
    this.txtShowSetBack = txtShowSetBack;
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view. The cast narrows the helper's general return type.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated root is added to root or only uses it for
    // layout parameters.
    return (ActivityFeedBackBinding)inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the result is never attached, and the caller must add it.
    return (ActivityFeedBackBinding)inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }
}
