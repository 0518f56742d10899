/*
 * Holds the views of include_camera_update_tip without any data binding. inflate builds the tree,
 * and bind checks that the update message text view is present and wraps it together with the
 * root. With no variables there is no rebind cycle. Both fields are fixed at construction.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * View binding of R.layout.include_camera_update_tip, a plain layout that fragment_camera includes.
 */
public final class IncludeCameraUpdateTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdateMsg;

  private IncludeCameraUpdateTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpdateMsg) {
    this.rootView = rootView;
    this.tvUpdateMsg = tvUpdateMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCameraUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params; adding the view
    // to parent is done by hand below.
    View root = inflater.inflate(R.layout.include_camera_update_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCameraUpdateTipBinding bind(@NonNull View rootView) {
    TextView tvUpdateMsg = rootView.findViewById(R.id.tvUpdateMsg);
    // A layout without tvUpdateMsg fails here at bind time, and the message gives the resource
    // name of the missing id.
    if (tvUpdateMsg == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.tvUpdateMsg));
    }
    // The cast assumes the layout's root is a LinearLayout.
    return new IncludeCameraUpdateTipBinding((LinearLayout) rootView, tvUpdateMsg);
  }
}
