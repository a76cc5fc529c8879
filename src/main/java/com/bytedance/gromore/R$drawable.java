/*
 * Maps drawable names to fixed integer IDs that other code reads by name wherever an integer ID is
 * wanted. Every member is a public static final int set by a literal, so there are no methods, no
 * mutable state and no call order to respect. Values climb strictly from the first field to the
 * last, in step with the names in character-code order. A value can be derived from its neighbour
 * by adding one only inside an unbroken run, because the sequence has four gaps.
 */
package com.bytedance.gromore;

/**
 * Nothing here but constants and no declared constructor, so the default public constructor builds
 * an object that carries nothing useful and callers read the fields statically. Each field is a
 * constant variable with a literal initialiser, so Java copies its number into every class that
 * names it at compile time. Editing a value here changes nothing in callers already compiled until
 * they are rebuilt.
 */
public final class R$drawable {
  /**
   * First of an unbroken run: from 2131230726 here to 2131230809 at abc_vector_test, each field is
   * one higher than the one above. That gives 84 fields for 84 numbers (2131230809 − 2131230726 +
   * 1 = 84), so within this run an ID minus 2131230726 is the field's zero-based position.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  
  public static final int abc_action_bar_item_background_material = 2131230727;
  
  public static final int abc_btn_borderless_material = 2131230728;
  
  public static final int abc_btn_check_material = 2131230729;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  
  public static final int abc_btn_colored_material = 2131230732;
  
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  
  public static final int abc_btn_radio_material = 2131230734;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
  
  /**
   * Digits in a name are just characters for ordering, so 00001 sorts before 00012 by comparing
   * '0' with '1' at the fourth digit, and the values follow that order: 2131230737 then
   * 2131230738.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
  
  public static final int abc_cab_background_internal_bg = 2131230739;
  
  public static final int abc_cab_background_top_material = 2131230740;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
  
  public static final int abc_control_background_material = 2131230742;
  
  public static final int abc_dialog_material_background = 2131230743;
  
  public static final int abc_edit_text_material = 2131230744;
  
  public static final int abc_ic_ab_back_material = 2131230745;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
  
  public static final int abc_ic_clear_material = 2131230747;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
  
  public static final int abc_ic_go_search_api_material = 2131230749;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_menu_overflow_material = 2131230752;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
  
  public static final int abc_ic_search_api_material = 2131230756;
  
  /**
   * Order is by character code, not by meaning: abc_ic_star_black_48dp (2131230759) sits before
   * abc_ic_star_half_black_16dp (2131230760) because 'b' precedes 'h', even though the sizes
   * restart at 16dp.
   */
  public static final int abc_ic_star_black_16dp = 2131230757;
  
  public static final int abc_ic_star_black_36dp = 2131230758;
  
  public static final int abc_ic_star_black_48dp = 2131230759;
  
  public static final int abc_ic_star_half_black_16dp = 2131230760;
  
  public static final int abc_ic_star_half_black_36dp = 2131230761;
  
  public static final int abc_ic_star_half_black_48dp = 2131230762;
  
  public static final int abc_ic_voice_search_api_material = 2131230763;
  
  public static final int abc_item_background_holo_dark = 2131230764;
  
  public static final int abc_item_background_holo_light = 2131230765;
  
  public static final int abc_list_divider_material = 2131230766;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230767;
  
  public static final int abc_list_focused_holo = 2131230768;
  
  public static final int abc_list_longpressed_holo = 2131230769;
  
  public static final int abc_list_pressed_holo_dark = 2131230770;
  
  public static final int abc_list_pressed_holo_light = 2131230771;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230773;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230774;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230775;
  
  public static final int abc_list_selector_holo_dark = 2131230776;
  
  public static final int abc_list_selector_holo_light = 2131230777;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
  
  public static final int abc_popup_background_mtrl_mult = 2131230779;
  
  public static final int abc_ratingbar_indicator_material = 2131230780;
  
  public static final int abc_ratingbar_material = 2131230781;
  
  public static final int abc_ratingbar_small_material = 2131230782;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
  
  public static final int abc_seekbar_thumb_material = 2131230788;
  
  public static final int abc_seekbar_tick_mark_material = 2131230789;
  
  public static final int abc_seekbar_track_material = 2131230790;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230791;
  
  public static final int abc_spinner_textfield_background_material = 2131230792;
  
  public static final int abc_switch_thumb_material = 2131230793;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230794;
  
  public static final int abc_tab_indicator_material = 2131230795;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
  
  public static final int abc_text_cursor_material = 2131230797;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230805;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_search_material = 2131230808;
  
  /**
   * Last of the first run at 2131230809. The next field, live_loading_anim, is 2131230984, which
   * is 175 higher, so stepping past this value by one lands on numbers no field here names.
   */
  public static final int abc_vector_test = 2131230809;
  
