/*
 * A mutable album record extending MultiSelectEntity, with plain accessors for every field.
 * pictureNumber and imagePath are filled in by callers after the row is read, so a freshly built
 * object reads 0 and null until then.
 */
package com.jalvotec.systemtrailcamera.entity;

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MultiSelectEntity;

/**
 * A local album (table HxgalleryType) of one user; pictureNumber is counted on display, not stored.
 */
public class HxgalleryType extends MultiSelectEntity {
    private int id;
    private int uid;
    private String name;
    private String describe;
    /**
     * isDefaultType is an int flag, not a boolean, and reads 0 when unset.
     */
    private int isDefaultType;
    private int pictureNumber;
    private String imagePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getIsDefaultType() {
        return isDefaultType;
    }

    public void setIsDefaultType(int isDefaultType) {
        this.isDefaultType = isDefaultType;
    }

    public int getPictureNumber() {
        return pictureNumber;
    }

    public void setPictureNumber(int pictureNumber) {
        this.pictureNumber = pictureNumber;
    }

    /** The album's cover: the address of its latest picture (empty when it has none). */
    public String getImagePath() {
        // Returns the field as set, which is null if it was never set.
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /** The name the album is shown and opened under (the stored name, localised when read). */
    public String getAlbumName() {
        // Returns the same name field as getName, unchanged; this method does no translation of
        // its own.
        return name;
    }
}
