/*
 * Binds a DeviceDataPlan to the item_camera_plan views by copying its device name into the single
 * TextView that carries a binding expression. setBean stores the plan, raises dirty flag 0x1 and
 * schedules a rebind, and invalidateAll sets flag 0x2. executeBindings later takes and clears
 * these flags under the object lock and writes the text when either flag is set. The other three
 * views are found through sViewsWithIds and are only exposed as fields.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan;

public class ItemCameraPlanBindingImpl extends ItemCameraPlanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1, the root
    // and the bound TextView, are found by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_plan_name, 2);
    sViewsWithIds.put(R.id.tv_valid_date, 3);
    sViewsWithIds.put(R.id.btn_purchase, 4);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public ItemCameraPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: indexes 0 and 1 for tagged views, and 2 to 4 for the id-mapped views listed
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemCameraPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The tag only served to locate the view during mapBindings, so it is cleared once the view is
    // held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are overwritten, not ORed. 0x2 alone is enough because executeBindings tests
        // the mask 0x3, so every binding is rewritten.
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
    // variable id of "bean"
    if (1 == variableId) {
      setBean((com.jalvotec.systemtrailcamera.entity.DeviceDataPlan) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable DeviceDataPlan Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // The flag is ORed under the lock, so a concurrent executeBindings that has just cleared the
      // flags cannot lose this change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
      // Copying and zeroing the flags in one locked step means a setBean that arrives while the
      // views are being updated sets fresh flags and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalvotec.systemtrailcamera.entity.DeviceDataPlan bean = mBean;
    java.lang.String beanDeviceName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null plan leaves the name null, so the TextView is cleared rather than keeping text
        // from an earlier plan.
        if (bean != null) {
          // read bean.deviceName
          beanDeviceName = bean.getDeviceName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanDeviceName);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
