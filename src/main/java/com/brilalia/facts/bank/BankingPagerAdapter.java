/*
 * Supplies the three Banking pages: the mail list at 0, the loan page at 1 and the transfer page
 * at 2. Each fragment is stored in the matching Banking field so the activity's message handler
 * can reach it.
 */
package com.brilalia.facts.bank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class BankingPagerAdapter extends FragmentPagerAdapter {
	private Banking activity;

	public BankingPagerAdapter(Banking activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return 3;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;
		// Each call builds a new instance and overwrites the Banking field, so that field holds
		// the most recently created fragment.
		switch (position) {
		case 0:
			this.activity.mailFragment = new ReceivedBillFragment();
			Bundle mailArgs = new Bundle();
			mailArgs.putInt("mailType", 12);
			this.activity.mailFragment.setArguments(mailArgs);
			fragment = this.activity.mailFragment;
			break;
		case 1:
			this.activity.refreshRequest = new LoanFragment();
			fragment = this.activity.refreshRequest;
			break;
		case 2:
			this.activity.pendingRequest = new BankTransferFragment();
			fragment = this.activity.pendingRequest;
			break;
		}
		// A position outside 0 to 2 returns null.
		return fragment;
	}
}
