/*
 * Holds a Card2 together with its chi group and its rank number as two sort keys. The rank number
 * is read once, at construction.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;

/**
 * A card with the keys CardSortComparator orders by: the chi it lies in (sortGroup) and its rank
 * within that chi (sortValue).
 */
final class SortableCard {
	int sortGroup;
	int sortValue;
	Card2 card;

	SortableCard(int sortGroup, Card2 card) {
		this.sortGroup = sortGroup;
		this.sortValue = card.getRankNumber().intValue();
		this.card = card;
	}
}
