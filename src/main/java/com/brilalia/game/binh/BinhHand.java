/*
 * Ranks lists of Card2 objects as poker-style hands and decides which of two hands is better,
 * returning "Thắng" when the first list wins, "Thua" when it loses and "Hòa" on a tie. scoreHand
 * runs eight static scoring helpers from the highest score band down, so the first nonzero result
 * becomes the hand's score: 476 and up, 408, 340, 272, 204, 136 and 68 and up, then a bare rank
 * for a single pair, or 0. compareBinhHands and compareHands compare these scores first and, when
 * they are equal, break the tie by card positions, extracted pairs or kickers. Several helpers
 * sort the list they receive in place, so the order a caller sees afterwards is left by whichever
 * helper sorted last. deal splits a dealt array into a front row of 3 cards and middle and back
 * rows of 5.
 */
package com.brilalia.game.binh;

import com.zenvevan.Card2;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds one player's values from the constructor and, after deal, the three rows of cards; the
 * scoring and extraction helpers are static and read only the lists passed to them.
 */
public final class BinhHand
{
    /**
     * deal replaces these lists rather than clearing them, so a reference taken before a deal
     * keeps the earlier cards.
     */
    public ArrayList front=new ArrayList();
    public ArrayList middle=new ArrayList();
    public ArrayList back=new ArrayList();
    private StringBuffer log = new StringBuffer();
    /**
     * Copy of the array given to deal, in its given order; the rows are built from its first 13
     * entries.
     */
    private ArrayList allCards=new ArrayList();
    String name;
    int bet;
    boolean surrendered;//dau hang
    int rank;//xep hang
    /**
     * Kept exactly as passed to the constructor; deal takes its own array and does not read this
     * field.
     */
    Card2[] cards;
    int point;
        /**
         * Only records the given values; front, middle and back stay empty until deal is called.
         */
        public BinhHand(String name, int bet, int ante, boolean surrendered, int rank, Card2[] cards, int point)
        {
            this.name = name;
            this.bet = bet;
            this.surrendered = surrendered;
            this.rank = rank;
            this.cards = cards;
            this.point = point;
        }
     
        
        /**
         * Each helper returns 0 when its pattern is absent, so the first positive result in this
         * chain is the score. The checks run from the highest band down (476, 408, 340, 272, 204,
         * 136, 68, then a bare rank), which makes the first match the best one. The list is
         * reordered by the helpers that sort in place.
         */
        public static int scoreHand(ArrayList pokerHand)//tính điểm cho tay bai
        {
                int score;
if(BinhHand.straightFlushScore(pokerHand)>0)
{
    // The helper runs once as the test and again for the value; both calls give the same number
    // because the second sort reaches the same result.
    score=BinhHand.straightFlushScore(pokerHand);
}else if(BinhHand.threeOfAKindScore(pokerHand)>0)
{
    score=BinhHand.threeOfAKindScore(pokerHand);
}else if(BinhHand.fullHouseScore(pokerHand)>0)
{
    score=BinhHand.fullHouseScore(pokerHand);
}else if(BinhHand.fourOfAKindScore(pokerHand)>0)
{
    score=BinhHand.fourOfAKindScore(pokerHand);
}else if(BinhHand.straightScore(pokerHand)>0)
{
    score=BinhHand.straightScore(pokerHand);
}else if(BinhHand.pairScore(pokerHand)>0)
{
    score=BinhHand.pairScore(pokerHand);
}else if(BinhHand.twoPairScore(pokerHand)>0)
{
    score=BinhHand.twoPairScore(pokerHand);
}else if(BinhHand.lowPairScore(pokerHand)>0)
{
    score=BinhHand.lowPairScore(pokerHand);
}
else
    {
        // Reaching here means all eight helpers ran, and the last in-place sort was lowPairScore's
        // RankComparator, so the caller's list is left in that order.
        score=0;//high card
    }
            return score;
        }
      
