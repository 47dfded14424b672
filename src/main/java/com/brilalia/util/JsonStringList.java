/*
 * Keeps one static list of strings, which loadStrings clears and refills from a JSON array.
 */
package com.brilalia.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonStringList {

	private static List strings;

	static {
		strings = new ArrayList();
	}

	public static void loadStrings(final JSONArray jsonArray) {
		strings.clear();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				final String string = jsonArray.getString(i);
				strings.add(string);
			}
		}

		catch (final JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}

}
