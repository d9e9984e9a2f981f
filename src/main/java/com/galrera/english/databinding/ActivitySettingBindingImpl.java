/*
 * Binds the settings screen layout, which has no binding expressions. The static table gives 15
 * view ids slots 1 to 15. mapBindings fills a 16-slot array with the root LinearLayout at slot 0,
 * and the constructor passes the typed views to the base class. Dirty-flag handling follows the
 * data-binding runtime's contract, but with nothing to bind, executeBindings only clears the flag.
 */
package com.galrera.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

/**
 * Binding for activity_setting. The base fields have numbered names; the constructor order links
 * them to the ids below.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // Each value is an array index for mapBindings: switch_kg lands in bindings[7] and reaches
        // the base class cast to a Switch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.setting_title, 3);
        sViewsWithIds.put(R.id.clear_cache_container, 4);
        sViewsWithIds.put(R.id.comment_container, 5);
        sViewsWithIds.put(R.id.switch_container, 6);
        sViewsWithIds.put(R.id.switch_kg, 7);
        sViewsWithIds.put(R.id.ll_list_privacy, 8);
        sViewsWithIds.put(R.id.ll_list_sdk, 9);
        sViewsWithIds.put(R.id.version_container, 10);
        sViewsWithIds.put(R.id.version_txt, 11);
        sViewsWithIds.put(R.id.remove_container, 12);
        sViewsWithIds.put(R.id.login_out_container, 13);
        sViewsWithIds.put(R.id.login_out_txt, 14);
        sViewsWithIds.put(R.id.filing_txt, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 15 id-carrying views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reacting.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.Switch) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // The root has no id and is kept only here; clearing its tag removes the layout tag that
        // mapBindings relies on.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so the binding can be found from it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a bind only clears the flags under the same lock the other
            // methods use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
