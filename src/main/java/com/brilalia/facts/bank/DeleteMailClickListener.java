/*
 * Asks for confirmation before deleting mail in ReceivedBillFragment, with ConfirmClickListener
 * and CancelClickListener bound to this listener on the dialog's two buttons.
 */
package com.brilalia.facts.bank;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.brilalia.util.BaseClickListener;

final class DeleteMailClickListener extends BaseClickListener {

	ReceivedBillFragment owner;
 
	DeleteMailClickListener(ReceivedBillFragment owner){
		super();
		this.owner = owner;
	}

	@Override
	public final void handleClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
		builder.setMessage("Bạn có chắc chắn muốn xóa (những) thư này? ").setPositiveButton("Xóa", new ConfirmClickListener(this)).setNegativeButton("Hủy bỏ", new CancelClickListener(this));
		// A new dialog is built and shown on each tap.
		Dialog dialog = builder.create();
		dialog.show();
	}

}
