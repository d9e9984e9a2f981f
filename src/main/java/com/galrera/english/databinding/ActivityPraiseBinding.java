/*
 * Holds typed references to six views of R.layout.activity_praise and offers static helpers that
 * either inflate that layout or bind to an already inflated view. The helpers without a component
 * pass DataBindingUtil.getDefaultComponent() to deprecated overloads that take an explicit
 * component. Those overloads call the ViewDataBinding base methods with the layout id and cast the
 * result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public abstract class ActivityPraiseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout blessingContainer;
    @NonNull
    public final TextView hotWritingTitle;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final LinearLayout linPraise;
    @NonNull
    public final ImageView qqQrcode;
    @NonNull
    public final View topBar;

    /**
     * Stores the views exactly as passed, in parameter order. The fields are final, so a subclass
     * must supply the views in this order and cannot swap them later.
     */
    public ActivityPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout blessingContainer, TextView hotWritingTitle, ImageView imageBack, LinearLayout linPraise, ImageView qqQrcode, View topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blessingContainer = blessingContainer;
        this.hotWritingTitle = hotWritingTitle;
        this.imageBack = imageBack;
        this.linPraise = linPraise;
        this.qqQrcode = qqQrcode;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityPraiseBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPraiseBinding inflateViewDetached(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false yields a view with no parent, so the caller must
        // add the binding's root to a hierarchy.
        return (ActivityPraiseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_praise, null, false, _bindingComponent);
    }

    public static ActivityPraiseBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPraiseBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view should be the root of an already inflated activity_praise layout; the cast
        // throws ClassCastException if the base returns another binding type.
        return (ActivityPraiseBinding) bind(_bindingComponent, view, R.layout.activity_praise);
    }

    @NonNull
    public static ActivityPraiseBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPraiseBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return (ActivityPraiseBinding) inflateInternal(inflater, R.layout.activity_praise, root, attachToRoot, _bindingComponent);
    }
}
