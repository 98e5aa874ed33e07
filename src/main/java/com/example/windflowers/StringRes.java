/*
 * Maps string resource names to fixed int identifiers as public static final constants, with no
 * behaviour or shared state. Declarations are sorted by name in UTF-16 code-unit order:
 * capitalised names come first, an underscore sorts between capitals and lowercase letters, and
 * names starting with the fullwidth yen sign come last. All values share the upper half 0x7f06,
 * but they do not follow declaration order. Forty names hold the low offsets 0x00 to 0x27, and the
 * other 270 take 0x28 upward in the order they are declared, so a value must be found by name,
 * never by position.
 */
package com.example.windflowers;

/**
 * The lowest value is 0x7f060000 and the highest is 0x7f060135, a span of 310 offsets that equals
 * the number of declarations. Every field is a compile-time constant, so other classes hold copies
 * of the numbers and must be recompiled when one changes.
 */
public final class StringRes {

    /**
     * Due_date opens the high run at offset 0x28, and the capitalised names after it count up by
     * one: Family_history is 0x29, In_pregnancy is 0x2a, and so on up to The_average_period_time
     * at 0x2f.
     */
    public static final int Due_date = 0x7f060028;
    public static final int Family_history = 0x7f060029;
    public static final int In_pregnancy = 0x7f06002a;
    public static final int Last_period_of_time = 0x7f06002b;
    public static final int Last_period_of_time_first = 0x7f06002c;
    public static final int R_please_insert_password = 0x7f06002d;
    public static final int The_average_menstrual_cycle = 0x7f06002e;
    public static final int The_average_period_time = 0x7f06002f;
    /**
     * The UM names break the count. UMAppUpdate drops back to 0x0d because it belongs to the low
     * block, where thirteen UM names hold 0x0d through 0x19 in their sorted order.
     */
    public static final int UMAppUpdate = 0x7f06000d;
    public static final int UMBreak_Network = 0x7f06000e;
    public static final int UMDialog_InstallAPK = 0x7f06000f;
    public static final int UMGprsCondition = 0x7f060010;
    public static final int UMIgnore = 0x7f060011;
    public static final int UMNewVersion = 0x7f060012;
    public static final int UMNotNow = 0x7f060013;
    public static final int UMTargetSize = 0x7f060014;
    public static final int UMToast_IsUpdating = 0x7f060015;
    /**
     * UMUpdateCheck is the one UM name outside the low block. It resumes the high run at 0x30,
     * right after The_average_period_time, even though UMToast_IsUpdating just before it holds
     * 0x15.
     */
    public static final int UMUpdateCheck = 0x7f060030;
    public static final int UMUpdateContent = 0x7f060016;
    public static final int UMUpdateNow = 0x7f060017;
    public static final int UMUpdateSize = 0x7f060018;
    public static final int UMUpdateTitle = 0x7f060019;
    /**
     * Vertical_line and vertical_line further down are distinct identifiers because Java names are
     * case-sensitive. They carry 0x31 and 0x11c, and merging or renaming either would change which
     * string a caller gets.
     */
    public static final int Vertical_line = 0x7f060031;
    /**
     * The seventeen abc_ names are split between the two blocks. Thirteen of them hold 0x00
     * through 0x0c, while four take the high-run values 0x32 to 0x35, interleaved by name order.
     */
    public static final int abc_action_bar_home_description = 0x7f060000;
    public static final int abc_action_bar_home_description_format = 0x7f060032;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f060033;
    public static final int abc_action_bar_up_description = 0x7f060001;
    public static final int abc_action_menu_overflow_description = 0x7f060002;
    public static final int abc_action_mode_done = 0x7f060003;
    public static final int abc_activity_chooser_view_see_all = 0x7f060004;
    public static final int abc_activitychooserview_choose_application = 0x7f060005;
    /**
     * abc_search_hint sorts before the abc_searchview_ names because an underscore comes before
     * the letter v. Even so, it holds the high-run offset 0x34, while
     * abc_searchview_description_clear right after it holds the low offset 0x06.
     */
    public static final int abc_search_hint = 0x7f060034;
    public static final int abc_searchview_description_clear = 0x7f060006;
    public static final int abc_searchview_description_query = 0x7f060007;
    public static final int abc_searchview_description_search = 0x7f060008;
    public static final int abc_searchview_description_submit = 0x7f060009;
    public static final int abc_searchview_description_voice = 0x7f06000a;
    public static final int abc_shareactionprovider_share_with = 0x7f06000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f06000c;
    /**
     * abc_toolbar_collapse_description at 0x35 is the last abc_ name. about_us follows at 0x36,
     * and from there the lowercase names count up one by one until the umeng_common_ block
     * interrupts.
     */
    public static final int abc_toolbar_collapse_description = 0x7f060035;
    public static final int about_us = 0x7f060036;
    public static final int add_more_advice = 0x7f060037;
    public static final int add_now = 0x7f060038;
    public static final int afterward = 0x7f060039;
    public static final int age_first = 0x7f06003a;
    public static final int agreement = 0x7f06003b;
    public static final int alipay = 0x7f06003c;
    public static final int anonymous_evaluation = 0x7f06003d;
    public static final int answer_num = 0x7f06003e;
    public static final int any_time_service = 0x7f06003f;
    public static final int app_name = 0x7f060040;
    public static final int app_tip = 0x7f060041;
    public static final int appreciate_text = 0x7f060042;
    public static final int appreciates_doctor = 0x7f060043;
    public static final int appreciates_note = 0x7f060044;
    public static final int ask_def_doctor = 0x7f060045;
    public static final int ask_detail = 0x7f060046;
    public static final int ask_doctor = 0x7f060047;
    public static final int ask_least_test = 0x7f060048;
    public static final int ask_note = 0x7f060049;
    public static final int auto_ask = 0x7f06004a;
    public static final int baby_birthday = 0x7f06004b;
    public static final int baby_birthday_text = 0x7f06004c;
    public static final int baby_sex = 0x7f06004d;
    public static final int baby_sex_text = 0x7f06004e;
    public static final int basic_information = 0x7f06004f;
    public static final int begin_ask = 0x7f060050;
    public static final int bind_function = 0x7f060051;
    public static final int birthday = 0x7f060052;
    public static final int boy = 0x7f060053;
    public static final int cancel = 0x7f060054;
    /**
     * cancel at 0x54 and cancle at 0x55 are two separate constants with their own values; code
     * that refers to one does not reach the other.
     */
    public static final int cancle = 0x7f060055;
    public static final int click_login = 0x7f060056;
    public static final int close_question = 0x7f060057;
    public static final int closed = 0x7f060058;
    public static final int consult_doctor = 0x7f060059;
    public static final int cost_monthly = 0x7f06005a;
    public static final int cost_picture = 0x7f06005b;
    public static final int cost_which_num = 0x7f06005c;
    public static final int delete_all = 0x7f06005d;
    public static final int dept_position = 0x7f06005e;
    public static final int determine = 0x7f06005f;
    public static final int doctor_detail = 0x7f060060;
    public static final int doctor_info = 0x7f060061;
    public static final int edit_hint = 0x7f060062;
    public static final int evalusation_sucess = 0x7f060063;
    public static final int evalusation_text = 0x7f060064;
    public static final int evalustion_doctor = 0x7f060065;
    public static final int evalustion_doctors = 0x7f060066;
    public static final int evalustion_text = 0x7f060067;
    public static final int fast_ask = 0x7f060068;
    public static final int fast_free_ask = 0x7f060069;
    public static final int fasts_ask = 0x7f06006a;
    public static final int feedback = 0x7f06006b;
    public static final int feedback_success = 0x7f06006c;
    public static final int feedback_text = 0x7f06006d;
    public static final int focus_off = 0x7f06006e;
    public static final int focus_on = 0x7f06006f;
    public static final int focus_on_things = 0x7f060070;
    public static final int forgot_account = 0x7f060071;
    public static final int free_ask = 0x7f060072;
    public static final int generic_error = 0x7f060073;
    public static final int generic_server_down = 0x7f060074;
    public static final int get_code = 0x7f060075;
    public static final int get_code_success = 0x7f060076;
    public static final int girl = 0x7f060077;
    public static final int goodAt = 0x7f060078;
    public static final int gynaecology = 0x7f060079;
    public static final int has_hospital = 0x7f06007a;
    public static final int health_records = 0x7f06007b;
    public static final int height = 0x7f06007c;
    public static final int help = 0x7f06007d;
    public static final int hint_mysterious_gift_box = 0x7f06007e;
    /**
     * Java accepts a currency sign such as the fullwidth yen inside an identifier, so hint_￥100
     * and hint_￥50 are legal names, but the source must be compiled with an encoding that keeps
     * that character, such as UTF-8. They sort after hint_mysterious_gift_box because the yen
     * sign's code unit is above every ASCII letter. hint_￥100 precedes hint_￥50 because the digit
     * 1 comes before 5.
     */
    public static final int hint_￥100 = 0x7f06007f;
    public static final int hint_￥50 = 0x7f060080;
    public static final int hospital = 0x7f060081;
    public static final int icon = 0x7f060082;
    public static final int in_ask = 0x7f060083;
    public static final int in_buy = 0x7f060084;
    public static final int in_focus = 0x7f060085;
    public static final int in_monthly = 0x7f060086;
    /**
     * in_pregnancy at 0x87 is a different constant from In_pregnancy at 0x2a near the top; only
     * the letter case separates them.
     */
    public static final int in_pregnancy = 0x7f060087;
    public static final int info_tag = 0x7f060088;
    public static final int input_evaluation = 0x7f060089;
    public static final int input_info = 0x7f06008a;
    public static final int input_mysterious_gift_box_price = 0x7f06008b;
    public static final int insert = 0x7f06008c;
    public static final int insert_hint = 0x7f06008d;
    public static final int insert_new_pass = 0x7f06008e;
    public static final int insert_new_password = 0x7f06008f;
    public static final int insert_old_pass = 0x7f060090;
    public static final int is_has_hospital = 0x7f060091;
    /**
     * is_in_pregnancy and is_in_pregnant are two constants, at 0x92 and 0x93. After the shared
     * "is_in_pregnan", c sorts before t, which sets their order.
     */
    public static final int is_in_pregnancy = 0x7f060092;
    public static final int is_in_pregnant = 0x7f060093;
    public static final int leave_your_phone_number = 0x7f060094;
    public static final int left_ask_times = 0x7f060095;
    public static final int login = 0x7f060096;
    public static final int main_good_at = 0x7f060097;
    public static final int make_sure_new_password = 0x7f060098;
    public static final int marital_status = 0x7f060099;
    public static final int message = 0x7f06009a;
    public static final int month_ask1 = 0x7f06009b;
    public static final int month_ask2 = 0x7f06009c;
    public static final int month_rule = 0x7f06009d;
    /**
     * monthly_Ask at 0x9e comes before monthly_ask at 0x9f because a capital sorts ahead of its
     * lowercase form. The same holds for picture_Ask and picture_ask further on.
     */
    public static final int monthly_Ask = 0x7f06009e;
    public static final int monthly_ask = 0x7f06009f;
    public static final int monthly_cost = 0x7f0600a0;
    public static final int my_doctors_advice = 0x7f0600a1;
    public static final int my_order = 0x7f0600a2;
    public static final int my_question = 0x7f0600a3;
    public static final int mysterious_gift_box = 0x7f0600a4;
    public static final int name = 0x7f0600a5;
    public static final int new_pass_not_null = 0x7f0600a6;
    public static final int new_version = 0x7f0600a7;
    public static final int next = 0x7f0600a8;
    public static final int nick = 0x7f0600a9;
    public static final int no_internet = 0x7f0600aa;
    public static final int not_be_null = 0x7f0600ab;
    public static final int not_bind_doctor = 0x7f0600ac;
    public static final int not_has_hospital = 0x7f0600ad;
    public static final int not_in_pregnancy = 0x7f0600ae;
    public static final int not_more_appreciates = 0x7f0600af;
    public static final int not_more_evalustion = 0x7f0600b0;
    public static final int not_open_now = 0x7f0600b1;
    public static final int not_pregnancy = 0x7f0600b2;
    public static final int not_reproductive = 0x7f0600b3;
    public static final int not_satisfied = 0x7f0600b4;
    public static final int not_satisfied_reason = 0x7f0600b5;
    public static final int not_satisfied_text = 0x7f0600b6;
    public static final int not_update = 0x7f0600b7;
    public static final int note = 0x7f0600b8;
    public static final int note_1 = 0x7f0600b9;
    public static final int note_2 = 0x7f0600ba;
    public static final int off_line = 0x7f0600bb;
    public static final int order_des = 0x7f0600bc;
    public static final int order_num = 0x7f0600bd;
    public static final int order_time = 0x7f0600be;
    public static final int pay = 0x7f0600bf;
    public static final int pay_month = 0x7f0600c0;
    public static final int pay_result_callback_msg = 0x7f0600c1;
    public static final int pay_result_tip = 0x7f0600c2;
    public static final int pay_type = 0x7f0600c3;
    public static final int pediatric = 0x7f0600c4;
    public static final int personal_history = 0x7f0600c5;
    public static final int picture_Ask = 0x7f0600c6;
    public static final int picture_ask = 0x7f0600c7;
    public static final int please_ensure_order = 0x7f0600c8;
    public static final int please_insert_code = 0x7f0600c9;
    public static final int please_insert_password = 0x7f0600ca;
    public static final int please_insert_telephone = 0x7f0600cb;
    public static final int please_insert_telephone_or_email = 0x7f0600cc;
    public static final int postpartum = 0x7f0600cd;
    public static final int pregnancy_number = 0x7f0600ce;
    public static final int pregnancy_number_first = 0x7f0600cf;
    public static final int pregnant = 0x7f0600d0;
    public static final int private_doctors = 0x7f0600d1;
    public static final int public_doctor = 0x7f0600d2;
    /**
     * The six pull_to_refresh_ labels sort with the from_bottom_ trio first, at 0xd3 to 0xd5,
     * because f comes before p. The plain trio follows at 0xd6 to 0xd8.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0600d3;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0600d4;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f0600d5;
    public static final int pull_to_refresh_pull_label = 0x7f0600d6;
    public static final int pull_to_refresh_refreshing_label = 0x7f0600d7;
    public static final int pull_to_refresh_release_label = 0x7f0600d8;
    public static final int question_deadline = 0x7f0600d9;
    public static final int question_describe = 0x7f0600da;
    public static final int question_note = 0x7f0600db;
    public static final int re_get_code = 0x7f0600dc;
    public static final int re_insert_old_pass = 0x7f0600dd;
    public static final int re_old_pass_not_null = 0x7f0600de;
    public static final int register = 0x7f0600df;
    public static final int register_fxz = 0x7f0600e0;
    public static final int registering = 0x7f0600e1;
    public static final int reproductive_number = 0x7f0600e2;
    public static final int reproductive_number_first = 0x7f0600e3;
    public static final int reset_now = 0x7f0600e4;
    public static final int reset_pass_success = 0x7f0600e5;
    public static final int reset_password = 0x7f0600e6;
    public static final int satisfied = 0x7f0600e7;
    public static final int satisfied_text = 0x7f0600e8;
    public static final int search = 0x7f0600e9;
    public static final int search_dept_position = 0x7f0600ea;
    public static final int search_doctor = 0x7f0600eb;
    public static final int see_more = 0x7f0600ec;
    public static final int select_country = 0x7f0600ed;
    public static final int select_num = 0x7f0600ee;
    public static final int send = 0x7f0600ef;
    public static final int service_cost = 0x7f0600f0;
    public static final int service_info = 0x7f0600f1;
    public static final int service_name = 0x7f0600f2;
    public static final int service_num = 0x7f0600f3;
    public static final int service_time = 0x7f0600f4;
    public static final int service_type = 0x7f0600f5;
    public static final int set_and_help = 0x7f0600f6;
    public static final int share_content = 0x7f0600f7;
    public static final int share_docinfo = 0x7f0600f8;
    public static final int software_version = 0x7f0600f9;
    public static final int staisfy = 0x7f0600fa;
    public static final int statement = 0x7f0600fb;
    public static final int stop_server = 0x7f0600fc;
    public static final int submit = 0x7f0600fd;
    public static final int submit_pay = 0x7f0600fe;
    public static final int sure = 0x7f0600ff;
    public static final int take_photo = 0x7f060100;
    public static final int take_picture = 0x7f060101;
    public static final int task_detail = 0x7f060102;
    public static final int tb_munion_tip_download_prefix = 0x7f060103;
    public static final int telephone_Ask = 0x7f060104;
    public static final int test_now = 0x7f060105;
    public static final int thanks_doctor = 0x7f060106;
    public static final int theme = 0x7f060107;
    /**
     * The numbered times_ask names take 0x108 to 0x10b in digit order. Digits are compared as
     * characters, so a name ending in 10 would sort between times_ask1 and times_ask2.
     */
    public static final int times_ask1 = 0x7f060108;
    public static final int times_ask2 = 0x7f060109;
    public static final int times_ask3 = 0x7f06010a;
    public static final int times_ask4 = 0x7f06010b;
    public static final int title_activity_pay_detail = 0x7f06010c;
    public static final int title_activity_pay_times_ask = 0x7f06010d;
    public static final int title_activity_register = 0x7f06010e;
    public static final int total_cost = 0x7f06010f;
    public static final int total_order = 0x7f060110;
    /**
     * The umeng_common_ names return to the low block, holding 0x1a through 0x27 in sorted order.
     * That is why values here drop from total_order's 0x110 to 0x1a.
     */
    public static final int umeng_common_action_cancel = 0x7f06001a;
    public static final int umeng_common_action_continue = 0x7f06001b;
    public static final int umeng_common_action_info_exist = 0x7f06001c;
    public static final int umeng_common_action_pause = 0x7f06001d;
    public static final int umeng_common_download_failed = 0x7f06001e;
    public static final int umeng_common_download_finish = 0x7f06001f;
    public static final int umeng_common_download_notification_prefix = 0x7f060020;
    /**
     * umeng_common_icon is the only umeng_common_ name in the high run. At 0x111 it continues
     * straight on from total_order, and unable_insert_next then follows at 0x112.
     */
    public static final int umeng_common_icon = 0x7f060111;
    public static final int umeng_common_info_interrupt = 0x7f060021;
    public static final int umeng_common_network_break_alert = 0x7f060022;
    public static final int umeng_common_patch_finish = 0x7f060023;
    public static final int umeng_common_pause_notification_prefix = 0x7f060024;
    public static final int umeng_common_silent_download_finish = 0x7f060025;
    public static final int umeng_common_start_download_notification = 0x7f060026;
    public static final int umeng_common_start_patch_notification = 0x7f060027;
    public static final int unable_insert_next = 0x7f060112;
    public static final int undeal_consult = 0x7f060113;
    public static final int unstail_weixin = 0x7f060114;
    public static final int update = 0x7f060115;
    public static final int update_password = 0x7f060116;
    public static final int update_password_success = 0x7f060117;
    /**
     * userAppreciates sorts before user_appreciates because a capital A (0x41) comes before an
     * underscore (0x5F). The two are separate constants at 0x118 and 0x11a, with userEvaluation
     * between them at 0x119 by the same rule.
     */
    public static final int userAppreciates = 0x7f060118;
    public static final int userEvaluation = 0x7f060119;
    public static final int user_appreciates = 0x7f06011a;
    public static final int user_evaluation = 0x7f06011b;
    /**
     * Like its capitalised twin near the top, vertical_line is its own constant, at 0x11c.
     */
    public static final int vertical_line = 0x7f06011c;
    public static final int very_satisfied = 0x7f06011d;
    public static final int very_satisfied_text = 0x7f06011e;
    public static final int video_Ask = 0x7f06011f;
    public static final int vip_ask = 0x7f060120;
    public static final int wait_call_back = 0x7f060121;
    public static final int weight = 0x7f060122;
    public static final int weixin = 0x7f060123;
    public static final int weixin_share_cancel = 0x7f060124;
    public static final int weixin_share_refuse = 0x7f060125;
    public static final int weixin_share_sucess = 0x7f060126;
    public static final int what_Last_period_of_time = 0x7f060127;
    public static final int what_baby_birthday = 0x7f060128;
    public static final int what_baby_sex = 0x7f060129;
    public static final int what_birthday = 0x7f06012a;
    public static final int what_pregnancy_number = 0x7f06012b;
    public static final int what_reproductive_number = 0x7f06012c;
    public static final int who_doctor_which_service = 0x7f06012d;
    public static final int whose_doctors_advice = 0x7f06012e;
    public static final int window_helper = 0x7f06012f;
    public static final int you_need = 0x7f060130;
    public static final int your_doctor = 0x7f060131;
    public static final int your_evalustion = 0x7f060132;
    public static final int zxing_msg_default_status = 0x7f060133;
    /**
     * The bare names ￥100 and ￥50 start with the fullwidth yen sign, which Java allows as the
     * first character of an identifier. That sign sorts after every ASCII letter, so they close
     * the list with 0x134 and 0x135, the highest string values. Under the same counting, a name
     * added after them would take 0x136.
     */
    public static final int ￥100 = 0x7f060134;
    public static final int ￥50 = 0x7f060135;
}
