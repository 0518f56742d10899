/*
 * Connects NoticeActivity's three view fields to the views with matching ids and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * each id up under source and casts it to the field's type, failing on a missing or mismatched
 * view. unbind sets the fields and the target to null, and throws if it is called a second time.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.noticeRecyclerview = Utils.findRequiredViewAsType(source, R.id.notice_recyclerview, "field 'noticeRecyclerview'", RecyclerView.class);
    target.linNotice = Utils.findRequiredViewAsType(source, R.id.lin_notice, "field 'linNotice'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeRecyclerview = null;
    target.linNotice = null;
    target.empty = null;
  }
}
