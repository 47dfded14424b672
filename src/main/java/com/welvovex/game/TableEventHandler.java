/*
 * Turns each server table event, already parsed from JSON, into changes on the shared Table: its
 * seats, state, bet level and dealer, and the activity's views. Snapshot events go through
 * seatPlayers, which sets the stake before adding seats and then posts a task that turns the local
 * seat to the bottom. Deal events go through beginRound, which resets each seat's round fields
 * before any hand is shown. Bet and fold events keep table.highestBet and each seat's roundBet,
 * and nextBetter starts the next actor's timer. Result events record each seat's change in
 * amounts, and then endRound decides whether the local player must leave; many visual steps are
 * posted to the activity's handler, so they run after the current call returns.
 */
package com.welvovex.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.logging.Logger;
import com.game.xocdia.HistoryResult;
import com.welvovex.game.betting.ActionButtons;
import com.welvovex.game.poker.PlayState;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.Card;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies each table event of the server to the Table and its seats. GameCommandTask calls one
 * method per event on the UI thread; the names follow that dispatcher.
 *
 * Table snapshots ("ctable", "stable", "vtable", "rjtable"): N table name, M stake, AG the money
 * a seat needs, V rounds of the pot limit, S table size, ArrP the players (an array or its text),
 * each {N, AG, LQ, VIP, isStart, IK, Url, Av, sIP}. Plays and bets name the actor in N and the
 * next player in NN.
 */
final class TableEventHandler {
    /**
     * The one table that every method here reads and changes; it is set by the constructor and
     * never replaced in this class.
     */
    Table table;
    /** Each seat's last result amount, by name. */
    private final HashMap amounts = new HashMap();

    TableEventHandler(Table table) {
        this.table = table;
    }

    // ----- seating -----

    private void seatPlayers(JSONObject data, TableState state) throws JSONException {
        // ArrP may come as a JSONArray or as text holding one; the text form is parsed again so
        // both shapes give the same array. A missing ArrP throws before anything on the table
        // changes.
        Object arrP = data.get("ArrP");
        JSONArray players = arrP instanceof JSONArray ? (JSONArray) arrP : new JSONArray(arrP.toString());
        // This is the size used when S is absent: 9 for game ids 8008, 8010 and 8013, else 4. For
        // example, a poker snapshot without S gives a table of 9.
        int defaultSize = (GameManager.gameId == 8008 || GameManager.gameId == 8010 || GameManager.gameId == 8013) ? 9 : 4;
        table.tableSize = data.optInt("S", defaultSize);
        // The state is set before any seat is added, so the seats join a table already in the
        // state the caller chose.
        table.setState(state);
        // The stake first: the local seat's chip row is built from it when the seat is added.
        table.setTableInfo(data.getString("N"), data.getInt("M"), data.optInt("AG"), players.length(),
                data.optInt("V", 1), table.tableSize);
        // Each player is added with its array index passed twice to addSeat, so the server's order
        // in ArrP fixes the seat order.
        for (int i = 0; i < players.length(); i++) {
            addPlayer(players.getJSONObject(i), i);
        }
        // With no local seat nothing is posted. Otherwise the task gets the local seat's index in
        // table.seats and 0, and it runs after this method returns, so it sees every seat added.
        if (table.mySeat != null) {
            // The table turns so that the local seat sits at the bottom place.
            table.activity.getHandler().post(new PlayerUpdateTask(this, table.mySeat, table.seats.indexOf(table.mySeat), 0));
        }
        // The views are redrawn at once from the new seats, before the posted task runs, and then
        // a refresh is scheduled.
        table.updateViews();
        table.scheduleRefresh();
    }

    private Seat addPlayer(JSONObject player, int index) throws JSONException {
        // An avatar URL is built only when Url is present, with Av defaulting to -1; without Url
        // an empty string is passed.
        String url = player.has("Url") ? BaseGameActivity.buildAvatarUrl(player.getString("Url"), player.optInt("Av", -1)) : "";
        // N and AG are required and throw when missing. isStart, VIP, sIP and LQ default to false,
        // 0, the empty string and 0.
        return table.addSeat(player.getString("N"), player.getInt("AG"), index, index,
                player.optBoolean("isStart"), player.optInt("VIP"), url, player.optString("sIP"), player.optInt("LQ"));
    }

    /** The local player created the table and is its owner. */
    final void onCreateTable(JSONObject data) throws JSONException {
        // The owner's snapshot also makes the local seat currentSeat, which setCurrentPlayer moves
        // later. The views are redrawn because seatPlayers drew them before the owner was set.
        seatPlayers(data, TableState.WAITING);
        table.currentSeat = table.mySeat;
        table.updateViews();
    }

