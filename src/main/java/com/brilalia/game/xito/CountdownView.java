/*
 * Draws a countdown as a pie wedge clipped to a rounded rectangle: the wedge starts full at twelve
 * o'clock and shrinks clockwise while its colour moves from green through yellow to red. Each
 * frame is painted into an offscreen bitmap, copied onto the view's canvas, and invalidate is
 * called again until the time runs out or stop is called. start sets the duration in seconds and,
 * only when not already running, resets the start time. The view adds itself to the given layout,
 * and the width and height arguments must be positive for Bitmap.createBitmap.
 */
package com.brilalia.game.xito;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

final class CountdownView extends View {
	private Canvas canvas;
	private float sweepAngle;
	private boolean running;
	private int viewHeight;
	private int viewWidth;
	private int inset;
	private Bitmap bitmap;
	private Paint paint;
	private int margin;
	private int cornerRadius;
	private RectF arcBounds;

	private RectF clipBounds;

	private Path clipPath;
	private int durationSeconds = 20;
	private float elapsedSeconds;
	private long startTimeMillis;

	public CountdownView(PlayingTableXito table, Context context,
			RelativeLayout layout, int i, int j) {
		super(context);
		viewHeight = j;
		viewWidth = i;
		// When the layout is taller than it is wide the difference is negative, so inset is
		// clamped to zero.
		inset = (layout.getWidth() - layout.getHeight()) / 2;
		if (inset < 0) {
			inset = 0;
		}
		cornerRadius = viewHeight / 10;
		margin = viewHeight / 15;
		bitmap = Bitmap.createBitmap(viewWidth, viewHeight,
				Bitmap.Config.ARGB_8888);
		paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setAntiAlias(true);
		// arcBounds reaches 5*margin beyond each edge of the view, so the arc's oval is larger
		// than the rounded clip rectangle.
		arcBounds = new RectF(-5 * margin, -5 * margin, viewWidth + 5 * margin,
				viewHeight + 5 * margin);
		clipBounds = new RectF(0, 0, viewWidth, viewHeight);
		clipPath = new Path();
		canvas = new Canvas(bitmap);
		layout.addView(this);

	}

	public final void stop() {
		this.running = false;
	}

	public final void start(int duration) {
		this.durationSeconds = duration;
		// A call while running keeps the original start time and only changes the duration, so the
		// elapsed fraction jumps to match the new value.
		if (!this.running) {
			this.running = true;
			this.startTimeMillis = System.currentTimeMillis();
			sweepAngle = 0;
		}
		invalidate();
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// The bitmap is cleared every frame, so once running is false the view shows an empty
		// bitmap.
		this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		if (this.running) {
			int r;
			int g;
			int b = 0;
			this.elapsedSeconds = ((float) (System.currentTimeMillis() - this.startTimeMillis))
					/ 1000.0f;
			float p = 0.0f;

			// Example: duration 20 with 5 s elapsed gives p = 0.25 and a 90-degree sweep; past the
			// duration the sweep is capped at 360 and running stops, ending the redraw loop.
			p = this.elapsedSeconds / this.durationSeconds;
			this.sweepAngle = 360.0f * p;
			if (this.sweepAngle > 360.0f) {
				this.sweepAngle = 360.0f;
				this.running = false;
			}

			clipPath.reset();
			clipPath.addRoundRect(clipBounds, cornerRadius, cornerRadius,
					Path.Direction.CCW);
			this.canvas.clipPath(clipPath);
			// colour goes from green to red as time runs out
			r = (int) (p * 255.0f * 2.0f);
			if (r > 255) {
				r = 255;
			}
			// At p = 0.25, r = 127 and g is 382 capped to 255; at p = 0.75, r is 382 capped to 255
			// and g = 127; halfway both are 255.
			g = (int) ((1.0f - p) * 255.0f * 2);
			if (g > 255) {
				g = 255;
			}
			this.paint.setColor(Color.rgb(r, g, b));
			// Starting at sweepAngle - 90 with extent 360 - sweepAngle, the wedge runs clockwise
			// from the elapsed mark back to twelve o'clock, so it shrinks as time passes.
			this.canvas.drawArc(this.arcBounds, this.sweepAngle - 90.0f,
					360.0f - this.sweepAngle, true, this.paint);

		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		if (this.running) {
			invalidate();
		}
	}
}
