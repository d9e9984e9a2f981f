/*
 * Gives typed access to twenty-five views of the fragment_mine layout. They include a Banner, a
 * row of order and account entries held as LinearLayouts, a renew CardView, a CircleImageView and
 * a group of text and image views named vip*. The static inflate and bind methods resolve the
 * concrete binding through ViewDataBinding with R.layout.fragment_mine and cast it to this type.
 * The constructor stores each view it receives under the public final field of the same name.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.galrera.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * A Banner widget from the com.youth.banner library, held here like any other view.
   */
  @NonNull
  public final Banner banner;

  /**
   * Held as a LinearLayout, so a click listener set on it covers the whole entry, including its
   * children.
   */
  @NonNull
  public final LinearLayout btnAllOrders;

  @NonNull
  public final RelativeLayout btnEdit;

  @NonNull
  public final LinearLayout btnMemberCenter;

  @NonNull
  public final LinearLayout btnMyCoupons;

  @NonNull
  public final LinearLayout btnMyPoints;

  @NonNull
  public final LinearLayout btnMyWallet;

  @NonNull
  public final LinearLayout btnOrderCompleted;

  @NonNull
  public final LinearLayout btnOrderPending;

  /**
   * A CardView rather than a LinearLayout like the other btn* entries.
   */
  @NonNull
  public final CardView btnRenew;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final TextView levelBadge;

  @NonNull
  public final LinearLayout layoutFavorites;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Declared as a plain View, so only View methods apply to it.
   */
  @NonNull
  public final View vipdivider;

  @NonNull
  public final TextView vipremain;

  @NonNull
  public final TextView vips;

  @NonNull
  public final TextView vipt;

  /**
   * A CircleImageView from the de.hdodenhof.circleimageview library.
   */
  @NonNull
  public final CircleImageView vipu;

  @NonNull
  public final LinearLayout vipzt;

  @NonNull
  public final TextView vipztt;

  /**
   * An ImageView, unlike vipztt, which is a TextView.
   */
  @NonNull
  public final ImageView vipzttc;

  @NonNull
  public final TextView vvip;

  /**
   * The twenty-five views must be passed in exactly this order, which matches the field order;
   * parameter names equal field names, so each assignment is one-to-one. _localFieldCount is
   * passed on to ViewDataBinding.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout btnAllOrders, RelativeLayout btnEdit,
      LinearLayout btnMemberCenter, LinearLayout btnMyCoupons, LinearLayout btnMyPoints,
      LinearLayout btnMyWallet, LinearLayout btnOrderCompleted, LinearLayout btnOrderPending,
      CardView btnRenew, LinearLayout btnSetting,
      TextView levelBadge, LinearLayout layoutFavorites, LinearLayout layoutHistory,
      TextView tvPhoneNumber, LinearLayout vipLayout, View vipdivider, TextView vipremain,
      TextView vips, TextView vipt, CircleImageView vipu, LinearLayout vipzt,
      TextView vipztt, ImageView vipzttc, TextView vvip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnAllOrders = btnAllOrders;
    this.btnEdit = btnEdit;
    this.btnMemberCenter = btnMemberCenter;
    this.btnMyCoupons = btnMyCoupons;
    this.btnMyPoints = btnMyPoints;
    this.btnMyWallet = btnMyWallet;
    this.btnOrderCompleted = btnOrderCompleted;
    this.btnOrderPending = btnOrderPending;
    this.btnRenew = btnRenew;
    this.btnSetting = btnSetting;
    this.levelBadge = levelBadge;
    this.layoutFavorites = layoutFavorites;
    this.layoutHistory = layoutHistory;
    this.tvPhoneNumber = tvPhoneNumber;
    this.vipLayout = vipLayout;
    this.vipdivider = vipdivider;
    this.vipremain = vipremain;
    this.vips = vips;
    this.vipt = vipt;
    this.vipu = vipu;
    this.vipzt = vipzt;
    this.vipztt = vipztt;
    this.vipzttc = vipzttc;
    this.vvip = vvip;
  }

  /**
   * Inflates with the default component, no parent and attachToRoot false, leaving the root
   * detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; when false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a fragment_mine layout, since the lookup is keyed by that layout
   * id.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to ViewDataBinding.bind along with the layout id.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMineBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mine);
  }
}
