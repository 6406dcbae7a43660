/*
 * Lists int identifiers of animation resources as public static final constants, with no state or
 * methods. Code passes one of them to a resource-loading call to get the matching animation. Each
 * field is a compile-time constant, so Java copies its value into any class that reads it, and a
 * changed value only reaches those callers once they are recompiled.
 */
package com.jallenia.base;

public final class R$anim {
  /**
   * Every identifier here starts with 0x7f01, and the values rise in source order from 0x7f010000
   * here to 0x7f01002c at the end, so each name maps to a distinct number.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * The twelve button entries from here on run consecutively from 0x7f01000d to 0x7f010018: six
   * for checkbox transitions, then six for radio transitions.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;

  /**
   * The four design_ entries follow straight on, taking 0x7f010019 to 0x7f01001c.
   */
  public static final int design_bottom_sheet_slide_in = 0x7f010019;

  public static final int design_bottom_sheet_slide_out = 0x7f01001a;

  public static final int design_snackbar_in = 0x7f01001b;

  public static final int design_snackbar_out = 0x7f01001c;

  public static final int dialog_bottom_slide_in = 0x7f01001d;

  public static final int dialog_bottom_slide_out = 0x7f01001e;

  public static final int dialog_fragment_in = 0x7f01001f;

  public static final int dialog_fragment_out = 0x7f010020;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010026;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010027;

  public static final int mtrl_card_lowers_interpolator = 0x7f010028;

  public static final int slide_right_in = 0x7f010029;

  public static final int slide_up = 0x7f01002a;

  public static final int tt_dislike_animation_dismiss = 0x7f01002b;

  public static final int tt_dislike_animation_show = 0x7f01002c;
}
