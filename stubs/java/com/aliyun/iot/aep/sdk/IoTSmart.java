// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// the SDK's entry point, here only its country (region) setting, kept in memory.
package com.aliyun.iot.aep.sdk;

import java.util.Locale;

public final class IoTSmart {
    private static Country country;

    private IoTSmart() {
    }

    /** A region of the device cloud. */
    public static class Country {
        public String areaName;
        public String code;
        public String domainAbbreviation;
        public String isoCode;
        public String pinyin;
    }

    public interface ICountrySetCallBack {
        void onCountrySet(boolean needRestartApp);
    }

    /** The region chosen last, or null before any is chosen. */
    public static synchronized Country getCountry() {
        return country;
    }

    public static void setCountry(Country newCountry, ICountrySetCallBack callBack) {
        boolean changed;
        synchronized (IoTSmart.class) {
            changed = country != null && newCountry != null && !String.valueOf(country.domainAbbreviation).equals(String.valueOf(newCountry.domainAbbreviation));
            country = newCountry;
        }
        if (callBack != null) {
            callBack.onCountrySet(changed);
        }
    }

    /** The region of an ISO country code such as "DE". */
    public static void setCountry(String isoCode, ICountrySetCallBack callBack) {
        Country c = new Country();
        c.isoCode = isoCode == null ? "" : isoCode.toUpperCase(Locale.ROOT);
        c.code = c.isoCode;
        c.areaName = c.isoCode;
        c.domainAbbreviation = c.isoCode;
        setCountry(c, callBack);
    }
}
