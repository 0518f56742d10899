/*
 * Connects CreditConvertCoinActivity's annotated fields to views in its layout and routes clicks
 * on ivSwap and btnConvert to onViewClicked. The constructor looks up each view by ID and fails
 * with an exception if one is missing or of the wrong type. unbind reverses this by nulling the
 * fields and detaching the two click listeners. ButterKnife.bind in onCreate creates this object,
 * so the layout must already be set by then.
 */
package com.jalvotec.systemtrailcamera.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class CreditConvertCoinActivity_ViewBinding implements Unbinder {
  private CreditConvertCoinActivity target;

  /**
   * Kept so that unbind can remove the listeners it attached.
   */
  private View ivSwapClickView;
  private View btnConvertClickView;

  @UiThread
  public CreditConvertCoinActivity_ViewBinding(CreditConvertCoinActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditConvertCoinActivity_ViewBinding(final CreditConvertCoinActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'tvBalance'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // ivSwap and btnConvert are fetched as plain views first, so each can get a click listener as
    // well as be cast into its field.
    view = Utils.findRequiredView(source, R.id.ivSwap, "field 'ivSwap' and method 'onViewClicked'");
    target.ivSwap = Utils.castView(view, R.id.ivSwap, "field 'ivSwap'", ImageView.class);
    ivSwapClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.etLeft = Utils.findRequiredViewAsType(source, R.id.etLeft, "field 'etLeft'", EditText.class);
    target.etRight = Utils.findRequiredViewAsType(source, R.id.etRight, "field 'etRight'", EditText.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConvert, "field 'btnConvert' and method 'onViewClicked'");
    target.btnConvert = Utils.castView(view, R.id.btnConvert, "field 'btnConvert'", Button.class);
    btnConvertClickView = view;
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
    CreditConvertCoinActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvBalance = null;
    target.top = null;
    target.ivLeft = null;
    target.ivSwap = null;
    target.ivRight = null;
    target.ll1 = null;
    target.etLeft = null;
    target.etRight = null;
    target.ll2 = null;
    target.btnConvert = null;

    // Removing the listeners releases the anonymous classes' captured reference to target.
    ivSwapClickView.setOnClickListener(null);
    ivSwapClickView = null;
    btnConvertClickView.setOnClickListener(null);
    btnConvertClickView = null;
  }
}
