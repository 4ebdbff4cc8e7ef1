package adapter;

import android.view.View;

/**
 * Binding adapters for plain view attributes set from a layout expression.
 */
public final class ViewAdapters {
    private ViewAdapters() {
    }

    /** The view's selected state, as the class task screen's list-style button starts (selected: rows). */
    public static void setBooleanAttribute(View view, boolean selected) {
        view.setSelected(selected);
    }
}
