/*
 * One particle of a burst animation: a bitmap moving in a straight line at constant velocity from
 * its start point while fading out. StarField calls update with the milliseconds since the burst
 * began, then draw stretches the bitmap into a square around the current position.
 */
package com.welvovex.font;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public final class Star
{
    private float x;
    private float y;
    private float radius;
    private float velocityX;
    private float velocityY;
    private float drawY;
    private Bitmap bitmap;
    private float drawX;
    private int alpha;
    private RectF bounds;
    private Paint paint;
    
    public Star(final int size, final PointF position, final PointF velocity, final Bitmap bitmap) {
        // radius is half the drawn side, because draw extends it both ways. A star built with size
        // 40 covers an 80-pixel square.
        this.radius = size;
        this.x = position.x;
        this.y = position.y;
        this.velocityX = velocity.x;
        this.velocityY = velocity.y;
        this.drawX = this.x;
        this.drawY = this.y;
        this.bounds = new RectF(0.0f, 0.0f, size, size);
        (this.paint = new Paint()).setColor(-12596056);
        this.bitmap = bitmap;
        this.alpha = 255;
    }
    
    public final void update(final int elapsed) {
        // After 1500 ms the star stops updating and keeps its last position and alpha.
        if (elapsed < 1500) {
            this.drawX = this.x + this.velocityX * elapsed;
            this.drawY = this.y + this.velocityY * elapsed;
            // Alpha clamps to 255 until about 455 ms and is 145 at 800 ms. It reaches 0 at about
            // 1255 ms.
            this.alpha = 400 - elapsed * 255 / 800;
            if (this.alpha > 255) {
                this.alpha = 255;
            }
            if (this.alpha < 0) {
                this.alpha = 0;
            }
            this.paint.setAlpha(this.alpha);
        }
    }
    
    public final void draw(final Canvas canvas) {
        this.bounds.set(this.drawX - this.radius, this.drawY - this.radius, this.drawX + this.radius, this.drawY + this.radius);
        canvas.drawBitmap(this.bitmap, null, this.bounds, this.paint);
    }
}
