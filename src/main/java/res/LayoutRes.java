/*
 * Gives each layout in com.drarovan.hhome.R a static field with the same name and value, so code
 * can name layouts through this class. Another class named LayoutRes, in package layoutres, holds
 * different entries, so the import decides which one a caller gets. The entries are sorted by
 * name.
 */
package res;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutRes {
    /**
     * Private, so nothing outside the class can make an instance; the class carries only
     * constants.
     */
    private LayoutRes() {
    }

    /**
     * Keeping the list in name order shows at a glance whether a layout is already here. A new
     * field must copy its name from the R field exactly, spelling included.
     */
    public static final int activity_drafts_class = R.layout.activity_drafts_class;
    public static final int activity_dynamic_add_tag = R.layout.activity_dynamic_add_tag;
    public static final int activity_home_publish_new = R.layout.activity_home_publish_new;
    public static final int activity_person_record = R.layout.activity_person_record;
    public static final int activity_publish_complete = R.layout.activity_publish_complete;
    public static final int activity_publish_dynamic = R.layout.activity_publish_dynamic;
    public static final int activity_record_details = R.layout.activity_record_details;
    public static final int activity_select_recipient = R.layout.activity_select_recipient;
    public static final int activity_send_pictures = R.layout.activity_send_pictures;
    public static final int activity_send_pictures_tab = R.layout.activity_send_pictures_tab;
    public static final int activity_start_task = R.layout.activity_start_task;
    public static final int activity_sync_class = R.layout.activity_sync_class;
    public static final int activity_template_browse = R.layout.activity_template_browse;
    public static final int dialog_home_template = R.layout.dialog_home_template;
    public static final int empty_class = R.layout.empty_class;
    public static final int fragment_drafts_class = R.layout.fragment_drafts_class;
    /**
     * Also present as layoutres.LayoutRes.fragment_files, which reads the same R class, so both
     * fields hold the same number.
     */
    public static final int fragment_files = R.layout.fragment_files;
    public static final int fragment_my_released = R.layout.fragment_my_released;
    public static final int fragment_send_pictures = R.layout.fragment_send_pictures;
    public static final int fragment_send_pictures_tab = R.layout.fragment_send_pictures_tab;
    public static final int fragment_start_task = R.layout.fragment_start_task;
    public static final int fragment_start_task_child = R.layout.fragment_start_task_child;
    public static final int head_record_details = R.layout.head_record_details;
    public static final int item_add_tag = R.layout.item_add_tag;
    public static final int item_drafts = R.layout.item_drafts;
    public static final int item_dynamic_more_pic = R.layout.item_dynamic_more_pic;
    public static final int item_dynamic_tag = R.layout.item_dynamic_tag;
    public static final int item_person_record = R.layout.item_person_record;
    public static final int item_photo_class = R.layout.item_photo_class;
    public static final int item_record_details = R.layout.item_record_details;
    public static final int item_search_address = R.layout.item_search_address;
    /**
     * Field names must match the R field exactly, so this spelling follows the layout's own name.
     */
    public static final int item_select_pecipient_first = R.layout.item_select_pecipient_first;
    public static final int item_select_pecipient_second = R.layout.item_select_pecipient_second;
    public static final int item_send_pictures = R.layout.item_send_pictures;
    public static final int item_smart_album = R.layout.item_smart_album;
    /**
     * The layout named item_start_task, which ItemStartTaskBindingImpl binds through its root,
     * iv_cover and tv_title.
     */
    public static final int item_start_task = R.layout.item_start_task;
    public static final int item_tag_head = R.layout.item_tag_head;
    /**
     * The layout named item_team_start_task, which ItemTeamStartTaskBindingImpl binds through
     * iv_cover, tv_title and iv_edit.
     */
    public static final int item_team_start_task = R.layout.item_team_start_task;
    public static final int item_topic_tag = R.layout.item_topic_tag;
}