      /**
       * Builds a five-entry list laid out as first pair, second pair, kicker, or returns null when
       * twoPairScore finds no two pairs.
       */
      private static ArrayList extractTwoPair(ArrayList h2)
      {
          ArrayList h=new ArrayList();
          if(BinhHand.twoPairScore(h2)==0)
          {
            return null;
          }
          else
          {
              // Five-card lists are copied before sorting so the caller's list keeps its order;
              // other sizes take the branch below.
              if(h2.size()==5)
           {
              ArrayList twoPair=new ArrayList(h2);//sao chep danh sach nguoi choi 
              Collections.sort(twoPair,new BetComparator());
              // Takes the first two adjacent cards of equal rank; this relies on the sort keeping
              // equal ranks next to each other.
              for(int i=0;i<(twoPair.size()-1);i++)
                  if(((Card2)(twoPair.get(i+1))).getRankNumber()==((Card2)(twoPair.get(i))).getRankNumber())
                  {
                     h.add(((Card2)(twoPair.get(i))));//loai bai co 2 bai giong nhau
                     h.add(((Card2)(twoPair.get(i+1))));
                      break;
                  }
                      
              // Removing the first pair lets the next scan find a second pair without matching the
              // same cards again.
              twoPair.removeAll(h);
                for (int i = 0; i < twoPair.size() - 1; i++)
                    if (((Card2) (twoPair.get(i + 1))).getRankNumber() == ((Card2) (twoPair.get(i))).getRankNumber() && ((Card2) (twoPair.get(i))).getRankNumber() != ((Card2) (h.get(0))).getRankNumber()) {
                        h.add(((Card2) (twoPair.get(i))));
                        h.add(((Card2) (twoPair.get(i + 1))));
                        break;
                    }
               twoPair.removeAll(h);
                // The kicker is the first leftover card whose rank matches neither pair, compared
                // against h.get(0) and h.get(2), the first card of each pair.
                for (int i = 0; i < twoPair.size(); i++)
                    if(((Card2) (twoPair.get(i))).getRankNumber() != ((Card2) (h.get(0))).getRankNumber() && ((Card2) (twoPair.get(i))).getRankNumber() != ((Card2) (h.get(2))).getRankNumber())
                    
                     {
                        h.add(((Card2) (twoPair.get(i))));//lay nhung bai con lai roi lay vi tri dau tien lam cho no khong con hai bai giong nhau
                        twoPair.remove(i);
                        break;
                    }
                    // Returns null unless two pairs and one kicker were all found.
                    if(h.size()!=5)
                    {
                        return null;
                    }
                    else
                    {
                        return h;
                    }
          }
              else
              {
              // This branch sorts and edits the caller's list itself: the two pairs and the kicker
              // are removed from h2, so the caller loses those cards.
              Collections.sort(h2,new CardCountComparator());
              for(int i=0;i<(h2.size()-1);i++)
                  if(((Card2)(h2.get(i+1))).getRankNumber()==((Card2)(h2.get(i))).getRankNumber())
                  {
                     h.add(((Card2)(h2.get(i))));//loai bai co 2 bai giong nhau
                     h.add(((Card2)(h2.get(i+1))));
                      break;
                  }
                      
              h2.removeAll(h);
                for (int i = 0; i < h2.size() - 1; i++)
                    if (((Card2) (h2.get(i + 1))).getRankNumber() == ((Card2) (h2.get(i))).getRankNumber() && ((Card2) (h2.get(i))).getRankNumber() != ((Card2) (h.get(0))).getRankNumber()) {
                        h.add(((Card2) (h2.get(i))));
                        h.add(((Card2) (h2.get(i + 1))));
                        break;
                    }
               h2.removeAll(h);
                for (int i = 0; i < h2.size(); i++)
                    if(((Card2) (h2.get(i))).getRankNumber() != ((Card2) (h.get(0))).getRankNumber() && ((Card2) (h2.get(i))).getRankNumber() != ((Card2) (h.get(2))).getRankNumber())
                    
                     {
                        h.add(((Card2) (h2.get(i))));//lay nhung bai con lai roi lay vi tri dau tien lam cho no khong con hai bai giong nhau
                        h2.remove(i);
                        break;
                    }
                    if(h.size()!=5)
                    {
                        return null;
                    }
                    else
                    {
                        return h;
                    }
              
          }

      }  
      }
      /**
       * Returns a pair followed by three kickers, or null when lowPairScore finds no pair or fewer
       * than five cards could be collected.
       */
      private static ArrayList extractOnePair(ArrayList h2)
     {
         ArrayList h=new ArrayList();
         ArrayList kickersPair=new ArrayList();
          if(BinhHand.lowPairScore(h2)==0)
          {
            return null;
          }
          else
              if(h2.size()==5)
              {
                  ArrayList fivePair=new ArrayList(h2);
              h=new ArrayList();
              kickersPair=new ArrayList();
              // The copy keeps the caller's five-card list as it was; the other branch works on h2
              // directly.
              Collections.sort(fivePair,new ChipComparator());
              // Scans from the last position backward, so the pair taken is the adjacent equal
              // pair nearest the end in ChipComparator order; the first two entries of the result
              // are that pair.
              for (int i = (fivePair.size() - 1); i >= 0; i--){
				if ((( Card2) fivePair.get(i - 1)).getRankNumber() == (( Card2) fivePair.get(i)).getRankNumber()) {
					h.add(( Card2) fivePair.get(i));
					h.add(( Card2) fivePair.get(i - 1));
					break;
				}
			}
                  fivePair.removeAll(h);
                  // pickKickers also removes the chosen kickers from fivePair, so the removeAll
                  // below finds nothing more to remove.
                  kickersPair=pickKickers(fivePair);
                  h.addAll(kickersPair);
                  fivePair.removeAll(kickersPair);
                  if(h.size()!=5)
                  {
                    return null;
                  }
                  else
                  {
                      return h;
                  }
                  
              }
              
              else
              {
                  h=new ArrayList();
                  kickersPair=new ArrayList();
                  // Here the pair and the kickers are removed from the caller's own list.
                  Collections.sort(h2,new HandComparator());
                  for(int i=h2.size()-1;i>=0;i--)
                  {
                      if(((Card2)(h2.get(i-1))).getRankNumber()==((Card2)(h2.get(i))).getRankNumber())
                      {
                          h.add(((Card2)(h2.get(i))));
                          h.add(((Card2)(h2.get(i-1))));
                          break;
                      }
                  }
                  h2.removeAll(h);
                  kickersPair=pickKickers(h2);
                  h.addAll(kickersPair);
                  h2.removeAll(kickersPair);
                  if(h.size()!=5)
                  {
                    return null;
                  }
                  else
                  {
                      return h;
                  }
              }
      }
   /**
    * Picks three cards of three different ranks from h2 after sorting it in place, removes them
    * from h2 and returns them, or null if fewer than three distinct ranks exist; h2 must not be
    * empty, since get(0) is read at once.
    */
   private static ArrayList pickKickers(ArrayList h2)
     {
       ArrayList h=new ArrayList();
       Collections.sort(h2,new PileValueComparator());
       // The first card after the sort is always taken as the first kicker.
       h.add(((Card2)(h2.get(0))));
       for(int i=1;i<h2.size();i++)
       {
           if(((Card2)(h2.get(i))).getRankNumber()!=((Card2)(h.get(0))).getRankNumber())
           {
               h.add(((Card2)(h2.get(i))));
               break;
           }
       }
           // The second scan starts at index 2 whatever position the second kicker came from.
           // Trace: if the sort leaves K,K,9,4, the first scan takes 9 at index 2; this scan skips
           // 9 at index 2 and takes 4, giving K,9,4.
           for(int i=2;i<h2.size();i++)
           {
               if(((Card2)(h2.get(i))).getRankNumber()!=((Card2)(h.get(1))).getRankNumber()&&((Card2)(h2.get(i))).getRankNumber()!=((Card2)(h.get(0))).getRankNumber())
               {
                   h.add(((Card2)(h2.get(i))));
                   break;
               }
           }
           h2.removeAll(h);
           // A list with only two distinct ranks leaves h at two cards and gives null.
           if(h.size()!=3)
           {
               return null;
           }
           else
           {
               return h;
           }
     }
     /**
      * Scores a straight whose five cards also share one suit as 476 plus a top value; it works on
      * a copy, so the caller's order is untouched.
      */
     private static int straightFlushScore(ArrayList h2)
    {
     int marks=0;
     ArrayList h=new ArrayList();
     boolean b=false;
     int size=0;
     h=new ArrayList(h2);
           // The straight test comes first; straightScore and findAceIndex re-sort only the copy
           // h.
           if(BinhHand.straightScore(h)!=0)
        {
               marks=0;
              Collections.sort(h,new HandTypeComparator());
              for(int i=0;i<h.size();i++)
               {   
                   size=0;
                   // Counts how many cards directly after position i share its suit; a count of 4
                   // means five cards of one suit in a row.
                   for(int j=(i+1);(j<h.size())&&(((Card2)(h.get(i))).getSuit()==(((Card2)(h.get(j))).getSuit()));j++)
                       {
                           size++;
                       }
                   if(size!=4)
                   {
                       size=0;
                   }
                   else
                   {
                       b=true;
                   }
                   
                   if(b)
                   {
                       // findAceIndex runs first in this expression and re-sorts h, so the reads
                       // of h that follow see ScoreComparator order. With an ace and rank 5 at
                       // index 3 the value is 5 (2,3,4,5,A gives 481); with an ace and rank 13 it
                       // is 14 (490); otherwise it is the rank of the fifth card of the run, so 5
                       // to 9 gives 485.
                       marks=findAceIndex(h)>0&&(((Card2)(h.get(3))).getRankNumber().intValue())==5?5:findAceIndex(h)>0&&(((Card2)(h.get(3))).getRankNumber().intValue())==13?14:((Card2)(h.get(i+4))).getRankNumber().intValue();
                       break;
                   }
               }
              if(b)
                  marks+=476;
       return marks;
          
        }else
       return marks; 
    }
     /**
      * Finds a card followed directly by three more of its rank, that is four equal ranks, and
      * scores rank plus 408; four 9s give 417. The list is sorted in place.
      */
     private static int threeOfAKindScore(ArrayList h2)
       {
         int s=0;
         boolean b=false;
         int size=0;
          Collections.sort(h2,new RankComparatorC());
          for(int i=0;i<h2.size();i++)
         {        
              size=0;
             // The inner loop stops at the first card of a different rank, so size counts only the
             // equal cards that come directly after position i.
             for(int j=(i+1);(j<h2.size())&&(((Card2)(h2.get(i))).getRankNumber()==(((Card2)(h2.get(j))).getRankNumber()));j++)
             {
                 size++;
             }
             if(size!=3)
             {
                 size=0;
             }
             else
             {
                 b=true;
             }
             if(b)
             {
                 s=((Card2)(h2.get(i))).getRankNumber().intValue()+408;
                 break;
             }
            
         }
          return s;
       }
     
