/*
 * Pushes a UserDeviceImage into the grid item's views. setBean stores the bean, sets dirty bit 0x1
 * and requests a rebind, and executeBindings later reads aniName, url and formatTime and writes
 * the results to the views. Bit 0x4 stands for a full invalidation, so the mask 0x5 rebinds after
 * either a new bean or invalidateAll. All reads and writes of mDirtyFlags happen under the
 * instance lock.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;

public class ItemAiCloudGridBindingImpl extends ItemAiCloudGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // select and iv_ai_sr carry no expressions, so they are found by id into slots 6 and 7. Slots
    // 1 to 5 hold the views that are written in executeBindings.
    sViewsWithIds.put(R.id.select, 6);
    sViewsWithIds.put(R.id.iv_ai_sr, 7);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ImageView mboundView5;

  private long mDirtyFlags = -1L;

  public ItemAiCloudGridBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 8 slots cover the root (0), five bound views (1 to 5) and the two id-only views (6, 7).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemAiCloudGridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Clears the tags the mapping step used to locate each bound view.
    this.iv.setTag(null);
    this.ivImg.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.time.setTag(null);
    this.tvVideoTag.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-invalidation bit. Because 4 & 0x5 is 4, which is
        // nonzero, the next pass rewrites every bound view.
        mDirtyFlags = 4L;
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
    // Id 1 routes to setBean and id 4 to setIsEdit; any other id returns false. Each value is cast
    // to the setter's type, so a value of the wrong type throws ClassCastException.
    if (1 == variableId) {
      setBean((UserDeviceImage) variable);
    }
    else if (4 == variableId) {
      setIsEdit((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable UserDeviceImage Bean) {

    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners registered for property 1, the same id setVariable maps to the bean.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setIsEdit(@Nullable Boolean IsEdit) {

    // Only the field changes. No dirty bit is set and no rebind is requested, so the views are not
    // refreshed by this call.
    this.mIsEdit = IsEdit;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and resets the flags under the lock, so a setter that runs during this pass sets
        // new bits for the following pass instead of having them cleared.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    UserDeviceImage bean = mBean;
    String aniName = null;
    int videoAISRViewVISIBLE = 0;
    java.lang.String formatTimeBeanGetFormatTime = null;
    String beanUrl = null;

    if ((dirtyFlags & 0x5L) != 0) {



        if (bean != null) {
          // read bean.aniName
          aniName = bean.getAniName();
          // read bean.url
          beanUrl = bean.getUrl();
          // read bean.formatTime
          formatTimeBeanGetFormatTime = bean.getFormatTime();
        }

        // For example, an aniName that is null or of length 0 makes this true, and the slot 5 view
        // becomes GONE; any non-empty name makes it VISIBLE.
        boolean aniNameEmpty = aniName == null || aniName.length() == 0;

        if((dirtyFlags & 0x5L) != 0) {
            if(aniNameEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // hidden when aniName is null or empty
        videoAISRViewVISIBLE = aniNameEmpty ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x5L) != 0) {

      // Right after construction the bean is still null, so the helpers receive a null url and a
      // null bean, and time is given null text.
      com.jalvotec.systemtrailcamera.entity.UserDeviceImage.loadCameraImage(this.iv, beanUrl);
      com.jalvotec.systemtrailcamera.entity.UserDeviceImage.typeIcon(this.ivImg, bean);
      this.mboundView5.setVisibility(videoAISRViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, formatTimeBeanGetFormatTime);
      com.jalvotec.systemtrailcamera.entity.UserDeviceImage.appointmentVideoType(this.tvVideoTag, bean);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
