/*
 * Looks up DataPlanActivity's four views by id and stores them in its fields. It also attaches one
 * click listener each to the pause link and the change button, and both listeners call
 * onViewClicked with the clicked view. The clickable views are kept here because unbind needs them
 * to detach the listeners after the activity's fields are cleared. A binding can be unbound only
 * once.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binds DataPlanActivity's views and routes the pause link and the activate/change button to
 * onViewClicked, in the form of the other screens' ButterKnife bindings.
 */
public class DataPlanActivity_ViewBinding implements Unbinder {
  private DataPlanActivity target;

  private View pauseSimClickView;
  private View simCardChangeClickView;

  @UiThread
  public DataPlanActivity_ViewBinding(DataPlanActivity target) {
    // Searches the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPlanActivity_ViewBinding(final DataPlanActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout, instead of leaving the field null.
    target.nextPlan = Utils.findRequiredViewAsType(source, R.id.next_plan, "field 'nextPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pause_sim, "field 'pauseSim' and method 'onViewClicked'");
    target.pauseSim = Utils.castView(view, R.id.pause_sim, "field 'pauseSim'", TextView.class);
    pauseSimClickView = view;
    // The debounced listener drops further clicks until the main thread has handled the first, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_data_plan, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.sim_card_change, "field 'simCardChange' and method 'onViewClicked'");
    target.simCardChange = Utils.castView(view, R.id.sim_card_change, "field 'simCardChange'", Button.class);
    simCardChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPlanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextPlan = null;
    target.pauseSim = null;
    target.listView = null;
    target.simCardChange = null;

    pauseSimClickView.setOnClickListener(null);
    pauseSimClickView = null;
    simCardChangeClickView.setOnClickListener(null);
    simCardChangeClickView = null;
  }
}
