/*
 * Connects activity_ap_repeat's views to ActivityApRepeatBinding. A static table gives each view
 * id a slot, the public constructor has mapBindings fill an 18-slot array from the view tree, and
 * the private constructor casts those slots into the parent's fields. The layout binds no values.
 * The dirty-flag methods therefore only track whether a rebind was asked for, and executeBindings
 * just clears the flag.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding of R.layout.activity_ap_repeat with no variables and no expressions: it only looks the views
 * up once.
 */
public class ActivityApRepeatBindingImpl extends ActivityApRepeatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array that mapBindings fills. Slot 0 is left for the
        // root LinearLayout, so ids start at 1, and the last one (iv_sunday, 17) makes the array
        // size 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rl_everyday, 2);
        sViewsWithIds.put(R.id.iv_everyday, 3);
        sViewsWithIds.put(R.id.rl_monday, 4);
        sViewsWithIds.put(R.id.iv_monday, 5);
        sViewsWithIds.put(R.id.rl_tuesday, 6);
        sViewsWithIds.put(R.id.iv_tuesday, 7);
        sViewsWithIds.put(R.id.rl_wednesday, 8);
        sViewsWithIds.put(R.id.iv_wednesday, 9);
        sViewsWithIds.put(R.id.rl_thursday, 10);
        sViewsWithIds.put(R.id.iv_thursday, 11);
        sViewsWithIds.put(R.id.rl_friday, 12);
        sViewsWithIds.put(R.id.iv_friday, 13);
        sViewsWithIds.put(R.id.rl_saturday, 14);
        sViewsWithIds.put(R.id.iv_saturday, 15);
        sViewsWithIds.put(R.id.rl_sunday, 16);
        sViewsWithIds.put(R.id.iv_sunday, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApRepeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot; a smaller size would leave a view outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityApRepeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local observable fields. The views go in the parent's parameter order, which
        // is sorted by field name rather than slot: slot 3 (iv_everyday) comes first and slot 13
        // (iv_friday) second. Each cast throws ClassCastException if the layout changes that
        // view's type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.ab.view.CustomTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once lookup is done; setRootTag then ties this binding to the
        // root view so it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending, overwriting the all-ones start value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bit 0 is used, so any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; this returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply. Clearing under the lock makes hasPendingBindings false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
