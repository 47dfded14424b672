/*
 * Client-side model of one game table. It holds the seat list, the local player's seat, table
 * state and bet limits, and creates the TableEventHandler that GameCommandTask drives. Seats are
 * matched by user name, ignoring case. updateViews and resetTable switch the ready, start and
 * house buttons depending on state, seat count and GameManager.gameId. The schedule methods post
 * delayed tasks on the activity's handler to show the leave button or close the table.
 */
package com.welvovex.game;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.welvovex.font.BitmapFont;
import com.zenvevan.GameManager;

public final class Table {
    HashMap avatarCache;
    HashMap nameCache;
    private TableEventHandler controller;
    private TableState state;
    public String tableName;
    public XocDiaTable mySeat;
    public GameActivity activity;
    public List seats;
    /**
     * Compared by type against XocDiaTable, the local seat's class, in updateViews and resetTable.
     */
    Seat currentSeat;
    public int bet;
    /** The highest bet of the current betting round. */
    public int highestBet;
    public int minBet;
    /**
     * Derived in setTableInfo as bet times round; scheduleExit compares the local seat's coins
     * against it.
     */
    public int maxTotal;
    public int tableSize;
    Seat dealerSeat;
    public int timeoutCount;
    public int retryCount;
    public List pendingList;
    public int readyCount;
    BitmapFont helper;
    public List chatList;

    public Table(GameActivity activity) {
        nameCache = new HashMap();
        avatarCache = new HashMap();
        pendingList = new ArrayList();
        timeoutCount = 0;
        readyCount = 0;
        retryCount = 0;
        this.activity = activity;
        seats = new ArrayList();
        // The handler gets this table, so commands it receives act on this instance's seats and
        // state.
        controller = new TableEventHandler(this);
        helper = new BitmapFont(activity);
        chatList = new ArrayList();
    }

    /**
     * If a seat with this name already exists, it is returned unchanged and the new values are
     * ignored, so a name never appears twice. Only a newly created seat is attached to the
     * activity.
     */
    public final Seat addSeat(String seatId, int id, int umoney, int avatar,
                                    boolean ready, int avgMoney, String name,
                                    String addr, int vip) {
        Seat player = findSeat(seatId);
        if (player == null) {
            // A seat whose name equals the display name, ignoring case, becomes the local
            // XocDiaTable and is stored in mySeat; every other name becomes an OpponentHand.
            if (seatId.equalsIgnoreCase(GameManager.getInstance().getDisplayName())) {
                mySeat = new XocDiaTable(seatId, id, umoney, avatar, ready, avgMoney, name, addr, vip);
                seats.add(mySeat);
                player = mySeat;
            } else {
                player = new OpponentHand(seatId, id, umoney, avatar, ready, avgMoney, name, addr, vip);
                seats.add(player);
            }
            player.attach(activity);
        }
        return player;
    }

    public final void clearPending() {
        // Removes from the front until empty, which leaves the list empty just as clear() would.
        while (pendingList.size() > 0) {
            pendingList.remove(0);
        }
    }

    public final void setState(TableState newState) {
        state = newState;
    }

