/*
 * Builds and owns the on-screen betting controls for a BettingPanel: three action buttons in a row
 * and four chip shortcuts to their left, all added directly to the activity's root layout.
 * Positions come from the table's baseX, slotWidth, buttonSize and rightEdge, and backgrounds
 * follow LQ.serverType. The click listeners receive this panel and reach the table, slider and
 * seat through its public fields. hideAll and setChipLabels are called from outside, and
 * showFlipControls later swaps the two right-hand buttons for card-reveal buttons.
 */
package com.welvovex.game.betting;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class BetPanel {
    public BettingPanel table;
    public Button flipButton;
    public Button mainButton;
    public Button raiseButton;
    public BetSlider betManager;
    public Button[] chipButtons;
    public TextView[] chipLabels;

    /**
     * When GameManager.gameId is 8014 only the slider is created, so the three buttons and both
     * chip arrays stay null; hideAll checks each one for null for that reason.
     */
    public BetPanel(BettingPanel table) {
        this.table = table;
        this.betManager = new BetSlider(table);
        // game 8014 gets no betting buttons
        if (GameManager.gameId == 8014) {
            return;
        }
        // Slot 0 sends the bd event through CancelClickListener, slot 1 (created with no text)
        // sends the bt event through SubmitClickListener, and slot 2 runs the raise flow in
        // ActionClickListener. Colour -1 is white, gravity 17 centres the text and style 1 is
        // bold.
        this.raiseButton = new Button(table.controller.activity);
        this.raiseButton.setBackgroundResource(getButtonBackground());
        this.raiseButton.setText(table.controller.activity.getString(R.string.c3_poker_txt_tuup));
        this.raiseButton.setTextColor(-1);
        this.raiseButton.setGravity(17);
        this.raiseButton.setTypeface(null, 1);
        this.placeView(this.raiseButton, 0);
        BaseGameActivity.setViewHeightByHeight(this.raiseButton, 33);
        BaseGameActivity.setViewTextSize(this.raiseButton, BaseGameActivity.textScale - 1.5f);
        this.raiseButton.setOnClickListener(new CancelClickListener(this));
        this.flipButton = new Button(table.controller.activity);
        this.flipButton.setBackgroundResource(getButtonBackground());
        this.flipButton.setTextColor(-1);
        this.flipButton.setGravity(17);
        this.flipButton.setTypeface(null, 1);
        this.placeView(this.flipButton, 1);
        BaseGameActivity.setViewHeightByHeight(this.flipButton, 33);
        BaseGameActivity.setViewTextSize(this.flipButton, BaseGameActivity.textScale - 1.5f);
        this.flipButton.setOnClickListener(new SubmitClickListener(this));
        this.mainButton = new Button(table.controller.activity);
        this.mainButton.setBackgroundResource(getButtonBackground());
        this.mainButton.setTextColor(-1);
        this.mainButton.setGravity(17);
        this.mainButton.setTypeface(null, 1);
        this.placeView(this.mainButton, 2);
        BaseGameActivity.setViewHeightByHeight(this.mainButton, 33);
        BaseGameActivity.setViewTextSize(this.mainButton, BaseGameActivity.textScale - 1.5f);
        this.mainButton.setOnClickListener(new ActionClickListener(this));
        this.createChipButtons();
    }

    /**
     * Adds the view at slotWidth by buttonSize and offsets it to the right of baseX by one
     * slotWidth per slot, on the row at table.rightEdge; with baseX 100 and slotWidth 80, slot 2
     * lands at left margin 260.
     */
    private void placeView(View view, int slot) {
        this.table.controller.activity.layout.addView(view, this.table.slotWidth, this.table.buttonSize);
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin = this.table.baseX + this.table.slotWidth * slot;
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin = this.table.rightEdge;
    }

    /**
     * Default action-button background for the current server type; langquat and any type not
     * listed share the green drawable.
     */
    static int getButtonBackground() {
        if (LQ.serverType == GameType.langquat) {
            return R.drawable.poker_this_turn_green;
        }
        if (LQ.serverType == GameType.dautruong) {
            return R.drawable.btn2_dautruong;
        }
        if (LQ.serverType == GameType.fun52) {
            return R.drawable.bg_button_52fun;
        }
        return R.drawable.poker_this_turn_green;
    }

    // betAmount -> chip label text: <1000 raw, <1M -> K, <1B -> M, else B
    private static String formatChips(int betAmount) {
        // Integer division truncates, so 1500 shows as 1K and 2,500,000 as 2M; negative amounts
        // fall through to the plain number.
        if (betAmount >= 1000 && betAmount < 1000000) {
            return betAmount / 1000 + "K";
        }
        if (betAmount >= 1000000 && betAmount < 1000000000) {
            return betAmount / 1000000 + "M";
        }
        if (betAmount >= 1000000000) {
            return betAmount / 1000000000 + "B";
        }
        return String.valueOf(betAmount);
    }

    /**
     * Background for the confirm state; unlike getButtonBackground there is no fun52 case, so that
     * type gets the orange default.
     */
    static int getFlipBackground() {
        if (LQ.serverType == GameType.langquat) {
            return R.drawable.poker_this_turn_orange;
        }
        if (LQ.serverType == GameType.dautruong) {
            return R.drawable.btn3_dautruong;
        }
        return R.drawable.poker_this_turn_orange;
    }

    /**
     * Each chip is a Button plus a separate TextView of the same size on the same spot; the label
     * is added after the button, so it is drawn above it. Chips start invisible, and labels get
     * their text only from setChipLabels.
     */
    private void createChipButtons() {
        this.chipButtons = new Button[4];
        this.chipLabels = new TextView[4];
        int chipSize = this.table.buttonSize;
        int i = 0;
        while (i < 4) {
            this.chipButtons[i] = new Button(this.table.controller.activity);
            this.chipLabels[i] = new TextView(this.table.controller.activity);
            this.chipButtons[i].setGravity(17);
            this.chipLabels[i].setGravity(17);
            this.chipButtons[i].setVisibility(4);
            if (i == 0) {
                this.chipButtons[0].setBackgroundResource(R.drawable.poker_empty_chip0);
            } else if (i == 1) {
                this.chipButtons[1].setBackgroundResource(R.drawable.poker_empty_chip1);
            } else if (i == 2) {
                this.chipButtons[2].setBackgroundResource(R.drawable.poker_empty_chip2);
            } else {
                this.chipButtons[3].setBackgroundResource(R.drawable.poker_empty_chip3);
            }
            // Without its raise (a Material button draws over flat views) the chip keeps its label on top.
            this.chipButtons[i].setStateListAnimator(null);
            // -16777216 is opaque black for the chip text and -16776961 is opaque blue for the
            // label.
            this.chipButtons[i].setTextColor(-16777216);
            this.chipLabels[i].setTextColor(-16776961);
            this.chipLabels[i].setTypeface(null, 1);
            // Chips sit on the bottom edge of the screen and step right by four thirds of
            // buttonSize; with buttonSize 60 the left margins are baseX-320, -240, -160 and -80
            // for i from 0 to 3, so chip 3 ends just left of slot 0.
            this.table.controller.activity.layout.addView(this.chipButtons[i], chipSize, chipSize);
            ((RelativeLayout.LayoutParams)this.chipButtons[i].getLayoutParams()).leftMargin = this.table.baseX - (this.table.buttonSize << 2) * (4 - i) / 3;
            ((RelativeLayout.LayoutParams)this.chipButtons[i].getLayoutParams()).topMargin = this.table.controller.activity.screenHeight - chipSize;
            this.table.controller.activity.layout.addView(this.chipLabels[i], chipSize, chipSize);
            ((RelativeLayout.LayoutParams)this.chipLabels[i].getLayoutParams()).leftMargin = this.table.baseX - (this.table.buttonSize << 2) * (4 - i) / 3;
            ((RelativeLayout.LayoutParams)this.chipLabels[i].getLayoutParams()).topMargin = this.table.controller.activity.screenHeight - chipSize;
            this.chipButtons[i].setOnClickListener(new ChipClickListener(this, i));
            ++i;
        }
    }

    /**
     * Uses INVISIBLE (4), so the views keep their layout space, and resets mainButton to the
     * default background, undoing the confirm background set by ActionClickListener and
     * ChipClickListener.
     */
    public final void hideAll() {
        if (this.raiseButton != null) {
            this.raiseButton.setVisibility(4);
        }
        if (this.flipButton != null) {
            this.flipButton.setVisibility(4);
        }
        if (this.mainButton != null) {
            this.mainButton.setVisibility(4);
            this.mainButton.setBackgroundResource(getButtonBackground());
        }
        if (this.chipButtons != null) {
            for (int i = 0; i < 4; ++i) {
                this.chipButtons[i].setVisibility(4);
                this.chipLabels[i].setVisibility(4);
            }
        }
    }

    /**
     * The multipliers 2, 5, 20 and 50 match the ones ChipClickListener applies to controller.bet;
     * base 100 gives 200, 500, 2K and 5K. This needs chipLabels, which the 8014 case never
     * creates.
     */
    public final void setChipLabels(int base) {
        for (int i = 0; i < 4; ++i) {
            switch (i) {
                case 0: {
                    this.chipLabels[0].setText(formatChips(base << 1));
                    break;
                }
                case 1: {
                    this.chipLabels[1].setText(formatChips(base * 5));
                    break;
                }
                case 2: {
                    this.chipLabels[2].setText(formatChips(base * 20));
                    break;
                }
                default: {
                    this.chipLabels[3].setText(formatChips(base * 50));
                    break;
                }
            }
        }
    }

    /**
     * Replaces flipButton and mainButton with new views and adds them again; the old views are
     * removed from the layout first.
     */
    public final void showFlipControls() {
        // Removing the old buttons first keeps them and their listeners from staying under the new
        // ones in the layout; raiseButton and the chips are left as they are.
        if (this.flipButton != null) {
            this.table.controller.activity.layout.removeView(this.flipButton);
        }
        if (this.mainButton != null) {
            this.table.controller.activity.layout.removeView(this.mainButton);
        }
        this.flipButton = new Button(this.table.controller.activity);
        this.flipButton.setBackgroundResource(getButtonBackground());
        this.mainButton = new Button(this.table.controller.activity);
        this.mainButton.setBackgroundResource(getButtonBackground());
        this.mainButton.setText(this.table.controller.activity.getString(R.string.paypock_nanbai));
        this.flipButton.setText(this.table.controller.activity.getString(R.string.paypock_latbai));
        this.flipButton.setTextColor(-1);
        this.flipButton.setGravity(17);
        // For Lao, the Noto Sans Lao font is loaded from assets on each call; other languages use
        // the default bold face.
        if (LQ.languageCode == "la") {
            Typeface laoFont = Typeface.createFromAsset(this.table.controller.activity.getAssets(), "fonts/NotoSansLao-Regular.ttf");
            this.flipButton.setTypeface(laoFont, 1);
            this.mainButton.setTypeface(laoFont, 1);
        } else {
            this.flipButton.setTypeface(null, 1);
            this.mainButton.setTypeface(null, 1);
        }
        this.placeView(this.flipButton, 1);
        this.mainButton.setTextColor(-1);
        this.mainButton.setGravity(17);
        this.placeView(this.mainButton, 2);
        // Both new buttons show at once: slot 1 asks the server to open the cards, and slot 2
        // flips the player's own two cards locally.
        this.flipButton.setVisibility(0);
        this.mainButton.setVisibility(0);
        this.flipButton.setOnClickListener(new OpenCardsClickListener(this));
        this.mainButton.setOnClickListener(new ShowCardsClickListener(this));
    }
}