    /** The local player sat down at a table. */
    final void onStableCommand(JSONObject data) throws JSONException {
        // Sitting down uses WAITING as the owner does, but currentSeat is left as it was.
        seatPlayers(data, TableState.WAITING);
    }

    /** The local player watches a table. */
    final void onViewTable(JSONObject data) throws JSONException {
        // Watching uses VIEWING, which endRound checks before it sends the local player away for
        // low money.
        seatPlayers(data, TableState.VIEWING);
    }

    /** Another player sat down. */
    final void onJoinTable(JSONObject data) throws JSONException {
        // Here data is the joining player's own object, not a snapshot; the new seat is appended
        // at index seats.size(), after placeSeats lays the seats out again.
        addPlayer(data, table.seats.size());
        table.activity.placeSeats();
        table.updateViews();
        // For game ids 8008 and 8010, a posted task checks the player count after the join has
        // been drawn.
        if (GameManager.gameId == 8008 || GameManager.gameId == 8010) {
            table.activity.getHandler().post(new CheckPlayerCountTask(this));
        }
    }

    /** "ltable": a player left; the local player leaving closes the screen. */
    final void handleTurnChange(String name) {
        // The name is compared with the display name ignoring case. When the local player leaves,
        // TableExitTask is posted and no seat is removed.
        if (name.equalsIgnoreCase(GameManager.getInstance().getDisplayName())) {
            table.activity.getHandler().post(new TableExitTask(table));
            return;
        }
        // A name with no seat is ignored, so a repeated or late leave event only redraws.
        if (table.findSeat(name) != null) {
            table.removeSeat(name);
        }
        table.updateViews();
    }

    /** "rtable": a player is ready. */
    final void markPlayerDone(String name) {
        // An unknown name is ignored; marking a seat ready here only makes it visible.
        Seat seat = table.findSeat(name);
        if (seat != null) {
            seat.setVisible(true);
        }
    }

    /** "cctable": the table has a new owner. */
    final void setCurrentPlayer(String name) {
        // findSeat's result is stored as it is, so a name it cannot match leaves currentSeat with
        // whatever findSeat returned for it.
        table.currentSeat = table.findSeat(name);
        table.updateViews();
    }

    // ----- the deal -----

    private void beginRound() {
        // Every deal starts here. highestBet and each roundBet go to 0, so in onBmCommand any
        // first bet above 0 shows as a raise. amounts is cleared, so old results no longer count.
        table.setState(TableState.PLAYING);
        table.clearViews();
        // The chat list is replaced by a new list rather than cleared.
        table.chatList = new ArrayList();
        table.highestBet = 0;
        amounts.clear();
        Iterator it = table.seats.iterator();
        while (it.hasNext()) {
            Seat seat = (Seat) it.next();
            seat.playState = PlayState.STATE_BETTING;
            seat.roundBet = 0;
            seat.samCalled = false;
        }
        table.activity.hideReadyButton();
        table.activity.hideStartButton();
    }

    /** Tiến lên (8005, 8015): the local hand, and NName plays first. */
    final void startGameWithName(String first, JSONArray cards) throws JSONException {
        // The local seat must exist, because the hand goes straight to it. resetOthers runs only
        // when NName matches a seat.
        beginRound();
        table.mySeat.onRoundOver(cards);
        Seat seat = table.findSeat(first);
        if (seat != null) {
            seat.resetOthers();
        }
    }

    /** Sâm (8012): the local hand; every seat has 20 s to call sâm. */
    final void startGameWithCards(JSONArray cards) throws JSONException {
        // The local seat must exist here as well; no dealer is set and no first player is chosen
        // in this method.
        beginRound();
        table.mySeat.startNewRound(cards);
    }

    /** Poker (8008): the two hole cards; Dealer names the dealer; the two seats after it put in the blinds. */
    final void startGameWithDealer(JSONArray cards, String dealer) throws JSONException {
        startDealerGame(cards, dealer);
        // The blind seats wrap around the seat list. With 4 seats and the dealer at index 3, the
        // task gets indexes 0 and 1; with 2 seats and the dealer at 0, it gets 1 and 0.
        int first = table.seats.indexOf(table.dealerSeat);
        table.activity.getHandler().post(new SwapPairTask(this, (first + 1) % table.seats.size(), (first + 2) % table.seats.size()));
    }

