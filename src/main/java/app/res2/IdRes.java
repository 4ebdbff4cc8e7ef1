/*
 * Gathers view ID resources for another set of screens. Each constant copies the int of the
 * same-named R.id field, so it matches the android:id given in layout XML and can be passed to
 * findViewById. The private constructor leaves the fields as the class's only use.
 */
package app.res2;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class IdRes {
    private IdRes() {
    }

    public static final int app_bar = R.id.app_bar;
    public static final int bt = R.id.bt;
    public static final int bt_browse = R.id.bt_browse;
    public static final int bt_issue = R.id.bt_issue;
    public static final int c_box = R.id.c_box;
    /**
     * cb and c_box are two separate R.id fields with their own values. Passing one where the other
     * is meant still compiles, but finds a different view or null.
     */
    public static final int cb = R.id.cb;
    public static final int cl = R.id.cl;
    public static final int cl_location = R.id.cl_location;
    public static final int cl_recipient = R.id.cl_recipient;
    public static final int cl_record = R.id.cl_record;
    public static final int cl_synchronize = R.id.cl_synchronize;
    public static final int et_content = R.id.et_content;
    public static final int iv = R.id.iv;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_class = R.id.iv_class;
    public static final int iv_cover = R.id.iv_cover;
    public static final int iv_edit = R.id.iv_edit;
    /**
     * iv_go_1 to iv_go_3, like view1 to view3, are separate resources, not an array. Code cannot
     * index them by number; each is looked up through its own constant.
     */
    public static final int iv_go_1 = R.id.iv_go_1;
    public static final int iv_go_2 = R.id.iv_go_2;
    public static final int iv_go_3 = R.id.iv_go_3;
    public static final int iv_head = R.id.iv_head;
    public static final int iv_name = R.id.iv_name;
    public static final int location = R.id.location;
    public static final int magic_indicator = R.id.magic_indicator;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rl = R.id.rl;
    public static final int rv = R.id.rv;
    public static final int rv_node = R.id.rv_node;
    public static final int rv_sample = R.id.rv_sample;
    public static final int rv_tag = R.id.rv_tag;
    public static final int status_bar_view = R.id.status_bar_view;
    public static final int swipe = R.id.swipe;
    public static final int swipe_node = R.id.swipe_node;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_tv = R.id.toolbar_tv;
    public static final int tv = R.id.tv;
    public static final int tv_class_name = R.id.tv_class_name;
    public static final int tv_head = R.id.tv_head;
    public static final int tv_issue = R.id.tv_issue;
    public static final int tv_label = R.id.tv_label;
    public static final int tv_location = R.id.tv_location;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_num = R.id.tv_num;
    public static final int tv_record = R.id.tv_record;
    public static final int tv_size = R.id.tv_size;
    public static final int tv_tag = R.id.tv_tag;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_type = R.id.tv_type;
    public static final int view = R.id.view;
    public static final int view1 = R.id.view1;
    public static final int view2 = R.id.view2;
    public static final int view3 = R.id.view3;
    /**
     * findViewById returns null for an ID that the searched hierarchy does not declare. Each
     * constant only reaches a view in a layout that gives some view that id.
     */
    public static final int view_page = R.id.view_page;
}
