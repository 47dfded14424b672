/*
 * Handles the match-list HTTP response for MatchListFragment. On start it shows a processing
 * dialog. On success it parses the JSON array into TableConfig items with day/month and
 * hour:minute strings, then installs a MatchListAdapter on the fragment's list. onFinish dismisses
 * the dialog. On failure an error text is shown only when the current activity is a
 * SpecialFragmentActivity.
 */
package com.brilalia.facts.football;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;
import com.net.http.client.ResponseCallback;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MatchListCallback extends ResponseCallback {
	private MatchListFragment fragment;

	MatchListCallback(MatchListFragment matchListFragment) {
		fragment = matchListFragment;
	}

	@Override
	public final void onFailure() {
		if (GameManager.getCurrentActivity() instanceof SpecialFragmentActivity) {
			GameManager.getCurrentActivity()
					.showWaitingDialog(fragment
							.getString(R.string.c3_bongda_getinfo_failure));
		}
	}

	@Override
	public final void onSuccess(byte[] responeBody) {
		String s = new String(responeBody);
		JSONArray array;
		try {
			// A JSONException from the array or from any single item is only printed. The list
			// then keeps its previous adapter, so one bad item drops the whole update.
			array = new JSONArray(s);
			final com.brilalia.facts.football.TableConfig[] teams = new com.brilalia.facts.football.TableConfig[array
					.length()];
			try {
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);

					// "T" holds the epoch millis followed by the GMT offset
					String date = json.getString("T");
					// Characters 6 to 18 must be a 13-digit millisecond value, and characters 19
					// to 23 a five-character offset. For example, an offset of +0700 gives the
					// zone GMT+0700.
					String timed = date.substring(19, 24);
					long time = Long.valueOf(date.substring(6, 19));
					System.out.println("timed    ===> " + timed);
					Calendar calendar = Calendar.getInstance();
					Date d = new Date(time);
					calendar.setTime(d);

					// Setting the zone after the time makes later get() calls recompute the fields
					// in that offset. The day and hour shown are therefore in the given zone, not
					// the device's.
					calendar.setTimeZone(TimeZone.getTimeZone("GMT" + timed));

					// MONTH is zero-based, hence the +1. Minutes under 10 are zero-padded but the
					// hour is not, so 9 h 5 min becomes 9:05.
					String ngay = String.valueOf(calendar
							.get(Calendar.DAY_OF_MONTH))
							+ "/"
							+ String.valueOf(1 + calendar.get(Calendar.MONTH));
					String gio = String.valueOf(calendar
							.get(Calendar.HOUR_OF_DAY))
							+ ":"
							+ (calendar.get(Calendar.MINUTE) < 10 ? "0"
									+ calendar.get(Calendar.MINUTE) : ""
									+ calendar.get(Calendar.MINUTE));

					teams[i] = new TableConfig(fragment, json.getInt("Id"),
							ngay, gio, json.getString("De"),
							json.getDouble("BV"), json.getString("B"),
							json.getInt("AG"));
				}
				fragment.listView.setAdapter(new MatchListAdapter(fragment,
						fragment.getActivity(), teams));
				fragment.listView.invalidate();
				fragment.listView.refreshDrawableState();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public final void onFinish() {

		GameManager.getCurrentActivity().dismissWaitingDialog();
		super.onFinish();

	}

	@Override
	public final void onStart() {

		((BaseGameActivity) fragment.getActivity())
				.showWaitingDialog(fragment.getString(R.string.processing));
		super.onStart();

	}
}
