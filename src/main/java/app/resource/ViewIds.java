/*
 * Holds copies of R.id values from the com.drarovan.hhome R class, one static int per id name,
 * with no logic beyond the assignments.
 */
package app.resource;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class ViewIds {
    /**
     * No instance can be created from outside; callers read the fields statically.
     */
    private ViewIds() {
    }

    public static final int album_rv = R.id.album_rv;
    public static final int album_swipe = R.id.album_swipe;
    public static final int cancel = R.id.cancel;
    public static final int check_all = R.id.check_all;
    /**
     * R.id is one namespace for the whole app, so an id such as delete carries one number in every
     * layout that declares it; this field equals app.res4.ViewIds.delete.
     */
    public static final int delete = R.id.delete;
    public static final int et = R.id.et;
    public static final int et_content = R.id.et_content;
    public static final int et_name = R.id.et_name;
    public static final int iv = R.id.iv;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_cancel = R.id.iv_cancel;
    public static final int iv_cover = R.id.iv_cover;
    public static final int iv_select = R.id.iv_select;
    public static final int iv_upload = R.id.iv_upload;
    public static final int lottie_view = R.id.lottie_view;
    public static final int name = R.id.name;
    public static final int record = R.id.record;
    public static final int rv = R.id.rv;
    public static final int rv_class = R.id.rv_class;
    public static final int rv_sample = R.id.rv_sample;
    public static final int swipe = R.id.swipe;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_iv = R.id.toolbar_iv;
    public static final int tv = R.id.tv;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_count = R.id.tv_count;
    public static final int tv_date = R.id.tv_date;
    /**
     * tv_issue also appears in app.resources.ViewIds and app.resources2.ViewIds, and it reads the
     * same R.id field there.
     */
    public static final int tv_issue = R.id.tv_issue;
}
