// Stand-in for Android-PickerView's TimePickerBuilder: sets up a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** The picker shows inside this view; without one, over the activity's content. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /** Six flags: whether year, month, day, hour, minute and second each get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    /** The wheels' background colour. */
    public TimePickerBuilder F(int bgColor) {
        options.bgColor = bgColor;
        return this;
    }

    /** The title text. */
    public TimePickerBuilder I(String title) {
        options.title = title;
        return this;
    }

    /** The title's text colour. */
    public TimePickerBuilder G(int titleColor) {
        options.titleColor = titleColor;
        return this;
    }

    /** The cancel button's text colour. */
    public TimePickerBuilder i(int cancelColor) {
        options.cancelColor = cancelColor;
        return this;
    }

    /** The confirm button's text colour. */
    public TimePickerBuilder z(int submitColor) {
        options.submitColor = submitColor;
        return this;
    }

    /** Only times from startDate to endDate, both included, can be picked. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /** The time the wheels start on (moved into the range if outside it). */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
