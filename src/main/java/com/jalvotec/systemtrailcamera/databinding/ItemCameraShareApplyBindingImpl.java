/*
 * Fills one row of the share application list from an Apply item: the time text, guest email,
 * point name and message, plus the visibility of three status views and of the message. setItem
 * stores the item, sets flag 0x1 and schedules a rebind, and invalidateAll sets 0x2. When either
 * flag is set, executeBindings reads the item's fields once, derives the visibilities and writes
 * every bound view in a single pass. tvApprove, tvRefuse, tv and iv are registered only by id and
 * are left untouched here.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareApplyListResp;

public class ItemCameraShareApplyBindingImpl extends ItemCameraShareApplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The id-only views take slots 8 to 11, after the eight tagged views in slots 0 to 7.
    sViewsWithIds.put(R.id.tv, 8);
    sViewsWithIds.put(R.id.iv, 9);
    sViewsWithIds.put(R.id.tvRefuse, 10);
    sViewsWithIds.put(R.id.tvApprove, 11);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final LinearLayout mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;

  public ItemCameraShareApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: 0 to 7 for tagged views and 8 to 11 for the id-only views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemCameraShareApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order decides which view lands in which field: bindings[1] becomes tvCameraName,
    // bindings[2] becomes tv1 and bindings[4] becomes tvMessage.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    // tv1, tvCameraName and tvMessage came from tagged slots, so their locating tags are cleared
    // just like those of the private views.
    this.tv1.setTag(null);
    this.tvCameraName.setTag(null);
    this.tvMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are set to 0x2 rather than ORed. That value alone passes the 0x3 mask, so
        // every view is rewritten on the next pass.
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
    // variable id of "item"
    if (5 == variableId) {
      setItem((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareApplyListResp.Apply) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CameraShareApplyListResp.Apply Item) {
    this.mItem = Item;
    synchronized(this) {
      // The flag is ORed under the lock so it cannot be lost to an executeBindings that is
      // clearing the flags at the same moment.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed together, so a change that arrives during the update
      // triggers another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanMessage = null;
    java.lang.String beanPointName = null;
    boolean beanStatusJavaLangIntegerInt3 = false;
    java.lang.String beanTimeFormatText = null;
    com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareApplyListResp.Apply bean = mItem;
    java.lang.String beanGuestEmail = null;
    boolean beanMessageLengthGreaterThan0 = false;
    int beanStatus = 0;
    boolean beanStatusJavaLangIntegerInt2 = false;
    int beanMessageLengthVISIBLEINVISIBLE = 0;
    boolean beanStatusJavaLangIntegerInt0 = false;
    int beanStatusJavaLangIntegerInt2VISIBLEGONE = 0;
    int beanStatusJavaLangIntegerInt0VISIBLEGONE = 0;
    int beanStatusJavaLangIntegerInt3VISIBLEGONE = 0;
    int beanMessageLength = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves every string null and the status at 0. The row then shows empty
        // texts, the status-0 view VISIBLE and the message INVISIBLE.
        if (bean != null) {
          // read bean.message
          beanMessage = bean.getMessage();
          // read bean.pointName
          beanPointName = bean.getPointName();
          // read bean.timeFormatText
          beanTimeFormatText = bean.getTimeFormatText();
          // read bean.guestEmail
          beanGuestEmail = bean.getGuestEmail();
          // read bean.status
          beanStatus = bean.getStatus();
        }

        // A null message and an empty one both give length 0 and are treated the same.
        if (beanMessage != null) {
            // read bean.message.length()
            beanMessageLength = beanMessage.length();
        }

        // read bean.status == 3
        beanStatusJavaLangIntegerInt3 = (beanStatus) == (3);
        // read bean.status == 2
        beanStatusJavaLangIntegerInt2 = (beanStatus) == (2);
        // read bean.status == 0
        beanStatusJavaLangIntegerInt0 = (beanStatus) == (0);
        if((dirtyFlags & 0x3L) != 0) {
          if(beanStatusJavaLangIntegerInt3) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(beanStatusJavaLangIntegerInt2) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(beanStatusJavaLangIntegerInt0) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
        // read bean.message.length() > 0
        beanMessageLengthGreaterThan0 = (beanMessageLength) > (0);

        // At most one status view shows, and only for status 0, 2 or 3. Any other value, such as
        // 1, hides all three with GONE, which also removes them from the layout.
        beanStatusJavaLangIntegerInt3VISIBLEGONE = beanStatusJavaLangIntegerInt3 ? android.view.View.VISIBLE : android.view.View.GONE;
        beanStatusJavaLangIntegerInt2VISIBLEGONE = beanStatusJavaLangIntegerInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
        beanStatusJavaLangIntegerInt0VISIBLEGONE = beanStatusJavaLangIntegerInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        if((dirtyFlags & 0x3L) != 0) {
          if(beanMessageLengthGreaterThan0) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
        // INVISIBLE rather than GONE keeps the message's space when it is empty. For example, "hi"
        // has length 2, so it is VISIBLE, while "" or null give INVISIBLE.
        beanMessageLengthVISIBLEINVISIBLE = beanMessageLengthGreaterThan0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
    }
    // Every view is written whenever the item or a full invalidation is pending, including with
    // nulls. A reused row therefore never keeps values from its previous item.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanTimeFormatText);
      // mboundView5, a LinearLayout, shows only for status 0. mboundView6 shows only for status 2
      // and mboundView7 only for status 3.
      this.mboundView5.setVisibility(beanStatusJavaLangIntegerInt0VISIBLEGONE);
      this.mboundView6.setVisibility(beanStatusJavaLangIntegerInt2VISIBLEGONE);
      this.mboundView7.setVisibility(beanStatusJavaLangIntegerInt3VISIBLEGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, beanGuestEmail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCameraName, beanPointName);
      // The visibility and the text both come from the same message read, so they always agree.
      this.tvMessage.setVisibility(beanMessageLengthVISIBLEINVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, beanMessage);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): bean.status == 2
      flag 3 (0x8L): bean.status == 2
      flag 4 (0x10L): bean.status == 3
      flag 5 (0x20L): bean.status == 3
      flag 6 (0x40L): bean.status == 0
      flag 7 (0x80L): bean.status == 0
      flag 8 (0x100L): bean.message.length() > 0
      flag 9 (0x200L): bean.message.length() > 0
    flag mapping end*/
}
