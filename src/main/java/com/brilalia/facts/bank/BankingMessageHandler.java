/*
 * Applies results that arrive as Handler messages to the Banking screen. It switches on msg.what
 * to change the shared GameManager coin and level values, refresh the mail or loan pages, or show
 * a text. The activity's progress dialog, opened when a loan is submitted, is dismissed first for
 * every message code.
 */
package com.brilalia.facts.bank;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONArray;

final class BankingMessageHandler implements Handler.Callback {
	private Banking activity;

	BankingMessageHandler(Banking activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		try {
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}
			if (msg.what == 112) {
				this.activity.showMessage((String) msg.obj);
				GameManager.getInstance().addCoins(0);
				if (LQ.serverType != GameType.langquat) {
					((TextView) this.activity.findViewById(R.id.ag))
							.setText(MoneyFormat.format(GameManager
									.getInstance().getCoins()));
				}
			} else if (msg.what == 900) {
				// The amount in arg1 is added to coins and also stored as the level, which
				// LoanFragment reads as the debt; arg1 100000 raises coins by 100000 and sets
				// level 100000.
				GameManager.getInstance().addCoins(msg.arg1);
				GameManager.getInstance().setLevel(msg.arg1);
				this.activity.showMessage("Bạn đã vay " + msg.arg1
						+ LQ.getBrandName());
				if (this.activity.refreshRequest != null) {
					this.activity.refreshRequest.showDebtState();
				}

			} else if (msg.what == 22) {
				this.activity.mailFragment.displayPage((JSONArray) msg.obj,
						msg.arg1);
			} else if (msg.what == 31) {
				this.activity.mailFragment.reloadPage();
			} else if (msg.what == 901) {
				// Repayment takes the stored level back out of coins and zeroes it, so coins
				// 150000 with level 100000 become 50000 with level 0.
				GameManager.getInstance().addCoins(
						-GameManager.getInstance().getLevel());
				GameManager.getInstance().setLevel(0);
				this.activity.showMessage("Bạn đã trả "
						+ LQ.getBrandName() + " thành công");
				if (this.activity.refreshRequest != null) {
					this.activity.refreshRequest.showNoDebtState();
				}
			} else if (msg.what == 200) {
				this.activity.showMessage((String) msg.obj);
			}
			// An exception in any case is printed, and the method then returns false instead of
			// true.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

}
