/*
 * Holds table parameters per game id in a static map. The map is filled by GameParamsCallback
 * after requestParams issues a GET to the URL from LQ.
 */
package com.zenvevan;

import com.net.http.client.HttpClient2;

import java.util.HashMap;

import org.json.JSONArray;

public final class GameParams {
    public static HashMap<Integer, JSONArray> paramsByGame = new HashMap<Integer, JSONArray>();

    public static void requestParams() {
	HttpClient2 client = new HttpClient2();
	String url = LQ.getPreTablesUrl();
	client.get(url, new GameParamsCallback());
    }
}
