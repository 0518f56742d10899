/*
 * A read-only reply holder: status text, an error code, a message, and content holding the list of
 * notices. There are no setters, so values come from reflective filling, and unfilled ones are
 * null or 0.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.util.List;

/**
 * The answer of DeviceConsumer/notice/queryNotification as the notice screens read it: statu "0"
 * on success, the notices in content.list (text, time, type; type 20 carries "from,to" times).
 */
public class Notice {
    /**
     * statu is text, so success is tested by comparing strings, not numbers.
     */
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String info;
            /**
             * timeStamp is a long, so it can hold epoch milliseconds without overflow.
             */
            private long timeStamp;
            private int type;

            public String getInfo() {
                return info;
            }

            public long getTimeStamp() {
                return timeStamp;
            }

            public int getType() {
                return type;
            }
        }
    }
}
