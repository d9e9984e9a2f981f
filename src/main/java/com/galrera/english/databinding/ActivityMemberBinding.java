/*
 * Typed holder for the views of the activity_member layout: fourteen final fields covering images,
 * linear layouts, divider views, text views and a ViewPager. The static bind and inflate overloads
 * all resolve to ViewDataBinding helpers with R.layout.activity_member. The overloads without a
 * component pass DataBindingUtil's default component. A concrete binding class created by those
 * helpers locates every view and passes them to the constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.galrera.english.R;

public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ImageView lastImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ViewPager memberPager;

  /**
   * Fourteen views arrive in the order listed, and each is stored in the field of the same name. A
   * caller must match this order. Several parameters share a type (three ImageViews, four
   * LinearLayouts, three Views, three TextViews), so a swapped argument still compiles but wires
   * the wrong view.
   */
  public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, LinearLayout firstLayout,
      LinearLayout secondLayout, View firstDivider, View secondDivider, LinearLayout thirdLayout,
      TextView nameText, LinearLayout fourthLayout, View thirdDivider, ImageView lastImage,
      TextView countText, TextView labelText, ViewPager memberPager) {
    // The super call must come before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdLayout = thirdLayout;
    this.nameText = nameText;
    this.fourthLayout = fourthLayout;
    this.thirdDivider = thirdDivider;
    this.lastImage = lastImage;
    this.countText = countText;
    this.labelText = labelText;
    this.memberPager = memberPager;
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an already inflated view. The cast narrows the helper's general return type.
    return (ActivityMemberBinding)bind(component, view, R.layout.activity_member);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return (ActivityMemberBinding)inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root stays detached until the caller adds it.
    return (ActivityMemberBinding)inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }
}
