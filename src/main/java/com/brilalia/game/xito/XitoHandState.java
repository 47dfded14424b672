/*
 * Holds the shared hand state as a lazily created singleton: the player sessions, a
 * round-in-progress flag, and a turn index that reset, endRound and resetTurn set back to zero. It
 * also ranks cards: each finder clones the given list, sorts the copy ascending by rank with one
 * of the CardRankComparator classes and scans neighbouring cards, so the caller's list keeps its
 * order. handRank runs all the finders and lets the strongest matching pattern win. cardsFromIds
 * and cardsFromNonZeroIds turn server card ids into Card2 objects.
 */
package com.brilalia.game.xito;

import android.os.Handler;
import android.util.Log;

import com.zenvevan.Card2;
import com.zenvevan.GameManager;
import com.common.logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class XitoHandState {
    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static XitoHandState instance;
    public ArrayList<XitoSession> players;

    public boolean inProgress = false;//flag if round in progress  

    /**
     * The code here only ever sets this to zero.
     */
    private int  turnIndex;

    public ArrayList pendingCards;
    ArrayList<PlayerSlot> discardedCards;

    public XitoHandState(){
        turnIndex = 0;
        pendingCards = new ArrayList();
        discardedCards = new ArrayList();
        // reset runs after the card lists are made, giving players an empty list and clearing
        // GameManager.waitingForWakeup.
        reset();
    }
    public static XitoHandState getInstance() {
        if (instance == null) {
            instance = new XitoHandState();
        }
        return instance;    
    }

    /**
     * Converts each id with Card2.fromIndexEight in input order, logging each at level 6; an id of
     * 0 is converted like any other, unlike in cardsFromNonZeroIds.
     */
    public static ArrayList cardsFromIds(int[] cardIds) {
        ArrayList out = new ArrayList();
        for (int i = 0; i <= cardIds.length - 1; i++) {
            Logger.log(6, "importFromBaiTrenTayXito", String.valueOf(cardIds[i]));
            Card2 c = Card2.fromIndexEight(cardIds[i]);
            out.add(c);
        }
        return out;
    }
    /**
     * Works like cardsFromIds but skips ids of 0, so the result can be shorter than the input; for
     * example {5, 0, 9} gives two cards.
     */
    public static ArrayList cardsFromNonZeroIds(int[] cardIds) {
        ArrayList out = new ArrayList();
        for (int i = 0; i <= cardIds.length - 1; i++) {
        	Log.d("importFromBaiTrenTay", String.valueOf(cardIds[i]));
        	// an id of 0 means there is no card
        	if(cardIds[i]!=0){
        		Card2 c = Card2.fromIndexEight(cardIds[i]);
                out.add(c);	
        	}
        	
        }
        return out;
    }
    /**
     * Calls resetStarted on each player except the one at index 0; with fewer than two players it
     * does nothing.
     */
    public static void resetStartedFlags () {
    	for (int i = 0; i <= getInstance().players.size() - 1; i++) {
    		if (i>0){
    			((XitoSession) getInstance().players.get(i)).resetStarted();
    		}
    	}
    }
    
    public final void initHandler(Handler handler) {
        new Handler();
    }
    
 /**
  * True only for five or more cards whose sorted ranks each rise by exactly one, such as
  * 4,5,6,7,8; any repeat or gap, such as 4,5,5,6,7, gives false, and fewer than five cards always
  * give false.
  */
 private boolean isStraight(ArrayList cards) {
    	
        ArrayList   RankedCards   = new ArrayList();
        Comparator comparator;

        RankedCards = (ArrayList)cards.clone();


        comparator = new CardRankComparatorH(this);
        Collections.sort(RankedCards, comparator);

        if (RankedCards.size() >= 5) {
            for (int i = 0; i < RankedCards.size() - 1; i++) {
                if (((Card2)RankedCards.get(i)).getRankNumber().intValue() != (((Card2)RankedCards.get(i+1)).getRankNumber().intValue() - 1)) {
                    return false; //at least 1 card isn't next to other card, these 5 cards are not a straight
                }

            }
            return true;
        }
        else {
        	return false;
        }
    }
    /**
     * True only when at least five cards are given and every neighbouring pair has the same suit
     * name; because every pair must match, the rank sort does not affect the outcome.
     */
    private boolean isSameSuit(ArrayList cards) {
        ArrayList   RankedCards   = new ArrayList();
        Comparator comparator;

        RankedCards = (ArrayList)cards.clone();


        comparator = new CardRankComparatorB(this);
        Collections.sort(RankedCards, comparator);

        if (RankedCards.size() >= 5) {
            for (int i = 0; i < RankedCards.size() - 1; i++) {
                if (((Card2)RankedCards.get(i)).getSuitName() != (((Card2)RankedCards.get(i+1)).getSuitName())) {
                    return false; //at least 1 card has another suit, these cards are not a flush
                }

            }
            return true;
        }
        else {
        	return false;
        }
    }
    /**
     * Case-insensitive search by display name that returns the first matching index, or -1 when
     * none matches; each entry is cast to XitoSession.
     */
    public final int indexOfPlayer(String nickname) {
        for (int i = 0; i <= players.size() - 1; i++) {
            if (((XitoSession) players.get(i)).getDisplayName().equalsIgnoreCase(nickname))
                return i;
        }

        return -1;
    }

 /**
  * Returns the first two neighbours with matching rank numbers in the sorted copy, which is the
  * lowest pair, or null for fewer than two cards or no pair. Example: ranks 9,3,9,5 are scanned as
  * 3,5,9,9, so the match is found at the last neighbouring pair.
  */
 public final ArrayList findPair(ArrayList cards) {
        ArrayList   RankedCards   = new ArrayList();
        ArrayList      returnValue;

        Comparator comparator;

        RankedCards = (ArrayList)cards.clone();
        returnValue = new ArrayList();

        if (cards.size() >= 2) {
            comparator = new CardRankComparatorE(this);  //compares RankNumbers of 2 cards
            Collections.sort(RankedCards, comparator);
            for (int i = 0; i < RankedCards.size() - 1; i++) {
                if ((((Card2)RankedCards.get(i + 1))).getRankNumber() == (((Card2)RankedCards.get(i))).getRankNumber()) {
                    returnValue.add((((Card2)RankedCards.get(i))));
                    returnValue.add((((Card2)RankedCards.get(i+1))));
                    break;
                }
            }
            if (returnValue.size() == 2) {
                return returnValue;
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }
    
    /**
     * Subtracts GameManager.gameStateG from the player's list index and adds 5 when the result is
     * negative: index 1 with gameStateG 3 gives -2, which becomes 3. An unknown nickname (-1)
     * still gives a number, 4 when gameStateG is 0.
     */
    public final int getSeatOffset(String nickname) {
     int diff;

        diff = indexOfPlayer(nickname) - GameManager.gameStateG;
        if (diff < 0) {
            diff = 5 + diff;
        }

        System.out.println("diff ===> " + diff);
        return  diff;
    }
     /**
      * Takes the lowest pair from the sorted copy, removes those cards with removeAll, which drops
      * every element equal to them, then looks for a neighbouring pair of a different rank. It
      * returns the four cards, or null for fewer than four cards or fewer than two such pairs.
      * Example: ranks 2,2,7,7,9 give the twos, then the sevens.
      */
     public final ArrayList findTwoPairs(ArrayList cards) {
        ArrayList   RankedCards   = new ArrayList();
        ArrayList      returnValue;

        Comparator comparator;

        RankedCards = (ArrayList)cards.clone();
        returnValue = new ArrayList();

        if (cards.size() >= 4) {
            comparator = new CardRankComparatorF(this);  //compares RankNumbers of 2 cards
            Collections.sort(RankedCards, comparator);

            for (int i = 0; i < RankedCards.size() - 1; i++) {

                if ((((Card2)RankedCards.get(i + 1))).getRankNumber() == (((Card2)RankedCards.get(i))).getRankNumber()) {
                    returnValue.add((((Card2)RankedCards.get(i))));
                    returnValue.add((((Card2)RankedCards.get(i+1))));
                    break;
                }
            }
            RankedCards.removeAll(returnValue);
            // The rank check keeps four cards of one rank from counting as two pairs.
            for (int j = 0; j < RankedCards.size() - 1; j++) {
                if ((((Card2)RankedCards.get(j + 1))).getRankNumber() == (((Card2)RankedCards.get(j))).getRankNumber() &&
                    (((Card2)RankedCards.get(j))).getRankNumber() != (((Card2)returnValue.get(0))).getRankNumber()) {

                    returnValue.add((((Card2)RankedCards.get(j))));
                    returnValue.add((((Card2)RankedCards.get(j+1))));
                    break;
                }
            }
            RankedCards.removeAll(returnValue);

            if (returnValue.size() == 4) {
                return returnValue;
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }

    /**
     * Replaces players with a new empty list, so sessions are dropped rather than reset; it also
     * zeroes the turn and clears GameManager.waitingForWakeup.
     */
    public final void reset() {
        this.players = new ArrayList();

        turnIndex = 0;
        GameManager.waitingForWakeup = false;
    }
    /**
     * For each position i, k counts how many following cards share card i's rank; only a count of
     * exactly two selects cards i to i+2, and any other count sets k back to zero. A run of four
     * therefore fails at its first card (k = 3) and matches at its second, which returns its last
     * three cards. The result is null for fewer than three cards or when no such run exists.
     */
    public final ArrayList findTriple(ArrayList cards) {
        int             k;
        ArrayList   RankedCards   = new ArrayList();
        ArrayList      returnValue;
        Comparator comparator;

        RankedCards = (ArrayList)cards.clone();
        comparator = new CardRankComparatorG(this);    //compares RankNumbers of 2 cards
        Collections.sort(RankedCards, comparator);
        returnValue = new ArrayList();

        if (cards.size() >= 3) {
            k = 0;
            for (int i = 0; i < RankedCards.size(); i++) {
                int j = i + 1;
                while (j < RankedCards.size() &&
                      (((Card2)RankedCards.get(i))).getRankNumber() == (((Card2)RankedCards.get(j))).getRankNumber()) {
                    k++;
                    j++;
                }
                if (k != 2)
                    k = 0;
                if (k == 2) {
                    returnValue.add((((Card2)RankedCards.get(i))));
                    returnValue.add((((Card2)RankedCards.get(i+1))));
                    returnValue.add((((Card2)RankedCards.get(i+2))));
                    break;
                }
            }
            if (returnValue.size() == 3) {
                return returnValue;
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }

    /**
     * Calls resetDataWhenFinished on every player, which gives them empty card lists and marks
     * them ready, then zeroes the turn; the player list itself is kept.
     */
    public final void endRound() {
        //reset each player to initial state
        for (int i = 0; i <= getInstance().players.size() - 1; i++) {
        	 ((XitoSession) getInstance().players.get(i)).resetDataWhenFinished();
        }
        turnIndex=0;
    }

     /**
      * Checks each window of four neighbours in the sorted copy and appends every match without
      * stopping, so only exactly one run of four gives a size-4 result. Example: ranks 3,8,8,8,8
      * match at i = 1. The result is null for fewer than four cards.
      */
     public final ArrayList findFourOfAKind(ArrayList cards) {

        ArrayList   RankedCards   = new ArrayList();
        ArrayList      returnValue;
        Comparator comparator;

        RankedCards = (ArrayList)cards.clone();

        comparator = new CardRankComparatorC(this);    //compares RankNumbers of 2 cards
        Collections.sort(RankedCards, comparator);
        System.out.println("size bai == >  " +RankedCards.size());
        returnValue = new ArrayList();

        if (cards.size() >= 4) {
            for (int i = 0; i < RankedCards.size() - 3; i++) {
                if ((((Card2)RankedCards.get(i))).getRankNumber() == (((Card2)RankedCards.get(i + 1))).getRankNumber() &&
                    (((Card2)RankedCards.get(i))).getRankNumber() == (((Card2)RankedCards.get(i + 2))).getRankNumber() &&
                    (((Card2)RankedCards.get(i))).getRankNumber() == (((Card2)RankedCards.get(i + 3))).getRankNumber()) {

                    returnValue.add((((Card2)RankedCards.get(i))));
                    returnValue.add((((Card2)RankedCards.get(i+1))));
                    returnValue.add((((Card2)RankedCards.get(i+2))));
                    returnValue.add((((Card2)RankedCards.get(i+3))));
                }
            }
            if (returnValue.size() == 4) {
                return returnValue;
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }
 /**
  * Returns a one-card list with the last card of the ascending rank sort; Collections.sort is
  * stable, so among equal top ranks the card placed last in the input is chosen. An empty list
  * makes get(-1) throw IndexOutOfBoundsException.
  */
 public final ArrayList highestCard(ArrayList cards) {
        
     ArrayList   RankedCards   = new ArrayList();  
     
     Comparator comparator;

        RankedCards = (ArrayList)cards.clone();
        ArrayList returnValue = new ArrayList();
        comparator = new CardRankComparatorD(this);  //compares RankNumbers of 2 cards
            Collections.sort(RankedCards, comparator);
            returnValue.add((((Card2)RankedCards.get(RankedCards.size()-1))));

        return returnValue;
    }

    public final boolean canPlay() {
        return true;
    }

    /**
     * Each matching test overwrites rank, and later tests are stronger, so the last match wins: 0
     * none, 1 pair, 2 two pair, 3 three of a kind, 4 straight, 5 flush, 6 full house, 7 four of a
     * kind, 8 straight flush. Example: 7,7,7,K,K passes the pair, two-pair and triple tests, then
     * the full-house test, and ends at 6. Four sevens and a king give 3 from the triple test, then
     * 7.
     */
    public final int handRank(ArrayList cards) {
        int rank = 0;
            
        if (findPair(cards) != null && findPair(cards).size() > 0) {
            //pair
            rank = 1;
        }

        if (findTwoPairs(cards)!= null && findTwoPairs(cards).size() > 0) {
            //two pair
            rank = 2;
        }

        if (findTriple(cards) !=null && findTriple(cards).size() > 0) {
            //three of a kind
            rank = 3;
        }

        if (isStraight(cards)) {
            //straight
            rank = 4;
        }

        if (isSameSuit(cards)) {
            //flush
            rank = 5;
        }

        if (findTwoPairs(cards) != null && findTriple(cards) != null) {
            //full house
            rank = 6;
        }

        if (findFourOfAKind(cards) != null) {
            //4 of a kind
            rank = 7;
        }

        if (isStraight(cards) && isSameSuit(cards)) {
            //straight flush
            rank = 8;
        }
        return rank;
    }
    
    public final void resetTurn() {
    	 this.turnIndex=0;
    }
}
