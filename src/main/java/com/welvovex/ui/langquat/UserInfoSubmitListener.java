/*
 * Click handler that builds a "pf" profile request from the owner's form fields and sends it
 * through the game client, and refuses with a toast when no gender is chosen. The date is built
 * from the owner's year, month and day as year/month/day with zero padding.
 */
package com.welvovex.ui.langquat;

import android.view.View;
import android.widget.Toast;

import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoSubmitListener implements View.OnClickListener {
	private UpdateInfoUser owner;

	UserInfoSubmitListener(UpdateInfoUser owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		JSONObject data = new JSONObject();
		try {
			data.put("evt", "pf");
			// G is 1 for the male button and 0 for female; with neither checked, the method
			// returns before anything is sent.
			if(owner.maleButton.isChecked()) data.put("G",1);
		    else if(owner.femaleButton.isChecked()) data.put("G",0);
		    else{
		    	Toast.makeText(owner.getBaseContext(), "Bạn phải chọn giới tính", Toast.LENGTH_SHORT).show();
		    	return ;
		    }
		    data.put("N", owner.nameInput.getText().toString());
		    data.put("Id", owner.idInput.getText().toString());
		    data.put("M", owner.phoneInput.getText().toString());
		    data.put("J", "");
		    data.put("A", owner.addressInput.getText().toString());
		    data.put("E", owner.emailInput.getText().toString());
		    // For example, year 2001, month 3 and day 7 give "2001/03/07".
		    String pad = UserInfoSubmitListener.padNumber(owner.year) + "/" + UserInfoSubmitListener.padNumber(owner.month) + "/" + UserInfoSubmitListener.padNumber(owner.day);
		    System.out.println("date: "+pad);
		    data.put("D", pad);
		    GameClient.getInstance().sendServiceRequest(data.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Pads a number to at least two digits.
	private static String padNumber(int i) {
		String foo = String.valueOf(i);
	    // Only lengths 0 and 1 are changed, so 7 becomes "07", while -5 is already two characters
	    // and comes back as "-5".
	    if(foo.length() <= 1) {
	        if(foo.length() == 1) foo = "0" + foo;
	        else if(foo.length() == 0) foo = "00";
	        else foo = "";
	    }
	    return foo;
	}
}
