/*
 * Declares named int constants that other code refers to by name, in groups that share a prefix
 * such as action_bar, search, tab_, umeng_common and umeng_update. Each field is static final and
 * set from a literal, so each is a compile-time constant. javac copies the number into every class
 * that reads it, so those classes must be recompiled when a value changes. Because the fields are
 * constant expressions, they can also serve as case labels in switch statements. The class holds
 * no mutable state and needs no call order.
 */
package com.example.windflowers;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so the implicit public
 * one remains, but an instance carries nothing because every member is static.
 */
public final class ViewIds {
  /**
   * Due_date, Due_date_layout and Due_date_left take the consecutive values 2131493147 to
   * 2131493149, but in the order layout, left, plain. Numeric order here does not follow name
   * order, so code should compare these constants only for equality and not rely on their relative
   * size.
   */
  public static final int Due_date = 2131493149;
  public static final int Due_date_layout = 2131493147;
  public static final int Due_date_left = 2131493148;
  public static final int Family_history = 2131493169;
  /**
   * In_pregnancy (2131493040) and in_pregnancy (2131493047) differ only in the case of the first
   * letter. Java identifiers are case-sensitive, so these are two separate constants with
   * different values, and swapping one for the other changes which value a caller sees.
   */
  public static final int In_pregnancy = 2131493040;
  public static final int Last_period_of_time = 2131493163;
  public static final int Last_period_of_time_left = 2131493162;
  /**
   * In each of the three X_left / X pairs here, the _left constant is exactly one below its
   * partner. Examples are Last_period_of_time_left 2131493162 against 2131493163,
   * The_average_menstrual_cycle_left 2131493164 against 2131493165, and
   * The_average_period_time_left 2131493166 against 2131493167.
   */
  public static final int The_average_menstrual_cycle = 2131493165;
  public static final int The_average_menstrual_cycle_left = 2131493164;
  public static final int The_average_period_time = 2131493167;
  public static final int The_average_period_time_left = 2131493166;
  public static final int about_us = 2131493122;
  public static final int account = 2131493078;
  /**
   * The action_bar values are not contiguous. action_bar_activity_content is 2131492864 while
   * action_bar is 2131492950, so a numeric range check over this prefix would not pick out the
   * group.
   */
  public static final int action_bar = 2131492950;
  public static final int action_bar_activity_content = 2131492864;
  public static final int action_bar_container = 2131492949;
  public static final int action_bar_root = 2131492945;
  public static final int action_bar_spinner = 2131492865;
  public static final int action_bar_subtitle = 2131492922;
  public static final int action_bar_title = 2131492921;
  public static final int action_context_bar = 2131492951;
  public static final int action_menu_divider = 2131492866;
  public static final int action_menu_presenter = 2131492867;
  public static final int action_mode_bar = 2131492947;
  public static final int action_mode_bar_stub = 2131492946;
  public static final int action_mode_close_button = 2131492923;
  public static final int activity_chooser_view_content = 2131492924;
  public static final int ad_image = 2131493287;
  public static final int add_doctor = 2131492978;
  public static final int add_now = 2131493134;
  public static final int address = 2131493057;
  public static final int address_layout = 2131493056;
  public static final int adept = 2131493235;
  public static final int adviceContent = 2131493216;
  public static final int advicenum = 2131493131;
  public static final int agreement = 2131493114;
  public static final int agreement_tv = 2131493115;
  public static final int alertTitle = 2131492934;
  public static final int alipay = 2131492971;
  public static final int alipay_img = 2131492972;
  public static final int all_flow_layout = 2131492993;
  /**
   * always, collapseActionView, ifRoom, never and withText together fill the contiguous block
   * 2131492899 to 2131492903. In that block, always is 2131492899 and never is 2131492902.
   */
  public static final int always = 2131492899;
  public static final int anonymous_evaluation = 2131493034;
  public static final int anonymous_evaluation_img = 2131493035;
  public static final int answer_num = 2131492990;
  public static final int appreciates = 2131493017;
  public static final int appreciates_list = 2131493010;
  public static final int appreciates_text = 2131493019;
  public static final int ask_doctor = 2131493074;
  public static final int ask_list = 2131493101;
  public static final int ask_once_info = 2131493240;
  public static final int ask_text = 2131493106;
  public static final int ask_times_left = 2131493113;
  public static final int baby_birthday = 2131493152;
  public static final int baby_birthday_layout = 2131493150;
  public static final int baby_birthday_left = 2131493151;
  public static final int baby_sex = 2131493155;
  public static final int baby_sex_layout = 2131493153;
  public static final int baby_sex_left = 2131493154;
  public static final int back_btn = 2131493015;
  /**
   * beginning (2131492896), end (2131492897) and middle (2131492898) form a run of three. Their
   * numeric order is beginning, end, middle, which differs from the order the names suggest.
   */
  public static final int beginning = 2131492896;
  public static final int bg_pic = 2131493064;
  public static final int bind_doctor = 2131493069;
  public static final int birthday = 2131493139;
  public static final int birthday_left = 2131493138;
  /**
   * both through pullUpFromBottom, plus flip and rotate, cover 2131492904 to 2131492912 without
   * gaps. For example, disabled is 2131492905 and manualOnly is 2131492906.
   */
  public static final int both = 2131492904;
  public static final int bottom_layout = 2131493043;
  public static final int bottom_line = 2131493257;
  public static final int bt = 2131493077;
  public static final int button = 2131493277;
  public static final int buttonPanel = 2131492940;
  /**
   * cancel (2131493251) and cancle (2131493198) are distinct constants 53 apart. A comparison
   * against one never matches the other, so check which name a caller uses before merging or
   * renaming either.
   */
  public static final int cancel = 2131493251;
  public static final int cancle = 2131493198;
  public static final int center_line = 2131493281;
  public static final int charge_ask_once = 2131493239;
  public static final int charge_month = 2131493243;
  public static final int checkbox = 2131492942;
  public static final int close_layout = 2131493102;
  public static final int close_question = 2131493111;
  public static final int close_time = 2131493112;
  public static final int code = 2131493060;
  public static final int collapseActionView = 2131492900;
  public static final int confirm = 2131493199;
  public static final int consult_doctor = 2131493192;
  public static final int content = 2131493227;
  public static final int contentPanel = 2131492935;
  public static final int content_box = 2131493175;
  public static final int count = 2131493229;
  public static final int createTime = 2131493264;
  public static final int custom = 2131492939;
  public static final int customPanel = 2131492938;
  public static final int day = 2131493201;
  /**
   * decode, decode_failed and decode_succeeded are consecutive, 2131492868 to 2131492870. quit,
   * restart_preview and return_scan_result form a second run, 2131492878 to 2131492880.
   */
  public static final int decode = 2131492868;
  public static final int decode_failed = 2131492869;
  public static final int decode_succeeded = 2131492870;
  public static final int decor_content_parent = 2131492948;
  public static final int default_activity_button = 2131492927;
  public static final int delete = 2131493273;
  public static final int delete_pop_layout = 2131493202;
  public static final int dept_position = 2131492987;
  public static final int dialog = 2131492913;
  /**
   * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo fill 2131492889 to
   * 2131492895 in name order.
   */
  public static final int disableHome = 2131492889;
  public static final int disabled = 2131492905;
  public static final int div_line = 2131493217;
  public static final int doc_adv_red = 2131493187;
  public static final int doc_image = 2131493018;
  public static final int doctorDept_hospital = 2131493023;
  public static final int doctor_hospital = 2131493234;
  public static final int doctor_img = 2131493021;
  public static final int doctor_info_text = 2131492994;
  public static final int doctor_name = 2131493232;
  public static final int doctor_position = 2131493233;
  public static final int doctor_status = 2131492985;
  public static final int dropDownMenu = 2131493119;
  public static final int dropdown = 2131492914;
  public static final int edit_layout = 2131493104;
  public static final int edit_query = 2131492952;
  public static final int end = 2131492897;
  public static final int evaluation_list = 2131493005;
  public static final int evaluation_more = 2131493006;
  public static final int evaludatedContent = 2131493268;
  public static final int evaludatedKeywords = 2131493267;
  public static final int evalustion = 2131493103;
  public static final int evalustion_edit = 2131493033;
  public static final int expand_activities_button = 2131492925;
  public static final int expandable = 2131492871;
  public static final int expandable_listview = 2131493086;
  public static final int expandable_toggle_button = 2131492872;
  public static final int expanded_menu = 2131492941;
  public static final int fast_free_ask = 2131493209;
  public static final int feedback = 2131493123;
  public static final int feedback_content = 2131493036;
  public static final int fl_inner = 2131493282;
  public static final int flip = 2131492911;
  public static final int focus_status = 2131492992;
  public static final int forgot_account = 2131493082;
  public static final int free_ask = 2131493210;
  public static final int free_ask_layout = 2131493208;
  public static final int get_code = 2131493061;
  public static final int goodAt = 2131493265;
  public static final int goto_advice = 2131493244;
  public static final int gridview = 2131492873;
  public static final int guidePages = 2131493275;
  public static final int gynaecology = 2131493038;
  public static final int has_hospital = 2131493050;
  public static final int health_record_status = 2131493260;
  public static final int health_records = 2131493188;
  public static final int height = 2131493157;
  public static final int height_left = 2131493156;
  public static final int help = 2131493124;
  public static final int helth_doc_red = 2131493191;
  public static final int holder = 2131493272;
  public static final int holer_image = 2131493254;
  public static final int home = 2131492874;
  public static final int homeAsUp = 2131492890;
  public static final int horizontallistview = 2131492875;
  /**
   * hospital (2131492988) is not next to hospital_layout (2131493145) or hospital_left
   * (2131493146). Unlike the Due_date group, there is no fixed offset between the plain name and
   * its _layout and _left companions.
   */
  public static final int hospital = 2131492988;
  public static final int hospital_layout = 2131493145;
  public static final int hospital_left = 2131493146;
  public static final int hours = 2131493290;
  public static final int icon = 2131492929;
  public static final int icon_doctor_advice_choice = 2131493215;
  public static final int icon_pop = 2131493280;
  public static final int icon_reg_down = 2131493058;
  public static final int ifRoom = 2131492901;
  public static final int ignore_appreciate = 2131493020;
  public static final int image = 2131492926;
  public static final int imageUrl = 2131493130;
  public static final int imageView = 2131493226;
  public static final int in_pregnancy = 2131493047;
  public static final int info_layout = 2131493222;
  public static final int info_tag = 2131493095;
  public static final int info_text = 2131493068;
  public static final int input_info = 2131493075;
  public static final int insert = 2131493052;
  public static final int is_has_hospital = 2131493049;
  public static final int is_in_pregnant = 2131493046;
  public static final int is_in_pregnant_left = 2131493144;
  public static final int is_update = 2131493053;
  public static final int isselected = 2131493228;
  public static final int item_grida_image = 2131493253;
  public static final int item_image_grid_text = 2131493230;
  public static final int l1 = 2131493083;
  public static final int layout = 2131493181;
  public static final int layout_photo_pop = 2131493269;
  public static final int leftText = 2131493044;
  public static final int left_layout = 2131493256;
  public static final int left_red_doc = 2131493066;
  public static final int line = 2131493225;
  public static final int line_down = 2131493262;
  public static final int list = 2131493133;
  /**
   * listMode, normal and tabMode are consecutive, 2131492886 to 2131492888.
   */
  public static final int listMode = 2131492886;
  public static final int listView = 2131492981;
  public static final int list_item = 2131492928;
  public static final int list_layout = 2131493132;
  public static final int ll = 2131493289;
  public static final int ll_containt = 2131493237;
  public static final int ll_detail = 2131493214;
  public static final int ll_popup = 2131493270;
  public static final int ll_time = 2131493288;
  public static final int ll_year_date = 2131493197;
  public static final int loading_img = 2131493274;
  public static final int login = 2131493080;
  public static final int loginName = 2131493266;
  public static final int manualOnly = 2131492906;
  public static final int marital_status = 2131493161;
  public static final int marital_status_left = 2131493160;
  public static final int message = 2131493120;
  public static final int middle = 2131492898;
  public static final int mins = 2131493291;
  public static final int month = 2131493092;
  public static final int month_rule = 2131493096;
  public static final int monthly = 2131493242;
  public static final int monthly_Ask = 2131492999;
  public static final int monthly_Ask_price = 2131493000;
  public static final int monthly_cost = 2131493093;
  public static final int monthly_cost_layout = 2131493091;
  /**
   * multiply, screen, src_atop, src_in and src_over run from 2131492916 to 2131492920 in name
   * order.
   */
  public static final int multiply = 2131492916;
  public static final int my_doctors_advice = 2131493184;
  public static final int my_question = 2131493261;
  public static final int mysterious_edit = 2131492968;
  public static final int mysterious_gift_box = 2131492967;
  public static final int name = 2131492986;
  /**
   * name_left (2131493137) and nick_left (2131493136) sit far from name (2131492986) and nick
   * (2131493067). By contrast, birthday_left is 2131493138 and birthday is 2131493139, only one
   * apart, so the _left offset is not uniform across the class.
   */
  public static final int name_left = 2131493137;
  public static final int name_position = 2131493022;
  public static final int never = 2131492902;
  public static final int new_password = 2131493116;
  public static final int next = 2131493062;
  public static final int nick = 2131493067;
  public static final int nick_left = 2131493136;
  /**
   * noScrollgridview (2131492977) and no_scroll_gridView (2131493177) differ in spelling and case
   * and are 200 apart. They are separate constants, and code must use the exact name it expects.
   */
  public static final int noScrollgridview = 2131492977;
  public static final int no_scroll_gridView = 2131493177;
  public static final int none = 2131492891;
  public static final int normal = 2131492887;
  public static final int not_has_hospital = 2131493051;
  public static final int not_in_pregnancy = 2131493048;
  public static final int not_more_appreciates = 2131493012;
  public static final int not_more_evalustion = 2131493007;
  public static final int not_satisfied = 2131493030;
  public static final int not_satisfied_img = 2131493031;
  public static final int not_satisfied_text = 2131493032;
  public static final int not_update = 2131493055;
  public static final int null_layout = 2131493073;
  public static final int off = 2131493129;
  public static final int open = 2131493105;
  public static final int order = 2131493071;
  public static final int order_num = 2131493248;
  public static final int order_status = 2131493249;
  public static final int order_time = 2131493247;
  public static final int orenge_btn = 2131493016;
  public static final int parentPanel = 2131492931;
  public static final int password = 2131493079;
  public static final int pay_type = 2131492970;
  public static final int pediatric = 2131493042;
  public static final int personal_history = 2131493168;
  public static final int photo_bt_del = 2131493099;
  public static final int photo_bt_enter = 2131493100;
  public static final int photo_bt_exit = 2131493098;
  public static final int photo_relativeLayout = 2131493097;
  public static final int picture = 2131493238;
  /**
   * Each _Ask constant here is immediately followed by its _price partner. picture_Ask is
   * 2131492995 with picture_Ask_price 2131492996, and telephone, monthly and video continue the
   * same pattern up to video_Ask_price at 2131493002.
   */
  public static final int picture_Ask = 2131492995;
  public static final int picture_Ask_price = 2131492996;
  public static final int picture_cost = 2131493241;
  public static final int postpartum = 2131493041;
  public static final int precent_view = 2131493255;
  public static final int pregnancy_number = 2131493143;
  public static final int pregnancy_number_left = 2131493142;
  public static final int pregnant = 2131493039;
  public static final int preview_view = 2131493171;
  public static final int private_doctors = 2131493070;
  public static final int progress_circular = 2131492876;
  public static final int progress_horizontal = 2131492877;
  public static final int public_pop = 2131493279;
  public static final int pullDownFromTop = 2131492907;
  public static final int pullFromEnd = 2131492908;
  public static final int pullFromStart = 2131492909;
  public static final int pullUpFromBottom = 2131492910;
  public static final int pull_refresh_viewpager = 2131492982;
  public static final int pull_to_refresh = 2131493076;
  /**
   * The pull_to_refresh family is split. pull_to_refresh is 2131493076, while _image, _progress,
   * _text and _sub_text are 2131493283 to 2131493286, with _text one below _sub_text.
   */
  public static final int pull_to_refresh_image = 2131493283;
  public static final int pull_to_refresh_progress = 2131493284;
  public static final int pull_to_refresh_sub_text = 2131493286;
  public static final int pull_to_refresh_text = 2131493285;
  public static final int queding_text = 2131493205;
  public static final int quit = 2131492878;
  public static final int quxiao_text = 2131493204;
  public static final int radio = 2131492944;
  public static final int re_password = 2131493135;
  public static final int regard = 2131493219;
  public static final int regard_Content = 2131493220;
  public static final int register = 2131493081;
  public static final int relativeLayout1 = 2131493013;
  public static final int reproductive_number = 2131493141;
  public static final int reproductive_number_left = 2131493140;
  public static final int reset_now = 2131493117;
  public static final int restart_preview = 2131492879;
  public static final int return_scan_result = 2131492880;
  public static final int rightText = 2131493045;
  public static final int right_layout = 2131493250;
  public static final int right_line = 2131493258;
  public static final int rl_date = 2131493195;
  public static final int rl_date_picker = 2131493196;
  public static final int roomRatingBar = 2131492991;
  public static final int rotate = 2131492912;
  /**
   * very_satisfied, satisfied and not_satisfied each take three consecutive values, plain then
   * _img then _text: 2131493024 to 2131493026, 2131493027 to 2131493029, and 2131493030 to
   * 2131493032.
   */
  public static final int satisfied = 2131493027;
  public static final int satisfied_img = 2131493028;
  public static final int satisfied_text = 2131493029;
  public static final int scan = 2131492980;
  public static final int screen = 2131492917;
  /**
   * scrollView (2131492936), scrollViewCustom (2131492983) and scrollview (2131492881) are three
   * independent constants. scrollView and scrollview differ only by case, so an edit to one does
   * not affect the other.
   */
  public static final int scrollView = 2131492936;
  public static final int scrollViewCustom = 2131492983;
  public static final int scrollview = 2131492881;
  /**
   * search (2131492979) and search_layout (2131493118) lie outside the search_ block, which runs
   * from search_bar at 2131492953 to search_voice_btn at 2131492963.
   */
  public static final int search = 2131492979;
  public static final int search_badge = 2131492954;
  public static final int search_bar = 2131492953;
  public static final int search_button = 2131492955;
  public static final int search_close_btn = 2131492960;
  public static final int search_edit_frame = 2131492956;
  public static final int search_go_btn = 2131492962;
  public static final int search_layout = 2131493118;
  public static final int search_mag_icon = 2131492957;
  public static final int search_plate = 2131492958;
  public static final int search_src_text = 2131492959;
  public static final int search_voice_btn = 2131492963;
  public static final int select = 2131493221;
  public static final int select_dialog_listview = 2131492964;
  public static final int select_type = 2131493037;
  public static final int send = 2131493107;
  public static final int server_stop_time = 2131493236;
  public static final int service_cost = 2131493245;
  public static final int service_cost_num = 2131493246;
  public static final int service_info = 2131493088;
  public static final int service_name = 2131493090;
  public static final int service_num = 2131492989;
  public static final int service_type = 2131493087;
  public static final int share = 2131493231;
  public static final int shortcut = 2131492943;
  public static final int showCustom = 2131492892;
  public static final int showHome = 2131492893;
  public static final int showTitle = 2131492894;
  public static final int software_version = 2131493128;
  public static final int software_version_layout = 2131493126;
  public static final int software_version_left = 2131493127;
  public static final int splash_img = 2131493278;
  public static final int split_action_bar = 2131492882;
  public static final int src_atop = 2131492918;
  public static final int src_in = 2131492919;
  public static final int src_over = 2131492920;
  public static final int statement = 2131493125;
  public static final int status_text = 2131493263;
  public static final int status_view = 2131493173;
  public static final int submit = 2131492975;
  public static final int submit_area = 2131492961;
  public static final int sure = 2131493252;
  public static final int tab1 = 2131493084;
  public static final int tabMode = 2131492888;
  /**
   * Each tab_ constant sits one above its untabbed partner and one below its _text partner.
   * my_doctors_advice, tab_my_doctors_advice and tab_my_doctors_advice_text are 2131493184 to
   * 2131493186, health_records is 2131493188 to 2131493190, and consult_doctor is 2131493192 to
   * 2131493194.
   */
  public static final int tab_consult_doctor = 2131493193;
  public static final int tab_consult_doctor_text = 2131493194;
  public static final int tab_health_records = 2131493189;
  public static final int tab_health_records_text = 2131493190;
  public static final int tab_my_doctors_advice = 2131493185;
  public static final int tab_my_doctors_advice_text = 2131493186;
  public static final int take_photo = 2131493110;
  public static final int take_picture = 2131493109;
  public static final int telephone = 2131493059;
  public static final int telephone_Ask = 2131492997;
  public static final int telephone_Ask_price = 2131492998;
  public static final int text = 2131492976;
  public static final int textSpacerNoButtons = 2131492937;
  public static final int textView = 2131493014;
  public static final int text_arrow = 2131493089;
  public static final int thanks_doctor_edit = 2131492969;
  public static final int theme = 2131493224;
  public static final int time = 2131493183;
  public static final int title = 2131492930;
  public static final int title_template = 2131492933;
  public static final int title_text = 2131493203;
  public static final int titles = 2131493182;
  public static final int tools_bar = 2131493108;
  public static final int top = 2131493259;
  public static final int topPanel = 2131492932;
  public static final int top_bar = 2131493065;
  public static final int top_layout = 2131493063;
  public static final int top_line = 2131493180;
  public static final int total_cost = 2131493094;
  public static final int total_order = 2131493072;
  public static final int tv_comment_num = 2131493293;
  public static final int tv_content = 2131493176;
  public static final int tv_save = 2131493292;
  public static final int tv_time = 2131493174;
  /**
   * The eight umeng_common constants use every value from 2131493294 to 2131493301. They are
   * declared in name order, not value order; for example, umeng_common_notification is 2131493298.
   */
  public static final int umeng_common_icon_view = 2131493294;
  public static final int umeng_common_notification = 2131493298;
  public static final int umeng_common_notification_controller = 2131493295;
  public static final int umeng_common_progress_bar = 2131493301;
  public static final int umeng_common_progress_text = 2131493300;
  public static final int umeng_common_rich_notification_cancel = 2131493297;
  public static final int umeng_common_rich_notification_continue = 2131493296;
  public static final int umeng_common_title = 2131493299;
  public static final int umeng_update_content = 2131493305;
  public static final int umeng_update_frame = 2131493302;
  public static final int umeng_update_id_cancel = 2131493308;
  public static final int umeng_update_id_check = 2131493306;
  public static final int umeng_update_id_close = 2131493304;
  /**
   * The eight umeng_update constants fill 2131493302 to 2131493309, and this field holds
   * 2131493309, the largest value in the class. Integer.MAX_VALUE is 2147483647, which leaves
   * 15990338 of headroom. A literal above that limit would not compile as an int.
   */
  public static final int umeng_update_id_ignore = 2131493309;
  public static final int umeng_update_id_ok = 2131493307;
  public static final int umeng_update_wifi_indicator = 2131493303;
  public static final int up = 2131492883;
  public static final int update = 2131493054;
  public static final int update_password = 2131493121;
  public static final int useLogo = 2131492895;
  public static final int userNick = 2131493218;
  public static final int user_appreciate_rl = 2131493008;
  public static final int user_appreciates = 2131493009;
  public static final int user_appreciates_more = 2131493011;
  public static final int user_evaluation = 2131493004;
  public static final int user_evaluation_rl = 2131493003;
  public static final int user_icon = 2131492984;
  public static final int user_name = 2131493223;
  public static final int very_satisfied = 2131493024;
  public static final int very_satisfied_img = 2131493025;
  public static final int very_satisfied_text = 2131493026;
  public static final int video_Ask = 2131493001;
  public static final int video_Ask_price = 2131493002;
  public static final int viewGroup = 2131493276;
  public static final int view_content = 2131493271;
  public static final int viewfinder_view = 2131493172;
  public static final int viewpager = 2131492884;
  public static final int vip_ask = 2131493212;
  public static final int vip_ask_img = 2131493213;
  public static final int vip_ask_layout = 2131493211;
  public static final int voice_img = 2131493178;
  public static final int voice_time = 2131493179;
  /**
   * webView (2131493170) and webview (2131492885) differ only by case and are 285 apart, so they
   * must not be treated as the same constant.
   */
  public static final int webView = 2131493170;
  public static final int webview = 2131492885;
  public static final int wechat_circle = 2131493207;
  public static final int weichat = 2131493206;
  public static final int weight = 2131493159;
  public static final int weight_left = 2131493158;
  public static final int weixin = 2131492973;
  public static final int weixin_img = 2131492974;
  public static final int withText = 2131492903;
  public static final int wrap_content = 2131492915;
  public static final int year = 2131493200;
  public static final int you_need = 2131493085;
  /**
   * The name starts with the fullwidth yen sign. Java accepts a currency symbol as the first
   * character of an identifier, so this compiles. The source must be read with an encoding that
   * represents the character, such as javac -encoding UTF-8, or the character can be written as a
   * Unicode escape.
   */
  public static final int ￥50 = 2131492965;
  /**
   * ￥100 follows ￥50 even though '1' sorts before '5', and its value 2131492966 is one above ￥50's
   * 2131492965. Declaration order has no effect on behaviour; only the literal values matter.
   */
  public static final int ￥100 = 2131492966;
}
