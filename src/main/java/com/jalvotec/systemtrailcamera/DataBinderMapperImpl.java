/*
 * Resolves Android data binding lookups for this app's layouts. It turns a layout resource id plus
 * an inflated root view into that layout's binding object, turns a root view's tag string back
 * into a layout resource id, and turns a small integer id into a property name. Each of the 169
 * layouts gets a private internal id from 1 to 169: INTERNAL_LAYOUT_ID_LOOKUP maps the R.layout
 * value to that id, getDataBinder splits the ids into blocks of 50 to pick one of four helper
 * methods, and the chosen helper checks the root view's tag before it constructs the binding
 * class. The two nested lookup classes hold the reverse tag table and the property-name table, and
 * collectDependencies supplies four more mappers from library packages. All tables are filled in
 * static initializers and only read after that.
 */
package com.jalvotec.systemtrailcamera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.databinding.ActivityActivateEmailBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityAddCameraOneBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityAddCameraSelectTypeBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityAddCameraTwoBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityApDetailsBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityApNetworkDetailsBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityApNetworkSettingBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityApRepeatBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityApSettingListBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityBalanceBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityBindAccountBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityBtConnectingBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraCloudFileBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraLiveStreamBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraPlanListBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareAddGroupBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareApplyListBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareApplyOneBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareApplyTwoBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareCodeBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareCouponBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareFaqBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareFaqDetailBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareGroupBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareGroupManagerBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareGroupSettingBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareInviteEmailBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareInviteRecordBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareInviteVisitorBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareMyApplyBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareNotificationBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareOtherBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraSharePoliteBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareReceiveInviteBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareRenameGroupBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareSettingBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraStatusW600BindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraTimeZoneBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityChangeEmailBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityConnectingApDeviceBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityDataPlanConfirmBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityDataPlanSubBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityDeviceDetectionSpeciesBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityDeviceSelectAiZoneBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityHdPhotoAppointBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityHdPhotoBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityInputCodeBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityLiveStreamBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityLostConnectApBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityManageSpeciesBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityMyBillAccountBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityMyTagsBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityNameApDeviceBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityNameCameraBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityNewDataPlanBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityPurchasePackageBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityReportIntervalBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivitySubscriptionBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivitySubscriptionSystemNotifyBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivitySystemNoticeBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityTimeZoneBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityTimedRestartBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ActivityUnconnectApDevicesBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.CameraFileViewBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogAiCloudFilterBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogAiSuperTipsBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogAiTaskBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogAppNewVersionBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogAssociateEmailTipsBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogBottomInBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogBottomInLandBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogCameraGpsTipBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogCameraSettingTipBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogCameraTimeZoneTipBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogChangeCameraNameBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogConnectApDeviceBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogCreateAlbumBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogCreateTagBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogDataPlanChangeFailureBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogDataPlanChangeSuccessBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogDataPlanCheckFailureBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogDataPlanTipBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteApDeviceBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteCameraBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteCameraInputPswBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteCameraTipBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteImageTipBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogHdBookingBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogHdIntroduceBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogHdPhotoFailureBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogHdPhotoPaySuccessBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogHdSuccessBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogMytagLimitBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogNfcTipBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogPaymentMethodBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogPermissionDenyTipsBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogPictureFeedbackBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogSelectAdviseTagBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogSelectAiCloudFilterBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogSelectAiTagBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogSelectAlbumBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogSelectCameraBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogSelectCloudFilterBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogSelectFilterBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogSelectTagBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogSetTagBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogTipBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogUnbindAccountBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogUnlimitDataPlanBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogWatchPartyLimitBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogWelfareFailureBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialogWelfareOldUserBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.DialotHdPhotoTipBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentAiCloudAndGallerManagerBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentAiCloudBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentBillAccountDeductionBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentBillAccountRechargeBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentCameraBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentCameraItemBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentFileOperationBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentGalleryBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentMapBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentMyPlanBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentNoticeBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentPurchasePlanBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.FragmentShareGroupBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.HeaderTime2BindingImpl;
import com.jalvotec.systemtrailcamera.databinding.HeaderTimeBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemAiCloudGridBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemAiCloudLinearBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemAiSuperTaskBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemApDeviceBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemBillAccountDeductionBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemBillAccountRechargeBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemBindAccountBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraCloudFileBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraOwnBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraPlanBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareApplyBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareApplyGroupBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareCouponBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareGroupBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareGroupListBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareInviteRecordBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareMyApplyBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareOtherBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraSharePoliteBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareReceiveInviteBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemCloudFilterBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemGalleryBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemHdPhotoBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemLostConnectApBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemManageSpeciesBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemMyPlanBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemMyTagsBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemScreenshotBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemSelectAiZonesBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemSelectBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemShareCameraGroupMemberBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemSpeciesPreviewBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemSubApDeviceBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemSubscriptionSystemNotifyBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemSystemNoticeBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemSystemNoticeSimBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemTimeZoneBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemTimeZoneHeadBindingImpl;
import com.jalvotec.systemtrailcamera.databinding.ItemUnconnectApDevicesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for bindings. It
 * holds no instance state, so every instance answers the same way from the static tables. Adding a
 * layout takes four matching edits: a LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case
 * in the helper whose block of 50 contains the new id, and a tag entry in InnerLayoutIdLookup.
 * Leaving out the put or the case makes getDataBinder return null for that layout, and leaving out
 * the tag entry makes getLayoutId return 0 for its tag.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal id 1, the lowest in use. 0 must stay unused because getDataBinder treats a lookup
   * result of 0 as "not registered". (1 - 1) / 50 = 0, so internalGetViewDataBinding0 builds
   * activity_activate_email.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEEMAIL = 1;

  /**
   * Id 2 for activity_add_camera_one. (2 - 1) / 50 = 0 keeps it in the first helper's block of ids
   * 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYADDCAMERAONE = 2;

  /**
   * Id 3 for activity_add_camera_select_type, which sorts before activity_add_camera_two because s
   * comes before t. It is still routed to helper 0.
   */
  private static final int LAYOUT_ACTIVITYADDCAMERASELECTTYPE = 3;

  /**
   * Id 4 for activity_add_camera_two. Its case in internalGetViewDataBinding0 accepts only the tag
   * layout/activity_add_camera_two_0.
   */
  private static final int LAYOUT_ACTIVITYADDCAMERATWO = 4;

  /**
   * Id 5 for activity_ap_details, handled by helper 0 since (5 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYAPDETAILS = 5;

  /**
   * Id 6 for activity_ap_network_details. The numbering runs in the same order as the puts in the
   * static block below.
   */
  private static final int LAYOUT_ACTIVITYAPNETWORKDETAILS = 6;

  /**
   * Id 7 for activity_ap_network_setting, handled by the first helper.
   */
  private static final int LAYOUT_ACTIVITYAPNETWORKSETTING = 7;

  /**
   * Id 8 for activity_ap_repeat. The ids run without gaps from 1, but a gap would not break
   * routing: only the block arithmetic and the case labels have to agree.
   */
  private static final int LAYOUT_ACTIVITYAPREPEAT = 8;

  /**
   * Id 9 for activity_ap_setting_list. (9 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYAPSETTINGLIST = 9;

  /**
   * Id 10 for activity_balance, one of the 50 ids the first helper switches on.
   */
  private static final int LAYOUT_ACTIVITYBALANCE = 10;

  /**
   * Id 11 for activity_bind_account. It is distinct from LAYOUT_ITEMBINDACCOUNT (136), which
   * belongs to another layout and is handled by another helper.
   */
  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 11;

  /**
   * Id 12 for activity_bt_connecting, routed to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYBTCONNECTING = 12;

  /**
   * Id 13 for activity_camera_cloud_file. The item layout with a similar name is id 137, handled
   * in helper 2.
   */
  private static final int LAYOUT_ACTIVITYCAMERACLOUDFILE = 13;

  /**
   * Id 14 for activity_camera_live_stream, separate from activity_live_stream at 49. Both fall in
   * helper 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERALIVESTREAM = 14;

  /**
   * Id 15 for activity_camera_plan_list. (15 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERAPLANLIST = 15;

  /**
   * Id 16 for activity_camera_share, which sorts ahead of every longer activity_camera_share_ name
   * that follows it at ids 17 to 37.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHARE = 16;

  /**
   * Id 17 for activity_camera_share_add_group, handled by helper 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREADDGROUP = 17;

  /**
   * Id 18 for activity_camera_share_apply_list. The apply_list, apply_one and apply_two layouts
   * take 18, 19 and 20, all in the first block.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREAPPLYLIST = 18;

  /**
   * Id 19 for activity_camera_share_apply_one, matched by the tag
   * layout/activity_camera_share_apply_one_0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREAPPLYONE = 19;

  /**
   * Id 20 for activity_camera_share_apply_two. (20 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREAPPLYTWO = 20;

  /**
   * Id 21 for activity_camera_share_code, handled in helper 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHARECODE = 21;

  /**
   * Id 22 for activity_camera_share_coupon. The item counterpart is id 143 in helper 2.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHARECOUPON = 22;

  /**
   * Id 23 for activity_camera_share_faq, directly before its faq_detail layout at 24.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREFAQ = 23;

  /**
   * Id 24 for activity_camera_share_faq_detail, handled by helper 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREFAQDETAIL = 24;

  /**
   * Id 25 for activity_camera_share_group, the middle of the first block: (25 - 1) / 50 = 0 and
   * (25 - 1) % 50 = 24.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREGROUP = 25;

  /**
   * Id 26 for activity_camera_share_group_manager. Helper 0 builds
   * ActivityCameraShareGroupManagerBindingImpl for it.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREGROUPMANAGER = 26;

  /**
   * Id 27 for activity_camera_share_group_setting, routed to the first helper.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREGROUPSETTING = 27;

  /**
   * Id 28 for activity_camera_share_invite_email. The invite_email, invite_record and
   * invite_visitor layouts take 28 to 30.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREINVITEEMAIL = 28;

  /**
   * Id 29 for activity_camera_share_invite_record. item_camera_share_invite_record is the separate
   * id 146.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREINVITERECORD = 29;

  /**
   * Id 30 for activity_camera_share_invite_visitor, handled by helper 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREINVITEVISITOR = 30;

  /**
   * Id 31 for activity_camera_share_my_apply. (31 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREMYAPPLY = 31;

  /**
   * Id 32 for activity_camera_share_notification, handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHARENOTIFICATION = 32;

  /**
   * Id 33 for activity_camera_share_other. Its item layout is id 148.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREOTHER = 33;

  /**
   * Id 34 for activity_camera_share_polite, in the first block.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHAREPOLITE = 34;

  /**
   * Id 35 for activity_camera_share_receive_invite, matched only by
   * layout/activity_camera_share_receive_invite_0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHARERECEIVEINVITE = 35;

  /**
   * Id 36 for activity_camera_share_rename_group, handled by helper 0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHARERENAMEGROUP = 36;

  /**
   * Id 37 for activity_camera_share_setting, the last of the activity_camera_share_ group.
   */
  private static final int LAYOUT_ACTIVITYCAMERASHARESETTING = 37;

  /**
   * Id 38 for activity_camera_status_w600. The name is carried unchanged into the tag
   * layout/activity_camera_status_w600_0.
   */
  private static final int LAYOUT_ACTIVITYCAMERASTATUSW600 = 38;

  /**
   * Id 39 for activity_camera_time_zone. This is not the same layout as activity_time_zone at 62,
   * which sits in helper 1.
   */
  private static final int LAYOUT_ACTIVITYCAMERATIMEZONE = 39;

  /**
   * Id 40 for activity_change_email. (40 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYCHANGEEMAIL = 40;

  /**
   * Id 41 for activity_connecting_ap_device, handled by helper 0.
   */
  private static final int LAYOUT_ACTIVITYCONNECTINGAPDEVICE = 41;

  /**
   * Id 42 for activity_data_plan_confirm, handled by the first helper.
   */
  private static final int LAYOUT_ACTIVITYDATAPLANCONFIRM = 42;

  /**
   * Id 43 for activity_data_plan_sub. confirm sorts before sub, so confirm takes 42.
   */
  private static final int LAYOUT_ACTIVITYDATAPLANSUB = 43;

  /**
   * Id 44 for activity_device_detection_species, routed to helper 0.
   */
  private static final int LAYOUT_ACTIVITYDEVICEDETECTIONSPECIES = 44;

  /**
   * Id 45 for activity_device_select_ai_zone. The item layout item_select_ai_zones is id 160 in
   * helper 3.
   */
  private static final int LAYOUT_ACTIVITYDEVICESELECTAIZONE = 45;

  /**
   * Id 46 for activity_hd_photo, which sorts before activity_hd_photo_appoint even though the
   * imports list the appoint binding first.
   */
  private static final int LAYOUT_ACTIVITYHDPHOTO = 46;

  /**
   * Id 47 for activity_hd_photo_appoint, handled by helper 0.
   */
  private static final int LAYOUT_ACTIVITYHDPHOTOAPPOINT = 47;

  /**
   * Id 48 for activity_input_code. (48 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYINPUTCODE = 48;

  /**
   * Id 49 for activity_live_stream, the second-to-last id of the first helper's block.
   */
  private static final int LAYOUT_ACTIVITYLIVESTREAM = 49;

  /**
   * Id 50, the last id in helper 0's block: (50 - 1) / 50 = 0, while 51 already gives 1.
   */
  private static final int LAYOUT_ACTIVITYLOSTCONNECTAP = 50;

  /**
   * Id 51, the first id of helper 1: (51 - 1) / 50 = 1, so internalGetViewDataBinding1 builds
   * activity_manage_species, not helper 0.
   */
  private static final int LAYOUT_ACTIVITYMANAGESPECIES = 51;

  /**
   * Id 52 for activity_my_bill_account, handled by the second helper.
   */
  private static final int LAYOUT_ACTIVITYMYBILLACCOUNT = 52;

  /**
   * Id 53 for activity_my_tags. item_my_tags is id 157 in helper 3.
   */
  private static final int LAYOUT_ACTIVITYMYTAGS = 53;

  /**
   * Id 54 for activity_name_ap_device. (54 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYNAMEAPDEVICE = 54;

  /**
   * Id 55 for activity_name_camera, handled by helper 1.
   */
  private static final int LAYOUT_ACTIVITYNAMECAMERA = 55;

  /**
   * Id 56 for activity_new_data_plan, routed to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYNEWDATAPLAN = 56;

  /**
   * Id 57 for activity_purchase_package. fragment_purchase_plan is a different layout at 126.
   */
  private static final int LAYOUT_ACTIVITYPURCHASEPACKAGE = 57;

  /**
   * Id 58 for activity_report_interval, handled by helper 1.
   */
  private static final int LAYOUT_ACTIVITYREPORTINTERVAL = 58;

  /**
   * Id 59 for activity_subscription, just ahead of activity_subscription_system_notify at 60.
   */
  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 59;

  /**
   * Id 60 for activity_subscription_system_notify. (60 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONSYSTEMNOTIFY = 60;

  /**
   * Id 61 for activity_system_notice, in the second block.
   */
  private static final int LAYOUT_ACTIVITYSYSTEMNOTICE = 61;

  /**
   * Id 62 for activity_time_zone, which sorts before activity_timed_restart because the underscore
   * character comes before d.
   */
  private static final int LAYOUT_ACTIVITYTIMEZONE = 62;

  /**
   * Id 63 for activity_timed_restart, handled by helper 1.
   */
  private static final int LAYOUT_ACTIVITYTIMEDRESTART = 63;

  /**
   * Id 64 for activity_unconnect_ap_devices, the last layout whose name starts with activity_.
   */
  private static final int LAYOUT_ACTIVITYUNCONNECTAPDEVICES = 64;

  /**
   * Id 65 for camera_file_view, the only layout here whose name starts with camera_. It still
   * routes by number, to helper 1.
   */
  private static final int LAYOUT_CAMERAFILEVIEW = 65;

  /**
   * Id 66 for dialog_ai_cloud_filter. dialog_select_ai_cloud_filter is a separate layout at 100.
   */
  private static final int LAYOUT_DIALOGAICLOUDFILTER = 66;

  /**
   * Id 67 for dialog_ai_super_tips, handled by helper 1.
   */
  private static final int LAYOUT_DIALOGAISUPERTIPS = 67;

  /**
   * Id 68 for dialog_ai_task. (68 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGAITASK = 68;

  /**
   * Id 69 for dialog_app_new_version, handled by the second helper.
   */
  private static final int LAYOUT_DIALOGAPPNEWVERSION = 69;

  /**
   * Id 70 for dialog_associate_email_tips, routed to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGASSOCIATEEMAILTIPS = 70;

  /**
   * Id 71 for dialog_bottom_in, directly before its dialog_bottom_in_land variant at 72.
   */
  private static final int LAYOUT_DIALOGBOTTOMIN = 71;

  /**
   * Id 72 for dialog_bottom_in_land. Both bottom_in layouts share helper 1 but need their own tag
   * strings.
   */
  private static final int LAYOUT_DIALOGBOTTOMINLAND = 72;

  /**
   * Id 73 for dialog_camera_gps_tip, handled by helper 1.
   */
  private static final int LAYOUT_DIALOGCAMERAGPSTIP = 73;

  /**
   * Id 74 for dialog_camera_setting_tip. (74 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGCAMERASETTINGTIP = 74;

  /**
   * Id 75 for dialog_camera_time_zone_tip, the middle of helper 1's block at offset (75 - 1) % 50
   * = 24.
   */
  private static final int LAYOUT_DIALOGCAMERATIMEZONETIP = 75;

  /**
   * Id 76 for dialog_change_camera_name, in the second block.
   */
  private static final int LAYOUT_DIALOGCHANGECAMERANAME = 76;

  /**
   * Id 77 for dialog_connect_ap_device. Its routing is unrelated to activity_connecting_ap_device
   * at 41.
   */
  private static final int LAYOUT_DIALOGCONNECTAPDEVICE = 77;

  /**
   * Id 78 for dialog_create_album, handled by helper 1.
   */
  private static final int LAYOUT_DIALOGCREATEALBUM = 78;

  /**
   * Id 79 for dialog_create_tag. (79 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGCREATETAG = 79;

  /**
   * Id 80 for dialog_data_plan_change_failure, the first of the four dialog_data_plan_ layouts at
   * 80 to 83.
   */
  private static final int LAYOUT_DIALOGDATAPLANCHANGEFAILURE = 80;

  /**
   * Id 81 for dialog_data_plan_change_success, handled by helper 1.
   */
  private static final int LAYOUT_DIALOGDATAPLANCHANGESUCCESS = 81;

  /**
   * Id 82 for dialog_data_plan_check_failure. The change_ names sort before check_ because a comes
   * before e.
   */
  private static final int LAYOUT_DIALOGDATAPLANCHECKFAILURE = 82;

  /**
   * Id 83 for dialog_data_plan_tip, handled by the second helper.
   */
  private static final int LAYOUT_DIALOGDATAPLANTIP = 83;

  /**
   * Id 84 for dialog_delete_ap_device, routed to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGDELETEAPDEVICE = 84;

  /**
   * Id 85 for dialog_delete_camera, ahead of its _input_psw and _tip variants at 86 and 87.
   */
  private static final int LAYOUT_DIALOGDELETECAMERA = 85;

  /**
   * Id 86 for dialog_delete_camera_input_psw. (86 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGDELETECAMERAINPUTPSW = 86;

  /**
   * Id 87 for dialog_delete_camera_tip, handled by helper 1.
   */
  private static final int LAYOUT_DIALOGDELETECAMERATIP = 87;

  /**
   * Id 88 for dialog_delete_image_tip, in the second block.
   */
  private static final int LAYOUT_DIALOGDELETEIMAGETIP = 88;

  /**
   * Id 89 for dialog_hd_booking, the first of the dialog_hd_ layouts at 89 to 93.
   */
  private static final int LAYOUT_DIALOGHDBOOKING = 89;

  /**
   * Id 90 for dialog_hd_introduce, handled by helper 1.
   */
  private static final int LAYOUT_DIALOGHDINTRODUCE = 90;

  /**
   * Id 91 for dialog_hd_photo_failure. (91 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGHDPHOTOFAILURE = 91;

  /**
   * Id 92 for dialog_hd_photo_pay_success, routed to the second helper.
   */
  private static final int LAYOUT_DIALOGHDPHOTOPAYSUCCESS = 92;

  /**
   * Id 93 for dialog_hd_success, distinct from dialog_hd_photo_pay_success at 92.
   */
  private static final int LAYOUT_DIALOGHDSUCCESS = 93;

  /**
   * Id 94 for dialog_mytag_limit, handled by helper 1.
   */
  private static final int LAYOUT_DIALOGMYTAGLIMIT = 94;

  /**
   * Id 95 for dialog_nfc_tip. (95 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGNFCTIP = 95;

  /**
   * Id 96 for dialog_payment_method, handled by the second helper.
   */
  private static final int LAYOUT_DIALOGPAYMENTMETHOD = 96;

  /**
   * Id 97 for dialog_permission_deny_tips, handled by helper 1.
   */
  private static final int LAYOUT_DIALOGPERMISSIONDENYTIPS = 97;

  /**
   * Id 98 for dialog_picture_feedback, routed to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGPICTUREFEEDBACK = 98;

  /**
   * Id 99 for dialog_select_advise_tag, the second-to-last id of block 1.
   */
  private static final int LAYOUT_DIALOGSELECTADVISETAG = 99;

  /**
   * Id 100, the last id helper 1 handles: (100 - 1) / 50 = 1, because integer division drops the
   * remainder of 99 / 50.
   */
  private static final int LAYOUT_DIALOGSELECTAICLOUDFILTER = 100;

  /**
   * Id 101, the first of helper 2: (101 - 1) / 50 = 2, so internalGetViewDataBinding2 builds
   * dialog_select_ai_tag even though it sits among the other dialog_select_ layouts.
   */
  private static final int LAYOUT_DIALOGSELECTAITAG = 101;

  /**
   * Id 102 for dialog_select_album, handled by helper 2.
   */
  private static final int LAYOUT_DIALOGSELECTALBUM = 102;

  /**
   * Id 103 for dialog_select_camera. (103 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGSELECTCAMERA = 103;

  /**
   * Id 104 for dialog_select_cloud_filter, in the third block.
   */
  private static final int LAYOUT_DIALOGSELECTCLOUDFILTER = 104;

  /**
   * Id 105 for dialog_select_filter, handled by helper 2.
   */
  private static final int LAYOUT_DIALOGSELECTFILTER = 105;

  /**
   * Id 106 for dialog_select_tag, routed to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIALOGSELECTTAG = 106;

  /**
   * Id 107 for dialog_set_tag. (107 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGSETTAG = 107;

  /**
   * Id 108 for dialog_tip, whose tag is the short string layout/dialog_tip_0.
   */
  private static final int LAYOUT_DIALOGTIP = 108;

  /**
   * Id 109 for dialog_unbind_account, handled by helper 2.
   */
  private static final int LAYOUT_DIALOGUNBINDACCOUNT = 109;

  /**
   * Id 110 for dialog_unlimit_data_plan, handled by the third helper.
   */
  private static final int LAYOUT_DIALOGUNLIMITDATAPLAN = 110;

  /**
   * Id 111 for dialog_watch_party_limit. (111 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGWATCHPARTYLIMIT = 111;

  /**
   * Id 112 for dialog_welfare_failure, handled by helper 2.
   */
  private static final int LAYOUT_DIALOGWELFAREFAILURE = 112;

  /**
   * Id 113 for dialog_welfare_old_user, the last layout whose name starts with dialog_.
   */
  private static final int LAYOUT_DIALOGWELFAREOLDUSER = 113;

  /**
   * Id 114 for dialot_hd_photo_tip. The name is used exactly as spelled in the constant, the
   * R.layout reference, the tag string and the binding class, so all four must stay in step.
   */
  private static final int LAYOUT_DIALOTHDPHOTOTIP = 114;

  /**
   * Id 115 for fragment_ai_cloud, the first fragment_ layout, handled by helper 2.
   */
  private static final int LAYOUT_FRAGMENTAICLOUD = 115;

  /**
   * Id 116 for fragment_ai_cloud_and_galler_manager, which sorts after fragment_ai_cloud because
   * it extends that name.
   */
  private static final int LAYOUT_FRAGMENTAICLOUDANDGALLERMANAGER = 116;

  /**
   * Id 117 for fragment_bill_account_deduction. (117 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTBILLACCOUNTDEDUCTION = 117;

  /**
   * Id 118 for fragment_bill_account_recharge, handled by helper 2.
   */
  private static final int LAYOUT_FRAGMENTBILLACCOUNTRECHARGE = 118;

  /**
   * Id 119 for fragment_camera, directly before fragment_camera_item at 120.
   */
  private static final int LAYOUT_FRAGMENTCAMERA = 119;

  /**
   * Id 120 for fragment_camera_item, in the third block.
   */
  private static final int LAYOUT_FRAGMENTCAMERAITEM = 120;

  /**
   * Id 121 for fragment_file_operation, handled by helper 2.
   */
  private static final int LAYOUT_FRAGMENTFILEOPERATION = 121;

  /**
   * Id 122 for fragment_gallery. item_gallery at 152 lands in helper 3 instead.
   */
  private static final int LAYOUT_FRAGMENTGALLERY = 122;

  /**
   * Id 123 for fragment_map, handled by helper 2.
   */
  private static final int LAYOUT_FRAGMENTMAP = 123;

  /**
   * Id 124 for fragment_my_plan. (124 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTMYPLAN = 124;

  /**
   * Id 125 for fragment_notice, the middle of block 2 at offset 24.
   */
  private static final int LAYOUT_FRAGMENTNOTICE = 125;

  /**
   * Id 126 for fragment_purchase_plan, handled by helper 2.
   */
  private static final int LAYOUT_FRAGMENTPURCHASEPLAN = 126;

  /**
   * Id 127 for fragment_share_group, the last fragment_ layout.
   */
  private static final int LAYOUT_FRAGMENTSHAREGROUP = 127;

  /**
   * Id 128 for header_time, which sorts before header_time2 because its name is a prefix of that
   * one.
   */
  private static final int LAYOUT_HEADERTIME = 128;

  /**
   * Id 129 for header_time2. Its tag layout/header_time2_0 differs from header_time's only by the
   * digit before _0.
   */
  private static final int LAYOUT_HEADERTIME2 = 129;

  /**
   * Id 130 for item_ai_cloud_grid, the first item_ layout, handled by helper 2.
   */
  private static final int LAYOUT_ITEMAICLOUDGRID = 130;

  /**
   * Id 131 for item_ai_cloud_linear, a separate layout and binding from the grid variant at 130.
   */
  private static final int LAYOUT_ITEMAICLOUDLINEAR = 131;

  /**
   * Id 132 for item_ai_super_task. (132 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMAISUPERTASK = 132;

  /**
   * Id 133 for item_ap_device, distinct from item_sub_ap_device at 163.
   */
  private static final int LAYOUT_ITEMAPDEVICE = 133;

  /**
   * Id 134 for item_bill_account_deduction, handled by helper 2.
   */
  private static final int LAYOUT_ITEMBILLACCOUNTDEDUCTION = 134;

  /**
   * Id 135 for item_bill_account_recharge, in the third block.
   */
  private static final int LAYOUT_ITEMBILLACCOUNTRECHARGE = 135;

  /**
   * Id 136 for item_bind_account, handled by helper 2, while activity_bind_account at 11 is
   * handled by helper 0.
   */
  private static final int LAYOUT_ITEMBINDACCOUNT = 136;

  /**
   * Id 137 for item_camera_cloud_file, routed to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMCAMERACLOUDFILE = 137;

  /**
   * Id 138 for item_camera_own, handled by helper 2.
   */
  private static final int LAYOUT_ITEMCAMERAOWN = 138;

  /**
   * Id 139 for item_camera_plan. (139 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMCAMERAPLAN = 139;

  /**
   * Id 140 for item_camera_share, ahead of the item_camera_share_ layouts at 141 to 150.
   */
  private static final int LAYOUT_ITEMCAMERASHARE = 140;

  /**
   * Id 141 for item_camera_share_apply, followed by its _group variant at 142.
   */
  private static final int LAYOUT_ITEMCAMERASHAREAPPLY = 141;

  /**
   * Id 142 for item_camera_share_apply_group, handled by helper 2.
   */
  private static final int LAYOUT_ITEMCAMERASHAREAPPLYGROUP = 142;

  /**
   * Id 143 for item_camera_share_coupon, in the third block.
   */
  private static final int LAYOUT_ITEMCAMERASHARECOUPON = 143;

  /**
   * Id 144 for item_camera_share_group, just before item_camera_share_group_list.
   */
  private static final int LAYOUT_ITEMCAMERASHAREGROUP = 144;

  /**
   * Id 145 for item_camera_share_group_list. (145 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMCAMERASHAREGROUPLIST = 145;

  /**
   * Id 146 for item_camera_share_invite_record, handled by helper 2.
   */
  private static final int LAYOUT_ITEMCAMERASHAREINVITERECORD = 146;

  /**
   * Id 147 for item_camera_share_my_apply, routed to the third helper.
   */
  private static final int LAYOUT_ITEMCAMERASHAREMYAPPLY = 147;

  /**
   * Id 148 for item_camera_share_other, handled by helper 2.
   */
  private static final int LAYOUT_ITEMCAMERASHAREOTHER = 148;

  /**
   * Id 149 for item_camera_share_polite, the second-to-last id of block 2.
   */
  private static final int LAYOUT_ITEMCAMERASHAREPOLITE = 149;

  /**
   * Id 150, the last id helper 2 handles: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMCAMERASHARERECEIVEINVITE = 150;

  /**
   * Id 151 opens the fourth block: (151 - 1) / 50 = 3. That block holds only ids 151 to 169, 19
   * layouts in all.
   */
  private static final int LAYOUT_ITEMCLOUDFILTER = 151;

  /**
   * Id 152 for item_gallery, handled by helper 3.
   */
  private static final int LAYOUT_ITEMGALLERY = 152;

  /**
   * Id 153 for item_hd_photo. activity_hd_photo at 46 is handled by helper 0.
   */
  private static final int LAYOUT_ITEMHDPHOTO = 153;

  /**
   * Id 154 for item_lost_connect_ap, routed to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMLOSTCONNECTAP = 154;

  /**
   * Id 155 for item_manage_species. (155 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMMANAGESPECIES = 155;

  /**
   * Id 156 for item_my_plan, handled by helper 3.
   */
  private static final int LAYOUT_ITEMMYPLAN = 156;

  /**
   * Id 157 for item_my_tags, in the fourth block.
   */
  private static final int LAYOUT_ITEMMYTAGS = 157;

  /**
   * Id 158 for item_screenshot, handled by helper 3.
   */
  private static final int LAYOUT_ITEMSCREENSHOT = 158;

  /**
   * Id 159 for item_select. Its name is a prefix of item_select_ai_zones, so it is numbered just
   * before it.
   */
  private static final int LAYOUT_ITEMSELECT = 159;

  /**
   * Id 160 for item_select_ai_zones. (160 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMSELECTAIZONES = 160;

  /**
   * Id 161 for item_share_camera_group_member, handled by helper 3.
   */
  private static final int LAYOUT_ITEMSHARECAMERAGROUPMEMBER = 161;

  /**
   * Id 162 for item_species_preview, in the fourth block.
   */
  private static final int LAYOUT_ITEMSPECIESPREVIEW = 162;

  /**
   * Id 163 for item_sub_ap_device, handled by helper 3.
   */
  private static final int LAYOUT_ITEMSUBAPDEVICE = 163;

  /**
   * Id 164 for item_subscription_system_notify. item_sub_ap_device sorts first because the
   * underscore after sub comes before s.
   */
  private static final int LAYOUT_ITEMSUBSCRIPTIONSYSTEMNOTIFY = 164;

  /**
   * Id 165 for item_system_notice, directly before its _sim variant.
   */
  private static final int LAYOUT_ITEMSYSTEMNOTICE = 165;

  /**
   * Id 166 for item_system_notice_sim. (166 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMSYSTEMNOTICESIM = 166;

  /**
   * Id 167 for item_time_zone, handled by helper 3.
   */
  private static final int LAYOUT_ITEMTIMEZONE = 167;

  /**
   * Id 168 for item_time_zone_head, in the fourth block.
   */
  private static final int LAYOUT_ITEMTIMEZONEHEAD = 168;

  /**
   * Id 169, the highest internal id: (169 - 1) / 50 = 3. Ids up to 200 still give index 3, but 201
   * gives (201 - 1) / 50 = 4, and getDataBinder's switch has no case for 4.
   */
  private static final int LAYOUT_ITEMUNCONNECTAPDEVICES = 169;

  /**
   * Keys are R.layout resource ids and values are the internal ids 1 to 169. The capacity of 169
   * equals the number of puts below, so the table does not need to grow during class
   * initialization. SparseIntArray.get returns 0 for a missing key, so no internal id may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(169);

  static {
    // Each put ties one layout resource id to its internal id; here
    // R.layout.activity_activate_email becomes 1. If a key is missing from this block,
    // getDataBinder returns null for that layout even when a helper case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_email, LAYOUT_ACTIVITYACTIVATEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_camera_one, LAYOUT_ACTIVITYADDCAMERAONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_camera_select_type, LAYOUT_ACTIVITYADDCAMERASELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_camera_two, LAYOUT_ACTIVITYADDCAMERATWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ap_details, LAYOUT_ACTIVITYAPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ap_network_details, LAYOUT_ACTIVITYAPNETWORKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ap_network_setting, LAYOUT_ACTIVITYAPNETWORKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ap_repeat, LAYOUT_ACTIVITYAPREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ap_setting_list, LAYOUT_ACTIVITYAPSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bt_connecting, LAYOUT_ACTIVITYBTCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_cloud_file, LAYOUT_ACTIVITYCAMERACLOUDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_live_stream, LAYOUT_ACTIVITYCAMERALIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_plan_list, LAYOUT_ACTIVITYCAMERAPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share, LAYOUT_ACTIVITYCAMERASHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_add_group, LAYOUT_ACTIVITYCAMERASHAREADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_apply_list, LAYOUT_ACTIVITYCAMERASHAREAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_apply_one, LAYOUT_ACTIVITYCAMERASHAREAPPLYONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_apply_two, LAYOUT_ACTIVITYCAMERASHAREAPPLYTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_code, LAYOUT_ACTIVITYCAMERASHARECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_coupon, LAYOUT_ACTIVITYCAMERASHARECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_faq, LAYOUT_ACTIVITYCAMERASHAREFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_faq_detail, LAYOUT_ACTIVITYCAMERASHAREFAQDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_group, LAYOUT_ACTIVITYCAMERASHAREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_group_manager, LAYOUT_ACTIVITYCAMERASHAREGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_group_setting, LAYOUT_ACTIVITYCAMERASHAREGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_invite_email, LAYOUT_ACTIVITYCAMERASHAREINVITEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_invite_record, LAYOUT_ACTIVITYCAMERASHAREINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_invite_visitor, LAYOUT_ACTIVITYCAMERASHAREINVITEVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_my_apply, LAYOUT_ACTIVITYCAMERASHAREMYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_notification, LAYOUT_ACTIVITYCAMERASHARENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_other, LAYOUT_ACTIVITYCAMERASHAREOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_polite, LAYOUT_ACTIVITYCAMERASHAREPOLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_receive_invite, LAYOUT_ACTIVITYCAMERASHARERECEIVEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_rename_group, LAYOUT_ACTIVITYCAMERASHARERENAMEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_share_setting, LAYOUT_ACTIVITYCAMERASHARESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_status_w600, LAYOUT_ACTIVITYCAMERASTATUSW600);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_time_zone, LAYOUT_ACTIVITYCAMERATIMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_email, LAYOUT_ACTIVITYCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connecting_ap_device, LAYOUT_ACTIVITYCONNECTINGAPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_plan_confirm, LAYOUT_ACTIVITYDATAPLANCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_plan_sub, LAYOUT_ACTIVITYDATAPLANSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detection_species, LAYOUT_ACTIVITYDEVICEDETECTIONSPECIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_select_ai_zone, LAYOUT_ACTIVITYDEVICESELECTAIZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hd_photo, LAYOUT_ACTIVITYHDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hd_photo_appoint, LAYOUT_ACTIVITYHDPHOTOAPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_code, LAYOUT_ACTIVITYINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_stream, LAYOUT_ACTIVITYLIVESTREAM);
    // Maps R.layout.activity_lost_connect_ap to 50, the last value the block arithmetic sends to
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lost_connect_ap, LAYOUT_ACTIVITYLOSTCONNECTAP);
    // From this entry on, values 51 to 100 route to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_species, LAYOUT_ACTIVITYMANAGESPECIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_bill_account, LAYOUT_ACTIVITYMYBILLACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_tags, LAYOUT_ACTIVITYMYTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_ap_device, LAYOUT_ACTIVITYNAMEAPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_camera, LAYOUT_ACTIVITYNAMECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_data_plan, LAYOUT_ACTIVITYNEWDATAPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_package, LAYOUT_ACTIVITYPURCHASEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_interval, LAYOUT_ACTIVITYREPORTINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_system_notify, LAYOUT_ACTIVITYSUBSCRIPTIONSYSTEMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_notice, LAYOUT_ACTIVITYSYSTEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_zone, LAYOUT_ACTIVITYTIMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timed_restart, LAYOUT_ACTIVITYTIMEDRESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unconnect_ap_devices, LAYOUT_ACTIVITYUNCONNECTAPDEVICES);
    // camera_file_view maps to 65 and is resolved in helper 1, like its neighbours.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_file_view, LAYOUT_CAMERAFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_cloud_filter, LAYOUT_DIALOGAICLOUDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_super_tips, LAYOUT_DIALOGAISUPERTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_task, LAYOUT_DIALOGAITASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_new_version, LAYOUT_DIALOGAPPNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_associate_email_tips, LAYOUT_DIALOGASSOCIATEEMAILTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_in, LAYOUT_DIALOGBOTTOMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_in_land, LAYOUT_DIALOGBOTTOMINLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_gps_tip, LAYOUT_DIALOGCAMERAGPSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_setting_tip, LAYOUT_DIALOGCAMERASETTINGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_time_zone_tip, LAYOUT_DIALOGCAMERATIMEZONETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_camera_name, LAYOUT_DIALOGCHANGECAMERANAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_ap_device, LAYOUT_DIALOGCONNECTAPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_album, LAYOUT_DIALOGCREATEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_tag, LAYOUT_DIALOGCREATETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_plan_change_failure, LAYOUT_DIALOGDATAPLANCHANGEFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_plan_change_success, LAYOUT_DIALOGDATAPLANCHANGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_plan_check_failure, LAYOUT_DIALOGDATAPLANCHECKFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_plan_tip, LAYOUT_DIALOGDATAPLANTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_ap_device, LAYOUT_DIALOGDELETEAPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_camera, LAYOUT_DIALOGDELETECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_camera_input_psw, LAYOUT_DIALOGDELETECAMERAINPUTPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_camera_tip, LAYOUT_DIALOGDELETECAMERATIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_image_tip, LAYOUT_DIALOGDELETEIMAGETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hd_booking, LAYOUT_DIALOGHDBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hd_introduce, LAYOUT_DIALOGHDINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hd_photo_failure, LAYOUT_DIALOGHDPHOTOFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hd_photo_pay_success, LAYOUT_DIALOGHDPHOTOPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hd_success, LAYOUT_DIALOGHDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mytag_limit, LAYOUT_DIALOGMYTAGLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nfc_tip, LAYOUT_DIALOGNFCTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_method, LAYOUT_DIALOGPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_deny_tips, LAYOUT_DIALOGPERMISSIONDENYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picture_feedback, LAYOUT_DIALOGPICTUREFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_advise_tag, LAYOUT_DIALOGSELECTADVISETAG);
    // Maps dialog_select_ai_cloud_filter to 100, the end of helper 1's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_ai_cloud_filter, LAYOUT_DIALOGSELECTAICLOUDFILTER);
    // Values from 101 on route to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_ai_tag, LAYOUT_DIALOGSELECTAITAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_album, LAYOUT_DIALOGSELECTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_camera, LAYOUT_DIALOGSELECTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_cloud_filter, LAYOUT_DIALOGSELECTCLOUDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_filter, LAYOUT_DIALOGSELECTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_tag, LAYOUT_DIALOGSELECTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_tag, LAYOUT_DIALOGSETTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unbind_account, LAYOUT_DIALOGUNBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlimit_data_plan, LAYOUT_DIALOGUNLIMITDATAPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_party_limit, LAYOUT_DIALOGWATCHPARTYLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welfare_failure, LAYOUT_DIALOGWELFAREFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welfare_old_user, LAYOUT_DIALOGWELFAREOLDUSER);
    // The resource is referenced as dialot_hd_photo_tip, so a layout file renamed elsewhere would
    // also have to be renamed here for this line to compile.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialot_hd_photo_tip, LAYOUT_DIALOTHDPHOTOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_cloud, LAYOUT_FRAGMENTAICLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_cloud_and_galler_manager, LAYOUT_FRAGMENTAICLOUDANDGALLERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_account_deduction, LAYOUT_FRAGMENTBILLACCOUNTDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_account_recharge, LAYOUT_FRAGMENTBILLACCOUNTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_item, LAYOUT_FRAGMENTCAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_operation, LAYOUT_FRAGMENTFILEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_plan, LAYOUT_FRAGMENTMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_plan, LAYOUT_FRAGMENTPURCHASEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_group, LAYOUT_FRAGMENTSHAREGROUP);
    // header_time and header_time2 are separate resources with separate internal ids, 128 and 129.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_time, LAYOUT_HEADERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_time2, LAYOUT_HEADERTIME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_cloud_grid, LAYOUT_ITEMAICLOUDGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_cloud_linear, LAYOUT_ITEMAICLOUDLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_super_task, LAYOUT_ITEMAISUPERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ap_device, LAYOUT_ITEMAPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_account_deduction, LAYOUT_ITEMBILLACCOUNTDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_account_recharge, LAYOUT_ITEMBILLACCOUNTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bind_account, LAYOUT_ITEMBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_cloud_file, LAYOUT_ITEMCAMERACLOUDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_own, LAYOUT_ITEMCAMERAOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_plan, LAYOUT_ITEMCAMERAPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share, LAYOUT_ITEMCAMERASHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share_apply, LAYOUT_ITEMCAMERASHAREAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share_apply_group, LAYOUT_ITEMCAMERASHAREAPPLYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share_coupon, LAYOUT_ITEMCAMERASHARECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share_group, LAYOUT_ITEMCAMERASHAREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share_group_list, LAYOUT_ITEMCAMERASHAREGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share_invite_record, LAYOUT_ITEMCAMERASHAREINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share_my_apply, LAYOUT_ITEMCAMERASHAREMYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share_other, LAYOUT_ITEMCAMERASHAREOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share_polite, LAYOUT_ITEMCAMERASHAREPOLITE);
    // Maps item_camera_share_receive_invite to 150, the end of helper 2's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_share_receive_invite, LAYOUT_ITEMCAMERASHARERECEIVEINVITE);
    // Values 151 to 169 route to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_filter, LAYOUT_ITEMCLOUDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hd_photo, LAYOUT_ITEMHDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lost_connect_ap, LAYOUT_ITEMLOSTCONNECTAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_species, LAYOUT_ITEMMANAGESPECIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_plan, LAYOUT_ITEMMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_tags, LAYOUT_ITEMMYTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screenshot, LAYOUT_ITEMSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select, LAYOUT_ITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_ai_zones, LAYOUT_ITEMSELECTAIZONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_camera_group_member, LAYOUT_ITEMSHARECAMERAGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_species_preview, LAYOUT_ITEMSPECIESPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_ap_device, LAYOUT_ITEMSUBAPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_system_notify, LAYOUT_ITEMSUBSCRIPTIONSYSTEMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_notice, LAYOUT_ITEMSYSTEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_notice_sim, LAYOUT_ITEMSYSTEMNOTICESIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_zone, LAYOUT_ITEMTIMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_zone_head, LAYOUT_ITEMTIMEZONEHEAD);
    // Final put. The table now holds 169 entries, the capacity it was created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unconnect_ap_devices, LAYOUT_ITEMUNCONNECTAPDEVICES);
  }

  /**
   * Builds the binding for a single root view. A layout not in INTERNAL_LAYOUT_ID_LOOKUP gets 0
   * from SparseIntArray.get, fails the > 0 test and returns null. For a registered layout, the
   * view's tag must be non-null; the internal id then picks one of four helpers, and the helper
   * either constructs the layout's binding class or throws IllegalArgumentException for a wrong
   * tag. Example: R.layout.item_gallery maps to 152, (152 - 1) / 50 = 3, so
   * internalGetViewDataBinding3 compares the tag with layout/item_gallery_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the caller's resource id to this class's internal numbering. A miss yields 0, not
    // an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Skips everything for layouts this mapper does not own, so their views' tags are never read
    // or checked here.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; it is the only input the helpers use to
      // confirm that the view was inflated from the expected layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here with a RuntimeException before any helper runs. A non-null but
        // wrong tag fails later, inside the helper, with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1 and are split across the helpers in blocks of 50.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // The cases cover indices 0 to 3. With ids 1 to 169 the largest index is (169 - 1) / 50 = 3,
      // so every registered id reaches a helper, and an id placed in the wrong helper's switch
      // would come back as null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layouts, for an index outside 0 to 3, or when a helper returns null
    // because it has no case for the id.
    return null;
  }

  /**
   * Handles internal ids 1 to 50, the activity_ layouts from activity_activate_email through
   * activity_lost_connect_ap. Each case accepts exactly one tag string, made of layout/, the
   * layout name and _0, and constructs that layout's binding with the component and root view. Any
   * other tag throws IllegalArgumentException naming the layout and the received value. The tag is
   * never null here because getDataBinder rejects null first.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // Switching on the internal ids, which are constants of this class, keeps these labels fixed
    // whatever numbers R.layout holds. getDataBinder only sends ids 1 to 50 here.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACTIVATEEMAIL: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // compares unequal and reaches the throw below instead of failing with a cast error.
        if ("layout/activity_activate_email_0".equals(tag)) {
          // A match constructs the binding from the caller's component and the same root view
          // whose tag was checked, so a new instance is returned on every call.
          return new ActivityActivateEmailBindingImpl(component, view);
        }
        // Reached for any non-null tag other than the expected string. String concatenation
        // renders the received tag with its toString, so the message shows what the view actually
        // carried.
        throw new IllegalArgumentException("The tag for activity_activate_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCAMERAONE: {
        if ("layout/activity_add_camera_one_0".equals(tag)) {
          return new ActivityAddCameraOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_camera_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCAMERASELECTTYPE: {
        if ("layout/activity_add_camera_select_type_0".equals(tag)) {
          return new ActivityAddCameraSelectTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_camera_select_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCAMERATWO: {
        if ("layout/activity_add_camera_two_0".equals(tag)) {
          return new ActivityAddCameraTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_camera_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPDETAILS: {
        if ("layout/activity_ap_details_0".equals(tag)) {
          return new ActivityApDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ap_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPNETWORKDETAILS: {
        if ("layout/activity_ap_network_details_0".equals(tag)) {
          return new ActivityApNetworkDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ap_network_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPNETWORKSETTING: {
        if ("layout/activity_ap_network_setting_0".equals(tag)) {
          return new ActivityApNetworkSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ap_network_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPREPEAT: {
        if ("layout/activity_ap_repeat_0".equals(tag)) {
          return new ActivityApRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ap_repeat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPSETTINGLIST: {
        if ("layout/activity_ap_setting_list_0".equals(tag)) {
          return new ActivityApSettingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ap_setting_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBALANCE: {
        if ("layout/activity_balance_0".equals(tag)) {
          return new ActivityBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDACCOUNT: {
        if ("layout/activity_bind_account_0".equals(tag)) {
          return new ActivityBindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBTCONNECTING: {
        if ("layout/activity_bt_connecting_0".equals(tag)) {
          return new ActivityBtConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bt_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERACLOUDFILE: {
        if ("layout/activity_camera_cloud_file_0".equals(tag)) {
          return new ActivityCameraCloudFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_cloud_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERALIVESTREAM: {
        if ("layout/activity_camera_live_stream_0".equals(tag)) {
          return new ActivityCameraLiveStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_live_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERAPLANLIST: {
        if ("layout/activity_camera_plan_list_0".equals(tag)) {
          return new ActivityCameraPlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_plan_list is invalid. Received: " + tag);
      }
      // The match must be exact: equals compares whole strings, so the longer
      // activity_camera_share_ tags handled in the following cases never satisfy this case.
      case  LAYOUT_ACTIVITYCAMERASHARE: {
        if ("layout/activity_camera_share_0".equals(tag)) {
          return new ActivityCameraShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREADDGROUP: {
        if ("layout/activity_camera_share_add_group_0".equals(tag)) {
          return new ActivityCameraShareAddGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_add_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREAPPLYLIST: {
        if ("layout/activity_camera_share_apply_list_0".equals(tag)) {
          return new ActivityCameraShareApplyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_apply_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREAPPLYONE: {
        if ("layout/activity_camera_share_apply_one_0".equals(tag)) {
          return new ActivityCameraShareApplyOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_apply_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREAPPLYTWO: {
        if ("layout/activity_camera_share_apply_two_0".equals(tag)) {
          return new ActivityCameraShareApplyTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_apply_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHARECODE: {
        if ("layout/activity_camera_share_code_0".equals(tag)) {
          return new ActivityCameraShareCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHARECOUPON: {
        if ("layout/activity_camera_share_coupon_0".equals(tag)) {
          return new ActivityCameraShareCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREFAQ: {
        if ("layout/activity_camera_share_faq_0".equals(tag)) {
          return new ActivityCameraShareFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREFAQDETAIL: {
        if ("layout/activity_camera_share_faq_detail_0".equals(tag)) {
          return new ActivityCameraShareFaqDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_faq_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREGROUP: {
        if ("layout/activity_camera_share_group_0".equals(tag)) {
          return new ActivityCameraShareGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREGROUPMANAGER: {
        if ("layout/activity_camera_share_group_manager_0".equals(tag)) {
          return new ActivityCameraShareGroupManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_group_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREGROUPSETTING: {
        if ("layout/activity_camera_share_group_setting_0".equals(tag)) {
          return new ActivityCameraShareGroupSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_group_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREINVITEEMAIL: {
        if ("layout/activity_camera_share_invite_email_0".equals(tag)) {
          return new ActivityCameraShareInviteEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_invite_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREINVITERECORD: {
        if ("layout/activity_camera_share_invite_record_0".equals(tag)) {
          return new ActivityCameraShareInviteRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_invite_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREINVITEVISITOR: {
        if ("layout/activity_camera_share_invite_visitor_0".equals(tag)) {
          return new ActivityCameraShareInviteVisitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_invite_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREMYAPPLY: {
        if ("layout/activity_camera_share_my_apply_0".equals(tag)) {
          return new ActivityCameraShareMyApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_my_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHARENOTIFICATION: {
        if ("layout/activity_camera_share_notification_0".equals(tag)) {
          return new ActivityCameraShareNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREOTHER: {
        if ("layout/activity_camera_share_other_0".equals(tag)) {
          return new ActivityCameraShareOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHAREPOLITE: {
        if ("layout/activity_camera_share_polite_0".equals(tag)) {
          return new ActivityCameraSharePoliteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_polite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHARERECEIVEINVITE: {
        if ("layout/activity_camera_share_receive_invite_0".equals(tag)) {
          return new ActivityCameraShareReceiveInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_receive_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHARERENAMEGROUP: {
        if ("layout/activity_camera_share_rename_group_0".equals(tag)) {
          return new ActivityCameraShareRenameGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_rename_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASHARESETTING: {
        if ("layout/activity_camera_share_setting_0".equals(tag)) {
          return new ActivityCameraShareSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_share_setting is invalid. Received: " + tag);
      }
      // The w600 part of the name appears unchanged in the tag, the layout name in the message and
      // the binding class name.
      case  LAYOUT_ACTIVITYCAMERASTATUSW600: {
        if ("layout/activity_camera_status_w600_0".equals(tag)) {
          return new ActivityCameraStatusW600BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_status_w600 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERATIMEZONE: {
        if ("layout/activity_camera_time_zone_0".equals(tag)) {
          return new ActivityCameraTimeZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_time_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEEMAIL: {
        if ("layout/activity_change_email_0".equals(tag)) {
          return new ActivityChangeEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTINGAPDEVICE: {
        if ("layout/activity_connecting_ap_device_0".equals(tag)) {
          return new ActivityConnectingApDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connecting_ap_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAPLANCONFIRM: {
        if ("layout/activity_data_plan_confirm_0".equals(tag)) {
          return new ActivityDataPlanConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_plan_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAPLANSUB: {
        if ("layout/activity_data_plan_sub_0".equals(tag)) {
          return new ActivityDataPlanSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_plan_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDETECTIONSPECIES: {
        if ("layout/activity_device_detection_species_0".equals(tag)) {
          return new ActivityDeviceDetectionSpeciesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_detection_species is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESELECTAIZONE: {
        if ("layout/activity_device_select_ai_zone_0".equals(tag)) {
          return new ActivityDeviceSelectAiZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_select_ai_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHDPHOTO: {
        if ("layout/activity_hd_photo_0".equals(tag)) {
          return new ActivityHdPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hd_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHDPHOTOAPPOINT: {
        if ("layout/activity_hd_photo_appoint_0".equals(tag)) {
          return new ActivityHdPhotoAppointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hd_photo_appoint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTCODE: {
        if ("layout/activity_input_code_0".equals(tag)) {
          return new ActivityInputCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESTREAM: {
        if ("layout/activity_live_stream_0".equals(tag)) {
          return new ActivityLiveStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_stream is invalid. Received: " + tag);
      }
      // Last case of this helper, id 50. An internal id of 51 or above never arrives here because
      // of the block arithmetic in getDataBinder.
      case  LAYOUT_ACTIVITYLOSTCONNECTAP: {
        if ("layout/activity_lost_connect_ap_0".equals(tag)) {
          return new ActivityLostConnectApBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lost_connect_ap is invalid. Received: " + tag);
      }
    }
    // Only reached for an internal id with no case in this switch; getDataBinder passes the null
    // on to its caller.
    return null;
  }

  /**
   * Handles internal ids 51 to 100: the remaining activity_ layouts, camera_file_view, and the
   * dialog_ layouts up to dialog_select_ai_cloud_filter. The tag check and constructor call follow
   * the same pattern as in internalGetViewDataBinding0, and a mismatched non-null tag throws
   * IllegalArgumentException carrying the received value.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // Labels run from LAYOUT_ACTIVITYMANAGESPECIES (51) to LAYOUT_DIALOGSELECTAICLOUDFILTER (100),
    // matching (id - 1) / 50 = 1.
    switch(internalId) {
      // First case of the block. activity_manage_species is routed here by (51 - 1) / 50 = 1, even
      // though it follows helper 0's activity_ layouts in the numbering.
      case  LAYOUT_ACTIVITYMANAGESPECIES: {
        if ("layout/activity_manage_species_0".equals(tag)) {
          return new ActivityManageSpeciesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_species is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBILLACCOUNT: {
        if ("layout/activity_my_bill_account_0".equals(tag)) {
          return new ActivityMyBillAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_bill_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTAGS: {
        if ("layout/activity_my_tags_0".equals(tag)) {
          return new ActivityMyTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAMEAPDEVICE: {
        if ("layout/activity_name_ap_device_0".equals(tag)) {
          return new ActivityNameApDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_name_ap_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAMECAMERA: {
        if ("layout/activity_name_camera_0".equals(tag)) {
          return new ActivityNameCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_name_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWDATAPLAN: {
        if ("layout/activity_new_data_plan_0".equals(tag)) {
          return new ActivityNewDataPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_data_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEPACKAGE: {
        if ("layout/activity_purchase_package_0".equals(tag)) {
          return new ActivityPurchasePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTINTERVAL: {
        if ("layout/activity_report_interval_0".equals(tag)) {
          return new ActivityReportIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_interval is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTION: {
        if ("layout/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTIONSYSTEMNOTIFY: {
        if ("layout/activity_subscription_system_notify_0".equals(tag)) {
          return new ActivitySubscriptionSystemNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_system_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMNOTICE: {
        if ("layout/activity_system_notice_0".equals(tag)) {
          return new ActivitySystemNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMEZONE: {
        if ("layout/activity_time_zone_0".equals(tag)) {
          return new ActivityTimeZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMEDRESTART: {
        if ("layout/activity_timed_restart_0".equals(tag)) {
          return new ActivityTimedRestartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timed_restart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNCONNECTAPDEVICES: {
        if ("layout/activity_unconnect_ap_devices_0".equals(tag)) {
          return new ActivityUnconnectApDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unconnect_ap_devices is invalid. Received: " + tag);
      }
      // camera_file_view uses the same layout/<name>_0 tag form as every other case here, although
      // its name has no activity_ or dialog_ prefix.
      case  LAYOUT_CAMERAFILEVIEW: {
        if ("layout/camera_file_view_0".equals(tag)) {
          return new CameraFileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_file_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAICLOUDFILTER: {
        if ("layout/dialog_ai_cloud_filter_0".equals(tag)) {
          return new DialogAiCloudFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_cloud_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAISUPERTIPS: {
        if ("layout/dialog_ai_super_tips_0".equals(tag)) {
          return new DialogAiSuperTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_super_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAITASK: {
        if ("layout/dialog_ai_task_0".equals(tag)) {
          return new DialogAiTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_task is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPNEWVERSION: {
        if ("layout/dialog_app_new_version_0".equals(tag)) {
          return new DialogAppNewVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_new_version is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASSOCIATEEMAILTIPS: {
        if ("layout/dialog_associate_email_tips_0".equals(tag)) {
          return new DialogAssociateEmailTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_associate_email_tips is invalid. Received: " + tag);
      }
      // dialog_bottom_in_land's tag begins with the same characters as this one, but equals needs
      // the full string, so neither case accepts the other's view.
      case  LAYOUT_DIALOGBOTTOMIN: {
        if ("layout/dialog_bottom_in_0".equals(tag)) {
          return new DialogBottomInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMINLAND: {
        if ("layout/dialog_bottom_in_land_0".equals(tag)) {
          return new DialogBottomInLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_in_land is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAMERAGPSTIP: {
        if ("layout/dialog_camera_gps_tip_0".equals(tag)) {
          return new DialogCameraGpsTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_gps_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAMERASETTINGTIP: {
        if ("layout/dialog_camera_setting_tip_0".equals(tag)) {
          return new DialogCameraSettingTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_setting_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAMERATIMEZONETIP: {
        if ("layout/dialog_camera_time_zone_tip_0".equals(tag)) {
          return new DialogCameraTimeZoneTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_time_zone_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGECAMERANAME: {
        if ("layout/dialog_change_camera_name_0".equals(tag)) {
          return new DialogChangeCameraNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_camera_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTAPDEVICE: {
        if ("layout/dialog_connect_ap_device_0".equals(tag)) {
          return new DialogConnectApDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_ap_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATEALBUM: {
        if ("layout/dialog_create_album_0".equals(tag)) {
          return new DialogCreateAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_album is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATETAG: {
        if ("layout/dialog_create_tag_0".equals(tag)) {
          return new DialogCreateTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATAPLANCHANGEFAILURE: {
        if ("layout/dialog_data_plan_change_failure_0".equals(tag)) {
          return new DialogDataPlanChangeFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_plan_change_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATAPLANCHANGESUCCESS: {
        if ("layout/dialog_data_plan_change_success_0".equals(tag)) {
          return new DialogDataPlanChangeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_plan_change_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATAPLANCHECKFAILURE: {
        if ("layout/dialog_data_plan_check_failure_0".equals(tag)) {
          return new DialogDataPlanCheckFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_plan_check_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATAPLANTIP: {
        if ("layout/dialog_data_plan_tip_0".equals(tag)) {
          return new DialogDataPlanTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_plan_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEAPDEVICE: {
        if ("layout/dialog_delete_ap_device_0".equals(tag)) {
          return new DialogDeleteApDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_ap_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETECAMERA: {
        if ("layout/dialog_delete_camera_0".equals(tag)) {
          return new DialogDeleteCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_camera is invalid. Received: " + tag);
      }
      // The tag layout/dialog_delete_camera_input_psw_0 must match exactly; a view inflated from
      // dialog_delete_camera carries a different tag and fails here.
      case  LAYOUT_DIALOGDELETECAMERAINPUTPSW: {
        if ("layout/dialog_delete_camera_input_psw_0".equals(tag)) {
          return new DialogDeleteCameraInputPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_camera_input_psw is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETECAMERATIP: {
        if ("layout/dialog_delete_camera_tip_0".equals(tag)) {
          return new DialogDeleteCameraTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_camera_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEIMAGETIP: {
        if ("layout/dialog_delete_image_tip_0".equals(tag)) {
          return new DialogDeleteImageTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_image_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHDBOOKING: {
        if ("layout/dialog_hd_booking_0".equals(tag)) {
          return new DialogHdBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hd_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHDINTRODUCE: {
        if ("layout/dialog_hd_introduce_0".equals(tag)) {
          return new DialogHdIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hd_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHDPHOTOFAILURE: {
        if ("layout/dialog_hd_photo_failure_0".equals(tag)) {
          return new DialogHdPhotoFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hd_photo_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHDPHOTOPAYSUCCESS: {
        if ("layout/dialog_hd_photo_pay_success_0".equals(tag)) {
          return new DialogHdPhotoPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hd_photo_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHDSUCCESS: {
        if ("layout/dialog_hd_success_0".equals(tag)) {
          return new DialogHdSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hd_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYTAGLIMIT: {
        if ("layout/dialog_mytag_limit_0".equals(tag)) {
          return new DialogMytagLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mytag_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNFCTIP: {
        if ("layout/dialog_nfc_tip_0".equals(tag)) {
          return new DialogNfcTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nfc_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYMENTMETHOD: {
        if ("layout/dialog_payment_method_0".equals(tag)) {
          return new DialogPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONDENYTIPS: {
        if ("layout/dialog_permission_deny_tips_0".equals(tag)) {
          return new DialogPermissionDenyTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_deny_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICTUREFEEDBACK: {
        if ("layout/dialog_picture_feedback_0".equals(tag)) {
          return new DialogPictureFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picture_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTADVISETAG: {
        if ("layout/dialog_select_advise_tag_0".equals(tag)) {
          return new DialogSelectAdviseTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_advise_tag is invalid. Received: " + tag);
      }
      // Last case of this helper, id 100. Id 101 and above go to internalGetViewDataBinding2.
      case  LAYOUT_DIALOGSELECTAICLOUDFILTER: {
        if ("layout/dialog_select_ai_cloud_filter_0".equals(tag)) {
          return new DialogSelectAiCloudFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_ai_cloud_filter is invalid. Received: " + tag);
      }
    }
    // Only reached for an internal id with no case in this switch; the null goes back through
    // getDataBinder.
    return null;
  }

  /**
   * Handles internal ids 101 to 150: the rest of the dialog_ layouts, dialot_hd_photo_tip, every
   * fragment_ layout, both header layouts and the item_ layouts up to
   * item_camera_share_receive_invite. Each case either returns a new binding for an exact tag
   * match or throws IllegalArgumentException with the received tag.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // Labels run from LAYOUT_DIALOGSELECTAITAG (101) to LAYOUT_ITEMCAMERASHARERECEIVEINVITE (150),
    // the ids for which (id - 1) / 50 = 2.
    switch(internalId) {
      case  LAYOUT_DIALOGSELECTAITAG: {
        if ("layout/dialog_select_ai_tag_0".equals(tag)) {
          return new DialogSelectAiTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_ai_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTALBUM: {
        if ("layout/dialog_select_album_0".equals(tag)) {
          return new DialogSelectAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_album is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCAMERA: {
        if ("layout/dialog_select_camera_0".equals(tag)) {
          return new DialogSelectCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCLOUDFILTER: {
        if ("layout/dialog_select_cloud_filter_0".equals(tag)) {
          return new DialogSelectCloudFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_cloud_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTFILTER: {
        if ("layout/dialog_select_filter_0".equals(tag)) {
          return new DialogSelectFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTTAG: {
        if ("layout/dialog_select_tag_0".equals(tag)) {
          return new DialogSelectTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTAG: {
        if ("layout/dialog_set_tag_0".equals(tag)) {
          return new DialogSetTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_tag is invalid. Received: " + tag);
      }
      // dialog_tip is a whole layout name here, not a prefix, so tags of the longer *_tip dialogs
      // handled elsewhere do not match it.
      case  LAYOUT_DIALOGTIP: {
        if ("layout/dialog_tip_0".equals(tag)) {
          return new DialogTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNBINDACCOUNT: {
        if ("layout/dialog_unbind_account_0".equals(tag)) {
          return new DialogUnbindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unbind_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNLIMITDATAPLAN: {
        if ("layout/dialog_unlimit_data_plan_0".equals(tag)) {
          return new DialogUnlimitDataPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlimit_data_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHPARTYLIMIT: {
        if ("layout/dialog_watch_party_limit_0".equals(tag)) {
          return new DialogWatchPartyLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_party_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWELFAREFAILURE: {
        if ("layout/dialog_welfare_failure_0".equals(tag)) {
          return new DialogWelfareFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welfare_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWELFAREOLDUSER: {
        if ("layout/dialog_welfare_old_user_0".equals(tag)) {
          return new DialogWelfareOldUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welfare_old_user is invalid. Received: " + tag);
      }
      // The tag, the layout name in the message and the binding class all use the dialot spelling,
      // matching the R.layout entry and the reverse lookup key.
      case  LAYOUT_DIALOTHDPHOTOTIP: {
        if ("layout/dialot_hd_photo_tip_0".equals(tag)) {
          return new DialotHdPhotoTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialot_hd_photo_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAICLOUD: {
        if ("layout/fragment_ai_cloud_0".equals(tag)) {
          return new FragmentAiCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAICLOUDANDGALLERMANAGER: {
        if ("layout/fragment_ai_cloud_and_galler_manager_0".equals(tag)) {
          return new FragmentAiCloudAndGallerManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_cloud_and_galler_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLACCOUNTDEDUCTION: {
        if ("layout/fragment_bill_account_deduction_0".equals(tag)) {
          return new FragmentBillAccountDeductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill_account_deduction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLACCOUNTRECHARGE: {
        if ("layout/fragment_bill_account_recharge_0".equals(tag)) {
          return new FragmentBillAccountRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill_account_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERA: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAITEM: {
        if ("layout/fragment_camera_item_0".equals(tag)) {
          return new FragmentCameraItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILEOPERATION: {
        if ("layout/fragment_file_operation_0".equals(tag)) {
          return new FragmentFileOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAP: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new FragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPLAN: {
        if ("layout/fragment_my_plan_0".equals(tag)) {
          return new FragmentMyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICE: {
        if ("layout/fragment_notice_0".equals(tag)) {
          return new FragmentNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASEPLAN: {
        if ("layout/fragment_purchase_plan_0".equals(tag)) {
          return new FragmentPurchasePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREGROUP: {
        if ("layout/fragment_share_group_0".equals(tag)) {
          return new FragmentShareGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_group is invalid. Received: " + tag);
      }
      // header_time and header_time2 tags differ only by the digit before _0, and each case
      // accepts only its own exact string.
      case  LAYOUT_HEADERTIME: {
        if ("layout/header_time_0".equals(tag)) {
          return new HeaderTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_time is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERTIME2: {
        if ("layout/header_time2_0".equals(tag)) {
          return new HeaderTime2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_time2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICLOUDGRID: {
        if ("layout/item_ai_cloud_grid_0".equals(tag)) {
          return new ItemAiCloudGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_cloud_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICLOUDLINEAR: {
        if ("layout/item_ai_cloud_linear_0".equals(tag)) {
          return new ItemAiCloudLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_cloud_linear is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAISUPERTASK: {
        if ("layout/item_ai_super_task_0".equals(tag)) {
          return new ItemAiSuperTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_super_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPDEVICE: {
        if ("layout/item_ap_device_0".equals(tag)) {
          return new ItemApDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ap_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILLACCOUNTDEDUCTION: {
        if ("layout/item_bill_account_deduction_0".equals(tag)) {
          return new ItemBillAccountDeductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bill_account_deduction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILLACCOUNTRECHARGE: {
        if ("layout/item_bill_account_recharge_0".equals(tag)) {
          return new ItemBillAccountRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bill_account_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINDACCOUNT: {
        if ("layout/item_bind_account_0".equals(tag)) {
          return new ItemBindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bind_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERACLOUDFILE: {
        if ("layout/item_camera_cloud_file_0".equals(tag)) {
          return new ItemCameraCloudFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_cloud_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERAOWN: {
        if ("layout/item_camera_own_0".equals(tag)) {
          return new ItemCameraOwnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_own is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERAPLAN: {
        if ("layout/item_camera_plan_0".equals(tag)) {
          return new ItemCameraPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_plan is invalid. Received: " + tag);
      }
      // item_camera_share needs an exact match; the item_camera_share_ tags in the following cases
      // are longer strings and fail this equals.
      case  LAYOUT_ITEMCAMERASHARE: {
        if ("layout/item_camera_share_0".equals(tag)) {
          return new ItemCameraShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERASHAREAPPLY: {
        if ("layout/item_camera_share_apply_0".equals(tag)) {
          return new ItemCameraShareApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERASHAREAPPLYGROUP: {
        if ("layout/item_camera_share_apply_group_0".equals(tag)) {
          return new ItemCameraShareApplyGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share_apply_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERASHARECOUPON: {
        if ("layout/item_camera_share_coupon_0".equals(tag)) {
          return new ItemCameraShareCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERASHAREGROUP: {
        if ("layout/item_camera_share_group_0".equals(tag)) {
          return new ItemCameraShareGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERASHAREGROUPLIST: {
        if ("layout/item_camera_share_group_list_0".equals(tag)) {
          return new ItemCameraShareGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERASHAREINVITERECORD: {
        if ("layout/item_camera_share_invite_record_0".equals(tag)) {
          return new ItemCameraShareInviteRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share_invite_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERASHAREMYAPPLY: {
        if ("layout/item_camera_share_my_apply_0".equals(tag)) {
          return new ItemCameraShareMyApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share_my_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERASHAREOTHER: {
        if ("layout/item_camera_share_other_0".equals(tag)) {
          return new ItemCameraShareOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERASHAREPOLITE: {
        if ("layout/item_camera_share_polite_0".equals(tag)) {
          return new ItemCameraSharePoliteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share_polite is invalid. Received: " + tag);
      }
      // Last case of this helper, id 150. From id 151 the block arithmetic sends requests to
      // internalGetViewDataBinding3.
      case  LAYOUT_ITEMCAMERASHARERECEIVEINVITE: {
        if ("layout/item_camera_share_receive_invite_0".equals(tag)) {
          return new ItemCameraShareReceiveInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_share_receive_invite is invalid. Received: " + tag);
      }
    }
    // Only reached for an internal id with no case in this switch; getDataBinder returns the null
    // unchanged.
    return null;
  }

  /**
   * Handles internal ids 151 to 169, the 19 item_ layouts from item_cloud_filter to
   * item_unconnect_ap_devices. As in the other helpers, an exact tag match returns a new binding
   * and any other non-null tag throws IllegalArgumentException with the received value.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // Labels run from LAYOUT_ITEMCLOUDFILTER (151) to LAYOUT_ITEMUNCONNECTAPDEVICES (169). Ids 170
    // to 200 would also route here, but only if they get a case in this switch.
    switch(internalId) {
      case  LAYOUT_ITEMCLOUDFILTER: {
        if ("layout/item_cloud_filter_0".equals(tag)) {
          return new ItemCloudFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERY: {
        if ("layout/item_gallery_0".equals(tag)) {
          return new ItemGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHDPHOTO: {
        if ("layout/item_hd_photo_0".equals(tag)) {
          return new ItemHdPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hd_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOSTCONNECTAP: {
        if ("layout/item_lost_connect_ap_0".equals(tag)) {
          return new ItemLostConnectApBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lost_connect_ap is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANAGESPECIES: {
        if ("layout/item_manage_species_0".equals(tag)) {
          return new ItemManageSpeciesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_manage_species is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYPLAN: {
        if ("layout/item_my_plan_0".equals(tag)) {
          return new ItemMyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTAGS: {
        if ("layout/item_my_tags_0".equals(tag)) {
          return new ItemMyTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCREENSHOT: {
        if ("layout/item_screenshot_0".equals(tag)) {
          return new ItemScreenshotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screenshot is invalid. Received: " + tag);
      }
      // item_select is also a prefix of item_select_ai_zones, but equals compares whole strings,
      // so each of the two cases accepts only its own tag.
      case  LAYOUT_ITEMSELECT: {
        if ("layout/item_select_0".equals(tag)) {
          return new ItemSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTAIZONES: {
        if ("layout/item_select_ai_zones_0".equals(tag)) {
          return new ItemSelectAiZonesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_ai_zones is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARECAMERAGROUPMEMBER: {
        if ("layout/item_share_camera_group_member_0".equals(tag)) {
          return new ItemShareCameraGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_camera_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIESPREVIEW: {
        if ("layout/item_species_preview_0".equals(tag)) {
          return new ItemSpeciesPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_species_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBAPDEVICE: {
        if ("layout/item_sub_ap_device_0".equals(tag)) {
          return new ItemSubApDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_ap_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONSYSTEMNOTIFY: {
        if ("layout/item_subscription_system_notify_0".equals(tag)) {
          return new ItemSubscriptionSystemNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_system_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMNOTICE: {
        if ("layout/item_system_notice_0".equals(tag)) {
          return new ItemSystemNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMNOTICESIM: {
        if ("layout/item_system_notice_sim_0".equals(tag)) {
          return new ItemSystemNoticeSimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_notice_sim is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMEZONE: {
        if ("layout/item_time_zone_0".equals(tag)) {
          return new ItemTimeZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMEZONEHEAD: {
        if ("layout/item_time_zone_head_0".equals(tag)) {
          return new ItemTimeZoneHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_zone_head is invalid. Received: " + tag);
      }
      // Last case of the final helper, for the highest internal id, 169.
      case  LAYOUT_ITEMUNCONNECTAPDEVICES: {
        if ("layout/item_unconnect_ap_devices_0".equals(tag)) {
          return new ItemUnconnectApDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unconnect_ap_devices is invalid. Received: " + tag);
      }
    }
    // Only reached for an internal id with no case in this switch; getDataBinder then returns
    // null.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views. It returns null for a null or empty
   * array. For a registered layout it reads the first view's tag and throws a RuntimeException
   * when that tag is null. Every path that does not throw ends in return null, so no binding comes
   * from this mapper for a views array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning before the lookup means views[0] is read below only when the array has at least
    // one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view overload; 0 means the layout is not
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining entries in views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unregistered layouts and for registered ones whose first view has a non-null
    // tag.
    return null;
  }

  /**
   * Reverses a root view's tag string to its R.layout id. It returns 0 for a null tag and for any
   * tag not in InnerLayoutIdLookup. Example: "layout/item_select_0" returns R.layout.item_select,
   * while "layout/item_select_1" returns 0 because only the _0 form is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return also keeps a null key out of the HashMap lookup, so null answers 0 here and
    // not through a table miss.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag initializes InnerLayoutIdLookup, which fills its
    // 169-entry map once; later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a tag missing from the map answers 0
    // instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric property id to its name using InnerBrLookup. Ids 0 to 8 are stored; for
   * example, 5 gives "item" and 8 gives "viewmodel". SparseArray.get returns null for an absent
   * key, so 9, negative ids and any other missing id produce null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its nine entries; the name is returned
    // exactly as stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers the data binding runtime can consult alongside this one: the
   * androidx base-adapters mapper and the mappers in the com.chad.library, ezy.ui.recycleview and
   * me.hgj.jetpackmvvm packages. Each call builds a new list holding new instances, so callers may
   * keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list does not resize while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper is added first; the remaining three follow in the order
    // written.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString in its own nested class. The table is
   * therefore built when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl
   * itself is loaded, and the JVM runs that initialization only once.
   */
  private static class InnerBrLookup {
    /**
     * Nine entries, ids 0 to 8, which equals the initial capacity, so the arrays do not need to
     * grow during initialization.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to the name _all; the ids that follow are assigned in the order of the names
      // they carry.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "click");
      sKeys.put(3, "integral");
      sKeys.put(4, "isEdit");
      sKeys.put(5, "item");
      // Id 6 maps to the one-letter name s, returned exactly as stored.
      sKeys.put(6, "s");
      // viewmdel and viewmodel are separate names with separate ids, 7 and 8; a lookup returns
      // exactly the string stored for its id.
      sKeys.put(7, "viewmdel");
      sKeys.put(8, "viewmodel");
    }
  }

  /**
   * Reverse table for getLayoutId, from a root-view tag string to its R.layout id. Because it is a
   * nested class, the map is built on the first getLayoutId call with a non-null tag, not when the
   * outer class loads. It is only read after that.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 169 rounds up to a 256-slot table. With the default 0.75 load factor the
     * resize point is 192, so all 169 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(169);

    static {
      // This key equals the string helper 0 expects for activity_activate_email, so the same root
      // tag passes getDataBinder and resolves here to the layout resource id.
      sKeys.put("layout/activity_activate_email_0", com.jalvotec.systemtrailcamera.R.layout.activity_activate_email);
      sKeys.put("layout/activity_add_camera_one_0", com.jalvotec.systemtrailcamera.R.layout.activity_add_camera_one);
      sKeys.put("layout/activity_add_camera_select_type_0", com.jalvotec.systemtrailcamera.R.layout.activity_add_camera_select_type);
      sKeys.put("layout/activity_add_camera_two_0", com.jalvotec.systemtrailcamera.R.layout.activity_add_camera_two);
      sKeys.put("layout/activity_ap_details_0", com.jalvotec.systemtrailcamera.R.layout.activity_ap_details);
      sKeys.put("layout/activity_ap_network_details_0", com.jalvotec.systemtrailcamera.R.layout.activity_ap_network_details);
      sKeys.put("layout/activity_ap_network_setting_0", com.jalvotec.systemtrailcamera.R.layout.activity_ap_network_setting);
      sKeys.put("layout/activity_ap_repeat_0", com.jalvotec.systemtrailcamera.R.layout.activity_ap_repeat);
      sKeys.put("layout/activity_ap_setting_list_0", com.jalvotec.systemtrailcamera.R.layout.activity_ap_setting_list);
      sKeys.put("layout/activity_balance_0", com.jalvotec.systemtrailcamera.R.layout.activity_balance);
      sKeys.put("layout/activity_bind_account_0", com.jalvotec.systemtrailcamera.R.layout.activity_bind_account);
      sKeys.put("layout/activity_bt_connecting_0", com.jalvotec.systemtrailcamera.R.layout.activity_bt_connecting);
      sKeys.put("layout/activity_camera_cloud_file_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_cloud_file);
      sKeys.put("layout/activity_camera_live_stream_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_live_stream);
      sKeys.put("layout/activity_camera_plan_list_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_plan_list);
      // activity_camera_share has its own entry; a HashMap lookup compares whole keys, so the
      // longer activity_camera_share_ tags below resolve to their own layouts.
      sKeys.put("layout/activity_camera_share_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share);
      sKeys.put("layout/activity_camera_share_add_group_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_add_group);
      sKeys.put("layout/activity_camera_share_apply_list_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_apply_list);
      sKeys.put("layout/activity_camera_share_apply_one_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_apply_one);
      sKeys.put("layout/activity_camera_share_apply_two_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_apply_two);
      sKeys.put("layout/activity_camera_share_code_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_code);
      sKeys.put("layout/activity_camera_share_coupon_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_coupon);
      sKeys.put("layout/activity_camera_share_faq_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_faq);
      sKeys.put("layout/activity_camera_share_faq_detail_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_faq_detail);
      sKeys.put("layout/activity_camera_share_group_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_group);
      sKeys.put("layout/activity_camera_share_group_manager_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_group_manager);
      sKeys.put("layout/activity_camera_share_group_setting_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_group_setting);
      sKeys.put("layout/activity_camera_share_invite_email_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_invite_email);
      sKeys.put("layout/activity_camera_share_invite_record_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_invite_record);
      sKeys.put("layout/activity_camera_share_invite_visitor_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_invite_visitor);
      sKeys.put("layout/activity_camera_share_my_apply_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_my_apply);
      sKeys.put("layout/activity_camera_share_notification_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_notification);
      sKeys.put("layout/activity_camera_share_other_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_other);
      sKeys.put("layout/activity_camera_share_polite_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_polite);
      sKeys.put("layout/activity_camera_share_receive_invite_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_receive_invite);
      sKeys.put("layout/activity_camera_share_rename_group_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_rename_group);
      sKeys.put("layout/activity_camera_share_setting_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_share_setting);
      sKeys.put("layout/activity_camera_status_w600_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_status_w600);
      sKeys.put("layout/activity_camera_time_zone_0", com.jalvotec.systemtrailcamera.R.layout.activity_camera_time_zone);
      sKeys.put("layout/activity_change_email_0", com.jalvotec.systemtrailcamera.R.layout.activity_change_email);
      sKeys.put("layout/activity_connecting_ap_device_0", com.jalvotec.systemtrailcamera.R.layout.activity_connecting_ap_device);
      sKeys.put("layout/activity_data_plan_confirm_0", com.jalvotec.systemtrailcamera.R.layout.activity_data_plan_confirm);
      sKeys.put("layout/activity_data_plan_sub_0", com.jalvotec.systemtrailcamera.R.layout.activity_data_plan_sub);
      sKeys.put("layout/activity_device_detection_species_0", com.jalvotec.systemtrailcamera.R.layout.activity_device_detection_species);
      sKeys.put("layout/activity_device_select_ai_zone_0", com.jalvotec.systemtrailcamera.R.layout.activity_device_select_ai_zone);
      sKeys.put("layout/activity_hd_photo_0", com.jalvotec.systemtrailcamera.R.layout.activity_hd_photo);
      sKeys.put("layout/activity_hd_photo_appoint_0", com.jalvotec.systemtrailcamera.R.layout.activity_hd_photo_appoint);
      sKeys.put("layout/activity_input_code_0", com.jalvotec.systemtrailcamera.R.layout.activity_input_code);
      sKeys.put("layout/activity_live_stream_0", com.jalvotec.systemtrailcamera.R.layout.activity_live_stream);
      sKeys.put("layout/activity_lost_connect_ap_0", com.jalvotec.systemtrailcamera.R.layout.activity_lost_connect_ap);
      sKeys.put("layout/activity_manage_species_0", com.jalvotec.systemtrailcamera.R.layout.activity_manage_species);
      sKeys.put("layout/activity_my_bill_account_0", com.jalvotec.systemtrailcamera.R.layout.activity_my_bill_account);
      sKeys.put("layout/activity_my_tags_0", com.jalvotec.systemtrailcamera.R.layout.activity_my_tags);
      sKeys.put("layout/activity_name_ap_device_0", com.jalvotec.systemtrailcamera.R.layout.activity_name_ap_device);
      sKeys.put("layout/activity_name_camera_0", com.jalvotec.systemtrailcamera.R.layout.activity_name_camera);
      sKeys.put("layout/activity_new_data_plan_0", com.jalvotec.systemtrailcamera.R.layout.activity_new_data_plan);
      sKeys.put("layout/activity_purchase_package_0", com.jalvotec.systemtrailcamera.R.layout.activity_purchase_package);
      sKeys.put("layout/activity_report_interval_0", com.jalvotec.systemtrailcamera.R.layout.activity_report_interval);
      sKeys.put("layout/activity_subscription_0", com.jalvotec.systemtrailcamera.R.layout.activity_subscription);
      sKeys.put("layout/activity_subscription_system_notify_0", com.jalvotec.systemtrailcamera.R.layout.activity_subscription_system_notify);
      sKeys.put("layout/activity_system_notice_0", com.jalvotec.systemtrailcamera.R.layout.activity_system_notice);
      sKeys.put("layout/activity_time_zone_0", com.jalvotec.systemtrailcamera.R.layout.activity_time_zone);
      sKeys.put("layout/activity_timed_restart_0", com.jalvotec.systemtrailcamera.R.layout.activity_timed_restart);
      sKeys.put("layout/activity_unconnect_ap_devices_0", com.jalvotec.systemtrailcamera.R.layout.activity_unconnect_ap_devices);
      // The camera_file_view tag resolves to R.layout.camera_file_view like any other entry; order
      // in this map has no effect on lookups.
      sKeys.put("layout/camera_file_view_0", com.jalvotec.systemtrailcamera.R.layout.camera_file_view);
      sKeys.put("layout/dialog_ai_cloud_filter_0", com.jalvotec.systemtrailcamera.R.layout.dialog_ai_cloud_filter);
      sKeys.put("layout/dialog_ai_super_tips_0", com.jalvotec.systemtrailcamera.R.layout.dialog_ai_super_tips);
      sKeys.put("layout/dialog_ai_task_0", com.jalvotec.systemtrailcamera.R.layout.dialog_ai_task);
      sKeys.put("layout/dialog_app_new_version_0", com.jalvotec.systemtrailcamera.R.layout.dialog_app_new_version);
      sKeys.put("layout/dialog_associate_email_tips_0", com.jalvotec.systemtrailcamera.R.layout.dialog_associate_email_tips);
      sKeys.put("layout/dialog_bottom_in_0", com.jalvotec.systemtrailcamera.R.layout.dialog_bottom_in);
      sKeys.put("layout/dialog_bottom_in_land_0", com.jalvotec.systemtrailcamera.R.layout.dialog_bottom_in_land);
      sKeys.put("layout/dialog_camera_gps_tip_0", com.jalvotec.systemtrailcamera.R.layout.dialog_camera_gps_tip);
      sKeys.put("layout/dialog_camera_setting_tip_0", com.jalvotec.systemtrailcamera.R.layout.dialog_camera_setting_tip);
      sKeys.put("layout/dialog_camera_time_zone_tip_0", com.jalvotec.systemtrailcamera.R.layout.dialog_camera_time_zone_tip);
      sKeys.put("layout/dialog_change_camera_name_0", com.jalvotec.systemtrailcamera.R.layout.dialog_change_camera_name);
      sKeys.put("layout/dialog_connect_ap_device_0", com.jalvotec.systemtrailcamera.R.layout.dialog_connect_ap_device);
      sKeys.put("layout/dialog_create_album_0", com.jalvotec.systemtrailcamera.R.layout.dialog_create_album);
      sKeys.put("layout/dialog_create_tag_0", com.jalvotec.systemtrailcamera.R.layout.dialog_create_tag);
      sKeys.put("layout/dialog_data_plan_change_failure_0", com.jalvotec.systemtrailcamera.R.layout.dialog_data_plan_change_failure);
      sKeys.put("layout/dialog_data_plan_change_success_0", com.jalvotec.systemtrailcamera.R.layout.dialog_data_plan_change_success);
      sKeys.put("layout/dialog_data_plan_check_failure_0", com.jalvotec.systemtrailcamera.R.layout.dialog_data_plan_check_failure);
      sKeys.put("layout/dialog_data_plan_tip_0", com.jalvotec.systemtrailcamera.R.layout.dialog_data_plan_tip);
      sKeys.put("layout/dialog_delete_ap_device_0", com.jalvotec.systemtrailcamera.R.layout.dialog_delete_ap_device);
      sKeys.put("layout/dialog_delete_camera_0", com.jalvotec.systemtrailcamera.R.layout.dialog_delete_camera);
      sKeys.put("layout/dialog_delete_camera_input_psw_0", com.jalvotec.systemtrailcamera.R.layout.dialog_delete_camera_input_psw);
      sKeys.put("layout/dialog_delete_camera_tip_0", com.jalvotec.systemtrailcamera.R.layout.dialog_delete_camera_tip);
      sKeys.put("layout/dialog_delete_image_tip_0", com.jalvotec.systemtrailcamera.R.layout.dialog_delete_image_tip);
      sKeys.put("layout/dialog_hd_booking_0", com.jalvotec.systemtrailcamera.R.layout.dialog_hd_booking);
      sKeys.put("layout/dialog_hd_introduce_0", com.jalvotec.systemtrailcamera.R.layout.dialog_hd_introduce);
      sKeys.put("layout/dialog_hd_photo_failure_0", com.jalvotec.systemtrailcamera.R.layout.dialog_hd_photo_failure);
      sKeys.put("layout/dialog_hd_photo_pay_success_0", com.jalvotec.systemtrailcamera.R.layout.dialog_hd_photo_pay_success);
      sKeys.put("layout/dialog_hd_success_0", com.jalvotec.systemtrailcamera.R.layout.dialog_hd_success);
      sKeys.put("layout/dialog_mytag_limit_0", com.jalvotec.systemtrailcamera.R.layout.dialog_mytag_limit);
      sKeys.put("layout/dialog_nfc_tip_0", com.jalvotec.systemtrailcamera.R.layout.dialog_nfc_tip);
      sKeys.put("layout/dialog_payment_method_0", com.jalvotec.systemtrailcamera.R.layout.dialog_payment_method);
      sKeys.put("layout/dialog_permission_deny_tips_0", com.jalvotec.systemtrailcamera.R.layout.dialog_permission_deny_tips);
      sKeys.put("layout/dialog_picture_feedback_0", com.jalvotec.systemtrailcamera.R.layout.dialog_picture_feedback);
      sKeys.put("layout/dialog_select_advise_tag_0", com.jalvotec.systemtrailcamera.R.layout.dialog_select_advise_tag);
      sKeys.put("layout/dialog_select_ai_cloud_filter_0", com.jalvotec.systemtrailcamera.R.layout.dialog_select_ai_cloud_filter);
      sKeys.put("layout/dialog_select_ai_tag_0", com.jalvotec.systemtrailcamera.R.layout.dialog_select_ai_tag);
      sKeys.put("layout/dialog_select_album_0", com.jalvotec.systemtrailcamera.R.layout.dialog_select_album);
      sKeys.put("layout/dialog_select_camera_0", com.jalvotec.systemtrailcamera.R.layout.dialog_select_camera);
      sKeys.put("layout/dialog_select_cloud_filter_0", com.jalvotec.systemtrailcamera.R.layout.dialog_select_cloud_filter);
      sKeys.put("layout/dialog_select_filter_0", com.jalvotec.systemtrailcamera.R.layout.dialog_select_filter);
      sKeys.put("layout/dialog_select_tag_0", com.jalvotec.systemtrailcamera.R.layout.dialog_select_tag);
      sKeys.put("layout/dialog_set_tag_0", com.jalvotec.systemtrailcamera.R.layout.dialog_set_tag);
      sKeys.put("layout/dialog_tip_0", com.jalvotec.systemtrailcamera.R.layout.dialog_tip);
      sKeys.put("layout/dialog_unbind_account_0", com.jalvotec.systemtrailcamera.R.layout.dialog_unbind_account);
      sKeys.put("layout/dialog_unlimit_data_plan_0", com.jalvotec.systemtrailcamera.R.layout.dialog_unlimit_data_plan);
      sKeys.put("layout/dialog_watch_party_limit_0", com.jalvotec.systemtrailcamera.R.layout.dialog_watch_party_limit);
      sKeys.put("layout/dialog_welfare_failure_0", com.jalvotec.systemtrailcamera.R.layout.dialog_welfare_failure);
      sKeys.put("layout/dialog_welfare_old_user_0", com.jalvotec.systemtrailcamera.R.layout.dialog_welfare_old_user);
      // The key uses the dialot spelling found in the helper case and the R.layout reference, so a
      // tag written any other way gets 0.
      sKeys.put("layout/dialot_hd_photo_tip_0", com.jalvotec.systemtrailcamera.R.layout.dialot_hd_photo_tip);
      sKeys.put("layout/fragment_ai_cloud_0", com.jalvotec.systemtrailcamera.R.layout.fragment_ai_cloud);
      sKeys.put("layout/fragment_ai_cloud_and_galler_manager_0", com.jalvotec.systemtrailcamera.R.layout.fragment_ai_cloud_and_galler_manager);
      sKeys.put("layout/fragment_bill_account_deduction_0", com.jalvotec.systemtrailcamera.R.layout.fragment_bill_account_deduction);
      sKeys.put("layout/fragment_bill_account_recharge_0", com.jalvotec.systemtrailcamera.R.layout.fragment_bill_account_recharge);
      sKeys.put("layout/fragment_camera_0", com.jalvotec.systemtrailcamera.R.layout.fragment_camera);
      sKeys.put("layout/fragment_camera_item_0", com.jalvotec.systemtrailcamera.R.layout.fragment_camera_item);
      sKeys.put("layout/fragment_file_operation_0", com.jalvotec.systemtrailcamera.R.layout.fragment_file_operation);
      sKeys.put("layout/fragment_gallery_0", com.jalvotec.systemtrailcamera.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_map_0", com.jalvotec.systemtrailcamera.R.layout.fragment_map);
      sKeys.put("layout/fragment_my_plan_0", com.jalvotec.systemtrailcamera.R.layout.fragment_my_plan);
      sKeys.put("layout/fragment_notice_0", com.jalvotec.systemtrailcamera.R.layout.fragment_notice);
      sKeys.put("layout/fragment_purchase_plan_0", com.jalvotec.systemtrailcamera.R.layout.fragment_purchase_plan);
      sKeys.put("layout/fragment_share_group_0", com.jalvotec.systemtrailcamera.R.layout.fragment_share_group);
      // header_time and header_time2 are separate keys, so each tag resolves to its own layout id.
      sKeys.put("layout/header_time_0", com.jalvotec.systemtrailcamera.R.layout.header_time);
      sKeys.put("layout/header_time2_0", com.jalvotec.systemtrailcamera.R.layout.header_time2);
      sKeys.put("layout/item_ai_cloud_grid_0", com.jalvotec.systemtrailcamera.R.layout.item_ai_cloud_grid);
      sKeys.put("layout/item_ai_cloud_linear_0", com.jalvotec.systemtrailcamera.R.layout.item_ai_cloud_linear);
      sKeys.put("layout/item_ai_super_task_0", com.jalvotec.systemtrailcamera.R.layout.item_ai_super_task);
      sKeys.put("layout/item_ap_device_0", com.jalvotec.systemtrailcamera.R.layout.item_ap_device);
      sKeys.put("layout/item_bill_account_deduction_0", com.jalvotec.systemtrailcamera.R.layout.item_bill_account_deduction);
      sKeys.put("layout/item_bill_account_recharge_0", com.jalvotec.systemtrailcamera.R.layout.item_bill_account_recharge);
      sKeys.put("layout/item_bind_account_0", com.jalvotec.systemtrailcamera.R.layout.item_bind_account);
      sKeys.put("layout/item_camera_cloud_file_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_cloud_file);
      sKeys.put("layout/item_camera_own_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_own);
      sKeys.put("layout/item_camera_plan_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_plan);
      sKeys.put("layout/item_camera_share_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share);
      sKeys.put("layout/item_camera_share_apply_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share_apply);
      sKeys.put("layout/item_camera_share_apply_group_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share_apply_group);
      sKeys.put("layout/item_camera_share_coupon_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share_coupon);
      sKeys.put("layout/item_camera_share_group_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share_group);
      sKeys.put("layout/item_camera_share_group_list_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share_group_list);
      sKeys.put("layout/item_camera_share_invite_record_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share_invite_record);
      sKeys.put("layout/item_camera_share_my_apply_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share_my_apply);
      sKeys.put("layout/item_camera_share_other_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share_other);
      sKeys.put("layout/item_camera_share_polite_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share_polite);
      sKeys.put("layout/item_camera_share_receive_invite_0", com.jalvotec.systemtrailcamera.R.layout.item_camera_share_receive_invite);
      sKeys.put("layout/item_cloud_filter_0", com.jalvotec.systemtrailcamera.R.layout.item_cloud_filter);
      sKeys.put("layout/item_gallery_0", com.jalvotec.systemtrailcamera.R.layout.item_gallery);
      sKeys.put("layout/item_hd_photo_0", com.jalvotec.systemtrailcamera.R.layout.item_hd_photo);
      sKeys.put("layout/item_lost_connect_ap_0", com.jalvotec.systemtrailcamera.R.layout.item_lost_connect_ap);
      sKeys.put("layout/item_manage_species_0", com.jalvotec.systemtrailcamera.R.layout.item_manage_species);
      sKeys.put("layout/item_my_plan_0", com.jalvotec.systemtrailcamera.R.layout.item_my_plan);
      sKeys.put("layout/item_my_tags_0", com.jalvotec.systemtrailcamera.R.layout.item_my_tags);
      sKeys.put("layout/item_screenshot_0", com.jalvotec.systemtrailcamera.R.layout.item_screenshot);
      sKeys.put("layout/item_select_0", com.jalvotec.systemtrailcamera.R.layout.item_select);
      sKeys.put("layout/item_select_ai_zones_0", com.jalvotec.systemtrailcamera.R.layout.item_select_ai_zones);
      sKeys.put("layout/item_share_camera_group_member_0", com.jalvotec.systemtrailcamera.R.layout.item_share_camera_group_member);
      sKeys.put("layout/item_species_preview_0", com.jalvotec.systemtrailcamera.R.layout.item_species_preview);
      sKeys.put("layout/item_sub_ap_device_0", com.jalvotec.systemtrailcamera.R.layout.item_sub_ap_device);
      sKeys.put("layout/item_subscription_system_notify_0", com.jalvotec.systemtrailcamera.R.layout.item_subscription_system_notify);
      sKeys.put("layout/item_system_notice_0", com.jalvotec.systemtrailcamera.R.layout.item_system_notice);
      sKeys.put("layout/item_system_notice_sim_0", com.jalvotec.systemtrailcamera.R.layout.item_system_notice_sim);
      sKeys.put("layout/item_time_zone_0", com.jalvotec.systemtrailcamera.R.layout.item_time_zone);
      sKeys.put("layout/item_time_zone_head_0", com.jalvotec.systemtrailcamera.R.layout.item_time_zone_head);
      // Last of the 169 entries. A tag not put here, including one from a layout handled by a
      // dependency mapper, yields 0 from getLayoutId.
      sKeys.put("layout/item_unconnect_ap_devices_0", com.jalvotec.systemtrailcamera.R.layout.item_unconnect_ap_devices);
    }
  }
}