     /**
      * Scores three cards of one rank plus a separate pair as the triple's rank plus 340, working
      * on a copy; three 7s and two kings give 347.
      */
     private static int fullHouseScore(ArrayList h2)
     {
         int s=0;
         int size=0;
         boolean b=false;
         ArrayList azz=new ArrayList(h2);
         ArrayList twoPair=new ArrayList();
         Collections.sort(azz,new ScoreAscListComparator());
         int k=0;
         // A count of 2 after position i means three equal ranks; with four equal ranks the first
         // card counts 3, so the triple is taken from the second card on.
         for(int i=0;i<azz.size();i++)
         {
             size=0;
             for(int j=(i+1);(j<azz.size())&&(((Card2)(azz.get(i))).getRankNumber()==(((Card2)(azz.get(j))).getRankNumber()));j++)
             {
                 size++;
             }
             if(size!=2)
             {
                 size=0;
             }
             else
             {
                 b=true;
             }
             //khong co b==true thi k=0
             if(b)
             {
                 // k keeps the triple's rank, which alone sets the score; the pair's rank plays no
                 // part.
                 k=((Card2)(azz.get(i))).getRankNumber();
                 twoPair.add(((Card2)(azz.get(i))));
                 twoPair.add(((Card2)(azz.get(i+1))));
                 twoPair.add(((Card2)(azz.get(i+2))));
                 break;
             }
         }
         // Removing the triple leaves only the cards that could form the pair.
         azz.removeAll(twoPair);
         // size keeps counting on from the first search
         for(int i=0;i<azz.size();i++)
     {
             for(int j=(i+1);(j<azz.size())&&(((Card2)(azz.get(i))).getRankNumber()==(((Card2)(azz.get(j))).getRankNumber()));j++)
             {
                 size++;
             }
             // After a triple, size is already 2, so one more matching card in the leftovers (a
             // pair) brings it to 3. A three-card hand leaves nothing after the triple and scores
             // 0 here.
             if(size==3)
             {
                 break;
             }
     }   
              
              if(size==3)
              {
                  s=k+340;
              }
              else
              {
                  s=0;
              }
            
         return s; 
     }
     /**
      * Finds five cards of one suit next to each other after an in-place sort, and scores 272 plus
      * the rank of the fifth card of that run; with exactly five cards the run starts at index 0.
      */
     private static int fourOfAKindScore(ArrayList h2)
     {
         int marks=0;
      int size=0;
      boolean b=false;
      Collections.sort(h2,new SeatComparator());
      for(int i=0;i<h2.size();i++)
      {
           size=0;
         
          // Same counting as in straightFlushScore but on suit alone: four following cards of the
          // same suit set b.
          for(int j=(i+1);(j<h2.size())&&(((Card2)(h2.get(i))).getSuit()==(((Card2)(h2.get(j))).getSuit()));j++)
         {
             size++;
         }
          if(size!=4)
          {
              size=0;
          }
          else
          {
              b=true;
          }
          if(b)
          {
              // With a queen (12) as the fifth card of the run the result is 284.
              marks=((Card2)(h2.get(i+4))).getRankNumber().intValue();
              break;
          }
            
      }
      if(b)
      {
          marks+=272;
      }
      else
      {
          marks=0;
      }
      return marks;
     }
     
   
    /**
     * Scores five ranks in sequence: 209 for the ace-low run, 218 for the ace-high run, and 204
     * plus the top rank otherwise. The list is sorted in place twice, first here and again inside
     * findAceIndex.
     */
    private static int straightScore(ArrayList h2)
    {
       int s=0;
       ArrayList ar=new ArrayList();
       ArrayList h=new ArrayList();
       Collections.sort(h2,new StakeComparator());
       int z,option=0;
       z=0;
       // findAceIndex re-sorts h2, so both loops below read h2 in ScoreComparator order, not
       // StakeComparator order.
       int ash=findAceIndex(h2);//tìm vị trí quân át
          if(h2.size()==5)
      {
           // A value above 0 means an ace was found at a position other than the first; an ace at
           // index 0 is handled by the branch without an ace.
           if (ash > 0) {
				for (int i = 0; i < h2.size() - 1; i++) {
					if ((((Card2) (h2.get(i + 1))).getRankNumber() - ((Card2) (h2.get(i))).getRankNumber()) > 1) {
						h.clear();
						z = 0;
					} else {
						// z adds each step between neighbours, so an equal pair (step 0) adds
						// nothing and a gap over 1 starts the count again.
						z += ((Card2) (h2.get(i + 1))).getRankNumber().intValue() - ((Card2) (h2.get(i))).getRankNumber().intValue();
						if ((((Card2) (h2.get(i + 1))).getRankNumber() - ((Card2) (h2.get(i))).getRankNumber()) == 1) {
							h.add(((Card2) (h2.get(i))));
							// At i equal to 2 the fourth card is added as well, and the extra 1
							// lets z reach 4 over the four cards that come before the ace.
							if (i == (h2.size() - 3)) {
								h.add(((Card2) (h2.get(i + 1))));
								z += 1;
							}
						}
					}
					// In ascending order 2,3,4,5,A gives z of 4 at i equal to 2 with h.get(2) of
					// 4, scoring 209; 10,J,Q,K,A gives h.get(2) of 12, scoring 218. A run such as
					// 9,10,J,Q,A has h.get(2) of 11, matches neither and scores 0.
					if (z == 4) {
						if (((Card2) (h.get(2))).getRankNumber().intValue() == 4) {
							option = 1;
							s = 209;
							break;
						} else if (((Card2) (h.get(2))).getRankNumber().intValue() == 12) {
							option = 2;
							s = 218;
							break;
						}
					}
				}
				if (option == 0) {
					s = 0;
				}

			} 
           else {
				// Without an ace, five cards in sequence add 1 at each of the four steps plus 1
				// for the last card, reaching z of 5.
				for (int i = 0; i < h2.size() - 1; i++) {
					if ((((Card2) (h2.get(i + 1))).getRankNumber().intValue() - ((Card2) (h2.get(i))).getRankNumber().intValue()) > 1) {
						ar.clear();
						z = 0;
					} else {
						z += ((Card2) (h2.get(i + 1))).getRankNumber().intValue() - ((Card2) (h2.get(i))).getRankNumber().intValue();
						if ((((Card2) (h2.get(i + 1))).getRankNumber().intValue() - ((Card2) (h2.get(i))).getRankNumber().intValue()) == 1) {
							ar.add(((Card2) (h2.get(i))));
							if (i == (h2.size() - 2)) {
								ar.add(((Card2) (h2.get(i + 1))));
								z += 1;
							}
						}
					}
					if (z == 5) {
						// Trace: 5,6,7,8,9 fills ar with all five cards, so ar.get(4) is 9 and the
						// score is 213.
						s = 204 + ((Card2) (ar.get(4))).getRankNumber().intValue();
						break;
					}
				}
			}

           
      }
      else
      {
          // For lists other than five cards the same scan runs; a three-card list can raise z to
          // at most 3, so it never scores here.
          for (int i = 0; i < h2.size() - 1; i++){
				if ((((( Card2) (h2.get(i + 1))).getRankNumber().intValue()) - ((( Card2) (h2.get(i))).getRankNumber().intValue())) > 1) {
					ar.clear();
					z = 0;
				} else {
					z += ((( Card2) (h2.get(i + 1))).getRankNumber().intValue() - (( Card2) (h2.get(i))).getRankNumber().intValue());
					if (((( Card2) (h2.get(i + 1))).getRankNumber().intValue() - (( Card2) (h2.get(i))).getRankNumber().intValue()) == 1) {
						ar.add(( Card2) (h2.get(i)));
						if (i == (h2.size() - 2)) {
							ar.add(( Card2) (h2.get(i + 1)));
							z += 1;
						}
					}
				}
				if (z == 5) {
					s = 204 + (( Card2) (ar.get(4))).getRankNumber().intValue();
					break;
				}
			}      
       }
       if(s>0)
       {
           return s;
       }
       else
       {
           return 0;
       }
        
    }
    
