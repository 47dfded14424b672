/*
 * Holder for an outlined rectangle: float bounds built from the integer edges and a white,
 * stroke-only paint whose width is scaleHeight(2) from the base game activity. It starts visible
 * with depth 0.
 */
package com.brilalia.game.roulette;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

public final class StrokedRect {

    public RectF bounds;
    public Paint paint;
    public int depth;
    public boolean visible;

    public StrokedRect(int left, int top, int right, int bottom) {
        this.visible = true;
        this.bounds = new RectF(left, top, right, bottom);
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        GameManager.getCurrentActivity();
        this.paint.setStrokeWidth(BaseGameActivity.scaleHeight(2));
        this.paint.setStyle(Paint.Style.STROKE);
    }
}
