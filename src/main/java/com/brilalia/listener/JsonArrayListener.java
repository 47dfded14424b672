/*
 * Receives a parsed JSONArray; ParseJsonArrayTask casts the current activity to it.
 */
package com.brilalia.listener;

import org.json.JSONArray;

public interface JsonArrayListener {

  public void onJsonArray(JSONArray json);
}
