/*
 * Draws a countdown ring whose arc shrinks by one full turn over durationSeconds, with the whole
 * seconds left shown in the middle. start() resets the angles and the frame clock and requests a
 * draw. Each onDraw measures the time since the previous frame, shrinks the sweep and calls
 * invalidate() again while running, so the ring animates itself. The animation ends when the sweep
 * goes below zero or stop() is called; both paths clear running and hide the view.
 */
package com.brilalia.ui.dialogs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import com.common.logging.Logger;

/**
 * Countdown ring that draws an arc shrinking from full to empty over durationSeconds seconds and
 * shows the remaining count in the centre.
 */
public final class CircleProgressView extends View
{
	private Paint progressPaint;
	private Paint backgroundPaint;
	private Paint textPaint;
	private RectF arcBounds;
	private int textOffset;
	private float startAngle;
	private float sweepAngle;
	private long durationSeconds;
	private long lastFrameTime;
	private long elapsed;
	
	private volatile boolean running;
  private boolean pending;
	
	public CircleProgressView(Context context, long durationSeconds, int size)
	{
		this(context, durationSeconds, size, null);
	}
	
	private CircleProgressView(Context context, long durationSeconds, int size, Typeface typeface)
	{
		super(context);
		
		// Stroke width scales with size, so size 100 gives 4 px. arcBounds is inset by half the
		// stroke plus one pixel so the stroke stays inside the view, here 3 to 97.
		float f = size / 25f;
		Logger.log(Log.DEBUG, "SILPRO", String.valueOf(size));
		// Moves the text baseline down by a sixth of the size so the digits sit near the vertical
		// centre.
		this.textOffset = size / 6;
		
		this.progressPaint = new Paint();
		this.progressPaint.setAntiAlias(true);
		this.progressPaint.setStyle(Paint.Style.STROKE);
		this.progressPaint.setStrokeWidth(f);
		this.progressPaint.setColor(0xFFF6E400);
    this.pending = false;
		
		this.backgroundPaint = new Paint(progressPaint);
		this.backgroundPaint.setColor(0xFFFF5A00);
		
		this.textPaint = new TextPaint();
		this.textPaint.setColor(Color.parseColor("#ffffff"));
		this.textPaint.setTextSize(size / 2f);
		this.textPaint.setAntiAlias(true);
		this.textPaint.setFakeBoldText(true);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		
		this.arcBounds = new RectF(1f + f / 2, 1f + f / 2, size - f / 2 - 1, size - f / 2 - 1);

		this.durationSeconds = durationSeconds;
		this.lastFrameTime = 0;
		this.startAngle = -90;
		this.sweepAngle = 360;
		this.running = false;
	}
	
	public final void start()
	{
		// A call while already running does nothing. Zeroing lastFrameTime makes the next onDraw
		// act as a first frame.
		if (!this.running)
		{
			setVisibility(VISIBLE);
			this.running = true;
			this.lastFrameTime = 0;
			this.startAngle = -90;
			this.sweepAngle = 360;
			invalidate();
    }
	}

  public final void setDurationSeconds(long durationSeconds)
  {
    this.durationSeconds = durationSeconds;
  }
	
	public final void stop()
	{
		this.running = false;
		this.setVisibility(INVISIBLE);
	}
	
	@Override
	protected final void onDraw(Canvas canvas)
	{
		if (this.lastFrameTime == 0)
		{
			this.lastFrameTime = System.currentTimeMillis();
			// The first frame has no earlier timestamp, so a nominal 30 ms step is used.
			this.elapsed = 30;
		}
		else
		{
			// elapsed is in milliseconds. With durationSeconds 20, a 1000 ms gap removes 1000 *
			// 0.36 / 20 = 18 degrees of sweep.
			this.elapsed = System.currentTimeMillis() - this.lastFrameTime;
			this.lastFrameTime += elapsed;
    }
		// the arc shrinks by 360 degrees over durationSeconds seconds
		this.sweepAngle -= this.elapsed * 0.36 / this.durationSeconds;
		// Keeps the arc's end fixed at the top (270 degrees) while its start moves round. At a 180
		// degree sweep the arc starts at 90.
		this.startAngle = 270 - this.sweepAngle;
		if (this.sweepAngle < 0)
		{
			this.running = false;
			this.setVisibility(INVISIBLE);
			this.sweepAngle += 360;
			this.startAngle -= 360;
		}
		// Remaining seconds; for example 20 * 180 / 360 = 10 at half sweep.
		final String text = String.valueOf((int) (this.durationSeconds * this.sweepAngle / 360));
		canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);
		canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);
		canvas.drawText(text, this.arcBounds.centerX(), this.arcBounds.centerY() + this.textOffset, textPaint);
		if (this.running) invalidate();
	}
}
