/*
 * Connects the purchase-package layout to an HDPackageViewModel and a ProxyClick. executeBindings
 * reads the view model's isAgree and selectPlanPriceText observables and registers for their
 * changes. It shows them as the tick image of mboundView1 and the text of mboundView3. It also
 * installs three click listeners, whose ids 1 to 3 _internalCallbackOnClick routes to setAgree,
 * toPlanWebView and ensureSub on the current ProxyClick. mDirtyFlags holds one bit per source, as
 * the flag mapping lists. setViewmodel, observable changes and invalidateAll set it, and each pass
 * clears it at the start.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.activity_purchase_package: the agree tick follows viewmodel.isAgree, the buy button shows
 * selectPlanPriceText; agree, terms and buy go to ProxyClick.
 */
public class ActivityPurchasePackageBindingImpl extends ActivityPurchasePackageBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 belong to the views with binding expressions, which are found through their
        // binding tags. These ids without expressions take slots 4 to 8, so mapBindings needs 9
        // slots.
        sViewsWithIds.put(R.id.tvHdphotoCount, 4);
        sViewsWithIds.put(R.id.tvHdvideoCount, 5);
        sViewsWithIds.put(R.id.tvLivestreamCount, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.indicator, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityPurchasePackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPurchasePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields are tracked: local field 0 for isAgree and 1 for
        // selectPlanPriceText. These match the updateRegistration calls and the cases of
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[7]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // tvPlanTerm sits in slot 2 and has only a click binding. Its tag is still cleared like
        // the other bound views.
        this.tvPlanTerm.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 3);
        // The listeners must exist before this point, because it schedules a pass that installs
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which all three blocks of executeBindings test. This makes
                // the next pass read the view model and attach the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setViewmodel,
            // observable change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the same id that setViewmodel passes to notifyPropertyChanged, and 2 is the id of
        // the click variable. Any other id returns false.
        if (8 == variableId) {
            setViewmodel((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.HDPackageViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalvotec.systemtrailcamera.mvvm.ui.activity.PurchasePackageActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.HDPackageViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in both masks, 0x15 and 0x16. A new view model therefore refreshes the
            // tick and the price text but does not reattach the listeners.
            mDirtyFlags |= 0x4L;
        }
        // Notifies this binding's own property observers of the new view model, then schedules a
        // pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.activity.PurchasePackageActivity.ProxyClick Click) {
        // Sets no flag and requests no pass. The callbacks read mClick on each click, so a new
        // handler applies from the next click.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number given to updateRegistration for that observable. Returning
        // true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsAgree((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelSelectPlanPriceText((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsAgree(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelIsAgree, int fieldId) {
        // Only id 0, a change of the whole field, marks bit 0x1. Any other property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectPlanPriceText(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelSelectPlanPriceText, int fieldId) {
        // Same rule for the price text: id 0 marks bit 0x2, and other ids are ignored.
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
            // Copying and clearing under the lock keeps any flag raised during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.HDPackageViewModel viewmodel = mViewmodel;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsAgree = null;
        boolean viewmodelIsAgreeGet = false;
        // 0x15 combines invalidate-all (0x10), a new view model (0x4) and an isAgree change (0x1).
        // For example, if only isAgree changed, dirtyFlags is 0x1, so this block and the tick
        // update run while the price and listener blocks are skipped.
        if ((dirtyFlags & 0x15L) != 0) {
                // read viewmodel.isAgree()
                if ((viewmodel) != (null)) {
                    viewmodelIsAgree = viewmodel.isAgree();
                }
                // Also runs when the observable is null. This drops the registration left from a
                // previous view model, so its changes no longer reach this binding.
                updateRegistration(0, viewmodelIsAgree);
                // safeUnbox turns a null Boolean into false, so an unset value shows the unchecked
                // icon.
                if ((viewmodelIsAgree) != (null)) {
                    // read viewmodelIsAgree.get()
                    viewmodelIsAgreeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAgree.get());
                }
        }
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelSelectPlanPriceText = null;
        java.lang.String viewmodelSelectPlanPriceTextGet = null;
        // 0x16 is the same check for the price text: invalidate-all, a new view model, or a
        // selectPlanPriceText change (0x2).
        if ((dirtyFlags & 0x16L) != 0) {
                // read viewmodel.getSelectPlanPriceText()
                if ((viewmodel) != (null)) {
                    viewmodelSelectPlanPriceText = viewmodel.getSelectPlanPriceText();
                }
                // Registers the observable as local field 1, so its later changes reach
                // onChangeViewmodelSelectPlanPriceText.
                updateRegistration(1, viewmodelSelectPlanPriceText);
                if ((viewmodelSelectPlanPriceText) != (null)) {
                    // read viewmodelSelectPlanPriceText.get()
                    viewmodelSelectPlanPriceTextGet = viewmodelSelectPlanPriceText.get();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // true picks icon_selected and false picks icon_uncheck. The value is false whenever
            // the view model or its field is null.
            android.graphics.drawable.Drawable value = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), viewmodelIsAgreeGet ? com.jalvotec.systemtrailcamera.R.drawable.icon_selected : com.jalvotec.systemtrailcamera.R.drawable.icon_uncheck);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, value);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            java.lang.String value = viewmodelSelectPlanPriceTextGet;
            // When the view model or its field is null, the value passed to setText is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value);
        }
        // Only invalidateAll sets 0x10. The listeners are therefore attached on the first pass and
        // after invalidateAll, never on view-model changes alone.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.tvPlanTerm.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is fixed when the listener is created: 1 is the tick image, 2 the plan-term
        // text, and 3 the price text.
        switch(sourceId) {
            // Clicks that come before setClick, or after setClick(null), do nothing.
            case 1: {
                // localize variables for thread safety
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.PurchasePackageActivity.ProxyClick click = mClick;
                // click != null
                if ((click) != (null)) {
                    // read click.setAgree()
                    click.setAgree();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.PurchasePackageActivity.ProxyClick click = mClick;
                // click != null
                if ((click) != (null)) {
                    // read click.toPlanWebView()
                    click.toPlanWebView();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalvotec.systemtrailcamera.mvvm.ui.activity.PurchasePackageActivity.ProxyClick click = mClick;
                // click != null
                if ((click) != (null)) {
                    // read click.ensureSub()
                    click.ensureSub();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isAgree()
        flag 1 (0x2L): viewmodel.getSelectPlanPriceText()
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
