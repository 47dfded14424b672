/*
 * Orders Integer objects ascending by subtracting their int values, so sorting card rank numbers
 * puts the lowest first.
 */
package com.brilalia.game.lieng;

import java.util.Comparator;

final class AscendingIntegerComparator
    implements Comparator
{

    AscendingIntegerComparator(LiengGame lienggame)
    {
    }

    public final int compare(Object obj, Object obj1)
    {
        return ((Integer)obj).intValue() - ((Integer)obj1).intValue();
    }
}
