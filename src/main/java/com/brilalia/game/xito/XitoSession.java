/*
 * Player session extending GameManager: it keeps the player's ready and started flags, held and
 * played cards and bet, and sends table events to the server as JSON objects with an "evt" code
 * through GameClient. The kick and friend-call sends each start a new thread that runs a task,
 * while the static sends run on the calling thread. resetDataWhenFinished, which
 * XitoHandState.endRound calls for each player, gives fresh empty card lists and marks the player
 * ready.
 */
package com.brilalia.game.xito;

import android.util.Log;

import com.zenvevan.Card2;
import com.zenvevan.GameManager;
import com.brilalia.handler.GameClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class XitoSession extends GameManager {
    private boolean         ready;
    public   ArrayList<Card2> cards;
    public   ArrayList      playedCards;
    private boolean         started;
    private int             bet;
    
   
    public final void sendKickTable(String NamePlayer) {
    	new Thread(new KickTableTask(this, NamePlayer)).start();
    }


    public final void sendFriendCall(int friendCallCard) {
    	
    	new Thread(new FriendCallTask(this, friendCallCard)).start();
      }
    
    /**
     * Sends {"evt":"bm","M":betvalue}; if a JSONException occurs it is printed, and the object is
     * still sent, possibly without M.
     */
    public static void sendBet(int betvalue) {
     JSONObject data = new JSONObject();
         try {
             data.put("evt", "bm");
             data.put("M", betvalue);          
             
         } catch (JSONException e) {
             e.printStackTrace();
         }
         GameClient.getInstance().sendGameData(data);
     }
    
    /**
     * Prints the event before sending it; if a JSONException occurs it is printed and the object
     * is still sent.
     */
    public static void sendReady() {
    	 JSONObject data = new JSONObject();
         try {
             data.put("evt", "rtable");//Player báo đã sẵn sàng chơi ván mới
             System.out.println("sendReady == >"+ data);
             
         } catch (JSONException e) {
             e.printStackTrace();
         }
         GameClient.getInstance().sendGameData(data);
    }
    
    /**
     * This method and the three below each send an object holding only an evt code: sgame, bt, bd
     * and ba.
     */
    public static void sendStartGame() {
        JSONObject data = new JSONObject();
        try {
        data.put("evt", "sgame");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GameClient.getInstance().sendGameData(data);
    }    
    
    public static void sendBoardTurn() {
        JSONObject data = new JSONObject();
        try {
        data.put("evt", "bt");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GameClient.getInstance().sendGameData(data);
    }
    
    public static void sendBoardDone() {
        JSONObject data = new JSONObject();
        try {
        data.put("evt", "bd");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GameClient.getInstance().sendGameData(data);
    }
    
    public static void sendBaiAction() {
        JSONObject data = new JSONObject();
        try {
        data.put("evt", "ba");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GameClient.getInstance().sendGameData(data);
    }
    
    public final void resetStarted() {
        this.started = false;
    }
  
    public final boolean isStarted() {
        return this.started;
    }
 
    public final boolean isReady() {
        return this.ready;
    }
  
    /**
     * Returns the chat name inherited from GameManager.
     */
    public final String getNickname() {
        return getChatName();
    }

    
    public final String getAvatar() {
        return null;
    }

    
    public final int getWins() {
        return 0;
    }

    
    /**
     * The VIP level the seat frame shows.
     */
    public final int getChips() {
        return getVipLevel();
    }

    
    public final int getRank2() {
        return 0;
    }

  public final ArrayList getPlayedCards() {
        return this.playedCards;
    }


    public final void setStarted(boolean started2) {
        started = started2;
    }

    
    public final void setReady(boolean ready2) {
       ready = ready2;
    }

    /**
     * Replaces both card lists rather than clearing them, so a list returned earlier by
     * getPlayedCards keeps its old contents; started is only logged here, not reset.
     */
    public final void resetDataWhenFinished() {
        this.cards = new ArrayList();
        
        this.playedCards = new ArrayList();
        
        this.ready = true;

        Log.v("PlayerXito", "resetDataWhenFinish_isStarted=" + started);
    }
    
    /**
     * The ids of the held cards, the inverse of XitoHandState.cardsFromIds.
     */
    public final int[] getCardIds() {
        // cards must already be set, for example by resetDataWhenFinished; each id comes from
        // Card2.sortKeyAlt, in list order.
        int[] ids = new int[cards.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = Card2.sortKeyAlt(cards.get(i));
        }
        return ids;
    }
    public final int getSeatIndex() {
        return 0;
    }

    /**
     * The player's bet in this hand.
     */
    public final int getBet() {
        return bet;
    }
    
}
