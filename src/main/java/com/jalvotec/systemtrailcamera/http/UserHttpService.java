/*
 * Builds the request bodies for account, login, customer-service and server-lookup calls and hands
 * them to the shared MyHttpRequest. Every reply goes to the one HttpCallBack given to the
 * constructor, along with the path string used, and callers tell replies apart by that path. Most
 * methods read the uid, token or user name from MyPreference at call time, fill a RequestParams
 * directly or through an initParam helper, and send it through postRequest. Login, getAllCountry,
 * the center-server and area-server calls, balance2Coins and otherLogin call sendToServerPost
 * directly, so any userToken they carry comes from MyHttpRequest's fill-in.
 */
package com.jalvotec.systemtrailcamera.http;

import android.content.Context;
import android.util.Log;

import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.CountryUtils;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RSAUtil;

import org.xutils.http.RequestParams;

public class UserHttpService {

    /**
     * Receives the reply of every request this instance sends.
     */
    private HttpCallBack classObject;
    private String TAG = "UserHttpService";

    public UserHttpService(HttpCallBack classObject, Context context) {
        this.classObject = classObject;
    }

    /**
     * Adds the stored userToken and an Authorization header before sending. Because params then
     * has a header, MyHttpRequest adds no default Authorization header, but it still adds the
     * appType, acceptLang and appVersion headers and the server prefix.
     */
    public void postRequest(String url, RequestParams params) {
        params.addBodyParameter("userToken", MyPreference.getInstance().getUserToken());
        params.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
        MyHttpRequest.getInstance().sendToServerPost(url, params, classObject);
    }

    public void getUserInfo() {
        RequestParams params = initParamUserInfo("UserConsumer/user/getUserDetailInfo", MyPreference.getInstance().getUserID());
        Log.e(TAG, "url:UserConsumer/user/getUserDetailInfo?id=" + MyPreference.getInstance().getUserID());
        postRequest("UserConsumer/user/getUserDetailInfo", params);
    }
    /**
     * Sent directly rather than through postRequest; initParamLogin supplies its own Authorization
     * header and the RSA-encoded password.
     */
    public void login(String userName, String userPsw,int type ,String country) {
        RequestParams params = initParamLogin("UserConsumer/user/newLogin", userName, userPsw,type,country);
        MyHttpRequest.getInstance().sendToServerPost("UserConsumer/user/newLogin",params,classObject);
    }

    public void activateEmail(String mail) {
        RequestParams params = initActivateEmailParam("UserConsumer/user/sendMailNewV2", mail);
        // appType is added after the helper, so the body holds userEmail and appType.
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        Log.e(TAG, "url:UserConsumer/user/sendMailNewV2?userEmail=" + mail);
        postRequest("UserConsumer/user/sendMailNewV2", params);
    }

    /**
     * Here the password goes into userPwd as given; login, appAccountLogout and checkPassWord pass
     * it through RSAUtil.encode.
     */
    public void register(String userName, String userPsw) {
        RequestParams params = initParamRegister("UserConsumer/user/register", userName, userPsw);
        Log.e(TAG, "url:UserConsumer/user/register?userEmail=" + userName);
        postRequest("UserConsumer/user/register", params);
    }

    public void forgetPassword(String email) {
        RequestParams params = initParamForgetPassword("UserConsumer/user/sendForgetPassNewV2", email);
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        Log.e(TAG, "url:UserConsumer/user/sendForgetPassNewV2?userEmail=" + email);
        postRequest("UserConsumer/user/sendForgetPassNewV2", params);
    }

    public void modifyHeadImg(String imgUrl) {
        RequestParams params = initParamModifyHeadImg("UserConsumer/user/modifyHeadImg", MyPreference.getInstance().getUserID(), imgUrl);
        Log.e(TAG, "url:UserConsumer/user/modifyHeadImg?uid=" + MyPreference.getInstance().getUserID() + "&imgUrl=" + imgUrl);
        postRequest("UserConsumer/user/modifyHeadImg", params);
    }

    /**
     * type goes under setType and value under setValue, so this one endpoint changes whichever
     * field type names.
     */
    public void setUserDetailInfo(String type, String value) {
        RequestParams params = initParamUserDetailInfo("UserConsumer/user/modifyUserInfo", MyPreference.getInstance().getUserID(), type, value);
        Log.e(TAG, "url:UserConsumer/user/modifyUserInfo?id=" + MyPreference.getInstance().getUserID() + "&settype=nick&setvalue=" + value);
        postRequest("UserConsumer/user/modifyUserInfo", params);
    }

    /**
     * uid is read from preferences, and the password is RSA-encoded under userPwd.
     */
    public void appAccountLogout(String userEmail,String pwd ,String token) {
        RequestParams params = new RequestParams("UserConsumer/user/appAccountLogout");
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        params.addBodyParameter("userEmail",userEmail);
        params.addBodyParameter("userPwd", RSAUtil.encode(pwd));
        postRequest("UserConsumer/user/appAccountLogout", params);
    }

