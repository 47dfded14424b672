/*
 * Makes the lobby_naplq view the active chat tab. It passes index 0 to Lobby52Fun.setActiveTab,
 * then gives lobby_naplq colour -4250845 and the lb_quickjoin background, and gives the three
 * lobby buttons colour -1 and the lb_creategame background.
 */
package com.welvovex.ui.fun52;

import android.view.View;
import android.widget.TextView;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class AllTabClickListener implements View.OnClickListener {
	private LobbyTabListener owner;

	AllTabClickListener(LobbyTabListener tabListener) {
		this.owner = tabListener;
	}

	@Override
	public final void onClick(View view) {
		// All four views are restyled, not just the old and new tab, so the result never depends
		// on which tab was selected before.
		Lobby52Fun.setActiveTab(this.owner.lobby, 0);
		this.owner.lobby.quickJoinButton.setTextColor(-1);
		this.owner.lobby.createButton.setTextColor(-1);
		this.owner.lobby.joinButton.setTextColor(-1);
		((TextView) this.owner.lobby.findViewById(R.id.lobby_naplq)).setTextColor(-4250845);
		this.owner.lobby.quickJoinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
		this.owner.lobby.createButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
		this.owner.lobby.joinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
		((TextView) this.owner.lobby.findViewById(R.id.lobby_naplq)).setBackgroundResource(R.drawable.lb_quickjoin_52fun);
	}
}
