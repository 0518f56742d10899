/*
 * Builds and sends the app's server calls for trail cameras, SIM cards and data plans, credits,
 * payments, notifications and repair requests. Each public method picks an endpoint path and fills
 * an xUtils RequestParams with body fields, usually through one of the private initParam helpers
 * that take the user ID from MyPreference, then hands it to postRequest. postRequest adds the
 * stored user token and an Authorization header, then passes the request and the instance's
 * callBack to the MyHttpRequest singleton; no method here returns a response. The callBack field
 * is shared by every call on an instance, and the two overloads that take a HttpCallBack replace
 * it for all later calls too. Several image and credit calls read the current camera from the
 * CameraManageCurrentCameraMsg singleton, and payment and password values pass through
 * RSAUtil.encode before they are sent.
 */
package com.jalvotec.systemtrailcamera.http;

import android.content.Context;
import android.util.Log;

import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RSAUtil;

import java.math.BigDecimal;

import org.xutils.http.RequestParams;

public class DeviceHttpService {
    /**
     * Only the MyPreference obtained from the application context is stored, so this object keeps
     * no field pointing at the context it was given.
     */
    public DeviceHttpService(HttpCallBack callBack, Context context) {
        this.callBack = callBack;
        this.preference = MyPreference.getInstance(context.getApplicationContext());
    }
    /**
     * Leaves callBack null until getDeviceConfigAndMobile(int, HttpCallBack) or
     * getDeviceState(int, int, HttpCallBack) sets it; any other method called first hands a null
     * callback to MyHttpRequest.
     */
    public DeviceHttpService(Context context) {
        this.preference = MyPreference.getInstance(context.getApplicationContext());
    }
    private MyPreference preference;
    /**
     * Read at send time in postRequest; the callback-taking overloads overwrite it and nothing
     * here resets it, so it stays in effect for every later request on this instance.
     */
    private HttpCallBack callBack;//回调接口
    private String TAG="DeviceHttpService";
    /**
     * 发送POST请求到服务器
     * @param url 地址
     * @param param 参数
     */
    private void postRequest(String url, RequestParams param) {
        // Added here, after the caller has put in its own fields, so no public method needs to add
        // the token itself; it is read from preferences on each send, so a token saved after login
        // is used by the next request.
        param.addBodyParameter("userToken",preference.getUserToken());
        // Every request built by this class carries this same Authorization header value.
        param.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
        // The callback reference current at this moment is what MyHttpRequest receives; changing
        // callBack afterwards does not affect a request already handed over.
        MyHttpRequest.getInstance().sendToServerPost(url, param, callBack);
    }

    /**
     * The fid argument, not the logged-in user's ID, goes into the 'uid' body field through
     * initParamUserDeviceList, and deviceID goes into 'id'.
     */
    public void resetGps(int deviceID, int fid){
        String url="DeviceConsumer/device/resetGps";
        RequestParams params=initParamUserDeviceList(url,fid);
        params.addBodyParameter("id",String.valueOf(deviceID));
        // Logging only: the query-style string written here is not what is sent, since every value
        // travels as a body field.
        Log.e(TAG, "url:"+url+"?uid="+fid+"&id="+deviceID);
        postRequest(url, params);
    }

    //下载通知
    public void downImageNotification(int deviceID, int fid){
        String url="DeviceConsumer/device/downloadImage";
        RequestParams params=initParamUserDeviceList(url,fid);
        params.addBodyParameter("id",String.valueOf(deviceID));
        Log.e(TAG, "url:"+url+"?uid="+fid+"&id="+deviceID);
        postRequest(url, params);
    }

    //流量套餐升级非升级
    public void upgradeOrDegradeCombo(int id,int bid){
        String url="TransactionConsumer/simCard/upgradeOrDegradeCombo";
        RequestParams params=initParamUserDeviceList(url,preference.getUserID());
        params.addBodyParameter("bid",String.valueOf(id));
        params.addBodyParameter("simId",String.valueOf(bid));
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&bid="+bid);
        postRequest(url, params);
    }

    //流量套餐升级
    public void upgradeCombo(int id,int bid){
        String url="TransactionConsumer/simCard/upgradeCombo";
        RequestParams params=initParamUserDeviceList(url,preference.getUserID());
        params.addBodyParameter("bid",String.valueOf(id));
        params.addBodyParameter("simId",String.valueOf(bid));
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&bid="+bid);
        postRequest(url, params);
    }

    //获取设备列表
    public void getUserDeviceList(int jetLag){
        String url="DeviceConsumer/device/listUserDeviceForPC";
        RequestParams params=initParamUserDeviceList(url,preference.getUserID(),jetLag);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&jetLag="+jetLag);
        postRequest(url, params);
    }

