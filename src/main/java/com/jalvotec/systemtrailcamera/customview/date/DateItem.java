/*
 * A plain holder: each getter returns what its setter stored. Nothing keeps time in step with
 * year, month and day, so whoever fills one must fill the others.
 */
package com.jalvotec.systemtrailcamera.customview.date;

/**
 * One day with pictures in the date picker: time as the server sends it ("yyyy-MM-dd"), the
 * year / month (0-based, as Calendar) / day parsed from it or set directly, and the day's count.
 */
public class DateItem {

    private String time;
    private int year;
    private int month;
    private int day;
    /**
     * Until set, the numbers are 0 and time is null.
     */
    private int count;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
