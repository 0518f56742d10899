package com.jalvotec.systemtrailcamera.util;

import android.os.Environment;

import com.paypal.android.sdk.payments.PayPalConfiguration;

/**
 * The app's fixed values. Every server address is taken from ONE setting, the system property
 * "trailcam.server" (default https://localhost:8443/): the cloud's centre server, the web pages
 * and the default server all live there. The regional server that sign-in finds for an account is
 * stored as NEW_IP and read back by getIp().
 */
public class Constant {

    /** The one server setting: the base URL of the cloud, ending with "/". */
    public static final String SERVER = server();

    private static String server() {
        String s = System.getProperty("trailcam.server");
        if (s == null || s.length() == 0) {
            s = "https://localhost:8443/";
        }
        return s.endsWith("/") ? s : s + "/";
    }

    /** The app's product type, sent to the server with most calls. */
    public static final int APP_TYPE = 1;

    /** The server list asked for by getAreaServerList: "2" for the test servers. */
    public static boolean isDebugServer = false;

    /** The default server (the one used before sign-in knows the account's regional server). */
    public static final String ip = SERVER;

    /** The centre server: it knows every account and answers which regional server holds it. */
    public static final String CENTER_SERVER_IP = SERVER;

    public static final String GET_PART_SERVER = CENTER_SERVER_IP + "CameraManager/appUser/getPartServer";
    public static final String GET_AREA_SERVER = CENTER_SERVER_IP + "CameraManager/appUser/getAreaServer";
    public static final String GET_ALL_COUNTRY = CENTER_SERVER_IP + "CameraManager/appUser/getAllCountry";
    public static final String CENTER_SERVER_REGISTER = CENTER_SERVER_IP + "CameraManager/appUser/register";
    public static final String otherLogin = CENTER_SERVER_IP + "CameraManager/appUser/otherLogin";

    /** The regional server of the signed-in account (NEW_IP), with a trailing "/". */
    public static String getIp() {
        return MyPreference.getInstance().getNewIP();
    }

    // web pages
    public static final String TERMS_OF_USER = SERVER + "web/terms.html";
    public static final String PRIVACY_STATEMENT = SERVER + "web/privacy.html";
    public static final String FAQ_ACCOUNT = SERVER + "web/faq-account.html";
    public static final String WEB_PAYPAL_IP = SERVER + "web/paypal.html";
    public static final String GOOGLE_PAY_HELP_US = SERVER + "web/google-pay-help-us.html";
    public static final String GOOGLE_PAY_HELP_DE = SERVER + "web/google-pay-help-de.html";
    public static final String SUBSCRIPTION_RULES_US_DOLLAR = SERVER + "web/subscription-rules-us-usd.html";
    public static final String SUBSCRIPTION_RULES_US_EURO = SERVER + "web/subscription-rules-us-eur.html";
    public static final String SUBSCRIPTION_RULES_DE_DOLLAR = SERVER + "web/subscription-rules-de-usd.html";
    public static final String SUBSCRIPTION_RULES_DE_EURO = SERVER + "web/subscription-rules-de-eur.html";

    /** The agreement page of the data plans. */
    public static String planAgreement() {
        return SERVER + "web/plan-agreement.html";
    }

    // payment keys (the payment services are stand-ins here)
    public static final String Publishablekey = "pk_test_stand_in";
    public static final String PAYPAL_CLIENT_ID = "stand-in-paypal-client";
    public static final String CONFIG_ENVIRONMENT = PayPalConfiguration.ENVIRONMENT_NO_NETWORK;

    // object-storage key prefixes
    public static final String wingHomeTrail_userHeadPath = "wingHomeTrail/userHead/";
    public static final String userFeedBackPath = "wingHomeTrail/userFeedBack/";

    /** Where downloaded pictures are copied to appear in the phone's gallery. */
    public static final String PhoneGallery = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
}
