/*
 * Holds the answer listing the account's cameras with SIM cards; each entry pairs a device id and
 * SIM id with the camera's name.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.util.List;

/**
 * The answer of DeviceConsumer/device/queryPnameAndMsisdn: the account's cameras that have a SIM
 * card; the bill list adds an "all cameras" entry with did -100.
 */
public class CameraAndMsisdn extends BaseBean {
    /**
     * Null when the server returns no list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Only did and pointname have setters, so entries built locally can set just these two;
         * simId stays 0.
         */
        private int did;
        private int simId;
        private String pointname;

        public int getDid() {
            return did;
        }

        public void setDid(int did) {
            this.did = did;
        }

        public int getSimId() {
            return simId;
        }

        public String getPointname() {
            return pointname;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }
    }
}
