/*
 * Loads a prize ranking for GameManager.gameId off the UI thread into TopPrizeFragment's five
 * parallel lists, which add a per-entry mark to the name, amount, avatar URL and rank. On the UI
 * thread it logs the game id and every list size to Crashlytics and standard output. It then binds
 * a RankAdapter2, which shows the marks as an extra column.
 */
package com.brilalia.facts.topLQ;

import android.os.AsyncTask;
import android.util.Log;

import com.brilalia.facts.xoso.JsonHttpHelper;
import com.zenvevan.GameManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadPrizeTask extends AsyncTask {
	
	private TopPrizeFragment owner;
	public LoadPrizeTask(TopPrizeFragment owner){
		super();
		this.owner = owner;
	}

	/**
	 * Runs inside doInBackground; it only fills the lists and returns null, which onPostExecute
	 * ignores.
	 */
	private Void fetchData() {
		try {			
			JsonHttpHelper jsonHttpHelper = new JsonHttpHelper();
			JSONArray jsonArrayMoney = jsonHttpHelper
					.fetchJsonArray("http://data.example/ServiceGame/CTDisplay.aspx?gid="
							+ GameManager.gameId);

			for (int i = 0; i < jsonArrayMoney.length(); i++) {
				System.out.println("===> " + i);
				JSONObject jsonObjectItem = jsonArrayMoney.getJSONObject(i);
				// The mark is read first, so an entry without M throws before anything is appended
				// for it.
				int mark = jsonObjectItem.getInt("M");
				String name = jsonObjectItem.getString("N");
				int amount = jsonObjectItem.getInt("A");
				String url = jsonObjectItem.getString("Url");
				owner.names.add(name);
				owner.amounts.add(amount);
				owner.imageUrls.add("http://s180.avatar.zdn.vn/180/5/3/f/9/"
						+ url);
				// Rank is position plus one: the third entry, at index 2, gets rank 3.
				owner.ranks.add(i + 1);
				// Every field is read before any list is appended, so a missing key leaves all
				// lists the same size.
				owner.marks.add(mark);
			}

		} catch (Exception e) {
			// On failure the lists stay as they are and nothing is shown
		}
		
		// Entries parsed before any exception stay in the lists and are displayed.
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
			System.out.println("top giai thuong ==> null");
			System.out.println("top giai thuong ==> "+GameManager.gameId);
			com.crashlytics.android.Crashlytics.log(Log.ERROR, "top giai thuong", "===> null");
			com.crashlytics.android.Crashlytics.log(Log.ERROR, "top giai thuong ", "===> gameid ====>  " + GameManager.gameId);
		} else {
			System.out.println("top giai thuong ==>k null");
			System.out.println("top giai thuong ==> "+GameManager.gameId);
			com.crashlytics.android.Crashlytics.log(Log.ERROR, "top giai thuong", "===>k  null");
			com.crashlytics.android.Crashlytics.log(Log.ERROR, "top giai thuong ", "===> gameid ====>  " + GameManager.gameId);
		}		
		
		com.crashlytics.android.Crashlytics.log(Log.ERROR, "TopGT ==> listTT ===>", owner.ranks.size()+"");		
		
		com.crashlytics.android.Crashlytics.log(Log.ERROR, "TopGT ==> listUrl ===>", owner.imageUrls.size()+"");
		
		com.crashlytics.android.Crashlytics.log(Log.ERROR, "TopGT ==> listName ===>", owner.names.size()+"");
		
		com.crashlytics.android.Crashlytics.log(Log.ERROR, "TopGT ==> listAg ===>", owner.amounts.size()+"");
		
		com.crashlytics.android.Crashlytics.log(Log.ERROR, "TopGT ==> listMark ===>", owner.marks.size()+"");
		// All five lists, marks included, must be non-empty before RankAdapter2 is built;
		// otherwise the list view gets no adapter.
		if(!(owner.ranks.size()==0||owner.imageUrls.size()==0||owner.names.size()==0||owner.amounts.size()==0||owner.marks.size()==0)){
			owner.adapter = new RankAdapter2(owner.context, owner.ranks, owner.imageUrls, owner.names,  owner.amounts,owner.marks);
			owner.listView.setAdapter(owner.adapter);
		}
	}
}
