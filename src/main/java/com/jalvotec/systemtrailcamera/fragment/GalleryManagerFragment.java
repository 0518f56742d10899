/*
 * Hosts two gallery child fragments, a home list and a camera view, in R.id.content, and shows one
 * at a time. onCreateView detaches any earlier view from its parent and inflates a new one.
 * initFragement then takes children the child FragmentManager already holds, creates any that are
 * missing, and shows home when none is visible. switchFragment hides the current child, shows or
 * adds the target, and records the target in galleryfragment. This fragment's own visibility
 * changes are passed on to that child.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvotec.systemtrailcamera.R;

public class GalleryManagerFragment extends BaseFragment {
    // 视图
    private View view;
    private Context mContext;
    public LayoutInflater mInflater;

    public Fragment camera;
    private int currentPage = 0;
    private FragmentManager fragmentManager;
    /**
     * Null until initFragement finds a visible child or switchFragment first runs.
     */
    public Fragment galleryfragment;// 当前显示的fragment
    public Fragment home;

    private String TAG = "GalleryManagerFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView");
        // An earlier view still attached to a parent is removed from it before a new one is
        // inflated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        try {
            view = inflater.inflate(R.layout.fragment_gallery_manager, null);
            // 获取Context跟LayoutInflater
            mContext = getActivity();
            mInflater = LayoutInflater.from(mContext);
            initView(view);
            initFragement();
        } catch (InflateException e) {
        }
        return view;
    }

    private void initView(View view) {

    }

    private void initFragement() {
        fragmentManager = getChildFragmentManager();
        // After recreation the child manager already holds restored fragments, and reusing them
        // avoids adding duplicates; the last one that is not hidden becomes current.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f instanceof GalleryHomeFragment) {
                home = f;
            } else if (f instanceof GalleryCameraFragment) {
                camera = f;
            }
            if (!f.isHidden()) {
                galleryfragment = f;
            }
        }
        if (home == null) {
            home = new GalleryHomeFragment();
        }
        if (camera == null) {
            camera = new GalleryCameraFragment();
        }
        if (galleryfragment == null) {
            switchFragment(galleryfragment, home);
        }
        Log.e(TAG, "onCreate:");
    }

    public void switchFragment(Fragment from, Fragment to) {
        try {
            if (null == from) {
                // On first show the target is added only if it is not already added, and
                // currentPage is reset to 0.
                if (!to.isAdded()) {
                    fragmentManager.beginTransaction().add(R.id.content, to)
                            .commitAllowingStateLoss();
                }
                galleryfragment = to;
                currentPage = 0;
            } else if (from != to) {
                // A target that is not yet added is removed, the current child is hidden and the
                // target is added, each in its own transaction.
                if (!to.isAdded()) {
                    fragmentManager.beginTransaction().remove(to)
                            .commitAllowingStateLoss();
                    fragmentManager.beginTransaction().hide(from)
                            .commitAllowingStateLoss();
                    fragmentManager.beginTransaction().add(R.id.content, to)
                            .commitAllowingStateLoss();
                } else {
                    // An already added target is hidden and shown in one transaction.
                    fragmentManager.beginTransaction().hide(from)
                            .show(to).commitAllowingStateLoss();
                }
                galleryfragment = to;
            } else {
                fragmentManager.beginTransaction().show(to)
                        .commitAllowingStateLoss();
                galleryfragment = to;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden state is passed on to the current child so it can refresh itself, as
        // GalleryHomeFragment does when shown.
        if (hidden) {
            Log.e(TAG, "onHiddenChanged hidden");
            galleryfragment.onHiddenChanged(hidden);
        } else {
            Log.e(TAG, "onHiddenChanged show");
            if (galleryfragment != null) {
                galleryfragment.onHiddenChanged(hidden);
            }
        }
    }

}