    /** Liêng (8010) and 8014: the dealt hand; the dealer (may be empty) gets the dealer seat. */
    final void startDealerGame(JSONArray cards, String dealer) throws JSONException {
        beginRound();
        // When findSeat matches no seat, the local seat becomes the dealer, so dealerSeat is
        // non-null afterwards whenever mySeat is.
        table.dealerSeat = table.findSeat(dealer);
        if (table.dealerSeat == null) {
            table.dealerSeat = table.mySeat;
        }
        table.mySeat.onCardsDealt(cards);
        // The panel is touched only when it exists. It is refreshed first, and for 8014 the flip
        // controls are shown after that.
        if (table.activity.bettingPanel != null) {
            table.activity.bettingPanel.refresh();
            if (GameManager.gameId == 8014) {
                // 8014 has no bet buttons: the dealt hand is squeezed or turned up.
                table.activity.bettingPanel.betSlider.showFlipControls();
            }
        }
    }

    /** Xì tố (8003): the dealt cards of the local player. */
    final void startGameFromData(JSONArray cards) throws JSONException {
        // Unlike the dealer games, no dealer seat is set and the betting panel is not refreshed
        // here.
        beginRound();
        table.mySeat.onCardsDealt(cards);
    }

    // ----- play -----

    private static List toCards(JSONArray codes) throws JSONException {
        // Each integer code becomes a Card through fromIndexThreeBased, and the order is kept; an
        // empty array gives an empty list.
        List cards = new ArrayList();
        for (int i = 0; i < codes.length(); i++) {
            cards.add(Card.fromIndexThreeBased(codes.getInt(i)));
        }
        return cards;
    }

    /** A seat's answer to sâm: 2 calls it. */
    final void onAsamCommand(JSONObject data) throws JSONException {
        // N must name a seated player; the sam value goes to the seat unchanged.
        Seat seat = table.findSeat(data.getString("N"));
        seat.onSam(data.getInt("sam"));
    }

    /** The sâm calls are over; N plays first. */
    final void onSdcCommand(JSONObject data) throws JSONException {
        // The action task is posted, so the first play starts only after this event's handling
        // ends.
        table.activity.getHandler().post(new PlayerActionTask(this, data.getString("N")));
    }

    /** A seat played the cards in Arr ("C": times the stake it cut); NN plays next. */
    final void onDcCommand(JSONObject data) throws JSONException {
        // Arr and NN are required. C defaults to 0 when missing. The seat itself is handed NN so
        // that it can pass the turn on.
        Seat seat = table.findSeat(data.getString("N"));
        seat.showRaise(toCards(data.getJSONArray("Arr")), data.optInt("C"), data.getString("NN"));
    }

