/*
 * Parses one server endpoint option from string fields. Its bet range, IP, enabled flag and
 * decoded name come from one position of GameIpConfig's lists.
 */
package com.zenvevan;

import com.brilalia.util.MoneyFormat;

public final class ConfigEntry {
	public int minValue;
	public int maxValue;
	public String ip;
	public boolean enabled;
	public String entryName;
	public boolean vip;

	public ConfigEntry(String min, String max, String ip, String enabled,
			String nameIp) {
		try {
			// On a bad number, the fields set before the failing parse keep their values and the
			// rest stay at their defaults. For example, a bad min leaves ip and entryName null.
			this.minValue = Integer.parseInt(min);
			this.maxValue = Integer.parseInt(max);
			this.ip = ip;
			// Only the string "1" enables the entry.
			this.enabled = enabled.equalsIgnoreCase("1");
			this.entryName = MoneyFormat.decode(nameIp);
			// The entry is VIP when the decoded name is "vip", ignoring case.
			this.vip = this.entryName.equalsIgnoreCase("vip");

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}
}
