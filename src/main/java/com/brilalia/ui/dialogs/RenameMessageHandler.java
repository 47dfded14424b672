/*
 * Message handler for RenameDialog: message 115 stores the dialog's selectedName as the chat name
 * and closes the dialog, and 116 shows a fixed status text and makes it visible.
 */
package com.brilalia.ui.dialogs;

import android.os.Message;
import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.MessageHandlerBase;
import com.zenvevan.GameManager;

final class RenameMessageHandler extends MessageHandlerBase {

	private RenameDialog dialog;
	
	RenameMessageHandler(RenameDialog dialog, BaseGameActivity originalActivity) {
		super(originalActivity);
		this.dialog = dialog;
	}
	
	@Override
	public final boolean handleCustomMessage(Message message) {
		if (message.what == 115)
		{
			GameManager.getInstance().setChatName(dialog.selectedName);
			dialog.finish();
		}
		else if (message.what == 116)
		{
			dialog.txtStatus.setText("Tên nhân vật này đã tồn tại, xin chọn tên khác.");
			dialog.txtStatus.setVisibility(View.VISIBLE);
		}
		// Every message, including 115 and 116, returns false from here.
		return false;
	}

}
