package com.jalvotec.systemtrailcamera.oss;

import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

/**
 * A multipart upload of one local file to bucket/objectKey (the request {@link OssService} sends).
 */
public class PauseableUploadRequest extends MultipartUploadRequest<PauseableUploadRequest> {

    public PauseableUploadRequest(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey, uploadFilePath);
    }
}
