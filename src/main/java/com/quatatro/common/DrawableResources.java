/*
 * Holds int drawable-resource constants, one per name. Their values are unique and ascend in the
 * same order as the alphabetically sorted names. Each field is a static final int set from a
 * literal, so Java treats it as a compile-time constant and copies the value into every class that
 * reads it. A changed value therefore reaches callers only after they are recompiled, and a
 * renamed field breaks their compilation instead. The class has no methods and no state.
 */
package com.quatatro.common;

public final class DrawableResources {
    /**
     * The abc_ entries run without a gap from 0x7f080006, the smallest value in the class, to
     * 0x7f080059, one step per line in alphabetical name order. Every value in that range is
     * taken, so a new constant here cannot reuse a neighbour's number without making two names
     * equal.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    public static final int abc_list_divider_material = 0x7f08002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    public static final int abc_vector_test = 0x7f080059;
    /**
     * From here to the com_facebook_ block the numbering has holes. No constant in this class uses
     * 0x7f08005b, 0x7f08005c, 0x7f08005e, 0x7f080066, 0x7f080067, 0x7f080069 or 0x7f08006b, so
     * adjacent lines need not hold adjacent values.
     */
    public static final int access_bg = 0x7f08005a;
    public static final int back = 0x7f08005d;
    public static final int background_color_item_bg = 0x7f08005f;
    public static final int background_fit_normal = 0x7f080060;
    public static final int background_fit_pressed = 0x7f080061;
    public static final int background_fit_selector = 0x7f080062;
    public static final int background_full_normal = 0x7f080063;
    public static final int background_full_pressed = 0x7f080064;
    public static final int background_full_selector = 0x7f080065;
    public static final int background_item_bg_selected = 0x7f080068;
    public static final int btn_close = 0x7f08006a;
    /**
     * The 28 com_facebook_ constants are consecutive, from 0x7f08006c through 0x7f080087. The
     * common_ block follows directly, starting at 0x7f080088.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f08006c;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f08006d;
    public static final int com_facebook_auth_dialog_header_background = 0x7f08006e;
    public static final int com_facebook_button_background = 0x7f08006f;
    public static final int com_facebook_button_icon = 0x7f080070;
    public static final int com_facebook_button_icon_blue = 0x7f080071;
    public static final int com_facebook_button_icon_white = 0x7f080072;
    public static final int com_facebook_button_like_background = 0x7f080073;
    public static final int com_facebook_button_like_icon_selected = 0x7f080074;
    public static final int com_facebook_button_login_background = 0x7f080075;
    public static final int com_facebook_button_login_logo = 0x7f080076;
    public static final int com_facebook_button_login_silver_background = 0x7f080077;
    public static final int com_facebook_button_send_background = 0x7f080078;
    public static final int com_facebook_button_send_icon_blue = 0x7f080079;
    public static final int com_facebook_button_send_icon_white = 0x7f08007a;
    public static final int com_facebook_close = 0x7f08007b;
    public static final int com_facebook_favicon_blue = 0x7f08007c;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f08007d;
    public static final int com_facebook_profile_picture_blank_square = 0x7f08007e;
    public static final int com_facebook_send_button_icon = 0x7f08007f;
    public static final int com_facebook_tooltip_black_background = 0x7f080080;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f080081;
    public static final int com_facebook_tooltip_black_topnub = 0x7f080082;
    public static final int com_facebook_tooltip_black_xout = 0x7f080083;
    public static final int com_facebook_tooltip_blue_background = 0x7f080084;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080085;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f080086;
    public static final int com_facebook_tooltip_blue_xout = 0x7f080087;
    /**
     * The 19 common_ constants continue without a gap up to 0x7f08009a. The next value used, for
     * googleg_disabled_color_18, is 0x7f0800a5, eleven higher.
     */
    public static final int common_full_open_on_phone = 0x7f080088;
    public static final int common_google_signin_btn_icon_dark = 0x7f080089;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f08008a;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f08008b;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08008c;
    public static final int common_google_signin_btn_icon_disabled = 0x7f08008d;
    public static final int common_google_signin_btn_icon_light = 0x7f08008e;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f08008f;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080090;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080091;
    public static final int common_google_signin_btn_text_dark = 0x7f080092;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080093;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080094;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080095;
    public static final int common_google_signin_btn_text_disabled = 0x7f080096;
    public static final int common_google_signin_btn_text_light = 0x7f080097;
    public static final int common_google_signin_btn_text_light_focused = 0x7f080098;
    public static final int common_google_signin_btn_text_light_normal = 0x7f080099;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f08009a;
    public static final int googleg_disabled_color_18 = 0x7f0800a5;
    public static final int googleg_standard_color_18 = 0x7f0800a6;
    /**
     * ic_refresh sits alone at 0x7f0800af. The sixteen ic_size_ constants then run consecutively
     * from 0x7f0800b5 to 0x7f0800c4.
     */
    public static final int ic_refresh = 0x7f0800af;
    public static final int ic_size_bg_selected = 0x7f0800b5;
    public static final int ic_size_bg_unselected = 0x7f0800b6;
    /**
     * Names are kept exactly as declared, so code that refers to these constants must use those
     * spellings. Examples are ic_size_origin_selected next to ic_size_original_unselected, and
     * ic_size_tiktok_unseleted.
     */
    public static final int ic_size_origin_selected = 0x7f0800b7;
    public static final int ic_size_original_unselected = 0x7f0800b8;
    public static final int ic_size_rectangle_selected = 0x7f0800b9;
    public static final int ic_size_rectangle_unselected = 0x7f0800ba;
    public static final int ic_size_square_selected = 0x7f0800bb;
    public static final int ic_size_square_unselected = 0x7f0800bc;
    public static final int ic_size_story_fill_selected = 0x7f0800bd;
    public static final int ic_size_story_fill_unselected = 0x7f0800be;
    public static final int ic_size_story_selected = 0x7f0800bf;
    public static final int ic_size_story_unselected = 0x7f0800c0;
    public static final int ic_size_tiktok_selected = 0x7f0800c1;
    public static final int ic_size_tiktok_unseleted = 0x7f0800c2;
    public static final int ic_size_youtube_selected = 0x7f0800c3;
    public static final int ic_size_youtube_unselected = 0x7f0800c4;
    /**
     * The eight main_video_item_bg_color_ values, 0x7f0800c9 to 0x7f0800d0, follow alphabetical
     * name order, not the number word. _eight is lowest at 0x7f0800c9, _one is 0x7f0800cc and _two
     * is highest at 0x7f0800d0, so code that picks one of these values by index cannot assume one,
     * two, three order.
     */
    public static final int main_video_item_bg_color_eight = 0x7f0800c9;
    public static final int main_video_item_bg_color_five = 0x7f0800ca;
    public static final int main_video_item_bg_color_four = 0x7f0800cb;
    public static final int main_video_item_bg_color_one = 0x7f0800cc;
    public static final int main_video_item_bg_color_seven = 0x7f0800cd;
    public static final int main_video_item_bg_color_six = 0x7f0800ce;
    public static final int main_video_item_bg_color_three = 0x7f0800cf;
    public static final int main_video_item_bg_color_two = 0x7f0800d0;
    /**
     * The nine messenger_ values are consecutive from 0x7f0800d2 to 0x7f0800da. 0x7f0800d1,
     * between this block and the main_video_ block, is unused here.
     */
    public static final int messenger_bubble_large_blue = 0x7f0800d2;
    public static final int messenger_bubble_large_white = 0x7f0800d3;
    public static final int messenger_bubble_small_blue = 0x7f0800d4;
    public static final int messenger_bubble_small_white = 0x7f0800d5;
    public static final int messenger_button_blue_bg_round = 0x7f0800d6;
    public static final int messenger_button_blue_bg_selector = 0x7f0800d7;
    public static final int messenger_button_send_round_shadow = 0x7f0800d8;
    public static final int messenger_button_white_bg_round = 0x7f0800d9;
    public static final int messenger_button_white_bg_selector = 0x7f0800da;
    /**
     * The network_ values resume at 0x7f0800e2, after seven values unused here (0x7f0800db to
     * 0x7f0800e1).
     */
    public static final int network_error_reload_button_bg = 0x7f0800e2;
    public static final int network_refresh_icon = 0x7f0800e3;
    /**
     * The twelve constants from here through notify_panel_notification_icon_bg run from 0x7f0800e5
     * to 0x7f0800f0. permission_icon takes the next value, 0x7f0800f1.
     */
    public static final int notification_action_background = 0x7f0800e5;
    public static final int notification_bg = 0x7f0800e6;
    public static final int notification_bg_low = 0x7f0800e7;
    public static final int notification_bg_low_normal = 0x7f0800e8;
    public static final int notification_bg_low_pressed = 0x7f0800e9;
    public static final int notification_bg_normal = 0x7f0800ea;
    public static final int notification_bg_normal_pressed = 0x7f0800eb;
    public static final int notification_icon_background = 0x7f0800ec;
    public static final int notification_template_icon_bg = 0x7f0800ed;
    public static final int notification_template_icon_low_bg = 0x7f0800ee;
    public static final int notification_tile_bg = 0x7f0800ef;
    public static final int notify_panel_notification_icon_bg = 0x7f0800f0;
    public static final int permission_icon = 0x7f0800f1;
    /**
     * The tooltip_frame_ values jump to 0x7f080108, so the twenty-two values 0x7f0800f2 through
     * 0x7f080107 are not used by this class.
     */
    public static final int tooltip_frame_dark = 0x7f080108;
    public static final int tooltip_frame_light = 0x7f080109;
    /**
     * The seven vpi__ constants, written with a double underscore, are consecutive from 0x7f08010c
     * to 0x7f080112. They close the ascending sequence, so 0x7f080112 is the largest value in the
     * class.
     */
    public static final int vpi__tab_indicator = 0x7f08010c;
    public static final int vpi__tab_selected_focused_holo = 0x7f08010d;
    public static final int vpi__tab_selected_holo = 0x7f08010e;
    public static final int vpi__tab_selected_pressed_holo = 0x7f08010f;
    public static final int vpi__tab_unselected_focused_holo = 0x7f080110;
    public static final int vpi__tab_unselected_holo = 0x7f080111;
    public static final int vpi__tab_unselected_pressed_holo = 0x7f080112;
}
