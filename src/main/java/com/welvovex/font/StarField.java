/*
 * Custom view that plays a burst of 50 stars from its centre. onSizeChanged builds the stars and
 * records the start time, so the animation starts when the view is laid out. onDraw subtracts the
 * configured delay from the time since then; once that is positive, it draws and advances every
 * star. onDraw then invalidates itself so the next frame is drawn.
 */
package com.welvovex.font;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Random;

public final class StarField extends View
{
    private Star[] stars;
    /**
     * Star size is based on the display height, not the view's height.
     */
    private int screenHeight;
    private int delay;
    private long startTime;
    private int centerY;
    private int elapsed;
    private int centerX;
    
    public StarField(final Context context) {
        super(context);
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }
    
    /**
     * Sets how many milliseconds after layout the stars first appear.
     */
    public final void setDelay(final int delay) {
        this.delay = delay;
    }
    
    @Override
    protected final void onDraw(final Canvas canvas) {
        this.elapsed = (int)(System.currentTimeMillis() - this.startTime) - this.delay;
        if (this.elapsed > 0) {
            final Star[] stars;
            final int length = (stars = this.stars).length;
            for (int i = 0; i < length; ++i) {
                final Star star = stars[i];
                // Each star is drawn at its previous position before it is advanced, so the
                // picture lags one frame behind the elapsed time.
                star.draw(canvas);
                star.update(this.elapsed);
            }
        }
        // Invalidating on every frame keeps the view redrawing even after every star has faded
        // out.
        this.invalidate();
    }
    
    @Override
    public final void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        // Every size change rebuilds all stars and restarts the animation clock.
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.stars = new Star[50];
        // For example, a 1200-pixel-high display gives starSize 100.
        final int starSize = this.screenHeight / 12;
        final Random random = new Random();
        final Bitmap starBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star);
        for (int i = 0; i < 50; ++i) {
            // Each velocity component lies within ±starSize/200 pixels per millisecond, so
            // starSize 100 allows up to 0.5 px/ms on each axis.
            final float velocityY = (random.nextFloat() * 2.0f - 1.0f) * starSize / 200.0f;
            final float velocityX = (random.nextFloat() * 2.0f - 1.0f) * starSize / 200.0f;
            final float offsetX = random.nextFloat() * starSize / 400.0f;
            final float offsetY = random.nextFloat() * starSize / 400.0f;
            final PointF velocity = new PointF(velocityX, velocityY);
            // The start point is 200 ms of travel out from the centre along the star's own
            // velocity, minus a jitter of up to starSize/400 on each axis. The burst therefore
            // opens from a scattered ring rather than a single point.
            final PointF position = new PointF(this.centerX + velocity.x * 200.0f - offsetX, this.centerY + velocity.y * 200.0f - offsetY);
            // Indices divisible by 3 get full size, and the other two of every three stars get two
            // thirds of it.
            if (i % 3 > 0) {
                this.stars[i] = new Star((starSize << 1) / 3, position, velocity, starBitmap);
            }
            else {
                this.stars[i] = new Star(starSize, position, velocity, starBitmap);
            }
        }
        this.startTime = System.currentTimeMillis();
    }
}
