// Stand-in for the ffmpeg-android library's CommonCallBack (com.coder.ffmpeg.call), which no
// registry serves: the callback of FFmpegCommand.runCmd, with only the members the app overrides.
package com.coder.ffmpeg.call;

public class CommonCallBack {

    public void onComplete() {
    }

    public void onError(int code, String error) {
    }

    public void onCancel() {
    }

    public void onProgress(int step, long pts) {
    }
}
