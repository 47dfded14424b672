/*
 * Holds one room's name, mark, id, type, player limits, address and level, plus item strings
 * parsed from a text list. The long constructor requires that list and parses it. The short one
 * sets 8 max players, 1 min player and address "unknown", and leaves items and level unset. For
 * those rooms getItems returns null and getLevel returns 0.
 */
package com.zenvevan;

import java.util.ArrayList;

public final class RoomInfo {
	private ArrayList items;
	private int level;
	private int mark;
	private String name;
	private int id;
	private int type;
	private short maxPlayers;
	private short minPlayers;
	private String address;

	public RoomInfo(String name, int mark, int id, int type, short maxPlayers, short minPlayers, String address, String itemStatusList, int level) {
		this.name = name;
		this.mark = mark;
		this.id = id;
		this.type = type;
		this.maxPlayers = maxPlayers;
		this.minPlayers = minPlayers;
		this.address = address;
		this.level = level;
		parseItems(itemStatusList);
	}

	public RoomInfo(String name, int mark, int id, int type) {
		this.name = name;
		this.mark = mark;
		this.id = id;
		this.type = type;
		this.maxPlayers = (short) 8;
		this.minPlayers = (short) 1;
		this.address = "unknown";
	}

	// Parses a bracketed list and strips the first and last character of each entry
	private void parseItems(String itemString) {
		this.items = new ArrayList();
		// Keeps the text after the first '[' and drops the last character, so ["a","b"] becomes
		// "a","b". Without a '[' the cut starts at 0, and a null list throws here.
		itemString = itemString.substring(itemString.indexOf(91) + 1, itemString.length() - 1);
		// Without this check, [] would split into one empty entry and the substring below would
		// throw.
		if (itemString.length() > 0) {
			String[] split = itemString.split(",");
			int length = split.length;
			for (int i = 0; i < length; i++) {
				// Each entry needs at least two characters or substring throws. Spaces after
				// commas stay in the entry, so ' "b"' becomes ' "b'.
				this.items.add(split[i].substring(1, split[i].length() - 1));
			}
		}
	}

	public final short getMaxPlayers() {
		return this.maxPlayers;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final short getMinPlayers() {
		return this.minPlayers;
	}

	public final String getName() {
		return this.name;
	}

	public final int getMark() {
		return this.mark;
	}

	public final int getId() {
		return this.id;
	}

	public final ArrayList getItems() {
		return this.items;
	}

	public final int getLevel() {
		return this.level;
	}

	@Override
	public final String toString() {
		return "name = " + this.name + "| mark = " + this.mark + "| id = " + this.id + "| type = " + this.type + "| " + this.minPlayers + "/" + this.maxPlayers + " | add = " + this.address;
	}
}
