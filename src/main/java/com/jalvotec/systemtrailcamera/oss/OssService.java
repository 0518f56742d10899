package com.jalvotec.systemtrailcamera.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

/**
 * Uploads files to one OSS bucket in parts (util/UploadFileUtils builds it with the client of the
 * server's OSS settings).
 */
public class OssService {

    private final OSS oss;
    private final String bucket;

    /** displayer: a view of the progress; the app passes none. */
    public OssService(OSS oss, String bucket, Object displayer) {
        this.oss = oss;
        this.bucket = bucket;
    }

    /** Uploads localFile as objectKey; the callback gets the request and the completed result. */
    public void asyncMultiPartUpload(String objectKey, String localFile,
                                     OSSCompletedCallback<PauseableUploadRequest, PauseableUploadResult> callback,
                                     OSSProgressCallback<PauseableUploadRequest> progressCallback) {
        PauseableUploadRequest request = new PauseableUploadRequest(bucket, objectKey, localFile);
        request.setProgressCallback(progressCallback);
        oss.asyncMultipartUpload(request, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
            @Override
            public void onSuccess(MultipartUploadRequest r, CompleteMultipartUploadResult result) {
                callback.onSuccess(request, new PauseableUploadResult(result));
            }

            @Override
            public void onFailure(MultipartUploadRequest r, ClientException clientException, ServiceException serviceException) {
                callback.onFailure(request, clientException, serviceException);
            }
        });
    }
}
