package com.zenvevan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the onAnimationEnd callback fires, this scrolls chatHistoryContent to its last line. Scroll
 * is clamped to 0 when the text is shorter than the view or not yet laid out.
 */
final class ScrollToBottomCallback extends AnimatorListenerAdapter {

    private ChatBaseActivity room;

    ScrollToBottomCallback(ChatBaseActivity room)
    {
        this.room = room;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        int bottom = 0;
        if (room.chatHistoryContent.getLayout() != null)
        {
            // Content height minus view height gives the offset that puts the last line at the
            // bottom.
            bottom = room.chatHistoryContent.getLayout().getLineTop(room.chatHistoryContent.getLineCount()) - room.chatHistoryContent.getHeight();
        }
        if (bottom > 0)
            room.chatHistoryContent.scrollTo(0, bottom);
        else
            room.chatHistoryContent.scrollTo(0, 0);
    }
}
