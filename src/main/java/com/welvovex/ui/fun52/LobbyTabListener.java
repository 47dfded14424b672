/*
 * Handles a click on one of the lobby's room buttons by switching the lobby into chat mode. The
 * chat panel is shown, the table grid and header are hidden, and the clicked button is marked as
 * the selected room. The four lobby buttons are then relabelled as chat tabs, rewired to the tab
 * listeners, and given the Game tab's look. The tab listeners reach the lobby through the
 * package-private lobby field.
 */
package com.welvovex.ui.fun52;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class LobbyTabListener implements View.OnClickListener {
	final Lobby52Fun lobby;

	LobbyTabListener(Lobby52Fun fun) {
		this.lobby = fun;
	}

	@Override
	public final void onClick(View view) {
		this.lobby.findViewById(R.id.chatPanel).setVisibility(View.VISIBLE);
		this.lobby.findViewById(R.id.lobby_gridTable).setVisibility(View.GONE);
		this.lobby.findViewById(R.id.listHeader).setVisibility(View.GONE);
		Button[] buttonArr = this.lobby.roomButtons;
		// Every room button is reset before the clicked view is highlighted; doing it in the
		// reverse order would wipe out the new selection.
		for (Button button : buttonArr) {
			button.setBackgroundResource(R.drawable.room_bg_52fun);
		}
		view.setBackgroundResource(R.drawable.room_bg_selected_52fun);
		this.lobby.quickJoinButton.setText("Game");
		this.lobby.createButton.setText("Thế giới");
		this.lobby.joinButton.setText("Riêng");
		((TextView) this.lobby.findViewById(R.id.lobby_naplq)).setText("Tất cả");
		// New listener objects replace the buttons' earlier click handlers, so from here on the
		// buttons act only as tabs.
		this.lobby.quickJoinButton.setOnClickListener(new GameTabClickListener(this));
		this.lobby.createButton.setOnClickListener(new WorldTabClickListener(this));
		this.lobby.joinButton.setOnClickListener(new RoomTabClickListener(this));
		this.lobby.findViewById(R.id.lobby_naplq).setOnClickListener(new AllTabClickListener(this));
		Lobby52Fun.setActiveTab(this.lobby, 2);
		this.lobby.createButton.setTextColor(-1);
		this.lobby.joinButton.setTextColor(-1);
		((TextView) this.lobby.findViewById(R.id.lobby_naplq)).setTextColor(-1);
		this.lobby.quickJoinButton.setBackgroundResource(R.drawable.lb_quickjoin_52fun);
		this.lobby.createButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
		this.lobby.joinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
		((TextView) this.lobby.findViewById(R.id.lobby_naplq)).setBackgroundResource(R.drawable.lb_creategame_52fun);
	}
}
