/*
 * Draws a title and text with a BitmapFont at the view's centre and animates them by
 * animationType, timed from construction minus delay. Each onDraw recomputes visibility, position,
 * scale and alpha, then calls invalidate, so the view redraws continuously while it is shown.
 * onSizeChanged supplies the centre point, so the drawing has no proper position before layout.
 */
package com.welvovex.game;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.welvovex.font.BitmapFont;

public final class FloatingTextView
extends View {
    private BitmapFont renderer;
    private String title;
    private String text;
    private int animationType;
    private int alpha;
    private int elapsed;
    /**
     * Type 2 uses this as the drop in scale per millisecond. fadeRate is the rise in alpha per
     * millisecond for types 2 and 3.
     */
    private float floatSpeed = 0.0012f;
    private float fadeRate = 0.42857143f;
    private float currentY;
    private int delay;
    private boolean visible;
    private float scale;
    private float centerY;
    private long startTime;
    private float centerX;

    public FloatingTextView(Context context, BitmapFont renderer, String title, String text, int animationType) {
        super(context);
        this.renderer = renderer;
        this.title = title;
        this.text = text;
        this.animationType = animationType;
        this.alpha = 255;
        this.scale = 1.0f;
        // Stays false for any animationType other than 1 to 4, so such views draw nothing.
        this.visible = false;
        this.delay = 0;
        this.startTime = System.currentTimeMillis();
    }

    public final String getText() {
        return this.text;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setDelay(int delay) {
        this.delay = delay;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        this.elapsed = (int)(System.currentTimeMillis() - this.startTime);
        // Type 1 rises. It starts a third of textHeight below centre and moves up textHeight/2800
        // per millisecond, stops at centerY - textHeight after about 3733 ms, and hides after 4000
        // ms.
        if (this.animationType == 1) {
            int time = this.elapsed - this.delay;
            if (time > 0 && time < 4000) {
                this.visible = true;
                float textHeight = this.renderer.measureText(this.title, this.scale) * 2.0f;
                this.currentY = this.centerY - (float)time * (textHeight / 2800.0f) + textHeight / 3.0f;
                if (this.currentY < this.centerY - textHeight) {
                    this.currentY = this.centerY - textHeight;
                }
            } else {
                this.visible = false;
            }
        } else if (this.animationType == 2) {
            int time = this.elapsed - this.delay;
            if (time > 0 && time < 8000) {
                this.visible = true;
                // Alpha climbs from 125 and reaches 255 after about 303 ms; scale shrinks from 2.2
                // to 1.0 by 1000 ms.
                this.alpha = (int)(this.fadeRate * (float)time) + 125;
                if (this.alpha > 255) {
                    this.alpha = 255;
                }
                this.scale = 2.2f - (float)time * this.floatSpeed;
                if (this.scale < 1.0f) {
                    this.scale = 1.0f;
                }
            } else {
                this.visible = false;
            }
        } else if (this.animationType == 3) {
            // Type 3 waits an extra 400 ms. Scale then rises from 1 to 2 over 500 ms, 4 - scale
            // folds it back to 1 at 1000 ms, and clamping keeps it at 1 after that.
            int time = this.elapsed - (this.delay + 400);
            if (time > 0 && time < 8000) {
                this.visible = true;
                this.alpha = (int)(this.fadeRate * (float)time) + 125;
                if (this.alpha > 255) {
                    this.alpha = 255;
                }
                int clampedTime = time;
                if (clampedTime > 1500) {
                    clampedTime = 1500;
                }
                this.scale = (float)clampedTime / 500.0f + 1.0f;
                if (this.scale > 2.0f) {
                    this.scale = 4.0f - this.scale;
                }
                if (this.scale < 1.0f) {
                    this.scale = 1.0f;
                }
            } else {
                this.visible = false;
            }
        } else if (this.animationType == 4) {
            // Type 4 is always drawn with whatever scale, alpha and position it currently holds;
            // setScale changes it, whereas types 2 and 3 overwrite scale on each frame.
            this.visible = true;
        }
        if (this.visible) {
            this.renderer.drawText(canvas, this.title, this.text, this.centerX, this.currentY, this.scale, this.alpha);
        }
        // Requesting another frame on each draw is what keeps the animation running.
        this.invalidate();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The centre is reset on each size change, and currentY starts there; type 1 uses centerY
        // as its base.
        this.centerY = this.currentY = height / 2.0f;
        this.centerX = width / 2.0f;
    }
}
