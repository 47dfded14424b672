/*
 * Makes quickJoinButton, labelled "Game" by LobbyTabListener, the active chat tab. It passes index
 * 2 to Lobby52Fun.setActiveTab and gives the button colour -4250845 and the lb_quickjoin
 * background; createButton, joinButton and lobby_naplq get colour -1 and the lb_creategame
 * background.
 */
package com.welvovex.ui.fun52;

import android.view.View;
import android.widget.TextView;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class GameTabClickListener implements View.OnClickListener {
	private LobbyTabListener owner;

	GameTabClickListener(LobbyTabListener tabListener) {
		this.owner = tabListener;
	}

	@Override
	public final void onClick(View view) {
		// LobbyTabListener also sets index 2 when it first builds these tabs, so this listener
		// restores the starting tab.
		Lobby52Fun.setActiveTab(this.owner.lobby, 2);
		this.owner.lobby.quickJoinButton.setTextColor(-4250845);
		this.owner.lobby.createButton.setTextColor(-1);
		this.owner.lobby.joinButton.setTextColor(-1);
		((TextView) this.owner.lobby.findViewById(R.id.lobby_naplq)).setTextColor(-1);
		this.owner.lobby.quickJoinButton.setBackgroundResource(R.drawable.lb_quickjoin_52fun);
		this.owner.lobby.createButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
		this.owner.lobby.joinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
		((TextView) this.owner.lobby.findViewById(R.id.lobby_naplq)).setBackgroundResource(R.drawable.lb_creategame_52fun);
	}
}
