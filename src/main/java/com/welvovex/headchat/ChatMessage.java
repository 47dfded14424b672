/*
 * Immutable value holder: ListHistoryChat filters stored instances by name, ignoring case, and
 * ChatMessageAdapter uses incoming to pick alignment and the name prefix.
 */
package com.welvovex.headchat;

/**
 * One private (chat-head) message: whether it was received or sent, its text, the other player's
 * name and that player's avatar address.
 */
public final class ChatMessage {
	public final boolean incoming;
	public final String text;
	public final String name;
	public final String avatarUrl;

	public ChatMessage(boolean incoming, String text, String name, String avatarUrl) {
		this.incoming = incoming;
		this.text = text;
		this.name = name;
		this.avatarUrl = avatarUrl;
	}
}
