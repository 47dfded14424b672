/*
 * Posts to the URL given as the first execute argument and takes the draw date and the
 * semicolon-separated result string from the JSON reply. Then, on the UI thread, it writes the
 * date and the individual numbers into LotteryResultFragment's text views.
 */
package com.brilalia.facts.xoso;

import android.os.AsyncTask;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class LoadLotteryResultTask extends AsyncTask {
	private LotteryResultFragment fragment;
	private String result;
	private String date;
	private String[] numbers;
	
	public LoadLotteryResultTask(LotteryResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadResult((String[])params);
	}

	/**
	 * Key "D" arrives month-first and is rewritten day-first with the same separators. Any
	 * exception is printed and stops the remaining steps, leaving later fields unset: a null
	 * reply, an unparsable date or a missing key.
	 */
	private final Void loadResult(String... params) {
	    //Call HTTP service to get Json object from the url String
	    JSONObject jobj = (new JsonHttpHelper()).postForJson(params[0]);
		try {
			date = jobj.getString("D");

			DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
			DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
			String inputDateStr = date;
			Date inputDate = inputFormat.parse(inputDateStr);
			String outputDateStr = outputFormat.format(inputDate);

			date = outputDateStr;
			result = jobj.getString("KQ");
			// A result of one character or less is not split, so numbers stays null and
			// onPostExecute updates only the date.
			if (result.length() > 1) {
				numbers = result.split(";");
			} else {
				System.out.println("xo so k co gi");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		fragment.dateView.setText(fragment.getString(R.string.c3_xoso_ketquangay) + " " + date);
		if (numbers != null) {
			// Stops at the shorter of the 27 views and the split parts. With 30 parts the last 3
			// are dropped; with 20 parts views 21 to 27 keep their text.
			for (int i = 0; i < fragment.numberViews.length && i < numbers.length; i++) {
				fragment.numberViews[i].setText(numbers[i]);
			}
		}
	}
}
