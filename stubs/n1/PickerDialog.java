// Stand-in for AndroidPicker's picker dialog (ModalDialog): a sheet with cancel, title and confirm above the wheels.
package n1;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.dialog.DialogColor;

import ui.SystemUiState;

/**
 * Confirm reports what the wheels show (onConfirm) and closes; cancel closes. The buttons take the
 * colours set in SystemUiState.
 */
abstract class PickerDialog extends Dialog {

    final TextView titleView;
    final FrameLayout body;

    PickerDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(activity, "取消");
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = button(activity, "确定");
        DialogColor colors = SystemUiState.getColor();
        if (colors.cancelTextColor() != 0) cancel.setTextColor(colors.cancelTextColor());
        if (colors.okTextColor() != 0) confirm.setTextColor(colors.okTextColor());
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirm);
        body = new FrameLayout(activity);
        root.addView(header);
        root.addView(body);
        setContentView(root);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });
    }

    private static TextView button(Activity activity, String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    void setBody(View wheels) {
        body.addView(wheels);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    abstract void onConfirm();
}
