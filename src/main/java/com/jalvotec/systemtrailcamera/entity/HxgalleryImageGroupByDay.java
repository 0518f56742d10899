/*
 * Pairs one day label, kept as a String, with a list of HxgalleryImage entries. The list reference
 * is stored and returned as-is, so a null or empty list passes straight through.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.util.List;

/**
 * @Description hxgallery表里的图片按天分组
 */
public class HxgalleryImageGroupByDay {

    private String groupDay;
    private List<HxgalleryImage> hxgalleryImages;

    public String getGroupDay() {
        return groupDay;
    }

    public void setGroupDay(String groupDay) {
        this.groupDay = groupDay;
    }

    public List<HxgalleryImage> getHxgalleryImages() {
        return hxgalleryImages;
    }

    public void setHxgalleryImages(List<HxgalleryImage> hxgalleryImages) {
        this.hxgalleryImages = hxgalleryImages;
    }
}
