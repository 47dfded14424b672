/*
 * Lists the three states a table can be in: waiting, playing or viewing.
 */
package com.welvovex.game;

public enum TableState {
    WAITING,
    PLAYING,
    VIEWING;
}
