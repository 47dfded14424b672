/*
 * Plain holder for a ball's bitmap and position; the setters store the given references, so later
 * changes to the passed PointF show through getPosition.
 */
package com.brilalia.game.roulette;

import android.graphics.Bitmap;
import android.graphics.PointF;

public final class BallState {
	private Bitmap bitmap;
	
	private PointF position;

	public final PointF getPosition() {
		return position;
	}

	public final void setBitmap(final Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public final void setPosition(final PointF position) {
		this.position = position;
	}

	public final Bitmap getBitmap() {
		return bitmap;
	}
}
