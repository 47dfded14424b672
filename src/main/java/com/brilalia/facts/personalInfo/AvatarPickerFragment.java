/*
 * Shows a grid of avatars whose URLs depend on the server type. It hands the list to AvatarAdapter
 * for display and taps to AvatarClickListener, which sends the chosen id.
 */
package com.brilalia.facts.personalInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class AvatarPickerFragment extends BaseFragment {
	private ArrayList avatarUrls = new ArrayList();
	private GridView avatarGrid;
	private View rootView;

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.rootView = inflater.inflate(R.layout.frag_pi_4, container, false);
		this.avatarGrid = (GridView) this.rootView.findViewById(R.id.grid_view);
		// Cleared first because onCreateView can run again for the same fragment and would
		// otherwise append a second copy of the URLs.
		avatarUrls.clear();
		if (LQ.serverType == GameType.langquat) {
			// 34 entries for ids 2 through 35; the +2 here must stay in step with the +2 in
			// AvatarClickListener.
			for (int i = 0; i < 34; ++i) {
				String avatarUrl = "http://services.gameserver.example/mservices/avatars/" + (i + 2) + ".png";
				avatarUrls.add(avatarUrl);
			}
		} else if (LQ.serverType == GameType.dautruong
				|| LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.fun52
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao
				|| LQ.serverType == GameType.c3gold) {
			// 36 entries for ids 1 through 36, matching the +1 in AvatarClickListener; any server
			// type not listed leaves the grid empty.
			for (int i = 0; i < 36; i++) {
				String avatarUrl = BaseGameActivity.getAvatarUrl(i + 1);
				avatarUrls.add(avatarUrl);
			}
		}

		avatarGrid.setAdapter(new AvatarAdapter(this, getActivity(), 20, avatarUrls));
		avatarGrid.setOnItemClickListener(new AvatarClickListener(this));
		applyLaoFont(rootView);
		return rootView;
	}
}
