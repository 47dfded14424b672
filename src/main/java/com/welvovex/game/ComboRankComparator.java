/*
 * Compares cards by rank alone, treating rank 15 as 2. For example, 15 against 3 gives -1, and
 * suits never break ties.
 */
package com.welvovex.game;

import java.util.Comparator;

import com.zenvevan.Card;

final class ComboRankComparator implements Comparator
{
	@Override
	public final int compare(Object lhsObj, Object rhsObj)
	{
		Card lhs = (Card)lhsObj;
		Card rhs = (Card)rhsObj;

		int rank1 = lhs.rank;
		int rank2 = rhs.rank;

		if (rank1 == 15)
		{
			rank1 = 2;
		}

		if (rank2 == 15)
		{
			rank2 = 2;
		}

		return rank1-rank2;
	}
}
