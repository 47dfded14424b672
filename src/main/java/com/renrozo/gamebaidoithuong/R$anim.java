/*
 * Declares the int resource IDs for three animations, all sharing the 0x7f04 prefix.
 */
package com.renrozo.gamebaidoithuong;

public final class R$anim {
    public static final int anim_naplq = 0x7f040000;
    public static final int rotate_loading = 0x7f040001;
    public static final int rotate_textview = 0x7f040002;
}
