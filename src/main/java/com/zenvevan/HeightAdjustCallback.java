/*
 * Applies each animated integer as the chat history layout's height in pixels, then requests a
 * layout so the new height takes effect.
 */
package com.zenvevan;

import android.animation.ValueAnimator;

final class HeightAdjustCallback implements ValueAnimator.AnimatorUpdateListener
{
    private ChatBaseActivity room;

    HeightAdjustCallback(ChatBaseActivity room)
    {
        this.room = room;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        int intVal = (Integer) animation.getAnimatedValue();
        room.historyLayout.getLayoutParams().height = intVal;
        room.historyLayout.requestLayout();
    }
}
