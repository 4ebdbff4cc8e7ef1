// Stand-in for AndroidPicker's DatimeWheelLayout: a date's wheels followed by hour and minute wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

/** Seconds are not shown (time mode 0: 24 hours, no seconds); they are picked as 0. */
public class DatimeWheelLayout extends LinearLayout {

    private final DateWheelLayout dateWheels;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private String hourLabel = "";
    private String minuteLabel = "";

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        dateWheels = new DateWheelLayout(context);
        addView(dateWheels, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        WheelColumns time = new WheelColumns(context);
        hourWheel = time.column();
        minuteWheel = time.column();
        addView(time, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        showTime(0, 0);
    }

    public void setDateMode(int mode) {
        dateWheels.setDateMode(mode);
    }

    /** 0: 24 hours without seconds (the only mode the app uses). */
    public void setTimeMode(int mode) {
    }

    public void setIndicatorEnabled(boolean enabled) {
        dateWheels.setIndicatorEnabled(enabled);
    }

    /** The range, starting at its first moment. */
    public void l(DatimeEntity start, DatimeEntity end) {
        dateWheels.q(start.getDate(), end.getDate(), start.getDate());
        showTime(start.getHour(), start.getMinute());
    }

    /** Labels after the year, month and day. */
    public void k(String year, String month, String day) {
        dateWheels.p(year, month, day);
    }

    /** Labels after the hour, minute and second. */
    public void n(String hour, String minute, String second) {
        hourLabel = hour;
        minuteLabel = minute;
        showTime(getSelectedHour(), getSelectedMinute());
    }

    public int getSelectedYear() {
        return dateWheels.getSelectedYear();
    }

    public int getSelectedMonth() {
        return dateWheels.getSelectedMonth();
    }

    public int getSelectedDay() {
        return dateWheels.getSelectedDay();
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }

    private void showTime(int hour, int minute) {
        WheelColumns.show(hourWheel, DateWheelLayout.numbers(0, 23, hourLabel), hour);
        WheelColumns.show(minuteWheel, DateWheelLayout.numbers(0, 59, minuteLabel), minute);
    }
}
