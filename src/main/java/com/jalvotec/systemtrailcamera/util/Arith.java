package com.jalvotec.systemtrailcamera.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic without the rounding errors of double (e.g. credits to coins).
 */
public class Arith {
    private static final int DIV_SCALE = 10;

    /** v1 / v2, rounded half up to ten decimal places. */
    public static double div(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
