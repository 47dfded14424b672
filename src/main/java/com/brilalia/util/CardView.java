/*
 * ImageView for one card that keeps its own selected flag in place of the View one. setSelected
 * stores the flag without calling the View implementation, so the view's selected drawable state
 * is not changed. isFlipped always returns false.
 */
package com.brilalia.util;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

public final class CardView extends ImageView {

	private boolean selected;

	public CardView(final Context context) {
		super(context);
	}

	public final boolean isFlipped() {
		return false;
	}

	@Override
	public final boolean isSelected() {
		return selected;
	}

	@Override
	protected final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected final void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public final void setSelected(final boolean selected) {
		this.selected = selected;
	}

}
