/*
 * Links SimPauseActivity's annotated view fields to views found under a root view and sends clicks
 * on the suspend button to onViewClicked; unbind undoes all of this. The one-argument constructor
 * searches the window's decor view, so it must run after the content view has been set. Each
 * lookup throws, naming the field, when the view is missing or has the wrong type.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class SimPauseActivity_ViewBinding implements Unbinder {
  private SimPauseActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view later.
   */
  private View viewSimCardSuspend;

  public SimPauseActivity_ViewBinding(SimPauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimPauseActivity_ViewBinding(final SimPauseActivity target, View source) {
    this.target = target;

    View view;
    target.simcardPause = Utils.findRequiredViewAsType(source, R.id.simcard_pause, "field 'simcardPause'", LinearLayout.class);
    target.simcardStart = Utils.findRequiredViewAsType(source, R.id.simcard_start, "field 'simcardStart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sim_card_suspend, "field 'simCardSuspend' and method 'onViewClicked'");
    target.simCardSuspend = Utils.castView(view, R.id.sim_card_suspend, "field 'simCardSuspend'", Button.class);
    viewSimCardSuspend = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.pauseSuccessTip = Utils.findRequiredViewAsType(source, R.id.pause_success_tip, "field 'pauseSuccessTip'", TextView.class);
    target.pauseTime = Utils.findRequiredViewAsType(source, R.id.pause_time, "field 'pauseTime'", TextView.class);
    target.tvSimCardPauseTip1 = Utils.findRequiredViewAsType(source, R.id.tvSimCardPauseTip1, "field 'tvSimCardPauseTip1'", TextView.class);
  }

  @Override
  public void unbind() {
    SimPauseActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simcardPause = null;
    target.simcardStart = null;
    target.simCardSuspend = null;
    target.pauseSuccessTip = null;
    target.pauseTime = null;
    target.tvSimCardPauseTip1 = null;

    viewSimCardSuspend.setOnClickListener(null);
    viewSimCardSuspend = null;
  }
}
