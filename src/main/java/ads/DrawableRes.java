/*
 * Holds one public static final int per named drawable, with no methods and no instance state, so
 * code refers to an entry by field name rather than by its number. Almost all fields are
 * compile-time constants that javac copies into any class that reads them. banner1 and
 * interstitial1 are blank finals set in the static initializer: they are read from this class at
 * run time, trigger its initialization on first access, and cannot be used as switch case labels
 * or annotation values. Fields appear in name order and their values rise with that order, with
 * gaps between some groups.
 */
package ads;

public final class DrawableRes {
  /**
   * The abc_ entries run from 2131230728 to 2131230806 with no gaps, one value per field in
   * declaration order, so abc_vector_test is 78 above abc_ab_share_pack_mtrl_alpha.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
  
  public static final int abc_action_bar_item_background_material = 2131230729;
  
  public static final int abc_btn_borderless_material = 2131230730;
  
  public static final int abc_btn_check_material = 2131230731;
  
  /**
   * Each _anim entry sits one value above its base name, e.g. abc_btn_check_material 2131230731
   * and abc_btn_check_material_anim 2131230732; abc_btn_radio_material and its _anim follow the
   * same step at 2131230737 and 2131230738.
   */
  public static final int abc_btn_check_material_anim = 2131230732;
  
  /**
   * The _000 and _015 suffixes are only part of the names; the two entries take consecutive values
   * 2131230733 and 2131230734.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
  
  public static final int abc_btn_colored_material = 2131230735;
  
  public static final int abc_btn_default_mtrl_shape = 2131230736;
  
  public static final int abc_btn_radio_material = 2131230737;
  
  public static final int abc_btn_radio_material_anim = 2131230738;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
  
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
  
  /**
   * The holo_dark and holo_light variants of a name sit next to each other with dark first, e.g.
   * 2131230770 and 2131230771 for this transition pair.
   */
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
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
  
  public static final int abc_seekbar_thumb_material = 2131230786;
  
  public static final int abc_seekbar_tick_mark_material = 2131230787;
  
  public static final int abc_seekbar_track_material = 2131230788;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230789;
  
  public static final int abc_spinner_textfield_background_material = 2131230790;
  
  public static final int abc_star_black_48dp = 2131230791;
  
  public static final int abc_star_half_black_48dp = 2131230792;
  
  public static final int abc_switch_thumb_material = 2131230793;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230794;
  
  public static final int abc_tab_indicator_material = 2131230795;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
  
  public static final int abc_text_cursor_material = 2131230797;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230798;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230799;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230800;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230802;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
  
  public static final int abc_textfield_search_material = 2131230805;
  
  public static final int abc_vector_test = 2131230806;
  
  /**
   * The value 2131230807 is skipped between abc_vector_test and ad_coich_fb_bg, and 2131230810
   * between ad_icon and the next field.
   */
  public static final int ad_coich_fb_bg = 2131230808;
  
  public static final int ad_icon = 2131230809;
  
  public static final int admob_close_button_black_circle_white_cross = 2131230811;
  
  public static final int admob_close_button_white_circle_black_cross = 2131230812;
  
  public static final int adround = 2131230813;
  
  /**
   * The apnxt_ block starts at 2131230871, a jump of 58 from adround at 2131230813, and continues
   * without gaps through apnxt_x_icon at 2131230975.
   */
  public static final int apnxt_ad = 2131230871;
  
  public static final int apnxt_adchoices = 2131230872;
  
  /**
   * Empty and full star entries come as consecutive pairs in both the apnxt_ads_ and apnxt_banner_
   * groups: 2131230873/2131230874 and 2131230879/2131230880.
   */
  public static final int apnxt_ads_empty_star = 2131230873;
  
  public static final int apnxt_ads_full_star = 2131230874;
  
  public static final int apnxt_ads_i_icon = 2131230875;
  
  /**
   * Mute and unmute are not adjacent: apnxt_ads_mute is 2131230876 and apnxt_ads_unmute
   * 2131230878, with the rating bar between them, so one cannot be reached from the other by
   * adding one.
   */
  public static final int apnxt_ads_mute = 2131230876;
  
  public static final int apnxt_ads_rating_bar = 2131230877;
  
  public static final int apnxt_ads_unmute = 2131230878;
  
  public static final int apnxt_banner_empty_star = 2131230879;
  
  public static final int apnxt_banner_full_star = 2131230880;
  
