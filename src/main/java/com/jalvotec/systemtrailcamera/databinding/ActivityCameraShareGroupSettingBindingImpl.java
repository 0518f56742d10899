/*
 * Wires the group settings screen's toggle, its LinearLayout row and its TextView to the
 * ProxyClick in mClick. The constructor resolves four views (the root, btnSwitch, the row and the
 * text), creates three listeners with source ids 1 to 3, and marks the binding dirty. The
 * following executeBindings attaches the listeners. Each click returns through
 * _internalCallbackOnClick, which calls shareSwitch, rename or deleteGroup on the current mClick,
 * so a null mClick makes clicks do nothing.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_camera_share_group_setting: the share switch, the rename row and the delete button, each
 * routed to ProxyClick.
 */
public class ActivityCameraShareGroupSettingBindingImpl extends ActivityCameraShareGroupSettingBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    /**
     * Null since no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because all four views are found through binding tags, none only by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityCameraShareGroupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root LinearLayout, 1 the ToggleButton passed to the parent, 2 the
        // LinearLayout row and 3 the TextView. The private constructor casts by these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCameraShareGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // btnSwitch is already assigned by the parent constructor, so only its binding tag needs
        // clearing here.
        this.btnSwitch.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        // Each number passed here becomes the sourceId handled in _internalCallbackOnClick: 1 is
        // the toggle, 2 the row and 3 the text.
        mCallback2 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 3);
        // Runs after every listener exists, because the rebind it schedules reads all three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings checks before attaching listeners.
                mDirtyFlags = 0x2L;
        }
        // Defers the work to the next rebind; hasPendingBindings is true until then.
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
        // Only variable id 2 is accepted. Other ids return false and do not touch mClick.
        if (2 == variableId) {
            setClick((com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareGroupSettingActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareGroupSettingActivity.ProxyClick Click) {
        // Stores the reference without setting a dirty bit. Listeners read mClick at click time,
        // so the new value applies on the next click without rebinding.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change rebinds through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the lock, so a concurrent invalidateAll is seen now
            // or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so this test passes once and all three
        // listeners are set. Later passes without invalidateAll see 0 and skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSwitch.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown ids match no case and do nothing. Each case copies mClick so the null check and
        // the call see the same reference. For btnSwitch, ToggleButton changes its checked state
        // in performClick before listeners run, so shareSwitch sees the new state.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareGroupSettingActivity.ProxyClick click = mClick;
                // click != null
                if ((click) != (null)) {
                    // read click.shareSwitch()
                    click.shareSwitch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareGroupSettingActivity.ProxyClick click = mClick;
                // click != null
                if ((click) != (null)) {
                    // read click.rename()
                    click.rename();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareGroupSettingActivity.ProxyClick click = mClick;
                // click != null
                if ((click) != (null)) {
                    // read click.deleteGroup()
                    click.deleteGroup();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
