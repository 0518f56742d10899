/*
 * Writes a CameraShareInviteResp into the invite row: the formatted time, the master email in tv1,
 * the camera name and the message, with the message view hidden when the message is empty. setItem
 * and invalidateAll set dirty bits under a lock and request a rebind. executeBindings takes and
 * clears the bits, rereads every getter when 0x1 or 0x2 was set, then writes the texts and the
 * message visibility. The constructor maps eight slots once and clears the tags of the bound views
 * before the first full bind. A null item leaves every text null and the message INVISIBLE.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareInviteResp;

public class ItemCameraShareReceiveInviteBindingImpl extends ItemCameraShareReceiveInviteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 5);
    sViewsWithIds.put(R.id.tvApprove, 6);
    // iv, tvApprove and tvRefuse are found only by id and fill slots 5 to 7; the bound views take
    // slots 0 to 4.
    sViewsWithIds.put(R.id.tvRefuse, 7);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView3;

  public ItemCameraShareReceiveInviteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: five bound views plus three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemCameraShareReceiveInviteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping: 5 is iv, 2 is tv1, 6 is tvApprove, 1 is tvCameraName, 4 is tvMessage and 7 is
    // tvRefuse; slots 0 and 3 stay private fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
    );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Tags are cleared only on views that carry bindings; iv, tvApprove and tvRefuse are left as
    // they are.
    this.tv1.setTag(null);
    this.tvCameraName.setTag(null);
    this.tvMessage.setTag(null);
    // 先执行setRootTag, 再执行invalidateAll
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x2 marks a full rebind and replaces the all-ones starting value.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 5 is the id of the item variable; other ids return false.
    if (5 == variableId) {
      setItem((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareInviteResp) variable);
        return true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareInviteResp Item) {
    this.mItem = Item;
    synchronized (this) {
      // ORed so that a pending 0x2 survives a new item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen together, so a setItem during view writes schedules another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CameraShareInviteResp item = mItem;
    int itemMessageAndroidStringEmptyItemMessageLengthGreaterThanAndroidIntegerZeroViewVISIBLEViewINVISIBLE = 0;
    boolean itemMessageAndroidStringEmptyItemMessageLengthGreaterThanAndroidInteger0 = false;
    java.lang.String itemTimeFormatText = null;
    java.lang.String itemCameraName = null;
    java.lang.String itemMasterEmail = null;
    java.lang.String itemMessage = null;

      // A new item (0x1) and a full invalidation (0x2) both lead to rereading every getter.
      if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.timeFormatText
          itemTimeFormatText = item.getTimeFormatText();
          // read item.cameraName
          itemCameraName = item.getCameraName();
          // read item.masterEmail
          itemMasterEmail = item.getMasterEmail();
          // read item.message
          itemMessage = item.getMessage();
        }


          // read item.message != null && item.message.length > 0
          itemMessageAndroidStringEmptyItemMessageLengthGreaterThanAndroidInteger0 = (itemMessage) != (null) && itemMessage.length() > 0;
        if((dirtyFlags & 0x3L) != 0) {
          if(itemMessageAndroidStringEmptyItemMessageLengthGreaterThanAndroidInteger0) {
            dirtyFlags |= 0x8L;
          }
          else {
            dirtyFlags |= 0x4L;
          }
        }


          // read item.message != null && item.message.length > 0 ? View.VISIBLE : View.INVISIBLE
          itemMessageAndroidStringEmptyItemMessageLengthGreaterThanAndroidIntegerZeroViewVISIBLEViewINVISIBLE = ((itemMessageAndroidStringEmptyItemMessageLengthGreaterThanAndroidInteger0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }
      if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTimeFormatText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, itemMasterEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCameraName, itemCameraName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, itemMessage);
        // Example: a message "hi" (length 2) gives VISIBLE, while an empty or null message gives
        // INVISIBLE, so the view still takes up space.
        this.tvMessage.setVisibility(itemMessageAndroidStringEmptyItemMessageLengthGreaterThanAndroidIntegerZeroViewVISIBLEViewINVISIBLE);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
