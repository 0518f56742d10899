/*
 * Holds one viewer page's data: the constructor fixes id, video flag and address, while the HD
 * flags change through their setters.
 */
package com.jalvotec.lib_photoviewpager.bean;

/**
 * One page of the media viewer: the file's address, whether it is a video, and (for the HD badge)
 * whether an HD version is shown and the state of its HD request (hdImgFlag: 1 being made,
 * 2 waiting for Wi-Fi, 3 failed).
 */
public class ImageUrl {

    private String id;
    private boolean isvideo;
    private String url;
    private boolean hd;
    /**
     * Starts at 0, which is none of the listed request states, until setHdImgFlag is first called;
     * hd likewise starts false.
     */
    private int hdImgFlag;

    public ImageUrl(String id, boolean isvideo, String url) {
        this.id = id;
        this.isvideo = isvideo;
        this.url = url;
    }

    public boolean isIsvideo() {
        return isvideo;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHd() {
        return hd;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }

    public int getHdImgFlag() {
        return hdImgFlag;
    }

    public void setHdImgFlag(int hdImgFlag) {
        this.hdImgFlag = hdImgFlag;
    }
}
