/*
 * Graph request callback that reads a raw list of requests and looks for the first one whose
 * application id equals the app's configured facebook_app_id and whose nested data holds a "from"
 * value. That value is passed to sendInviteFriend and the request id is deleted through the
 * activity singleton. The loop breaks at that first match, so any later matching requests are left
 * for a later call.
 */
package com.welvovex.ui.langquat;

import com.common.logging.Logger;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class FriendsCallback implements GraphRequest.Callback {
	private BaseGameActivity host;
	FriendsCallback(BaseGameActivity host) {
		this.host = host;
	}
	
	@Override
	public final void onCompleted(GraphResponse response) {
		String raw = response.getRawResponse();
	    // An empty or missing body has nothing to parse, so it returns before logging.
	    if(raw == null || raw.isEmpty()) return;
	    Logger.log(3,"FB",raw);
	    JSONObject json = null;
		try {
			json = new JSONObject(raw);
			JSONArray requests = json.getJSONArray("data");
			JSONObject request = null;
			String requestID = null;
			String toStr = null;
			for(int i=0;i<requests.length();i++) {
			  request = requests.getJSONObject(i);
			  String id = request.getJSONObject("application").getString("id");
			  if(id.equalsIgnoreCase(host.getResources().getString(R.string.facebook_app_id))) {
	             // A request's "data" field is itself a JSON string, so it is parsed a second time
	             // here.
	             JSONObject data = new JSONObject(request.getString("data"));
			     if(data.has("from")) {
				   toStr = data.getString("from");
				   BaseGameActivity.sendInviteFriend(toStr);
				   requestID = request.getString("id");
				   BaseGameActivity.getInstance().deleteRequest(requestID);
				   break;
			     }
			   }
			}
		   if(toStr == null || toStr.isEmpty()) return;
		} catch (JSONException e) {
	       e.printStackTrace();
	    }
	}
}
