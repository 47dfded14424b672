package com.zenvevan;

import com.f.a.a_2;
import com.f.a.b_2;

/**
 * When the b callback fires, this scrolls chatHistoryContent to its last line. Scroll is clamped
 * to 0 when the text is shorter than the view or not yet laid out.
 */
final class ScrollToBottomCallback implements b_2 {

    private ChatBaseActivity room;

    ScrollToBottomCallback(ChatBaseActivity room)
    {
        this.room = room;
    }

    @Override
    public final void a(a_2 animation) {}

    @Override
    public final void b(a_2 animation)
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

    @Override
    public final void a() {}
}
