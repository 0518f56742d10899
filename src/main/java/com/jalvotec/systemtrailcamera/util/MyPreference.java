/*
 * Wraps one private SharedPreferences file named "MyPreference" as a process-wide singleton, with
 * a getter and setter pair per stored setting. Getters return a fixed default when a key was never
 * written, and setters write through commit, so the value is on disk before the call returns and
 * the calling thread blocks meanwhile. Lists and objects are kept as Gson JSON strings, and
 * several entries are scoped to the signed-in user by using getUserName as a set member, a map key
 * or the preference key itself, so the user name must be saved before those methods run.
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.entity.PushMessageBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MyPreference {

    /**
     * Created on the first getInstance call and reused afterwards; nothing here resets it.
     */
    private static MyPreference preference = null;
    private SharedPreferences sharedPreference;
    private static final String IS_FIRST_START = "isFirstStart";
    private static final String PASSWORD = "password";
    private static final String USERNAME = "userName";
    private static final String USER_ID = "userID";
    private static final String AREA_ID = "areaId";
    private static final String IS_LOGIN = "isLogin";
    private static final String IS_REMEMBER_PASSWORD = "rememberPassword";
    private static final String IS_DOWNLOAD_IMG_ON_GPRS = "isDownloadOnGprs";
    private static final String IS_SAVE_IMG_TO_ALBUM = "isSaveImg";
    private static final String IS_FIRST = "isFirst";
    private static final String DEVICE_UUID = "deviceUUID";
    private static final String TOKEN = "token";
    private static final String IS_GET_PICTURE = "isGetPicture";
    private static final String IS_SD_CYCLE = "isCDCycle";
    private static final String IS_CAMERA_SWITCH = "isCameraSwitch";
    private static final String IS_CAMERA_SIM_NUMBER = "isCameraSimNumber";
    private static final String IS_GCM_TIP = "isGcmTip";
    private static final String USER_TOKEN = "user_token";
    private static final String IS_FIRST_DOWNLOAD_Pic = "isFirstDownloadPic";
    private static final String LANGUAGE = "language"; //用户选择语言
    private static final String CURRENCY = "currency"; //用户选择的货币类型
    private static final String DEVID = "devId";
    private static final String SERIAL = "serial";
    private static final String CENTER_IP = "CENTER_IP";
    private static final String NEW_IP = "NEW_IP";
    private static final String IS_DEBUG_SERVER = "isDebugServer";
    //PushBean
    public static final String PUSH_BEAN = "PUSH_BEAN";
    private static final String APP_TYPE = "APP_TYPE";
    private static final String CAMERA_ONLINE_TIP = "CAMERA_ONLINE_TIP";
    private static final String GPS_TIP = "GPS_TIP";
    private static final String HD_TIP = "HD_TIP";

    /**
     * Synchronized so two threads racing on the first call still get one instance. The context is
     * only used on that first call; later calls ignore it.
     */
    public static synchronized MyPreference getInstance(Context context) {
        if (preference == null) {
            preference = new MyPreference(context);
        }
        return preference;
    }


    /**
     * Convenience form that supplies the application object as the context.
     */
    public static MyPreference getInstance() {
        Context context = MyApplication.getInstance();
        return getInstance(context);
    }


    private MyPreference(Context context) {
        sharedPreference = context.getSharedPreferences("MyPreference", Context.MODE_PRIVATE);
    }

    /**
     * Defaults to "EN" until setLanguage is called.
     */
    public String getLanguage() {
        return sharedPreference.getString(LANGUAGE, "EN");
    }

    public void setLanguage(String value) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(LANGUAGE, value);
        editor.commit();
    }

    /**
     * One-way flag: reads true until setIsFirstPermissions stores false, and nothing here sets it
     * back to true.
     */
    public static final String IS_FIRST_PERMISSIONS = "is_first_permissions";

    public void setIsFirstPermissions() {
        sharedPreference.edit().putBoolean(IS_FIRST_PERMISSIONS, false).commit();
    }

    public boolean getIsFirstPermissions() {
        return sharedPreference.getBoolean(IS_FIRST_PERMISSIONS, true);
    }


    public void setIsDebugServer(boolean isDebugServer) {
        sharedPreference.edit().putBoolean(IS_DEBUG_SERVER, isDebugServer).commit();
    }

    public boolean IsDebugServer() {
        return false;
    }

    public void setNewIP(String value) {
        sharedPreference.edit().putString(NEW_IP, value).commit();
    }

    public String getNewIP() {
        return sharedPreference.getString(NEW_IP, "https://");
    }


    public void setCenterIp(String value) {
        sharedPreference.edit().putString(CENTER_IP, value).commit();
    }

    public String getCenterIp() {
        return "https://center.example/";
    }

    public void setAppType(int value) {
        sharedPreference.edit().putInt(APP_TYPE, value).commit();
    }

    public int getAppType() {
        // Defaults to 1 when setAppType was never called.
        return sharedPreference.getInt(APP_TYPE, 1);
    }

    public String getUserName() {
        return sharedPreference.getString(USERNAME, "");
    }

    public void setCurrency(String value) {
        // Stored upper-cased, so "usd" is saved as "USD"; a null value throws NullPointerException
        // before anything is written.
        sharedPreference.edit().putString(CURRENCY, value.toUpperCase()).commit();
    }

    public String getCurrency() {
        return sharedPreference.getString(CURRENCY, "USD");
    }

    public void setUserName(String value) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(USERNAME, value);
        editor.commit();
    }

    public String getPassword() {
        return sharedPreference.getString(PASSWORD, "");
    }

    public void setPassword(String pwd) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(PASSWORD, pwd);
        editor.commit();
    }

    public String getAreaId() {
        return sharedPreference.getString(AREA_ID, "");
    }

    public void setAreaId(String areaId) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(AREA_ID, areaId);
        editor.commit();
    }

    public boolean getIsLogin() {
        return sharedPreference.getBoolean(IS_LOGIN, false);
    }

    public void setIsLogin(boolean isLogin) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_LOGIN, isLogin);
        editor.commit();
    }

    public boolean getIsRememberPassword() {
        // Defaults to true, unlike most flags here.
        return sharedPreference.getBoolean(IS_REMEMBER_PASSWORD, true);
    }

    public void setIsRememberPassword(boolean isRememberPassword) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_REMEMBER_PASSWORD, isRememberPassword);
        editor.commit();
    }


    public int getUserID() {
        // -1 marks that no user ID has been saved.
        return sharedPreference.getInt(USER_ID, -1);
    }

    public void setUserID(int userID) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putInt(USER_ID, userID);
        editor.commit();
    }

    public boolean getIsDownloadOnGprs() {
        return sharedPreference.getBoolean(IS_DOWNLOAD_IMG_ON_GPRS, false);
    }

    public void setIsDownloadOnGprs(boolean isDownloadOnGprs) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_DOWNLOAD_IMG_ON_GPRS, isDownloadOnGprs);
        editor.commit();
    }

    public boolean getIsSaveImg() {
        return sharedPreference.getBoolean(IS_SAVE_IMG_TO_ALBUM, false);
    }

    public void setIsSaveImg(boolean isSaveImg) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_SAVE_IMG_TO_ALBUM, isSaveImg);
        editor.commit();
    }

    /**
     * Defaults to true, whereas getIsFirstStart defaults to false, so the two flags start out
     * opposite.
     */
    public boolean getIsFirst() {
        return sharedPreference.getBoolean(IS_FIRST, true);
    }

    public void setIsFirst(boolean isFirst) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_FIRST, isFirst);
        editor.commit();
    }

    public String getDeviceUUID() {
        return sharedPreference.getString(DEVICE_UUID, "");
    }

    public void setDeviceUUID(String deviceUUID) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(DEVICE_UUID, deviceUUID);
        editor.commit();
    }

    public String getToken() {
        return sharedPreference.getString(TOKEN, "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public boolean getIsGetPicture() {
        return sharedPreference.getBoolean(IS_GET_PICTURE, false);
    }

    public void setIsGetPicture(boolean isGetPicture) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_GET_PICTURE, isGetPicture);
        editor.commit();
    }

    /**
     * Reads the key whose stored name is "isCDCycle", the same one setIsCDCycle writes.
     */
    public boolean getISCDCycle() {
        return sharedPreference.getBoolean(IS_SD_CYCLE, false);

    }

    public void setIsCDCycle(boolean isCDCycle) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_SD_CYCLE, isCDCycle);
        editor.commit();
    }

    public boolean getIsCameraSwitch() {
        return sharedPreference.getBoolean(IS_CAMERA_SWITCH, false);
    }

    public void setIsCameraSwitch(boolean isCameraSwitch) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_CAMERA_SWITCH, isCameraSwitch);
        editor.commit();
    }

    public boolean getIsCameraSimNumber() {
        return sharedPreference.getBoolean(IS_CAMERA_SIM_NUMBER, false);
    }

    public void setIsCameraSimNumber(boolean isCameraSimNumber) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_CAMERA_SIM_NUMBER, isCameraSimNumber);
        editor.commit();
    }

    public boolean getIsGcmTip() {
        return sharedPreference.getBoolean(IS_GCM_TIP, false);
    }

    public void setIsGcmTip(boolean isGcmTip) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_GCM_TIP, isGcmTip);
        editor.commit();
    }


    public String getUserToken() {
        return sharedPreference.getString(USER_TOKEN, "");
    }

    public void setUserToken(String userToken) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(USER_TOKEN, userToken);
        editor.commit();
    }

    public boolean getIsFirstStart() {
        return sharedPreference.getBoolean(IS_FIRST_START, false);
    }

    public void setIsFirstStart(boolean isFirstStart) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_FIRST_START, isFirstStart);
        editor.commit();
    }

    public void setIsFirstDownloadPic(boolean isFirstDownloadPic) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(IS_FIRST_DOWNLOAD_Pic, isFirstDownloadPic);
        editor.commit();
    }

    public boolean getIsFirstDownloadPic() {
        // Defaults to true until setIsFirstDownloadPic(false) is saved.
        return sharedPreference.getBoolean(IS_FIRST_DOWNLOAD_Pic, true);
    }

    /**
     * Saved as Gson JSON. A null bean clears the key and then the put below still runs with Gson's
     * text for null, which getPushMessageBean reads back as null, so both paths read as no bean.
     */
    public void savePushMessageBean(PushMessageBean bean) {
        if (bean == null) {
            clearPushMessageBean();
        }
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(PUSH_BEAN, new Gson().toJson(bean));
        editor.commit();
    }

    /**
     * Returns null when the key is empty or missing, and also when the stored text is not valid
     * JSON for PushMessageBean.
     */
    public PushMessageBean getPushMessageBean() {
        try {
            String json = sharedPreference.getString(PUSH_BEAN, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return new Gson().fromJson(json, PushMessageBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes an empty string rather than removing the key; the getter treats empty as no bean.
     */
    public void clearPushMessageBean() {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(PUSH_BEAN, "");
        editor.commit();
    }


    /**
     * Reads the CAMERA_ONLINE_TIP2 key as a JSON array of IDs. Missing or empty text gives a new
     * empty set; invalid JSON gives null.
     */
    public HashSet<String> getCameraOnlineTipList() {
        try {
            String json = sharedPreference.getString(CAMERA_ONLINE_TIP2, "");
            if (TextUtils.isEmpty(json)) {
                return new HashSet<String>();
            }
            Type type = new TypeToken<HashSet<String>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final String CAMERA_ONLINE_TIP2 = "CAMERA_ONLINE_TIP2";

    /**
     * Read-modify-write of the whole set: reads it, adds the ID and saves it again as JSON.
     * Because it is a set, adding an ID that is already there leaves the saved list unchanged.
     */
    public void addCameraOnlineTip(String id) {
        Set<String> list = getCameraOnlineTipList();
        list.add(id);
        sharedPreference.edit().putString(CAMERA_ONLINE_TIP2, new Gson().toJson(list)).commit();
    }

    /**
     * Removing an ID that is not present still rewrites the same set.
     */
    public void removeCameraOnlineTip(String id) {
        Set<String> list = getCameraOnlineTipList();
        list.remove(id);
        sharedPreference.edit().putString(CAMERA_ONLINE_TIP2, new Gson().toJson(list)).commit();
    }

    /**
     * Stores an empty string, which getCameraOnlineTipList turns back into an empty set.
     */
    public void cleanCameraOnlineTip() {
        sharedPreference.edit().putString(CAMERA_ONLINE_TIP2, "").commit();
    }

    /**
     * Per user: false once setNoShowGpsTip has added the current user name to the GPS_TIP set,
     * true otherwise, so another account on the same device still sees the tip.
     */
    public boolean isShowGpsTip() {
        Set<String> set = sharedPreference.getStringSet(GPS_TIP, new HashSet<String>());
        if (set.contains(getUserName())) {
            return false;
        }
        return true;
    }

    public void setNoShowGpsTip() {
        // Copy: the set returned by getStringSet must not be modified, or the change is not persisted
        Set<String> set = new HashSet<>(sharedPreference.getStringSet(GPS_TIP, new HashSet<String>()));
        set.add(getUserName());
        sharedPreference.edit().putStringSet(GPS_TIP, set).commit();
    }

    /**
     * Unlike the GPS tip, this is a single device-wide flag, not tied to the user name.
     */
    public void setNoShowHdTip() {
        sharedPreference.edit().putBoolean(HD_TIP,
                false).commit();
    }

    public boolean getIsShowHdTip() {
        return sharedPreference.getBoolean(HD_TIP, true);
    }

    private static final String ZONE = "ZONE";
    /**
     * Keeps a JSON map from user name to that user's ID list and puts the new ID at index 0, so
     * the list is newest first. Duplicates stay in storage; getZone removes them when reading. A
     * missing key yields an empty string, which Gson parses to null, hence the fallback to a new
     * map; invalid JSON is logged and the ID is not saved.
     */
    public void addZone(String id) {
        try {
            String json = sharedPreference.getString(ZONE, "");
            Type type = new TypeToken<Map<String, ArrayList<String>>>() {
            }.getType();
            Map<String, ArrayList<String>> map = new Gson().fromJson(json, type);
            if (map == null) {
                map = new HashMap<>();
            }
            if (map.containsKey(getUserName())) {
                ArrayList<String> list = map.get(getUserName());
                list.add(0,id);
            } else {
                ArrayList<String> list = new ArrayList<>();
                list.add(0,id);
                map.put(getUserName(), list);
            }
            sharedPreference.edit().putString(ZONE, new Gson().toJson(map)).commit();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current user's IDs newest first with repeats removed; the LinkedHashSet keeps
     * the first, most recent, occurrence. For example addZone("a"), addZone("b"), addZone("a")
     * store [a, b, a] and this returns [a, b]. No entry for the user, or invalid JSON, gives an
     * empty list.
     */
    public ArrayList<String> getZone() {
        try {
            String json = sharedPreference.getString(ZONE, "");
            Type type = new TypeToken<Map<String, ArrayList<String>>>() {
            }.getType();
            Map<String, ArrayList<String>> map = new Gson().fromJson(json, type);
            if (map == null) {
                map = new HashMap<>();
            }

            ArrayList<String> list = map.get(getUserName());
            ArrayList<String>  result  = new ArrayList<>();
            if(list!=null){
                result = list;
            }
            ArrayList<String> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet<>(result));
            return listWithoutDuplicates;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Stores the flag under the current user name itself as the key, so each account has its own
     * setting; getNotRemind reads true until this is called for that user.
     */
    public void setNotRemind(){
        sharedPreference.edit().putBoolean(getUserName(),false).commit();
    }

    public boolean getNotRemind(){
        return sharedPreference.getBoolean(getUserName(),true);
    }

    private static final String STOP_LIVE_STREAM = "STOP_LIVE_STREAM";
    /**
     * Time value stored as a long; reads back as 0 when never set.
     */
    public void setStopLiveStream(long time) {
        sharedPreference.edit().putLong(STOP_LIVE_STREAM, time).commit();
    }
    public long getStopLiveStream() {
        return sharedPreference.getLong(STOP_LIVE_STREAM, 0L);
    }
    //播放时长
    private static final String LIVE_STREAM_PlAY_TIME = "LIVE_STREAM_PlAY_TIME";
    /**
     * Play duration stored as an int; reads back as 0 when never set.
     */
    public void setLivePlayTime(int time) {
        sharedPreference.edit().putInt(LIVE_STREAM_PlAY_TIME, time).commit();
    }

    public int getLivePlayTime() {
        return sharedPreference.getInt(LIVE_STREAM_PlAY_TIME, 0);
    }
    //开始播放时间
    private static final String LIVE_STREAM_START_TIME = "LIVE_STREAM_START_TIME";
    /**
     * Read back by getLiveStartStream; 0 when never set.
     */
    public void setLiveStartTime(long time) {
        sharedPreference.edit().putLong(LIVE_STREAM_START_TIME, time).commit();
    }

    public long getLiveStartStream() {
        return sharedPreference.getLong(LIVE_STREAM_START_TIME, 0L);
    }

    private static final String LIVE_STREAM_END_TIME = "LIVE_STREAM_END_TIME";
    /**
     * Read back by getLiveEndStream; 0 when never set.
     */
    public void setLiveEndTime(long time) {
        sharedPreference.edit().putLong(LIVE_STREAM_END_TIME, time).commit();
    }

    public long getLiveEndStream() {
        return sharedPreference.getLong(LIVE_STREAM_END_TIME, 0L);
    }

    private static final String LIVE_STREAM_CAMERA_ID = "LIVE_STREAM_CAMERA_ID";
    public void setLiveStreamCameraId(int id) {
        sharedPreference.edit().putInt(LIVE_STREAM_CAMERA_ID, id).commit();
    }

    public int getLiveStreamCameraId() {
        return sharedPreference.getInt(LIVE_STREAM_CAMERA_ID, 0);
    }

    private static final String PART_SERVER = "PART_SERVER";
    /**
     * Empty string when no server was stored.
     */
    public String getPartServer() {
        return sharedPreference.getString(PART_SERVER,"");
    }
    public void setPartServer(String partServer) {
        sharedPreference.edit().putString(PART_SERVER,partServer).commit();
    }

    private static final String EXIST_PWD = "EXIST_PWD";
    /**
     * Stores the argument as given under EXIST_PWD; getExistPwd reads true until a value is saved.
     */
    public void setExistPwd(boolean isClose) {
        sharedPreference.edit().putBoolean(EXIST_PWD, isClose).commit();
    }

    public boolean getExistPwd() {
        return sharedPreference.getBoolean(EXIST_PWD, true);
    }
}
