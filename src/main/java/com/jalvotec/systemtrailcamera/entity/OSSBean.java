/*
 * A read-only reply holder: status, an error code, a message and a content block with the storage
 * mode and connection values. There are no setters, so every value comes from reflective filling
 * and stays null or 0 otherwise.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * The server's file-storage settings for an area (getOSSByAreaId): mode 3 is S3, any other OSS;
 * the bucket, its endpoint and key, and the public url the uploaded files are read from.
 */
public class OSSBean {
    private String statu;
    private int errCode;
    private String msg;
    private ContentBean content;

    public String getStatu() {
        return statu;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * mode defaults to 0 when absent, which by the class note counts as OSS rather than S3.
         */
        private int mode;
        private String bucket;
        private String endpoint;
        /**
         * accessKey and accessKeySecret are held as received and returned unchanged.
         */
        private String accessKey;
        private String accessKeySecret;
        private String url;

        public int getMode() {
            return mode;
        }

        public String getBucket() {
            return bucket;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getAccessKey() {
            return accessKey;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getUrl() {
            return url;
        }
    }
}
