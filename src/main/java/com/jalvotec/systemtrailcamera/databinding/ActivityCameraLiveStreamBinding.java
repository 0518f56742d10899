/*
 * Gives typed access to the activity_camera_live_stream layout: twenty-nine final view fields, a
 * bindable CameraLiveStreamStateViewModel held in mBean, and static factories that inflate the
 * layout or bind to an existing view. Code that drives the screen gets an instance from inflate or
 * bind, passes its state model through setBean and works on the view fields directly. The subclass
 * that implements setBean is the one that stores the model and schedules a rebind; getBean only
 * reads it back. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * their component-taking twins.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.view.CustomTitleBar;
import com.ab.view.wheel.LoadingView;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CustomPlayer;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraLiveStreamStateViewModel;

import ezy.ui.widget.countingtextview.CountingTextView;

public abstract class ActivityCameraLiveStreamBinding extends ViewDataBinding {
  /**
   * Many controls come in pairs such as ivRecording and ivRecordingFull or tvPlayTime and
   * tvPlayTimeFull; they are separate fields, and nothing in this class links one of a pair to the
   * other.
   */
  @NonNull
  public final FrameLayout flLive;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final ImageView ivExitFull;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivRecordingFull;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivScreenshotFull;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llConnectFull;

  @NonNull
  public final LinearLayout llConnecting;

  @NonNull
  public final LinearLayout llPlayBackground;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CustomPlayer playerTextureview;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final CountingTextView tvConnectProgress;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndFull;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayTimeFull;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTimeFull;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTimeRemain;

  @NonNull
  public final TextView tvTimeRemainFull;

  /**
   * vPlayBackground is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View vPlayBackground;

  /**
   * Holds whatever the last setBean call stored and is null before that.
   */
  @Bindable
  protected CameraLiveStreamStateViewModel mBean;

  /**
   * The views must arrive in the same order as the parameters; because many share a type, such as
   * the eight ImageViews and eleven TextViews, a swapped argument would compile and silently land
   * in the wrong field.
   */
  protected ActivityCameraLiveStreamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flLive, ImageView ivConnect, ImageView ivDisconnect,
      ImageView ivExitFull, ImageView ivFull, ImageView ivRecording, ImageView ivRecordingFull,
      ImageView ivScreenshot, ImageView ivScreenshotFull, LinearLayout llConnect,
      LinearLayout llConnectFull, LinearLayout llConnecting, LinearLayout llPlayBackground,
      LinearLayout llRetry, LoadingView loadingView, CustomPlayer playerTextureview,
      RecyclerView rvGrid, CustomTitleBar titleBar, CountingTextView tvConnectProgress,
      TextView tvEnd, TextView tvEndFull, TextView tvPlayTime, TextView tvPlayTimeFull,
      TextView tvRecordTime, TextView tvRecordTimeFull, TextView tvRetry, TextView tvTimeRemain,
      TextView tvTimeRemainFull, View vPlayBackground) {
    // _localFieldCount is the number of observer slots ViewDataBinding reserves for observable
    // fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.flLive = flLive;
    this.ivConnect = ivConnect;
    this.ivDisconnect = ivDisconnect;
    this.ivExitFull = ivExitFull;
    this.ivFull = ivFull;
    this.ivRecording = ivRecording;
    this.ivRecordingFull = ivRecordingFull;
    this.ivScreenshot = ivScreenshot;
    this.ivScreenshotFull = ivScreenshotFull;
    this.llConnect = llConnect;
    this.llConnectFull = llConnectFull;
    this.llConnecting = llConnecting;
    this.llPlayBackground = llPlayBackground;
    this.llRetry = llRetry;
    this.loadingView = loadingView;
    this.playerTextureview = playerTextureview;
    this.rvGrid = rvGrid;
    this.titleBar = titleBar;
    this.tvConnectProgress = tvConnectProgress;
    this.tvEnd = tvEnd;
    this.tvEndFull = tvEndFull;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayTimeFull = tvPlayTimeFull;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTimeFull = tvRecordTimeFull;
    this.tvRetry = tvRetry;
    this.tvTimeRemain = tvTimeRemain;
    this.tvTimeRemainFull = tvTimeRemainFull;
    this.vPlayBackground = vPlayBackground;
  }

  /**
   * Implementations are expected to store the model in mBean and request a rebind so that
   * expressions reading bean pick up the new value.
   */
  public abstract void setBean(@Nullable CameraLiveStreamStateViewModel bean);

  @Nullable
  public CameraLiveStreamStateViewModel getBean() {
    // Returns null until setBean has been called.
    return mBean;
  }

  @NonNull
  public static ActivityCameraLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_camera_live_stream and returns the binding mapped
    // to that layout; root is used as the parent, and the tree is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityCameraLiveStreamBinding>inflateInternal(inflater, R.layout.activity_camera_live_stream, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout params applied.
    return ViewDataBinding.<ActivityCameraLiveStreamBinding>inflateInternal(inflater, R.layout.activity_camera_live_stream, null, false, component);
  }

  public static ActivityCameraLiveStreamBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated elsewhere, for example by setContentView, to
    // get the binding for its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraLiveStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind chooses the binding class by layout id, so view must be the root of an
    // activity_camera_live_stream tree for this cast to hold.
    return (ActivityCameraLiveStreamBinding)bind(component, view, R.layout.activity_camera_live_stream);
  }
}
