/*
 * Handles the mail dialog's OK button in three ways, chosen by the dialog's isReply and agentId
 * fields, reading and changing those fields directly.
 */
package com.welvovex.ui.threeC;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

import org.json.JSONArray;

final class SendClickListener implements View.OnClickListener {
	private DialogReadingMail3C dialog;

	SendClickListener(DialogReadingMail3C dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		if (this.dialog.isReply) {
			// A reply carrying a positive agent value sends only its mailId, wrapped in a
			// one-element JSON array, then closes.
			if (this.dialog.agentId > 0) {
				ArrayList messageIds = new ArrayList();
				messageIds.add(Integer.valueOf(this.dialog.mailId));
				JSONArray array = new JSONArray(messageIds);
				GameManager.getInstance();
				GameManager.sendRankRequest(array);

				Intent data = new Intent();
				dialog.setResult(Activity.RESULT_FIRST_USER, data);
				dialog.finish();
			} else {
				// A plain reply becomes a new mail to the same address: clearing isReply makes the
				// next tap take the send path.
				dialog.isReply = false;
				dialog.okButton.setText(R.string.c3_btn_send);
				dialog.contentEdit.setText("");
				dialog.contentEdit.requestFocus();
			}
		} else {
			dialog.addressText = ((TextView) dialog.findViewById(R.id.add))
					.getText().toString();
			dialog.contentText = ((TextView) dialog.findViewById(R.id.content))
					.getText().toString();
			// An empty address or body shows a toast and returns, keeping the dialog open with the
			// typed text.
			if ((dialog.addressText == null) || (dialog.contentText == null)
					|| (dialog.addressText.equalsIgnoreCase(""))
					|| (dialog.contentText.equalsIgnoreCase(""))) {
				GameManager
						.getCurrentActivity()
						.showToast(
								dialog.getString(R.string.c3_reg_error1));
				return;
			}
			GameManager.getInstance();
			GameManager.sendMail(dialog.addressText,
					dialog.contentText);
			Intent data = new Intent();
			dialog.setResult(Activity.RESULT_FIRST_USER, data);
			dialog.finish();
		}
	}

}
