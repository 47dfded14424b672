/*
 * Bet-amount slider made of three views on the activity's controllers layer, all built hidden: a
 * background, a dollar label over its top, and a draggable mark. SliderTouchListener moves the
 * mark and writes the chosen amount into the static pendingBet. updateFromY places the mark for a
 * given amount, and reset hides everything and sets pendingBet back to controller.retryCount.
 * Because pendingBet is static, its value outlives one BetSlider and the next one shows it when
 * created.
 */
package com.welvovex.game.betting;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class BetSlider {
    public BettingPanel panel;
    public ImageView betBackground;
    public TextView betLabel;
    /**
     * Percent from the last finger release, set by SliderTouchListener; updateFromY sets it back
     * to 0.
     */
    public int sliderValue = 0;
    private SliderTouchListener touchListener;
    public ImageView betMark;
    public static int pendingBet;

    public BetSlider(BettingPanel panel) {
	this.panel = panel;
	this.touchListener = new SliderTouchListener(this);
	this.betBackground = new ImageView(this.panel.controller.activity);
	this.betBackground.setBackgroundResource(R.drawable.poker_bgbet);
	this.panel.controller.activity.controllersLayer.addView(this.betBackground, this.panel.slotWidth,
		this.panel.controller.activity.screenHeight * 3 / 4);
	((RelativeLayout.LayoutParams) this.betBackground.getLayoutParams()).leftMargin = this.panel.baseX
		+ (this.panel.slotWidth << 1);
	((RelativeLayout.LayoutParams) this.betBackground.getLayoutParams()).topMargin = this.panel.controller.activity.screenHeight
		- this.panel.buttonSize * 7;
	// 4 is View.INVISIBLE and 0 is View.VISIBLE, the values used for every view in this class.
	this.betBackground.setVisibility(4);
	this.betLabel = new TextView(this.panel.controller.activity);
	this.betLabel.setTextColor(Color.WHITE);
	this.showAmount(pendingBet);
	this.betLabel.setGravity(17);
	this.panel.controller.activity.controllersLayer.addView(this.betLabel, this.panel.slotWidth,
		this.panel.buttonSize);
	((RelativeLayout.LayoutParams) this.betLabel.getLayoutParams()).leftMargin = this.panel.baseX
		+ (this.panel.slotWidth << 1);
	((RelativeLayout.LayoutParams) this.betLabel.getLayoutParams()).topMargin = this.panel.controller.activity.screenHeight
		- this.panel.buttonSize * 7;
	this.betLabel.setVisibility(4);
	this.betMark = new ImageView(this.panel.controller.activity);
	this.betMark.setBackgroundResource(R.drawable.poker_betmark);
	// The mark is buttonSize wide and placed at midX, which centres it on the third slot, the same
	// slot as the background and label.
	this.panel.controller.activity.controllersLayer.addView(this.betMark, this.panel.buttonSize,
		this.panel.controller.activity.screenHeight / 5);
	((RelativeLayout.LayoutParams) this.betMark.getLayoutParams()).leftMargin = this.panel.midX;
	((RelativeLayout.LayoutParams) this.betMark.getLayoutParams()).topMargin = this.panel.sliderTop;
	this.betMark.setVisibility(4);
	this.betMark.setOnTouchListener(this.touchListener);
    }

    public final void reset() {
	if (this.betBackground != null) {
	    this.betBackground.setVisibility(4);
	}
	if (this.betMark != null) {
	    this.betMark.setVisibility(4);
	    ((RelativeLayout.LayoutParams) this.betMark.getLayoutParams()).topMargin = this.panel.sliderTop;
	}
	// retryCount is the lowest amount the slider gives, since setBetFromPercent maps percent 0 to
	// it.
	pendingBet = this.panel.controller.retryCount;
	if (this.betLabel != null) {
	    this.betLabel.setVisibility(4);
	    this.showAmount(pendingBet);
	}
    }

    /**
     * touchY is used as a bet amount, not a coordinate: it is compared with coins minus bet and
     * copied into pendingBet. Example: coins minus bet 10000 and touchY 2500 give sqrt(10101),
     * about 100.5, so currentTop is about 49.75 and the mark sits about halfway between sliderTop
     * and sliderBottom.
     */
    public final void updateFromY(float touchY) {
	// inverse of the quadratic curve in SliderTouchListener: amount back to a 0-100 slider position
	float currentTop = (float) ((Math.sqrt(10100.0F * touchY
		/ (this.panel.controller.mySeat.coins - this.panel.controller.bet) * 4.0F + 1.0F) - 1.0) / 2.0);
	float percentage = this.panel.sliderTop
		- (this.panel.sliderTop - this.panel.sliderBottom) * currentTop / 100;
	// An amount at or over coins minus bet pins the mark at sliderBottom, the 100 percent end. If
	// coins equal bet, the division gives infinity or NaN, so the mark is pinned here and the
	// full-amount branch below is taken.
	float overLimit = touchY >= this.panel.controller.mySeat.coins - this.panel.controller.bet
		? this.panel.sliderBottom
		: percentage;
	if (this.betBackground != null) {
	    this.betBackground.setVisibility(0);
	}
	if (this.betMark != null) {
	    this.betMark.setVisibility(0);
	    ((RelativeLayout.LayoutParams) this.betMark.getLayoutParams()).topMargin = (int) overLimit;
	}
	if (this.betLabel != null) {
	    if (currentTop < 100) {
		this.touchListener.setBetFromPercent((int) currentTop);
		// The exact amount replaces the rounded curve value that setBetFromPercent just stored.
		pendingBet = (int) touchY;
		this.showAmount(pendingBet);
	    } else {
		this.touchListener.setBetFromPercent(this.panel.controller.mySeat.coins
			- this.panel.controller.retryCount);
		pendingBet = this.panel.controller.mySeat.coins - this.panel.controller.retryCount;
		this.showAmount(pendingBet);
	    }
	    this.betLabel.setVisibility(0);
	}
	this.sliderValue = 0;
    }

    public final void showAmount(int amount) {
	if (this.betLabel != null) {
	    this.betLabel.setText("$" + MoneyFormat.format(amount));
	}
    }
}
