/*
 * Concrete binding for R.layout.fragment_mine that finds twenty-five id'd views and hands them to
 * its base class in the order the base constructor declares. mapBindings walks the hierarchy into
 * a 26-slot array: slot 0 is the root LinearLayout, kept privately as mboundView0, and slots 1 to
 * 25 follow the sViewsWithIds table. After wiring, the constructor tags the root with this binding
 * and requests one rebind. There are no variables or expressions, so the flag methods only set,
 * test and clear a single bit.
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
 * Concrete binding for fragment_mine; ids are the snake_case of the base field names.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the bindings array. The constructor's indices below must
        // match these numbers, and the cast on each slot must match the view type declared with
        // that id.
        sViewsWithIds.put(R.id.btn_edit, 1);
        sViewsWithIds.put(R.id.vipu, 2);
        sViewsWithIds.put(R.id.vip_layout, 3);
        sViewsWithIds.put(R.id.tv_phone_number, 4);
        sViewsWithIds.put(R.id.level_badge, 5);
        sViewsWithIds.put(R.id.vipzt, 6);
        sViewsWithIds.put(R.id.vipztt, 7);
        sViewsWithIds.put(R.id.vipzttc, 8);
        sViewsWithIds.put(R.id.btn_renew, 9);
        sViewsWithIds.put(R.id.vvip, 10);
        sViewsWithIds.put(R.id.vips, 11);
        sViewsWithIds.put(R.id.vipt, 12);
        sViewsWithIds.put(R.id.vipdivider, 13);
        sViewsWithIds.put(R.id.vipremain, 14);
        sViewsWithIds.put(R.id.btn_all_orders, 15);
        sViewsWithIds.put(R.id.btn_order_pending, 16);
        sViewsWithIds.put(R.id.btn_order_completed, 17);
        sViewsWithIds.put(R.id.btn_my_wallet, 18);
        sViewsWithIds.put(R.id.btn_my_coupons, 19);
        sViewsWithIds.put(R.id.btn_my_points, 20);
        sViewsWithIds.put(R.id.banner, 21);
        sViewsWithIds.put(R.id.layout_history, 22);
        sViewsWithIds.put(R.id.layout_favorites, 23);
        sViewsWithIds.put(R.id.btn_member_center, 24);
        // The highest slot is 25, which is why the array length passed to mapBindings is 26.
        sViewsWithIds.put(R.id.btn_setting, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is root slot 0 plus 25 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 21
        // (R.id.banner, a Banner) goes first, then slot 15 (R.id.btn_all_orders) and slot 1
        // (R.id.btn_edit, a RelativeLayout). Most slots are LinearLayouts, so reordering these
        // lines without matching the base signature would still compile and hand views to the
        // wrong fields.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, after which setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the one dirty bit and calls requestRebind, so executeBindings runs after
        // construction.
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
                // Nonzero means a requested rebind has not yet run executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id without storing the value.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the binding work is just resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
