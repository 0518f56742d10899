/*
 * Holds the camera screen's views, three bindable variables (a string, the fragment's click proxy
 * and the CameraViewModel) and the static entry points for getting the binding. inflate builds the
 * view tree from fragment_camera and returns its binding, while bind wraps a tree that is already
 * inflated. The variables sit in protected fields that the getters read directly. Writing them is
 * left to abstract setters in the subclass. The short overloads pass DataBindingUtil's default
 * component on.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.CameraFragment;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.background.ShadowedLinearLayout;

/**
 * Binding for R.layout.fragment_camera. The views that FragmentCameraBindingImpl maps come in
 * through the constructor; the ones that only CameraFragment reads (balance, free-plan texts, the
 * lost-device count, the add bar and the two included layouts) have no slot in that Impl, so they
 * are looked up here by id.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddApDevice;

  @NonNull
  public final Button btnAddCamera;

  @NonNull
  public final Button btnAddShareCamera;

  @NonNull
  public final ClassicsHeader chHeader;

  /**
   * The ad layout's views are reached through this nested binding, which wraps the view with id
   * inAD.
   */
  @NonNull
  public final IncludeCameraFreePlanAdBinding inAD;

  /**
   * Nested binding for the view with id inUpdateTip. It is distinct from llUpdateTip, which is a
   * RelativeLayout passed in by the subclass.
   */
  @NonNull
  public final IncludeCameraUpdateTipBinding inUpdateTip;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivAddCamera;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout layoutGo;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ShadowedLinearLayout llLostConnect;

  @NonNull
  public final RelativeLayout llUpdateTip;

  @NonNull
  public final TextView redIcon;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvAp;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAp;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvFreePlan;

  @NonNull
  public final TextView tvLostConnect;

  @NonNull
  public final TextView tvLostCount;

  @NonNull
  public final TextView tvWatchParty;

  /**
   * Holds the string variable; getS returns it as it stands.
   */
  @Bindable
  protected String mS;

  /**
   * Click proxy of CameraFragment; null until a value is assigned.
   */
  @Bindable
  protected CameraFragment.ProxyClick mClick;

  /**
   * Read back by getViewmodel; null by default.
   */
  @Bindable
  protected CameraViewModel mViewmodel;

  /**
   * The parameters follow the cast list of FragmentCameraBindingImpl.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddApDevice, Button btnAddCamera, Button btnAddShareCamera,
      ClassicsHeader chHeader, ImageView iv, ImageView iv1, ImageView iv2, ImageView ivAddCamera,
      ImageView ivMessage, LinearLayout layoutGo, LinearLayout ll,
      ShadowedLinearLayout llLostConnect, RelativeLayout llUpdateTip, TextView redIcon,
      RelativeLayout rlTip, RelativeLayout rlTop, RecyclerView rv, RecyclerView rvAp,
      SmartRefreshLayout smartRefreshLayout, TextView tvAp, TextView tvCamera,
      TextView tvLostConnect, TextView tvWatchParty) {
    // The lookups below search the tree under _root, so _root must already hold the inflated
    // layout when this constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddApDevice = btnAddApDevice;
    this.btnAddCamera = btnAddCamera;
    this.btnAddShareCamera = btnAddShareCamera;
    this.chHeader = chHeader;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAddCamera = ivAddCamera;
    this.ivMessage = ivMessage;
    this.layoutGo = layoutGo;
    this.ll = ll;
    this.llLostConnect = llLostConnect;
    this.llUpdateTip = llUpdateTip;
    this.redIcon = redIcon;
    this.rlTip = rlTip;
    this.rlTop = rlTop;
    this.rv = rv;
    this.rvAp = rvAp;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAp = tvAp;
    this.tvCamera = tvCamera;
    this.tvLostConnect = tvLostConnect;
    this.tvWatchParty = tvWatchParty;
    // findViewById returns the first match in the tree under _root, the root itself included.
    this.tvBalance = _root.findViewById(R.id.tv_balance);
    this.rlAdd = _root.findViewById(R.id.rl_add);
    this.tvFreePlan = _root.findViewById(R.id.tv_free_plan);
    this.tvLostCount = _root.findViewById(R.id.tv_lost_count);
    // The root view of each included layout is found by its include id and wrapped in a binding of
    // its own.
    this.inAD = IncludeCameraFreePlanAdBinding.bind(_root.findViewById(R.id.inAD));
    this.inUpdateTip = IncludeCameraUpdateTipBinding.bind(_root.findViewById(R.id.inUpdateTip));
  }

  /**
   * Implemented by the subclass. getS reads mS directly, without waiting for any binding pass.
   */
  public abstract void setS(@Nullable String s);

  @Nullable
  public String getS() {
    return mS;
  }

  /**
   * Also abstract like setS. The matching getter returns the protected field without any further
   * work.
   */
  public abstract void setClick(@Nullable CameraFragment.ProxyClick click);

  @Nullable
  public CameraFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable CameraViewModel viewmodel);

  @Nullable
  public CameraViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_camera and builds the binding for it; the component may be
    // null.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_camera tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the binding created for fragment_camera is this type or a subclass
    // of it.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
