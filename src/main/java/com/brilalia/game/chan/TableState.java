/*
 * Table phases: TableJoinTask sets S0 on joining, and LastCardTask sets S1 when dealing.
 */
package com.brilalia.game.chan;

public enum TableState {

    S0,
    S1,
    S3,

};
