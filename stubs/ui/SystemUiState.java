// Stand-in for AndroidPicker's DialogConfig (as the app calls it, ui.SystemUiState): the style and the button colours every picker dialog is shown in.
package ui;

import com.github.gzuliyujiang.dialog.DialogColor;

public final class SystemUiState {

    private static int style;
    private static DialogColor color = new DialogColor();

    private SystemUiState() {
    }

    /** The dialog style now in force (0: the default). */
    public static int getStyle() {
        return style;
    }

    /** Sets the dialog style for the pickers shown from now on. */
    public static void setStyle(int dialogStyle) {
        style = dialogStyle;
    }

    /** The colours of the pickers' cancel and confirm buttons. */
    public static DialogColor getColor() {
        return color;
    }

    public static void setColor(DialogColor dialogColor) {
        color = dialogColor;
    }
}
