/*
 * Super-resolves downloaded photos and videos with native models and records the results in the
 * gallery database. For a photo, aiSuper fetches the image over HTTP and runStyleTransfer scales
 * it 4×, saves it and inserts a row with typeId 2. For a video, aiSuper hands a coordinator a
 * chain of stages that pass files through the external cache: download, audio extraction, frame
 * dump at 15 fps into "image", 2× upscaling into "images", re-encoding, muxing the audio back in,
 * and saving with typeId 3. The frame folders have fixed names shared by every video job, so video
 * jobs must run one after another.
 */
package com.jalvotec.systemtrailcamera.ai;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.CommandParams;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.entity.SrTaskEntity;
import com.jalvotec.systemtrailcamera.mvvm.data.repository.request.FileDownLoadManagerKt;
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class StyleTransferNcnn {

    static {
        // Runs when the class is initialised, before any native method can be called; a missing
        // library makes class loading fail with UnsatisfiedLinkError.
        System.loadLibrary("styletransferncnn");
    }

    public native boolean loadVideoRes(AssetManager mgr);

    public native boolean Init(AssetManager mgr);

    /**
     * Callers supply an output bitmap already sized for the result: runStyleTransfer passes one 4×
     * as wide and tall as the input, and both callers pass 0, 0, false.
     */
    public native boolean StyleTransfer(Bitmap bitmap_in, Bitmap bitmap_out, int num,int num2,
                                        boolean use_gpu);

    /**
     * The static superVideo passes an output 2× the frame size for each frame.
     */
    public native boolean superVideo(Bitmap bitmap_in, Bitmap bitmap_out, int num, int num2,
                                        boolean use_gpu);




    /**
     * 集合AI超分（失败也执行下一个）
     *
     */
    public static void aiSuper(SrTaskEntity srTaskEntity, Runnable runnable) {
        // Every cache path is keyed by this base name, for example "dir/clip01.mp4?x=1" gives
        // clip01source.mp4 for the downloaded video, clip01.jpg for its cover, clip01.aac,
        // clip01video0.mp4 for the re-encoded frames and clip01_SR.mp4 for the final file.
        String fileName = normalizeBaseName(srTaskEntity.getFileName());
        String audioPath = MyApplication.getInstance().getApplicationContext().getExternalCacheDir() + File.separator + fileName + "source.mp4";
        String srcImage = MyApplication.getInstance().getApplicationContext().getExternalCacheDir() + File.separator + fileName + ".jpg";
        String srcVideo = MyApplication.getInstance().getApplicationContext().getExternalCacheDir() + File.separator + fileName + "video0.mp4";
        String audioDecode = MyApplication.getInstance().getApplicationContext().getExternalCacheDir() + File.separator + fileName + ".aac";
        String superVideo = MyApplication.getInstance().getApplicationContext().getExternalCacheDir() + File.separator + fileName + "_SR.mp4";
        // 照片超分
        if (srTaskEntity.isVideo() == 0) {
            String string = srTaskEntity.getFileUrl();
            Timber.d("AISuper Photo/Video 超分图片 url = %s", string);
            try {
                //使用java自带的HttpURLConnection连接网络
                URL url = new URL(string);
                HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                urlConn.setRequestMethod("GET");
                urlConn.setConnectTimeout(5 * 1000);
                urlConn.setUseCaches(false);
                //获得bitmap
                Bitmap bm = BitmapFactory.decodeStream(urlConn.getInputStream());
                long l = SystemClock.elapsedRealtime();
                runStyleTransfer(bm, srTaskEntity);
                Timber.d("AI Task SR 耗时 %dms", SystemClock.elapsedRealtime() - l);
                runnable.run();

            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("AISuper Photo/Video 超分图片加载失败: %s", string);
                runnable.run();
            }
        } else {
            // 视频超分 //生成source文件
            final long[] startTime = new long[1];
            // Stages are given in the order their files depend on one another, and each (success,
            // fail) stage reports through one of its callbacks. audioPath holds the downloaded
            // source video, not audio: both extraction stages read it, and passing it as
            // deleteFiles removes it after muxing. The downloaded cover srcImage becomes the saved
            // row's image path. The one-element array lets the download lambda store a start time
            // that the final lambda reads.
            new StyleTransferVideoPipelineCoordinator(
                    () -> {
                        // 下载视频
                        FileDownLoadManagerKt.getFileDownLoadManager().downFile(srTaskEntity.getVideoUrl(), new File(audioPath));
                        FileDownLoadManagerKt.getFileDownLoadManager().downFile(srTaskEntity.getFileUrl(), new File(srcImage));
                        startTime[0] = SystemClock.elapsedRealtime();
                        Timber.d("AISuper Photo/Video 视频超分，视频下载结束");
                    },
                    // 声音抽取
                    (success, fail) -> exactAudio(audioPath, audioDecode, success, fail),
                    // 视频帧抽取
                    (success, fail) -> getAllFrames(audioPath, success, fail),
                    (success, fail) -> {
                        // Upscaling runs synchronously and always reports success, even when no
                        // frames were found.
                        superVideo(MyApplication.getInstance().getVideoSuper());
                                success.run();
                                },
                    // 视频合成
                    (success, fail) -> mixVideo(srcVideo, success, fail),
                    // 音视频合成
                    (success, fail) -> mixAudioVideo(srcVideo, audioDecode, superVideo, audioPath, success, fail),
                    // 保存视频
                    () -> saveSuperVideo(srcImage, superVideo, srTaskEntity, MyApplication.getInstance().getApplicationContext()),
                    () -> {
                        // 结束
                        if (startTime[0] > 0) {
                            // startTime stays 0 unless the download stage reached its end, and
                            // then no duration is logged.
                            Timber.d("AI Task SR 耗时 %dms", SystemClock.elapsedRealtime() - startTime[0]);
                        }
                        runnable.run();
                    }).run();
        }
    }

    public static void runStyleTransfer(Bitmap bm, SrTaskEntity srTaskEntity) {
        Bitmap copy = bm.copy(Bitmap.Config.ARGB_8888,true);
        // The source is copied to mutable ARGB_8888 so the native side gets a known format; the
        // output is 4× in each direction, so 640×360 becomes 2560×1440, about 14.7 MB at 4 bytes
        // per pixel.
        Bitmap mutable = Bitmap.createBitmap(copy.getWidth() * 4, copy.getHeight() * 4, Bitmap.Config.ARGB_8888);
        MyApplication.getInstance().getPictureSuper().StyleTransfer( copy,mutable, 0,0, false);
        String fileShortPath = srTaskEntity.getFileName();
        fileShortPath = normalizeBaseName(fileShortPath);
        // 保存AI处理后的资源
        Uri newImageUri = FileUtilsAndroid29.bitmap2Uri(mutable, fileShortPath);
        // 入库
        ArrayList<HxgalleryImage> imageArrayList = new ArrayList<>();
        // Day and time come from the clock at save time, not from when the photo was taken.
        Date currentTime = new Date();
        HxgalleryImage galleryImage = new HxgalleryImage();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
        String resultDate = formatter.format(currentTime);
        String resultDate2 = formatter2.format(currentTime);
        galleryImage.setDay(resultDate);
        galleryImage.setTime(resultDate2);
        String path = newImageUri.toString();
        galleryImage.setImagePath(path);
        galleryImage.setUid(MyPreference.getInstance().getUserID());
        //super resoultion
        galleryImage.setTypeId(2);
        // A null or empty task serial falls back to the serial of the current camera.
        if (TextUtils.isEmpty(srTaskEntity.getSerial())) {
            galleryImage.setSerial(CameraManageCurrentCameraMsg.getInstance().getSerial());
        } else {
            galleryImage.setSerial(srTaskEntity.getSerial());
        }
        galleryImage.setIsHighflag(srTaskEntity.getHighFlag());
        galleryImage.setFileType(srTaskEntity.getFileType());
        imageArrayList.add(galleryImage);
        HxgalleryImageService.getInstance().insert(imageArrayList);
        // A second copy of the result is written under the base name plus "_SR.jpeg", separate
        // from the URI stored in the row.
        FileUtilsAndroid29.saveAiResult(mutable, fileShortPath + "_SR.jpeg");
        // Only the downloaded bitmap is recycled here, so the caller must not use bm afterwards.
        bm.recycle();
        Timber.d("AISuper Photo/Video 图片超分完成,准备去下一个");
    }

    /**
     * Accepts plain filenames, relative paths, local paths, or remote URLs.
     * Returns the base name without directory, query, fragment or extension.
     */
    private static String normalizeBaseName(String rawName) {
        // TextUtils.isEmpty covers both null and "", and both give "".
        if (TextUtils.isEmpty(rawName)) {
            return "";
        }

        String normalized = rawName;
        // Both slash kinds are handled, so "C:\a\b.jpg" and "a/b.jpg" both reduce to "b.jpg".
        int lastPathSeparator = Math.max(normalized.lastIndexOf('/'), normalized.lastIndexOf('\\'));
        if (lastPathSeparator >= 0) {
            normalized = normalized.substring(lastPathSeparator + 1);
        }

        // The query is cut before the fragment: "x/photo.v2.jpg?s=1#f" becomes
        // "photo.v2.jpg?s=1#f", then "photo.v2.jpg", and finally "photo.v2".
        int queryIndex = normalized.indexOf('?');
        if (queryIndex >= 0) {
            normalized = normalized.substring(0, queryIndex);
        }

        int fragmentIndex = normalized.indexOf('#');
        if (fragmentIndex >= 0) {
            normalized = normalized.substring(0, fragmentIndex);
        }

        int lastExtensionIndex = normalized.lastIndexOf('.');
        // Only the last extension is removed, and the > 0 test keeps a name with a leading dot,
        // such as ".nomedia", whole.
        if (lastExtensionIndex > 0) {
            normalized = normalized.substring(0, lastExtensionIndex);
        }

        return normalized;
    }

    /**
     * Stores a finished video as a gallery row with typeId 3, the value of
     * ALBUM_TYPE_ID_SR_VIDEOS. The cover image is stored as imagePath and the video as videoFile,
     * both as content URIs. The video is copied to public storage only when the insert returns
     * true.
     */
    public static void saveSuperVideo(String firstImage, String superVideo, SrTaskEntity srTaskEntity, Context context) {
        // 保存超分结果 入库
        ArrayList<HxgalleryImage> imageArrayList = new ArrayList<>();
        Date currentTime = new Date();
        HxgalleryImage galleryImage = new HxgalleryImage();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
        String resultDate = formatter.format(currentTime);
        String resultDate2 = formatter2.format(currentTime);
        galleryImage.setDay(resultDate);
        galleryImage.setTime(resultDate2);

        // getUriForFile throws IllegalArgumentException for a file outside the paths configured
        // for this authority, so the provider must cover the external cache.
        Uri fileUri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".provider", new File(firstImage));
        Uri videoFileUri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".provider", new File(superVideo));
        galleryImage.setImagePath(fileUri.toString());
        galleryImage.setVideoFile(videoFileUri.toString());
        Timber.d("AISuper Photo/Video 保存超分视频 videoFile == " + videoFileUri);
        galleryImage.setUid(MyPreference.getInstance().getUserID());
        galleryImage.setTypeId(3);
        if (TextUtils.isEmpty(srTaskEntity.getSerial())) {
            galleryImage.setSerial(CameraManageCurrentCameraMsg.getInstance().getSerial());
        } else {
            galleryImage.setSerial(srTaskEntity.getSerial());
        }
        galleryImage.setIsHighflag(srTaskEntity.getHighFlag());
        galleryImage.setFileType(srTaskEntity.getFileType());
        imageArrayList.add(galleryImage);
        boolean insert = HxgalleryImageService.getInstance().insert(imageArrayList);
        if (insert) {
            // When the insert fails, the _SR.mp4 file stays only in the cache.
            FileUtilsAndroid29.saveFile2Public(new File(superVideo));
            Timber.d("AISuper Photo/Video 视频超分结束");
        }
    }

    /**
     * 提取视频中的音频
     *
     * @param origin 原视频
     * @param target 音频存放路径
     */
    public static void exactAudio(String origin, String target) {
        // Without callbacks, the outcome only shows in the log.
        exactAudio(origin, target, null, null);
    }

    public static void exactAudio(String origin, String target, Runnable success, Runnable fail) {
        // "-c:a copy" copies the audio stream without re-encoding, and "-vn" drops the video.
        FFmpegCommand.runCmd(new CommandParams()
                .append("-i").append(origin)
                .append("-c:a").append("copy")
                .append("-vn")
                .append(target)
                .get(), new CommonCallBack() {
            @Override
            public void onComplete() {
                super.onComplete();
                Timber.d("AISuper Photo/Video 视频超分 抽取音频成功");
                if (success != null) {
                    success.run();
                }

            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                Timber.e("AISuper Photo/Video 视频超分 抽取音频失败 errorMsg %s", error);
                if (fail != null) {
                    fail.run();
                }

            }
        });
    }

    /**
     * 抽取视频的所有图片
     *
     * @param origin 原视频
     */

    public static void getAllFrames(String origin) {
        getAllFrames(origin, null, null);
    }

    public static void getAllFrames(String origin, Runnable success, Runnable fail) {
        // 临时放系统所有帧的文件夹
        File file = new File(MyApplication.getInstance().getExternalCacheDir(), "image");
        // This is the fixed "image" folder that superVideo and deleteTempFile also use; mkdir
        // creates one level only, so the cache directory must already exist.
        if (!file.exists()) {
            file.mkdir();
        }
        // "-r 15" resamples to 15 fps whatever the source rate, so a 10-second clip gives about
        // 150 frames; "-q:v 2" asks for high JPEG quality, and the image2 pattern numbers files
        // from 1.
        FFmpegCommand.runCmd(new CommandParams()
                .append("-i").append(origin)
                .append("-r").append("15")
                .append("-f").append("image2")
                .append("-q:v").append("2")
                .append(file.getAbsolutePath() + "/%3d.jpg")
                .get(), new CommonCallBack() {
            @Override
            public void onComplete() {
                super.onComplete();
                Timber.d("AISuper Photo/Video 视频超分 抽取所有帧成功");
                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                Timber.e("AISuper Photo/Video 视频超分 抽取所有帧失败 errorMsg %s", error);
                if (fail != null) {
                    fail.run();
                }
            }
        });
    }

    /**
     * 视频超分
     *
     * @param networkLoader 视频超分模型
     */

    public static void superVideo(StyleTransferNcnn networkLoader) {
        // The folder listing is null when the folder is missing; then nothing happens, and the
        // pipeline stage still reports success.
        File[] files = new File(MyApplication.getInstance().getExternalCacheDir(), "image").listFiles();
        if (files != null) {
            List<File> fileList = new ArrayList<>();
            Collections.addAll(fileList, files);
            // Sorting by name length, then by path, keeps frame order, because the zero-padded
            // names grow past three digits beyond 999 frames.
            Collections.sort(fileList, (a, b) -> a.getName().length() != b.getName().length()
                    ? Integer.compare(a.getName().length(), b.getName().length()) : a.compareTo(b));
            Timber.d("AISuper Photo/Video 视频超分，把帧送入模型进行超分");
            // i counts every sorted entry, including skipped ones, so the output index follows
            // sorted position.
            for (int i = 0; i < fileList.size(); i++) {
                File targetFile = fileList.get(i);
                if (targetFile.isFile()) {
                    String name = targetFile.getName();
                    if (name.toLowerCase().endsWith(".jpg")) {
                        // 要超分的文件
                        Bitmap bitmap_painting = BitmapFactory.decodeFile(targetFile.getAbsolutePath());
                        if (bitmap_painting != null) {
                            // Each source frame is deleted right after decoding, so the "image"
                            // folder empties as the work goes on.
                            targetFile.delete();
                            Bitmap copy = bitmap_painting.copy(Bitmap.Config.ARGB_8888, true);
                            // The output is twice the frame size in each direction, so 640×360
                            // becomes 1280×720.
                            Bitmap superBitmap = Bitmap.createBitmap(copy.getWidth() * 2, copy.getHeight() * 2, Bitmap.Config.ARGB_8888);
                            networkLoader.superVideo(bitmap_painting, superBitmap, 0,0, false);
                            // Results go to the "images" folder, the one mixVideo reads.
                            saveSuperFrame(superBitmap, "images", i);
                        }
                    }
                }
            }
            Timber.d("AISuper Photo/Video 视频的帧都超分完成，准备合成视频");
        }
    }

    /**
     * 保存超分后的帧到文件
     *
     * @param bitmap       超分后的帧
     * @param superImgPath 缓存目录下的子文件夹
     * @param index        帧序号
     * @return 保存的文件路径，失败时为空字符串
     */
    private static String saveSuperFrame(Bitmap bitmap, String superImgPath, int index) {
        ContextWrapper cw = new ContextWrapper(MyApplication.getInstance().getApplicationContext());
        String picture_name;
        // Indexes are padded to three digits: 7 becomes "007.jpg", 42 becomes "042.jpg", and 1234
        // stays "1234.jpg".
        if (index < 10) {
            picture_name = "00" + index + ".jpg";
        } else if (index < 100) {
            picture_name = "0" + index + ".jpg";
        } else {
            picture_name = index + ".jpg";
        }
        try {
            File directory;
            // An empty subfolder name writes the frame straight into the cache root.
            if (TextUtils.isEmpty(superImgPath)) {
                directory = new File(cw.getExternalCacheDir().getAbsolutePath());
            } else {
                directory = new File(cw.getExternalCacheDir().getAbsolutePath() + File.separator + superImgPath);
            }
            if (!directory.exists()) {
                directory.mkdir();
            }
            File mypath = new File(directory + File.separator + picture_name);
            mypath.createNewFile();
            FileOutputStream fos = new FileOutputStream(mypath);
            // Quality 100 keeps the most detail, since mixVideo encodes these frames again.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return mypath.getAbsolutePath();

        } catch (IOException e) {
            // On IOException the method returns "", and superVideo ignores the returned path.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 把超分后的所有帧合成视频
     *
     * @param output 合成后的视频
     */
    public static void mixVideo(String output) {
        mixVideo(output, null, null);
    }

    public static void mixVideo(String output, Runnable runnable, Runnable fail) {
        // This is the "images" folder filled by superVideo.
        String imagePath = MyApplication.getInstance().getExternalCacheDir().toString() + File.separator + "images";
        File videoFile = new File(output);
        try {
            if (!videoFile.exists()) {
                videoFile.delete();
                videoFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The input rate of 15 matches the extraction rate, so 150 frames give 10 seconds and the
        // timing matches the audio; frames are encoded as mpeg4 at 2 Mbit/s.
        FFmpegCommand.runCmd(new CommandParams()
                .append("-f").append("image2")
                .append("-r").append("15")
                .append("-i").append(imagePath + File.separator + '%' + "3d.jpg")
                .append("-c:v").append("mpeg4")
                .append("-b:v").append("2M")
                .append(output)
                .get(), new CommonCallBack() {
            @Override
            public void onComplete() {
                super.onComplete();
                Timber.d("AISuper Photo/Video 视频超分 超分完成后的图片合成视频成功");
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                Timber.e("AISuper Photo/Video 视频超分，超分后的帧合成视频出错 errorMsg " + error);
                if (fail != null) {
                    fail.run();
                }
            }
        });
    }

    /**
     * 合成音视频
     *
     * @param videoInput  超分后的视频
     * @param audioInput  抽取的音频
     * @param output      合成后的文件
     * @param deleteFiles 需要删除的文件
     */

    public static void mixAudioVideo(String videoInput, String audioInput, String output, String deleteFiles) {
        mixAudioVideo(videoInput, audioInput, output, deleteFiles, null, null);
    }

    public static void mixAudioVideo(String videoInput, String audioInput, String output, String deleteFiles, Runnable success, Runnable fail) {
        // "-c copy" muxes the new video and the extracted audio without re-encoding either one.
        FFmpegCommand.runCmd(new CommandParams()
                .append("-i").append(videoInput)
                .append("-i").append(audioInput)
                .append("-c").append("copy")
                .append(output)
                .get(), new CommonCallBack() {
            @Override
            public void onComplete() {
                super.onComplete();
                // Cleanup runs only on success; after an error the intermediate files and frame
                // folders stay in the cache.
                deleteTempFile(videoInput, audioInput, deleteFiles);
                Timber.d("AISuper Photo/Video 视频超分，音频合成视频完成");
                if (success != null) {
                    success.run();
                }
            }



            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                Timber.e("AISuper Photo/Video 视频超分，音频合成视频失败 errorMsg %s", error);
                if (fail != null) {
                    fail.run();
                }
            }
        });
    }


    /**
     * 删除文件
     *
     * @param videoInput  超分后的视频
     * @param audioInput  抽取的音频
     * @param deleteFiles 下载的源视频
     */
    private static void deleteTempFile(String videoInput, String audioInput, String deleteFiles) {
        // 两个合成素材
        File file1 = new File(videoInput);
        // Removes the two mux inputs and the downloaded source.
        if (file1.exists()) {
            file1.delete();
        }
        File file2 = new File(audioInput);
        if (file2.exists()) {
            file2.delete();
        }
        File file3 = new File(deleteFiles);
        if (file3.exists()) {
            file3.delete();
        }
        // 抽取的帧文件夹
        File superImageFolder = new File(MyApplication.getInstance().getExternalCacheDir() + File.separator + "image");
        // File.delete removes only empty directories, so each folder's files go first, one level
        // deep; "image" is usually already empty because superVideo deletes frames as it reads
        // them.
        if (superImageFolder.exists() && superImageFolder.isDirectory()) {
            File[] files = superImageFolder.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
            superImageFolder.delete();
        }
        // 超分后的帧文件夹
        File superImageResultsFolder = new File(MyApplication.getInstance().getExternalCacheDir() + File.separator + "images");
        if (superImageResultsFolder.exists() && superImageResultsFolder.isDirectory()) {
            File[] files = superImageResultsFolder.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
            superImageResultsFolder.delete();
        }
        Timber.d("AISuper Photo/Video 视频超分，删除过程中的中间文件");
    }

}
