/*
 * Five-second countdown that rewrites a TextView each second with the start-game message and
 * removes the view from the extend layer when it finishes.
 */
package com.welvovex.game;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class CountdownTimer extends CountDownTimer {

	private final TextView timerText;
	private GameActivity activity;

    CountdownTimer(GameActivity c3xocdiaLangquatActivity, long param, long param2, TextView tv) {
        // Always counts down five seconds in one-second ticks, whatever is passed in
        super(5000, 1000);
        activity = c3xocdiaLangquatActivity;
        timerText = tv;
    }

    @Override
    public final void onFinish() {
        activity.extendLayer.removeView(timerText);
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // With fewer than two seats the text is hidden instead of updated, but the timer keeps
        // ticking and still removes the view at the end.
        if(activity.controller.seats.size() > 1){
       	 	// The "/s/" placeholder gets the whole seconds left, e.g. 3999 ms becomes 3. The
       	 	// typeface is switched only for the dautruong server type.
       	 	timerText.setText(activity.getString(R.string.countdown_start_game).replace("/s/", new StringBuilder(String.valueOf(millisUntilFinished / 1000)).toString()));
       		timerText.setTextColor(Color.parseColor("#f2c763"));
       		if(LQ.serverType == GameType.dautruong)
       			timerText.setTypeface(GameActivity.gameTypeface);
       }else
       {
       		timerText.setVisibility(View.INVISIBLE);
       }
    }

}