    //获取弹框广告
    public void getADList(int position){
        String url="DeviceConsumer/advertising/getAdList";
        RequestParams params= initParamAD(url,preference.getUserID(),position);
        Log.e(TAG, "url:"+url+"?position=1");
        postRequest(url, params);
    }

    //设备图片按日期展示列表
    public void getImageDayCount(int deviceID,int jetLag){
        String url = "";
        if (!CameraManageCurrentCameraMsg.getInstance().isSelfCamera()) {
            url = CameraManageCurrentCameraMsg.getInstance().getMasterIp() + "/device/getNewImgUIByTime";
        }else {
            url="DeviceConsumer/device/getTimeListForNewImgUI";
        }
        RequestParams params= initParamImageDayCount(url,preference.getUserID(),deviceID,jetLag);
        postRequest(url, params);
    }

    //根据日期获取设备某天的图片集合
    public void getListUserDeviceImage(int deviceID, int pageSize, int pageNow,int jetLag,int id){

        String url = "";
        if (!CameraManageCurrentCameraMsg.getInstance().isSelfCamera()) {
            url = CameraManageCurrentCameraMsg.getInstance().getMasterIp() + "/device/getShareCamImgList";
        }else {
            url="DeviceConsumer/device/listDeviceImage";
        }
        RequestParams params=initParamListUserDeviceImage(url,preference.getUserID(),deviceID,pageSize,pageNow,jetLag,id);
        postRequest(url, params);
    }

    //获取连续几天设备的图片
    public void getListUserDeviceImageForDay(int deviceID, int pageSize, int pageNow, String startTime,String endTime,int jetLag,int id){
        String url = "";
        if (!CameraManageCurrentCameraMsg.getInstance().isSelfCamera()) {
            url = CameraManageCurrentCameraMsg.getInstance().getMasterIp() + "/device/getShareCamImgList";
        }else {
            url="DeviceConsumer/device/listDeviceImage";
        }
        RequestParams params=initParamListUserDeviceImageForDay(url,preference.getUserID(),deviceID,pageSize,pageNow,startTime,endTime,jetLag,id);
        postRequest(url, params);
    }

    //设备修改名称
    public void setDeviceInfo(String dserial, String pointname){
        String url="DeviceConsumer/device/setDeviceInfo";
        RequestParams params= initParamSetDeviceInfo(url,preference.getUserID(),dserial,pointname);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&dserial="+dserial+"&pointname="+pointname);
        postRequest(url, params);
    }


    //设备解绑
    public void unBindDevice(String imei, String msisdn, String password){
        String suffix = "DeviceConsumer/device/newUnBindDevice";
        RequestParams params=new RequestParams(suffix);

        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("dserial", imei);
        params.addBodyParameter("iccid", msisdn);
        params.addBodyParameter("appType", String.valueOf(Constant.APP_TYPE));
        //RSA加密
        params.addBodyParameter("passWord", RSAUtil.encode(password));
        params.addBodyParameter("userEmail", MyPreference.getInstance().getUserName());
        postRequest(suffix, params);
    }

    //绑定板卡
    public void BindSim(String info, int appType, int did){
        String url="TransactionConsumer/simCard/simBinding";
        RequestParams params= initParamBindSim(url,preference.getUserID(),info,appType,did);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&info="+info);
        postRequest(url, params);
    }

