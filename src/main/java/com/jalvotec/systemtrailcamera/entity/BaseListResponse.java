/*
 * Extends the answer envelope with paging counters. The counters are plain ints and stay 0 when
 * the server sends none.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * A paged answer: one page of content plus the paging the server used (pageSize items on page
 * pageNow, countSize items in all).
 */
public class BaseListResponse<T> extends BaseResponse<T> {
    private int pageSize;
    /**
     * The page the server answered for, as it numbers pages.
     */
    private int pageNow;
    /**
     * The total over all pages, not the size of this page's content.
     */
    private int countSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNow() {
        return pageNow;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public int getCountSize() {
        return countSize;
    }

    public void setCountSize(int countSize) {
        this.countSize = countSize;
    }
}
