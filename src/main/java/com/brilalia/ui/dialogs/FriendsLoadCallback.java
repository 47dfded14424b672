/*
 * Handles the Graph API response for InviteFBDialog's friend list and always dismisses the waiting
 * dialog first. When the response has no error, it rebuilds dialog.friends from the data array,
 * taking picture.data.url, name and id from each entry. It then installs a new FriendListAdapter
 * on friendsList and calls bindListeners. A JSON error is only printed, which can leave friends
 * partly rebuilt and the previous adapter in place.
 */
package com.brilalia.ui.dialogs;

import android.util.Log;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FriendsLoadCallback implements GraphRequest.Callback
{
	private InviteFBDialog dialog;
	
	FriendsLoadCallback(InviteFBDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onCompleted(GraphResponse response) {
		Logger.log(Log.ERROR, "xx", "response: " + response.getRawResponse());
		BaseGameActivity.getInstance().dismissWaitingDialog();
		if (response.getError() == null) {
		    JSONObject jObject = response.getJSONObject();
		    JSONArray data;
			try {
				data = jObject.getJSONArray("data");
				// The list is cleared only after a data array is found, so a response without one
				// keeps the previous friends.
				dialog.friends.clear();
			    for (int i = 0; i < data.length(); i++) {
			        JSONObject inner = data.getJSONObject(i);
			        JSONObject pictureObject = inner.getJSONObject("picture");
			        JSONObject pictureData = pictureObject.getJSONObject("data");
			        String url = pictureData.getString("url");
		    		dialog.friends.add(new FriendItem(dialog, url, inner.getString("name"), inner.getString("id")));
			    }
				dialog.friendsAdapter = new FriendListAdapter(dialog, dialog);
				dialog.friendsList.setAdapter(dialog.friendsAdapter);
				dialog.friendsList.invalidate();
				dialog.friendsList.refreshDrawableState();
				dialog.bindListeners();
			} catch (JSONException e) {
				e.printStackTrace();
			}			
		}
	}

}
