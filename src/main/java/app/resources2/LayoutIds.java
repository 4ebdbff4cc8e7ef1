package app.resources2;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_select_child = R.layout.activity_select_child;
    public static final int activity_add_base = R.layout.activity_add_base;
    public static final int footer_add_health = R.layout.footer_add_health;
    public static final int item_add_favourite_subject = R.layout.item_add_favourite_subject;
    public static final int item_add_health_child = R.layout.item_add_health_child;
    public static final int item_add_health_head = R.layout.item_add_health_head;
    public static final int item_add_select_child = R.layout.item_add_select_child;
    public static final int item_subject_cb = R.layout.item_subject_cb;
    public static final int activity_add_honor = R.layout.activity_add_honor;
    public static final int item_select_child = R.layout.item_select_child;
    public static final int activity_add_job = R.layout.activity_add_job;
    public static final int activity_add_health = R.layout.activity_add_health;
    public static final int activity_add_subject = R.layout.activity_add_subject;
    public static final int activity_archives_settings = R.layout.activity_archives_settings;
    public static final int activity_record_base = R.layout.activity_record_base;
    public static final int activity_select_student_profile = R.layout.activity_select_student_profile;
    public static final int activity_update_record_list = R.layout.activity_update_record_list;
    public static final int dialog_archives_style = R.layout.dialog_archives_style;
    public static final int dialog_archives_sync = R.layout.dialog_archives_sync;
    public static final int dialog_select_month = R.layout.dialog_select_month;
    public static final int item_select_month = R.layout.item_select_month;
    public static final int item_select_student_profile = R.layout.item_select_student_profile;
    public static final int item_update_record = R.layout.item_update_record;
    public static final int item_add_health = R.layout.item_add_health;
    public static final int item_add_subject_title = R.layout.item_add_subject_title;
}