    /**
     * Same body as appAccountLogout, except the encoded password goes under passWord.
     */
    public void checkPassWord(String userEmail,String pwd) {
        RequestParams params = new RequestParams("UserConsumer/user/checkPassWord");
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        params.addBodyParameter("userEmail",userEmail);
        params.addBodyParameter("passWord", RSAUtil.encode(pwd));
        postRequest("UserConsumer/user/checkPassWord", params);
    }

    /**
     * Both passwords are sent as given, with uid read from preferences at call time.
     */
    public void modifypass(String oldPwd, String newPwd) {
        RequestParams params = initParamModifypass("UserConsumer/user/modifypass", MyPreference.getInstance().getUserID(), oldPwd, newPwd);
        Log.e(TAG, "url:UserConsumer/user/modifypass?uid=" + MyPreference.getInstance().getUserID());
        postRequest("UserConsumer/user/modifypass", params);
    }

    /**
     * imgUrl is sent under the key urlImg, and email under userEmail.
     */
    public void userFeedBack(String email,String content,String imgUrl) {
        RequestParams params = initParamUserFeedBack("DeviceConsumer/notice/userFeedBack", MyPreference.getInstance().getUserID(), email, content, imgUrl);
        Log.e(TAG, "url:DeviceConsumer/notice/userFeedBack?uid=" + MyPreference.getInstance().getUserID() + "&userEmail=" + email + "&content=" + content + "&imgUrl=" + imgUrl);
        postRequest("DeviceConsumer/notice/userFeedBack", params);
    }

    public void logout() {
        RequestParams params = initParamLogout("UserConsumer/user/logout", MyPreference.getInstance().getUserID());
        Log.e(TAG, "url:UserConsumer/user/logout?uid=" + MyPreference.getInstance().getUserID());
        postRequest("UserConsumer/user/logout", params);
    }

    /**
     * userEmail is filled from the stored user name, not from an argument.
     */
    public void customerLogout() {
        RequestParams params = new RequestParams("CustomerService/customer/customerLogout");
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        params.addBodyParameter("userEmail",MyPreference.getInstance().getUserName());
        postRequest("CustomerService/customer/customerLogout", params);
    }


    public void distributionSeller() {
        RequestParams params = new RequestParams("CustomerService/customer/distributionCustomer");
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        postRequest("CustomerService/customer/distributionCustomer", params);
    }

    /**
     * mac is sent under the key userEmail.
     */
    public void customerInitiateChat(String groupId,String mac) {
        RequestParams params = new RequestParams("CustomerService/customer/customerInitiateChat");
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        params.addBodyParameter("groupId",groupId);
        params.addBodyParameter("userEmail",mac);
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        postRequest("CustomerService/customer/customerInitiateChat", params);
    }



