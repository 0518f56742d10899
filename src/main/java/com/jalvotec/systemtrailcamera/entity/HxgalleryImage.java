/*
 * A mutable record of one saved item, with plain accessors and no checks. It implements
 * Serializable so it can be passed whole through Java serialization, which works because every
 * field is an int or a String. Flags such as isVideo and isHighflag are ints rather than booleans,
 * so callers compare them against numbers, and an unset flag reads 0.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * A picture or video saved to a local album (table HxgalleryImage). isVideo 1 marks a video whose file is videoFile; isHighflag marks an HD copy.
 */
public class HxgalleryImage implements java.io.Serializable {
    /**
     * id is the row's own key and uid is the owner; both default to 0 until set.
     */
    private int id;
    private int uid;
    private String serial;
    /**
     * day and time are separate strings; nothing here joins or parses them.
     */
    private String day;
    private String time;
    /**
     * typeId is a plain int with no check against any album.
     */
    private int typeId;
    private String imagePath;
    private int isVideo;
    private String videoFile;
    private int isHighflag;
    /**
     * fileType is a separate int from isVideo. The two are not kept in step here; each is set on
     * its own.
     */
    private int fileType;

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

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public int getIsHighflag() {
        return isHighflag;
    }

    public void setIsHighflag(int isHighflag) {
        this.isHighflag = isHighflag;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
