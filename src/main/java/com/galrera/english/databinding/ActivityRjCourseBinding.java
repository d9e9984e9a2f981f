/*
 * Exposes a RecyclerView, a back ImageView, a top bar view and the root LinearLayout of
 * R.layout.activity_rj_course as final fields. It also provides static entry points that inflate
 * the layout or bind an existing view. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which calls ViewDataBinding
 * with the layout id and casts the result.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

public abstract class ActivityRjCourseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView courseList;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final View topBar;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * rootLayout is also the root view: the Impl constructor passes slot 0, the root found by
     * mapBindings, alongside the same root as _root.
     */
    public ActivityRjCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView courseList, ImageView backImage, View topBar, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseList = courseList;
        this.backImage = backImage;
        this.topBar = topBar;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityRjCourseBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRjCourseBinding inflateViewDetached(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Detached inflation uses a null parent and attachToRoot false, so the root has no parent
        // until the caller adds it.
        return (ActivityRjCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rj_course, null, false, _bindingComponent);
    }

    public static ActivityRjCourseBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRjCourseBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Binds to a view already inflated from activity_rj_course; because the result is cast, a
        // binding of another type throws ClassCastException.
        return (ActivityRjCourseBinding) bind(_bindingComponent, view, R.layout.activity_rj_course);
    }

    @NonNull
    public static ActivityRjCourseBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRjCourseBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return (ActivityRjCourseBinding) inflateInternal(inflater, R.layout.activity_rj_course, root, attachToRoot, _bindingComponent);
    }
}
