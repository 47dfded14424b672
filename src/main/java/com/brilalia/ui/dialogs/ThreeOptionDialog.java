/*
 * Builds a three-button message dialog from a single layout and styles it fully in the
 * constructor. It switches resources to the game language, sizes text from screen height, applies
 * a Lao font to every text view, and hides the title. Callers set text and listeners, then
 * showWithSize attaches the content, sets the window to the given pixel size and shows it only on
 * a live BaseGameActivity.
 */
package com.brilalia.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Dismissible;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Locale;

public final class ThreeOptionDialog extends Dialog implements Dismissible {
	private View rootView;
	private TextView messageView;

	private TextView titleView;
	private Button positiveButton;
	private Button negativeButton;
	private boolean initialized = false;

	private Button neutralButton;
	private BaseGameActivity hostActivity;

	public ThreeOptionDialog(Activity activity) {
		super(activity);
		// Requested here, before any content is set, because showWithSize is the only place that
		// calls setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (activity instanceof BaseGameActivity)
			hostActivity = (BaseGameActivity) activity;
		LayoutInflater inflater = getLayoutInflater();
		Resources res = activity.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// Switches resources and the JVM default locale to the game language before inflating, so
		// layout strings come out translated.
		conf.locale = new Locale(LQ.languageCode.toLowerCase());
		Locale.setDefault(new Locale(LQ.languageCode.toLowerCase()));
		res.updateConfiguration(conf, dm);

		rootView = inflater.inflate(R.layout.sdialog3options, null);

		rootView.findViewById(R.id.root);
		positiveButton = (Button) rootView.findViewById(R.id.positive_btn);
		negativeButton = (Button) rootView.findViewById(R.id.negative_btn);
		neutralButton = (Button) rootView.findViewById(R.id.neutral_btn);
		messageView = (TextView) rootView.findViewById(R.id.content);

		messageView.setMovementMethod(new ScrollingMovementMethod());

		rootView.findViewById(R.id.cbar0);
		rootView.findViewById(R.id.cbar1);
		rootView.findViewById(R.id.cbar2);
		titleView = (TextView) rootView.findViewById(R.id.title);

		// Text size comes from one twentieth of the screen height, scaled by
		// MoneyFormat.scaleTextSize; the int cast drops the fraction before the offsets below.
		int intTextscale = (int) MoneyFormat.scaleTextSize(GameManager.getCurrentActivity(),
				Float.valueOf(BaseGameActivity.displayMetrics.heightPixels / 20));
		// For example, on a 1080 px tall screen, 54 is passed to scaleTextSize. If that returns
		// 18, the message text is 15.5 and each button 16.5.
		messageView.setTextSize(intTextscale - 2.5f);
		negativeButton.setTextSize(intTextscale - 1.5f);
		positiveButton.setTextSize(intTextscale - 1.5f);
		neutralButton.setTextSize(intTextscale - 1.5f);
		// The button row is 34 height-scaled units tall.
		BaseGameActivity.setViewHeightByHeight(rootView.findViewById(R.id.btngroup), 34);
		// Load font from assets folder
		Typeface customFont = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSansLao-Regular.ttf");

		// Apply the custom font to all views recursively
		applyTypeface((ViewGroup) rootView, customFont, true);
		titleView.setVisibility(View.GONE);
	}

	/**
	 * Same depth-first walk as in MessageDialog: TextViews directly, groups recursively, other
	 * views through a reflective setTypeface when present.
	 */
	private void applyTypeface(ViewGroup viewGroup, Typeface typeface, boolean isBold) {
		if (viewGroup == null || typeface == null)
			return;

		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View child = viewGroup.getChildAt(i);

			// Apply font to TextView directly
			if (child instanceof TextView) {
				((TextView) child).setTypeface(typeface);
			}
			// Recursively apply to child ViewGroups
			else if (child instanceof ViewGroup) {
				applyTypeface((ViewGroup) child, typeface, isBold);
			}
			// Handle other view types that might contain text
			else {
				try {
					// Try to get the setTypeface method using reflection
					child.getClass().getMethod("setTypeface", Typeface.class).invoke(child, typeface);
				} catch (Exception e) {
					// Ignore if the method doesn't exist
				}
			}
		}
	}

	/**
	 * x and y are window width and height in pixels. Text sizes stay as set in the constructor.
	 */
	public void showWithSize(int x, int y) {
		try {
			setContentView(rootView);
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			android.view.WindowManager.LayoutParams wl = new android.view.WindowManager.LayoutParams();
			wl.copyFrom(getWindow().getAttributes());

			wl.width = x;
			wl.height = y;

			getWindow().setAttributes(wl);
			if (hostActivity != null && !hostActivity.isFinishing())
				super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces any earlier click listener on the button.
	 */
	public void setPositiveListener(DialogClickListener listener) {
		positiveButton.setOnClickListener(listener);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setNegativeListener(DialogClickListener listener) {
		negativeButton.setOnClickListener(listener);
	}

	public void setNeutralText(String text) {
		neutralButton.setText(text);
	}

	public void setNeutralListener(DialogClickListener listener) {
		neutralButton.setOnClickListener(listener);
	}

	public void setPositiveText(String title) {
		positiveButton.setText(title);
	}

	/**
	 * Unlike MessageDialog, this sets only the text and leaves the button's visibility unchanged.
	 */
	public void setNegativeText(String title) {
		negativeButton.setText(title);
	}

}
