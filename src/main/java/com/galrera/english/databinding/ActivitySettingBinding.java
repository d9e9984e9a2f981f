/*
 * Holds fifteen final references to views of R.layout.activity_setting: a Switch, four TextViews,
 * an ImageView, a plain View and eight LinearLayouts. It offers static helpers that inflate the
 * layout or bind an already inflated view. Each helper without a component supplies
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one. That overload
 * calls the ViewDataBinding base with the layout id and casts the returned binding to this type.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView1;
    @NonNull
    public final Switch switchToggle;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final View view1;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final LinearLayout linearLayout8;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    /**
     * Fields receive the arguments in parameter order, so a subclass must pass the fifteen views
     * positioned exactly to match. Swapping two of the same type, such as two LinearLayouts,
     * compiles but puts the wrong view in a field.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView1, Switch switchToggle, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView1, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView2, View view1, LinearLayout linearLayout7, LinearLayout linearLayout8, TextView textView3, TextView textView4) {
        // _localFieldCount, the number of observable fields the subclass tracks, goes straight to
        // the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.switchToggle = switchToggle;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.imageView1 = imageView1;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.textView2 = textView2;
        this.view1 = view1;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @NonNull
    public static ActivitySettingBinding inflateView(@NonNull LayoutInflater inflater) {
        // Convenience form of inflateViewDetached that uses the default component.
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflateViewDetached(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // No parent and no attach: the returned binding's root stands alone until the caller adds
        // it to a hierarchy.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, _bindingComponent);
    }

    public static ActivitySettingBinding bindView(@NonNull View view) {
        // Uses the default component; the work is done in bindViewWithComponent.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view should be the root of an activity_setting layout; the cast throws
        // ClassCastException if the base returns another binding type.
        return (ActivitySettingBinding) bind(_bindingComponent, view, R.layout.activity_setting);
    }

    @NonNull
    public static ActivitySettingBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of inflateViewWithComponent.
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot false the view stays unattached while root still supplies layout
        // parameters; with true it is added to root.
        return (ActivitySettingBinding) inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, _bindingComponent);
    }
}
