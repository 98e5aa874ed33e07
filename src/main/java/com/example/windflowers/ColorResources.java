/*
 * Holds int constants that name color resources by id, each of the form 0x7f0bNNNN under the
 * Android resource id layout: high byte 0x7f for the application package, next byte 0x0b for the
 * color type, and the low 16 bits as the entry index within that type. The class has no methods or
 * state; every field is a static final int with a constant initializer, so Java copies its value
 * into each class that reads it, and changing a value here only reaches those classes after they
 * are recompiled too.
 */
package com.example.windflowers;

/**
 * Color resource ids.
 */
public final class ColorResources {
  /**
   * Entry indices do not follow name order across the whole class: 0x0000 through 0x0050 form one
   * alphabetical run and 0x0051 through 0x0062 a second, which is why this field holds 0x0051
   * while abc_input_method_navigation_guard, listed two lines below, holds 0x0000.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b0051;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f0b0052;
  public static final int abc_input_method_navigation_guard = 0x7f0b0000;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f0b0053;
  public static final int abc_primary_text_disable_only_material_light = 0x7f0b0054;
  public static final int abc_primary_text_material_dark = 0x7f0b0055;
  public static final int abc_primary_text_material_light = 0x7f0b0056;
  /**
   * The plain name and its state-suffixed variants below sit in different runs, at 0x0057 versus
   * 0x0001 to 0x0003, so similar names give no hint that their ids are adjacent.
   */
  public static final int abc_search_url_text = 0x7f0b0057;
  public static final int abc_search_url_text_normal = 0x7f0b0001;
  public static final int abc_search_url_text_pressed = 0x7f0b0002;
  public static final int abc_search_url_text_selected = 0x7f0b0003;
  public static final int abc_secondary_text_material_dark = 0x7f0b0058;
  public static final int abc_secondary_text_material_light = 0x7f0b0059;
  /**
   * Dark and light pairs such as this one usually take consecutive indices, here 0x0004 and
   * 0x0005, because the _dark suffix sorts just before _light within the same run.
   */
  public static final int accent_material_dark = 0x7f0b0004;
  public static final int accent_material_light = 0x7f0b0005;
  public static final int advice_text = 0x7f0b005a;
  public static final int background_floating_material_dark = 0x7f0b0006;
  public static final int background_floating_material_light = 0x7f0b0007;
  public static final int background_material_dark = 0x7f0b0008;
  public static final int background_material_light = 0x7f0b0009;
  public static final int bright_foreground_disabled_material_dark = 0x7f0b000a;
  public static final int bright_foreground_disabled_material_light = 0x7f0b000b;
  public static final int bright_foreground_inverse_material_dark = 0x7f0b000c;
  public static final int bright_foreground_inverse_material_light = 0x7f0b000d;
  public static final int bright_foreground_material_dark = 0x7f0b000e;
  public static final int bright_foreground_material_light = 0x7f0b000f;
  public static final int button_material_dark = 0x7f0b0010;
  public static final int button_material_light = 0x7f0b0011;
  public static final int check_bg = 0x7f0b0012;
  public static final int country_bg = 0x7f0b0013;
  public static final int dim_foreground_disabled_material_dark = 0x7f0b0014;
  public static final int dim_foreground_disabled_material_light = 0x7f0b0015;
  public static final int dim_foreground_material_dark = 0x7f0b0016;
  public static final int dim_foreground_material_light = 0x7f0b0017;
  public static final int drop_down_selected = 0x7f0b0018;
  public static final int drop_down_unselected = 0x7f0b0019;
  public static final int evalustion_text_status = 0x7f0b005b;
  public static final int focus_text_status = 0x7f0b005c;
  public static final int gray = 0x7f0b001a;
  public static final int helth_bg_title = 0x7f0b001b;
  public static final int highlighted_text_material_dark = 0x7f0b001c;
  public static final int highlighted_text_material_light = 0x7f0b001d;
  public static final int hint_foreground_material_dark = 0x7f0b001e;
  public static final int hint_foreground_material_light = 0x7f0b001f;
  public static final int icon_border = 0x7f0b0020;
  public static final int line_color = 0x7f0b0021;
  public static final int link_text_material_dark = 0x7f0b0022;
  public static final int link_text_material_light = 0x7f0b0023;
  public static final int mask_color = 0x7f0b0024;
  public static final int material_blue_grey_800 = 0x7f0b0025;
  public static final int material_blue_grey_900 = 0x7f0b0026;
  public static final int material_blue_grey_950 = 0x7f0b0027;
  public static final int material_deep_teal_200 = 0x7f0b0028;
  public static final int material_deep_teal_500 = 0x7f0b0029;
  public static final int navpage = 0x7f0b002a;
  public static final int possible_result_points = 0x7f0b002b;
  public static final int price_text_status = 0x7f0b005d;
  public static final int primary_dark_material_dark = 0x7f0b002c;
  public static final int primary_dark_material_light = 0x7f0b002d;
  public static final int primary_material_dark = 0x7f0b002e;
  public static final int primary_material_light = 0x7f0b002f;
  public static final int primary_text_default_material_dark = 0x7f0b0030;
  public static final int primary_text_default_material_light = 0x7f0b0031;
  public static final int primary_text_disabled_material_dark = 0x7f0b0032;
  public static final int primary_text_disabled_material_light = 0x7f0b0033;
  public static final int public_bg = 0x7f0b0034;
  public static final int public_black_text = 0x7f0b0035;
  public static final int public_blue_text = 0x7f0b0036;
  public static final int public_gray_text = 0x7f0b0037;
  public static final int public_submit_text = 0x7f0b0038;
  public static final int public_transparent_bg = 0x7f0b0039;
  public static final int red = 0x7f0b003a;
  public static final int result_view = 0x7f0b003b;
  public static final int ripple_material_dark = 0x7f0b003c;
  public static final int ripple_material_light = 0x7f0b003d;
  public static final int search_text_status = 0x7f0b005e;
  public static final int secondary_text_default_material_dark = 0x7f0b003e;
  public static final int secondary_text_default_material_light = 0x7f0b003f;
  public static final int secondary_text_disabled_material_dark = 0x7f0b0040;
  public static final int secondary_text_disabled_material_light = 0x7f0b0041;
  public static final int slide_bk = 0x7f0b0042;
  public static final int slide_delete_bk = 0x7f0b0043;
  public static final int slide_item_bk = 0x7f0b0044;
  public static final int status_text = 0x7f0b0045;
  public static final int submit_text = 0x7f0b005f;
  public static final int switch_thumb_disabled_material_dark = 0x7f0b0046;
  public static final int switch_thumb_disabled_material_light = 0x7f0b0047;
  /**
   * Like abc_search_url_text, this pair lies in the second run at 0x0060 and 0x0061, while the
   * disabled and normal thumb pairs with nearly the same names sit at 0x0046 to 0x0049 in the
   * first run.
   */
  public static final int switch_thumb_material_dark = 0x7f0b0060;
  public static final int switch_thumb_material_light = 0x7f0b0061;
  public static final int switch_thumb_normal_material_dark = 0x7f0b0048;
  public static final int switch_thumb_normal_material_light = 0x7f0b0049;
  public static final int tab_text = 0x7f0b0062;
  public static final int tb_munion_item_force = 0x7f0b004a;
  public static final int transparent = 0x7f0b004b;
  public static final int un_press_color = 0x7f0b004c;
  public static final int viewfinder_laser = 0x7f0b004d;
  public static final int viewfinder_mask = 0x7f0b004e;
  public static final int wait = 0x7f0b004f;
  /**
   * This closes the first run at 0x0050; together the two runs cover every index from 0x0000 to
   * 0x0062 exactly once, 99 ids with no gaps or repeats, so a new color must take an index not
   * already used here to keep ids unique.
   */
  public static final int white = 0x7f0b0050;
}
