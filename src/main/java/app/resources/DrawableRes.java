/*
 * Gives fixed int identifiers to named entries in one class with no methods, so callers can refer
 * to them by name. Most fields take a literal on their declaration. Eight are blank finals, filled
 * by the static block when the class is first initialized. Nothing changes after that block ends,
 * so the only ordering is the JVM's own: class initialization finishes before any read of a blank
 * final returns. Values come in runs that share a name prefix, with unassigned numbers between
 * many of the runs.
 */
package app.resources;

/** @noinspection unused*/
public final class DrawableRes {
    /**
     * Values rise strictly in declaration order through the whole file, and each static-block
     * value fits its declaration's place in that order. No value appears twice. The
     * literal-initialized fields are compile-time constants that javac copies into reading
     * classes, and they can serve as switch case labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;

    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;

    public static final int abc_btn_check_material_anim = 2131230732;
    /**
     * The suffixes 000 and 015 differ by 15, yet these two fields hold the consecutive values
     * 2131230733 and 2131230734. A name's numeric suffix does not predict its value here;
     * declaration order does.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;

    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;

    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    /**
     * The suffixes 00001 and 00012 are eleven apart, but the values 2131230741 and 2131230742 are
     * adjacent. The numbers track declaration position, not the digits in the name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;

    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;

    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;

    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;

    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;

    public static final int abc_ic_search_api_material = 2131230760;
    public static final int abc_ic_voice_search_api_material = 2131230761;

    public static final int abc_item_background_holo_dark = 2131230762;
    public static final int abc_item_background_holo_light = 2131230763;

    public static final int abc_list_divider_material = 2131230764;
    public static final int abc_list_divider_mtrl_alpha = 2131230765;

    public static final int abc_list_focused_holo = 2131230766;
    public static final int abc_list_longpressed_holo = 2131230767;

    public static final int abc_list_pressed_holo_dark = 2131230768;
    public static final int abc_list_pressed_holo_light = 2131230769;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
    public static final int abc_list_selector_background_transition_holo_light = 2131230771;

    public static final int abc_list_selector_disabled_holo_dark = 2131230772;
    public static final int abc_list_selector_disabled_holo_light = 2131230773;

    public static final int abc_list_selector_holo_dark = 2131230774;
    public static final int abc_list_selector_holo_light = 2131230775;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
    public static final int abc_popup_background_mtrl_mult = 2131230777;

    public static final int abc_ratingbar_indicator_material = 2131230778;
    public static final int abc_ratingbar_material = 2131230779;

    public static final int abc_ratingbar_small_material = 2131230780;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
    /**
     * Like the check and radio pairs above, the suffixes 000 and 005 map to the adjacent values
     * 2131230782 and 2131230783.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230785;

    public static final int abc_seekbar_thumb_material = 2131230786;
    public static final int abc_seekbar_tick_mark_material = 2131230787;

    public static final int abc_seekbar_track_material = 2131230788;
    public static final int abc_spinner_mtrl_am_alpha = 2131230789;

    public static final int abc_spinner_textfield_background_material = 2131230790;
    /**
     * The values skip from 2131230790 to 2131230793, so no field here holds 2131230791 or
     * 2131230792.
     */
    public static final int abc_switch_thumb_material = 2131230793;

    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;


    /**
     * The values skip from 2131230797 to 2131230801, so no field here holds 2131230798 through
     * 2131230800.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
    public static final int abc_textfield_default_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;

    public static final int abc_textfield_search_material = 2131230805;
    public static final int abc_vector_test = 2131230806;

    /**
     * The values jump from 2131230806 to 2131230983. No field here holds 2131230807 through
     * 2131230982, which is 176 numbers.
     */
    public static final int avd_hide_password = 2131230983;
    public static final int avd_show_password = 2131230984;

    /**
     * After 2131230984 the next value is 2131231141. The 156 numbers from 2131230985 through
     * 2131231140 have no field here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231141;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231142;
    public static final int btn_checkbox_unchecked_mtrl = 2131231143;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231144;
    /**
     * The values step from 2131231144 to 2131231146, so 2131231145 has no field, and this radio
     * run does not continue the checkbox run without a break.
     */
    public static final int btn_radio_off_mtrl = 2131231146;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231147;
    public static final int btn_radio_on_mtrl = 2131231148;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231149;

    /**
     * From 2131231149 the values jump to 2131231344. That leaves 194 numbers, 2131231150 through
     * 2131231343, unassigned here.
     */
    public static final int design_fab_background = 2131231344;
    public static final int design_ic_visibility = 2131231345;
    public static final int design_ic_visibility_off = 2131231346;
    /**
     * This is a blank final, set to 2131231347 in the static block, one above 2131231346 and one
     * below 2131231348. Reads go through the field at runtime, load this class if needed, and
     * cannot serve as a switch case label.
     */
    public static final int design_password_eye;

    /**
     * Because design_password_eye fills 2131231347 from the static block, the design fields cover
     * 2131231344 through 2131231348 with no gap, counting both literals and the blank final.
     */
    public static final int design_snackbar_background = 2131231348;

    /**
     * The values skip from 2131231348 to 2131231669. No field holds the 320 numbers from
     * 2131231349 through 2131231668.
     */
    public static final int ic_clock_black_24dp = 2131231669;

