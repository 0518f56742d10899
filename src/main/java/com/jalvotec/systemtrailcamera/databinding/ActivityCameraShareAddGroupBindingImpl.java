/*
 * Keeps the add-group screen in step with its view model in both directions. executeBindings reads
 * btnEnable, groupName and isShowErrorTip and pushes them into the button, et and the tip
 * TextView, while etTextAttrChanged copies typed text back into groupName. Which views are
 * rewritten depends on bits in mDirtyFlags: setViewmodel and invalidateAll set broad bits, and
 * onFieldChange sets one bit per field once updateRegistration has subscribed to it in slots 0 to
 * 2. Every read and write of the flags happens under this object's lock.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_camera_share_add_group: the group name EditText goes both ways with viewmodel.groupName,
 * the error tip follows isShowErrorTip and the create button follows btnEnable.
 */
public class ActivityCameraShareAddGroupBindingImpl extends ActivityCameraShareAddGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both null, mapBindings maps only the views that carry binding expressions, found by
        // their layout tags rather than by R.id values.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies what the user changed in et back into viewmodel.getGroupName(); with no viewmodel or no field the change is
        // dropped.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            // localize variables for thread safety
            com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareAddGroupViewModel viewmodel = mViewmodel;
            if ((viewmodel) != (null)) {
                me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelGroupName = viewmodel.getGroupName();
                if ((viewmodelGroupName) != (null)) {
                    // Setting the field notifies the subscription in slot 1, so
                    // onChangeViewmodelGroupName sets 0x2 and a later pass writes that same text
                    // back through setText.
                    viewmodelGroupName.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityCameraShareAddGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root LinearLayout at 0, et at 1, the tip
        // TextView at 2 and the button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCameraShareAddGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching the updateRegistration indices 0, 1 and 2 used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) clears the tags that mapBindings matched on; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.et.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit: it hits every mask in executeBindings (0x31, 0x32,
                // 0x34) and alone attaches the text watcher, so the next pass sets every view.
                mDirtyFlags = 0x20L;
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
        // Id 6 goes to setS and id 8 to setViewmodel; any other id returns false so the caller
        // knows this layout does not use it.
        if (6 == variableId) {
            setS((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setViewmodel((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareAddGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setS(@Nullable java.lang.String S) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mS, so changing s updates no view.
        this.mS = S;
    }
    public void setViewmodel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareAddGroupViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in every field mask, so a new view model rereads all three fields and moves
            // the subscriptions to its own observables; a null one leaves et's text null, the tip
            // invisible and the button disabled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBtnEnable((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelGroupName((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelIsShowErrorTip((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBtnEnable(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelBtnEnable, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the flag; any other id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGroupName(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowErrorTip(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelIsShowErrorTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareAddGroupViewModel viewmodel = mViewmodel;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelBtnEnable = null;
        boolean viewmodelBtnEnableGet = false;
        // 0x31 is 0x20 | 0x10 | 0x1: btnEnable is reread after a full invalidation, a new view
        // model, or a change in btnEnable itself. Example: flags 0x2 (only groupName changed)
        // gives 0x2 & 0x31 = 0, so the button is left alone.
        if ((dirtyFlags & 0x31L) != 0) {
                // read viewmodel.getBtnEnable()
                if ((viewmodel) != (null)) {
                    viewmodelBtnEnable = viewmodel.getBtnEnable();
                }
                // Runs even when the field is null, which drops any subscription held in slot 0
                // for an earlier view model.
                updateRegistration(0, viewmodelBtnEnable);
                if ((viewmodelBtnEnable) != (null)) {
                    // read viewmodelBtnEnable.get()
                    viewmodelBtnEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBtnEnable.get());
                }
        }
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelGroupName = null;
        java.lang.String viewmodelGroupNameGet = null;
        if ((dirtyFlags & 0x32L) != 0) {
                // read viewmodel.getGroupName()
                if ((viewmodel) != (null)) {
                    viewmodelGroupName = viewmodel.getGroupName();
                }
                updateRegistration(1, viewmodelGroupName);
                if ((viewmodelGroupName) != (null)) {
                    // read viewmodelGroupName.get()
                    viewmodelGroupNameGet = viewmodelGroupName.get();
                }
        }
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsShowErrorTip = null;
        boolean viewmodelIsShowErrorTipGet = false;
        if ((dirtyFlags & 0x34L) != 0) {
                // read viewmodel.isShowErrorTip()
                if ((viewmodel) != (null)) {
                    viewmodelIsShowErrorTip = viewmodel.isShowErrorTip();
                }
                updateRegistration(2, viewmodelIsShowErrorTip);
                if ((viewmodelIsShowErrorTip) != (null)) {
                    // read viewmodelIsShowErrorTip.get()
                    viewmodelIsShowErrorTipGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowErrorTip.get());
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            java.lang.String value = viewmodelGroupNameGet;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, value);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // INVISIBLE rather than GONE keeps the tip's space reserved in the layout while it is
            // hidden.
            int value = viewmodelIsShowErrorTipGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            this.mboundView2.setVisibility(value);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            boolean value = viewmodelBtnEnableGet;
            this.mboundView3.setEnabled(value);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only under 0x20, that is after construction or
            // invalidateAll, and not on every view model change; etTextAttrChanged is its only
            // callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.getBtnEnable()
        flag 1 (0x2L): viewmodel.getGroupName()
        flag 2 (0x4L): viewmodel.isShowErrorTip()
        flag 3 (0x8L): s
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
