/*
 * Holds integer identifiers for string resources, one public static final int per string name, so
 * code can fetch text through Android's resource lookups instead of holding the text itself. The
 * class has no methods and no state beyond these constants. A caller passes a field's value to a
 * lookup such as Context.getString, and the platform returns the text for the current
 * configuration. Every field is a compile-time constant, so Java copies its value into each class
 * that reads it. A changed value reaches those classes only after they are compiled again against
 * this one.
 */
package com.bytedance.gromore;

/**
 * The class is final, so no subclass can add or hide names. Fields are read statically, as
 * R$string.tt_ad, and no instance is ever needed.
 */
public final class R$string {

    /**
     * This field is declared first, yet 2131755169 is larger than every abc_ value after it.
     * Declaration order here does not follow numeric order, so a field's position says nothing
     * about its value.
     */
    public static final int search_menu_title = 2131755169;

    /**
     * The value 2131755038 sits between abc_prepend_shortcut_label (2131755037) and
     * abc_searchview_description_clear (2131755039). With it, the abc_ names form an unbroken run
     * of 39 values, from 2131755008 to 2131755046.
     */
    public static final int abc_search_hint = 2131755038;

    /**
     * This is the lowest value in the class and the start of the abc_ run. Each following abc_
     * field adds one, so abc_action_bar_up_description is 2131755009 and
     * abc_action_menu_overflow_description is 2131755010.
     */
    public static final int abc_action_bar_home_description = 2131755008;

    public static final int abc_action_bar_up_description = 2131755009;

    public static final int abc_action_menu_overflow_description = 2131755010;

    public static final int abc_action_mode_done = 2131755011;

    public static final int abc_activity_chooser_view_see_all = 2131755012;

    public static final int abc_activitychooserview_choose_application = 2131755013;

    /**
     * abc_capital_off (2131755014) and abc_capital_on (2131755015) are separate ids, so each names
     * its own text entry.
     */
    public static final int abc_capital_off = 2131755014;

    public static final int abc_capital_on = 2131755015;

    /**
     * The twelve abc_font_family_ names take 2131755016 through 2131755027, one consecutive value
     * each, in the order of their names.
     */
    public static final int abc_font_family_body_1_material = 2131755016;

    public static final int abc_font_family_body_2_material = 2131755017;

    public static final int abc_font_family_button_material = 2131755018;

    public static final int abc_font_family_caption_material = 2131755019;

    public static final int abc_font_family_display_1_material = 2131755020;

    public static final int abc_font_family_display_2_material = 2131755021;

    public static final int abc_font_family_display_3_material = 2131755022;

    public static final int abc_font_family_display_4_material = 2131755023;

    public static final int abc_font_family_headline_material = 2131755024;

    public static final int abc_font_family_menu_material = 2131755025;

    public static final int abc_font_family_subhead_material = 2131755026;

    public static final int abc_font_family_title_material = 2131755027;

    /**
     * The nine abc_menu_*_shortcut_label names take 2131755028 through 2131755036.
     * abc_prepend_shortcut_label follows at 2131755037, just before the abc_search_hint slot.
     */
    public static final int abc_menu_alt_shortcut_label = 2131755028;

    public static final int abc_menu_ctrl_shortcut_label = 2131755029;

    public static final int abc_menu_delete_shortcut_label = 2131755030;

    public static final int abc_menu_enter_shortcut_label = 2131755031;

    public static final int abc_menu_function_shortcut_label = 2131755032;

    public static final int abc_menu_meta_shortcut_label = 2131755033;

    public static final int abc_menu_shift_shortcut_label = 2131755034;

    public static final int abc_menu_space_shortcut_label = 2131755035;

    public static final int abc_menu_sym_shortcut_label = 2131755036;

    public static final int abc_prepend_shortcut_label = 2131755037;

    public static final int abc_searchview_description_clear = 2131755039;

    public static final int abc_searchview_description_query = 2131755040;

    public static final int abc_searchview_description_search = 2131755041;

    public static final int abc_searchview_description_submit = 2131755042;

    public static final int abc_searchview_description_voice = 2131755043;

    public static final int abc_shareactionprovider_share_with = 2131755044;

    public static final int abc_shareactionprovider_share_with_application = 2131755045;

    /**
     * This value, 2131755046, ends the abc_ run. No field in this class uses 2131755047 through
     * 2131755053.
     */
    public static final int abc_toolbar_collapse_description = 2131755046;

    /**
     * app_name is eight above abc_toolbar_collapse_description. These values must match the ids
     * the resource build assigned to each name. A number picked by hand, for example to fill the
     * unused 2131755047 slot, would make lookups fetch a different entry or fail.
     */
    public static final int app_name = 2131755054;

