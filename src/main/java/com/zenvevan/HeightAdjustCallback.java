package com.zenvevan;

import com.f.a.M;
import com.f.a.T;

/**
 * Copies each animated integer value into historyLayout's height. requestLayout is needed so the
 * new height takes effect.
 */
final class HeightAdjustCallback implements T
{
    private ChatBaseActivity room;

    HeightAdjustCallback(ChatBaseActivity room)
    {
        this.room = room;
    }

    @Override
    public final void a(M animation)
    {
        int intVal = (Integer) animation.f();
        room.historyLayout.getLayoutParams().height = intVal;
        room.historyLayout.requestLayout();
    }
}
