/*
 * Fetches the list of past lottery winners in the background and hands it to the intro fragment.
 * doInBackground picks a service address by the current server type and appends each entry's name,
 * amount and date to the fragment's three lists. onPostExecute then builds an adapter over those
 * same lists and attaches it to the fragment's list view, but only when all three lists are
 * non-empty. Any fetch or parse failure is logged, and the lists keep the rows read before it.
 */
package com.brilalia.facts.xoso;

import android.os.AsyncTask;
import android.util.Log;

import com.zenvevan.GameType;
import com.zenvevan.LQ;

import org.json.JSONArray;
import org.json.JSONObject;

public final class XoSoHistoryLoader extends AsyncTask {

	private XoSoIntroFragment fragment;
	
	public XoSoHistoryLoader(XoSoIntroFragment f) {
		super();
		fragment = f;
	}

	private Void loadHistory() {
		try {
			JSONArray ja;
			JSONObject jkt = null;
			JsonHttpHelper JHelper = new JsonHttpHelper();
			
			// The four c3 server types share one address; any other type, including a null one,
			// takes the last branch.
			if (LQ.serverType == GameType.langquat) {
				ja = JHelper.fetchJsonArray("http://services.server-one.example/ServiceGame/XosoHistoryWin.aspx");
			} else if (LQ.serverType == GameType.dautruong) {
				ja = JHelper.fetchJsonArray("http://services.server-two.example/ServiceGame/XosoHistoryWin.aspx");
			} else if (LQ.serverType == GameType.c3
					|| LQ.serverType == GameType.c3kh
					|| LQ.serverType == GameType.c3lao
					|| LQ.serverType == GameType.c3gold) {
				ja = JHelper
						.fetchJsonArray("http://services.server-four.example/XosoHistoryWin.aspx");
			}  else {
				ja = JHelper
						.fetchJsonArray("http://services.server-three.example/XosoHistoryWin.aspx");					
			}
			// Lists are filled row by row, so a bad field partway through leaves the earlier rows
			// in place; each row is read whole before it is added, so the lists keep one length.
			for (int i = 0; i < ja.length(); i++) {
				jkt = ja.getJSONObject(i);
				// Get and set data
				String name = jkt.getString("N");
				int amount = jkt.getInt("AG");
				String date = jkt.getString("T");
				fragment.names.add(name);
				fragment.amounts.add(amount);
				fragment.dates.add(date);
			}
		} catch (Exception e) {
			Log.w("XoSoHistoryLoader", "Failed to load history", e);
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadHistory();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute((Void) result);

		// After an empty or failed fetch, the list view keeps the adapter it already had, or none.
		if (fragment.names.size() == 0 || fragment.amounts.size() == 0
				|| fragment.dates.size() == 0)
			return;

		// Reads the fragment's context and listView, so onAttach and onCreateView must have run by
		// the time this result arrives.
		fragment.adapter = new XoSoCaoThuAdapter(fragment, fragment.context,
				fragment.names, fragment.amounts, fragment.dates);

		fragment.listView.setAdapter(fragment.adapter);

	}

}
