/*
 * Builds and sends POST requests under the CgmailConsumer path: binding a camera's POP/SMTP mail
 * account, and reading or changing its send mail, POP password, mobile number, picture interval,
 * photo source, space limit and integral records. A single shared instance is reached through
 * getInstance. It holds no fields, so its methods can be called in any order. Most methods take
 * the device id from CameraManageCurrentCameraMsg and the user id from MyPreference through
 * getDidAndUidRequest, so a current camera and a stored user should be set before calling them.
 * Each method passes its params, the path and the caller's HttpCallBack to
 * MyHttpRequest.sendToServerPost and returns nothing, so any result has to come back through that
 * callback.
 */
package com.jalvotec.systemtrailcamera.http;

import com.jalvotec.systemtrailcamera.entity.CameraBean;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.xutils.http.RequestParams;

import timber.log.Timber;

/**
 * @Description 存放请求中量车一起用的请求
 */

public class CgHttpService {

    /**
     * Private, so the holder class below is the only place an instance is made.
     */
    private CgHttpService(){}

    /**
     * Holder class: the JVM initializes it on the first getInstance call, so the shared instance
     * is created lazily and exactly once without explicit locking.
     */
    private static class CreateCgHttpService {
        private static final CgHttpService CG_HTTP_SERVICE = new CgHttpService();
    }

    public static CgHttpService getInstance() {
        return CreateCgHttpService.CG_HTTP_SERVICE;
    }


    /**
     * Shared start for most requests: the device id and user id are read when each request is
     * built, so a request always carries the camera that is current at that moment. Both go in
     * with addParameter, not addBodyParameter.
     */
    private RequestParams getDidAndUidRequest(String url) {
        RequestParams params = new RequestParams(url);
        //获取设备id
        params.addParameter("did", CameraManageCurrentCameraMsg.getInstance().getDevId());
        //获取用户id
        params.addParameter("uid", MyPreference.getInstance().getUserID());
        return params;
    }

    /**
     * Sends every POP and SMTP field of the bean plus the user id. No device id is added, unlike
     * requests built by getDidAndUidRequest.
     */
    public void verifyPopBinding(CameraBean bean, HttpCallBack httpCallBack) {
        RequestParams params = new RequestParams("CgmailConsumer/cgbanding/verifyPopBinding");
        params.addBodyParameter("popAccount", bean.getPopAccount());
        params.addBodyParameter("popPort", bean.getPopPort());
        params.addBodyParameter("popPwd", bean.getPopPwd());
        params.addBodyParameter("popSSL", String.valueOf(bean.isSsl()));//是否开启ssl,如果需要开启带boolean类型
        params.addBodyParameter("sendMail", bean.getSendMail());
        params.addBodyParameter("popServer", bean.getPopServer());
        params.addBodyParameter("smtpAccount", bean.getSmtpAccount());
        params.addBodyParameter("smtpPwd", bean.getSmtpPwd());
        params.addBodyParameter("smtpServer", bean.getSmtpServer());
        params.addBodyParameter("smtpPort", bean.getSmtpPort());
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        // The same path string is given both to the RequestParams constructor and to
        // sendToServerPost, here and in most methods, so renaming an endpoint means changing both
        // strings.
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/verifyPopBinding", params, httpCallBack);
    }

