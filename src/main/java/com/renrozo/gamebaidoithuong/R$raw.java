/*
 * Holds resource IDs for 34 raw resources under type byte 0x06, with entry indexes 0x00 to 0x21 in
 * declaration order and no gaps. Any of these IDs can be passed to Resources.openRawResource to
 * read the packaged file's bytes.
 */
package com.renrozo.gamebaidoithuong;

public final class R$raw {
    public static final int add = 0x7f060000;
    public static final int anbairac = 0x7f060001;
    public static final int applause = 0x7f060002;
    public static final int ba = 0x7f060003;
    public static final int bet = 0x7f060004;
    public static final int binhlung = 0x7f060005;
    public static final int chetmayne = 0x7f060006;
    public static final int damnit = 0x7f060007;
    public static final int danhbai = 0x7f060008;
    public static final int dodi = 0x7f060009;
    public static final int down = 0x7f06000a;
    public static final int finished = 0x7f06000b;
    public static final int guibai = 0x7f06000c;
    public static final int haine = 0x7f06000d;
    public static final int haphom = 0x7f06000e;
    public static final int kick = 0x7f06000f;
    public static final int knock = 0x7f060010;
    public static final int maubinh = 0x7f060011;
    public static final int mayhabuoi = 0x7f060012;
    public static final int message = 0x7f060013;
    public static final int mom = 0x7f060014;
    public static final int next = 0x7f060015;
    public static final int nhat = 0x7f060016;
    public static final int ooooh = 0x7f060017;
    public static final int pop = 0x7f060018;
    /**
     * The name remove also appears in R$layout as 0x7f0300e0. The type byte, 0x06 here and 0x03
     * there, keeps the two IDs apart, so callers must use the class that matches the kind of
     * resource.
     */
    public static final int remove = 0x7f060019;
    public static final int shuffle = 0x7f06001a;
    public static final int sobai = 0x7f06001b;
    public static final int take = 0x7f06001c;
    public static final int thuadicung = 0x7f06001d;
    public static final int to = 0x7f06001e;
    public static final int u = 0x7f06001f;
    public static final int xepbai = 0x7f060020;
    public static final int yes = 0x7f060021;
}
