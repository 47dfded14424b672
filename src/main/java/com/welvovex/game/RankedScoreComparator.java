/*
 * Orders Card2 objects ascending by getRankNumber, using subtraction. Example: ranks 3 and 7 give
 * -4, so the first object sorts earlier.
 */
package com.welvovex.game;

import com.zenvevan.Card2;

import java.util.Comparator;

final class RankedScoreComparator implements Comparator {
    RankedScoreComparator(final Seat seat) {
        super();
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        return ((Card2) o).getRankNumber().intValue() - ((Card2) o2).getRankNumber().intValue();
    }
}
