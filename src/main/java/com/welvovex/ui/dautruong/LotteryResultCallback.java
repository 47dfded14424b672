/*
 * Turns the lottery-history response into per-day groups. Each JSON entry's number N is added to
 * the ResultDay whose date string matches its time T, and the day is created the first time it is
 * seen. The filled list is then handed to a new LotteryAdapter.
 */
package com.welvovex.ui.dautruong;

import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LotteryResultCallback extends com.net.http.client.ResponseCallback {
	LotteryResultCallback(LotteryFragment fragment) {
		super();
		owner = fragment;
	}
	
	private LotteryFragment owner;

	@Override
	public final void onFailure() {
	}
	
	@Override
	public final void onSuccess(byte[] data) {
		String dataText = new String(data);
		try {
			// Results are cleared first, so each response replaces the previous groups instead of
			// appending to them.
			owner.results.clear();
			JSONArray obj = new JSONArray(dataText);
			for (int inx = 0; inx < obj.length(); inx++) {
				JSONObject result = obj.getJSONObject(inx);
				String numberStr =result.getString("N");
				String timeText = result.getString("T");
				// the milliseconds stand between '(' and '+'
				long time = Long.valueOf(timeText.substring(timeText.indexOf('(')+1, timeText.indexOf('+')));
				// A T holding (86400000+ yields 86400000 ms. A missing '(' or '+' makes substring
				// or Long.valueOf throw, and only JSONException is caught here.
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(time);
				String dateStr = owner.dateFormat.format(cal.getTime());
				ResultDay resultDay = null;
				// The search is linear and matches dates ignoring case; groups keep the order in
				// which their first entry appeared.
				for(Iterator it = owner.results.iterator();it.hasNext();) {
					ResultDay day = (ResultDay) it.next();
					if(day.date.equalsIgnoreCase(dateStr)) {
						resultDay = day;
						break;
					}
				}
				if(resultDay==null) {
					resultDay = new ResultDay(owner,dateStr);
					owner.results.add(resultDay);
				}
				
				resultDay.values.add(numberStr);
			}
			
			if (owner.results != null
					&& owner.results.size() > 0&&owner.getActivity()!=null) {
				LotteryAdapter topRankAdapter = new LotteryAdapter(
						owner,owner.getActivity(), owner.results);
				owner.listView.setAdapter(topRankAdapter);
				owner.listView.invalidate();
				owner.listView.refreshDrawableState();

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
