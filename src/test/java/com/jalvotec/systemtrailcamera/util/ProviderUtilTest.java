/*
 * Checks that ProviderUtil.getUri turns a path under the external cache into a content URI whose
 * authority is the app's provider, not a file URI.
 */
package com.jalvotec.systemtrailcamera.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ProviderUtilTest {
    /** A file the AI tasks and the avatar upload write to the external cache is shared through the app's provider. */
    @Test
    public void externalCacheFileIsSharedThroughTheAppProvider() {
        Context context = ApplicationProvider.getApplicationContext();
        File file = new File(context.getExternalCacheDir(), "sr_video.mp4");
        // The file is never created; only its path goes in.
        Uri uri = ProviderUtil.getUri(file.getPath(), context);
        assertEquals("content", uri.getScheme());
        assertEquals("com.jalvotec.systemtrailcamera.provider", uri.getAuthority());
    }
}
