/*
 * Maps drawable resource names to the int IDs that Android's resource system uses to find each
 * drawable at run time. The file holds only public static final int constants, with no methods and
 * no mutable state. Every value has the same high 16 bits, 0x7f08, so only the low 16 bits tell
 * entries apart. The values rise strictly from first field to last, in the same order as the names
 * sort, so no two names share an ID. Each value is the kind of drawable resource ID that Android
 * calls such as Context.getDrawable or ImageView.setImageResource accept.
 */
package com.jallenia.base;

/**
 * Every field has a constant initializer, so by the Java language rules each is a compile-time
 * constant. javac copies the number into any class that reads it, which means a changed value here
 * reaches a reader only after that reader is recompiled. The same rule lets these fields serve as
 * switch case labels.
 */
public final class R$drawable {
  /**
   * An Android resource ID packs three parts into one int as 0xPPTTEEEE: package byte, type byte,
   * then a 16-bit entry index. Here 0x7f080007 splits into package 0x7f, type 0x08 and entry
   * 0x0007, which is 7. 0x7f is the package byte Android gives an app's own resources, and 0x08 is
   * the type byte this build uses for drawables.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  /**
   * As a worked case, 0x7f08001c has entry 0x001c, which is 1*16 + 12 = 28. Only the low 16 bits
   * differ from the neighbouring fields.
   */
  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  /**
   * Entry 0x0048 here is 4*16 + 8 = 72. The previous field holds 0x0045, so the indices are not
   * always consecutive, but they still rise as the names sort (abc_spinner before abc_switch).
   */
  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  public static final int avd_hide_password = 0x7f08005f;

  public static final int avd_show_password = 0x7f080060;

  /**
   * 0x7f080076 gives entry 0x0076, which is 7*16 + 6 = 118. The name starts with "b", so it sorts
   * and numbers after every "avd_" and "abc_" field above it.
   */
  public static final int bg_loading = 0x7f080076;

  public static final int brvah_sample_footer_loading = 0x7f0800ae;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800af;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800b2;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b3;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b4;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b5;

  public static final int btn_radio_off_mtrl = 0x7f0800b8;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b9;

  public static final int btn_radio_on_mtrl = 0x7f0800ba;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800bb;

  public static final int common_pb_loading_layer_list = 0x7f0800c2;

  public static final int design_fab_background = 0x7f0800c8;

  public static final int design_ic_visibility = 0x7f0800c9;

  public static final int design_ic_visibility_off = 0x7f0800ca;

  public static final int design_password_eye = 0x7f0800cb;

  public static final int design_snackbar_background = 0x7f0800cc;

  /**
   * Decoding 0x7f0800ee gives entry 0x00ee, which is 14*16 + 14 = 238. Since the value starts with
   * 0x7f, the top bit of the int is clear and every ID in this class is a positive int. None is 0,
   * which Android resource calls treat as no resource at all.
   */
  public static final int gdt_ic_back = 0x7f0800ee;

  public static final int gdt_ic_browse = 0x7f0800ef;

  public static final int gdt_ic_download = 0x7f0800f0;

  public static final int gdt_ic_enter_fullscreen = 0x7f0800f1;

  public static final int gdt_ic_exit_fullscreen = 0x7f0800f2;

  public static final int gdt_ic_express_back_to_port = 0x7f0800f3;

  public static final int gdt_ic_express_close = 0x7f0800f4;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f0800f5;

  public static final int gdt_ic_express_pause = 0x7f0800f6;

  public static final int gdt_ic_express_play = 0x7f0800f7;

  public static final int gdt_ic_express_volume_off = 0x7f0800f8;

  public static final int gdt_ic_express_volume_on = 0x7f0800f9;

  public static final int gdt_ic_gesture_arrow_down = 0x7f0800fa;

  public static final int gdt_ic_gesture_arrow_right = 0x7f0800fb;

  public static final int gdt_ic_gesture_hand = 0x7f0800fc;

