/*
 * Positive button of the item-mode cashout confirmation: it dismisses the dialog, shows a waiting
 * dialog, records the chosen row on the owning ExchangeFragment and sends a "cashout" service
 * request through GameClient.
 */
package com.welvovex.ui.threeC;

import android.app.Dialog;
import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.DialogClickListener;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONObject;

final class CashoutConfirmListener extends DialogClickListener
{
  private CashoutClickListener parent;
  private final int position;

  CashoutConfirmListener(CashoutClickListener parent, Dialog dialog, int position)
  {
    super(dialog);
    this.parent = parent;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    this.dialog.dismiss();
    BaseGameActivity baseActivity = (BaseGameActivity)this.parent.adapter.owner.getActivity();
    baseActivity.showWaitingDialog(this.parent.adapter.owner.getString(R.string.processing));
    try {
      JSONObject req = new JSONObject();
      // The owner's columnCount, title and rowCount take the row's parsed amount, carrier and coin
      // value before sending; a non-numeric amount throws here and reaches the catch with nothing
      // sent.
      this.parent.adapter.owner.columnCount = Integer.parseInt((String)this.parent.adapter.amounts.get(this.position));
      this.parent.adapter.owner.title = ((String)this.parent.adapter.carriers.get(this.position));
      this.parent.adapter.owner.rowCount = ((Integer)this.parent.adapter.coins.get(this.position));
      req.put("evt", "cashout");
      // The request body carries evt "cashout", M as the parsed amount and T as the carrier
      // string.
      req.put("M", this.parent.adapter.owner.columnCount);
      req.put("T", this.parent.adapter.carriers.get(this.position));
      GameClient.getInstance().sendServiceRequest(req.toString());
    } catch (Exception localException) {
      // On failure nothing is sent, so the waiting dialog closes here; otherwise the server's
      // "cashout" reply closes it (SpecialFragmentActivity.showCashOutResult).
      baseActivity.dismissWaitingDialog();
    }
  }
}
