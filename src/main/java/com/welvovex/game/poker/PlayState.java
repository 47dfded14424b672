package com.welvovex.game.poker;

/**
 * State codes; values 1 and 2 are not defined here.
 */
public final class PlayState {
    public static int STATE_NONE = 0;
    public static int STATE_BETTING = 3;
    public static int STATE_SHOWDOWN = 4;
}
