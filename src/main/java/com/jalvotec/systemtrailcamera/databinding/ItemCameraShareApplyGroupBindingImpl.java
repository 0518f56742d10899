/*
 * Shows one device group row: the group name, the count as text and a selection icon. It also
 * switches the row between a selectable mode and an invite mode depending on whether the count
 * exceeds 9. setBean sets flag 0x2 and schedules a rebind, and invalidateAll sets 0x4.
 * executeBindings recomputes and writes all views when either flag is within the mask 0x6. No
 * views are found by id; all five come from binding tags.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public class ItemCameraShareApplyGroupBindingImpl extends ItemCameraShareApplyGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, mapBindings fills the five slots from tagged views only. Slot 0 is the
    // root, passed on as ll, and slot 3 becomes tvInvite.
    sViewsWithIds = null;
  }
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final ImageView mboundView4;

  public ItemCameraShareApplyGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemCameraShareApplyGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    this.ll.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvInvite.setTag(null);
    setRootTag(root);
    // The constructor ends by invalidating, so a freshly built row is bound once even before
    // setBean is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x6 mask that executeBindings tests, so this forces every view to be
        // rewritten.
        mDirtyFlags = 0x4L;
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
    // variable ids of "s" and "bean"
    if (6 == variableId) {
      setS((java.lang.String) variable);
    }
    else if (1 == variableId) {
      setBean((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setS(@Nullable String S) {
    this.mS = S;
  }

  @Override
  public void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // In this class the bean uses flag 0x2, not 0x1, because flag 0 is assigned to s in the
      // mapping below.
      mDirtyFlags |= 0x2L;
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
      // The flags are read and cleared in one locked step, so a setBean arriving mid-update sets
      // new flags and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanGroupName = null;
    com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS bean = mBean;
    int beanCount = 0;
    boolean beanSelectJavaLangBooleanFalse = false;
    android.graphics.drawable.Drawable BeanSelectMboundView4AndroidDrawableBtnCommonAgreeSelectMboundView4AndroidDrawableBtnA9Normal = null;
    int BeanCount9MboundView4AndroidViewGONEMboundView4AndroidViewVISIBLE = 0;
    int BeanCount9TvInviteAndroidViewVISIBLETvInviteAndroidViewGONE = 0;
    boolean beanCount9 = false;
    java.lang.String javaLangStringValueOfBeanCount = null;

    if ((dirtyFlags & 0x6L) != 0) {



        // A null bean gives a null name, a count of 0 shown as "0" and an unselected btn_a9_normal
        // icon. Since 0 is not above 9, the row stays clickable, the icon visible and tvInvite
        // gone.
        if (bean != null) {
          // read bean.groupName
          beanGroupName = bean.getGroupName();
          // read bean.count
          beanCount = bean.getCount();
          // read bean.select()
          beanSelectJavaLangBooleanFalse = bean.isSelect();
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(beanSelectJavaLangBooleanFalse) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        // read String.valueOf(bean.count)
        javaLangStringValueOfBeanCount = java.lang.String.valueOf(beanCount);
        // read bean.count > 9
        beanCount9 = (beanCount) > (9);


        // read bean.select() ? @drawable/btn_common_agree_select : @drawable/btn_a9_normal
        BeanSelectMboundView4AndroidDrawableBtnCommonAgreeSelectMboundView4AndroidDrawableBtnA9Normal = ((beanSelectJavaLangBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.btn_common_agree_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.btn_a9_normal)));
        if((dirtyFlags & 0x6L) != 0) {
          if(beanCount9) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
          }
        }
        // read (bean.count > 9) ? View.GONE : View.VISIBLE
        BeanCount9MboundView4AndroidViewGONEMboundView4AndroidViewVISIBLE = ((beanCount9) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read (bean.count > 9) ? View.VISIBLE : View.GONE
        BeanCount9TvInviteAndroidViewVISIBLETvInviteAndroidViewGONE = ((beanCount9) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Worked case: a count of 10 exceeds 9, so ll becomes unclickable, the icon is GONE and
    // tvInvite is VISIBLE. A count of 9 gives a clickable row, a visible icon and a hidden
    // tvInvite, so the icon and tvInvite never show together.
    if ((dirtyFlags & 0x6L) != 0) {

      // Row clicks are disabled exactly when tvInvite is shown.
      this.ll.setClickable(!beanCount9);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanGroupName);
      // String.valueOf of an int is never null; for example, 12 becomes "12".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringValueOfBeanCount);
      // The drawable is btn_common_agree_select when the bean is selected and btn_a9_normal
      // otherwise. It is resolved through AppCompatResources with mboundView4's context.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, BeanSelectMboundView4AndroidDrawableBtnCommonAgreeSelectMboundView4AndroidDrawableBtnA9Normal);
      this.mboundView4.setVisibility(BeanCount9MboundView4AndroidViewGONEMboundView4AndroidViewVISIBLE);
      this.tvInvite.setVisibility(BeanCount9TvInviteAndroidViewVISIBLETvInviteAndroidViewGONE);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): s
      flag 1 (0x2L): bean
      flag 2 (0x4L): null
      flag 3 (0x8L): (bean.count > 9) ? false : true
      flag 4 (0x10L): (bean.count > 9) ? false : true
      flag 5 (0x20L): (bean.count > 9) ? View.GONE : View.VISIBLE
      flag 6 (0x40L): (bean.count > 9) ? View.GONE : View.VISIBLE
      flag 7 (0x80L): bean.select() ? @drawable/btn_common_agree_select : @drawable/btn_a9_normal
      flag 8 (0x100L): bean.select() ? @drawable/btn_common_agree_select : @drawable/btn_a9_normal
      flag 9 (0x200L): (bean.count > 9) ? View.VISIBLE : View.GONE
      flag 10 (0x400L): (bean.count > 9) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
