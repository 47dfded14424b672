/*
 * Handles reply messages for the XoSoGame screen, and every message first dismisses the game's
 * waiting dialog. Code 678 carries the coin balance after a successful bet as an Integer, and code
 * 202 carries a String that is shown as it is in an OK-only dialog. The bet details in the success
 * dialog are the betType, betNumber and betAmount that BetClickListener left on the fragment held
 * in game.pagerAdapter.
 */
package com.brilalia.facts.xoso;

import android.os.Handler;
import android.os.Message;

import com.zenvevan.GameManager;
import com.zenvevan.LQ;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class ResultMessageHandler
        implements Handler.Callback
{
    private XoSoGame game;


    ResultMessageHandler(XoSoGame game)
    {
        this.game = game;
    }

    public final boolean handleMessage(Message msg)
    {
        boolean result = false;
        this.game.dismissWaitingDialog();
        try
        {
            MessageDialog msgDialog1;
            if (msg.what == 678)
            {
                int coinAfterBet = ((Integer)msg.obj).intValue();
                msgDialog1 = new MessageDialog(this.game);

                // With betType 75, betNumber "07" and betAmount 500000, /v1/ becomes "X75", /v2/
                // becomes "07" and /v3/ becomes the MoneyFormat of 500000.
                StringBuilder s = new StringBuilder("X").append(this.game.pagerAdapter.betType);
                msgDialog1.setMessage(this.game.getString(R.string.ingame_xoso_i1)
                        .replace("/v1/", s.toString())
                        .replace("/v2/", this.game.pagerAdapter.betNumber)
                        .replace("/v3/", MoneyFormat.format(this.game.pagerAdapter.betAmount)));
                msgDialog1.hideNegativeButton();
                msgDialog1.setPositiveText(this.game.getString(R.string.dialog_ok));
                msgDialog1.setPositiveListener(new ResultOkListener(this, msgDialog1));

                msgDialog1.showWithRatio(0.95F, 0.3F);

                GameManager.getInstance().setCoins(coinAfterBet);

                // Clearing the four lists before LoadHistoryTask runs keeps the reloaded history
                // from being appended onto the old rows.
                this.game.pagerAdapter.amounts35.clear();
                this.game.pagerAdapter.numbers35.clear();
                this.game.pagerAdapter.amounts75.clear();
                this.game.pagerAdapter.numbers75.clear();

                this.game.pagerAdapter.amountInput.setText("");
                this.game.pagerAdapter.numberInput.setText("");

                LoadHistoryTask task = new LoadHistoryTask(this.game.pagerAdapter);
                task.execute(new String[]{LQ.getXosoHistoryUrl()});
            } else {
                if (msg.what == 202) {
                    String message2 = (String)msg.obj;
                    MessageDialog msgDialog2 = new MessageDialog(this.game);
                    msgDialog2.setMessage(message2);
                    msgDialog2.hideNegativeButton();
                    msgDialog2.setPositiveText(this.game.getString(R.string.dialog_ok));
                    msgDialog2.setPositiveListener(new ErrorOkListener(this, msgDialog2));
                    msgDialog2.showWithRatio(0.95F, 0.3F);
                }
            }

            // true is returned for any message that raises no exception, including codes other
            // than 678 and 202; a failure, such as msg.obj of the wrong type, returns false.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
