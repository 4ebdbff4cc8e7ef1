package app.res2;

/**
 * Every field here is public static final int with a literal initializer, which makes each one a
 * compile-time constant. Java copies such values into every class that reads them when that class
 * is compiled. Editing a number here therefore changes nothing in callers that are already
 * compiled until they are rebuilt. Reading a field also does not require this class to be
 * initialized at run time. Values rise strictly from top to bottom, in the same order the names
 * sort, from 2131230726 to 2131231554. Because the rise is strict, no two names share a value.
 * Only the way the lines are written keeps that order, and nothing checks it. An edit that repeats
 * a number would make two names equal under ==, and any switch using both as case labels would
 * fail to compile with a duplicate label.
 */
public final class DrawableIds {
    /**
     * This is the smallest value in the class. Every value is positive, so 0 or a negative int
     * used as a "none" marker never equals an entry here.
     */
    public static final int a_add_pic=2131230726;
    public static final int a_back=2131230727;
    /**
     * The values are not contiguous, so no ID can be reached by arithmetic on another. For
     * example, a_back + 1 is 2131230728, which no field holds, while a_cancel is 2131230729.
     */
    public static final int a_cancel=2131230729;
    public static final int a_refresh_file=2131230730;
    public static final int abc_ab_share_pack_mtrl_alpha=2131230731;
    public static final int abc_action_bar_item_background_material=2131230732;
    public static final int abc_btn_borderless_material=2131230733;
    public static final int abc_btn_check_material=2131230734;
    public static final int abc_btn_check_material_anim=2131230735;
    /**
     * The digits ending a name belong to the name, not the value. The _000 here and the _015 on
     * the next line differ by exactly one: 2131230736 and 2131230737.
     */
    public static final int abc_btn_check_to_on_mtrl_000=2131230736;
    public static final int abc_btn_check_to_on_mtrl_015=2131230737;
    public static final int abc_btn_colored_material=2131230738;
    public static final int abc_btn_default_mtrl_shape=2131230739;
    public static final int abc_btn_radio_material=2131230740;
    public static final int abc_btn_radio_material_anim=2131230741;
    public static final int abc_btn_radio_to_on_mtrl_000=2131230742;
    public static final int abc_btn_radio_to_on_mtrl_015=2131230743;
    /**
     * The same holds here: _00001 and _00012 map to 2131230744 and 2131230745.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=2131230744;
    public static final int abc_btn_switch_to_on_mtrl_00012=2131230745;
    public static final int abc_cab_background_internal_bg=2131230746;
    public static final int abc_cab_background_top_material=2131230747;
    public static final int abc_cab_background_top_mtrl_alpha=2131230748;
    public static final int abc_control_background_material=2131230749;
    public static final int abc_dialog_material_background=2131230750;
    public static final int abc_edit_text_material=2131230751;
    public static final int abc_ic_ab_back_material=2131230752;
    public static final int abc_ic_arrow_drop_right_black_24dp=2131230753;
    public static final int abc_ic_clear_material=2131230754;
    public static final int abc_ic_commit_search_api_mtrl_alpha=2131230755;
    public static final int abc_ic_go_search_api_material=2131230756;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230757;
    public static final int abc_ic_menu_cut_mtrl_alpha=2131230758;
    public static final int abc_ic_menu_overflow_material=2131230759;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230760;
    public static final int abc_ic_menu_selectall_mtrl_alpha=2131230761;
    public static final int abc_ic_menu_share_mtrl_alpha=2131230762;
    public static final int abc_ic_search_api_material=2131230763;
    public static final int abc_ic_voice_search_api_material=2131230764;
    public static final int abc_item_background_holo_dark=2131230765;
    public static final int abc_item_background_holo_light=2131230766;
    public static final int abc_list_divider_material=2131230767;
    public static final int abc_list_divider_mtrl_alpha=2131230768;
    public static final int abc_list_focused_holo=2131230769;
    public static final int abc_list_longpressed_holo=2131230770;
    public static final int abc_list_pressed_holo_dark=2131230771;
    public static final int abc_list_pressed_holo_light=2131230772;
    public static final int abc_list_selector_background_transition_holo_dark=2131230773;
    public static final int abc_list_selector_background_transition_holo_light=2131230774;
    public static final int abc_list_selector_disabled_holo_dark=2131230775;
    public static final int abc_list_selector_disabled_holo_light=2131230776;
    public static final int abc_list_selector_holo_dark=2131230777;
    public static final int abc_list_selector_holo_light=2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult=2131230779;
    public static final int abc_popup_background_mtrl_mult=2131230780;
    public static final int abc_ratingbar_indicator_material=2131230781;
    public static final int abc_ratingbar_material=2131230782;
    public static final int abc_ratingbar_small_material=2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha=2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha=2131230787;
    public static final int abc_scrubber_track_mtrl_alpha=2131230788;
    public static final int abc_seekbar_thumb_material=2131230789;
    public static final int abc_seekbar_tick_mark_material=2131230790;
    public static final int abc_seekbar_track_material=2131230791;
    public static final int abc_spinner_mtrl_am_alpha=2131230792;
    public static final int abc_spinner_textfield_background_material=2131230793;
    public static final int abc_star_black_48dp=2131230794;
    public static final int abc_star_half_black_48dp=2131230795;
    public static final int abc_switch_thumb_material=2131230796;
    public static final int abc_switch_track_mtrl_alpha=2131230797;
    public static final int abc_tab_indicator_material=2131230798;
    public static final int abc_tab_indicator_mtrl_alpha=2131230799;
    public static final int abc_text_cursor_material=2131230800;
    public static final int abc_text_select_handle_left_mtrl=2131230801;
    public static final int abc_text_select_handle_middle_mtrl=2131230802;
    public static final int abc_text_select_handle_right_mtrl=2131230803;
    public static final int abc_textfield_activated_mtrl_alpha=2131230804;
    public static final int abc_textfield_default_mtrl_alpha=2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha=2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha=2131230807;
    public static final int abc_textfield_search_material=2131230808;
    public static final int abc_vector_test=2131230809;
    /**
     * No field holds 2131230810 through 2131230813. Because of the jump from abc_vector_test at
     * 2131230809 to 2131230814, a loop stepping by one across this range would produce four
     * numbers that no name here maps to.
     */
    public static final int avd_hide_password=2131230814;
    public static final int avd_show_password=2131230815;
    public static final int back_white=2131230816;
    public static final int banner_l_end=2131230817;
    public static final int banner_l_next=2131230818;
    public static final int banner_r_end=2131230819;
    public static final int banner_r_next=2131230820;
    public static final int base_bg2_selector_v21=2131230821;
    public static final int base_bg2_selector_v21_oval=2131230822;
    public static final int base_empty=2131230823;
    public static final int base_empty2=2131230824;
    public static final int base_error=2131230825;
    public static final int base_error2=2131230826;
    public static final int base_timeout=2131230827;
    /**
     * Four numbers are unused between base_timeout and bg_update_top: 2131230828 to 2131230831.
     */
    public static final int bg_update_top=2131230832;
    public static final int black_dot=2131230833;
    public static final int brvah_sample_footer_loading=2131230834;
    public static final int brvah_sample_footer_loading_progress=2131230835;
    public static final int btn_checkbox_checked_mtrl=2131230836;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230837;
    public static final int btn_checkbox_unchecked_mtrl=2131230838;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230839;
    public static final int btn_radio_off_mtrl=2131230840;
    public static final int btn_radio_off_to_on_mtrl_animation=2131230841;
    public static final int btn_radio_on_mtrl=2131230842;
    public static final int btn_radio_on_to_off_mtrl_animation=2131230843;
    public static final int capture=2131230844;
    public static final int code_icon=2131230845;
    public static final int contact_us_phone=2131230846;
    public static final int corners_14_0_14_0_solid_fff=2131230847;
    public static final int corners_15_bottom_solid_white=2131230848;
    public static final int corners_15_top_solid_white=2131230849;
    public static final int corners_30_0_30_0_solid_f6=2131230850;
    public static final int corners_30_0_30_0_solid_white=2131230851;
    public static final int corners_8_solid_628dec=2131230852;
    public static final int corners_b30_solid_e6f2ff=2131230853;
    public static final int corners_student_base=2131230854;
    public static final int d_topic=2131230855;
    public static final int d_topic2=2131230856;
    public static final int delet_zhaopian_1x=2131230857;
    public static final int design_fab_background=2131230858;
    public static final int design_ic_visibility=2131230859;
    public static final int design_ic_visibility_off=2131230860;
    public static final int design_password_eye=2131230861;
    public static final int design_snackbar_background=2131230862;
    public static final int download_pictures=2131230863;
    /**
     * Six numbers, 2131230864 to 2131230869, sit between download_pictures and empty_class with no
     * name.
     */
    public static final int empty_class=2131230870;
    public static final int empty_drawable=2131230871;
    public static final int empty_dynamic_h=2131230872;
    /**
     * The empty_ names sit close together in the list but not in value: 2131230870, 2131230871,
     * 2131230872, then 2131230876 here and 2131230884 two lines down. Nearness in the list says
     * nothing about nearness in value.
     */
    public static final int empty_home_h=2131230876;
    public static final int empty_tv_bg=2131230884;
    public static final int exo_controls_fastforward=2131230887;
    public static final int exo_controls_fullscreen_enter=2131230888;
    public static final int exo_controls_fullscreen_exit=2131230889;
    public static final int exo_controls_next=2131230890;
    public static final int exo_controls_pause=2131230891;
    public static final int exo_controls_play=2131230892;
    public static final int exo_controls_previous=2131230893;
    public static final int exo_controls_repeat_all=2131230894;
    public static final int exo_controls_repeat_off=2131230895;
    public static final int exo_controls_repeat_one=2131230896;
    public static final int exo_controls_rewind=2131230897;
    public static final int exo_controls_shuffle_off=2131230898;
    public static final int exo_controls_shuffle_on=2131230899;
    public static final int exo_controls_vr=2131230900;
    public static final int exo_edit_mode_logo=2131230901;
    public static final int exo_ic_audiotrack=2131230902;
    public static final int exo_ic_check=2131230903;
    public static final int exo_ic_chevron_left=2131230904;
    public static final int exo_ic_chevron_right=2131230905;
    public static final int exo_ic_default_album_image=2131230906;
    public static final int exo_ic_forward=2131230907;
    public static final int exo_ic_fullscreen_enter=2131230908;
    public static final int exo_ic_fullscreen_exit=2131230909;
    public static final int exo_ic_pause_circle_filled=2131230910;
    public static final int exo_ic_play_circle_filled=2131230911;
    public static final int exo_ic_rewind=2131230912;
    public static final int exo_ic_settings=2131230913;
    public static final int exo_ic_skip_next=2131230914;
    public static final int exo_ic_skip_previous=2131230915;
    public static final int exo_ic_speed=2131230916;
    public static final int exo_ic_subtitle_off=2131230917;
    public static final int exo_ic_subtitle_on=2131230918;
    public static final int exo_icon_circular_play=2131230919;
    public static final int exo_icon_fastforward=2131230920;
    public static final int exo_icon_fullscreen_enter=2131230921;
    public static final int exo_icon_fullscreen_exit=2131230922;
    public static final int exo_icon_next=2131230923;
    public static final int exo_icon_pause=2131230924;
    public static final int exo_icon_play=2131230925;
    public static final int exo_icon_previous=2131230926;
    public static final int exo_icon_repeat_all=2131230927;
    public static final int exo_icon_repeat_off=2131230928;
    public static final int exo_icon_repeat_one=2131230929;
    public static final int exo_icon_rewind=2131230930;
    public static final int exo_icon_shuffle_off=2131230931;
    public static final int exo_icon_shuffle_on=2131230932;
    public static final int exo_icon_stop=2131230933;
    public static final int exo_icon_vr=2131230934;
    public static final int exo_notification_fastforward=2131230935;
    public static final int exo_notification_next=2131230936;
    public static final int exo_notification_pause=2131230937;
    public static final int exo_notification_play=2131230938;
    public static final int exo_notification_previous=2131230939;
    public static final int exo_notification_rewind=2131230940;
    public static final int exo_notification_small_icon=2131230941;
    public static final int exo_notification_stop=2131230942;
    public static final int exo_rounded_rectangle=2131230943;
    public static final int exo_styled_controls_audiotrack=2131230944;
    public static final int exo_styled_controls_check=2131230945;
    public static final int exo_styled_controls_fastforward=2131230946;
    public static final int exo_styled_controls_fullscreen_enter=2131230947;
    public static final int exo_styled_controls_fullscreen_exit=2131230948;
    public static final int exo_styled_controls_next=2131230949;
    public static final int exo_styled_controls_overflow_hide=2131230950;
    public static final int exo_styled_controls_overflow_show=2131230951;
    public static final int exo_styled_controls_pause=2131230952;
    public static final int exo_styled_controls_play=2131230953;
    public static final int exo_styled_controls_previous=2131230954;
    public static final int exo_styled_controls_repeat_all=2131230955;
    public static final int exo_styled_controls_repeat_off=2131230956;
    public static final int exo_styled_controls_repeat_one=2131230957;
    public static final int exo_styled_controls_rewind=2131230958;
    public static final int exo_styled_controls_settings=2131230959;
    public static final int exo_styled_controls_shuffle_off=2131230960;
    public static final int exo_styled_controls_shuffle_on=2131230961;
    public static final int exo_styled_controls_speed=2131230962;
    public static final int exo_styled_controls_subtitle_off=2131230963;
    public static final int exo_styled_controls_subtitle_on=2131230964;
    public static final int exo_styled_controls_vr=2131230965;
    public static final int expand=2131230966;
    public static final int gradient_button_family=2131230975;
    public static final int gradient_button_student=2131230976;
    public static final int gradient_photo=2131230978;
    public static final int gradient_publish_bg=2131230979;
    /**
     * Between gradient_publish_bg and this line, 2131230980 through 2131230994 are unused, which
     * is fifteen numbers.
     */
    public static final int h_photo_icon=2131230995;
    /**
     * This is the widest unused run in the class: 2131230996 through 2131231013, eighteen numbers
     * between h_photo_icon and home_dynamic_bg.
     */
    public static final int home_dynamic_bg=2131231014;
    public static final int home_dynamic_bg_last=2131231015;
    public static final int home_dynamic_cover=2131231016;
    public static final int home_dynamic_cover_bg=2131231017;
    public static final int home_page_indicator=2131231031;
    public static final int home_page_indicator2=2131231032;
    public static final int home_progress=2131231033;
    public static final int home_sb_thumb=2131231034;
    public static final int home_seekbar_drawable=2131231035;
    /**
     * This constant is 2131231043, while a_add_pic, new_add_pic and shape_add_pic hold 2131230726,
     * 2131231277 and 2131231450. All of them are plain int, so the compiler accepts any of them,
     * or any int at all, where one is meant. A mix-up shows only when the value is used.
     */
    public static final int ic_add_pic=2131231043;
    public static final int ic_attention=2131231044;
    public static final int ic_attention_un=2131231045;
    public static final int ic_avatar_placeholder_default=2131231046;
    /**
     * Many back names in this class hold separate values: a_back, back_white, ic_back,
     * ic_back_black, icon_back_black, icon_back_white, md_nav_back, picture_icon_back and
     * video_back. Only the name chosen at the call site keeps them apart.
     */
    public static final int ic_back=2131231047;
    public static final int ic_back_black=2131231048;
    public static final int ic_black_close=2131231049;
    public static final int ic_browse_top_bg=2131231050;
    /**
     * Each checked name sorts just before its normal partner, so in every pair from here to
     * ic_checkbox_yellow_normal the checked value is lower by one, for example 2131231051 and
     * 2131231052. This holds only while both names keep their current spelling.
     */
    public static final int ic_checkbox_checked=2131231051;
    public static final int ic_checkbox_normal=2131231052;
    public static final int ic_checkbox_rad_checked=2131231053;
    public static final int ic_checkbox_rad_normal=2131231054;
    public static final int ic_checkbox_rect_checked=2131231055;
    public static final int ic_checkbox_rect_normal=2131231056;
    public static final int ic_checkbox_yellow_checked=2131231057;
    public static final int ic_checkbox_yellow_normal=2131231058;
    public static final int ic_chevron_left=2131231059;
    public static final int ic_chevron_right=2131231060;
    public static final int ic_class=2131231061;
    public static final int ic_clock_black_24dp=2131231062;
    public static final int ic_close=2131231063;
    public static final int ic_comment=2131231064;
    public static final int ic_complete_bg=2131231065;
    public static final int ic_dd=2131231066;
    public static final int ic_det_pic=2131231067;
    public static final int ic_failure=2131231068;
    public static final int ic_family=2131231069;
    public static final int ic_go_close=2131231070;
    public static final int ic_go_dynamic=2131231071;
    public static final int ic_go_photo=2131231072;
    public static final int ic_go_team=2131231073;
    public static final int ic_input_cancel=2131231074;
    public static final int ic_iv_checked=2131231075;
    public static final int ic_iv_normal=2131231076;
    public static final int ic_keyboard_black_24dp=2131231077;
    public static final int ic_like=2131231078;
    public static final int ic_like_un=2131231079;
    public static final int ic_list_grid=2131231080;
    public static final int ic_list_grid2=2131231081;
    public static final int ic_list_vertical=2131231082;
    public static final int ic_list_vertical2=2131231083;
    public static final int ic_m3_chip_check=2131231084;
    public static final int ic_m3_chip_checked_circle=2131231085;
    public static final int ic_m3_chip_close=2131231086;
    public static final int ic_m_edit=2131231087;
    public static final int ic_mine_head=2131231090;
    public static final int ic_mine_head_man=2131231091;
    public static final int ic_mine_head_woman=2131231092;
    public static final int ic_mine_photo=2131231096;
    public static final int ic_more=2131231105;
    public static final int ic_more2=2131231106;
    public static final int ic_more_home=2131231107;
    public static final int ic_more_white=2131231108;
    public static final int ic_mtrl_checked_circle=2131231109;
    public static final int ic_mtrl_chip_checked_black=2131231110;
    public static final int ic_mtrl_chip_checked_circle=2131231111;
    public static final int ic_mtrl_chip_close_circle=2131231112;
    public static final int ic_patriarch=2131231114;
    public static final int ic_patriarch_woman=2131231115;
    public static final int ic_pull=2131231117;
    public static final int ic_pull_d=2131231118;
    public static final int ic_pyq=2131231119;
    public static final int ic_s_pyq=2131231121;
    public static final int ic_school=2131231122;
    public static final int ic_schoolboy=2131231123;
    public static final int ic_schoolgirl=2131231124;
    public static final int ic_search=2131231125;
    public static final int ic_share2=2131231127;
    public static final int ic_share_rec=2131231128;
    public static final int ic_succeed_blue=2131231131;
    public static final int ic_take_photos=2131231132;
    /**
     * Eleven numbers, 2131231133 to 2131231143, lie unused between ic_take_photos and this line.
     */
    public static final int ic_top_add=2131231144;
    public static final int ic_tube_end=2131231145;
    public static final int ic_tube_middle=2131231146;
    public static final int ic_tube_start=2131231147;
    public static final int ic_wx=2131231152;
    public static final int ic_wx_r=2131231153;
    public static final int icon_add_blue=2131231154;
    public static final int icon_b_delete=2131231157;
    public static final int icon_b_save=2131231158;
    public static final int icon_b_share=2131231159;
    public static final int icon_back_black=2131231160;
    public static final int icon_back_white=2131231161;
    public static final int icon_banner=2131231162;
    public static final int icon_bg_growth=2131231163;
    public static final int icon_checkmark_black=2131231165;
    public static final int icon_checkmark_white=2131231166;
    public static final int icon_choose=2131231167;
    public static final int icon_coming_soon=2131231170;
    public static final int icon_copy=2131231171;
    public static final int icon_custom_black=2131231172;
    public static final int icon_custom_white=2131231173;
    public static final int icon_dd=2131231175;
    public static final int icon_default_album=2131231176;
    public static final int icon_edit_user=2131231177;
    public static final int icon_go=2131231180;
    public static final int icon_go_blue=2131231181;
    public static final int icon_go_d=2131231182;
    /**
     * Seven numbers, 2131231183 to 2131231189, lie unused between icon_go_d and this line.
     */
    public static final int icon_home_delete=2131231190;
    public static final int icon_item_delete=2131231193;
    public static final int icon_location=2131231194;
    public static final int icon_location_mark=2131231195;
    public static final int icon_ocr=2131231198;
    public static final int icon_p_cancel=2131231199;
    public static final int icon_p_check=2131231200;
    public static final int icon_p_delete=2131231201;
    public static final int icon_p_record=2131231202;
    public static final int icon_p_upload=2131231203;
    public static final int icon_play=2131231205;
    public static final int icon_s_delete=2131231208;
    public static final int icon_s_ding=2131231209;
    public static final int icon_s_download=2131231210;
    public static final int icon_s_record=2131231212;
    public static final int icon_s_wx=2131231213;
    public static final int icon_search_empty=2131231214;
    public static final int icon_small_time=2131231216;
    public static final int icon_tag_blue=2131231218;
    public static final int icon_tag_orange=2131231219;
    public static final int icon_task_empty=2131231221;
    public static final int icon_us=2131231225;
    public static final int imag_error=2131231226;
    public static final int linecode_icon=2131231229;
    public static final int link=2131231230;
    public static final int link_un=2131231231;
    public static final int lock=2131231232;
    public static final int m3_appbar_background=2131231233;
    public static final int m3_popupmenu_background_overlay=2131231234;
    public static final int m3_radiobutton_ripple=2131231235;
    public static final int m3_selection_control_ripple=2131231236;
    public static final int m3_tabs_background=2131231237;
    public static final int m3_tabs_line_indicator=2131231238;
    public static final int m3_tabs_rounded_line_indicator=2131231239;
    public static final int m3_tabs_transparent_background=2131231240;
    public static final int material_cursor_drawable=2131231241;
    public static final int material_ic_calendar_black_24dp=2131231242;
    public static final int material_ic_clear_black_24dp=2131231243;
    public static final int material_ic_edit_black_24dp=2131231244;
    public static final int material_ic_keyboard_arrow_left_black_24dp=2131231245;
    public static final int material_ic_keyboard_arrow_next_black_24dp=2131231246;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=2131231247;
    public static final int material_ic_keyboard_arrow_right_black_24dp=2131231248;
    public static final int material_ic_menu_arrow_down_black_24dp=2131231249;
    public static final int material_ic_menu_arrow_up_black_24dp=2131231250;
    public static final int md_btn_selected=2131231251;
    public static final int md_btn_selected_dark=2131231252;
    public static final int md_btn_selector=2131231253;
    public static final int md_btn_selector_dark=2131231254;
    public static final int md_btn_shape=2131231255;
    public static final int md_item_selected=2131231256;
    public static final int md_item_selected_dark=2131231257;
    public static final int md_item_selector=2131231258;
    public static final int md_item_selector_dark=2131231259;
    public static final int md_item_shape=2131231260;
    public static final int md_nav_back=2131231261;
    public static final int md_transparent=2131231262;
    public static final int mtrl_dialog_background=2131231263;
    public static final int mtrl_dropdown_arrow=2131231264;
    public static final int mtrl_ic_arrow_drop_down=2131231265;
    public static final int mtrl_ic_arrow_drop_up=2131231266;
    public static final int mtrl_ic_cancel=2131231267;
    public static final int mtrl_ic_error=2131231268;
    public static final int mtrl_navigation_bar_item_background=2131231269;
    public static final int mtrl_popupmenu_background=2131231270;
    public static final int mtrl_popupmenu_background_overlay=2131231271;
    public static final int mtrl_tabs_default_indicator=2131231272;
    public static final int my_picture_num_oval=2131231273;
    public static final int my_picture_orange_oval=2131231274;
    public static final int navigation_empty_icon=2131231276;
    public static final int new_add_pic=2131231277;
    public static final int notification_action_background=2131231278;
    public static final int notification_bg=2131231279;
    public static final int notification_bg_low=2131231280;
    public static final int notification_bg_low_normal=2131231281;
    public static final int notification_bg_low_pressed=2131231282;
    public static final int notification_bg_normal=2131231283;
    public static final int notification_bg_normal_pressed=2131231284;
    public static final int notification_icon_background=2131231285;
    public static final int notification_template_icon_bg=2131231286;
    public static final int notification_template_icon_low_bg=2131231287;
    public static final int notification_tile_bg=2131231288;
    public static final int notify_panel_notification_icon_bg=2131231289;
    public static final int oval_blue=2131231290;
    public static final int oval_ff7d00=2131231291;
    public static final int oval_red=2131231292;
    public static final int p_icon_location=2131231293;
    public static final int p_icon_tag=2131231294;
    public static final int picture_album_bg=2131231295;
    public static final int picture_anim_progress=2131231296;
    public static final int picture_audio_placeholder=2131231297;
    public static final int picture_btn_bottom_selector=2131231298;
    public static final int picture_btn_left_bottom_selector=2131231299;
    public static final int picture_btn_left_false=2131231300;
    public static final int picture_btn_left_true=2131231301;
    public static final int picture_btn_music_shape=2131231302;
    public static final int picture_btn_right_bottom_selector=2131231303;
    public static final int picture_btn_right_false=2131231304;
    public static final int picture_btn_right_true=2131231305;
    public static final int picture_check_green=2131231306;
    public static final int picture_checkbox_num_selector=2131231307;
    public static final int picture_checkbox_selector=2131231308;
    public static final int picture_dialog_custom_bg=2131231309;
    public static final int picture_dialog_shadow=2131231310;
    public static final int picture_gif_tag=2131231311;
    public static final int picture_ic_camera=2131231312;
    public static final int picture_ic_flash_auto=2131231313;
    public static final int picture_ic_flash_off=2131231314;
    public static final int picture_ic_flash_on=2131231315;
    public static final int picture_icon_arrow_down=2131231316;
    public static final int picture_icon_arrow_up=2131231317;
    public static final int picture_icon_audio=2131231318;
    public static final int picture_icon_audio_bg=2131231319;
    public static final int picture_icon_back=2131231320;
    public static final int picture_icon_back_arrow=2131231321;
    public static final int picture_icon_black_delete=2131231322;
    public static final int picture_icon_blue_org_normal=2131231323;
    public static final int picture_icon_camera=2131231324;
    public static final int picture_icon_check=2131231325;
    public static final int picture_icon_checked=2131231326;
    public static final int picture_icon_close=2131231327;
    public static final int picture_icon_data_error=2131231328;
    public static final int picture_icon_def=2131231329;
    public static final int picture_icon_def_qq=2131231330;
    public static final int picture_icon_delete=2131231331;
    public static final int picture_icon_delete_photo=2131231332;
    public static final int picture_icon_editor=2131231333;
    public static final int picture_icon_grey_org_normal=2131231334;
    public static final int picture_icon_more=2131231335;
    public static final int picture_icon_no_data=2131231336;
    public static final int picture_icon_orange_arrow_down=2131231337;
    public static final int picture_icon_orange_arrow_up=2131231338;
    public static final int picture_icon_org_normal=2131231339;
    public static final int picture_icon_org_selected=2131231340;
    public static final int picture_icon_placeholder=2131231341;
    public static final int picture_icon_progress=2131231342;
    public static final int picture_icon_sel=2131231343;
    public static final int picture_icon_sel_qq=2131231344;
    public static final int picture_icon_shadow_bg=2131231345;
    public static final int picture_icon_video=2131231346;
    public static final int picture_icon_video_play=2131231347;
    public static final int picture_icon_warning=2131231348;
    public static final int picture_icon_wechat_check=2131231349;
    public static final int picture_icon_wechat_down=2131231350;
    public static final int picture_icon_wechat_up=2131231351;
    public static final int picture_image_placeholder=2131231352;
    public static final int picture_item_select_bg=2131231353;
    public static final int picture_layer_progress=2131231354;
    public static final int picture_num_oval=2131231355;
    public static final int picture_num_oval_blue=2131231356;
    public static final int picture_num_oval_blue_def=2131231357;
    public static final int picture_orange_oval=2131231358;
    public static final int picture_original_blue_checkbox=2131231359;
    public static final int picture_original_checkbox=2131231360;
    public static final int picture_original_wechat_checkbox=2131231361;
    public static final int picture_original_wechat_normal=2131231362;
    public static final int picture_original_wechat_selected=2131231363;
    public static final int picture_preview_gallery_border_bg=2131231364;
    public static final int picture_sb_thumb=2131231365;
    public static final int picture_seek_bar_thumb_normal=2131231366;
    public static final int picture_seek_bar_thumb_pressed=2131231367;
    public static final int picture_send_button_bg=2131231368;
    public static final int picture_send_button_default_bg=2131231369;
    public static final int picture_view_normal=2131231370;
    public static final int picture_view_press=2131231371;
    public static final int picture_wechat_num_oval_normal=2131231372;
    public static final int picture_wechat_num_oval_selected=2131231373;
    public static final int picture_wechat_num_selector=2131231374;
    public static final int picture_wechat_select_cb=2131231375;
    public static final int post_error=2131231376;
    public static final int post_ok=2131231377;
    public static final int progress_bar_file=2131231378;
    public static final int progress_bar_file_error=2131231379;
    public static final int progress_bar_states=2131231380;
    public static final int pull=2131231381;
    public static final int radius2_g=2131231382;
    public static final int radius4_fff=2131231383;
    public static final int radius_10_solid_4880ff=2131231384;
    public static final int radius_10_solid_e6f2ff=2131231385;
    public static final int radius_10_solid_f5f5f5=2131231386;
    public static final int radius_12_solid_33191f25=2131231387;
    public static final int radius_12_solid_blue=2131231388;
    public static final int radius_13_solid_e6efffff=2131231389;
    public static final int radius_15_solid_blue=2131231390;
    public static final int radius_15_solid_f6=2131231391;
    public static final int radius_17_solid_4880ff=2131231392;
    public static final int radius_1_solid_7c98ff=2131231393;
    public static final int radius_20_solid_80000=2131231394;
    public static final int radius_22_solid_33191f25=2131231395;
    public static final int radius_22_solid_blue=2131231396;
    public static final int radius_22_solid_d1d2d3=2131231397;
    public static final int radius_2_solid_4880ff=2131231398;
    public static final int radius_3_solid_4880ff=2131231399;
    public static final int radius_3_solid_ff9700=2131231400;
    public static final int radius_4_solid_708bff=2131231401;
    public static final int radius_4_solid_f6f6f6=2131231402;
    public static final int radius_5_solid_ced8f2=2131231403;
    public static final int radius_5_solid_f8d6d6=2131231404;
    public static final int radius_5_solid_ffeac8=2131231405;
    public static final int radius_8_solid_1f000000=2131231406;
    public static final int radius_8_solid_628dec=2131231407;
    public static final int radius_8_solid_e9f0ff=2131231408;
    public static final int radius_8_solid_f6f6f6=2131231409;
    public static final int radius_8_solid_fff=2131231410;
    public static final int radius_8_solid_fff8db=2131231411;
    public static final int radius_9_solid_ff9a09=2131231412;
    public static final int record_bg=2131231413;
    public static final int rect_stroke2_ff8e5b=2131231414;
    public static final int ripple_4880ff_rad22=2131231415;
    public static final int ripple_ff9700_rad22=2131231416;
    public static final int ripple_fff_rad22=2131231417;
    public static final int round_check_active=2131231418;
    public static final int round_check_selected=2131231419;
    public static final int round_indicator_bg=2131231420;
    public static final int rxtool_scan_ray=2131231421;
    public static final int s_img=2131231422;
    public static final int s_left_jiantou=2131231423;
    public static final int s_light=2131231424;
    public static final int scan_mask=2131231425;
    public static final int selector_15_33191f25_blue=2131231426;
    public static final int selector_15_f6_blue=2131231427;
    public static final int selector_4880ff_radius=2131231428;
    public static final int selector_4880ff_radius12=2131231429;
    public static final int selector_4880ff_radius17=2131231430;
    public static final int selector_4880ff_radius22=2131231431;
    public static final int selector_4_tag=2131231432;
    public static final int selector_bg_button_blue=2131231433;
    public static final int selector_bg_checkbox_blue=2131231434;
    public static final int selector_bg_checkbox_rad_blue=2131231435;
    public static final int selector_bg_checkbox_rect_blue=2131231436;
    public static final int selector_bg_checkbox_yellow=2131231437;
    public static final int selector_bg_rad22_blue=2131231438;
    public static final int selector_checkbox=2131231439;
    public static final int selector_checkbox_blue=2131231440;
    public static final int selector_iv_banner_l=2131231441;
    public static final int selector_iv_banner_r=2131231442;
    public static final int selector_iv_rad_blue=2131231443;
    public static final int selector_list_style=2131231444;
    public static final int selector_list_style2=2131231445;
    public static final int selector_stroke2_f6f6f6_oval_blue=2131231446;
    public static final int selector_tag=2131231447;
    public static final int selector_white_oval_blue=2131231448;
    public static final int set=2131231449;
    public static final int shape_add_pic=2131231450;
    public static final int shape_bg_button_blue=2131231451;
    public static final int shape_bg_button_normal_blue=2131231452;
    public static final int shape_bg_button_pressed_blue=2131231453;
    public static final int shape_bg_rad22_664880ff=2131231454;
    public static final int shape_bg_rad22_normal_blue=2131231455;
    public static final int shape_bg_toast=2131231456;
    public static final int shape_noraml=2131231457;
    public static final int shape_point_normal=2131231458;
    public static final int shape_point_select=2131231459;
    public static final int shape_round_white=2131231460;
    public static final int shape_selected=2131231461;
    public static final int smart_bg=2131231462;
    public static final int stroke1_4880ff_rad17_fff=2131231463;
    public static final int stroke1_4880ff_rad22_fff=2131231464;
    public static final int stroke1_4880ff_rad8_fff=2131231465;
    public static final int stroke1_4880ff_solid_fff=2131231466;
    public static final int stroke1_87a6d9_solid_d3e3ff=2131231467;
    public static final int stroke1_87a6d9_solid_fff=2131231468;
    public static final int stroke1_c71515_rad22_fff=2131231469;
    public static final int stroke1_ff9a09_solid_ffeacb=2131231470;
    public static final int stroke1_ff9a09_solid_fff=2131231471;
    public static final int stroke2_f6f6f6_solid_fff=2131231472;
    /**
     * Nine numbers, 2131231473 to 2131231481, lie unused between stroke2_f6f6f6_solid_fff and this
     * line.
     */
    public static final int test_custom_background=2131231482;
    public static final int test_level_drawable=2131231483;
    public static final int text_191f25_4880ff=2131231484;
    public static final int text_191f25_ff943e=2131231485;
    public static final int text_191f25_fff=2131231486;
    public static final int text_66191f25_fff=2131231487;
    public static final int text_a2abbe_4880ff=2131231488;
    public static final int text_b8191f25_fff=2131231489;
    public static final int text_selector_task=2131231490;
    public static final int tooltip_frame_dark=2131231491;
    public static final int tooltip_frame_light=2131231492;
    public static final int transparent_bg=2131231493;
    public static final int transparent_rect=2131231494;
    public static final int transparent_rect_repeat=2131231495;
    public static final int transparentgrid=2131231496;
    public static final int ucrop_crop=2131231497;
    public static final int ucrop_gif_bg=2131231498;
    public static final int ucrop_ic_angle=2131231499;
    public static final int ucrop_ic_crop=2131231500;
    public static final int ucrop_ic_crop_unselected=2131231501;
    public static final int ucrop_ic_cross=2131231502;
    public static final int ucrop_ic_default_video=2131231503;
    public static final int ucrop_ic_done=2131231504;
    public static final int ucrop_ic_next=2131231505;
    public static final int ucrop_ic_reset=2131231506;
    public static final int ucrop_ic_rotate=2131231507;
    public static final int ucrop_ic_rotate_unselected=2131231508;
    public static final int ucrop_ic_scale=2131231509;
    public static final int ucrop_ic_scale_unselected=2131231510;
    public static final int ucrop_oval_true=2131231511;
    public static final int ucrop_rotate=2131231512;
    public static final int ucrop_scale=2131231513;
    public static final int ucrop_shadow_upside=2131231514;
    public static final int ucrop_vector_ic_crop=2131231515;
    public static final int ucrop_vector_loader=2131231516;
    public static final int ucrop_vector_loader_animated=2131231517;
    public static final int ucrop_wrapper_controls_shape=2131231518;
    public static final int unlock=2131231519;
    /**
     * Two numbers, 2131231520 and 2131231521, lie unused between unlock and video_back.
     */
    public static final int video_back=2131231522;
    public static final int video_backward_icon=2131231523;
    public static final int video_brightness_6_white_36dp=2131231524;
    public static final int video_click_error_selector=2131231525;
    public static final int video_click_pause_selector=2131231526;
    public static final int video_click_play_selector=2131231527;
    public static final int video_dialog_progress=2131231528;
    public static final int video_dialog_progress_bg=2131231529;
    public static final int video_enlarge=2131231530;
    public static final int video_error_normal=2131231531;
    public static final int video_error_pressed=2131231532;
    public static final int video_forward_icon=2131231533;
    public static final int video_jump_btn_bg=2131231534;
    public static final int video_loading=2131231535;
    public static final int video_loading_bg=2131231536;
    public static final int video_pause_normal=2131231537;
    public static final int video_pause_pressed=2131231538;
    public static final int video_play_normal=2131231539;
    public static final int video_play_pressed=2131231540;
    public static final int video_progress=2131231541;
    public static final int video_seek_progress=2131231542;
    public static final int video_seek_thumb=2131231543;
    public static final int video_seek_thumb_normal=2131231544;
    public static final int video_seek_thumb_pressed=2131231545;
    public static final int video_shrink=2131231546;
    public static final int video_small_close=2131231547;
    public static final int video_title_bg=2131231548;
    public static final int video_volume_icon=2131231549;
    public static final int video_volume_progress_bg=2131231550;
    public static final int xupdate_bg_app_info=2131231551;
    public static final int xupdate_bg_app_top=2131231552;
    public static final int xupdate_icon_app_close=2131231553;
    /**
     * This is the largest value in the class. The int limit is 2147483647, so adding a small
     * offset to any value here cannot overflow. As with a_back and a_cancel, though, the result
     * need not match any field in this class.
     */
    public static final int xupdate_icon_app_update=2131231554;
}
