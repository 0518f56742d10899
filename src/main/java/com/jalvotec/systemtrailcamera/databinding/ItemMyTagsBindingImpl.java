/*
 * Turns a MultiSelectEntity into the state of one tag row. setBean stores the entity and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings copies and
 * clears the flags under the lock, reads name and isSelect once, and writes both to the same
 * CheckedTextView. With no id map, the two views fill the two slots of the bindings array.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MultiSelectEntity;

/**
 * Concrete item_my_tags binding: the check box shows bean.name and is checked while
 * bean.isSelect is true. The root row (ll_my_tag) is slot 0.
 */
public class ItemMyTagsBindingImpl extends ItemMyTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // null because neither view is looked up by id.
        sViewsWithIds = null;
    }

    public ItemMyTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: the root llMyTag at 0 and cbCheck at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMyTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Both tags are cleared once the views are resolved.
        this.cbCheck.setTag(null);
        this.llMyTag.setTag(null);
        setRootTag(root);
        // Queues the first bind; without a bean, that pass unchecks the box and gives it null
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all; 0x1 is the bean bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll or setBean until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated BR id of bean.
        if (1 == variableId) {
            setBean((MultiSelectEntity) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable MultiSelectEntity Bean) {
        // Stored before the flag is set, so the queued pass reads this bean.
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps an outstanding 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as the check above, so callbacks registered for the bean property learn
        // of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is never observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setBean arriving during the bind sets
            // a new bit and gets a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mBean keeps the name and the check state from the same entity.
        MultiSelectEntity bean = mBean;
        java.lang.String beanName = null;
        // A null bean binds as unchecked with null text.
        boolean beanIsSelect = false;

        // 0x3 matches either flag. Example: invalidateAll followed by setBean gives 0x2 | 0x1 =
        // 0x3, and a single pass covers both.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.isSelect
                    beanIsSelect = bean.isSelect();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The check state and the text both go to the same view, cbCheck.
            this.cbCheck.setChecked(beanIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbCheck, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
