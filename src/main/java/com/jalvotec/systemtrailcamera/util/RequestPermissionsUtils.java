/*
 * Runtime permission requests. The caller's list is narrowed to the permissions not yet granted;
 * if none are missing the listener runs at once, otherwise a headless PermissionFragment is added
 * to ask the system. The fragment removes itself when the answer arrives and calls the listener
 * only when every asked permission was granted. Storage permissions apply only before Android 10;
 * from then on their list is empty, so checks pass and requests succeed immediately.
 */
package com.jalvotec.systemtrailcamera.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the ones not granted yet and runs the caller's action once all are
 * granted (a refusal runs nothing).
 */
public class RequestPermissionsUtils {

    public interface OnRequestPermissionsListener {
        void onRequestPermissionSuccess();
    }

    public static void requestPermissions(FragmentActivity activity, String permission, OnRequestPermissionsListener listener) {
        requestPermissions(activity, new String[]{permission}, listener);
    }

    public static void requestPermissions(FragmentActivity activity, String[] permissions, OnRequestPermissionsListener listener) {
        // Only ungranted permissions reach the system, so the dialog never asks again for one
        // already held.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty input array also lands here, as the storage list does on Android 10 and later;
        // the listener then runs synchronously.
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onRequestPermissionSuccess();
            }
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        // The fragment's onCreate, and so the request, runs once the transaction executes, which
        // is after this method returns. commitAllowingStateLoss keeps a call after the state is
        // saved from throwing.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    /** Pictures are saved through MediaStore from Android 10 on, which needs no permission. */
    public static void requestStoragePermissions(FragmentActivity activity, OnRequestPermissionsListener listener) {
        requestPermissions(activity, storagePermissions(), listener);
    }

    /**
     * True on Android 10 and later, since the list is empty there.
     */
    public static boolean checkStoragePermissions(Context context) {
        for (String permission : storagePermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestCameraPermissions(FragmentActivity activity, OnRequestPermissionsListener listener) {
        requestPermissions(activity, Manifest.permission.CAMERA, listener);
    }

    public static void requestLocationPermissions(FragmentActivity activity, OnRequestPermissionsListener listener) {
        requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, listener);
    }

    /** Asks up front for what the app's main jobs use: the camera (QR codes) and the position (map). */
    public static void requestAllPermissions(FragmentActivity activity) {
        // With a null listener the answers are not acted on; this only asks.
        requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, null);
    }

    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[0];
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /** A fragment without a view that asks the system and hears the answer. */
    public static class PermissionFragment extends Fragment {
        static final String TAG = "RequestPermissionsUtils";
        /**
         * Sent with the request; the result handler does not compare it.
         */
        private static final int REQUEST_CODE = 4711;
        /**
         * Set directly rather than through arguments, so a fragment recreated by the system has
         * null here; onCreate checks for that.
         */
        String[] permissions;
        OnRequestPermissionsListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated by the system without its request: nothing to ask
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, perms, grantResults);
            // An empty result array, such as from an interrupted request, counts as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed in every outcome, so the next request adds a fresh one.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted && listener != null) {
                listener.onRequestPermissionSuccess();
            }
        }
    }
}
