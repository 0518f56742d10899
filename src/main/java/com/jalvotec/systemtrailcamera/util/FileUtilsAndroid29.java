/*
 * Stores the app's pictures, recordings and avatar in its own storage folders and publishes copies
 * into the shared Pictures or Movies collections. Every private path comes from appDir, which
 * creates the folder under the app's external files dir, or its internal files dir when that is
 * missing, and returns it ending in a separator so callers append a file name directly. Publishing
 * is two steps: newMedia inserts a MediaStore row and returns its content Uri, then writeBitmap or
 * copy streams the bytes into it. Everything reaches the Context through the application instance,
 * which must exist before the class loads, because hibirdRecordPath is built then.
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.jalvotec.systemtrailcamera.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files of the app under scoped storage (Android 10 and later): the app's own folders, and copies
 * published to the phone's shared Pictures and Movies through MediaStore (plain files in the shared
 * folders before Android 10).
 */
public class FileUtilsAndroid29 {
    /**
     * Subfolder name used by newMedia both in the relative path (Android 10 and later) and as the
     * real public directory before that.
     */
    private static final String FOLDER = "TrailCamera";

    /** Where live-view recordings are written while they are made. */
    public static String hibirdRecordPath = appDir("record");

    /** The local copy of the signed-in user's avatar. */
    public static String getUserHeadPath() {
        // appDir ends in a separator, so the user ID plus ".jpg" becomes a file inside that
        // folder; for user ID 42 the file is "42.jpg". The folder is created on each call.
        return appDir(Constant.wingHomeTrail_userHeadPath) + MyPreference.getInstance().getUserID() + ".jpg";
    }

    /** Deletes a file given by path or by content:// Uri. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        // Content Uris such as those returned by saveFile2Public or saveQrCode are removed through
        // the resolver, whose row count gives true only when at least one row went.
        if (path.startsWith("content://")) {
            return context().getContentResolver().delete(Uri.parse(path), null, null) > 0;
        }
        return new File(path).delete();
    }

    /** Writes a bitmap as a JPEG in the app's own pictures folder; its file:// Uri, null when it cannot be written. */
    public static Uri bitmap2Uri(Bitmap bitmap, String name) {
        // ".jpg" is appended to name, and an existing file of that name is overwritten because
        // FileOutputStream truncates it.
        File file = new File(appDir(Environment.DIRECTORY_PICTURES), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; a failed compress gives null, and the
            // stream is closed by the try block either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? Uri.fromFile(file) : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Publishes a QR code image in the shared pictures. */
    public static Uri saveQrCode(Bitmap bitmap) {
        // A millisecond timestamp in the display name gives repeated saves distinct names.
        Uri uri = newMedia("QR_" + System.currentTimeMillis() + ".jpg", "image/jpeg", false);
        return uri != null && writeBitmap(uri, bitmap) ? uri : null;
    }

    /** Keeps a copy of an AI result in the app's own AI folder. */
    public static void saveAiResult(Bitmap bitmap, String fileName) {
        // A failure is only printed; the caller is not told whether the copy exists.
        try (OutputStream out = new FileOutputStream(new File(appDir("AI"), fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies a file to the given path. */
    public static void saveFile(File source, String savePath) throws IOException {
        File target = new File(savePath);
        // A bare file name has no parent; if mkdirs cannot make the folder, the FileOutputStream
        // below throws.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        // Both streams are closed even when copy throws, and the IOException goes to the caller.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    /** Publishes a copy of a picture or video in the shared Pictures or Movies; null on failure. */
    public static Uri saveFile2Public(File file) {
        // Lower-casing makes "CLIP.MP4" and "clip.mp4" resolve the same.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // A known MIME type decides by its "video" prefix; without one, only an "mp4" extension
        // counts as video. Example: "clip.MP4" gives video/mp4 and lands in Movies, while a name
        // whose extension has no known type is stored as image/jpeg in Pictures.
        boolean video = mime != null ? mime.startsWith("video") : "mp4".equals(extension);
        if (mime == null) {
            mime = video ? "video/mp4" : "image/jpeg";
        }
        Uri uri = newMedia(file.getName(), mime, video);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context().getContentResolver().openOutputStream(uri)) {
            copy(in, out);
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the MediaStore row for a new shared file and returns its Uri, or whatever insert
     * returns on failure.
     */
    private static Uri newMedia(String displayName, String mime, boolean video) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        String shared = video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        // RELATIVE_PATH exists only from Android 10; older systems need a real folder and an
        // absolute DATA path, which the else branch creates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, shared + File.separator + FOLDER);
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(shared), FOLDER);
            dir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(dir, displayName).getPath());
        }
        // The collection must match the kind chosen for the folder, so videos go to the Video
        // table and everything else to Images.
        Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return context().getContentResolver().insert(collection, values);
    }

    private static boolean writeBitmap(Uri uri, Bitmap bitmap) {
        ContentResolver resolver = context().getContentResolver();
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // A null stream counts as failure instead of throwing.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KiB chunks until read reports the end; the streams are left open because the
        // caller owns them.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    /** A folder of the app's own external storage (its files dir when there is none), made if missing, ending in '/'. */
    private static String appDir(String name) {
        Context context = context();
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is unavailable, so the internal files
        // dir is used instead.
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    private static Context context() {
        // The application object needs no Activity, which lets static fields and static methods
        // here work from anywhere.
        return MyApplication.getInstance();
    }
}
