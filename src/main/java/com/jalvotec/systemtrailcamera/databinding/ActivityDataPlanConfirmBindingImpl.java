/*
 * Binds a confirmation screen's seven views to six observable fields of a view-model and to a
 * click-handler object. Setters and observable-change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * refreshes only the views whose bits are set. The six observables occupy local field slots 0 to
 * 5, and onFieldChange maps each slot back to its dirty bit. Two click listeners pass through
 * _internalCallbackOnClick to the current handler's cancel and confirm methods, which are looked
 * up at click time.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.generated.callback.OnClickListener;

public class ActivityDataPlanConfirmBindingImpl extends ActivityDataPlanConfirmBinding implements OnClickListener.Listener {

    /**
     * Both static tables stay null because this layout has no included layouts and no views looked
     * up by id, so mapBindings collects the seven views without either table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;
    // dirty flag bits: 0x1-0x20 observable fields, 0x40 click, 0x80 viewmodel, 0x100 listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDataPlanConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array: index 0 is the root LinearLayout and 1 to 6 are
        // the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDataPlanConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the six cases in onFieldChange and the six
        // updateRegistration slots in executeBindings.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured from the mapped array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new OnClickListener(this, 1);
        mCallback62 = new OnClickListener(this, 2);
        // Schedules the first pass. 0x100 alone passes every mask in executeBindings, so all views
        // and both listeners are set on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any earlier bits are redundant because each branch mask
                // in executeBindings contains 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x40 click bit that no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 8 are the ones setClick and setViewmodel announce with notifyPropertyChanged.
        // An unknown id stores nothing and returns false. A value of the wrong type fails at the
        // cast.
        if (2 == variableId) {
            setClick((com.jalvotec.systemtrailcamera.mvvm.ui.activity.DataPlanConfirmActivity.ProxyClick) variable);
        }
        else if (8 == variableId) {
            setViewmodel((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.activity.DataPlanConfirmActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x40 appears in no mask of executeBindings, so a new handler alone updates no
            // view. The click methods read mClick when each click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanConfirmViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x80 is in every field mask, so a new view-model makes executeBindings re-read
            // and re-register all six observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration (0 camera name, 1 current plan, 2
        // selected plan text, 3 button text, 4 enabled flag, 5 end time). Any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCameraName((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentPlan((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelSelectTextPlan((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelBtnText((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelIsEnable((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelSelectEndTime((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCameraName(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelCameraName, int fieldId) {
        // Only fieldId 0, a change to the observable's whole value, marks the view dirty. Any
        // other property id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentPlan(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelCurrentPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectTextPlan(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelSelectTextPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBtnText(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsEnable(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelIsEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectEndTime(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelSelectEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // its bit again for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelBtnTextGet = null;
        boolean viewmodelIsEnableGet = false;
        com.jalvotec.systemtrailcamera.mvvm.ui.activity.DataPlanConfirmActivity.ProxyClick Click = mClick;
        java.lang.String viewmodelCameraNameGet = null;
        java.lang.String viewmodelSelectEndTimeGet = null;
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanConfirmViewModel Viewmodel = mViewmodel;
        java.lang.String viewmodelSelectTextPlanGet = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelCurrentPlan = null;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsEnable = null;
        java.lang.String viewmodelCurrentPlanGet = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelCameraName = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelBtnText = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelSelectEndTime = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelSelectTextPlan = null;

        // 0x1bf covers every bit except 0x40, so a change to the click handler alone skips all
        // reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // For example, a camera-name change sets 0x1. Both 0x1 & 0x1bf and 0x1 & 0x181 are
            // non-zero, so only this block and view 1's setText run. A view-model swap (0x80) or a
            // full invalidate (0x100) enters all six blocks.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.cameraName
                        viewmodelCameraName = Viewmodel.getCameraName();
                    }
                    // Runs even when the reference is null. A cleared view-model therefore
                    // unregisters the old observable from slot 0, and view 1 receives null text.
                    updateRegistration(0, viewmodelCameraName);


                    if (viewmodelCameraName != null) {
                        // read viewmodel.cameraName.get()
                        viewmodelCameraNameGet = viewmodelCameraName.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.currentPlan
                        viewmodelCurrentPlan = Viewmodel.getCurrentPlan();
                    }
                    updateRegistration(1, viewmodelCurrentPlan);


                    if (viewmodelCurrentPlan != null) {
                        // read viewmodel.currentPlan.get()
                        viewmodelCurrentPlanGet = viewmodelCurrentPlan.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.selectTextPlan
                        viewmodelSelectTextPlan = Viewmodel.getSelectTextPlan();
                    }
                    updateRegistration(2, viewmodelSelectTextPlan);


                    if (viewmodelSelectTextPlan != null) {
                        // read viewmodel.selectTextPlan.get()
                        viewmodelSelectTextPlanGet = viewmodelSelectTextPlan.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.btnText
                        viewmodelBtnText = Viewmodel.getBtnText();
                    }
                    updateRegistration(3, viewmodelBtnText);


                    if (viewmodelBtnText != null) {
                        // read viewmodel.btnText.get()
                        viewmodelBtnTextGet = viewmodelBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.isEnable
                        viewmodelIsEnable = Viewmodel.isEnable();
                    }
                    updateRegistration(4, viewmodelIsEnable);


                    if (viewmodelIsEnable != null) {
                        // read viewmodel.isEnable.get()
                        viewmodelIsEnableGet = ViewDataBinding.safeUnbox(viewmodelIsEnable.get());
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (Viewmodel != null) {
                        // read viewmodel.selectEndTime
                        viewmodelSelectEndTime = Viewmodel.getSelectEndTime();
                    }
                    updateRegistration(5, viewmodelSelectEndTime);


                    if (viewmodelSelectEndTime != null) {
                        // read viewmodel.selectEndTime.get()
                        viewmodelSelectEndTimeGet = viewmodelSelectEndTime.get();
                    }
            }
        }
        // Each setText uses the same mask as its read. A view whose local stayed null because its
        // read block was skipped is therefore never overwritten.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelCameraNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelCurrentPlanGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelSelectTextPlanGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelSelectEndTimeGet);
        }
        // Listeners are attached only on a full invalidate. They never need replacing, because
        // they look up mClick on each click.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView5.setOnClickListener(mCallback61);
            this.mboundView6.setOnClickListener(mCallback62);
        }
        // View 6 is both enabled or disabled here and given its text just below, each under its
        // own bit.
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView6.setEnabled(viewmodelIsEnableGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelBtnTextGet);
        }
    }
    // callback impls
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // Click
        com.jalvotec.systemtrailcamera.mvvm.ui.activity.DataPlanConfirmActivity.ProxyClick Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;



        // A click that arrives while no handler is set does nothing.
        ClickJavaLangObjectNull = (Click) != (null);
        if (ClickJavaLangObjectNull) {




            Click.onConfirm();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // Click
        com.jalvotec.systemtrailcamera.mvvm.ui.activity.DataPlanConfirmActivity.ProxyClick Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;



        ClickJavaLangObjectNull = (Click) != (null);
        if (ClickJavaLangObjectNull) {




            Click.onCancel();
        }
    }

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// Any source id other than 1 or 2 is ignored.
		switch(sourceId) {
			case 1: {
				_internalCallbackOnClick1(sourceId, callbackArg_0);
				break;
			}
			case 2: {
				_internalCallbackOnClick2(sourceId, callbackArg_0);
				break;
			}
		}
	}
}
