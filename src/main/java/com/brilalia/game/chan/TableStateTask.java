/*
 * Runnable that applies a turn update taken from the message's data string. It first stops every
 * seat's avatar timer. It then either adds chips to the seat after the current one or plays from
 * the current seat. Finally it passes the Arr array to the named player's onGameInfo.
 */
package com.brilalia.game.chan;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TableStateTask implements Runnable {
    private final JSONObject message;

    TableStateTask(JSONObject jSONObject) {
        this.message = jSONObject;
    }

    @Override
    public final void run() {
        try {
            JSONObject data = new JSONObject(this.message.getString("data"));
            JSONArray array = data.getJSONArray("Arr");
            Iterator it = ChanDispatcher.currentTable().seats.iterator();
            while (it.hasNext()) {
                PlayerSeat seat = (PlayerSeat) it.next();
                if (seat.avatar != null)
                    seat.avatar.stop();
            }

            // C of 0 or TC of 25 takes the chip branch. The index wraps, so with 4 seats and the
            // current seat at index 3, (3 + 1) % 4 selects seat 0.
            int tc = data.getInt("TC");
            if (data.getInt("C") == 0 || tc == 25) {
                ChanDispatcher.currentTable().getSeat(
                        (ChanDispatcher.currentTable().seats
                                .indexOf(ChanDispatcher.currentTable().seat) + 1)
                                % ChanDispatcher.currentTable().seats.size())
                        .addChip(data.getInt("I"));
            } else {
                ChanDispatcher.currentTable().seat.onPlayCard(0,
                        data.getInt("I"), 0, data.getString("N"),
                        ChanDispatcher.currentTable().seat.name);
            }

            // The last two Arr values are passed separately, so Arr needs at least two entries.
            // findPlayer must find N, because a null result fails outside the JSONException
            // handler.
            ChanDispatcher.currentTable().findPlayer(data.getString("N"))
                    .onGameInfo(array,
                            array.getInt(array.length() - 2),
                            array.getInt(array.length() - 1),
                            data.getInt("C"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
