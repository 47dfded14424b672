/*
 * Asks before deleting: a click builds an AlertDialog on the MailBox activity whose positive
 * button runs ConfirmDeleteListener and whose negative button runs CancelDeleteListener.
 */
package com.brilalia.facts.mail;

import android.app.AlertDialog;
import android.view.View;

import com.brilalia.util.BaseClickListener;

final class DeleteMailClickListener extends BaseClickListener
{
	/**
	 * Package-visible so ConfirmDeleteListener can reach deleteSelectedMails through it.
	 */
	MailBox mailBox;

	DeleteMailClickListener(MailBox mailBox)
	{
		this.mailBox = mailBox;
	}

	@Override
	public final void handleClick(View paramView)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this.mailBox);
		builder.setMessage("Bạn có chắc chắn muốn xóa (những) thư này? ").setPositiveButton("Xóa", new ConfirmDeleteListener(this)).setNegativeButton("Hủy bỏ", new CancelDeleteListener(this));
		builder.create().show();
	}
}
