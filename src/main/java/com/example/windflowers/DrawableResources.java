/*
 * Holds a flat table of named int constants, one per drawable entry, which other code reads by
 * name so it never has to handle the raw number. Every value shares the upper sixteen bits 0x7f02.
 * The lower sixteen bits count up by one from 0x0000 in declaration order, and that order follows
 * plain character order of the names. There is no state and no behaviour. The fields are
 * compile-time constants, so the Java compiler copies their values into each class that reads
 * them, and a change here takes effect there only after those classes are rebuilt.
 */
package com.example.windflowers;

/**
 * Declared final so no subclass can add or shadow entries. Only static members are shown, so
 * callers read a value through the class name, as in DrawableResources.bg, and need no instance.
 * Because each value is inlined into its readers, renumbering entries while leaving older compiled
 * callers in place would make those callers hold numbers that now belong to different names.
 */
public final class DrawableResources
{
	/**
	 * First entry, at offset zero. Its value 0x7f020000 is the base the others count up from, so a
	 * field's position in the table equals its value minus this one. As constant expressions,
	 * these fields can serve as switch case labels, and two fields sharing a value would then give
	 * duplicate labels, which is a compile error.
	 */
	public final static int a = 0x7f020000;
	/**
	 * The abc_ names run from offset 1 up to 0x3b, that is 59, so together with the entry above
	 * they fill the first sixty slots. Suffixes such as _000, _015 and _00001 are part of the
	 * names and are used as they stand.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 0x7f020001;
	public final static int abc_btn_borderless_material = 0x7f020002;
	public final static int abc_btn_check_material = 0x7f020003;
	public final static int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
	public final static int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
	public final static int abc_btn_default_mtrl_shape = 0x7f020006;
	public final static int abc_btn_radio_material = 0x7f020007;
	public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f020008;
	public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f020009;
	public final static int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000a;
	public final static int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000b;
	public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000c;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000d;
	public final static int abc_cab_background_internal_bg = 0x7f02000e;
	public final static int abc_cab_background_top_material = 0x7f02000f;
	public final static int abc_cab_background_top_mtrl_alpha = 0x7f020010;
	public final static int abc_dialog_material_background_dark = 0x7f020011;
	public final static int abc_dialog_material_background_light = 0x7f020012;
	public final static int abc_edit_text_material = 0x7f020013;
	public final static int abc_ic_ab_back_mtrl_am_alpha = 0x7f020014;
	public final static int abc_ic_clear_mtrl_alpha = 0x7f020015;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f020016;
	public final static int abc_ic_go_search_api_mtrl_alpha = 0x7f020017;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020018;
	public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f020019;
	public final static int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001a;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001b;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001c;
	public final static int abc_ic_menu_share_mtrl_alpha = 0x7f02001d;
	public final static int abc_ic_search_api_mtrl_alpha = 0x7f02001e;
	public final static int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001f;
	public final static int abc_item_background_holo_dark = 0x7f020020;
	public final static int abc_item_background_holo_light = 0x7f020021;
	public final static int abc_list_divider_mtrl_alpha = 0x7f020022;
	public final static int abc_list_focused_holo = 0x7f020023;
	public final static int abc_list_longpressed_holo = 0x7f020024;
	public final static int abc_list_pressed_holo_dark = 0x7f020025;
	public final static int abc_list_pressed_holo_light = 0x7f020026;
	public final static int abc_list_selector_background_transition_holo_dark = 0x7f020027;
	public final static int abc_list_selector_background_transition_holo_light = 0x7f020028;
	public final static int abc_list_selector_disabled_holo_dark = 0x7f020029;
	public final static int abc_list_selector_disabled_holo_light = 0x7f02002a;
	public final static int abc_list_selector_holo_dark = 0x7f02002b;
	public final static int abc_list_selector_holo_light = 0x7f02002c;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002d;
	public final static int abc_popup_background_mtrl_mult = 0x7f02002e;
	public final static int abc_ratingbar_full_material = 0x7f02002f;
	public final static int abc_spinner_mtrl_am_alpha = 0x7f020030;
	public final static int abc_spinner_textfield_background_material = 0x7f020031;
	public final static int abc_switch_thumb_material = 0x7f020032;
	public final static int abc_switch_track_mtrl_alpha = 0x7f020033;
	public final static int abc_tab_indicator_material = 0x7f020034;
	public final static int abc_tab_indicator_mtrl_alpha = 0x7f020035;
	public final static int abc_text_cursor_mtrl_alpha = 0x7f020036;
	public final static int abc_textfield_activated_mtrl_alpha = 0x7f020037;
	public final static int abc_textfield_default_mtrl_alpha = 0x7f020038;
	public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f020039;
	public final static int abc_textfield_search_default_mtrl_alpha = 0x7f02003a;
	public final static int abc_textfield_search_material = 0x7f02003b;
	/**
	 * Names outside the abc_ prefix start here at 0x3c, or 60, directly after the last abc_ entry.
	 * Since 'd' sorts after 'b', add_ lands behind every abc_ name, and the later a-names follow
	 * in the same order.
	 */
	public final static int add_icon = 0x7f02003c;
	public final static int add_sick_remark = 0x7f02003d;
	public final static int appreciates = 0x7f02003e;
	public final static int arrow = 0x7f02003f;
	public final static int ask_top_bottom_line = 0x7f020040;
	/**
	 * Value 0x7f020041 is an offset of 0x41, or 65, from the base. The 65 slots before it are the
	 * first entry, the 59 abc_ names and the five names from add_icon to ask_top_bottom_line.
	 */
	public final static int b = 0x7f020041;
	public final static int bg = 0x7f020042;
	public final static int bg_blue = 0x7f020043;
	public final static int bg_consult_doctor_detail = 0x7f020044;
	public final static int bg_doctor_advice_card = 0x7f020045;
	public final static int bg_doctor_advice_card_rectangle = 0x7f020046;
	public final static int bg_gray = 0x7f020047;
	public final static int bg_item_stoke_white = 0x7f020048;
	public final static int bg_keywords_normal = 0x7f020049;
	public final static int bg_keywords_select = 0x7f02004a;
	public final static int bg_pading_white = 0x7f02004b;
	public final static int bg_white = 0x7f02004c;
	public final static int bgd_relatly_line = 0x7f02004d;
	public final static int bottom_line = 0x7f02004e;
	public final static int bt_nobgd = 0x7f02004f;
	public final static int bt_queding = 0x7f020050;
	public final static int bt_quxiao = 0x7f020051;
	public final static int bt_shanchu = 0x7f020052;
	/**
	 * btn_tiyan comes after the bt_ names because '_' (0x5F) sorts before 'n' (0x6E) in character
	 * order, so every bt_ name precedes btn_.
	 */
	public final static int btn_tiyan = 0x7f020053;
	/**
	 * Offset 0x54, or 84. Subtracting 65 for the entry before the b-names leaves 19 b-names
	 * between them, from b itself through btn_tiyan.
	 */
	public final static int c = 0x7f020054;
	public final static int chose_bg = 0x7f020055;
	public final static int circle_bg_shape = 0x7f020056;
	public final static int circle_line = 0x7f020057;
	public final static int corners_bg_blue = 0x7f020058;
	public final static int corners_bg_finish = 0x7f020059;
	public final static int corners_bg_gray = 0x7f02005a;
	public final static int corners_bg_status = 0x7f02005b;
	public final static int corners_bg_trans = 0x7f02005c;
	public final static int corners_bg_white = 0x7f02005d;
	public final static int corners_bg_white_radius = 0x7f02005e;
	public final static int corners_blue = 0x7f02005f;
	public final static int corners_focus_off = 0x7f020060;
	public final static int corners_focus_on = 0x7f020061;
	public final static int corners_gray = 0x7f020062;
	public final static int corners_keywords = 0x7f020063;
	public final static int corners_line = 0x7f020064;
	public final static int corners_pay_text = 0x7f020065;
	public final static int corners_white = 0x7f020066;
	public final static int corners_white_edit = 0x7f020067;
	public final static int corners_white_message = 0x7f020068;
	public final static int coustor_doctor_header = 0x7f020069;
	/**
	 * Offset 0x6a, or 106. The single-letter names fall at offsets 0, 65, 84, 106, 116, 119 and
	 * 126. Each one sorts ahead of the longer names sharing its first letter, so the gaps between
	 * them count how many names start with that letter.
	 */
	public final static int d = 0x7f02006a;
	public final static int default_ptr_flip = 0x7f02006b;
	public final static int default_ptr_rotate = 0x7f02006c;
	public final static int default_width_img = 0x7f02006d;
	public final static int defult_user_header = 0x7f02006e;
	public final static int doctor_default_img = 0x7f02006f;
	public final static int dotted_line = 0x7f020070;
	public final static int download_delete = 0x7f020071;
	public final static int download_delete_button = 0x7f020072;
	public final static int download_delete_pressed = 0x7f020073;
	/**
	 * Offset 0x74, or 116, ten slots after the previous single-letter entry at 106, so ten
	 * d-names, from d through download_delete_pressed, sit between them.
	 */
	public final static int e = 0x7f020074;
	public final static int edit_delete = 0x7f020075;
	public final static int evalutions_keywords_drawable = 0x7f020076;
	public final static int f = 0x7f020077;
	public final static int first = 0x7f020078;
	public final static int focus_status = 0x7f020079;
	public final static int four = 0x7f02007a;
	public final static int free_ask = 0x7f02007b;
	public final static int from_imgs = 0x7f02007c;
	public final static int from_photo = 0x7f02007d;
	/**
	 * Offset 0x7e, or 126. It sits seven slots after the entry at 119, which leaves six f-names in
	 * between: first through from_photo, with four and free_ask ordered by their second letters
	 * 'o' before 'r'.
	 */
	public final static int g = 0x7f02007e;
	public final static int getcode_drawable = 0x7f02007f;
	public final static int guide3_button = 0x7f020080;
	public final static int health_records_timeine = 0x7f020081;
	public final static int health_records_timeine_heng = 0x7f020082;
	/**
	 * ic_launcher comes before icon because at the third character '_' (0x5F) sorts ahead of 'o'
	 * (0x6F).
	 */
	public final static int ic_launcher = 0x7f020083;
	/**
	 * The bare name icon sorts before every icon_ name, since a shorter name that is a prefix of
	 * another comes first. That is why it sits at 0x84, one slot ahead of icon_consult_doctor_100
	 * at 0x85.
	 */
	public final static int icon = 0x7f020084;
	public final static int icon_consult_doctor_100 = 0x7f020085;
	public final static int icon_consult_doctor_100_normal = 0x7f020086;
	public final static int icon_consult_doctor_100_selected = 0x7f020087;
	public final static int icon_consult_doctor_50 = 0x7f020088;
	public final static int icon_consult_doctor_50_normal = 0x7f020089;
	public final static int icon_consult_doctor_50_selected = 0x7f02008a;
	public final static int icon_consult_doctor_add_scan = 0x7f02008b;
	public final static int icon_consult_doctor_add_search = 0x7f02008c;
	public final static int icon_consult_doctor_alipay = 0x7f02008d;
	public final static int icon_consult_doctor_detail_monthly = 0x7f02008e;
	public final static int icon_consult_doctor_detail_monthly_normal = 0x7f02008f;
	public final static int icon_consult_doctor_detail_monthly_selected = 0x7f020090;
	public final static int icon_consult_doctor_detail_phone_normal = 0x7f020091;
	public final static int icon_consult_doctor_detail_picture_selected = 0x7f020092;
	public final static int icon_consult_doctor_detail_share = 0x7f020093;
	public final static int icon_consult_doctor_detail_star_normal = 0x7f020094;
	public final static int icon_consult_doctor_detail_star_selected = 0x7f020095;
	public final static int icon_consult_doctor_detail_video_normal = 0x7f020096;
	public final static int icon_consult_doctor_free = 0x7f020097;
	public final static int icon_consult_doctor_gift = 0x7f020098;
	public final static int icon_consult_doctor_gift_normal = 0x7f020099;
	public final static int icon_consult_doctor_gift_selected = 0x7f02009a;
	public final static int icon_consult_doctor_not_satisfied = 0x7f02009b;
	public final static int icon_consult_doctor_now = 0x7f02009c;
	public final static int icon_consult_doctor_satisfied = 0x7f02009d;
	public final static int icon_consult_doctor_very_satisfied = 0x7f02009e;
	public final static int icon_consult_doctor_vip = 0x7f02009f;
	public final static int icon_consult_doctor_wechat = 0x7f0200a0;
	public final static int icon_data_select = 0x7f0200a1;
	public final static int icon_doctor_advice = 0x7f0200a2;
	public final static int icon_doctor_advice_add = 0x7f0200a3;
	public final static int icon_doctor_advice_choice = 0x7f0200a4;
	public final static int icon_doctor_advice_choice_normal = 0x7f0200a5;
	/**
	 * The trailing 1 puts this name directly after icon_doctor_advice_choice_normal, which is its
	 * prefix. icon_doctor_advice_choice_seletced follows, because 's' sorts after 'n'. The
	 * spelling of each name is kept exactly as it stands.
	 */
	public final static int icon_doctor_advice_choice_normal1 = 0x7f0200a6;
	public final static int icon_doctor_advice_choice_seletced = 0x7f0200a7;
	public final static int icon_doctor_advice_down_downward = 0x7f0200a8;
	public final static int icon_doctor_advice_normal = 0x7f0200a9;
	public final static int icon_doctor_advice_pack_up = 0x7f0200aa;
	public final static int icon_doctor_advice_selected = 0x7f0200ab;
	public final static int icon_doctor_consult = 0x7f0200ac;
	public final static int icon_doctor_consult_describe = 0x7f0200ad;
	public final static int icon_doctor_consult_normal = 0x7f0200ae;
	public final static int icon_doctor_consult_rapid_interrogation = 0x7f0200af;
	public final static int icon_doctor_consult_search = 0x7f0200b0;
	public final static int icon_doctor_consult_selected = 0x7f0200b1;
	public final static int icon_doctor_pay_choice = 0x7f0200b2;
	public final static int icon_health_records = 0x7f0200b3;
	public final static int icon_health_records_bubble_bule = 0x7f0200b4;
	public final static int icon_health_records_bubble_bule2 = 0x7f0200b5;
	public final static int icon_health_records_bubble_white = 0x7f0200b6;
	public final static int icon_health_records_bubble_white2 = 0x7f0200b7;
	public final static int icon_health_records_camera = 0x7f0200b8;
	public final static int icon_health_records_close = 0x7f0200b9;
	public final static int icon_health_records_normal = 0x7f0200ba;
	public final static int icon_health_records_phone = 0x7f0200bb;
	public final static int icon_health_records_phone_normal = 0x7f0200bc;
	public final static int icon_health_records_phone_selected = 0x7f0200bd;
	public final static int icon_health_records_picture = 0x7f0200be;
	public final static int icon_health_records_picture_normal = 0x7f0200bf;
	public final static int icon_health_records_picture_selected = 0x7f0200c0;
	public final static int icon_health_records_rectangle = 0x7f0200c1;
	public final static int icon_health_records_rectangle_blue = 0x7f0200c2;
	public final static int icon_health_records_selected = 0x7f0200c3;
	public final static int icon_health_records_setting = 0x7f0200c4;
	public final static int icon_health_records_take_picture = 0x7f0200c5;
	public final static int icon_health_records_video = 0x7f0200c6;
	public final static int icon_health_records_video_normal = 0x7f0200c7;
	public final static int icon_health_records_video_selected = 0x7f0200c8;
	/**
	 * Offset 0xc9, or 201. The icon_ names above it, from icon_consult_doctor_100 at 0x85, fill 68
	 * consecutive slots before icon_pop.
	 */
	public final static int icon_pop = 0x7f0200c9;
	public final static int icon_public_back = 0x7f0200ca;
	public final static int icon_queding_focused = 0x7f0200cb;
	public final static int icon_queding_unfocused = 0x7f0200cc;
	public final static int icon_quxiao_focused = 0x7f0200cd;
	public final static int icon_quxiao_unfocused = 0x7f0200ce;
	public final static int icon_reg = 0x7f0200cf;
	public final static int icon_reg_close = 0x7f0200d0;
	public final static int icon_reg_down = 0x7f0200d1;
	public final static int icon_reg_down_downward = 0x7f0200d2;
	public final static int icon_reg_down_right = 0x7f0200d3;
	public final static int icon_reg_normal = 0x7f0200d4;
	public final static int icon_reg_selected = 0x7f0200d5;
	public final static int icon_shanchu_focused = 0x7f0200d6;
	public final static int icon_shanchu_unfocused = 0x7f0200d7;
	/**
	 * The iconfont_ names follow all icon_ names. At the fifth character, 'f' (0x66) sorts after
	 * '_' (0x5F), so icon_shanchu_unfocused at 0xd7 is directly followed by iconfont_arrow at
	 * 0xd8.
	 */
	public final static int iconfont_arrow = 0x7f0200d8;
	public final static int iconfont_arrow_pack_up = 0x7f0200d9;
	public final static int iconfont_arrow_status = 0x7f0200da;
	public final static int iconfont_loading = 0x7f0200db;
	public final static int iconfont_search = 0x7f0200dc;
	public final static int indicator_arrow = 0x7f0200dd;
	public final static int indicator_bg_bottom = 0x7f0200de;
	public final static int indicator_bg_top = 0x7f0200df;
	public final static int left_corner = 0x7f0200e0;
	public final static int left_corner_gray = 0x7f0200e1;
	public final static int line_edit = 0x7f0200e2;
	public final static int loading = 0x7f0200e3;
	public final static int loading_img = 0x7f0200e4;
	public final static int message_icon = 0x7f0200e5;
	public final static int normal = 0x7f0200e6;
	/**
	 * normal_s follows normal for the same prefix reason, and not_satisfied_normal comes next
	 * because 't' sorts after 'r' at the third character.
	 */
	public final static int normal_s = 0x7f0200e7;
	public final static int not_satisfied_normal = 0x7f0200e8;
	public final static int not_satisfied_select = 0x7f0200e9;
	public final static int paly_anim = 0x7f0200ea;
	public final static int picker_btn_bg = 0x7f0200eb;
	/**
	 * playa, playb and playc take three consecutive values, 0xec, 0xed and 0xee. A caller can tell
	 * them apart only by these numbers; nothing here groups them.
	 */
	public final static int playa = 0x7f0200ec;
	public final static int playb = 0x7f0200ed;
	public final static int playc = 0x7f0200ee;
	public final static int progress_bar_large = 0x7f0200ef;
	public final static int right_corner = 0x7f0200f0;
	public final static int right_corner_gray = 0x7f0200f1;
	public final static int room_rating_bar = 0x7f0200f2;
	public final static int satisfied_normal = 0x7f0200f3;
	public final static int satisfied_select = 0x7f0200f4;
	public final static int search_status_bg = 0x7f0200f5;
	public final static int share = 0x7f0200f6;
	public final static int splash_img = 0x7f0200f7;
	public final static int stoke_shpe = 0x7f0200f8;
	public final static int submit = 0x7f0200f9;
	public final static int submit_btn = 0x7f0200fa;
	public final static int suround_line = 0x7f0200fb;
	public final static int tab_bg = 0x7f0200fc;
	public final static int tb_munion_icon = 0x7f0200fd;
	public final static int tb_munion_item_selector = 0x7f0200fe;
	public final static int three = 0x7f0200ff;
	/**
	 * Offset 0x100, or 256. This is the first entry whose offset no longer fits in two hex digits,
	 * while the 0x7f02 prefix stays the same. The pattern holds for as long as offsets stay below
	 * 0x10000, which is 65536 entries.
	 */
	public final static int time_bg_gray = 0x7f020100;
	public final static int top_bottom_line = 0x7f020101;
	public final static int top_corners = 0x7f020102;
	public final static int two = 0x7f020103;
	/**
	 * The umeng_ names fill 0x104 through 0x11b, which is 24 consecutive slots. Their _focused,
	 * _normal, _tap and _selector endings are kept exactly, since callers refer to each name as
	 * written.
	 */
	public final static int umeng_common_gradient_green = 0x7f020104;
	public final static int umeng_common_gradient_orange = 0x7f020105;
	public final static int umeng_common_gradient_red = 0x7f020106;
	public final static int umeng_update_btn_check_off_focused_holo_light = 0x7f020107;
	public final static int umeng_update_btn_check_off_holo_light = 0x7f020108;
	public final static int umeng_update_btn_check_off_pressed_holo_light = 0x7f020109;
	public final static int umeng_update_btn_check_on_focused_holo_light = 0x7f02010a;
	public final static int umeng_update_btn_check_on_holo_light = 0x7f02010b;
	public final static int umeng_update_btn_check_on_pressed_holo_light = 0x7f02010c;
	public final static int umeng_update_button_cancel_bg_focused = 0x7f02010d;
	public final static int umeng_update_button_cancel_bg_normal = 0x7f02010e;
	public final static int umeng_update_button_cancel_bg_selector = 0x7f02010f;
	public final static int umeng_update_button_cancel_bg_tap = 0x7f020110;
	public final static int umeng_update_button_check_selector = 0x7f020111;
	public final static int umeng_update_button_close_bg_selector = 0x7f020112;
	public final static int umeng_update_button_ok_bg_focused = 0x7f020113;
	public final static int umeng_update_button_ok_bg_normal = 0x7f020114;
	public final static int umeng_update_button_ok_bg_selector = 0x7f020115;
	public final static int umeng_update_button_ok_bg_tap = 0x7f020116;
	public final static int umeng_update_close_bg_normal = 0x7f020117;
	public final static int umeng_update_close_bg_tap = 0x7f020118;
	public final static int umeng_update_dialog_bg = 0x7f020119;
	public final static int umeng_update_title_bg = 0x7f02011a;
	public final static int umeng_update_wifi_disable = 0x7f02011b;
	public final static int user_default_img = 0x7f02011c;
	public final static int very_satisfied_normal = 0x7f02011d;
	public final static int very_satisfied_select = 0x7f02011e;
	/**
	 * we_chat sorts ahead of wechat_circle because '_' (0x5F) comes before 'c' (0x63) at the third
	 * character. The two are separate entries with values 0x11f and 0x120.
	 */
	public final static int we_chat = 0x7f02011f;
	public final static int wechat_circle = 0x7f020120;
	/**
	 * Last entry, at offset 0x121, or 289, which makes 290 fields in all. A new name that sorts
	 * after this one would take 0x7f020122 to keep the sequence unbroken.
	 */
	public final static int wheel_bg = 0x7f020121;
}
