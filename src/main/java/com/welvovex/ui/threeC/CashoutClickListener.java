/*
 * Handles a tap on an exchange row. In bill mode it makes two checks in order: the row's coinCosts
 * entry against the player's VIP level, then the coins left after paying against minAmounts. The
 * first check that fails shows a toast; if both pass, a dialog opens with the filled SMS template.
 * In item mode it asks for confirmation and passes the position to CashoutConfirmListener.
 */
package com.welvovex.ui.threeC;

import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class CashoutClickListener
  implements View.OnClickListener
{
  final CardItemAdapter adapter;
  private final int position;

  CashoutClickListener(CardItemAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  @Override
  public final void onClick(View v) {
    if (this.adapter.mode == this.adapter.owner.modeBills) {
      // coinCosts works here as a required VIP level; a level equal to the entry passes.
      if (((Integer)this.adapter.coinCosts.get(this.position)).intValue() > GameManager.getInstance().getVipLevel())
      {
        String prefix = (String)this.adapter.prefixTexts.get(this.position);
        GameManager.getCurrentActivity().showToast(MoneyFormat.format(prefix) + this.adapter.coinCosts.get(this.position));
      }
      else if (GameManager.getInstance().getCoins() - ((Integer)this.adapter.coins.get(this.position)).intValue() < ((Integer)this.adapter.minAmounts.get(this.position)).intValue()) {
        // Example: 10000 coins, a price of 8000 and a minimum of 5000 leave 2000 < 5000, so this
        // toast shows the template with %minag% set to the formatted minimum and %GOLD% set to the
        // brand name.
        String SMSMessage = MoneyFormat.format((String)this.adapter.insufficientTemplates.get(this.position)).replace("%minag%", MoneyFormat.format(((Integer)this.adapter.minAmounts.get(this.position)).intValue())).replace("%GOLD%", LQ.getBrandName());
        GameManager.getCurrentActivity().showToast(SMSMessage);
      }
      else {
        // The %mobile% placeholder is filled with LQ.emptyText.
        String mess = MoneyFormat.format((String)this.adapter.smsTemplates.get(this.position)).replace("%mobile%", LQ.emptyText);
        GameManager.getCurrentActivity().createDialog(mess);
      }
    } else {
      // In item mode only the dialog's positive button sends the request; the negative one just
      // dismisses it.
      MessageDialog dialog = new MessageDialog(this.adapter.owner.getActivity());
      dialog.setMessage(this.adapter.owner.getString(R.string.c3_cashout_note));
      dialog.setNegativeText(this.adapter.owner.getString(R.string.c3_btn_huy));
      dialog.setNegativeListener(new DismissDialogListener(this, dialog));
      dialog.setPositiveText(this.adapter.owner.getString(R.string.c3_taoban_txt_dongy));
      dialog.setPositiveListener(new CashoutConfirmListener(this, dialog, this.position));
      dialog.showWithSize(BaseGameActivity.scaleHeight(280), BaseGameActivity.scaleHeight(120));
    }
  }
}
