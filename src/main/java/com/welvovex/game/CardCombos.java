/*
 * Finds and classifies card combinations in a hand, and passes server game events to the UI
 * thread. classifyBasicType and classifyType label a card list by its size and ranks. The find
 * methods sort a copy of the hand, test fixed-size runs of adjacent cards, and keep the runs that
 * classify as the requested kind and beat a threshold n. findBeatingCombos classifies the cards
 * that were played, derives that threshold from them and calls the find methods. Strength keys
 * combine rank and suit as rank*4+suit. dispatchServerEvent shares BaseGameActivity.resumeLock
 * with the UI side and blocks its caller while the game screen opens or an event settles.
 */
package com.welvovex.game;

import android.net.Uri;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.Card;
import com.zenvevan.GameManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardCombos
{
    public CardCombos(final String usName, final String url, final Uri mBackupPictureUrl,
            final String token) {
        super();
    }

    /**
     * Builds two rank mappings: the first maps 15 to 2, and the second also maps 14 to 1. It sorts
     * both and returns the second-largest value of the first mapping if that mapping is
     * consecutive, else of the second, else 0. Example: ranks 14,15,3 give [2,3,14], which is not
     * consecutive, and [1,2,3], so 2 is returned. The list needs at least two cards, because index
     * size-2 is read.
     */
    public static int topRank(final List list) {
        final List list2 = new ArrayList();
        final List list3 = new ArrayList();
        for (final Card card : (List<Card>) list) {
            int b;
            if (card.rank == 15) {
                b = 2;
            }
            else {
                b = card.rank;
            }
            list2.add(b);
            int n;
            if (card.rank == 15) {
                n = 2;
            }
            else if (card.rank == 14) {
                n = 1;
            }
            else {
                n = card.rank;
            }
            list3.add(n);
        }
        Collections.sort((List<Comparable>)list2);
        Collections.sort((List<Comparable>)list3);
        int n2 = 0;
        if (isConsecutiveRanks(list2)) {
            n2 = (Integer) list2.get(list2.size() - 2);
        }
        else if (isConsecutiveRanks(list3)) {
            // list2 and list3 get one entry per card, so list2's size also indexes list3.
            n2 = (Integer) list3.get(list2.size() - 2);
        }
        return n2;
    }

    /**
     * Passes -1 as the window length, which only the sanh branch reads. There every window is
     * empty and classifies as null, so no sanh runs are returned.
     */
    public static List findBasicCombos(final HandKind handKind, final List list, final int n) {
        return findBasicCombosLimited(handKind, list, n, -1);
    }

    /**
     * Works on a sorted copy, so the caller's hand is not reordered. It returns card lists of
     * handKind whose rank is above n. n2 is the window length and is read only for sanh; any other
     * kind yields an empty list.
     */
    public static List findBasicCombosLimited(final HandKind handKind, final List list, final int n, final int n2) {
        int i = 0;
        final List<Card> list2 = new ArrayList<Card>(list);
        Collections.sort(list2, new CardComparator());
        final List list3 = new ArrayList();
        if (handKind == HandKind.doi) {
            // Only neighbours in sort order are tested. After a match, i also skips the second
            // card, so no card is used twice. Example: ranks 5,5,5 with n=4 give one pair, because
            // i goes from 0 to 2 and the loop stops.
            while (i < list2.size() - 1) {
                if (list2.get(i).rank > n) {
                    final List listLimited = new ArrayList();
                    listLimited.add(list2.get(i));
                    listLimited.add(list2.get(i + 1));
                    if (HandKind.doi == classifyBasicType(listLimited)) {
                        list3.add(listLimited);
                        ++i;
                    }
                }
                ++i;
            }
        }
        else if (handKind == HandKind.xam) {
            // Three-card windows; a match moves i past all three cards.
            while (i < list2.size() - 2) {
                if (list2.get(i).rank > n) {
                    final List listLimited2 = new ArrayList();
                    listLimited2.add(list2.get(i));
                    listLimited2.add(list2.get(i + 1));
                    listLimited2.add(list2.get(i + 2));
                    if (HandKind.xam == classifyBasicType(listLimited2)) {
                        list3.add(listLimited2);
                        i += 2;
                    }
                }
                ++i;
            }
        }
        else if (handKind == HandKind.tuquy) {
            // Four-card windows; a match moves i past all four cards.
            while (i < list2.size() - 3) {
                if (list2.get(i).rank > n) {
                    final List listLimited3 = new ArrayList();
                    listLimited3.add(list2.get(i));
                    listLimited3.add(list2.get(i + 1));
                    listLimited3.add(list2.get(i + 2));
                    listLimited3.add(list2.get(i + 3));
                    if (HandKind.tuquy == classifyBasicType(listLimited3)) {
                        list3.add(listLimited3);
                        i += 3;
                    }
                }
                ++i;
            }
        }
        else if (handKind == HandKind.sanh) {
            // Queues every card after the first of each rank from 3 to 15. Removing them leaves
            // one card per rank, so a window cannot hold a repeated rank.
            final ArrayList<Card> list4 = new ArrayList<Card>();
            for (int j = 3; j <= 15; ++j) {
                boolean b = false;
                for (final Card card : list2) {
                    if (card.rank == j) {
                        if (b) {
                            list4.add(card);
                        }
                        else {
                            b = true;
                        }
                    }
                }
            }
            for (final Card card2 : list4) {
                list2.remove(card2);
            }
            Collections.sort(list2, new ComboRankComparator());
            // Debug output of the reduced hand, printed before and after the rank-14 insertion.
            for (final Card card3 : list2) {
                System.out.print(" * " + card3.getImageName() + " " + card3.rank);
            }
            System.out.println("");
            // Reads the last card, so the hand must not be empty here. If that card has rank 14,
            // it is also inserted at index 0, so a window can start with it.
            final Card card4 = list2.get(list2.size() - 1);
            if (card4.rank == 14) {
                list2.add(0, card4);
            }
            for (final Card card5 : list2) {
                System.out.print(" * " + card5.getImageName() + " " + card5.rank);
            }
            System.out.println("");
            // The bound size-(n2-1) keeps n3+n4 inside the list. A window is kept only if it
            // classifies as sanh; topRank is evaluated only for those windows.
            for (int n3 = 0; n3 < list2.size() - (n2 - 1); ++n3) {
                final List listLimited4 = new ArrayList();
                for (int n4 = 0; n4 < n2; ++n4) {
                    listLimited4.add(list2.get(n3 + n4));
                }
                if (HandKind.sanh == classifyBasicType(listLimited4) && topRank(listLimited4) > n) {
                    list3.add(listLimited4);
                }
            }
        }
        return list3;
    }

    public static List findCombos(final ExtendedHandKind extendedHandKind, final List list, final int n) {
        return findCombosLimited(extendedHandKind, list, n, -1);
    }

    /**
     * Mirrors findBasicCombosLimited but sorts with CardOrderComparator and classifies with
     * classifyType. For sanh and doithong, n is compared with the rank*4+suit key of a window's
     * last card instead of a rank.
     */
    public static List findCombosLimited(final ExtendedHandKind extendedHandKind, final List list, final int n, final int n2) {
        int i = 0;
        final List<Card> list2 = new ArrayList<Card>(list);
        Collections.sort(list2, new CardOrderComparator());
        final List list3 = new ArrayList();
        if (extendedHandKind == ExtendedHandKind.doi) {
            while (i < list2.size() - 1) {
                // Here n is a rank; only windows whose first card ranks above it are tested.
                if (list2.get(i).rank > n) {
                    final List listLimited = new ArrayList();
                    listLimited.add(list2.get(i));
                    listLimited.add(list2.get(i + 1));
                    if (ExtendedHandKind.doi == classifyType(listLimited) && (list2.get(i).rank > n || list2.get(i + 1).suit == 4)) {
                        list3.add(listLimited);
                        ++i;
                    }
                }
                ++i;
            }
        }
        else if (extendedHandKind == ExtendedHandKind.xam) {
            while (i < list2.size() - 2) {
                if (list2.get(i).rank > n) {
                    final List listLimited2 = new ArrayList();
                    listLimited2.add(list2.get(i));
                    listLimited2.add(list2.get(i + 1));
                    listLimited2.add(list2.get(i + 2));
                    if (ExtendedHandKind.xam == classifyType(listLimited2)) {
                        list3.add(listLimited2);
                        i += 2;
                    }
                }
                ++i;
            }
        }
        else if (extendedHandKind == ExtendedHandKind.tuquy) {
            while (i < list2.size() - 3) {
                if (list2.get(i).rank > n) {
                    final List listLimited3 = new ArrayList();
                    listLimited3.add(list2.get(i));
                    listLimited3.add(list2.get(i + 1));
                    listLimited3.add(list2.get(i + 2));
                    listLimited3.add(list2.get(i + 3));
                    if (ExtendedHandKind.tuquy == classifyType(listLimited3)) {
                        list3.add(listLimited3);
                        i += 3;
                    }
                }
                ++i;
            }
        }
        else if (extendedHandKind == ExtendedHandKind.sanh) {
            // Queues each rank-15 card on every one of the 13 rank passes, plus every repeat of a
            // rank. The candidates therefore keep one card per rank and no rank-15 card.
            final ArrayList<Card> list4 = new ArrayList<Card>();
            for (int j = 3; j <= 15; ++j) {
                boolean b = false;
                for (final Card card : list2) {
                    if (card.rank == 15) {
                        list4.add(card);
                    }
                    if (card.rank == j) {
                        if (b) {
                            list4.add(card);
                        }
                        else {
                            b = true;
                        }
                    }
                }
            }
            for (final Card card2 : list4) {
                list2.remove(card2);
            }
            for (final Card card3 : list2) {
                System.out.print(" * " + card3.getImageName() + " " + card3.rank);
            }
            System.out.println("");
            // The key of the window's last card is rank<<2 plus suit. Example: rank 7 suit 3 gives
            // 31, which beats a threshold of 30 but not 31.
            for (int k = 0; k < list2.size() - (n2 - 1); ++k) {
                final List listLimited4 = new ArrayList();
                for (int l = 0; l < n2; ++l) {
                    listLimited4.add(list2.get(k + l));
                }
                if (ExtendedHandKind.sanh == classifyType(listLimited4)) {
                    final Card card4 = list2.get(k + n2 - 1);
                    final int n3 = card4.rank << 2;
                    if (card4.suit + n3 > n) {
                        list3.add(listLimited4);
                    }
                }
            }
        }
        else if (extendedHandKind == ExtendedHandKind.doithong) {
            // Keeps the first two cards of each rank from 3 to 15 and queues the rest, so each
            // rank can add at most one pair to a window.
            final ArrayList<Card> list5 = new ArrayList<Card>();
            for (int n4 = 3; n4 <= 15; ++n4) {
                boolean b2 = false;
                boolean b3 = false;
                for (final Card card5 : list2) {
                    if (card5.rank == n4) {
                        if (b3) {
                            list5.add(card5);
                        }
                        else if (b2) {
                            b3 = true;
                        }
                        else {
                            b2 = true;
                        }
                    }
                }
            }
            for (final Card card6 : list5) {
                list2.remove(card6);
            }
            for (final Card card7 : list2) {
                System.out.print(" * " + card7.getImageName() + " " + card7.rank);
            }
            System.out.println("");
            // classifyType reports doithong only for an even window length of at least 6. Keys are
            // compared as in the sanh branch.
            for (int n5 = 0; n5 < list2.size() - (n2 - 1); ++n5) {
                final List listLimited5 = new ArrayList();
                for (int n6 = 0; n6 < n2; ++n6) {
                    listLimited5.add(list2.get(n5 + n6));
                }
                if (ExtendedHandKind.doithong == classifyType(listLimited5)) {
                    final Card card8 = list2.get(n5 + n2 - 1);
                    final int n7 = card8.rank << 2;
                    if (card8.suit + n7 > n) {
                        list3.add(listLimited5);
                    }
                }
            }
        }
        return list3;
    }

    /**
     * list is the combination on the table and list2 is the hand. Returns the hand's combinations
     * that pass the thresholds below. If list is unclassifiable or of a kind with no branch, the
     * result is an empty list.
     */
    public static List findBeatingCombos(final List list, final List list2) {
        List list3 = new ArrayList();
        final ExtendedHandKind classifyType = classifyType(list);
        if (ExtendedHandKind.le == classifyType) {
            // For a single rank-15 card, any tuquy and any six-card doithong also qualify. After
            // that, each card of higher rank, or of equal rank and higher suit, is added as a
            // one-card list.
            final int b = ((Card) list.get(0)).rank;
            if (b == 15) {
                list3 = findCombos(ExtendedHandKind.tuquy, list2, 0);
                list3.addAll(findCombosLimited(ExtendedHandKind.doithong, list2, 0, 6));
            }
            for (final Card card : (List<Card>) list2) {
                final List list4 = new ArrayList();
                if (card.rank > b || (card.rank == b && card.suit > ((Card) list.get(0)).suit)) {
                    list4.add(card);
                }
                if (list4.size() > 0) {
                    list3.add(list4);
                }
            }
            return list3;
        }
        if (ExtendedHandKind.doi == classifyType) {
            final int b2 = ((Card) list.get(0)).rank;
            // A rank-15 pair is answered by tuquy and eight-card doithong. Other pairs are
            // answered by pairs whose first card ranks strictly higher, so equal-rank pairs are
            // not offered.
            if (b2 == 15) {
                list3 = findCombos(ExtendedHandKind.tuquy, list2, 0);
                list3.addAll(findCombosLimited(ExtendedHandKind.doithong, list2, 0, 8));
            }
            else {
                list3 = findCombos(ExtendedHandKind.doi, list2, b2);
            }
        }
        else if (ExtendedHandKind.xam == classifyType) {
            // The first card's rank is the threshold, so only strictly higher ranks come back.
            final int b3 = ((Card) list.get(0)).rank;
            list3 = findCombos(ExtendedHandKind.xam, list2, b3);
        }
        else if (ExtendedHandKind.tuquy == classifyType) {
            final int b4 = ((Card) list.get(0)).rank;
            list3 = findCombos(ExtendedHandKind.tuquy, list2, b4);
        }
        else if (ExtendedHandKind.sanh == classifyType) {
            // The threshold is the highest rank*4+suit among the played cards. Example:
            // (5,1),(6,0),(7,2) give 21, 24 and 30, so the threshold is 30. The window keeps the
            // played length.
            final int size = list.size();
            int n = 0;
            for (int i = 0; i < size; ++i) {
                final int n2 = ((Card) list.get(i)).rank << 2;
                final int n3 = ((Card) list.get(i)).suit + n2;
                if (n < n3) {
                    n = n3;
                }
            }
            return findCombosLimited(ExtendedHandKind.sanh, list2, n, size);
        }
        else if (ExtendedHandKind.doithong == classifyType) {
            // Same key threshold and same length as the sanh branch.
            final int size2 = list.size();
            int n4 = 0;
            for (int j = 0; j < size2; ++j) {
                final int n5 = ((Card) list.get(j)).rank << 2;
                final int n6 = ((Card) list.get(j)).suit + n5;
                if (n4 < n6) {
                    n4 = n6;
                }
            }
            return findCombosLimited(ExtendedHandKind.doithong, list2, n4, size2);
        }
        return list3;
    }

    /**
     * Checks size first: one card gives le, and two, three or four equal ranks give doi, xam or
     * tuquy. Any list of three or more cards whose ranks are consecutive under either mapping
     * gives sanh. Everything else, including an empty list, gives null.
     */
    public static HandKind classifyBasicType(final List list) {
        String string = "";
        final Iterator<Card> iterator = list.iterator();
        while (iterator.hasNext()) {
            string = String.valueOf(string) + iterator.next().getImageName() + ", ";
        }
        if (list.size() == 1) {
            return HandKind.le;
        }
        if (list.size() == 2) {
            final Card card = (Card) list.get(0);
            final Card card2 = (Card) list.get(1);
            if (card.rank == card2.rank) {
                return HandKind.doi;
            }
        }
        if (list.size() == 3) {
            final Card card3 = (Card) list.get(0);
            final Card card4 = (Card) list.get(1);
            final Card card5 = (Card) list.get(2);
            if (card3.rank == card4.rank && card3.rank == card5.rank) {
                return HandKind.xam;
            }
        }
        if (list.size() == 4) {
            final Card card6 = (Card) list.get(0);
            final Card card7 = (Card) list.get(1);
            final Card card8 = (Card) list.get(2);
            final Card card9 = (Card) list.get(3);
            if (card6.rank == card7.rank && card6.rank == card8.rank && card6.rank == card9.rank) {
                return HandKind.tuquy;
            }
        }
        if (list.size() >= 3) {
            final List list2 = new ArrayList();
            final List list3 = new ArrayList();
            // Ranks 14,15,3 fail the first mapping, [2,3,14], but pass the second, [1,2,3]. Ranks
            // 12,13,14 pass the first. Ranks 13,14,15 fail both.
            for (final Card card10 : (List<Card>) list) {
                int b;
                if (card10.rank == 15) {
                    b = 2;
                }
                else {
                    b = card10.rank;
                }
                list2.add(b);
                int n;
                if (card10.rank == 15) {
                    n = 2;
                }
                else if (card10.rank == 14) {
                    n = 1;
                }
                else {
                    n = card10.rank;
                }
                list3.add(n);
            }
            if (isConsecutiveRanks(list2)) {
                return HandKind.sanh;
            }
            if (isConsecutiveRanks(list3)) {
                return HandKind.sanh;
            }
        }
        return null;
    }

    /**
     * Same size checks as classifyBasicType, but sanh uses raw ranks with no remapping. doithong
     * is tested only after sanh has failed.
     */
    public static ExtendedHandKind classifyType(final List list) {
        String string = "";
        final Iterator<Card> iterator = list.iterator();
        while (iterator.hasNext()) {
            string = String.valueOf(string) + iterator.next().getImageName() + ", ";
        }
        if (list.size() == 1) {
            return ExtendedHandKind.le;
        }
        if (list.size() == 2) {
            final Card card = (Card) list.get(0);
            final Card card2 = (Card) list.get(1);
            if (card.rank == card2.rank) {
                return ExtendedHandKind.doi;
            }
        }
        if (list.size() == 3) {
            final Card card3 = (Card) list.get(0);
            final Card card4 = (Card) list.get(1);
            final Card card5 = (Card) list.get(2);
            if (card3.rank == card4.rank && card3.rank == card5.rank) {
                return ExtendedHandKind.xam;
            }
        }
        if (list.size() == 4) {
            final Card card6 = (Card) list.get(0);
            final Card card7 = (Card) list.get(1);
            final Card card8 = (Card) list.get(2);
            final Card card9 = (Card) list.get(3);
            if (card6.rank == card7.rank && card6.rank == card8.rank && card6.rank == card9.rank) {
                return ExtendedHandKind.tuquy;
            }
        }
        // With raw ranks, 13,14,15 counts as consecutive here, while 14,15,3 does not.
        if (list.size() >= 3) {
            final List list2 = new ArrayList();
            final Iterator<Card> iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                list2.add(iterator2.next().rank);
            }
            if (isConsecutiveValues(list2)) {
                return ExtendedHandKind.sanh;
            }
        }
        // Splits the ranks by even and odd index. Both halves must be consecutive and start at the
        // same value, so equal ranks must sit side by side. Example: 5,5,6,6,7,7 gives 5,6,7 and
        // 5,6,7, while 5,6,5,6,7,7 fails. The halves are sorted by isConsecutiveValues before
        // get(0) is read.
        if (list.size() >= 6 && list.size() % 2 == 0) {
            final List list3 = new ArrayList();
            final Iterator<Card> iterator3 = list.iterator();
            while (iterator3.hasNext()) {
                list3.add(iterator3.next().rank);
            }
            final List list4 = new ArrayList();
            final List list5 = new ArrayList();
            for (int i = 0; i < list3.size(); ++i) {
                if (i % 2 == 0) {
                    list4.add(list3.get(i));
                }
                else {
                    list5.add(list3.get(i));
                }
            }
            if (isConsecutiveValues(list4) && isConsecutiveValues(list5) && list4.get(0) == list5.get(0)) {
                return ExtendedHandKind.doithong;
            }
        }
        return null;
    }

    /**
     * Sorts the caller's list in place. It is true when each element equals the first plus its
     * index, so a duplicate fails, one element passes and an empty list throws.
     */
    private static boolean isConsecutiveRanks(final List list) {
        Collections.sort((List<Comparable>)list);
        final int intValue = (Integer) list.get(0);
        boolean b = true;
        for (int i = 1; i < list.size(); ++i) {
            b &= (((Integer) list.get(i)).intValue() == intValue + i);
        }
        return b;
    }

    /**
     * Same in-place check as isConsecutiveRanks; classifyType calls this one.
     */
    private static boolean isConsecutiveValues(final List list) {
        Collections.sort((List<Comparable>)list);
        final int intValue = (Integer) list.get(0);
        boolean b = true;
        for (int i = 1; i < list.size(); ++i) {
            b &= (((Integer) list.get(i)).intValue() == intValue + i);
        }
        return b;
    }

    /**
     * Parses one event, makes sure the game screen is open for table events, posts the event to
     * the UI thread as a GameCommandTask, and then pauses the caller for lc and finish. Throws
     * JSONException if the text or its evt field cannot be read.
     */
    public static void dispatchServerEvent(final String s) throws JSONException {
        final JSONObject jsonObject = new JSONObject(s);
        final String string = jsonObject.getString("evt");
        // Table events match regardless of case; lc and finish below must match exactly.
        if (string.equalsIgnoreCase("ctable") || string.equalsIgnoreCase("stable") || string.equalsIgnoreCase("vtable") || string.equalsIgnoreCase("rjtable")) {
            // Posting while the lock is held means a thread that notifies on resumeLock must wait
            // until wait() releases the lock, so that notify cannot come before the wait. An
            // interrupt is printed and processing goes on.
            synchronized (BaseGameActivity.resumeLock) {
                if (!(BaseGameActivity.getInstance() instanceof GameActivity)) {
                    BaseGameActivity.getInstance().runOnUiThread(new OpenGameRunnable());
                    try {
                        Crashlytics.log(4, "GameNetwork", "waiting");
                        BaseGameActivity.resumeLock.wait();
                        Crashlytics.log(4, "GameNetwork", "waking up");
                    }
                    catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Posted only once the wait above, if any, has returned.
        BaseGameActivity.getInstance().runOnUiThread(new GameCommandTask(string, jsonObject));
        synchronized (BaseGameActivity.resumeLock) {
            try {
                // These timed waits pause the calling thread, and a notify on resumeLock ends them
                // early.
                if (string.equals("lc")) {
                    BaseGameActivity.resumeLock.wait(1200L);
                }
                if (string.equals("finish")) {
                    // commit writes the removal of the lasttime_ongame preference synchronously
                    // before the pause.
                    PreferenceManager.getDefaultSharedPreferences(BaseGameActivity.getInstance()).edit().remove("lasttime_ongame").commit();
                    if (GameManager.gameId == 8014) {
                        // The pause grows with the data array. Example: 3 entries wait 3*3000+300
                        // = 9300 ms.
                        BaseGameActivity.resumeLock.wait(new JSONArray(jsonObject.getString("data")).length() * 3000 + 300);
                    }
                    else {
                        BaseGameActivity.resumeLock.wait(1200L);
                    }
                }
            }
            catch (InterruptedException ex2) {
                ex2.printStackTrace();
            }
        }
    }

}
