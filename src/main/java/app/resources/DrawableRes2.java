/*
 * Declares 689 named int constants on one final class, each a fixed 32-bit number that other code
 * reads by field name. The class has no methods, no instance fields and no mutable state, so no
 * calls need to happen in any order and nothing is shared beyond the numbers themselves. Every
 * value has the same upper half, 0x7f08, and differs only in its lower 16 bits. Those lower halves
 * rise strictly from 0x0006 on the first field to 0x0342 on the last, so declaration order matches
 * numeric order and no two fields hold the same number. Of the 829 values in that span, 140 belong
 * to no field here.
 */
package app.resources;

/**
 * Marked final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static. Each field
 * is a static final int set from a literal, which makes it a compile-time constant. The compiler
 * copies the number into every class that reads it, so a changed value here reaches a caller only
 * after that caller is recompiled. Each field can also serve as a switch case label, and since all
 * values are distinct, no two labels would clash.
 */
public final class DrawableRes2 {
    /**
     * Lowest value in the class. Worked number: 0x7f080000 is 127 × 16777216 + 8 × 65536, which is
     * 2130706432 + 524288 = 2131230720, so this field holds 2131230720 + 6 = 2131230726. Every
     * literal here is below 0x80000000, so each one is a positive int and none wraps to a negative
     * value. No field holds 0x7f080000 through 0x7f080005.
     */
    public static final int a_add_pic=0x7f080006;
    public static final int a_back=0x7f080007;
    /**
     * The next field jumps from 0x7f080007 to 0x7f080009, so 0x7f080008 belongs to no field in
     * this class. This is the first of the 140 gaps. A value placed in such a gap stays distinct
     * from every existing field without renumbering any neighbour.
     */
    public static final int a_cancel=0x7f080009;
    public static final int a_refresh_file=0x7f08000a;
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f08000b;
    public static final int abc_action_bar_item_background_material=0x7f08000c;
    public static final int abc_btn_borderless_material=0x7f08000d;
    public static final int abc_btn_check_material=0x7f08000e;
    public static final int abc_btn_check_material_anim=0x7f08000f;
    /**
     * The digits at the end of names such as this one are part of the identifier only; Java
     * attaches no numeric meaning to them, and the field's value comes solely from the literal on
     * the right.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f080010;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f080011;
    public static final int abc_btn_colored_material=0x7f080012;
    public static final int abc_btn_default_mtrl_shape=0x7f080013;
    public static final int abc_btn_radio_material=0x7f080014;
    public static final int abc_btn_radio_material_anim=0x7f080015;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080016;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080017;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080018;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080019;
    public static final int abc_cab_background_internal_bg=0x7f08001a;
    public static final int abc_cab_background_top_material=0x7f08001b;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f08001c;
    public static final int abc_control_background_material=0x7f08001d;
    public static final int abc_dialog_material_background=0x7f08001e;
    public static final int abc_edit_text_material=0x7f08001f;
    public static final int abc_ic_ab_back_material=0x7f080020;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080021;
    public static final int abc_ic_clear_material=0x7f080022;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080023;
    public static final int abc_ic_go_search_api_material=0x7f080024;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080025;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080026;
    public static final int abc_ic_menu_overflow_material=0x7f080027;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080028;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080029;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f08002a;
    public static final int abc_ic_search_api_material=0x7f08002b;
    public static final int abc_ic_voice_search_api_material=0x7f08002c;
    public static final int abc_item_background_holo_dark=0x7f08002d;
    public static final int abc_item_background_holo_light=0x7f08002e;
    public static final int abc_list_divider_material=0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha=0x7f080030;
    public static final int abc_list_focused_holo=0x7f080031;
    public static final int abc_list_longpressed_holo=0x7f080032;
    public static final int abc_list_pressed_holo_dark=0x7f080033;
    public static final int abc_list_pressed_holo_light=0x7f080034;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark=0x7f080037;
    public static final int abc_list_selector_disabled_holo_light=0x7f080038;
    public static final int abc_list_selector_holo_dark=0x7f080039;
    public static final int abc_list_selector_holo_light=0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003b;
    public static final int abc_popup_background_mtrl_mult=0x7f08003c;
    public static final int abc_ratingbar_indicator_material=0x7f08003d;
    public static final int abc_ratingbar_material=0x7f08003e;
    public static final int abc_ratingbar_small_material=0x7f08003f;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080044;
    public static final int abc_seekbar_thumb_material=0x7f080045;
    public static final int abc_seekbar_tick_mark_material=0x7f080046;
    public static final int abc_seekbar_track_material=0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha=0x7f080048;
    public static final int abc_spinner_textfield_background_material=0x7f080049;
    public static final int abc_star_black_48dp=0x7f08004a;
    public static final int abc_star_half_black_48dp=0x7f08004b;
    public static final int abc_switch_thumb_material=0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha=0x7f08004d;
    public static final int abc_tab_indicator_material=0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;
    public static final int abc_text_cursor_material=0x7f080050;
    public static final int abc_text_select_handle_left_mtrl=0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl=0x7f080052;
    public static final int abc_text_select_handle_right_mtrl=0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f080057;
    public static final int abc_textfield_search_material=0x7f080058;
    public static final int abc_vector_test=0x7f080059;
    public static final int avd_hide_password=0x7f08005e;
    public static final int avd_show_password=0x7f08005f;
    public static final int back_white=0x7f080060;
    public static final int banner_l_end=0x7f080061;
    public static final int banner_l_next=0x7f080062;
    public static final int banner_r_end=0x7f080063;
    public static final int banner_r_next=0x7f080064;
    public static final int base_bg2_selector_v21=0x7f080065;
    public static final int base_bg2_selector_v21_oval=0x7f080066;
    public static final int base_empty=0x7f080067;
    public static final int base_empty2=0x7f080068;
    public static final int base_error=0x7f080069;
    public static final int base_error2=0x7f08006a;
    public static final int base_timeout=0x7f08006b;
    public static final int bg_family_member=0x7f08006c;
    public static final int bg_family_open_member=0x7f08006d;
    public static final int bg_student_member=0x7f08006e;
    public static final int bg_student_open_member=0x7f08006f;
    public static final int bg_update_top=0x7f080070;
    public static final int black_dot=0x7f080071;
    public static final int brvah_sample_footer_loading=0x7f080072;
    public static final int brvah_sample_footer_loading_progress=0x7f080073;
    /**
     * Fields whose names differ only by a trailing word, like the checked and unchecked pairs
     * here, sit on neighbouring but different numbers. A caller that swaps one name for the other
     * gets a different value with no compile error, because both are plain ints.
     */
    public static final int btn_checkbox_checked_mtrl=0x7f080074;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080075;
    public static final int btn_checkbox_unchecked_mtrl=0x7f080076;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080077;
    public static final int btn_radio_off_mtrl=0x7f080078;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f080079;
    public static final int btn_radio_on_mtrl=0x7f08007a;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f08007b;
    public static final int capture=0x7f08007c;
    public static final int code_icon=0x7f08007d;
    public static final int contact_us_phone=0x7f08007e;
    /**
     * Names built from digits and underscores are ordinary Java identifiers. The digit groups
     * inside them take no part in the value, which is set only by the hexadecimal literal.
     */
    public static final int corners_14_0_14_0_solid_fff=0x7f08007f;
    public static final int corners_15_bottom_solid_white=0x7f080080;
    public static final int corners_15_top_solid_white=0x7f080081;
    public static final int corners_30_0_30_0_solid_f6=0x7f080082;
    public static final int corners_30_0_30_0_solid_white=0x7f080083;
    public static final int corners_8_solid_628dec=0x7f080084;
    public static final int corners_b30_solid_e6f2ff=0x7f080085;
    public static final int corners_student_base=0x7f080086;
    public static final int d_topic=0x7f080087;
    public static final int d_topic2=0x7f080088;
    public static final int delet_zhaopian_1x=0x7f080089;
    public static final int design_fab_background=0x7f08008a;
    public static final int design_ic_visibility=0x7f08008b;
    public static final int design_ic_visibility_off=0x7f08008c;
    public static final int design_password_eye=0x7f08008d;
    public static final int design_snackbar_background=0x7f08008e;
    public static final int download_pictures=0x7f08008f;
    /**
     * Six values, 0x7f080090 through 0x7f080095, lie between the previous field's 0x7f08008f and
     * this one, and none of them is held in this class.
     */
    public static final int empty_class=0x7f080096;
    public static final int empty_drawable=0x7f080097;
    public static final int empty_dynamic_h=0x7f080098;
    /**
     * Three values are skipped here, 0x7f080099 through 0x7f08009b, since the field above ends at
     * 0x7f080098.
     */
    public static final int empty_home_h=0x7f08009c;
    /**
     * Seven values are skipped here, 0x7f08009d through 0x7f0800a3, between the field above at
     * 0x7f08009c and this one at 0x7f0800a4.
     */
    public static final int empty_tv_bg=0x7f0800a4;
    public static final int exo_controls_fastforward=0x7f0800a7;
    public static final int exo_controls_fullscreen_enter=0x7f0800a8;
    public static final int exo_controls_fullscreen_exit=0x7f0800a9;
    public static final int exo_controls_next=0x7f0800aa;
    public static final int exo_controls_pause=0x7f0800ab;
    public static final int exo_controls_play=0x7f0800ac;
    public static final int exo_controls_previous=0x7f0800ad;
    public static final int exo_controls_repeat_all=0x7f0800ae;
    public static final int exo_controls_repeat_off=0x7f0800af;
    public static final int exo_controls_repeat_one=0x7f0800b0;
    public static final int exo_controls_rewind=0x7f0800b1;
    public static final int exo_controls_shuffle_off=0x7f0800b2;
    public static final int exo_controls_shuffle_on=0x7f0800b3;
    public static final int exo_controls_vr=0x7f0800b4;
    public static final int exo_edit_mode_logo=0x7f0800b5;
    public static final int exo_ic_audiotrack=0x7f0800b6;
    public static final int exo_ic_check=0x7f0800b7;
    public static final int exo_ic_chevron_left=0x7f0800b8;
    public static final int exo_ic_chevron_right=0x7f0800b9;
    public static final int exo_ic_default_album_image=0x7f0800ba;
    public static final int exo_ic_forward=0x7f0800bb;
    public static final int exo_ic_fullscreen_enter=0x7f0800bc;
    public static final int exo_ic_fullscreen_exit=0x7f0800bd;
    public static final int exo_ic_pause_circle_filled=0x7f0800be;
    public static final int exo_ic_play_circle_filled=0x7f0800bf;
    public static final int exo_ic_rewind=0x7f0800c0;
    public static final int exo_ic_settings=0x7f0800c1;
    public static final int exo_ic_skip_next=0x7f0800c2;
    public static final int exo_ic_skip_previous=0x7f0800c3;
    public static final int exo_ic_speed=0x7f0800c4;
    public static final int exo_ic_subtitle_off=0x7f0800c5;
    public static final int exo_ic_subtitle_on=0x7f0800c6;
    /**
     * Fields with the same final word in their names are still separate numbers. For example,
     * exo_controls_play is 0x7f0800ac, exo_icon_play is 0x7f0800cd and exo_styled_controls_play is
     * 0x7f0800e9, so 0xcd − 0xac = 33 apart and 0xe9 − 0xcd = 28 apart. Comparing a value against
     * the wrong one of these yields false even though the names read alike.
     */
    public static final int exo_icon_circular_play=0x7f0800c7;
    public static final int exo_icon_fastforward=0x7f0800c8;
    public static final int exo_icon_fullscreen_enter=0x7f0800c9;
    public static final int exo_icon_fullscreen_exit=0x7f0800ca;
    public static final int exo_icon_next=0x7f0800cb;
    public static final int exo_icon_pause=0x7f0800cc;
    public static final int exo_icon_play=0x7f0800cd;
    public static final int exo_icon_previous=0x7f0800ce;
    public static final int exo_icon_repeat_all=0x7f0800cf;
    public static final int exo_icon_repeat_off=0x7f0800d0;
    public static final int exo_icon_repeat_one=0x7f0800d1;
    public static final int exo_icon_rewind=0x7f0800d2;
    public static final int exo_icon_shuffle_off=0x7f0800d3;
    public static final int exo_icon_shuffle_on=0x7f0800d4;
    public static final int exo_icon_stop=0x7f0800d5;
    public static final int exo_icon_vr=0x7f0800d6;
    public static final int exo_notification_fastforward=0x7f0800d7;
    public static final int exo_notification_next=0x7f0800d8;
    public static final int exo_notification_pause=0x7f0800d9;
    public static final int exo_notification_play=0x7f0800da;
    public static final int exo_notification_previous=0x7f0800db;
    public static final int exo_notification_rewind=0x7f0800dc;
    public static final int exo_notification_small_icon=0x7f0800dd;
    public static final int exo_notification_stop=0x7f0800de;
    public static final int exo_rounded_rectangle=0x7f0800df;
    public static final int exo_styled_controls_audiotrack=0x7f0800e0;
    public static final int exo_styled_controls_check=0x7f0800e1;
    public static final int exo_styled_controls_fastforward=0x7f0800e2;
    public static final int exo_styled_controls_fullscreen_enter=0x7f0800e3;
    public static final int exo_styled_controls_fullscreen_exit=0x7f0800e4;
    public static final int exo_styled_controls_next=0x7f0800e5;
    public static final int exo_styled_controls_overflow_hide=0x7f0800e6;
    public static final int exo_styled_controls_overflow_show=0x7f0800e7;
    public static final int exo_styled_controls_pause=0x7f0800e8;
    public static final int exo_styled_controls_play=0x7f0800e9;
    public static final int exo_styled_controls_previous=0x7f0800ea;
    public static final int exo_styled_controls_repeat_all=0x7f0800eb;
    public static final int exo_styled_controls_repeat_off=0x7f0800ec;
    public static final int exo_styled_controls_repeat_one=0x7f0800ed;
    public static final int exo_styled_controls_rewind=0x7f0800ee;
    public static final int exo_styled_controls_settings=0x7f0800ef;
    public static final int exo_styled_controls_shuffle_off=0x7f0800f0;
    public static final int exo_styled_controls_shuffle_on=0x7f0800f1;
    public static final int exo_styled_controls_speed=0x7f0800f2;
    public static final int exo_styled_controls_subtitle_off=0x7f0800f3;
    public static final int exo_styled_controls_subtitle_on=0x7f0800f4;
    public static final int exo_styled_controls_vr=0x7f0800f5;
    public static final int expand=0x7f0800f6;
    /**
     * The numeric suffix in these names matches nothing in the values. family_iv1 holds
     * 0x7f0800f7, not a value ending in 1, and family_iv7 holds 0x7f0800fd, six steps later. The
     * seven fields still sit on seven consecutive values.
     */
    public static final int family_iv1=0x7f0800f7;
    public static final int family_iv2=0x7f0800f8;
    public static final int family_iv3=0x7f0800f9;
    public static final int family_iv4=0x7f0800fa;
    public static final int family_iv5=0x7f0800fb;
    public static final int family_iv6=0x7f0800fc;
    public static final int family_iv7=0x7f0800fd;
    public static final int family_v=0x7f0800fe;
    public static final int gradient_button_family=0x7f0800ff;
    /**
     * The lower half crosses from 0x00ff to 0x0100 here. Worked number: 2131230720 + 256 =
     * 2131230976. Comparisons treat the whole int, so this carry into the next byte changes
     * nothing for equality or ordering.
     */
    public static final int gradient_button_student=0x7f080100;
    /**
     * 0x7f080101 is skipped between the field above at 0x7f080100 and this one at 0x7f080102.
     */
    public static final int gradient_photo=0x7f080102;
    public static final int gradient_publish_bg=0x7f080103;
    /**
     * Fifteen values, 0x7f080104 through 0x7f080112, lie between the field above and this one, and
     * no field here holds them.
     */
    public static final int h_photo_icon=0x7f080113;
    /**
     * The widest gap in the class: eighteen values, 0x7f080114 through 0x7f080125, since the field
     * above is 0x7f080113. No other gap between two neighbouring fields is larger.
     */
    public static final int home_dynamic_bg=0x7f080126;
    public static final int home_dynamic_bg_last=0x7f080127;
    public static final int home_dynamic_cover=0x7f080128;
    public static final int home_dynamic_cover_bg=0x7f080129;
    /**
     * Thirteen values are skipped here, 0x7f08012a through 0x7f080136, between
     * home_dynamic_cover_bg and this field.
     */
    public static final int home_page_indicator=0x7f080137;
    public static final int home_page_indicator2=0x7f080138;
    public static final int home_progress=0x7f080139;
    public static final int home_sb_thumb=0x7f08013a;
    public static final int home_seekbar_drawable=0x7f08013b;
    /**
     * Seven values are skipped here, 0x7f08013c through 0x7f080142, before this field at
     * 0x7f080143.
     */
    public static final int ic_add_pic=0x7f080143;
    public static final int ic_attention=0x7f080144;
    public static final int ic_attention_un=0x7f080145;
    public static final int ic_avatar_placeholder_default=0x7f080146;
    public static final int ic_back=0x7f080147;
    public static final int ic_back_black=0x7f080148;
    public static final int ic_black_close=0x7f080149;
    /**
     * The single value 0x7f08014a is held by no field; the field above is 0x7f080149.
     */
    public static final int ic_checkbox_checked=0x7f08014b;
    public static final int ic_checkbox_normal=0x7f08014c;
    public static final int ic_checkbox_rad_checked=0x7f08014d;
    public static final int ic_checkbox_rad_normal=0x7f08014e;
    public static final int ic_checkbox_rect_checked=0x7f08014f;
    public static final int ic_checkbox_rect_normal=0x7f080150;
    public static final int ic_checkbox_yellow_checked=0x7f080151;
    public static final int ic_checkbox_yellow_normal=0x7f080152;
    public static final int ic_chevron_left=0x7f080153;
    public static final int ic_chevron_right=0x7f080154;
    public static final int ic_class=0x7f080155;
    public static final int ic_clock_black_24dp=0x7f080156;
    public static final int ic_close=0x7f080157;
    public static final int ic_comment=0x7f080158;
    public static final int ic_complete_bg=0x7f080159;
    public static final int ic_dd=0x7f08015a;
    public static final int ic_det_pic=0x7f08015b;
    public static final int ic_failure=0x7f08015c;
    public static final int ic_family=0x7f08015d;
    /**
     * Four values, 0x7f08015e through 0x7f080161, are skipped between the field above at
     * 0x7f08015d and this one.
     */
    public static final int ic_input_cancel=0x7f080162;
    public static final int ic_iv_checked=0x7f080163;
    public static final int ic_iv_normal=0x7f080164;
    public static final int ic_keyboard_black_24dp=0x7f080165;
    public static final int ic_like=0x7f080166;
    public static final int ic_like_un=0x7f080167;
    public static final int ic_list_grid=0x7f080168;
    public static final int ic_list_grid2=0x7f080169;
    public static final int ic_list_vertical=0x7f08016a;
    public static final int ic_list_vertical2=0x7f08016b;
    public static final int ic_m3_chip_check=0x7f08016c;
    public static final int ic_m3_chip_checked_circle=0x7f08016d;
    public static final int ic_m3_chip_close=0x7f08016e;
    public static final int ic_m_edit=0x7f08016f;
    public static final int ic_mine_add=0x7f080170;
    public static final int ic_mine_code_failure=0x7f080171;
    public static final int ic_mine_head=0x7f080172;
    public static final int ic_mine_head_man=0x7f080173;
    public static final int ic_mine_head_woman=0x7f080174;
    public static final int ic_mine_help=0x7f080175;
    public static final int ic_mine_manual=0x7f080176;
    public static final int ic_mine_member=0x7f080177;
    public static final int ic_mine_photo=0x7f080178;
    public static final int ic_mine_pop=0x7f080179;
    public static final int ic_mine_record=0x7f08017a;
    public static final int ic_mine_released=0x7f08017b;
    public static final int ic_mine_report=0x7f08017c;
    public static final int ic_mine_scan=0x7f08017d;
    public static final int ic_mine_school=0x7f08017e;
    public static final int ic_mine_service=0x7f08017f;
    public static final int ic_mine_set=0x7f080180;
    public static final int ic_more=0x7f080181;
    public static final int ic_more2=0x7f080182;
    public static final int ic_more_home=0x7f080183;
    public static final int ic_more_white=0x7f080184;
    public static final int ic_mtrl_checked_circle=0x7f080185;
    public static final int ic_mtrl_chip_checked_black=0x7f080186;
    public static final int ic_mtrl_chip_checked_circle=0x7f080187;
    public static final int ic_mtrl_chip_close_circle=0x7f080188;
    public static final int ic_patriarch=0x7f08018a;
    public static final int ic_patriarch_woman=0x7f08018b;
    public static final int ic_pull=0x7f08018d;
    public static final int ic_pull_d=0x7f08018e;
    public static final int ic_pyq=0x7f08018f;
    public static final int ic_s_pyq=0x7f080191;
    public static final int ic_school=0x7f080192;
    public static final int ic_schoolboy=0x7f080193;
    public static final int ic_schoolgirl=0x7f080194;
    public static final int ic_search=0x7f080195;
    /**
     * The single value 0x7f080196 is skipped here. Two lines further down, 0x7f080199 and
     * 0x7f08019a are skipped before the field at 0x7f08019b.
     */
    public static final int ic_share2=0x7f080197;
    public static final int ic_share_rec=0x7f080198;
    public static final int ic_succeed_blue=0x7f08019b;
    public static final int ic_take_photos=0x7f08019c;
    /**
     * Eleven values, 0x7f08019d through 0x7f0801a7, are skipped between the field above and this
     * one at 0x7f0801a8.
     */
    public static final int ic_top_add=0x7f0801a8;
    public static final int ic_tube_end=0x7f0801a9;
    public static final int ic_tube_middle=0x7f0801aa;
    public static final int ic_tube_start=0x7f0801ab;
    /**
     * Four values, 0x7f0801ac through 0x7f0801af, are skipped before this field at 0x7f0801b0.
     */
    public static final int ic_wx=0x7f0801b0;
    public static final int ic_wx_r=0x7f0801b1;
    public static final int icon_add_blue=0x7f0801b2;
    public static final int icon_affirm_phone=0x7f0801b3;
    public static final int icon_b_delete=0x7f0801b5;
    public static final int icon_b_save=0x7f0801b6;
    public static final int icon_b_share=0x7f0801b7;
    public static final int icon_back_black=0x7f0801b8;
    public static final int icon_back_white=0x7f0801b9;
    public static final int icon_banner=0x7f0801ba;
    public static final int icon_bg_growth=0x7f0801bb;
    public static final int icon_change_binding=0x7f0801bc;
    public static final int icon_checkmark_black=0x7f0801bd;
    public static final int icon_checkmark_white=0x7f0801be;
    public static final int icon_choose=0x7f0801bf;
    public static final int icon_coming_soon=0x7f0801c2;
    public static final int icon_copy=0x7f0801c3;
    public static final int icon_custom_black=0x7f0801c4;
    public static final int icon_custom_white=0x7f0801c5;
    public static final int icon_dd=0x7f0801c7;
    public static final int icon_default_album=0x7f0801c8;
    public static final int icon_edit_user=0x7f0801c9;
    public static final int icon_go=0x7f0801cc;
    public static final int icon_go_blue=0x7f0801cd;
    public static final int icon_go_d=0x7f0801ce;
    public static final int icon_home_delete=0x7f0801d6;
    public static final int icon_item_delete=0x7f0801d9;
    public static final int icon_location=0x7f0801da;
    public static final int icon_location_mark=0x7f0801db;
    public static final int icon_logout_succeed=0x7f0801dc;
    public static final int icon_ocr=0x7f0801de;
    public static final int icon_p_cancel=0x7f0801df;
    public static final int icon_p_check=0x7f0801e0;
    public static final int icon_p_delete=0x7f0801e1;
    public static final int icon_p_record=0x7f0801e2;
    public static final int icon_p_upload=0x7f0801e3;
    public static final int icon_play=0x7f0801e5;
    public static final int icon_s_delete=0x7f0801e8;
    public static final int icon_s_ding=0x7f0801e9;
    public static final int icon_s_download=0x7f0801ea;
    public static final int icon_s_record=0x7f0801ec;
    public static final int icon_s_wx=0x7f0801ed;
    public static final int icon_search_empty=0x7f0801ee;
    public static final int icon_small_time=0x7f0801f0;
    public static final int icon_tag_blue=0x7f0801f2;
    public static final int icon_tag_orange=0x7f0801f3;
    public static final int icon_task_empty=0x7f0801f5;
    public static final int icon_us=0x7f0801f9;
    public static final int imag_error=0x7f0801fa;
    public static final int linecode_icon=0x7f0801fd;
    public static final int link=0x7f0801fe;
    public static final int link_un=0x7f0801ff;
    /**
     * The lower half reaches 0x0200 here. Worked number: 2131230720 + 512 = 2131231232.
     */
    public static final int lock=0x7f080200;
    public static final int m3_appbar_background=0x7f080201;
    public static final int m3_popupmenu_background_overlay=0x7f080202;
    public static final int m3_radiobutton_ripple=0x7f080203;
    public static final int m3_selection_control_ripple=0x7f080204;
    public static final int m3_tabs_background=0x7f080205;
    public static final int m3_tabs_line_indicator=0x7f080206;
    public static final int m3_tabs_rounded_line_indicator=0x7f080207;
    public static final int m3_tabs_transparent_background=0x7f080208;
    public static final int material_cursor_drawable=0x7f080209;
    public static final int material_ic_calendar_black_24dp=0x7f08020a;
    public static final int material_ic_clear_black_24dp=0x7f08020b;
    public static final int material_ic_edit_black_24dp=0x7f08020c;
    public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f08020d;
    public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f08020e;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f08020f;
    public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f080210;
    public static final int material_ic_menu_arrow_down_black_24dp=0x7f080211;
    public static final int material_ic_menu_arrow_up_black_24dp=0x7f080212;
    /**
     * Paired names with and without a trailing word sit on adjacent values, for example 0x7f080213
     * and 0x7f080214. Both are plain ints, so nothing in the type system stops one from being used
     * for the other.
     */
    public static final int md_btn_selected=0x7f080213;
    public static final int md_btn_selected_dark=0x7f080214;
    public static final int md_btn_selector=0x7f080215;
    public static final int md_btn_selector_dark=0x7f080216;
    public static final int md_btn_shape=0x7f080217;
    public static final int md_item_selected=0x7f080218;
    public static final int md_item_selected_dark=0x7f080219;
    public static final int md_item_selector=0x7f08021a;
    public static final int md_item_selector_dark=0x7f08021b;
    public static final int md_item_shape=0x7f08021c;
    public static final int md_nav_back=0x7f08021d;
    public static final int md_transparent=0x7f08021e;
    public static final int mtrl_dialog_background=0x7f08021f;
    public static final int mtrl_dropdown_arrow=0x7f080220;
    public static final int mtrl_ic_arrow_drop_down=0x7f080221;
    public static final int mtrl_ic_arrow_drop_up=0x7f080222;
    public static final int mtrl_ic_cancel=0x7f080223;
    public static final int mtrl_ic_error=0x7f080224;
    public static final int mtrl_navigation_bar_item_background=0x7f080225;
    public static final int mtrl_popupmenu_background=0x7f080226;
    public static final int mtrl_popupmenu_background_overlay=0x7f080227;
    public static final int mtrl_tabs_default_indicator=0x7f080228;
    public static final int my_picture_num_oval=0x7f080229;
    public static final int my_picture_orange_oval=0x7f08022a;
    public static final int navigation_empty_icon=0x7f08022c;
    public static final int new_add_pic=0x7f08022d;
    public static final int notification_action_background=0x7f08022e;
    public static final int notification_bg=0x7f08022f;
    public static final int notification_bg_low=0x7f080230;
    public static final int notification_bg_low_normal=0x7f080231;
    public static final int notification_bg_low_pressed=0x7f080232;
    public static final int notification_bg_normal=0x7f080233;
    public static final int notification_bg_normal_pressed=0x7f080234;
    public static final int notification_icon_background=0x7f080235;
    public static final int notification_template_icon_bg=0x7f080236;
    public static final int notification_template_icon_low_bg=0x7f080237;
    public static final int notification_tile_bg=0x7f080238;
    public static final int notify_panel_notification_icon_bg=0x7f080239;
    public static final int oval_blue=0x7f08023a;
    public static final int oval_ff7d00=0x7f08023b;
    public static final int oval_red=0x7f08023c;
    public static final int picture_album_bg=0x7f08023f;
    public static final int picture_anim_progress=0x7f080240;
    public static final int picture_audio_placeholder=0x7f080241;
    public static final int picture_btn_bottom_selector=0x7f080242;
    public static final int picture_btn_left_bottom_selector=0x7f080243;
    public static final int picture_btn_left_false=0x7f080244;
    public static final int picture_btn_left_true=0x7f080245;
    public static final int picture_btn_music_shape=0x7f080246;
    public static final int picture_btn_right_bottom_selector=0x7f080247;
    public static final int picture_btn_right_false=0x7f080248;
    public static final int picture_btn_right_true=0x7f080249;
    public static final int picture_check_green=0x7f08024a;
    public static final int picture_checkbox_num_selector=0x7f08024b;
    public static final int picture_checkbox_selector=0x7f08024c;
    public static final int picture_dialog_custom_bg=0x7f08024d;
    public static final int picture_dialog_shadow=0x7f08024e;
    public static final int picture_gif_tag=0x7f08024f;
    public static final int picture_ic_camera=0x7f080250;
    public static final int picture_ic_flash_auto=0x7f080251;
    public static final int picture_ic_flash_off=0x7f080252;
    public static final int picture_ic_flash_on=0x7f080253;
    public static final int picture_icon_arrow_down=0x7f080254;
    public static final int picture_icon_arrow_up=0x7f080255;
    public static final int picture_icon_audio=0x7f080256;
    public static final int picture_icon_audio_bg=0x7f080257;
    public static final int picture_icon_back=0x7f080258;
    public static final int picture_icon_back_arrow=0x7f080259;
    public static final int picture_icon_black_delete=0x7f08025a;
    public static final int picture_icon_blue_org_normal=0x7f08025b;
    public static final int picture_icon_camera=0x7f08025c;
    public static final int picture_icon_check=0x7f08025d;
    public static final int picture_icon_checked=0x7f08025e;
    public static final int picture_icon_close=0x7f08025f;
    public static final int picture_icon_data_error=0x7f080260;
    public static final int picture_icon_def=0x7f080261;
    public static final int picture_icon_def_qq=0x7f080262;
    public static final int picture_icon_delete=0x7f080263;
    public static final int picture_icon_delete_photo=0x7f080264;
    public static final int picture_icon_editor=0x7f080265;
    public static final int picture_icon_grey_org_normal=0x7f080266;
    public static final int picture_icon_more=0x7f080267;
    public static final int picture_icon_no_data=0x7f080268;
    public static final int picture_icon_orange_arrow_down=0x7f080269;
    public static final int picture_icon_orange_arrow_up=0x7f08026a;
    public static final int picture_icon_org_normal=0x7f08026b;
    public static final int picture_icon_org_selected=0x7f08026c;
    public static final int picture_icon_placeholder=0x7f08026d;
    public static final int picture_icon_progress=0x7f08026e;
    public static final int picture_icon_sel=0x7f08026f;
    public static final int picture_icon_sel_qq=0x7f080270;
    public static final int picture_icon_shadow_bg=0x7f080271;
    public static final int picture_icon_video=0x7f080272;
    public static final int picture_icon_video_play=0x7f080273;
    public static final int picture_icon_warning=0x7f080274;
    public static final int picture_icon_wechat_check=0x7f080275;
    public static final int picture_icon_wechat_down=0x7f080276;
    public static final int picture_icon_wechat_up=0x7f080277;
    public static final int picture_image_placeholder=0x7f080278;
    public static final int picture_item_select_bg=0x7f080279;
    public static final int picture_layer_progress=0x7f08027a;
    /**
     * Names that share a stem, such as this one and the two blue variants below, still map to
     * three consecutive but distinct numbers, 0x7f08027b through 0x7f08027d.
     */
    public static final int picture_num_oval=0x7f08027b;
    public static final int picture_num_oval_blue=0x7f08027c;
    public static final int picture_num_oval_blue_def=0x7f08027d;
    public static final int picture_orange_oval=0x7f08027e;
    public static final int picture_original_blue_checkbox=0x7f08027f;
    public static final int picture_original_checkbox=0x7f080280;
    public static final int picture_original_wechat_checkbox=0x7f080281;
    public static final int picture_original_wechat_normal=0x7f080282;
    public static final int picture_original_wechat_selected=0x7f080283;
    public static final int picture_preview_gallery_border_bg=0x7f080284;
    public static final int picture_sb_thumb=0x7f080285;
    public static final int picture_seek_bar_thumb_normal=0x7f080286;
    public static final int picture_seek_bar_thumb_pressed=0x7f080287;
    public static final int picture_send_button_bg=0x7f080288;
    public static final int picture_send_button_default_bg=0x7f080289;
    public static final int picture_view_normal=0x7f08028a;
    public static final int picture_view_press=0x7f08028b;
    public static final int picture_wechat_num_oval_normal=0x7f08028c;
    public static final int picture_wechat_num_oval_selected=0x7f08028d;
    public static final int picture_wechat_num_selector=0x7f08028e;
    public static final int picture_wechat_select_cb=0x7f08028f;
    public static final int post_error=0x7f080290;
    public static final int post_ok=0x7f080291;
    public static final int progress_bar_file=0x7f080292;
    public static final int progress_bar_file_error=0x7f080293;
    public static final int progress_bar_states=0x7f080294;
    public static final int pull=0x7f080295;
    /**
     * Like the other fields, these names contain digit and letter groups that have no effect on
     * the value. radius_10_solid_4880ff holds 0x7f080298, fixed by its literal alone.
     */
    public static final int radius2_g=0x7f080296;
    public static final int radius4_fff=0x7f080297;
    public static final int radius_10_solid_4880ff=0x7f080298;
    public static final int radius_10_solid_e6f2ff=0x7f080299;
    public static final int radius_10_solid_f5f5f5=0x7f08029a;
    public static final int radius_12_solid_33191f25=0x7f08029b;
    public static final int radius_12_solid_blue=0x7f08029c;
    public static final int radius_13_solid_e6efffff=0x7f08029d;
    public static final int radius_15_solid_blue=0x7f08029e;
    public static final int radius_15_solid_f6=0x7f08029f;
    public static final int radius_17_solid_4880ff=0x7f0802a0;
    public static final int radius_1_solid_7c98ff=0x7f0802a1;
    public static final int radius_20_solid_80000=0x7f0802a2;
    public static final int radius_22_solid_33191f25=0x7f0802a3;
    public static final int radius_22_solid_blue=0x7f0802a4;
    public static final int radius_22_solid_d1d2d3=0x7f0802a5;
    public static final int radius_2_solid_4880ff=0x7f0802a6;
    public static final int radius_3_solid_4880ff=0x7f0802a7;
    public static final int radius_3_solid_ff9700=0x7f0802a8;
    public static final int radius_4_solid_708bff=0x7f0802a9;
    public static final int radius_4_solid_f6f6f6=0x7f0802aa;
    public static final int radius_5_solid_ced8f2=0x7f0802ab;
    public static final int radius_5_solid_f8d6d6=0x7f0802ac;
    public static final int radius_5_solid_ffeac8=0x7f0802ad;
    public static final int radius_8_solid_1f000000=0x7f0802ae;
    public static final int radius_8_solid_628dec=0x7f0802af;
    public static final int radius_8_solid_e9f0ff=0x7f0802b0;
    public static final int radius_8_solid_f6f6f6=0x7f0802b1;
    public static final int radius_8_solid_fff=0x7f0802b2;
    public static final int radius_8_solid_fff8db=0x7f0802b3;
    public static final int radius_9_solid_ff9a09=0x7f0802b4;
    public static final int rect_stroke2_ff8e5b=0x7f0802b6;
    public static final int ripple_4880ff_rad22=0x7f0802b7;
    public static final int ripple_ff9700_rad22=0x7f0802b8;
    public static final int ripple_fff_rad22=0x7f0802b9;
    public static final int round_check_active=0x7f0802ba;
    public static final int round_check_selected=0x7f0802bb;
    public static final int round_indicator_bg=0x7f0802bc;
    public static final int rxtool_scan_ray=0x7f0802bd;
    public static final int s_img=0x7f0802be;
    public static final int s_left_jiantou=0x7f0802bf;
    public static final int s_light=0x7f0802c0;
    public static final int scan_mask=0x7f0802c1;
    public static final int selector_15_33191f25_blue=0x7f0802c2;
    public static final int selector_15_f6_blue=0x7f0802c3;
    public static final int selector_4880ff_radius=0x7f0802c4;
    public static final int selector_4880ff_radius12=0x7f0802c5;
    public static final int selector_4880ff_radius17=0x7f0802c6;
    public static final int selector_4880ff_radius22=0x7f0802c7;
    public static final int selector_4_tag=0x7f0802c8;
    public static final int selector_bg_button_blue=0x7f0802c9;
    public static final int selector_bg_checkbox_blue=0x7f0802ca;
    public static final int selector_bg_checkbox_rad_blue=0x7f0802cb;
    public static final int selector_bg_checkbox_rect_blue=0x7f0802cc;
    public static final int selector_bg_checkbox_yellow=0x7f0802cd;
    public static final int selector_bg_rad22_blue=0x7f0802ce;
    public static final int selector_checkbox=0x7f0802cf;
    public static final int selector_checkbox_blue=0x7f0802d0;
    public static final int selector_iv_banner_l=0x7f0802d1;
    public static final int selector_iv_banner_r=0x7f0802d2;
    public static final int selector_iv_rad_blue=0x7f0802d3;
    public static final int selector_list_style=0x7f0802d4;
    public static final int selector_list_style2=0x7f0802d5;
    public static final int selector_stroke2_f6f6f6_oval_blue=0x7f0802d6;
    public static final int selector_tag=0x7f0802d7;
    public static final int selector_white_oval_blue=0x7f0802d8;
    public static final int set=0x7f0802d9;
    public static final int shape_add_pic=0x7f0802da;
    public static final int shape_bg_button_blue=0x7f0802db;
    public static final int shape_bg_button_normal_blue=0x7f0802dc;
    public static final int shape_bg_button_pressed_blue=0x7f0802dd;
    public static final int shape_bg_rad22_664880ff=0x7f0802de;
    public static final int shape_bg_rad22_normal_blue=0x7f0802df;
    public static final int shape_bg_toast=0x7f0802e0;
    public static final int shape_noraml=0x7f0802e1;
    public static final int shape_point_normal=0x7f0802e2;
    public static final int shape_point_select=0x7f0802e3;
    public static final int shape_round_white=0x7f0802e4;
    public static final int shape_selected=0x7f0802e5;
    public static final int smart_bg=0x7f0802e6;
    public static final int stroke1_4880ff_rad17_fff=0x7f0802e7;
    public static final int stroke1_4880ff_rad22_fff=0x7f0802e8;
    public static final int stroke1_4880ff_rad8_fff=0x7f0802e9;
    public static final int stroke1_4880ff_solid_fff=0x7f0802ea;
    public static final int stroke1_87a6d9_solid_d3e3ff=0x7f0802eb;
    public static final int stroke1_87a6d9_solid_fff=0x7f0802ec;
    public static final int stroke1_c71515_rad22_fff=0x7f0802ed;
    public static final int stroke1_ff9a09_solid_ffeacb=0x7f0802ee;
    public static final int stroke1_ff9a09_solid_fff=0x7f0802ef;
    public static final int stroke2_f6f6f6_solid_fff=0x7f0802f0;
    /**
     * As with the family_iv fields, the trailing digit in the name is unrelated to the value.
     * student_iv1 through student_iv4 hold the four consecutive values 0x7f0802f1 through
     * 0x7f0802f4.
     */
    public static final int student_iv1=0x7f0802f1;
    public static final int student_iv2=0x7f0802f2;
    public static final int student_iv3=0x7f0802f3;
    public static final int student_iv4=0x7f0802f4;
    public static final int student_member_bg=0x7f0802f5;
    public static final int student_v=0x7f0802f6;
    public static final int test_custom_background=0x7f0802fa;
    public static final int test_level_drawable=0x7f0802fb;
    /**
     * The lower half reaches 0x0300 on the next line. Worked number: 2131230720 + 768 =
     * 2131231488.
     */
    public static final int text_191f25_4880ff=0x7f0802fc;
    public static final int text_191f25_ff943e=0x7f0802fd;
    public static final int text_191f25_fff=0x7f0802fe;
    public static final int text_66191f25_fff=0x7f0802ff;
    public static final int text_a2abbe_4880ff=0x7f080300;
    public static final int text_b8191f25_fff=0x7f080301;
    public static final int text_selector_task=0x7f080302;
    public static final int tooltip_frame_dark=0x7f080303;
    public static final int tooltip_frame_light=0x7f080304;
    public static final int transparent_bg=0x7f080305;
    public static final int transparent_rect=0x7f080306;
    public static final int transparent_rect_repeat=0x7f080307;
    public static final int transparentgrid=0x7f080308;
    public static final int ucrop_crop=0x7f080309;
    public static final int ucrop_gif_bg=0x7f08030a;
    public static final int ucrop_ic_angle=0x7f08030b;
    public static final int ucrop_ic_crop=0x7f08030c;
    public static final int ucrop_ic_crop_unselected=0x7f08030d;
    public static final int ucrop_ic_cross=0x7f08030e;
    public static final int ucrop_ic_default_video=0x7f08030f;
    public static final int ucrop_ic_done=0x7f080310;
    public static final int ucrop_ic_next=0x7f080311;
    public static final int ucrop_ic_reset=0x7f080312;
    public static final int ucrop_ic_rotate=0x7f080313;
    public static final int ucrop_ic_rotate_unselected=0x7f080314;
    public static final int ucrop_ic_scale=0x7f080315;
    public static final int ucrop_ic_scale_unselected=0x7f080316;
    public static final int ucrop_oval_true=0x7f080317;
    public static final int ucrop_rotate=0x7f080318;
    public static final int ucrop_scale=0x7f080319;
    public static final int ucrop_shadow_upside=0x7f08031a;
    public static final int ucrop_vector_ic_crop=0x7f08031b;
    public static final int ucrop_vector_loader=0x7f08031c;
    public static final int ucrop_vector_loader_animated=0x7f08031d;
    public static final int ucrop_wrapper_controls_shape=0x7f08031e;
    public static final int unlock=0x7f08031f;
    public static final int video_back=0x7f080322;
    public static final int video_backward_icon=0x7f080323;
    public static final int video_brightness_6_white_36dp=0x7f080324;
    public static final int video_click_error_selector=0x7f080325;
    public static final int video_click_pause_selector=0x7f080326;
    public static final int video_click_play_selector=0x7f080327;
    public static final int video_dialog_progress=0x7f080328;
    public static final int video_dialog_progress_bg=0x7f080329;
    public static final int video_enlarge=0x7f08032a;
    public static final int video_error_normal=0x7f08032b;
    public static final int video_error_pressed=0x7f08032c;
    public static final int video_forward_icon=0x7f08032d;
    public static final int video_jump_btn_bg=0x7f08032e;
    public static final int video_loading=0x7f08032f;
    public static final int video_loading_bg=0x7f080330;
    public static final int video_pause_normal=0x7f080331;
    public static final int video_pause_pressed=0x7f080332;
    public static final int video_play_normal=0x7f080333;
    public static final int video_play_pressed=0x7f080334;
    public static final int video_progress=0x7f080335;
    public static final int video_seek_progress=0x7f080336;
    public static final int video_seek_thumb=0x7f080337;
    public static final int video_seek_thumb_normal=0x7f080338;
    public static final int video_seek_thumb_pressed=0x7f080339;
    public static final int video_shrink=0x7f08033a;
    public static final int video_small_close=0x7f08033b;
    public static final int video_title_bg=0x7f08033c;
    public static final int video_volume_icon=0x7f08033d;
    public static final int video_volume_progress_bg=0x7f08033e;
    /**
     * These four fields take the top four values in the class, 0x7f08033f through 0x7f080342, in
     * declaration order.
     */
    public static final int xupdate_bg_app_info=0x7f08033f;
    public static final int xupdate_bg_app_top=0x7f080340;
    public static final int xupdate_icon_app_close=0x7f080341;
    /**
     * Highest value in the class. Worked number: 2131230720 + 834 = 2131231554, which leaves
     * 2147483647 − 2131231554 = 16252093 below Integer.MAX_VALUE. Any new value above 0x7f080342
     * cannot equal an existing field, and neither can any of the 140 skipped values inside the
     * span.
     */
    public static final int xupdate_icon_app_update=0x7f080342;
}
