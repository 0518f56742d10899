/*
 * Connects one fragment layout to a CameraShareNotificationViewModel and a
 * ShareGroupFragment.ProxyClick handler. Seven clickable rows pass taps to handler methods, and
 * four badge TextViews, three count labels and three sections follow the view model's observable
 * counters and flags. The constructor takes the mapped view array, keeps the views that have no
 * id, creates the seven click callbacks and marks everything dirty. Setters and observable change
 * notices set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, re-reads only the affected view-model fields, re-registers observers and writes
 * text, visibility and badge backgrounds, with mDirtyFlags guarded by synchronized(this).
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvotec.systemtrailcamera.R;

/**
 * Implements OnClickListener.Listener so each OnClickListener instance created in the constructor
 * can call back into _internalCallbackOnClick with its own source id. One binding object serves
 * all seven rows, and the current mClick decides what each tap does.
 */
public class FragmentShareGroupBindingImpl extends FragmentShareGroupBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts whose bindings need separate
     * mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps the ids of views that have ids but no bound expressions to their slots in the
        // bindings array. Slots 18 to 24 are later cast to the four ImageViews and three
        // RecyclerViews handed to the superclass, so each slot here must match those casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv1, 18);
        sViewsWithIds.put(R.id.iv2, 19);
        sViewsWithIds.put(R.id.iv3, 20);
        sViewsWithIds.put(R.id.iv4, 21);
        sViewsWithIds.put(R.id.rv, 22);
        sViewsWithIds.put(R.id.rvSubscription, 23);
        sViewsWithIds.put(R.id.rvSystem, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds the view at slot N of the mapped bindings array. These views have no
     * id, so the fields are the only handle on them. They are the row containers that get click
     * listeners, the labels that get text, and the sections whose visibility is toggled.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each mCallbackN wraps this binding with source id N minus 5. For example, mCallback6 carries
     * id 1 and mCallback12 carries id 7. That id is the value _internalCallbackOnClick switches
     * on, so a row and its handler method are linked only through this number.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and fills an array of 25 slots (0 to 24), placing views by
     * their binding tag or by the sViewsWithIds table. The array size must cover the highest slot
     * used, 24.
     */
    public FragmentShareGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the superclass is the number of observable fields this binding can
     * register, local field ids 0 to 9. It matches the cases handled in onFieldChange and the ids
     * used with updateRegistration in executeBindings.
     */
    private FragmentShareGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: ImageViews from slots 18 to
        // 21, RecyclerViews from 22 to 24, then the count TextViews from slots 6, 4, 8 and 2.
        // These become tvOtherCount, tvInviteCount, tvApplyCount and tvReceivedCount as the later
        // setTag calls and executeBindings use them.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag removes the binding marker mapBindings used to find the view, so the
        // view no longer carries it after setup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The four count views, inherited from the superclass, have their mapping tags cleared the
        // same way as the local views.
        this.tvApplyCount.setTag(null);
        this.tvInviteCount.setTag(null);
        this.tvOtherCount.setTag(null);
        this.tvReceivedCount.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 6);
        // Every listener is built before invalidateAll runs, because the first executeBindings
        // pass attaches these final fields to their rows. If they were built later, the rows would
        // get null listeners.
        mCallback6 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        // Called last so that all view fields and callbacks exist before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits such as 0x800 that executeBindings never
        // tests, so this can report true even when a rebind would change no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 6, 2 and 8 select the setter, and the value is cast to that setter's type.
        // A value of the wrong type throws ClassCastException. An unknown id returns false so the
        // caller can tell the variable was not taken.
        boolean variableSet = true;
        // variable ids: 6 = s, 2 = click, 8 = viewmodel
        if (6 == variableId) {
            setS((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment.ProxyClick) variable);
        }
        else if (8 == variableId) {
            setViewmodel((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setS(@Nullable java.lang.String S) {
        this.mS = S;
    }
    @Override
    public void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareNotificationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelInviteCount((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelIsShowSub((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelNewCouponCount((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelSysCount((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelMyApplyCount((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelOtherCount((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelSubCount((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
            case 7 :
                return onChangeViewmodelIsShowCoupon((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelReceiveApplyCount((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
            case 9 :
                return onChangeViewmodelIsShowSystem((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelInviteCount(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelInviteCount, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks inviteCount dirty with bit 0x1. Any
        // other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowSub(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelIsShowSub, int fieldId) {
        // isShowSub is field 1 and marks bit 0x2, which drives the visibility of mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNewCouponCount(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelNewCouponCount, int fieldId) {
        // newCouponCount is field 2 and marks bit 0x4, which refreshes the text of mboundView10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSysCount(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelSysCount, int fieldId) {
        // sysCount is field 3 and marks bit 0x8, which refreshes the text of mboundView16.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMyApplyCount(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelMyApplyCount, int fieldId) {
        // myApplyCount is field 4 and marks bit 0x10, which refreshes background, text and
        // visibility of tvApplyCount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOtherCount(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelOtherCount, int fieldId) {
        // otherCount is field 5 and marks bit 0x20, which refreshes background, text and
        // visibility of tvOtherCount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSubCount(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelSubCount, int fieldId) {
        // subCount is field 6 and marks bit 0x40, which refreshes the text of mboundView13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowCoupon(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelIsShowCoupon, int fieldId) {
        // isShowCoupon is field 7 and marks bit 0x80, which drives the visibility of mboundView9.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelReceiveApplyCount(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelReceiveApplyCount, int fieldId) {
        // receiveApplyCount is field 8 and marks bit 0x100, which refreshes background, text and
        // visibility of tvReceivedCount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowSystem(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelIsShowSystem, int fieldId) {
        // isShowSystem is field 9 and marks bit 0x200, which drives the visibility of
        // mboundView15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being written sets fresh bits and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelInviteCountJavaLangStringTvInviteCountAndroidStringViewmodelInviteCount = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelNewCouponCount = null;
        java.lang.String viewmodelNewCouponCountGet = null;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsShowSub = null;
        java.lang.Boolean viewmodelIsShowSubGet = null;
        me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelMyApplyCount = null;
        java.lang.Integer viewmodelMyApplyCountGet = null;
        android.graphics.drawable.Drawable viewmodelReceiveApplyCountInt9TvReceivedCountAndroidDrawableBgA12MessageTvReceivedCountAndroidDrawableBgA1Message = null;
        boolean viewmodelInviteCountGtInt9 = false;
        boolean viewmodelReceiveApplyCountInt9 = false;
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareNotificationViewModel viewmodel = mViewmodel;
        android.graphics.drawable.Drawable viewmodelInviteCountGtInt9TvInviteCountAndroidDrawableBgA12MessageTvInviteCountAndroidDrawableBgA1Message = null;
        boolean viewmodelOtherCountInt9 = false;
        int viewmodelIsShowSubViewVISIBLEViewGONE = 0;
        boolean viewmodelInviteCountGtInt0 = false;
        int tvOtherCountAndroidVisibilityViewmodelOtherCountGtInt0ViewVISIBLEViewGONE = 0;
        boolean viewmodelMyApplyCountInt9 = false;
        java.lang.String viewmodelOtherCountToStringTvOtherCountAndroidStringViewmodelOtherCount = null;
        java.lang.String viewmodelReceiveApplyCountToStringTvReceivedCountAndroidStringViewmodelReceiveApplyCount = null;
        android.graphics.drawable.Drawable viewmodelOtherCountInt9TvOtherCountAndroidDrawableBgA12MessageTvOtherCountAndroidDrawableBgA1Message = null;
        java.lang.String viewmodelMyApplyCountToStringTvApplyCountAndroidStringViewmodelMyApplyCount = null;
        android.graphics.drawable.Drawable viewmodelMyApplyCountInt9TvApplyCountAndroidDrawableBgA12MessageTvApplyCountAndroidDrawableBgA1Message = null;
        me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelOtherCount = null;
        java.lang.Integer viewmodelOtherCountGet = null;
        int tvReceivedCountAndroidVisibilityViewmodelReceiveApplyCountGtInt0ViewVISIBLEViewGONE = 0;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsShowSystem = null;
        java.lang.Boolean viewmodelIsShowSystemGet = null;
        int viewmodelInviteCountGtInt0ViewVISIBLEViewGONE = 0;
        int viewmodelIsShowSystemViewVISIBLEViewGONE = 0;
        boolean viewmodelReceiveApplyCountGtInt0 = false;
        int tvApplyCountAndroidVisibilityViewmodelMyApplyCountGtInt0ViewVISIBLEViewGONE = 0;
        boolean viewmodelOtherCountGtInt0 = false;
        boolean viewmodelMyApplyCountGtInt0 = false;
        me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelSysCount = null;
        java.lang.Integer viewmodelSysCountGet = null;
        java.lang.String viewmodelSysCountToStringTvSysCountAndroidStringViewmodelSysCount = null;
        me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelReceiveApplyCount = null;
        java.lang.Integer viewmodelReceiveApplyCountGet = null;
        me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelInviteCount = null;
        java.lang.Integer viewmodelInviteCountGet = null;
        java.lang.String viewmodelSubCountToStringTvSubCountAndroidStringViewmodelSubCount = null;
        int viewmodelIsShowCouponViewVISIBLEViewGONE = 0;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsShowCoupon = null;
        java.lang.Boolean viewmodelIsShowCouponGet = null;
        me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelSubCount = null;
        java.lang.Integer viewmodelSubCountGet = null;

        // 0x33ff covers bits 0 to 9 (the observables), 0x1000 (view model) and 0x2000 (full
        // refresh). A pass where only 0x800 (click handler) is set skips every view-model read.
        if ((dirtyFlags & 0x33ffL) != 0) {


            // 0x3001 means full refresh, new view model, or an inviteCount change.
            if ((dirtyFlags & 0x3001L) != 0) {

                    // With a null view model the observable stays null, and every value derived
                    // from it falls to its default.
                    if (viewmodel != null) {
                        // read viewmodel.inviteCount
                        viewmodelInviteCount = viewmodel.getInviteCount();
                    }
                    // Moves the field-0 observer to the current observable, so a replaced
                    // observable no longer triggers rebinds. Passing null leaves field 0
                    // unobserved.
                    updateRegistration(0, viewmodelInviteCount);


                    // read viewmodel.inviteCount.get()
                    viewmodelInviteCountGet = viewmodelInviteCount != null ? viewmodelInviteCount.get() : null;
                    // read viewmodel.inviteCount.get() > 0
                    viewmodelInviteCountGtInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInviteCountGet) > 0;
                    // read viewmodel.inviteCount.get() > 9
                    viewmodelInviteCountGtInt9 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInviteCountGet) > 9;
                // The higher bits set here record which branch was taken, but only in the local
                // copy. No later test in this method reads them.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewmodelInviteCountGtInt0) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewmodelInviteCountGtInt9) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewmodel.inviteCount.get() > 0 ? View.VISIBLE : View.GONE
                    viewmodelInviteCountGtInt0ViewVISIBLEViewGONE = ((viewmodelInviteCountGtInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewmodel.inviteCount.get().toString()
                    viewmodelInviteCountJavaLangStringTvInviteCountAndroidStringViewmodelInviteCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInviteCountGet));


                    // read viewmodel.inviteCount.get() > 9 ? @drawable/bg_a1_2_message : @drawable/bg_a1_message
                    viewmodelInviteCountGtInt9TvInviteCountAndroidDrawableBgA12MessageTvInviteCountAndroidDrawableBgA1Message = ((viewmodelInviteCountGtInt9) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvInviteCount.getContext(), R.drawable.bg_a1_2_message)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvInviteCount.getContext(), R.drawable.bg_a1_message)));
            }
            // 0x3002 covers isShowSub. A null flag unboxes to false, which maps to GONE.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowSub
                        viewmodelIsShowSub = viewmodel.isShowSub();
                    }
                    updateRegistration(1, viewmodelIsShowSub);


                    // read viewmodel.isShowSub.get()
                    viewmodelIsShowSubGet = viewmodelIsShowSub != null ? viewmodelIsShowSub.get() : null;
                    // read viewmodel.isShowSub.get() ? View.VISIBLE : View.GONE
                    viewmodelIsShowSubViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowSubGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x3004 covers newCouponCount. The string is used as is, so a null value is passed
            // straight to setText with no conversion or default.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.newCouponCount
                        viewmodelNewCouponCount = viewmodel.getNewCouponCount();
                    }
                    updateRegistration(2, viewmodelNewCouponCount);


                    // read viewmodel.newCouponCount.get()
                    viewmodelNewCouponCountGet = viewmodelNewCouponCount != null ? viewmodelNewCouponCount.get() : null;
            }
            // 0x3008 covers sysCount, which has only text. There is no visibility or background
            // rule, so 0 shows as "0".
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.sysCount
                        viewmodelSysCount = viewmodel.getSysCount();
                    }
                    updateRegistration(3, viewmodelSysCount);


                    // read viewmodel.sysCount.get()
                    viewmodelSysCountGet = viewmodelSysCount != null ? viewmodelSysCount.get() : null;


                    // read viewmodel.sysCount.get().toString()
                    viewmodelSysCountToStringTvSysCountAndroidStringViewmodelSysCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSysCountGet));
            }
            // 0x3010 covers myApplyCount, which follows the same thresholds as inviteCount: above
            // 0 visible, above 9 the wider bg_a1_2_message background.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.myApplyCount
                        viewmodelMyApplyCount = viewmodel.getMyApplyCount();
                    }
                    updateRegistration(4, viewmodelMyApplyCount);


                    // read viewmodel.myApplyCount.get()
                    viewmodelMyApplyCountGet = viewmodelMyApplyCount != null ? viewmodelMyApplyCount.get() : null;
                    // read viewmodel.myApplyCount.get() > 0
                    viewmodelMyApplyCountGtInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMyApplyCountGet) > 0;
                    // read viewmodel.myApplyCount.get() > 9
                    viewmodelMyApplyCountInt9 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMyApplyCountGet) > 9;
                // Branch-record bits on the local copy only. Nothing later in this method reads
                // them.
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewmodelMyApplyCountGtInt0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewmodelMyApplyCountInt9) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read viewmodel.myApplyCount.get() > 0 ? View.VISIBLE : View.GONE
                    tvApplyCountAndroidVisibilityViewmodelMyApplyCountGtInt0ViewVISIBLEViewGONE = ((viewmodelMyApplyCountGtInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewmodel.myApplyCount.get().toString()
                    viewmodelMyApplyCountToStringTvApplyCountAndroidStringViewmodelMyApplyCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMyApplyCountGet));


                    // read viewmodel.myApplyCount.get() > 9 ? @drawable/bg_a1_2_message : @drawable/bg_a1_message
                    viewmodelMyApplyCountInt9TvApplyCountAndroidDrawableBgA12MessageTvApplyCountAndroidDrawableBgA1Message = ((viewmodelMyApplyCountInt9) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvApplyCount.getContext(), R.drawable.bg_a1_2_message)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvApplyCount.getContext(), R.drawable.bg_a1_message)));
            }
            // 0x3020 covers otherCount, with the same visibility, text and background rules for
            // tvOtherCount.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.otherCount
                        viewmodelOtherCount = viewmodel.getOtherCount();
                    }
                    updateRegistration(5, viewmodelOtherCount);


                    // read viewmodel.otherCount.get()
                    viewmodelOtherCountGet = viewmodelOtherCount != null ? viewmodelOtherCount.get() : null;
                    // read viewmodel.otherCount.get() > 0
                    viewmodelOtherCountGtInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelOtherCountGet) > 0;
                    // read viewmodel.otherCount.get() > 9
                    viewmodelOtherCountInt9 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelOtherCountGet) > 9;
                // Branch-record bits on the local copy only. Nothing later in this method reads
                // them.
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewmodelOtherCountGtInt0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewmodelOtherCountInt9) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewmodel.otherCount.get() > 0 ? View.VISIBLE : View.GONE
                    tvOtherCountAndroidVisibilityViewmodelOtherCountGtInt0ViewVISIBLEViewGONE = ((viewmodelOtherCountGtInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewmodel.otherCount.get().toString()
                    viewmodelOtherCountToStringTvOtherCountAndroidStringViewmodelOtherCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelOtherCountGet));


                    // read viewmodel.otherCount.get() > 9 ? @drawable/bg_a1_2_message : @drawable/bg_a1_message
                    viewmodelOtherCountInt9TvOtherCountAndroidDrawableBgA12MessageTvOtherCountAndroidDrawableBgA1Message = ((viewmodelOtherCountInt9) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvOtherCount.getContext(), R.drawable.bg_a1_2_message)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvOtherCount.getContext(), R.drawable.bg_a1_message)));
            }
            // 0x3040 covers subCount, which has only text, with null shown as "0".
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.subCount
                        viewmodelSubCount = viewmodel.getSubCount();
                    }
                    updateRegistration(6, viewmodelSubCount);


                    // read viewmodel.subCount.get()
                    viewmodelSubCountGet = viewmodelSubCount != null ? viewmodelSubCount.get() : null;


                    // read viewmodel.subCount.get().toString()
                    viewmodelSubCountToStringTvSubCountAndroidStringViewmodelSubCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSubCountGet));
            }
            // 0x3080 covers isShowCoupon, which becomes mboundView9's visibility. Null or false
            // gives GONE.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowCoupon
                        viewmodelIsShowCoupon = viewmodel.isShowCoupon();
                    }
                    updateRegistration(7, viewmodelIsShowCoupon);


                    // read viewmodel.isShowCoupon.get()
                    viewmodelIsShowCouponGet = viewmodelIsShowCoupon != null ? viewmodelIsShowCoupon.get() : null;
                    // read viewmodel.isShowCoupon.get() ? View.VISIBLE : View.GONE
                    viewmodelIsShowCouponViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowCouponGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x3100 covers receiveApplyCount, with the same thresholds applied to
            // tvReceivedCount.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.receiveApplyCount
                        viewmodelReceiveApplyCount = viewmodel.getReceiveApplyCount();
                    }
                    updateRegistration(8, viewmodelReceiveApplyCount);


                    // read viewmodel.receiveApplyCount.get()
                    viewmodelReceiveApplyCountGet = viewmodelReceiveApplyCount != null ? viewmodelReceiveApplyCount.get() : null;
                    // read viewmodel.receiveApplyCount.get() > 0
                    viewmodelReceiveApplyCountGtInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelReceiveApplyCountGet) > 0;
                    // read viewmodel.receiveApplyCount.get() > 9
                    viewmodelReceiveApplyCountInt9 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelReceiveApplyCountGet) > 9;
                // Branch-record bits on the local copy only. Nothing later in this method reads
                // them.
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewmodelReceiveApplyCountGtInt0) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewmodelReceiveApplyCountInt9) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewmodel.receiveApplyCount.get() > 0 ? View.VISIBLE : View.GONE
                    tvReceivedCountAndroidVisibilityViewmodelReceiveApplyCountGtInt0ViewVISIBLEViewGONE = ((viewmodelReceiveApplyCountGtInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewmodel.receiveApplyCount.get().toString()
                    viewmodelReceiveApplyCountToStringTvReceivedCountAndroidStringViewmodelReceiveApplyCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelReceiveApplyCountGet));


                    // read viewmodel.receiveApplyCount.get() > 9 ? @drawable/bg_a1_2_message : @drawable/bg_a1_message
                    viewmodelReceiveApplyCountInt9TvReceivedCountAndroidDrawableBgA12MessageTvReceivedCountAndroidDrawableBgA1Message = ((viewmodelReceiveApplyCountInt9) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvReceivedCount.getContext(), R.drawable.bg_a1_2_message)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvReceivedCount.getContext(), R.drawable.bg_a1_message)));
            }
            // 0x3200 covers isShowSystem, which becomes mboundView15's visibility. Null or false
            // gives GONE.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowSystem
                        viewmodelIsShowSystem = viewmodel.isShowSystem();
                    }
                    updateRegistration(9, viewmodelIsShowSystem);


                    // read viewmodel.isShowSystem.get()
                    viewmodelIsShowSystemGet = viewmodelIsShowSystem != null ? viewmodelIsShowSystem.get() : null;
                    // read viewmodel.isShowSystem.get() ? View.VISIBLE : View.GONE
                    viewmodelIsShowSystemViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowSystemGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full refresh attaches the click listeners, in practice the first pass after
        // construction. The callbacks are final and read mClick at tap time, so they never need to
        // be attached again.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Row to action: mboundView1 goes to toApplyList, 3 to toReceiveInvite, 5 to
            // toMyApply, 7 to toOther, 11 to toAllCoupon, 14 to toSub and 17 to toSystem, through
            // source ids 1 to 7.
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView11.setOnClickListener(mCallback10);
            this.mboundView14.setOnClickListener(mCallback11);
            this.mboundView17.setOnClickListener(mCallback12);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback9);
        }
        // Each write below is guarded by the same mask as the read that produced its value. A
        // local left at its default is therefore never written over a view that is not dirty.
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewmodelNewCouponCountGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.mboundView12.setVisibility(viewmodelIsShowSubViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewmodelSubCountToStringTvSubCountAndroidStringViewmodelSubCount);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.mboundView15.setVisibility(viewmodelIsShowSystemViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewmodelSysCountToStringTvSysCountAndroidStringViewmodelSysCount);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.mboundView9.setVisibility(viewmodelIsShowCouponViewVISIBLEViewGONE);
        }
        // Background, text and visibility of tvApplyCount are set together because all three come
        // from the one myApplyCount read.
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvApplyCount, viewmodelMyApplyCountInt9TvApplyCountAndroidDrawableBgA12MessageTvApplyCountAndroidDrawableBgA1Message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyCount, viewmodelMyApplyCountToStringTvApplyCountAndroidStringViewmodelMyApplyCount);
            this.tvApplyCount.setVisibility(tvApplyCountAndroidVisibilityViewmodelMyApplyCountGtInt0ViewVISIBLEViewGONE);
        }
        // The same three properties for tvInviteCount, all taken from the inviteCount read.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvInviteCount, viewmodelInviteCountGtInt9TvInviteCountAndroidDrawableBgA12MessageTvInviteCountAndroidDrawableBgA1Message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteCount, viewmodelInviteCountJavaLangStringTvInviteCountAndroidStringViewmodelInviteCount);
            this.tvInviteCount.setVisibility(viewmodelInviteCountGtInt0ViewVISIBLEViewGONE);
        }
        // The same three properties for tvOtherCount, all taken from the otherCount read.
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOtherCount, viewmodelOtherCountInt9TvOtherCountAndroidDrawableBgA12MessageTvOtherCountAndroidDrawableBgA1Message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtherCount, viewmodelOtherCountToStringTvOtherCountAndroidStringViewmodelOtherCount);
            this.tvOtherCount.setVisibility(tvOtherCountAndroidVisibilityViewmodelOtherCountGtInt0ViewVISIBLEViewGONE);
        }
        // The same three properties for tvReceivedCount, all taken from the receiveApplyCount
        // read.
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvReceivedCount, viewmodelReceiveApplyCountInt9TvReceivedCountAndroidDrawableBgA12MessageTvReceivedCountAndroidDrawableBgA1Message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceivedCount, viewmodelReceiveApplyCountToStringTvReceivedCountAndroidStringViewmodelReceiveApplyCount);
            this.tvReceivedCount.setVisibility(tvReceivedCountAndroidVisibilityViewmodelReceiveApplyCountGtInt0ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor, and
        // callbackArg_0 is the tapped view, which is not used. An id outside 1 to 7 matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                // mClick is read once into a local, so a setClick(null) between the null check and
                // the call cannot cause a NullPointerException. While no handler is set, the tap
                // is silently ignored.
                com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment.ProxyClick click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toApplyList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                // Source id 2 comes from mboundView3 and calls toReceiveInvite when a handler is
                // present.
                com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment.ProxyClick click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toReceiveInvite();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                // Source id 3 comes from mboundView5 and calls toMyApply when a handler is
                // present.
                com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment.ProxyClick click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toMyApply();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                // Source id 4 comes from mboundView7 and calls toOther when a handler is present.
                com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment.ProxyClick click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toOther();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                // Source id 5 comes from mboundView11 and calls toAllCoupon when a handler is
                // present.
                com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment.ProxyClick click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toAllCoupon();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                // Source id 6 comes from mboundView14 and calls toSub when a handler is present.
                com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment.ProxyClick click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toSub();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                boolean clickJavaLangObjectNull = false;
                // Source id 7 comes from mboundView17 and calls toSystem when a handler is
                // present.
                com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment.ProxyClick click = mClick;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.toSystem();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
