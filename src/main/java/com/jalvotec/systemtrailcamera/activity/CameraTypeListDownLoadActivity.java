/*
 * Lets the user pick a gallery category, then downloads the camera files listed in the "list"
 * intent extra and records each one in the local gallery database under that category. onItemClick
 * builds one local path per URL, and download1 starts one asynchronous xUtils request for each.
 * Every DownloadFile callback stores a row, either as a plain image (insertDataToDB) or a video
 * binding (bindVideoFile), and updates shared counters. currentPicture counts successes and
 * donePicture counts finished requests, so the screen returns RESULT_OK only when all files
 * succeeded. With image saving enabled, each file is also copied to the phone gallery, re-dated in
 * EXIF and media-scanned.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.CameraTypeLisitAdapter;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.entity.HxgalleryType;
import com.jalvotec.systemtrailcamera.entity.ListDeviceImage;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.DataHelper;
import com.jalvotec.systemtrailcamera.util.ImgFileUtils;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @catagory activity
 * <p/>
 * 选择指定类型
 */
public class CameraTypeListDownLoadActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallBack {

    private String TAG = "CameraTypeList";
    TextView currenProgress;
    private BroadCastHandler handler;
    private AlertDialog dialog;
    /**
     * Number of URLs in the current batch; it is the denominator of the progress text.
     */
    private int totalPicture;
    /**
     * Count of downloads that reached onSuccess; it is compared with the batch size to close the
     * screen with RESULT_OK.
     */
    private int currentPicture = 0;
    /**
     * Count of requests that ended by any route (success, error or cancel); onFinished uses it to
     * detect a batch that ended with failures.
     */
    private int donePicture = 0;
    private List<HxgalleryType> data;
    private CameraTypeLisitAdapter adapter;
    private ListView listView;
    private ToastUtil toastUtil;
    private HxgalleryTypeService service;
    private HxgalleryImageService hxgalleryImageService;
    ImgFileUtils fileUtils;
    /**
     * Category id chosen in the list; every row stored for this batch is filed under it.
     */
    private int typeId;
    /**
     * Remote file URLs copied from the "list" extra; it stays null when that extra is missing or
     * empty.
     */
    private List<String> list;
    /**
     * Local save paths, parallel by index to list, so entry i is where URL i is written;
     * bindVideoFile reads entry 0 as the video file and entry 1 as the image.
     */
    List<String> imgPath = new ArrayList<>();
    /**
     * Media kind from the "isVideo" extra; values 1 and 2 send successful downloads through
     * bindVideoFile, and any other value sends them through insertDataToDB.
     */
    private int isVideo;
    /**
     * Id from the "id" extra, sent with each download notification in insertDataToDB.
     */
    private int id;
    private String serial;
    private CommonLoaddingDialog commonLoaddingDialog;

