/*
 * Holds 74 named int constants and nothing else: no method reads, checks or combines them. Names
 * are in alphabetical order and the values rise by one in the same order, from 2130771968 to
 * 2130772041, so no two fields share a value. Seventy-two fields get their value in the
 * declaration, while picture_anim_enter and picture_anim_fade_in are declared blank and set in the
 * static block at the end, which runs once when the class is first initialized.
 */
package app.layoutres;

/**
 * Final and made only of static fields, so it is used through the class name and cannot be
 * extended.
 */
public final class AnimResources {
    /**
     * Start of the run; each later field is one higher, so abc_fade_out is 2130771969 and
     * abc_popup_enter is 2130771971.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * The run carries on across name prefixes with no gap: abc_tooltip_exit is 2130771979 and this
     * field is 2130771980.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771980;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771981;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771982;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771983;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771984;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771985;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771986;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771987;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771988;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771989;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771990;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771991;

    public static final int decelerate_cubic = 2130771992;

    public static final int design_bottom_sheet_slide_in = 2130771993;

    public static final int design_bottom_sheet_slide_out = 2130771994;

    public static final int design_snackbar_in = 2130771995;

    public static final int design_snackbar_out = 2130771996;

    public static final int dialog_sheet_enter = 2130771997;

    public static final int dialog_sheet_exit = 2130771998;

    public static final int dialog_translate_hide = 2130771999;

    public static final int dialog_translate_show = 2130772000;

    public static final int fade_in = 2130772001;

    public static final int fade_out = 2130772002;

    public static final int fragment_fast_out_extra_slow_in = 2130772003;

    public static final int like = 2130772004;

    public static final int load_view_hide = 2130772005;

    public static final int load_view_show = 2130772006;

    public static final int mtrl_bottom_sheet_slide_in = 2130772007;

    public static final int mtrl_bottom_sheet_slide_out = 2130772008;

    public static final int mtrl_card_lowers_interpolator = 2130772009;

    public static final int nav_default_enter_anim = 2130772010;

    public static final int nav_default_exit_anim = 2130772011;

    public static final int nav_default_pop_enter_anim = 2130772012;

    public static final int nav_default_pop_exit_anim = 2130772013;

    public static final int picture_anim_album_dismiss = 2130772014;

    public static final int picture_anim_album_show = 2130772015;

    public static final int picture_anim_anticipate_interpolator = 2130772016;

    public static final int picture_anim_down_out = 2130772017;

    /**
     * Blank final, set to 2130772018 in the static block, the one value between
     * picture_anim_down_out and picture_anim_exit. Having no initializer, it is not a constant
     * variable, so code using it reads it from this class at run time and cannot use it as a
     * switch case label.
     */
    public static final int picture_anim_enter;

    public static final int picture_anim_exit = 2130772019;

    /**
     * Same treatment as picture_anim_enter, with 2130772020 filling the slot between
     * picture_anim_exit and picture_anim_fade_out.
     */
    public static final int picture_anim_fade_in;

    public static final int picture_anim_fade_out = 2130772021;

    public static final int picture_anim_modal_in = 2130772022;

    public static final int picture_anim_modal_out = 2130772023;

    public static final int picture_anim_overshoot_interpolator = 2130772024;

    public static final int picture_anim_up_in = 2130772025;

    public static final int popup_enter = 2130772026;

    public static final int popup_exit = 2130772027;

    public static final int popup_in = 2130772028;

    public static final int popup_out = 2130772029;

    public static final int slide_in_left = 2130772030;

    public static final int slide_in_right = 2130772031;

    public static final int slide_out_left = 2130772032;

    public static final int slide_out_right = 2130772033;

    public static final int ucrop_anim_fade_in = 2130772034;

    public static final int ucrop_close = 2130772035;

    public static final int ucrop_item_animation_fall_down = 2130772036;

    public static final int ucrop_layout_animation_fall_down = 2130772037;

    public static final int ucrop_loader_circle_path = 2130772038;

    public static final int ucrop_loader_circle_scale = 2130772039;

    public static final int xupdate_app_window_in = 2130772040;

    /**
     * End of the run; a new entry needs a value not held by any field above.
     */
    public static final int xupdate_app_window_out = 2130772041;

    static {
        // Each blank static final must be assigned exactly once here; dropping either line leaves
        // its field unassigned, which Java rejects.
        picture_anim_enter = 2130772018;
        picture_anim_fade_in = 2130772020;
    }
}