  public static final int apnxt_banner_i_icon = 2131230881;
  
  public static final int apnxt_banner_mute = 2131230882;
  
  /**
   * apnxt_banner_pause and apnxt_banner_play are consecutive at 2131230883 and 2131230884, the
   * same layout as apnxt_na_pause and apnxt_na_play at 2131230896 and 2131230897.
   */
  public static final int apnxt_banner_pause = 2131230883;
  
  public static final int apnxt_banner_play = 2131230884;
  
  public static final int apnxt_banner_rating_bar = 2131230885;
  
  public static final int apnxt_banner_unmute = 2131230886;
  
  public static final int apnxt_big_play_button = 2131230887;
  
  public static final int apnxt_bottom_round = 2131230888;
  
  public static final int apnxt_green_round_rect = 2131230889;
  
  public static final int apnxt_green_round_rect_banner = 2131230890;
  
  public static final int apnxt_loader = 2131230891;
  
  public static final int apnxt_missing_icon = 2131230892;
  
  /**
   * The _dark and _light variants take 2131230893 and 2131230894, dark first.
   */
  public static final int apnxt_na_i_icon_dark = 2131230893;
  
  public static final int apnxt_na_i_icon_light = 2131230894;
  
  public static final int apnxt_na_mute = 2131230895;
  
  public static final int apnxt_na_pause = 2131230896;
  
  public static final int apnxt_na_play = 2131230897;
  
  public static final int apnxt_na_unmute = 2131230898;
  
  public static final int apnxt_play_button = 2131230899;
  
  public static final int apnxt_progressbar = 2131230900;
  
  /**
   * From here to apnxt_sawmo_white every name comes as a _black and _white pair, 33 pairs in all,
   * and each _white value is its _black partner plus one, e.g. apnxt_sabh_black 2131230901 and
   * apnxt_sabh_white 2131230902; the run ends at 2131230966.
   */
  public static final int apnxt_sabh_black = 2131230901;
  
  public static final int apnxt_sabh_white = 2131230902;
  
  public static final int apnxt_sabv_black = 2131230903;
  
  public static final int apnxt_sabv_white = 2131230904;
  
  public static final int apnxt_saei_black = 2131230905;
  
  public static final int apnxt_saei_white = 2131230906;
  
  public static final int apnxt_safpe_black = 2131230907;
  
  public static final int apnxt_safpe_white = 2131230908;
  
  public static final int apnxt_salmu_black = 2131230909;
  
  public static final int apnxt_salmu_white = 2131230910;
  
  public static final int apnxt_samnp_black = 2131230911;
  
  public static final int apnxt_samnp_white = 2131230912;
  
  public static final int apnxt_sand_black = 2131230913;
  
  public static final int apnxt_sand_white = 2131230914;
  
  public static final int apnxt_saof_black = 2131230915;
  
  public static final int apnxt_saof_white = 2131230916;
  
  public static final int apnxt_saop_black = 2131230917;
  
  public static final int apnxt_saop_white = 2131230918;
  
  public static final int apnxt_saot_black = 2131230919;
  
  public static final int apnxt_saot_white = 2131230920;
  
  public static final int apnxt_sapad_black = 2131230921;
  
  public static final int apnxt_sapad_white = 2131230922;
  
  public static final int apnxt_sapag_black = 2131230923;
  
  public static final int apnxt_sapag_white = 2131230924;
  
  public static final int apnxt_sapat_black = 2131230925;
  
  public static final int apnxt_sapat_white = 2131230926;
  
  public static final int apnxt_sapbg_black = 2131230927;
  
  public static final int apnxt_sapbg_white = 2131230928;
  
  public static final int apnxt_sapca_black = 2131230929;
  
  public static final int apnxt_sapca_white = 2131230930;
  
  public static final int apnxt_sapcg_black = 2131230931;
  
  public static final int apnxt_sapcg_white = 2131230932;
  
  public static final int apnxt_sapcr_black = 2131230933;
  
  public static final int apnxt_sapcr_white = 2131230934;
  
  public static final int apnxt_sapeg_black = 2131230935;
  
  public static final int apnxt_sapeg_white = 2131230936;
  
  public static final int apnxt_sapmg_black = 2131230937;
  
  public static final int apnxt_sapmg_white = 2131230938;
  
  public static final int apnxt_sapop_black = 2131230939;
  
  public static final int apnxt_sapop_white = 2131230940;
  