    private ImgFileUtils imgFileUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_camera_list);
        Log.e(TAG, "onCreateView");
        mContext = this;
        toastUtil=new ToastUtil(mContext);
        handler = new BroadCastHandler(this);
        service = HxgalleryTypeService.getInstance(mContext);
        hxgalleryImageService = HxgalleryImageService.getInstance(mContext);
        data = new ArrayList<HxgalleryType>();
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // Every extra here is read from getIntent().getExtras() without a check, so the caller
        // must start this screen with an extras bundle.
        getUrl();
        serial=getIntent().getExtras().getString("serial");
        isVideo = getIntent().getExtras().getInt("isVideo");
        id = getIntent().getExtras().getInt("id");
        imgFileUtils = new ImgFileUtils(mContext);
        initTop();
        initData();
        initView();
        // initDailog creates the progress view and assigns currenProgress, which onItemClick and
        // onSuccess write to.
        initDailog();
    }

    /**
     * Copies the URL list out of the extras; if "list" is missing or empty the field stays null,
     * and a later tap just cancels the screen.
     */
    private void getUrl() {
        List<String> stringArrayList = getIntent().getExtras().getStringArrayList("list");
        if (stringArrayList != null && stringArrayList.size() > 0) {
            list = new ArrayList<String>();
            for (int i = 0; i < stringArrayList.size(); i++) {
                list.add(stringArrayList.get(i));
            }
        }
    }

    // 初始化头部
    private void initTop() {
        getTitleBar2();
    }

    private void initData() {
        // Loads the categories of the logged-in user into data, the same list the adapter shows; a
        // null or empty result leaves the list empty.
        List<HxgalleryType> list = service.findAllHxgalleryType(MyPreference.getInstance(mContext).getUserID());
        data.clear();
        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.camera_list);
        adapter = new CameraTypeLisitAdapter(CameraTypeListDownLoadActivity.this, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The tapped position indexes data directly, since the adapter was built on that list.
        typeId = data.get(arg2).getId();
        fileUtils = new ImgFileUtils(mContext);
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {

                // The file name is the text after the last slash, e.g. ".../img/abc.jpg" gives
                // "abc.jpg", saved under getFilePath("/TrailCamera/cameraImg") + separator +
                // "abc.jpg".
                String fileName = list.get(j).substring(list.get(j).lastIndexOf("/") + 1, list.get(j).length());
                String path = fileUtils.getFilePath("/TrailCamera/cameraImg") + File.separator + fileName;
                Log.e(TAG, "下载路径path:" + path);
                imgPath.add(path);
            }
            // The counters are reset per batch, so the progress text reads "0/N" before any
            // download ends.
            totalPicture = list.size();
            currentPicture = 0;
            donePicture = 0;

            currenProgress.setText(currentPicture + "/" + totalPicture);

            commonLoaddingDialog.showDailog();
            // With no network no request starts, so the loading dialog is hidden again here.
            if (!WifiUtils.isNetworkAvailable(this)) {
                commonLoaddingDialog.hideDailog();
                if (toastUtil != null)
                    toastUtil.showToast(CameraTypeListDownLoadActivity.this, R.string.public_nosignl);
            } else {

                // The tag "DeviceConsumer/imgdownload" travels with each DownloadFile and is
                // handed to getbackresult on error or cancel, where it selects the timeout
                // handling.
                download1("DeviceConsumer/imgdownload",list, imgPath);
            }

        } else {
            // There is nothing to download, so the caller gets RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Starts one GET per URL, each saving to the path at the same index of rootUrl, so rootUrl
     * must be at least as long as url and in the same order. Requests start back to back without
     * waiting, so callbacks can arrive in any order; each callback therefore carries its own
     * index, the batch size and its save path. The connect timeout is 10 seconds.
     */
    public void download1(String  desurl,List<String> url, List<String> rootUrl) {
        for (int i = 0; i < url.size(); i++) {
            RequestParams params = new RequestParams(url.get(i));
            params.setConnectTimeout(10 * 1000);
            params.setSaveFilePath(rootUrl.get(i));
            x.http().get(params, new DownloadFile(desurl,i,url.size(),rootUrl.get(i)));



        }
    }

    /**
     * Stores one downloaded image as a gallery row; the index argument is not read. It also sends
     * downImageNotification for every file, with this activity as the callback. The row gets
     * today's day and time, the saved path, the user, the category, the serial held by
     * CameraManageCurrentCameraMsg and the high-definition flag from getHighFlag.
     */
    private void insertDataToDB(int i, String path) {
        List<HxgalleryImage> data = new ArrayList<HxgalleryImage>();
        Date date = new Date();
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());

        // Destination in the phone gallery folder, keeping the same file name.
        String toPaht = Constant.PhoneGallery + fileName;
        Log.e(TAG + "1", "插入数据path:" + path);
        // 下載圖包通知
        DeviceHttpService deviceHttpService = new DeviceHttpService(this, mContext);
        deviceHttpService.downImageNotification(id, MyPreference.getInstance(mContext).getUserID());

        HxgalleryImage imgEntity = new HxgalleryImage();
        SimpleDateFormat dayTime = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hourTime = new SimpleDateFormat("HH:mm:ss");
        String day = dayTime.format(date);
        String time = hourTime.format(date);
        imgEntity.setDay(day);
        imgEntity.setTime(time);
        imgEntity.setImagePath(path);
        imgEntity.setUid(MyPreference.getInstance(mContext).getUserID());
        imgEntity.setTypeId(typeId);
        imgEntity.setSerial(CameraManageCurrentCameraMsg.getInstance().getSerial());
        //判断图片是否为高清
        int flag = getHighFlag(fileName);
        imgEntity.setIsHighflag(flag);
        data.add(imgEntity);
        // The copy thread runs off the UI thread, so the database insert below does not wait for
        // the copy, the EXIF change or the scan.
        if (MyPreference.getInstance(mContext).getIsSaveImg())
        {
            //开启自动保存图片到本地

            new Thread(() -> {
                imgFileUtils.copy(path, toPaht);
                //修改下载下来的图片的拍摄日期，按照下载日期保存
                ExifInterface exifInterface;
                try {
                    exifInterface = new ExifInterface(toPaht);
                    String originTIme = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                    Date currentTime = new Date();
                    // EXIF DateTime uses colon-separated date fields, unlike the yyyy-MM-dd form
                    // stored on the row.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                    String dateString = formatter.format(currentTime);
                    exifInterface.setAttribute(ExifInterface.TAG_DATETIME, dateString);
                    String timnow = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                    String timnow2 = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                    // Writes the changed tag back into the gallery copy only; the downloaded file
                    // keeps its own metadata.
                    exifInterface.saveAttributes();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File iLocalPhotoFile = new File(toPaht);
                // The media scanner broadcast lets gallery apps see the copied file.
                Intent iLocalPhotoScanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri iLocalPhotoFileUri = Uri.fromFile(iLocalPhotoFile);
                iLocalPhotoScanFileIntent.setData(iLocalPhotoFileUri);
                sendBroadcast(iLocalPhotoScanFileIntent);

            }).start();


        }
        // A failed insert only marks the result as cancelled; the screen stays open and the batch
        // continues.
        if (hxgalleryImageService.insert(data)) {

        } else {
            setResult(RESULT_CANCELED);
        }
    }

    //返回图片的high_flag值，找不到时返回0
    public int getHighFlag(String fileName) {
        // Looks up the high-definition flag in the cached device image list kept in DataHelper
        // under "DOWN_LIST_INFO". Each cached entry holds up to two images (data1, data2), and the
        // first one whose URL ends with the file name supplies the flag. For example, "abc.jpg"
        // matches ".../abc.jpg". The method returns 0 when the cache is absent, nothing matches,
        // or the scan throws.
        List<ListDeviceImage> downList =(List) DataHelper.get("DOWN_LIST_INFO");
        Log.d("yedona", "getHighFlag: "+fileName);
        Log.d("yedona", "getHighFlag: "+new Gson().toJson(downList));
        if(downList!=null) {
            try {
                for (int index = 0; index < downList.size(); index++) {
                    UserDeviceImage img1 = downList.get(index).getData1();
                    UserDeviceImage img2 = downList.get(index).getData2();
                    //依次循环列表图片，找到图片的高清标识
                    if (img1 != null && img1.getUrl() != null && img1.getUrl().endsWith(fileName))
                        return img1.getHigh_flag();
                    if (img2 != null && img2.getUrl() != null && img2.getUrl().endsWith(fileName))
                        return img2.getHigh_flag();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            Log.d("yedona", "getHighFlag: 获取不到丽手表");
        }
        Log.d("yedona", "getHighFlag: 获取不到highfalg");
        return 0;
    }

    /**
     * 绑定视频文件
     *
     * @param i
     * @param path
     */
    private void bindVideoFile(int i, String path) {
        // Stores a video download as one bound row instead of a plain image row. imgPath entry 1
        // becomes the image path and entry 0 the video file, so the batch must hold at least two
        // paths in that order. The serial comes from the intent extra, isVideo is stored on the
        // row, and the gallery copy uses the path of this download.
        Date date = new Date();

        String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());

        String toPaht = Constant.PhoneGallery + fileName;
        Log.e(TAG + "2", "插入数据path:" + path);
        HxgalleryImage imgEntity = new HxgalleryImage();
        SimpleDateFormat dayTime = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hourTime = new SimpleDateFormat("HH:mm:ss");
        String day = dayTime.format(date);
        String time = hourTime.format(date);
        imgEntity.setDay(day);
        imgEntity.setTime(time);
        //非视频图片绑定
        imgEntity.setImagePath(imgPath.get(1));
        imgEntity.setUid(MyPreference.getInstance(mContext).getUserID());
        imgEntity.setTypeId(typeId);
        imgEntity.setSerial(serial);

        imgEntity.setIsVideo(isVideo);
        //视频绑定
        imgEntity.setVideoFile(imgPath.get(0));
        if (MyPreference.getInstance(mContext).getIsSaveImg())
            //开启自动保存图片到本地
        {

            new Thread(new Runnable() {

                @Override
                public void run() {
                    imgFileUtils.copy(path, toPaht);
                    //修改下载下来的图片的拍摄日期，按照下载日期保存
                    ExifInterface exifInterface;
                    try {
                        exifInterface = new ExifInterface(toPaht);
                        String originTIme = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        Date currentTime = new Date();
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                        String dateString = formatter.format(currentTime);
                        exifInterface.setAttribute(ExifInterface.TAG_DATETIME, dateString);
                        String timnow = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        String timnow2 = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        exifInterface.saveAttributes();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    File iLocalPhotoFile = new File(toPaht);
                    Intent iLocalPhotoScanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    Uri iLocalPhotoFileUri = Uri.fromFile(iLocalPhotoFile);
                    iLocalPhotoScanFileIntent.setData(iLocalPhotoFileUri);
                    sendBroadcast(iLocalPhotoScanFileIntent);
                }
            }).start();
        }
        // As with the insert, a failed bind only sets RESULT_CANCELED.
        if (hxgalleryImageService.bindVideoFile(imgEntity)) {

        } else {
            setResult(RESULT_CANCELED);
        }
    }


    /**
     * Per-file callback for one download; it holds the batch size, its own index and its save path
     * so that the outer counters can detect the end of the batch.
     */
    class DownloadFile implements Callback.ProgressCallback<File> {


        String desurl;
        int currenIndex;
        int size=0;
        String path;



        /**
         * This constructor leaves the index at 0, size at 0 and path null.
         */
        public DownloadFile(String desurl) {
            this.desurl = desurl;
        }

        public DownloadFile(String desurl, int currenIndex, int size, String path) {
            this.desurl = desurl;
            this.currenIndex = currenIndex;
            this.size = size;
            this.path = path;
        }

        @Override
        public void onWaiting() {

        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {

        }

        @Override
        public void onSuccess(File result) {

            // Kinds 1 and 2 are bound as video rows; every other value is inserted as a plain
            // image.
            if (isVideo == 1 || isVideo == 2) {
                bindVideoFile(currenIndex, path);
            } else {

                insertDataToDB(currenIndex, path);
            }
            //更新进度
            currentPicture++;
            // For example, the third success in a batch of five shows "3/5".
            currenProgress.setText(currentPicture + "/" + totalPicture);

            // The screen closes once every download in the batch has succeeded. If any of them
            // fails, onFinished closes the screen after the whole batch has completed.
            if (currentPicture == size) {
                if (dialog != null)
                    dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }



        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Errors are passed on as status -1, so getbackresult shows the timeout toast and
            // hides the loading dialog; the screen stays open until onFinished sees the batch end.
            getbackresult(-1, "",desurl);
            Log.e(TAG, "onError: "+ex.getMessage() );
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            getbackresult(-1, "",desurl);
        }

        @Override
        public void onFinished() {
            // Called after success, error or cancellation. With 3 files where one fails, successes
            // reach 2 and the finished count reaches 3; since 2 < 3, the screen closes with
            // RESULT_CANCELED. When all 3 succeed, onSuccess has already finished with RESULT_OK
            // and this test is false.
            donePicture++;
            if (donePicture == size && currentPicture < size) {
                if (dialog != null)
                    dialog.dismiss();
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void getbackresult(int statusCode, String result, String desurl) {
        if ("DeviceConsumer/imgdownload".equals(desurl)) {
            if (statusCode == 0) {
                try {
                    List<HxgalleryImage> data = new ArrayList<HxgalleryImage>();
                    for (int i = 0; i < list.size(); i++) {
                        Date date = new Date();

                        String fileName = list.get(i).substring(list.get(i).lastIndexOf("/") + 1, list.get(i).length());
                        // fileUtils is first assigned in onItemClick, so this branch relies on a
                        // tap having happened.
                        String path = fileUtils.getFilePath("/TrailCamera/cameraImg") + File.separator + fileName;

                        String toPaht = Constant.PhoneGallery + fileName;
                        Log.e(TAG + "3", "插入数据path:" + path + result);
                        HxgalleryImage imgEntity = new HxgalleryImage();
                        SimpleDateFormat dayTime = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat hourTime = new SimpleDateFormat("HH:mm:ss");
                        String day = dayTime.format(date);
                        String time = hourTime.format(date);
                        imgEntity.setDay(day);
                        imgEntity.setTime(time);
                        imgEntity.setImagePath(path);
                        imgEntity.setUid(MyPreference.getInstance(mContext).getUserID());
                        imgEntity.setTypeId(typeId);
                        imgEntity.setSerial(serial);
                        imgEntity.setIsVideo(isVideo);
                        data.add(imgEntity);
                        int flag = getHighFlag(fileName);
                        imgEntity.setIsHighflag(flag);
                        if (MyPreference.getInstance(mContext).getIsSaveImg())
                            //开启自动保存图片到本地

                        {

                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    imgFileUtils.copy(path, toPaht);

                                    //修改下载下来的图片的拍摄日期，按照下载日期保存
                                    ExifInterface exifInterface;
                                    try {
                                        exifInterface = new ExifInterface(toPaht);
                                        String originTIme = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                                        Date currentTime = new Date();
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                                        String dateString = formatter.format(currentTime);
                                        exifInterface.setAttribute(ExifInterface.TAG_DATETIME, dateString);
                                        String timnow = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                                        String timnow2 = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                                        exifInterface.saveAttributes();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }


                                    File iLocalPhotoFile = new File(toPaht);
                                    Intent iLocalPhotoScanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                    Uri iLocalPhotoFileUri = Uri.fromFile(iLocalPhotoFile);
                                    iLocalPhotoScanFileIntent.setData(iLocalPhotoFileUri);
                                    sendBroadcast(iLocalPhotoScanFileIntent);
                                }
                            }).start();
                        }

                    }
                    // With no URLs the result is RESULT_CANCELED.
                    if (data.size() == 0) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                    if (hxgalleryImageService.insert(data)) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                } catch (Exception e) {
                    // On any exception the loading dialog is hidden and the result is left as it
                    // was.
                    commonLoaddingDialog.hideDailog();
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext,R.string.public_requesttimeout);
            }
            commonLoaddingDialog.hideDailog();

        }

        if ("DeviceConsumer/device/downloadImage".equals(desurl)){
            Log.e(TAG, "getbackresult: "+result );
        }

    }

    /**
     * 文件路径
     *
     * @param filePath 文件扫描路径
     */
    public void fileScan(String filePath) {
        // 多媒体文件扫描
        Uri data = Uri.parse("file://" + filePath);
        Log.d("TAG", "file:" + filePath);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
    }

    /**
     * 文件夹路径
     *
     * @param filePath
     */
    public void folderScan(String filePath) {
        // 文件夹扫描
        File file = new File(filePath);
        // 判断是否为文件夹
        if (file.isDirectory()) {
            // Walks the tree depth first, sending files to fileScan and recursing into
            // subdirectories; a path that is not a directory does nothing.
            File[] subFiles = file.listFiles();
            for (int i = 0; i < subFiles.length; i++) {
                // 判断是否为文件
                if (subFiles[i].isFile()) {
                    String name = subFiles[i].getName();
                    // 是文件，扫描该文件
                    fileScan(subFiles[i].getAbsolutePath());
                } else {
                    // 是目录，递归
                    folderScan(subFiles[i].getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the toast helper when the screen is destroyed.
        if (toastUtil != null)
            toastUtil.toastStop();
    }

    private void initDailog() {
        // The dialog is built only once; it cannot be cancelled by back or outside taps, and its
        // close button dismisses it. Its TextView becomes currenProgress.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            View view = getLayoutInflater().inflate(R.layout.activity_savecamera_tolocal_dailog, null);
            currenProgress = (TextView) view.findViewById(R.id.persent_total_picture);
            currenProgress.setText("");
            builder.setView(view);
            builder.setNegativeButton(R.string.public_close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null)
                        dialog.dismiss();
                }
            });

            dialog = builder.create();
        }
    }

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * destroyed activity alive. A message with what equal to 1 (UPDATE_SYSTEM_PICTURE) and a path
     * string in obj triggers a media scan of that file.
     */
    private static class BroadCastHandler extends Handler {
        private int UPDATE_SYSTEM_PICTURE = 0x0001;
        private WeakReference<Activity> mWeakReference;

        public BroadCastHandler(CameraTypeListDownLoadActivity activity) {
            mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            CameraTypeListDownLoadActivity activity = (CameraTypeListDownLoadActivity) mWeakReference.get();
            // If the activity is already gone, the message is dropped.
            if (activity == null)
                return;

            if (msg.what == UPDATE_SYSTEM_PICTURE) {
                String path = (String) msg.obj;
                // If the message has no path, nothing is scanned.
                if (path == null)
                    return;

                Uri uri = Uri.fromFile(new File(path));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                activity.sendBroadcast(intent);
            }
        }
    }

}