  public static final int gdt_ic_native_back = 0x7f0800fd;

  public static final int gdt_ic_native_download = 0x7f0800fe;

  public static final int gdt_ic_native_volume_off = 0x7f0800ff;

  public static final int gdt_ic_native_volume_on = 0x7f080100;

  public static final int gdt_ic_pause = 0x7f080101;

  public static final int gdt_ic_play = 0x7f080102;

  public static final int gdt_ic_progress_thumb_normal = 0x7f080103;

  public static final int gdt_ic_replay = 0x7f080104;

  public static final int gdt_ic_seekbar_background = 0x7f080105;

  public static final int gdt_ic_seekbar_progress = 0x7f080106;

  public static final int gdt_ic_video_detail_close = 0x7f080107;

  public static final int gdt_ic_volume_off = 0x7f080108;

  public static final int gdt_ic_volume_on = 0x7f080109;

  public static final int ic_clock_black_24dp = 0x7f08010a;

  public static final int ic_keyboard_black_24dp = 0x7f08010b;

  public static final int ic_mtrl_checked_circle = 0x7f08010d;

  public static final int ic_mtrl_chip_checked_black = 0x7f08010e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08010f;

  public static final int ic_mtrl_chip_close_circle = 0x7f080110;

  /**
   * icon_back_black and icon_back_white differ only after "icon_back_", and "black" sorts before
   * "white". That ordering matches their entries, 0x0116 = 278 and 0x0118 = 280.
   */
  public static final int icon_back_black = 0x7f080116;

  public static final int icon_back_white = 0x7f080118;

  public static final int icon_splash_loading = 0x7f08014f;

  public static final int img_loading_white = 0x7f0801a3;

  public static final int img_splash_loading = 0x7f0801a9;

