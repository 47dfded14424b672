/*
 * TextView subclass whose three constructors pass their arguments straight to TextView, so it can
 * be built in code or inflated from layout XML with attributes and a style attribute;
 * onFinishInflate runs the parent's version first.
 */
package com.brilalia.game.roulette;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class RiseNumberTextView extends TextView {
	static {
		final int[] number = new int[] { 9, 99, 999, 9999, 99999, 999999, 9999999,
				99999999, 999999999, Integer.MAX_VALUE };
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		final String format = "##0.00";
		new DecimalFormat(format);
	}

	public RiseNumberTextView(final Context context) {
		super(context);
	}

	public RiseNumberTextView(final Context context,
			final AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public RiseNumberTextView(final Context context,
			final AttributeSet attributeSet, final int n) {
		super(context, attributeSet, n);
	}
}
