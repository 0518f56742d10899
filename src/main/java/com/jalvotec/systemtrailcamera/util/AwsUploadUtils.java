package com.jalvotec.systemtrailcamera.util;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.jalvotec.systemtrailcamera.entity.OSSBean;

/**
 * The S3 side of UploadFileUtils (storage mode 3): a TransferUtility on the server's storage
 * settings (its endpoint, key and secret).
 */
public class AwsUploadUtils {

    private final OSSBean ossBean;

    public AwsUploadUtils(OSSBean ossBean) {
        this.ossBean = ossBean;
    }

    public TransferUtility getTransferUtility(Context context) {
        OSSBean.ContentBean c = ossBean.getContent();
        AmazonS3Client client = new AmazonS3Client(new BasicAWSCredentials(c.getAccessKey(), c.getAccessKeySecret()));
        client.setEndpoint(c.getEndpoint());
        return TransferUtility.builder().context(context.getApplicationContext()).s3Client(client).build();
    }
}
