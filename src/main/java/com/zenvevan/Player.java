/*
 * A value object with public mutable fields; toString prints all four, for example Player{id=2,
 * name=..., minMark=100, maxMark=500}.
 */
package com.zenvevan;

/**
 * One level of the selected game (event "1"): id, name and the mark range of its tables.
 */
public final class Player {
	public int id;
	public String name;
	public int minMark;
	public int maxMark;

	public Player(int id, String name, int minMark, int maxMark) {
		this.id = id;
		this.name = name;
		this.minMark = minMark;
		this.maxMark = maxMark;
	}

	@Override
	public String toString() {
		return "Player{id=" + id + ", name=" + name + ", minMark=" + minMark + ", maxMark=" + maxMark + "}";
	}
}
