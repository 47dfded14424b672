/*
 * Scrolls the chat text so its last line shows, or to the top when all the text fits or no layout
 * exists yet.
 */
package com.brilalia.facts.chatroom;

final class ScrollToBottomTask implements Runnable {
	
	private ChatRoom chatRoom;

	ScrollToBottomTask(ChatRoom chatRoom) {
		this.chatRoom = chatRoom;
	}

	@Override
	public final void run() {
		int i=0;
		if (chatRoom.chatContent.getLayout() != null) {
			i = chatRoom.chatContent.getLayout().getLineTop(
					chatRoom.chatContent.getLineCount())
					- chatRoom.chatContent.getHeight();
		}
		// i is the overflow height; for example, 500 px of lines in a 300 px view gives 200, so
		// the view scrolls to 260.
		if (i > 0)
			chatRoom.chatContent.scrollTo(0, i + 60);
		else
			chatRoom.chatContent.scrollTo(0, 0);
	}
}
