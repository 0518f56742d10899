/*
 * Binds one ApDeviceBean to an access-point row. The row shows the device name, an online icon,
 * signal and online-type views, the data plan name, uplink and downlink values with units and the
 * expiry date, and it controls the visibility of the network-status icon, the plan block and the
 * date. setBean stores the bean, sets dirty bit 0x4 and requests a rebind, while invalidateAll
 * sets bit 0x8 instead. executeBindings runs when either bit is set: it reads the bean, chooses
 * drawables and visibilities, then writes every view. setS and setIntegral only store their
 * values, because no binding expression here reads them.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemApDeviceBindingImpl extends ItemApDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag go into slots 13 to 20; they are handed to
        // the base class but never written in this class.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvotec.systemtrailcamera.R.id.ll, 13);
        sViewsWithIds.put(com.jalvotec.systemtrailcamera.R.id.view_line, 14);
        sViewsWithIds.put(com.jalvotec.systemtrailcamera.R.id.iv_downlink, 15);
        sViewsWithIds.put(com.jalvotec.systemtrailcamera.R.id.ap_network, 16);
        sViewsWithIds.put(com.jalvotec.systemtrailcamera.R.id.iv_network, 17);
        sViewsWithIds.put(com.jalvotec.systemtrailcamera.R.id.ap_details, 18);
        sViewsWithIds.put(com.jalvotec.systemtrailcamera.R.id.ap_setting, 19);
        sViewsWithIds.put(com.jalvotec.systemtrailcamera.R.id.rv_sub_devices, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    public ItemApDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: 0 to 12 hold views with binding expressions, and 13 to 20 come from
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemApDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example ivNetworkStatus is slot 12 and
        // tvDataPlanName is slot 10, so these indices must stay aligned with the layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            );
        // Tags are cleared only on the views bound through slots 0 to 12.
        this.ivNetworkStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDataPlanName.setTag(null);
        this.tvDownlink.setTag(null);
        this.tvDownlinkUnit.setTag(null);
        this.tvUplink.setTag(null);
        this.tvUplinkUnit.setTag(null);
        this.tvValidDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit; together with the bean bit 0x4 it forms the mask 0xc
                // that executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Ids 3, 6 and 1 select integral, s and bean; an unknown id returns false and changes
        // nothing.
        if (3 == variableId) {
            setIntegral((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setS((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setBean((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, no notifyPropertyChanged and no rebind follow, so the
     * views are not touched.
     */
    public void setIntegral(@Nullable java.lang.Integer Integral) {
        this.mIntegral = Integral;
    }

    public void setS(@Nullable java.lang.String S) {
        this.mS = S;
    }

    public void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 marks the bean dirty, under the same lock that executeBindings uses to copy
            // and clear the flags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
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
            // Because the flags are taken and zeroed together, a setBean after this point sets a
            // new bit and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable javaLangObjectBoolCustomBindAdapterIsCameraBeanBeanViewAndroidDrawableCameraStateOnMboundView1AndroidDrawableCameraStateOff = null;
        boolean com859DeviceLinkStatus1BoolCustomBindAdapterIsCameraBeanBean = false;
        java.lang.String beanDownStreamUnit = null;
        java.lang.String beanUpStreamUnit = null;
        java.lang.String beanDevicePlanExpireTime = null;
        java.lang.String beanDeviceName = null;
        boolean beanDevicePlanExpireTimeIsEmpty = false;
        int mboundView8VISIBLEMboundView8GONEArgTmpCom859DeviceLinkStatus1BoolCustomBindAdapterIsCameraBeanBean = 0;
        int mboundView11GONEMboundView11VISIBLECom859DeviceLinkStatus0Com859DeviceLinkStatus11 = 0;
        java.lang.String beanDownStream = null;
        int beanDevicePlanExpireTimeIsEmptyMboundView11GONEMboundView11VISIBLE = 0;
        java.lang.String beanDevicePlanName1 = null;
        // mBean is read once, so every value in this pass comes from the same bean.
        com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean bean = mBean;
        boolean beanDevicePlanNameNoPlan = false;
        boolean argTmpCom859DeviceLinkStatus1 = false;
        // Both link-status locals hold the same getLinkStatus result; one drives the online
        // drawable and the other drives the status icon's visibility.
        int com859DeviceLinkStatus = 0;
        int com859DeviceLinkStatus0 = 0;
        java.lang.String beanUpStream = null;

        // All reads and writes are skipped unless bit 0x4 or bit 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null bean all strings stay null and both link statuses stay 0. That gives
                // camera_state_off, a visible status icon, a visible plan block (since null is not
                // "No Plan") and a visible date.
                if (bean != null) {
                    // read bean.devicePlanName
                    beanDevicePlanName1 = bean.getDevicePlanName();
                    // read bean.downStreamUnit
                    beanDownStreamUnit = bean.getDownStreamUnit();
                    // read bean.upStreamUnit
                    beanUpStreamUnit = bean.getUpStreamUnit();
                    // read bean.devicePlanExpireTime
                    beanDevicePlanExpireTime = bean.getDevicePlanExpireTime();
                    // read bean.downStream
                    beanDownStream = bean.getDownStream();
                    // read bean.devicePlanName
                    beanDevicePlanName1 = bean.getDevicePlanName();
                    // read bean.deviceName
                    beanDeviceName = bean.getDeviceName();
                    // read bean.linkStatus
                    com859DeviceLinkStatus = bean.getLinkStatus();
                    // read bean.linkStatus
                    com859DeviceLinkStatus0 = bean.getLinkStatus();
                    // read bean.upStream
                    beanUpStream = bean.getUpStream();
                }


                // read "No Plan".equals(bean.getDevicePlanName())
                beanDevicePlanNameNoPlan = "No Plan".equals(beanDevicePlanName1);
                // read bean.linkStatus == 1
                argTmpCom859DeviceLinkStatus1 = com859DeviceLinkStatus == 1;
                // read (bean.getLinkStatus()) == (1)
                com859DeviceLinkStatus1BoolCustomBindAdapterIsCameraBeanBean = com859DeviceLinkStatus0 == 1;
            // The plan name is compared case-sensitively with the literal "No Plan". Calling
            // equals on the literal returns false for a null name and does not throw.
            if((dirtyFlags & 0xcL) != 0) {
                if(beanDevicePlanNameNoPlan) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The branch bits set in these blocks go only into the local copy; the views are still
            // written under the 0xc test alone.
            if((dirtyFlags & 0xcL) != 0) {
                if(argTmpCom859DeviceLinkStatus1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(com859DeviceLinkStatus1BoolCustomBindAdapterIsCameraBeanBean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // isEmpty is called only on a non-null date, so a null date counts as not empty and
            // keeps tvValidDate visible; an empty string hides it.
            if (beanDevicePlanExpireTime != null) {
                // read bean.devicePlanExpireTime.empty
                beanDevicePlanExpireTimeIsEmpty = beanDevicePlanExpireTime.isEmpty();
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(beanDevicePlanExpireTimeIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read ("No Plan".equals(bean.getDevicePlanName())) ? View.GONE : View.VISIBLE
            mboundView8VISIBLEMboundView8GONEArgTmpCom859DeviceLinkStatus1BoolCustomBindAdapterIsCameraBeanBean = ((beanDevicePlanNameNoPlan) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (bean.getLinkStatus() == 1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.camera_state_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.camera_state_off))
            javaLangObjectBoolCustomBindAdapterIsCameraBeanBeanViewAndroidDrawableCameraStateOnMboundView1AndroidDrawableCameraStateOff = (argTmpCom859DeviceLinkStatus1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.jalvotec.systemtrailcamera.R.drawable.camera_state_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.jalvotec.systemtrailcamera.R.drawable.camera_state_off));
            // read (bean.devicePlanExpireTime.empty) ? View.GONE : View.VISIBLE
            beanDevicePlanExpireTimeIsEmptyMboundView11GONEMboundView11VISIBLE = ((beanDevicePlanExpireTimeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (bean.getLinkStatus() == 1) ? View.GONE : View.VISIBLE
            mboundView11GONEMboundView11VISIBLECom859DeviceLinkStatus0Com859DeviceLinkStatus11 = ((com859DeviceLinkStatus1BoolCustomBindAdapterIsCameraBeanBean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: linkStatus 1, plan "Basic" and date "" give camera_state_on in mboundView1,
        // ivNetworkStatus GONE, mboundView9 VISIBLE, and tvValidDate GONE with its text set to the
        // empty string.
        if ((dirtyFlags & 0xcL) != 0) {
            // The status icon is shown only when linkStatus is not 1, the opposite of the online
            // drawable's choice.
            this.ivNetworkStatus.setVisibility(mboundView11GONEMboundView11VISIBLECom859DeviceLinkStatus0Com859DeviceLinkStatus11);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, javaLangObjectBoolCustomBindAdapterIsCameraBeanBeanViewAndroidDrawableCameraStateOnMboundView1AndroidDrawableCameraStateOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanDeviceName);
            // Both CustomBindAdapter calls receive the bean itself, which may be null, rather than
            // a derived value.
            com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.apSignal(this.mboundView3, bean);
            com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.apOnlineType(this.mboundView4, bean);
            this.mboundView9.setVisibility(mboundView8VISIBLEMboundView8GONEArgTmpCom859DeviceLinkStatus1BoolCustomBindAdapterIsCameraBeanBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataPlanName, beanDevicePlanName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownlink, beanDownStream);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownlinkUnit, beanDownStreamUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUplink, beanUpStream);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUplinkUnit, beanUpStreamUnit);
            // The date text is set before its visibility, so an empty date is written and then
            // hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidDate, beanDevicePlanExpireTime);
            this.tvValidDate.setVisibility(beanDevicePlanExpireTimeIsEmptyMboundView11GONEMboundView11VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
