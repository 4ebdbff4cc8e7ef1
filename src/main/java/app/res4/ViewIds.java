/*
 * Maps each field onto the R.id value of the same name in the com.drarovan.hhome R class, so code
 * can name view ids through this class instead of R. Each field is a plain copy, and nothing here
 * computes or checks anything.
 */
package app.res4;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class ViewIds {
    /**
     * The private constructor means no instance can be made from outside, so the class only holds
     * its static fields.
     */
    private ViewIds() {
    }

    /**
     * Each field reads its own R.id entry independently, so the order of declarations has no
     * effect on any value, and adding or removing one touches no other.
     */
    public static final int app_bar = R.id.app_bar;
    public static final int bt_cl = R.id.bt_cl;
    public static final int bt_issue = R.id.bt_issue;
    public static final int bt_remind = R.id.bt_remind;
    public static final int btn = R.id.btn;
    public static final int coordinator = R.id.coordinator;
    public static final int delete = R.id.delete;
    public static final int edit = R.id.edit;
    public static final int ep_tv = R.id.ep_tv;
    public static final int et_content = R.id.et_content;
    public static final int et_search = R.id.et_search;
    public static final int et_title = R.id.et_title;
    public static final int expand = R.id.expand;
    public static final int iv = R.id.iv;
    /**
     * iv_back, iv_cover, tv_count and several other names also appear in the other ViewIds
     * classes; they all read the same R.id field, so they hold equal values whichever class is
     * used.
     */
    public static final int iv_back = R.id.iv_back;
    public static final int iv_cover = R.id.iv_cover;
    public static final int iv_head = R.id.iv_head;
    public static final int iv_menu = R.id.iv_menu;
    public static final int line1 = R.id.line1;
    public static final int ll_bottom = R.id.ll_bottom;
    public static final int ll_content = R.id.ll_content;
    public static final int look_album = R.id.look_album;
    public static final int magic_indicator = R.id.magic_indicator;
    public static final int pack = R.id.pack;
    public static final int read = R.id.read;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rv = R.id.rv;
    public static final int rv_pic = R.id.rv_pic;
    public static final int rv_task = R.id.rv_task;
    public static final int shadow = R.id.shadow;
    public static final int stop = R.id.stop;
    public static final int swipe = R.id.swipe;
    public static final int task_name = R.id.task_name;
    public static final int toolbar = R.id.toolbar;
    public static final int tv = R.id.tv;
    public static final int tv_class_name = R.id.tv_class_name;
    public static final int tv_clock = R.id.tv_clock;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_count = R.id.tv_count;
    public static final int tv_end_time = R.id.tv_end_time;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_no = R.id.tv_no;
    public static final int tv_scope = R.id.tv_scope;
    public static final int tv_scope_title = R.id.tv_scope_title;
    public static final int tv_status = R.id.tv_status;
    public static final int tv_task_name = R.id.tv_task_name;
    public static final int tv_task_time = R.id.tv_task_time;
    public static final int tv_task_txt = R.id.tv_task_txt;
    public static final int tv_template = R.id.tv_template;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_type = R.id.tv_type;
    public static final int view_pager = R.id.view_pager;
    /**
     * A name absent from this class, such as album_rv, exists in app.resource.ViewIds; switching
     * an import between the ViewIds classes fails to compile wherever a field exists only in the
     * other one.
     */
    public static final int vp_task = R.id.vp_task;
}
