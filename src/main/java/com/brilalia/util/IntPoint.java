/*
 * Mutable pair of public integer coordinates, x and y.
 */
package com.brilalia.util;

public final class IntPoint {

	public int x;
	public int y;

	public IntPoint(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

}
