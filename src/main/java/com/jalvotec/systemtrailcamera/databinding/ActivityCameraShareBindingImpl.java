/*
 * Concrete binding for activity_camera_share that keeps its views in step with a
 * CameraShareViewModel and forwards two clicks to CameraShareActivity.ProxyClick. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, reads only the view model values whose bits
 * are set, re-registers the observable fields, and then writes text, visibility and click
 * listeners. Clicks on mboundView3 and lcv reach _internalCallbackOnClick with source ids 1 and 2.
 * That method reads mClick at click time, so a handler set later still takes effect.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public class ActivityCameraShareBindingImpl extends ActivityCameraShareBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 of the bindings array receive the banner and rv, views that have ids but
        // no binding expressions. Slots 0 to 4 hold the views with expressions, whose tags the
        // constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityCameraShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 7 slots, which must
        // cover the highest slot used below (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Mapped slots: 0 root LinearLayout, 1 tvCameraName, 2 mboundView2 (group tip), 3 mboundView3,
     * 4 lcv, 5 banner, 6 rv.
     */
    private ActivityCameraShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding may listen to: cameraName,
        // isShowGroupTip and groupTip. These match localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.youth.banner.Banner) bindings[5]
            , (com.jalvotec.systemtrailcamera.customview.LineControllerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on bound views are cleared once the views are mapped, and setRootTag ties this
        // binding to the root so it can be looked up from that view.
        this.lcv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCameraName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        // Starts the first pass, which attaches listeners and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x20 is enough to refresh everything. Each mask in
                // executeBindings (0x29, 0x2a, 0x2c) includes 0x20, and the listener setup is
                // guarded by 0x20 itself. Plain assignment is used because any earlier bits are
                // already covered.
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
        // 7 and 2 are the variable ids for viewmdel and click, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false to tell the caller this layout does
        // not declare that variable.
        if (7 == variableId) {
            setViewmdel((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmdel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareViewModel Viewmdel) {
        this.mViewmdel = Viewmdel;
        synchronized(this) {
            // Flag 3 (0x8) is in every view model mask (0x29, 0x2a, 0x2c). A new view model
            // therefore re-reads and re-registers all three observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 4 (0x10) is in no mask tested by executeBindings. The listeners read mClick
            // when clicked, so a new handler needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 cameraName, 1
        // isShowGroupTip, 2 groupTip. Returning true signals that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmdelCameraName((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmdelIsShowGroupTip((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewmdelGroupTip((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmdelCameraName(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmdelCameraName, int fieldId) {
        // fieldId 0 means the whole observable value changed. Any other property id leaves the
        // flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmdelIsShowGroupTip(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmdelIsShowGroupTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmdelGroupTip(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmdelGroupTip, int fieldId) {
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
        // Flags are copied and cleared in one locked step. A change arriving while views are being
        // written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmdelCameraNameGet = null;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmdelIsShowGroupTip = null;
        int viewmdelIsShowGroupTipViewVISIBLEViewGONE = 0;
        java.lang.String viewmdelGroupTipGet = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmdelCameraName = null;
        com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity.ProxyClick click = mClick;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmdelGroupTip = null;
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareViewModel viewmdel = mViewmdel;
        boolean viewmdelIsShowGroupTipGet = false;

        // 0x2f combines bits 0, 1, 2, 3 and 5. A change to any of the three fields, to the view
        // model itself, or a full invalidation, requires reading the view model.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 = cameraName (0x1) | viewmdel (0x8) | invalidate (0x20). For example, after
            // setViewmdel dirtyFlags is 0x8, and 0x8 & 0x29 is nonzero, so cameraName is re-read.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewmdel != null) {
                        // read viewmdel.cameraName
                        viewmdelCameraName = viewmdel.getCameraName();
                    }
                    // Registers the listener in slot 0 on the current cameraName field, so later
                    // changes to that field call onFieldChange with localFieldId 0.
                    updateRegistration(0, viewmdelCameraName);


                    // With a null view model or a null field, the text stays null and tvCameraName
                    // is set from null.
                    if (viewmdelCameraName != null) {
                        // read viewmdel.cameraName.get()
                        viewmdelCameraNameGet = viewmdelCameraName.get();
                    }
            }
            // 0x2a = isShowGroupTip (0x2) | viewmdel | invalidate. A true flag makes the tip
            // VISIBLE. False or missing makes it GONE, so it takes no layout space.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewmdel != null) {
                        // read viewmdel.isShowGroupTip
                        viewmdelIsShowGroupTip = viewmdel.isShowGroupTip();
                    }
                    updateRegistration(1, viewmdelIsShowGroupTip);


                    if (viewmdelIsShowGroupTip != null) {
                        // read viewmdel.isShowGroupTip.get()
                        viewmdelIsShowGroupTipGet = ViewDataBinding.safeUnbox(viewmdelIsShowGroupTip.get());
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewmdelIsShowGroupTipGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewmdel.isShowGroupTip.get() ? View.VISIBLE : View.GONE
                    viewmdelIsShowGroupTipViewVISIBLEViewGONE = ((viewmdelIsShowGroupTipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c = groupTip (0x4) | viewmdel | invalidate.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewmdel != null) {
                        // read viewmdel.groupTip
                        viewmdelGroupTip = viewmdel.getGroupTip();
                    }
                    updateRegistration(2, viewmdelGroupTip);


                    if (viewmdelGroupTip != null) {
                        // read viewmdel.groupTip.get()
                        viewmdelGroupTipGet = viewmdelGroupTip.get();
                    }
            }
        }
        // Listeners are attached only on full invalidation, which the constructor triggers. They
        // never need replacing because they dispatch through mClick.
        if ((dirtyFlags & 0x20L) != 0) {

            this.lcv.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback1);
        }
        // Each view write uses the same mask as the read that produced its value. For example, a
        // groupTip change (0x4) updates mboundView2's text but not its visibility (0x2a).
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmdelGroupTipGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setVisibility(viewmdelIsShowGroupTipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCameraName, viewmdelCameraNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 comes from mboundView3 and calls crateGroup. Source id 2 comes from lcv and
        // calls toShareSetting.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click.crateGroup()
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity.ProxyClick clickCrateGroup = null;
                // click
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity.ProxyClick click = mClick;



                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // mClick is copied into a local once, so the null check and the call see the same
                // handler. With no handler set, the click does nothing.
                if (clickJavaLangObjectNull) {




                    clickCrateGroup = click;
                    if (clickCrateGroup != null) {
                        // read click.crateGroup()
                        clickCrateGroup.crateGroup();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click.toShareSetting()
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity.ProxyClick clickToShareSetting = null;
                // click
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity.ProxyClick click = mClick;



                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // Same pattern as case 1: with mClick null, the click on lcv is ignored.
                if (clickJavaLangObjectNull) {




                    clickToShareSetting = click;
                    if (clickToShareSetting != null) {
                        // read click.toShareSetting()
                        clickToShareSetting.toShareSetting();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmdel.cameraName
        flag 1 (0x2L): viewmdel.isShowGroupTip
        flag 2 (0x4L): viewmdel.groupTip
        flag 3 (0x8L): viewmdel
        flag 4 (0x10L): click
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmdel.isShowGroupTip.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewmdel.isShowGroupTip.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
