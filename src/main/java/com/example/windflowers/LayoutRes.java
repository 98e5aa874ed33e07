/*
 * Maps each layout name to a fixed int identifier, one public static final constant per name, with
 * no methods or state. Declarations run in ascending name order, and every value shares the upper
 * half 0x7f03 while the lower half counts up from 0x0000 by one per declaration. A constant's
 * value is therefore 0x7f030000 plus its zero-based position. Each initializer is a constant
 * expression, so other classes that read these fields get the number copied in at compile time,
 * and changing a value means recompiling every user.
 */
package com.example.windflowers;

/**
 * Nothing here is computed at run time. The last value, 0x7f03006f, is 111 above the first, which
 * matches the 112 declarations.
 */
public final class LayoutRes {

    /**
     * The abc_ entries come first because they sort before every other prefix here. The first
     * takes offset 0x0000, and the run continues without gaps to abc_simple_dropdown_hint, the
     * 25th name, at 0x0018.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_material = 0x7f030009;
    public static final int abc_dialog_title_material = 0x7f03000a;
    public static final int abc_expanded_menu_layout = 0x7f03000b;
    public static final int abc_list_menu_item_checkbox = 0x7f03000c;
    public static final int abc_list_menu_item_icon = 0x7f03000d;
    public static final int abc_list_menu_item_layout = 0x7f03000e;
    public static final int abc_list_menu_item_radio = 0x7f03000f;
    public static final int abc_popup_menu_item_layout = 0x7f030010;
    public static final int abc_screen_content_include = 0x7f030011;
    public static final int abc_screen_simple = 0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
    public static final int abc_screen_toolbar = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_select_dialog_material = 0x7f030017;
    public static final int abc_simple_dropdown_hint = 0x7f030018;
    /**
     * The activity_ names start at offset 0x19, directly after the last abc_ entry. For example,
     * activity_main is the 41st declaration, with zero-based index 40 or 0x28, so its value is
     * 0x7f030000 + 0x28 = 0x7f030028. Under the same scheme, inserting a name above it in order
     * would shift it and every later value by one.
     */
    public static final int activity_appreciates_doctor = 0x7f030019;
    public static final int activity_ask_question = 0x7f03001a;
    public static final int activity_bind_doctor = 0x7f03001b;
    public static final int activity_consult_doctor = 0x7f03001c;
    public static final int activity_doctor_detail = 0x7f03001d;
    public static final int activity_empty = 0x7f03001e;
    /**
     * activity_evalusation_sucess sorts before activity_evalustion_doctor because, after the
     * shared prefix "evalus", the letter a comes before t. That is why its offset 0x1f is one
     * below 0x20.
     */
    public static final int activity_evalusation_sucess = 0x7f03001f;
    public static final int activity_evalustion_doctor = 0x7f030020;
    public static final int activity_feedback = 0x7f030021;
    public static final int activity_first_ask = 0x7f030022;
    public static final int activity_forgot_password = 0x7f030023;
    public static final int activity_health_records = 0x7f030024;
    public static final int activity_image_bucket = 0x7f030025;
    public static final int activity_image_grid = 0x7f030026;
    public static final int activity_login = 0x7f030027;
    public static final int activity_main = 0x7f030028;
    public static final int activity_message = 0x7f030029;
    public static final int activity_more_advice = 0x7f03002a;
    public static final int activity_my_doctors_advice = 0x7f03002b;
    public static final int activity_my_order = 0x7f03002c;
    public static final int activity_pay_detail = 0x7f03002d;
    public static final int activity_pay_times_ask = 0x7f03002e;
    public static final int activity_photo = 0x7f03002f;
    public static final int activity_picture_view_pager = 0x7f030030;
    public static final int activity_question_online = 0x7f030031;
    public static final int activity_register = 0x7f030032;
    public static final int activity_reset_password = 0x7f030033;
    public static final int activity_search_doctor = 0x7f030034;
    public static final int activity_search_list = 0x7f030035;
    public static final int activity_select_city = 0x7f030036;
    public static final int activity_setting = 0x7f030037;
    public static final int activity_task_detail = 0x7f030038;
    public static final int activity_update_password = 0x7f030039;
    public static final int activity_update_records = 0x7f03003a;
    public static final int activity_user_appreciates = 0x7f03003b;
    public static final int activity_user_evalustion = 0x7f03003c;
    public static final int activity_web = 0x7f03003d;
    public static final int activity_zxing_capture = 0x7f03003e;
    /**
     * chat_from_item and chat_to_item are separate layouts with consecutive offsets 0x3f and 0x40,
     * because "from" sorts ahead of "to".
     */
    public static final int chat_from_item = 0x7f03003f;
    public static final int chat_to_item = 0x7f030040;
    public static final int custom_notification = 0x7f030041;
    public static final int custom_tab = 0x7f030042;
    /**
     * Short names such as date and time sit where plain alphabetical order puts them. So date
     * takes 0x43, between the custom_ names and the delete_ names.
     */
    public static final int date = 0x7f030043;
    public static final int delete_queren_pop = 0x7f030044;
    public static final int dialog_loading = 0x7f030045;
    public static final int dialog_share_layout = 0x7f030046;
    public static final int header_layout = 0x7f030047;
    /**
     * The item_ entries form the longest run sharing one prefix: twenty consecutive values,
     * offsets 0x48 through 0x5b.
     */
    public static final int item_advice_layout = 0x7f030048;
    public static final int item_appreciates_layout = 0x7f030049;
    public static final int item_city_select_layout = 0x7f03004a;
    public static final int item_default_drop_down = 0x7f03004b;
    public static final int item_evalutions_keywords_layout = 0x7f03004c;
    public static final int item_goodat_layout = 0x7f03004d;
    public static final int item_graphic_layout = 0x7f03004e;
    public static final int item_gridview_adapter = 0x7f03004f;
    public static final int item_image_bucket = 0x7f030050;
    public static final int item_image_grid = 0x7f030051;
    public static final int item_keywords_layout = 0x7f030052;
    public static final int item_message_layout = 0x7f030053;
    public static final int item_my_bind_doctor_layout = 0x7f030054;
    public static final int item_my_doctor_advice_layout = 0x7f030055;
    public static final int item_order_list_layout = 0x7f030056;
    public static final int item_published_grida = 0x7f030057;
    public static final int item_question_layout = 0x7f030058;
    public static final int item_search_doctor_layout = 0x7f030059;
    public static final int item_systemtemplates_layout = 0x7f03005a;
    public static final int item_user_evaluation = 0x7f03005b;
    public static final int layout_doctor_info_top = 0x7f03005c;
    public static final int layout_photo_pop = 0x7f03005d;
    public static final int layout_slideview = 0x7f03005e;
    public static final int list_layout = 0x7f03005f;
    public static final int loading_dialog = 0x7f030060;
    public static final int pager_layout = 0x7f030061;
    public static final int pay_result = 0x7f030062;
    public static final int pop_public = 0x7f030063;
    public static final int pop_sure_cancel = 0x7f030064;
    /**
     * The two pull_to_refresh_header_ layouts differ only in their final word. Horizontal sorts
     * first and so gets the lower offset, 0x65.
     */
    public static final int pull_to_refresh_header_horizontal = 0x7f030065;
    public static final int pull_to_refresh_header_vertical = 0x7f030066;
    public static final int select_dialog_item_material = 0x7f030067;
    public static final int select_dialog_multichoice_material = 0x7f030068;
    public static final int select_dialog_singlechoice_material = 0x7f030069;
    public static final int support_simple_spinner_dropdown_item = 0x7f03006a;
    public static final int tb_munion_aditem = 0x7f03006b;
    public static final int time = 0x7f03006c;
    public static final int top_bar = 0x7f03006d;
    public static final int umeng_common_download_notification = 0x7f03006e;
    /**
     * This is the last and highest layout identifier, 0x7f03006f. Under the same counting rule, a
     * new name sorting after it would take 0x7f030070.
     */
    public static final int umeng_update_dialog = 0x7f03006f;
}
