/*
 * An immutable pair of display texts. Both final fields are set once in the constructor and only
 * read afterwards, so changing a label means building a new object.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * One choice of the gallery/file-list type popups (GalleryTypePopupWindow, the picture screens):
 * its name and the line that says what it shows.
 */
public class GalleryPopWinData {
    private final String name;
    private final String detail;

    public GalleryPopWinData(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
