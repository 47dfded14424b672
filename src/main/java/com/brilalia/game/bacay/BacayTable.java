package com.brilalia.game.bacay;

import com.brilalia.handler.GameClient;
import com.zenvevan.Card2;
import com.zenvevan.GameManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a player at Bacay table.
 */
public final class BacayTable extends GameManager {

    private boolean ready = false;
    private int chips = 0;

    public Card2 []cards;

    /**
     * Creates a player with the given name, bet limits, VIP level, ready state,
     * chips and status text. The player id argument is not used.
     */
    public BacayTable(int playerId, String aName, int mininumBet, int maxBet,
                      int aVip, boolean aReady, int aReceivedBid, String aStatus) {
        // Calls the base class constructor
        super(-1, aName, mininumBet,maxBet);

        // Setup VIP level
        this.setVipLevel(aVip);
        this.ready = aReady;
        // The received bid is stored as this player's chips.
        this.chips = aReceivedBid;
        this.statusText = aStatus;
        cards = new Card2[3];
    }

    /**
     * Sends message to server to say this player is ready (rtable).
     */
    public static void sendReady() {
        JSONObject jjj = new JSONObject();

        try {
            jjj.put("evt", "rtable");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GameClient.getInstance().sendGameData(jjj);
    }

    /**
     * Sends message to server to ask it starts the game.
     */
    public static void sendStartGame() {
        JSONObject jjj = new JSONObject();

        try {
            jjj.put("evt", "sgame");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GameClient.getInstance().sendGameData(jjj);
    }

    /**
     * Sends the heartbeat message on a background thread.
     */
    public static void sendPing() {
        // Each network send runs on a new thread so the UI thread is never blocked.
        new Thread(new HeartbeatTask()).start();
    }

    /**
     * Sends the chosen bet value to the server.
     */
    public final void sendBetValue(int value) {
        new Thread(new SendBetValueTask(this, value)).start();
    }

    /**
     * Sends message to server to ask for kicking a player from table.
     */
    public final void kickPlayer(String aName) {
        new Thread(new KickTableTask(this, aName)).start();
    }

    /**
     * Sends event "1" from this player to the given player with the given amount.
     */
    public final void sendBet(String player, int cards) {
        new Thread(new SendBetTask(this, player, cards)).start();
    }

    /**
     * Player sets the ready status.
     *
     * @param aReady
     */
    public final void setReady(boolean aReady) {
        this.ready = aReady;
    }

    /**
     * Sets the cards of this player from their indexes.
     *
     * @param aScore the card indexes
     */
    public final void setCards(int[] aScore) {
        // The card array is replaced, not reused. Input with more than three indexes overflows the
        // array, and fewer indexes leave the last slots null.
        cards = new Card2 [3];
        // Each card index is read in the nine-card deck numbering.
        for( int i=0; i<=aScore.length-1;i++ ){
            cards[i] = Card2.fromIndexNineDeck(aScore[i]);
        }
    }

    /**
     * Gets the ready status of this <tt>Player</tt> object.
     *
     * @return The ready status.
     */
    public final boolean isReady() {
        return ready;
    }

    /**
     * Gets the chips of this <tt>Player</tt> object.
     *
     * @return The chips.
     */
    public final int getChips() {
        return chips;
    }

    /**
     * Sends event "3" with the given player, this player and the given amount.
     */
    public final void transferChips(String player, int amount) {
        new Thread(new SendTransferTask(this, player, amount)).start();
    }

    /**
     * Resets the ready status
     */
    public final void resetReady() {
        ready = false;
    }

    /**
     * Sends event "2" from this player to the given player with the given bid.
     */
    public final void raiseBet(String player, int bid) {
        new Thread(new SendRaiseTask(this, player, bid)).start();
    }
}
