package com.brilalia.game.xito;

import android.util.Log;

import com.zenvevan.GameManager;
import com.brilalia.handler.GameClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-player state plus static senders that push JSON game events through GameClient.
 */
public final class XitoSession extends GameManager {
    private boolean         ready;
    public   ArrayList      cards;
    public   ArrayList      playedCards;
    private boolean         started;
    
   
    public final void sendKickTable(String NamePlayer) {
    	new Thread(new KickTableTask(this, NamePlayer)).start();
    }


    public final void sendFriendCall(int friendCallCard) {
    	
    	new Thread(new FriendCallTask(this, friendCallCard)).start();
      }
    
    /**
     * The bet travels under key "M"; a JSON error is printed and the data is sent anyway.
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
  
    public final String getNickname() {
        return null;
    }

    
    public final String getAvatar() {
        return null;
    }

    
    public final int getWins() {
        return 0;
    }

    
    public final int getChips() {
        return 0;
    }

    
    public final int getRank2() {
        return 0;
    }

  public final ArrayList getPlayedCards() {
        return this.playedCards;
    }


    /**
     * Ignores its argument and always sets started to false.
     */
    public final void setStarted(boolean started2) {
        started = false;
    }

    
    /**
     * Ignores its argument and always sets ready to false.
     */
    public final void setReady(boolean ready2) {
       ready=false;
    }

    /**
     * Fresh empty lists for the next round; the player ends up ready.
     */
    public final void resetDataWhenFinished() {
        this.cards = new ArrayList();
        
        this.playedCards = new ArrayList();
        
        this.ready = true;

        Log.v("PlayerXito", "resetDataWhenFinish_isStarted=" + started);
    }
    
    public final int[] getCardIds() {
        return null;
    }
    public final int getSeatIndex() {
        return 0;
    }
    
}
