/*
 * Drives the linear item's views from a UserDeviceImage. A new bean sets bit 0x1 and invalidateAll
 * sets bit 0x4, and a rebind pass runs when either bit falls inside the mask 0x5. That pass copies
 * the bean's url, formatTime and aniName into local variables, chooses the visibility of the slot
 * 5 image, and passes the bean or its values to the UserDeviceImage static helpers. isEdit is
 * stored but takes no part in binding.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;

public class ItemAiCloudLinearBindingImpl extends ItemAiCloudLinearBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_ai_sr, 6);
    sViewsWithIds.put(R.id.ll_bottom, 7);
    // Three views without expressions are placed by id into slots 6 to 8. These are the only views
    // not tagged for binding.
    sViewsWithIds.put(R.id.select, 8);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ImageView mboundView5;

  private long mDirtyFlags = -1L;

  public ItemAiCloudLinearBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 9 slots are the root, five bound views and three id-only views. This must equal the
    // highest slot index plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemAiCloudLinearBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.iv.setTag(null);
    this.ivImg.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.time.setTag(null);
    this.tvVideoTag.setTag(null);
    setRootTag(root);
    // Runs after every view reference is assigned, because the rebind it schedules writes to those
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x4. On its own this still satisfies the 0x5 test, so the whole item is redrawn
        // even when no bean has been set.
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
    // Ids 1 and 4 dispatch to setBean and setIsEdit after a cast; any other id leaves the
    // variables untouched and returns false.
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
      // OR-ing the bit keeps a pending full invalidation (0x4) intact. For example, 0x4 | 0x1
      // gives 0x5.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setIsEdit(@Nullable Boolean IsEdit) {

    // Nothing is marked dirty here, so hasPendingBindings does not change as a result of this
    // call.
    this.mIsEdit = IsEdit;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The pass works from the copied bits. Because mDirtyFlags is cleared at once, bits set by
        // concurrent setters survive for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    UserDeviceImage bean = mBean;
    String aniName = null;
    int videoAISRViewVISIBLE = 0;
    java.lang.String formatTimeBeanGetFormatTime = null;
    String beanUrl = null;

    // Skipped only when neither bit 0x1 nor 0x4 was set, in which case all local variables keep
    // their null and 0 defaults.
    if ((dirtyFlags & 0x5L) != 0) {



        if (bean != null) {
          // read bean.aniName
          aniName = bean.getAniName();
          // read bean.url
          beanUrl = bean.getUrl();
          // read bean.formatTime
          formatTimeBeanGetFormatTime = bean.getFormatTime();
        }

        // Null and zero-length names count as empty. For example, an aniName of length 3 makes
        // this false, and mboundView5 becomes VISIBLE.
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

      // The helpers receive the view together with either the url or the whole bean, which may be
      // null when no bean has been set.
      com.jalvotec.systemtrailcamera.entity.UserDeviceImage.loadCameraImage(this.iv, beanUrl);
      com.jalvotec.systemtrailcamera.entity.UserDeviceImage.typeIcon(this.ivImg, bean);
      this.mboundView5.setVisibility(videoAISRViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, formatTimeBeanGetFormatTime);
      com.jalvotec.systemtrailcamera.entity.UserDeviceImage.appointmentVideoType(this.tvVideoTag, bean);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every id falls through to false and never triggers a
    // rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
