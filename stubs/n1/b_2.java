// Stand-in for AndroidPicker's DatePicker (as the app calls it, n1.b_2): picks a date on year, month and day wheels.
package n1;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class b_2 extends PickerDialog {

    public interface OnDatePicked {
        void a(int year, int month, int day);
    }

    private final DateWheelLayout wheels;
    private OnDatePicked listener;

    public b_2(Activity activity) {
        super(activity);
        wheels = new DateWheelLayout(activity);
        setBody(wheels);
    }

    /** The wheels' width, in dp. */
    public void H(int width) {
        body.setMinimumWidth((int) (width * getContext().getResources().getDisplayMetrics().density));
    }

    /** The wheels, to set their range and labels. */
    public DateWheelLayout I() {
        return wheels;
    }

    public void J(OnDatePicked listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.a(wheels.getSelectedYear(), wheels.getSelectedMonth(), wheels.getSelectedDay());
        }
    }
}
