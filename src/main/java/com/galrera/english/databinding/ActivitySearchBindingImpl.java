/*
 * Locates eleven views under an inflated root by id and hands them to ActivitySearchBinding,
 * keeping a dirty flag that the binding base class checks. The static table numbers the ids 1 to
 * 11, and mapBindings returns a 12-slot array with the root at slot 0. The private constructor
 * passes the slots to the superclass in its parameter order, then marks the binding dirty. There
 * are no variables or observed fields, so rebinding only clears the flag.
 */
package com.galrera.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Several ids differ from the fields they fill: search_content fills searchEditText,
        // search_content1 fills searchContainer, btn_search fills searchButton, and search_result
        // fills searchResultList.
        sViewsWithIds.put(R.id.search_result, 1);
        sViewsWithIds.put(R.id.empty_container, 2);
        sViewsWithIds.put(R.id.my_topbar, 3);
        sViewsWithIds.put(R.id.search_close, 4);
        sViewsWithIds.put(R.id.search_content, 5);
        sViewsWithIds.put(R.id.btn_search, 6);
        sViewsWithIds.put(R.id.search_content1, 7);
        sViewsWithIds.put(R.id.search_clean, 8);
        sViewsWithIds.put(R.id.hist_tip, 9);
        sViewsWithIds.put(R.id.hist_list, 10);
        sViewsWithIds.put(R.id.hot_list, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot plus one, which covers the root and the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the superclass's first parameter, searchButton, takes slot 6 because btn_search
        // was put at 6, and the last one, searchResultList, takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is cast to RelativeLayout, so the cast fails if the root view is of another
        // type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, not just the 1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
