// Stand-in for AndroidPicker's DateWheelLayout: year, month and day wheels between a first and a last date.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Months and days follow the year and month picked: only dates within the range can be picked. */
public class DateWheelLayout extends WheelColumns {

    private final NumberPicker yearWheel = column();
    private final NumberPicker monthWheel = column();
    private final NumberPicker dayWheel = column();
    private DateEntity start = DateEntity.g(1970, 1, 1);
    private DateEntity end = DateEntity.l(10);
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    private int year;
    private int month;
    private int day;

    public DateWheelLayout(Context context) {
        super(context);
        yearWheel.setOnValueChangedListener((w, old, now) -> pick(start.getYear() + now, month, day));
        monthWheel.setOnValueChangedListener((w, old, now) -> pick(year, firstMonth() + now, day));
        dayWheel.setOnValueChangedListener((w, old, now) -> pick(year, month, firstDay() + now));
        pick(end.getYear(), end.getMonth(), end.getDay());
    }

    /** 0: year, month and day (the only mode the app uses). */
    public void setDateMode(int mode) {
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (NumberPicker wheel : new NumberPicker[] {yearWheel, monthWheel, dayWheel}) {
            wheel.setSelectionDividerHeight(enabled ? 1 : 0);
        }
    }

    /** The range and the date first picked. */
    public void q(DateEntity start, DateEntity end, DateEntity picked) {
        this.start = start;
        this.end = end;
        setDefaultValue(picked);
    }

    /** Labels after the year, month and day. */
    public void p(String year, String month, String day) {
        yearLabel = year;
        monthLabel = month;
        dayLabel = day;
        pick(this.year, this.month, this.day);
    }

    public void setDefaultValue(DateEntity date) {
        if (date != null) {
            pick(date.getYear(), date.getMonth(), date.getDay());
        }
    }

    public int getSelectedYear() {
        return year;
    }

    public int getSelectedMonth() {
        return month;
    }

    public int getSelectedDay() {
        return day;
    }

    private int firstMonth() {
        return year == start.getYear() ? start.getMonth() : 1;
    }

    private int lastMonth() {
        return year == end.getYear() ? end.getMonth() : 12;
    }

    private int firstDay() {
        return year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
    }

    private int lastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == end.getYear() && month == end.getMonth() ? Math.min(days, end.getDay()) : days;
    }

    /** Holds the date within the range and shows it. */
    private void pick(int y, int m, int d) {
        year = Math.max(start.getYear(), Math.min(y, end.getYear()));
        month = Math.max(firstMonth(), Math.min(m, lastMonth()));
        day = Math.max(firstDay(), Math.min(d, lastDay()));
        show(yearWheel, numbers(start.getYear(), end.getYear(), yearLabel), year - start.getYear());
        show(monthWheel, numbers(firstMonth(), lastMonth(), monthLabel), month - firstMonth());
        show(dayWheel, numbers(firstDay(), lastDay(), dayLabel), day - firstDay());
    }

    static List<String> numbers(int from, int to, String label) {
        List<String> texts = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            texts.add(i + label);
        }
        return texts;
    }
}
