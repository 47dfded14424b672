/*
 * Orders Integer objects from smallest to largest by subtracting their values. A negative result
 * puts the left value first.
 */
package com.brilalia.game.xito;

import java.util.Comparator;

final class IntegerAscComparator implements Comparator {
    IntegerAscComparator(PlayingTableXito table) {
    }

    @Override
    public final int compare(Object left, Object right) {
        Integer a = (Integer) left;
        Integer b = (Integer) right;
        // The subtraction is only correct while the difference fits in an int. Values such as
        // Integer.MIN_VALUE and 1 wrap around.
        return a.intValue() - b.intValue();
    }
}
