/*
 * Captures the item_camera_share views from an indexed array, then turns a CameraBean and an
 * Integer into text, drawables and visibility for one camera-share row. The item and integral
 * setters store the value, set a dirty bit and request a rebind, and executeBindings later
 * snapshots those bits and recomputes only the groups they cover. The flag word is shared under
 * the object's lock: 0x1 marks item, 0x2 integral and 0x8 a full invalidation. Item-dependent
 * views refresh on 0x1 or 0x8, while the status text and its visibility refresh on any of the
 * three bits. The constructor finishes all its casts before invalidateAll queues the first full
 * pass.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public class ItemCameraShareBindingImpl extends ItemCameraShareBinding  {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an ID but no binding expression to slots 15 through 21 of the bindings
     * array. The lower slots come from views tagged for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCloseOnlineTip, 15);
        sViewsWithIds.put(R.id.tvFreeContent, 16);
        sViewsWithIds.put(R.id.tvCancel, 17);
        sViewsWithIds.put(R.id.tvConfirm, 18);
        sViewsWithIds.put(R.id.ivClose, 19);
        sViewsWithIds.put(R.id.tvContactCustomer, 20);
        sViewsWithIds.put(R.id.cameraTipView, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This field and the two containers after it have their visibility driven by closeShareCamera,
     * showNewPlanTip and camVersion, and they are reachable only through this class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // 0x1: item, 0x2: integral, 0x8: invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 22-slot array, indexes 0 to 21, which the private
     * constructor then casts into fields.
     */
    public ItemCameraShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemCameraShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot: for example, slot 11 becomes cameraHomeTime and
        // slot 21 becomes cameraTipView. The slot order has to match both the layout's tagging and
        // the superclass parameter order.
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
        // Clears the binding tags on views that carry expressions once they are captured. Views
        // reached only by ID are not touched here.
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
        // Associates the root with this binding so later lookups on the same view return this
        // instance.
        setRootTag(root);
        // Queues the first full pass. Until that pass runs, every view keeps its layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 rather than ORing it in. Because both the 0x9 and
                // 0xb masks include 0x8, the next executeBindings recomputes and rewrites every
                // bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed. The initial all-ones value also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 5 goes to setItem, 3 to setIntegral and 6 to setS. Any other
        // id returns false so the caller knows this layout has no such variable, and a value of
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
        // Bit 0x1 is ORed in under the lock so that setters on other threads keep each other's
        // bits. Observers of property 5 are then told, and a rebind is scheduled.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x2. If only integral changes, the 0x9 item block is
     * skipped, so just cameraStauts text and visibility are rewritten.
     */
    public void setIntegral(@Nullable java.lang.Integer Integral) {
        this.mIntegral = Integral;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, so setting s alone
     * changes no view.
     */
    public void setS(@Nullable java.lang.String S) {
        this.mS = S;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals so the whole pass works from one consistent item
        // and integral.
        com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean item = mItem;
        java.lang.Integer integral = mIntegral;
        java.lang.String itemCameraLastImageTime = null;
        java.lang.String itemPointname = null;
        java.lang.String itemPhotoNumString = null;
        int itemInitCameraTypeImage = 0;
        boolean itemShareTypeInt2 = false;
        int itemIsPicNewViewVISIBLEViewGONE = 0;
        int itemCloseShareCameraViewVISIBLEViewGONE = 0;
        int itemShowNewPlanTipViewVISIBLEViewGONE = 0;
        int itemShowOnlineTipViewVISIBLEViewGONE = 0;
        int itemShareTypeInt2ViewVISIBLEViewGONE = 0;
        int itemCamVersionInt0ViewGONEViewVISIBLE = 0;
        int itemShareSwitchInt2ViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable itemShareTypeInt1TvShareNumDrawable = null;
        android.graphics.drawable.Drawable itemShareTypeInt1CameraMoreDrawable = null;
        java.lang.String itemSimStatusStringIntegral = null;
        int itemCameraStatusVisibilityIntegralViewVISIBLEViewGONE = 0;

        // 0xb covers item, integral and full invalidation, and the nested 0x9 test covers item and
        // full invalidation only.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                int itemShareType = 0;
                int itemCamVersion = 0;
                int itemShareSwitch = 0;
                boolean itemIsPicNew = false;
                boolean itemCloseShareCamera = false;
                boolean itemShowNewPlanTip = false;
                boolean itemShowOnlineTip = false;

                // With a null item every read keeps its default: texts stay null, flags false, and
                // shareType, camVersion and shareSwitch 0. That hides ivNew, both tip containers,
                // cameraShare, mboundView6 and tvShareNum.
                if (item != null) {
                    // read item.shareType
                    itemShareType = item.getShareType();
                    // read item.camVersion
                    itemCamVersion = item.getCamVersion();
                    // read item.shareSwitch
                    itemShareSwitch = item.getShareSwitch();
                    // read item.photoNumString
                    itemPhotoNumString = item.getPhotoNumString();
                    // read item.isPicNew
                    itemIsPicNew = item.getIsPicNew();
                    // read item.closeShareCamera
                    itemCloseShareCamera = item.isCloseShareCamera();
                    // read item.cameraLastImageTime
                    itemCameraLastImageTime = item.getCameraLastImageTime();
                    // read item.showNewPlanTip
                    itemShowNewPlanTip = item.isShowNewPlanTip();
                    // read item.initCameraTypeImage()
                    itemInitCameraTypeImage = item.initCameraTypeImage();
                    // read item.pointname
                    itemPointname = item.getPointname();
                    // read item.showOnlineTip
                    itemShowOnlineTip = item.isShowOnlineTip();
                }
                // Records which branch of isPicNew was taken in the local flag copy, as is done
                // for each boolean below. These branch bits are never written back to mDirtyFlags.
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsPicNew) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemCloseShareCamera) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemShowNewPlanTip) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemShowOnlineTip) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                itemShareTypeInt2 = (itemShareType) == (2);
                boolean itemShareTypeInt1 = (itemShareType) == (1);
                boolean itemCamVersionInt0 = (itemCamVersion) == (0);
                boolean itemShareSwitchInt2 = (itemShareSwitch) == (2);

                // Each boolean maps to VISIBLE when true and GONE when false, so hidden views take
                // no layout space.
                itemIsPicNewViewVISIBLEViewGONE = ((itemIsPicNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                itemCloseShareCameraViewVISIBLEViewGONE = ((itemCloseShareCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                itemShowNewPlanTipViewVISIBLEViewGONE = ((itemShowNewPlanTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                itemShowOnlineTipViewVISIBLEViewGONE = ((itemShowOnlineTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // 0x80 marks that the share count is needed
                if((dirtyFlags & 0x9L) != 0) {
                    // The 0x80 bit inside 0x8080 is the one tested before shareNum is read, so the
                    // count is fetched only when shareType is 2.
                    if(itemShareTypeInt2) {
                            dirtyFlags |= 0x8080L;
                    }
                    else {
                            dirtyFlags |= 0x4040L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemShareTypeInt1) {
                            dirtyFlags |= 0x80020L;
                    }
                    else {
                            dirtyFlags |= 0x40010L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemCamVersionInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemShareSwitchInt2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                itemShareTypeInt2ViewVISIBLEViewGONE = ((itemShareTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // shareType 1 picks icon_a1_sharedcam2 for the count and btn_a1_delete for the
                // more button. Any other value picks icon_a1_sharedcam1 and icon_a1_set.
                itemShareTypeInt1TvShareNumDrawable = ((itemShareTypeInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvShareNum.getContext(), R.drawable.icon_a1_sharedcam2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvShareNum.getContext(), R.drawable.icon_a1_sharedcam1)));
                itemShareTypeInt1CameraMoreDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(cameraMore.getContext(), ((itemShareTypeInt1) ? (R.drawable.btn_a1_delete) : (R.drawable.icon_a1_set)));
                // The mapping is inverted here: camVersion 0 hides mboundView6, and any other
                // value shows it.
                itemCamVersionInt0ViewGONEViewVISIBLE = ((itemCamVersionInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                itemShareSwitchInt2ViewVISIBLEViewGONE = ((itemShareSwitchInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // safeUnbox turns a null integral into 0, so the status lookups always receive an int.
            int integralUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(integral);
            boolean itemCameraStatusVisibilityIntegral = false;
            // With a null item the status text stays null and the visibility flag false, so
            // cameraStauts ends up GONE.
            if (item != null) {
                // read item.simStatusString(integral)
                itemSimStatusStringIntegral = item.getSimStatusString(integralUnboxed);
                // read item.cameraStatusVisibility(integral)
                itemCameraStatusVisibilityIntegral = item.getCameraStatusVisibility(integralUnboxed);
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemCameraStatusVisibilityIntegral) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            itemCameraStatusVisibilityIntegralViewVISIBLEViewGONE = ((itemCameraStatusVisibilityIntegral) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        java.lang.String stringValueOfItemShareNum = null;
        // For example, shareType 2 with shareNum 7 gives the text "7". For any other shareType
        // this bit is clear and the count is never read.
        if ((dirtyFlags & 0x80L) != 0) {
            int itemShareNum = 0;
            if (item != null) {
                // read item.shareNum
                itemShareNum = item.getShareNum();
            }
            stringValueOfItemShareNum = java.lang.String.valueOf(itemShareNum);
        }
        java.lang.String tvShareNumValue = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // A shareType other than 2 sets the text to null, which clears any count shown
            // earlier.
            tvShareNumValue = ((itemShareTypeInt2) ? (stringValueOfItemShareNum) : (null));
        }
        // Writes are grouped under the same masks as the computations, so a value is only pushed
        // to a view when it was just recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraHomeTime, itemCameraLastImageTime);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cameraMore, itemShareTypeInt1CameraMoreDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraName, itemPointname);
            // cameraLastUrl receives the whole item, including when it is null.
            com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.cameraLastUrl(this.cameraPicture, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraPictureNumber, itemPhotoNumString);
            this.cameraShare.setVisibility(itemShareTypeInt2ViewVISIBLEViewGONE);
            com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.setSrc(this.ivCameraType, itemInitCameraTypeImage);
            this.ivNew.setVisibility(itemIsPicNewViewVISIBLEViewGONE);
            this.llOnlineTip.setVisibility(itemShowOnlineTipViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(itemCloseShareCameraViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(itemShowNewPlanTipViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(itemCamVersionInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvShareNum, itemShareTypeInt1TvShareNumDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareNum, tvShareNumValue);
            this.tvShareNum.setVisibility(itemShareSwitchInt2ViewVISIBLEViewGONE);
        }
        // This block also runs on an integral-only change, which is why the status values are
        // computed outside the 0x9 block.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraStauts, itemSimStatusStringIntegral);
            this.cameraStauts.setVisibility(itemCameraStatusVisibilityIntegralViewVISIBLEViewGONE);
        }
    }
}
