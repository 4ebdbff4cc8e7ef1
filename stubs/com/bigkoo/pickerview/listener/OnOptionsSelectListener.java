// Stand-in for Android-PickerView's OnOptionsSelectListener: hears the options confirmed in an OptionsPickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index on each level (0 for levels the picker does not have); v is the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