  /**
   * A run of just two, 2131230984 and 2131230985, followed by a jump of 21 to 2131231006 at
   * notification_action_background.
   */
  public static final int live_loading_anim = 2131230984;
  
  public static final int live_loading_background = 2131230985;
  
  /**
   * Twelve consecutive values, from 2131231006 here to 2131231017 at
   * notify_panel_notification_icon_bg (1017 − 1006 + 1 = 12).
   */
  public static final int notification_action_background = 2131231006;
  
  public static final int notification_bg = 2131231007;
  
  public static final int notification_bg_low = 2131231008;
  
  public static final int notification_bg_low_normal = 2131231009;
  
  public static final int notification_bg_low_pressed = 2131231010;
  
  public static final int notification_bg_normal = 2131231011;
  
  public static final int notification_bg_normal_pressed = 2131231012;
  
  public static final int notification_icon_background = 2131231013;
  
  public static final int notification_template_icon_bg = 2131231014;
  
  public static final int notification_template_icon_low_bg = 2131231015;
  
  public static final int notification_tile_bg = 2131231016;
  
  /**
   * notification_tile_bg precedes this name because, after the shared prefix "notif", 'i' comes
   * before 'y'. This value closes the run, and the next field jumps 46 to 2131231063.
   */
  public static final int notify_panel_notification_icon_bg = 2131231017;
  
  /**
   * tooltip_frame_dark and tooltip_frame_light take 2131231063 and 2131231064. The tt_ names then
   * carry on at 2131231065 with no gap, since "too" sorts before "tt_" ('o' before 't').
   */
  public static final int tooltip_frame_dark = 2131231063;
  
  public static final int tooltip_frame_light = 2131231064;
  
  /**
   * Start of a 46-field run, 2131231065 through 2131231110 at tt_forward_video, with each value
   * one above the last.
   */
  public static final int tt_ad_download_progress_bar_horizontal = 2131231065;
  
  public static final int tt_ad_logo = 2131231066;
  
  public static final int tt_ad_logo_backup = 2131231067;
  
  public static final int tt_ad_logo_new = 2131231068;
  
  public static final int tt_ad_logo_small = 2131231069;
  
  public static final int tt_ad_skip_btn_bg = 2131231070;
  
  /**
   * tt_ad_skip_btn_bg (2131231070) comes before this name (2131231071) because '_' (code 95) sorts
   * ahead of 'a' (code 97) at the fifth character. A tt_ad_ name therefore precedes every
   * tt_adapter_ name.
   */
  public static final int tt_adapter_baidu_logo = 2131231071;
  
  public static final int tt_adapter_gdt_logo = 2131231072;
  
  public static final int tt_adapter_ks_logo = 2131231073;
  
  public static final int tt_adl_action_bg = 2131231074;
  
  public static final int tt_adl_action_new_bg = 2131231075;
  
  public static final int tt_adl_download_progress_bar_horizontal = 2131231076;
  
  public static final int tt_adl_download_progress_bar_horizontal_new = 2131231077;
  
  public static final int tt_adl_install_action_bg = 2131231078;
  
  public static final int tt_app_detail_back_btn = 2131231079;
  
  public static final int tt_app_detail_black = 2131231080;
  
  public static final int tt_app_detail_info = 2131231081;
  
  public static final int tt_appdownloader_action_bg = 2131231082;
  
  public static final int tt_appdownloader_action_new_bg = 2131231083;
  
  public static final int tt_appdownloader_ad_detail_download_progress = 2131231084;
  
  public static final int tt_appdownloader_detail_download_success_bg = 2131231085;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231086;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231087;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231088;
  
  public static final int tt_arrow_down = 2131231089;
  
  public static final int tt_arrow_left = 2131231090;
  
  public static final int tt_arrow_right = 2131231091;
  
  public static final int tt_arrow_up = 2131231092;
  
  public static final int tt_back_video = 2131231093;
  
  public static final int tt_blue_hand = 2131231094;
  
  public static final int tt_browser_progress_style = 2131231095;
  
  public static final int tt_close_btn = 2131231096;
  
  public static final int tt_close_move_details_normal = 2131231097;
  
  public static final int tt_copy_privacy_url_btn = 2131231098;
  
  public static final int tt_coupon_bg = 2131231099;
  
  public static final int tt_dislike_icon = 2131231100;
  
  /**
   * tt_dislike_icon2 sits between tt_dislike_icon and tt_dislike_icon_inter_night because '2'
   * (code 50) sorts before '_' (code 95).
   */
  public static final int tt_dislike_icon2 = 2131231101;
  
  public static final int tt_dislike_icon_inter_night = 2131231102;
  
  public static final int tt_dislike_icon_night = 2131231103;
  