    /**
     * The next value in use after 2131755201 is tt_00_00 at 2131755213. The eleven values in
     * between belong to no field here.
     */
    public static final int status_bar_notification_info_overflow = 2131755201;

    /**
     * The tt_ names take 171 consecutive values, from 2131755213 to 2131755383, with values rising
     * in the order of the names. So tt_ad is 2131755214, tt_ad_logo_txt is 2131755215, and
     * tt_will_play ends the run at 2131755383.
     */
    public static final int tt_00_00 = 2131755213;

    public static final int tt_ad = 2131755214;

    public static final int tt_ad_logo_txt = 2131755215;

    public static final int tt_agg_page_close = 2131755216;

    public static final int tt_app_name = 2131755217;

    public static final int tt_app_privacy_dialog_title = 2131755218;

    public static final int tt_appdownloader_button_cancel_download = 2131755219;

    public static final int tt_appdownloader_button_queue_for_wifi = 2131755220;

    public static final int tt_appdownloader_button_start_now = 2131755221;

    /**
     * Only the id lives here. Any placeholders inside the text are defined by the resource entry,
     * not by this constant.
     */
    public static final int tt_appdownloader_download_percent = 2131755222;

    public static final int tt_appdownloader_download_remaining = 2131755223;

    public static final int tt_appdownloader_download_unknown_title = 2131755224;

    public static final int tt_appdownloader_duration_hours = 2131755225;

    public static final int tt_appdownloader_duration_minutes = 2131755226;

    public static final int tt_appdownloader_duration_seconds = 2131755227;

    public static final int tt_appdownloader_jump_unknown_source = 2131755228;

    public static final int tt_appdownloader_label_cancel = 2131755229;

    public static final int tt_appdownloader_label_cancel_directly = 2131755230;

    public static final int tt_appdownloader_label_ok = 2131755231;

    public static final int tt_appdownloader_label_reserve_wifi = 2131755232;

    /**
     * The tt_appdownloader_notification_ names fill 29 consecutive values, from 2131755233 to
     * 2131755261.
     */
    public static final int tt_appdownloader_notification_download = 2131755233;

    /**
     * The three download_complete variants, at 2131755234, 2131755235 and 2131755236, are separate
     * ids. Editing the text of one leaves the other two unchanged.
     */
    public static final int tt_appdownloader_notification_download_complete_open = 2131755234;

    public static final int tt_appdownloader_notification_download_complete_with_install = 2131755235;

    public static final int tt_appdownloader_notification_download_complete_without_install = 2131755236;

    public static final int tt_appdownloader_notification_download_continue = 2131755237;

    public static final int tt_appdownloader_notification_download_delete = 2131755238;

    public static final int tt_appdownloader_notification_download_failed = 2131755239;

    public static final int tt_appdownloader_notification_download_install = 2131755240;

    public static final int tt_appdownloader_notification_download_open = 2131755241;

    public static final int tt_appdownloader_notification_download_pause = 2131755242;

    public static final int tt_appdownloader_notification_download_restart = 2131755243;

    public static final int tt_appdownloader_notification_download_resume = 2131755244;

    public static final int tt_appdownloader_notification_download_space_failed = 2131755245;

    public static final int tt_appdownloader_notification_download_waiting_net = 2131755246;

    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131755247;

    public static final int tt_appdownloader_notification_downloading = 2131755248;

    public static final int tt_appdownloader_notification_install_finished_open = 2131755249;

    public static final int tt_appdownloader_notification_insufficient_space_error = 2131755250;

    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131755251;

    public static final int tt_appdownloader_notification_no_internet_error = 2131755252;

    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131755253;

    public static final int tt_appdownloader_notification_paused_in_background = 2131755254;

    public static final int tt_appdownloader_notification_pausing = 2131755255;

    public static final int tt_appdownloader_notification_prepare = 2131755256;

    public static final int tt_appdownloader_notification_request_btn_no = 2131755257;

    public static final int tt_appdownloader_notification_request_btn_yes = 2131755258;

    public static final int tt_appdownloader_notification_request_message = 2131755259;

    public static final int tt_appdownloader_notification_request_title = 2131755260;

    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131755261;

    public static final int tt_appdownloader_resume_in_wifi = 2131755262;

    public static final int tt_appdownloader_tip = 2131755263;

    public static final int tt_appdownloader_wifi_recommended_body = 2131755264;

    public static final int tt_appdownloader_wifi_recommended_title = 2131755265;

    public static final int tt_appdownloader_wifi_required_body = 2131755266;

    public static final int tt_appdownloader_wifi_required_title = 2131755267;

