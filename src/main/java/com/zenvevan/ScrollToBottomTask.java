/*
 * Scrolls chatContent so its last line is visible. The scroll target is the top of the line past
 * the last, which is the full text height, minus the view height; text 900 px tall in a 600 px
 * view scrolls to 300. When there is no layout yet, or the text fits, it scrolls to 0.
 */
package com.zenvevan;

final class ScrollToBottomTask implements Runnable
{
    private ChatBaseActivity room;

    ScrollToBottomTask(ChatBaseActivity room)
    {
        this.room = room;
    }

    @Override
    public final void run()
    {
        int bottom = 0;
        if (room.chatContent.getLayout() != null)
        {
            bottom = room.chatContent.getLayout().getLineTop(room.chatContent.getLineCount()) - room.chatContent.getHeight();
        }
        if (bottom > 0)
            room.chatContent.scrollTo(0, bottom);
        else
            room.chatContent.scrollTo(0, 0);
    }
}
