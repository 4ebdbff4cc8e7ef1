// Stand-in for AndroidPicker's DialogColor: the colours a picker dialog's buttons are drawn in.
package com.github.gzuliyujiang.dialog;

import java.io.Serializable;

/** Set through chained calls: c for the cancel text colour, g for the confirm (ok) text colour. */
public class DialogColor implements Serializable {

    private int cancelTextColor;
    private int okTextColor;

    public DialogColor c(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public DialogColor g(int okTextColor) {
        this.okTextColor = okTextColor;
        return this;
    }

    /** 0 while none is set: the button keeps its own colour. */
    public int cancelTextColor() {
        return cancelTextColor;
    }

    public int okTextColor() {
        return okTextColor;
    }
}