  /**
   * 0x7f0801d0 has entry 0x01d0, which is 1*256 + 13*16 + 0 = 464. From here through
   * ksad_web_tip_bar_close_button the entries run one apart, ending at 0x024d = 589.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f0801d0;

  public static final int ksad_ad_dislike_gray = 0x7f0801d1;

  public static final int ksad_ad_dislike_white = 0x7f0801d2;

  public static final int ksad_app_score_gray = 0x7f0801d3;

  public static final int ksad_app_score_half = 0x7f0801d4;

  public static final int ksad_app_score_yellow = 0x7f0801d5;

  public static final int ksad_arrow_left = 0x7f0801d6;

  public static final int ksad_compliance_view_bg = 0x7f0801d7;

  public static final int ksad_content_logo_bg = 0x7f0801d8;

  public static final int ksad_default_app_icon = 0x7f0801d9;

  public static final int ksad_download_progress_mask_bg = 0x7f0801da;

  public static final int ksad_draw_bottom_bg = 0x7f0801db;

  public static final int ksad_draw_card_close = 0x7f0801dc;

  public static final int ksad_draw_card_white_bg = 0x7f0801dd;

  public static final int ksad_draw_concert_light_bg = 0x7f0801de;

  public static final int ksad_draw_convert_light_press = 0x7f0801df;

  public static final int ksad_draw_convert_light_unpress = 0x7f0801e0;

  public static final int ksad_draw_convert_normal_bg = 0x7f0801e1;

  public static final int ksad_draw_download_progress = 0x7f0801e2;

  public static final int ksad_draw_float_white_bg = 0x7f0801e3;

  public static final int ksad_ec_new_good_left_icon = 0x7f0801e4;

  public static final int ksad_ec_new_good_right_icon = 0x7f0801e5;

  public static final int ksad_feed_app_download_before_bg = 0x7f0801e6;

  public static final int ksad_feed_download_progress = 0x7f0801e7;

  public static final int ksad_feed_immerse_image_bg = 0x7f0801e8;

  public static final int ksad_ic_arrow_right = 0x7f0801e9;

  public static final int ksad_install_tips_bg = 0x7f0801ea;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0801eb;

  public static final int ksad_install_tips_ic_close = 0x7f0801ec;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f0801ed;

  public static final int ksad_interstitial_btn_bg = 0x7f0801ee;

  public static final int ksad_interstitial_btn_voice = 0x7f0801ef;

  public static final int ksad_interstitial_close = 0x7f0801f0;

  public static final int ksad_interstitial_mute = 0x7f0801f1;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f0801f2;

  public static final int ksad_interstitial_unmute = 0x7f0801f3;

  public static final int ksad_interstitial_video_play = 0x7f0801f4;

  public static final int ksad_live_current_introduce_goods_left_icon = 0x7f0801f5;

  public static final int ksad_live_goods_cover_bg = 0x7f0801f6;

  public static final int ksad_live_kwai_logo = 0x7f0801f7;

  public static final int ksad_live_new_goods_discount_bg = 0x7f0801f8;

  public static final int ksad_live_shop_yellow_car = 0x7f0801f9;

  public static final int ksad_live_top_back = 0x7f0801fa;

  public static final int ksad_loading_entry = 0x7f0801fb;

  public static final int ksad_logo_gray = 0x7f0801fc;

  public static final int ksad_logo_white = 0x7f0801fd;

  public static final int ksad_message_toast_2_bg = 0x7f0801fe;

  public static final int ksad_message_toast_bg = 0x7f0801ff;

  public static final int ksad_native_video_duration_bg = 0x7f080200;

  public static final int ksad_navi_back_selector = 0x7f080201;

  public static final int ksad_navi_close_selector = 0x7f080202;

  public static final int ksad_navigation_back = 0x7f080203;

  public static final int ksad_navigation_back_pressed = 0x7f080204;

  public static final int ksad_navigation_close = 0x7f080205;

  public static final int ksad_navigation_close_pressed = 0x7f080206;

  public static final int ksad_new_goods_up_buy__icon = 0x7f080207;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f080208;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080209;

  public static final int ksad_notification_default_icon = 0x7f08020a;

  public static final int ksad_notification_install_bg = 0x7f08020b;

  public static final int ksad_notification_progress = 0x7f08020c;

  public static final int ksad_notification_small_icon = 0x7f08020d;

  public static final int ksad_page_close = 0x7f08020e;

  public static final int ksad_photo_default_author_icon = 0x7f08020f;

  public static final int ksad_realted_video_cover_bg = 0x7f080210;

  public static final int ksad_reward_apk_rating_bar = 0x7f080211;

  public static final int ksad_reward_apk_stars_divider = 0x7f080212;

  public static final int ksad_reward_apk_tags_divider = 0x7f080213;

  public static final int ksad_reward_call_bg = 0x7f080214;

  public static final int ksad_reward_card_bg = 0x7f080215;

  public static final int ksad_reward_card_tag_bg = 0x7f080216;

  public static final int ksad_reward_icon_detail = 0x7f080217;

  public static final int ksad_reward_icon_end = 0x7f080218;

  public static final int ksad_reward_install_btn_bg = 0x7f080219;

  public static final int ksad_reward_step_big_icon_forground = 0x7f08021a;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f08021b;

  public static final int ksad_reward_step_icon_checked = 0x7f08021c;

  public static final int ksad_reward_task_dialog_bg = 0x7f08021d;

  /**
   * Entry 0x021e is 2*256 + 1*16 + 14 = 542. It sits between ksad_reward_task_dialog_bg (0x021d)
   * and ksad_skip_view_bg (0x021f) because "sdk" sorts between "reward" and "skip".
   */
  public static final int ksad_sdk_logo = 0x7f08021e;

  public static final int ksad_skip_view_bg = 0x7f08021f;

  public static final int ksad_splash_actionbar_bg = 0x7f080220;

  public static final int ksad_splash_logo = 0x7f080221;

  public static final int ksad_splash_logo_bg = 0x7f080222;

  public static final int ksad_splash_mute = 0x7f080223;

  public static final int ksad_splash_mute_pressed = 0x7f080224;

