/*
 * Declares the typed binding for R.layout.fragment_course_member: nineteen final view fields set
 * once by the constructor, plus inflate and bind factories. Two inflate overloads create the
 * hierarchy, optionally attaching it to a parent, and two bind overloads wrap a hierarchy that
 * already exists. Each short form supplies DataBindingUtil's default component. Because the class
 * is abstract, it relies on a subclass to find the views and pass them in, and it only stores
 * them.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

/**
 * Base binding for fragment_course_member. The constructor takes the views in the order of the
 * ids agreement, btn_dy, btn_pay, detail_list, dy_container, dy_txt, iv_pay_type_weixin,
 * iv_pay_type_zhifubao, iv_weixin, iv_zhifubao, layout_weixin, layout_zhifubao, list, privacy,
 * temp, type_price, type_title, vip_privacy, ys_check; the fields carry the names that
 * CourseMemberFragment reads.
 */
public abstract class FragmentCourseMemberBinding extends ViewDataBinding {
  /**
   * Field types are fixed as TextViews, ImageViews, two RecyclerViews, LinearLayouts,
   * RelativeLayouts and one CheckBox, and the view passed for each must be of that type.
   */
  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * One of the two RecyclerView fields; rlMenuList is the other.
   */
  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final LinearLayout dyContainer;

  @NonNull
  public final TextView dyTxt;

  @NonNull
  public final ImageView ivItemTag;

  @NonNull
  public final ImageView ivItemSubtitle;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivZhifubao;

  /**
   * flAdBanner and titleLayout are the two RelativeLayout fields.
   */
  @NonNull
  public final RelativeLayout flAdBanner;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView rlMenuList;

  @NonNull
  public final TextView tvCleaned;

  @NonNull
  public final LinearLayout temp;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  /**
   * The only CheckBox, and the last constructor parameter.
   */
  @NonNull
  public final CheckBox cbDelete;

  /**
   * Arguments are assigned purely by position, and runs of parameters share a type: tvPrice,
   * tvName and tvScore are all TextViews. Passing two of them in swapped order compiles and
   * silently binds the wrong views.
   */
  public FragmentCourseMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAppName, TextView tvVersion, ImageView ivAppIcon, RecyclerView leftList,
      LinearLayout dyContainer, TextView dyTxt, ImageView ivItemTag, ImageView ivItemSubtitle,
      ImageView ivWeixin, ImageView ivZhifubao, RelativeLayout flAdBanner,
      RelativeLayout titleLayout, RecyclerView rlMenuList, TextView tvCleaned, LinearLayout temp,
      TextView tvPrice, TextView tvName, TextView tvScore, CheckBox cbDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
    this.ivAppIcon = ivAppIcon;
    this.leftList = leftList;
    this.dyContainer = dyContainer;
    this.dyTxt = dyTxt;
    this.ivItemTag = ivItemTag;
    this.ivItemSubtitle = ivItemSubtitle;
    this.ivWeixin = ivWeixin;
    this.ivZhifubao = ivZhifubao;
    this.flAdBanner = flAdBanner;
    this.titleLayout = titleLayout;
    this.rlMenuList = rlMenuList;
    this.tvCleaned = tvCleaned;
    this.temp = temp;
    this.tvPrice = tvPrice;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.cbDelete = cbDelete;
  }

  @NonNull
  public static FragmentCourseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.fragment_course_member, and the returned binding's fields point into the newly
    // inflated hierarchy.
    return ViewDataBinding.<FragmentCourseMemberBinding>inflateInternal(inflater, R.layout.fragment_course_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated view has no parent until the caller
    // adds it.
    return ViewDataBinding.<FragmentCourseMemberBinding>inflateInternal(inflater, R.layout.fragment_course_member, null, false, component);
  }

  public static FragmentCourseMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view hierarchy already inflated from R.layout.fragment_course_member, casting the
    // base result to this type.
    return (FragmentCourseMemberBinding)bind(component, view, R.layout.fragment_course_member);
  }
}
