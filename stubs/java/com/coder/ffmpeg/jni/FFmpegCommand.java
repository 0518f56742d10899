// Stand-in for the ffmpeg-android library's JNI entry (com.coder.ffmpeg.jni.FFmpegCommand), which no
// registry serves and whose native ffmpeg cannot run here. runCmd does not transcode: it writes the
// command's output from its first input (a plain copy; an image2 frame pattern as output gets one
// frame, a frame pattern as input uses its first frame), then reports through the callback, on the
// caller's thread, as the library does.
package com.coder.ffmpeg.jni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.coder.ffmpeg.call.CommonCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FFmpegCommand {

    /** The library's native log switch; the stand-in writes no log. */
    public static void setDebug(boolean debug) {
    }

    /** Cancels the running command; runCmd here finishes before it returns, so none is ever running. */
    public static void cancel() {
    }

    /**
     * Only the first -i value and the last argument are used; every other option is ignored, and
     * onProgress is never called, unlike the library, which runs ffmpeg and reports progress.
     */
    public static void runCmd(String[] cmd, CommonCallBack callBack) {
        String input = null;
        for (int i = 0; i < cmd.length - 1; i++) {
            if ("-i".equals(cmd[i])) {
                input = cmd[i + 1];
                break;
            }
        }
        String output = cmd[cmd.length - 1];
        try {
            File in = input == null ? null : firstFile(input);
            if (in == null || !in.isFile()) {
                callBack.onError(1, "No such file or directory: " + input);
                return;
            }
            if (output.contains("%")) {
                writeFrame(in, new File(frameName(output, 1)));
            } else {
                File out = new File(output);
                if (out.getParentFile() != null) {
                    out.getParentFile().mkdirs();
                }
                Files.copy(in.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException | RuntimeException e) {
            callBack.onError(1, String.valueOf(e.getMessage()));
            return;
        }
        callBack.onComplete();
    }

    /** A numbered pattern such as "dir/%3d.jpg" names its first existing file (numbered from 0 or 1). */
    private static File firstFile(String path) {
        if (!path.contains("%")) {
            return new File(path);
        }
        for (int i = 0; i <= 1; i++) {
            File f = new File(frameName(path, i));
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    /** ffmpeg pads the numbers of "%3d" with zeros (001), as "%03d". */
    private static String frameName(String pattern, int index) {
        return String.format(pattern.replaceAll("%(\\d+)d", "%0$1d"), index);
    }

    /** One frame: the input if it decodes as an image, else a plain grey picture. */
    private static void writeFrame(File in, File out) throws IOException {
        out.getParentFile().mkdirs();
        Bitmap frame = BitmapFactory.decodeFile(in.getAbsolutePath());
        if (frame == null) {
            // A video input always ends up here, since BitmapFactory decodes only images, where
            // ffmpeg would take a frame from the video.
            frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xFF808080);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }
}
