/*
 * Makes createButton, labelled "Thế giới" by LobbyTabListener, the active chat tab. It passes
 * index 1 to Lobby52Fun.setActiveTab and gives createButton colour -4250845 and the lb_quickjoin
 * background; the other three views get colour -1 and the lb_creategame background.
 */
package com.welvovex.ui.fun52;

import android.view.View;
import android.widget.TextView;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class WorldTabClickListener implements View.OnClickListener {
	private LobbyTabListener owner;

	WorldTabClickListener(LobbyTabListener tabListener) {
		this.owner = tabListener;
	}

	@Override
	public final void onClick(View view) {
		// Selection is shown only through these swaps: the tab listeners give lb_quickjoin_52fun
		// to the chosen view alone and lb_creategame_52fun to the rest.
		Lobby52Fun.setActiveTab(this.owner.lobby, 1);
		this.owner.lobby.quickJoinButton.setTextColor(-1);
		this.owner.lobby.createButton.setTextColor(-4250845);
		this.owner.lobby.joinButton.setTextColor(-1);
		((TextView) this.owner.lobby.findViewById(R.id.lobby_naplq)).setTextColor(-1);
		this.owner.lobby.quickJoinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
		this.owner.lobby.createButton.setBackgroundResource(R.drawable.lb_quickjoin_52fun);
		this.owner.lobby.joinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
		((TextView) this.owner.lobby.findViewById(R.id.lobby_naplq)).setBackgroundResource(R.drawable.lb_creategame_52fun);
	}
}
