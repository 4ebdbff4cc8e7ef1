// Stand-in for AndroidPicker's LinkagePicker (as the app calls it, picker.BasePicker): a dialog around a linked wheel, with cancel, title and confirm.
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

/**
 * The subclass makes the wheel (createBodyView, which sets wheelLayout) and styles the dialog in
 * onInit; confirm reports the wheel's values to the listener and closes.
 */
public abstract class BasePicker extends Dialog implements DialogInterface.OnDismissListener {

    protected final Activity activity;
    protected View contentView;
    protected TextView cancelButton;
    protected TextView titleView;
    protected TextView confirmButton;
    protected LinkageWheelLayout wheelLayout;
    private LinearLayout header;
    private OnDateSelectedListener listener;

    public BasePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelButton = new TextView(activity);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        confirmButton = new TextView(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        cancelButton.setPadding(pad, pad, pad, pad);
        confirmButton.setPadding(pad, pad, pad, pad);
        header.addView(cancelButton);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirmButton);
        root.addView(header);
        root.addView(createBodyView());
        contentView = root;
        setContentView(root);
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> {
            if (listener != null && wheelLayout != null) {
                listener.onDateSelected(wheelLayout.getFirstValue(), wheelLayout.getSecondValue(), wheelLayout.getThirdValue());
            }
            dismiss();
        });
        onInit();
    }

    /** Styles the header and the wheel once they exist. */
    protected void onInit() {
    }

    protected abstract View createBodyView();

    public void setHeaderColor(int color) {
        header.setBackgroundColor(color);
    }

    /** The dialog's width in pixels. */
    public void setWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, window.getAttributes().height);
        }
    }

    /** The dialog's height in pixels. */
    public void setHeight(int height) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(window.getAttributes().width, height);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
