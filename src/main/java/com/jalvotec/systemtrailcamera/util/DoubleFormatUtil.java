/*
 * Rounds doubles to two decimal places, either as a double or as a string padded to two digits
 * after the point.
 */
package com.jalvotec.systemtrailcamera.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class DoubleFormatUtil {
    public static double getDoubleOneDecimal(double dd){
        // Two decimals are kept, with DecimalFormat's default half-even rounding; forcing '.' as
        // the separator lets parseDouble read the text in any locale.
        DecimalFormat df = new DecimalFormat("#####0.00");
        DecimalFormatSymbols symbols=new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        String temp=df.format(dd);
        return Double.parseDouble(temp);
    }

    public static double getDoubleTwoDecimal(double dd){
        BigDecimal b1=new BigDecimal(dd).setScale(2, BigDecimal.ROUND_HALF_UP);
        dd=b1.doubleValue();
        String s1=dd+"";
        if(s1.substring(s1.lastIndexOf(".")+1).length()<2){
            dd=dd+0.0;
        }
        return dd;
    }

    public static String getDoubleTwoDecimalString(double dd){
        BigDecimal b1=new BigDecimal(dd).setScale(2, BigDecimal.ROUND_HALF_UP);
        dd=b1.doubleValue();
        String s1=dd+"";
        String s2=dd+"";
        // A one-digit fraction gets a trailing zero, so 2.5 becomes "2.50" and 2.0 becomes "2.00".
        if(s1.substring(s1.lastIndexOf(".")+1).length()<2){
            s2=dd+"0";
        }
        return s2;
    }
}
