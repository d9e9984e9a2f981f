/*
 * Connects the member fragment layout to a binding that holds seventeen views and sets none of
 * their values. mapBindings fills an 18-slot array from the static id table. The private
 * constructor casts the slots into the superclass fields and keeps slot 0 as the root
 * RelativeLayout. It then tags the root and requests a rebind, which does nothing beyond clearing
 * the dirty flag.
 */
package com.galrera.english.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public class FragmentMemberBindingImpl extends FragmentMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table. member_list takes slot 1 and btn_pay takes slot 17, so with the root in
     * slot 0 the array needs 18 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.member_list, 1);
        sViewsWithIds.put(R.id.layout_weixin, 2);
        sViewsWithIds.put(R.id.iv_weixin, 3);
        sViewsWithIds.put(R.id.iv_pay_type_weixin, 4);
        sViewsWithIds.put(R.id.layout_zhifubao, 5);
        sViewsWithIds.put(R.id.iv_zhifubao, 6);
        sViewsWithIds.put(R.id.iv_pay_type_zhifubao, 7);
        sViewsWithIds.put(R.id.dy_container, 8);
        sViewsWithIds.put(R.id.ys_check, 9);
        sViewsWithIds.put(R.id.vip_privacy, 10);
        sViewsWithIds.put(R.id.btn_dy, 11);
        sViewsWithIds.put(R.id.privacy, 12);
        sViewsWithIds.put(R.id.agreement, 13);
        sViewsWithIds.put(R.id.dy_txt, 14);
        sViewsWithIds.put(R.id.flipper, 15);
        sViewsWithIds.put(R.id.temp, 16);
        sViewsWithIds.put(R.id.btn_pay, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked example: R.id.flipper maps to 15, so bindings[15] is cast to ViewFlipper and
        // becomes the superclass field flipper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of id names, not slot order: agreement from slot
        // 13 comes first and ys_check from slot 9 last. Any cast throws if the layout's view with
        // that id has another type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ViewFlipper) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view so it can
        // be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after field initialization has set all dirty bits; it narrows them to 0x1 and
        // schedules a rebind.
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
            // Any nonzero flag value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Resetting to zero is the whole rebind; no view values are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
