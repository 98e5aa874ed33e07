/*
 * Holds int constants naming dimension resources by id, each of the form 0x7f07NNNN: package byte
 * 0x7f, type byte 0x07 for dimensions, and a 16-bit entry index. Only the ids live here; the sizes
 * they point to are looked up at run time through the Android resource system, so nothing in this
 * class reveals an actual measurement. As with the color ids, each field is a constant that Java
 * inlines into readers at build time. The entry indices span 0x0000 to 0x007a, 123 ids, each used
 * once with no gaps.
 */
package com.example.windflowers;

/**
 * Dimension resource ids.
 */
public final class DimenResources {
  /**
   * Indices come in several alphabetical runs rather than one: this field holds 0x0044,
   * abc_action_bar_default_height_material just below holds 0x0039, and
   * abc_alert_dialog_button_bar_height further down holds 0x0000, so the order of the listing
   * cannot be used to predict an id.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070044;
  public static final int abc_action_bar_default_height_material = 0x7f070039;
  public static final int abc_action_bar_default_padding_material = 0x7f07003a;
  /**
   * From here at 0x0048 one run continues unbroken through the abc_ names, the disabled_alpha pair
   * and slide_width at 0x007a, each next name taking the next index.
   */
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070048;
  public static final int abc_action_bar_navigation_padding_start_material = 0x7f070045;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f070046;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f070049;
  public static final int abc_action_bar_progress_bar_size = 0x7f07003b;
  public static final int abc_action_bar_stacked_max_height = 0x7f07004a;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f07004b;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07004c;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07004d;
  public static final int abc_action_button_min_height_material = 0x7f07004e;
  public static final int abc_action_button_min_width_material = 0x7f07004f;
  public static final int abc_action_button_min_width_overflow_material = 0x7f070050;
  public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
  public static final int abc_button_inset_horizontal_material = 0x7f070051;
  public static final int abc_button_inset_vertical_material = 0x7f070052;
  public static final int abc_button_padding_horizontal_material = 0x7f070053;
  public static final int abc_button_padding_vertical_material = 0x7f070054;
  public static final int abc_config_prefDialogWidth = 0x7f07003e;
  public static final int abc_control_corner_material = 0x7f070055;
  public static final int abc_control_inset_material = 0x7f070056;
  public static final int abc_control_padding_material = 0x7f070057;
  public static final int abc_dialog_list_padding_vertical_material = 0x7f070058;
  public static final int abc_dialog_min_width_major = 0x7f070059;
  public static final int abc_dialog_min_width_minor = 0x7f07005a;
  public static final int abc_dialog_padding_material = 0x7f07005b;
  public static final int abc_dialog_padding_top_material = 0x7f07005c;
  public static final int abc_disabled_alpha_material_dark = 0x7f07005d;
  public static final int abc_disabled_alpha_material_light = 0x7f07005e;
  public static final int abc_dropdownitem_icon_width = 0x7f07005f;
  public static final int abc_dropdownitem_text_padding_left = 0x7f070060;
  public static final int abc_dropdownitem_text_padding_right = 0x7f070061;
  public static final int abc_edit_text_inset_bottom_material = 0x7f070062;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f070063;
  public static final int abc_edit_text_inset_top_material = 0x7f070064;
  public static final int abc_floating_window_z = 0x7f070065;
  public static final int abc_list_item_padding_horizontal_material = 0x7f070066;
  public static final int abc_panel_menu_list_width = 0x7f070067;
  public static final int abc_search_view_preferred_width = 0x7f070068;
  public static final int abc_search_view_text_min_width = 0x7f07003f;
  public static final int abc_switch_padding = 0x7f070047;
  public static final int abc_text_size_body_1_material = 0x7f070069;
  public static final int abc_text_size_body_2_material = 0x7f07006a;
  public static final int abc_text_size_button_material = 0x7f07006b;
  public static final int abc_text_size_caption_material = 0x7f07006c;
  public static final int abc_text_size_display_1_material = 0x7f07006d;
  public static final int abc_text_size_display_2_material = 0x7f07006e;
  public static final int abc_text_size_display_3_material = 0x7f07006f;
  public static final int abc_text_size_display_4_material = 0x7f070070;
  public static final int abc_text_size_headline_material = 0x7f070071;
  public static final int abc_text_size_large_material = 0x7f070072;
  public static final int abc_text_size_medium_material = 0x7f070073;
  public static final int abc_text_size_menu_material = 0x7f070074;
  public static final int abc_text_size_small_material = 0x7f070075;
  public static final int abc_text_size_subhead_material = 0x7f070076;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f07003c;
  public static final int abc_text_size_title_material = 0x7f070077;
  public static final int abc_text_size_title_material_toolbar = 0x7f07003d;
  public static final int activity_horizontal_margin = 0x7f070001;
  public static final int activity_vertical_margin = 0x7f070002;
  /**
   * These four fixed-size dialog entries form their own small run at 0x0040 to 0x0043, wedged by
   * id between abc_search_view_text_min_width at 0x003f and abc_action_bar_content_inset_material
   * at 0x0044.
   */
  public static final int dialog_fixed_height_major = 0x7f070040;
  public static final int dialog_fixed_height_minor = 0x7f070041;
  public static final int dialog_fixed_width_major = 0x7f070042;
  public static final int dialog_fixed_width_minor = 0x7f070043;
  /**
   * The prefix matters for sorting: this pair holds 0x0078 and 0x0079, far from
   * abc_disabled_alpha_material_dark and _light at 0x005d and 0x005e, even though the rest of the
   * names match.
   */
  public static final int disabled_alpha_material_dark = 0x7f070078;
  public static final int disabled_alpha_material_light = 0x7f070079;
  public static final int header_footer_left_right_padding = 0x7f070003;
  public static final int header_footer_top_bottom_padding = 0x7f070004;
  public static final int indicator_corner_radius = 0x7f070005;
  public static final int indicator_internal_padding = 0x7f070006;
  public static final int indicator_right_padding = 0x7f070007;
  /**
   * The px entries 0x0008 to 0x0038 are ordered by comparing their names as text, not by the
   * number they carry: px10 is 0x0008, px100 0x0009, px15 0x000e, and px2 only appears at 0x0014,
   * right after px194 at 0x0013.
   */
  public static final int px10 = 0x7f070008;
  public static final int px100 = 0x7f070009;
  public static final int px112 = 0x7f07000a;
  public static final int px125 = 0x7f07000b;
  public static final int px140 = 0x7f07000c;
  public static final int px144 = 0x7f07000d;
  public static final int px15 = 0x7f07000e;
  public static final int px150 = 0x7f07000f;
  public static final int px160 = 0x7f070010;
  public static final int px175 = 0x7f070011;
  public static final int px180 = 0x7f070012;
  public static final int px194 = 0x7f070013;
  /**
   * The digits in a px name play no part in its id, so px2, px20 and px200 sit side by side at
   * 0x0014, 0x0015 and 0x0016 while px5 lands much later at 0x002a.
   */
  public static final int px2 = 0x7f070014;
  public static final int px20 = 0x7f070015;
  public static final int px200 = 0x7f070016;
  public static final int px216 = 0x7f070017;
  public static final int px22 = 0x7f070018;
  public static final int px230 = 0x7f070019;
  public static final int px24 = 0x7f07001a;
  public static final int px240 = 0x7f07001b;
  public static final int px26 = 0x7f07001c;
  public static final int px28 = 0x7f07001d;
  public static final int px280 = 0x7f07001e;
  public static final int px30 = 0x7f07001f;
  public static final int px32 = 0x7f070020;
  public static final int px330 = 0x7f070021;
  public static final int px34 = 0x7f070022;
  public static final int px360 = 0x7f070023;
  public static final int px38 = 0x7f070024;
  public static final int px380 = 0x7f070025;
  public static final int px40 = 0x7f070026;
  public static final int px42 = 0x7f070027;
  public static final int px420 = 0x7f070028;
  public static final int px480 = 0x7f070029;
  public static final int px5 = 0x7f07002a;
  public static final int px50 = 0x7f07002b;
  public static final int px52 = 0x7f07002c;
  public static final int px520 = 0x7f07002d;
  public static final int px590 = 0x7f07002e;
  public static final int px60 = 0x7f07002f;
  public static final int px64 = 0x7f070030;
  public static final int px70 = 0x7f070031;
  public static final int px72 = 0x7f070032;
  public static final int px76 = 0x7f070033;
  public static final int px86 = 0x7f070034;
  public static final int px860 = 0x7f070035;
  public static final int px88 = 0x7f070036;
  public static final int px90 = 0x7f070037;
  public static final int px97 = 0x7f070038;
  /**
   * This holds the highest index, 0x007a, and ends the last run; any new dimension must take an
   * index not already listed here to keep every id unique.
   */
  public static final int slide_width = 0x7f07007a;
}
