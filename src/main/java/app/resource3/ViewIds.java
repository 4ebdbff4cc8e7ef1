/*
 * Named int constants for view ids, one field per name. Every field is a literal compile-time
 * constant except action_container, which gets its value in the static block at the end.
 */
package app.resource3;

/**
 * [ViewIds类，定义View ID] <br/>
 */
public final class ViewIds {
    /**
     * Literal constants like these are copied into each class that reads them when that class is
     * compiled. A changed value here reaches those classes only after they are recompiled.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0033;
    public static final int accessibility_custom_action_0 = 0x7f0a0034;
    public static final int accessibility_custom_action_1 = 0x7f0a0035;
    public static final int accessibility_custom_action_2 = 0x7f0a0040;
    public static final int accessibility_custom_action_3 = 0x7f0a004b;
    public static final int accessibility_custom_action_4 = 0x7f0a004e;
    public static final int accessibility_custom_action_5 = 0x7f0a004f;
    public static final int accessibility_custom_action_6 = 0x7f0a0050;
    public static final int accessibility_custom_action_7 = 0x7f0a0051;
    public static final int accessibility_custom_action_8 = 0x7f0a0052;
    public static final int accessibility_custom_action_9 = 0x7f0a0053;
    public static final int accessibility_custom_action_10 = 0x7f0a0036;
    public static final int accessibility_custom_action_11 = 0x7f0a0037;
    public static final int accessibility_custom_action_12 = 0x7f0a0038;
    public static final int accessibility_custom_action_13 = 0x7f0a0039;
    public static final int accessibility_custom_action_14 = 0x7f0a003a;
    public static final int accessibility_custom_action_15 = 0x7f0a003b;
    public static final int accessibility_custom_action_16 = 0x7f0a003c;
    public static final int accessibility_custom_action_17 = 0x7f0a003d;
    public static final int accessibility_custom_action_18 = 0x7f0a003e;
    public static final int accessibility_custom_action_19 = 0x7f0a003f;
    public static final int accessibility_custom_action_20 = 0x7f0a0041;
    public static final int accessibility_custom_action_21 = 0x7f0a0042;
    public static final int accessibility_custom_action_22 = 0x7f0a0043;
    public static final int accessibility_custom_action_23 = 0x7f0a0044;
    public static final int accessibility_custom_action_24 = 0x7f0a0045;
    public static final int accessibility_custom_action_25 = 0x7f0a0046;
    public static final int accessibility_custom_action_26 = 0x7f0a0047;
    public static final int accessibility_custom_action_27 = 0x7f0a0048;
    public static final int accessibility_custom_action_28 = 0x7f0a0049;
    public static final int accessibility_custom_action_29 = 0x7f0a004a;
    public static final int accessibility_custom_action_30 = 0x7f0a004c;
    public static final int accessibility_custom_action_31 = 0x7f0a004d;
    public static final int action_bar = 0x7f0a005b;
    public static final int action_bar_activity_content = 0x7f0a005c;
    public static final int action_bar_container = 0x7f0a005d;
    public static final int action_bar_root = 0x7f0a005e;
    public static final int action_bar_spinner = 0x7f0a005f;
    public static final int action_bar_subtitle = 0x7f0a0060;
    public static final int action_bar_title = 0x7f0a0061;
    /**
     * A blank final assigned in the static block, so it is not a compile-time constant. Readers
     * fetch it at run time, which initializes this class, and it can't be used as a switch case
     * label.
     */
    public static final int action_container;
    public static final int action_context_bar = 0x7f0a0064;
    public static final int action_divider = 0x7f0a0065;
    public static final int action_image = 0x7f0a0066;
    public static final int action_menu_divider = 0x7f0a0069;
    public static final int action_menu_presenter = 0x7f0a006a;
    public static final int action_mode_bar = 0x7f0a006b;
    public static final int action_mode_bar_stub = 0x7f0a006c;
    public static final int action_mode_close_button = 0x7f0a006d;
    public static final int action_text = 0x7f0a006f;
    public static final int actions = 0x7f0a0070;
    public static final int activity_chooser_view_content = 0x7f0a0071;
    public static final int add = 0x7f0a0076;
    public static final int alertTitle = 0x7f0a007a;
    public static final int async = 0x7f0a0090;
    public static final int blocking = 0x7f0a00a4;
    public static final int bottom = 0x7f0a00a8;
    public static final int buttonPanel = 0x7f0a00d4;
    public static final int checkbox = 0x7f0a00f9;
    public static final int checked = 0x7f0a00fa;
    public static final int chronometer = 0x7f0a0102;
    public static final int content = 0x7f0a0142;
    public static final int contentPanel = 0x7f0a0143;
    public static final int custom = 0x7f0a0150;
    public static final int customPanel = 0x7f0a0151;
    public static final int decor_content_parent = 0x7f0a0160;
    public static final int default_activity_button = 0x7f0a0161;
    public static final int dialog_button = 0x7f0a016b;
    public static final int edit_query = 0x7f0a019a;
    public static final int end = 0x7f0a01a0;
    public static final int expand_activities_button = 0x7f0a01e8;
    public static final int expanded_menu = 0x7f0a01e9;
    public static final int forever = 0x7f0a0205;
    public static final int fragment_container_view_tag = 0x7f0a0207;
    public static final int glide_custom_view_target_tag = 0x7f0a020f;
    public static final int group_divider = 0x7f0a021c;
    public static final int home = 0x7f0a022c;
    public static final int icon = 0x7f0a0240;
    public static final int icon_group = 0x7f0a0241;
    public static final int image = 0x7f0a0247;
    public static final int info = 0x7f0a025a;
    public static final int italic = 0x7f0a025e;
    public static final int left = 0x7f0a02b9;
    public static final int line1 = 0x7f0a02c1;
    public static final int line3 = 0x7f0a02c2;
    public static final int listMode = 0x7f0a02c5;
    public static final int list_item = 0x7f0a02c6;
    public static final int message = 0x7f0a0329;
    public static final int multiply = 0x7f0a0352;
    public static final int none = 0x7f0a0364;
    public static final int normal = 0x7f0a0365;
    public static final int notification_background = 0x7f0a0367;
    public static final int notification_main_column = 0x7f0a0368;
    public static final int notification_main_column_container = 0x7f0a0369;
    public static final int off = 0x7f0a036c;
    public static final int on = 0x7f0a036d;
    public static final int parentPanel = 0x7f0a037b;
    public static final int pressed = 0x7f0a0398;
    public static final int progress_circular = 0x7f0a03a0;
    public static final int progress_horizontal = 0x7f0a03a1;
    public static final int radio = 0x7f0a03a4;
    public static final int right = 0x7f0a03b6;
    public static final int right_icon = 0x7f0a03b9;
    public static final int right_side = 0x7f0a03bb;
    public static final int ripple = 0x7f0a03bc;
    public static final int screen = 0x7f0a03f7;
    public static final int scrollIndicatorDown = 0x7f0a03f9;
    public static final int scrollIndicatorUp = 0x7f0a03fa;
    public static final int scrollView = 0x7f0a03fb;
    public static final int search_badge = 0x7f0a0400;
    public static final int search_bar = 0x7f0a0401;
    public static final int search_button = 0x7f0a0404;
    public static final int search_close_btn = 0x7f0a0405;
    public static final int search_edit_frame = 0x7f0a0406;
    public static final int search_go_btn = 0x7f0a0407;
    public static final int search_mag_icon = 0x7f0a0408;
    public static final int search_plate = 0x7f0a0409;
    public static final int search_src_text = 0x7f0a040a;
    public static final int search_voice_btn = 0x7f0a040b;
    public static final int select_dialog_listview = 0x7f0a040e;
    public static final int selected = 0x7f0a040f;
    public static final int shortcut = 0x7f0a0414;
    public static final int spacer = 0x7f0a0427;
    public static final int special_effects_controller_view_tag = 0x7f0a0428;
    public static final int split_action_bar = 0x7f0a042c;
    public static final int src_atop = 0x7f0a0431;
    public static final int src_in = 0x7f0a0432;
    public static final int src_over = 0x7f0a0433;
    public static final int start = 0x7f0a0435;
    public static final int submenuarrow = 0x7f0a0445;
    public static final int submit_area = 0x7f0a0446;
    public static final int tabMode = 0x7f0a0452;
    public static final int tag_accessibility_actions = 0x7f0a0456;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0457;
    public static final int tag_accessibility_heading = 0x7f0a0458;
    public static final int tag_accessibility_pane_title = 0x7f0a0459;
    public static final int tag_on_apply_window_listener = 0x7f0a045c;
    public static final int tag_on_receive_content_listener = 0x7f0a045d;
    public static final int tag_on_receive_content_mime_types = 0x7f0a045e;
    public static final int tag_screen_reader_focusable = 0x7f0a045f;
    public static final int tag_state_description = 0x7f0a0460;
    public static final int tag_transition_group = 0x7f0a0461;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0462;
    public static final int tag_unhandled_key_listeners = 0x7f0a0463;
    public static final int tag_window_insets_animation_callback = 0x7f0a0464;
    public static final int text = 0x7f0a046e;
    public static final int text2 = 0x7f0a046f;
    public static final int textSpacerNoButtons = 0x7f0a0471;
    public static final int textSpacerNoTitle = 0x7f0a0472;
    public static final int time = 0x7f0a0487;
    public static final int title = 0x7f0a0488;
    public static final int title_template = 0x7f0a048c;
    public static final int titleDividerNoCustom = 0x7f0a048a;
    public static final int top = 0x7f0a0494;
    public static final int topPanel = 0x7f0a0495;
    public static final int unchecked = 0x7f0a0543;
    public static final int uniform = 0x7f0a0544;
    public static final int up = 0x7f0a0546;
    public static final int view_tree_lifecycle_owner = 0x7f0a0581;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0583;
    public static final int view_tree_view_model_store_owner = 0x7f0a0584;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0586;
    public static final int wrap_content = 0x7f0a05b1;

    static {
        // The only assignment action_container may have; the compiler rejects a second assignment
        // or a path that leaves it unset.
        action_container = 0x7f0a0063;
    }
}
