/*
 * Groups SIM records into three lists, each set and read independently.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;
import java.util.List;

public class SimCardBeanList implements Serializable {
    private List<SimCardBean> noSettleList;
    private List<SimCardBean> settleList;

    public List<SimCardBean> getNoSettleList() {
        return noSettleList;
    }

    public void setNoSettleList(List<SimCardBean> noSettleList) {
        this.noSettleList = noSettleList;
    }

    public List<SimCardBean> getSettleList() {
        return settleList;
    }

    public void setSettleList(List<SimCardBean> settleList) {
        this.settleList = settleList;
    }

    public List<SimCardBean> getAllList() {
        return allList;
    }

    public void setAllList(List<SimCardBean> allList) {
        this.allList = allList;
    }

    /**
     * Not derived from noSettleList and settleList: it holds only what setAllList was given, and
     * it is null until then, even if the other two are filled.
     */
    private List<SimCardBean> allList;
}
