/*
 * Gives typed access to seventeen views of the fragment_member layout. They cover a member list,
 * two payment-option rows, a checkbox with privacy and agreement texts, a ViewFlipper and a pay
 * button. The static inflate and bind methods resolve the concrete binding through ViewDataBinding
 * with R.layout.fragment_member and cast it to this type. The constructor stores the views handed
 * to it under public final fields.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

public abstract class FragmentMemberBinding extends ViewDataBinding {
  /**
   * Filled from the constructor parameter agreement; several fields are renamed this way from the
   * id-style parameter names.
   */
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView dyButton;

  /**
   * Declared as an ImageView despite the name, so it carries no text of its own.
   */
  @NonNull
  public final ImageView payButton;

  @NonNull
  public final LinearLayout dyContainer;

  @NonNull
  public final TextView dyText;

  /**
   * A ViewFlipper, which shows one child at a time.
   */
  @NonNull
  public final ViewFlipper flipper;

  /**
   * Filled from ivPayTypeWeixin, while ivWeixin keeps its parameter name; the two are different
   * views in the same row.
   */
  @NonNull
  public final ImageView weixinPayTypeIcon;

  @NonNull
  public final ImageView zhifubaoPayTypeIcon;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivZhifubao;

  @NonNull
  public final RelativeLayout weixinLayout;

  @NonNull
  public final RelativeLayout zhifubaoLayout;

  /**
   * Stored under the same name as its parameter.
   */
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final LinearLayout temp;

  @NonNull
  public final TextView vipPrivacyText;

  @NonNull
  public final CheckBox ysCheck;

  /**
   * Callers must pass views by position in exactly this order. The renames are agreement to
   * agreementText, btnDy to dyButton, btnPay to payButton, ivPayType* to *PayTypeIcon, layout* to
   * *Layout, privacy to privacyText and vipPrivacy to vipPrivacyText.
   */
  public FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, TextView btnDy, ImageView btnPay, LinearLayout dyContainer,
      TextView dyTxt, ViewFlipper flipper, ImageView ivPayTypeWeixin,
      ImageView ivPayTypeZhifubao, ImageView ivWeixin, ImageView ivZhifubao,
      RelativeLayout layoutWeixin, RelativeLayout layoutZhifubao, RecyclerView memberList,
      TextView privacy, LinearLayout temp, TextView vipPrivacy, CheckBox ysCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreement;
    this.dyButton = btnDy;
    this.payButton = btnPay;
    this.dyContainer = dyContainer;
    this.dyText = dyTxt;
    this.flipper = flipper;
    this.weixinPayTypeIcon = ivPayTypeWeixin;
    this.zhifubaoPayTypeIcon = ivPayTypeZhifubao;
    this.ivWeixin = ivWeixin;
    this.ivZhifubao = ivZhifubao;
    this.weixinLayout = layoutWeixin;
    this.zhifubaoLayout = layoutZhifubao;
    this.memberList = memberList;
    this.privacyText = privacy;
    this.temp = temp;
    this.vipPrivacyText = vipPrivacy;
    this.ysCheck = ysCheck;
  }

  /**
   * Uses the default component and inflates without a parent, so the root is returned detached.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member, null, false, component);
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout params.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, component);
  }

  /**
   * Expects the root view of a fragment_member layout, since the lookup is keyed by that layout
   * id.
   */
  public static FragmentMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMemberBinding) ViewDataBinding.bind(component, view, R.layout.fragment_member);
  }
}
