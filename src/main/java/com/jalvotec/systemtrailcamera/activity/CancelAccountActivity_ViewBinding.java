/*
 * Wires CancelAccountActivity's views. It looks up the account TextView into the activity's field
 * and sends clicks on four views to onViewClicked, keeping each view so that unbind can detach it
 * later.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  private View btnCancelAccountView;
  private View tvImportantNoticeView;
  private View btnNoView;
  private View btnYesView;

  /**
   * Uses the window's decor view as the root under which every id is searched.
   */
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with the field or method
    // description in the message, so every bound id must exist in activity_cancel_account.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancelAccount, "method 'onViewClicked'");
    btnCancelAccountView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the view to
    // onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvImportantNotice, "method 'onViewClicked'");
    tvImportantNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onViewClicked'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onViewClicked'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes a second unbind throw instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;

    // Listeners are detached and references dropped so the views no longer hold the activity.
    btnCancelAccountView.setOnClickListener(null);
    btnCancelAccountView = null;
    tvImportantNoticeView.setOnClickListener(null);
    tvImportantNoticeView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
  }
}
