/*
 * Keeps the camera screen's views in step with a CameraViewModel and routes their taps to a
 * CameraFragment.ProxyClick. The constructor finds the 23 views, builds twelve click listeners and
 * calls invalidateAll, which sets bit 0x40 in mDirtyFlags and requests a rebind. Setters and
 * observed-field callbacks OR their own bits into mDirtyFlags under a lock. executeBindings later
 * takes and clears those bits, recomputes only the view properties whose source bits are set, and
 * applies them. Taps pass through the listeners to _internalCallbackOnClick, which reads the
 * current click handler at tap time.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvotec.systemtrailcamera.BR;
import com.jalvotec.systemtrailcamera.R;

/**
 * Bit layout of mDirtyFlags: 0x1 currentCameraType, 0x2 mApAdapterDataSize, 0x4 showAddLayout,
 * 0x10 click, 0x20 viewmodel and 0x40 full rebind. Higher bits only record branch choices inside
 * executeBindings.
 */
public class FragmentCameraBindingImpl extends FragmentCameraBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to their slots in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 22 follow the views with expressions in slots 0 to 15, so mapBindings must
        // size its array at 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 16);
        sViewsWithIds.put(R.id.red_icon, 17);
        sViewsWithIds.put(R.id.iv1, 18);
        sViewsWithIds.put(R.id.tv_lost_connect, 19);
        sViewsWithIds.put(R.id.smartRefreshLayout, 20);
        sViewsWithIds.put(R.id.ch_header, 21);
        sViewsWithIds.put(R.id.rlTip, 22);
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each listener carries a source id from 1 to 12 that _internalCallbackOnClick switches on.
     * The number in the field name is not that id: for example, mCallback44 carries 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings walks root and fills a 23-slot array with the views. The private constructor
     * then casts each slot into the typed fields of the base class.
     */
    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch at once:
        // currentCameraType, mApAdapterDataSize and showAddLayout, registered as local slots 0, 1
        // and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[14]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (ezy.ui.background.ShadowedLinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags on the views that carry bound expressions, since they are now
        // held in fields; setRootTag then attaches this binding to root.
        this.btnAddApDevice.setTag(null);
        this.btnAddCamera.setTag(null);
        this.btnAddShareCamera.setTag(null);
        this.iv.setTag(null);
        this.iv2.setTag(null);
        this.ivAddCamera.setTag(null);
        this.ivMessage.setTag(null);
        this.layoutGo.setTag(null);
        this.ll.setTag(null);
        this.llLostConnect.setTag(null);
        this.llUpdateTip.setTag(null);
        this.rv.setTag(null);
        this.rvAp.setTag(null);
        this.tvAp.setTag(null);
        this.tvCamera.setTag(null);
        this.tvWatchParty.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 4);
        // The second argument is the source id passed back to _internalCallbackOnClick, and each
        // id from 1 to 12 appears exactly once.
        mCallback55 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 12);
        mCallback50 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 7);
        mCallback48 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 5);
        mCallback44 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 8);
        mCallback49 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 6);
        mCallback45 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        mCallback52 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 9);
        mCallback46 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 3);
        mCallback54 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 11);
        mCallback53 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 10);
        // Must run after the listeners are built, because the full rebind it requests is what
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Assigning 0x40, rather than OR-ing it, replaces the all-ones starting value of mDirtyFlags.
     * 0x40 falls inside every mask that executeBindings tests, so the next pass recomputes and
     * applies everything, the listeners included.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set: right after construction, and between a setter or field
     * change and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 6 goes to setS, 2 to setClick and 8 to setViewmodel. Any other id
     * returns false, so the caller knows this layout has no such variable. A value of the wrong
     * type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setS((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setClick((com.jalvotec.systemtrailcamera.mvvm.ui.fragment.CameraFragment.ProxyClick) variable);
        }
        else if (8 == variableId) {
            setViewmodel((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the string. It sets no dirty bit, requests no rebind, and executeBindings never
     * reads it, so calling it changes no view.
     */
    public void setS(@Nullable java.lang.String S) {
        this.mS = S;
    }
    /**
     * Bit 0x10 is in none of the masks executeBindings tests, so a new handler updates no view. It
     * still takes effect, because _internalCallbackOnClick reads mClick on every tap.
     */
    public void setClick(@Nullable com.jalvotec.systemtrailcamera.mvvm.ui.fragment.CameraFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in the 0x61, 0x62 and 0x64 masks, so a new view model recomputes all three
     * groups of views and re-registers their observable fields. With null, every field reads as 0.
     */
    public void setViewmodel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Called when a registered observable field changes; localFieldId is the slot given to
     * updateRegistration. Slots other than 0, 1 and 2 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentCameraType((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelMApAdapterDataSize((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelShowAddLayout((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts: it sets bit 0x1 and returns true, so the base
     * binding treats the change as needing a rebind. Any other property id is ignored.
     */
    private boolean onChangeViewmodelCurrentCameraType(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelCurrentCameraType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the camera-type handler, using bit 0x2.
     */
    private boolean onChangeViewmodelMApAdapterDataSize(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelMApAdapterDataSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, using bit 0x4.
     */
    private boolean onChangeViewmodelShowAddLayout(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelShowAddLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives while this method
     * runs sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.mvvm.ui.fragment.CameraFragment.ProxyClick click = mClick;
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraViewModel viewmodel = mViewmodel;
        // These defaults never reach a view unchanged, because each value is applied only under
        // the same mask that computes it.
        int rvVisibility = 0;
        android.graphics.drawable.Drawable tvWatchPartyBackground = null;
        int tvWatchPartyTextColor = 0;
        android.graphics.drawable.Drawable tvCameraBackground = null;
        int tvCameraTextColor = 0;
        android.graphics.drawable.Drawable tvApBackground = null;
        int rvApVisibility = 0;
        int tvApTextColor = 0;
        int tvApVisibility = 0;
        int btnAddShareCameraVisibility = 0;
        int btnAddCameraVisibility = 0;

        // 0x67 is the union of the three group masks, so all computation is skipped when only 0x10
        // (click) is set.
        if ((dirtyFlags & 0x67L) != 0) {


            // Camera-type group: runs on bit 0x1, a new view model (0x20) or a full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewmodel.currentCameraType
                    me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelCurrentCameraType = (viewmodel != null) ? viewmodel.getCurrentCameraType() : null;
                    // Watches the field as local slot 0 so its changes reach onFieldChange. With
                    // no view model this registers null, dropping any earlier watch, and safeUnbox
                    // then yields 0.
                    updateRegistration(0, viewmodelCurrentCameraType);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentCameraType.get())
                    int viewmodelCurrentCameraTypeGet = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelCurrentCameraType != null) ? viewmodelCurrentCameraType.get() : null);
                    // read (viewmodel.currentCameraType.get()) != (1)
                    boolean viewmodelCurrentCameraTypeGetNotEquals1 = viewmodelCurrentCameraTypeGet != 1;
                    // read (viewmodel.currentCameraType.get()) == (3)
                    boolean viewmodelCurrentCameraTypeGetEquals3 = viewmodelCurrentCameraTypeGet == 3;
                    // read (viewmodel.currentCameraType.get()) == (2)
                    boolean viewmodelCurrentCameraTypeGetEquals2 = viewmodelCurrentCameraTypeGet == 2;
                    // read (viewmodel.currentCameraType.get()) == (1)
                    boolean viewmodelCurrentCameraTypeGetEquals1 = viewmodelCurrentCameraTypeGet == 1;
                // These blocks only OR branch bits into the local copy; the view updates below
                // test bits 0x40 and lower.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelCurrentCameraTypeGetNotEquals1) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelCurrentCameraTypeGetEquals3) {
                            dirtyFlags |= 0x4040000L;
                    }
                    else {
                            dirtyFlags |= 0x2020000L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelCurrentCameraTypeGetEquals2) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }
                // Example: type 1 shows rvAp, hides rv and gives tvAp bg_common_btn with
                // text_color_1, while tvCamera and tvWatchParty get bg_shape_15dp_stroke with
                // text_state_color_1. Type 2 or 3 shows rv, hides rvAp and gives that style to
                // tvCamera or tvWatchParty. Any other value, 0 included, shows rv and gives no tab
                // that style.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelCurrentCameraTypeGetEquals1) {
                            dirtyFlags |= 0x10410000L;
                    }
                    else {
                            dirtyFlags |= 0x8208000L;
                    }
                }
                    // read (viewmodel.currentCameraType.get()) != (1) ? View.VISIBLE : View.GONE
                    rvVisibility = ((viewmodelCurrentCameraTypeGetNotEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewmodel.currentCameraType.get()) == (3) ? @drawable/bg_common_btn : @drawable/bg_shape_15dp_stroke
                    tvWatchPartyBackground = ((viewmodelCurrentCameraTypeGetEquals3) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvWatchParty.getContext(), R.drawable.bg_common_btn)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvWatchParty.getContext(), R.drawable.bg_shape_15dp_stroke)));
                    // read (viewmodel.currentCameraType.get()) == (3) ? @color/text_color_1 : @color/text_state_color_1
                    tvWatchPartyTextColor = ((viewmodelCurrentCameraTypeGetEquals3) ? (getColorFromResource(tvWatchParty, R.color.text_color_1)) : (getColorFromResource(tvWatchParty, R.color.text_state_color_1)));
                    // read (viewmodel.currentCameraType.get()) == (2) ? @drawable/bg_common_btn : @drawable/bg_shape_15dp_stroke
                    tvCameraBackground = ((viewmodelCurrentCameraTypeGetEquals2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCamera.getContext(), R.drawable.bg_common_btn)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCamera.getContext(), R.drawable.bg_shape_15dp_stroke)));
                    // read (viewmodel.currentCameraType.get()) == (2) ? @color/text_color_1 : @color/text_state_color_1
                    tvCameraTextColor = ((viewmodelCurrentCameraTypeGetEquals2) ? (getColorFromResource(tvCamera, R.color.text_color_1)) : (getColorFromResource(tvCamera, R.color.text_state_color_1)));
                    // read (viewmodel.currentCameraType.get()) == (1) ? @drawable/bg_common_btn : @drawable/bg_shape_15dp_stroke
                    tvApBackground = ((viewmodelCurrentCameraTypeGetEquals1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAp.getContext(), R.drawable.bg_common_btn)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAp.getContext(), R.drawable.bg_shape_15dp_stroke)));
                    // read (viewmodel.currentCameraType.get()) == (1) ? View.VISIBLE : View.GONE
                    rvApVisibility = ((viewmodelCurrentCameraTypeGetEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewmodel.currentCameraType.get()) == (1) ? @color/text_color_1 : @color/text_state_color_1
                    tvApTextColor = ((viewmodelCurrentCameraTypeGetEquals1) ? (getColorFromResource(tvAp, R.color.text_color_1)) : (getColorFromResource(tvAp, R.color.text_state_color_1)));
            }
            // AP-count group: a count of 0, or no view model, hides tvAp, while a count of 2, for
            // example, shows it. This visibility is applied apart from tvAp's style, under mask
            // 0x62.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewmodel.mApAdapterDataSize
                    me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelMApAdapterDataSize = (viewmodel != null) ? viewmodel.getMApAdapterDataSize() : null;
                    updateRegistration(1, viewmodelMApAdapterDataSize);
                    // read ((viewmodel.mApAdapterDataSize.get()) > (0))
                    boolean viewmodelMApAdapterDataSizeIsGreaterThan0 = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelMApAdapterDataSize != null) ? viewmodelMApAdapterDataSize.get() : null) > 0;
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelMApAdapterDataSizeIsGreaterThan0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read ((viewmodel.mApAdapterDataSize.get()) > (0)) ? View.VISIBLE : View.GONE
                    tvApVisibility = ((viewmodelMApAdapterDataSizeIsGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Add-layout group: a value of 1 or 2 shows only btnAddShareCamera and layoutGo. A
            // value of 3 also shows btnAddCamera and btnAddApDevice. A value of 0, a negative
            // value or no view model hides all four.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewmodel.showAddLayout
                    me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelShowAddLayout = (viewmodel != null) ? viewmodel.getShowAddLayout() : null;
                    updateRegistration(2, viewmodelShowAddLayout);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showAddLayout.get())
                    int viewmodelShowAddLayoutGet = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelShowAddLayout != null) ? viewmodelShowAddLayout.get() : null);
                    // read ((viewmodel.showAddLayout.get()) > (0))
                    boolean viewmodelShowAddLayoutIsGreaterThan0 = viewmodelShowAddLayoutGet > 0;
                    // read (viewmodel.showAddLayout.get()) == (3)
                    boolean viewmodelShowAddLayoutEquals3 = viewmodelShowAddLayoutGet == 3;
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewmodelShowAddLayoutIsGreaterThan0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewmodelShowAddLayoutEquals3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ((viewmodel.showAddLayout.get()) > (0)) ? View.VISIBLE : View.GONE
                    btnAddShareCameraVisibility = ((viewmodelShowAddLayoutIsGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewmodel.showAddLayout.get()) == (3) ? View.VISIBLE : View.GONE
                    btnAddCameraVisibility = ((viewmodelShowAddLayoutEquals3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full rebind. They never need re-attaching, because each
        // one reads mClick when tapped.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnAddApDevice.setOnClickListener(mCallback53);
            this.btnAddCamera.setOnClickListener(mCallback52);
            this.btnAddShareCamera.setOnClickListener(mCallback54);
            this.iv.setOnClickListener(mCallback55);
            this.iv2.setOnClickListener(mCallback50);
            this.ivAddCamera.setOnClickListener(mCallback45);
            this.ivMessage.setOnClickListener(mCallback44);
            this.llLostConnect.setOnClickListener(mCallback51);
            this.llUpdateTip.setOnClickListener(mCallback49);
            this.tvAp.setOnClickListener(mCallback47);
            this.tvCamera.setOnClickListener(mCallback46);
            this.tvWatchParty.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // btnAddApDevice follows btnAddCamera's rule (value == 3), and layoutGo follows
            // btnAddShareCamera's rule (value > 0).
            this.btnAddApDevice.setVisibility(btnAddCameraVisibility);
            this.btnAddCamera.setVisibility(btnAddCameraVisibility);
            this.btnAddShareCamera.setVisibility(btnAddShareCameraVisibility);
            this.layoutGo.setVisibility(btnAddShareCameraVisibility);
        }
        // Each tab's drawable and text color come from the same comparison, so they always change
        // together.
        if ((dirtyFlags & 0x61L) != 0) {

            this.rv.setVisibility(rvVisibility);
            this.rvAp.setVisibility(rvApVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAp, tvApBackground);
            this.tvAp.setTextColor(tvApTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCamera, tvCameraBackground);
            this.tvCamera.setTextColor(tvCameraTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvWatchParty, tvWatchPartyBackground);
            this.tvWatchParty.setTextColor(tvWatchPartyTextColor);
        }
        // tvAp's visibility depends on the AP count, not the camera type, so tvAp can be hidden
        // even while type 1 gives it the bg_common_btn style.
        if ((dirtyFlags & 0x62L) != 0) {

            this.tvAp.setVisibility(tvApVisibility);
        }
    }
    /**
     * Single entry point for all twelve listeners: sourceId selects the ProxyClick method. mClick
     * is read once into a local, so the null check and the call use the same handler, and a tap
     * with no handler set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.jalvotec.systemtrailcamera.mvvm.ui.fragment.CameraFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        switch(sourceId) {
            // Tapped from tvAp (mCallback47).
            case 4: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.selectAP();
                }
                break;
            }
            // Tapped from iv (mCallback55).
            case 12: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.hideAD();
                }
                break;
            }
            // Tapped from iv2 (mCallback50).
            case 7: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.closeUpdateTip();
                }
                break;
            }
            // Tapped from tvWatchParty (mCallback48).
            case 5: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.selectWatchParty();
                }
                break;
            }
            // Tapped from ivMessage (mCallback44).
            case 1: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.toNotification();
                }
                break;
            }
            // Tapped from llLostConnect (mCallback51).
            case 8: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.toLostConnectPage();
                }
                break;
            }
            // Tapped from llUpdateTip (mCallback49).
            case 6: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.toUpdate();
                }
                break;
            }
            // Tapped from ivAddCamera (mCallback45).
            case 2: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    // This is the only handler that receives the tapped view.
                    click.toAddCamera(callbackArg_0);
                }
                break;
            }
            // Tapped from btnAddCamera (mCallback52).
            case 9: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.addCamera();
                }
                break;
            }
            // Tapped from tvCamera (mCallback46).
            case 3: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.selectCamera();
                }
                break;
            }
            // Tapped from btnAddApDevice (mCallback53).
            case 10: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.toAddApDevice();
                }
                break;
            }
            // Tapped from btnAddShareCamera (mCallback54).
            case 11: {
                // null check
                clickJavaLangObjectNull = ((click) != (null));
                if (clickJavaLangObjectNull) {




                    click.toAddShareCamera();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