  public static final int ksad_splash_preload = 0x7f080225;

  public static final int ksad_splash_sound_selector = 0x7f080226;

  public static final int ksad_splash_unmute = 0x7f080227;

  public static final int ksad_splash_unmute_pressed = 0x7f080228;

  public static final int ksad_splash_vplus_close = 0x7f080229;

  public static final int ksad_star_checked = 0x7f08022a;

  public static final int ksad_star_unchecked = 0x7f08022b;

  public static final int ksad_toast_text = 0x7f08022c;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f08022d;

  public static final int ksad_tube_episode_cover_bg = 0x7f08022e;

  public static final int ksad_video_actionbar_app_progress = 0x7f08022f;

  public static final int ksad_video_actionbar_cover_bg = 0x7f080230;

  public static final int ksad_video_actionbar_cover_normal = 0x7f080231;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f080232;

  public static final int ksad_video_actionbar_h5_bg = 0x7f080233;

  public static final int ksad_video_app_12_bg = 0x7f080234;

  public static final int ksad_video_app_16_bg = 0x7f080235;

  public static final int ksad_video_app_20_bg = 0x7f080236;

  public static final int ksad_video_btn_bg = 0x7f080237;

  public static final int ksad_video_closedialog_bg = 0x7f080238;

  public static final int ksad_video_install_bg = 0x7f080239;

  public static final int ksad_video_play = 0x7f08023a;

  public static final int ksad_video_player_back_btn = 0x7f08023b;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08023c;

  public static final int ksad_video_player_fullscreen_btn = 0x7f08023d;

  public static final int ksad_video_player_pause_btn = 0x7f08023e;

  public static final int ksad_video_player_pause_center = 0x7f08023f;

  public static final int ksad_video_player_play_btn = 0x7f080240;

  public static final int ksad_video_player_play_center = 0x7f080241;

  public static final int ksad_video_progress = 0x7f080242;

  public static final int ksad_video_progress_normal = 0x7f080243;

  public static final int ksad_video_reward_icon = 0x7f080244;

  public static final int ksad_video_skip_icon = 0x7f080245;

  public static final int ksad_video_sound_close = 0x7f080246;

  public static final int ksad_video_sound_open = 0x7f080247;

  public static final int ksad_video_sound_selector = 0x7f080248;

  public static final int ksad_wallpaper_icon = 0x7f080249;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f08024a;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f08024b;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f08024c;

  public static final int ksad_web_tip_bar_close_button = 0x7f08024d;

  /**
   * 0x7f080250 decodes to entry 0x0250, which is 2*256 + 5*16 = 592. The material_ and mtrl_
   * fields that follow continue one apart up to 0x0263.
   */
  public static final int material_cursor_drawable = 0x7f080250;

  public static final int material_ic_calendar_black_24dp = 0x7f080251;

  public static final int material_ic_clear_black_24dp = 0x7f080252;

  public static final int material_ic_edit_black_24dp = 0x7f080253;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080254;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080255;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080256;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080257;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080258;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080259;

  public static final int mtrl_dialog_background = 0x7f08025a;

  public static final int mtrl_dropdown_arrow = 0x7f08025b;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08025c;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08025d;

  public static final int mtrl_ic_cancel = 0x7f08025e;

  public static final int mtrl_ic_error = 0x7f08025f;

  public static final int mtrl_navigation_bar_item_background = 0x7f080260;

  public static final int mtrl_popupmenu_background = 0x7f080261;

  public static final int mtrl_popupmenu_background_dark = 0x7f080262;

  public static final int mtrl_tabs_default_indicator = 0x7f080263;

  public static final int navigation_empty_icon = 0x7f080264;

  public static final int notification_action_background = 0x7f080265;

  public static final int notification_bg = 0x7f080266;

  public static final int notification_bg_low = 0x7f080267;

  public static final int notification_bg_low_normal = 0x7f080268;

  public static final int notification_bg_low_pressed = 0x7f080269;

