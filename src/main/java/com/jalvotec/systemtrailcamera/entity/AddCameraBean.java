/*
 * Serializable holder for a SIM record of one device: SIM status, SIM id, operator id, flow amount
 * and device did, each read and written only through its getter and setter with no checks.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

public class AddCameraBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes, so no computed id is used.
     */
    private static final long serialVersionUID = -5200260837161963349L;
    private int simStatus;
    private int simId;
    private int operatorId;
    private double flows;
    private int did;

    public int getSimStatus() {
        return simStatus;
    }

    public void setSimStatus(int simStatus) {
        this.simStatus = simStatus;
    }

    public int getSimId() {
        return simId;
    }

    public void setSimId(int simId) {
        this.simId = simId;
    }

    public double getFlows() {
        return flows;
    }

    public void setFlows(double flows) {
        this.flows = flows;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

}