    //强制暂停
    public void suspendTimeSim(int simId){
        String url="TransactionConsumer/simCard/suspendTimeSim";
        RequestParams params= suspendTimeSim(url,preference.getUserID(),simId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId);
        postRequest(url, params);
    }
    /**
     * Body holds only 'uid' and 'simId'; postRequest adds the token afterwards.
     */
    private RequestParams suspendTimeSim(String suffix,int userID,int simId) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(userID));
        params.addBodyParameter("simId", String.valueOf(simId));
        return params;
    }

    //换板卡
    public void changeSIMCard(String oldInfo){
        String suffix = "TransactionConsumer/simCard/changeNewSim";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("codeInfo", oldInfo);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("appType", String.valueOf(Constant.APP_TYPE));
        postRequest(suffix, params);
    }

    //获取图片
    public void getPicture(int deviceID){
        String suffix="DeviceConsumer/device/getPicture";
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("id", String.valueOf(deviceID));
        postRequest( suffix, params);
    }

    //积分充值
    public void rechargeIntegral(int integral, double money){
        String amount = RSAUtil.encode(integral+"");
        String emailmoney = RSAUtil.encode(money+"");
        String suffix = "DeviceConsumer/integral/rechargeIntegralEncode";
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("integral", amount);
        params.addBodyParameter("money",emailmoney);
        postRequest(suffix, params);
    }

    //积分兑换金币: credits (from) into coins (to), encoded like rechargeIntegral
    public void rechargeCoinsEncode(String integral, String money){
        String suffix = "DeviceConsumer/integral/rechargeCoinsEncode";
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("integral", RSAUtil.encode(integral));
        params.addBodyParameter("money", RSAUtil.encode(money));
        postRequest(suffix, params);
    }

    //积分查询
    public void queryIntegral(){
        String suffix = "DeviceConsumer/integral/queryIntegralList";
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("did", String.valueOf(CameraManageCurrentCameraMsg.getInstance().getDevId()));
        postRequest(suffix, params);
    }

    //积分查询（30天）
    public void queryIntegral(int did){
        String url="DeviceConsumer/integral/queryIntegralBy30day";
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("did", String.valueOf(did));
        postRequest(url, params);
    }

    //云存储
    public void cycleImages(int value){
        String url="DeviceConsumer/device/cycleImages";
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("id", String.valueOf(CameraManageCurrentCameraMsg.getInstance().getDevId()));
        params.addBodyParameter("days", String.valueOf(value));
        postRequest(url, params);
    }

    //根据区域ID获取OSS信息
    public void getOSSByAreaId(String areaId){
        String url="DeviceConsumer/oss/getOssByAreaId";
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("areaId", areaId);
        postRequest(url, params);
    }

    //设置设备的时间
    public void setDeviceTime(String id, int fid){
        String url="DeviceConsumer/device/newSetTime";
        RequestParams params= initSetTimeParam(url,fid,id,preference.getUserID());
        Log.e(TAG, "url:"+url+"?did="+fid+"&date="+id+"&uid="+preference.getUserID());
        postRequest(url, params);
    }

    //设置地址
    public void setDeviceGps(int id,int fid,double gpsLatitude,double gpsLongitude){
        String url="DeviceConsumer/device/setDeviceGps";
        RequestParams params = initParamSetDeviceGps(url, preference.getUserID(), id, fid,gpsLatitude+","+gpsLongitude);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&fid="+fid+"&id="+id+"&gps="+gpsLatitude+","+gpsLongitude);
        postRequest(url, params);
    }

    //格式化SD卡
    public void formatSdCard(int fid){
        String url="/DeviceConsumer/device/formatSdCard";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("id", String.valueOf(fid));
        postRequest(url, params);
    }

    //设置设备图片像素和视频长度
    public void setDeviceConfig(int fid,String key,String value,String setTable){
        String url="DeviceConsumer/device/setDeviceConfig";
        RequestParams params = initParamSetDeviceConfig(url, preference.getUserID(), fid, key, value,setTable);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&id="+fid+"&settype="+key+"&setvalue="+value+"&setTable="+setTable);
        postRequest(url, params);
    }

    //获取相显设备信息
    public void getDeviceConfigAndMobile(int id){
        String url="DeviceConsumer/device/getDeviceConfigAndMobile";
        RequestParams params = initParamDeviceConfigAndMobile(url, preference.getUserID(), id);
        Log.e(TAG, "url:"+url+"?id="+id+"&uid="+preference.getUserID());
        postRequest(url, params);
    }

    //一键恢复出厂设置
    public void resetCameraSetting(int did){
        String url="DeviceConsumer/device/reset48CSDevice";
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("id", String.valueOf(did));
        params.addBodyParameter("isReset", "1");
        postRequest(url, params);
    }

    //设备重启
    public void resetDevice(int did){
        String url="DeviceConsumer/device/resetDevice";
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("id", String.valueOf(did));
        params.addBodyParameter("isReset", "1");
        postRequest(url, params);
    }

    //固件升级
    public void setSwOtaUpgrade(int did){
        String url="DeviceConsumer/device/setSwOtaUpgrade";
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("did", String.valueOf(did));
        postRequest(url, params);
    }

    //获取相显设备信息
    public void getDeviceConfigAndMobile(int id,HttpCallBack callBack){
        this.callBack=callBack;
        String url="DeviceConsumer/device/getDeviceConfigAndMobile";
        RequestParams params = initParamDeviceConfigAndMobile(url, preference.getUserID(), id);
        Log.e(TAG, "url:"+url+"?id="+id+"&uid="+preference.getUserID());
        postRequest(url, params);
    }

    //查询余额
    public void queryBalance(){
        String url="TransactionConsumer/userInfo/queryBalance";
        RequestParams params= initParamUserDeviceList(url,preference.getUserID());
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID());
        postRequest(url, params);
    }

    //根据id查询板卡流量
    public void queryFlowBySid(int simId){
        String url="DeviceConsumer/simCard/queryFlowBySid";
        RequestParams params= initParamQueryFlowBySid(url,preference.getUserID(),simId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId);
        postRequest(url, params);
    }

    //设备通知
    public void queryNotification(int did,int jetLag){
        String url="DeviceConsumer/notice/queryNotification";
        RequestParams params= initParamQueryNotification2(url,preference.getUserID(),did,jetLag);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&did="+did+"&jetLag="+jetLag);
        postRequest(url, params);
    }

    //获取套餐名称和卡号
    public void queryPnameAndMsisdn(){
        String url="DeviceConsumer/device/queryPnameAndMsisdn";
        RequestParams params= initParamUserDeviceList(url,preference.getUserID());
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID());
        postRequest(url, params);
    }

    //老充值接口
    public void recharge(String email, String amount, int appType){
        String userEmail=preference.getUserName();
        int uid=preference.getUserID();
        int appTypeBian=appType*100;
        String url="TransactionConsumer/pay/rechargeEncode";
        RequestParams params= initRechargeParam(url,uid,email,amount,appTypeBian,userEmail);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&email="+email+"&amount="+appTypeBian+"&userEmail="+userEmail);
        postRequest(url, params);
    }

    //充值
    public void recharge(String email, String amount, double appType){
        String userEmail=preference.getUserName();
        String encodeEmail=RSAUtil.encode(email);
        BigDecimal b1 = new BigDecimal(appType);
        BigDecimal b2 = new BigDecimal(Double.toString(100));
        String encodeAmount = RSAUtil.encode(b1.multiply(b2).toString());
        String url="TransactionConsumer/pay/rechargeEncodeNew";
        RequestParams params =new RequestParams(url);
        // Sets UTF-8 on the params so the encoded email and other fields are sent with that
        // charset.
        params.setCharset("utf-8");
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("token",amount);
        params.addBodyParameter("encodeAmount",encodeAmount);
        params.addBodyParameter("email",encodeEmail);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&email="+email+"&amount="+appType+"&userEmail="+userEmail);
        postRequest(url, params);
    }

    //获取私钥获取信用卡用户邮箱
    public void getStripeEmail(){
        String url="TransactionConsumer/order/getStripeEmail";
        RequestParams params= initParamUserDeviceList(url,preference.getUserID());
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID());
        postRequest(url, params);
    }

    //首次激活板卡
    public void firstActivateSIMCard(int ssd,int simId){
        String url="TransactionConsumer/simCard/firstActivateSIMCard";
        RequestParams params= initParamFirstActivateSIMCard(url,preference.getUserID(),ssd,simId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+ssd+"&comboId="+simId);
        postRequest(url, params);
    }

    //确认激活板卡
    public void confirmActivateSIMCard(int ssd,int simId){
        String url="TransactionConsumer/simCard/confirmActivateSIMCard";
        RequestParams params= initParamFirstActivateSIMCard(url,preference.getUserID(),ssd,simId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+ssd+"&comboId="+simId);
        postRequest(url, params);
    }

    //获取流量集合
    public void findCombos(int simId){
        String url="DeviceConsumer/simCard/findCombos";
        RequestParams params= initParamFindCombos(url,preference.getUserID(),simId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId);
        postRequest(url, params);
    }

    //用户可充金额
    public void queryEstimate(){
        String url="DeviceConsumer/order/queryEstimate";
        RequestParams params= initParamQueryNotification(url,preference.getUserID());
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID());
        postRequest(url, params);
    }

    //获取账单
    public void queryBill(int simId,int jetLag){
        String url="TransactionConsumer/bill/queryBill";
        RequestParams params= initParamQueryBill(url,preference.getUserID(),simId,jetLag);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId+"&jetLag="+jetLag);
        postRequest(url, params);
    }
    private RequestParams initParamQueryBill(String suffix, int uid,int simId,int jetLag) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("simId", String.valueOf(simId));
        params.addBodyParameter("jetLag", String.valueOf(jetLag));
        return params ;
    }

    //订购流量包
    public void orderFlowPagck(int simId,int comboId,int count){
        String url="DeviceConsumer/simCard/orderFlowPagck";
        RequestParams params= initParamOrderFlowPagck(url,preference.getUserID(),simId,comboId,count);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId+"&count="+count+"&trafficId="+comboId);
        postRequest(url, params);
    }

    //暂停
    public void suspendSim(int simId){
        String url="TransactionConsumer/simCard/suspendSim";
        RequestParams params= initParamSuspendSim(url,preference.getUserID(),simId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId);
        postRequest(url, params);
    }

    //撤回暂停
    public void withdrawSuspend(int simId){
        String url="TransactionConsumer/simCard/withdrawSuspend";
        RequestParams params= initParamSuspendSim(url,preference.getUserID(),simId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId);
        postRequest(url, params);
    }

    //撤回激活
    public void withdrawActive(int simId){
        String url="TransactionConsumer/simCard/withdrawActive";
        RequestParams params= initParamSuspendSim(url,preference.getUserID(),simId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId);
        postRequest(url, params);
    }

    //预付费激活
    public void preActivation(int simId,int comboId){
        String url="TransactionConsumer/simCard/preActivation";
        RequestParams params= initParamPreActivation(url,preference.getUserID(),simId,comboId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId+"&comboId="+comboId);
        postRequest(url, params);
    }

    //板卡解绑
    public void untieSIM(int simId,int deviceId){
        String url="TransactionConsumer/simCard/untieSIM";
        RequestParams params= initParamUntieSIM(url,preference.getUserID(),simId,deviceId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId+"&did="+deviceId);
        postRequest(url, params);
    }

    //切换陆云台套餐
    public void changeCombo(int simId,int comboId){
        String url="TransactionConsumer/simCard/changeCombo";
        RequestParams params= initParamChangeCombo(url,preference.getUserID(),simId,comboId);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId+"&bid="+comboId);
        postRequest(url, params);
    }

    //获取陆云台套餐
    public void queryFlowPagck(){
        String url="DeviceConsumer/simCard/queryFlowPagck";
        RequestParams params= initParamUserDeviceList(url,preference.getUserID());
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID());
        postRequest(url, params);
    }

    //设备绑定验证
    public void verifyBinding(String info,int appType){
        String url="DeviceConsumer/device/verifyBinding";
        RequestParams param=initParamVerifyBinding(url,preference.getUserID(),info,appType);
        postRequest(url, param);
    }

    //添加申请维修
    public void addApplyRepair(int did,int applyType,String applyReason,String url){
        String url2="DeviceConsumer/device/addApplyRepair";
        RequestParams params= initParamAddApplyRepair(url2,preference.getUserID(),did,applyType,applyReason,url);
        Log.e(TAG, "url:"+url2+"?uid="+preference.getUserID()+"&did="+did+"&applyType="+applyType+"&applyReason="+applyReason+"&urlImg="+url);
        postRequest(url2, params);
    }

    //获取申请维修类型列表
    public void getApplyRepairTypeList(){
        String url="DeviceConsumer/device/getApplyRepairTypeList";
        RequestParams params= initParamUserDeviceList(url,preference.getUserID());
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID());
        postRequest(url, params);
    }

    //根据返回申请单号码
    public void findRepairApplyByDid(int did){
        String url="DeviceConsumer/device/findRepairApplyByDid";
        RequestParams params= initParamFindRepairApplyByDid(url,preference.getUserID(),did);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&did="+did);
        postRequest(url, params);
    }

    //撤回申请
    public void withdrawApplication(int id){
        String url="DeviceConsumer/device/withdrawApplication";
        RequestParams params= initParamWithdrawApplication(url,preference.getUserID(),id);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&id="+id);
        postRequest(url, params);
    }

    //弹框广告同意不同意
    public void lottery(int simId,int agreeFlag){
        String url="TransactionConsumer/simCard/lottery";
        RequestParams params= initParamLottery(url,preference.getUserID(),simId,agreeFlag);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&simId="+simId+"&agreeFlag="+agreeFlag);
        postRequest(url, params);
    }

    //SIM卡充值通知
    public void chargeRemind(){
        String url="DeviceConsumer/notice/chargeRemind";
        RequestParams params= initParamUserDeviceList(url,preference.getUserID());
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID());
        postRequest(url, params);
    }

    //SIM卡弹框广告
    public void logoutSimPopups(){
        String url="DeviceConsumer/notice/logoutSimPopups";
        RequestParams params= initParamUserDeviceList(url,preference.getUserID());
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID());
        postRequest(url, params);
    }

    //是否有未读通知
    public void findNotifiNotRead(){
        String url="DeviceConsumer/notice/findNotifiNotRead";
        RequestParams params= initParamUserDeviceList(url,preference.getUserID());
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID());
        postRequest(url, params);
    }

    //已读消息通知然后返回经过处理的通知集合
    public void readNotifi(){
        String url="DeviceConsumer/notice/readNotifi";
        RequestParams params= initParamUserDeviceList(url,preference.getUserID());
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID());
        postRequest(url, params);
    }

    //获取设备状态
    public void getDeviceState(int did,int jetLag){
        String url="DeviceConsumer/device/getDeviceStateNew";
        RequestParams params= initParamGetDeviceState(url,did,preference.getUserID(),jetLag);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&id="+did+"&jetLag="+jetLag);
        postRequest(url, params);
    }

    //获取设备状态
    public void getDeviceState(int did,int jetLag,HttpCallBack callBack){
        this.callBack=callBack;
        String url="DeviceConsumer/device/getDeviceStateNew";
        RequestParams params= initParamGetDeviceState(url,did,preference.getUserID(),jetLag);
        Log.e(TAG, "url:"+url+"?uid="+preference.getUserID()+"&id="+did+"&jetLag="+jetLag);
        postRequest(url, params);
    }

    //获取账单
    public void getBillForAccount(){
        String url="TransactionConsumer/bill/getBillAccount";
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        postRequest(url, params);
    }

    //查询历史积分
    public void queryIntegralHistory(){
        String url="DeviceConsumer/integral/queryIntegralHistory";
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        postRequest(url, params);
    }

    //解绑板卡
    public void unbindSim(String iccid){
        String suffix = "TransactionConsumer/simCard/unbindSim";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("iccid", iccid);
        postRequest(suffix, params);
    }

    //查询用户板卡
    public void getAccountSimList(){
        String suffix = "TransactionConsumer/simCard/selectSimByUid";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        postRequest(suffix, params);
    }

    //查询用户板卡（分主人账号、副账号）
    public void getAccountSimListNew(){
        String suffix = "TransactionConsumer/simCard/selectSimByUidNew";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        postRequest(suffix, params);
    }

    //设备防盗开关
    public void deviceAntiTheft(int did,int status){
        String suffix = "DeviceConsumer/device/deviceAntiTheft";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("id", String.valueOf(did));
        params.addBodyParameter("antiTheft", String.valueOf(status));
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        postRequest(suffix, params);
    }

    //获取各种类型的通知
    public void queryNotiByType(int did){
        String suffix = "DeviceConsumer/notice/queryNotiByType";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("type", String.valueOf(did));
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        postRequest(suffix, params);
    }

    //获取支付类型
    public void paymentMethods(){
        String suffix = "DeviceConsumer/order/paymentMethods";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        postRequest(suffix, params);
    }
    //获取商品集合
    public void commodityList(){
        String suffix = "DeviceConsumer/order/getProducts";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        postRequest(suffix, params);
    }
    //paypal充值
    public void rechargeByPayPal(String amount,String currency, String paymentId, int successPid){
        String suffix = "TransactionConsumer/pay/rechargeByPayPal";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        //加密
        params.addBodyParameter("encodeAmount", RSAUtil.encode(String.valueOf(amount)));
        params.addBodyParameter("currency", RSAUtil.encode(currency));
        params.addBodyParameter("paymentNum", RSAUtil.encode(paymentId));
        params.addBodyParameter("pid", String.valueOf(successPid));
        postRequest(suffix, params);
    }

    //添加设备
    public void addCamera(String imei,String name,String gps){
        String suffix = "DeviceConsumer/device/bindDevice";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("info", imei);
        params.addBodyParameter("pointname", name);
        params.addBodyParameter("mobile", "");
        params.addBodyParameter("location", gps);
        params.addBodyParameter("appType", String.valueOf(Constant.APP_TYPE));
        params.addBodyParameter("jetLag", String.valueOf(DateUtil.getOffsetGMT()));
        postRequest(suffix, params);
    }
    //更新扣费顺序
    public void updateDeductionsOrderByUid(String deductionsOrderStr){
        String suffix = "TransactionConsumer/simCard/updateDeductionsOrderByUid";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        params.addBodyParameter("deductionsOrderStr", deductionsOrderStr);
        postRequest(suffix, params);
    }


    //我的设备分组列表
    public void getMyGroupList(){
        // replaceFirst removes the leading slash, so the path sent is
        // "Social/deviceGroup/getMyGroupList", a relative form like the other endpoints.
        String  suffix = "/Social/deviceGroup/getMyGroupList".replaceFirst("/","");
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        postRequest(suffix, params);
    }

    //我的优惠券列表
    public void getMyCouponList(){
        // Same slash removal as getMyGroupList, giving "Social/deviceGroup/getMyCouponList";
        // appType is added from Constant.APP_TYPE.
        String  suffix = "/Social/deviceGroup/getMyCouponList".replaceFirst("/","");
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("appType", String.valueOf(Constant.APP_TYPE));
        params.addBodyParameter("uid", String.valueOf(preference.getUserID()));
        postRequest(suffix, params);
    }

    /**
     * The device and user IDs go into the query string while jetLag and the token from postRequest
     * go into the body.
     */
    private RequestParams initParamGetDeviceState(String suffix,int did,int uid,int jetLag) {
        RequestParams params = new RequestParams(suffix);
        params.addQueryStringParameter("id", String.valueOf(did));
        params.addQueryStringParameter("uid", String.valueOf(uid));
        params.addBodyParameter("jetLag", String.valueOf(jetLag));
        return params;
    }

    private RequestParams initParamChargeRemind2(String suffix,int uid,int did) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("did", String.valueOf(did));
        return params;
    }

    private RequestParams initParamLottery(String suffix,int uid,int simId,int agreeFlag) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("simId", String.valueOf(simId));
        params.addBodyParameter("agreeFlag", String.valueOf(agreeFlag));
        return params ;
    }

    private RequestParams initParamWithdrawApplication(String suffix,int uid,int id){
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("id", String.valueOf(id));
        return params ;
    }

    private RequestParams initParamFindRepairApplyByDid(String suffix,int uid,int did){
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("did", String.valueOf(did));
        return params ;
    }

    /**
     * The url argument is placed under 'urlImg'; applyReason is passed through unchanged.
     */
    private RequestParams initParamAddApplyRepair(String suffix,int uid,int did,int applyType,String applyReason,String url){
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("did", String.valueOf(did));
        params.addBodyParameter("applyType", String.valueOf(applyType));
        params.addBodyParameter("applyReason", applyReason);
        params.addBodyParameter("urlImg", url);
        return params ;
    }

    private RequestParams initParamVerifyBinding(String suffix,int uid,String info,int appType) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("info", info);
        params.addBodyParameter("appType", String.valueOf(appType));
        return params ;
    }

    /**
     * Shared by BindSim; did is the device the SIM is bound to.
     */
    private RequestParams initParamBindSim(String suffix, int uid,String info,int appType,int did) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("info", info);
        params.addBodyParameter("appType", String.valueOf(appType));
        params.addBodyParameter("did", String.valueOf(did));
        return params ;
    }

    /**
     * comboId is placed under the body key 'bid'.
     */
    private RequestParams initParamChangeCombo(String suffix, int uid,int simId,int comboId) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("simId", String.valueOf(simId));
        params.addBodyParameter("bid", String.valueOf(comboId));
        return params ;
    }

    private RequestParams initParamUntieSIM(String suffix, int uid,int simId,int deviceId) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("simId", String.valueOf(simId));
        params.addBodyParameter("did", String.valueOf(deviceId));
        return params ;
    }

    private RequestParams initParamPreActivation(String suffix, int uid,int simId,int comboId) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("simId", String.valueOf(simId));
        params.addBodyParameter("comboId", String.valueOf(comboId));
        return params ;
    }

    /**
     * Used by suspendSim, withdrawSuspend and withdrawActive.
     */
    private RequestParams initParamSuspendSim(String suffix, int uid,int simId) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("simId", String.valueOf(simId));
        return params ;
    }

    private RequestParams initParamOrderFlowPagck(String suffix, int uid,int simId,int trafficId,int count) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("simId", String.valueOf(simId));
        params.addBodyParameter("count", String.valueOf(count));
        params.addBodyParameter("trafficId", String.valueOf(trafficId));
        return params ;
    }

    private RequestParams initParamFindCombos(String suffix, int uid,int simId) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("simId", String.valueOf(simId));
        return params ;
    }

    /**
     * Parameter order is simId then comboId, which is why callers passing (ssd, simId) send ssd as
     * 'simId'.
     */
    private RequestParams initParamFirstActivateSIMCard(String suffix, int uid,int simId,int comboId) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("simId", String.valueOf(simId));
        params.addBodyParameter("comboId", String.valueOf(comboId));
        return params ;
    }

    /**
     * email is reassigned to its encoded form, and the double is stringified before encoding, so
     * 500 becomes "500.0"; the token string is added unencoded.
     */
    private RequestParams initRechargeParam(String suffix, int uid,String email,String token,double appTypeBian,String userEmail) {
        //加密
        email=RSAUtil.encode(email);
        String encodeAmount = RSAUtil.encode(String.valueOf(appTypeBian));

        RequestParams params=new RequestParams(suffix);
        params.setCharset("utf-8");
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("token",token);
        params.addBodyParameter("encodeAmount",encodeAmount);
        params.addBodyParameter("email",email);
        return params ;
    }

    /**
     * The fixed 'type' of "1" is added to every notification query built here.
     */
    private RequestParams initParamQueryNotification2(String suffix,int uid,int did,int jetLag) {

        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("did", String.valueOf(did));
        params.addBodyParameter("jetLag", String.valueOf(jetLag));
        params.addBodyParameter("type", "1");
        return params ;
    }
    private RequestParams initParamQueryNotification(String suffix,int uid) {
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        return params ;
    }

    private RequestParams initParamQueryFlowBySid(String suffix,int uid,int simId) {
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("simId", String.valueOf(simId));
        return params ;
    }

    private RequestParams initParamDeviceConfigAndMobile(String suffix,int uid,int id) {
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("id",String.valueOf(id));
        return params ;
    }

    /**
     * The server field names are spelled exactly as written ('settype', 'setvaue', 'setTable');
     * changing a key string changes what the server receives.
     */
    private RequestParams initParamSetDeviceConfig(String suffix, int uid, int id, String settype, String setvaue, String setTable) {
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("id",String.valueOf(id));
        params.addBodyParameter("settype",settype);
        params.addBodyParameter("setvaue",setvaue);
        params.addBodyParameter("setTable",setTable);
        return params ;
    }

    /**
     * gps arrives already joined as "latitude,longitude" from setDeviceGps.
     */
    private RequestParams initParamSetDeviceGps(String suffix, int uid, int id, int fid,String gps) {
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("fid",String.valueOf(fid));
        params.addBodyParameter("id",String.valueOf(id));
        params.addBodyParameter("gps",gps);
        return params ;
    }

    /**
     * The 'date' field is the GMT offset from DateUtil.getOffsetGMT(), read when the params are
     * built; fid becomes the device 'id'.
     */
    private RequestParams initSetTimeParam(String suffix, int fid,String id,int uid) {
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("id",String.valueOf(fid));
        params.addBodyParameter("date",String.valueOf(DateUtil.getOffsetGMT()));
        params.addBodyParameter("uid",String.valueOf(uid));
        return params;
    }

    //设备解绑
    private RequestParams initParamUnBindDevice(String suffix,int uid,String dserial) {
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("dserial",dserial);
        return params ;
    }
    //设备修改名称
    private RequestParams initParamSetDeviceInfo(String suffix,int uid,String dserial,String pointName) {
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("dserial",dserial);
        params.addBodyParameter("pointname",pointName);
        return params ;
    }
    //连续几天展示设备图片
    private RequestParams initParamListUserDeviceImageForDay(String suffix, int uid, int did, int pageSize, int pageNow,String startTime,String endTime,int jetLag,int appId) {
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("did", String.valueOf(did));
        params.addBodyParameter("pageSize", String.valueOf(pageSize));
        params.addBodyParameter("pageNow", String.valueOf(pageNow));
        params.addBodyParameter("startTime", String.valueOf(startTime));
        params.addBodyParameter("endTime", String.valueOf(endTime));
        params.addBodyParameter("jetLag", String.valueOf(jetLag));
        if (appId > 0) {
            params.addBodyParameter("id", String.valueOf(appId));
        }
        return params;
    }
    //设备图片
    private RequestParams initParamListUserDeviceImage(String suffix, int uid, int did, int pageSize, int pageNow,int jetLag,int appId) {
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("did", String.valueOf(did));
        params.addBodyParameter("pageSize", String.valueOf(pageSize));
        params.addBodyParameter("pageNow", String.valueOf(pageNow));
        params.addBodyParameter("jetLag", String.valueOf(jetLag));
        if (appId > 0) {
            params.addBodyParameter("id", String.valueOf(appId));
        }
        return params;
    }
    //图片统计
    private RequestParams initParamImageDayCount(String suffix, int uid,int did,int jetLag) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("did", String.valueOf(did));
        params.addBodyParameter("jetLag", String.valueOf(jetLag));
        return params;
    }

    /**
     * Position is put before uid; the server reads them by name, so order does not matter.
     */
    private RequestParams initParamAD(String suffix, int uid, int position) {
        RequestParams params = new RequestParams(suffix);
        params.addBodyParameter("position", String.valueOf(position));
        params.addBodyParameter("uid", String.valueOf(uid));
        return params;
    }

    /**
     * 初始化请求参数的方法
     * @param suffix 请求的后缀
     * @param uid 用户ID
     * @return 返回一个RequestParmas对象
     */
    private RequestParams initParamUserDeviceList(String suffix, int uid) {
        // Most uid-only requests here build their body with this helper; resetGps and
        // downImageNotification pass a device value as uid through it.
        RequestParams param = new RequestParams(suffix);
        param.addBodyParameter("uid", String.valueOf(uid));
        return param;
    }

    /**
     * 获取设备列表
     * @param suffix 请求的后缀
     * @param uid 用户ID
     * @param jetLag 时差
     * @return 返回一个RequestParmas对象
     */
    private RequestParams initParamUserDeviceList(String suffix, int uid,int jetLag) {
        // Used by getUserDeviceList; adds jetLag after uid.
        RequestParams param = new RequestParams(suffix);
        param.addBodyParameter("uid", String.valueOf(uid));
        param.addBodyParameter("jetLag", String.valueOf(jetLag));
        return param;
    }

    //根据设备id查询订单
    public void queryPlanBydid(int did){
        String suffix = "TransactionConsumer/devicePlan/queryPlanByDid";
        RequestParams params=new RequestParams(suffix);
        params.addBodyParameter("did", String.valueOf(did));
        params.addBodyParameter("appType", String.valueOf(Constant.APP_TYPE));
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        postRequest(suffix, params);
    }

}
