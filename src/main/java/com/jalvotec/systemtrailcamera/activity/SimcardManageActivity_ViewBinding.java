/*
 * Connects SimcardManageActivity's annotated fields and its onViewClicked handler to the views in
 * its layout. The constructor looks up each required id, casts the view into the matching target
 * field, and gives the clickable rows a debounced listener that forwards to onViewClicked. The
 * clickable views are also kept here, so unbind can remove their listeners after it has cleared
 * the target's fields. unbind may run only once; a second call throws.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class SimcardManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SimcardManageActivity target;

  /**
   * Each reference to a clicked row is kept so its listener can be removed in unbind, even though
   * the target's field is nulled first.
   */
  private View dataPlanClickView;

  private View dataPackageClickView;

  private View checkBillClickView;

  private View simCardSuspendClickView;

  private View wuyuanSimClickView;

  private View simCardUnboundClickView;

  public SimcardManageActivity_ViewBinding(SimcardManageActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SimcardManageActivity_ViewBinding(final SimcardManageActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks the id, this fails with an error that names the field and method given
    // in the description string.
    view = Utils.findRequiredView(source, R.id.data_plan, "field 'dataPlan' and method 'onViewClicked'");
    target.dataPlan = Utils.castView(view, R.id.data_plan, "field 'dataPlan'", RelativeLayout.class);
    dataPlanClickView = view;
    // The debouncing listener ignores a click that comes before the previous one has been
    // processed, so a double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_package, "field 'dataPackage' and method 'onViewClicked'");
    target.dataPackage = Utils.castView(view, R.id.data_package, "field 'dataPackage'", RelativeLayout.class);
    dataPackageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_bill, "field 'checkBill' and method 'onViewClicked'");
    target.checkBill = Utils.castView(view, R.id.check_bill, "field 'checkBill'", RelativeLayout.class);
    checkBillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views are only found and cast; they get no listener.
    target.dataPlanText = Utils.findRequiredViewAsType(source, R.id.data_plan_text, "field 'dataPlanText'", TextView.class);
    target.dataPackageText = Utils.findRequiredViewAsType(source, R.id.data_package_text, "field 'dataPackageText'", TextView.class);
    target.checkBillText = Utils.findRequiredViewAsType(source, R.id.check_bill_text, "field 'checkBillText'", TextView.class);
    target.simCardSuspendText = Utils.findRequiredViewAsType(source, R.id.sim_card_suspend_text, "field 'simCardSuspendText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sim_card_suspend, "field 'simCardSuspend' and method 'onViewClicked'");
    target.simCardSuspend = Utils.castView(view, R.id.sim_card_suspend, "field 'simCardSuspend'", RelativeLayout.class);
    simCardSuspendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wuyuanSimText = Utils.findRequiredViewAsType(source, R.id.wuyuan_sim_text, "field 'wuyuanSimText'", TextView.class);
    // wuyuan_sim gets the same forwarding listener as the other rows.
    view = Utils.findRequiredView(source, R.id.wuyuan_sim, "field 'wuyuanSim' and method 'onViewClicked'");
    target.wuyuanSim = Utils.castView(view, R.id.wuyuan_sim, "field 'wuyuanSim'", RelativeLayout.class);
    wuyuanSimClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sim_card_unbound, "field 'simCardUnbound' and method 'onViewClicked'");
    target.simCardUnbound = Utils.castView(view, R.id.sim_card_unbound, "field 'simCardUnbound'", RelativeLayout.class);
    simCardUnboundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimcardManageActivity target = this.target;
    // Reading target into a local and then nulling the field makes a repeated unbind throw instead
    // of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to the views so they are not used after unbinding.
    target.dataPlan = null;
    target.dataPackage = null;
    target.checkBill = null;
    target.dataPlanText = null;
    target.dataPackageText = null;
    target.checkBillText = null;
    target.simCardSuspendText = null;
    target.simCardSuspend = null;
    target.wuyuanSimText = null;
    target.wuyuanSim = null;
    target.simCardUnbound = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // target activity.
    dataPlanClickView.setOnClickListener(null);
    dataPlanClickView = null;
    dataPackageClickView.setOnClickListener(null);
    dataPackageClickView = null;
    checkBillClickView.setOnClickListener(null);
    checkBillClickView = null;
    simCardSuspendClickView.setOnClickListener(null);
    simCardSuspendClickView = null;
    wuyuanSimClickView.setOnClickListener(null);
    wuyuanSimClickView = null;
    simCardUnboundClickView.setOnClickListener(null);
    simCardUnboundClickView = null;
  }
}
