/*
 * A mutable reply holder. Unlike the read-only replies nearby, every field has a setter, so it can
 * be built or adjusted in code as well as filled from a reply. Callers reach the domain through
 * getContent().getDomainName(), so they must check content for null first.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * The answer of the partition-server lookup: content.domainName is the regional server the account signs in to.
 */
public class PartServerBean {
    private String statu;
    private int errCode;
    private String msg;
    private ContentBean content;

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private String domainName;

        public String getDomainName() {
            return domainName;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }
    }
}
