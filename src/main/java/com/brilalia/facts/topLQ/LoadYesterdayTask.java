/*
 * Fills TopYesterdayFragment's four parallel lists from a JSON array fetched in the background for
 * GameManager.gameId. Then, on the UI thread, it builds a RankAdapter over those lists and sets it
 * on the fragment's list view when all of them are non-empty.
 */
package com.brilalia.facts.topLQ;

import android.os.AsyncTask;

import com.brilalia.facts.xoso.JsonHttpHelper;
import com.zenvevan.GameManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadYesterdayTask extends AsyncTask {
	private TopYesterdayFragment owner;
	
	public LoadYesterdayTask(TopYesterdayFragment owner){
		super();
		this.owner=owner;
	}

	/**
	 * Runs on the background thread; the returned null is ignored, and results reach the UI
	 * through the owner's lists.
	 */
	private Void fetchData() {
		try {
			JsonHttpHelper jsonHttpHelper = new JsonHttpHelper();
			JSONArray jsonArrayMoney = jsonHttpHelper
					.fetchJsonArray("http://data.example/ServiceGame/Cthomqua.aspx?gid="
							+ GameManager.gameId);

			// Rank is position plus one, so index 0 becomes rank 1.
			for (int i = 0; i < jsonArrayMoney.length(); i++) {
				System.out.println("===> " + i);
				JSONObject jsonObjectItem = jsonArrayMoney.getJSONObject(i);
				String name = jsonObjectItem.getString("N");
				int amount = jsonObjectItem.getInt("A");
				String url = jsonObjectItem.getString("Url");
				owner.names.add(name);
				owner.amounts.add(amount);
				owner.imageUrls.add("http://s180.avatar.zdn.vn/180/5/3/f/9/"
						+ url);
				owner.ranks.add(i + 1);
			}

		} catch (Exception e) {
			// On failure the lists stay as they are and nothing is shown
		}
		
		// Entries appended before an exception are kept and still shown.
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchData();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute((Void)result);
		if (owner.getActivity()==null) {
			System.out.println("top hom qua ==> null");
		} else {
			System.out.println("top hom qua ==>k null");
		}
		
		if(!(owner.ranks.size()==0||owner.imageUrls.size()==0||owner.names.size()==0||owner.amounts.size()==0)){
			owner.adapter = new RankAdapter(owner.context, owner.ranks, owner.imageUrls, owner.names,  owner.amounts);
			owner.listView.setAdapter(owner.adapter);
		}
	}
}
