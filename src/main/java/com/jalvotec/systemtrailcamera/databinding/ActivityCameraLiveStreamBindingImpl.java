/*
 * Drives the live-stream screen's view visibility and record icon from three IntObservableFields
 * on the bean view model. setBean stores the model and marks a rebind. executeBindings then reads
 * the fields the dirty bits call for and registers each one, so a later change comes back through
 * onFieldChange as a bit. It updates only the views that depend on those bits. The view model owns
 * the state; the binding only reads it, and only when a rebind runs.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.BR;
import com.jalvotec.systemtrailcamera.R;

/**
 * Binds activity_camera_live_stream to the screen's state view model. mDirtyFlags bits: 0x1 connectState,
 * 0x2 recordState, 0x4 screenOrientation, 0x8 bean, 0x10 full rebind.
 * connectState 1 shows the connect button, 2 the progress, 3 the retry text and 4 the picture;
 * recordState 1 is recording; screenOrientation 2 shows the full-screen controls.
 */
public class ActivityCameraLiveStreamBindingImpl extends ActivityCameraLiveStreamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 29 hold views with ids; slot 0 is the root LinearLayout, so mapBindings below
        // gets 30.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.fl_live, 2);
        sViewsWithIds.put(R.id.player_textureview, 3);
        sViewsWithIds.put(R.id.v_play_background, 4);
        sViewsWithIds.put(R.id.ll_play_background, 5);
        sViewsWithIds.put(R.id.ll_connect, 6);
        sViewsWithIds.put(R.id.iv_connect, 7);
        sViewsWithIds.put(R.id.ll_connecting, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
        sViewsWithIds.put(R.id.tv_connect_progress, 10);
        sViewsWithIds.put(R.id.ll_retry, 11);
        sViewsWithIds.put(R.id.tv_retry, 12);
        sViewsWithIds.put(R.id.iv_disconnect, 13);
        sViewsWithIds.put(R.id.iv_exit_full, 14);
        sViewsWithIds.put(R.id.iv_full, 15);
        sViewsWithIds.put(R.id.ll_connect_full, 16);
        sViewsWithIds.put(R.id.iv_screenshot_full, 17);
        sViewsWithIds.put(R.id.iv_recording_full, 18);
        sViewsWithIds.put(R.id.tv_record_time_full, 19);
        sViewsWithIds.put(R.id.tv_play_time_full, 20);
        sViewsWithIds.put(R.id.tv_time_remain_full, 21);
        sViewsWithIds.put(R.id.tv_end_full, 22);
        sViewsWithIds.put(R.id.tv_play_time, 23);
        sViewsWithIds.put(R.id.tv_time_remain, 24);
        sViewsWithIds.put(R.id.tv_end, 25);
        sViewsWithIds.put(R.id.tv_record_time, 26);
        sViewsWithIds.put(R.id.iv_screenshot, 27);
        sViewsWithIds.put(R.id.iv_recording, 28);
        sViewsWithIds.put(R.id.rv_grid, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCameraLiveStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order, not slot order: the FrameLayout in slot 2 comes
     * first and the plain View in slot 4 last. A layout type change makes its cast throw
     * ClassCastException.
     */
    private ActivityCameraLiveStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields: connectState, recordState and screenOrientation.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ab.view.wheel.LoadingView) bindings[9]
            , (com.jalvotec.systemtrailcamera.customview.CustomPlayer) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.ab.view.CustomTitleBar) bindings[1]
            , (ezy.ui.widget.countingtextview.CountingTextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x10, so the first rebind runs every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every block mask (0x1d, 0x1a, 0x19, 0x1c), so a full rebind re-reads
                // all three fields and updates every view.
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
        boolean variableSet = true;
        if (BR.bean == variableId) {
            // Only BR.bean is accepted. A value of another type throws ClassCastException here,
            // and any other id returns false.
            setBean((com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraLiveStreamStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraLiveStreamStateViewModel Bean) {
        // Only marks bit 0x8 and schedules a rebind; the views change when executeBindings runs,
        // not during this call. A null bean is accepted and reads as state 0.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets anything observing this binding's bean property hear of the change.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-field notifications (BR._all) for local ids 0 to 2 count; anything else is
        // ignored and returns false.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
                // The local id maps straight to its bit: recordState at id 1 sets 0x2, which wakes
                // only the 0x1a blocks.
                mDirtyFlags |= (1L << localFieldId);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during the view updates sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a local so that every read below uses the same bean.
        com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraLiveStreamStateViewModel bean = mBean;
        int connectState = 0;
        int recordState = 0;
        int screenOrientation = 0;

        // 0x1d = 0x10|0x8|0x4|0x1, so connectState is read even when only screenOrientation
        // changed, because ivFull depends on both.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read bean.connectState
                me.hgj.jetpackmvvm.callback.databind.IntObservableField beanConnectState = (bean != null) ? bean.getConnectState() : null;
                // Registers the field as local id 0, so its changes come back through
                // onFieldChange; a null field drops the earlier registration.
                updateRegistration(0, beanConnectState);
                // safeUnbox turns a null into 0. A missing bean or field therefore gives state 0:
                // every connect panel hidden, the play background shown and ivFull gone.
                connectState = androidx.databinding.ViewDataBinding.safeUnbox((beanConnectState != null) ? beanConnectState.get() : null);
        }
        // 0x1a = 0x10|0x8|0x2: read only for a recordState change, a new bean or a full rebind.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read bean.recordState
                me.hgj.jetpackmvvm.callback.databind.IntObservableField beanRecordState = (bean != null) ? bean.getRecordState() : null;
                updateRegistration(1, beanRecordState);
                recordState = androidx.databinding.ViewDataBinding.safeUnbox((beanRecordState != null) ? beanRecordState.get() : null);
        }
        // Uses the same mask as connectState, so both values are fresh whenever ivFull is
        // recomputed.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read bean.screenOrientation
                me.hgj.jetpackmvvm.callback.databind.IntObservableField beanScreenOrientation = (bean != null) ? bean.getScreenOrientation() : null;
                updateRegistration(2, beanScreenOrientation);
                screenOrientation = androidx.databinding.ViewDataBinding.safeUnbox((beanScreenOrientation != null) ? beanScreenOrientation.get() : null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The full-screen button needs the picture (4) and the portrait screen (1).
            this.ivFull.setVisibility((connectState == 4 && screenOrientation == 1) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x19 leaves out the orientation bit, so a rotation alone does not touch these panels.
        if ((dirtyFlags & 0x19L) != 0) {
            this.llConnect.setVisibility((connectState == 1) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.llConnecting.setVisibility((connectState == 2) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.llRetry.setVisibility((connectState == 3) ? android.view.View.VISIBLE : android.view.View.GONE);
            // State 4 hides both play backgrounds and shows ivDisconnect. States 1 to 3 keep the
            // background and show exactly one of llConnect, llConnecting or llRetry.
            this.llPlayBackground.setVisibility((connectState == 4) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.vPlayBackground.setVisibility((connectState == 4) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.ivDisconnect.setVisibility((connectState == 4) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // One drawable is looked up from ivRecording's context and set on both the normal and
            // full-screen record buttons, so the two always show the same state.
            android.graphics.drawable.Drawable recordIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRecording.getContext(), (recordState == 1) ? R.drawable.cam_ic_record_on : R.drawable.cam_ic_record_off);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRecording, recordIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRecordingFull, recordIcon);
            // Any recordState other than 1, including 0 from a null field, hides both record
            // timers.
            this.tvRecordTime.setVisibility((recordState == 1) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvRecordTimeFull.setVisibility((recordState == 1) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x1c = 0x10|0x8|0x4. With screenOrientation 1 or 0, both full-screen controls are gone,
        // while ivFull is decided separately above.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.llConnectFull.setVisibility((screenOrientation == 2) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.ivExitFull.setVisibility((screenOrientation == 2) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
