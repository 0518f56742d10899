package com.jalvotec.systemtrailcamera.entity;

import java.util.List;

/**
 * The answer of the version check (getVersionControl): forceStatus 3 means no update, 2 a
 * required update, any other value an update the user may put off; info holds the lines of what
 * the new version brings.
 */
public class AppVersion {
    private int forceStatus;
    private List<String> info;

    public int getForceStatus() {
        return forceStatus;
    }

    public List<String> getInfo() {
        return info;
    }
}
