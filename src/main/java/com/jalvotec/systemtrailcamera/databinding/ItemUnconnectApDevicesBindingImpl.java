/*
 * Concrete binding for item_unconnect_ap_devices that shows a Device's pointname in its only
 * TextView. Changes reach the view in two steps. setBean stores the bean, sets dirty bit 0x1 and
 * requests a rebind. The later executeBindings call takes and clears the flags, then writes the
 * text when the bean bit or the full-invalidate bit 0x2 is set. setVariable routes variable id 1
 * to setBean, so generic setters reach the same path.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.Device;

public class ItemUnconnectApDevicesBindingImpl extends ItemUnconnectApDevicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views with ids need extra slots; only the root and the bound TextView are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemUnconnectApDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 2-slot array: slot 0 is the root LinearLayout, slot 1 the TextView that shows
        // pointname.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUnconnectApDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tags the binder used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings writes the text even if no bean was
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidate bit; 0x1L is reserved for bean changes.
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
        // Only id 1 is accepted; any other id returns false so the caller knows the variable is
        // unknown here.
        if (1 == variableId) {
            setBean((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable Device Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Marks the bean as changed; the text is not updated until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock so a setBean racing this pass sets fresh
            // bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPointname = null;
        com.jalvotec.systemtrailcamera.mvvm.data.model.bean.Device bean = mBean;

        // Mask 0x3 matches either the bean bit or the invalidate bit; for example flags 0x1 after
        // setBean give 0x1 & 0x3 = 1, so pointname is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves beanPointname null rather than failing.
                if (bean != null) {
                    // read bean.pointname
                    beanPointname = bean.getPointname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean this writes null, emptying the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanPointname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
