/*
 * Shows a small untitled loading dialog with a message and a bar whose width grows over time. On
 * show it stores itself in the static currentInstance, sizes its window from scaled heights, and
 * starts an animator from 0 to 0.7 over 9 seconds. A second animator from 0.7 to 1 over 60 seconds
 * is built with the same update listener, which maps each value to a bar width. dismiss clears
 * isShowing and currentInstance, so the static field holds the most recently shown instance until
 * any instance is dismissed.
 */
package com.brilalia.ui.dialogs;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class LoadingDialog extends Dialog {
	/**
	 * Set in show and cleared in dismiss. If a second dialog is shown while one is open, it
	 * replaces the first here, and dismissing either one clears the field.
	 */
	public static LoadingDialog currentInstance;
	private View rootView;
	private TextView messageView;
	public boolean isShowing = false;
	private View barBackground;
	View progressBar;
	private ValueAnimator.AnimatorUpdateListener updateListener;

	/**
	 * Both are created anew on every show and share updateListener, so each drives the same bar.
	 */
	ValueAnimator firstStageAnimator, secondStageAnimator;
	/**
	 * Shared with ProgressUpdateListener; its height stays 8 scaled units and only its width is
	 * rewritten per frame.
	 */
	RelativeLayout.LayoutParams barLayoutParams;

	public LoadingDialog(Activity context) {
		super(context);
		System.out.println("CREATE SProgressBar");
		LayoutInflater inflater = getLayoutInflater();

		Resources res = context.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();

		Configuration conf = res.getConfiguration();
		res.updateConfiguration(conf, dm);

		rootView = inflater.inflate(R.layout.sprogressbar, null);

		messageView = (TextView) rootView.findViewById(R.id.text);
		barBackground = rootView.findViewById(R.id.pgb_bg);
		progressBar = rootView.findViewById(R.id.pgb_bar);
		messageView.setTextSize(BaseGameActivity.textScale);
		// The track is 200 by 8 scaled units, matching the 0..1 animated value times 200 that
		// ProgressUpdateListener turns into the bar width.
		BaseGameActivity.setViewSizeByHeight(barBackground, 200, 8);
		BaseGameActivity.setViewSizeByHeight(progressBar, 100, 8);
		barLayoutParams = new RelativeLayout.LayoutParams(0, BaseGameActivity.scaleHeight(8));
		updateListener = new ProgressUpdateListener(this);
		setOnDismissListener(new DismissListener(this));
		setCanceledOnTouchOutside(false);
		setOnKeyListener(new BackKeyListener(this));

	}

	public void setMessage(String mes) {
		messageView.setText(mes);
		Log.e("EEEE", "SPRO SET TEXT: " + mes);
	}

	@Override
	public void dismiss() {
		isShowing = false;
		super.dismiss();
		currentInstance = null;
	}

	@Override
	public void show() {
		Log.e("EEEE", "SPRO SHOWs UP");
		try {
			currentInstance = this;
			isShowing = true;
			// Must come before setContentView, since Android only accepts window features before
			// content is added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(rootView);
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
			wl.copyFrom(getWindow().getAttributes());

			// The window is 260 by 80 scaled units, so it follows screen height rather than width.
			wl.width = BaseGameActivity.scaleHeight(260);
			wl.height = BaseGameActivity.scaleHeight(80);
			getWindow().setAttributes(wl);

			// Covers the last 30 percent slowly; it is configured here but not started in this
			// method.
			secondStageAnimator = ValueAnimator.ofFloat(0.7f, 1f);
			secondStageAnimator.setDuration(60000);
			secondStageAnimator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
			secondStageAnimator.addUpdateListener(updateListener);
			secondStageAnimator.addListener(new FlagResetAnimListener(this));

			// With 0 to 0.7, the bar reaches 140 of its 200 units in 9 seconds; for example, a
			// value of 0.35 gives a width of scaleHeight(70).
			firstStageAnimator = ValueAnimator.ofFloat(0f, 0.7f);
			firstStageAnimator.setDuration(9000);
			firstStageAnimator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
			firstStageAnimator.addUpdateListener(updateListener);
			firstStageAnimator.addListener(new StartAnimListener(this));
			firstStageAnimator.start();
			super.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
