/*
 * Sends a play request when a card view is clicked. It builds JSON with event "ac" and the card id
 * under "C", logs it to Crashlytics with tag "dc", and hands it to the GameClient singleton.
 */
package com.brilalia.game.tala;

import android.view.View;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class PlayCardClickListener implements android.view.View.OnClickListener {
    private TableSeatView seat;
    private final int cardId;
    
    PlayCardClickListener(TableSeatView seat, int cardId) {
        this.seat = seat;
        this.cardId = cardId;
    }

    @Override
    public final void onClick(View view) {
        PlayerSeat2 ownPlayer = this.seat.table4.ownPlayer;
        int card = cardId;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("evt", "ac");
            jSONObject.put("C", card);
            com.crashlytics.android.Crashlytics.log(3, "dc", jSONObject.toString());
            GameClient.getInstance().sendGameData(jSONObject);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
