/*
 * Connects the annotated fields of UnbindSimActivity to views in its layout. Clicks on the suspend
 * button and the buy link are routed to onViewClicked through debouncing listeners. The two
 * clickable views are kept so that unbind can remove their listeners, and unbind clears every
 * field this class set.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class UnbindSimActivity_ViewBinding implements Unbinder {
  private UnbindSimActivity target;

  private View view2131363449;

  private View view2131362072;

  /**
   * Uses the window's decor view as the root to search, so the layout must already be set when
   * this runs.
   */
  public UnbindSimActivity_ViewBinding(UnbindSimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnbindSimActivity_ViewBinding(final UnbindSimActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.simcardUnbind = Utils.findRequiredViewAsType(source, R.id.simcard_unbind, "field 'simcardUnbind'", LinearLayout.class);
    target.simcardBind = Utils.findRequiredViewAsType(source, R.id.simcard_bind, "field 'simcardBind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sim_card_suspend, "field 'simCardSuspend' and method 'onViewClicked'");
    target.simCardSuspend = Utils.castView(view, R.id.sim_card_suspend, "field 'simCardSuspend'", Button.class);
    view2131363449 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.simBindTip1 = Utils.findRequiredViewAsType(source, R.id.sim_bind_tip1, "field 'simBindTip1'", TextView.class);
    target.simBindTip2 = Utils.findRequiredViewAsType(source, R.id.sim_bind_tip2, "field 'simBindTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_now, "field 'buyNow' and method 'onViewClicked'");
    target.buyNow = Utils.castView(view, R.id.buy_now, "field 'buyNow'", TextView.class);
    view2131362072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnbindSimActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simcardUnbind = null;
    target.simcardBind = null;
    target.simCardSuspend = null;
    target.simBindTip1 = null;
    target.simBindTip2 = null;
    target.buyNow = null;

    view2131363449.setOnClickListener(null);
    view2131363449 = null;
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
  }
}
