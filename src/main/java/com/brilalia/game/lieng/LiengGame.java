/*
 * Holds the shared game state for the Lieng table, created on the first getInstance call: a raw
 * list of LiengGameLogic players, pending actions and a turn index. Its static and instance
 * evaluators read three-card hands as arrays of card indexes decoded by Card2.fromIndexPlain, and
 * each returns early when the first index is 0. finishAll and refreshAll walk every player in list
 * order.
 */
package com.brilalia.game.lieng;

import android.os.Handler;

import com.zenvevan.Card2;
import com.zenvevan.GameManager;

import java.util.ArrayList;
import java.util.Collections;

public final class LiengGame
{

    public LiengGame()
    {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        currentIndexOfPlayer = 0;
        new Object();
        pendingActions = new ArrayList();
        reset();
    }

    public static LiengGame getInstance()
    {
        if(instance == null)
            instance = new LiengGame();
        return instance;
    }

    public static Card2[] toCardArray(int ai[])
    {
        Card2 acard2[] = new Card2[ai.length];
        for(int i = 0; i < ai.length; i++)
        {
            Card2 card = Card2.fromIndexPlain(ai[i]);
            acard2[i] = card;
        }

        return acard2;
    }

    /**
     * Scores a hand as the last digit of its summed card points: rank 14 counts 1, ranks 10 to 13
     * count 0, others count their rank. The ace check runs first, or 14 would fall into the zero
     * case. Example: 14, 7, 12 give 1 + 7 + 0 = 8; 9, 8, 5 give 22, scored 2. A first index of 0
     * returns 100, above any real score of 0 to 9.
     */
    public static int getScore(int ai[])
    {
        if(ai[0] == 0)
            return 100;
        int ai1[] = new int[3];
        for(int i = 0; i < ai.length; i++)
        {
            Card2 card = Card2.fromIndexPlain(ai[i]);
            ai1[i] = card.getRankValue();
        }

        int j = 0;
        for(int k = 0; k < ai.length; k++)
        {
            if(ai1[k] == 14)
                ai1[k] = 1;
            if(ai1[k] >= 10)
                ai1[k] = 0;
            j += ai1[k];
        }

        j %= 10;
        return j;
    }

    public static void refreshAll()
    {
        for(int i = 0; i <= getInstance().privatePlayerList.size() - 1; i++)
            ((LiengGameLogic)getInstance().privatePlayerList.get(i)).stopGame();

    }

    /**
     * True only when the first three cards share one rank number; a first index of 0 returns
     * false.
     */
    public static boolean isTriple(int ai[])
    {
        if(ai[0] == 0)
            return false;
        ArrayList arraylist = new ArrayList();
        for(int i = 0; i < 3; i++)
        {
            Card2 card = Card2.fromIndexPlain(ai[i]);
            Integer integer = card.getRankNumber();
            arraylist.add(integer);
        }

        boolean flag;
        if(arraylist.get(2) == arraylist.get(1) && arraylist.get(2) == arraylist.get(0))
            flag = true;
        else
            flag = false;
        return flag;
    }

    public final int indexOfPlayer(String s)
    {
        for(int i = 0; i <= privatePlayerList.size() - 1; i++)
            if(((LiengGameLogic)privatePlayerList.get(i)).getChatName().equalsIgnoreCase(s))
                return i;

        return -1;
    }

    public final void attachHandler(Handler handler)
    {
        new Handler();
    }

    public final int getBaseValue()
    {
        return 0;
    }

    /**
     * Position of the named player relative to the local player at gameStateG, wrapped by adding
     * 9: index 2 with gameStateG 5 gives -3, then 6.
     */
    public final int getSeatOffset(String s)
    {
        privatePlayerList.size();
        int i = indexOfPlayer(s) - GameManager.gameStateG;
        if(i < 0)
            i += 9;
        return i;
    }

    public final boolean isActive()
    {
        return true;
    }

    /**
     * Counts cards with rank value 11 to 13, so rank 14 does not count; straights and triples are
     * rejected first, so three cards of one such rank still return false.
     */
    public final boolean isThreeFaceCards(int ai[])
    {
        if(ai[0] == 0)
            return false;
        if(isStraight(ai))
            return false;
        if(isTriple(ai))
            return false;
        int i = 0;
        for(int j = 0; j < 3; j++)
        {
            if(Card2.fromIndexPlain(ai[j]).getRankValue() > 10 && Card2.fromIndexPlain(ai[j]).getRankValue() < 14)
                i++;
            if(i == 3)
                break;
        }

        boolean flag;
        if(i == 3)
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * True for three consecutive rank numbers such as 4, 5, 6, and also for the set 2, 3, 14,
     * where 14 plays low; sorting first lets the gap checks ignore deal order.
     */
    public final boolean isStraight(int ai[])
    {
        if(ai[0] == 0)
            return false;
        ArrayList<Integer> arraylist = new ArrayList<>();
        for(int i = 0; i < 3; i++)
        {
            Card2 card = Card2.fromIndexPlain(ai[i]);
            Integer integer = card.getRankNumber();
            arraylist.add(integer);
        }

        Collections.sort(arraylist, new AscendingIntegerComparator(this));
        boolean flag = true;
        if(arraylist.get(0) == 2 && arraylist.get(1) == 3 && arraylist.get(2) == 14)
            return flag;
        if(arraylist.get(2) - arraylist.get(1) != 1 || arraylist.get(1) - arraylist.get(0) != 1)
            flag = false;
        return flag;
    }

    public final void finishAll()
    {
        for(int i = 0; i <= getInstance().privatePlayerList.size() - 1; i++)
            ((LiengGameLogic)getInstance().privatePlayerList.get(i)).resetDataWhenFinish();

        currentIndexOfPlayer = 0;
    }

    /**
     * Replaces the player list rather than clearing it, so a reference to the old list keeps its
     * entries; also clears GameManager.waitingForWakeup.
     */
    public final void reset()
    {
        privatePlayerList = new ArrayList();
        currentIndexOfPlayer = 0;
        GameManager.waitingForWakeup = false;
    }

    public final void resetTurn()
    {
        currentIndexOfPlayer = 0;
    }

    public static LiengGame instance = null;
    public boolean gameStarted;
    public ArrayList pendingActions;
    public ArrayList privatePlayerList;
    private int currentIndexOfPlayer;
    public static int counter = 0;

    static
    {
        new ArrayList();
    }

}
