/*
 * Binds one camera list row to a CameraBean item and an Integer value, copying bean values into
 * the row's texts, drawables and visibilities. Setters store a variable, set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and rewrites only the view groups those bits cover. A change to item, or a full invalidate,
 * refreshes every view, while a change to integral alone refreshes only the status text and its
 * visibility.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;

public class FragmentCameraItemBindingImpl extends FragmentCameraItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 15 to 21, after the bound
        // views in slots 0 to 14, and mapBindings uses this table to place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCloseOnlineTip, 15);
        sViewsWithIds.put(R.id.tvFreeContent, 16);
        sViewsWithIds.put(R.id.tvCancel, 17);
        sViewsWithIds.put(R.id.tvConfirm, 18);
        sViewsWithIds.put(R.id.ivClose, 19);
        sViewsWithIds.put(R.id.tvContactCustomer, 20);
        sViewsWithIds.put(R.id.cameraTipView, 21);
    }
    /**
     * The root and the three inner layouts in slots 4 to 6 have no entry in the id table, so they
     * are reachable only through these fields. Slots 4, 5 and 6 receive the close-share,
     * new-plan-tip and camera-version visibilities.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public FragmentCameraItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the total slot count: 15 bound views plus the 7 id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentCameraItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked. Each array slot is passed in the superclass
        // constructor's parameter order, so a slot index must match the view field it fills.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.jalvotec.systemtrailcamera.customview.CameraTipView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the lookup tags on the bound views only; the id-only views are not touched here.
        this.cameraHomeTime.setTag(null);
        this.cameraMore.setTag(null);
        this.cameraName.setTag(null);
        this.cameraPicture.setTag(null);
        this.cameraPictureNumber.setTag(null);
        this.cameraShare.setTag(null);
        this.cameraStauts.setTag(null);
        this.ivCameraType.setTag(null);
        this.ivNew.setTag(null);
        this.llOnlineTip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvShareNum.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both the 0x9 and 0xb masks, so the next executeBindings refreshes
                // every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit set by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 3 and 6 select item, integral and s, and any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setItem((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean) variable);
        }
        else if (3 == variableId) {
            setIntegral((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setS((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside both masks, so a new item refreshes every view group.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setIntegral(@Nullable java.lang.Integer Integral) {
        this.mIntegral = Integral;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0xb, so a new integral rewrites just the status text and
            // its visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setS(@Nullable java.lang.String S) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read mS.
        this.mS = S;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this handles nothing and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags in one locked step means a setter that runs during
        // binding sets fresh bits and schedules another pass, rather than having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraBean item = mItem;
        java.lang.Integer integral = mIntegral;
        // When item is null these defaults stand: texts are null and most views are GONE.
        // camVersion stays 0, so the version layout is also GONE. shareType stays 0, so the row
        // gets icon_a1_sharedcam1 and icon_a1_set.
        boolean itemShareType2 = false;
        int ivNewVisibility = 0;
        int closeShareVisibility = 0;
        Drawable shareNumDrawable = null;
        Drawable moreDrawable = null;
        int tvShareNumVisibility = 0;
        int camVersionVisibility = 0;
        java.lang.String photoNumString = null;
        int newPlanTipVisibility = 0;
        int onlineTipVisibility = 0;
        java.lang.String cameraLastImageTime = null;
        int cameraShareVisibility = 0;
        int cameraTypeImage = 0;
        java.lang.String pointname = null;
        int cameraStatusVisibility = 0;
        java.lang.String simStatusString = null;

        // 0xb covers item, integral and full rebind. The inner 0x9 block runs only when item
        // changed or a full rebind is pending.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                int shareType = 0;
                int camVersion = 0;
                int shareSwitch = 0;
                boolean isPicNew = false;
                boolean closeShareCamera = false;
                boolean showNewPlanTip = false;
                boolean showOnlineTip = false;

                if (item != null) {
                    shareType = item.getShareType();
                    camVersion = item.getCamVersion();
                    shareSwitch = item.getShareSwitch();
                    photoNumString = item.getPhotoNumString();
                    isPicNew = item.getIsPicNew();
                    closeShareCamera = item.isCloseShareCamera();
                    cameraLastImageTime = item.getCameraLastImageTime();
                    showNewPlanTip = item.isShowNewPlanTip();
                    cameraTypeImage = item.initCameraTypeImage();
                    pointname = item.getPointname();
                    showOnlineTip = item.isShowOnlineTip();
                }

                // Each condition records which branch it took in a pair of spare flag bits, for
                // example 0x800000 for a new picture and 0x400000 otherwise. Of these bits, only
                // 0x80 is tested further down.
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= isPicNew ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= closeShareCamera ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= showNewPlanTip ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= showOnlineTip ? 0x800L : 0x400L;
                }

                itemShareType2 = shareType == 2;
                boolean itemShareType1 = shareType == 1;
                boolean camVersion0 = camVersion == 0;
                boolean shareSwitch2 = shareSwitch == 2;
                ivNewVisibility = isPicNew ? android.view.View.VISIBLE : android.view.View.GONE;
                closeShareVisibility = closeShareCamera ? android.view.View.VISIBLE : android.view.View.GONE;
                newPlanTipVisibility = showNewPlanTip ? android.view.View.VISIBLE : android.view.View.GONE;
                onlineTipVisibility = showOnlineTip ? android.view.View.VISIBLE : android.view.View.GONE;

                if ((dirtyFlags & 0x9L) != 0) {
                    // With shareType 2, 0x8080 sets bit 0x80, which lets the share count be
                    // fetched below. Any other type ORs in 0x4040 and leaves 0x80 clear.
                    dirtyFlags |= itemShareType2 ? 0x8080L : 0x4040L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= itemShareType1 ? 0x80020L : 0x40010L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= camVersion0 ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= shareSwitch2 ? 0x2000L : 0x1000L;
                }

                cameraShareVisibility = itemShareType2 ? android.view.View.VISIBLE : android.view.View.GONE;
                // Share type 1 picks the sharedcam2 icon and the delete button. Any other type
                // gets sharedcam1 and the settings icon.
                shareNumDrawable = itemShareType1
                        ? AppCompatResources.getDrawable(tvShareNum.getContext(), R.drawable.icon_a1_sharedcam2)
                        : AppCompatResources.getDrawable(tvShareNum.getContext(), R.drawable.icon_a1_sharedcam1);
                moreDrawable = AppCompatResources.getDrawable(cameraMore.getContext(),
                        itemShareType1 ? R.drawable.btn_a1_delete : R.drawable.icon_a1_set);
                // The test is inverted compared with the other flags: version 0 hides the layout,
                // and any other version shows it.
                camVersionVisibility = camVersion0 ? android.view.View.GONE : android.view.View.VISIBLE;
                tvShareNumVisibility = shareSwitch2 ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // A null integral unboxes to 0, so the status is computed for 0 instead of throwing.
            int safeUnboxIntegral = ViewDataBinding.safeUnbox(integral);
            boolean statusVisible = false;
            // Both status values depend on item and integral, so they are recomputed whenever any
            // of the three bits is set. With a null item the status text stays null and the view
            // is GONE.
            if (item != null) {
                simStatusString = item.getSimStatusString(safeUnboxIntegral);
                statusVisible = item.getCameraStatusVisibility(safeUnboxIntegral);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= statusVisible ? 0x2000000L : 0x1000000L;
            }
            cameraStatusVisibility = statusVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // the share count is only read when the item is shared (shareType == 2)
        java.lang.String shareNumText = null;
        if ((dirtyFlags & 0x80L) != 0) {
            // For example, shareType 2 with getShareNum() returning 5 gives the text "5".
            shareNumText = java.lang.String.valueOf(item != null ? item.getShareNum() : 0);
        }
        java.lang.String tvShareNumText = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // Any type other than 2 binds null text, which clears a count written by an earlier
            // bind.
            tvShareNumText = itemShareType2 ? shareNumText : null;
        }
        // Item-dependent views are written only when item changed or a full rebind is pending.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.cameraHomeTime, cameraLastImageTime);
            ImageViewBindingAdapter.setImageDrawable(this.cameraMore, moreDrawable);
            TextViewBindingAdapter.setText(this.cameraName, pointname);
            // The whole item, which may be null, is handed to the custom adapter.
            CustomBindAdapter.cameraLastUrl(this.cameraPicture, item);
            TextViewBindingAdapter.setText(this.cameraPictureNumber, photoNumString);
            this.cameraShare.setVisibility(cameraShareVisibility);
            CustomBindAdapter.setSrc(this.ivCameraType, cameraTypeImage);
            this.ivNew.setVisibility(ivNewVisibility);
            this.llOnlineTip.setVisibility(onlineTipVisibility);
            this.mboundView4.setVisibility(closeShareVisibility);
            this.mboundView5.setVisibility(newPlanTipVisibility);
            this.mboundView6.setVisibility(camVersionVisibility);
            TextViewBindingAdapter.setDrawableStart(this.tvShareNum, shareNumDrawable);
            TextViewBindingAdapter.setText(this.tvShareNum, tvShareNumText);
            this.tvShareNum.setVisibility(tvShareNumVisibility);
        }
        // The status view is written when any of the three bits is set, so a change to integral
        // alone reaches it.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.cameraStauts, simStatusString);
            this.cameraStauts.setVisibility(cameraStatusVisibility);
        }
    }
    // bit 0: item, bit 1: integral, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
