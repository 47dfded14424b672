/*
 * View that draws a countdown as a shrinking pie wedge clipped to a rounded rectangle. The wedge
 * is drawn into an offscreen bitmap and copied to the screen on each frame. start records the
 * start time. onDraw turns the elapsed fraction into a sweep angle and a green-to-red colour, then
 * invalidates again until the full duration has passed or stop clears running.
 */
package com.brilalia.game.lieng;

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

final class ArcTimerView extends View {
    private Bitmap bitmap;
    private Canvas canvas;
    private float elapsed;
    private long startTime;
    /**
     * Countdown length in seconds; start sets it back to 20 on every call.
     */
    private int duration = 20;
    private Paint paint;
    private RectF outerRect;
    private RectF innerRect;
    private Path path;
    private int width;
    private int height;
    private int radius;
    private int strokeWidth;
    private float angle;
    private int offsetX;
    private boolean running;

    public ArcTimerView(PlayTableLieng playTableLieng, Context context, RelativeLayout rl, int viewWidth, int viewHeight) {
        super(context);
        height = viewHeight;
        width = viewWidth;
        offsetX = (rl.getWidth() - rl.getHeight()) / 2;
        if (offsetX < 0) {
            offsetX = 0;
        }
        // Corner radius is a tenth of the height and stroke a fifteenth, e.g. height 150 gives
        // radius 15 and stroke 10.
        radius = (int) (height / 10);
        strokeWidth = (int) (height / 15);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAntiAlias(true);
        // The arc's bounds reach five strokes past each edge, e.g. from -50 to width + 50 with
        // stroke 10, so the wedge fills the clipped rectangle right to its corners.
        outerRect = new RectF((float) (strokeWidth * -5), (float) (strokeWidth * -5), (float) (width + (strokeWidth * 5)), (float) (height + (strokeWidth * 5)));
        innerRect = new RectF(0.0f, 0.0f, (float) width, (float) height);
        path = new Path();
        canvas = new Canvas(bitmap);
        rl.addView(this);
    }

    public final void stop() {
        running = false;
    }

    public final void start(int time) {
        duration = 20;
        // A call while already running keeps the original start time, so the countdown is not
        // restarted.
        if (!running) {
            running = true;
            startTime = System.currentTimeMillis();
            angle = 0.0f;
        }
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas paramCanvas) {
        // The bitmap is cleared first on every frame, so once running is false the view draws an
        // empty bitmap.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (running) {
            elapsed = (System.currentTimeMillis() - startTime) / 1000.0f;
            float percent = elapsed / duration;
            // E.g. 5 s into 20 gives percent 0.25 and angle 90. The arc then starts at 0 degrees
            // (3 o'clock) and sweeps 270 clockwise back to 12 o'clock.
            angle = percent * 360.0f;
            if (((float) angle) > 360.0f) {
                angle = 360.0f;
                running = false;
            }
            path.reset();
            path.addRoundRect(innerRect, (float) radius, (float) radius, Path.Direction.CCW);
            canvas.clipPath(path);
            // Red rises and green falls at twice the fraction's rate, each capped at 255: 0.25
            // gives red 127 and green 255, 0.5 gives both 255, and 0.75 gives red 255 and green
            // 127.
            int red = (int) (((float) 255) * percent * 2.0f);
            if (red > 255) {
                red = 255;
            }
            int green = (int) (((1.0f - percent) * 255.0f) * 2.0f);
            if (green > 255) {
                green = 255;
            }
            paint.setColor(Color.rgb(red, green, 0));
            canvas.drawArc(outerRect, ((float) angle) - 90.0f, 360.0f - ((float) angle), true, paint);
        }
        paramCanvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        // Redrawing continues only while running, so the loop ends on its own at 360 degrees or
        // after stop.
        if (running) {
            invalidate();
        }
    }
}
