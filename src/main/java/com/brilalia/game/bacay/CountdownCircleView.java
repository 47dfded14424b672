/*
 * Draws a countdown ring sized for an n-pixel square: a full background circle, a foreground arc
 * that shrinks as time passes, and the whole seconds left as centred text. start resets the arc
 * and calls invalidate. Each onDraw then measures the time since the previous frame, shrinks the
 * arc, and calls invalidate again while running. The view keeps redrawing itself until the arc
 * passes zero, when it stops and hides itself. stop hides it at once.
 */
package com.brilalia.game.bacay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import com.common.logging.Logger;

/**
 * A circular countdown in which the arc shrinks from a full circle to nothing over durationSeconds
 * seconds and the remaining time is drawn as text in the centre.
 */
public final class CountdownCircleView extends View
{
	private Paint arcPaint;
	private Paint backgroundPaint;
	private Paint textPaint;
	private RectF bounds;
	private float startAngle;
	private float sweepAngle;
	private long durationSeconds;
	private long startTime;
	private volatile boolean running;
	private long frameDelta;
	private int textOffset;
	private boolean paused = false;
	
	public CountdownCircleView(final Context context, final long duration, final int n) {
		this(context, duration, n, null);
	}
	
	private CountdownCircleView(final Context context, final long durationSeconds, final int n, final Typeface typeface) {
		super(context);
		// Stroke width is n / 25, e.g. 4 px for n = 100.
		final float n2 = n / 25.0f;
		Logger.log(3, "SILPRO", String.valueOf(n));
		// Lowers the text baseline by n / 6 below the ring's centre; the text size is n / 2.
		this.textOffset = n / 6;
		(this.arcPaint = new Paint()).setAntiAlias(true);
		this.arcPaint.setStyle(Paint.Style.STROKE);
		this.arcPaint.setStrokeWidth(n2);
		this.arcPaint.setColor(-16764058);
		this.paused = false;
		(this.backgroundPaint = new Paint(this.arcPaint)).setColor(-39424);
		(this.textPaint = new TextPaint()).setColor(Color.parseColor("#ffffff"));
		this.textPaint.setTextSize(n / 2.0f);
		this.textPaint.setAntiAlias(true);
		this.textPaint.setFakeBoldText(true);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		// Inset by half the stroke plus one pixel so the stroke stays inside the square: for n =
		// 100 the ring spans 3 to 97.
		this.bounds = new RectF(n2 / 2.0f + 1.0f, n2 / 2.0f + 1.0f, n - n2 / 2.0f - 1.0f, n - n2 / 2.0f - 1.0f);
		this.durationSeconds = durationSeconds;
		this.startTime = 0L;
		this.startAngle = -90.0f;
		this.sweepAngle = 360.0f;
		this.running = false;
	}
	
	public final void start() {
		if (!this.running) {
			this.setVisibility(View.VISIBLE);
			this.running = true;
			this.startTime = 0L;
			this.startAngle = -90.0f;
			this.sweepAngle = 360.0f;
			this.invalidate();
		}
	}
	
	public final void setDuration(final long n) {
		this.durationSeconds = n;
	}
	
	public final void stop() {
		this.running = false;
		this.setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected final void onDraw(final Canvas canvas) {
		// A startTime of 0 marks the first frame after start, which is charged a fixed 30 ms.
		if (this.startTime == 0L) {
			this.startTime = System.currentTimeMillis();
			this.frameDelta = 30L;
		}
		else {
			this.frameDelta = System.currentTimeMillis() - this.startTime;
			this.startTime += this.frameDelta;
		}
		// Each millisecond removes 0.36 degrees divided by durationSeconds, so the full 360 degrees
		// take durationSeconds seconds.
		this.sweepAngle -= this.frameDelta * 0.36 / durationSeconds;
		// Keeps the arc's end at 270 degrees, the top, while its start moves round, e.g. sweep 300
		// gives start -30.
		this.startAngle = 270.0f - this.sweepAngle;
		if (this.sweepAngle < 0.0f) {
			this.running = false;
			this.setVisibility(View.INVISIBLE);
			this.sweepAngle += 360.0f;
			this.startAngle -= 360.0f;
		}
		// The text shows the remaining seconds, cut to an int.
		final String value = String.valueOf((int)(this.durationSeconds * this.sweepAngle / 360.0f));
		canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.backgroundPaint);
		canvas.drawArc(this.bounds, this.startAngle, this.sweepAngle, false, this.arcPaint);
		canvas.drawText(value, this.bounds.centerX(), this.bounds.centerY() + this.textOffset, this.textPaint);
		if (this.running) {
			this.invalidate();
		}
	}
}
