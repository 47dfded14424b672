/*
 * Announces a coin grant as a toast built from a localized prefix and the formatted amount, then
 * updates whichever mail or bill screen is current. A mail reading dialog is closed, a Banking
 * screen reloads its mail fragment, and a SpecialFragmentActivity reloads its received bill
 * fragment.
 */
package com.brilalia.handler;

import com.welvovex.ui.dautruong.SpecialFragmentActivity;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.threeC.DialogReadingMail3C;
import com.brilalia.facts.bank.Banking;
import com.brilalia.facts.bank.ReceivedBillFragment;
import com.zenvevan.GameManager;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class CoinsReceivedTask implements Runnable {

    private final int coins;

    CoinsReceivedTask(int n) {
        this.coins = n;
    }

    @Override
    public final void run() {
        StringBuilder builder = new StringBuilder();
        builder.append(GameManager.getCurrentActivity().getString(
                R.string.logingame_youget));
        builder.append(MoneyFormat.format(coins));
        BaseGameActivity.getInstance().showToast(builder.toString());
        if (BaseGameActivity.getInstance() instanceof DialogReadingMail3C) {
            BaseGameActivity.getInstance().finish();
        }

        if (BaseGameActivity.getInstance() instanceof Banking) {
            Banking bankingDialog = ((Banking) BaseGameActivity.getInstance());
            // Returning here also skips the SpecialFragmentActivity branch below, so a Banking
            // screen without a mail fragment gets only the toast.
            if (bankingDialog.mailFragment == null) {
                return;
            }
            bankingDialog.mailFragment.reloadPage();
        }
        if (BaseGameActivity.getInstance() instanceof SpecialFragmentActivity) {
            SpecialFragmentActivity activity = (SpecialFragmentActivity) BaseGameActivity.getInstance();
            // The fragment is looked up by class, so the cast and reloadPage call below depend on
            // findFragment handing back the ReceivedBillFragment for that class.
            Class c = ReceivedBillFragment.class;
            ReceivedBillFragment fragment = (ReceivedBillFragment) activity.findFragment(c);
            fragment.reloadPage();
        }
    }
}
