/*
 * Runnable that sets up the current table for a game already in progress. It sets state S1, clears
 * the seats and applies the table info, then adds the local user from GameManager. After that it
 * adds one guest per ArrP entry, passing the length of that entry's Arr array. Finally it seats
 * everyone, refreshes the ready state, turns on viewing mode and resets each guest seat with a
 * null array.
 */
package com.brilalia.game.chan;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StartGameTask implements Runnable {
    private final JSONObject message;

    StartGameTask(JSONObject jSONObject) {
        this.message = jSONObject;
    }

    @Override
    public final void run() {
        try {
            JSONArray array = this.message.getJSONArray("ArrP");
            ChanDispatcher.currentTable().gameState = TableState.S1;
            ChanDispatcher.currentTable().clearSeats();
            ChanDispatcher.currentTable().setTableInfo(this.message.getString("N"),
                    this.message.getInt("M"), this.message.getInt("Id"),
                    this.message.getInt("AG"), this.message.getInt("V"),
                    this.message.getInt("T"), this.message.getInt("G"),
                    this.message.getInt("F"));
            // The local user goes in with fixed values: not started, IK 0, GameManager's
            // statusText as avatar and address 0.0.0.0.
            ChanDispatcher.currentTable().addPlayer(GameManager.getInstance().getDisplayName(), GameManager.getInstance().getCoins(),
                    GameManager.getInstance().getRank(), GameManager.getInstance().getVipLevel(),
                    false, 0, GameManager.getInstance().statusText, "0.0.0.0");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jSONObject = (JSONObject) array.get(i);
                int i2 = jSONObject.has("Av") ? jSONObject.getInt("Av") : 0;
                long j = jSONObject.has("FId") ? jSONObject.getLong("FId") : 0;
                // The avatar is chosen as on joining: a positive FId as text, otherwise a URL
                // built from Url and Av.
                String avatar = j > 0 ? "" + j : BaseGameActivity.buildAvatarUrl(jSONObject.getString("Url"), i2);
                ChanDispatcher.currentTable().addGuest(jSONObject.getString("N"), jSONObject.getInt("AG"), jSONObject.getInt("LQ"), jSONObject.getInt("VIP"), jSONObject.getBoolean("isStart"), jSONObject.getInt("IK"), avatar, jSONObject.getString("sIP"), jSONObject.getJSONArray("Arr").length());
            }
            ChanDispatcher.currentTable().seatPlayers();
            ChanDispatcher.currentTable().updateReadyState();
            ChanDispatcher.currentTable().setViewingState(true);
            // Indices run from 1 to ArrP length, so with 3 entries seats 1, 2 and 3 are reset and
            // seat 0 is left as it is. seats needs at least ArrP length + 1 entries, or get throws
            // outside the JSONException handler.
            for (int i3 = 1; i3 < array.length() + 1; i3++) {
                ((PlayerSeat) ChanDispatcher.currentTable().seats.get(i3)).reset((JSONArray) null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
