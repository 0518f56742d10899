/*
 * Maps fragment_map into an eight-slot array, passes the id-bearing views to FragmentMapBinding
 * and keeps the root and the two unnamed image views itself. Taps flow from the two listener
 * objects, tagged with source ids 1 and 2, into _internalCallbackOnClick, which reads mClick at
 * that moment. setClick and invalidateAll set bits and request a rebind. executeBindings takes and
 * clears those bits under the object lock.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.BR;
import com.jalvotec.systemtrailcamera.R;

/**
 * Binds fragment_map to MapFragment.Proxy: the two map buttons call move2Location and
 * refreshLocation. mDirtyFlags bits: 0x1 click, 0x2 full rebind.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 hold the views with ids. Slot 0 is the root, and slots 1 and 2 are the two
        // image views that get click listeners.
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.iv_gps_alert, 4);
        sViewsWithIds.put(R.id.red_icon, 5);
        sViewsWithIds.put(R.id.iv_message, 6);
        sViewsWithIds.put(R.id.msb, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass parameters: slots 4, 6, 7, 5, 3 map to
        // ivGpsAlert, ivMessage, msb, redIcon, rlTop.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.jalvotec.systemtrailcamera.customview.MapSwitchButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 and replaces any pending 0x1, because executeBindings checks only
                // that bit.
                mDirtyFlags = 0x2L;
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
        if (BR.click == variableId) {
            setClick((com.jalvotec.systemtrailcamera.mvvm.ui.fragment.MapFragment.Proxy) variable);
        }
        else {
            // Any id other than BR.click is refused and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.fragment.MapFragment.Proxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Example: after the first pass the flags are 0. setClick(p) makes them 0x1, and
            // executeBindings then sees 0x1 & 0x2 == 0, so the listeners are not attached again. p
            // is still used on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setClick that arrives mid-pass sets a
            // fresh bit and earns another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The listeners forward to whatever mClick holds when tapped, so they are set once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied to a local so the null check and the call use the same proxy even if setClick
        // runs meanwhile. With no proxy, the tap is dropped.
        com.jalvotec.systemtrailcamera.mvvm.ui.fragment.MapFragment.Proxy click = mClick;
        if (click == null) {
            return;
        }
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                click.move2Location(callbackArg_0);
                break;
            }
            case 2: {
                click.refreshLocation(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
