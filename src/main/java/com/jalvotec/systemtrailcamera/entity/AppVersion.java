/*
 * Holds the version check answer with read-only access: callers compare forceStatus against 3 and
 * 2, and fields stay null or 0 when not filled.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.util.List;

/**
 * The answer of the version check (getVersionControl): forceStatus 3 means no update, 2 a
 * required update, any other value an update the user may put off; info holds the lines of what
 * the new version brings.
 */
public class AppVersion {
    private int forceStatus;
    /**
     * One entry per line of the update notes; null when absent.
     */
    private List<String> info;
    /** The newest version name (UserConsumer's getVersionControl), compared by the camera tab. */
    private String iosversion;
    /** The text of the camera tab's update tip. */
    private String promptinformation;

    public int getForceStatus() {
        return forceStatus;
    }

    public List<String> getInfo() {
        return info;
    }

    public String getIosversion() {
        return iosversion;
    }

    public String getPromptinformation() {
        return promptinformation;
    }
}
