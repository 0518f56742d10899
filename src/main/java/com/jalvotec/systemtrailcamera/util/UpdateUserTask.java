/*
 * Refreshes the signed-in user's locally stored login record after login, on a background thread
 * from AbThreadFactory. start() first saves the email, password and IP, then asks the server for
 * the user's details using the uid and token held in MyPreference. When the reply reports success
 * with content, the record is saved again with the nickname and uid. If an avatar URL is present,
 * the avatar is also downloaded to the user-head path, which is kept in the record's describe
 * field.
 */
package com.jalvotec.systemtrailcamera.util;

import android.util.Log;

import com.ab.task.AbThreadFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.database.HxLoginRecordService;
import com.jalvotec.systemtrailcamera.entity.HxLoginRecord;
import com.jalvotec.systemtrailcamera.entity.UserInfo;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

import timber.log.Timber;

public class UpdateUserTask {

    /**
     * email must not be null, because it is trimmed both here and in the callback; psw and ip are
     * stored as given.
     */
    public static void start(final String email, final String psw, final String ip) {
        AbThreadFactory.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                HxLoginRecord hxLoginRecord1 = new HxLoginRecord();
                hxLoginRecord1.setPwd(psw);
                hxLoginRecord1.setEmail(email.trim());
                hxLoginRecord1.setNewIP(ip);
                // Saved before the request, so the login data persists even if the detail fetch
                // fails or returns an error status.
                HxLoginRecordService.getInstance(MyApplication.getInstance()).insertOrUpdateLoginRecord(hxLoginRecord1);
                String getUserUrl = "UserConsumer/user/getUserDetailInfo";
                RequestParams params = new RequestParams(getUserUrl);
                params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance(MyApplication.getInstance()).getUserID()));
                params.addBodyParameter("userToken", String.valueOf(MyPreference.getInstance(MyApplication.getInstance()).getUserToken()));
                params.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
                MyHttpRequest.getInstance().sendToServerPost(getUserUrl, params, new HttpCallBack() {

                    @Override
                    public void getbackresult(int code, String result, String msg) {
                        if (code == 0) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<UserInfo>() {
                            }.getType();
                            UserInfo userInfo = null;
                            try {
                                Timber.tag("yedona").d("开始请求头像的onSuccess: " + result);
                                JSONObject jsonObject = new JSONObject(result);
                                // getString throws if statu or content is missing. The catch below
                                // absorbs that, so only the first record remains.
                                if ("0".equals(jsonObject.getString("statu"))) {
                                    String contentStr = jsonObject.getString("content");
                                    if (contentStr != null && !"".equals(contentStr)) {
                                        // The whole reply is parsed into UserInfo, not just the
                                        // content string, and the fields are then read through
                                        // getContent().
                                        userInfo = gson.fromJson(result, type);
                                        if (userInfo != null) {
                                            HxLoginRecord hxLoginRecord = new HxLoginRecord();
                                            // With no avatar URL, describe stays unset and only
                                            // the name, uid and login data are saved.
                                            if (userInfo.getContent().getImgUrl() != null && !"".equals(userInfo.getContent().getImgUrl())) {
                                                //保存头像地址
                                                String imgUrl = userInfo.getContent().getImgUrl();
                                                saveUserDetail2Tim(imgUrl, userInfo.getContent().getNickName());
                                                //保存头像
                                                String saveFilePath = FileUtilsAndroid29.getUserHeadPath();
                                                downloadUserHeadImg(imgUrl, FileUtilsAndroid29.getUserHeadPath());
                                                // describe is set to the target path as soon as the
                                                // download is requested, without waiting for the
                                                // download to finish.
                                                hxLoginRecord.setDescribe(saveFilePath);
                                                Log.d("yedona", "UpdateUserTask: " + saveFilePath);
                                            }
                                            hxLoginRecord.setPwd(psw);
                                            hxLoginRecord.setName(userInfo.getContent().getNickName());
                                            hxLoginRecord.setEmail(email.trim());
                                            hxLoginRecord.setUid(userInfo.getContent().getId());
                                            hxLoginRecord.setNewIP(ip);
                                            HxLoginRecordService.getInstance(MyApplication.getInstance()).insertOrUpdateLoginRecord(hxLoginRecord);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
            }
        });
    }

    /**
     * Fetches the image at url into saveFilePath. The callback ignores the result, so neither
     * success nor failure is reported anywhere.
     */
    private static void downloadUserHeadImg(String url, String saveFilePath) {
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(saveFilePath);
        //不自动重命名文件
        params.setAutoRename(false);

        MyHttpRequest.getInstance().sendToServerPost(url, params, new HttpCallBack() {

            @Override
            public void getbackresult(int code, String result, String msg) {
            }

        });
    }

    public static void saveUserDetail2Tim(String url, String nickName) {
    }

}
