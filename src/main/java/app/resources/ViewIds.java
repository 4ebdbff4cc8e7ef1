/*
 * Copies R.id values from the com.drarovan.hhome R class into static int fields under the same
 * names, so code in this package can refer to ids through ViewIds. The class holds no state beyond
 * these constants and runs no code except the field initializers.
 */
package app.resources;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class ViewIds {
    /**
     * The constructor is private, so no instance is created from outside; every member is static.
     */
    private ViewIds() {
    }

    /**
     * The action_* ids, and the *_to_* ids such as binding_next_to_succeed and
     * change_binding_to_next, are R.id entries like the view ids below: plain ints in the same
     * namespace, carrying no behaviour of their own in this class.
     */
    public static final int action_account_to_change = R.id.action_account_to_change;
    public static final int action_change_to_code = R.id.action_change_to_code;
    public static final int action_logoutExplain_to_logout = R.id.action_logoutExplain_to_logout;
    public static final int action_logout_to_logout_next = R.id.action_logout_to_logout_next;
    public static final int action_next_to_succeed = R.id.action_next_to_succeed;
    public static final int agreement_text = R.id.agreement_text;
    public static final int binding_next_to_succeed = R.id.binding_next_to_succeed;
    public static final int bt = R.id.bt;
    public static final int bt_affirm = R.id.bt_affirm;
    public static final int bt_back = R.id.bt_back;
    public static final int bt_code = R.id.bt_code;
    public static final int bt_exit = R.id.bt_exit;
    public static final int bt_next = R.id.bt_next;
    public static final int bt_quit = R.id.bt_quit;
    public static final int bt_save = R.id.bt_save;
    public static final int change_binding_to_next = R.id.change_binding_to_next;
    public static final int cl_about = R.id.cl_about;
    public static final int cl_account = R.id.cl_account;
    public static final int cl_grade = R.id.cl_grade;
    public static final int cl_logout = R.id.cl_logout;
    public static final int cl_security = R.id.cl_security;
    public static final int cl_top = R.id.cl_top;
    public static final int cl_update = R.id.cl_update;
    public static final int cl_version = R.id.cl_version;
    public static final int contact = R.id.contact;
    /**
     * content reads the app R class's id of that name, which is a separate field from
     * android.R.id.content, and the two need not be equal.
     */
    public static final int content = R.id.content;
    public static final int et_code = R.id.et_code;
    public static final int et_contact = R.id.et_contact;
    public static final int et_content = R.id.et_content;
    public static final int et_name = R.id.et_name;
    public static final int et_phone = R.id.et_phone;
    public static final int et_search = R.id.et_search;
    public static final int issue = R.id.issue;
    public static final int iv = R.id.iv;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_edit = R.id.iv_edit;
    public static final int iv_head = R.id.iv_head;
    public static final int iv_us = R.id.iv_us;
    public static final int ll = R.id.ll;
    public static final int ll_address = R.id.ll_address;
    public static final int ll_gender = R.id.ll_gender;
    public static final int magic_indicator = R.id.magic_indicator;
    public static final int mine_shadow = R.id.mine_shadow;
    /**
     * nav_host_fragment, like every other field here, is an id value and not a view or fragment;
     * looking it up with findViewById in a hierarchy that lacks it yields null.
     */
    public static final int nav_host_fragment = R.id.nav_host_fragment;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rv = R.id.rv;
    public static final int rv_mine = R.id.rv_mine;
    public static final int rv_shadow = R.id.rv_shadow;
    public static final int scroll_view = R.id.scroll_view;
    public static final int swipe = R.id.swipe;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    /**
     * Numbered names such as tv1, tv2 and v1 to v8 each read a distinct R.id field; the digits are
     * part of the name and imply no order among the ids' values.
     */
    public static final int tv1 = R.id.tv1;
    public static final int tv2 = R.id.tv2;
    public static final int tv_address = R.id.tv_address;
    public static final int tv_bind = R.id.tv_bind;
    public static final int tv_bottom = R.id.tv_bottom;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_feedback = R.id.tv_feedback;
    public static final int tv_filing = R.id.tv_filing;
    public static final int tv_first = R.id.tv_first;
    public static final int tv_gender = R.id.tv_gender;
    public static final int tv_issue = R.id.tv_issue;
    public static final int tv_jj = R.id.tv_jj;
    public static final int tv_num = R.id.tv_num;
    public static final int tv_phone = R.id.tv_phone;
    public static final int tv_price = R.id.tv_price;
    public static final int tv_screenshot = R.id.tv_screenshot;
    public static final int tv_second = R.id.tv_second;
    public static final int tv_send = R.id.tv_send;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_user_id = R.id.tv_user_id;
    public static final int tv_version = R.id.tv_version;
    public static final int v1 = R.id.v1;
    public static final int v2 = R.id.v2;
    public static final int v3 = R.id.v3;
    public static final int v4 = R.id.v4;
    public static final int v5 = R.id.v5;
    public static final int v6 = R.id.v6;
    public static final int v7 = R.id.v7;
    public static final int v8 = R.id.v8;
    public static final int verify_code_view = R.id.verify_code_view;
    /**
     * vp_task, magic_indicator, recycler_view and others also appear in app.res4.ViewIds. Each
     * pair reads the same R.id field and so holds the same value, while a field missing from one
     * class cannot be reached through it.
     */
    public static final int vp_task = R.id.vp_task;
}
