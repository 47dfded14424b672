/*
 * Sends a Facebook game request to the selected friends when the invite button is clicked.
 */
package com.brilalia.ui.dialogs;

import android.view.View;

import com.facebook.share.model.GameRequestContent;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import java.util.List;

final class SendInviteListener implements View.OnClickListener {

	private InviteFBDialog dialog;

	SendInviteListener(InviteFBDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		String listFriendIds = "";
		int count = 0;
		// Iterates the full dialog.friends rather than the filtered list, so selected friends that
		// the search hides are still invited, up to 40 ids.
		for (FriendItem item : (List<FriendItem>) dialog.friends) {
			if (item.selected) {
				count++;
				// The ids keep a trailing comma: ids 11 and 22 give "11,22,".
				listFriendIds += item.fbId + ",";
				if (count >= 40) {
					break;
				}
			}
		}
		String msg = LQ.serverType == GameType.c3 ? "3C là game bài đổi thưởng rất hay đấy!"
				: "Cùng chơi nào! Game bài cực hấp dẫn!";
		// The data payload is a small JSON object holding the current user's id.
		GameRequestContent params = new GameRequestContent.Builder()
				.setMessage(msg)
				.setTo(listFriendIds)
				.setData("{\"from\": \"" + GameManager.getInstance().getUserId() + "\"}")
				.build();

		dialog.gameRequestDialog.show(params);
	}
}
