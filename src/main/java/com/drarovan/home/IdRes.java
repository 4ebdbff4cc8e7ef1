/*
 * Gathers view id resources from R.id under the same names, so code in com.drarovan.home can refer
 * to views through this one class. Each constant holds exactly the number R.id gives that name, so
 * IdRes.rv and R.id.rv can be used interchangeably. The numbers are generated with each build, so
 * code should store the names, never the numbers.
 */
package com.drarovan.home;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class IdRes {
    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * read.
     */
    private IdRes() {
    }

    /**
     * The constants run in alphabetical order of their names. Adding a new one in its place keeps
     * the list easy to search.
     */
    public static final int app_bar_layout = R.id.app_bar_layout;
    public static final int banner = R.id.banner;
    public static final int bottom_divider = R.id.bottom_divider;
    public static final int bottom_shadow = R.id.bottom_shadow;
    /**
     * Each name must exist as an id in some resource, or this line stops compiling. An id removed
     * from every layout therefore needs its constant removed here too.
     */
    public static final int bt_edit_child = R.id.bt_edit_child;
    public static final int bt_join_class = R.id.bt_join_class;
    public static final int bt_quit_family = R.id.bt_quit_family;
    public static final int cl_banner = R.id.cl_banner;
    public static final int cl_content = R.id.cl_content;
    public static final int cl_empty = R.id.cl_empty;
    public static final int cl_header = R.id.cl_header;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int coordinator = R.id.coordinator;
    public static final int divider = R.id.divider;
    public static final int dtv_child_files = R.id.dtv_child_files;
    public static final int dtv_create_record = R.id.dtv_create_record;
    public static final int dtv_drafts = R.id.dtv_drafts;
    public static final int dtv_smart_albums = R.id.dtv_smart_albums;
    public static final int et_search = R.id.et_search;
    public static final int family_vp = R.id.family_vp;
    public static final int hidden_group = R.id.hidden_group;
    public static final int history_divider = R.id.history_divider;
    public static final int history_group = R.id.history_group;
    public static final int home_class_swipe = R.id.home_class_swipe;
    public static final int home_family_swipe = R.id.home_family_swipe;
    public static final int home_indicator = R.id.home_indicator;
    public static final int home_vp = R.id.home_vp;
    public static final int icon_back = R.id.icon_back;
    public static final int icon_search = R.id.icon_search;
    public static final int icon_share = R.id.icon_share;
    /**
     * Ids share one namespace across all layouts, so a short name such as iv may be declared by
     * several layouts. A lookup finds the view only within the hierarchy it searches.
     */
    public static final int iv = R.id.iv;
    public static final int iv_clear = R.id.iv_clear;
    public static final int iv_family = R.id.iv_family;
    public static final int iv_head = R.id.iv_head;
    public static final int iv_success = R.id.iv_success;
    public static final int ll_tab = R.id.ll_tab;
    public static final int magic_indicator = R.id.magic_indicator;
    public static final int magic_indicator_family = R.id.magic_indicator_family;
    public static final int result_divider = R.id.result_divider;
    public static final int result_group = R.id.result_group;
    public static final int rv = R.id.rv;
    public static final int rv_family = R.id.rv_family;
    public static final int rv_history = R.id.rv_history;
    public static final int rv_join_class = R.id.rv_join_class;
    public static final int rv_result = R.id.rv_result;
    public static final int scroll_host = R.id.scroll_host;
    public static final int status_bar_view = R.id.status_bar_view;
    public static final int tv_action = R.id.tv_action;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_child_name = R.id.tv_child_name;
    public static final int tv_city = R.id.tv_city;
    public static final int tv_class_name = R.id.tv_class_name;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_count = R.id.tv_count;
    public static final int tv_cut = R.id.tv_cut;
    public static final int tv_empty = R.id.tv_empty;
    public static final int tv_family_name = R.id.tv_family_name;
    public static final int tv_follow = R.id.tv_follow;
    public static final int tv_hint = R.id.tv_hint;
    public static final int tv_history = R.id.tv_history;
    public static final int tv_message = R.id.tv_message;
    public static final int tv_search = R.id.tv_search;
    public static final int tv_set = R.id.tv_set;
    public static final int tv_tip = R.id.tv_tip;
    public static final int tv_title = R.id.tv_title;
    public static final int vp_home = R.id.vp_home;
}
