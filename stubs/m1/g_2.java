// Stand-in for AndroidPicker's DialogConfig (as the app calls it, m1.g_2): the style every picker dialog is shown in.
package m1;

public final class g_2 {

    private static int style;

    private g_2() {
    }

    /** The dialog style now in force (0: the default). */
    public static int b() {
        return style;
    }

    /** Sets the dialog style for the pickers shown from now on. */
    public static void d(int dialogStyle) {
        style = dialogStyle;
    }
}
