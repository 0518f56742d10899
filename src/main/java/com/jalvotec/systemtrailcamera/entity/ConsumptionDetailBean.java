/*
 * Mostly read-only: only ctime has a setter, and the other two values have no way in except
 * reflective filling. If they are never filled they stay null.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * One row of an e-mail camera's consumption (CgmailConsumer/integralBillPop/getDayIntegral lists
 * one per day, getThirtyDaysIntegral gives the last 30 days): when (ctime, milliseconds, or the
 * label the screen puts in), the credits spent (integral) and the data used (ossTraffic).
 */
public class ConsumptionDetailBean {
    private String ctime;
    /**
     * All three values are text, so using the credits or traffic as numbers means parsing them
     * first.
     */
    private String integral;
    private String ossTraffic;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getIntegral() {
        return integral;
    }

    public String getOssTraffic() {
        return ossTraffic;
    }
}
