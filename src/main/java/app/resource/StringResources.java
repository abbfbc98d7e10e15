/*
 * Holds int constants named like string resources, one public static final field per name and no
 * behaviour. Fields are listed in name order and their values strictly increase from first to
 * last, so no two names share a value. Values run from 2131820547 to 2131821140, a spread of 593,
 * in runs of consecutive numbers separated by gaps.
 */
package app.resource;

/**
 * Every field is a compile-time constant, so Java inlines its value into each class that reads it;
 * a changed value reaches those classes only after they are recompiled too.
 */
public final class StringResources {
    /**
     * The 27 fields from here to abc_toolbar_collapse_description are consecutive: 2131820547 plus
     * 26 gives 2131820573.
     */
    public static final int abc_action_bar_home_description = 2131820547;
    public static final int abc_action_bar_up_description = 2131820548;
    public static final int abc_action_menu_overflow_description = 2131820549;
    public static final int abc_action_mode_done = 2131820550;
    public static final int abc_activity_chooser_view_see_all = 2131820551;
    public static final int abc_activitychooserview_choose_application = 2131820552;
    public static final int abc_capital_off = 2131820553;
    public static final int abc_capital_on = 2131820554;
    public static final int abc_menu_alt_shortcut_label = 2131820555;
    public static final int abc_menu_ctrl_shortcut_label = 2131820556;
    public static final int abc_menu_delete_shortcut_label = 2131820557;
    public static final int abc_menu_enter_shortcut_label = 2131820558;
    public static final int abc_menu_function_shortcut_label = 2131820559;
    public static final int abc_menu_meta_shortcut_label = 2131820560;
    public static final int abc_menu_shift_shortcut_label = 2131820561;
    public static final int abc_menu_space_shortcut_label = 2131820562;
    public static final int abc_menu_sym_shortcut_label = 2131820563;
    public static final int abc_prepend_shortcut_label = 2131820564;
    public static final int abc_search_hint = 2131820565;
    public static final int abc_searchview_description_clear = 2131820566;
    public static final int abc_searchview_description_query = 2131820567;
    public static final int abc_searchview_description_search = 2131820568;
    public static final int abc_searchview_description_submit = 2131820569;
    public static final int abc_searchview_description_voice = 2131820570;
    public static final int abc_shareactionprovider_share_with = 2131820571;
    public static final int abc_shareactionprovider_share_with_application = 2131820572;
    public static final int abc_toolbar_collapse_description = 2131820573;
    /**
     * The value jumps by 30, from 2131820573 to 2131820603, so the numbers in between belong to no
     * field of this class.
     */
    public static final int appbar_scrolling_view_behavior = 2131820603;
    public static final int bottom_sheet_behavior = 2131820622;
    /**
     * Three consecutive values, 2131820637 to 2131820639; chip_text follows at 2131820641,
     * skipping one number.
     */
    public static final int character_counter_content_description = 2131820637;
    public static final int character_counter_overflowed_content_description = 2131820638;
    public static final int character_counter_pattern = 2131820639;
    public static final int chip_text = 2131820641;
    public static final int clear_text_end_icon_content_description = 2131820653;
    /**
     * error_icon_content_description and exposed_dropdown_menu_content_description are 3 apart
     * (2131820738 and 2131820741), and the two fab fields continue directly from 2131820742.
     */
    public static final int error_icon_content_description = 2131820738;
    public static final int exposed_dropdown_menu_content_description = 2131820741;
    public static final int fab_transformation_scrim_behavior = 2131820742;
    public static final int fab_transformation_sheet_behavior = 2131820743;
    /**
     * The seven fgh fields are consecutive, 2131820747 through 2131820753.
     */
    public static final int fgh_mask_bottom = 2131820747;
    public static final int fgh_mask_top_pull = 2131820748;
    public static final int fgh_mask_top_release = 2131820749;
    public static final int fgh_text_game_over = 2131820750;
    public static final int fgh_text_loading = 2131820751;
    public static final int fgh_text_loading_failed = 2131820752;
    public static final int fgh_text_loading_finish = 2131820753;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820777;
    public static final int icon_content_description = 2131820779;
    /**
     * The 34 mtrl fields through mtrl_picker_toggle_to_year_selection form one unbroken run:
     * 2131820837 plus 33 gives 2131820870.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820837;
    public static final int mtrl_chip_close_icon_content_description = 2131820838;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820839;
    public static final int mtrl_picker_a11y_next_month = 2131820840;
    public static final int mtrl_picker_a11y_prev_month = 2131820841;
    public static final int mtrl_picker_announce_current_selection = 2131820842;
    public static final int mtrl_picker_cancel = 2131820843;
    public static final int mtrl_picker_confirm = 2131820844;
    public static final int mtrl_picker_date_header_selected = 2131820845;
    public static final int mtrl_picker_date_header_title = 2131820846;
    public static final int mtrl_picker_date_header_unselected = 2131820847;
    public static final int mtrl_picker_day_of_week_column_header = 2131820848;
    public static final int mtrl_picker_invalid_format = 2131820849;
    public static final int mtrl_picker_invalid_format_example = 2131820850;
    public static final int mtrl_picker_invalid_format_use = 2131820851;
    public static final int mtrl_picker_invalid_range = 2131820852;
    public static final int mtrl_picker_navigate_to_year_description = 2131820853;
    public static final int mtrl_picker_out_of_range = 2131820854;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820855;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820856;
    public static final int mtrl_picker_range_header_selected = 2131820857;
    public static final int mtrl_picker_range_header_title = 2131820858;
    public static final int mtrl_picker_range_header_unselected = 2131820859;
    public static final int mtrl_picker_save = 2131820860;
    public static final int mtrl_picker_text_input_date_hint = 2131820861;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820862;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820863;
    public static final int mtrl_picker_text_input_day_abbr = 2131820864;
    public static final int mtrl_picker_text_input_month_abbr = 2131820865;
    public static final int mtrl_picker_text_input_year_abbr = 2131820866;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820867;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820868;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820869;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820870;
    /**
     * Starts a run of five with the four path_password fields, ending at 2131820920.
     */
    public static final int password_toggle_content_description = 2131820916;
    public static final int path_password_eye = 2131820917;
    public static final int path_password_eye_mask_strike_through = 2131820918;
    public static final int path_password_eye_mask_visible = 2131820919;
    public static final int path_password_strike_through = 2131820920;
    /**
     * The eight pickerview fields run from 2131820940 to 2131820947.
     */
    public static final int pickerview_cancel = 2131820940;
    public static final int pickerview_day = 2131820941;
    public static final int pickerview_hours = 2131820942;
    public static final int pickerview_minutes = 2131820943;
    public static final int pickerview_month = 2131820944;
    public static final int pickerview_seconds = 2131820945;
    public static final int pickerview_submit = 2131820946;
    public static final int pickerview_year = 2131820947;
    /**
     * Stands alone at 2131821085, which is 138 above pickerview_year.
     */
    public static final int search_menu_title = 2131821085;
    /**
     * The 17 srl fields, ending at 2131821125, and the 11 ssr fields, ending at 2131821136, form a
     * single run of 28 consecutive values starting here at 2131821109.
     */
    public static final int srl_component_falsify = 2131821109;
    public static final int srl_content_empty = 2131821110;
    public static final int srl_footer_failed = 2131821111;
    public static final int srl_footer_finish = 2131821112;
    public static final int srl_footer_loading = 2131821113;
    public static final int srl_footer_nothing = 2131821114;
    public static final int srl_footer_pulling = 2131821115;
    public static final int srl_footer_refreshing = 2131821116;
    public static final int srl_footer_release = 2131821117;
    public static final int srl_header_failed = 2131821118;
    public static final int srl_header_finish = 2131821119;
    public static final int srl_header_loading = 2131821120;
    public static final int srl_header_pulling = 2131821121;
    public static final int srl_header_refreshing = 2131821122;
    public static final int srl_header_release = 2131821123;
    public static final int srl_header_secondary = 2131821124;
    public static final int srl_header_update = 2131821125;
    public static final int ssr_footer_failed = 2131821126;
    public static final int ssr_footer_finish = 2131821127;
    public static final int ssr_footer_no_more_data = 2131821128;
    public static final int ssr_footer_pulling = 2131821129;
    public static final int ssr_footer_refreshing = 2131821130;
    public static final int ssr_footer_release = 2131821131;
    public static final int ssr_header_failed = 2131821132;
    public static final int ssr_header_finish = 2131821133;
    public static final int ssr_header_pulling = 2131821134;
    public static final int ssr_header_refreshing = 2131821135;
    public static final int ssr_header_release = 2131821136;
    /**
     * The largest value in the class; it is still 15662507 below Integer.MAX_VALUE (2147483647),
     * so it fits as a plain int literal.
     */
    public static final int status_bar_notification_info_overflow = 2131821140;
}
