/*
 * Holds a reply made of a status text, an int errCode, a message and one ContentBean. ContentBean
 * carries one device record: ints, Strings, a boolean, two double values xvalue and yvalue, and
 * several Object-typed fields. All accessors simply store and return their field. Object-typed
 * fields keep whatever value was assigned, so callers must check types before casting. Unset ints
 * and doubles read 0 and unset references read null.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * @Description gps信息接口返回解析
 */
    public class GpsInfoEntity {

        /**
         * Text status, kept separately from errCode; nothing here ties one to the other.
         */
        private String statu;
        /**
         * An int, so an unset code reads 0, the same as a real code of 0.
         */
        private int errCode;
        private String msg;
        /**
         * Null until setContent is called; check it before reading nested fields.
         */
        private ContentBean content;


    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested record, so it can be built without an enclosing GpsInfoEntity.
     */
    public static class ContentBean {

            /**
             * A boolean property; following the JavaBeans convention its getter is isCheck, not
             * getCheck.
             */
            private boolean check;
            private int id;
            private int mid;
            private int uid;
            private int fid;
            /**
             * salesmanId, salescompanyId, areaId and districtId are typed Object, so any value
             * type is accepted and returned as assigned.
             */
            private Object salesmanId;
            private Object salescompanyId;
            private Object areaId;
            private Object districtId;
            private String dserial;
            private int dstatus;
            /**
             * Object-typed like the other untyped fields; this class does no conversion.
             */
            private Object rmode;
            /**
             * ftime, bindingTime, ctime and synchTime are Strings with no format check.
             */
            private String ftime;
            private int warrantyPeriod;
            private int controlFlag;
            private int upgradeFlag;
            private int virtualFlag;
            private int linkStatus;
            private String pointname;
            /**
             * xvalue and yvalue default to 0.0, so an unset pair reads 0.0, 0.0 and cannot be told
             * apart from a real zero reading.
             */
            private double xvalue;
            private double yvalue;
            /**
             * Int read and written unchanged; no unit or range is applied here.
             */
            private int jetLag;
            private String bindingTime;
            private String ctime;
            /**
             * ltime, cuser, mobile, simId, localTime and did are typed Object; did here is not an
             * int as it is in DeviceDailyReport.
             */
            private Object ltime;
            private Object cuser;
            private Object mobile;
            private Object simId;
            private Object localTime;
            private Object did;
            private String synchTime;
            /**
             * Int flag, 0 until set, with no allowed range enforced.
             */
            private int modifyGps;

            /**
             * Returns false until setCheck(true) is called.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMid() {
                return mid;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public Object getSalesmanId() {
                return salesmanId;
            }

            public void setSalesmanId(Object salesmanId) {
                this.salesmanId = salesmanId;
            }

            public Object getSalescompanyId() {
                return salescompanyId;
            }

            public void setSalescompanyId(Object salescompanyId) {
                this.salescompanyId = salescompanyId;
            }

            public Object getAreaId() {
                return areaId;
            }

            public void setAreaId(Object areaId) {
                this.areaId = areaId;
            }

            public Object getDistrictId() {
                return districtId;
            }

            public void setDistrictId(Object districtId) {
                this.districtId = districtId;
            }

            public String getDserial() {
                return dserial;
            }

            public void setDserial(String dserial) {
                this.dserial = dserial;
            }

            public int getDstatus() {
                return dstatus;
            }

            public void setDstatus(int dstatus) {
                this.dstatus = dstatus;
            }

            public Object getRmode() {
                return rmode;
            }

            public void setRmode(Object rmode) {
                this.rmode = rmode;
            }

            public String getFtime() {
                return ftime;
            }

            public void setFtime(String ftime) {
                this.ftime = ftime;
            }

            public int getWarrantyPeriod() {
                return warrantyPeriod;
            }

            public void setWarrantyPeriod(int warrantyPeriod) {
                this.warrantyPeriod = warrantyPeriod;
            }

            public int getControlFlag() {
                return controlFlag;
            }

            public void setControlFlag(int controlFlag) {
                this.controlFlag = controlFlag;
            }

            public int getUpgradeFlag() {
                return upgradeFlag;
            }

            public void setUpgradeFlag(int upgradeFlag) {
                this.upgradeFlag = upgradeFlag;
            }

            public int getVirtualFlag() {
                return virtualFlag;
            }

            public void setVirtualFlag(int virtualFlag) {
                this.virtualFlag = virtualFlag;
            }

            public int getLinkStatus() {
                return linkStatus;
            }

            public void setLinkStatus(int linkStatus) {
                this.linkStatus = linkStatus;
            }

            public String getPointname() {
                return pointname;
            }

            public void setPointname(String pointname) {
                this.pointname = pointname;
            }

            /**
             * Returns the stored double unchanged, 0.0 if never set.
             */
            public double getXvalue() {
                return xvalue;
            }

            public void setXvalue(double xvalue) {
                this.xvalue = xvalue;
            }

            public double getYvalue() {
                return yvalue;
            }

            public void setYvalue(double yvalue) {
                this.yvalue = yvalue;
            }

            public int getJetLag() {
                return jetLag;
            }

            public void setJetLag(int jetLag) {
                this.jetLag = jetLag;
            }

            public String getBindingTime() {
                return bindingTime;
            }

            public void setBindingTime(String bindingTime) {
                this.bindingTime = bindingTime;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public Object getLtime() {
                return ltime;
            }

            public void setLtime(Object ltime) {
                this.ltime = ltime;
            }

            public Object getCuser() {
                return cuser;
            }

            public void setCuser(Object cuser) {
                this.cuser = cuser;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public Object getSimId() {
                return simId;
            }

            public void setSimId(Object simId) {
                this.simId = simId;
            }

            public Object getLocalTime() {
                return localTime;
            }

            public void setLocalTime(Object localTime) {
                this.localTime = localTime;
            }

            public Object getDid() {
                return did;
            }

            public void setDid(Object did) {
                this.did = did;
            }

            public String getSynchTime() {
                return synchTime;
            }

            public void setSynchTime(String synchTime) {
                this.synchTime = synchTime;
            }

            public int getModifyGps() {
                return modifyGps;
            }

            public void setModifyGps(int modifyGps) {
                this.modifyGps = modifyGps;
            }
        }
    }
