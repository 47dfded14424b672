/*
 * Horizontal scroll view the user cannot drag: it never intercepts child touches and declines
 * every ACTION_DOWN.
 */
package com.brilalia.game.roulette;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class LockableScrollView extends HorizontalScrollView {


    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    private boolean locked = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A view that does not consume ACTION_DOWN gets no further events of that gesture,
                // so scrolling happens only through fullScroll calls from GameRoulette.
                return false;
        }

        return super.onTouchEvent(ev);
    }
}
