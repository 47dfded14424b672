/*
 * Lists the int IDs of the custom attributes this package declares, all under type byte 0x01.
 * Their entry indexes run from 0x00 through 0x24, thirty-seven values with no gaps. Each ID can be
 * used wherever the platform expects an attribute resource ID. Because every field is a static
 * final int constant, Java copies the value into each class that reads it, so a changed value only
 * reaches callers that are compiled again.
 */
package com.renrozo.gamebaidoithuong;

public final class R$attr {
    public static final int cacheColorHint = 0x7f010014;
    public static final int closeOnTapEnabled = 0x7f010021;
    public static final int columnWidth = 0x7f01001b;
    /**
     * The com_facebook_ prefixed attributes take the lowest twelve entries, 0x00 to 0x0b; for
     * example com_facebook_confirm_logout is 0x7f010000 and com_facebook_horizontal_alignment is
     * 0x7f01000b.
     */
    public static final int com_facebook_auxiliary_view_position = 0x7f01000a;
    public static final int com_facebook_confirm_logout = 0x7f010000;
    public static final int com_facebook_login_text = 0x7f010001;
    public static final int com_facebook_logout_text = 0x7f010002;
    public static final int com_facebook_foreground_color = 0x7f010006;
    public static final int com_facebook_horizontal_alignment = 0x7f01000b;
    public static final int com_facebook_is_cropped = 0x7f010005;
    public static final int com_facebook_object_id = 0x7f010007;
    public static final int com_facebook_object_type = 0x7f010008;
    public static final int com_facebook_preset_size = 0x7f010004;
    public static final int com_facebook_style = 0x7f010009;
    public static final int com_facebook_tooltip_mode = 0x7f010003;
    public static final int dividerWidth = 0x7f01000c;
    public static final int drawSelectorOnTop = 0x7f010010;
    public static final int gravity = 0x7f01000d;
    public static final int gridViewStyle = 0x7f01000e;
    public static final int horizontalSpacing = 0x7f010018;
    public static final int listSelector = 0x7f01000f;
    public static final int numColumns = 0x7f01001d;
    public static final int numRows = 0x7f01001e;
    public static final int rowHeight = 0x7f01001c;
    public static final int shadowDrawable = 0x7f01001f;
    public static final int shadowWidth = 0x7f010020;
    /**
     * From here the fields no longer follow name order: openOnTapEnabled is 0x22 but comes after
     * shadowWidth at 0x20. Lookups use only the values, so the order of the lines has no effect.
     */
    public static final int openOnTapEnabled = 0x7f010022;
    public static final int offsetWidth = 0x7f010023;
    public static final int smoothScrollbar = 0x7f010015;
    public static final int scrollDirectionPortrait = 0x7f010016;
    public static final int scrollDirectionLandscape = 0x7f010017;
    public static final int scrollingCache = 0x7f010012;
    public static final int stackFromBottom = 0x7f010011;
    public static final int stickTo = 0x7f010024;
    public static final int stretchMode = 0x7f01001a;
    public static final int transcriptMode = 0x7f010013;
    public static final int verticalSpacing = 0x7f010019;
}
