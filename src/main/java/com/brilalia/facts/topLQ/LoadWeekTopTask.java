/*
 * Downloads the weekly ranking as a JSON array in the background and appends one entry per element
 * to TopListFragment's parallel lists: name, score from key "A", avatar URL and rank. Then, on the
 * UI thread, it hands those lists to a new RankAdapter on the fragment's list view.
 */
package com.brilalia.facts.topLQ;

import android.os.AsyncTask;

import com.brilalia.facts.xoso.JsonHttpHelper;
import com.zenvevan.GameManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadWeekTopTask extends AsyncTask {
	private TopListFragment fragment;
	
	public LoadWeekTopTask(TopListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadTopList();
	}

	private Void loadTopList() {
	    JSONObject jobj;
	    JSONArray allData = null;
		try {
			JsonHttpHelper jsonParser = new JsonHttpHelper();
		    allData = jsonParser.fetchJsonArray("http://services.alpha-games.example/ServiceGame/CTTuan.aspx?gid=" + GameManager.gameId);
		    // Each iteration appends to all four lists, so index i of every list describes the
		    // same player, provided no key lookup throws partway through an element.
		    for (int i = 0; i < allData.length(); i++) {
		    	System.out.println("===> " +  i);
		    	jobj = allData.getJSONObject(i);
		    	String name = jobj.getString("N");
		    	int score = jobj.getInt("A");
		    	String url = jobj.getString("Url");
		    	fragment.names.add(name);
		    	fragment.scores.add(score);
		    	fragment.imageUrls.add("http://s180.avatar.zdn.vn/180/5/3/f/9/" + url);
		    	fragment.ranks.add(i + 1);
		    }
		} catch (Exception e) {

		}

		// The result is always null; onPostExecute reads only the fragment's lists, not this
		// value.
		return null;
	}



	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void)result);

		if(fragment.getActivity() == null) {
			System.out.println("top tuan ==> null");
		} else {
			System.out.println("top tuan ==>k null");
		}
		// The adapter is bound only if all four lists are non-empty, so after a failed download
		// nothing is shown.
		if(fragment.ranks.size() != 0 && fragment.imageUrls.size() != 0 && fragment.names.size() != 0 && fragment.scores.size() != 0) {
			fragment.adapter  = new RankAdapter(fragment.context, fragment.ranks, fragment.imageUrls, fragment.names, fragment.scores);
			fragment.listView.setAdapter(fragment.adapter);
		}
	}


}
