/*
 * Lists the server variants. BaseFragment compares LQ.serverType against c3lao to switch on the
 * Lao font.
 */
package com.zenvevan;

public enum GameType {
    langquat, dautruong, c3, fun52, c3kh, c3lao, c3gold
}
