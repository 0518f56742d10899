/*
 * Copies OtherCameraCommandActivity's ten views into the activity's fields, finding them by id
 * under the window's decor view or a given root. Clicks on btn_submit and tv_more go to
 * onViewClicked with the clicked view. The two clickable views are also held here so that unbind
 * can detach their listeners after the activity's fields are nulled. A binding allows one unbind;
 * a second one throws.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

/**
 * The ButterKnife binding of OtherCameraCommandActivity (its @BindView fields and the
 * @OnClick of btn_submit and tv_more), in the form of the project's other _ViewBinding classes.
 */
public class OtherCameraCommandActivity_ViewBinding implements Unbinder {
  private OtherCameraCommandActivity target;

  /**
   * Kept only for unbind, since the activity's btnSubmit field is set to null there before the
   * listener is removed.
   */
  private View btnSubmitView;

  private View tvMoreView;

  public OtherCameraCommandActivity_ViewBinding(OtherCameraCommandActivity target) {
    // Searches the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OtherCameraCommandActivity_ViewBinding(final OtherCameraCommandActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name when its id is missing, so a wrong layout
    // fails here rather than later on a null field.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCommand = Utils.findRequiredViewAsType(source, R.id.et_command, "field 'etCommand'", EditText.class);
    target.tvCommandLength = Utils.findRequiredViewAsType(source, R.id.tv_command_length, "field 'tvCommandLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced: a second click that arrives before the main thread has finished handling the
    // first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommand = Utils.findRequiredViewAsType(source, R.id.rv_command, "field 'rvCommand'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // line is kept as a plain View, so no type is checked for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    OtherCameraCommandActivity target = this.target;
    // target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etCommand = null;
    target.tvCommandLength = null;
    target.btnSubmit = null;
    target.rvCommand = null;
    target.etName = null;
    target.tvMore = null;
    target.rootView = null;
    target.line = null;
    target.scrollView = null;

    // The listeners are removed so the views no longer call into the unbound activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
