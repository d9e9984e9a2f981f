/*
 * Binds the course-member fragment layout to an object that holds references to its views and sets
 * no values on them. The constructor has mapBindings fill a 20-slot array from the static id
 * table, casts each slot to its widget type and passes the views to the superclass. It then tags
 * the root and marks the binding dirty. With no variables declared, the dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package com.galrera.english.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public class FragmentCourseMemberBindingImpl extends FragmentCourseMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so ids
     * start at 1, and the highest slot, 19, is why mapBindings receives a size of 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type_title, 1);
        sViewsWithIds.put(R.id.type_price, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.detail_list, 4);
        sViewsWithIds.put(R.id.layout_weixin, 5);
        sViewsWithIds.put(R.id.iv_weixin, 6);
        sViewsWithIds.put(R.id.iv_pay_type_weixin, 7);
        sViewsWithIds.put(R.id.layout_zhifubao, 8);
        sViewsWithIds.put(R.id.iv_zhifubao, 9);
        sViewsWithIds.put(R.id.iv_pay_type_zhifubao, 10);
        sViewsWithIds.put(R.id.dy_container, 11);
        sViewsWithIds.put(R.id.ys_check, 12);
        sViewsWithIds.put(R.id.vip_privacy, 13);
        sViewsWithIds.put(R.id.btn_dy, 14);
        sViewsWithIds.put(R.id.privacy, 15);
        sViewsWithIds.put(R.id.agreement, 16);
        sViewsWithIds.put(R.id.dy_txt, 17);
        sViewsWithIds.put(R.id.temp, 18);
        sViewsWithIds.put(R.id.btn_pay, 19);
    }
    /**
     * Root RelativeLayout from slot 0; construction fails with a ClassCastException if the
     * layout's root becomes another widget type.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCourseMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked example: R.id.list maps to 3, so that RecyclerView lands in bindings[3] and
        // becomes the thirteenth view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCourseMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. The views follow the
        // alphabetical order of their id names (agreement, btn_dy, btn_pay, and so on), not slot
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view so the
        // binding can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, narrowing the flags to 0x1 and
        // scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
            // Resetting the flags is the whole rebind here: no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
