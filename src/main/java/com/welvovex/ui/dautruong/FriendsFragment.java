/*
 * Shows a friends list inside a shared notice layout and hides its web panel. When the view is
 * created, it asks the server for the list by sending an lrFriends event. setFriends later swaps
 * in the list and a fresh FriendsAdapter.
 */
package com.welvovex.ui.dautruong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.brilalia.handler.GameClient;
import com.zenvevan.BaseFragment;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class FriendsFragment extends BaseFragment {
	private LinearLayout rootLayout;
	private View webPanel;

	private ListView friendList;
	private ArrayList friends;

    /**
     * Needs onCreateView to have run, since it sets the adapter on friendList. The previously held
     * list is emptied before the reference moves to the new one.
     */
    public final void setFriends(ArrayList friends) {
        this.friends.clear();
        this.friends = friends;

        friendList.setAdapter(new FriendsAdapter(this, this.getActivity(), friends));
    }


    public FriendsFragment() {
        friends = new ArrayList();
    }


	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		super.onCreateView(layoutInflater, viewGroup, bundle);
		this.rootLayout = (LinearLayout) layoutInflater.inflate(R.layout.f_thongbao, viewGroup, false);
        this.friendList = (ListView) this.rootLayout.findViewById(R.id.listView);
        this.friendList.setVisibility(View.VISIBLE);

        this.webPanel = this.rootLayout.findViewById(R.id.webpanel);

        this.webPanel.setVisibility(View.GONE);
		// getArguments must return a Bundle here, so the fragment needs arguments set before it is
		// shown.
		this.getArguments().getInt("friends");


        // Send request



        JSONObject res = new JSONObject();
        try {
            res.put("evt", "lrFriends");
            GameClient.getInstance().sendServiceRequest(res.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }


		return this.rootLayout;
	}
}