  public static final int apnxt_sappg_black = 2131230941;
  
  public static final int apnxt_sappg_white = 2131230942;
  
  public static final int apnxt_saprg_black = 2131230943;
  
  public static final int apnxt_saprg_white = 2131230944;
  
  public static final int apnxt_saprp_black = 2131230945;
  
  public static final int apnxt_saprp_white = 2131230946;
  
  public static final int apnxt_sapsg_black = 2131230947;
  
  public static final int apnxt_sapsg_white = 2131230948;
  
  public static final int apnxt_sapsp_black = 2131230949;
  
  public static final int apnxt_sapsp_white = 2131230950;
  
  public static final int apnxt_sapst_black = 2131230951;
  
  public static final int apnxt_sapst_white = 2131230952;
  
  public static final int apnxt_sapt_black = 2131230953;
  
  public static final int apnxt_sapt_white = 2131230954;
  
  public static final int apnxt_saptg_black = 2131230955;
  
  public static final int apnxt_saptg_white = 2131230956;
  
  public static final int apnxt_sapwg_black = 2131230957;
  
  public static final int apnxt_sapwg_white = 2131230958;
  
  public static final int apnxt_sare_black = 2131230959;
  
  public static final int apnxt_sare_white = 2131230960;
  
  public static final int apnxt_saso_black = 2131230961;
  
  public static final int apnxt_saso_white = 2131230962;
  
  public static final int apnxt_sastr_black = 2131230963;
  
  public static final int apnxt_sastr_white = 2131230964;
  
  public static final int apnxt_sawmo_black = 2131230965;
  
  public static final int apnxt_sawmo_white = 2131230966;
  
  public static final int apnxt_small_play_button = 2131230967;
  
  /**
   * apnxt_spag_black and apnxt_spag_white follow the same plus-one pairing at 2131230968 and
   * 2131230969 but sit outside that run, after apnxt_small_play_button.
   */
  public static final int apnxt_spag_black = 2131230968;
  
  public static final int apnxt_spag_white = 2131230969;
  
  public static final int apnxt_streaming_loader = 2131230970;
  
  public static final int apnxt_top_round = 2131230971;
  
  public static final int apnxt_v = 2131230972;
  
  public static final int apnxt_white_rect = 2131230973;
  
  public static final int apnxt_white_round_rect = 2131230974;
  
  public static final int apnxt_x_icon = 2131230975;
  
  /**
   * The three _actions_ entries continue directly after apnxt_x_icon, from 2131230976 to
   * 2131230978.
   */
  public static final int appnext_actions_back = 2131230976;
  
  public static final int appnext_actions_dots = 2131230977;
  
  public static final int appnext_actions_logo = 2131230978;
  
  /**
   * avd_hide_password and avd_show_password are 2131230983 and 2131230984, leaving 2131230979 to
   * 2131230982 unassigned in this class.
   */
  public static final int avd_hide_password = 2131230983;
  
  public static final int avd_show_password = 2131230984;
  
  public static final int banner = 2131231028;
  
  /**
   * Blank final assigned 2131231029 in the static block, the value between banner (2131231028) and
   * banner_border (2131231030); unlike its neighbours it is not inlined into callers and is read
   * from this class on each access.
   */
  public static final int banner1;
  
  public static final int banner_border = 2131231030;
  
  public static final int bg = 2131231035;
  
  /**
   * bg_ad, bg_ad2 and bg_ad3 hold the consecutive values 2131231037 to 2131231039.
   */
  public static final int bg_ad = 2131231037;
  
  public static final int bg_ad2 = 2131231038;
  
  public static final int bg_ad3 = 2131231039;
  
  public static final int bg_nointernet = 2131231040;
  
  public static final int bg_update = 2131231047;
  
  /**
   * Checkbox entries fill 2131231141 to 2131231144, with the checked and unchecked states
   * alternating with their transition animations; 2131231145 is skipped before the radio entries
   * at 2131231146 to 2131231149.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231141;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231142;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231143;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231144;
  
  public static final int btn_radio_off_mtrl = 2131231146;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231147;
  
  public static final int btn_radio_on_mtrl = 2131231148;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231149;
  
  public static final int btn_refresh = 2131231150;
  
  public static final int btn_update = 2131231151;
  
  public static final int btnsqr = 2131231152;
  
  /**
   * cancel is 2131231251, 99 above btnsqr at 2131231152, and close jumps again to 2131231264.
   */
  public static final int cancel = 2131231251;
  
