/*
 * Static helpers that use SimpleDateFormat to convert between Date objects, epoch-millisecond
 * strings and fixed-pattern date strings, to shift calendar days and to estimate the device's
 * offset from UTC. Each method builds its own formatter per call, and the class keeps no fields.
 * Most conversions use the default time zone; paserTimeToYMD pins Asia/Shanghai. The UTC helpers
 * pair getUTCTime with currentTime: getUTCTime moves now back by the zone and DST offsets, so
 * their difference is the local offset, which getUTCToAppTime, getAppToUTCDate, getLocalTimeOffset
 * and the getOffsetGMT pair reuse.
 */
package com.jalvotec.systemtrailcamera.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
	/**
	 * 时间转string
	 * 
	 * @param time
	 * @return
	 */
	public static String dateToStr(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(time);
	}

	/**
	 * 时间转string yyyy年MM月dd日
	 * 
	 * @param time
	 * @return
	 */
	public static String dateToStr2(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		return sdf.format(time);

	}

	/**
	 * 时间转 (年月日时分秒)string
	 * 
	 * @param time
	 * @return
	 */
	public static String dateToStr3(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(time);
	}

	/**
	 * 时间戳转string 日期
	 *
	 * @return
	 */
	public static String dateToStr4(String timeStampString) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// The string must be epoch milliseconds; a non-numeric value makes parseLong throw,
			// and the catch returns an empty string instead of propagating. format(Object) accepts
			// the Long as a millisecond count.
			long lt = Long.parseLong(timeStampString);
			String date = sdf.format(lt);
			return date;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

    /**
     * 时间戳转string 日期
     *
     * @return
     */
    public static String dateToStr5(String timeStampString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            long lt = Long.parseLong(timeStampString);
            String date = sdf.format(lt);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
	 * string yyyyMMdd转Date
	 * 
	 * @param str
	 * @return
	 */
	public static Date strToDate(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// Parsing with a ParsePosition returns null instead of throwing when the text does not
		// match, so callers must check for null; characters after the eighth digit are ignored.
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = sdf.parse(str, pos);
		return strtodate;
	}

	/**
	 * string HHmmss转Date
	 * 
	 * @param str
	 * @return
	 */
	public static Date strToTime(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
		// Only a time of day is parsed, so the resulting Date falls on the epoch day in the
		// default zone.
		ParsePosition pos = new ParsePosition(0);
		Date strtotime = sdf.parse(str, pos);
		return strtotime;
	}

	/**
	 * Date转String HH:mm:ss
	 * 
	 * @param time
	 * @return
	 */
	public static String dateToTime(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(time);
	}

	/**
	 * string 170120转yyyMMdd转Date
	 * 
	 * @param str
	 * @return
	 */
	public static Date strToDate2(String str) {
		// The first six characters are read as yyMMdd and prefixed with "20", so "170120" becomes
		// "20170120"; a string shorter than six characters makes substring throw.
		String starttime = "20" + str.substring(0, 6);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = sdf.parse(starttime, pos);
		return strtodate;
	}

	/**
	 * string yyyyMMddHHmmss转Date
	 * 
	 * @param str
	 * @return
	 */
	public static Date strToDateLong(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = sdf.parse(str, pos);
		return strtodate;
	}

	/**
	 * Date转String yyyy-MM-dd HH:mm:ss
	 * 
	 * @param time
	 * @return
	 */
	public static String dateToStrLong(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(time);
	}

	/**
	 * String yyyyMMdd转yyyy-MM-dd HH:mm:ss String
	 * 
	 * @param str
	 * @return
	 */
	public static String StrToStr(String str) {
		// Appending "000000" supplies midnight for the HHmmss part, so "20170120" formats as
		// "2017-01-20 00:00:00".
		Date storge_date = strToDateLong(str + "000000");
		String string = dateToStrLong(storge_date);

		return string;
	}

    /**
     * 时间转 固定格式
     *
     * @param time
     * @return
     */
    public static String paserTimeToYMD(long time,String format) {
        // Formats in Asia/Shanghai whatever the device's zone; the input is in seconds, so
        // 1700000000 becomes 1700000000000 ms.
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        SimpleDateFormat format2 = new SimpleDateFormat(format);
        format2.setTimeZone(tz);
        String times = format2.format(new Date(time * 1000L));
        return times;
    }

    /**
	 * string "2017-01-04 23:50:50" 转yyyy-MM-dd HH:mm:ss
	 *
	 * @param str
	 * @return
	 */
	public static Date strToDateMMddyyyy(String str) {
		// Expects yyyy-MM-dd HH:mm:ss text; a mismatch yields null rather than an exception.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = sdf.parse(str, pos);
		return strtodate;
	}

    /**
     * string yyyy-MM-dd 转Date
     *
     * @param str
     * @return
     */
    public static Date strToDateMM_dd_yyyy(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = sdf.parse(str, pos);
        return strtodate;
    }

	/**
	 * Date转String MM/dd/yyyy HH:mm:ss
	 *
	 * @param time
	 * @return
	 */
	public static String dateToStrMMddyyyy(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		return sdf.format(time);
	}
    /**
     * 时间戳转string 日期
     *
     * @return
     */
    public static String dateToStryyyymmdd(String timeStampString) {
        try {
            // The time comes before the date here; the millisecond parsing and the empty-string
            // fallback match dateToStr4.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss yyyy-MM-dd");
            long lt = Long.parseLong(timeStampString);
            String date = sdf.format(lt);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 时间戳转string 日期(MM-dd-yyyy)
     *
     * @return
     */
    public static String dateToStrmmddyyyy(String timeStampString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss MM-dd-yyyy");
            long lt = Long.parseLong(timeStampString);
            String date = sdf.format(lt);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * 时间戳转string 日期(dd-MM-yyyy)
     *
     * @return
     */
    public static String dateToStrddmmyyyy(String timeStampString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy");
            long lt = Long.parseLong(timeStampString);
            String date = sdf.format(lt);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
	// 获取时间
	public static String getAPPtime(int DateTime) {
		Calendar calendar = Calendar.getInstance();
		int zoneOffSet = calendar.get(java.util.Calendar.ZONE_OFFSET);
		int dstOffSet = calendar.get(java.util.Calendar.DST_OFFSET);
		// ZONE_OFFSET plus DST_OFFSET is the local distance from UTC in ms; subtracting it moves
		// the instant so that formatting in the default zone prints the UTC wall clock, e.g. 20:00
		// at UTC+8 prints 12:00.
		calendar.add(java.util.Calendar.MILLISECOND, -(zoneOffSet + dstOffSet));
		// DateTime is added in seconds after the shift, so 3600 prints the UTC time one hour
		// ahead.
		calendar.add(Calendar.SECOND, DateTime);
		String sendStr = dateToStrLong(calendar.getTime());
		System.out.println("sendStr:" + sendStr);
		return sendStr;
	}
	// 获取UTC时间
	public static String getUTCtime() {
		Calendar calendar = Calendar.getInstance();
		int zoneOffSet = calendar.get(java.util.Calendar.ZONE_OFFSET);
		int dstOffSet = calendar.get(java.util.Calendar.DST_OFFSET);
		// Same shift as getAPPtime, with no seconds added.
		calendar.add(java.util.Calendar.MILLISECOND, -(zoneOffSet + dstOffSet));
		String sendStr = dateToStrLong(calendar.getTime());
		System.out.println("sendStr:" + sendStr);
		return sendStr;

	}

	public static long getUTCTime() {
		Calendar calendar = Calendar.getInstance();
		int zoneOffSet = calendar.get(java.util.Calendar.ZONE_OFFSET);
		int dstOffSet = calendar.get(java.util.Calendar.DST_OFFSET);
		calendar.add(java.util.Calendar.MILLISECOND, -(zoneOffSet + dstOffSet));
		// The value is now minus the local offset, not the real epoch time; only its difference
		// from currentTime has meaning, which is how the methods below use it.
		return calendar.getTime().getTime();

	}

	public static long currentTime() {
		return new Date().getTime();
	}

	//// 获取当地时间，传入的格式为yyyy-MM-dd HH:mm:ss
	public static String getUTCToAppTime(String utcTimeStr) {
		long UTCtime = getUTCTime();
		long AppTime = currentTime();
		// AppTime - UTCtime recovers the offset, e.g. 28800000 ms at UTC+8; the two clock reads
		// are separate calls, so a few elapsed ms can slip in.
		long timeZoneDifferent = AppTime - UTCtime;

		// The string is parsed in the default zone and moved forward by the offset, so at UTC+8
		// "2017-01-04 23:50:50" becomes "2017-01-05 07:50:50"; unparseable text gives null, and
		// getTime then throws NullPointerException.
		long utcTime = strToDateMMddyyyy(utcTimeStr).getTime();
		utcTime += timeZoneDifferent;

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(utcTime);
		return dateToStrLong(calendar.getTime());
	}

	//// 获取当地时间日期，传入的格式为yyyy-MM-dd HH:mm:ss
	public static String getUTCToAppDate(String utcTimeStr) {
		long UTCtime = getUTCTime();
		long AppTime = currentTime();
		long timeZoneDifferent = AppTime - UTCtime;

		// Same computation and output pattern as getUTCToAppTime, time included.
		long utcTime = strToDateMMddyyyy(utcTimeStr).getTime();
		utcTime += timeZoneDifferent;

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(utcTime);
		return dateToStrLong(calendar.getTime());
	}

	// 将当地事件日期转为utc时间日期
	public static String getAppToUTCDate(String utcTimeStr) {
		long UTCtime = getUTCTime();
		long AppTime = currentTime();
		long timeZoneDifferent = AppTime - UTCtime;

		long utcTime = strToDateMMddyyyy(utcTimeStr).getTime();
		// Subtracting the offset inverts getUTCToAppTime: at UTC+8, 07:50:50 maps back to 23:50:50
		// of the previous day.
		utcTime -= timeZoneDifferent;

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(utcTime);
		return dateToStrLong(calendar.getTime());
	}

	// 获取UTC时间的差值（单位：分钟）
	public static int getLocalTimeOffset() {
		long UTCtime = getUTCTime();
		long AppTime = currentTime();
		// Integer division truncates toward zero, so 28800000 ms at UTC+8 gives 480 minutes and
		// -18000000 ms at UTC-5 gives -300.
		int timezoneOffSet = (int) ((AppTime - UTCtime) / 60000);
		return timezoneOffSet;
	}

	/**
	 * 获取当前时间的string yyyyMMddHHmmss
	 * 
	 * @return
	 */
	public static String getTime() {
		return dateToStr3(new Date());
	}

	public static int getTimeZone() {
		Calendar calendar = Calendar.getInstance();
		int zoneOffSet = calendar.get(java.util.Calendar.ZONE_OFFSET);
		// Only ZONE_OFFSET is removed, not DST_OFFSET, so the result is the standard offset
		// without daylight saving.
		calendar.add(java.util.Calendar.MILLISECOND, -zoneOffSet);
		Long gmtTime = calendar.getTimeInMillis();
		Long currentTime = Long.valueOf(System.currentTimeMillis());
		// The result is in milliseconds, e.g. 28800000 at UTC+8, which fits in an int.
		int timezoneOffSet = Long.valueOf(currentTime - gmtTime).intValue();
		return timezoneOffSet;
	}

	// 获取时区 秒
	public static int getOffsetGMT() {
		long UTCtime = getUTCTime();
		long AppTime = currentTime();
		// Seconds, e.g. 28800 at UTC+8.
		return (int) ((AppTime - UTCtime) / 1000);
	}

	// 获取时区 毫秒
	public static int getOffsetGMT2() {
		long UTCtime = getUTCTime();
		long AppTime = currentTime();
		// Milliseconds; zone offsets reach at most about 14 hours (50400000 ms), well inside int
		// range.
		return (int) (AppTime - UTCtime);
	}

	/**
	 * 时间戳转日期 "yyyy-MM-dd HH:mm:ss"
	 *
	 * @return
	 */
	public static String stampToDate(String str) {
		String res;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		// Unlike dateToStr4, a non-numeric string is not caught, so NumberFormatException reaches
		// the caller.
		long lt = Long.parseLong(str);
		Date date = new Date(lt);
		res = simpleDateFormat.format(date);
		return res;
	}

	/**
	 * 远传停机时间为下一个月1号 yyyy-MM-dd
	 */
	public static String getSimCardSuspendDate() {
		// 获取下个月1日的时间
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// MONTH is zero-based (0–11), so month + 1 is at most 12, and the lenient Calendar rolls a
		// month of 12 into January of the next year.
		int month = calendar.get(Calendar.MONTH);
		Calendar c = Calendar.getInstance();
		if (month + 1 <= 12) {
			c.set(Calendar.YEAR, year);
			c.set(Calendar.MONTH, month + 1);
		} else {
			c.set(Calendar.YEAR, year + 1);
			c.set(Calendar.MONTH, 0);
		}
		// getMinimum(DAY_OF_MONTH) is 1, so the day becomes the first; the time of day stays the
		// current one.
		c.set(Calendar.DAY_OF_MONTH, c.getMinimum(Calendar.DAY_OF_MONTH));
		// 格式化日期
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
		// The pattern ends with a space, so the returned string does too.
		return sdf.format(c.getTime());
	}

	/**
	 * 获取当前时间的下一天
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public static String getTomorrowDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// month arrives 1-based and is converted to Calendar's 0-based field; the time of day
		// keeps its current value.
		calendar.set(year, month - 1, day);
		calendar.add(Calendar.DATE, 1);
		int year2 = calendar.get(Calendar.YEAR);
		int month2 = calendar.get(Calendar.MONTH) + 1;
		int day2 = calendar.get(Calendar.DAY_OF_MONTH);
		// The parts are not zero-padded: (y, 12, 31) gives "(y+1)-1-1".
		String a1 = year2 + "-" + month2 + "-" + day2;
		return a1;
	}

	/**
	 * 获取当前时间的前一天
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public static String getYesterdayDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, day);
		// Going back a day crosses month and year bounds: (y, 1, 1) gives "(y-1)-12-31".
		calendar.add(Calendar.DATE, -1);
		int year2 = calendar.get(Calendar.YEAR);
		int month2 = calendar.get(Calendar.MONTH) + 1;
		int day2 = calendar.get(Calendar.DAY_OF_MONTH);
		String a1 = year2 + "-" + month2 + "-" + day2;
		return a1;
	}

	// 获取偏移时间
	public static String getOffsetDay(int offset) {
		try {
			Date date = new Date();
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// c starts at the same instant as date, moves offset days (negative goes back) and is
			// set to 23:59:59, so the text spans from now to the end of that day; milliseconds
			// keep their current value.
			c.add(Calendar.DATE, offset);
			c.set(Calendar.HOUR_OF_DAY, 23);
			c.set(Calendar.MINUTE, 59);
			c.set(Calendar.SECOND, 59);

			return DateTimeUtil.getCouponTimeFormatText(date) + "-"
					+ DateTimeUtil.getCouponTimeFormatText(c.getTime());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static boolean isToday(Date date) {
		Date date2 = new Date();
		SimpleDateFormat smf = new SimpleDateFormat("yyyyMMdd");
		String s1 = smf.format(date2);
		// Both dates are reduced to yyyyMMdd in the default zone, so any time on the same calendar
		// day matches.
		String s2 = smf.format(date);
		if (s2.equals(s1)) {
			return true;
		}
		return false;
	}

	// 获取明天
	public static String getTomorrowDate(String dateStr) {
		SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// parse throws ParseException on text it cannot read, which the catch turns into an
			// empty string; lenient parsing rolls values such as month 13 over into the next year.
			Date date = simp.parse(dateStr);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(Calendar.DATE, 1);
			return simp.format(calendar.getTime());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

}
