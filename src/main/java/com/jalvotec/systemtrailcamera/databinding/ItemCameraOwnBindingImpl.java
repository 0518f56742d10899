/*
 * Binds one CameraBean to a camera list row: it fills text views and icons, sets visibilities from
 * the bean's fields, and gives two views a fixed background. Setting the item through setItem or
 * setVariable sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x8.
 * executeBindings later takes and clears those bits under a lock, derives every view value from
 * the bean in one pass, and writes the results. Many rules depend on deviceModelId 28, whose row
 * layout then follows deviceNetStatus. The background setup runs only after invalidateAll, never
 * after an item change alone.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CameraTipView;
import com.jalvotec.systemtrailcamera.entity.LiveStreamRecordKt;
import com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

import me.hgj.jetpackmvvm.util.Drawables;

public class ItemCameraOwnBindingImpl extends ItemCameraOwnBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that has an id but no binding expression from its resource id to its slot in
     * the 40-slot bindings array, here slots 25 to 39, so mapBindings can place it there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 25);
        sViewsWithIds.put(R.id.ll_camera_name, 26);
        sViewsWithIds.put(R.id.llInfo1, 27);
        sViewsWithIds.put(R.id.llInfo2, 28);
        sViewsWithIds.put(R.id.camera_map, 29);
        sViewsWithIds.put(R.id.camera_getPicure, 30);
        sViewsWithIds.put(R.id.camera_share, 31);
        sViewsWithIds.put(R.id.camera_more, 32);
        sViewsWithIds.put(R.id.btn_setup_camera, 33);
        sViewsWithIds.put(R.id.tv_delete, 34);
        sViewsWithIds.put(R.id.ivClose, 35);
        sViewsWithIds.put(R.id.tvContactCustomer, 36);
        sViewsWithIds.put(R.id.cameraTipView, 37);
        sViewsWithIds.put(R.id.llAddCameraTip, 38);
        sViewsWithIds.put(R.id.tvAddCameraTip, 39);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Each mboundViewN field holds the view from slot N of the bindings array. These views are
     * bound in executeBindings but are kept only in this class, not handed to the base class.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final ImageView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final LinearLayout mboundView23;
    @NonNull
    private final LinearLayout mboundView24;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 40-slot array. It places id-only views by
     * sViewsWithIds and the others by their slot, and the private constructor then takes views out
     * of that array.
     */
    public ItemCameraOwnBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ItemCameraOwnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting.
        // Each other argument is a fixed slot cast to a view type, so a slot that does not match
        // the layout fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[33]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[31]
            , (CameraTipView) bindings[37]
            , (ImageView) bindings[35]
            , (RelativeLayout) bindings[25]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[39]
            , (TextView) bindings[9]
            , (TextView) bindings[36]
            , (TextView) bindings[7]
            , (TextView) bindings[34]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        // Clears the tag of each bound view, which the mapping step used to place that view in its
        // slot.
        this.cameraLive.setTag(null);
        this.llSetUp.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlFirst.setTag(null);
        this.tvBuyMore.setTag(null);
        this.tvDataPlanName.setTag(null);
        this.tvShareNum.setTag(null);
        this.tvValidDate.setTag(null);
        // Ties the root to this binding, then invalidateAll sets bit 0x8 and schedules the first
        // full pass, so the fixed backgrounds are applied on that first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than OR-ing it in, which also overwrites the field's
     * initial -1L. Bit 0x8 alone drives the background block, and the mask 0x9 makes it trigger
     * every item-derived write too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags only ever holds bits 0x1 and 0x8 once construction finishes. The higher bits
     * seen in executeBindings live only in that method's local copy, so any pending set or
     * invalidate reports true here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 5 goes to item, 3 to integral and 6 to s. Any other id returns false
     * so the caller learns this layout has no such variable, and a value of the wrong type for a
     * known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((CameraBean) variable);
        }
        else if (3 == variableId) {
            setIntegral((Integer) variable);
        }
        else if (6 == variableId) {
            setS((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before setting bit 0x1, so a pass that sees the bit also sees the new bean.
     * It then notifies property 5 and schedules a pass. A null item is accepted and binds default
     * values.
     */
    @Override
    public void setItem(@Nullable CameraBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setIntegral(@Nullable Integer Integral) {
        this.mIntegral = Integral;
    }
    @Override
    public void setS(@Nullable String S) {
        this.mS = S;
    }

    /**
     * No observable fields are registered with the base class, so no field change ever schedules a
     * pass from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one binding pass. It reads the bean once, derives every value into locals, and writes
     * views only for the bits that are set. While the pass runs, the local flag copy also collects
     * branch bits that record which side of each test was taken, and later blocks use them to
     * decide which extra reads to do.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use. A setItem arriving
        // mid-pass then sets its bit afresh and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read into a local once, so a single pass never mixes fields from two beans
        // even if setItem runs during it.
        CameraBean item = mItem;
        boolean itemDeviceModelIdInt28 = false;
        boolean itemShareTypeInt2 = false;
        boolean itemLastImageVONull = false;
        String itemPhotoNumString = null;
        String itemShareGroupCount = null;
        String itemDevicePlanExpireTime = null;
        String itemCameraLastImageTime = null;
        String itemPointname = null;
        String itemTemperatureText = null;
        String itemDevicePlanName = null;
        CameraBean.LastImageVO itemLastImageVO = null;
        Drawable tvShareNumDrawableStart = null;
        int cameraLiveVisibility = 0;
        int mboundView12Visibility = 0;
        int mboundView23Visibility = 0;
        int rlFirstVisibility = 0;
        int tvBuyMoreVisibility = 0;
        int tvValidDateVisibility = 0;

        // Bit 0x1 (item set) and bit 0x8 (invalidateAll) each force every item-derived value to be
        // recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
                int itemDeviceModelId = 0;
                int itemPhotoNum = 0;
                int itemShareType = 0;
                int itemCamVersion = 0;
                int itemSupportLive = 0;

                // With a null item every value keeps its default. photoNum 0 gives the text "0",
                // and shareType 0 picks icon_a1_sharedcam1. A null lastImageVO hides rlFirst and
                // camVersion 0 hides mboundView23. A null expire time does not equal "", so
                // tvValidDate stays visible with null text.
                if (item != null) {
                    // read item.deviceModelId
                    itemDeviceModelId = item.getDeviceModelId();
                    // read item.photoNum
                    itemPhotoNum = item.getPhotoNum();
                    // read item.shareType
                    itemShareType = item.getShareType();
                    // read item.lastImageVO
                    itemLastImageVO = item.getLastImageVO();
                    // read item.devicePlanName
                    itemDevicePlanName = item.getDevicePlanName();
                    // read item.temperatureText
                    itemTemperatureText = item.getTemperatureText();
                    // read item.camVersion
                    itemCamVersion = item.getCamVersion();
                    // read item.supportLive
                    itemSupportLive = item.getSupportLive();
                    // read item.shareGroupCount
                    itemShareGroupCount = item.getShareGroupCount();
                    // read item.devicePlanExpireTime
                    itemDevicePlanExpireTime = item.getDevicePlanExpireTime();
                    // read item.cameraLastImageTime
                    itemCameraLastImageTime = item.getCameraLastImageTime();
                    // read item.pointname
                    itemPointname = item.getPointname();
                }

                // read item.deviceModelId == 28
                itemDeviceModelIdInt28 = itemDeviceModelId == 28;
                // read String.valueOf(item.photoNum)
                itemPhotoNumString = String.valueOf(itemPhotoNum);
                // read item.shareType == 2
                itemShareTypeInt2 = itemShareType == 2;
                // read item.shareType == 1
                boolean itemShareTypeInt1 = itemShareType == 1;
                // read item.lastImageVO == null
                itemLastImageVONull = itemLastImageVO == null;
                // read item.camVersion == 0
                boolean itemCamVersionInt0 = itemCamVersion == 0;
                // read item.supportLive == 2
                boolean itemSupportLiveInt2 = itemSupportLive == 2;
                // read "".equals(item.devicePlanExpireTime)
                boolean itemDevicePlanExpireTimeEmpty = "".equals(itemDevicePlanExpireTime);
            // Each of these blocks sits inside the 0x9 branch, so its outer test always holds. It
            // only records which side of a condition was taken, as a bit in the local copy of the
            // flags.
            if((dirtyFlags & 0x9L) != 0) {
                if(itemDeviceModelIdInt28) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemDeviceModelIdInt28) {
                        // Bits 0x80000 and 0x200000000 set here gate the later comparisons of
                        // deviceNetStatus with 2 and 1, and bit 0x40 from the block above gates
                        // the comparison with 0. All three are set only for model 28.
                        dirtyFlags |= 0x280080000L;
                }
                else {
                        dirtyFlags |= 0x140040000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemShareTypeInt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemShareTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemLastImageVONull) {
                        // Bit 0x400000000 is set only when lastImageVO is non-null, and it later
                        // enables reading that object's url.
                        dirtyFlags |= 0x802000000L;
                }
                else {
                        dirtyFlags |= 0x401000000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemCamVersionInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemSupportLiveInt2) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemDevicePlanExpireTimeEmpty) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }

                // Stays 0 when lastImageVO is null, so mboundView12 is hidden in that case exactly
                // as for a non-video image.
                int itemLastImageVOIsVideo = 0;
                if (itemLastImageVO != null) {
                    // read item.lastImageVO.isVideo
                    itemLastImageVOIsVideo = itemLastImageVO.isVideo();
                }

                // read item.deviceModelId == 28 ? View.GONE : View.VISIBLE
                tvBuyMoreVisibility = ((itemDeviceModelIdInt28) ? (8) : (0));
                // read item.shareType == 1 ? R.drawable.icon_a1_sharedcam2 : R.drawable.icon_a1_sharedcam1
                Context tvShareNumContext = tvShareNum.getContext();
                // The start icon is resolved from the view's context on every item pass:
                // icon_a1_sharedcam2 for shareType 1, and icon_a1_sharedcam1 for any other value,
                // including a null item.
                tvShareNumDrawableStart = AppCompatResources.getDrawable(tvShareNumContext, itemShareTypeInt1 ? R.drawable.icon_a1_sharedcam2 : R.drawable.icon_a1_sharedcam1);
                // read item.lastImageVO == null ? View.GONE : View.VISIBLE
                rlFirstVisibility = ((itemLastImageVONull) ? (8) : (0));
                // read item.camVersion == 0 ? View.GONE : View.VISIBLE
                mboundView23Visibility = ((itemCamVersionInt0) ? (8) : (0));
                // read item.supportLive == 2 ? View.VISIBLE : View.GONE
                cameraLiveVisibility = ((itemSupportLiveInt2) ? (0) : (8));
                // read "".equals(item.devicePlanExpireTime) ? View.GONE : View.VISIBLE
                tvValidDateVisibility = ((itemDevicePlanExpireTimeEmpty) ? (8) : (0));
                // read item.lastImageVO.isVideo == 0
                boolean itemLastImageVOIsVideoInt0 = itemLastImageVOIsVideo == 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(itemLastImageVOIsVideoInt0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read item.lastImageVO.isVideo == 0 ? View.GONE : View.VISIBLE
                mboundView12Visibility = ((itemLastImageVOIsVideoInt0) ? (8) : (0));
        }
        String itemLastImageVOUrl = null;
        boolean itemLastImageVOUrlNull = false;
        String itemShareNumString = null;
        int itemDeviceNetStatus = 0;
        boolean itemDeviceNetStatusInt0 = false;
        boolean itemDeviceNetStatusInt1 = false;
        boolean itemDeviceNetStatusInt2 = false;

        // The mask combines 0x40, 0x80000 and 0x200000000 (model 28), 0x200 (shareType 2) and
        // 0x400000000 (non-null lastImageVO). Any one of them means at least one read below is
        // needed.
        if ((dirtyFlags & 0x600080240L) != 0) {

            // Only with a non-null lastImageVO is its url fetched and tested for null. The result
            // then picks between bits 0x20000000 and 0x10000000 and feeds the empty-string
            // fallback.
            if ((dirtyFlags & 0x400000000L) != 0) {

                    if (item != null) {
                        // read item.lastImageVO
                        itemLastImageVO = item.getLastImageVO();
                    }

                    if (itemLastImageVO != null) {
                        // read item.lastImageVO.url
                        itemLastImageVOUrl = itemLastImageVO.getUrl();
                    }

                    // read item.lastImageVO.url == null
                    itemLastImageVOUrlNull = itemLastImageVOUrl == null;
                if((dirtyFlags & 0x400000000L) != 0) {
                    if(itemLastImageVOUrlNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // Only shareType 2 turns shareNum into text, and a null item yields "0" here.
            if ((dirtyFlags & 0x200L) != 0) {

                    // read String.valueOf(item.shareNum)
                    itemShareNumString = String.valueOf(item != null ? item.getShareNum() : 0);
            }
            // Each comparison is also guarded by its model-28 bit. For other models all three
            // results stay false even when deviceNetStatus happens to be 0, 1 or 2.
            if ((dirtyFlags & 0x200080040L) != 0) {

                    if (item != null) {
                        // read item.deviceNetStatus
                        itemDeviceNetStatus = item.getDeviceNetStatus();
                    }

                    // read item.deviceNetStatus == 0
                    itemDeviceNetStatusInt0 = (dirtyFlags & 0x40L) != 0 && itemDeviceNetStatus == 0;
                    // read item.deviceNetStatus == 1
                    itemDeviceNetStatusInt1 = (dirtyFlags & 0x200000000L) != 0 && itemDeviceNetStatus == 1;
                    // read item.deviceNetStatus == 2
                    itemDeviceNetStatusInt2 = (dirtyFlags & 0x80000L) != 0 && itemDeviceNetStatus == 2;
            }
        }
        boolean notModel28OrStatusInt0 = false;
        int mboundView6Visibility = 0;
        int llSetUpVisibility = 0;
        int tvShareNumVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // read item.deviceModelId != 28 || item.deviceNetStatus == 0
                notModel28OrStatusInt0 = !itemDeviceModelIdInt28 || itemDeviceNetStatusInt0;
                // read item.shareType == 2 ? String.valueOf(item.shareNum) : null
                if (!itemShareTypeInt2) {
                    // For any shareType other than 2, tvShareNum receives null text.
                    itemShareNumString = null;
                }
                // read item.deviceModelId == 28 && item.deviceNetStatus == 2
                boolean model28StatusInt2 = itemDeviceModelIdInt28 && itemDeviceNetStatusInt2;
                // read item.deviceModelId == 28 && item.deviceNetStatus == 1
                boolean model28StatusInt1 = itemDeviceModelIdInt28 && itemDeviceNetStatusInt1;
            if((dirtyFlags & 0x9L) != 0) {
                if(notModel28OrStatusInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(model28StatusInt2) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(model28StatusInt1) {
                        dirtyFlags |= 0x8008000000L;
                }
                else {
                        dirtyFlags |= 0x4004000000L;
                }
            }

                // Example: model 28 with status 1 shows llSetUp and hides tvShareNum and
                // mboundView6, while status 2 shows mboundView6 instead. Any other model shows
                // tvShareNum and hides both llSetUp and mboundView6.
                mboundView6Visibility = ((model28StatusInt2) ? (0) : (8));
                llSetUpVisibility = ((model28StatusInt1) ? (0) : (8));
                tvShareNumVisibility = ((model28StatusInt1) ? (8) : (0));
        }
        else {
            itemShareNumString = null;
        }
        String itemLastImageVOUrlOrEmpty = null;

        // Turns a null url into "". This is reached only when lastImageVO is non-null; otherwise
        // the value stays null.
        if ((dirtyFlags & 0x400000000L) != 0) {

                // read item.lastImageVO.url == null ? "" : item.lastImageVO.url
                itemLastImageVOUrlOrEmpty = (itemLastImageVOUrlNull) ? ("") : itemLastImageVOUrl;
        }
        // Bit 0x4000 is set only when notModel28OrStatusInt0 is false, that is for model 28 with a
        // status other than 0. The status is compared with 2 again here so the row rule below can
        // use it.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read item.deviceNetStatus == 2
                itemDeviceNetStatusInt2 = (item != null ? item.getDeviceNetStatus() : itemDeviceNetStatus) == 2;
        }
        int mboundView4Visibility = 0;
        String mboundView11Url = null;

        // Example: model 28 with status 1 makes both terms false, so mboundView4 is hidden, while
        // with status 2 the second term is true and the row shows. mboundView11Url becomes ""
        // without a lastImageVO, the url when present, and "" for a null url, so loadImage never
        // receives null during an item pass.
        if ((dirtyFlags & 0x9L) != 0) {

                // status row shows for other models, or when the status is 0 or 2
                boolean mboundView4Shown = notModel28OrStatusInt0 || itemDeviceNetStatusInt2;
                // read item.lastImageVO == null ? "" : item.lastImageVO.url
                mboundView11Url = (itemLastImageVONull) ? ("") : itemLastImageVOUrlOrEmpty;
            if((dirtyFlags & 0x9L) != 0) {
                if(mboundView4Shown) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                mboundView4Visibility = ((mboundView4Shown) ? (0) : (8));
        }
        // Writes every item-derived value together. The CustomBindAdapter methods receive the raw
        // bean, which can be null, while loadImage receives the url chosen above.
        if ((dirtyFlags & 0x9L) != 0) {
            cameraLive.setVisibility(cameraLiveVisibility);
            llSetUp.setVisibility(llSetUpVisibility);
            CustomBindAdapter.deviceStatus(mboundView1, item);
            LiveStreamRecordKt.loadImage(mboundView11, mboundView11Url);
            mboundView12.setVisibility(mboundView12Visibility);
            // write String.valueOf(item.photoNum) this
            TextViewBindingAdapter.setText(mboundView13, itemPhotoNumString);
            CustomBindAdapter.getSdCardInfo2(mboundView14, item);
            CustomBindAdapter.cameraBattery(mboundView15, item);
            CustomBindAdapter.cameraBatteryText(mboundView16, item);
            // write item.temperatureText this
            TextViewBindingAdapter.setText(mboundView17, itemTemperatureText);
            CustomBindAdapter.cameraSignal(mboundView18, item);
            CustomBindAdapter.showSignalText(mboundView19, item);
            // write item.pointname this
            TextViewBindingAdapter.setText(mboundView2, itemPointname);
            TextViewBindingAdapter.setText(mboundView21, itemShareGroupCount);
            mboundView23.setVisibility(mboundView23Visibility);
            mboundView4.setVisibility(mboundView4Visibility);
            // write item.cameraLastImageTime this
            TextViewBindingAdapter.setText(mboundView5, itemCameraLastImageTime);
            mboundView6.setVisibility(mboundView6Visibility);
            rlFirst.setVisibility(rlFirstVisibility);
            tvBuyMore.setVisibility(tvBuyMoreVisibility);
            // write item.devicePlanName this
            TextViewBindingAdapter.setText(tvDataPlanName, itemDevicePlanName);
            // The drawable, text and visibility of tvShareNum are all rewritten on each item pass.
            TextViewBindingAdapter.setDrawableStart(tvShareNum, tvShareNumDrawableStart);
            TextViewBindingAdapter.setText(tvShareNum, itemShareNumString);
            tvShareNum.setVisibility(tvShareNumVisibility);
            // write item.devicePlanExpireTime this
            TextViewBindingAdapter.setText(tvValidDate, itemDevicePlanExpireTime);
            tvValidDate.setVisibility(tvValidDateVisibility);
        }
        // Runs only when bit 0x8 is set, so setItem alone never repeats this background setup. Its
        // arguments do not depend on the item; the only computed one is ScreenUtil.dip2px(8.0f)
        // for mboundView11.
        if ((dirtyFlags & 0x8L) != 0) {

            Drawables.setViewBackground(
                mboundView11
                , 0, null, 0
                , 0f, 0f, 0f, ScreenUtil.dip2px(8.0f), 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, null, null, null, null);
            // Gives mboundView24 a background built from constant arguments only, so like the call
            // above it is unaffected by the bound bean.
            Drawables.setViewBackground(
                mboundView24
                , 0, 0xFF2B2B2B, 0
                , 0f, 0f, 0f, 0f, 0f, 10f, 0f, 10f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , 0, null, 0
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, 0, 0, null, null
                , 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                , null, null, null, null, null, null, null);
        }
    }
}
