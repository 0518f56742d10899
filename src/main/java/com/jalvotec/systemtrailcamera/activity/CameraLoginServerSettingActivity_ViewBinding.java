/*
 * Looks up each view of the activity's layout by resource id and stores it in the matching field
 * of the activity, and on unbind sets all of those fields back to null. The one-argument
 * constructor passes the window's decor view to the two-argument one as the root to search, so the
 * activity's content view must already be set when it runs. Each instance binds once and unbinds
 * once: unbind drops the stored target, and a second call throws.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class CameraLoginServerSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private CameraLoginServerSettingActivity target;

  /**
   * Searches from the decor view, the root of the window's view tree, so every view placed by the
   * activity's content view can be found; before the content is set, the ids are not there and the
   * lookups below throw.
   */
  public CameraLoginServerSettingActivity_ViewBinding(CameraLoginServerSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails fast: if an id is missing under source, or the view there is not of the
   * stated class, findRequiredViewAsType throws instead of leaving the field null, and the quoted
   * field text names the field in that error.
   */
  public CameraLoginServerSettingActivity_ViewBinding(CameraLoginServerSettingActivity target,
      View source) {
    this.target = target;

    target.integradeUsed = Utils.findRequiredViewAsType(source, R.id.integrade_used, "field 'integradeUsed'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.thumbIntegral = Utils.findRequiredViewAsType(source, R.id.thumb_integral, "field 'thumbIntegral'", TextView.class);
    target.thumbNum = Utils.findRequiredViewAsType(source, R.id.thumb_num, "field 'thumbNum'", TextView.class);
    target.picIntegral = Utils.findRequiredViewAsType(source, R.id.pic_integral, "field 'picIntegral'", TextView.class);
    target.picNum = Utils.findRequiredViewAsType(source, R.id.pic_num, "field 'picNum'", TextView.class);
    target.integralWvga = Utils.findRequiredViewAsType(source, R.id.integral_wvga, "field 'integralWvga'", TextView.class);
    target.wvgaNum = Utils.findRequiredViewAsType(source, R.id.wvga_num, "field 'wvgaNum'", TextView.class);
    target.integralHd = Utils.findRequiredViewAsType(source, R.id.integral_hd, "field 'integralHd'", TextView.class);
    target.hdNum = Utils.findRequiredViewAsType(source, R.id.hd_num, "field 'hdNum'", TextView.class);
    // mMoney and mIntegral are containers rather than text views, so they are typed LinearLayout;
    // if the layout holds a different class under these ids, the lookup throws.
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mMoney'", LinearLayout.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'mIntegral'", LinearLayout.class);
    target.thumbIntegralUnit = Utils.findRequiredViewAsType(source, R.id.thumb_integral_unit, "field 'thumbIntegralUnit'", TextView.class);
    target.picIntegralUnit = Utils.findRequiredViewAsType(source, R.id.pic_integral_unit, "field 'picIntegralUnit'", TextView.class);
    target.integralWvgaUnit = Utils.findRequiredViewAsType(source, R.id.integral_wvga_unit, "field 'integralWvgaUnit'", TextView.class);
    target.integralHdUnit = Utils.findRequiredViewAsType(source, R.id.integral_hd_unit, "field 'integralHdUnit'", TextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tvPlanTime, "field 'tvPlanTime'", TextView.class);
    target.tvPlanChange = Utils.findRequiredViewAsType(source, R.id.tvPlanChange, "field 'tvPlanChange'", TextView.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
    target.tvPartyCount = Utils.findRequiredViewAsType(source, R.id.tvPartyCount, "field 'tvPartyCount'", TextView.class);
    target.tvCloud = Utils.findRequiredViewAsType(source, R.id.tvCloud, "field 'tvCloud'", TextView.class);
    // rlNoPlan and rlPlanTime must be RelativeLayouts in the layout to match the class given here.
    target.rlNoPlan = Utils.findRequiredViewAsType(source, R.id.rlNoPlan, "field 'rlNoPlan'", RelativeLayout.class);
    target.rlPlanTime = Utils.findRequiredViewAsType(source, R.id.rlPlanTime, "field 'rlPlanTime'", RelativeLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.tvSimCancelTime = Utils.findRequiredViewAsType(source, R.id.tvSimCancelTime, "field 'tvSimCancelTime'", TextView.class);
    target.tvWebPay = Utils.findRequiredViewAsType(source, R.id.tvWebPay, "field 'tvWebPay'", TextView.class);
    target.tvSimExpiryTime = Utils.findRequiredViewAsType(source, R.id.tvSimExpiryTime, "field 'tvSimExpiryTime'", TextView.class);
    target.llSimExpiry = Utils.findRequiredViewAsType(source, R.id.llSimExpiry, "field 'llSimExpiry'", LinearLayout.class);
    target.llIntegralVideo = Utils.findRequiredViewAsType(source, R.id.llIntegralVideo, "field 'llIntegralVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any fields are nulled, so a second call finds null and
    // throws instead of clearing the fields again. Nulling the view fields lets the views be
    // reclaimed even while the activity object is still referenced.
    CameraLoginServerSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integradeUsed = null;
    target.detail = null;
    target.thumbIntegral = null;
    target.thumbNum = null;
    target.picIntegral = null;
    target.picNum = null;
    target.integralWvga = null;
    target.wvgaNum = null;
    target.integralHd = null;
    target.hdNum = null;
    target.mMoney = null;
    target.mIntegral = null;
    target.thumbIntegralUnit = null;
    target.picIntegralUnit = null;
    target.integralWvgaUnit = null;
    target.integralHdUnit = null;
    target.tvPlanName = null;
    target.tvPlanTime = null;
    target.tvPlanChange = null;
    target.tvPicCount = null;
    target.tvPartyCount = null;
    target.tvCloud = null;
    target.rlNoPlan = null;
    target.rlPlanTime = null;
    target.tvRefresh = null;
    target.tvSimCancelTime = null;
    target.tvWebPay = null;
    target.tvSimExpiryTime = null;
    target.llSimExpiry = null;
    target.llIntegralVideo = null;
  }
}
