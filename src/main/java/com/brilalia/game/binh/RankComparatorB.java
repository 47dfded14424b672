/*
 * Orders Card2 objects by ascending rank number, subtracting the second card's rank from the
 * first's; the hand argument is ignored.
 */
package com.brilalia.game.binh;

import java.util.Comparator;

import com.zenvevan.Card2;

final class RankComparatorB
  implements Comparator
{
  RankComparatorB(BinhHand hand)
  {
  }

  public final int compare(Object arg1, Object arg2)
  {
    Card2 localCard2 = (Card2)arg1;
    return localCard2.getRankNumber().intValue() - ((Card2)arg2).getRankNumber().intValue();
  }
}
