/*
 * Renders a CameraShareBannerBean into the item_camera_share_polite row. The title and info go
 * into two TextViews, and infoUrl is passed to CustomBindAdapter.netSrc for the ImageView. setBean
 * and invalidateAll mark mDirtyFlags and ask for a rebind. executeBindings swaps the flags to zero
 * and, if bit 0x1 or 0x2 was set, reads the bean and writes all three views. A null bean sends
 * null to every view.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareBannerBean;

public class ItemCameraSharePoliteBindingImpl extends ItemCameraSharePoliteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id; every slot is filled from the layout's bound views.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.ImageView mboundView3;

  public ItemCameraSharePoliteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root LinearLayout, two TextViews and the ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCameraSharePoliteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    // 先执行setRootTag, 再执行invalidateAll
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidation bit; assigning it also replaces the all-ones value from the
      // field declaration.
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
    // 1 is the id of the bean variable; other ids return false without touching state.
    if (1 == variableId) {
      setBean((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareBannerBean) variable);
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
  public void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareBannerBean Bean) {
    this.mBean = Bean;
    synchronized (this) {
      // ORing keeps a pending 0x2, so a full rebind is not narrowed to a bean-only one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together means a setBean that arrives during the view updates
    // schedules another pass instead of being dropped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CameraShareBannerBean bean = mBean;
    java.lang.String beanInfoUrl = null;
    java.lang.String beanTitle = null;
    java.lang.String beanInfo = null;

      if ((dirtyFlags & 0x3L) != 0) {
        if (bean != null) {
          // read bean.infoUrl
          beanInfoUrl = bean.getInfoUrl();
          // read bean.title
          beanTitle = bean.getTitle();
          // read bean.info
          beanInfo = bean.getInfo();
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanInfo);
      // The URL goes to the adapter as read, including null when the bean is null.
      com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.netSrc(this.mboundView3, beanInfoUrl);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