    /**
     * The cast assumes the seat is an OpponentHand; removing the local player or an unknown name
     * throws here or when the fields are read.
     */
    public final void removeSeat(String name) {
        OpponentHand seat = (OpponentHand) findSeat(name);
        seats.remove(seat);
        try {
            if (seat.bubbleView == null) {
                System.out.println("player.sptext nulll");
            }
            if (seat.bubbleView != null) {
                activity.chatsLayer.removeView(seat.bubbleView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (seat.nameView != null) {
            activity.chatsLayer.removeView(seat.nameView);
        }
        if (seat.avatarView != null) {
            activity.chatsLayer.removeView(seat.avatarView);
        }
        activity.removePlayer(seat);
    }

    public final void setTableInfo(String name, int bet, int minBet, int psize, int round, int tsize) {
        tableName = name;
        this.bet = bet;
        this.minBet = minBet;
        // For example, bet 100 and round 5 give maxTotal 500.
        maxTotal = bet * round;
        tableSize = tsize;
        activity.showGameProperties();
    }

    /**
     * Linear scan, first case-insensitive match wins. Returns null for an unknown name; a null
     * name matches nothing.
     */
    public final Seat findSeat(String name) {
        Iterator it = seats.iterator();
        while (it.hasNext()) {
            Seat seat = (Seat) it.next();
            if (seat.userName.equalsIgnoreCase(name)) {
                return seat;
            }
        }
        return null;
    }

    public final TableEventHandler getController() {
        return controller;
    }

    public final TableState getState() {
        return state;
    }

    public final void scheduleRefresh() {
        // The refresh task shows the leave button 1.8 seconds later, if the state still allows it.
        activity.getHandler().postDelayed(new TableRefreshTask(this), 1800L);
    }

    public final void scheduleExit() {
        // With maxTotal 500, a local balance of 300 schedules TableExitTask after 7.2 seconds.
        // With 500 or more, a playing table closes after the same delay, a waiting or viewing
        // table finishes at once, and any other state does nothing.
        if (mySeat.coins < maxTotal) {
            activity.getHandler().postDelayed(new TableExitTask(this), 7200L);
        } else {
            if (state == TableState.PLAYING) {
                activity.getHandler().postDelayed(new TableCloseTask(this), 7200L);
            }
            if (state == TableState.WAITING || state == TableState.VIEWING) {
                activity.finish();
            }
        }
    }

    public final void updateViews() {
        // Games 8008, 8010 and 8013 never show the ready button. Other games show it only while
        // waiting and while the local seat's visible flag is false.
        if (!mySeat.visible && state == TableState.WAITING &&
                GameManager.gameId != 8008 &&
                GameManager.gameId != 8010 &&
                GameManager.gameId != 8013) {
            activity.showReadyButton();
        } else {
            activity.hideReadyButton();
        }

        // Stays true only if every seat's visible flag is set; an empty seat list leaves it true.
        boolean allReady = true;
        Iterator it = seats.iterator();
        while (it.hasNext()) {
            Seat seat = (Seat) it.next();
            if (state == TableState.PLAYING) {
                // During play, each seat's avatar view is hidden on every call.
                seat.avatarView.setVisibility(View.INVISIBLE);
            }
            allReady = allReady & seat.visible;
        }

        // The start button needs all seats flagged, more than one seat, the local seat as
        // currentSeat and a waiting table, in any game outside 8008, 8010 and 8013.
        if (allReady && (currentSeat instanceof XocDiaTable) &&
                state == TableState.WAITING && seats.size() > 1 &&
                GameManager.gameId != 8008 &&
                GameManager.gameId != 8010 &&
                GameManager.gameId != 8013) {
            activity.showStartButton();
        }

        if (state == TableState.PLAYING || state == TableState.VIEWING) {
            activity.hideReadyButton();
        }

        // In game 8013 the house button shows with company at the table unless already active, and
        // hides when the player sits alone. Other cases leave it as it was.
        if (seats.size() > 1 && GameManager.gameId == 8013 && !mySeat.lamCaiActive) {
            mySeat.lamCaiButton.setVisibility(View.VISIBLE);
        }

        if (seats.size() == 1 && GameManager.gameId == 8013) {
            mySeat.lamCaiButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears round visuals only: cards, chat bubbles and each seat's chips, timer and status icon.
     * The seat list itself is kept.
     */
    public final void clearViews() {
        activity.cardsLayer.removeAllViews();
        Iterator it = seats.iterator();
        while (it.hasNext()) {
            Seat seat = (Seat) it.next();
            if (seat.bubbleView != null) {
                activity.chatsLayer.removeView(seat.bubbleView);
            }
            seat.chipContainer.setVisibility(View.INVISIBLE);
            seat.timer.setVisibility(View.INVISIBLE);
            seat.statusIcon.setVisibility(View.INVISIBLE);
        }
    }

    public final void resetTable() {
        activity.extendLayer.removeAllViews();
        if (GameManager.gameId != 8013) {
            // Game 8013 keeps its current state across a reset; all other games return to WAITING.
            state = TableState.WAITING;
        }
        if (chatList != null) {
            chatList.clear();
        }
        mySeat.history.clear();
        mySeat.secondButton.setVisibility(View.INVISIBLE);
        mySeat.firstButton.setVisibility(View.INVISIBLE);
        mySeat.firstButton.stopBlink();
        mySeat.thirdButton.setVisibility(View.INVISIBLE);
        // When currentSeat is not the local seat, games 8010 and 8013 hide the ready button and
        // the others reset the local timer.
        if (!(currentSeat instanceof XocDiaTable)) {
            if (GameManager.gameId == 8010 || GameManager.gameId == 8013) {
                activity.hideReadyButton();
            } else {
                mySeat.resetTimer();
            }
        }
        scheduleRefresh();
        // State was just set to WAITING for every game except 8013, so this calls checkVipPrompt
        // exactly when gameId is not 8013.
        if (state != TableState.VIEWING && GameManager.gameId != 8013) {
            GameManager.checkVipPrompt();
        }
    }
}