  public static final int tt_download_btn_bg = 2131231104;
  
  public static final int tt_download_dialog_btn_bg = 2131231105;
  
  public static final int tt_ecomm_page_backup_img = 2131231106;
  
  public static final int tt_ecomm_page_btn_bg = 2131231107;
  
  public static final int tt_ecomm_page_line = 2131231108;
  
  public static final int tt_enlarge_video = 2131231109;
  
  /**
   * Ends the second tt_ run at 2131231110. The next field, tt_ic_back_light, is 2131231112, so
   * 2131231111 belongs to no field here, and a table indexed by offset from 2131231065 would have
   * one empty slot at offset 46.
   */
  public static final int tt_forward_video = 2131231110;
  
  /**
   * Start of the last run: 110 consecutive values, from 2131231112 here to 2131231221 at
   * ttdownloader_icon_yes (1221 − 1112 + 1 = 110).
   */
  public static final int tt_ic_back_light = 2131231112;
  
  public static final int tt_ic_top_again_bg = 2131231113;
  
  public static final int tt_ic_top_arrow_right = 2131231114;
  
  /**
   * tt_ic_back_light and tt_ic_top_arrow_right precede tt_icon_live_video because, after "tt_ic",
   * '_' (95) sorts before 'o' (111).
   */
  public static final int tt_icon_live_video = 2131231115;
  
  public static final int tt_im_fs_handle = 2131231116;
  
  public static final int tt_im_fs_tip = 2131231117;
  
  public static final int tt_live_ad_loading_btn_status = 2131231118;
  
  public static final int tt_live_ad_status_icon = 2131231119;
  
  public static final int tt_live_avatar_bg = 2131231120;
  
  public static final int tt_live_feed_status_icon = 2131231121;
  
  public static final int tt_live_icon_red = 2131231122;
  
  public static final int tt_live_loading = 2131231123;
  
  public static final int tt_live_video_loading_progress = 2131231124;
  
  public static final int tt_lu_backup_img = 2131231125;
  
  public static final int tt_mute = 2131231126;
  
  public static final int tt_new_pause_video = 2131231127;
  
  public static final int tt_new_play_video = 2131231128;
  
  public static final int tt_normalscreen_loading = 2131231129;
  
  public static final int tt_open_app_detail_download_btn_bg = 2131231130;
  
  public static final int tt_open_app_detail_list_item = 2131231131;
  
  public static final int tt_play_movebar_textpage = 2131231132;
  
  public static final int tt_playable_btn_bk = 2131231133;
  
  public static final int tt_playable_game_icon = 2131231134;
  
  public static final int tt_ratingbar_empty_star2 = 2131231135;
  
  public static final int tt_ratingbar_full_star2 = 2131231136;
  
  public static final int tt_refreshing_video_textpage = 2131231137;
  
  public static final int tt_refreshing_video_textpage_normal = 2131231138;
  
  public static final int tt_refreshing_video_textpage_pressed = 2131231139;
  
  public static final int tt_retain_gift = 2131231140;
  
  public static final int tt_reward_auth_gold_icon = 2131231141;
  
  public static final int tt_reward_box_time_bg = 2131231142;
  
  public static final int tt_reward_browse_multi_icon = 2131231143;
  
  public static final int tt_reward_chest_box = 2131231144;
  
  public static final int tt_reward_chest_btn_bg = 2131231145;
  
  public static final int tt_reward_chest_gift2 = 2131231146;
  
  public static final int tt_reward_chest_gift_open2 = 2131231147;
  
  public static final int tt_reward_chest_tip = 2131231148;
  
  public static final int tt_reward_coin = 2131231149;
  
  public static final int tt_reward_dislike_icon = 2131231150;
  
  public static final int tt_reward_full_feedback = 2131231151;
  
  public static final int tt_reward_full_mute = 2131231152;
  
  public static final int tt_reward_full_unmute = 2131231153;
  
  public static final int tt_right_arrow = 2131231154;
  
  public static final int tt_saas_close = 2131231155;
  
  public static final int tt_shadow_fullscreen_top = 2131231156;
  
  public static final int tt_shop_page_red_bag = 2131231157;
  
  public static final int tt_shop_page_return = 2131231158;
  
  public static final int tt_shrink_fullscreen = 2131231159;
  
  public static final int tt_shrink_video = 2131231160;
  
  public static final int tt_skip_btn = 2131231161;
  
  public static final int tt_splash_ad_backup_bg = 2131231162;
  
  public static final int tt_splash_ad_backup_btn_bg = 2131231163;
  
  public static final int tt_splash_arrow = 2131231164;
  
  public static final int tt_splash_card_btn_bg = 2131231165;
  
  public static final int tt_splash_card_close = 2131231166;
  
