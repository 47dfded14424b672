/*
 * Builds a two-button message dialog from one of several layouts. It is shown with a window size
 * in pixels, as a fraction of the screen's shorter side, or left to the layout. The constructor
 * switches the resources to the game language, inflates and styles the views per server type, and
 * wires the invite checkbox where one exists. The setters then fill in text and click listeners
 * before a show method attaches rootView to the window. Every show path calls super.show only when
 * the host is a BaseGameActivity that is not finishing, so a dialog built on any other activity is
 * never displayed.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Dismissible;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Locale;

/**
 * Modal message dialog whose layout, colours and sizes depend on LQ.serverType;
 * the view fields stay null for any server type not matched in the constructor, so only the listed
 * types can be shown.
 */
public final class MessageDialog extends Dialog implements Dismissible {
	/**
	 * Inflated once in the constructor; each show method sets it as the window content.
	 */
	private View rootView;
	private TextView titleView, messageView;
	/**
	 * Last text given to setMessage, kept so setCountdown can rebuild the text with a number
	 * appended.
	 */
	private String message;
	/**
	 * Exists in the dautruong and c3-family layouts and stays null for langquat.
	 */
	private CheckBox reminderCheckListener;
	private Button positiveButton, negativeButton;
	/**
	 * Hidden on creation in the layouts that have it; null for langquat.
	 */
	public RelativeLayout ivpContainer;
	/**
	 * Null unless the dialog was built on a BaseGameActivity; every show method checks it before
	 * displaying.
	 */
	private BaseGameActivity hostActivity;

