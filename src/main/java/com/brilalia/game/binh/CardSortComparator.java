/*
 * Orders SortableCard objects by sortGroup, then by sortValue within a group; group 1 value 9
 * sorts before group 2 value 3.
 */
package com.brilalia.game.binh;

import java.util.Comparator;

final class CardSortComparator implements Comparator {
	CardSortComparator(PlayingTableBinh table) {
	}

	@Override
	public final int compare(Object obj1, Object obj2) {
		SortableCard sc1 = (SortableCard) obj1;
		SortableCard sc2 = (SortableCard) obj2;
		if (sc1.sortGroup == sc2.sortGroup) {
			return sc1.sortValue - sc2.sortValue;
		}
		return sc1.sortGroup - sc2.sortGroup;
	}
}
