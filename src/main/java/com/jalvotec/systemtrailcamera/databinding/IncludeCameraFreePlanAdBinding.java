/*
 * Holds the views of include_camera_free_plan_ad without any data binding. inflate builds the view
 * tree, and bind finds the one required text view and wraps it together with the root. The layout
 * has no variables, so there is no rebind cycle. The fields are looked up once and never change.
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
 * View binding of R.layout.include_camera_free_plan_ad, a plain layout that fragment_camera includes.
 */
public final class IncludeCameraFreePlanAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreePlanAd;

  private IncludeCameraFreePlanAdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFreePlanAd) {
    this.rootView = rootView;
    this.tvFreePlanAd = tvFreePlanAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCameraFreePlanAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.include_camera_free_plan_ad, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCameraFreePlanAdBinding bind(@NonNull View rootView) {
    TextView tvFreePlanAd = rootView.findViewById(R.id.tvFreePlanAd);
    // A layout without tvFreePlanAd fails here at bind time, and the message gives the resource
    // name of the missing id.
    if (tvFreePlanAd == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.tvFreePlanAd));
    }
    // The cast assumes the layout's root is a LinearLayout.
    return new IncludeCameraFreePlanAdBinding((LinearLayout) rootView, tvFreePlanAd);
  }
}
