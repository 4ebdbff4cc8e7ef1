// Stand-in for AndroidPicker's OptionPicker (as the app calls it, n1.e_2): picks one item of a list on a wheel.
package n1;

import android.app.Activity;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.WheelColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Items show their TextProvider text, else their toString; the listener gets the index and item picked. */
public class e_2 extends PickerDialog {

    public interface OnOptionPicked {
        void a(int position, Object item);
    }

    private final Wheel wheel;
    private List<?> data = Collections.emptyList();
    private OnOptionPicked listener;

    public e_2(Activity activity) {
        super(activity);
        wheel = new Wheel(activity);
        setBody(wheel);
    }

    public void J(List<?> data) {
        this.data = new ArrayList<>(data);
        wheel.showItems(this.data, 0);
    }

    /** The item first picked. */
    public void K(int position) {
        wheel.showItems(data, position);
    }

    public void L(OnOptionPicked listener) {
        this.listener = listener;
    }

    /** The title view. */
    public TextView D() {
        return titleView;
    }

    @Override
    void onConfirm() {
        if (listener != null && !data.isEmpty()) {
            int index = wheel.picked();
            listener.a(index, data.get(index));
        }
    }

    private static final class Wheel extends WheelColumns {
        private final NumberPicker items = column();

        Wheel(Activity activity) {
            super(activity);
        }

        void showItems(List<?> data, int index) {
            List<String> texts = new ArrayList<>();
            for (Object item : data) {
                texts.add(item instanceof com.github.gzuliyujiang.wheelview.contract.TextProvider
                        ? ((com.github.gzuliyujiang.wheelview.contract.TextProvider) item).provideText() : String.valueOf(item));
            }
            show(items, texts, index);
        }

        int picked() {
            return items.getValue();
        }
    }
}
