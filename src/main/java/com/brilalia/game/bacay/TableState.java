/*
 * Defines constants only, with no fields or methods. The declaration order runs from the idle
 * phase through to the results, and StateUnknown comes last.
 */
package com.brilalia.game.bacay;

/**
 * Phase of a Ba Cay round as BacayTableManager tracks it: State0 idle (waiting for ready/start),
 * State1 round started ("cc", choosing the banker), State2 betting ("cn"), State3 cards dealt
 * ("lc", "cb", "lb"), State4 finished ("finish"), State5 results shown, StateUnknown while only
 * watching or before the first table state.
 */
public enum TableState {
	State0, State1, State2, State3, State4, State5, StateUnknown
}
