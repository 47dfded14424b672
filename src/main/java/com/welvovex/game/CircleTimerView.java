/*
 * A countdown view that draws a pie shrinking clockwise from twelve o'clock into an offscreen
 * bitmap, then copies that bitmap to the screen. It keeps redrawing while running. start begins a
 * countdown, stop freezes it, and onDraw recomputes the remaining angle and a green-to-red colour
 * from the elapsed wall-clock time. The look depends on LQ.isNewServer(): either a radial-gradient
 * pie inside a stroked ring, or a solid wedge clipped to a rounded rectangle.
 */
package com.welvovex.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.zenvevan.LQ;

public final class CircleTimerView extends View
{
	private boolean running;
	private long startTime;
	private int height;
	private int width;
	private int cornerRadius;
	private int padding;
	private int alpha = 255;
	private float elapsedSeconds;
	private float sweepAngle;
	private Paint fillPaint;
	private Paint strokePaint;
	private boolean useGradient;
	private int durationSeconds = 20;

	private int inset;
	private Bitmap buffer;
	private Canvas canvas;

	public Runnable finishCallback;

	private RectF innerRect;
	private RectF clipRect;
	private RectF outerRect;

	private Path clipPath;

	public CircleTimerView(Context context, RelativeLayout inLayout, int width, int height)
	{
		super(context);

		this.height = height;
		this.width = width;
		// This is half of any surplus width over height, and it is never negative.
		this.inset = (this.width - this.height)/2;
		if (this.inset < 0)
		{
			this.inset = 0;
		}
		this.cornerRadius = this.height / 10;
		this.padding = this.height / 15;

		// Every frame is drawn into this bitmap through this.canvas, not directly onto the view's
		// canvas.
		buffer = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);

		fillPaint = new Paint();
		fillPaint.setColor(Color.GREEN);
		fillPaint.setAntiAlias(true);
		strokePaint = new Paint();
		strokePaint.setColor(Color.GREEN);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(this.height / 40.0f);
		strokePaint.setStyle(Paint.Style.STROKE);

		// This rectangle reaches five paddings past each edge so that the wedge covers the whole
		// view once it is clipped.
		this.outerRect =
			new RectF(
				this.padding * -5,
				this.padding * -5,
				this.width + this.padding * 5,
				this.height + this.padding * 5);
		this.clipRect =
			new RectF(
				this.height / 80.0f,
				this.height / 80.0f,
				this.width - this.height / 80.0f,
				this.height - this.height / 80.0f);
		this.innerRect =
			new RectF(
				this.height / 30.0f,
				this.height / 30.0f,
				this.width - this.height / 30.0f,
				this.height - this.height / 30.0f);

		this.clipPath = new Path();

		canvas = new Canvas(buffer);

		// The clip rectangle set above is replaced here: it is inset by height/80 in gradient mode
		// and covers the full view otherwise.
		useGradient = LQ.isNewServer();

		if (useGradient)
		{
			alpha = 230;
			fillPaint.setShader(
				new RadialGradient(
					this.width / 2.0f,
					this.height / 2.0f,
					this.height / 2.0f,
					Color.GREEN,
					0xff00,
					Shader.TileMode.MIRROR));

			this.clipRect =
				new RectF(
					this.height / 80.0f,
					this.height / 80.0f,
					this.width - this.height / 80.0f,
					this.height - this.height / 80.0f);
		}
		else
		{
			alpha = 255;
			this.clipRect =
				new RectF(
					0.0f,
					0.0f,
					this.width,
					this.height);
		}

		inLayout.addView(this);
	}

	public final void stop()
	{
		this.running = false;
	}

	/**
	 * A call made while the timer is running only changes the duration. The start time is kept, so
	 * the same countdown is stretched or shortened.
	 */
	public final void start(final int durationSeconds)
	{
		this.durationSeconds = durationSeconds;

		if (!this.running)
		{
			this.running = true;
			this.startTime = System.currentTimeMillis();
			this.sweepAngle = 0.0f;
		}

		invalidate();
	}

	@Override
	protected final void onDraw(final Canvas canvas)
	{
		// The buffer is cleared on every frame, so after stop() the view draws nothing.
		this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);

		if (this.running)
		{
			// Only update angles while timer is running
			this.elapsedSeconds = (System.currentTimeMillis() - this.startTime) / 1000.0f;

			// For example, with 20 seconds and 5 elapsed, pct is 0.25 and angle is 90, so a
			// 270-degree arc remains from 0 degrees.
			final float pct = this.elapsedSeconds / this.durationSeconds;

			final float angle = 360 * pct;
			this.sweepAngle = angle;

			// Past full time the sweep is clamped to 360, which draws an empty arc, and the timer
			// stops itself.
			if (angle > 360)
			{
				this.sweepAngle = 360;
				this.running = false;
			}

			if (!this.useGradient)
			{
				this.clipPath.reset();
				this.clipPath.addRoundRect(
					this.clipRect,
					this.cornerRadius,
					this.cornerRadius,
					Path.Direction.CCW);

				this.canvas.clipPath(this.clipPath);
			}

			// Red rises and green falls twice as fast as pct, each capped at 255. At 0.25 the
			// colour is (127,255), at 0.5 it is yellow (255,255), and at 0.75 it is (255,127).
			int r = (int) (255 * pct * 2);
			if (r > 255)
			{
				r = 255;
			}

			int g = (int) (255 * (1 - pct) * 2);
			if (g > 255)
			{
				g = 255;
			}

			this.fillPaint.setColor(Color.argb(this.alpha, r, g, 0));

			if (this.useGradient)
			{
				this.canvas.drawArc(
					this.innerRect,
					this.sweepAngle - 90,
					360 - this.sweepAngle,
					true,
					this.fillPaint);

				this.canvas.drawArc(
					this.clipRect,
					this.sweepAngle - 90,
					360 - this.sweepAngle,
					false,
					this.strokePaint);
			}
			else
			{
				this.canvas.drawArc(
					this.outerRect,
					this.sweepAngle - 90,
					360 - this.sweepAngle,
					true,
					this.fillPaint);
			}
		}

		// fillPaint is reused here only to copy the buffer onto the view.
		canvas.drawBitmap(this.buffer, 0, 0, this.fillPaint);

		final ViewParent parent = this.getParent();
		parent.requestLayout();
		final View rootView = this.getRootView();
		rootView.requestLayout();

		// Invalidating from inside onDraw gives a continuous animation until running turns false.
		if (this.running)
		{
			invalidate();
		}
	}
}
