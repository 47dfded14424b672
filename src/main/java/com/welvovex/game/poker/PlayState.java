package com.welvovex.game.poker;

/**
 * State codes of a seat's playState.
 */
public final class PlayState {
    public static int STATE_NONE = 0;
    public static int STATE_FOLDED = 1;
    public static int STATE_BETTING = 3;
    public static int STATE_SHOWDOWN = 4;
}