  public static final int notification_bg_normal = 0x7f08026a;

  public static final int notification_bg_normal_pressed = 0x7f08026b;

  public static final int notification_icon_background = 0x7f08026c;

  public static final int notification_template_icon_bg = 0x7f08026d;

  public static final int notification_template_icon_low_bg = 0x7f08026e;

  public static final int notification_tile_bg = 0x7f08026f;

  public static final int notify_panel_notification_icon_bg = 0x7f080270;

  public static final int permissionx_default_dialog_bg = 0x7f080271;

  public static final int permissionx_ic_alert = 0x7f080272;

  public static final int permissionx_ic_location = 0x7f080273;

  public static final int permissionx_ic_setting = 0x7f080274;

  public static final int permissionx_ic_storage = 0x7f080275;

  /**
   * Entry 0x0288 is 2*256 + 8*16 + 8 = 648. The name sorts after every "permissionx_" name, so its
   * value is above theirs, which end at 0x0275 = 629.
   */
  public static final int shape_loading3 = 0x7f080288;

  public static final int test_custom_background = 0x7f08029e;

  public static final int tooltip_frame_dark = 0x7f08029f;

  public static final int tooltip_frame_light = 0x7f0802a0;

  /**
   * 0x7f0802a1 has entry 0x02a1, which is 2*256 + 10*16 + 1 = 673. From here the "tt_" and
   * "ttdownloader_" fields occupy one unbroken run, each exactly one above the previous, through
   * to the last field.
   */
  public static final int tt_ad_backup_bk = 0x7f0802a1;

  public static final int tt_ad_backup_bk2 = 0x7f0802a2;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f0802a3;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0802a4;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f0802a5;

  public static final int tt_ad_logo = 0x7f0802a6;

  public static final int tt_ad_logo_background = 0x7f0802a7;

  public static final int tt_ad_logo_new = 0x7f0802a8;

  public static final int tt_ad_logo_small = 0x7f0802a9;

  public static final int tt_ad_skip_btn_bg = 0x7f0802aa;

  public static final int tt_adinfo_dialog_corner_bg = 0x7f0802ab;

  public static final int tt_adx_logo_bg = 0x7f0802ac;

  public static final int tt_app_detail_back_btn = 0x7f0802ad;

  public static final int tt_app_detail_bg = 0x7f0802ae;

  public static final int tt_app_detail_black = 0x7f0802af;

  public static final int tt_app_detail_info = 0x7f0802b0;

  public static final int tt_appdownloader_action_bg = 0x7f0802b1;

  public static final int tt_appdownloader_action_new_bg = 0x7f0802b2;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0802b3;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0802b4;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0802b5;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0802b6;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0802b7;

  public static final int tt_back_video = 0x7f0802b8;

  public static final int tt_backup_btn_1 = 0x7f0802b9;

  public static final int tt_backup_btn_2 = 0x7f0802ba;

  public static final int tt_browser_download_selector = 0x7f0802bb;

  public static final int tt_browser_progress_style = 0x7f0802bc;

  public static final int tt_circle_solid_mian = 0x7f0802bd;

  public static final int tt_close_move_detail = 0x7f0802be;

  public static final int tt_close_move_details_normal = 0x7f0802bf;

  public static final int tt_close_move_details_pressed = 0x7f0802c0;

  public static final int tt_comment_tv = 0x7f0802c1;

  public static final int tt_common_download_bg = 0x7f0802c2;

  public static final int tt_common_download_btn_bg = 0x7f0802c3;

  public static final int tt_custom_dialog_bg = 0x7f0802c4;

  public static final int tt_custom_dialog_loading_bg = 0x7f0802c5;

  public static final int tt_detail_video_btn_bg = 0x7f0802c6;

  public static final int tt_dialog_circle_close_btn = 0x7f0802c7;

  public static final int tt_dialog_close_btn = 0x7f0802c8;

  public static final int tt_dislike_bottom_seletor = 0x7f0802c9;

