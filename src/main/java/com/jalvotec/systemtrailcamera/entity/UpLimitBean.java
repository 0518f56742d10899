/*
 * Holds two limits as doubles.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

public class UpLimitBean implements Serializable {
    private double upLimit;
    private double maxLimit;

    public double getUpLimit() {
        return upLimit;
    }

    /**
     * Takes an int that widens to double, so a fractional up limit cannot be set through it, while
     * setMaxLimit accepts a double.
     */
    public void setUpLimit(int upLimit) {
        this.upLimit = upLimit;
    }

    public double getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(double maxLimit) {
        this.maxLimit = maxLimit;
    }
}
