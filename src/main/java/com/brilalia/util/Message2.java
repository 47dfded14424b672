/*
 * An immutable triple of command, sender and untyped data, set once in the constructor. getData
 * returns Object, so callers cast it to whatever the command carries.
 */
package com.brilalia.util;

/**
 * A table event handed from the game-server thread to the table screen: the event command, the
 * player it concerns and its data.
 */
public final class Message2 {
	private final String command;
	private final String sender;
	private final Object data;

	public Message2(String command, String sender, Object data) {
		this.command = command;
		this.sender = sender;
		this.data = data;
	}

	public final String getCommand() {
		return this.command;
	}

	public final String getSender() {
		return this.sender;
	}

	public final Object getData() {
		return this.data;
	}
}