  public static final int tt_dislike_cancle_bg_selector = 0x7f0802ca;

  public static final int tt_dislike_dialog_bg = 0x7f0802cb;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f0802cc;

  public static final int tt_dislike_icon = 0x7f0802cd;

  public static final int tt_dislike_icon2 = 0x7f0802ce;

  public static final int tt_dislike_icon_inter_night = 0x7f0802cf;

  public static final int tt_dislike_icon_night = 0x7f0802d0;

  public static final int tt_dislike_middle_seletor = 0x7f0802d1;

  public static final int tt_dislike_son_tag = 0x7f0802d2;

  public static final int tt_dislike_top_bg = 0x7f0802d3;

  public static final int tt_dislike_top_seletor = 0x7f0802d4;

  public static final int tt_dotted_divider = 0x7f0802d5;

  public static final int tt_download_app_btn_bg = 0x7f0802d6;

  public static final int tt_download_bottom_area_bg = 0x7f0802d7;

  public static final int tt_download_btn_bg = 0x7f0802d8;

  public static final int tt_download_corner_bg = 0x7f0802d9;

  public static final int tt_download_dialog_btn_bg = 0x7f0802da;

  public static final int tt_draw_back_bg = 0x7f0802db;

  public static final int tt_enlarge_video = 0x7f0802dc;

  public static final int tt_forward_video = 0x7f0802dd;

  public static final int tt_install_bk = 0x7f0802de;

  public static final int tt_install_btn_bk = 0x7f0802df;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0802e0;

  public static final int tt_leftbackicon_selector = 0x7f0802e1;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f0802e2;

  public static final int tt_lefterbackicon_titlebar = 0x7f0802e3;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0802e4;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f0802e5;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0802e6;

  public static final int tt_live_ad_loading_btn_status = 0x7f0802e7;

  public static final int tt_live_ad_status_icon = 0x7f0802e8;

  public static final int tt_live_avatar_bg = 0x7f0802e9;

  public static final int tt_live_feed_status_icon = 0x7f0802ea;

  public static final int tt_live_icon_red = 0x7f0802eb;

  public static final int tt_live_loading = 0x7f0802ec;

  public static final int tt_live_video_loading_progress = 0x7f0802ed;

  /**
   * Worked case inside that run: 0x7f0802ee gives entry 0x02ee, which is 2*256 + 14*16 + 14 = 750.
   * tt_mute_btn_bg, just below, is therefore 751.
   */
  public static final int tt_mute = 0x7f0802ee;

  public static final int tt_mute_btn_bg = 0x7f0802ef;

  public static final int tt_new_pause_video = 0x7f0802f0;

  public static final int tt_new_pause_video_press = 0x7f0802f1;

  public static final int tt_new_play_video = 0x7f0802f2;

  public static final int tt_normalscreen_loading = 0x7f0802f3;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f0802f4;

  public static final int tt_open_app_detail_list_item = 0x7f0802f5;

  public static final int tt_play_again = 0x7f0802f6;

  public static final int tt_play_movebar_textpage = 0x7f0802f7;

  public static final int tt_playable_btn_bk = 0x7f0802f8;

  public static final int tt_playable_l_logo = 0x7f0802f9;

  public static final int tt_playable_progress_style = 0x7f0802fa;

  public static final int tt_previous_btn_bg = 0x7f0802fb;

  public static final int tt_ratingbar_empty_star2 = 0x7f0802fc;

  public static final int tt_ratingbar_full_star2 = 0x7f0802fd;

  public static final int tt_refreshing_video_textpage = 0x7f0802fe;

  public static final int tt_refreshing_video_textpage_normal = 0x7f0802ff;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f080300;

  public static final int tt_reward_coin = 0x7f080301;

  public static final int tt_reward_countdown_bg = 0x7f080302;

  public static final int tt_reward_dislike_icon = 0x7f080303;

  public static final int tt_reward_full_live_ad_bg = 0x7f080304;