    private RequestParams initParamLogout(String url, int uid) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(uid));
        return params;
    }

    private RequestParams initParamUserFeedBack(String url, int uid, String email, String content, String imgUrl) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("userEmail", email);
        params.addBodyParameter("content", content);
        params.addBodyParameter("urlImg", imgUrl);
        return params;
    }

    private RequestParams initParamModifypass(String url, int uid, String oldPwd, String newPwd) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("oldPwd", oldPwd);
        params.addBodyParameter("newPwd", newPwd);
        return params;
    }

    private RequestParams initParamUserDetailInfo(String url, int id, String type, String value) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(id));
        params.addBodyParameter("setType", type);
        params.addBodyParameter("setValue", value);
        return params;
    }

    private RequestParams initParamModifyHeadImg(String url, int uid, String imgUrl) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("imgUrl", imgUrl);
        return params;
    }

    private RequestParams initParamForgetPassword(String url, String email) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userEmail", email);
        return params;
    }

    private RequestParams initParamRegister(String url, String email, String psw) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userEmail", email);
        params.addBodyParameter("userPwd", psw);
        return params;
    }

    private RequestParams initActivateEmailParam(String url, String email) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userEmail", email);
        return params;
    }

    /**
     * Login body: the push token from preferences goes under token, the password is RSA-encoded,
     * and loginType is sent as text. The body's appVersion is fixed at "3.8.0", separate from the
     * appVersion header that MyHttpRequest adds.
     */
    private RequestParams initParamLogin(String url, String email, String pwd,int type,String country) {
        String pushToken = MyPreference.getInstance().getToken();
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userEmail", email);
        params.addBodyParameter("userPwd", RSAUtil.encode(pwd));
        params.addBodyParameter("loginType", type + "");
        params.addBodyParameter("token", pushToken);
        // With this header set, MyHttpRequest skips its default Authorization header.
        params.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
        params.addBodyParameter("appVersion","3.8.0");
        params.addBodyParameter("country",country);
        // getOffsetGMT() is multiplied by 1000 before sending: a value of 3600 is sent as
        // "3600000".
        params.addBodyParameter("offset",String.valueOf(DateUtil.getOffsetGMT()*1000));
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        params.addBodyParameter("userLanguage", CountryUtils.getLanguage());
        return params;
    }

    private RequestParams initParamUserInfo(String url, int id) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(id));
        return params;
    }

    /**
     * Constant.GET_ALL_COUNTRY is both the URI and desurl; if it has no scheme, MyHttpRequest puts
     * the server address in front of it.
     */
    public void getAllCountry() {
        RequestParams params = new RequestParams(Constant.GET_ALL_COUNTRY);
        MyHttpRequest.getInstance().sendToServerPost(Constant.GET_ALL_COUNTRY,params,classObject);
    }

    /**
     * The password and offset are sent as given, with no RSA encoding or ×1000 as in login. The
     * language comes from MyPreference, where login uses CountryUtils.
     */
    public void registerToCenterServer(String userEmail, String password, String nickName, int offset, String countryCode) {
        RequestParams params = new RequestParams(Constant.CENTER_SERVER_REGISTER);
        params.addBodyParameter("userEmail",userEmail);
        params.addBodyParameter("userPwd",password);
        params.addBodyParameter("offset", String.valueOf(offset));
        params.addBodyParameter("countryCode",countryCode);
        params.addBodyParameter("appVersion","3.8.0");
        params.addBodyParameter("upgrade","1");
        params.addBodyParameter("appType", String.valueOf(Constant.APP_TYPE));
        params.addBodyParameter("nickName",nickName);
        params.addBodyParameter("userLanguage",MyPreference.getInstance().getLanguage());
        MyHttpRequest.getInstance().sendToServerPost(Constant.CENTER_SERVER_REGISTER,params,classObject);
    }

    public void getPartServer(String userEmail, String userPhone) {
        RequestParams params = new RequestParams(Constant.GET_PART_SERVER);
        params.addBodyParameter("userEmail",userEmail);
        params.addBodyParameter("userPhone",userPhone);
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        MyHttpRequest.getInstance().sendToServerPost(Constant.GET_PART_SERVER
                ,params,classObject);
    }

    public void getAreaServerList() {
        RequestParams params = new RequestParams(Constant.GET_AREA_SERVER);
        // type is "2" when Constant.isDebugServer is set and "1" otherwise.
        params.addBodyParameter("type",Constant.isDebugServer?"2":"1");
        MyHttpRequest.getInstance().sendToServerPost(Constant.GET_AREA_SERVER
                ,params,classObject);
    }
    //余额兑换积分
    public void balance2Coins(String uid) {
        // uid comes from the caller as a string, not from preferences.
        RequestParams params = new RequestParams("UserConsumer/user/BalanceToCoins");
        params.addBodyParameter("upgrade","1");
        params.addBodyParameter("uid",uid);
        MyHttpRequest.getInstance().sendToServerPost("UserConsumer/user/BalanceToCoins"
                ,params,classObject);
    }


    public void accountLogoutApply() {
        RequestParams params = new RequestParams("UserConsumer/user/accountLogoutApply");
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        postRequest("UserConsumer/user/accountLogoutApply", params);
    }

    public void getMallUrl() {
        // Unlike the other paths, this one begins with a slash and is appended to Constant.getIp()
        // as it is.
        RequestParams params = new RequestParams("/Social/promotion/getMallUrl");
        params.addBodyParameter("uid",String.valueOf(MyPreference.getInstance().getUserID()));
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        postRequest("/Social/promotion/getMallUrl",params);
    }


    /**
     * 第三方登录
     */
    public void otherLogin(String idToken, String countryCode, int loginWay, String userEmail) {
        // Every value is made text with +"", so a null idToken, countryCode, push token or
        // userEmail is sent as the string "null". jetLag is the raw getOffsetGMT() value, with no
        // ×1000 as in login.
        RequestParams params = new RequestParams(Constant.otherLogin);
        params.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
        params.addBodyParameter("appType",String.valueOf(Constant.APP_TYPE));
        params.addBodyParameter("countryCode", countryCode+"");
        params.addBodyParameter("idToken",idToken+"");
        params.addBodyParameter("jetLag",DateUtil.getOffsetGMT()+"");
        params.addBodyParameter("langCode", CountryUtils.getLanguage());
        params.addBodyParameter("loginType","1");
        params.addBodyParameter("loginWay",loginWay+"");
        params.addBodyParameter("phoneToken", MyPreference.getInstance().getToken()+"");
        params.addBodyParameter("userEmail", userEmail+"");
        params.addBodyParameter("firstLoginCheck", "1");
        params.addBodyParameter("appVersion", "3.8.0");
        // The body parameters are sent as one JSON object instead of form fields.
        params.setAsJsonContent(true);
        MyHttpRequest.getInstance().sendToServerPost(Constant.otherLogin,params,classObject);
    }
}
