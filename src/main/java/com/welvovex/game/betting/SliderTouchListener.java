/*
 * Drag handler for the slider mark. Down records the finger's offset from the mark's top margin,
 * and move clamps the mark between sliderBottom and sliderTop and updates the amount. Up stores
 * the released percent in sliderValue. Returning true keeps the gesture's later events coming
 * here.
 */
package com.welvovex.game.betting;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class SliderTouchListener implements View.OnTouchListener {
    private BetSlider slider;
    private int startY;

    SliderTouchListener(BetSlider betSlider) {
	this.slider = betSlider;
    }

    /**
     * Maps 0 to retryCount and 100 to coins; example: percent 50, coins 10000 and retryCount 100
     * give 1275 / 5050 * 9900 + 100, about 2599.5, truncated to 2599.
     */
    public final void setBetFromPercent(int percent) {
	// quadratic curve: triangular number of the percent over 5050 (= 100 * 101 / 2)
	BetSlider.pendingBet = (int) ((percent + 1) * percent / 2 / 5050.0F
		* (this.slider.panel.controller.mySeat.coins - this.slider.panel.controller.retryCount)
		+ this.slider.panel.controller.retryCount);
	if (this.slider.betLabel != null) {
	    this.slider.showAmount(BetSlider.pendingBet);
	}
    }

    @Override
    public final boolean onTouch(View touchView, MotionEvent motionEvent) {
	int touchY = (int) motionEvent.getRawY();
	float calculatedPercent;
	// Masking with 255, MotionEvent.ACTION_MASK, drops the pointer index bits.
	switch (motionEvent.getAction() & 255) {
	case MotionEvent.ACTION_DOWN:
	    this.startY = touchY - ((RelativeLayout.LayoutParams) touchView.getLayoutParams()).topMargin;
	    break;
	case MotionEvent.ACTION_UP:
	    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) touchView.getLayoutParams();
	    // A margin of sliderTop is 0 percent and sliderBottom is 100; example: sliderTop 600,
	    // sliderBottom 400 and margin 500 give 0.5, so 50.
	    calculatedPercent = (float) (this.slider.panel.sliderTop - params.topMargin)
		    / (this.slider.panel.sliderTop - this.slider.panel.sliderBottom);
	    this.slider.sliderValue = (int) (calculatedPercent * 100);
	    setBetFromPercent(this.slider.sliderValue);
	    break;
	case MotionEvent.ACTION_MOVE:
	    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) touchView.getLayoutParams();
	    // The offset from ACTION_DOWN keeps the mark from jumping to the finger: a finger at 600
	    // over margin 550 stores 50, so a move to 580 gives margin 530.
	    int newPosition = touchY - this.startY;
	    if (newPosition >= this.slider.panel.sliderBottom && newPosition <= this.slider.panel.sliderTop) {
		params2.topMargin = newPosition;
		touchView.setLayoutParams(params2);
	    } else if (newPosition < this.slider.panel.sliderBottom) {
		params2.topMargin = this.slider.panel.sliderBottom;
		touchView.setLayoutParams(params2);
	    } else if (newPosition > this.slider.panel.sliderTop) {
		params2.topMargin = this.slider.panel.sliderTop;
		touchView.setLayoutParams(params2);
	    }
	    calculatedPercent = (float) (this.slider.panel.sliderTop - params2.topMargin)
		    / (this.slider.panel.sliderTop - this.slider.panel.sliderBottom);
	    this.setBetFromPercent((int) (calculatedPercent * 100));
	    break;
	default:
	    break;
	}
	((View) touchView.getParent()).invalidate();
	return true;
    }
}
