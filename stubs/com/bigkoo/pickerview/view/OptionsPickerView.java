// Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels of options.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Items show by their toString. With three levels, the second wheel lists the cities of the first
 * wheel's choice and the third the districts of the second's, so turning a wheel refills the
 * wheels to its right.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheel1 != null) {
            refill(true);
        }
    }

    @Override
    protected View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = newWheel(context);
        wheel2 = newWheel(context);
        wheel3 = newWheel(context);
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2, wheel3}) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                wheel2.setValue(0);
                wheel3.setValue(0);
                refill(false);
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                wheel3.setValue(0);
                refill(false);
            }
        });
        refill(true);
        return row;
    }

    private void refill(boolean all) {
        if (all) {
            setWheelValues(wheel1, labels(options1Items));
        }
        int first = wheel1.getValue();
        List<T> second = options2Items != null && first < options2Items.size() ? options2Items.get(first) : null;
        setWheelValues(wheel2, labels(second));
        int secondIndex = wheel2.getValue();
        List<T> third = null;
        if (options3Items != null && first < options3Items.size()) {
            List<List<T>> thirds = options3Items.get(first);
            if (thirds != null && secondIndex < thirds.size()) {
                third = thirds.get(secondIndex);
            }
        }
        setWheelValues(wheel3, labels(third));
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Each item shows as String.valueOf(item), so a null item reads "null". The library
            // shows null as empty text and labels items that implement its IPickerViewData by
            // getPickerViewText().
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    @Override
    protected void onSubmit(View submitButton) {
        // The library calls the listener whenever one is set, even with no items. Here an unset or
        // empty first level reports nothing.
        if (options.optionsSelectListener == null || options1Items == null || options1Items.isEmpty()) {
            return;
        }
        int o2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
        int o3 = wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0;
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), o2, o3, submitButton);
    }
}
