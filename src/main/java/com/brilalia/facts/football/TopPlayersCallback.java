/*
 * Handles the top-players ranking response for TopPlayersFragment. On start it shows a processing
 * dialog. On success it parses each JSON item into a ScaleHelper with a day/month date and
 * installs a TopPlayersAdapter on the fragment's list; the dialog is dismissed when the request
 * finishes. Unlike onStart, the failure, success and finish steps first check that the fragment
 * still has an activity.
 */
package com.brilalia.facts.football;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.net.http.client.ResponseCallback;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TopPlayersCallback extends ResponseCallback {
	private TopPlayersFragment fragment;

	TopPlayersCallback(TopPlayersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFailure() {
		if (fragment.getActivity() == null) {
			return;
		}
		((BaseGameActivity) fragment.getActivity())
				.showWaitingDialog(fragment
						.getString(R.string.c3_bongda_getinfo_failure));
	}

	@Override
	public final void onSuccess(byte[] responeBody) {
		String s = new String(responeBody);
		JSONArray array;
		try {
			array = new JSONArray(s);
			final ScaleHelper[] results = new ScaleHelper[array.length()];
			try {
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					// Only characters 6 to 18 of T are read, as epoch milliseconds. No offset is
					// applied, so the date uses the device's default zone. getMonth is zero-based,
					// hence the +1.
					long time = Long.valueOf(json.getString("T").substring(6,
							19));
					Date d = new Date(time);
					String ngay = String.valueOf(d.getDate()) + "/"
							+ String.valueOf(1 + d.getMonth());
					String gio = String.valueOf(d.getHours())
							+ ":"
							+ (d.getMinutes() < 10 ? "0" + d.getMinutes() : ""
									+ d.getMinutes());
					results[i] = new ScaleHelper(fragment,
							json.getString("U"), json.getString("A"),
							json.getString("M"), ngay, json.getInt("AG"),
							json.getInt("V"));
				}
				// The fragment may have been detached while the request ran. Returning here avoids
				// building the adapter with a null activity, whose inflater lookup would fail.
				if (fragment.getActivity() == null) {
					return;
				}
				fragment.listView.setAdapter(new TopPlayersAdapter(fragment,
						fragment.getActivity(), results));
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

		if (fragment.getActivity() != null) {
			((BaseGameActivity) fragment.getActivity()).dismissWaitingDialog();
		}

		super.onFinish();

	}

	@Override
	public final void onStart() {

		((BaseGameActivity) fragment.getActivity())
				.showWaitingDialog(fragment.getString(R.string.processing));
		super.onStart();

	}
}
