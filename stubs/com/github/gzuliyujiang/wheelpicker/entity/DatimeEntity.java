// Stand-in for AndroidPicker's DatimeEntity: a date with a time of day, to the second.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

public class DatimeEntity implements Serializable {

    private final DateEntity date;
    private final int hour;
    private final int minute;
    private final int second;

    private DatimeEntity(Calendar calendar) {
        date = DateEntity.target(calendar.getTime());
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public DateEntity getDate() {
        return date;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /** Now. */
    public static DatimeEntity c() {
        return new DatimeEntity(Calendar.getInstance());
    }

    /** Now, the given number of years ahead. */
    public static DatimeEntity f(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return new DatimeEntity(calendar);
    }
}
