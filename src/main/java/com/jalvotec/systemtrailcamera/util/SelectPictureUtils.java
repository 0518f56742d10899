/*
 * Opens the system photo picker for a single image, registering a one-time result callback with
 * the given registry.
 */
package com.jalvotec.systemtrailcamera.util;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Lets the user choose one picture with the system photo picker (no storage permission needed).
 */
public class SelectPictureUtils {

    /** Opens the picker; callback gets the picture's Uri, or null when the user cancelled. */
    public static void pickVisualMediaLaunch(ActivityResultRegistry registry, int requestCode, ActivityResultCallback<Uri> callback) {
        // The one-element array lets the callback reach the launcher, which is only assigned once
        // register returns.
        ActivityResultLauncher<PickVisualMediaRequest>[] launcher = new ActivityResultLauncher[1];
        // The key includes requestCode, so pickers with different codes register separately.
        launcher[0] = registry.register("pickVisualMedia" + requestCode, new ActivityResultContracts.PickVisualMedia(), uri -> {
            // Unregistering on the first result keeps the registry from holding the callback after
            // the pick.
            launcher[0].unregister();
            callback.onActivityResult(uri);
        });
        // ImageOnly hides videos from the picker.
        launcher[0].launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }
}
