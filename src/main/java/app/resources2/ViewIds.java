/*
 * Copies R.id values from the com.drarovan.hhome R class into static int fields of the same names,
 * giving this package one holder for the view ids it names. There is no method, state or check
 * here, only the field assignments.
 */
package app.resources2;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class ViewIds {
    /**
     * With a private constructor and no members other than constants, the class is never
     * instantiated from outside.
     */
    private ViewIds() {
    }

    /**
     * The entries come in several runs, each roughly in name order, with the second starting at
     * child_rv. Each field reads only its own R.id entry, so order affects no value.
     */
    public static final int cb_subject = R.id.cb_subject;
    public static final int cl_first = R.id.cl_first;
    public static final int cl_second = R.id.cl_second;
    public static final int et = R.id.et;
    public static final int et_foot = R.id.et_foot;
    public static final int et_name = R.id.et_name;
    /**
     * groupAdd keeps its capital letter because the field here must match the R.id field exactly,
     * and Java names are case-sensitive.
     */
    public static final int groupAdd = R.id.groupAdd;
    public static final int indicator = R.id.indicator;
    public static final int item_rv = R.id.item_rv;
    public static final int iv = R.id.iv;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_first = R.id.iv_first;
    public static final int iv_head = R.id.iv_head;
    public static final int iv_left = R.id.iv_left;
    public static final int iv_right = R.id.iv_right;
    public static final int iv_second = R.id.iv_second;
    public static final int ll_name = R.id.ll_name;
    public static final int ll_style = R.id.ll_style;
    public static final int ll_sync = R.id.ll_sync;
    public static final int ll_time = R.id.ll_time;
    public static final int ll_update = R.id.ll_update;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rv = R.id.rv;
    public static final int rv_base = R.id.rv_base;
    public static final int rv_cb = R.id.rv_cb;
    public static final int search_input = R.id.search_input;
    /**
     * swipe and swipe_refresh are two distinct id names, as are rv and recycler_view, so each pair
     * holds two different values.
     */
    public static final int swipe = R.id.swipe;
    public static final int swipe_refresh = R.id.swipe_refresh;
    public static final int title = R.id.title;
    public static final int tv = R.id.tv;
    public static final int tv_add = R.id.tv_add;
    public static final int tv_all = R.id.tv_all;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_honor = R.id.tv_honor;
    public static final int tv_issue = R.id.tv_issue;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_relation = R.id.tv_relation;
    public static final int tv_selected = R.id.tv_selected;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int v = R.id.v;
    public static final int v_frame = R.id.v_frame;
    public static final int view1 = R.id.view1;
    public static final int view2 = R.id.view2;
    public static final int child_rv = R.id.child_rv;
    public static final int cl = R.id.cl;
    /**
     * group and group_horizontal, like iv_select and iv_v_select, are separate ids, so a view
     * found with one is not found with the other.
     */
    public static final int group = R.id.group;
    public static final int group_horizontal = R.id.group_horizontal;
    public static final int head = R.id.head;
    public static final int iv_add = R.id.iv_add;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_cover = R.id.iv_cover;
    public static final int iv_date = R.id.iv_date;
    public static final int iv_delete = R.id.iv_delete;
    public static final int iv_empty = R.id.iv_empty;
    public static final int iv_new = R.id.iv_new;
    public static final int iv_select = R.id.iv_select;
    public static final int iv_set = R.id.iv_set;
    public static final int iv_v_add = R.id.iv_v_add;
    public static final int iv_v_date = R.id.iv_v_date;
    public static final int iv_v_select = R.id.iv_v_select;
    public static final int iv_v_set = R.id.iv_v_set;
    public static final int left_cl = R.id.left_cl;
    public static final int rv_job = R.id.rv_job;
    public static final int rv_page = R.id.rv_page;
    public static final int rv_vertical = R.id.rv_vertical;
    public static final int scroll_horizontal = R.id.scroll_horizontal;
    public static final int scroll_vertical = R.id.scroll_vertical;
    public static final int seek_bar = R.id.seek_bar;
    public static final int tv_certificate = R.id.tv_certificate;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_empty = R.id.tv_empty;
    /**
     * tv_empty and tv_empty2 differ only by a trailing digit and are two separate R.id entries.
     */
    public static final int tv_empty2 = R.id.tv_empty2;
    public static final int tv_job = R.id.tv_job;
    public static final int tv_style = R.id.tv_style;
    public static final int tv_tag = R.id.tv_tag;
    public static final int tv_v_date = R.id.tv_v_date;
    public static final int v_bg = R.id.v_bg;
    public static final int v_page = R.id.v_page;
    public static final int vertical = R.id.vertical;
    /**
     * magic_indicator also appears in app.res4.ViewIds and app.resources.ViewIds; all three read
     * R.id.magic_indicator and hold equal values.
     */
    public static final int magic_indicator = R.id.magic_indicator;
    public static final int overlay = R.id.overlay;
    public static final int tv_action = R.id.tv_action;
    public static final int tv_subtitle = R.id.tv_subtitle;
    public static final int iv_edit = R.id.iv_edit;
    public static final int iv_generate = R.id.iv_generate;
    public static final int vp = R.id.vp;
    public static final int ll = R.id.ll;
    public static final int rv_health = R.id.rv_health;
    public static final int rv_subject = R.id.rv_subject;
    public static final int rv_subject_bottom_page = R.id.rv_subject_bottom_page;
    public static final int rv_subject_top_page = R.id.rv_subject_top_page;
    public static final int tv_semester = R.id.tv_semester;
    public static final int tv_semester_one = R.id.tv_semester_one;
    /**
     * tv_semester, tv_semester_one and tv_semester_two are three id names with three values. A new
     * id must be declared in a resource before a field here can read it, or the class fails to
     * compile.
     */
    public static final int tv_semester_two = R.id.tv_semester_two;
}
