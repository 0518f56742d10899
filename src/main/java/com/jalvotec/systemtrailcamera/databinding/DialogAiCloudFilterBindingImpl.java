/*
 * Builds the binding of the AI cloud filter dialog layout from one walk of the inflated tree.
 * mapBindings fills a 48-slot array using the id-to-slot table in the static block. The private
 * constructor casts slots 1 to 47 into the parent's view parameters, in the parent's parameter
 * order, and slot 0 into the FrameLayout root. After that, a single dirty-flag word links
 * invalidateAll, hasPendingBindings and executeBindings, read and written under the instance lock.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Concrete dialog_ai_cloud_filter binding. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class DialogAiCloudFilterBindingImpl extends DialogAiCloudFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; every view with an id gets the next slot in layout order.
        sViewsWithIds.put(R.id.root_view, 1);
        // The date, cameras, media type, ai, popular tags and my tags rows each take five
        // consecutive slots in the order rl_, ll_, clean ImageView, iv_next and v_divide_line, as
        // slots 3 to 7 show for date. Inserting an id means renumbering every later slot and its
        // bindings[] index, and raising the array size.
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rl_date, 3);
        sViewsWithIds.put(R.id.ll_date, 4);
        sViewsWithIds.put(R.id.iv_date_clean, 5);
        sViewsWithIds.put(R.id.iv_next1, 6);
        sViewsWithIds.put(R.id.v_divide_line1, 7);
        // The start and end time rows have no clean or next id: each is a RelativeLayout, a
        // TextView and an ImageView, in slots 8 to 10 and 11 to 13.
        sViewsWithIds.put(R.id.rl_start_time, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.iv_start_time, 10);
        sViewsWithIds.put(R.id.rl_end_time, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.iv_end_time, 13);
        sViewsWithIds.put(R.id.rl_cameras, 14);
        sViewsWithIds.put(R.id.ll_cameras, 15);
        sViewsWithIds.put(R.id.iv_cameras_clean, 16);
        sViewsWithIds.put(R.id.iv_next2, 17);
        sViewsWithIds.put(R.id.v_divide_line2, 18);
        // Cameras, ai, popular tags and my tags each end in a RecyclerView slot (19, 33, 39 and
        // 45). Media type instead has a LinearLayout at 25 and CheckBoxes at 26 and 27.
        sViewsWithIds.put(R.id.camera_list_view, 19);
        sViewsWithIds.put(R.id.rl_media_type, 20);
        sViewsWithIds.put(R.id.ll_media_type, 21);
        sViewsWithIds.put(R.id.iv_mediatype_clean, 22);
        sViewsWithIds.put(R.id.iv_next3, 23);
        sViewsWithIds.put(R.id.v_divide_line3, 24);
        sViewsWithIds.put(R.id.media_type_item, 25);
        sViewsWithIds.put(R.id.cb_photo, 26);
        sViewsWithIds.put(R.id.cb_video, 27);
        sViewsWithIds.put(R.id.rl_ai, 28);
        sViewsWithIds.put(R.id.ll_ai, 29);
        sViewsWithIds.put(R.id.iv_ai_clean, 30);
        sViewsWithIds.put(R.id.iv_next4, 31);
        sViewsWithIds.put(R.id.v_divide_line4, 32);
        sViewsWithIds.put(R.id.ai_list_view, 33);
        sViewsWithIds.put(R.id.rl_popular_tags, 34);
        sViewsWithIds.put(R.id.ll_popular_tags, 35);
        sViewsWithIds.put(R.id.iv_popular_clean, 36);
        sViewsWithIds.put(R.id.iv_next5, 37);
        sViewsWithIds.put(R.id.v_divide_line5, 38);
        sViewsWithIds.put(R.id.popular_list_view, 39);
        sViewsWithIds.put(R.id.rl_my_tags, 40);
        sViewsWithIds.put(R.id.ll_my_tags, 41);
        sViewsWithIds.put(R.id.iv_my_tags_clean, 42);
        sViewsWithIds.put(R.id.iv_next6, 43);
        sViewsWithIds.put(R.id.v_divide_line6, 44);
        sViewsWithIds.put(R.id.my_tags_list_view, 45);
        // The last two slots, 46 and 47, are cast to ShadowedTextView.
        sViewsWithIds.put(R.id.tv_clear_all, 46);
        sViewsWithIds.put(R.id.tv_confirm, 47);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogAiCloudFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the FrameLayout root in slot 0 plus 47 mapped ids, and it must exceed the largest
        // slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private DialogAiCloudFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: they begin with
        // bindings[33] and bindings[19] and end with the six divider Views. Same-typed neighbours,
        // such as the fifteen ImageViews, would compile and run if swapped, so a wrong index shows
        // up only as the wrong view behind a field.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (ezy.ui.background.ShadowedTextView) bindings[46]
            , (ezy.ui.background.ShadowedTextView) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[44]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag left on the root for lookup; setRootTag then stores this binding on the
        // view passed in.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and requests the first rebind.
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
        // Any variable id is reported as set, yet the value is neither stored nor used.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with 0 local fields passed to the parent no observable is
        // registered to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only step of a rebind; afterwards hasPendingBindings is false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after super() returns and before the constructor body, so the
     * body's invalidateAll overwrites the all-ones value (-1 as a long) with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
