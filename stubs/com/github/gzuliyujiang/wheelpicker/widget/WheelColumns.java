// Stand-in for AndroidPicker's wheel views: side-by-side wheels (Android NumberPickers), the base of its date, time and linked wheel layouts.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** Each column shows a list of texts; a label, when set, follows each text ("2024年"). */
public class WheelColumns extends LinearLayout {

    public WheelColumns(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    protected NumberPicker column() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows texts in wheel, selecting index (held within the list). */
    protected static void show(NumberPicker wheel, List<String> texts, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.size() - 1));
        if (!texts.isEmpty()) {
            wheel.setDisplayedValues(texts.toArray(new String[0]));
        }
        wheel.setValue(Math.max(0, Math.min(index, texts.size() - 1)));
    }

    /** The text colour of every wheel. */
    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof NumberPicker && Build.VERSION.SDK_INT >= 29) {
                ((NumberPicker) getChildAt(i)).setTextColor(color);
            }
        }
    }
}
