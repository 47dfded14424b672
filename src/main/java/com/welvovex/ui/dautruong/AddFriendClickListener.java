/*
 * When a row's add button is tapped, builds a JSON request with event "crFriends" and that row's
 * friend id, then passes its string to the shared GameClient. A JSONException is only printed, and
 * nothing is sent.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

import com.zenvevan.ServerInfo;
import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class AddFriendClickListener implements View.OnClickListener {
    private final ServerInfo friend;

    /**
     * The adapter argument is not kept; only the friend is stored.
     */
    AddFriendClickListener(FriendsAdapter adapter, ServerInfo friend) {
        this.friend = friend;
    }

    @Override
    public final void onClick(View view) {
        JSONObject res = new JSONObject();
        try {
            res.put("evt", "crFriends");
            res.put("id", this.friend.id);
            GameClient.getInstance().sendServiceRequest(res.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
