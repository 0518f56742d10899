/*
 * A read-only reply holder: status, an error code, a message, and a list of regions, each with a
 * name and a domain. There are no setters, so values come from reflective filling. An unfilled
 * list is null, not empty, so callers must check it before looping.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.util.List;

/**
 * The centre server's answer to the area lookup (Constant.GET_AREA_SERVER): the regions an account
 * can be kept in, each with its name and its regional server's domain.
 */
public class RegionBean {
    private String statu;
    private int errCode;
    private String msg;
    private List<ContentBean> content;

    public String getStatu() {
        return statu;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String areaName;
        private String domainName;

        public String getAreaName() {
            return areaName;
        }

        public String getDomainName() {
            return domainName;
        }
    }
}
