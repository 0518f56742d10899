/*
 * Wraps a marker type code with one of two device records, a ListUserDevice.ContentBean or a
 * CameraBean; the constructor used decides which one.
 */
package com.jalvotec.systemtrailcamera.entity;

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;

import java.io.Serializable;

public class MapMarkerTagBean implements Serializable {

    /**
     * Type codes 1 to 3; the constructors and setType accept any int without checking it against
     * these.
     */
    public static final int TAG_MARKER_REA = 1;
    public static final int TAG_MARKER_GRAY = 2;
    public static final int TAG_MARKER_SAME = 3;



    private static final long serialVersionUID = -7525000388682660936L;

    private int type;

    private ListUserDevice.ContentBean contentBean;
    /**
     * Only the CameraBean constructor sets this, and it has no setter.
     */
    private CameraBean contentBean2;

    public MapMarkerTagBean(int type, ListUserDevice.ContentBean contentBean) {
        this.type = type;
        this.contentBean = contentBean;
    }

    public MapMarkerTagBean(int type, CameraBean contentBean) {
        this.type = type;
        this.contentBean2 = contentBean;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ListUserDevice.ContentBean getContentBean() {
        return contentBean;
    }

    /**
     * Can fill contentBean even on an object built with a CameraBean, after which both getters
     * return non-null.
     */
    public void setContentBean(ListUserDevice.ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public CameraBean getContentBean2() {
        return contentBean2;
    }
}
