/*
 * Holds the screen geometry for the betting controls and owns the bet panel and the auto-action
 * buttons. update sets the labels and visibility of the bet panel's buttons from how much my seat
 * still has to put in, hides the auto buttons and refreshes the chip labels. refresh hides the bet
 * panel, resets its bet manager and reapplies the auto buttons' game-id visibility.
 */
package com.welvovex.game.betting;

import android.widget.Button;

import com.welvovex.game.Table;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class BettingPanel {
    public int callMode = 0;
    public BetPanel betSlider;
    public int midX;
    public int baseX;
    public int sliderTop;
    int slotWidth;
    int buttonSize;
    public int sliderBottom;
    public int rightEdge;
    public Table controller;
    public ActionButtons buttons;

    public BettingPanel(Table table) {
	this.controller = table;
	// All sizes scale from screen height. Example: slotWidth 100, buttonSize 36 and a screen 1280
	// wide give baseX 980, leaving three slots at the right, and midX = 980 + 250 - 18 = 1212,
	// which centres a buttonSize-wide view in the third slot.
	this.slotWidth = BaseGameActivity.scaleHeight(100);
	this.buttonSize = BaseGameActivity.scaleHeight(36);
	this.rightEdge = table.activity.screenHeight - buttonSize;
	this.baseX = table.activity.screenWidth - slotWidth * 3;
	this.midX = baseX + slotWidth * 5 / 2 - buttonSize / 2;
	this.sliderBottom = table.activity.screenHeight - buttonSize * 7 + table.activity.screenHeight / 10;
	this.sliderTop = table.activity.screenHeight - table.activity.screenHeight / 5 - buttonSize;
	// The geometry above is set first because ActionButtons reads slotWidth, buttonSize, baseX and
	// rightEdge in its constructor.
	this.betSlider = new BetPanel(this);
	this.buttons = new ActionButtons(this);
    }

    public final void refresh() {
	this.betSlider.hideAll();
	this.betSlider.betManager.reset();
	this.buttons.updateVisibility();
    }

    public final void update() {
	int i = 0;
	BetPanel betPanel = this.betSlider;
	if (betPanel.raiseButton != null) {
	    betPanel.raiseButton.setVisibility(0);
	}
	if (betPanel.flipButton != null) {
	    // amount still needed to match the highest bet on the table
	    int toCall = betPanel.table.controller.highestBet - betPanel.table.controller.mySeat.roundBet;
	    // Example: highestBet 500, roundBet 200 and coins 300 give toCall 300; it is not below
	    // coins, so the flip button is hidden and the main button below sets callMode 2.
	    if (toCall <= 0) {
		if (GameManager.gameId == 8008) {
		    betPanel.flipButton.setText(betPanel.table.controller.activity.getString(R.string.c3_poker_txt_xembai));
		} else {
		    betPanel.flipButton.setText(betPanel.table.controller.activity.getString(R.string.c3_game_txt_theo));
		}
		betPanel.flipButton.setVisibility(0);
	    } else if (toCall < betPanel.table.controller.mySeat.coins) {
		Button callButton = betPanel.flipButton;
		StringBuilder builder = new StringBuilder(
			String.valueOf(betPanel.table.controller.activity.getString(R.string.c3_game_txt_theo)))
			.append(" ");
		GameManager.getInstance();
		callButton.setText(builder.append(BaseGameActivity.formatNumber(toCall)).toString());
		betPanel.flipButton.setVisibility(0);
	    } else {
		betPanel.flipButton.setVisibility(4);
	    }
	}
	if (betPanel.mainButton != null) {
	    if (betPanel.table.controller.highestBet
		    - betPanel.table.controller.mySeat.roundBet >= betPanel.table.controller.mySeat.coins) {
		betPanel.mainButton.setText(betPanel.table.controller.activity.getString(R.string.c3_poker_txt_tattay));
		betPanel.table.callMode = 2;
	    } else {
		betPanel.mainButton.setText(betPanel.table.controller.activity.getString(R.string.c3_poker_txt_to));
		betPanel.table.callMode = 0;
	    }
	    betPanel.mainButton.setVisibility(0);
	}
	if (betPanel.chipButtons != null) {
	    // The four quick-bet chips show on my turn in poker and liêng only.
	    for (; i < 4; i++) {
		int gameId = GameManager.gameId;
		betPanel.chipButtons[i].setVisibility(gameId == 8008 || gameId == 8010 ? 0 : 4);
		betPanel.chipLabels[i].setVisibility(gameId == 8008 || gameId == 8010 ? 0 : 4);
	    }
	}
	this.buttons.hide();
	this.betSlider.setChipLabels(this.controller.bet);
    }
}
