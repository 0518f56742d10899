/*
 * Declares the binding type for the activity_live_stream layout. It holds 29 final view references
 * and one bindable LiveStreamStateViewModel named bean. The inflate overloads all reach
 * inflateInternal with this layout id, and bind wraps an existing tree. A subclass supplies the
 * views through the protected constructor and implements setBean. getBean reads back whatever has
 * been stored in mBean.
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
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.LiveStreamStateViewModel;

import ezy.ui.widget.countingtextview.CountingTextView;

public abstract class ActivityLiveStreamBinding extends ViewDataBinding {
  /**
   * The state view model exposed by getBean. It is null until a subclass assigns it, so callers of
   * getBean must handle null.
   */
  @Bindable
  protected LiveStreamStateViewModel mBean;

  /**
   * The FrameLayout from the layout, passed in first by the constructor.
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

  /**
   * A ZoomableTextureView from the Aliyun LinkVisual media library. It is held here like the other
   * views, with no extra setup in this class.
   */
  @NonNull
  public final ZoomableTextureView playerTextureview;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * A CountingTextView from the ezy countingtextview widget.
   */
  @NonNull
  public final CountingTextView tvConnectProgress;

  /**
   * The fields with a Full suffix are separate views from those without it, for example tvEnd and
   * tvEndFull. This class does nothing to keep such pairs in step, so each one must be updated on
   * its own.
   */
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
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vPlayBackground;

  /**
   * The order of the 29 view parameters is the contract with the subclass. Eight of them are
   * ImageView, five are LinearLayout and ten are TextView, so swapping two of the same type
   * compiles but connects a field to the wrong view.
   */
  protected ActivityLiveStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLive, ImageView ivConnect, ImageView ivDisconnect, ImageView ivExitFull,
      ImageView ivFull, ImageView ivRecording, ImageView ivRecordingFull, ImageView ivScreenshot,
      ImageView ivScreenshotFull, LinearLayout llConnect, LinearLayout llConnectFull,
      LinearLayout llConnecting, LinearLayout llPlayBackground, LinearLayout llRetry,
      LoadingView loadingView, ZoomableTextureView playerTextureview, RecyclerView rvGrid,
      CustomTitleBar titleBar, CountingTextView tvConnectProgress, TextView tvEnd,
      TextView tvEndFull, TextView tvPlayTime, TextView tvPlayTimeFull, TextView tvRecordTime,
      TextView tvRecordTimeFull, TextView tvRetry, TextView tvTimeRemain, TextView tvTimeRemainFull,
      View vPlayBackground) {
    // The local field count is passed straight to ViewDataBinding and is not kept in this class.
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
   * Abstract, so each concrete binding decides how the bean is stored and what is rebound when it
   * changes.
   */
  public abstract void setBean(@Nullable LiveStreamStateViewModel bean);

  @Nullable
  public LiveStreamStateViewModel getBean() {
    // Returns the field directly, with no lock and no copy.
    return mBean;
  }

  @NonNull
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation. With true and a non-null root, the tree is
    // added to root.
    return ViewDataBinding.<ActivityLiveStreamBinding>inflateInternal(inflater, R.layout.activity_live_stream, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent or attachment, so the caller is responsible for
    // placing the returned root.
    return ViewDataBinding.<ActivityLiveStreamBinding>inflateInternal(inflater, R.layout.activity_live_stream, null, false, component);
  }

  public static ActivityLiveStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_live_stream.
    return (ActivityLiveStreamBinding)bind(component, view, R.layout.activity_live_stream);
  }
}