    /**
     * Finds a card followed directly by two more of its rank, three equal ranks, and scores rank
     * plus 136; three 8s give 144. The list is sorted in place.
     */
    private static int pairScore(ArrayList h2)
    {
      int size=0;
      int m=0;
       boolean b=false;
      Collections.sort(h2,new TotalComparator());
        for(int i=0;i<h2.size();i++)
        {
            size=0;
            for(int j=(i+1);(j<h2.size())&&(((Card2)(h2.get(i))).getRankNumber()==(((Card2)(h2.get(j))).getRankNumber()));j++)
            {
                size++;
            }
            if(size!=2)
            {
                size=0;
            }
            else
            {
                b=true;
            }
            if(b)
            {
                m=((Card2)(h2.get(i))).getRankNumber().intValue()+136;
                break;
            }
        }
        return m;
    }
     /**
      * Scores two pairs of different ranks as 68 plus the rank of the second pair found, working
      * on a sorted copy; a three-card list cannot hold two pairs and scores 0.
      */
     private static int twoPairScore(ArrayList h2)
   {
         int s=0;
         int size=0;
         ArrayList h3=new ArrayList(h2);
         ArrayList twoPair=new ArrayList();
         Collections.sort(h3,new TurnComparator());
          for (int i = 0; i < h3.size() - 1; i++) {

				// Only the first adjacent equal pair is taken; size counts the pairs found.
				if ((( Card2) (h3.get(i + 1))).getRankNumber() == (( Card2) (h3.get(i))).getRankNumber()) {
					twoPair.add(( Card2) (h3.get(i)));
					twoPair.add(( Card2) (h3.get(i + 1)));
					size+=1;
					break;
				}

			}
          h3.removeAll(twoPair);
          for(int j=0;j<h3.size()-1;j++)
          {
              // The rank check against the first pair stops a third card of that rank from
              // counting as a second pair.
              if(((Card2)(h3.get(j+1))).getRankNumber()==((Card2)(h3.get(j))).getRankNumber()&&((Card2)(h3.get(j))).getRankNumber()!=((Card2)(twoPair.get(0))).getRankNumber())
              {
                  twoPair.add(((Card2)(h3.get(j))));
                  twoPair.add(((Card2)(h3.get(j+1))));
                  size++;
                  break;
              }
          }
          h3.removeAll(twoPair);
          // With five cards, h3 is then the leftover kicker followed by the four pair cards, so
          // h3.get(3) is the first card of the second pair. Pairs found as 5s then jacks give 68
          // plus 11, that is 79.
          h3.addAll(twoPair);
          if(size==2)
          {
          s=68+((Card2)(h3.get(3))).getRankNumber().intValue();
          }
          else
          {
              return 0;
          }
          return s;
    }
     /**
      * Returns the rank of the first adjacent equal pair after an in-place sort, or 0 if there is
      * none; a pair of 6s gives 6, and even a rank of 14 stays below the 68 where two pairs start.
      */
     private static int lowPairScore(ArrayList h2)
     {
         int s=0;
         int size=0;
         Collections.sort(h2,new RankComparator());
         for(int i=0;i<h2.size()-1;i++)
         {
             if(((Card2)(h2.get(i+1))).getRankNumber()==((Card2)(h2.get(i))).getRankNumber())
             {
                 size=1;
                 s=0+((Card2)(h2.get(i))).getRankNumber().intValue();
                 break;
             }
         }
         if(size==1)
         {
             return s;
         }
         else
         {
             return s;
         }
      
     }
    