    public static final int tt_application_detail = 2131755268;

    public static final int tt_auto_play_cancel_text = 2131755269;

    public static final int tt_cancel = 2131755270;

    public static final int tt_change_other = 2131755271;

    public static final int tt_click_replay = 2131755272;

    public static final int tt_comment_num = 2131755273;

    public static final int tt_comment_num_backup = 2131755274;

    public static final int tt_comment_score = 2131755275;

    public static final int tt_common_download_app_detail = 2131755276;

    public static final int tt_common_download_app_privacy = 2131755277;

    public static final int tt_common_download_cancel = 2131755278;

    public static final int tt_confirm_download = 2131755279;

    public static final int tt_confirm_download_have_app_name = 2131755280;

    public static final int tt_dislike_comment_hint = 2131755281;

    /**
     * tt_dislike_feedback_repeat (2131755282) and tt_dislike_feedback_success (2131755283) are
     * adjacent but distinct ids.
     */
    public static final int tt_dislike_feedback_repeat = 2131755282;

    public static final int tt_dislike_feedback_success = 2131755283;

    public static final int tt_dislike_header_tv_back = 2131755284;

    public static final int tt_dislike_header_tv_title = 2131755285;

    public static final int tt_dislike_other_suggest = 2131755286;

    public static final int tt_dislike_other_suggest_out = 2131755287;

    public static final int tt_dislike_submit = 2131755288;

    public static final int tt_download = 2131755289;

    public static final int tt_download_finish = 2131755290;

    public static final int tt_ecomm_page_reward_acquire = 2131755291;

    public static final int tt_ecomm_page_reward_slide_tip = 2131755292;

    public static final int tt_ecomm_page_reward_tip = 2131755293;

    public static final int tt_ensure_exit = 2131755294;

    public static final int tt_feedback = 2131755295;

    public static final int tt_full_screen_skip_tx = 2131755296;

    public static final int tt_image_download_apk = 2131755297;

    public static final int tt_install = 2131755298;

    public static final int tt_label_cancel = 2131755299;

    public static final int tt_label_ok = 2131755300;

    public static final int tt_live_back_btn = 2131755301;

    public static final int tt_live_fans_text = 2131755302;

    public static final int tt_live_feed_btn = 2131755303;

    public static final int tt_live_feed_logo = 2131755304;

    public static final int tt_live_finish = 2131755305;

    public static final int tt_live_full_reward_btn = 2131755306;

    public static final int tt_live_loading_btn = 2131755307;

    public static final int tt_live_loading_text = 2131755308;

    public static final int tt_live_watch_text = 2131755309;

    /**
     * tt_logo_cn (2131755310) and tt_logo_en (2131755311) are two independent ids. Nothing in this
     * class links them or picks one over the other.
     */
    public static final int tt_logo_cn = 2131755310;

    public static final int tt_logo_en = 2131755311;

    /**
     * The tt_mediation_ names run from 2131755312 to 2131755323, twelve values in name order,
     * inside the larger tt_ run.
     */
    public static final int tt_mediation_format_adapter_name = 2131755312;

    public static final int tt_mediation_format_error_msg = 2131755313;

    public static final int tt_mediation_format_no_ad_error_msg = 2131755314;

    public static final int tt_mediation_format_setting_error_msg = 2131755315;

    public static final int tt_mediation_format_show_success_msg = 2131755316;

    public static final int tt_mediation_format_success_msg = 2131755317;

    public static final int tt_mediation_label_cancel = 2131755318;

    public static final int tt_mediation_label_ok = 2131755319;

    public static final int tt_mediation_permission_denied = 2131755320;

    /**
     * This id (2131755321) differs from tt_request_permission_descript_external_storage
     * (2131755337), though the names share a suffix. Changing one entry's text does not change the
     * other.
     */
    public static final int tt_mediation_request_permission_descript_external_storage = 2131755321;

    public static final int tt_mediation_request_permission_descript_location = 2131755322;

    public static final int tt_mediation_request_permission_descript_read_phone_state = 2131755323;

    public static final int tt_no_network = 2131755324;

    public static final int tt_open_app_detail_developer = 2131755325;

    public static final int tt_open_app_detail_privacy = 2131755326;

    public static final int tt_open_app_detail_privacy_list = 2131755327;

    public static final int tt_open_app_name = 2131755328;

    public static final int tt_open_app_version = 2131755329;

    public static final int tt_open_landing_page_app_name = 2131755330;

    public static final int tt_permission_denied = 2131755331;

    public static final int tt_permission_list = 2131755332;

    public static final int tt_privacy_back = 2131755333;

    public static final int tt_privacy_policy = 2131755334;

