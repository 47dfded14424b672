package com.welvovex.ui.langquat;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a gift message from the request's graph object, shows it in a dialog, and always ends
 * with a long toast.
 */
final class GiftRequestCallback implements GraphRequest.Callback {
	private BaseGameActivity host;
	GiftRequestCallback(BaseGameActivity host) {
		this.host = host;
	}
	
	@Override
	public final void onCompleted(GraphResponse response) {
		// Reads the graph object of the original request, not the response body.
		JSONObject graphResponse = response.getRequest().getGraphObject();
		FacebookRequestError error = response.getError();
		String requestMessage = "Incoming request";
		if (graphResponse != null) {
	       if (graphResponse.has("data")) {
	    	   try
	           {
	               // Get the data, parse info to get the key/message/etc.
	        	   JSONObject dataStr = graphResponse.getJSONObject("data");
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