    /**
     * Returns the index of the first card of rank 14 after sorting h2 in place, or 0 when there is
     * none. An ace at index 0 also returns 0, so callers that test for a value above 0 treat that
     * case as having no ace.
     */
    private static int findAceIndex(ArrayList h2)
    {
       int marks=0;
       int index=0;
       Collections.sort(h2,new ScoreComparator());
       for(int i=0;i<h2.size();i++)
       {
          if(((Card2)(h2.get(i))).getRankNumber().intValue()==14)
          {
              index=i;
              break;
          }
          else
          {
              index=0;
          }
       }
       marks=index;
       return marks;
        
    }

   /**
    * Compares two lists by scoreHand first; used directly and, from compareBinhHands, on the three
    * kickers left after a pair is removed. Each comparator gets this instance.
    */
   public final String compareHands(ArrayList player1, ArrayList player2)
    {
      Collections.sort(player1, new BetOrderComparator(this));
        Collections.sort(player2, new PotComparator(this));
    int p1_score = scoreHand(player1);
    int p2_score = scoreHand(player2);

    // When both score 0, every helper has run and the last in-place sort was RankComparator's, so
    // positions 2, 1 and 0 are compared in that order; only three positions are read.
    if(p1_score == p2_score && p1_score == 0)//high card
    {
        if((((Card2)(player1.get(2))).getRankNumber().intValue()) > (((Card2)(player2.get(2))).getRankNumber().intValue()))
        return "Thắng";
        else if((((Card2)(player1.get(2))).getRankNumber().intValue()) < (((Card2)(player2.get(2))).getRankNumber().intValue()))
        {
            return "Thua";
        }
        else if((((Card2)(player1.get(2))).getRankNumber()) == (((Card2)(player2.get(2))).getRankNumber()))
        {
            if((((Card2)(player1.get(1))).getRankNumber().intValue()) > (((Card2)(player2.get(1))).getRankNumber().intValue()))
            return "Thắng";
            else if((((Card2)(player1.get(1))).getRankNumber().intValue()) < (((Card2)(player2.get(1))).getRankNumber().intValue()))
            {
                return "Thua";
            }
            else if((((Card2)(player1.get(1))).getRankNumber()) == (((Card2)(player2.get(1))).getRankNumber()))
            {
                if((((Card2)(player1.get(0))).getRankNumber().intValue()) > (((Card2)(player2.get(0))).getRankNumber().intValue()))
            return "Thắng";
            else if((((Card2)(player1.get(0))).getRankNumber().intValue()) < (((Card2)(player2.get(0))).getRankNumber().intValue()))
            {
                return "Thua";
            }
            else if((((Card2)(player1.get(0))).getRankNumber()) == (((Card2)(player2.get(0))).getRankNumber()))
            {
                return "Hòa";
            }
            }
        }
    }
     // Equal nonzero scores are settled by the sum of all ranks: 7,7,K (27) against 7,7,Q (26)
     // both score 7, and the first list wins.
     if(p1_score == p2_score && p1_score > 0)//they have a score
     {
      int p1_cardValue = 0;
      int p2_cardValue = 0;
       // player2 is indexed by player1's size, so it must hold at least as many cards.
       for(int i = 0; i < player1.size(); ++i)
       {
          p1_cardValue += ((Card2)(player1.get(i))).getRankNumber();
          p2_cardValue += ((Card2)(player2.get(i))).getRankNumber();
       }
        if(p1_cardValue == p2_cardValue)
        {
           return "Hòa";
        }
        else
            if(p1_cardValue > p2_cardValue)
        {
           return "Thắng";
        }else
                if(p1_cardValue < p2_cardValue)
        {
           return "Thua";
        }
 }
 // Different scores decide directly, since a higher band always means a higher number.
 if(p1_score > p2_score)
    return "Thắng";
 else
     if(p1_score < p2_score)
 {
     return "Thua";
 }

 // Any path above that returned nothing ends here as a loss for player1.
 return "Thua";
    }
    
