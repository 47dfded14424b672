/*
 * Parses an item description whose name and detail may carry a suffix after '#'.
 */
package com.zenvevan;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemInfo {

	public int type;
	public String name;
	public int index;
	public String detail;
	public String detailExtra;

	public ItemInfo(JSONObject data) {
		try {
			String name = data.getString("N");
			int index = -1;
			// "name#3" gives the name "name" and index 3. Without '#', the index stays -1. A
			// suffix that is not numeric throws NumberFormatException, which is not caught.
			if (name.contains("#")) {
				String[] array = name.split("#");
				name = array[0];
				index = Integer.valueOf(array[1]);
			}
			this.type = data.getInt("T");
			this.name = name;
			this.index = index;
			String detail = data.getString("D");
			// Splits at the first '#': "a#b#c" gives the detail "a" and detailExtra "b#c". Without
			// '#', detailExtra stays null.
			if (detail.contains("#")) {
				int position = detail.indexOf('#');
				this.detailExtra = detail.substring(position + 1);
				detail = detail.substring(0, position);
			}
			this.detail = detail;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
