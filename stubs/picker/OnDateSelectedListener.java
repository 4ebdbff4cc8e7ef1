// Stand-in for AndroidPicker's OnLinkagePickedListener: told the values picked on a linked wheel (first, second, third level).
package picker;

public interface OnDateSelectedListener {
    void onDateSelected(Object first, Object second, Object third);
}