    /**
     * Returns the buffer object itself, so text a caller appends to it stays in this hand's log.
     */
    public final StringBuffer getLog()
    {
     return this.log;
    }
    /**
     * Copies the array into allCards, then fills front with entries 0 to 2, middle with 3 to 7 and
     * back with 8 to 12. An array shorter than 13 makes ArrayList.get throw, and entries past 12
     * stay only in allCards.
     */
    public final void deal(Card2[] cards)
    {
      allCards=new ArrayList();
      for(int i=0;i<=(cards.length-1);i++)
      {
          this.allCards.add(cards[i]);
      }
      front=new ArrayList();
      middle=new ArrayList();
      back=new ArrayList();
      for(int i=0;i<3;i++)
      {
          this.front.add(this.allCards.get(i));
      }
       for(int i=3;i<8;i++)
      {
          this.middle.add(this.allCards.get(i));
      }
        for(int i=8;i<13;i++)
      {
          this.back.add(this.allCards.get(i));
      }
    }
    /**
     * Compares two rows by scoreHand and, on equal scores, by a tie-break chosen from the score
     * band; both lists are reordered by the sorts and by the scoring helpers.
     */
    public final String compareBinhHands(ArrayList h1,ArrayList h2)
    {
      Collections.sort(h1,new RankComparatorA(this));
      Collections.sort(h2,new RankComparatorB(this));
      int mark1=scoreHand(h1);
      int mark2=scoreHand(h2);
      // Both scores in the straight-flush band are decided by score alone, ties included.
      if(mark2>476&&mark1>476)
      {
          if(mark1==mark2)
          {
              return "Hòa";
          }
          else if(mark1>mark2)
          {
              return "Thắng";
          }
          else if(mark1<mark2)
          {
              return "Thua";
          }
      }
      // Any difference in score returns here, so every check below runs only when mark1 equals
      // mark2.
      if(mark1>mark2)
          return "Thắng";
      else if(mark1<mark2)
          return "Thua";
      else
          if(mark2>272&&mark1>272)         
          {
          if(mark1>mark2)
          {
              return "Thắng";
          }
          else
          if(mark1<mark2)
          {
              return "Thua";
          }
          else
          if(mark1==mark2)
          {
              // Equal scores above 272 are broken by positions 3, 2, 1 and 0 in the order
              // scoreHand left the lists.
              if(((Card2)(h1.get(3))).getRankNumber().intValue()>((Card2)(h2.get(3))).getRankNumber().intValue())
              {
                  return "Thắng";
              }
              else
              if(((Card2)(h1.get(3))).getRankNumber().intValue()<((Card2)(h2.get(3))).getRankNumber().intValue())
              {
                  return "Thua";
              }
              else
              if(((Card2)(h1.get(3))).getRankNumber()==((Card2)(h2.get(3))).getRankNumber())
              {
                  if(((Card2)(h1.get(2))).getRankNumber().intValue()>((Card2)(h2.get(2))).getRankNumber().intValue())
              {
                  return "Thắng";
              }
              else
              if(((Card2)(h1.get(2))).getRankNumber().intValue()<((Card2)(h2.get(2))).getRankNumber().intValue())
              {
                  return "Thua";
              }
              else
              if(((Card2)(h1.get(2))).getRankNumber()==((Card2)(h2.get(2))).getRankNumber())
              {
                  if(((Card2)(h1.get(1))).getRankNumber().intValue()>((Card2)(h2.get(1))).getRankNumber().intValue())
              {
                  return "Thắng";
              }
              else
              if(((Card2)(h1.get(1))).getRankNumber().intValue()<((Card2)(h2.get(1))).getRankNumber().intValue())
              {
                  return "Thua";
              }
              else
              if(((Card2)(h1.get(1))).getRankNumber()==((Card2)(h2.get(1))).getRankNumber())
              {
                  if(((Card2)(h1.get(0))).getRankNumber().intValue()>((Card2)(h2.get(0))).getRankNumber().intValue())
              {
                  return "Thắng";
              }
              else
              if(((Card2)(h1.get(0))).getRankNumber().intValue()<((Card2)(h2.get(0))).getRankNumber().intValue())
              {
                  return "Thua";
              }
              else
              if(((Card2)(h1.get(0))).getRankNumber()==((Card2)(h2.get(0))).getRankNumber())
              {
                  return "Hòa";
              }
              }
              }
              }

          }
          }
          // Equal scores above 204 that the position checks did not settle end in a tie.
          if(mark2>204&&mark1>204)
          {
              if(mark1>mark2)
              {
                  return "Thắng";
              }
              else if(mark1<mark2)
              {
                  return "Thua";
              }
              else
                  if(mark1==mark2)
                  {
                      return "Hòa";
                  }
          }
          // Equal scores above 68 compare the first pair that extractTwoPair collects, then its
          // fifth entry, the kicker.
          if(mark1>68&&mark2>68)
          {
              if(mark1>mark2)
              {
                  return "Thắng";
              }
              else
                  if(mark1<mark2)
              {
                  return "Thua";
              }
              else if(mark1==mark2)
              {
                  ArrayList pair1=new ArrayList();
                  ArrayList pair2=new ArrayList();
                 // Both lists are five-card here, so extractTwoPair works on copies and leaves h1
                 // and h2 unchanged.
                 pair1=extractTwoPair(h1);
                 pair2=extractTwoPair(h2);
                 if(((Card2)(pair1.get(0))).getRankNumber()>((Card2)(pair2.get(0))).getRankNumber())
                  {
                      return "Thắng";
                  }
                  else
                  if(((Card2)(pair1.get(0))).getRankNumber()<((Card2)(pair2.get(0))).getRankNumber())
                  {
                      return "Thua";
                  }
                  else
                  if(((Card2)(pair1.get(0))).getRankNumber()==((Card2)(pair2.get(0))).getRankNumber())
                  {
                      if(((Card2)(pair1.get(4))).getRankNumber()>((Card2)(pair2.get(4))).getRankNumber())
                      {
                          return "Thắng";
                      }
                      else
                      if(((Card2)(pair1.get(4))).getRankNumber()<((Card2)(pair2.get(4))).getRankNumber())
                      {
                          return "Thua";
                      }
                      else
                      if(((Card2)(pair1.get(4))).getRankNumber()==((Card2)(pair2.get(4))).getRankNumber())
                      {
                          return "Hòa";
                      }
                  }
              }
          }
            // Equal scores above 0 at this point come from the single-pair band.
            if(mark1>0&&mark2>0)
            {
                if(mark1>mark2)
                {
                    return "Thắng";
                }
                else if(mark1<mark2)
                {
                    return "Thua";
                }
                else
                    if(mark1==mark2)
                    {
                        // drop the pair itself and compare the three kickers
                        ArrayList onePair1=new ArrayList();
                        ArrayList onePair2=new ArrayList();
                        // Each result starts with the two pair cards, which the two remove(0)
                        // calls drop in turn.
                        onePair1=extractOnePair(h1);
                        onePair2=extractOnePair(h2);
                        onePair1.remove(0);
                        onePair1.remove(0);
                        onePair2.remove(0);
                        onePair2.remove(0);
                        return compareHands(onePair1,onePair2);
                    }
            }
            // Both scores 0 means all helpers ran, so positions 4 down to 0 are read in
            // RankComparator order; five cards are expected. The sizes are printed to standard
            // output first.
            if(mark1==mark2&&mark1==0)
            {
                System.out.println("mark1==mark2==0"+h1.size());
                System.out.println("mark1==mark2==0"+h2.size());
                if(((Card2)(h1.get(4))).getRankNumber()>((Card2)(h2.get(4))).getRankNumber())
                {
                    return "Thắng";
                }
                else if(((Card2)(h1.get(4))).getRankNumber()<((Card2)(h2.get(4))).getRankNumber())
                {
                    return "Thua";
                }
                else
                    if(((Card2)(h1.get(4))).getRankNumber()==((Card2)(h2.get(4))).getRankNumber())
                    {
                        if(((Card2)(h1.get(3))).getRankNumber()>((Card2)(h2.get(3))).getRankNumber())
                    {
                            return "Thắng";
                        }
                        else if(((Card2)(h1.get(3))).getRankNumber()<((Card2)(h2.get(3))).getRankNumber())
                    {
                            return "Thua";
                        }
                        else
                            if(((Card2)(h1.get(3))).getRankNumber()==((Card2)(h2.get(3))).getRankNumber())
                            {

                                if(((Card2)(h1.get(2))).getRankNumber()>((Card2)(h2.get(2))).getRankNumber())
                    {
                            return "Thắng";
                        }
                        else if(((Card2)(h1.get(2))).getRankNumber()<((Card2)(h2.get(2))).getRankNumber())
                    {
                            return "Thua";
                        }
                        else
                            if(((Card2)(h1.get(2))).getRankNumber()==((Card2)(h2.get(2))).getRankNumber())
                            {
                                if(((Card2)(h1.get(1))).getRankNumber()>((Card2)(h2.get(1))).getRankNumber())
                    {
                            return "Thắng";
                        }
                        else if(((Card2)(h1.get(1))).getRankNumber()<((Card2)(h2.get(1))).getRankNumber())
                    {
                            return "Thua";
                        }
                        else
                            if(((Card2)(h1.get(1))).getRankNumber()==((Card2)(h2.get(1))).getRankNumber())
                            {
                                if(((Card2)(h1.get(0))).getRankNumber()>((Card2)(h2.get(0))).getRankNumber())
                    {
                            return "Thắng";
                        }
                        else if(((Card2)(h1.get(0))).getRankNumber()<((Card2)(h2.get(0))).getRankNumber())
                    {
                            return "Thua";
                        }
                        else
                            if(((Card2)(h1.get(0))).getRankNumber()==((Card2)(h2.get(0))).getRankNumber())
                            {
                                return "Hòa";
                            }
                            }
                            }
                            }

                    }
            }
            // Any case that no branch above settled counts as a loss for h1.
            return "Thua";
            }
     }
