/*
 * Holds int resource IDs for twelve array resources; each value is 0x7f0c followed by a distinct
 * entry index from 0x00 to 0x0b.
 */
package com.renrozo.gamebaidoithuong;

public final class R$array {
    /**
     * Declared first but carries the highest entry index, 0x0b, so field order says nothing about
     * the value; only the number matters when the array is looked up.
     */
    public static final int cap_do_toi_thieu = 0x7f0c000b;
    public static final int country_arrays = 0x7f0c0000;
    public static final int country_arrays_khmer = 0x7f0c0001;
    public static final int country_arrays_khmer_lower_devices = 0x7f0c0002;
    public static final int country_arrays_lao = 0x7f0c0003;
    public static final int country_arrays_lao_lower_devices = 0x7f0c0004;
    public static final int luat_choi = 0x7f0c0005;
    public static final int so_nguoi_choi = 0x7f0c0008;
    public static final int so_nguoi_choi_bacay = 0x7f0c000a;
    public static final int so_nguoi_choi_poker = 0x7f0c0006;
    public static final int so_nguoi_choi_sam = 0x7f0c0009;
    public static final int so_nguoi_choi_xito = 0x7f0c0007;
}
