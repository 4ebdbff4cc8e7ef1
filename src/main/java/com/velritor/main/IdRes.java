package com.velritor.main;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class IdRes {
    private IdRes() {
    }

    public static final int agreement_text = R.id.agreement_text;
    public static final int btn_login = R.id.btn_login;
    public static final int check_box = R.id.check_box;
    public static final int edit_code = R.id.edit_code;
    public static final int edit_phone = R.id.edit_phone;
    public static final int hint_text = R.id.hint_text;
    public static final int iv_dd = R.id.iv_dd;
    public static final int iv_wx = R.id.iv_wx;
    public static final int title_text = R.id.title_text;
    public static final int tv_send = R.id.tv_send;
}
