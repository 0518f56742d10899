/*
 * Looks up BillListActivity's ListView, RelativeLayout and TextView fields by id in a given view
 * tree, defaulting to the window's decor view, and nulls all three on unbind.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view has another type, so
    // the layout must contain all three ids.
    target.billListview = Utils.findRequiredViewAsType(source, R.id.bill_listview, "field 'billListview'", ListView.class);
    target.linBill = Utils.findRequiredViewAsType(source, R.id.lin_bill, "field 'linBill'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billListview = null;
    target.linBill = null;
    target.empty = null;
  }
}
