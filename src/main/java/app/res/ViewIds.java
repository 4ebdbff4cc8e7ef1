/*
 * Gathers view ID resources under one class. Each constant holds the int of the same-named R.id
 * field and is passed to findViewById to reach a view declared with that id in some layout.
 */
package app.res;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int all_topic = R.id.all_topic;
    /**
     * app.res2.IdRes also lists app_bar, bt, iv, iv_back, iv_cover, iv_head, rv, status_bar_view,
     * swipe, tv_num and view. Both read the same R.id field, so the values match.
     */
    public static final int app_bar = R.id.app_bar;
    public static final int bt = R.id.bt;
    public static final int bt_quit = R.id.bt_quit;
    public static final int child_rv = R.id.child_rv;
    public static final int et_about = R.id.et_about;
    public static final int et_title = R.id.et_title;
    public static final int indicator_dynamic = R.id.indicator_dynamic;
    public static final int iv = R.id.iv;
    public static final int iv_add = R.id.iv_add;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_cover = R.id.iv_cover;
    public static final int iv_head = R.id.iv_head;
    public static final int iv_like = R.id.iv_like;
    public static final int iv_menu = R.id.iv_menu;
    public static final int l_view = R.id.l_view;
    public static final int ll_like = R.id.ll_like;
    public static final int rv = R.id.rv;
    public static final int rv_dynamic = R.id.rv_dynamic;
    public static final int rv_label = R.id.rv_label;
    public static final int rv_topic = R.id.rv_topic;
    public static final int rv_topics = R.id.rv_topics;
    public static final int status_bar_view = R.id.status_bar_view;
    public static final int swipe = R.id.swipe;
    public static final int swipe_dynamic = R.id.swipe_dynamic;
    public static final int swipe_topics = R.id.swipe_topics;
    public static final int topics_title = R.id.topics_title;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_description = R.id.tv_description;
    public static final int tv_like = R.id.tv_like;
    public static final int tv_num = R.id.tv_num;
    public static final int tv_number = R.id.tv_number;
    public static final int tv_number_title = R.id.tv_number_title;
    public static final int tv_patriarch = R.id.tv_patriarch;
    public static final int tv_share = R.id.tv_share;
    /**
     * One ID name is one value for the whole app, yet it may sit in several layouts. findViewById
     * returns the first match in the hierarchy searched, so a lookup must start from the view
     * whose layout holds the wanted one.
     */
    public static final int v1 = R.id.v1;
    public static final int v2 = R.id.v2;
    public static final int view = R.id.view;
    public static final int vp_dynamic = R.id.vp_dynamic;
    public static final int vs_img = R.id.vs_img;
    public static final int vs_rv = R.id.vs_rv;
}
