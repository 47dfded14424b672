/*
 * Ascending comparator on Card2.getRankNumber. Example: ranks 2 and 2 return 0, and ranks 10 and
 * 12 return -2, which keeps 10 first.
 */
package com.welvovex.game;

import com.zenvevan.Card2;

import java.util.Comparator;

final class RankedScoreComparatorSecond implements Comparator {
    RankedScoreComparatorSecond(final Seat seat) {
        super();
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        return ((Card2) o).getRankNumber().intValue() - ((Card2) o2).getRankNumber().intValue();
    }
}