  public static final int tt_reward_full_live_ad_btn_bg = 0x7f080305;

  public static final int tt_reward_full_live_back_btn_bg = 0x7f080306;

  public static final int tt_reward_full_new_bar_bg = 0x7f080307;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f080308;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f080309;

  public static final int tt_reward_video_download_btn_bg = 0x7f08030a;

  public static final int tt_right_arrow = 0x7f08030b;

  public static final int tt_seek_progress = 0x7f08030c;

  public static final int tt_seek_thumb = 0x7f08030d;

  public static final int tt_seek_thumb_fullscreen = 0x7f08030e;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f08030f;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f080310;

  public static final int tt_seek_thumb_normal = 0x7f080311;

  public static final int tt_seek_thumb_press = 0x7f080312;

  public static final int tt_shadow_btn_back = 0x7f080313;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f080314;

  public static final int tt_shadow_fullscreen_top = 0x7f080315;

  public static final int tt_shadow_lefterback_titlebar = 0x7f080316;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f080317;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080318;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080319;

  public static final int tt_shrink_fullscreen = 0x7f08031a;

  public static final int tt_shrink_video = 0x7f08031b;

  public static final int tt_skip_text_bg = 0x7f08031c;

  public static final int tt_splash_ad_backup_bg = 0x7f08031d;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f08031e;

  public static final int tt_splash_arrow = 0x7f08031f;

  public static final int tt_splash_click_bar_go = 0x7f080320;

  public static final int tt_splash_click_bar_style = 0x7f080321;

  public static final int tt_splash_click_bar_style_circle = 0x7f080322;

  public static final int tt_splash_hand = 0x7f080323;

  public static final int tt_splash_mute = 0x7f080324;

  public static final int tt_splash_rock = 0x7f080325;

  public static final int tt_splash_unmute = 0x7f080326;

  /**
   * tt_star (0x0327 = 807) precedes tt_star_empty_bg, tt_star_full_bg and tt_star_thick. A name
   * that is a prefix of another sorts first, and the ID order follows.
   */
  public static final int tt_star = 0x7f080327;

  public static final int tt_star_empty_bg = 0x7f080328;

  public static final int tt_star_full_bg = 0x7f080329;

  public static final int tt_star_thick = 0x7f08032a;

  public static final int tt_stop_movebar_textpage = 0x7f08032b;

  public static final int tt_suggestion_logo = 0x7f08032c;

  public static final int tt_titlebar_close_drawable = 0x7f08032d;

  public static final int tt_titlebar_close_for_dark = 0x7f08032e;

  public static final int tt_titlebar_close_press = 0x7f08032f;

  public static final int tt_titlebar_close_press_for_dark = 0x7f080330;

  public static final int tt_titlebar_close_seletor = 0x7f080331;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f080332;

  public static final int tt_unmute = 0x7f080333;

  public static final int tt_video_black_desc_gradient = 0x7f080334;

  public static final int tt_video_close_drawable = 0x7f080335;

  public static final int tt_video_loading_progress_bar = 0x7f080336;

  public static final int tt_video_progress_drawable = 0x7f080337;

  public static final int tt_video_traffic_continue_play_bg = 0x7f080338;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f080339;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f08033a;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f08033b;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f08033c;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f08033d;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f08033e;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f08033f;

  public static final int ttdownloader_bg_transparent = 0x7f080340;

  public static final int ttdownloader_bg_white_corner = 0x7f080341;

  public static final int ttdownloader_dash_line = 0x7f080342;

  public static final int ttdownloader_icon_back_arrow = 0x7f080343;

  public static final int ttdownloader_icon_download = 0x7f080344;

  /**
   * The final field is 0x7f080345, entry 0x0345 = 3*256 + 4*16 + 5 = 837. That is the largest
   * entry index in this class and far below the 65536 indices a 16-bit entry field allows. A field
   * added here would need a value that keeps the package and type bytes 0x7f08.
   */
  public static final int ttdownloader_icon_yes = 0x7f080345;
}
