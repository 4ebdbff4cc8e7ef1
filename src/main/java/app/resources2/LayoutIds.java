/*
 * Holds static int copies of R.layout values from the com.drarovan.hhome R class, each under its
 * resource name, so code in this package can name layouts through one class. The class does
 * nothing but these assignments.
 */
package app.resources2;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutIds {
    /**
     * The private constructor leaves the static fields as the only way to use the class.
     */
    private LayoutIds() {
    }

    /**
     * Declarations are not in name order, and later entries such as activity_add_job start a
     * second run of activity_ names. Order does not change any value, since each field reads only
     * its own R.layout entry, so new entries can go anywhere.
     */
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
    public static final int activity_child_archives = R.layout.activity_child_archives;
    /**
     * base_layout_error3 and base_layout_error_small, further down, are separate R.layout names
     * and so separate layout resources with different values.
     */
    public static final int base_layout_error3 = R.layout.base_layout_error3;
    public static final int frag_home_album = R.layout.frag_home_album;
    public static final int frag_home_growth_record = R.layout.frag_home_growth_record;
    public static final int fragment_home_honor = R.layout.fragment_home_honor;
    public static final int item_archive_home = R.layout.item_archive_home;
    public static final int item_home_album = R.layout.item_home_album;
    public static final int item_home_album_child = R.layout.item_home_album_child;
    public static final int item_home_album_header = R.layout.item_home_album_header;
    public static final int item_home_album_time = R.layout.item_home_album_time;
    public static final int item_home_album_video = R.layout.item_home_album_video;
    public static final int item_home_vp_cover = R.layout.item_home_vp_cover;
    public static final int item_honor_home = R.layout.item_honor_home;
    public static final int item_student_archive = R.layout.item_student_archive;
    public static final int item_student_job = R.layout.item_student_job;
    public static final int item_student_job_child = R.layout.item_student_job_child;
    /**
     * item_unknown also sits in app.resource.LayoutIds; both read R.layout.item_unknown, so a
     * comparison against either field matches the same layout.
     */
    public static final int item_unknown = R.layout.item_unknown;
    public static final int layout_album_vertical = R.layout.layout_album_vertical;
    public static final int layout_event_vertical = R.layout.layout_event_vertical;
    public static final int layout_set_left = R.layout.layout_set_left;
    public static final int layout_year_vertical = R.layout.layout_year_vertical;
    /**
     * student_h_empty and student_v_empty name two layouts; which one a caller picks is not
     * decided here, since the class only stores ids.
     */
    public static final int student_h_empty = R.layout.student_h_empty;
    public static final int student_v_empty = R.layout.student_v_empty;
    public static final int base_layout_error_small = R.layout.base_layout_error_small;
    public static final int fragment_home_base = R.layout.fragment_home_base;
    public static final int item_base_child = R.layout.item_base_child;
    public static final int item_base_home = R.layout.item_base_home;
    public static final int item_student = R.layout.item_student;
    public static final int item_student_base = R.layout.item_student_base;
    public static final int activity_add_job = R.layout.activity_add_job;
    public static final int activity_add_health = R.layout.activity_add_health;
    public static final int activity_add_subject = R.layout.activity_add_subject;
    public static final int activity_archives_settings = R.layout.activity_archives_settings;
    public static final int activity_record_base = R.layout.activity_record_base;
    public static final int activity_select_student_profile = R.layout.activity_select_student_profile;
    public static final int activity_update_record_list = R.layout.activity_update_record_list;
    /**
     * The dialog_ and item_ prefixes are only parts of the names; the values are all the same kind
     * of int, and the class does not group or check them.
     */
    public static final int dialog_archives_style = R.layout.dialog_archives_style;
    public static final int dialog_archives_sync = R.layout.dialog_archives_sync;
    public static final int dialog_select_month = R.layout.dialog_select_month;
    public static final int item_select_month = R.layout.item_select_month;
    public static final int item_select_student_profile = R.layout.item_select_student_profile;
    public static final int item_update_record = R.layout.item_update_record;
    public static final int item_add_health = R.layout.item_add_health;
    public static final int item_add_subject_title = R.layout.item_add_subject_title;
    public static final int fragment_home_health = R.layout.fragment_home_health;
    public static final int fragment_home_job = R.layout.fragment_home_job;
    public static final int fragment_home_subject = R.layout.fragment_home_subject;
    public static final int item_health_child = R.layout.item_health_child;
    public static final int item_health_home = R.layout.item_health_home;
    public static final int item_health_title = R.layout.item_health_title;
    public static final int item_job_home = R.layout.item_job_home;
    /**
     * item_student2 and item_student are two different names and therefore two different layout
     * ids; the trailing digit is part of the resource name.
     */
    public static final int item_student2 = R.layout.item_student2;
    public static final int item_student_health = R.layout.item_student_health;
    public static final int item_student_job_home_child = R.layout.item_student_job_home_child;
    public static final int item_student_subject = R.layout.item_student_subject;
    public static final int item_subject = R.layout.item_subject;
    public static final int item_subject_header = R.layout.item_subject_header;
    public static final int item_subject_home = R.layout.item_subject_home;
    /**
     * Any layout the code needs that is missing here must be added as another field reading
     * R.layout. The new name must exist as a layout resource, or R.layout has no such field and
     * this class fails to compile.
     */
    public static final int fragment_home_dynamic = R.layout.fragment_home_dynamic;
}
