/*
 * Submits every pending bet in the owner's placedBets map at once: it checks the total against the
 * seat's coins, draws each chip and sends one "bet" event listing slots and amounts. An invalid
 * listener sends "buybet" instead, and a click while the activity is not busy only shows a toast.
 */
package com.welvovex.game;

import android.view.View;

import com.brilalia.handler.GameClient;

import java.util.Set;

import org.json.JSONObject;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class PlaceBetClickListener implements View.OnClickListener {
    private XocDiaTable owner;
    private final boolean invalid;

    PlaceBetClickListener(XocDiaTable owner, final boolean invalid) {
        this.owner = owner;
        this.invalid = invalid;
    }

    @Override
    public final void onClick(View v) {
        // The invalid path skips the coin check and never reads placedBets.
        if (this.invalid) {
            try {
                final JSONObject o = new JSONObject();
                o.put("evt", "buybet");
                GameClient.getInstance().sendGameData(o);
            } catch(final Exception e) {
                e.printStackTrace();
            }
        } else if (this.owner.table.activity.busy) {
            // Sum of all pending amounts; with {"3":"100","5":"200"} the total is 300. The values
            // are parsed outside any try block, so a non-numeric value throws out of onClick.
            int totalBet = 0;
            for(final String key : (Set<String>) this.owner.placedBets.keySet()){
                totalBet += Integer.parseInt((String) this.owner.placedBets.get(key));
            }
            if(this.owner.table.mySeat.coins < totalBet) {
                this.owner.table.activity.showToast(this.owner.table.activity.getString(R.string.c3_rl_error1));
            } else {
                // Slots and amounts are appended in the same loop, so the nth entry of each string
                // belongs to the same key, for example N "3;5;" and M "100;200;".
                String listBet = "";
                String listType = "";
                for(final String key : (Set<String>) this.owner.placedBets.keySet()){
                    listType += key + ";";
                    final int type = Integer.parseInt(key);
                    final int bet = Integer.parseInt((String) this.owner.placedBets.get(key));
                    listBet += bet + ";";
                    this.owner.table.activity.placeChip(this.owner.table.mySeat, type, bet);
                }
                try {
                    final JSONObject o = new JSONObject();
                    o.put("evt", "bet");
                    o.put("M", listBet);
                    o.put("N", listType);
                    GameClient.getInstance().sendGameData(o);
                } catch(final Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.owner.table.activity.showToast(this.owner.table.activity.getString(R.string.c3_xocdia_error1));
        }
    }
}
