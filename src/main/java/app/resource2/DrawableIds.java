/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no state that
 * changes and no call order to keep. Each field is static, final and set from an int literal, so
 * it is a compile-time constant that the Java compiler copies into every class that reads it.
 * Editing a value here therefore reaches callers only after they are recompiled as well. Checked
 * one by one, no two fields share a value.
 */
package app.resource2;

/**
 * Callers read the fields through the class name, as in DrawableIds.a_back, and need no instance.
 * Declared final, so no subclass can add entries or shadow these.
 */
public final class DrawableIds {
    /**
     * Values climb from here, but they are not contiguous, so one constant cannot be computed from
     * another by an offset. For example, a_back is 2131230727 and the next field holds 2131230731.
     * So a_back plus one gives 2131230728, which no field in this class holds.
     */
    public static final int a_add_pic = 2131230726;
    public static final int a_back = 2131230727;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230731;
    public static final int abc_action_bar_item_background_material = 2131230732;
    public static final int abc_btn_borderless_material = 2131230733;
    public static final int abc_btn_check_material = 2131230734;
    public static final int abc_btn_check_material_anim = 2131230735;
    /**
     * Numeric suffixes such as _000 and _015 belong only to the identifier. The two values step by
     * one (2131230736, 2131230737), so a suffix is neither the value nor an offset into it.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_colored_material = 2131230738;
    public static final int abc_btn_default_mtrl_shape = 2131230739;
    public static final int abc_btn_radio_material = 2131230740;
    public static final int abc_btn_radio_material_anim = 2131230741;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230742;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230743;
    /**
     * The suffixes 00001 and 00012 differ by eleven, yet the values 2131230744 and 2131230745
     * differ by one.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230744;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230745;
    public static final int abc_cab_background_internal_bg = 2131230746;
    public static final int abc_cab_background_top_material = 2131230747;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230748;
    public static final int abc_control_background_material = 2131230749;
    public static final int abc_dialog_material_background = 2131230750;
    public static final int abc_edit_text_material = 2131230751;
    public static final int abc_ic_ab_back_material = 2131230752;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230753;
    public static final int abc_ic_clear_material = 2131230754;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230755;
    public static final int abc_ic_go_search_api_material = 2131230756;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_overflow_material = 2131230759;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230760;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230761;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230762;
    public static final int abc_ic_search_api_material = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_star_black_48dp = 2131230794;
    public static final int abc_star_half_black_48dp = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl = 2131230802;
    public static final int abc_text_select_handle_right_mtrl = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * After abc_vector_test at 2131230809 the sequence jumps to 2131230814 and skips four numbers.
     * Code that walks the range between two fields would step through values that have no name
     * here.
     */
    public static final int avd_hide_password = 2131230814;
    public static final int avd_show_password = 2131230815;
    /**
     * Names that differ only by a suffix such as _oval or a trailing 2 are separate constants with
     * separate values (2131230821 and 2131230822), not variants worked out from one base.
     */
    public static final int base_bg2_selector_v21 = 2131230821;
    public static final int base_bg2_selector_v21_oval = 2131230822;
    public static final int base_empty = 2131230823;
    public static final int base_empty2 = 2131230824;
    public static final int base_error = 2131230825;
    public static final int base_error2 = 2131230826;
    public static final int base_timeout = 2131230827;
    /**
     * Because every value is distinct and a constant expression, any set of these fields can serve
     * together as case labels in one switch without a duplicate-label compile error.
     */
    public static final int black_dot = 2131230833;
    public static final int brvah_sample_footer_loading = 2131230834;
    public static final int brvah_sample_footer_loading_progress = 2131230835;
    public static final int btn_checkbox_checked_mtrl = 2131230836;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230837;
    public static final int btn_checkbox_unchecked_mtrl = 2131230838;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230839;
    public static final int btn_radio_off_mtrl = 2131230840;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230841;
    public static final int btn_radio_on_mtrl = 2131230842;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230843;
    public static final int contact_us_phone = 2131230846;
    public static final int delet_zhaopian_1x = 2131230857;
    public static final int design_fab_background = 2131230858;
    public static final int design_ic_visibility = 2131230859;
    public static final int design_ic_visibility_off = 2131230860;
    public static final int design_password_eye = 2131230861;
    public static final int design_snackbar_background = 2131230862;
    /**
     * A wide gap opens here: design_snackbar_background is 2131230862 and ic_back is 2131231047,
     * which is 185 apart. Several fields declared near the end of the class, such as
     * home_page_indicator at 2131231031, fall inside that gap.
     */
    public static final int ic_back = 2131231047;
    public static final int ic_chevron_left = 2131231059;
    public static final int ic_chevron_right = 2131231060;
    public static final int ic_clock_black_24dp = 2131231062;
    public static final int ic_keyboard_black_24dp = 2131231077;
    public static final int ic_m3_chip_check = 2131231084;
    public static final int ic_m3_chip_checked_circle = 2131231085;
    public static final int ic_m3_chip_close = 2131231086;
    public static final int ic_mtrl_checked_circle = 2131231109;
    public static final int ic_mtrl_chip_checked_black = 2131231110;
    public static final int ic_mtrl_chip_checked_circle = 2131231111;
    public static final int ic_mtrl_chip_close_circle = 2131231112;
    public static final int ic_tube_end = 2131231145;
    public static final int ic_tube_middle = 2131231146;
    public static final int ic_tube_start = 2131231147;
    /**
     * The black and white pairs are adjacent values (2131231160 and 2131231161), but each pair is
     * separated from the next by a small gap, such as 2131231161 to 2131231165.
     */
    public static final int icon_back_black = 2131231160;
    public static final int icon_back_white = 2131231161;
    public static final int icon_checkmark_black = 2131231165;
    public static final int icon_checkmark_white = 2131231166;
    public static final int icon_custom_black = 2131231172;
    public static final int icon_custom_white = 2131231173;
    public static final int imag_error = 2131231226;
    /**
     * From m3_appbar_background through mtrl_tabs_default_indicator the forty values run without a
     * break, from 2131231233 up to 2131231272. This is the longest unbroken run in the class.
     */
    public static final int m3_appbar_background = 2131231233;
    public static final int m3_popupmenu_background_overlay = 2131231234;
    public static final int m3_radiobutton_ripple = 2131231235;
    public static final int m3_selection_control_ripple = 2131231236;
    public static final int m3_tabs_background = 2131231237;
    public static final int m3_tabs_line_indicator = 2131231238;
    public static final int m3_tabs_rounded_line_indicator = 2131231239;
    public static final int m3_tabs_transparent_background = 2131231240;
    public static final int material_cursor_drawable = 2131231241;
    public static final int material_ic_calendar_black_24dp = 2131231242;
    public static final int material_ic_clear_black_24dp = 2131231243;
    public static final int material_ic_edit_black_24dp = 2131231244;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231245;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231246;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231247;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231248;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231249;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231250;
    public static final int md_btn_selected = 2131231251;
    public static final int md_btn_selected_dark = 2131231252;
    public static final int md_btn_selector = 2131231253;
    public static final int md_btn_selector_dark = 2131231254;
    public static final int md_btn_shape = 2131231255;
    public static final int md_item_selected = 2131231256;
    public static final int md_item_selected_dark = 2131231257;
    public static final int md_item_selector = 2131231258;
    public static final int md_item_selector_dark = 2131231259;
    public static final int md_item_shape = 2131231260;
    public static final int md_nav_back = 2131231261;
    public static final int md_transparent = 2131231262;
    public static final int mtrl_dialog_background = 2131231263;
    public static final int mtrl_dropdown_arrow = 2131231264;
    public static final int mtrl_ic_arrow_drop_down = 2131231265;
    public static final int mtrl_ic_arrow_drop_up = 2131231266;
    public static final int mtrl_ic_cancel = 2131231267;
    public static final int mtrl_ic_error = 2131231268;
    public static final int mtrl_navigation_bar_item_background = 2131231269;
    public static final int mtrl_popupmenu_background = 2131231270;
    public static final int mtrl_popupmenu_background_overlay = 2131231271;
    public static final int mtrl_tabs_default_indicator = 2131231272;
    public static final int navigation_empty_icon = 2131231276;
    /**
     * The twelve notification fields form a second unbroken run, from 2131231278 to 2131231289,
     * after a one-number skip from navigation_empty_icon at 2131231276.
     */
    public static final int notification_action_background = 2131231278;
    public static final int notification_bg = 2131231279;
    public static final int notification_bg_low = 2131231280;
    public static final int notification_bg_low_normal = 2131231281;
    public static final int notification_bg_low_pressed = 2131231282;
    public static final int notification_bg_normal = 2131231283;
    public static final int notification_bg_normal_pressed = 2131231284;
    public static final int notification_icon_background = 2131231285;
    public static final int notification_template_icon_bg = 2131231286;
    public static final int notification_template_icon_low_bg = 2131231287;
    public static final int notification_tile_bg = 2131231288;
    public static final int notify_panel_notification_icon_bg = 2131231289;
    /**
     * Another jump: notify_panel_notification_icon_bg at 2131231289 to round_check_active at
     * 2131231418 is 129 apart. Smaller gaps follow up to the end of the sorted block.
     */
    public static final int round_check_active = 2131231418;
    public static final int round_check_selected = 2131231419;
    public static final int shape_bg_toast = 2131231456;
    public static final int shape_point_normal = 2131231458;
    public static final int shape_point_select = 2131231459;
    public static final int test_custom_background = 2131231482;
    public static final int test_level_drawable = 2131231483;
    public static final int tooltip_frame_dark = 2131231491;
    public static final int tooltip_frame_light = 2131231492;
    public static final int transparent_rect = 2131231494;
    public static final int transparent_rect_repeat = 2131231495;
    /**
     * transparentgrid, at 2131231496, is the highest value in the class, even though more fields
     * are declared after it.
     */
    public static final int transparentgrid = 2131231496;
    /**
     * Declaration order stops matching value order here: home_page_indicator is 2131231031, below
     * ic_back's 2131231047 declared earlier. Code that expects the fields in sorted order, for
     * instance a binary search over them gathered by reflection, has to sort them by value first.
     * Each value in this closing block fills a gap left in the sorted run above, which is why none
     * of them collides with an earlier field.
     */
    public static final int home_page_indicator = 2131231031;
    public static final int home_page_indicator2 = 2131231032;
    public static final int ic_avatar_placeholder_default = 2131231046;
    /**
     * ic_class at 2131231061 sits between ic_chevron_right (2131231060) and ic_clock_black_24dp
     * (2131231062) and closes that one-number gap exactly.
     */
    public static final int ic_class = 2131231061;
    /**
     * These three consecutive values, 2131231090 to 2131231092, lie between ic_m3_chip_close at
     * 2131231086 and ic_mtrl_checked_circle at 2131231109.
     */
    public static final int ic_mine_head = 2131231090;
    public static final int ic_mine_head_man = 2131231091;
    public static final int ic_mine_head_woman = 2131231092;
    /**
     * 2131231114 and 2131231115 fall in the gap between ic_mtrl_chip_close_circle at 2131231112
     * and ic_tube_end at 2131231145. 2131231113 stays unnamed.
     */
    public static final int ic_patriarch = 2131231114;
    public static final int ic_patriarch_woman = 2131231115;
    /**
     * These three, 2131231122 to 2131231124, land in that same gap, below ic_tube_end.
     */
    public static final int ic_school = 2131231122;
    public static final int ic_schoolboy = 2131231123;
    public static final int ic_schoolgirl = 2131231124;
    /**
     * post_error and post_ok, 2131231376 and 2131231377, lie inside the 129-wide gap before
     * round_check_active and are consecutive with each other.
     */
    public static final int post_error = 2131231376;
    public static final int post_ok = 2131231377;
}
