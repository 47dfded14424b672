/*
 * Drives the main betting button as a two-step raise flow keyed on table.callMode, a field it
 * shares with ChipClickListener. The first press (mode 0) switches to mode 1, gives the button its
 * confirm text and background, and shows the bet slider. The second press (mode 1) sends the
 * pending amount to the server and clears the controls. Any other mode sends the all-in event
 * directly.
 */
package com.welvovex.game.betting;

import android.view.View;
import android.widget.RelativeLayout;

import com.brilalia.handler.GameClient;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONException;
import org.json.JSONObject;

final class ActionClickListener
implements View.OnClickListener {
    private BetPanel panel;

    ActionClickListener(BetPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 opens the slider without sending anything; sliderValue starts from 0, while the
        // label shows the amount already held in BetSlider.pendingBet.
        if (this.panel.table.callMode == 0) {
            this.panel.table.callMode = 1;
            this.panel.mainButton.setBackgroundResource(BetPanel.getFlipBackground());
            this.panel.mainButton.setText(this.panel.table.controller.activity.getString(R.string.c3_poker_txt_xacnhan));
            BetSlider slider = this.panel.betManager;
            if (slider.betBackground != null) {
                slider.betBackground.setVisibility(0);
            }
            if (slider.betMark != null) {
                // The mark is pinned to the panel's sliderTop, so each opening starts it from the
                // same place.
                slider.betMark.setVisibility(0);
                ((RelativeLayout.LayoutParams)slider.betMark.getLayoutParams()).topMargin = slider.panel.sliderTop;
            }
            if (slider.betLabel != null) {
                slider.showAmount(BetSlider.pendingBet);
                slider.betLabel.setVisibility(0);
            }
            slider.sliderValue = 0;
            return;
        }
        if (this.panel.table.callMode == 1) {
            this.panel.mainButton.setBackgroundResource(BetPanel.getButtonBackground());
            this.panel.mainButton.setText(this.panel.table.controller.activity.getString(R.string.c3_poker_txt_to));
            // A zero bet is refused: the button goes back to its confirm text and flip background,
            // callMode stays 1, and nothing is sent.
            if (BetSlider.pendingBet == 0) {
                this.panel.mainButton.setText(this.panel.table.controller.activity.getString(R.string.c3_poker_txt_xacnhan));
                this.panel.mainButton.setBackgroundResource(BetPanel.getFlipBackground());
                return;
            }
            // Bets below the seat's money go out as "bm" with the amount. Bets of all of it are sent as
            // the all-in "ba" event instead.
            if (BetSlider.pendingBet < this.panel.table.controller.mySeat.coins) {
                int amount = BetSlider.pendingBet;
                JSONObject object = new JSONObject();
                try {
                    object.put("evt", "bm");
                    object.put("M", amount);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                GameClient.getInstance().sendGameData(object);
            } else {
                this.panel.table.controller.mySeat.sendBaEvent();
            }
            // After either send, hideAll and betManager.reset clear the panel; callMode itself is
            // not changed here.
            this.panel.hideAll();
            this.panel.betManager.reset();
            return;
        }
        // Any mode other than 0 or 1 skips the slider and sends the all-in event at once.
        this.panel.mainButton.setText(this.panel.table.controller.activity.getString(R.string.c3_poker_txt_to));
        this.panel.hideAll();
        this.panel.table.controller.mySeat.sendBaEvent();
    }
}
