/*
 * Compares two Integer objects by left minus right, which sorts them from smallest to largest.
 */
package com.brilalia.game.xito;

import java.util.Comparator;

final class IntegerDescComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        Integer a = (Integer) left;
        Integer b = (Integer) right;
        // Correct only while the difference fits in an int. Values far apart wrap around.
        return a.intValue() - b.intValue();
    }

    IntegerDescComparator(PlayingTableXito table) {
    }
}
