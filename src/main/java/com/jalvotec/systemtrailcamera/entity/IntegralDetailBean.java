/*
 * A read-only reply holder extending BaseBean. content is a list of periods, and each period has a
 * total, a time label and a list of per-type rows. There are no setters, so values arrive only by
 * reflective filling.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.util.ArrayList;

/**
 * The answer of DeviceConsumer/integral/queryIntegralList: per period (time) the credits spent in
 * all (total) and per file type (list: type 0 thumbnail, 1 original, 2 WVGA, 4 HD).
 */
public class IntegralDetailBean extends BaseBean {
    /**
     * content has no fallback and may be null.
     */
    private ArrayList<ContentBean> content;

    public ArrayList<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int total;
        private String time;
        private ArrayList<ListBean> list;

        public int getTotal() {
            return total;
        }

        public String getTime() {
            return time;
        }

        public ArrayList<ListBean> getList() {
            // Returns a fresh empty list when none arrived, so callers can loop without a null
            // check; adding to that empty list stores nothing in this object.
            return list == null ? new ArrayList<>() : list;
        }

        public static class ListBean {
            private int type;
            private int integralCount;
            private int fileCount;

            public int getType() {
                return type;
            }

            public int getIntegralCount() {
                return integralCount;
            }

            public int getFileCount() {
                return fileCount;
            }
        }
    }
}
