/*
 * Scrolls chatHistoryContent to its last line. The target is the full text height from
 * getLineTop(lineCount) minus the view height, so 900 px of text in a 600 px view scrolls to 300.
 * When there is no layout yet, or the text fits, it scrolls to 0.
 */
package com.zenvevan;

final class ScrollToBottomTask2 implements Runnable
{
    private ChatBaseActivity room;

    ScrollToBottomTask2(ChatBaseActivity room)
    {
        this.room = room;
    }

    @Override
    public final void run()
    {
        int bottom = 0;
        if (room.chatHistoryContent.getLayout() != null)
        {
            bottom = room.chatHistoryContent.getLayout().getLineTop(room.chatHistoryContent.getLineCount()) - room.chatHistoryContent.getHeight();
        }
        if (bottom > 0)
            room.chatHistoryContent.scrollTo(0, bottom);
        else
            room.chatHistoryContent.scrollTo(0, 0);
    }
}
