package com.jalvotec.systemtrailcamera.util;

/**
 * The account's area, as the plan screens need it: a DE account is one that pays in euro (the
 * currency the account stores), every other account pays in dollars.
 */
public class AreaUtils {

    public static boolean isDEAccount() {
        return "EUR".equals(MyPreference.getInstance().getCurrency());
    }
}
