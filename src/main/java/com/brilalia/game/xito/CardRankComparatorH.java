/*
 * Orders Card2 objects ascending by their rank number's int value, by subtraction;
 * XitoHandState.isStraight sorts with it, and the constructor argument is ignored.
 */
package com.brilalia.game.xito;

import com.zenvevan.Card2;

import java.util.Comparator;

final class CardRankComparatorH implements Comparator {
    CardRankComparatorH(XitoHandState GameManager_Xap_Lang_Bai_3Con) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Card2 GameCard = (Card2)o1;
        Card2 GameCard2 = (Card2)o2;

        return (GameCard.getRankNumber().intValue() - GameCard2.getRankNumber().intValue());
    }
}
