/*
 * Decides which gallery images can get each AI treatment and how AI results map to albums. The SR
 * photo and SR video albums are known both by a type id and by a name, but the full-colour night
 * album is known by name alone. SR task types follow the image's video flag, and display names
 * follow the task type. All members are static and keep no state.
 */
package com.jalvotec.systemtrailcamera.ai;

import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;

public final class AiTaskConfig {

    public static final int TASK_TYPE_SR_IMAGE = 0;
    public static final int TASK_TYPE_SR_VIDEO = 1;
    public static final int TASK_TYPE_NIGHT_FULL_COLOR_IMAGE = 2;

    /**
     * These values equal the typeId literals 2 and 3 that StyleTransferNcnn writes for SR photo
     * and SR video results.
     */
    public static final int ALBUM_TYPE_ID_SR_PHOTOS = 2;
    public static final int ALBUM_TYPE_ID_SR_VIDEOS = 3;

    public static final String ALBUM_NAME_SR_PHOTOS = "SR-HD Photos";
    public static final String ALBUM_NAME_SR_VIDEOS = "SR-HD Videos";
    public static final String ALBUM_NAME_NIGHT_FULL_COLOR = "Full-Color Night Photos";

    private AiTaskConfig() {
    }

    /**
     * Needs a non-null still image whose dayNight is 0 or 2, so a night video or a dayNight of 1
     * returns false.
     */
    public static boolean shouldSupportNightFullColor(UserDeviceImage image) {
        return image != null
                && (image.dayNight == 2 || image.dayNight == 0)
                && image.getIsvideo() == 0;
    }

    public static boolean shouldSupportSRHd(UserDeviceImage image) {
        // Unlike the night check there is no null guard, so a null image throws
        // NullPointerException.
        return !image.isHdResource();
    }

    /**
     * No type id exists for the night album, so it can only be matched by name.
     */
    public static boolean isAiTaskAlbum(int typeId, String albumName) {
        return isAiTaskAlbumTypeId(typeId) || ALBUM_NAME_NIGHT_FULL_COLOR.equals(albumName);
    }

    public static boolean isAiTaskAlbumName(String albumName) {
        return ALBUM_NAME_SR_PHOTOS.equals(albumName)
                || ALBUM_NAME_SR_VIDEOS.equals(albumName)
                || ALBUM_NAME_NIGHT_FULL_COLOR.equals(albumName);
    }

    public static int resolveAlbumTypeId(String albumName, int defaultTypeId) {
        if (ALBUM_NAME_SR_PHOTOS.equals(albumName)) {
            return ALBUM_TYPE_ID_SR_PHOTOS;
        }
        if (ALBUM_NAME_SR_VIDEOS.equals(albumName)) {
            return ALBUM_TYPE_ID_SR_VIDEOS;
        }
        // The night album name has no type id, so it falls through to defaultTypeId like any
        // unknown name.
        return defaultTypeId;
    }

    public static int resolveSrTaskType(int isVideo) {
        // Any nonzero flag, for example 1 or 2, selects the video task.
        return isVideo == 0 ? TASK_TYPE_SR_IMAGE : TASK_TYPE_SR_VIDEO;
    }

    public static boolean isAiTaskAlbumTypeId(int typeId) {
        return typeId == ALBUM_TYPE_ID_SR_PHOTOS || typeId == ALBUM_TYPE_ID_SR_VIDEOS;
    }

    public static String getTaskTypeDisplayName(int taskType) {
        // Every other value, including unknown ones, is shown as SR-HD.
        if (taskType == TASK_TYPE_NIGHT_FULL_COLOR_IMAGE) {
            return "Full-Color Night";
        }
        return "SR-HD";
    }
}
