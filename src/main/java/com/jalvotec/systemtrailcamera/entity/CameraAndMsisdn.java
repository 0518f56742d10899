package com.jalvotec.systemtrailcamera.entity;

import java.util.List;

/**
 * The answer of DeviceConsumer/device/queryPnameAndMsisdn: the account's cameras that have a SIM
 * card; the bill list adds an "all cameras" entry with did -100.
 */
public class CameraAndMsisdn extends BaseBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int did;
        private String pointname;

        public int getDid() {
            return did;
        }

        public void setDid(int did) {
            this.did = did;
        }

        public String getPointname() {
            return pointname;
        }
    }
}
