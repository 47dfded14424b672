/*
 * Game logic for this table type. The static send methods each build a JSON object with an evt
 * code, plus M for a bet, and pass it to GameClient's sendGameData. The instance side holds the
 * started flag and the players2 list. Six of its getters return a fixed 0 or null.
 */
package com.brilalia.game.lieng;

import android.util.Log;

import com.zenvevan.GameManager;
import com.brilalia.handler.GameClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiengGameLogic
        extends GameManager {
    public ArrayList players2;
    private boolean started;

    /**
     * Sends evt bm with the amount in M; ActionClickListener passes the table's unusedCounter
     * here.
     */
    public static void sendBet(int amount) {
        JSONObject temp = new JSONObject();
        try {
            temp.put("evt", "bm");
            temp.put("M", amount);
        } catch (JSONException err) {
            err.printStackTrace();
        }
        // The send still happens after a caught JSONException, with whatever fields were set by
        // then; the other send methods follow the same pattern.
        GameClient.getInstance().sendGameData(temp);
    }

    /**
     * Sends evt rtable with no other fields and also prints the object to standard output.
     */
    public static void sendReady() {
        JSONObject temp = new JSONObject();
        try {
            temp.put("evt", "rtable");
            System.out.println("sendReady == >" +temp);
        } catch (JSONException err) {
            err.printStackTrace();
        }
        GameClient.getInstance().sendGameData(temp);
    }

    public static void sendStartGame() {
        JSONObject temp = new JSONObject();
        try {
            temp.put("evt", "sgame");
        } catch (JSONException err) {
            err.printStackTrace();
        }
        GameClient.getInstance().sendGameData(temp);
    }

    /**
     * bt is the follow event; like bd for fold and ba for all-in, it carries only evt.
     */
    public static void sendFollow() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("evt", "bt");
        } catch (JSONException err) {
            err.printStackTrace();
        }
        GameClient.getInstance().sendGameData(jSONObject);
    }

    public static void sendFold() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("evt", "bd");
        } catch (JSONException err) {
            err.printStackTrace();
        }
        GameClient.getInstance().sendGameData(jSONObject);
    }

    public static void sendAllIn() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("evt", "ba");
        } catch (JSONException err) {
            err.printStackTrace();
        }
        GameClient.getInstance().sendGameData(jSONObject);
    }

    public final int getSeatCount() {
        return 0;
    }

    /**
     * Each call starts a new thread, so the sends of several kicks run concurrently with no set
     * order between them.
     */
    public final void kickPlayer(String name) {
        new Thread(new KickPlayerTask(this, name)).start();
    }

    /**
     * Sets started to the given value.
     */
    public final void setStarted(boolean bool) {
        started = bool;
    }

    public final String getCurrentRound() {
        return null;
    }

    public final String getRoomName() {
        return null;
    }

    public final int getMaxPlayers() {
        return 0;
    }

    /**
     * Only stopGame and setStarted change started; stopGame sets it false.
     */
    public final boolean isStarted() {
        return started;
    }

    public final int getMinBet() {
        return 0;
    }

    public final int getTurnIndex() {
        return 0;
    }

    /**
     * Clears only started; players2 is kept until resetDataWhenFinish replaces it.
     */
    public final void stopGame() {
        started = false;
    }

    public final void resetDataWhenFinish() {
        // Replaces players2 with a new empty list, then logs the started flag at verbose level.
        players2 = new ArrayList();
        Log.v("PlayerLieng", "resetDataWhenFinish_isStarted=" + started);
    }
}
