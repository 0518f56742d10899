/*
 * Looks up each setting row under a root view, stores it in the activity's field and attaches a
 * click handler that forwards to the activity's onViewClicked. Every row but the camera switch is
 * clickable, and its view is also kept here. unbind is the matching teardown: it nulls the
 * activity's fields and detaches the handlers. It can run only once, because target marks whether
 * the binding is still live. Constructing must follow the activity's layout being set, since every
 * lookup needs the view to exist.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.SettingLayout;

/**
 * Binds the setting rows of CGCameraSettingActivity and routes the clicks of all rows but the
 * camera switch to onViewClicked(View).
 */
public class CGCameraSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null afterwards means the binding
   * is spent.
   */
  private CGCameraSettingActivity target;

  /**
   * These keep the row views apart from the activity's fields, so unbind can still reach them to
   * remove listeners after those fields are nulled.
   */
  private View slCameraModeView;
  private View slPictureSizeView;
  private View slPirView;
  private View slMultiShotView;
  private View slTimeLapseView;
  private View slGpsView;
  private View slVideoSizeView;
  private View slFlashLedView;
  private View slVideoLengthView;
  private View slDelayView;
  private View slNightModeView;
  private View slWorkTimeOneView;
  private View slWorkTimeTwoView;
  private View slSmsControlView;
  private View slMaxNumView;
  private View slPirSwitchView;
  private View slSdCycleView;
  private View slPicSendSizeView;
  private View slDailyReportView;
  private View slSmtpView;
  private View slTransferPhotoView;
  private View slTransferVideoView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be in the
   * window or the first lookup throws.
   */
  public CGCameraSettingActivity_ViewBinding(CGCameraSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CGCameraSettingActivity_ViewBinding(final CGCameraSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when no view with
    // the id exists under source; so every row here must be in the inflated layout.
    view = Utils.findRequiredView(source, R.id.sl_camera_mode, "field 'slCameraMode' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field when the view is not a SettingLayout;
    // the same object is then kept here as slCameraModeView.
    target.slCameraMode = Utils.castView(view, R.id.sl_camera_mode, "field 'slCameraMode'", SettingLayout.class);
    slCameraModeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and sets it again
    // on the next main-thread post, so a tap on this row also swallows taps on any other bound row
    // until then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the row tapped, so onViewClicked has to tell the rows apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Each row repeats the same find, cast, keep and listen steps; a missing or wrongly typed row
    // ends the constructor at that row with the earlier activity fields already set.
    view = Utils.findRequiredView(source, R.id.sl_picture_size, "field 'slPictureSize' and method 'onViewClicked'");
    target.slPictureSize = Utils.castView(view, R.id.sl_picture_size, "field 'slPictureSize'", SettingLayout.class);
    slPictureSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_pir, "field 'slPir' and method 'onViewClicked'");
    target.slPir = Utils.castView(view, R.id.sl_pir, "field 'slPir'", SettingLayout.class);
    slPirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's slMultiShot and this class's slMultiShotView are the same object: the
    // activity uses its field to work with the row, this one only serves to remove the listener.
    view = Utils.findRequiredView(source, R.id.sl_multi_shot, "field 'slMultiShot' and method 'onViewClicked'");
    target.slMultiShot = Utils.castView(view, R.id.sl_multi_shot, "field 'slMultiShot'", SettingLayout.class);
    slMultiShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_time_lapse, "field 'slTimeLapse' and method 'onViewClicked'");
    target.slTimeLapse = Utils.castView(view, R.id.sl_time_lapse, "field 'slTimeLapse'", SettingLayout.class);
    slTimeLapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_gps, "field 'slGps' and method 'onViewClicked'");
    target.slGps = Utils.castView(view, R.id.sl_gps, "field 'slGps'", SettingLayout.class);
    slGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every row gets its own listener object, yet because of the shared flag they debounce
    // together as one.
    view = Utils.findRequiredView(source, R.id.sl_video_size, "field 'slVideoSize' and method 'onViewClicked'");
    target.slVideoSize = Utils.castView(view, R.id.sl_video_size, "field 'slVideoSize'", SettingLayout.class);
    slVideoSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_flash_led, "field 'slFlashLed' and method 'onViewClicked'");
    target.slFlashLed = Utils.castView(view, R.id.sl_flash_led, "field 'slFlashLed'", SettingLayout.class);
    slFlashLedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_video_length, "field 'slVideoLength' and method 'onViewClicked'");
    target.slVideoLength = Utils.castView(view, R.id.sl_video_length, "field 'slVideoLength'", SettingLayout.class);
    slVideoLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_delay, "field 'slDelay' and method 'onViewClicked'");
    target.slDelay = Utils.castView(view, R.id.sl_delay, "field 'slDelay'", SettingLayout.class);
    slDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_night_mode, "field 'slNightMode' and method 'onViewClicked'");
    target.slNightMode = Utils.castView(view, R.id.sl_night_mode, "field 'slNightMode'", SettingLayout.class);
    slNightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_work_time_one, "field 'slWorkTimeOne' and method 'onViewClicked'");
    target.slWorkTimeOne = Utils.castView(view, R.id.sl_work_time_one, "field 'slWorkTimeOne'", SettingLayout.class);
    slWorkTimeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_work_time_two, "field 'slWorkTimeTwo' and method 'onViewClicked'");
    target.slWorkTimeTwo = Utils.castView(view, R.id.sl_work_time_two, "field 'slWorkTimeTwo'", SettingLayout.class);
    slWorkTimeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_sms_control, "field 'slSmsControl' and method 'onViewClicked'");
    target.slSmsControl = Utils.castView(view, R.id.sl_sms_control, "field 'slSmsControl'", SettingLayout.class);
    slSmsControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_max_num, "field 'slMaxNum' and method 'onViewClicked'");
    target.slMaxNum = Utils.castView(view, R.id.sl_max_num, "field 'slMaxNum'", SettingLayout.class);
    slMaxNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The PIR switch row is clickable like the rows around it, unlike slCameraSwitch at the end,
    // which gets no click handler.
    view = Utils.findRequiredView(source, R.id.sl_pir_switch, "field 'slPirSwitch' and method 'onViewClicked'");
    target.slPirSwitch = Utils.castView(view, R.id.sl_pir_switch, "field 'slPirSwitch'", SettingLayout.class);
    slPirSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_sd_cycle, "field 'slSdCycle' and method 'onViewClicked'");
    target.slSdCycle = Utils.castView(view, R.id.sl_sd_cycle, "field 'slSdCycle'", SettingLayout.class);
    slSdCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_pic_send_size, "field 'slPicSendSize' and method 'onViewClicked'");
    target.slPicSendSize = Utils.castView(view, R.id.sl_pic_send_size, "field 'slPicSendSize'", SettingLayout.class);
    slPicSendSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_daily_report, "field 'slDailyReport' and method 'onViewClicked'");
    target.slDailyReport = Utils.castView(view, R.id.sl_daily_report, "field 'slDailyReport'", SettingLayout.class);
    slDailyReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_smtp, "field 'slSmtp' and method 'onViewClicked'");
    target.slSmtp = Utils.castView(view, R.id.sl_smtp, "field 'slSmtp'", SettingLayout.class);
    slSmtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_transfer_photo, "field 'slTransferPhoto' and method 'onViewClicked'");
    target.slTransferPhoto = Utils.castView(view, R.id.sl_transfer_photo, "field 'slTransferPhoto'", SettingLayout.class);
    slTransferPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable row; once it is bound, all 22 view fields here are set.
    view = Utils.findRequiredView(source, R.id.sl_transfer_video, "field 'slTransferVideo' and method 'onViewClicked'");
    target.slTransferVideo = Utils.castView(view, R.id.sl_transfer_video, "field 'slTransferVideo'", SettingLayout.class);
    slTransferVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and cast in one call with no listener, so it has no view field here and unbind only
    // nulls the activity's reference to it.
    target.slCameraSwitch = Utils.findRequiredViewAsType(source, R.id.sl_camera_switch, "field 'slCameraSwitch'", SettingLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared first, so a second call throws here instead of
    // touching views already cleared.
    CGCameraSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity drops its references to all 23 rows, so its fields no longer hold the view
    // tree.
    target.slCameraMode = null;
    target.slPictureSize = null;
    target.slPir = null;
    target.slMultiShot = null;
    target.slTimeLapse = null;
    target.slGps = null;
    target.slVideoSize = null;
    target.slFlashLed = null;
    target.slVideoLength = null;
    target.slDelay = null;
    target.slNightMode = null;
    target.slWorkTimeOne = null;
    target.slWorkTimeTwo = null;
    target.slSmsControl = null;
    target.slMaxNum = null;
    target.slPirSwitch = null;
    target.slSdCycle = null;
    target.slPicSendSize = null;
    target.slDailyReport = null;
    target.slSmtp = null;
    target.slTransferPhoto = null;
    target.slTransferVideo = null;
    target.slCameraSwitch = null;

    // Each listener captures target, so detaching them stops the row views from holding the
    // activity. The view fields are all set, because a constructor that failed partway threw and
    // left no object to unbind.
    slCameraModeView.setOnClickListener(null);
    slCameraModeView = null;
    slPictureSizeView.setOnClickListener(null);
    slPictureSizeView = null;
    slPirView.setOnClickListener(null);
    slPirView = null;
    slMultiShotView.setOnClickListener(null);
    slMultiShotView = null;
    slTimeLapseView.setOnClickListener(null);
    slTimeLapseView = null;
    slGpsView.setOnClickListener(null);
    slGpsView = null;
    slVideoSizeView.setOnClickListener(null);
    slVideoSizeView = null;
    slFlashLedView.setOnClickListener(null);
    slFlashLedView = null;
    slVideoLengthView.setOnClickListener(null);
    slVideoLengthView = null;
    slDelayView.setOnClickListener(null);
    slDelayView = null;
    slNightModeView.setOnClickListener(null);
    slNightModeView = null;
    slWorkTimeOneView.setOnClickListener(null);
    slWorkTimeOneView = null;
    slWorkTimeTwoView.setOnClickListener(null);
    slWorkTimeTwoView = null;
    slSmsControlView.setOnClickListener(null);
    slSmsControlView = null;
    slMaxNumView.setOnClickListener(null);
    slMaxNumView = null;
    slPirSwitchView.setOnClickListener(null);
    slPirSwitchView = null;
    slSdCycleView.setOnClickListener(null);
    slSdCycleView = null;
    slPicSendSizeView.setOnClickListener(null);
    slPicSendSizeView = null;
    slDailyReportView.setOnClickListener(null);
    slDailyReportView = null;
    slSmtpView.setOnClickListener(null);
    slSmtpView = null;
    slTransferPhotoView.setOnClickListener(null);
    slTransferPhotoView = null;
    slTransferVideoView.setOnClickListener(null);
    // After this line the binding holds no view and no activity.
    slTransferVideoView = null;
  }
}
