/*
 * Counts down 20000 ms in 1000 ms ticks and writes the remaining whole seconds into a TextView.
 * When it ends, it disables the table's submit button, pings the server through GameClient and
 * blanks the text.
 */
package com.brilalia.game.binh;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.brilalia.handler.GameClient;

public final class CountdownTextTimer extends CountDownTimer {
	private PlayingTableBinh table;
	private TextView timerText;

	public CountdownTextTimer(PlayingTableBinh table, long millisInFuture,
			long countDownInterval, TextView timerText) {
		super(20000L, 1000L);
		this.table = table;
		this.timerText = timerText;
	}

	@Override
	public final void onFinish() {
		this.table.submitButton.setEnabled(false);
		GameClient.getInstance().sendPing();
		this.timerText.setText("");
		Log.e("onFinish", "onFinish");
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division truncates, so 14500 ms remaining shows 14.
		this.timerText.setText(millisUntilFinished / 1000 + "");
	}
}
