/*
 * Each field copies one R.layout value under the same name, so code can refer to a layout through
 * this class. If a layout file is renamed or deleted, its R field disappears and the matching line
 * here stops compiling. The values are plain ints, so nothing checks that a value passed on
 * elsewhere really names a layout.
 */
package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class BaseViewIds {
    /**
     * The constructor is private because the class only holds constants and is never instantiated.
     */
    private BaseViewIds() {
    }

    public static final int activity_file_transfer = R.layout.activity_file_transfer;
    public static final int activity_search_address = R.layout.activity_search_address;
    public static final int activity_select_address = R.layout.activity_select_address;
    public static final int activity_web_view = R.layout.activity_web_view;
    /**
     * base_layout_empty2, base_toolbar2 and base_toolbar3 are separate layout files; the number is
     * part of the resource name, and each has its own R field.
     */
    public static final int base_layout_empty2 = R.layout.base_layout_empty2;
    public static final int base_toolbar = R.layout.base_toolbar;
    public static final int base_toolbar2 = R.layout.base_toolbar2;
    public static final int base_toolbar3 = R.layout.base_toolbar3;
    /**
     * dialog_bottom_menu and dialog_bottom_menu2 name two distinct layouts, as do dialog_share and
     * dialog_share2 below.
     */
    public static final int dialog_bottom_menu = R.layout.dialog_bottom_menu;
    public static final int dialog_bottom_menu2 = R.layout.dialog_bottom_menu2;
    public static final int dialog_coming_soon = R.layout.dialog_coming_soon;
    public static final int dialog_edit_template = R.layout.dialog_edit_template;
    public static final int dialog_home_template = R.layout.dialog_home_template;
    public static final int dialog_message = R.layout.dialog_message;
    public static final int dialog_picture_preview = R.layout.dialog_picture_preview;
    public static final int dialog_progress = R.layout.dialog_progress;
    public static final int dialog_share = R.layout.dialog_share;
    public static final int dialog_share2 = R.layout.dialog_share2;
    public static final int empty_class = R.layout.empty_class;
    public static final int fragment_files = R.layout.fragment_files;
    public static final int item_banner_template = R.layout.item_banner_template;
    public static final int item_dialog_share = R.layout.item_dialog_share;
    public static final int item_dynamic_more_pic = R.layout.item_dynamic_more_pic;
    /**
     * item_file_finished and item_file_unfinished are two separate item layouts, each with its own
     * value.
     */
    public static final int item_file_finished = R.layout.item_file_finished;
    public static final int item_file_unfinished = R.layout.item_file_unfinished;
    public static final int item_photo_class = R.layout.item_photo_class;
    public static final int item_search_address = R.layout.item_search_address;
    public static final int item_smart_album = R.layout.item_smart_album;
    /**
     * The permission dialog has two layouts: one for several permissions and one for a single
     * permission.
     */
    public static final int multiple_permissions_dialog_layout = R.layout.multiple_permissions_dialog_layout;
    public static final int permission_dialog_layout = R.layout.permission_dialog_layout;
}
