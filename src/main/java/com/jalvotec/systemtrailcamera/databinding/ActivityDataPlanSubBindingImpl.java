/*
 * Binds the data-plan subscription screen's views to a DataPlanSubViewModel and a ProxyClick
 * handler. Setting either variable, or a change in any of five observable fields on the viewmodel,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose masks match. Seven click listeners are created once and
 * attached on a full rebind; each forwards its source id to _internalCallbackOnClick, which reads
 * mClick at click time. The viewmodel fields drive the current-plan text, the plan-type highlight,
 * the agree icon and price-button enabling, the price text and the welfare-plan visibility.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.generated.callback.OnClickListener;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.DataPlanSubActivity;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanSubViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField;
import me.hgj.jetpackmvvm.callback.databind.IntObservableField;
import me.hgj.jetpackmvvm.callback.databind.StringObservableField;

public class ActivityDataPlanSubBindingImpl extends ActivityDataPlanSubBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the banner and indicator are found by resource id, into slots 9 and 10 of the
        // bindings array; slots 0 to 8 hold the remaining views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.indicator, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Each view below comes from a fixed slot of the bindings array; slot 5, tvPlanTerm, is handed
     * to the superclass instead of being stored here.
     */
    @NonNull
    private final TextView tvCurrentPlan;
    @NonNull
    private final TextView tvTypeOne;
    @NonNull
    private final TextView tvTypeTwo;
    @NonNull
    private final ImageView ivAgree;
    @NonNull
    private final TextView tvPlanPrice;
    @NonNull
    private final TextView tvContactCustomer;
    @NonNull
    private final TextView tvWelfarePlan;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * Each listener carries a fixed source id from 1 to 7, which _internalCallbackOnClick switches
     * on; which view gets which id is decided in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Resolves 11 view slots, indices 0 to 10, under root and hands them to the private
     * constructor.
     */
    public ActivityDataPlanSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDataPlanSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching registrations 0 to 4 in
        // executeBindings; banner, indicator and tvPlanTerm are kept by the superclass.
        super(bindingComponent, root, 5
            , (Banner) bindings[9]
            , (RectangleIndicator) bindings[10]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been resolved into its slot.
        this.rootLayout.setTag(null);
        this.tvCurrentPlan = (TextView) bindings[1];
        this.tvCurrentPlan.setTag(null);
        this.tvTypeOne = (TextView) bindings[2];
        this.tvTypeOne.setTag(null);
        this.tvTypeTwo = (TextView) bindings[3];
        this.tvTypeTwo.setTag(null);
        this.ivAgree = (ImageView) bindings[4];
        this.ivAgree.setTag(null);
        this.tvPlanPrice = (TextView) bindings[6];
        this.tvPlanPrice.setTag(null);
        this.tvContactCustomer = (TextView) bindings[7];
        this.tvContactCustomer.setTag(null);
        this.tvWelfarePlan = (TextView) bindings[8];
        this.tvWelfarePlan.setTag(null);
        this.tvPlanTerm.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind, replacing the all-ones starting value of mDirtyFlags with
        // just the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit and every mask tested in executeBindings includes
                // it, so all views refresh; for example 0x80 & 0xc4 is nonzero.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings to consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 2 is the click handler and 8 the viewmodel, the same ids passed to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setClick((DataPlanSubActivity.ProxyClick) variable);
        }
        else if (8 == variableId) {
            setViewmodel((DataPlanSubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable DataPlanSubActivity.ProxyClick Click) {
        // Bit 0x20 is in none of the view masks, because the listeners read mClick only when
        // clicked; a new handler takes effect on the next click without any view being rewritten.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable DataPlanSubViewModel Viewmodel) {
        // Bit 0x40 is in every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new or null
        // viewmodel re-reads all five fields and re-registers their listeners.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 price text, 1 agree flag, 2
        // current plan, 3 current type, 4 welfare-plan flag; an unknown slot returns false and
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSelectPlanPriceText((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelIsAgree((BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelCurrentPlan((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelCurrentType((IntObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelIsShowWelfarePlan((BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSelectPlanPriceText(StringObservableField ViewmodelSelectPlanPriceText, int fieldId) {
        // Only fieldId 0, the whole-value change an observable field reports, marks the bit;
        // returning true asks for a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsAgree(BooleanObservableField ViewmodelIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentPlan(StringObservableField ViewmodelCurrentPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentType(IntObservableField ViewmodelCurrentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowWelfarePlan(BooleanObservableField ViewmodelIsShowWelfarePlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change that arrives while views are
            // being updated sets fresh bits and is bound in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The viewmodel is read once; if it is null, every value below keeps its default: null
        // text, false, 0 or null drawable.
        DataPlanSubViewModel viewmodel = mViewmodel;
        String viewmodelSelectPlanPriceTextGet = null;
        boolean viewmodelIsAgreeGet = false;
        Drawable ivAgreeDrawable = null;
        String viewmodelCurrentPlanGet = null;
        Drawable tvTypeOneBackground = null;
        Drawable tvTypeTwoBackground = null;
        int tvWelfarePlanVisibility = 0;

        // 0xdf covers every bit except the click bit 0x20, so a pass caused only by setClick skips
        // all viewmodel reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Each inner mask is that field's own bit plus 0x40 and 0x80; for example, a
            // price-text change gives dirtyFlags 0x1, which matches 0xc1 but none of 0xc2, 0xc4,
            // 0xc8 or 0xd0.
            if ((dirtyFlags & 0xc1L) != 0) {
                StringObservableField viewmodelSelectPlanPriceText = null;
                if (viewmodel != null) {
                    viewmodelSelectPlanPriceText = viewmodel.getSelectPlanPriceText();
                }
                // Registering the slot even with null detaches any listener on a previous
                // viewmodel's field, so only the current field can set bit 0x1.
                updateRegistration(0, viewmodelSelectPlanPriceText);
                if (viewmodelSelectPlanPriceText != null) {
                    viewmodelSelectPlanPriceTextGet = viewmodelSelectPlanPriceText.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                BooleanObservableField viewmodelIsAgree = null;
                if (viewmodel != null) {
                    viewmodelIsAgree = viewmodel.isAgree();
                }
                updateRegistration(1, viewmodelIsAgree);
                // safeUnbox turns a missing field or a null value into false.
                viewmodelIsAgreeGet = ViewDataBinding.safeUnbox(viewmodelIsAgree != null ? viewmodelIsAgree.get() : null);
                if (viewmodelIsAgreeGet) {
                    dirtyFlags |= 0x2800L;
                }
                else {
                    dirtyFlags |= 0x1400L;
                }
                ivAgreeDrawable = AppCompatResources.getDrawable(ivAgree.getContext(),
                        viewmodelIsAgreeGet ? R.drawable.icon_selected : R.drawable.icon_uncheck);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                StringObservableField viewmodelCurrentPlan = null;
                if (viewmodel != null) {
                    viewmodelCurrentPlan = viewmodel.getCurrentPlan();
                }
                updateRegistration(2, viewmodelCurrentPlan);
                if (viewmodelCurrentPlan != null) {
                    viewmodelCurrentPlanGet = viewmodelCurrentPlan.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                IntObservableField viewmodelCurrentType = null;
                if (viewmodel != null) {
                    viewmodelCurrentType = viewmodel.getCurrentType();
                }
                updateRegistration(3, viewmodelCurrentType);
                // A missing type field unboxes to 0, which matches neither 1 nor 2, so both option
                // backgrounds become null.
                int viewmodelCurrentTypeGet = ViewDataBinding.safeUnbox(viewmodelCurrentType != null ? viewmodelCurrentType.get() : null);
                boolean viewmodelCurrentTypeInt1 = viewmodelCurrentTypeGet == 1;
                boolean viewmodelCurrentTypeInt2 = viewmodelCurrentTypeGet == 2;
                if (viewmodelCurrentTypeInt1) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
                if (viewmodelCurrentTypeInt2) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                // type 2 highlights the first option, type 1 the second
                tvTypeTwoBackground = viewmodelCurrentTypeInt1 ? AppCompatResources.getDrawable(tvTypeTwo.getContext(), R.drawable.but_114_2) : null;
                tvTypeOneBackground = viewmodelCurrentTypeInt2 ? AppCompatResources.getDrawable(tvTypeOne.getContext(), R.drawable.but_114_2) : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                BooleanObservableField viewmodelIsShowWelfarePlan = null;
                if (viewmodel != null) {
                    viewmodelIsShowWelfarePlan = viewmodel.isShowWelfarePlan();
                }
                updateRegistration(4, viewmodelIsShowWelfarePlan);
                boolean viewmodelIsShowWelfarePlanGet = ViewDataBinding.safeUnbox(viewmodelIsShowWelfarePlan != null ? viewmodelIsShowWelfarePlan.get() : null);
                if (viewmodelIsShowWelfarePlanGet) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
                // GONE rather than INVISIBLE, so the hidden welfare-plan view takes no layout
                // space.
                tvWelfarePlanVisibility = viewmodelIsShowWelfarePlanGet ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only after all values are computed, each under the same mask that
        // computed its value, so a value still at its default is never written by mistake.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentPlan, viewmodelCurrentPlanGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapter.setBackground(this.tvTypeOne, tvTypeOneBackground);
            ViewBindingAdapter.setBackground(this.tvTypeTwo, tvTypeTwoBackground);
        }
        // Listeners are attached only on a full rebind; note tvPlanTerm gets source id 4 and
        // tvPlanPrice id 5.
        if ((dirtyFlags & 0x80L) != 0) {
            this.tvTypeOne.setOnClickListener(mCallback1);
            this.tvTypeTwo.setOnClickListener(mCallback2);
            this.ivAgree.setOnClickListener(mCallback3);
            this.tvPlanPrice.setOnClickListener(mCallback5);
            this.tvContactCustomer.setOnClickListener(mCallback6);
            this.tvWelfarePlan.setOnClickListener(mCallback7);
            this.tvPlanTerm.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivAgree, ivAgreeDrawable);
            // The price button is enabled only while the agree flag is true; a missing flag or
            // viewmodel disables it.
            this.tvPlanPrice.setEnabled(viewmodelIsAgreeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlanPrice, viewmodelSelectPlanPriceTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.tvWelfarePlan.setVisibility(tvWelfarePlanVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the fixed id given to each listener in the constructor; a click while mClick
        // is null does nothing.
        switch(sourceId) {
            case 1: {
                DataPlanSubActivity.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.selectYear();
                }
                break;
            }
            case 2: {
                DataPlanSubActivity.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.selectMonth();
                }
                break;
            }
            case 3: {
                DataPlanSubActivity.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.setAgree();
                }
                break;
            }
            case 4: {
                DataPlanSubActivity.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.toPlanWebView();
                }
                break;
            }
            case 5: {
                DataPlanSubActivity.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.ensureSub();
                }
                break;
            }
            case 6: {
                DataPlanSubActivity.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.toContactCustomer();
                }
                break;
            }
            case 7: {
                DataPlanSubActivity.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.welfarePlan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
