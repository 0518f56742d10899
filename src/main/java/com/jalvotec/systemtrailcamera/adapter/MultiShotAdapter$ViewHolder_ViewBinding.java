/*
 * Looks up the checkbox, row container, label and divider of a MultiShotAdapter row and writes
 * them into the holder. unbind nulls them and works only once: target is cleared first, so a
 * second call throws.
 */
package com.jalvotec.systemtrailcamera.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class MultiShotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiShotAdapter.ViewHolder target;

  @UiThread
  public MultiShotAdapter$ViewHolder_ViewBinding(MultiShotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The divider is fetched as a plain View with no type check, because the adapter only changes
    // its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiShotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.rootView = null;
    target.tv = null;
    target.line = null;
  }
}
