package com.jalvotec.systemtrailcamera.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jalvotec.systemtrailcamera.MyApplication;

import java.util.Locale;

/**
 * Where the user is and what language the phone speaks, as the server wants them on sign-in and
 * registration.
 */
public class CountryUtils {

    public interface OnGetCountryListener {
        void onSuccess(String country);
    }

    /**
     * The ISO country code (e.g. "DE") of the SIM card, else of the mobile network, else of the
     * phone's locale.
     */
    public static void getCountry(OnGetCountryListener listener) {
        String iso = null;
        TelephonyManager tm = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            iso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(iso)) {
                iso = tm.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        listener.onSuccess(iso.toUpperCase(Locale.ROOT));
    }

    /** The phone's language code, e.g. "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
