/*
 * All setters only store values in fields, and onCreateView reads them once to build the
 * CalendarView, so they must be called before the dialog is shown. The shared calendar holds the
 * selected day from setCalendar or initialize and is updated on every day change. report reads it,
 * passes year, 0-based month and day to the listener, and dismisses. The selectable range is where
 * the year range and the optional start and end dates overlap.
 */
package com.jalvotec.systemtrailcamera.customview.date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalvotec.systemtrailcamera.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The date picker of the picture lists: a month calendar limited to the year range and to the
 * start/end dates set, an OK button that reports the chosen day (month 0-based) to the
 * OnDateSetListener, and, when shown, the button that opens the retention-days setting.
 * With closeOnSingleTapDay a tap on a day reports it at once.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    public interface OnCycleTimeClickListener {
        void onClick();
    }

    private static final String FORMAT = "yyyy-MM-dd";

    private OnDateSetListener onDateSetListener;
    private OnCycleTimeClickListener onCycleTimeClickListener;
    private final Calendar calendar = Calendar.getInstance();
    private boolean vibrate;
    private boolean closeOnSingleTapDay;
    private boolean settingStartDate;
    private boolean cycleTimeVisible;
    private int minYear = 1900;
    private int maxYear = 2100;
    private String startDate = "";
    private String endDate = "";

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day, boolean vibrate) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.initialize(listener, year, month, day, vibrate);
        return dialog;
    }

    public void initialize(OnDateSetListener listener, int year, int month, int day, boolean vibrate) {
        onDateSetListener = listener;
        // newInstance goes through here, so the listener and the preselected day are set before
        // the view exists.
        setCalendar(year, month, day);
        this.vibrate = vibrate;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        onDateSetListener = listener;
    }

    public void setOnCycleTimeClickListener(OnCycleTimeClickListener listener) {
        onCycleTimeClickListener = listener;
    }

    public void setCycleTimeVisivle(boolean visible) {
        cycleTimeVisible = visible;
    }

    /** The day shown selected when the dialog opens; month is 0-based. */
    public void setCalendar(int year, int month, int day) {
        // The time fields are zeroed, so a day always maps to its start in the default time zone.
        calendar.set(year, month, day, 0, 0, 0);
    }

    public void setYearRange(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean getVibrate() {
        return vibrate;
    }

    public void setCloseOnSingleTapDay(boolean closeOnSingleTapDay) {
        this.closeOnSingleTapDay = closeOnSingleTapDay;
    }

    public boolean getCloseOnSingleTapDay() {
        return closeOnSingleTapDay;
    }

    /** Whether the day picked is the start (true) or the end (false) of the range. */
    public void setSettingStartDate(boolean settingStartDate) {
        this.settingStartDate = settingStartDate;
    }

    /** The first day that can be picked (yyyy-MM-dd; empty for no limit). */
    public void setStartDate(String startDate) {
        // null is stored as empty, so parse sees no limit rather than a null.
        this.startDate = startDate == null ? "" : startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    /** The last day that can be picked (yyyy-MM-dd; empty for no limit). */
    public void setEndDate(String endDate) {
        this.endDate = endDate == null ? "" : endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date_picker, container, false);
        CalendarView calendarView = view.findViewById(R.id.calendar);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(settingStartDate ? R.string.pic_start_date : R.string.pic_end_date);
        Calendar min = Calendar.getInstance();
        // The year range runs from the first second of 1 January of minYear to the last second of
        // 31 December of maxYear.
        min.set(minYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(maxYear, Calendar.DECEMBER, 31, 23, 59, 59);
        // With no start date, parse returns the fallback and the max is the year-range start. With
        // a start date inside that range, that day's midnight wins.
        calendarView.setMinDate(Math.max(min.getTimeInMillis(), parse(startDate, min.getTimeInMillis())));
        // 86,399,000 ms is 23 h 59 min 59 s, which moves the end date's midnight to its last
        // second so the day itself stays pickable. With no end date, fallback plus this
        // overshoots, and the min keeps the year-range end.
        calendarView.setMaxDate(Math.min(max.getTimeInMillis(), parse(endDate, max.getTimeInMillis()) + 86_399_000L));
        // Moves the view to the preselected day without animation and centres it.
        calendarView.setDate(calendar.getTimeInMillis(), false, true);
        calendarView.setOnDateChangeListener((v, year, month, day) -> {
            // The picked day is kept in calendar so the OK button can report it later.
            setCalendar(year, month, day);
            if (closeOnSingleTapDay) {
                // Reports and dismisses on the first tap, skipping the OK button.
                report();
            }
        });
        View cycle = view.findViewById(R.id.tv_cycle_time);
        // Hidden unless setCycleTimeVisivle(true) was called before the view is built.
        cycle.setVisibility(cycleTimeVisible ? View.VISIBLE : View.GONE);
        cycle.setOnClickListener(v -> {
            if (onCycleTimeClickListener != null) {
                onCycleTimeClickListener.onClick();
            }
        });
        // Cancel dismisses without reporting, so the listener hears nothing.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> report());
        return view;
    }

    private void report() {
        // Without a listener the dialog still closes.
        if (onDateSetListener != null) {
            onDateSetListener.onDateSet(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        dismiss();
    }

    private static long parse(String date, long fallback) {
        if (date == null || date.isEmpty()) {
            return fallback;
        }
        try {
            // Locale.US keeps the digits and pattern fixed whatever the device language; the
            // result is midnight in the default time zone.
            return new SimpleDateFormat(FORMAT, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            // Text that does not start with a date in the pattern falls back to the given limit,
            // so a bad value adds no limit.
            return fallback;
        }
    }
}
