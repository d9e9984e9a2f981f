/*
 * Keeps eleven final view references from R.layout.activity_search, including three RecyclerViews,
 * an EditText and several containers. It supplies static methods to inflate that layout or to bind
 * one already inflated. The public overloads pass DataBindingUtil.getDefaultComponent() into
 * deprecated overloads that take an explicit component. Those overloads call the ViewDataBinding
 * base helpers with the layout id and cast the result to this type.
 */
package com.galrera.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.english.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView historyTip;
    @NonNull
    public final RecyclerView hotList;
    @NonNull
    public final View topBar;
    @NonNull
    public final ImageView searchCleanImage;
    @NonNull
    public final ImageView searchCloseImage;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final RecyclerView searchResultList;

    /**
     * Arguments go to fields one for one in this order, so a subclass must line up eleven views
     * with these positions. Swapping two views of the same type, such as two RecyclerViews, still
     * compiles but fills the wrong field.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchButton, LinearLayout emptyContainer, RecyclerView historyList, TextView historyTip, RecyclerView hotList, View topBar, ImageView searchCleanImage, ImageView searchCloseImage, EditText searchEditText, LinearLayout searchContainer, RecyclerView searchResultList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.emptyContainer = emptyContainer;
        this.historyList = historyList;
        this.historyTip = historyTip;
        this.hotList = hotList;
        this.topBar = topBar;
        this.searchCleanImage = searchCleanImage;
        this.searchCloseImage = searchCloseImage;
        this.searchEditText = searchEditText;
        this.searchContainer = searchContainer;
        this.searchResultList = searchResultList;
    }

    @NonNull
    public static ActivitySearchBinding inflateView(@NonNull LayoutInflater inflater) {
        // Shortest path to a detached binding: the default component and no parent.
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflateViewDetached(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // No parent is given and nothing is attached, so the caller adds the binding's root to a
        // hierarchy.
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, _bindingComponent);
    }

    public static ActivitySearchBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The base lookup uses this layout id, so the view should come from activity_search; the
        // result is then cast to this type.
        return (ActivitySearchBinding) bind(_bindingComponent, view, R.layout.activity_search);
    }

    @NonNull
    public static ActivitySearchBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateViewWithComponent, using the default component.
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // If attachToRoot is true the new view is added to root; if false, root only lends layout
        // parameters.
        return (ActivitySearchBinding) inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, _bindingComponent);
    }
}
