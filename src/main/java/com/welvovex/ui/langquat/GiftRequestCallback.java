package com.welvovex.ui.langquat;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a gift message from the first request in the response, shows it in a dialog, and always ends
 * with a long toast.
 */
final class GiftRequestCallback implements GraphRequest.Callback {
	private BaseGameActivity host;
	GiftRequestCallback(BaseGameActivity host) {
		this.host = host;
	}
	
	@Override
	public final void onCompleted(GraphResponse response) {
		// /me/apprequests answers {"data":[request, ...]}; the first request is read.
		JSONObject body = response.getJSONObject();
		JSONArray requests = body != null ? body.optJSONArray("data") : null;
		JSONObject graphResponse = requests != null ? requests.optJSONObject(0) : null;
		FacebookRequestError error = response.getError();
		String requestMessage = "Incoming request";
		if (graphResponse != null) {
	       if (graphResponse.has("data")) {
	    	   try
	           {
	               // A request's "data" holds JSON as a string, so it is parsed again.
	        	   JSONObject dataStr = new JSONObject(graphResponse.getString("data"));
	               String lqid = dataStr.getString("lqid");
	               // Sender name and lqid are both required; either missing falls to the error
	               // text.
	               String from = graphResponse.getJSONObject("from").getString("name");
	               requestMessage = from + " sent you a gift";
	               requestMessage += "\n\nlqid: " + lqid;
	               host.createDialog(requestMessage);
	               System.out.println(requestMessage);
	           }
	           catch (JSONException e)
	           {
	        	   requestMessage = "Error getting request info";
	           }
	        } else if (error != null) {
	           requestMessage = "Error getting request info";
	        }
	    }
		host.showLongToast(requestMessage);
	}
}
