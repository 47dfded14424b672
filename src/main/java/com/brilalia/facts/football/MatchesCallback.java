/*
 * Turns the server's JSON array of matches into MatchItem objects for FootballListFragment,
 * converting each entry's timestamp to a day and time in the zone given in the entry, and hands
 * the array to a MatchResultAdapter on the fragment's list. onStart and onFinish show and hide a
 * waiting dialog on the host activity, which must be a BaseGameActivity for the casts to succeed.
 */
package com.brilalia.facts.football;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.net.http.client.ResponseCallback;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MatchesCallback extends ResponseCallback {
  private FootballListFragment fragment;

  MatchesCallback(FootballListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFailure() {
  }

  @Override
  public final void onSuccess(byte[] data) {

    JSONArray jsonArray;
    JSONObject jsonObject;
    try {
      // A missing key or malformed entry throws JSONException, which abandons the whole list so no
      // adapter is set.
      jsonArray = new JSONArray(new String(data));

      MatchItem[] matches = new MatchItem[jsonArray.length()];

      for (int i = 0; i < jsonArray.length(); i++) {
        jsonObject = jsonArray.getJSONObject(i);

        String t = jsonObject.getString("T");

        // "T" holds epoch millis at 6..19 and the zone offset at 19..24
        String dvgio = (t.substring(19, 24));
        long ngay = Long.valueOf((t.substring(6, 19)));

        System.out.println("timed    ===> " + dvgio);

        Calendar cal = Calendar.getInstance();

        cal.setTime(new Date(ngay));

        // Setting the zone after the instant keeps the same moment and recomputes the fields in
        // that offset; for example, "+0700" gives the zone id "GMT+0700".
        cal.setTimeZone(TimeZone.getTimeZone("GMT" + dvgio));

        // Calendar counts months from zero, hence the +1; the result is day/month without padding,
        // such as 3/7.
        String date = cal.get(Calendar.DATE) + "/" + (cal.get(Calendar.MONTH) + 1);

        // Only the minutes are padded, so 9 h 5 min reads "9:05" and 21 h 30 min reads "21:30".
        String time = cal.get(Calendar.HOUR_OF_DAY) + ":" + (cal.get(Calendar.MINUTE) < 10 ? "0" + cal.get(Calendar.MINUTE) : "" + cal.get(Calendar.MINUTE));

        System.out.println("BDItem: " + jsonObject);

        matches[i] = new MatchItem(fragment, jsonObject.getInt("Id"), time, date, jsonObject.getString("De"), jsonObject.getDouble("W"), jsonObject.getDouble("D"),
            jsonObject.getDouble("L"), jsonObject.getInt("R"), dvgio);

      }

      MatchResultAdapter matchResultAdapter = new MatchResultAdapter(fragment, fragment.getActivity(), matches);
      // Setting the adapter happens only after every entry has parsed, so the list never shows a
      // partly filled array.
      fragment.listView.setAdapter(matchResultAdapter);
      fragment.listView.invalidate();
      fragment.listView.refreshDrawableState();

    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onFinish() {
    super.onFinish();
    ((BaseGameActivity) this.fragment.getActivity()).dismissWaitingDialog();
  }

  @Override
  public final void onStart() {
    ((BaseGameActivity) this.fragment.getActivity()).showWaitingDialog(this.fragment.getString(R.string.processing));
    super.onStart();
  }
}
