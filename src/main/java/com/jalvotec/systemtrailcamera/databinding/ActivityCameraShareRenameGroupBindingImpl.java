/*
 * Keeps the rename-group screen's views in step with a CameraShareAddGroupViewModel. Its groupName
 * text goes into the EditText et, its isShowErrorTip flag sets the visibility of a TextView, and
 * its btnEnable flag enables a Button. Typing in et flows back into groupName through
 * etTextAttrChanged. Setters and observable-field callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits and updates just the views whose
 * bits are set. Every read or write of mDirtyFlags happens inside synchronized(this), so bits set
 * by a callback are not lost while a pass is reading them.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ActivityCameraShareRenameGroupBindingImpl extends ActivityCameraShareRenameGroupBinding  {

    /**
     * There are no included layouts and no views found only by id, so mapBindings finds all four
     * views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2 of the bindings array; its visibility follows isShowErrorTip.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3 of the bindings array; its enabled state follows btnEnable.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener etTextAttrChanged = new InverseBindingListener() {
        // Runs when et's text changes once setTextWatcher has installed this listener. It reads
        // the current text and writes it into viewmodel.groupName. If no view model is set, or its
        // groupName field is null, the typed text is dropped and nothing is stored. When the
        // stored value changes, the field's callback sets bit 0x2, and the next pass calls setText
        // on et with that value.
        @Override
        public void onChange() {
            // Inverse of viewmodel.groupName.set((java.lang.String) callbackArg_0)
            //         is viewmodel.groupName.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            // localize variables for thread safety
            // viewmodel.groupName != null
            boolean viewmodelGroupNameJavaLangObjectNull = false;
            // viewmodel.groupName
            me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelGroupName = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareAddGroupViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelGroupName = viewmodel.getGroupName();

                viewmodelGroupNameJavaLangObjectNull = (viewmodelGroupName) != (null);
                if (viewmodelGroupNameJavaLangObjectNull) {




                    viewmodelGroupName.set((java.lang.String)(callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a four-slot array: the root layout at 0 plus three views.
     * The private constructor then unpacks that array.
     */
    public ActivityCameraShareRenameGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Constructor
    private ActivityCameraShareRenameGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
            // 3 is the number of observable fields this binding can listen to, matching
            // localFieldIds 0 to 2 in onFieldChange; slot 1 is the EditText stored as et.
            super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            );
        // Each bound view's tag is cleared once it has been located, and setRootTag lets the
        // binding be looked up from the root view.
        this.et.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; with bit 0x20 set it installs the text watcher even
        // before any view model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone selects every branch in
                // executeBindings, because each mask (0x31, 0x32, 0x34) includes it, and it is the
                // only bit that installs the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 6 and 8 route to the two setters. Any other id returns false, so the caller
        // knows this binding has no such variable. A value of the wrong type throws
        // ClassCastException.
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

    @Override
    public void setS(@Nullable java.lang.String S) {
            // Only stores the value: no dirty bit is set and executeBindings never reads mS, so no
            // view changes.
            this.mS = S;
    }
    @Override
    public void setViewmodel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareAddGroupViewModel Viewmodel) {
            // Bit 0x10 makes the next pass re-read all three fields and point the listeners at the
            // new view model's fields. notifyPropertyChanged(8) tells listeners on this binding
            // that the variable with id 8 changed.
            this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // btnEnable, 1 is groupName and 2 is isShowErrorTip. Returning true tells the base class a
        // rebind is needed.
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
        // Only fieldId 0 marks the field dirty; notifications with any other id are ignored and
        // return false.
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
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and schedules another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareAddGroupViewModel viewmodel = mViewmodel;
        int viewmodelIsShowErrorTipViewVISIBLEViewINVISIBLE = 0;
        boolean viewmodelBtnEnableAndroidDatabindingViewDataBindingSafeUnboxViewmodelBtnEnableGet = false;
        java.lang.String viewmodelGroupNameGet = null;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelBtnEnable = null;
        java.lang.Boolean viewmodelIsShowErrorTipGet = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelGroupName = null;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsShowErrorTip = null;
        java.lang.Boolean viewmodelBtnEnableAndroidDatabindingViewDataBindingSafeUnboxViewmodelBtnEnableGet1 = null;
        boolean viewmodelIsShowErrorTipAndroidDatabindingViewDataBindingSafeUnboxViewmodelIsShowErrorTipGet = false;

        // 0x37 is the union of bits 0x1, 0x2, 0x4, 0x10 and 0x20; if none is set, no field needs
        // reading. Each inner mask pairs one field bit with 0x10 and 0x20, so a new view model or
        // a full rebind re-reads every field. Example: if only groupName changes, dirtyFlags is
        // 0x2, only the 0x32 branch runs, and only et's text is set.
        if ((dirtyFlags & 0x37L) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewmodel.btnEnable
                        viewmodelBtnEnable = null;
                        if ((viewmodel) != (null)) {
                            viewmodelBtnEnable = viewmodel.getBtnEnable();
                        }
                        // Points listener slot 0 at the current btnEnable field, or at none when
                        // it is null, so later set calls on that field reach onFieldChange.
                        updateRegistration(0, viewmodelBtnEnable);


                        // read viewmodel.btnEnable.get()
                        viewmodelBtnEnableAndroidDatabindingViewDataBindingSafeUnboxViewmodelBtnEnableGet1 = null;
                        // safeUnbox below turns a missing field or a null value into false, which
                        // leaves the button disabled.
                        if ((viewmodelBtnEnable) != (null)) {
                            // read viewmodel.btnEnable.get()
                            viewmodelBtnEnableAndroidDatabindingViewDataBindingSafeUnboxViewmodelBtnEnableGet1 = viewmodelBtnEnable.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.btnEnable.get())
                        viewmodelBtnEnableAndroidDatabindingViewDataBindingSafeUnboxViewmodelBtnEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBtnEnableAndroidDatabindingViewDataBindingSafeUnboxViewmodelBtnEnableGet1);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        // read viewmodel.groupName
                        viewmodelGroupName = null;
                        if ((viewmodel) != (null)) {
                            viewmodelGroupName = viewmodel.getGroupName();
                        }
                        // Slot 1 is the one onChangeViewmodelGroupName handles.
                        updateRegistration(1, viewmodelGroupName);


                        // read viewmodel.groupName.get()
                        viewmodelGroupNameGet = null;
                        if ((viewmodelGroupName) != (null)) {
                            // read viewmodel.groupName.get()
                            viewmodelGroupNameGet = viewmodelGroupName.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewmodel.isShowErrorTip
                        viewmodelIsShowErrorTip = null;
                        if ((viewmodel) != (null)) {
                            viewmodelIsShowErrorTip = viewmodel.isShowErrorTip();
                        }
                        updateRegistration(2, viewmodelIsShowErrorTip);


                        // read viewmodel.isShowErrorTip.get()
                        viewmodelIsShowErrorTipGet = null;
                        if ((viewmodelIsShowErrorTip) != (null)) {
                            // read viewmodel.isShowErrorTip.get()
                            viewmodelIsShowErrorTipGet = viewmodelIsShowErrorTip.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowErrorTip.get())
                        viewmodelIsShowErrorTipAndroidDatabindingViewDataBindingSafeUnboxViewmodelIsShowErrorTipGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowErrorTipGet);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewmodelIsShowErrorTipAndroidDatabindingViewDataBindingSafeUnboxViewmodelIsShowErrorTipGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowErrorTip.get()) ? View.VISIBLE : View.INVISIBLE
                        viewmodelIsShowErrorTipViewVISIBLEViewINVISIBLE = ((viewmodelIsShowErrorTipAndroidDatabindingViewDataBindingSafeUnboxViewmodelIsShowErrorTipGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // Runs whenever groupName, the view model or a full rebind is dirty. A null view model or
        // a null field gives setText a null string.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, viewmodelGroupNameGet);
        }
        // Only a full rebind (0x20) installs the watcher, so it is attached once per invalidateAll
        // and not on every text change. The three null callbacks leave only the inverse listener
        // in place.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextAttrChanged);
        }
        // Example: if isShowErrorTip.get() returns null, safeUnbox gives false, so the tip becomes
        // INVISIBLE and keeps its layout space rather than being GONE.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setVisibility(viewmodelIsShowErrorTipViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setEnabled(viewmodelBtnEnableAndroidDatabindingViewDataBindingSafeUnboxViewmodelBtnEnableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.btnEnable
        0x2L: viewmodel.groupName
        0x4L: viewmodel.isShowErrorTip
        0x10L: viewmodel
        0x20L: initial binding
        0x40L: viewmodel.isShowErrorTip.get() is false
        0x80L: viewmodel.isShowErrorTip.get() is true
    flag mapping end*/
}
