/*
 * Three toggle buttons for automatic betting actions, laid side by side in the panel's three
 * rightmost slots. Each click handler reads its own flag and asks the server to turn that action
 * on or off. The flags and the on or off backgrounds are changed by the select, deselect and reset
 * methods, not by the clicks. Selecting one action clears the other two, so after any select call
 * at most one flag is true. Visibility follows the game id, and BettingPanel.update hides them.
 */
package com.welvovex.game.betting;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class ActionButtons {
    private Button checkButton;
    private Button anyCallButton;
    private Button foldButton;
    public BettingPanel panel;
    /**
     * Auto-action flags that the click handlers read to choose between the on and off events; all
     * start false, matching the off background set in the constructor.
     */
    boolean autoFoldOn = false;
    boolean autoCheckOn = false;
    boolean autoAnyCallOn = false;

    public ActionButtons(BettingPanel panel) {
	this.panel = panel;
	this.foldButton = new Button(this.panel.controller.activity);
	this.foldButton.setBackgroundResource(getOffBackground());
	this.foldButton.setText(this.panel.controller.activity.getString(R.string.c3_poker_txt_tuup));
	// 19 is Gravity.LEFT combined with Gravity.CENTER_VERTICAL, so the text sits at the left,
	// vertically centred.
	this.foldButton.setGravity(19);
	// The fold button gets this left padding for every server type, while check and any-call get
	// it only when the server type is not fun52.
	this.foldButton.setPadding(BaseGameActivity.scaleHeight(38), 0, 0, 0);
	this.foldButton.setTextColor(Color.WHITE);
	if (LQ.serverType == GameType.fun52) {
	    this.foldButton.setTextColor(Color.BLACK);
	}
	this.foldButton.setTypeface(null, Typeface.BOLD);
	this.foldButton.setTextSize(BaseGameActivity.textScale);
	// Slot 0 is the leftmost of the three; check takes slot 1 and any-call slot 2.
	this.addButton(this.foldButton, 0);
	this.foldButton.setOnClickListener(new AutoFoldClick(this));
	this.checkButton = new Button(this.panel.controller.activity);
	this.checkButton.setBackgroundResource(getOffBackground());
	this.checkButton.setText(this.panel.controller.activity.getString(R.string.c3_poker_txt_xembai));
	this.checkButton.setGravity(19);
	this.checkButton.setTextColor(Color.WHITE);
	if (LQ.serverType == GameType.fun52) {
	    this.checkButton.setTextColor(Color.BLACK);
	} else {
	    this.checkButton.setPadding(BaseGameActivity.scaleHeight(38), 0, 0, 0);
	}
	this.checkButton.setTypeface(null, Typeface.BOLD);
	this.checkButton.setTextSize(BaseGameActivity.textScale);
	this.addButton(this.checkButton, 1);
	this.checkButton.setOnClickListener(new AutoCheckClick(this));
	this.anyCallButton = new Button(this.panel.controller.activity);
	this.anyCallButton.setBackgroundResource(getOffBackground());
	this.anyCallButton.setText(this.panel.controller.activity.getString(R.string.c3_poker_txt_tutheo));
	this.anyCallButton.setGravity(19);
	this.anyCallButton.setTextColor(Color.WHITE);
	if (LQ.serverType == GameType.fun52) {
	    this.anyCallButton.setTextColor(Color.BLACK);
	} else {
	    this.anyCallButton.setPadding(BaseGameActivity.scaleHeight(38), 0, 0, 0);
	}
	this.anyCallButton.setTypeface(null, Typeface.BOLD);
	this.anyCallButton.setTextSize(BaseGameActivity.textScale);
	this.addButton(this.anyCallButton, 2);
	this.anyCallButton.setOnClickListener(new AutoAnyCallClick(this));
    }

    /**
     * Adds the view at slotWidth by buttonSize, then offsets it slotIndex slots from baseX, e.g.
     * baseX 980, slotWidth 100, slot 2 gives left margin 1180. The top margin rightEdge is
     * screenHeight minus buttonSize, so the button ends at screenHeight. The margins are set after
     * addView because a new view has layout params only once added.
     */
    private void addButton(View button, int slotIndex) {
	this.panel.controller.activity.controllersLayer.addView(button, this.panel.slotWidth, this.panel.buttonSize);
	((RelativeLayout.LayoutParams) button.getLayoutParams()).leftMargin = this.panel.baseX
		+ this.panel.slotWidth * slotIndex;
	((RelativeLayout.LayoutParams) button.getLayoutParams()).topMargin = this.panel.rightEdge;
    }

    /**
     * Drawable for a selected button: fun52 has its own, and every other server type shares one.
     */
    private static int getOnBackground() {
	if (LQ.serverType == GameType.langquat || LQ.serverType == GameType.dautruong) {
	    return R.drawable.poker_other_turn_2;
	} else if (LQ.serverType == GameType.fun52) {
	    return R.drawable.chon_52fun;
	}
	return R.drawable.poker_other_turn_2;
    }

    /**
     * Drawable for an unselected button, chosen per server type the same way as getOnBackground.
     */
    private static int getOffBackground() {
	if (LQ.serverType == GameType.langquat || LQ.serverType == GameType.dautruong) {
	    return R.drawable.poker_other_turn_1;
	} else if (LQ.serverType == GameType.fun52) {
	    return R.drawable.kochon_52fun;
	}
	return R.drawable.poker_other_turn_1;
    }

    /**
     * Shows all three only when GameManager.gameId is 8008 or 8010, otherwise makes them
     * invisible; INVISIBLE keeps their layout space.
     */
    public final void updateVisibility() {
	if (GameManager.gameId == 8008 || GameManager.gameId == 8010) {
	    if (foldButton != null)
		foldButton.setVisibility(View.VISIBLE);
	    if (checkButton != null)
		checkButton.setVisibility(View.VISIBLE);
	    if (anyCallButton != null)
		anyCallButton.setVisibility(View.VISIBLE);
	} else {
	    if (foldButton != null)
		foldButton.setVisibility(View.INVISIBLE);
	    if (checkButton != null)
		checkButton.setVisibility(View.INVISIBLE);
	    if (anyCallButton != null)
		anyCallButton.setVisibility(View.INVISIBLE);
	}
    }

    public final void hide() {
	if (foldButton != null)
	    foldButton.setVisibility(View.INVISIBLE);
	if (checkButton != null)
	    checkButton.setVisibility(View.INVISIBLE);
	if (anyCallButton != null)
	    anyCallButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns every button's background and flag off; unlike the select and deselect methods it
     * checks each button for null first.
     */
    public final void resetBackgrounds() {
	if (foldButton != null) {
	    foldButton.setBackgroundResource(getOffBackground());
	    autoFoldOn = false;
	}
	if (checkButton != null) {
	    checkButton.setBackgroundResource(getOffBackground());
	    autoCheckOn = false;
	}
	if (anyCallButton != null) {
	    anyCallButton.setBackgroundResource(getOffBackground());
	    autoAnyCallOn = false;
	}
    }

    /**
     * Turns any-call on and the other two off, keeping the at-most-one rule; the select methods
     * rely on the constructor having built all three buttons.
     */
    public final void selectAnyCall() {
	anyCallButton.setBackgroundResource(getOnBackground());
	autoAnyCallOn = true;
	checkButton.setBackgroundResource(getOffBackground());
	autoCheckOn = false;
	foldButton.setBackgroundResource(getOffBackground());
	autoFoldOn = false;
    }

    /**
     * Clears only the any-call flag and background; the other buttons keep their state.
     */
    public final void deselectAnyCall() {
	anyCallButton.setBackgroundResource(getOffBackground());
	autoAnyCallOn = false;
    }

    public final void selectFold() {
	foldButton.setBackgroundResource(getOnBackground());
	autoFoldOn = true;
	checkButton.setBackgroundResource(getOffBackground());
	autoCheckOn = false;
	anyCallButton.setBackgroundResource(getOffBackground());
	autoAnyCallOn = false;
    }

    public final void deselectFold() {
	foldButton.setBackgroundResource(getOffBackground());
	autoFoldOn = false;
    }

    public final void selectCheck() {
	checkButton.setBackgroundResource(getOnBackground());
	autoCheckOn = true;
	anyCallButton.setBackgroundResource(getOffBackground());
	autoAnyCallOn = false;
	foldButton.setBackgroundResource(getOffBackground());
	autoFoldOn = false;
    }

    public final void deselectCheck() {
	checkButton.setBackgroundResource(getOffBackground());
	autoCheckOn = false;
    }
}