	public MessageDialog(Activity activity) {
		super(activity);
		if (activity instanceof BaseGameActivity)
			hostActivity = (BaseGameActivity) activity;
		LayoutInflater inflater = getLayoutInflater();
		Resources res = activity.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// Forces the app resources to LQ.languageCode before inflating, so
		// strings in the layout come out in the game language; this also changes the process-wide
		// default locale.
		conf.locale = new Locale(LQ.languageCode.toLowerCase());
		Locale.setDefault(new Locale(LQ.languageCode.toLowerCase()));
		res.updateConfiguration(conf, dm);
		// langquat binds only the two buttons and the message view, so titleView, the checkbox and
		// ivpContainer stay null.
		if (LQ.serverType == GameType.langquat) {
			rootView = inflater.inflate(R.layout.sdialog, null);
			positiveButton = (Button) rootView.findViewById(R.id.positive_btn);
			negativeButton = (Button) rootView.findViewById(R.id.negative_btn);
			messageView = (TextView) rootView.findViewById(R.id.content);
		} else if (LQ.serverType == GameType.dautruong) {
			rootView = inflater.inflate(R.layout.sdialog_dautruong, null);
			positiveButton = (Button) rootView.findViewById(R.id.positive_btn);
			negativeButton = (Button) rootView.findViewById(R.id.negative_btn);
			messageView = (TextView) rootView.findViewById(R.id.content);
			ivpContainer = (RelativeLayout) rootView.findViewById(R.id.relay_ivp);
			ivpContainer.setVisibility(View.GONE);
			titleView = (TextView) rootView.findViewById(R.id.text);
			reminderCheckListener = (CheckBox) rootView.findViewById(R.id.chk2);
			// Checked before the listener is attached, so this initial state does not write the
			// preference.
			reminderCheckListener.setChecked(true);
			reminderCheckListener.setOnCheckedChangeListener(new ReminderCheckListener(this));
			// Adds 15 scaled units of side padding so the white text clears the dialog frame.
			messageView.setPadding(BaseGameActivity.scaleHeight(15), 0, BaseGameActivity.scaleHeight(15), 0);
			positiveButton.setTextColor(Color.WHITE);
			negativeButton.setTextColor(Color.WHITE);
			messageView.setTextColor(Color.WHITE);
			BaseGameActivity.setViewSizeByHeight(negativeButton, 110, 40);
			BaseGameActivity.setViewSizeByHeight(positiveButton, 110, 40);
			// The close view cancels the dialog instead of dismissing it, so any cancel listener
			// on the dialog fires.
			rootView.findViewById(R.id.cancel).setOnClickListener(new DialogCancelListener(this));
			BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.cancel), 15, 15);
		} else if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52
				|| LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao
				|| LQ.serverType == GameType.c3gold) {

			// c3, fun52, c3kh, c3lao and c3gold share one layout and are restyled per type below.
			rootView = inflater.inflate(R.layout.sdialog_3cgold, null);
			LinearLayout root = (LinearLayout) rootView.findViewById(R.id.root);
			positiveButton = (Button) rootView.findViewById(R.id.positive_btn);
			negativeButton = (Button) rootView.findViewById(R.id.negative_btn);
			messageView = (TextView) rootView.findViewById(R.id.content);
			ivpContainer = (RelativeLayout) rootView.findViewById(R.id.relay_ivp);
			ivpContainer.setVisibility(View.GONE);
			titleView = (TextView) rootView.findViewById(R.id.text);
			// Buttons start at 110 by 30 scaled units; the c3gold branch below resizes them to 100
			// by 30.
			BaseGameActivity.setViewSizeByHeight(negativeButton, 110, 30);
			BaseGameActivity.setViewSizeByHeight(positiveButton, 110, 30);

			BaseGameActivity.setViewTextSize(negativeButton, BaseGameActivity.textScale + 1);
			BaseGameActivity.setViewTextSize(positiveButton, BaseGameActivity.textScale + 1);

			if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh
					|| LQ.serverType == GameType.c3lao) {
				root.setBackgroundResource(R.drawable.bg_readingemail_3c);
				positiveButton.setBackgroundResource(R.drawable.nap1_3c);
				negativeButton.setBackgroundResource(R.drawable.nap1_3c);
				negativeButton.setTextColor(Color.parseColor("#000000"));
				positiveButton.setTextColor(Color.parseColor("#000000"));
			} else if (LQ.serverType == GameType.fun52) {
				root.setBackgroundResource(R.drawable.bg_readingmail_52fun);
				positiveButton.setBackgroundResource(R.drawable.bg_button_52fun);
				negativeButton.setBackgroundResource(R.drawable.bg_button_52fun);
				negativeButton.setTextColor(Color.parseColor("#ffffff"));
				positiveButton.setTextColor(Color.parseColor("#ffffff"));
			} else if (LQ.serverType == GameType.c3gold) {
				root.setBackgroundResource(R.drawable.c3gold_bg_dialog);
				positiveButton.setBackgroundResource(R.drawable.c3gold_bg_button_ok);
				negativeButton.setBackgroundResource(R.drawable.c3gold_bg_button_huy);

				BaseGameActivity.setViewTextSize(negativeButton, BaseGameActivity.textScale + 1);
				BaseGameActivity.setViewTextSize(positiveButton, BaseGameActivity.textScale + 1);
				BaseGameActivity.setViewSizeByHeight(negativeButton, 100, 30);
				BaseGameActivity.setViewSizeByHeight(positiveButton, 100, 30);
			}
			BaseGameActivity.setViewTextSize(titleView, BaseGameActivity.textScale);
			titleView.setTextColor(Color.parseColor("#ffffff"));
			reminderCheckListener = (CheckBox) rootView.findViewById(R.id.chk2);
			reminderCheckListener.setChecked(true);
			reminderCheckListener.setOnCheckedChangeListener(new ReminderToggleListener(this));

			messageView.setTextColor(Color.parseColor("#ffffff"));
			messageView.setPadding(BaseGameActivity.scaleHeight(5), 0, BaseGameActivity.scaleHeight(5), 0);
			// These layouts hide the close view, so closing is left to the two buttons.
			rootView.findViewById(R.id.cancel).setVisibility(View.GONE);
		}

		// Applied for every layout so long messages scroll inside the message view.
		messageView.setMovementMethod(new ScrollingMovementMethod());

		if (LQ.serverType == GameType.c3lao) {
			// Load font from assets folder
			Typeface customFont = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSansLao-Regular.ttf");
			// Apply the custom font to all views recursively
			applyTypeface((ViewGroup) rootView, customFont, true);
		}
	}

	/**
	 * Walks the view tree depth first. A TextView, which includes Button and CheckBox, takes the
	 * typeface directly, and groups are recursed into. Any other view gets it through a reflective
	 * setTypeface(Typeface) call when it has one.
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
	 * For langquat the cbar view is hidden as well. setNegativeText makes the button visible again
	 * but not cbar.
	 */
	public void hideNegativeButton() {
		negativeButton.setVisibility(View.GONE);
		if (LQ.serverType == GameType.langquat)
			rootView.findViewById(R.id.cbar).setVisibility(View.GONE);
	}

	/**
	 * x and y are fractions of the shorter screen side. For example, on a 1920x1080 screen minLen
	 * is 1080, so x=0.8 and y=0.5 give an 864 by 540 pixel window. Text sizes are then set per
	 * server type; fun52, c3kh and c3lao keep their layout sizes.
	 */
	public void showWithRatio(float x, float y) {
		try {
			// Must come before setContentView, since window features are only accepted before
			// content is added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(rootView);
			DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			android.view.WindowManager.LayoutParams wl = new android.view.WindowManager.LayoutParams();
			wl.copyFrom(getWindow().getAttributes());
			int minLen = dm.heightPixels;
			if (dm.widthPixels < dm.heightPixels)
				minLen = dm.widthPixels;

			wl.width = (int) (minLen * x);

			wl.height = (int) (minLen * y);

			getWindow().setAttributes(wl);
			// When the host is finishing or is not a BaseGameActivity, the dialog is not shown,
			// but the text sizing below still runs.
			if (hostActivity != null && !hostActivity.isFinishing())
				super.show();
			// The cast drops the fraction: a textScale of 14.7 gives 14, so the langquat message
			// size becomes 13.5 and its buttons 15.5.
			int intTextscale = (int) BaseGameActivity.textScale;
			if (LQ.serverType == GameType.langquat) {
				messageView.setTextSize(intTextscale - 0.5f);
				negativeButton.setTextSize(intTextscale + 1.5f);
				positiveButton.setTextSize(intTextscale + 1.5f);
				BaseGameActivity.setViewHeightByHeight(rootView.findViewById(R.id.btngroup), 34);
			} else if (LQ.serverType == GameType.dautruong) {
				messageView.setTextSize(intTextscale - 1.5f);
				negativeButton.setTextSize(intTextscale + 1.0f);
				positiveButton.setTextSize(intTextscale + 1.0f);
			} else if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3gold) {
				messageView.setTextSize(intTextscale - .5f);
				negativeButton.setTextSize(intTextscale + 1.5f);
				positiveButton.setTextSize(intTextscale + 1.5f);
				BaseGameActivity.setViewHeightByHeight(rootView.findViewById(R.id.btngroup), 34);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the text from the stored message on each call, so repeated ticks don't pile up. For
	 * example, message "Wait" and time 5 give "Wait 5". Before setMessage has run, message is null
	 * and the text starts with "null".
	 */
	public void setCountdown(int time) {
		messageView.setText(message + " " + time);
	}

	/**
	 * Width and height are in pixels. Only langquat and dautruong get text sizes here.
	 */
	public void showWithSize(int x, int y) {
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(rootView);
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			android.view.WindowManager.LayoutParams wl = new android.view.WindowManager.LayoutParams();
			wl.copyFrom(getWindow().getAttributes());

			wl.width = x;
			wl.height = y;

			getWindow().setAttributes(wl);
			if (hostActivity != null && !hostActivity.isFinishing())
				super.show();
			// heightPixels / 20 is integer division before it becomes a Float; for example, 1079
			// gives 53.
			int intTextscale = (int) MoneyFormat.scaleTextSize(GameManager.getCurrentActivity(),
					Float.valueOf(BaseGameActivity.displayMetrics.heightPixels / 20));
			if (LQ.serverType == GameType.langquat) {
				messageView.setTextSize(intTextscale - 2.5f);
				negativeButton.setTextSize(intTextscale - 1.5f);
				positiveButton.setTextSize(intTextscale - 1.5f);
				BaseGameActivity.setViewHeightByHeight(rootView.findViewById(R.id.btngroup), 34);
			} else if (LQ.serverType == GameType.dautruong) {
				messageView.setTextSize(intTextscale - 1.5f);
				negativeButton.setTextSize(intTextscale + 1.0f);
				positiveButton.setTextSize(intTextscale + 1.0f);
				// Multiplying before dividing keeps the value: a 600 px window gives 210 px per
				// button, whereas 7 / 20 alone would be 0.
				positiveButton.getLayoutParams().width = wl.width * 7 / 20;
				negativeButton.getLayoutParams().width = wl.width * 7 / 20;
			}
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

	public void setMessage(String mess) {
		this.message = mess;
		messageView.setText(mess);
	}

	public void setNegativeListener(DialogClickListener listener) {
		negativeButton.setOnClickListener(listener);
	}

	public void setPositiveText(String cd) {
		positiveButton.setText(cd);
	}

	/**
	 * Also makes the button visible, which undoes hideNegativeButton for the button.
	 */
	public void setNegativeText(String cd) {
		negativeButton.setText(cd);
		negativeButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Keeps the window size from the layout and sets no text sizes.
	 */
	@Override
	public void show() {
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(rootView);
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			if (hostActivity != null && !hostActivity.isFinishing())
				super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
