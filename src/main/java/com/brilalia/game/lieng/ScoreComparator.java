/*
 * Comparator that orders Integer values ascending by subtracting them, e.g. comparing 9 with 4
 * gives 5.
 */
package com.brilalia.game.lieng;

import java.util.Comparator;

final class ScoreComparator implements Comparator {
    ScoreComparator(PlayTableLieng playTableLieng) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        return num.intValue() - num2.intValue();
    }
}
