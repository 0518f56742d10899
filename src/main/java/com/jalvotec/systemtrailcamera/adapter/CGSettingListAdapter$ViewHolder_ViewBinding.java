/*
 * Looks up the label, check icon and row container of a CGSettingListAdapter row by resource id
 * and stores them in the holder's fields. unbind nulls them again and works only once: it clears
 * target first, so a second call throws.
 */
package com.jalvotec.systemtrailcamera.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class CGSettingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CGSettingListAdapter.ViewHolder target;

  @UiThread
  public CGSettingListAdapter$ViewHolder_ViewBinding(CGSettingListAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    // findRequiredViewAsType fails during binding if the id is missing or the view has another
    // class, so a layout mismatch shows up when the holder is created.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CGSettingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
    target.llRootView = null;
  }
}
