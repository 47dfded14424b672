/*
 * Comparator that orders Integer values ascending by subtracting them, e.g. 5 compared with 5
 * gives 0.
 */
package com.brilalia.game.lieng;

import java.util.Comparator;

final class ValueComparator implements Comparator {
    ValueComparator(PlayTableLieng playTableLieng) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        return num.intValue() - num2.intValue();
    }
}
