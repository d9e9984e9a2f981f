/*
 * Concrete activity_course_detail binding that resolves its 44 view slots once and keeps a dirty
 * flag, but computes nothing, because it holds no variables or expressions. mapBindings walks the
 * root view and fills an array using the id-to-slot table. The private constructor casts every
 * slot and passes them to the base constructor in its field order. invalidateAll then sets the
 * flag and requests a rebind, and executeBindings only clears it, so hasPendingBindings turns
 * false after each rebind.
 */
package com.galrera.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.R;

public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root, which has no id entry. Each id maps to a
        // distinct slot from 1 to 43.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 1);
        sViewsWithIds.put(R.id.video_container, 2);
        sViewsWithIds.put(R.id.dk_player, 3);
        sViewsWithIds.put(R.id.curr_video_img, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.video_detail_container, 6);
        sViewsWithIds.put(R.id.ic_play_btn, 7);
        sViewsWithIds.put(R.id.course_title, 8);
        sViewsWithIds.put(R.id.pop_tag, 9);
        sViewsWithIds.put(R.id.course_num, 10);
        sViewsWithIds.put(R.id.course_views, 11);
        sViewsWithIds.put(R.id.price_container, 12);
        sViewsWithIds.put(R.id.course_price, 13);
        sViewsWithIds.put(R.id.course_tab_menu, 14);
        sViewsWithIds.put(R.id.menu_txt, 15);
        sViewsWithIds.put(R.id.menu_line, 16);
        sViewsWithIds.put(R.id.course_tab_intro, 17);
        sViewsWithIds.put(R.id.intro_txt, 18);
        sViewsWithIds.put(R.id.intro_line, 19);
        sViewsWithIds.put(R.id.course_detail_list, 20);
        sViewsWithIds.put(R.id.course_img, 21);
        sViewsWithIds.put(R.id.category_img, 22);
        sViewsWithIds.put(R.id.btn_collect, 23);
        sViewsWithIds.put(R.id.coll_img, 24);
        sViewsWithIds.put(R.id.coll_txt, 25);
        sViewsWithIds.put(R.id.btn_liked, 26);
        sViewsWithIds.put(R.id.zan_img, 27);
        sViewsWithIds.put(R.id.zan_txt, 28);
        sViewsWithIds.put(R.id.course_buy, 29);
        sViewsWithIds.put(R.id.vip_container, 30);
        sViewsWithIds.put(R.id.close_pop, 31);
        sViewsWithIds.put(R.id.tag, 32);
        sViewsWithIds.put(R.id.to_vip, 33);
        sViewsWithIds.put(R.id.more_container, 34);
        sViewsWithIds.put(R.id.desc, 35);
        sViewsWithIds.put(R.id.vip_img, 36);
        sViewsWithIds.put(R.id.single_title, 37);
        sViewsWithIds.put(R.id.layout_weixin, 38);
        sViewsWithIds.put(R.id.iv_weixin, 39);
        sViewsWithIds.put(R.id.layout_zhifubao, 40);
        sViewsWithIds.put(R.id.iv_zhifubao, 41);
        sViewsWithIds.put(R.id.price, 42);
        sViewsWithIds.put(R.id.btn_pay, 43);
    }

    public ActivityCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array length: 43 id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the base class's field order, so slots are read out of sequence.
        // For example, btnCollect comes first from bindings[23] because btn_collect maps to 23,
        // and rootLayout takes bindings[0]. Each cast throws ClassCastException if the view at
        // that id is of a different type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ScrollView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (com.tormeto.muke.comm.videocache.VideoCacheView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[34]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the root's tag once mapping is done, and setRootTag stores this binding on the
        // root so the library can return it for that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses. The field starts with every bit set, and
                // this call from the constructor lowers it to 1.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it within this call, so the
        // flag stays set until the rebind runs.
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
        // No variable fields exist, so every id and value are accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told about zero local fields, so no observable ever reports a change
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; clearing the flag is all a rebind does for this
            // layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
