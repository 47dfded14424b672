/*
 * Shows a dialog announcing a reward, then resets the current screen if it is Resettable.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Resettable;
import com.zenvevan.LQ;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class GoldRewardTask implements Runnable {

    private final int rewardAmount;

    GoldRewardTask(int amount) {
        this.rewardAmount = amount;
    }

    @Override
    public final void run() {
        // Every "/Gold/" placeholder in the localized template is replaced by the formatted
        // amount, a space and the brand name, because String.replace swaps all matches. A template
        // without the placeholder is shown unchanged.
        String text = BaseGameActivity.getInstance().getString(R.string.tangtien).replace(
                "/Gold/",
                MoneyFormat.format(rewardAmount) + " "
                        + LQ.getBrandName());
        BaseGameActivity.getInstance().createDialog(text);

        if (BaseGameActivity.getInstance() instanceof Resettable) {
            ((Resettable) BaseGameActivity.getInstance()).reset();
        }
    }
}
