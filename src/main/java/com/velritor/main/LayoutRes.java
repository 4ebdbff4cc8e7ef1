package com.velritor.main;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int activity_login = R.layout.activity_login;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int dialog_login = R.layout.dialog_login;
}
