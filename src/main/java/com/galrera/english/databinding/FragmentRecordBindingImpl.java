/*
 * Builds the fragment_record binding by mapping the inflated tree once into a 19-slot array and
 * handing slots 1 to 18 to the parent constructor. Slot 0 holds the root LinearLayout. The other
 * slots come from the static id table, which must agree with the indexes the private constructor
 * reads. The layout has no variables, so the dirty flag tracks only whether a rebind is pending,
 * and executeBindings just clears it.
 */
package com.galrera.english.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public class FragmentRecordBindingImpl extends FragmentRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 18 follow the order the ids are listed; slot 0 is kept for the root,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 1);
        sViewsWithIds.put(R.id.news_title, 2);
        sViewsWithIds.put(R.id.btn_edit, 3);
        sViewsWithIds.put(R.id.course_learn, 4);
        sViewsWithIds.put(R.id.course_txt, 5);
        sViewsWithIds.put(R.id.course_line, 6);
        sViewsWithIds.put(R.id.record_lean, 7);
        sViewsWithIds.put(R.id.lean_txt, 8);
        sViewsWithIds.put(R.id.lean_line, 9);
        sViewsWithIds.put(R.id.record_collect, 10);
        sViewsWithIds.put(R.id.coll_txt, 11);
        sViewsWithIds.put(R.id.coll_line, 12);
        sViewsWithIds.put(R.id.record_list, 13);
        sViewsWithIds.put(R.id.empty_container, 14);
        sViewsWithIds.put(R.id.bot_container, 15);
        sViewsWithIds.put(R.id.select_container, 16);
        sViewsWithIds.put(R.id.select_all, 17);
        sViewsWithIds.put(R.id.btn_delete, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover the root plus eighteen views with ids. For example, R.id.btn_delete maps
        // to 18, so bindings[18] later becomes btnDelete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot whose id matches that parent parameter, so slots appear out
        // of order: botContainer takes bindings[15] and btnEdit takes bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after the lookup; setRootTag then stores this binding on root so a
        // later bindView on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, once all fields are set, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 0, narrowing the all-ones starting value, and requests a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used for every write, so it sees the latest
            // invalidate or clear.
            if (mDirtyFlags != 0) {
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
            // Reports success for every id, though there is no variable to store.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