  public static final int close = 2131231264;
  
  public static final int common_full_open_on_phone = 2131231271;
  
  /**
   * The common_ group spans 2131231271 to 2131231289 without gaps; each dark or light set lists
   * the base name, then _focused, _normal and _normal_background in that order, with a _disabled
   * entry between the dark and light sets.
   */
  public static final int common_google_signin_btn_icon_dark = 2131231272;
  
  public static final int common_google_signin_btn_icon_dark_focused = 2131231273;
  
  public static final int common_google_signin_btn_icon_dark_normal = 2131231274;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231275;
  
  public static final int common_google_signin_btn_icon_disabled = 2131231276;
  
  public static final int common_google_signin_btn_icon_light = 2131231277;
  
  public static final int common_google_signin_btn_icon_light_focused = 2131231278;
  
  public static final int common_google_signin_btn_icon_light_normal = 2131231279;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 2131231280;
  
  public static final int common_google_signin_btn_text_dark = 2131231281;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131231282;
  
  public static final int common_google_signin_btn_text_dark_normal = 2131231283;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 2131231284;
  
  public static final int common_google_signin_btn_text_disabled = 2131231285;
  
  public static final int common_google_signin_btn_text_light = 2131231286;
  
  public static final int common_google_signin_btn_text_light_focused = 2131231287;
  
  public static final int common_google_signin_btn_text_light_normal = 2131231288;
  
  public static final int common_google_signin_btn_text_light_normal_background = 2131231289;
  
  public static final int default_image = 2131231342;
  
  /**
   * The design_ entries run from 2131231344 to 2131231348; design_ic_visibility and
   * design_ic_visibility_off are consecutive, with visibility first.
   */
  public static final int design_fab_background = 2131231344;
  
  public static final int design_ic_visibility = 2131231345;
  
  public static final int design_ic_visibility_off = 2131231346;
  
  public static final int design_password_eye = 2131231347;
  
  public static final int design_snackbar_background = 2131231348;
  
  /**
   * gnt_outline_shape and gnt_outline_shape11 are consecutive at 2131231642 and 2131231643; the
   * trailing 11 is part of the name only.
   */
  public static final int gnt_outline_shape = 2131231642;
  
  public static final int gnt_outline_shape11 = 2131231643;
  
  public static final int gnt_rounded_corners_shape = 2131231644;
  
  public static final int googleg_disabled_color_18 = 2131231645;
  
  public static final int googleg_standard_color_18 = 2131231646;
  
  /**
   * The ic_ entries are not contiguous: 2131231669, 2131231672, then a run from 2131231680 to
   * 2131231685.
   */
  public static final int ic_clock_black_24dp = 2131231669;
  
  public static final int ic_keyboard_black_24dp = 2131231672;
  
  public static final int ic_mopub_close_button = 2131231680;
  
  public static final int ic_mopub_skip_button = 2131231681;
  
  public static final int ic_mtrl_checked_circle = 2131231682;
  
  public static final int ic_mtrl_chip_checked_black = 2131231683;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231684;
  
  public static final int ic_mtrl_chip_close_circle = 2131231685;
  
  /**
   * The install_btn entries use suffixes 1, 2 and 4 with no 3, yet their values 2131231733 to
   * 2131231737 are contiguous, so a suffix does not map to an offset from install_btn.
   */
  public static final int install_btn = 2131231733;
  
  public static final int install_btn1 = 2131231734;
  
  public static final int install_btn2 = 2131231735;
  
  public static final int install_btn4 = 2131231736;
  
  public static final int install_btn_extra_dul = 2131231737;
  
  /**
   * Blank final set to 2131231738 in the static block, one above install_btn_extra_dul; like
   * banner1 it is not a compile-time constant, so it cannot label a switch case and every read
   * goes through this class.
   */
  public static final int interstitial1;
  
  public static final int material_cursor_drawable = 2131231812;
  
  /**
   * The material_ entries occupy 2131231812 to 2131231821; arrow_left and arrow_right are not
   * adjacent because arrow_next and arrow_previous fall between them in name order.
   */
  public static final int material_ic_calendar_black_24dp = 2131231813;
  
  public static final int material_ic_clear_black_24dp = 2131231814;
  
  public static final int material_ic_edit_black_24dp = 2131231815;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231816;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231817;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231818;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231819;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231820;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231821;
  
