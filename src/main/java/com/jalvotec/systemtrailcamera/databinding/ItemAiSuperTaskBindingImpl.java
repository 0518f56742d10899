/*
 * Binds one SrTaskEntity to a row that holds a LinearLayout root and two TextViews. The first
 * TextView shows the task's display name, the second shows a processing or pending label, and both
 * get the same choice of text colour. setBean or setVariable stores the entity, sets its dirty bit
 * and requests a rebind. executeBindings later takes and clears the dirty bits under the object's
 * lock and writes both views. A task status equal to 1 picks the processing label and
 * text_state_color_1; any other status, including a null status or a null bean, picks the pending
 * label and text_color_1.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAiSuperTaskBindingImpl extends ItemAiSuperTaskBinding  {

    /**
     * There are no included layouts and no views located by id, so both tables are null and all
     * three views come from the slots that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks the root and fills an array of 3 slots (0 to 2), which the private
     * constructor then unpacks into the view fields.
     */
    public ItemAiSuperTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAiSuperTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the views even if setBean is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; executeBindings tests the mask 0x3, so this bit alone
                // makes it recompute and write every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the constructor, invalidateAll or setBean, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id returns false and leaves
        // the state unchanged.
        if (1 == variableId) {
            setBean((com.jalvotec.systemtrailcamera.entity.SrTaskEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.jalvotec.systemtrailcamera.entity.SrTaskEntity Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean dirty. The lock pairs with the one in executeBindings, so a
            // set that arrives during binding is not lost when the flags are cleared.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers any work here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; a setBean that arrives after this point
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxBeanGetTaskStatusMboundView1AndroidColorBlackMboundView1AndroidColorBlackBeanTaskStatus1 = 0;
        java.lang.Integer beanTaskStatus = null;
        // mBean is read once, so the whole pass works on a single bean even if setBean replaces it
        // in the meantime.
        com.jalvotec.systemtrailcamera.entity.SrTaskEntity bean = mBean;
        String beanDisplayName = null;
        boolean beanTaskStatus10 = false;
        java.lang.String mboundView1AndroidStringItemTaskPendingMboundView1AndroidStringItemTaskProcessing = null;
        int javaLangObjectBeanTaskStatusMboundView1AndroidColorBlackMboundView11 = 0;
        int javaLangObjectBeanTaskStatusMboundView1AndroidColorBlackMboundView1 = 0;

        // 0x3 covers both the bean bit and the catch-all bit; when neither is set, nothing is
        // recomputed or written.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null bean the name and status stay null. safeUnbox turns the null status into
            // 0, so the row falls into the pending branch.
            if (bean != null) {
                // read bean.displayName
                beanDisplayName = bean.getDisplayName();
                // read bean.taskStatus
                beanTaskStatus = bean.getTaskStatus();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.taskStatus)
                androidxDatabindingViewDataBindingSafeUnboxBeanGetTaskStatusMboundView1AndroidColorBlackMboundView1AndroidColorBlackBeanTaskStatus1 = androidx.databinding.ViewDataBinding.safeUnbox(beanTaskStatus);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(bean.taskStatus) == 1)
                beanTaskStatus10 = (androidxDatabindingViewDataBindingSafeUnboxBeanGetTaskStatusMboundView1AndroidColorBlackMboundView1AndroidColorBlackBeanTaskStatus1) == (1);
            // This records in the local flags which side of the status test was taken; the view
            // writes below still check only the 0x3 mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanTaskStatus10) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read (androidx.databinding.ViewDataBinding.safeUnbox(bean.taskStatus) == 1) ? @string/item_task_processing : @string/item_task_pending
            mboundView1AndroidStringItemTaskPendingMboundView1AndroidStringItemTaskProcessing = ((beanTaskStatus10) ? (mboundView2.getResources().getString(com.jalvotec.systemtrailcamera.R.string.item_task_processing)) : (mboundView2.getResources().getString(com.jalvotec.systemtrailcamera.R.string.item_task_pending)));


            // read (androidx.databinding.ViewDataBinding.safeUnbox(bean.taskStatus) == 1) ? @color/text_state_color_1 : @color/text_color_1
            javaLangObjectBeanTaskStatusMboundView1AndroidColorBlackMboundView11 = ((beanTaskStatus10) ? (getColorFromResource(mboundView2, com.jalvotec.systemtrailcamera.R.color.text_state_color_1)) : (getColorFromResource(mboundView2, com.jalvotec.systemtrailcamera.R.color.text_color_1)));
            // read (androidx.databinding.ViewDataBinding.safeUnbox(bean.taskStatus) == 1) ? @color/text_state_color_1 : @color/text_color_1
            javaLangObjectBeanTaskStatusMboundView1AndroidColorBlackMboundView1 = ((beanTaskStatus10) ? (getColorFromResource(mboundView1, com.jalvotec.systemtrailcamera.R.color.text_state_color_1)) : (getColorFromResource(mboundView1, com.jalvotec.systemtrailcamera.R.color.text_color_1)));
        }
        // All views are written here, after every value is computed. For example, status 1 puts
        // the name in view 1 and the processing label in view 2, both coloured text_state_color_1;
        // status 3 gives the pending label and text_color_1. Each view's colour is looked up
        // separately through getColorFromResource.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setTextColor(javaLangObjectBeanTaskStatusMboundView1AndroidColorBlackMboundView1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanDisplayName);
            this.mboundView2.setTextColor(javaLangObjectBeanTaskStatusMboundView1AndroidColorBlackMboundView11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView1AndroidStringItemTaskPendingMboundView1AndroidStringItemTaskProcessing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
