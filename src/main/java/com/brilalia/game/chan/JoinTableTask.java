/*
 * Runnable that rebuilds the current table from a join message. It sets state S0, clears the
 * seats, applies the table info and adds one player per ArrP entry. It then seats them, refreshes
 * the ready state and starts the countdown. A JSONException at any step is printed and the later
 * steps are skipped, which can leave a partial roster.
 */
package com.brilalia.game.chan;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JoinTableTask implements Runnable {
    private final JSONObject message;

    JoinTableTask(JSONObject jSONObject) {
        this.message = jSONObject;
    }

    @Override
    public final void run() {
        try {
            ChanDispatcher.currentTable().gameState = TableState.S0;
            JSONArray array = this.message.getJSONArray("ArrP");
            Logger.log(3, "Tala", "ArrP=" + array);
            // Seats are cleared before any player is added, so no entries from the previous table
            // remain.
            ChanDispatcher.currentTable().clearSeats();
            ChanDispatcher.currentTable().setTableInfo(this.message.getString("N"), this.message.getInt("M"), this.message.getInt("Id"), this.message.getInt("AG"), this.message.getInt("V"), this.message.getInt("T"), this.message.getInt("G"), this.message.getInt("F"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject jSONObject = (JSONObject) array.get(i);
                int i2 = jSONObject.has("Av") ? jSONObject.getInt("Av") : 0;
                long j = jSONObject.has("FId") ? jSONObject.getLong("FId") : 0;
                // A positive FId becomes the avatar string as it stands, e.g. 123 gives "123".
                // Otherwise the avatar is built from Url and Av, with Av defaulting to 0 when
                // absent.
                String avatar = j > 0 ? "" + j : BaseGameActivity.buildAvatarUrl(jSONObject.getString("Url"), i2);
                ChanDispatcher.currentTable().addPlayer(jSONObject.getString("N"), jSONObject.getInt("AG"), jSONObject.getInt("LQ"), jSONObject.getInt("VIP"), jSONObject.getBoolean("isStart"), jSONObject.getInt("IK"), avatar, jSONObject.getString("sIP"));
            }
            // seatPlayers runs only after every addPlayer call, so it works on the complete list.
            ChanDispatcher.currentTable().seatPlayers();
            ChanDispatcher.currentTable().updateReadyState();
            ChanDispatcher.currentTable().startCountdown();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
