/*
 * Keeps the invite-by-email screen and its view model in step both ways. Five observable fields
 * feed the views: email and message fill two text boxes, the message length fills a counter, an
 * error flag shows or hides a hint, a GPS flag drives a toggle and an enable flag gates a button.
 * Each field change or new view model sets a bit in mDirtyFlags, and executeBindings later
 * refreshes only the views whose bits are set. Three inverse listeners carry user edits in the
 * email box, message box and toggle back into the view model.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ActivityCameraShareInviteEmailBindingImpl extends ActivityCameraShareInviteEmailBinding  {

    /**
     * Both maps are null, so mapBindings finds views only through their binding tags; there are no
     * included layouts and no views picked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the email box: viewmodel.email fills it, and
     * mboundView1androidTextAttrChanged writes edits back.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * mboundView2 is shown or hidden by viewmodel.showErrorTip.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView4 is the message box: viewmodel.message fills it, and
     * mboundView4androidTextAttrChanged writes edits back.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * mboundView5 shows the character count of the message.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView6 is enabled or disabled by viewmodel.btnEnable.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private InverseBindingListener btnSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user flips the toggle and copies its new checked state into
        // viewmodel.isGpsOpen.
        @Override
        public void onChange() {
            // Inverse of viewmodel.isGpsOpen.get()
            //         is viewmodel.isGpsOpen.set((boolean) callbackArg_0)
            boolean callbackArg_0 = btnSwitch.isChecked();
            // localize variables for thread safety
            // viewmodel.isGpsOpen
            me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsGpsOpen = null;
            // viewmodel
            com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareInviteEmailViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.isGpsOpen != null
            boolean viewmodelIsGpsOpenJavaLangObjectNull = false;



            // With no view model, or a null isGpsOpen field, the toggle change is dropped and
            // nothing is stored.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelIsGpsOpen = viewmodel.isGpsOpen();

                viewmodelIsGpsOpenJavaLangObjectNull = (viewmodelIsGpsOpen) != (null);
                if (viewmodelIsGpsOpenJavaLangObjectNull) {




                    // If this write changes the field, the field's callback reaches onFieldChange
                    // slot 2 and marks bit 0x4, so the next pass sets the toggle to the state it
                    // already shows.
                    viewmodelIsGpsOpen.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the email box; getTextString reads the box content as a
        // String and stores it in viewmodel.email.
        @Override
        public void onChange() {
            // Inverse of viewmodel.email.get()
            //         is viewmodel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewmodel.email
            me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelEmail = null;
            // viewmodel
            com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareInviteEmailViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.email != null
            boolean viewmodelEmailJavaLangObjectNull = false;



            // A missing view model or email field makes the edit go unrecorded.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelEmail = viewmodel.getEmail();

                viewmodelEmailJavaLangObjectNull = (viewmodelEmail) != (null);
                if (viewmodelEmailJavaLangObjectNull) {




                    viewmodelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Same path as the email listener, but for the message box and viewmodel.message; a null
        // model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewmodel.message.get()
            //         is viewmodel.message.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewmodel.message
            me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelMessage = null;
            // viewmodel
            com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareInviteEmailViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.message != null
            boolean viewmodelMessageJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelMessage = viewmodel.getMessage();

                viewmodelMessageJavaLangObjectNull = (viewmodelMessage) != (null);
                if (viewmodelMessageJavaLangObjectNull) {




                    viewmodelMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 btnEnable, 0x2 email, 0x4 isGpsOpen, 0x8 message, 0x10 showErrorTip, 0x20 a new
     * view model, and 0x40 a full refresh that also attaches listeners. The starting value of -1
     * is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the seven tagged views into an array indexed 0 to 6, which the private
     * constructor unpacks.
     */
    public ActivityCameraShareInviteEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCameraShareInviteEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, that executeBindings registers;
        // bindings[3], the toggle, is stored in the parent as btnSwitch.
        super(bindingComponent, root, 5
            , (android.widget.ToggleButton) bindings[3]
            );
        // Each view's mapping tag is cleared once the view has been found.
        this.btnSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Marks the root as belonging to this binding so a later bind on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first pass, which fills every view and attaches the inverse listeners.
        invalidateAll();
    }

    /**
     * This overwrites any pending bits with 0x40 rather than adding to them; every mask in
     * executeBindings includes 0x40, so a full pass still refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 8 is accepted and is cast to the view model, so a value of another type
     * throws ClassCastException; any other id returns false to show it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewmodel((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareInviteEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: every field then reads as null, and the views get defaults on the
     * next pass.
     */
    public void setViewmodel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareInviteEmailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 lies in every field mask, so all five fields are re-read from the new model
            // and their registrations move to its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so 0 to 4 map to btnEnable, email,
     * isGpsOpen, message and showErrorTip; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBtnEnable((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelEmail((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelIsGpsOpen((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelMessage((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelShowErrorTip((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for fieldId 0 and returns true so a rebind is requested; any
     * other property id returns false and is ignored.
     */
    private boolean onChangeViewmodelBtnEnable(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsGpsOpen(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelIsGpsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMessage(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowErrorTip(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelShowErrorTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the fields whose bits are set and then pushes values into the matching views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a field is null: the toggle is unchecked, the
        // email and message are null, the counter shows "0", the hint is INVISIBLE and the button
        // is disabled.
        boolean viewmodelShowErrorTipGetValue = false;
        java.lang.String viewmodelEmailGetValue = null;
        boolean viewmodelIsGpsOpenGetValue = false;
        java.lang.String viewmodelMessageGetValue = null;
        int viewmodelShowErrorTipViewVISIBLEViewINVISIBLE = 0;
        boolean viewmodelBtnEnableGetValue = false;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelShowErrorTip = null;
        int viewmodelMessageGetValueLength = 0;
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareInviteEmailViewModel viewmodel = mViewmodel;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelBtnEnable = null;
        java.lang.String viewmodelMessageGetValueLengthJavaLangString = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelEmail = null;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsGpsOpen = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelMessage = null;




        // 0x7f covers all seven bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, an email edit alone gives flags 0x2, so only the 0x62 block matches;
            // btnEnable, isGpsOpen, message and showErrorTip are not read and their views are left
            // untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.btnEnable
                        viewmodelBtnEnable = viewmodel.isBtnEnable();
                    }
                    // Points slot 0 at the current field so later changes on it reach
                    // onFieldChange; a null field leaves the slot with no observer.
                    updateRegistration(0, viewmodelBtnEnable);


                    if (viewmodelBtnEnable != null) {
                        // read viewmodel.btnEnable.get()
                        viewmodelBtnEnableGetValue = ViewDataBinding.safeUnbox(viewmodelBtnEnable.get());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.email
                        viewmodelEmail = viewmodel.getEmail();
                    }
                    updateRegistration(1, viewmodelEmail);


                    if (viewmodelEmail != null) {
                        // read viewmodel.email.get()
                        viewmodelEmailGetValue = viewmodelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isGpsOpen
                        viewmodelIsGpsOpen = viewmodel.isGpsOpen();
                    }
                    updateRegistration(2, viewmodelIsGpsOpen);


                    if (viewmodelIsGpsOpen != null) {
                        // read viewmodel.isGpsOpen.get()
                        viewmodelIsGpsOpenGetValue = ViewDataBinding.safeUnbox(viewmodelIsGpsOpen.get());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.message
                        viewmodelMessage = viewmodel.getMessage();
                    }
                    updateRegistration(3, viewmodelMessage);


                    if (viewmodelMessage != null) {
                        // read viewmodel.message.get()
                        viewmodelMessageGetValue = viewmodelMessage.get();
                    }

                    // The counter text comes from the message length: "hello" gives 5 and so "5",
                    // while a null message gives "0".
                    viewmodelMessageGetValueLength = ((viewmodelMessageGetValue) != (null) ? (viewmodelMessageGetValue.length()) : (0));
                    viewmodelMessageGetValueLengthJavaLangString = (java.lang.String.valueOf((viewmodelMessageGetValueLength)));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showErrorTip
                        viewmodelShowErrorTip = viewmodel.isShowErrorTip();
                    }
                    updateRegistration(4, viewmodelShowErrorTip);


                    if (viewmodelShowErrorTip != null) {
                        // read viewmodel.showErrorTip.get()
                        viewmodelShowErrorTipGetValue = ViewDataBinding.safeUnbox(viewmodelShowErrorTip.get());
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelShowErrorTipGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewmodel.showErrorTip.get() ? View.VISIBLE : View.INVISIBLE
                    viewmodelShowErrorTipViewVISIBLEViewINVISIBLE = ((viewmodelShowErrorTipGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // On the first pass the toggle is checked here before its inverse listener is attached
        // below, so that initial value does not pass through the listener.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSwitch, viewmodelIsGpsOpenGetValue);
        }
        // Listeners are attached only on passes that carry 0x40, which invalidateAll sets;
        // setViewmodel alone sets 0x20 and leaves the attached listeners as they are. The null
        // arguments mean only the inverse listener is installed on each view.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, btnSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelEmailGetValue);
        }
        // INVISIBLE, unlike GONE, keeps the hint's space, so showing or hiding it does not shift
        // the rest of the layout.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView2.setVisibility(viewmodelShowErrorTipViewVISIBLEViewINVISIBLE);
        }
        // The message box and its length counter share bit 0x8, so they always update together.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelMessageGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelMessageGetValueLengthJavaLangString);
        }
        // Bit 0x1 from btnEnable or a new model re-applies the button's enabled state.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView6.setEnabled(viewmodelBtnEnableGetValue);
        }
    }

}
