/*
 * Connects the item_camera_share_coupon views to one CouponInfo. The constructor captures views
 * from an 11-slot array, setBean records a dirty bit and requests a rebind, and executeBindings
 * turns the bean into text, visibility, clickability and two calls to CouponInfo static helpers.
 * The flags live in a long guarded by the object's lock: 0x1 marks a new bean and 0x2 a full
 * invalidation, and either one rewrites every bound view. The constructor's closing invalidateAll
 * queues the first pass.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public class ItemCameraShareCouponBindingImpl extends ItemCameraShareCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ll has an ID without a binding expression. It occupies slot 10, after the tagged slots
     * 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // 0x1: bean, 0x2: invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills slots 0 to 10 from the root view before the private constructor casts
     * them.
     */
    public ItemCameraShareCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCameraShareCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 becomes ll, slot 6 tvAmz and slot 5 tvCopy. The remaining slots become the
        // private fields below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tag on each captured view that has an expression. ll is left as is.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAmz.setTag(null);
        this.tvCopy.setTag(null);
        // Associates the root with this binding so later lookups on the same view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2, which lies inside the 0x3 mask, so the next pass rewrites
                // all views.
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
        // Only variable id 1 belongs to this layout. Any other id returns false and leaves the
        // bean unchanged.
        if (1 == variableId) {
            setBean((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo Bean) {
        this.mBean = Bean;
        // ORs bit 0x1 in under the lock, notifies observers of property 1, then schedules a
        // rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Snapshots and clears the flags atomically, so a setBean that runs during the pass queues
        // a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo bean = mBean;
        int beanStatusInt0ViewGONE4VISIBLE = 0;
        java.lang.String beanInfoFormat = null;
        int beanStatusInt0 = 0;
        double beanDiscount = 0.0;
        java.lang.String beanExpirTimeStampFormat = null;
        java.lang.String beanCodeFormat = null;
        int beanSoonDateTipViewGONE4VISIBLE = 0;
        boolean beanStatusInt01 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean beanShowSoonExpireTip = false;

                // With a null bean the texts stay null, discount is 0.0 and status is 0, which the
                // code below treats the same as a bean whose status is 0.
                if (bean != null) {
                    // read bean.isShowSoonExpireTip()
                    beanShowSoonExpireTip = bean.isShowSoonExpireTip();
                    // read bean.expirTimeStampFormat
                    beanExpirTimeStampFormat = bean.getExpirTimeStampFormat();
                    // read bean.codeFormat
                    beanCodeFormat = bean.getCodeFormat();
                    // read bean.infoFormat
                    beanInfoFormat = bean.getInfoFormat();
                    // read bean.status
                    beanStatusInt0 = bean.getStatus();
                    // read bean.discount
                    beanDiscount = bean.getDiscount();
                }
                // The branch bits set here stay in the local copy only.
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanShowSoonExpireTip) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read bean.isShowSoonExpireTip() ? View.VISIBLE : View.GONE
                beanSoonDateTipViewGONE4VISIBLE = ((beanShowSoonExpireTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read (bean.status) == (0)
                beanStatusInt01 = (beanStatusInt0) == (0);
                // The status-0 test is computed once and reused. Status 0 hides mboundView8 and
                // makes tvAmz and tvCopy clickable, while status 1 shows mboundView8 and makes
                // both unclickable.
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanStatusInt01) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read (bean.status) == (0) ? View.GONE : View.VISIBLE
                beanStatusInt0ViewGONE4VISIBLE = ((beanStatusInt01) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every write shares the 0x3 mask, so any bean change or invalidation rewrites all the
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {
            // couponBackGroup receives mboundView1 and the discount, which is 0.0 when the bean is
            // null.
            com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo.couponBackGroup(this.mboundView1, beanDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanInfoFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanExpirTimeStampFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanCodeFormat);
            this.mboundView7.setVisibility(beanSoonDateTipViewGONE4VISIBLE);
            this.mboundView8.setVisibility(beanStatusInt0ViewGONE4VISIBLE);
            // couponStatusDrawable receives the raw status int, which is 0 when the bean is null.
            com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo.couponStatusDrawable(this.mboundView9, beanStatusInt0);
            this.tvAmz.setClickable(beanStatusInt01);
            this.tvCopy.setClickable(beanStatusInt01);
        }
    }
}
