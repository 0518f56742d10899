/*
 * Uploads one local file to cloud storage and reports either the public URL or a localized failure
 * message to an OnUploadListener on the main thread. The bean's mode selects the backend: mode 3
 * uses an S3 TransferUtility, and any other mode builds an Alibaba OSS client on a background
 * thread and runs a multipart upload. In both cases the object key is uploadPath. The reported URL
 * is the bean's base URL joined to that key with a slash.
 */
package com.jalvotec.systemtrailcamera.util;

import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.ab.task.AbThreadFactory;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.blankj.utilcode.util.UriUtils;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.OSSBean;
import com.jalvotec.systemtrailcamera.oss.OssService;
import com.jalvotec.systemtrailcamera.oss.PauseableUploadRequest;
import com.jalvotec.systemtrailcamera.oss.PauseableUploadResult;
import com.jalvotec.systemtrailcamera.oss.UICallback;
import com.jalvotec.systemtrailcamera.oss.UIDispatcher;
import com.jalvotec.systemtrailcamera.oss.UIProgressCallback;

import java.io.File;

import timber.log.Timber;

public class UploadFileUtils {
    /**
     * Bound to the main looper; every listener call is posted through it, so callers may touch the
     * UI from their callbacks.
     */
    private UIDispatcher uiDispatcher;
    private OSSBean ossBean;
    private String uploadPath;
    private String filePath;
    private OssService ossService;
    /**
     * mTransferUtility and mAwsUploadUtils are set only on the S3 path, and ossService only on the
     * OSS path.
     */
    private TransferUtility mTransferUtility;
    // Class handling S3TransferUtility related actions
    private AwsUploadUtils mAwsUploadUtils;

    public UploadFileUtils(String uploadPath, Uri path, OSSBean ossBean) {
        this.uploadPath = uploadPath;
        this.ossBean = ossBean;
        uiDispatcher = new UIDispatcher(Looper.getMainLooper());
        // The content Uri is resolved to a File, so both constructors end with a plain file path
        // in filePath.
        File file = UriUtils.uri2File(path);
        this.filePath = file.getAbsolutePath();
    }

    public UploadFileUtils(String uploadPath, String path, OSSBean ossBean) {
        this.uploadPath = uploadPath;
        this.ossBean = ossBean;
        uiDispatcher = new UIDispatcher(Looper.getMainLooper());
        this.filePath = path;
    }


    public void uploadFile(OnUploadListener listener) {
        Log.d("yedona", "uploadFile: " + filePath);

        // Every other mode value takes the OSS branch below.
        if (ossBean.getContent().getMode() == 3) {//3代表把文件上传到AMZ
            mAwsUploadUtils = new AwsUploadUtils(ossBean);
            mTransferUtility = mAwsUploadUtils.getTransferUtility(MyApplication.getInstance());
            upFileToAmz(listener);
        } else {

            //在后台线程中执行OSS分片上传
            AbThreadFactory.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    // The client is built inside the background task, so neither initOss nor the
                    // upload start runs on the calling thread.
                    ossService = initOss();
                    ossService.asyncMultiPartUpload(uploadPath, filePath, getMultiPartCallback(listener), new ProgressCallbackFactory<PauseableUploadRequest>().get());
                }
            });
        }
    }


    private void upFileToAmz(OnUploadListener listener) {
        // parameters string for upload: bucket, s3 path, upload file
        File file = new File(filePath);

        // The bucket comes from the bean, and the object key is uploadPath, the same key used
        // later to form the success URL.
        TransferObserver observer = mTransferUtility.upload(
                this.ossBean.getContent().getBucket(),
                uploadPath,
                file);

        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED triggers a callback; every other state change is ignored here.
                if (TransferState.COMPLETED == state) {
                    uiDispatcher.post(new Runnable() {
                        @Override
                        public void run() {
                            // For base URL B and uploadPath u/1.jpg, the listener receives
                            // B/u/1.jpg.
                            listener.onSuccess(ossBean.getContent().getUrl() + "/" + uploadPath);
                        }
                    });
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                uiDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        // The exception is dropped, and the listener gets only the generic
                        // localized upload-failure text.
                        listener.onFailure(RToString.RChangeToString(R.string.public_uploading_failed));
                    }
                });
            }

        });
    }

    private UICallback<PauseableUploadRequest, PauseableUploadResult> getMultiPartCallback(OnUploadListener listener) {
        return new UICallback<PauseableUploadRequest, PauseableUploadResult>(uiDispatcher) {
            @Override
            public void onSuccess(PauseableUploadRequest request, PauseableUploadResult result) {
                Timber.d("PutObject:UploadSuccess");
                Timber.d("PutObject UploadSuccess");
                Timber.d("ETag :" + result.getETag());
                Timber.d("RequestId:" + result.getRequestId());
                Timber.d("getObjectKey:" + result.getObjectKey());
                // The success runnable is registered with addCallback before super.onSuccess runs.
                // This UICallback was constructed with the main-thread dispatcher.
                addCallback(new Runnable() {
                    @Override
                    public void run() {
                        Timber.d("上传成功" + uploadPath);
                        listener.onSuccess(ossBean.getContent().getUrl() + "/" + uploadPath);
                    }
                }, null);
                super.onSuccess(request, result);
            }

            @Override
            public void onFailure(PauseableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    clientException.toString();
                }

                if (serviceException != null) {
                    Timber.d(serviceException);
                    serviceException.toString();
                }
                // The success slot is null and only a failure runnable is given. The listener sees
                // the same localized message whatever the client or service error was.
                addCallback(null, new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(RToString.RChangeToString(R.string.public_uploading_failed));
                    }
                });
                super.onFailure(request, clientException, serviceException);
            }
        };
    }

    private OssService initOss() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = null;
        if (ossBean == null) {
            credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        } else {
            credentialProvider = new OSSPlainTextAKSKCredentialProvider(ossBean.getContent().getAccessKey(), ossBean.getContent().getAccessKeySecret());
        }

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        OSSClient client = new OSSClient(MyApplication.getInstance(), ossBean.getContent().getEndpoint(), credentialProvider, conf);
        // The OSS service is bound to the bean's bucket, and the endpoint and keys also come from
        // the bean.
        return new OssService(client, ossBean.getContent().getBucket(), null);
    }

    private class ProgressCallbackFactory<T> {

        public UIProgressCallback<T> get() {
            return new UIProgressCallback<T>(uiDispatcher) {
                @Override
                public void onProgress(T request, long currentSize, long totalSize) {
                    // The product is computed in long, so large files do not overflow before
                    // dividing: 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 =
                    // 50. Integer division truncates, so 1 of 3 bytes gives 33.
                    final int progress = (int) (100L * currentSize / totalSize);
                    // Progress is only logged and is never passed to the OnUploadListener.
                    addCallback(new Runnable() {
                        @Override
                        public void run() {
                            Timber.d("进度:" + progress + "%");
                        }
                    });
                    super.onProgress(request, currentSize, totalSize);
                }
            };
        }
    }

    /**
     * Implemented by callers; both methods are invoked on the main thread through uiDispatcher.
     */
    public interface OnUploadListener {

        void onSuccess(String path);

        void onFailure(String msg);
    }


}
