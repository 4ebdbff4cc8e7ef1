// Stand-in for AndroidPicker's DatimePicker (as the app calls it, n1.c_2): picks a date and a time of day.
package n1;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

public class c_2 extends PickerDialog {

    public interface OnDatimePicked {
        void a(int year, int month, int day, int hour, int minute, int second);
    }

    private final DatimeWheelLayout wheels;
    private OnDatimePicked listener;

    public c_2(Activity activity) {
        super(activity);
        wheels = new DatimeWheelLayout(activity);
        setBody(wheels);
    }

    /** The wheels, to set their range and labels. */
    public DatimeWheelLayout I() {
        return wheels;
    }

    public void J(OnDatimePicked listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.a(wheels.getSelectedYear(), wheels.getSelectedMonth(), wheels.getSelectedDay(),
                    wheels.getSelectedHour(), wheels.getSelectedMinute(), 0);
        }
    }
}
