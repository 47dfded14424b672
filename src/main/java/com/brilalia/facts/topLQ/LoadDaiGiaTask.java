/*
 * Downloads a JSON ranking for GameManager.gameId off the UI thread and appends each entry to the
 * owning TopDaiGiaDailyFragment's four parallel lists. Then, on the UI thread, it logs the list
 * sizes to Crashlytics and sets a RankAdapter on the fragment's list view. The lists are never
 * cleared first, so new entries are added to whatever the lists already hold.
 */
package com.brilalia.facts.topLQ;

import android.os.AsyncTask;
import android.util.Log;

import com.brilalia.facts.xoso.JsonHttpHelper;
import com.zenvevan.GameManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadDaiGiaTask extends AsyncTask{
	private TopDaiGiaDailyFragment owner;
	
	public LoadDaiGiaTask(TopDaiGiaDailyFragment owner){
		super();
		this.owner = owner;
	}

	/**
	 * Called only from doInBackground, so it writes the owner's lists but touches no views; the
	 * null it returns is not used.
	 */
	private Void fetchData() {
		try {
			JsonHttpHelper jsonHttpHelper = new JsonHttpHelper();
			JSONArray jsonArrayMoney = jsonHttpHelper
					.fetchJsonArray("http://data.example/ServiceGame/DaigiaNgay.aspx?gid="
							+ GameManager.gameId);

			// Rank is the array position plus one, so the entry at index 0 gets rank 1 and the one
			// at index 9 gets rank 10.
			for (int i = 0; i < jsonArrayMoney.length(); i++) {
				System.out.println("===> " + i);
				JSONObject jsonObjectItem = jsonArrayMoney.getJSONObject(i);
				// Any missing key throws and ends the loop; each item is read whole before it is
				// added, so the lists keep one length.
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
		
		// Reached on success and on failure alike; entries parsed before an exception stay in the
		// lists and are still shown.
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
			System.out.println("top dai gia ==> null");
			com.crashlytics.android.Crashlytics.log(Log.ERROR, "top dai gia", "===> null");
		} else {
			System.out.println("top dai gia ==>k null");
			com.crashlytics.android.Crashlytics.log(Log.ERROR, "top dai gia", "===>k null");
		}
		com.crashlytics.android.Crashlytics.log(Log.ERROR, "TopDG ==> listTT ===>", owner.ranks.size()+"");
		
		com.crashlytics.android.Crashlytics.log(Log.ERROR, "TopDG ==> listUrl ===>", owner.imageUrls.size()+"");
		
		com.crashlytics.android.Crashlytics.log(Log.ERROR, "TopDG ==> listName ===>", owner.names.size()+"");
		
		com.crashlytics.android.Crashlytics.log(Log.ERROR, "TopDG ==> listAg ===>", owner.amounts.size()+"");

		// The adapter is built only if every list has at least one entry; the getActivity check
		// above changes only what is logged.
		if(!(owner.ranks.size()==0||owner.imageUrls.size()==0||owner.names.size()==0||owner.amounts.size()==0)){
			owner.adapter = new RankAdapter(owner.context, owner.ranks, owner.imageUrls, owner.names,  owner.amounts);
			owner.listView.setAdapter(owner.adapter);
		}
	}
}
