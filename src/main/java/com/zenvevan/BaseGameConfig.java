/*
 * Holds one game's lobby settings: its name, id, bet range, VIP flag, server address and entry
 * name. Every config starts disabled.
 */
package com.zenvevan;

public abstract class BaseGameConfig {
	public String name;
	public int gameId;
	public int minimum;
	public int maximum;
	public boolean vip;
	public String ipAddress;
	public boolean enabled;
	public String entryName;

	/**
	 * The argument order puts minimum, then vip, then maximum, so callers must keep vip between
	 * the two bounds.
	 */
	public BaseGameConfig(final String name, final int gameId, final int display,
			final int minimum, final boolean vip, final int maximum, final String entryName, final String ipAddress) {
		this.name = name;
		this.gameId = gameId;
		this.minimum = minimum;
		this.vip = vip;
		this.maximum = maximum;
		this.ipAddress = ipAddress;
		this.enabled = false;
		this.entryName = entryName;
	}
}
