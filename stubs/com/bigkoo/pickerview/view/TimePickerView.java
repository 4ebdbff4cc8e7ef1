// Stand-in for Android-PickerView's TimePickerView: wheels for year, month, day, hour, minute and second.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Only the fields the builder's type turns on get a wheel; the others keep the value of the
 * starting time (setDate, else now).
 * Each wheel offers only values inside the range (1900-01-01 to 2100-12-31 unless set): e.g. with
 * the range ending 2024-03-15, picking 2024 limits the months to 1-3, and March to days 1-15.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** What each wheel shows after its value, e.g. 3 as "3月". */
    private static final String[] SUFFIXES = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copyOr(options.startDate, 1900, 0, 1, 0, 0, 0);
        end = copyOr(options.endDate, 2100, 11, 31, 23, 59, 59);
        current = options.date == null ? Calendar.getInstance() : (Calendar) options.date.clone();
        current.set(Calendar.MILLISECOND, 0);
        clampToRange();
    }

    private static Calendar copyOr(Calendar given, int year, int month, int day, int hour, int minute, int second) {
        Calendar c;
        if (given != null) {
            c = (Calendar) given.clone();
        } else {
            c = Calendar.getInstance();
            c.set(year, month, day, hour, minute, second);
        }
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void clampToRange() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    @Override
    protected View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        boolean[] type = options.type;
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            NumberPicker wheel = newWheel(context);
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setField(index, bounds(index)[0] + newVal);
                    refresh();
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
        return row;
    }

    /** Puts a value into one field, keeping the day inside the month and the whole inside the range. */
    private void setField(int index, int value) {
        if (FIELDS[index] == Calendar.YEAR || FIELDS[index] == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[index], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[index], value);
        }
        clampToRange();
    }

    /** The lowest and highest value field index may take, given the fields before it. */
    private int[] bounds(int index) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < index; i++) {
            atStart &= current.get(FIELDS[i]) == start.get(FIELDS[i]);
            atEnd &= current.get(FIELDS[i]) == end.get(FIELDS[i]);
        }
        int field = FIELDS[index];
        int low = field == Calendar.YEAR ? start.get(Calendar.YEAR) : current.getActualMinimum(field);
        int high = field == Calendar.YEAR ? end.get(Calendar.YEAR) : current.getActualMaximum(field);
        if (atStart && field != Calendar.YEAR) {
            low = Math.max(low, start.get(field));
        }
        if (atEnd && field != Calendar.YEAR) {
            high = Math.min(high, end.get(field));
        }
        return new int[]{low, Math.max(low, high)};
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            int[] range = bounds(i);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            String[] labels = new String[range[1] - range[0] + 1];
            for (int v = range[0]; v <= range[1]; v++) {
                labels[v - range[0]] = (v + offset) + SUFFIXES[i];
            }
            NumberPicker wheel = wheels[i];
            int visibility = wheel.getVisibility();
            setWheelValues(wheel, labels);
            wheel.setVisibility(visibility);
            wheel.setValue(current.get(FIELDS[i]) - range[0]);
        }
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), submitButton);
        }
    }
}
