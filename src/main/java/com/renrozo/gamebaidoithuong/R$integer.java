/*
 * Holds IDs for two integer resources; the fields are lookup keys, not the integers themselves.
 */
package com.renrozo.gamebaidoithuong;

public final class R$integer {
	public static final int animxsub100 = 0x7f0b0000;
	public static final int animy450 = 0x7f0b0001;
}
