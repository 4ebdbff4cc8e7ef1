/*
 * Each field copies one R.id value under the same name, so code can look up views through this
 * class. An id name has a single value for the whole package, so one constant matches the view
 * with that id in whichever layout is searched, and findViewById returns the first match in the
 * hierarchy it is called on. If an id is renamed in XML, its R field disappears and the matching
 * line here stops compiling.
 */
package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class IdRes {
    /**
     * The constructor is private because the class only holds constants and is never instantiated.
     */
    private IdRes() {
    }

    public static final int action_text = R.id.action_text;
    public static final int address_list = R.id.address_list;
    public static final int banner = R.id.banner;
    /**
     * bt_cancel, btn_cancel and btn_cancel_multiple are three different ids; a view found by one
     * is not found by the others.
     */
    public static final int bt_cancel = R.id.bt_cancel;
    /**
     * btn_allow and btn_allow_multiple are separate ids, which keeps the single and multiple
     * permission dialogs apart.
     */
    public static final int btn_allow = R.id.btn_allow;
    public static final int btn_allow_multiple = R.id.btn_allow_multiple;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_cancel_multiple = R.id.btn_cancel_multiple;
    public static final int btn_commit = R.id.btn_commit;
    public static final int button = R.id.button;
    public static final int cl_dd = R.id.cl_dd;
    public static final int cl_delete = R.id.cl_delete;
    public static final int cl_friend_circle = R.id.cl_friend_circle;
    public static final int cl_save = R.id.cl_save;
    public static final int cl_share = R.id.cl_share;
    public static final int cl_wx = R.id.cl_wx;
    public static final int container = R.id.container;
    public static final int detailed_explanation = R.id.detailed_explanation;
    public static final int empty_view = R.id.empty_view;
    public static final int et = R.id.et;
    public static final int group = R.id.group;
    public static final int ib_delete = R.id.ib_delete;
    public static final int ib_menu = R.id.ib_menu;
    public static final int icon = R.id.icon;
    /**
     * Short names such as iv, ll, tv and view can be reused across many layouts, so the view they
     * find depends on the hierarchy searched.
     */
    public static final int iv = R.id.iv;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_banner = R.id.iv_banner;
    public static final int iv_cancel = R.id.iv_cancel;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_download = R.id.iv_download;
    public static final int iv_play = R.id.iv_play;
    public static final int iv_retry = R.id.iv_retry;
    public static final int left_back = R.id.left_back;
    public static final int left_icon = R.id.left_icon;
    public static final int ll = R.id.ll;
    public static final int longImg = R.id.longImg;
    public static final int map_view = R.id.map_view;
    public static final int permission_purpose = R.id.permission_purpose;
    public static final int permission_title = R.id.permission_title;
    public static final int permissions_description = R.id.permissions_description;
    public static final int permissions_details = R.id.permissions_details;
    public static final int permissions_title = R.id.permissions_title;
    public static final int picture_title = R.id.picture_title;
    public static final int preview_image = R.id.preview_image;
    public static final int preview_pager = R.id.preview_pager;
    /**
     * progressBar, progress_bar and progress_view are three distinct ids despite their similar
     * names.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_view = R.id.progress_view;
    public static final int right_icon = R.id.right_icon;
    public static final int rv = R.id.rv;
    public static final int rv_finished = R.id.rv_finished;
    public static final int rv_set = R.id.rv_set;
    public static final int rv_share = R.id.rv_share;
    public static final int rv_unfinished = R.id.rv_unfinished;
    public static final int scroll_view = R.id.scroll_view;
    public static final int search_input = R.id.search_input;
    /**
     * title, titleBar, tvTitle, tv_dialog_title and tv_title are all separate ids; each has its
     * own R field.
     */
    public static final int title = R.id.title;
    public static final int titleBar = R.id.titleBar;
    public static final int tv = R.id.tv;
    /**
     * tv, tv1 and tv2 are three separate ids; the digit is part of the name.
     */
    public static final int tv1 = R.id.tv1;
    public static final int tv2 = R.id.tv2;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_count = R.id.tv_count;
    public static final int tv_dialog_title = R.id.tv_dialog_title;
    public static final int tv_empty = R.id.tv_empty;
    public static final int tv_error = R.id.tv_error;
    public static final int tv_issue = R.id.tv_issue;
    public static final int tv_message = R.id.tv_message;
    /**
     * tv_original keeps its own value, separate from every other tv_ id here.
     */
    public static final int tv_original = R.id.tv_original;
    public static final int tv_size = R.id.tv_size;
    public static final int tv_title = R.id.tv_title;
    public static final int view = R.id.view;
    public static final int view_del = R.id.view_del;
    public static final int web_container = R.id.web_container;
}
