/*
 * Fills ActivityPraiseBinding from an inflated root by looking up six view ids, and keeps a dirty
 * flag for the binding base class. The id table assigns slots 1 to 6, and mapBindings collects the
 * views into a 7-slot array. The constructor passes the slots to the superclass and then marks
 * itself dirty. With no variables or observed fields, a binding pass just clears the flag.
 */
package com.galrera.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public class ActivityPraiseBindingImpl extends ActivityPraiseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are matched to constructor arguments below: for example, R.id.qq_qrcode at slot 6
        // becomes qqQrcode, and R.id.topBar at slot 1 becomes topBar.
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.blessingContainer, 2);
        sViewsWithIds.put(R.id.imageBack, 3);
        sViewsWithIds.put(R.id.hotWritingTitle, 4);
        sViewsWithIds.put(R.id.linPraise, 5);
        sViewsWithIds.put(R.id.qq_qrcode, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPraiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPraiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers: blessingContainer is
        // slot 2, hotWritingTitle 4, imageBack 3, linPraise 5, qqQrcode 6 and topBar 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root at slot 0 is kept as mboundView0, and its tag is cleared before setRootTag
        // records this binding on it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the superclass was told there are 0 observable fields.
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
