/*
 * Parses one game's endpoint list from JSON, where the min, max, IP, enabled flag and name each
 * arrive as a semicolon-separated string. Parts at the same position form one ConfigEntry.
 */
package com.zenvevan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class GameIpConfig {
	public int gameId;
	public List<ConfigEntry> entries;

	public GameIpConfig(JSONObject data) {
		try {
			this.gameId = data.getInt("Gid");
			String configUrlMin = data.getString("Cmin");
			String configUrlMax = data.getString("Cmax");
			String ipArray = data.getString("Ip");
			String enabledArr = data.getString("E");
			String nameArr = data.getString("N");

			// String.split drops trailing empty parts, so a list ending in ";" yields fewer parts.
			String[] _minConfig = configUrlMin.split(";");
			String[] _maxConfig = configUrlMax.split(";");
			String[] _ips = ipArray.split(";");
			String[] _enabledStatus = enabledArr.split(";");
			String[] _nameStatus = nameArr.split(";");

			entries = new ArrayList<ConfigEntry>();
			// The count comes from Cmin. The other lists must have at least as many parts, or an
			// ArrayIndexOutOfBoundsException escapes, since only JSONException is caught.
			for (int i = 0; i < _minConfig.length; i++) {
				entries.add(new ConfigEntry(_minConfig[i], _maxConfig[i],
						_ips[i], _enabledStatus[i], _nameStatus[i]));
			}

			// For game id 8888, the entry count is printed to standard output.
			if (gameId == 8888) {
				System.out.println("8888 ipsConfig: " + entries.size());
			}

		} catch (JSONException e) {
			// A missing key leaves entries null if it fails before the list is created.
			e.printStackTrace();
		}
	}

}
