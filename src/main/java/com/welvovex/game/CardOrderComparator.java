/*
 * Orders cards by rank and breaks ties by suit. For example, rank 5 suit 1 against rank 5 suit 3
 * gives -2.
 */
package com.welvovex.game;

import java.util.Comparator;

import com.zenvevan.Card;

final class CardOrderComparator implements Comparator
{
	@Override
	public final int compare(Object lhsObj, Object rhsObj)
	{
		Card lhs = (Card)lhsObj;
		Card rhs = (Card)rhsObj;

		final int diff = lhs.rank-rhs.rank;
		return diff != 0 ? lhs.rank-rhs.rank : lhs.suit-rhs.suit;
	}
}
