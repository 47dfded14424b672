/*
 * Holds the resource IDs of fifteen colors under type byte 0x09, with entries 0x00 to 0x0e in
 * declaration order. The values are lookup keys, not ARGB colors. For example, 0x7f090000 has to
 * be resolved through Resources before it can be used as a color.
 */
package com.renrozo.gamebaidoithuong;

public final class R$color {
    public static final int com_facebook_blue = 0x7f090000;
    public static final int com_facebook_likeview_text_color = 0x7f090001;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f090002;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f090003;
    public static final int com_facebook_share_button_text_color = 0x7f090004;
    public static final int com_facebook_button_background_color = 0x7f090005;
    public static final int com_facebook_button_background_color_disabled = 0x7f090006;
    public static final int com_facebook_button_background_color_pressed = 0x7f090007;
    public static final int com_facebook_button_like_background_color_selected = 0x7f090008;
    public static final int com_facebook_button_login_silver_background_color = 0x7f090009;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f09000a;
    public static final int com_facebook_button_send_background_color = 0x7f09000b;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f09000c;
	/**
	 * These last two entries, 0x0d and 0x0e, come directly after the thirteen com_facebook_
	 * colors, which hold 0x00 to 0x0c.
	 */
	public static final int profile_font_color = 0x7f09000d;
	public static final int colorme = 0x7f09000e;
}
