/*
 * Adds a picture size and an image path to the inherited Camera members; both are plain fields
 * with no logic, and they stay zero and null until set.
 */
package com.jalvotec.systemtrailcamera.entity;

public class CameraExtend extends Camera {
    private int cameraPictureSize;
    private String imagePath;

    public int getCameraPictureSize() {
        return cameraPictureSize;
    }

    public void setCameraPictureSize(int cameraPictureSize) {
        this.cameraPictureSize = cameraPictureSize;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
