/*
 * Holds one SIM record's id, iccid, dserial, pointname, simStatus and deductionsOrder as plain
 * fields with getters and setters.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

public class SimCardBean implements Serializable {

    private int id;
    private String iccid;
    private String dserial;
    private String pointname;
    /**
     * Stored as a raw int; nothing here checks it against a set of allowed states, so any value
     * set is returned unchanged.
     */
    private int simStatus;
    /**
     * Ints default to 0 and strings to null until their setter runs.
     */
    private int deductionsOrder;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSimStatus() {
        return simStatus;
    }

    public void setSimStatus(int simStatus) {
        this.simStatus = simStatus;
    }

    public int getDeductionsOrder() {
        return deductionsOrder;
    }

    public void setDeductionsOrder(int deductionsOrder) {
        this.deductionsOrder = deductionsOrder;
    }

    public String getPointname() {
        return pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    public String getDserial() {
        return dserial;
    }

    public void setDserial(String dserial) {
        this.dserial = dserial;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }
}
