/*
 * Seat placeholder with no state whose getters always return zero, false or null.
 */
package com.brilalia.game.xito;

import com.zenvevan.Card2;

public class PlayerSlot {

	public final int getScore() {
		return 0;
	}

	public final boolean isFinished() {
		return false;
	}

	public final int getSeatIndex() {
		return 0;
	}

	public final Card2 getLastCard() {
		return null;
	}

	public PlayerSlot() {
	}

}