    public static final int tt_privacy_start_download = 2131755335;

    public static final int tt_quit = 2131755336;

    /**
     * The three tt_request_permission_descript_ ids, 2131755337 to 2131755339, parallel the three
     * tt_mediation_request_permission_descript_ ids, 2131755321 to 2131755323. The two groups are
     * separate entries.
     */
    public static final int tt_request_permission_descript_external_storage = 2131755337;

    public static final int tt_request_permission_descript_location = 2131755338;

    public static final int tt_request_permission_descript_read_phone_state = 2131755339;

    public static final int tt_retain_tips_message = 2131755340;

    public static final int tt_reward_auto_jump_live = 2131755341;

    public static final int tt_reward_empty = 2131755342;

    public static final int tt_reward_feedback = 2131755343;

    /**
     * The id 2131755344 sits between tt_reward_feedback (2131755343) and
     * tt_reward_live_dialog_btn_text (2131755345), following the name order of the tt_ run.
     */
    public static final int tt_reward_full_skip_count_down = 2131755344;

    public static final int tt_reward_live_dialog_btn_text = 2131755345;

    public static final int tt_reward_live_dialog_cancel_count_down_text = 2131755346;

    public static final int tt_reward_live_dialog_cancel_text = 2131755347;

    public static final int tt_reward_live_grant = 2131755348;

    public static final int tt_reward_screen_skip_tx = 2131755349;

    public static final int tt_reward_slip_up_lp_tip = 2131755350;

    /**
     * tt_reward_slip_up_tip (2131755351) and tt_reward_slip_up_tip2 (2131755352) are distinct ids.
     * The shorter name sorts first and so takes the lower value.
     */
    public static final int tt_reward_slip_up_tip = 2131755351;

    public static final int tt_reward_slip_up_tip2 = 2131755352;

    public static final int tt_slide_up_3d = 2131755353;

    public static final int tt_splash_backup_ad_btn = 2131755354;

    public static final int tt_splash_backup_ad_title = 2131755355;

    public static final int tt_splash_brush_mask_hint = 2131755356;

    public static final int tt_splash_brush_mask_title = 2131755357;

    public static final int tt_splash_click_bar_text = 2131755358;

    public static final int tt_splash_default_click_shake = 2131755359;

    public static final int tt_splash_rock_desc = 2131755360;

    public static final int tt_splash_rock_text = 2131755361;

    public static final int tt_splash_rock_top = 2131755362;

    public static final int tt_splash_rock_top_text = 2131755363;

    public static final int tt_splash_skip_tv_text = 2131755364;

    public static final int tt_splash_wriggle_text = 2131755365;

    public static final int tt_splash_wriggle_top_text = 2131755366;

    /**
     * The suffix _style_17 is part of the name as it stands. The field still follows name order,
     * taking 2131755367 right after tt_splash_wriggle_top_text (2131755366).
     */
    public static final int tt_splash_wriggle_top_text_style_17 = 2131755367;

    public static final int tt_text_privacy_app_version = 2131755368;

    public static final int tt_text_privacy_development = 2131755369;

    public static final int tt_tip = 2131755370;

    public static final int tt_unlike = 2131755371;

    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB take 2131755372, 2131755373
     * and 2131755374. The names differ only by suffix, so a lookup with the wrong one of these ids
     * still finds an entry, just not the intended one.
     */
    public static final int tt_video_bytesize = 2131755372;

    public static final int tt_video_bytesize_M = 2131755373;

    public static final int tt_video_bytesize_MB = 2131755374;

    public static final int tt_video_continue_play = 2131755375;

    public static final int tt_video_dial_phone = 2131755376;

    public static final int tt_video_dial_replay = 2131755377;

    public static final int tt_video_download_apk = 2131755378;

    public static final int tt_video_mobile_go_detail = 2131755379;

    public static final int tt_video_retry_des_txt = 2131755380;

    public static final int tt_video_without_wifi_tips = 2131755381;

    /**
     * tt_web_title_default (2131755382) is the second-to-last tt_ value. Only tt_will_play, one
     * higher, follows it.
     */
    public static final int tt_web_title_default = 2131755382;

    public static final int tt_will_play = 2131755383;

    /**
     * Declared after every tt_ field, live_in_loading is 2131755126, which lies between app_name
     * (2131755054) and search_menu_title (2131755169). This is a second case where file placement
     * does not predict the value.
     */
    public static final int live_in_loading = 2131755126;

    /**
     * At 2131755127, one above live_in_loading, this is a separate entry. Showing loading text and
     * failure text takes two distinct lookups.
     */
    public static final int live_in_loading_failed = 2131755127;
}
