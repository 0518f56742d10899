/*
 * An entry screen with sign-in and register buttons that open LoginActivity or RegisterActivity.
 * On creation it posts a version-control request with the app type, installed version name,
 * language and system "1". A successful response is decoded as BaseResponse of AppVersion and
 * handed to versionStatus, which may show AppNewVersionDialog. That dialog's action opens the app
 * store on phones that AppUtils identifies as Samsung and a browser download otherwise.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.AppNewVersionDialog;
import com.jalvotec.systemtrailcamera.entity.AppVersion;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;
import com.jalvotec.systemtrailcamera.mvvm.app.ext.DialogExtKt;
import com.jalvotec.systemtrailcamera.util.AppUtils;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.CountryUtils;

import org.xutils.http.RequestParams;

public class NewLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_login);

        // Neither button finishes this activity, so Back from login or registration returns here.
        findViewById(R.id.tv_sign).setOnClickListener(v -> {
            startActivity(new Intent(NewLoginActivity.this, LoginActivity.class));
        });

        findViewById(R.id.tv_regist).setOnClickListener(v -> {
            startActivity(new Intent(NewLoginActivity.this, RegisterActivity.class));
        });
        getVersionControl();
    }

    private void getVersionControl() {
        RequestParams rparams = new RequestParams("https://api.trailcam.example/CameraManager/appUser/getVersionControl\n");
        rparams.addBodyParameter("appType", Constant.APP_TYPE + "");
        // The version sent to the server is the installed app version; the server compares it to
        // decide whether to prompt an update.
        rparams.addBodyParameter("version", getAppVersionName());
        rparams.addBodyParameter("language", CountryUtils.getLanguage());
        rparams.addBodyParameter("appSystem", "1");
        // The callback acts only on statu 0 with a successful BaseResponse. Any other outcome
        // leaves the screen without a prompt.
        MyHttpRequest.getInstance().sendToServerPost("https://api.trailcam.example/CameraManager/appUser/getVersionControl\n", rparams, (statu, result, urlpath) -> {
            if (statu == 0) {
                // The TypeToken makes Gson build the content as AppVersion, which the raw
                // BaseResponse variable then needs cast back.
                BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<AppVersion>>() {
                }.getType());
                if (baseResponse.isSucces()) {
                    AppVersion newversion = (AppVersion) baseResponse.getContent();
                    versionStatus(newversion);
                }
            }
        });
    }

    private String getAppVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Falls back to a fixed version string when versionName is null or the package lookup
            // fails, so the request always carries a version.
            return versionName == null ? "3.8.0" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "3.8.0";
        }
    }

    // A force status of 3 means no update prompt; 2 makes the update mandatory.
    private void versionStatus(AppVersion version) {
        if (version.getForceStatus() != 3) {
            // The second argument is true only for force status 2, and the AppVersion info text is
            // passed as the dialog body.
            AppNewVersionDialog dialog = new AppNewVersionDialog(NewLoginActivity.this, version.getForceStatus() == 2, version.getInfo(), null, () -> {
                if (AppUtils.isSamsungPhone(true)) {
                    AppUtils.gotoAppStore(NewLoginActivity.this);
                } else {
                    AppUtils.gotoBrowserDownload(NewLoginActivity.this);
                }
                return null;
            });
            DialogExtKt.fullScreenShow(dialog);
        }

    }
}
