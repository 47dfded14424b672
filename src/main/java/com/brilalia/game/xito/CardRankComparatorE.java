/*
 * Orders Card2 objects ascending by rank number using subtraction; XitoHandState.findPair sorts
 * with it, and the constructor argument is ignored.
 */
package com.brilalia.game.xito;

import com.zenvevan.Card2;

import java.util.Comparator;

final class CardRankComparatorE implements Comparator {
    CardRankComparatorE(XitoHandState GameManager_Xap_Lang_Bai_3Con) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Card2 c1 = (Card2) o1;
        Card2 c2 = (Card2) o2;

        return c1.getRankNumber().intValue() - c2.getRankNumber().intValue();
    }
}
