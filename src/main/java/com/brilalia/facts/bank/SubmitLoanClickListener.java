/*
 * Sends a loan request for the fragment's selectedAmount through sendAgreeGame. It then shows a
 * spinner dialog stored on the Banking activity, and BankingMessageHandler dismisses that dialog
 * when a message arrives.
 */
package com.brilalia.facts.bank;

import android.app.ProgressDialog;
import android.view.View;

import com.zenvevan.GameManager;
import com.brilalia.util.BaseClickListener;

final class SubmitLoanClickListener extends BaseClickListener {
	private LoanFragment loanFragment;

	SubmitLoanClickListener(LoanFragment loanFragment) {
		this.loanFragment = loanFragment;
	}

	@Override
	public final void handleClick(View v) {
		// The request goes out before the dialog is built. The host activity must be a Banking, or
		// the casts below throw ClassCastException. The dialog can be cancelled with back but not
		// by touching outside it.
		GameManager.getInstance().sendAgreeGame(loanFragment.selectedAmount);
		((Banking) this.loanFragment.getActivity()).progressDialog = new ProgressDialog(
				this.loanFragment.getActivity());
		((Banking) this.loanFragment.getActivity()).progressDialog
				.setMessage("Đang xử lý giao dịch...");
		((Banking) this.loanFragment.getActivity()).progressDialog
				.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
		((Banking) this.loanFragment.getActivity()).progressDialog
				.setCancelable(true);
		((Banking) this.loanFragment.getActivity()).progressDialog
				.setCanceledOnTouchOutside(false);
		((Banking) this.loanFragment.getActivity()).progressDialog.show();
	}
}
