/*
 * Custom view that draws the roulette wheel and the ball and starts the spin animation. spin maps
 * the winning number to a slot count and hands the matrix, radius and ball position to SpinTask,
 * which changes them on a background thread while onDraw reads them. ballPos and center are
 * created in onSizeChanged, so spin and onDraw need the view to have been sized first.
 */
package com.brilalia.game.roulette;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Random;

public class Wheel extends ImageView {
	static {
		Wheel.class.getSimpleName();
	}

	Bitmap wheelBitmap;
	private int viewHeight;

	private int viewWidth;

	private float angle = 0.0F;
	
	/**
	 * Slot order used by indexOfNumber. Its 37 entries match the 9.7297297-degree step, which is
	 * 360 / 37, so one step moves the wheel by one slot.
	 */
	private int[] wheelNumbers = { 35, 3, 26, 37, 32, 15, 19, 4, 21, 2, 25,
			17, 34, 6, 27, 13, 36, 11, 30, 8, 23, 10, 5, 24, 16, 33, 1,
			20, 14, 31, 9, 22, 18, 29, 7, 28, 12 };

	private Bitmap ballBitmap;

	/**
	 * Chooses the drawing branch in onDraw; SpinTask sets it true from its first step.
	 */
	boolean finished = false;

	Matrix wheelMatrix;

	PointF ballPos;

	int radius;

	PointF center;

	private float offset;

	public GameRoulette roulette;

	public Wheel(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
		wheelBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.table2_wheel);
		wheelMatrix = new Matrix();
		final Random rng = new Random();
		ballBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball);
		offset = 0.0F;
		// The view must sit in a GameRoulette activity, because the context is cast to that type.
		final GameRoulette roulette = (GameRoulette) context;
		this.roulette = roulette;
	}

	/**
	 * Index of a number on the wheel; 0 is looked up as 37,
	 * 1000 if the number is not on the wheel.
	 */
	private int indexOfNumber(final int number) {
		int n = number;
		if (n == 0) {
			n = 37;
		}
		for (int i = 0; i < wheelNumbers.length; i++) {
			if (n == wheelNumbers[i]) {
				return i;
			}
		}
		return 1000;
	}

	/**
	 * Giai phong bitmap cua banh xe va bong
	 */
	public final void recycleBitmaps() {
		if (wheelBitmap != null) {
			// A recycled bitmap cannot be drawn, so this call must come after the view stops
			// drawing.
			wheelBitmap.recycle();
		}
		if (ballBitmap != null) {
			ballBitmap.recycle();
		}
	}

	/**
	 * khi bat dau xoay cho ket qua
	 *
	 * @param winningNumber
	 *            ket qua
	 */
	public final void spin(final int winningNumber) {
		wheelMatrix.reset();
		finished = false;
		wheelMatrix.setTranslate(viewWidth / 2 - wheelBitmap.getWidth() / 2,
				viewHeight / 2 - wheelBitmap.getHeight() / 2);
		final Random rng = new Random();
		ballPos.x = 0.0F;
		ballPos.y = 0.0F;
		rng.nextInt(viewHeight / 16);
		GameManager.getInstance();
		radius = viewHeight / 2
				- BaseGameActivity.scaleHeight((int) (20.0F));
		offset = 0.0F;
		angle = 0.0F;
		final int finalRadius = radius;
		System.out.println("radius dau" + finalRadius);
		// Adds seven slots to the index: 35 sits at index 0 and gives 7 steps, 0 is looked up as
		// 37 at index 3 and gives 10, and a number not on the wheel gives 1007.
		final int steps = indexOfNumber(winningNumber) + 7;
		new SpinTask(this, steps, finalRadius)
				.execute(new Void[0]);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		if (finished) {
			canvas.save();
			// Each redraw in this branch adds one more slot to the canvas rotation, on top of the
			// rotation already held in the matrix.
			this.angle += 9.7297297f;
			canvas.rotate(-this.angle, center.x, center.y);
			canvas.drawBitmap(wheelBitmap, wheelMatrix, null);
			canvas.drawBitmap(ballBitmap, ballPos.x - ballBitmap.getWidth()
					/ 2, ballPos.y - ballBitmap.getHeight() / 2, null);
			canvas.restore();
		}
		if (!finished) {
			canvas.drawBitmap(wheelBitmap, wheelMatrix, null);
			canvas.drawBitmap(ballBitmap, ballPos.x - ballBitmap.getWidth(),
					ballPos.y - ballBitmap.getHeight(), null);
		}
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		viewHeight = h;
		viewWidth = w;
		center = new PointF(viewWidth / 2, viewHeight / 2);
		ballPos = new PointF();
		wheelMatrix.setTranslate(viewWidth / 2 - wheelBitmap.getWidth() / 2,
				viewHeight / 2 - wheelBitmap.getHeight() / 2);
		final int scaleW = BaseGameActivity
				.scaleHeight((int) ((float) 8.0F));
		final int scaleH = BaseGameActivity
				.scaleHeight((int) ((float) 8.0F));
		// Rescales the ball to 8 by 8 scaled units each time the size changes.
		ballBitmap = Bitmap.createScaledBitmap(ballBitmap, scaleW, scaleH,
				true);
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
