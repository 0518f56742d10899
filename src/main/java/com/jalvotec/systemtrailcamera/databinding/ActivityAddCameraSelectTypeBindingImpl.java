/*
 * Binds the activity_add_camera_select_type layout to a ProxyClick handler. The constructor maps
 * six views into slots, creates three click listeners tagged with source ids 1–3 and requests a
 * first pass. That pass attaches the listeners to the two buttons and the contact text. A click
 * reaches _internalCallbackOnClick with its source id, which reads mClick at that moment and calls
 * toAddCamera, toAddShareCamera or toContactCustomer. setClick only stores the handler and sets
 * flag 0x1; no re-wiring is needed, because each listener looks the handler up when it fires.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvotec.systemtrailcamera.R;

public class ActivityAddCameraSelectTypeBindingImpl extends ActivityAddCameraSelectTypeBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only rlTip and iv have id entries; slots 1–3 and the root are filled by mapBindings from
        // the layout's own binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTip, 4);
        sViewsWithIds.put(R.id.iv, 5);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityAddCameraSelectTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root, two buttons, the contact text, rlTip and iv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddCameraSelectTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags used to find these views during mapping.
        this.btnAddCamera.setTag(null);
        this.btnAddShareCamera.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContactCustomer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x2, so the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 belongs to click.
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
        // 2 is the id this binding uses for click, also passed to notifyPropertyChanged in
        // setClick; any other id returns false.
        if (2 == variableId) {
            setClick((com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraSelectTypeActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraSelectTypeActivity.ProxyClick Click) {
        // Stored before marking dirty, so any later click callback sees the new handler.
        this.mClick = Click;
        synchronized(this) {
            // Marks only the click bit; executeBindings has no work for it, so existing listeners
            // keep working and simply read the new mClick.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so flags set by a setClick that arrives during
            // this pass trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraSelectTypeActivity.ProxyClick click = mClick;
        // Runs only after invalidateAll; e.g. setClick alone leaves dirtyFlags at 0x1 and skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAddCamera.setOnClickListener(mCallback3);
            this.btnAddShareCamera.setOnClickListener(mCallback4);
            this.tvContactCustomer.setOnClickListener(mCallback5);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the source id each listener was created with; an unknown id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraSelectTypeActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                // With no handler set, the click is ignored.
                if (clickJavaLangObjectNull) {
                    click.toContactCustomer();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraSelectTypeActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toAddCamera();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraSelectTypeActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Source id 2 comes from btnAddShareCamera.
                    click.toAddShareCamera();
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
