/*
 * Orders Integer objects ascending by their difference; the seat passed to the constructor is
 * ignored.
 */
package com.welvovex.game;

import java.util.Comparator;

final class IntegerComparator implements Comparator {

	IntegerComparator(Seat table) {
	}

	@Override
	public final int compare(Object o1, Object o2) {
		int i1 = ((Integer) o1).intValue();
		int i2 = ((Integer) o2).intValue();
		return i1 - i2;		
	}
}