    /**
     * Sends the same mail fields as verifyPopBinding plus mobile, point name, x and y values and
     * device type. The x, y and device type values are turned into text with String.valueOf before
     * being added.
     */
    public void bindOtherCamera(CameraBean bean, HttpCallBack httpCallBack) {
        Timber.d(bean.toString());
        RequestParams params = new RequestParams("CgmailConsumer/cgbanding/bindPopInfo");
        params.addBodyParameter("popAccount", bean.getPopAccount());

        params.addBodyParameter("popPort", bean.getPopPort());
        params.addBodyParameter("popPwd", bean.getPopPwd());
        params.addBodyParameter("popSSL", String.valueOf(bean.isSsl()));//是否开启ssl,如果需要开启带boolean类型
        params.addBodyParameter("sendMail", bean.getSendMail());
        params.addBodyParameter("popServer", bean.getPopServer());
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));

        params.addBodyParameter("mobile", bean.getMobile());

        params.addBodyParameter("pointname", bean.getPointname());
        params.addBodyParameter("xvalue", String.valueOf(bean.getxValue()));
        params.addBodyParameter("yvalue", String.valueOf(bean.getyValue()));

        params.addBodyParameter("smtpAccount", bean.getSmtpAccount());
        params.addBodyParameter("smtpPwd", bean.getSmtpPwd());
        params.addBodyParameter("smtpServer", bean.getSmtpServer());
        params.addBodyParameter("smtpPort", bean.getSmtpPort());
        params.addBodyParameter("deviceType", String.valueOf(bean.getDeviceType()));
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/bindPopInfo", params, httpCallBack);
    }

    /**
     * Needs no argument besides the callback: device and user id alone identify the request.
     */
    public void getBindMailType(HttpCallBack httpCallBack) {

        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/getBindMailType");

        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/getBindMailType", params, httpCallBack);
    }

    /**
     * Here the device id comes from the did argument rather than the current camera. The
     * RequestParams is built without a URI, so the path string appears only in the
     * sendToServerPost call.
     */
    public void saveCameraOtherInfo(String brand, String model, String imei, int did, HttpCallBack httpCallBack) {
        RequestParams params = new RequestParams();
        // uid and did go in with addParameter, while brand, model and imei go in as body
        // parameters, the same split used on top of getDidAndUidRequest.
        params.addParameter("uid", MyPreference.getInstance().getUserID());
        params.addBodyParameter("brand", brand);
        params.addBodyParameter("model", model);
        params.addBodyParameter("imei", imei);
        params.addParameter("did", did);
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cameraotherinfo/saveCameraOtherInfo", params, httpCallBack);
    }

    /**
     * Sends only device and user id.
     */
    public void getBindPopInfo(HttpCallBack httpCallBack) {

        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/getBindPopInfo");

        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/getBindPopInfo", params, httpCallBack);
    }

    /**
     * Sends only device and user id.
     */
    public void getUserMobile(HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/getMobile");
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/getMobile", params, httpCallBack);
    }

    /**
     * Each int is sent as its decimal text, for example hourTime 6 and minTime 30 become "6" and
     * "30". No range check is made here, so values go out as given.
     */
    public void setIntervalTime(int hourTime, int minTime, int reserve, HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/setIntervalTime");
        params.addBodyParameter("hourTime", "" + hourTime);
        params.addBodyParameter("minTime", "" + minTime);
        params.addBodyParameter("reserve", "" + reserve);
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/setIntervalTime", params, httpCallBack);
    }

    /**
     * Only the new POP password is added on top of device and user id.
     */
    public void upDatePopPwd(String popPwd, HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/updatePopPwd");
        params.addBodyParameter("popPwd", popPwd);
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/updatePopPwd", params, httpCallBack);
    }

    /**
     * Only the new send-mail address is added on top of device and user id.
     */
    public void updateSendMail(String sendMail, HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/updateSendMail");
        params.addBodyParameter("sendMail", sendMail);
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/updateSendMail", params, httpCallBack);
    }

    /**
     * Sends only device and user id, with no body fields.
     */
    public void updateWuyuanMail(HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/updateWuyuanMaill");
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/updateWuyuanMaill", params, httpCallBack);
    }

    /**
     * Sends the POP fields, sendMail and user id, but no SMTP fields. Here the device id is added
     * with addBodyParameter as text, instead of through getDidAndUidRequest.
     */
    public void systemToPop(CameraBean bean, HttpCallBack httpCallBack) {
        RequestParams params = new RequestParams("CgmailConsumer/cgbanding/systemToPop");
        params.addBodyParameter("did", String.valueOf(CameraManageCurrentCameraMsg.getInstance().getDevId()));
        params.addBodyParameter("popAccount", bean.getPopAccount());
        params.addBodyParameter("popPort", bean.getPopPort());
        params.addBodyParameter("popPwd", bean.getPopPwd());
        params.addBodyParameter("popSSL", String.valueOf(bean.isSsl()));//是否开启ssl,如果需要开启带boolean类型
        params.addBodyParameter("popServer", bean.getPopServer());
        params.addBodyParameter("sendMail", bean.getSendMail());
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/systemToPop", params, httpCallBack);

    }

    /**
     * Builds exactly the same fields as systemToPop, in the same order, and differs only in the
     * endpoint it posts to.
     */
    public void updatePop(CameraBean bean, HttpCallBack httpCallBack) {
        RequestParams params = new RequestParams("CgmailConsumer/cgbanding/updatePop");
        params.addBodyParameter("did", String.valueOf(CameraManageCurrentCameraMsg.getInstance().getDevId()));
        params.addBodyParameter("popAccount", bean.getPopAccount());
        params.addBodyParameter("popPort", bean.getPopPort());
        params.addBodyParameter("popPwd", bean.getPopPwd());
        params.addBodyParameter("popSSL", String.valueOf(bean.isSsl()));//是否开启ssl,如果需要开启带boolean类型
        params.addBodyParameter("popServer", bean.getPopServer());
        params.addBodyParameter("sendMail", bean.getSendMail());
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/updatePop", params, httpCallBack);
    }

    /**
     * 移除邮箱绑定，恢复总共设置
     *
     * @param httpCallBack
     */

    public void delCgDevice(HttpCallBack httpCallBack) {
        // Sends only device and user id.
        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/delCgDevice");
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/delCgDevice", params, httpCallBack);
    }

    /**
     * pageNow and pageSize are added as given, with no check here for zero or negative values.
     */
    public void queryEachIntegralList(int pageNow, int pageSize, HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/integralBillPop/queryEachIntegralList");
        params.addParameter("pageNow", pageNow);
        params.addParameter("pageSize", pageSize);
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/integralBillPop/queryEachIntegralList", params, httpCallBack);
    }

    /**
     * The day, thirty-day and month integral queries each send only device and user id, and differ
     * just in their endpoint.
     */
    public void getDayIntegral(HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/integralBillPop/getDayIntegral");
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/integralBillPop/getDayIntegral", params, httpCallBack);
    }

    /**
     * Sends only device and user id.
     */
    public void getPopPhotoFrom(HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/getPopPhotoFrom");
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/getPopPhotoFrom", params, httpCallBack);

    }

    public void getThirtyDaysIntegral(HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/integralBillPop/getThirtyDaysIntegral");
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/integralBillPop/getThirtyDaysIntegral", params, httpCallBack);
    }

    public void getMonthIntegral(HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/integralBillPop/getMonthIntegral");
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/integralBillPop/getMonthIntegral", params, httpCallBack);
    }

    /**
     * Sends only device and user id. setIntervalTime writes the values on a path in the same
     * cgbanding group.
     */
    public void getIntervalTime(HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/getIntervalTime");
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/getIntervalTime", params, httpCallBack);
    }

    /**
     * The new mobile number is added as a body field on top of device and user id.
     */
    public void updateMobile(String mobile, HttpCallBack httpCallBack) {
        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgbanding/updateMobile");
        params.addBodyParameter("mobile", mobile);
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/updateMobile", params, httpCallBack);
    }

    /**
     * cgmail /generateEmail生成一个邮箱
     *
     * @param httpCallBack
     */
    public void generateEmail(HttpCallBack httpCallBack) {
        // Sends only device and user id. This path sits under cgmail rather than cgbanding.
        RequestParams params = getDidAndUidRequest("CgmailConsumer/cgmail/generateEmail");
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgmail/generateEmail", params, httpCallBack);
    }

    /**
     * 得到空间信息
     */

    public void getUpLimit(int did, HttpCallBack httpCallBack) {
        // Like saveCameraOtherInfo, it takes did from the argument, so it can query a camera other
        // than the current one. Both ids go in with addParameter.
        RequestParams params = new RequestParams("CgmailConsumer/cgbanding/getUplimit");
        params.addParameter("did", did);
        params.addParameter("uid", MyPreference.getInstance().getUserID());
        MyHttpRequest.getInstance().sendToServerPost("CgmailConsumer/cgbanding/getUplimit", params, httpCallBack);
    }


}
