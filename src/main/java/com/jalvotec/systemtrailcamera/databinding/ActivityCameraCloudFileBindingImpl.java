/*
 * Keeps the text of one TextView, array slot 1, in step with the view model's timeText observable
 * field. setViewmodel stores the model, raises dirty bit 0x2 and schedules a rebind; a later
 * change to timeText comes in through onFieldChange and raises bit 0x1. executeBindings snapshots
 * and clears the flags, reads viewmodel.timeText again, moves the listener to whatever field it
 * finds and writes that field's current string to the TextView. Every read and write of
 * mDirtyFlags sits inside synchronized(this), so setters and change callbacks see a consistent
 * value while a pass runs.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public class ActivityCameraCloudFileBindingImpl extends ActivityCameraCloudFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not in this map; mapBindings fills them from the views' binding tags
        // instead of their ids.
        sViewsWithIds.put(R.id.lin_top, 2);
        sViewsWithIds.put(R.id.rl_select, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_select_count, 5);
        sViewsWithIds.put(R.id.tv_select, 6);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.cameraFileLayout, 8);
        sViewsWithIds.put(R.id.flOperation, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityCameraCloudFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the bound TextView and the eight views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCameraCloudFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observer slot, number 0, which executeBindings later
        // registers for viewmodel.timeText.
        super(bindingComponent, root, 1
            , (com.jalvotec.systemtrailcamera.customview.camerafileview.CameraFileLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (ezy.ui.background.ShadowedTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the invalidate-all bit, one above the two tracked flags; the 0x7 mask in
                // executeBindings includes it, so a full invalidate rewrites the text.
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
        // 8 is the binding id of the viewmodel variable
        if (8 == variableId) {
            setViewmodel((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraCloudFileViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraCloudFileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // This bit alone passes the 0x7 check, so the next pass reads timeText from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that property 8, viewmodel, changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one, the one updateRegistration(0, ...) fills in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTimeText((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTimeText(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelTimeText, int fieldId) {
        // fieldId 0 is the whole-object change id; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing under the lock means a change that arrives during the pass
            // sets a fresh bit and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTimeTextGet = null;
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraCloudFileViewModel viewmodel = mViewmodel;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelTimeText = null;

        // 0x7 covers timeText (0x1), viewmodel (0x2) and invalidate-all (0x4); for example, after
        // setViewmodel the flags are 0x2, 0x2 & 0x7 = 2, and the block runs.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.timeText
                    viewmodelTimeText = viewmodel.getTimeText();
                }
                // This also runs when the field is null, which drops the listener on the previous
                // model's field so that an old model can no longer mark this binding dirty.
                updateRegistration(0, viewmodelTimeText);


                // With a null model or field, viewmodelTimeTextGet stays null and null is written
                // to the TextView below.
                if (viewmodelTimeText != null) {
                    // read viewmodel.timeText.get()
                    viewmodelTimeTextGet = viewmodelTimeText.get();
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text has the same content
            // as the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelTimeTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.timeText
        flag 1 (0x2L): viewmodel
        flag mapping end*/
}
