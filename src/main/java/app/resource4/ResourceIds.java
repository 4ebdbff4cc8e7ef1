/*
 * Defines int identifiers as named constants for other code to look up. The constants are listed
 * in ASCII order of their names, and their values rise strictly in that same order, so every value
 * is distinct. A new constant placed by name must take a value between its neighbours. Values are
 * not consecutive throughout, so one identifier cannot be worked out from another by an offset.
 */
package app.resource4;

/**
 * The class is final and holds only static constants. Its members are constant expressions, so
 * they can serve as switch case labels, and code that reads them keeps the copied value until it
 * is built again.
 */
public final class ResourceIds {
   /**
    * The four BaseQuickAdapter constants hold the consecutive values 2131361796 to 2131361799.
    * Uppercase B sorts before every lowercase letter, which puts them first.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131361796;
   public static final int BaseQuickAdapter_dragging_support = 2131361797;
   public static final int BaseQuickAdapter_swiping_support = 2131361798;
   public static final int BaseQuickAdapter_viewholder_support = 2131361799;
   /**
    * After 2131361799 the next value is 2131361843, a gap of 44 that the ordering rule allows.
    */
   public static final int accessibility_action_clickable_span = 2131361843;
   /**
    * The 32 custom actions, 0 through 31, fill 2131361844 to 2131361875 without gaps, but in
    * string order of their suffixes rather than numeric order.
    */
   public static final int accessibility_custom_action_0 = 2131361844;
   public static final int accessibility_custom_action_1 = 2131361845;
   /**
    * Suffix 10 follows 1 because the strings are compared character by character: 1 takes
    * 2131361845 and 10 takes 2131361846.
    */
   public static final int accessibility_custom_action_10 = 2131361846;
   public static final int accessibility_custom_action_11 = 2131361847;
   public static final int accessibility_custom_action_12 = 2131361848;
   public static final int accessibility_custom_action_13 = 2131361849;
   public static final int accessibility_custom_action_14 = 2131361850;
   public static final int accessibility_custom_action_15 = 2131361851;
   public static final int accessibility_custom_action_16 = 2131361852;
   public static final int accessibility_custom_action_17 = 2131361853;
   public static final int accessibility_custom_action_18 = 2131361854;
   public static final int accessibility_custom_action_19 = 2131361855;
   /**
    * Suffix 2 comes only after 19, at 2131361856, because its first digit 2 is greater than 1.
    */
   public static final int accessibility_custom_action_2 = 2131361856;
   public static final int accessibility_custom_action_20 = 2131361857;
   public static final int accessibility_custom_action_21 = 2131361858;
   public static final int accessibility_custom_action_22 = 2131361859;
   public static final int accessibility_custom_action_23 = 2131361860;
   public static final int accessibility_custom_action_24 = 2131361861;
   public static final int accessibility_custom_action_25 = 2131361862;
   public static final int accessibility_custom_action_26 = 2131361863;
   public static final int accessibility_custom_action_27 = 2131361864;
   public static final int accessibility_custom_action_28 = 2131361865;
   public static final int accessibility_custom_action_29 = 2131361866;
   public static final int accessibility_custom_action_3 = 2131361867;
   public static final int accessibility_custom_action_30 = 2131361868;
   public static final int accessibility_custom_action_31 = 2131361869;
   public static final int accessibility_custom_action_4 = 2131361870;
   public static final int accessibility_custom_action_5 = 2131361871;
   public static final int accessibility_custom_action_6 = 2131361872;
   public static final int accessibility_custom_action_7 = 2131361873;
   public static final int accessibility_custom_action_8 = 2131361874;
   public static final int accessibility_custom_action_9 = 2131361875;
   /**
    * The action_bar names share a prefix, so they sit together at 2131361883 to 2131361889.
    */
   public static final int action_bar = 2131361883;
   public static final int action_bar_activity_content = 2131361884;
   public static final int action_bar_container = 2131361885;
   public static final int action_bar_root = 2131361886;
   public static final int action_bar_spinner = 2131361887;
   public static final int action_bar_subtitle = 2131361888;
   public static final int action_bar_title = 2131361889;
   /**
    * The value 2131361890 falls between action_bar_title and action_container and belongs to no
    * constant here.
    */
   public static final int action_container = 2131361891;
   public static final int action_context_bar = 2131361892;
   public static final int action_divider = 2131361893;
   public static final int action_image = 2131361894;
   public static final int action_menu_divider = 2131361897;
   public static final int action_menu_presenter = 2131361898;
   public static final int action_mode_bar = 2131361899;
   public static final int action_mode_bar_stub = 2131361900;
   public static final int action_mode_close_button = 2131361901;
   public static final int action_text = 2131361903;
   public static final int actions = 2131361904;
   public static final int activity_chooser_view_content = 2131361905;
   /**
    * Short single-word names mix with prefixed ones purely by spelling: add follows
    * activity_chooser_view_content because c sorts before d in the second letter.
    */
   public static final int add = 2131361910;
   public static final int alertTitle = 2131361914;
   public static final int async = 2131361936;
   public static final int blocking = 2131361956;
   public static final int bottom = 2131361960;
   /**
    * Values cross from 2131361960 to 2131362004 here. All values stay positive and below
    * Integer.MAX_VALUE, 2147483647.
    */
   public static final int buttonPanel = 2131362004;
   public static final int checkbox = 2131362041;
   public static final int chronometer = 2131362050;
   public static final int content = 2131362114;
   public static final int contentPanel = 2131362115;
   public static final int custom = 2131362128;
   public static final int customPanel = 2131362129;
   public static final int dataBinding = 2131362131;
   public static final int decor_content_parent = 2131362144;
   public static final int default_activity_button = 2131362145;
   public static final int dialog_button = 2131362155;
   public static final int edit_query = 2131362202;
   public static final int end = 2131362208;
   public static final int expand_activities_button = 2131362280;
   public static final int expanded_menu = 2131362281;
   public static final int forever = 2131362309;
   public static final int group_divider = 2131362332;
   public static final int home = 2131362348;
   public static final int icon = 2131362368;
   public static final int icon_group = 2131362369;
   public static final int image = 2131362375;
   public static final int info = 2131362394;
   public static final int italic = 2131362398;
   public static final int item_touch_helper_previous_elevation = 2131362400;
   public static final int left = 2131362489;
   public static final int line1 = 2131362497;
   public static final int line3 = 2131362498;
   public static final int listMode = 2131362501;
   public static final int list_item = 2131362502;
   /**
    * The four load_more views have the consecutive values 2131362535 to 2131362538.
    */
   public static final int load_more_load_complete_view = 2131362535;
   public static final int load_more_load_end_view = 2131362536;
   public static final int load_more_load_fail_view = 2131362537;
   public static final int load_more_loading_view = 2131362538;
   public static final int loading_progress = 2131362540;
   public static final int loading_text = 2131362542;
   public static final int message = 2131362601;
   public static final int multiply = 2131362642;
   public static final int none = 2131362660;
   public static final int normal = 2131362661;
   /**
    * notification_background, notification_main_column and notification_main_column_container run
    * from 2131362663 to 2131362665. The shorter name sorts first because it is a prefix of the
    * longer one.
    */
   public static final int notification_background = 2131362663;
   public static final int notification_main_column = 2131362664;
   public static final int notification_main_column_container = 2131362665;
   /**
    * onAttachStateChangeListener comes before onDateChanged because A sorts before D.
    */
   public static final int onAttachStateChangeListener = 2131362670;
   public static final int onDateChanged = 2131362671;
   public static final int parentPanel = 2131362683;
   public static final int progress_circular = 2131362720;
   public static final int progress_horizontal = 2131362721;
   public static final int radio = 2131362724;
   public static final int right = 2131362742;
   public static final int right_icon = 2131362745;
   public static final int right_side = 2131362747;
   public static final int screen = 2131362807;
   public static final int scrollIndicatorDown = 2131362809;
   public static final int scrollIndicatorUp = 2131362810;
   public static final int scrollView = 2131362811;
   /**
    * The search group starts at 2131362816 and 2131362817, leaves 2131362818 and 2131362819
    * unused, then runs from 2131362820 to 2131362827 without gaps.
    */
   public static final int search_badge = 2131362816;
   public static final int search_bar = 2131362817;
   public static final int search_button = 2131362820;
   public static final int search_close_btn = 2131362821;
   public static final int search_edit_frame = 2131362822;
   public static final int search_go_btn = 2131362823;
   public static final int search_mag_icon = 2131362824;
   public static final int search_plate = 2131362825;
   public static final int search_src_text = 2131362826;
   public static final int search_voice_btn = 2131362827;
   public static final int select_dialog_listview = 2131362830;
   public static final int shortcut = 2131362836;
   public static final int spacer = 2131362855;
   public static final int split_action_bar = 2131362860;
   /**
    * src_atop, src_in and src_over hold 2131362865 to 2131362867 in alphabetical order of their
    * suffixes.
    */
   public static final int src_atop = 2131362865;
   public static final int src_in = 2131362866;
   public static final int src_over = 2131362867;
   public static final int start = 2131362869;
   public static final int submenuarrow = 2131362885;
   public static final int submit_area = 2131362886;
   public static final int tabMode = 2131362898;
   /**
    * The tag_ constants take 2131362902 to 2131362915 in several runs, so being next to each other
    * by name does not mean their values are adjacent.
    */
   public static final int tag_accessibility_actions = 2131362902;
   public static final int tag_accessibility_clickable_spans = 2131362903;
   public static final int tag_accessibility_heading = 2131362904;
   public static final int tag_accessibility_pane_title = 2131362905;
   public static final int tag_screen_reader_focusable = 2131362911;
   public static final int tag_transition_group = 2131362913;
   public static final int tag_unhandled_key_event_manager = 2131362914;
   public static final int tag_unhandled_key_listeners = 2131362915;
   /**
    * text2 follows text and comes before textSpacerNoButtons because the digit 2 sorts before
    * uppercase S.
    */
   public static final int text = 2131362926;
   public static final int text2 = 2131362927;
   public static final int textSpacerNoButtons = 2131362929;
   public static final int textSpacerNoTitle = 2131362930;
   public static final int textWatcher = 2131362935;
   public static final int time = 2131362951;
   /**
    * titleDividerNoCustom comes before title_template because uppercase D sorts before the
    * underscore.
    */
   public static final int title = 2131362952;
   public static final int titleDividerNoCustom = 2131362954;
   public static final int title_template = 2131362956;
   public static final int top = 2131362964;
   public static final int topPanel = 2131362965;
   /**
    * tv_prompt jumps from 2131362965 to 2131363084, a gap of 119 and the largest between
    * neighbours in the list.
    */
   public static final int tv_prompt = 2131363084;
   public static final int uniform = 2131363140;
   public static final int up = 2131363142;
   /**
    * wrap_content holds the largest value, 2131363249, so a constant that sorts after it by name
    * would need a larger value to keep the order.
    */
   public static final int wrap_content = 2131363249;
}
