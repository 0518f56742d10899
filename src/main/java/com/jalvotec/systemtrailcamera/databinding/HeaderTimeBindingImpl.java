/*
 * Concrete binding for header_time. It resolves the root RelativeLayout and tv from the inflated
 * tree, then requests a first rebind. Because the class has no variables, each rebind pass just
 * sets mDirtyFlags back to 0. hasPendingBindings stays true from construction until that first
 * pass runs.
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

public class HeaderTimeBindingImpl extends HeaderTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is filled by looking up R.id.tv. Slot 0 is always the root, giving a total of 2.
    sViewsWithIds.put(R.id.tv, 1);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Every bit starts set, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public HeaderTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HeaderTimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root layout's binding tag is only needed during mapping, so it is cleared afterwards.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the instance lock because hasPendingBindings and
        // executeBindings read it under the same lock.
        mDirtyFlags = 1L;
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
    // Every variable id is reported as handled even though no field stores it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count is 0), so no change is ever treated as
    // requiring a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
