/*
 * Concrete binding for activity_camera_share_code whose only work is connecting two TextViews to
 * the click handler: tvShare calls shareCode and tvSave calls saveCode. The constructor maps seven
 * views, creates two callbacks with source ids 1 and 2, and calls invalidateAll. The resulting
 * executeBindings pass attaches those callbacks. Because _internalCallbackOnClick reads mClick at
 * click time, setClick only stores the handler and no view needs changing.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public class ActivityCameraShareCodeBindingImpl extends ActivityCameraShareCodeBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression take slots 3 to 6. Slot 0 (the ScrollView
        // root), 1 (tvShare) and 2 (tvSave) carry expressions and have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.tvUser, 4);
        sViewsWithIds.put(R.id.tvCameraName, 5);
        sViewsWithIds.put(R.id.ivCode, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback66;

    public ActivityCameraShareCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCameraShareCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: no view model is bound, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        this.tvShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the only bit executeBindings tests, so invalidation is what
                // attaches the listeners.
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
        // 2 is the id of the click variable. Any other id returns false.
        if (2 == variableId) {
            setClick((com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareCodeActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareCodeActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0 (0x1) is never tested in executeBindings. The new handler is used on the next
            // click without any rebind work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Copy and clear under the lock, so bits set while listeners are being attached start
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareCodeActivity.ProxyClick click = mClick;
        // Only invalidateAll sets this bit, and the constructor calls it, so listeners are
        // attached in the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvSave.setOnClickListener(mCallback67);
            this.tvShare.setOnClickListener(mCallback66);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Case 1 comes from tvShare and calls shareCode. Case 2 comes from tvSave and calls
        // saveCode.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click.shareCode()
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareCodeActivity.ProxyClick clickShareCode = null;
                // click
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareCodeActivity.ProxyClick click = mClick;



                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // mClick is read once into a local, so the check and the call use the same
                // handler. A null handler means the click is ignored.
                if (clickJavaLangObjectNull) {




                    clickShareCode = click;
                    if (clickShareCode != null) {
                        // read click.shareCode()
                        clickShareCode.shareCode();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click.saveCode()
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareCodeActivity.ProxyClick clickSaveCode = null;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareCodeActivity.ProxyClick click = mClick;



                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // Same as case 1: with no handler set, tapping tvSave does nothing.
                if (clickJavaLangObjectNull) {




                    clickSaveCode = click;
                    if (clickSaveCode != null) {
                        // read click.saveCode()
                        clickSaveCode.saveCode();
                    }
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
