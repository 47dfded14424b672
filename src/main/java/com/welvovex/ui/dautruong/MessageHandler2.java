/*
 * Handles messages posted to the activity's Handler, updating the coin balance, the level value,
 * toasts and dialogs according to m.what. m.arg1 carries an amount for codes 900 and 31. m.obj
 * carries a String for 112, 200 and 202, or an Integer balance for 678. Codes 900 and 901 work as
 * a pair through GameManager's level value. Every code, known or not, returns true; false comes
 * back only when an exception is caught, such as a failed cast of m.obj.
 */
package com.welvovex.ui.dautruong;

import android.os.Handler;
import android.os.Message;

import com.brilalia.facts.bank.ReceivedBillFragment;
import com.brilalia.facts.xoso.LoadHistoryTask;
import com.brilalia.facts.xoso.XosoBetFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class MessageHandler2 implements Handler.Callback
{
    private SpecialFragmentActivity activity;

    MessageHandler2(SpecialFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message m) {
        try
        {
            if (m.what == 401)
            {
                System.out.println("SYSTEM_FORCED_LOGOUT");
                this.activity.onShown();
            } else if (m.what == 112)
            {
                this.activity.showToast((String) m.obj);
                GameManager.getInstance().addCoins(0);
            } else if (m.what == 900)
            {
                GameManager.getInstance().addCoins(m.arg1);
                // The amount is also stored as the level so that 901 can take it back. After a 900
                // with arg1 5000, a 901 subtracts 5000 from the coins and resets the level to 0.
                GameManager.getInstance().setLevel(m.arg1);
                this.activity.showToast("B\u1ea1n \u0111\u00e3 vay " + m.arg1 + " " + LQ.getBrandName());
            } else if (m.what == 901)
            {
                GameManager.getInstance().addCoins(-GameManager.getInstance().getLevel());
                GameManager.getInstance().setLevel(0);
                this.activity.showToast("B\u1ea1n \u0111\u00e3 tr\u1ea3 " + LQ.getBrandName() + " th\u00e0nh c\u00f4ng");
            } else if (m.what == 200)
            {
                this.activity.showToast((String) m.obj);
            } else if (m.what == 31)
            {
                System.out.println("Nh\u1eadn " + LQ.getBrandName() + " ===> " + m.arg1);
                GameManager.getInstance().addCoins(m.arg1);
                // Coins are added before the fragment lookup, so the balance changes even when no
                // ReceivedBillFragment is found; only the page reset and the toast are skipped
                // then.
                ReceivedBillFragment rbf = (ReceivedBillFragment) this.activity.findFragment(ReceivedBillFragment.class);
                if (rbf == null) {
                    return (true);
                }
                rbf.resetPage();
                this.activity.showToast("B\u1ea1n v\u1eeba nh\u1eadn \u0111\u01b0\u1ee3c " + m.arg1 + " " + LQ.getBrandName());
            } else if (m.what == 678)
            {
                XosoBetFragment rbxf = (XosoBetFragment) this.activity.findFragment(XosoBetFragment.class);
                // Without the bet fragment nothing happens, not even the balance update, because
                // the dialog's bet details come from that fragment.
                if (rbxf == null) {
                    return (true);
                }
                // m.obj is the new absolute balance, applied with setCoins rather than added.
                int coin = ((Integer) m.obj).intValue();
                this.activity.dismissWaitingDialog();
                MessageDialog dialog = new MessageDialog(this.activity);
                // The resource text holds the tokens 35, 76 and 1000. They are replaced in turn by
                // the bet type, the bet number, and the formatted bet amount plus brand name.
                dialog.setMessage(this.activity.getApplicationContext().getString(R.string.c3_xoso_datcuoc_ok).replace("35", rbxf.betType + "").replace("76", rbxf.betNumber + "").replace("1000", MoneyFormat.format(rbxf.betAmount) + " " + LQ.getBrandName()));
                dialog.hideNegativeButton();
                dialog.setPositiveText(this.activity.getApplicationContext().getString(R.string.c3_taoban_txt_dongy));
                dialog.setPositiveListener(new DismissXosoDialogListener(this, dialog));
                dialog.showWithRatio(0.95F, 0.4F);
                GameManager.getInstance().setCoins(coin);
                // The bet lists and inputs are emptied and the history is reloaded. Both adapters
                // are notified afterwards so their views redraw from the cleared data.
                rbxf.amounts35.clear();
                rbxf.numbers35.clear();
                rbxf.amounts75.clear();
                rbxf.numbers75.clear();
                rbxf.amountInput.setText("");
                rbxf.numberInput.setText("");
                (new LoadHistoryTask(rbxf)).execute(new String[]{LQ.getXosoHistoryUrl()});
                rbxf.adapter35.notifyDataSetChanged();
                rbxf.adapter75.notifyDataSetChanged();
            } else if (m.what == 202)
            {
                String mess = (String) m.obj;
                MessageDialog dialog = new MessageDialog(this.activity);
                // Every AG in the server text is replaced with the brand name before it is shown.
                dialog.setMessage(mess.replace("AG", LQ.getBrandName()));
                dialog.hideNegativeButton();
                dialog.setPositiveText("    OK    ");
                dialog.setPositiveListener(new DismissMessageDialogListener(this, dialog));
                dialog.showWithRatio(0.95F, 0.4F);
            }
            return (true);
        } catch (Exception e)
        {
            e.printStackTrace();
            return (false);
        }
    }
}
