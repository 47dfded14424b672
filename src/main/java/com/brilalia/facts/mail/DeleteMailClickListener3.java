/*
 * Asks before deleting mail. The delete button opens a Vietnamese confirm dialog: its positive
 * button runs the fragment's deleteSelected through DeleteConfirmListener, and its negative button
 * just closes it.
 */
package com.brilalia.facts.mail;

import android.app.AlertDialog;
import android.view.View;

import com.brilalia.util.BaseClickListener;

final class DeleteMailClickListener3 extends BaseClickListener {
	MailListFragment fragment;
	DeleteMailClickListener3(MailListFragment h) {
		this.fragment = h;
	}
	@Override
	public final void handleClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setMessage("Bạn có chắc chắn muốn xóa (những) thư này? ")
				.setPositiveButton("Xóa", new DeleteConfirmListener(this))
				.setNegativeButton("Hủy bỏ", new DeleteCancelListener(this));
		builder.create().show();
	}
}
