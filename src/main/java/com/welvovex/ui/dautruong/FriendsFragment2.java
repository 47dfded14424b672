/*
 * Shows the friend list in the f_thongbao layout, with the list visible and the web panel hidden.
 * Creating the view sends an "lFriends" service request through GameClient. The friends arrive
 * later through setFriends, which takes the new list and binds a new FriendsAdapter2 to it.
 */
package com.welvovex.ui.dautruong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvevan.BaseFragment;
import com.brilalia.handler.GameClient;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class FriendsFragment2 extends BaseFragment {

    private LinearLayout rootLayout;
    private ListView listView;
    private View webPanel;
    private ArrayList friends = new ArrayList();

    /**
     * Must run after onCreateView, because listView is assigned there.
     */
    public final void setFriends(final ArrayList friends) {
        this.friends.clear();
        this.friends = friends;
        FriendsAdapter2 adapter = new FriendsAdapter2(this, getActivity(), friends);
        listView.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootLayout = (LinearLayout) inflater.inflate(R.layout.f_thongbao, container, false);
        listView = (ListView) rootLayout.findViewById(R.id.listView);
        // The layout holds both a list and a web panel; this screen shows only the list.
        listView.setVisibility(View.VISIBLE);
        webPanel = rootLayout.findViewById(R.id.webpanel);
        webPanel.setVisibility(View.GONE);
        getArguments().getInt("friends");
        JSONObject obj = new JSONObject();
        try {
            obj.put("evt", "lFriends");
            GameClient.getInstance().sendServiceRequest(obj.toString());
        } catch (JSONException ex) {
            // On a JSON error the exception is only logged, no request goes out, and the list
            // stays unbound until setFriends is called.
            ex.printStackTrace();
        }
        return rootLayout;
    }
}
