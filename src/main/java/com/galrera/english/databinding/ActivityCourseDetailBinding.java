/*
 * Exposes the views of the activity_course_detail layout as final fields and provides inflate and
 * bind factories for it. The views include a RecyclerView, a VideoCacheView, a ScrollView and many
 * text, image and layout views. The constructor receives every view already resolved and only
 * stores it. The non-deprecated factories supply DataBindingUtil's default component and forward
 * to the deprecated overloads, which hand R.layout.activity_course_detail to ViewDataBinding so
 * the library creates the concrete subclass.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeto.muke.comm.videocache.VideoCacheView;
import com.galrera.english.R;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCollect;

  @NonNull
  public final LinearLayout btnLiked;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView categoryImg;

  @NonNull
  public final ImageView closePop;

  @NonNull
  public final ImageView collImg;

  @NonNull
  public final TextView collTxt;

  @NonNull
  public final TextView courseBuy;

  @NonNull
  public final RecyclerView courseDetailList;

  /**
   * courseImg is typed as ScrollView, so the view at course_img must be a ScrollView, or the cast
   * in the subclass throws ClassCastException.
   */
  @NonNull
  public final ScrollView courseImg;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final LinearLayout courseTabIntro;

  @NonNull
  public final LinearLayout courseTabMenu;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView courseViews;

  @NonNull
  public final ImageView currVideoImg;

  @NonNull
  public final TextView desc;

  /**
   * dkPlayer is typed as VideoCacheView, so the layout must declare that class at dk_player for
   * the subclass cast to succeed.
   */
  @NonNull
  public final VideoCacheView dkPlayer;

  @NonNull
  public final ImageView icPlayBtn;

  /**
   * introLine, menuLine and myTopbar are plain View fields, so only View methods are available on
   * them without a further cast.
   */
  @NonNull
  public final View introLine;

  @NonNull
  public final TextView introTxt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivZhifubao;

  @NonNull
  public final LinearLayout layoutWeixin;

  @NonNull
  public final LinearLayout layoutZhifubao;

  @NonNull
  public final View menuLine;

  @NonNull
  public final TextView menuTxt;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView popTag;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * The root is a RelativeLayout. The subclass fills this field from slot 0 of its binding array
   * rather than from an id entry.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView singleTitle;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView toVip;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final RelativeLayout videoDetailContainer;

  @NonNull
  public final RelativeLayout vipContainer;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final ImageView zanImg;

  @NonNull
  public final TextView zanTxt;

  /**
   * Parameters arrive in field order, not layout order, and many of them share a type. Swapping
   * two TextView arguments would still compile but would wire the wrong view to a field, so
   * callers must keep this exact sequence.
   */
  public ActivityCourseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnCollect, LinearLayout btnLiked, TextView btnPay,
      ImageView categoryImg, ImageView closePop, ImageView collImg, TextView collTxt,
      TextView courseBuy, RecyclerView courseDetailList, ScrollView courseImg, TextView courseNum,
      TextView coursePrice, LinearLayout courseTabIntro, LinearLayout courseTabMenu,
      TextView courseTitle, TextView courseViews, ImageView currVideoImg, TextView desc,
      VideoCacheView dkPlayer, ImageView icPlayBtn, View introLine, TextView introTxt,
      ImageView ivBack, ImageView ivWeixin, ImageView ivZhifubao, LinearLayout layoutWeixin,
      LinearLayout layoutZhifubao, View menuLine, TextView menuTxt, LinearLayout moreContainer,
      View myTopbar, TextView popTag, TextView price, LinearLayout priceContainer,
      RelativeLayout rootLayout, TextView singleTitle, TextView tag, TextView toVip,
      RelativeLayout videoContainer, RelativeLayout videoDetailContainer,
      RelativeLayout vipContainer, ImageView vipImg, ImageView zanImg, TextView zanTxt) {
    // _localFieldCount is forwarded so the base class can size its tracking of observable fields;
    // the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollect = btnCollect;
    this.btnLiked = btnLiked;
    this.btnPay = btnPay;
    this.categoryImg = categoryImg;
    this.closePop = closePop;
    this.collImg = collImg;
    this.collTxt = collTxt;
    this.courseBuy = courseBuy;
    this.courseDetailList = courseDetailList;
    this.courseImg = courseImg;
    this.courseNum = courseNum;
    this.coursePrice = coursePrice;
    this.courseTabIntro = courseTabIntro;
    this.courseTabMenu = courseTabMenu;
    this.courseTitle = courseTitle;
    this.courseViews = courseViews;
    this.currVideoImg = currVideoImg;
    this.desc = desc;
    this.dkPlayer = dkPlayer;
    this.icPlayBtn = icPlayBtn;
    this.introLine = introLine;
    this.introTxt = introTxt;
    this.ivBack = ivBack;
    this.ivWeixin = ivWeixin;
    this.ivZhifubao = ivZhifubao;
    this.layoutWeixin = layoutWeixin;
    this.layoutZhifubao = layoutZhifubao;
    this.menuLine = menuLine;
    this.menuTxt = menuTxt;
    this.moreContainer = moreContainer;
    this.myTopbar = myTopbar;
    this.popTag = popTag;
    this.price = price;
    this.priceContainer = priceContainer;
    this.rootLayout = rootLayout;
    this.singleTitle = singleTitle;
    this.tag = tag;
    this.toVip = toVip;
    this.videoContainer = videoContainer;
    this.videoDetailContainer = videoDetailContainer;
    this.vipContainer = vipContainer;
    this.vipImg = vipImg;
    this.zanImg = zanImg;
    this.zanTxt = zanTxt;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached, and its layout params are
    // not derived from any container.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, attachToRoot decides whether the root is added to it now. Either way
    // the parent supplies the root's layout params.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
  }

  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result for a view already inflated from activity_course_detail to this
    // type.
    return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
  }
}