    /**
     * Xì tố: a card dealt face up to each seat, {N, Arr, AGC} per seat in "data". The local hand
     * is redealt first (that clears the card layer), then the other seats show theirs; only the
     * first deal offers the card to turn up.
     */
    final void onDcCommandVariant(JSONObject data) throws JSONException {
        // "data" holds the per-seat array as text, so it is parsed a second time.
        JSONArray seats = new JSONArray(data.getString("data"));
        // The two passes over the same array mean every task for the first kind of seat is posted
        // before any task for the second kind, whatever order the server lists them in. The
        // handler runs posted tasks in the order they were posted.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < seats.length(); i++) {
                JSONObject o = seats.getJSONObject(i);
                Seat seat = table.findSeat(o.getString("N"));
                // Which task a seat gets depends only on its runtime type. A seat of neither type,
                // or a name with no seat, is skipped.
                if (seat instanceof XocDiaTable && pass == 0) {
                    table.activity.getHandler().post(new ApplyCardsTask(this, seat, o));
                } else if (seat instanceof OpponentHand && pass == 1) {
                    table.activity.getHandler().post(new ServerMessageTask(this, (OpponentHand) seat, o));
                }
            }
        }
    }

    /** A seat passed; NN plays next. */
    final void onCcCommand(JSONObject data) throws JSONException {
        // N must name a seated player; that seat moves the turn to NN itself.
        table.findSeat(data.getString("N")).onAction(data.getString("NN"));
    }

    /** A seat announces its last card. */
    final void onBaoCommand(JSONObject data) throws JSONException {
        // The text "Báo" is shown with true as the flag, where table chat passes false.
        table.findSeat(data.getString("N")).showChatBubble("B\u00e1o", true);
    }

    /**
     * Bets (poker, liêng, xì tố): N bet M in this round and holds AGC; NN acts next. A bet above
     * the round's highest is a raise.
     */
    final void onBmCommand(JSONObject data) throws JSONException {
        // N must name a seated player, since its timer is used straight away.
        Seat seat = table.findSeat(data.getString("N"));
        int bet = data.getInt("M");
        // The actor's timer stops first, because its turn is over.
        seat.timer.stop();
        // The AGC update is posted to run later, while AGC is also read directly below to choose
        // the label.
        table.activity.getHandler().post(new ApplyAgcTask(this, seat, data));
        // No money left is checked before the raise test, so an all-in raise shows all-in. With
        // highestBet 100: a bet of 200 with AGC 0 shows all-in, 200 with AGC 500 shows the raise,
        // and 100 shows the follow text.
        if (data.getInt("AGC") == 0) {
            seat.showAllIn();
        } else if (bet > table.highestBet) {
            seat.showTo();
        } else {
            seat.showFollowText();
        }
        // highestBet rises only after the label is chosen, because the test above must compare
        // with the old level.
        if (bet > table.highestBet) {
            table.highestBet = bet;
        }
        // M replaces roundBet rather than being added to it, so it is the seat's total for the
        // round.
        seat.roundBet = bet;
        animateChipFromSeat(seat);
        // NN is optional here; optString gives an empty name when it is missing.
        nextBetter(data.optString("NN"));
    }

    /** N folds (poker, liêng, xì tố) or passes (tiến lên, sâm); NN acts next. */
    final void onBdCommand(JSONObject data) throws JSONException {
        Seat seat = table.findSeat(data.getString("N"));
        // The fold path runs when a betting panel exists or the game is 8003. Otherwise the event
        // is a pass, and the seat hands the turn to NN through onAction, where NN is required.
        if (table.activity.bettingPanel != null || GameManager.gameId == 8003) {
            seat.timer.stop();
            // STATE_FOLDED makes showdown leave this seat out at the end of the hand.
            seat.playState = PlayState.STATE_FOLDED;
            seat.showUp();
            nextBetter(data.optString("NN"));
        } else {
            seat.onAction(data.getString("NN"));
        }
    }

    private void nextBetter(String name) {
        // Only a found seat starts its timer, with 20 passed to startTimer.
        Seat next = table.findSeat(name);
        if (next != null) {
            next.startTimer(20);
        }
        // The panel is updated when the local seat acts next and only refreshed otherwise. A name
        // with no seat counts as someone else.
        if (table.activity.bettingPanel != null) {
            if (next != null && next.equals(table.mySeat)) {
                table.activity.bettingPanel.update();
            } else {
                table.activity.bettingPanel.refresh();
            }
        }
    }

    /** "sbm": the named seat starts a betting round. */
    final void onSbmCommand(String name) {
        // A new betting round resets highestBet and every roundBet to 0, so bets in this round are
        // compared only with each other.
        table.highestBet = 0;
        Iterator it = table.seats.iterator();
        while (it.hasNext()) {
            ((Seat) it.next()).roundBet = 0;
        }
        // resetOthers runs on the opening seat before nextBetter starts that seat's timer.
        Seat seat = table.findSeat(name);
        if (seat != null) {
            seat.resetOthers();
        }
        nextBetter(name);
    }

    /** Xì tố: N shows card C face up; my own choice closes the card offer. */
    final void onFcCommand(JSONObject data) throws JSONException {
        Seat seat = table.findSeat(data.getString("N"));
        // The single code C is wrapped in a one-element array, the form showHandCards takes.
        JSONArray shown = new JSONArray();
        shown.put(data.getInt("C"));
        // For another seat the card is shown. For any other seat that was found, the card-offer
        // layer is cleared. An unknown name does nothing.
        if (seat instanceof OpponentHand) {
            table.activity.showHandCards((OpponentHand) seat, shown);
        } else if (seat != null) {
            table.activity.extendLayer.removeAllViews();
        }
    }

    // ----- the end of a hand -----

    /**
     * The hand is over: the table waits for the next one, and a player who can no longer cover
     * the pot limit leaves.
     */
    private void endRound() {
        // Without a local seat, the task is posted after 7200 ms and the method returns; nothing
        // is reset and no exit check runs.
        if (table.mySeat == null) {
            table.activity.getHandler().postDelayed(new SetWaitingTask(this), 7200L);
            return;
        }
        table.resetTable();
        // A local seat that is not watching leaves when its coins are below maxTotal. With
        // maxTotal 5000, 4800 coins schedules the exit and 5000 does not.
        if (table.getState() != TableState.VIEWING && table.mySeat.coins < table.maxTotal) {
            table.scheduleExit();
        }
    }

    /** A seat still in the hand turns its cards up at the end. */
    private static void showdown(Seat seat) {
        // Folded seats keep STATE_FOLDED; every other seat, even one still marked as betting,
        // becomes STATE_SHOWDOWN.
        if (seat.playState != PlayState.STATE_FOLDED) {
            seat.playState = PlayState.STATE_SHOWDOWN;
        }
    }

    /** Tiến lên / sâm: each {N, V result type, AG money after, M change, R rank, ArrCard left}. */
    final void finishGame(JSONArray results) throws JSONException {
        // Every listed N must name a seat. M is stored before showResult, so findPlayerAmount
        // gives this hand's change from then on. R defaults to 0 when missing.
        for (int i = 0; i < results.length(); i++) {
            JSONObject o = results.getJSONObject(i);
            Seat seat = table.findSeat(o.getString("N"));
            amounts.put(seat.userName, Integer.valueOf(o.getInt("M")));
            seat.showResult(o.getInt("V"), o.getInt("AG"), o.getInt("M"), o.optInt("R"), o.getJSONArray("ArrCard"));
        }
        endRound();
    }

    /**
     * 8015: the results in "data", as finishGame; the board is redrawn from Arr, the card groups
     * ("1;2;#3;#", cards split by ';', groups ended by ";#"), and W, one weight per group split by '#'.
     */
    final void finishNamedGame(JSONObject data) throws JSONException {
        // The board task is posted before the results are applied, but it runs only after
        // finishGame and endRound have returned.
        table.activity.getHandler().post(new RenderCardsTask(this, data.getString("Arr"), data.getString("W")));
        finishGame(new JSONArray(data.getString("data")));
    }

    /** Poker: each {N, AG money after, M change, R hand rank 1-9, ArrCard}. */
    final void finishGameWithDealer(JSONArray results) throws JSONException {
        // showdown runs before showResultDetail, so every seat that stayed in is marked to show
        // its cards. RefreshHandTask is posted once, after all seats.
        for (int i = 0; i < results.length(); i++) {
            JSONObject o = results.getJSONObject(i);
            Seat seat = table.findSeat(o.getString("N"));
            amounts.put(seat.userName, Integer.valueOf(o.getInt("M")));
            showdown(seat);
            seat.showResultDetail(o.getInt("AG"), o.getInt("M"), o.getJSONArray("ArrCard"), o.optInt("R"), o.getJSONArray("ArrCard"));
        }
        table.activity.getHandler().post(new RefreshHandTask(this));
        endRound();
    }

    /**
     * Liêng and 8014: each {N, AG, M, ArrCard}; the cards turn face up. In 8014 each other seat
     * settles with the local seat in turn, 3 s apart (the network thread waits as long): the coin
     * flies between the two and the local seat's money moves by what that seat lost.
     */
    final void finishDealerGame(JSONArray results) throws JSONException {
        // others collects only the results of 8014 seats that pass the type check below; their
        // coin flights are queued after the loop.
        List others = new ArrayList();
        for (int i = 0; i < results.length(); i++) {
            JSONObject o = results.getJSONObject(i);
            Seat seat = table.findSeat(o.getString("N"));
            amounts.put(seat.userName, Integer.valueOf(o.getInt("M")));
            showdown(seat);
            // In games other than 8014, each seat shows its change at once and takes AG as its
            // coins. In 8014, the other seats only get their new coins here, and the local seat's
            // row changes nothing.
            if (GameManager.gameId != 8014) {
                seat.showCoinChange(o.getInt("AG"), o.getInt("M"), o.getJSONArray("ArrCard"));
                seat.coins = o.getInt("AG");
            } else if (seat instanceof OpponentHand) {
                seat.coins = o.getInt("AG");
                others.add(o);
            }
        }
        // Flight i is posted i × 3000 ms late: with three other seats, the flights run at 0, 3000
        // and 6000 ms, each told its index and the last index, 2. The amount is M negated, so a
        // seat's change of -100 moves +100 to the local seat.
        for (int i = 0; i < others.size(); i++) {
            JSONObject o = (JSONObject) others.get(i);
            table.activity.getHandler().postDelayed(new ApplyMoveTask(this, table.findSeat(o.getString("N")), table.mySeat, i,
                    others.size() - 1, o.getJSONArray("ArrCard"), -o.getInt("M")), i * 3000L);
        }
        // UpdateViewTask is posted with no delay, so it runs before every flight except possibly
        // the first. endRound runs now, before any of the flights.
        table.activity.getHandler().post(new UpdateViewTask(this));
        endRound();
    }

    /** Xì tố: each {N, AG, M, ArrCard}. */
    final void finishGameFromData(JSONArray results) throws JSONException {
        // Every listed N must name a seat. The view gets the change before coins are set to AG,
        // with true as the last argument.
        for (int i = 0; i < results.length(); i++) {
            JSONObject o = results.getJSONObject(i);
            Seat seat = table.findSeat(o.getString("N"));
            amounts.put(seat.userName, Integer.valueOf(o.getInt("M")));
            showdown(seat);
            seat.showBetUpdate(o.getInt("AG"), o.getInt("M"), o.getJSONArray("ArrCard"), true);
            seat.coins = o.getInt("AG");
        }
        endRound();
    }

    /** Xóc đĩa: R red pieces, and each {N, AG, M} in "data". */
    final void finishFromMessage(JSONObject data) throws JSONException {
        // The presenter is used only when it exists; the count defaults to 0 when R is missing.
        if (table.activity.presenter != null) {
            table.activity.presenter.reveal(data.optInt("R"));
        }
        table.activity.busy = false;
        JSONArray results = new JSONArray(data.getString("data"));
        for (int i = 0; i < results.length(); i++) {
            JSONObject o = results.getJSONObject(i);
            Seat seat = table.findSeat(o.getString("N"));
            // Unknown names are skipped here, unlike in the other finish methods.
            if (seat != null) {
                amounts.put(seat.userName, Integer.valueOf(o.getInt("M")));
                seat.showPayout(o.getInt("AG"), o.getInt("M"));
                seat.coins = o.getInt("AG");
            }
        }
        // Every area total goes back to 0 at once, while each seat's text is reset 4000 ms later
        // by its own posted task.
        java.util.Arrays.fill(table.activity.areaTotals, 0);
        Iterator it = table.seats.iterator();
        while (it.hasNext()) {
            table.activity.getHandler().postDelayed(new ResetTableTextTask(table.activity, (Seat) it.next()), 4000L);
        }
    }

    /** The last result amount of a seat, 0 when it has none. */
    final int findPlayerAmount(Seat seat) {
        // The lookup is by userName, so two seats with the same name share one entry; a name with
        // no entry gives 0.
        Integer amount = (Integer) amounts.get(seat.userName);
        return amount == null ? 0 : amount.intValue();
    }

    /** A coin flies from the seat to the pot in the middle of the table. */
    final void animateChipFromSeat(Seat seat) {
        // A null seat shows no coin.
        if (seat == null) {
            return;
        }
        GameActivity activity = table.activity;
        ImageView coin = new ImageView(activity);
        coin.setImageResource(R.drawable.coin_normal);
        coin.setScaleType(ImageView.ScaleType.FIT_CENTER);
        coin.setVisibility(View.INVISIBLE);
        // The coin is a square 25 units on a side, scaled to the screen height, and it starts at
        // the seat's position through its margins.
        int size = BaseGameActivity.scaleHeight(25);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.leftMargin = seat.position.x;
        params.topMargin = seat.position.y;
        // The coin goes on the chats layer and starts invisible; the listener below is handed the
        // coin.
        activity.chatsLayer.addView(coin, params);
        // The translation takes the coin from the seat to the screen centre. A seat at (100, 600)
        // on a 1280 × 720 screen moves by (540, -240).
        ObjectAnimator x = ObjectAnimator.ofFloat(coin, "translationX", new float[] { activity.screenWidth / 2 - seat.position.x });
        ObjectAnimator y = ObjectAnimator.ofFloat(coin, "translationY", new float[] { activity.screenHeight / 2 - seat.position.y });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new ObjectAnimator[] { x, y });
        // Both axes move together over 600 ms and slow down toward the end.
        set.setDuration(600L).setInterpolator(new DecelerateInterpolator());
        set.addListener(new FadeOutImageListener(this, coin));
        set.start();
    }

    // ----- chat, money, settings -----

    final void onTableChat(JSONObject data) throws JSONException {
        // Chat uses the keys Name and Data rather than N. A sender with no seat is ignored, and
        // the bubble gets false as its flag.
        Seat seat = table.findSeat(data.getString("Name"));
        if (seat != null) {
            seat.showChatBubble(data.getString("Data"), false);
        }
    }

    /** Free money M added to N. */
    final void onAmCommand(JSONObject data) throws JSONException {
        // An unknown N is ignored; M is added through the seat's own addCoins.
        Seat seat = table.findSeat(data.getString("N"));
        if (seat != null) {
            seat.addCoins(data.getInt("M"));
        }
    }

    /** The owner changed the stake (M) and the pot limit rounds (V). */
    final void applySettings(JSONObject data) throws JSONException {
        // The name, table size and seat count stay as they were. AG falls back to minBet and V to
        // 1 when missing.
        table.setTableInfo(table.tableName, data.getInt("M"), data.optInt("AG", table.minBet), table.seats.size(),
                data.optInt("V", 1), table.tableSize);
        // The notice reads table.bet after setTableInfo has run, so it shows the value just
        // applied.
        table.activity.showNotice(table.activity.getString(R.string.ingame_newstake)
                + GameActivity.formatNumber(table.bet));
    }

    /** The local player comes back to a running table: the snapshot, then the hand in Arr. */
    final void onRejoinTable(JSONObject data) throws JSONException {
        // The snapshot is nested as text in "data", and seats are set up in the PLAYING state.
        JSONObject snapshot = new JSONObject(data.getString("data"));
        seatPlayers(snapshot, TableState.PLAYING);
        // Arr is optional, but when it is present the local seat must exist to receive the hand.
        if (snapshot.has("Arr")) {
            table.mySeat.onRoundOver(snapshot.getJSONArray("Arr"));
        }
    }

    /** The server's answer to an auto-exit request: T is the new state. */
    final void onAutoExit(JSONObject data) throws JSONException {
        // T goes to the posted task unchanged.
        table.activity.getHandler().post(new ToggleStateTask(this, data.getInt("T")));
    }

    // ----- xóc đĩa -----

    /** A round starts: the bowl is shaken, then bets open after the countdown; no bets (the last round's kept for "Đặt lại") and no door on sale yet. */
    final void onStartGame() {
        // busy is cleared and the state set to PLAYING before the bowl starts.
        table.setState(TableState.PLAYING);
        table.activity.busy = false;
        if (table.mySeat != null) {
            // lastBets keeps the same map object, and placedBets gets a new one, so bets placed
            // this round do not alter what "Đặt lại" will repeat.
            table.mySeat.lastBets = table.mySeat.placedBets;
            table.mySeat.placedBets = new HashMap<String, String>();
            table.mySeat.betConfirmed = false;
            table.mySeat.muaCuaActive = false;
            // Betting mode follows whether the local player is the dealer, and double mode starts
            // off.
            table.mySeat.setBettingMode(table.mySeat.lamCaiActive);
            table.mySeat.setDoubleMode(false);
        }
        if (table.activity.presenter != null) {
            // The spin starts at 0, and the countdown is given 20.
            table.activity.presenter.startSpin(0);
            table.activity.presenter.startCountdown(20);
        }
    }

    /**
     * N bet M on area T. The local player's chips went down at the click: the echo of its bet
     * records it (door to amount) and confirms it.
     */
    final void onBet(JSONObject data) throws JSONException {
        Seat seat = table.findSeat(data.getString("N"));
        if (seat == null) {
            return;
        }
        int amount = data.getInt("M");
        // Coins drop for every echo, including the local player's own, and the money view shows
        // the new total.
        seat.coins -= amount;
        seat.moneyView.setText(GameActivity.formatNumber(seat.coins));
        // Chips are placed here for other seats and for bought doors. A plain local bet only
        // updates its record below.
        if (!seat.equals(table.mySeat) || "buybet".equals(data.optString("evt"))) {
            table.activity.placeChip(seat, data.getInt("T"), amount);
            return;
        }
        // Doors are keyed by T as text, and each amount is kept as text. For example, "200"
        // already on door "3" plus a bet of 500 stores "700".
        String door = String.valueOf(data.getInt("T"));
        String before = table.mySeat.placedBets.get(door);
        table.mySeat.placedBets.put(door, String.valueOf(amount + (before == null ? 0 : Integer.parseInt(before))));
        table.mySeat.betConfirmed = true;
    }

    /** The dealer may sell doors now ("Bán cửa", "Hủy bán"): the local player may buy. */
    final void onStartSell() {
        // busy is cleared even when there is no local seat.
        table.activity.busy = false;
        if (table.mySeat == null) {
            return;
        }
        table.mySeat.muaCuaActive = true;
        // The local dealer sees the two sale buttons; any other local player gets double mode
        // instead.
        if (table.mySeat.lamCaiActive) {
            table.mySeat.firstXocDiaButton.setVisibility(View.VISIBLE);
            table.mySeat.secondXocDiaButton.setVisibility(View.VISIBLE);
        } else {
            table.mySeat.setDoubleMode(true);
        }
    }

    /** The dealer sells area T. */
    final void onSellBet(JSONObject data) throws JSONException {
        // T defaults to 0 when missing and follows the notice text after a space.
        table.activity.showNotice(table.activity.getString(R.string.c3_xocdia_muacua) + " " + data.optInt("T"));
    }

    /** N bought area T for M. */
    final void onBuyBet(JSONObject data) throws JSONException {
        // onBet runs first, and with evt "buybet" it places the chip even for the local seat;
        // double mode then turns off.
        onBet(data);
        if (table.mySeat != null) {
            table.mySeat.setDoubleMode(false);
        }
    }

    /** N's bets are returned (M in all). */
    final void onUnbet(JSONObject data) throws JSONException {
        Seat seat = table.findSeat(data.getString("N"));
        if (seat != null) {
            // The payout is applied before the money view is redrawn, so the view shows the coins
            // after the return.
            table.activity.applySeatPayout(seat, data.optInt("M"));
            seat.moneyView.setText(GameActivity.formatNumber(seat.coins));
        }
        if (seat != null && seat.equals(table.mySeat)) {
            // For the local seat, each door's recorded amount is taken off its area total, with
            // door "1" at index 0. For example, door "2" holding "300" lowers areaTotals[1] by
            // 300. Then the record is cleared.
            for (String door : table.mySeat.placedBets.keySet()) {
                int area = Integer.parseInt(door) - 1;
                table.activity.areaTotals[area] -= Integer.parseInt(table.mySeat.placedBets.get(door));
                table.activity.totalBetViews[area].setText(GameActivity.formatNumber(table.activity.areaTotals[area]));
            }
            table.mySeat.placedBets.clear();
            table.mySeat.betConfirmed = false;
        }
    }

    /** The dealer gave up the dealer seat. */
    final void onCancelDealer() {
        // With no dealer, the local player returns to ordinary betting.
        table.dealerSeat = null;
        if (table.mySeat != null) {
            table.mySeat.lamCaiActive = false;
            table.mySeat.setBettingMode(false);
        }
    }

    /** N became the dealer. */
    final void onDealer(JSONObject data) throws JSONException {
        // lamCaiActive is true only when the local seat is the new dealer; an N with no seat
        // leaves it false.
        table.dealerSeat = table.findSeat(data.getString("N"));
        if (table.mySeat != null) {
            table.mySeat.lamCaiActive = table.mySeat.equals(table.dealerSeat);
            table.mySeat.setBettingMode(table.mySeat.lamCaiActive);
        }
    }

    /** The bowl opens on R red pieces; an even count (chẵn) or an odd one (lẻ) goes on the history board. */
    final void onOpenCard(JSONObject data) throws JSONException {
        // busy is cleared before R is read, and R is required here, unlike finishFromMessage,
        // which defaults it to 0.
        table.activity.busy = false;
        if (table.activity.presenter != null) {
            table.activity.presenter.reveal(data.getInt("R"));
        }
        ((HistoryResult) table.activity.findViewById(R.id.xocdia_history)).addResult(data.getInt("R") % 2 == 0);
    }

    /** The server's answers to the auto toggles (poker, liêng) light or clear them; the rest is logged. */
    final void onOtherCommand(JSONObject data) {
        // A missing evt gives an empty string. Without a betting panel there are no buttons, so
        // every event is then logged.
        String evt = data.optString("evt");
        ActionButtons buttons = table.activity.bettingPanel != null ? table.activity.bettingPanel.buttons : null;
        if (buttons != null && evt.equals("autoFold")) {
            buttons.selectFold();
        } else if (buttons != null && evt.equals("un_autoFold")) {
            buttons.deselectFold();
        } else if (buttons != null && evt.equals("autoCheck")) {
            buttons.selectCheck();
        } else if (buttons != null && evt.equals("un_autoCheck")) {
            buttons.deselectCheck();
        } else if (buttons != null && evt.equals("autoAnyCall")) {
            buttons.selectAnyCall();
        } else if (buttons != null && evt.equals("un_autoAnyCall")) {
            buttons.deselectAnyCall();
        } else {
            // Events that match no toggle are logged at level 3 with the whole object.
            Logger.log(3, "TableEventHandler", "unhandled " + data);
        }
    }
}
