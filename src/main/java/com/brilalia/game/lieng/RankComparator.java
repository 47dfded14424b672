/*
 * Comparator that orders Integer values ascending by subtracting them, e.g. comparing 3 with 7
 * gives -4.
 */
package com.brilalia.game.lieng;

import java.util.Comparator;

final class RankComparator implements Comparator {
    RankComparator(PlayTableLieng playTableLieng) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        return num.intValue() - num2.intValue();
    }
}
