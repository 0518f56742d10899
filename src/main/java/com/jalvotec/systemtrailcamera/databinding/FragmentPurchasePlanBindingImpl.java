/*
 * Binds the purchase-plan screen's views to a DataPlanSubViewModel and a
 * PurchasePlanFragment.ProxyClick. Setters and observable-field callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * refreshes only the views whose inputs changed. The viewmodel's currentType picks which of three
 * plan options looks selected, isAgree drives the checkbox and the purchase button's background,
 * and selectPlanPriceText becomes that button's text. Six click listeners, attached on the first
 * full pass, all lead into _internalCallbackOnClick, which forwards each click to the ProxyClick
 * held at that moment.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvotec.systemtrailcamera.R;

public class FragmentPurchasePlanBindingImpl extends FragmentPurchasePlanBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes stays null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each is mapped to its slot
        // in the bindings array: ll_tab to 7, banner to 8 and indicator to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tab, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.indicator, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clicking mboundView1 calls selectYear, clicking mboundView2 calls selectMonth, and
     * mboundView6 is the purchase button whose text is the plan price. They are held here because
     * the base class has no public field for them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each listener carries a source id, from 1 for mCallback38 up to 6 for mCallback43, and
     * _internalCallbackOnClick switches on that id. They are created once and attached only on a
     * pass where bit 0x40 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the inflated root into a 10-slot array (indexes 0 to 9). Slots 0 to 6 come
     * from the views' binding tags and slots 7 to 9 come from sViewsWithIds. The array is then
     * handed to the private constructor.
     */
    public FragmentPurchasePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPurchasePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding watches: selectPlanPriceText,
        // currentType and isAgree. These match the local field ids 0 to 2 used by
        // updateRegistration and onFieldChange. The base-class view fields take slots 8, 4, 9, 7,
        // 3 and 5.
        super(bindingComponent, root, 3
            , (com.youth.banner.Banner) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Each binding tag is cleared once its view has been mapped, so the tag slot of every
        // bound view is left empty.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvPackage.setTag(null);
        this.tvPlanTerm.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup from that view finds
        // it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 6);
        mCallback42 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 5);
        mCallback40 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 4);
        // invalidateAll overwrites the all-ones initial value of mDirtyFlags with 0x40. The first
        // executeBindings pass therefore evaluates every expression and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x40 instead of OR-ing it in is enough, because 0x40 is part of every mask
        // executeBindings tests (0x67, 0x61, 0x62, 0x64 and 0x40), so it alone forces a full
        // refresh.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means some view is stale, including a bit left by a setter called after the
        // last pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id: 6 for s, 2 for click and 8 for viewmodel. Any other id
        // returns false, so the caller can tell the variable does not belong to this layout. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setS((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalvotec.systemtrailcamera.mvvm.ui.fragment.PurchasePlanFragment.ProxyClick) variable);
        }
        else if (8 == variableId) {
            setViewmodel((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanSubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setS(@Nullable java.lang.String S) {
        this.mS = S;
    }
    @Override
    public void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.fragment.PurchasePlanFragment.ProxyClick Click) {
        this.mClick = Click;
        // Bit 0x10 is outside every mask executeBindings tests, so a new handler changes no view.
        // The listeners read mClick when a click happens, so the new handler takes effect
        // immediately.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanSubViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        // Bit 0x20 is in masks 0x61, 0x62 and 0x64. A new viewmodel therefore re-reads all three
        // observable fields and moves the field registrations onto the new instance.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the price text, 1 for
        // currentType and 2 for isAgree. Each handler marks its own bit and returns true, so the
        // base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSelectPlanPriceText((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentType((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelIsAgree((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSelectPlanPriceText(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelSelectPlanPriceText, int fieldId) {
        // A fieldId of 0 means the observable's value changed as a whole. Any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentType(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelCurrentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsAgree(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags inside one lock means a change that arrives mid-pass sets
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelSelectPlanPriceText = null;
        java.lang.String sPrice = null;
        me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelCurrentType = null;
        int viewmodelCurrentTypeGet = 0;
        boolean viewmodelCurrentTypeInt1 = false;
        boolean viewmodelCurrentTypeInt2 = false;
        boolean viewmodelCurrentTypeInt3 = false;
        android.graphics.drawable.Drawable mboundView1Background = null;
        int mboundView1TextColor = 0;
        android.graphics.drawable.Drawable mboundView2Background = null;
        int mboundView2TextColor = 0;
        android.graphics.drawable.Drawable tvPackageBackground = null;
        int tvPackageTextColor = 0;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsAgreeField = null;
        boolean viewmodelIsAgree = false;
        android.graphics.drawable.Drawable mboundView6Background = null;
        com.jalvotec.systemtrailcamera.mvvm.ui.fragment.PurchasePlanFragment.ProxyClick click = mClick;
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanSubViewModel viewmodel = mViewmodel;

        // 0x67 combines every bit that needs viewmodel data. A pass holding only 0x10, from a new
        // click handler, skips all reads.
        if ((dirtyFlags & 0x67L) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.selectPlanPriceText
                            viewmodelSelectPlanPriceText = viewmodel.getSelectPlanPriceText();
                        }
                        // Registering under id 0 routes later price-text changes to onFieldChange
                        // case 0. With a null viewmodel the field is null and any earlier
                        // registration is dropped.
                        updateRegistration(0, viewmodelSelectPlanPriceText);

                        if (viewmodelSelectPlanPriceText != null) {
                            // read viewmodel.selectPlanPriceText.get()
                            sPrice = viewmodelSelectPlanPriceText.get();
                        }
                }

                // Example: when currentType is 1, mboundView2 gets bg_shape_15dp_round with
                // text_color_1, while mboundView1 and tvPackage get bg_shape_15dp_stroke with
                // text_state_color_1. A value of 2 highlights mboundView1 and 3 highlights
                // tvPackage. A null viewmodel or field unboxes to 0, which matches none of them,
                // so all three show the stroke style.
                if ((dirtyFlags & 0x62L) != 0) {

                if(viewmodel != null) {
                    // read viewmodel.currentType
                    viewmodelCurrentType = viewmodel.getCurrentType();
                }
                    updateRegistration(1, viewmodelCurrentType);

                        // read viewmodel.currentType.get()
                        viewmodelCurrentTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCurrentType != null ? viewmodelCurrentType.get() : null);
                        // read (viewmodel.currentType.get()) == (1)
                        viewmodelCurrentTypeInt1 = viewmodelCurrentTypeGet == 1;
                        // read (viewmodel.currentType.get()) == (3)
                        viewmodelCurrentTypeInt3 = viewmodelCurrentTypeGet == 3;
                        // read (viewmodel.currentType.get()) == (2)
                        viewmodelCurrentTypeInt2 = viewmodelCurrentTypeGet == 2;

                        // These OR into the local dirtyFlags copy only, recording which branch of
                        // each comparison was taken; mDirtyFlags itself is not touched.
                        if((dirtyFlags & 0x62L) != 0) {
                            if(viewmodelCurrentTypeInt1) {
                                    dirtyFlags |= 0x100100L;
                            }
                            else {
                                    dirtyFlags |= 0x80080L;
                            }
                        }
                        if((dirtyFlags & 0x62L) != 0) {
                            if(viewmodelCurrentTypeInt3) {
                                    dirtyFlags |= 0x50000L;
                            }
                            else {
                                    dirtyFlags |= 0x28000L;
                            }
                        }
                        if((dirtyFlags & 0x62L) != 0) {
                            if(viewmodelCurrentTypeInt2) {
                                    dirtyFlags |= 0x5000L;
                            }
                            else {
                                    dirtyFlags |= 0x2800L;
                            }
                        }

                        // read (viewmodel.currentType.get()) == (1) ? @drawable/bg_shape_15dp_round : @drawable/bg_shape_15dp_stroke
                        mboundView2Background = ((viewmodelCurrentTypeInt1) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.bg_shape_15dp_round) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.bg_shape_15dp_stroke));
                        // read (viewmodel.currentType.get()) == (1) ? @color/text_color_1 : @color/text_state_color_1
                        mboundView2TextColor = ((viewmodelCurrentTypeInt1) ? getColorFromResource(this.mboundView2, R.color.text_color_1) : getColorFromResource(this.mboundView2, R.color.text_state_color_1));
                        // read (viewmodel.currentType.get()) == (3) ? @drawable/bg_shape_15dp_round : @drawable/bg_shape_15dp_stroke
                        tvPackageBackground = ((viewmodelCurrentTypeInt3) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvPackage.getContext(), R.drawable.bg_shape_15dp_round) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvPackage.getContext(), R.drawable.bg_shape_15dp_stroke));
                        // read (viewmodel.currentType.get()) == (3) ? @color/text_color_1 : @color/text_state_color_1
                        tvPackageTextColor = ((viewmodelCurrentTypeInt3) ? getColorFromResource(this.tvPackage, R.color.text_color_1) : getColorFromResource(this.tvPackage, R.color.text_state_color_1));
                        // read (viewmodel.currentType.get()) == (2) ? @drawable/bg_shape_15dp_round : @drawable/bg_shape_15dp_stroke
                        mboundView1Background = ((viewmodelCurrentTypeInt2) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.bg_shape_15dp_round) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.bg_shape_15dp_stroke));
                        // read (viewmodel.currentType.get()) == (2) ? @color/text_color_1 : @color/text_state_color_1
                        mboundView1TextColor = ((viewmodelCurrentTypeInt2) ? getColorFromResource(this.mboundView1, R.color.text_color_1) : getColorFromResource(this.mboundView1, R.color.text_state_color_1));
                }

                if ((dirtyFlags & 0x64L) != 0) {

                if(viewmodel != null) {
                    // read viewmodel.isAgree
                    viewmodelIsAgreeField = viewmodel.isAgree();
                }
                    // Registration id 2 routes isAgree changes to onFieldChange case 2. A null
                    // viewmodel or field unboxes to false, so the checkbox is unchecked and the
                    // button shows bg_btn_disable_round.
                    updateRegistration(2, viewmodelIsAgreeField);

                        // read viewmodel.isAgree.get()
                        viewmodelIsAgree = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAgreeField != null ? viewmodelIsAgreeField.get() : null);

                        if((dirtyFlags & 0x64L) != 0) {
                            if(viewmodelIsAgree) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }

                        // read viewmodel.isAgree ? @drawable/bg_shape_15dp_round : @drawable/bg_btn_disable_round
                        mboundView6Background = ((viewmodelIsAgree) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.bg_shape_15dp_round) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.bg_btn_disable_round));
                }
        }

        // This block runs only when currentType or the viewmodel changed. 0x62 lies inside 0x67,
        // so the colours and drawables used here were always computed above in the same pass.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            this.mboundView1.setTextColor(mboundView1TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            this.mboundView2.setTextColor(mboundView2TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPackage, tvPackageBackground);
            this.tvPackage.setTextColor(tvPackageTextColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The adapter skips the call when the checkbox already has this state, which avoids a
            // redundant change event.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewmodelIsAgree);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
        }
        // Listeners are attached only on the full pass started by invalidateAll. They never need
        // replacing because each one reads mClick at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.checkbox.setOnClickListener(mCallback41);
            this.mboundView1.setOnClickListener(mCallback38);
            this.mboundView2.setOnClickListener(mCallback39);
            this.mboundView6.setOnClickListener(mCallback43);
            this.tvPackage.setOnClickListener(mCallback40);
            this.tvPlanTerm.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // sPrice is null when the viewmodel or its price field is null, and the button text is
            // then set from that null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, sPrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.jalvotec.systemtrailcamera.mvvm.ui.fragment.PurchasePlanFragment.ProxyClick click = mClick;



        // mClick is copied into click once before the switch, so a concurrent setClick cannot
        // clear it between the null check and the call. A null handler turns the click into a
        // no-op. Source ids map as 1 selectYear, 2 selectMonth, 3 selectPackage, 4 setAgree, 5
        // toPlanWebView and 6 purchasePlan.
        switch(sourceId) {
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.selectMonth();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.purchasePlan();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.toPlanWebView();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.selectPackage();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.selectYear();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.setAgree();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 selectPlanPriceText, 0x2 currentType, 0x4 isAgree,
    // 0x10 click, 0x20 viewmodel, 0x40 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
