/*
 * Connects fragment_ai_cloud's views to a ProxyClick and an AiCloudViewModel. The setters and the
 * two observable fields each OR a bit into mDirtyFlags and request a rebind. executeBindings then
 * swaps the flags to 0 under the lock and updates only the views whose bits are set. Clicks go
 * through five callback OnClickListener objects that call _internalCallbackOnClick with ids 1 to
 * 5, and that method reads mClick at click time. Every read and write of mDirtyFlags holds this
 * binding's monitor, so a flag set during a rebind is not lost.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.AiCloudFragment;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.AiCloudViewModel;

/**
 * Concrete fragment_ai_cloud binding. Bound expressions: the gallery tab, change, filter, select
 * and add-camera views call the ProxyClick methods; tv_date shows viewmodel.timeText; the filter
 * badge shows viewmodel.filterCount and is hidden while it is 0.
 */
public class FragmentAiCloudBindingImpl extends FragmentAiCloudBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are the tagged views with expressions; the views with ids only follow.
        sViewsWithIds.put(R.id.ai_floating_entry, 8);
        sViewsWithIds.put(R.id.cameraFileLayout, 9);
        sViewsWithIds.put(R.id.ch_header, 10);
        sViewsWithIds.put(R.id.flOperation, 11);
        sViewsWithIds.put(R.id.iv_refresh, 12);
        sViewsWithIds.put(R.id.layout_ai_action_card, 13);
        sViewsWithIds.put(R.id.ll_empty, 14);
        sViewsWithIds.put(R.id.ll_tip, 15);
        sViewsWithIds.put(R.id.smartRefreshLayout, 16);
        sViewsWithIds.put(R.id.tv_ai_action_cancel, 17);
        sViewsWithIds.put(R.id.tv_ai_action_confirm, 18);
        sViewsWithIds.put(R.id.tv_ai_action_count, 19);
        sViewsWithIds.put(R.id.tv_ai_action_prompt, 20);
        sViewsWithIds.put(R.id.tv_ai_action_title, 21);
        sViewsWithIds.put(R.id.tv_select_count, 22);
        sViewsWithIds.put(R.id.tv_tip1, 23);
        sViewsWithIds.put(R.id.tv_tip2, 24);
        sViewsWithIds.put(R.id.tv_total_item, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1 is the tagged TextView whose click calls selectGallery. The base class does not
     * expose it, so it is held only here.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 3 is the ImageView whose click calls onFilterClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Slot 4 is the filter badge, whose text and visibility follow viewmodel.filterCount.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback5 are built once in the constructor with source ids 1 to 5. They are
     * attached to views only on a full rebind, under bit 0x10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentAiCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 26 slots: the root at 0, the expression views at 1 to 7, and the id-only
        // views at 8 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's alphabetical parameter order. For example, btnAddCamera
     * comes from slot 7 and ivChange from slot 2.
     */
    private FragmentAiCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: 0 is viewmodel.timeText, 1 is viewmodel.filterCount.
        super(bindingComponent, root, 2
            , (com.jalvotec.systemtrailcamera.customview.AiFloatingEntryView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.jalvotec.systemtrailcamera.customview.camerafileview.CameraFileLayout) bindings[9]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // Every view that carried a mapping tag has it cleared once the view is held in a field:
        // the root plus slots 1 to 7.
        this.btnAddCamera.setTag(null);
        this.ivChange.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDate.setTag(null);
        this.tvSelect.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        // The listeners are created before invalidateAll, so they are in place for the first
        // executeBindings, which attaches them.
        mCallback2 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites all bits rather than ORing, so pending single-field bits are absorbed into
        // the full rebind.
        synchronized(this) {
                // 0x10 is invalidate-all; 0x1 timeText, 0x2 filterCount, 0x4 click, 0x8 viewmodel.
                mDirtyFlags = 0x10L;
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
        // An id that matches neither variable returns false. A value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        // 2 is click and 8 is viewmodel in the generated BR.
        if (2 == variableId) {
            setClick((AiCloudFragment.ProxyClick) variable);
        }
        else if (8 == variableId) {
            setViewmodel((AiCloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mClick is read at click time, so a new handler takes effect without updating any view.
     */
    @Override
    public void setClick(@Nullable AiCloudFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 appears in none of executeBindings' masks, so a rebind caused only by a new
            // click handler updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable AiCloudViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is in both masks, 0x19 and 0x1a. A new viewmodel therefore rereads timeText and
            // filterCount and moves the observer registrations to its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind, and an unknown localFieldId
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTimeText((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelFilterCount((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTimeText(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelTimeText, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks tv_date dirty. Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFilterCount(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelFilterCount, int fieldId) {
        // The same rule applies to the badge: only fieldId 0 sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The viewmodel is read once, so the whole pass works on the same instance.
        AiCloudViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTimeTextGet = null;
        java.lang.String viewmodelFilterCountString = null;
        int viewmodelFilterCountVisibility = 0;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10 together. The viewmodel is read only when one of its
        // fields, the viewmodel itself, or everything changed. For example, flags of 0x4 fail
        // every test in this method, and no view is updated.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Entered for a timeText change (0x1), a new viewmodel (0x8) or a full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelTimeText = null;
                    if (viewmodel != null) {
                        // read viewmodel.timeText
                        viewmodelTimeText = viewmodel.getTimeText();
                    }
                    // Moves observer slot 0 to the current field, or drops it when the field is
                    // null, so later changes reach onFieldChange.
                    updateRegistration(0, viewmodelTimeText);
                    if (viewmodelTimeText != null) {
                        // read viewmodel.timeText.get()
                        viewmodelTimeTextGet = viewmodelTimeText.get();
                    }
            }
            // Entered for a filterCount change (0x2), a new viewmodel or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                    me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelFilterCount = null;
                    if (viewmodel != null) {
                        // read viewmodel.filterCount
                        viewmodelFilterCount = viewmodel.getFilterCount();
                    }
                    // Registers observer slot 1 the same way for filterCount.
                    updateRegistration(1, viewmodelFilterCount);
                    // safeUnbox turns a missing field or a null value into 0. For example, a count
                    // of 3 gives the text "3" and VISIBLE, while 0 or null gives "0" and GONE.
                    int viewmodelFilterCountGet = ViewDataBinding.safeUnbox(viewmodelFilterCount != null ? viewmodelFilterCount.get() : null);
                    // String.valueOf(viewmodel.filterCount), shown only while it is above 0
                    viewmodelFilterCountString = java.lang.String.valueOf(viewmodelFilterCountGet);
                    viewmodelFilterCountVisibility = viewmodelFilterCountGet > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Listeners are attached only on a full rebind, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnAddCamera.setOnClickListener(mCallback5);
            this.ivChange.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.tvSelect.setOnClickListener(mCallback4);
        }
        // Runs for bits 0x2, 0x8 or 0x10, so a timeText-only change of 0x1 leaves the badge alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelFilterCountString);
            this.mboundView4.setVisibility(viewmodelFilterCountVisibility);
        }
        // Runs for bits 0x1, 0x8 or 0x10. A filterCount-only change of 0x2 skips tv_date.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewmodelTimeTextGet);
        }
    }

    /**
     * sourceId is the id that each callback OnClickListener received in the constructor: 1 gallery
     * tab, 2 change, 3 filter, 4 select, 5 add camera.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        AiCloudFragment.ProxyClick click = mClick;
        // With no click handler set, clicks are dropped without any call.
        if (click == null) {
            return;
        }
        // An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1:
                click.selectGallery();
                break;
            case 2:
                click.onChangeClick();
                break;
            case 3:
                click.onFilterClick();
                break;
            case 4:
                click.onEditClick();
                break;
            case 5:
                click.toAddCamera();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
