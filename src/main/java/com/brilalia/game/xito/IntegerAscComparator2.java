/*
 * Orders Integer objects ascending by subtraction; the table argument to the constructor is
 * ignored.
 */
package com.brilalia.game.xito;

import java.util.Comparator;

final class IntegerAscComparator2 implements Comparator {
    IntegerAscComparator2(PlayingTableXito table3) {
    }

    @Override
    public final int compare(Object arg0, Object arg1) {
        Integer int0 = (Integer)arg0;
        Integer int1 = (Integer)arg1;
        
        return int0-int1;
    }
}
