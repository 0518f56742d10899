/*
 * Binds the activity_my_bill_account layout to its view model and click handler. Clicks on
 * tvRefillRecord call ProxyClick.recharge, and clicks on tvConsumeRecord call deduction. Both text
 * colors follow the view model's mCurrentType: a value of 0 gives tvRefillRecord text_color_four,
 * a value of 1 gives tvConsumeRecord text_color_four, and every other case uses text_color_third.
 * The setters and changes to the observed field set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the parts whose
 * inputs changed. mCurrentType is the single watched field, local field 0, and it is registered
 * again on each pass so that a replaced view model's field is the one observed.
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
import androidx.viewpager2.widget.ViewPager2;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.generated.callback.OnClickListener;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.MyBillAccountActivity;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.MyBillAccountViewModel;

import me.hgj.jetpackmvvm.callback.databind.IntObservableField;

public class ActivityMyBillAccountBindingImpl extends ActivityMyBillAccountBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ll_title (slot 3) and vp (slot 4) are found by id. Slots 1 and 2, the refill and
     * consume TextViews, are found through their layout tags, which the constructor later clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback29;
    /**
     * mCallback29 carries source id 1 (recharge) and mCallback30 carries source id 2 (deduction).
     * Both route back to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback30;

    public ActivityMyBillAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyBillAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves one observed-field slot, which onFieldChange uses for
        // mCurrentType.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ViewPager2) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConsumeRecord.setTag(null);
        this.tvRefillRecord.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        mCallback30 = new OnClickListener(this, 2);
        // The listeners are created before invalidateAll, because the pass it schedules installs
        // them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 by itself forces a full refresh: it is inside the 0xd mask that recomputes
                // the colors and is the bit that installs the listeners.
                mDirtyFlags = 0x8L;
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
        // Id 2 selects the click handler and id 8 selects the view model; any other id returns
        // false so the caller knows the variable was not taken.
        if (2 == variableId) {
            setClick((MyBillAccountActivity.ProxyClick) variable);
        }
        else if (8 == variableId) {
            setViewmodel((MyBillAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable MyBillAccountActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No test in executeBindings covers 0x2, so a new handler changes no view and takes
            // effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable MyBillAccountViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is inside the 0xd mask, so a new view model re-registers mCurrentType and
            // recomputes both colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMCurrentType((IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMCurrentType(IntObservableField ViewmodelMCurrentType, int fieldId) {
        // Field id 0 means the whole observable value changed; setting 0x1 and returning true lets
        // the base class schedule a pass.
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
            // Taking and clearing the bits under the lock means a change arriving mid-pass sets
            // new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvConsumeRecordTextColor = 0;
        int tvRefillRecordTextColor = 0;
        IntObservableField viewmodelMCurrentType = null;
        MyBillAccountViewModel viewmodel = mViewmodel;

        // 0xd is 0x1, 0x4 and 0x8 combined: the field changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.mCurrentType
                    viewmodelMCurrentType = viewmodel.getMCurrentType();
                }
                // Registering null drops the listener on the old field; registering the new field
                // routes its future changes to onFieldChange.
                updateRegistration(0, viewmodelMCurrentType);

                // read viewmodel.mCurrentType.get()
                int viewmodelMCurrentTypeValue = ViewDataBinding.safeUnbox(viewmodelMCurrentType != null ? viewmodelMCurrentType.get() : null);
                // read viewmodel.mCurrentType.get() == 0
                boolean viewmodelMCurrentTypeInt0 = (viewmodelMCurrentTypeValue) == (0);
                // read viewmodel.mCurrentType.get() == 1
                boolean viewmodelMCurrentTypeInt1 = (viewmodelMCurrentTypeValue) == (1);
            // The 0x10 to 0x80 bits only record which color branch was taken, and nothing later in
            // the pass reads them.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelMCurrentTypeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelMCurrentTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: mCurrentType 1 makes Int0 false and Int1 true, so refill uses
                // text_color_third and consume uses text_color_four. A value of 2 makes both
                // text_color_third.
                tvRefillRecordTextColor = viewmodelMCurrentTypeInt0 ? getColorFromResource(this.tvRefillRecord, R.color.text_color_four) : getColorFromResource(this.tvRefillRecord, R.color.text_color_third);
                tvConsumeRecordTextColor = viewmodelMCurrentTypeInt1 ? getColorFromResource(this.tvConsumeRecord, R.color.text_color_four) : getColorFromResource(this.tvConsumeRecord, R.color.text_color_third);
        }
        // Listeners are installed only on a full invalidation; because they read mClick when
        // clicked, a later setClick needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvConsumeRecord.setOnClickListener(mCallback30);
            this.tvRefillRecord.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.tvConsumeRecord.setTextColor(tvConsumeRecordTextColor);
            this.tvRefillRecord.setTextColor(tvRefillRecordTextColor);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                MyBillAccountActivity.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.recharge();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                MyBillAccountActivity.ProxyClick click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.deduction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mCurrentType
        flag 1 (0x2L): click
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.mCurrentType.get() == 1 ? @color/text_color_four : @color/text_color_third
        flag 5 (0x20L): viewmodel.mCurrentType.get() == 1 ? @color/text_color_four : @color/text_color_third
        flag 6 (0x40L): viewmodel.mCurrentType.get() == 0 ? @color/text_color_four : @color/text_color_third
        flag 7 (0x80L): viewmodel.mCurrentType.get() == 0 ? @color/text_color_four : @color/text_color_third
    flag mapping end*/
}