  /**
   * The media2_widget_ entries run from 2131231832 to 2131231853, and the media_session_service_
   * entries continue straight on from 2131231854 to 2131231858.
   */
  public static final int media2_widget_custom_progress = 2131231832;
  
  public static final int media2_widget_custom_progress_thumb = 2131231833;
  
  public static final int media2_widget_ic_audiotrack = 2131231834;
  
  public static final int media2_widget_ic_check = 2131231835;
  
  public static final int media2_widget_ic_chevron_left = 2131231836;
  
  public static final int media2_widget_ic_chevron_right = 2131231837;
  
  public static final int media2_widget_ic_default_album_image = 2131231838;
  
  public static final int media2_widget_ic_forward_30 = 2131231839;
  
  public static final int media2_widget_ic_fullscreen = 2131231840;
  
  public static final int media2_widget_ic_fullscreen_exit = 2131231841;
  
  public static final int media2_widget_ic_launch = 2131231842;
  
  /**
   * The pause, play and replay circle entries are consecutive, from 2131231843 to 2131231845.
   */
  public static final int media2_widget_ic_pause_circle_filled = 2131231843;
  
  public static final int media2_widget_ic_play_circle_filled = 2131231844;
  
  public static final int media2_widget_ic_replay_circle_filled = 2131231845;
  
  public static final int media2_widget_ic_rewind_10 = 2131231846;
  
  public static final int media2_widget_ic_settings = 2131231847;
  
  public static final int media2_widget_ic_skip_next = 2131231848;
  
  public static final int media2_widget_ic_skip_previous = 2131231849;
  
  public static final int media2_widget_ic_speed = 2131231850;
  
  /**
   * subtitle_off precedes subtitle_on, at 2131231851 and 2131231852.
   */
  public static final int media2_widget_ic_subtitle_off = 2131231851;
  
  public static final int media2_widget_ic_subtitle_on = 2131231852;
  
  public static final int media2_widget_title_bar_gradient = 2131231853;
  
  public static final int media_session_service_notification_ic_music_note = 2131231854;
  
  public static final int media_session_service_notification_ic_pause = 2131231855;
  
  public static final int media_session_service_notification_ic_play = 2131231856;
  
  public static final int media_session_service_notification_ic_skip_to_next = 2131231857;
  
  public static final int media_session_service_notification_ic_skip_to_previous = 2131231858;
  
  public static final int mgl2 = 2131231861;
  
  /**
   * The mtrl_ entries fill 2131231892 to 2131231899, then mtrl_tabs_default_indicator jumps to
   * 2131231901, skipping 2131231900.
   */
  public static final int mtrl_dialog_background = 2131231892;
  
  public static final int mtrl_dropdown_arrow = 2131231893;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231894;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231895;
  
  public static final int mtrl_ic_cancel = 2131231896;
  
  public static final int mtrl_ic_error = 2131231897;
  
  public static final int mtrl_navigation_bar_item_background = 2131231898;
  
  public static final int mtrl_popupmenu_background = 2131231899;
  
  public static final int mtrl_tabs_default_indicator = 2131231901;
  
  public static final int native1 = 2131231909;
  
  public static final int navigation_empty_icon = 2131231911;
  
  public static final int nertwork_gif = 2131231915;
  
  /**
   * The notification_ and notify_ entries are contiguous from 2131231921 to 2131231932.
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
  
  public static final int pre = 2131231968;
  
  public static final int roundad = 2131232035;
  
  public static final int star = 2131232150;
  
  /**
   * test_custom_background and test_level_drawable are consecutive, at 2131232176 and 2131232177.
   */
  public static final int test_custom_background = 2131232176;
  
  public static final int test_level_drawable = 2131232177;
  
  /**
   * tooltip_frame_dark is 2131232191 and tooltip_frame_light 2131232192, dark first as elsewhere
   * in this class.
   */
  public static final int tooltip_frame_dark = 2131232191;
  
  public static final int tooltip_frame_light = 2131232192;
  
  public static final int update_bg = 2131232234;
  
  /**
   * update_gif, at 2131232235, is the largest value in the class.
   */
  public static final int update_gif = 2131232235;
  
  static {
    // Runs once when the class is initialized, which happens on the first read of banner1 or
    // interstitial1 but not on a read of an inlined constant; both assignments must stay here
    // because each field is final and declared without a value.
    banner1 = 2131231029;
    interstitial1 = 2131231738;
  }
}
