/*
 * Reads, writes, measures, copies and deletes image files, choosing between external storage when
 * it is mounted and the app's internal files directory. The constructor sets the static
 * mDataRootPath from its Context, so one instance must be built before any method that uses that
 * root. Because the field is static, the most recent construction sets it for all instances. Every
 * save method writes JPEG at quality 100. Methods ending in 2 that take a string treat it as a
 * full path, while the others build paths from getStorageDirectory or the data root plus
 * DOWNLOAD_PATH.
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件处理
 *
 */
public class ImgFileUtils {

    /**
     * Where no separator is added, "trailcamera" is glued straight onto the root path, for example
     * the files directory ".../files" becomes ".../filestrailcamera".
     */
    public static String DOWNLOAD_PATH = "trailcamera";
    // 私有文件夹根目录
    public static String mDataRootPath;

    public ImgFileUtils(Context context) {
        // Until some ImgFileUtils has been built, mDataRootPath is null, and string joins with it
        // start with "null", for example "nulltrailcamera".
        mDataRootPath = context.getFilesDir().getPath();
    }

    /**
     * 判断sd卡是否已挂载
     */
    public boolean isSDCarExist() {
        boolean isExist = false;
        // Only MEDIA_MOUNTED counts as present, so a card mounted read-only is treated as absent.
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // sd卡已存在
            isExist = true;
        }
        return isExist;
    }


    /**
     * 此方法根据传进来的路径（suffix）获得全路径名（path），sd卡不存在时返回null
     *
     * @param suffix
     * @return
     */
    public String getFilePath(String suffix) {
        // suffix is appended with no separator, so it should start with one. For example, "/pics"
        // under a root of /sdcard gives "/sdcard/pics".
        String path = null;
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            Log.e("getFilePath", "sd card path:" + android.os.Environment.getExternalStorageDirectory().toString());
            path = android.os.Environment.getExternalStorageDirectory().toString()
                    + suffix;
        }
        return path;
    }

    /**
     * Unlike getFilePath, this never returns null: with external storage mounted it is the
     * external root, a separator, then DOWNLOAD_PATH.
     */
    public String getStorageDirectory() {
        String path = null;
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            path = android.os.Environment.getExternalStorageDirectory().toString()
                    + File.separator + DOWNLOAD_PATH;
        } else {
            // With no mounted card, files go under internal files storage, with no separator
            // before DOWNLOAD_PATH.
            path = mDataRootPath + DOWNLOAD_PATH;
        }

        return path;
    }

    /**
     * @return
     */
    public String getStorageDirectory2() {
        // Builds exactly the same path as getStorageDirectory.
        String path = null;
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            path = android.os.Environment.getExternalStorageDirectory().toString()
                    + File.separator + DOWNLOAD_PATH;
        } else {
            path = mDataRootPath + DOWNLOAD_PATH;
        }

        return path;
    }

    // 应用图片存放在SDCard
    public void savaBitmap(String fileName, Bitmap mBitmap) throws IOException {
        if (mBitmap == null) {
            return;
        }
        String path = getStorageDirectory();
        // fileName is joined to the directory with no separator, so it should begin with one, for
        // example "/a.jpg" gives .../trailcamera/a.jpg. Any missing parent folders are created
        // just below.
        File foder = new File(path + fileName);
        if (!foder.getParentFile().exists()) {
            File parentFile = foder.getParentFile();
            parentFile.mkdirs();
        }

        // createNewFile does nothing if the file already exists, and the FileOutputStream then
        // overwrites it from the start.
        foder.createNewFile();
        FileOutputStream fos = new FileOutputStream(foder);
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();

    }


    public void savaBitmap2(String path, Bitmap mBitmap) throws IOException {
        if (mBitmap == null) {
            return;
        }

        // A null or empty path makes the call return without writing anything or raising an error.
        if (path != null && !"".equals(path)) {

            File foder = new File(path);
            if (!foder.getParentFile().exists()) {
                File parentFile = foder.getParentFile();
                parentFile.mkdirs();
            }

            foder.createNewFile();
            FileOutputStream fos = new FileOutputStream(foder);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        }
    }

    // 应用图片存放在SDCard
    public void savaBitmap(String path, String fileName, Bitmap mBitmap)
            throws IOException {
        if (mBitmap == null) {
            return;
        }

        // mkdir creates only the last folder. If its parent is missing, mkdir fails and
        // createNewFile below throws IOException.
        File customFolder = new File(path);
        if (!customFolder.exists()) {
            customFolder.mkdir();
        }

        File libraryFolder = new File(path + File.separator + fileName);
        libraryFolder.createNewFile();
        FileOutputStream fos = new FileOutputStream(libraryFolder);
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();

    }

    /**
     * 数据文件夹
     *
     * @param fileName
     * @param mBitmap
     * @throws IOException
     */
    public void savaDataBitmap(String fileName, Bitmap mBitmap)
            throws IOException {
        if (mBitmap == null) {
            return;
        }
        // Always uses the internal root, even when external storage is mounted, joined to
        // DOWNLOAD_PATH with no separator, as in the fallback of getStorageDirectory.
        String path = mDataRootPath + DOWNLOAD_PATH;
        File customFolder = new File(path);
        if (!customFolder.exists()) {
            customFolder.mkdir();
        }

        File libraryFolder = new File(path + File.separator + fileName);
        libraryFolder.createNewFile();
        FileOutputStream fos = new FileOutputStream(libraryFolder);
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();

    }

    // 应用图片获取
    public Bitmap getBitmap(String fileName) {
        try {
            String path = getStorageDirectory();

            // Here a separator is inserted, so pass a bare name such as "a.jpg". decodeFile
            // returns null for a missing or undecodable file.
            String imagePath = path + File.separator + fileName;

            return BitmapFactory.decodeFile(imagePath);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据完整路径获得图片文件
     *
     * @param fileName
     * @return
     */
    public Bitmap getBitmap2(String fileName) {
        try {
            String imagePath = fileName;

            return BitmapFactory.decodeFile(imagePath);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 读取图片文件
     *
     * @param path
     * @return
     */
    public static Bitmap getBitmapFromSDCard(String path) {
        // 生成bitmap
        return BitmapFactory.decodeFile(path);

    }


    /**
     * 获取数据文件
     *
     * @param fileName
     * @return
     */
    public Bitmap getDataBitmap(String fileName) {
        // A missing or undecodable file gives null. There is no try/catch here, unlike getBitmap.
        String path = mDataRootPath + DOWNLOAD_PATH
                + File.separator;

        String imagePath = path + fileName;

        return BitmapFactory.decodeFile(imagePath);

    }

    // 查看应用图片是否存在
    public boolean isFileExists(String fileName) {

        String path = getStorageDirectory();

        File file = new File(path + File.separator + fileName);

        return file.exists();
    }

    /**
     * 查看SD卡图片是否存在
     *
     * @param fileName
     * @return
     */
    public boolean isFileExists2(String fileName) {


        File file = new File(fileName);

        return file.exists();
    }

    // 查看数据文件是否存在
    public boolean isDataFileExists(String fileName) {

        String path = mDataRootPath + DOWNLOAD_PATH;

        File file = new File(path + File.separator + fileName);

        return file.exists();
    }

    // 获得图片大小
    public long getFileSize(String fileName) {
        String path = getStorageDirectory();

        File file = new File(path + File.separator + fileName);
        // File.length returns 0 for a missing file, so 0 can mean either missing or empty.
        long size = file.length();

        return size;
    }

    public long getFileSize2(String fileName) {

        File file = new File(fileName);
        long size = file.length();

        return size;
    }

    // 获得数据文件大小
    public long getDataFileSize(String fileName) {
        String path = mDataRootPath + DOWNLOAD_PATH;

        File file = new File(path + File.separator + fileName);
        long size = file.length();

        return size;
    }

    // 删除应用全部图片
    public void deleteFile() {
        // Deletes only the direct children of the folder. A child that is itself a non-empty
        // folder stays, and then the final delete of the top folder does not succeed either, since
        // File.delete cannot remove a non-empty directory.
        final String path = getStorageDirectory();

        File file = new File(path);

        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            String[] children = file.list();

            for (int i = 0; i < children.length; i++) {
                new File(file, children[i]).delete();
            }
        }

        file.delete();
    }

    /**
     * 删除xutils的缓存图片
     *
     * @param path
     * @return
     */
    public int deleteXutilsImgFile(String path) {
        List<String> list = new ArrayList<>();
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }

        File[] files;
        // Walks all subfolders recursively and deletes only files whose absolute path contains
        // "xUtils_img". Folders are left in place, and the method returns 0 either way.
        files = file.listFiles();
        for (File mfile : files) {
            if (mfile.isDirectory()) {
                deleteXutilsImgFile(mfile.getAbsolutePath());
            } else {

                String filePath = mfile.getAbsolutePath();
                //删除指定文件内容
                if (filePath.contains("xUtils_img")) {
                    mfile.delete();
                }

            }
        }


        return 0;
    }

    /**
     * 删除目录及其下的文件
     *
     * @param path
     * @return
     */
    public int deleteFile(String path) {

        // Same one-level deletion as deleteFile(). Returns 0 whether or not anything was removed.
        File file = new File(path);

        if (!file.exists()) {
            return 0;
        }

        if (file.isDirectory()) {
            String[] children = file.list();// 返回所有文件名字数组，不包括路径

            for (int i = 0; i < children.length; i++) {

                new File(file, children[i]).delete();
            }
        }

        file.delete();

        return 0;
    }

    // 复制文件 从原文到目标文件
    public int copy(String o, String t) {

        // Returns -1 when the source is missing. Otherwise it creates the target's parent folders
        // and returns CopySdcardFile's code: 0 on success, or -1 on any exception.
        File oFile = new File(o);
        if (!oFile.exists()) {
            return -1;
        }

        File oFile2 = new File(t);

        if (!oFile2.getParentFile().exists()) {
            File parentFile = oFile2.getParentFile();
            parentFile.mkdirs();
        }

        int messageCode = 0;
        messageCode = CopySdcardFile(o, t);

        return messageCode;
    }

    public int CopySdcardFile(String o, String t) {
        try {
            InputStream fosfrom = new FileInputStream(o);

            OutputStream fsoto = new FileOutputStream(t);

            // Copies in 1 KB chunks. read returns -1 at end of stream, which ends the loop, and an
            // existing target file is overwritten.
            byte bt[] = new byte[1024];

            int c;

            while ((c = fosfrom.read(bt)) > 0) {

                fsoto.write(bt, 0, c); // 将内容写到新文件当中

            }

            fsoto.flush();

            fosfrom.close();

            fsoto.close();

            return 0;
        } catch (Exception ex) {

            // Any failure, such as an unreadable source or an unwritable target, is reported only
            // as -1, with no detail kept.
            return -1;
        }
    }
}
