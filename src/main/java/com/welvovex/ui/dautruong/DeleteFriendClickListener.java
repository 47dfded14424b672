package com.welvovex.ui.dautruong;

import android.view.View;

import com.zenvevan.ServerInfo;
import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request to remove this friend by id; the list does not change locally.
 */
final class DeleteFriendClickListener implements View.OnClickListener {
    private final ServerInfo friend;

    DeleteFriendClickListener(FriendsAdapter adapter, ServerInfo friend) {
        this.friend = friend;
    }

    @Override
    public final void onClick(View view) {
        JSONObject res = new JSONObject();
        try {
            // The server answers asynchronously; any refresh comes through the friend list
            // callback.
            res.put("evt", "drfriends");
            res.put("id", this.friend.id);
            GameClient.getInstance().sendServiceRequest(res.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
