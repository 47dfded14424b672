/*
 * Holds resource IDs for 43 styles and themes under type byte 0x08, with entry indexes 0x00 to
 * 0x2a. The fields are sorted by name, not by value, so the IDs jump around from line to line.
 * Each ID can be used wherever the platform takes a style or theme resource ID, such as
 * Context.setTheme.
 */
package com.renrozo.gamebaidoithuong;

public final class R$style {
	public static final int AppBaseTheme = 0x7f080015;
	public static final int AppTheme = 0x7f080016;
	public static final int AudioFileInfoOverlayText = 0x7f08002a;
	public static final int CustomTheme = 0x7f080023;
	public static final int GameState = 0x7f080021;
	public static final int LiengAG = 0x7f080029;
	/**
	 * MessengerButton and its _Blue and _White variants hold 0x00 to 0x06, while the
	 * MessengerButtonText family holds 0x07 to 0x0d, even though the text names are declared
	 * between them.
	 */
	public static final int MessengerButton = 0x7f080000;
	public static final int MessengerButtonText = 0x7f080007;
	public static final int MessengerButtonText_Blue = 0x7f080008;
	public static final int MessengerButtonText_Blue_Large = 0x7f080009;
	public static final int MessengerButtonText_Blue_Small = 0x7f08000a;
	public static final int MessengerButtonText_White = 0x7f08000b;
	public static final int MessengerButtonText_White_Large = 0x7f08000c;
	public static final int MessengerButtonText_White_Small = 0x7f08000d;
	public static final int MessengerButton_Blue = 0x7f080001;
	public static final int MessengerButton_Blue_Large = 0x7f080002;
	public static final int MessengerButton_Blue_Small = 0x7f080003;
	public static final int MessengerButton_White = 0x7f080004;
	public static final int MessengerButton_White_Large = 0x7f080005;
	public static final int MessengerButton_White_Small = 0x7f080006;
	public static final int MyButton = 0x7f080017;
	public static final int MyCheckBoxButton = 0x7f080025;
	public static final int MyRadioButton = 0x7f080024;
	public static final int ProfileFont = 0x7f080018;
	public static final int ProfileFontTienlen = 0x7f08001f;
	public static final int ProfileFont_tiencuoc = 0x7f080019;
	public static final int ReadyStateText = 0x7f080020;
	public static final int ResultAGPlus = 0x7f08001b;
	public static final int ResultAGPlusTienLen = 0x7f08001c;
	public static final int ResultMarkText = 0x7f08001a;
	public static final int SRatingBar = 0x7f080028;
	/**
	 * The com_facebook_ styles fill 0x0f to 0x14, directly after tooltip_bubble_text at 0x0e,
	 * although they are declared near the end.
	 */
	public static final int com_facebook_button = 0x7f08000f;
	public static final int com_facebook_button_like = 0x7f080010;
	public static final int com_facebook_button_send = 0x7f080013;
	public static final int com_facebook_button_share = 0x7f080014;
	public static final int com_facebook_loginview_default_style = 0x7f080011;
	public static final int com_facebook_loginview_silver_style = 0x7f080012;
	/**
	 * Lowercase names come last in declaration order because uppercase letters sort below
	 * lowercase letters in ASCII.
	 */
	public static final int commonTextStyle = 0x7f08001d;
	public static final int numberPadStyle = 0x7f080027;
	public static final int readyStateTienlen = 0x7f08001e;
	public static final int tooltip_bubble_text = 0x7f08000e;
	public static final int unreadMail = 0x7f080022;
	public static final int vipRatingBarSmall = 0x7f080026;
	
}
