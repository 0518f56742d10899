/*
 * Collects a recording as raw H.265 and AAC frames in two temp files, then muxes them into one MP4
 * with FFmpeg. The constructor prepares the output directory and deletes earlier output and temp
 * files. The add methods open append streams lazily on their first frame. merge closes both
 * streams and runs an FFmpeg stream copy on a new thread, reporting the result through the
 * caller's callback. Calls are expected in that order: construct, add frames, then merge once.
 */
package com.jalvotec.systemtrailcamera.live;

import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.CommandParams;
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class MP4Merge {

    /**
     * The temp file names are fixed, so every instance writes the same two files and constructing
     * one deletes what an earlier instance left there.
     */
    public String videoPath = FileUtilsAndroid29.hibirdRecordPath +
            "temp_video.hevc";              // H.265视频缓存
    public String audioPath = FileUtilsAndroid29.hibirdRecordPath +
            "temp_audio.aac";              // AAC音频缓存
    public String outputPath;          // 最终MP4文件

    // 状态标志
    private volatile boolean videoStarted = false;

    // 视频数据输出流
    FileOutputStream videoOutputStream = null;
    // 音频数据输出流
    FileOutputStream audioOutputStream = null;

    public MP4Merge(String outputPath) throws IOException {

        this.outputPath = outputPath;
        // 确保输出目录存在
        File outputFile = new File(outputPath);
        File parentDir = outputFile.getParentFile();
        // getParentFile returns null for a bare file name, so outputPath must include a directory.
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }

        // 清理之前的临时文件
        if (outputFile.exists()) outputFile.delete();
        File videoFile = new File(videoPath);
        File audioFile = new File(audioPath);
        if (videoFile.exists()) {
            Timber.e("H265缓存文件需删除");
            videoFile.delete();
        }
        if (audioFile.exists()) {
            Timber.e("AAC缓存文件需删除");
            audioFile.delete();
        }
    }

    /**
     * 标记视频已启动
     */
    public void markVideoStarted() {
        videoStarted = true;
    }

    /**
     * 检查视频是否已启动
     */
    public boolean isVideoStarted() {
        return videoStarted;
    }

    /**
     * 写入H.265视频帧
     */
    public void addVideoData(byte[] frame) {

        try {
            // The stream opens on the first frame in append mode, after the constructor has
            // deleted the old file, so this instance's frames build one raw stream; a write error
            // is only printed and that frame is lost.
            if (null == videoOutputStream){
                videoOutputStream = new FileOutputStream(new File(videoPath), true);
            }
            videoOutputStream.write(frame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入AAC音频帧
     */
    public void addAudioData(byte[] frame) {

        try {
            // Same lazy append scheme as addVideoData, applied to the AAC temp file.
            if (null == audioOutputStream){
                audioOutputStream = new FileOutputStream(new File(audioPath), true);
            }
            audioOutputStream.write(frame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 合并视频和音频为MP4文件
     */
    public void merge(CommonCallBack callBack) {
        // 关闭流
        if (videoOutputStream != null) {
            // Closing flushes the temp files before FFmpeg reads them; the fields stay non-null,
            // so the add methods do not reopen them and merge is the last step of a recording.
            try {
                videoOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (audioOutputStream != null) {
            try {
                audioOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 检查视频文件是否存在
        File videoFile = new File(videoPath);
        // An absent or empty video file fails at once with code -1 on the caller's thread, and no
        // FFmpeg run starts.
        if (!videoFile.exists()|| videoFile.length() <= 0){
            Timber.e("FFmpegCommand----视频缓存文件不存在或为空");
            callBack.onError(-1,"Video temp file not found");
            return;
        }

        // 检查音频文件是否存在
        File audioFile = new File(audioPath);

        CommandParams commandParams = new CommandParams();
        String[] commands;
        // 构造FFmpeg命令
        commandParams
                .append("-i")
                .append(videoPath);
        // Audio is optional: without it the command has one input and yields a silent MP4.
        if (audioFile.exists() && audioFile.length() > 0 ){
            commandParams.append("-i").append(audioPath);
        }else{
            Timber.e("FFmpegCommand----音频缓存文件不存在或为空，生成无声视频");
        }

        // Example: -i videoPath -i audioPath -c copy outputPath; copy muxes the streams as they
        // are, without re-encoding.
        commands = commandParams
                .append("-c").append("copy")
                .append(outputPath)
                .get();

        // 执行FFmpeg命令
        Timber.e("FFmpegCommand----音视频合成开始");
        FFmpegCommand.setDebug(true);
        FFmpegCommand.cancel();
        // FFmpeg runs on a new thread, so merge returns before muxing ends and callBack is invoked
        // from that thread; only onComplete and onError reach the caller, while cancel and
        // progress are only logged.
        new Thread(() -> FFmpegCommand.runCmd(commands, new CommonCallBack() {
            @Override
            public void onCancel() {
                Timber.e("FFmpegCommand----onCancel()");
                super.onCancel();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                Timber.e("FFmpegCommand----音视频合成完成，所有流程结束");
                callBack.onComplete();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Timber.e("FFmpegCommand----onError() "+errorMsg + "  " +errorCode);
                super.onError(errorCode, errorMsg);
                callBack.onError(errorCode,errorMsg);
            }

            @Override
            public void onProgress(int step, long pts) {
                Timber.e("FFmpegCommand----onProgress()");
                super.onProgress(step, pts);
            }
        })).start();
    }

}
