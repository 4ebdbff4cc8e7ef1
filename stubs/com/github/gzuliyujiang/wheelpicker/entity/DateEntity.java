// Stand-in for AndroidPicker's DateEntity: a calendar date (year, month 1-12, day).
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/** Two entities are equal when year, month and day are. */
public class DateEntity implements Serializable {

    private final int year;
    private final int month;
    private final int day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** month runs from 1 (January) to 12. */
    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    /** The date of the given instant in the default time zone. */
    public static DateEntity target(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return of(calendar);
    }

    public static DateEntity today() {
        return of(Calendar.getInstance());
    }

    /** The same as {@link #target(int, int, int)}. */
    public static DateEntity g(int year, int month, int day) {
        return target(year, month, day);
    }

    /** The same as {@link #target(Date)}. */
    public static DateEntity i(Date date) {
        return target(date);
    }

    /** The same as {@link #today()}. */
    public static DateEntity k() {
        return today();
    }

    /** Today, the given number of years ahead (29 February falls back to the 28th). */
    public static DateEntity l(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return of(calendar);
    }

    private static DateEntity of(Calendar calendar) {
        return new DateEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The month, 1 to 12. */
    public int b() {
        return month;
    }

    /** The year. */
    public int c() {
        return year;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateEntity)) {
            return false;
        }
        DateEntity other = (DateEntity) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