  public static final int tt_splash_card_feedback_bg = 2131231167;
  
  public static final int tt_splash_card_shake = 2131231168;
  
  public static final int tt_splash_click_bar_go = 2131231169;
  
  public static final int tt_splash_hand = 2131231170;
  
  public static final int tt_splash_hand2 = 2131231171;
  
  public static final int tt_splash_hand3 = 2131231172;
  
  public static final int tt_splash_mute = 2131231173;
  
  public static final int tt_splash_rock = 2131231174;
  
  public static final int tt_splash_shake_hand = 2131231175;
  
  public static final int tt_splash_slide_right_bg = 2131231176;
  
  public static final int tt_splash_slide_right_circle = 2131231177;
  
  /**
   * tt_splash_slide_up_10 comes ahead of tt_splash_slide_up_arrow because '1' (49) sorts before
   * 'a' (97). A name that starts with a digit after the last underscore therefore takes the lower
   * value.
   */
  public static final int tt_splash_slide_up_10 = 2131231178;
  
  public static final int tt_splash_slide_up_arrow = 2131231179;
  
  public static final int tt_splash_slide_up_bg = 2131231180;
  
  public static final int tt_splash_slide_up_circle = 2131231181;
  
  public static final int tt_splash_slide_up_finger = 2131231182;
  
  public static final int tt_splash_twist = 2131231183;
  
  public static final int tt_splash_unlock_btn_bg = 2131231184;
  
  public static final int tt_splash_unlock_icon_empty = 2131231185;
  
  public static final int tt_splash_unlock_image_arrow = 2131231186;
  
  public static final int tt_splash_unlock_image_go = 2131231187;
  
  public static final int tt_splash_unmute = 2131231188;
  
  /**
   * A name that is a prefix of others sorts first, so tt_star (2131231189) precedes
   * tt_star_empty_bg (2131231190), tt_star_full_bg and tt_star_thick, ending at 2131231192.
   */
  public static final int tt_star = 2131231189;
  
  public static final int tt_star_empty_bg = 2131231190;
  
  public static final int tt_star_full_bg = 2131231191;
  
  public static final int tt_star_thick = 2131231192;
  
  public static final int tt_stop_movebar_textpage = 2131231193;
  
  public static final int tt_suggestion_logo = 2131231194;
  
  public static final int tt_tooltip_people = 2131231195;
  
  public static final int tt_ugen_back = 2131231196;
  
  public static final int tt_ugen_close = 2131231197;
  
  public static final int tt_ugen_logo = 2131231198;
  
  public static final int tt_ugen_muted = 2131231199;
  
  public static final int tt_ugen_rating_star = 2131231200;
  
  public static final int tt_ugen_unmuted = 2131231201;
  
  /**
   * tt_ugen_ names come before tt_unmute because 'g' precedes 'n'. tt_unmute comes before tt_user
   * because 'n' precedes 's', giving 2131231202 and 2131231203.
   */
  public static final int tt_unmute = 2131231202;
  
  public static final int tt_user = 2131231203;
  
  public static final int tt_video_close_drawable = 2131231204;
  
  public static final int tt_video_loading_progress_bar = 2131231205;
  
  public static final int tt_white_hand = 2131231206;
  
  public static final int tt_white_righterbackicon_titlebar = 2131231207;
  
  public static final int tt_white_slide_up = 2131231208;
  
  public static final int tt_wriggle_union = 2131231209;
  
  public static final int tt_wriggle_union_white = 2131231210;
  
  /**
   * The ttdownloader_ names follow tt_wriggle_union_white because "tt_" sorts before "ttd" ('_' is
   * 95, 'd' is 100). Values continue without a break, 2131231210 then 2131231211.
   */
  public static final int ttdownloader_bg_appinfo_btn = 2131231211;
  
  public static final int ttdownloader_bg_appinfo_dialog = 2131231212;
  
  public static final int ttdownloader_bg_button_blue_corner = 2131231213;
  
  public static final int ttdownloader_bg_kllk_btn1 = 2131231214;
  
  public static final int ttdownloader_bg_kllk_btn2 = 2131231215;
  
  public static final int ttdownloader_bg_transparent = 2131231216;
  
  public static final int ttdownloader_bg_white_corner = 2131231217;
  
  public static final int ttdownloader_dash_line = 2131231218;
  
  public static final int ttdownloader_icon_back_arrow = 2131231219;
  
  public static final int ttdownloader_icon_download = 2131231220;
  
  /**
   * Highest value in the class. All fields fall between 2131230726 and 2131231221, well below
   * Integer.MAX_VALUE (2147483647), so each is a positive int. Since the values rise strictly, no
   * two fields share a number, so any of them can be a case label in the same switch and compared
   * with ==.
   */
  public static final int ttdownloader_icon_yes = 2131231221;
}
