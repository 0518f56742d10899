/*
 * Binds a file-operation fragment layout to a click proxy and a view model. Four observable fields
 * on the view model drive the title text, the visibility of the edit bar, the bottom operation bar
 * and three type-dependent containers, and the icons on two confirm views. Setters and observable
 * changes OR bits into mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Thirteen click listeners are
 * attached on the first full pass, and all of them funnel into _internalCallbackOnClick, which
 * forwards to whatever click proxy is current at click time.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Implements the callback listener interface so that each wrapped click listener made in the
 * constructor can route back here with its source id.
 */
public class FragmentFileOperationBindingImpl extends FragmentFileOperationBinding implements com.jalvotec.systemtrailcamera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 19 to 24 in the
        // bindings array; mapBindings fills the remaining slots 0 to 18 without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_remind, 19);
        sViewsWithIds.put(R.id.tv_tips, 20);
        sViewsWithIds.put(R.id.iv, 21);
        sViewsWithIds.put(R.id.tvMsg, 22);
        sViewsWithIds.put(R.id.tvPicSelect, 23);
        sViewsWithIds.put(R.id.tvVideoSelect, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener holds the fixed source id given in the constructor, and
     * _internalCallbackOnClick maps that id to a ProxyClick method; the field suffix is not that
     * id, e.g. mCallback23 carries 11.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    public FragmentFileOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, covering slots 0 to 24 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentFileOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 of onFieldChange;
        // the cast views follow the base class's parameter order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            );
        // Each bound view's tag is reset to null once mapBindings has located it, so no layout
        // marker stays in the view tags.
        this.ivClose.setTag(null);
        this.ivConfirm.setTag(null);
        this.ivDelete.setTag(null);
        this.ivDownload.setTag(null);
        this.ivHd.setTag(null);
        this.ivLabel.setTag(null);
        this.ivShare.setTag(null);
        this.llEdit.setTag(null);
        this.llOperation.setTag(null);
        this.llTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.tvCancel.setTag(null);
        this.tvClose.setTag(null);
        this.tvNotRemind.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag ties the root view to this binding instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 3);
        // The source ids 1 to 13 given here must match the cases in _internalCallbackOnClick; a
        // listener whose id has no case does nothing when clicked.
        mCallback23 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 11);
        mCallback19 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 12);
        mCallback17 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 13);
        mCallback13 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 9);
        mCallback20 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.jalvotec.systemtrailcamera.generated.callback.OnClickListener(this, 6);
        // invalidateAll replaces the all-ones initial flag value with 0x40. Every mask in
        // executeBindings includes that bit, so the first pass reads all inputs and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 titleText, 0x2 currentType, 0x4 isBottomEditShow, 0x8 isEditModel, 0x10
     * click proxy, 0x20 view model, 0x40 full invalidation.
     */
    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops earlier bits, which loses nothing because 0x40 alone
        // forces every branch of executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules the pass that runs executeBindings; views are not updated right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported while any dirty bit remains, that is, between a change and
            // the next executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 selects the click proxy and id 8 selects the view model. Any other id
        // leaves state unchanged and returns false, so the caller can see that the layout does not
        // use it. A value of the wrong type for either id throws ClassCastException at the cast.
        if (2 == variableId) {
            setClick((com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick) variable);
        }
        else if (8 == variableId) {
            setViewmodel((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.FileOperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 records the change, but no mask in executeBindings tests it: clicks read
            // mClick when they happen, so a new proxy takes effect without any view being touched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.FileOperationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x61, 0x62, 0x64 and 0x68, so a new view model rereads all four
            // observables and moves the registrations onto the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the slots passed to updateRegistration in executeBindings. Each
        // handler sets its own dirty bit, and a true result makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTitleText((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentType((me.hgj.jetpackmvvm.callback.databind.IntObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelIsBottomEditShow((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelIsEditModel((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTitleText(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewmodelTitleText, int fieldId) {
        // Only a whole-object notification (field id 0) sets bit 0x1; any other field id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentType(me.hgj.jetpackmvvm.callback.databind.IntObservableField ViewmodelCurrentType, int fieldId) {
        // Bit 0x2 feeds every value derived from currentType: both confirm icons and three
        // container visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsBottomEditShow(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelIsBottomEditShow, int fieldId) {
        // Bit 0x4 reaches only llOperation's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsEditModel(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelIsEditModel, int fieldId) {
        // Bit 0x8 reaches only llEdit's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.FileOperationViewModel Viewmodel = mViewmodel;
        // These defaults stand when the view model or a field is null: a null title, type 0, and
        // false for both boolean fields, which yields View.GONE.
        java.lang.String viewmodelTitleTextGet = null;
        int viewmodelCurrentTypeGet = 0;
        boolean typeOneShow = false;
        boolean typeTwoShow = false;
        boolean typeFourShow = false;
        boolean typeFiveShow = false;
        boolean typeOneOrTwoShow = false;
        boolean typeTwoOrFourShow = false;
        boolean typeOneTwoOrFourShow = false;
        boolean typeOneTwoFourOrFiveShow = false;
        int typeThreeVisibility = 0;
        int typeTwoOrFourVisibility = 0;
        int typeOneTwoFourOrFiveVisibility = 0;
        int bottomEditShowVisibility = 0;
        int editModelVisibility = 0;

        // 0x6f covers every bit except 0x10, so a change to the click proxy alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelTitleText = null;
                if (Viewmodel != null) {
                    // read Viewmodel.titleText
                    viewmodelTitleText = Viewmodel.getTitleText();
                }
                // updateRegistration ties slot 0 to the current title field, or clears the slot
                // when the field is null, so that later changes to the field arrive in
                // onFieldChange with local id 0.
                updateRegistration(0, viewmodelTitleText);
                if (viewmodelTitleText != null) {
                    viewmodelTitleTextGet = viewmodelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                me.hgj.jetpackmvvm.callback.databind.IntObservableField viewmodelCurrentType = null;
                if (Viewmodel != null) {
                    // read Viewmodel.currentType
                    viewmodelCurrentType = Viewmodel.getCurrentType();
                }
                updateRegistration(1, viewmodelCurrentType);
                // safeUnbox turns a null field or null value into 0, and no test matches 0, so a
                // missing view model hides llTitle, mboundView13 and mboundView16.
                viewmodelCurrentTypeGet = ViewDataBinding.safeUnbox(viewmodelCurrentType != null ? viewmodelCurrentType.get() : null);

                typeOneShow = viewmodelCurrentTypeGet == 1;
                boolean typeThreeShow = viewmodelCurrentTypeGet == 3;
                typeTwoShow = viewmodelCurrentTypeGet == 2;
                // The higher bits set on the local copy record which side of each test was taken.
                // Later steps use 0x80 (type is not 2), 0x8000 (type is neither 1 nor 2) and
                // 0x800000 (type is none of 1, 2, 4) so that the type 4 and type 5 checks run only
                // when they can change a result.
                if((dirtyFlags & 0x62L) != 0) {
                    if(typeOneShow) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(typeThreeShow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(typeTwoShow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read (ViewmodelCurrentType) == (3) ? View.VISIBLE : View.GONE
                    typeThreeVisibility = typeThreeShow ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsBottomEditShow = null;
                if (Viewmodel != null) {
                    // read Viewmodel.isBottomEditShow
                    viewmodelIsBottomEditShow = Viewmodel.isBottomEditShow();
                }
                updateRegistration(2, viewmodelIsBottomEditShow);
                // A null field or null value counts as false, which hides llOperation.
                boolean viewmodelIsBottomEditShowGet = ViewDataBinding.safeUnbox(viewmodelIsBottomEditShow != null ? viewmodelIsBottomEditShow.get() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewmodelIsBottomEditShowGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read ViewmodelIsBottomEditShow.get() ? View.VISIBLE : View.GONE
                    bottomEditShowVisibility = viewmodelIsBottomEditShowGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsEditModel = null;
                if (Viewmodel != null) {
                    // read Viewmodel.isEditModel
                    viewmodelIsEditModel = Viewmodel.isEditModel();
                }
                updateRegistration(3, viewmodelIsEditModel);
                // read ViewmodelIsEditModel.get()
                boolean viewmodelIsEditModelGet = ViewDataBinding.safeUnbox(viewmodelIsEditModel != null ? viewmodelIsEditModel.get() : null);
                // As with the bottom bar, a null field or null value counts as false, which hides
                // llEdit.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelIsEditModelGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read (ViewmodelIsEditModel.get()) ? (View.VISIBLE) : (View.GONE)
                    editModelVisibility = viewmodelIsEditModelGet ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }

        // typeFourShow is needed only when the type is not 2, because type 2 already makes
        // typeTwoOrFourShow true.
        if ((dirtyFlags & 0x80L) != 0) {

                // read (ViewmodelCurrentType) == (4)
                typeFourShow = viewmodelCurrentTypeGet == 4;
        }
        // Worked example, type 4: it is not 1, 2 or 3, so typeFourShow is true and
        // typeOneOrTwoShow is false. typeTwoOrFourShow is then true, so llTitle shows, and
        // typeOneTwoFourOrFiveShow is true, so mboundView13 shows, while mboundView16 stays gone.
        if ((dirtyFlags & 0x62L) != 0) {

                // read showType 1 || showType 2
                typeOneOrTwoShow = typeOneShow ? true : typeTwoShow;
            if((dirtyFlags & 0x62L) != 0) {
                if(typeOneOrTwoShow) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Type 3, by contrast, gives false for both the 2-or-4 check and the 1-2-4-5 check, so
        // llTitle and mboundView13 are gone and only mboundView16 shows.
        if ((dirtyFlags & 0x62L) != 0) {

                // read showType 2 || showType 4
                typeTwoOrFourShow = typeTwoShow ? true : typeFourShow;
            if((dirtyFlags & 0x62L) != 0) {
                if(typeTwoOrFourShow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                typeTwoOrFourVisibility = typeTwoOrFourShow ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Whenever neither 1 nor 2 matched, this supplies the type-4 result that
        // typeOneTwoOrFourShow needs.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read (ViewmodelCurrentType) == (4)
                typeFourShow = viewmodelCurrentTypeGet == 4;
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // read showType 1 || showType 2 || showType 4
                typeOneTwoOrFourShow = typeOneOrTwoShow ? true : typeFourShow;
            if((dirtyFlags & 0x62L) != 0) {
                if(typeOneTwoOrFourShow) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // typeFiveShow is read only when none of 1, 2 or 4 matched; otherwise it stays false and
        // is not needed.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read (ViewmodelCurrentType) == (5)
                typeFiveShow = viewmodelCurrentTypeGet == 5;
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // Type 5 shows only mboundView13 among the type-dependent containers, since
                // llTitle needs 2 or 4 and mboundView16 needs 3.
                typeOneTwoFourOrFiveShow = typeOneTwoOrFourShow ? true : typeFiveShow;
            if((dirtyFlags & 0x62L) != 0) {
                if(typeOneTwoFourOrFiveShow) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read showType 1, 2, 4 or 5 ? View.VISIBLE : View.GONE
                typeOneTwoFourOrFiveVisibility = typeOneTwoFourOrFiveShow ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full invalidation (0x40). Later passes leave them in
        // place, which works because each listener looks up mClick at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            // View, source id and ProxyClick method: ivClose 3 closeTips, ivConfirm 11 onConfirm,
            // ivDelete 8 onDelete, ivDownload 7 onDownload, ivHd 6 onHd, ivLabel 5 onMark, ivShare
            // 4 onShare, llTitle 9 onTitle, mboundView17 12 onCancel, mboundView18 13 onConfirm,
            // tvCancel 10 onCancel, tvClose 2 closeTipsDialog, tvNotRemind 1 closeNotRemind.
            this.ivClose.setOnClickListener(mCallback15);
            this.ivConfirm.setOnClickListener(mCallback23);
            this.ivDelete.setOnClickListener(mCallback20);
            this.ivDownload.setOnClickListener(mCallback19);
            this.ivHd.setOnClickListener(mCallback18);
            this.ivLabel.setOnClickListener(mCallback17);
            this.ivShare.setOnClickListener(mCallback16);
            this.llTitle.setOnClickListener(mCallback21);
            this.mboundView17.setOnClickListener(mCallback24);
            this.mboundView18.setOnClickListener(mCallback25);
            this.tvCancel.setOnClickListener(mCallback22);
            this.tvClose.setOnClickListener(mCallback14);
            this.tvNotRemind.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // ivConfirm and mboundView18 both get the raw type value, which is 0 when no view
            // model is set.
            com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.operationTypeIcon(this.ivConfirm, viewmodelCurrentTypeGet);
            this.llTitle.setVisibility(typeTwoOrFourVisibility);
            this.mboundView13.setVisibility(typeOneTwoFourOrFiveVisibility);
            this.mboundView16.setVisibility(typeThreeVisibility);
            com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.operationTypeIcon(this.mboundView18, viewmodelCurrentTypeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.llEdit.setVisibility(editModelVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.llOperation.setVisibility(bottomEditShowVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The title passed here is null when the view model or its title field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewmodelTitleTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick into a local before the null check, so a concurrent setClick
        // cannot clear it between the check and the call. With no proxy set, a click does nothing,
        // and so does an id with no case. Ids 10 and 12 both reach onCancel, and ids 11 and 13
        // both reach onConfirm.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.closeNotRemind(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.closeTips(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.onCancel(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.onConfirm(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.closeTipsDialog(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.onHd(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.onShare(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.onDownload(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.onConfirm(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.onMark(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.onCancel(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.onDelete(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click
                com.jalvotec.systemtrailcamera.fragment.FileOperationFragment.ProxyClick Click = mClick;
                if (Click != null) {
                    Click.onTitle(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