    /**
     * Adjacent declarations, yet 2131231670 and 2131231671 lie between them with no field.
     */
    public static final int ic_keyboard_black_24dp = 2131231672;

    /**
     * The values step from 2131231672 to 2131231676, so 2131231673 through 2131231675 are
     * unassigned here.
     */
    public static final int ic_m3_chip_check = 2131231676;
    public static final int ic_m3_chip_checked_circle = 2131231677;
    public static final int ic_m3_chip_close = 2131231678;

    /**
     * From 2131231678 the values go to 2131231682. That leaves 2131231679 through 2131231681 with
     * no field, so the ic_m3 and ic_mtrl runs stay apart.
     */
    public static final int ic_mtrl_checked_circle = 2131231682;
    public static final int ic_mtrl_chip_checked_black = 2131231683;
    public static final int ic_mtrl_chip_checked_circle = 2131231684;
    public static final int ic_mtrl_chip_close_circle = 2131231685;
    /**
     * No blank line marks it, but the value jumps here from 2131231685 to 2131231788. The 102
     * numbers from 2131231686 through 2131231787 are unassigned.
     */
    public static final int m3_appbar_background = 2131231788;
    public static final int m3_popupmenu_background_overlay = 2131231789;
    public static final int m3_radiobutton_ripple = 2131231790;
    public static final int m3_selection_control_ripple = 2131231791;
    public static final int m3_tabs_background = 2131231792;
    public static final int m3_tabs_line_indicator = 2131231793;
    public static final int m3_tabs_rounded_line_indicator = 2131231794;
    public static final int m3_tabs_transparent_background = 2131231795;

    /**
     * After 2131231795 the next value is 2131231812, so the 16 numbers from 2131231796 through
     * 2131231811 have no field. The material run then covers 2131231812 through 2131231821 without
     * a gap once the static block has filled its two blank finals.
     */
    public static final int material_cursor_drawable = 2131231812;
    /**
     * This blank final gets 2131231813 in the static block, between the literals 2131231812 and
     * 2131231814.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 2131231814;
    /**
     * This blank final gets 2131231815 in the static block, between the literals 2131231814 and
     * 2131231816.
     */
    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231816;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231817;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231818;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231819;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231820;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231821;

    /**
     * The values jump from 2131231821 to 2131231892. No field here holds the 70 numbers from
     * 2131231822 through 2131231891.
     */
    public static final int mtrl_dialog_background = 2131231892;
    /**
     * mtrl_dropdown_arrow, mtrl_ic_arrow_drop_down, mtrl_ic_cancel and
     * mtrl_navigation_bar_item_background are also blank finals. Their static-block values
     * 2131231893, 2131231894, 2131231896 and 2131231898 interleave with the literals 2131231895,
     * 2131231897 and 2131231899, so 2131231892 through 2131231901 is unbroken.
     */
    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231895;

    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231897;

    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 2131231899;
    public static final int mtrl_popupmenu_background_overlay = 2131231900;
    public static final int mtrl_tabs_default_indicator = 2131231901;
    /**
     * This blank final gets 2131231911 in the static block. The next declared value is 2131231921,
     * so nothing here holds the numbers in between.
     */
    public static final int navigation_empty_icon;


    /**
     * The notification fields take the twelve consecutive values 2131231921 through 2131231932,
     * all as literals, so each can serve as a switch case label.
     */
    public static final int notification_action_background = 2131231921;
    public static final int notification_bg = 2131231922;
    public static final int notification_bg_low = 2131231923;
    public static final int notification_bg_low_normal = 2131231924;
    public static final int notification_bg_low_pressed = 2131231925;
    public static final int notification_bg_normal = 2131231926;
    public static final int notification_bg_normal_pressed = 2131231927;
    public static final int notification_icon_background = 2131231928;
    public static final int notification_template_icon_bg = 2131231929;
    public static final int notification_template_icon_low_bg = 2131231930;
    public static final int notification_tile_bg = 2131231931;
    public static final int notify_panel_notification_icon_bg = 2131231932;
    /**
     * The value leaps from 2131231932 to 2131232176, which leaves 243 numbers, 2131231933 through
     * 2131232175, without a field.
     */
    public static final int test_custom_background = 2131232176;

    /**
     * The values skip from 2131232176 to 2131232191, so the 14 numbers from 2131232177 through
     * 2131232190 are unassigned. The last two fields end the file at 2131232192.
     */
    public static final int tooltip_frame_dark = 2131232191;
    public static final int tooltip_frame_light = 2131232192;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final above must be assigned exactly once in this block, or compilation
        // fails. Moving a value onto its declaration would make it a compile-time constant that
        // every reader inlines at compile time.
        design_password_eye = 2131231347;
        // Each assignment stores a literal and reads no other field, so the statements could run
        // in any order with the same results. Here they follow ascending value.
        material_ic_calendar_black_24dp = 2131231813;
        material_ic_edit_black_24dp = 2131231815;
        mtrl_dropdown_arrow = 2131231893;
        mtrl_ic_arrow_drop_down = 2131231894;
        mtrl_ic_cancel = 2131231896;
        mtrl_navigation_bar_item_background = 2131231898;
        // This is the last of the eight assignments, one for each blank final declared above. Once
        // it runs, every field in the class holds its final value.
        navigation_empty_icon = 2131231911;
    }

}
