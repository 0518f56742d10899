/*
 * Connects an IntegralDetailAdapter.ViewHolder to its row view. The constructor looks up fifteen
 * views by id in the source view and assigns them to the holder's fields; unbind sets all fifteen
 * back to null. Utils.findRequiredViewAsType throws when an id is missing or the view has the
 * wrong class, naming the field in its message. Unbind works once: a second call throws.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class IntegralDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private IntegralDetailAdapter.ViewHolder target;

  /**
   * Marked to run on the main thread; it is called with the holder and the row view the holder
   * wraps.
   */
  @UiThread
  public IntegralDetailAdapter$ViewHolder_ViewBinding(IntegralDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These ids must match the @BindView ids on the holder fields and must exist in the row
    // layout, or binding throws.
    target.integralTotal = Utils.findRequiredViewAsType(source, R.id.integral_total, "field 'integralTotal'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.thumbIntegral = Utils.findRequiredViewAsType(source, R.id.thumb_integral, "field 'thumbIntegral'", TextView.class);
    target.thumbNum = Utils.findRequiredViewAsType(source, R.id.thumb_num, "field 'thumbNum'", TextView.class);
    target.picIntegral = Utils.findRequiredViewAsType(source, R.id.pic_integral, "field 'picIntegral'", TextView.class);
    target.picNum = Utils.findRequiredViewAsType(source, R.id.pic_num, "field 'picNum'", TextView.class);
    target.integralWvga = Utils.findRequiredViewAsType(source, R.id.integral_wvga, "field 'integralWvga'", TextView.class);
    target.wvgaNum = Utils.findRequiredViewAsType(source, R.id.wvga_num, "field 'wvgaNum'", TextView.class);
    target.integralHd = Utils.findRequiredViewAsType(source, R.id.integral_hd, "field 'integralHd'", TextView.class);
    target.hdNum = Utils.findRequiredViewAsType(source, R.id.hd_num, "field 'hdNum'", TextView.class);
    target.thumbIntegralUnit = Utils.findRequiredViewAsType(source, R.id.thumb_integral_unit, "field 'thumbIntegralUnit'", TextView.class);
    target.picIntegralUnit = Utils.findRequiredViewAsType(source, R.id.pic_integral_unit, "field 'picIntegralUnit'", TextView.class);
    target.integralWvgaUnit = Utils.findRequiredViewAsType(source, R.id.integral_wvga_unit, "field 'integralWvgaUnit'", TextView.class);
    target.integralHdUnit = Utils.findRequiredViewAsType(source, R.id.integral_hd_unit, "field 'integralHdUnit'", TextView.class);
    // This is the only field bound as a LinearLayout; the other fourteen are TextViews.
    target.llIntegralVideo = Utils.findRequiredViewAsType(source, R.id.llIntegralVideo, "field 'llIntegralVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later call is caught by the
    // check above.
    this.target = null;

    target.integralTotal = null;
    target.time = null;
    target.thumbIntegral = null;
    target.thumbNum = null;
    target.picIntegral = null;
    target.picNum = null;
    target.integralWvga = null;
    target.wvgaNum = null;
    target.integralHd = null;
    target.hdNum = null;
    target.thumbIntegralUnit = null;
    target.picIntegralUnit = null;
    target.integralWvgaUnit = null;
    target.integralHdUnit = null;
    target.llIntegralVideo = null;
  }
}
