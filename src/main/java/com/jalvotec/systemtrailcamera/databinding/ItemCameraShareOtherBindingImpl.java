/*
 * Fills the item_camera_share_other row from a QueryNotiByTypeBean: camera name, formatted time,
 * two info strings and an account line, with monthlyNotify choosing which of two views is shown.
 * setItem and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and writes every view when bit 0x1 or 0x2 was
 * set. The constructor casts the eight mapped slots once, clears the bound views' tags and starts
 * an initial full bind. A null item yields null texts and monthlyNotify false.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean;

public class ItemCameraShareOtherBindingImpl extends ItemCameraShareOtherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the button is located by id, and it lands in slot 7 of the array mapBindings fills;
    // slots 0 to 6 hold the bound views.
    sViewsWithIds.put(R.id.btnRefill, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.LinearLayout mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  @NonNull
  private final android.widget.TextView mboundView6;

  public ItemCameraShareOtherBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the seven bound views plus the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemCameraShareOtherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    // 先执行setRootTag, 再执行invalidateAll
    setRootTag(root);
    // Forces a first bind so the row reflects the current item, which is still null, without
    // waiting for setItem.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing. The 0x2 bit marks everything for rebinding and also replaces the
      // all-ones starting value.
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
    // 5 is the id of the item variable; any other id returns false and changes nothing.
    if (5 == variableId) {
      setItem((com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean) variable);
      return true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // With a local field count of 0 nothing observable is tracked, so field changes never cause a
    // rebind.
    return false;
  }

  @Override
  public void setItem(@Nullable com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean Item) {
    this.mItem = Item;
    synchronized (this) {
      // ORed so that a pending full invalidation (0x2) is not lost when the item changes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed in one locked step. A setItem that arrives while views are
    // being written sets fresh bits and gets its own pass.
    long dirtyFlags = 0;
    boolean itemMonthlyNotify = false;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QueryNotiByTypeBean item = mItem;
    int itemMonthlyNotifyViewVISIBLEViewGONE = 0;
    java.lang.String itemInfo2 = null;
    java.lang.String itemInfo = null;
    java.lang.String itemAccountInfo = null;
    int itemMonthlyNotifyViewGONEViewVISIBLE = 0;
    java.lang.String itemCameraName = null;
    java.lang.String itemTimeFormat = null;

      // A new item (0x1) and a full invalidation (0x2) fall in the same mask, so either one
      // rereads every getter.
      if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.monthlyNotify
          itemMonthlyNotify = item.isMonthlyNotify();
          // read item.info2
          itemInfo2 = item.getInfo2();
          // read item.timeFormat()
          itemTimeFormat = item.timeFormat();
          // read item.info
          itemInfo = item.getInfo();
          // read item.cameraName
          itemCameraName = item.getCameraName();
          // read item.accountInfo
          itemAccountInfo = item.getAccountInfo();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(itemMonthlyNotify) {
            dirtyFlags |= 0x28L;
          }
          else {
            dirtyFlags |= 0x14L;
          }
        }


          // read item.monthlyNotify ? View.VISIBLE : View.GONE
          itemMonthlyNotifyViewVISIBLEViewGONE = ((itemMonthlyNotify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          // read item.monthlyNotify ? View.GONE : View.VISIBLE
          itemMonthlyNotifyViewGONEViewVISIBLE = ((itemMonthlyNotify) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // Example: monthlyNotify true makes mboundView4 VISIBLE and mboundView6 GONE. False, or a
      // null item, gives the reverse, so exactly one of the two is shown.
      if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCameraName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTimeFormat);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemInfo);
        this.mboundView4.setVisibility(itemMonthlyNotifyViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemInfo2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemAccountInfo);
        this.mboundView6.setVisibility(itemMonthlyNotifyViewGONEViewVISIBLE);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
