/*
 * When a friend row's delete button is tapped, sends a "dFriends" service request with the
 * friend's id through GameClient. The local list is not changed here.
 */
package com.welvovex.ui.dautruong;

import android.view.View;

import com.zenvevan.ServerInfo;
import com.brilalia.handler.GameClient;

import org.json.JSONException;
import org.json.JSONObject;

final class DeleteFriendClickListener2 implements View.OnClickListener {
    private final ServerInfo friend;

    DeleteFriendClickListener2(FriendsAdapter2 adapter, ServerInfo friend) {
        this.friend = friend;
    }

    @Override
    public final void onClick(final View v) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("evt", "dFriends");
            obj.put("id", friend.id);
            GameClient.getInstance().sendServiceRequest(obj.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
