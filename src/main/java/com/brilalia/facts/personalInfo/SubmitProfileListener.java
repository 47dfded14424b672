/*
 * Sends the profile form to the server as one JSON request with evt "pf" when the confirm button
 * is tapped, reading every field from the form fragment. Gender must be chosen first; the birth
 * date is formatted month first.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.zenvevan.GameManager;

import org.json.JSONException;
import org.json.JSONObject;

final class SubmitProfileListener implements View.OnClickListener {
	
	private ProfileFormFragment fragment;
	
	SubmitProfileListener(ProfileFormFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		JSONObject data = new JSONObject();
		try {
			data.put("evt", "pf");
			// Gender is required: male sends G 1, female sends G 0, and with neither checked a
			// toast is shown and nothing is sent.
			if (fragment.maleRadio.isChecked()) {
				data.put("G", 1);
			} else if (fragment.femaleRadio.isChecked()) {
				data.put("G", 0);
			} else {
				GameManager.getCurrentActivity().
					showToast("Bạn phải chọn giới tính");
				return;
			}
			data.put("N", fragment.fullNameInput.getText().
					toString());
			data.put("Id", fragment.idInput.getText().
					toString());
			data.put("M", fragment.phoneInput.getText().
					toString());
			// J is always sent as an empty string.
			data.put("J", "");
			data.put("A", fragment.addressInput.getText().
					toString());
			data.put("E", fragment.emailInput.getText().
					toString());
			// Month, day and year are padded to two characters when single-digit, then joined
			// month first. For example, 5 March 1990 gives 03/05/1990, and with no date picked all
			// three are 0, giving 00/00/00.
			String m = String.valueOf(fragment.month);
			if (m.length() <= 1) {
				if (m.length() == 1) {
					m = "0" + m;
				} else if (m.length() == 0) {
					m = "00";
				} else {
					m = "";
				}
			}
			String day = String.valueOf(fragment.day);
			if (day.length() <= 1) {
				if (day.length() == 1) {
					day = "0" + day;
				} else if (day.length() == 0) {
					day = "00";
				} else {
					day = "";
				}
			}
			String year = String.valueOf(fragment.year);
			if (year.length() <= 1) {
				if (year.length() == 1) {
					year = "0" + year;
				} else if (year.length() == 0) {
					year = "00";
				} else {
					year = "";
				}
			}
			String date = m + "/" + day + "/" + year;
			System.out.println("date: " + date);
			data.put("D", date);
			GameClient.getInstance().sendServiceRequest(data.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
