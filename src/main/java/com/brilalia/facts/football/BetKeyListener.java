/*
 * Watches key events on the bet amount field: releasing Enter or Search with non-empty text posts
 * the bet to the server as JSON and closes the dialog, and after every key event the expected
 * payout is recomputed from the typed amount and BetDialog.rate.
 */
package com.brilalia.facts.football;

import android.view.KeyEvent;
import android.view.View;

import com.common.logging.Logger;
import com.brilalia.handler.GameClient;
import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONException;
import org.json.JSONObject;

final class BetKeyListener implements View.OnKeyListener {
  private BetDialog dialog;

  BetKeyListener(BetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent e) {
    JSONObject json;
    // Only the key release submits, so a single press cannot send on both its down and up events.
    if ((e != null) && (e.getAction() == KeyEvent.ACTION_UP)) {
      if ((keyCode == KeyEvent.KEYCODE_SEARCH) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
        if (!dialog.amountInput.getText().toString().equals("")) {
          json = new JSONObject();
          try {
            // Text that is not a whole number within int range throws NumberFormatException,
            // caught below, so nothing is sent and the dialog stays open.
            int gold = Integer.valueOf(dialog.amountInput.getText().toString());
            json.put("evt", "fb");
            // For langquat the typed number is multiplied by 1000 before sending, so 5 becomes
            // 5000; other server types send it as typed.
            if (LQ.serverType == GameType.langquat) {
              json.put("AG", gold * 1000);
            }
            else {
              json.put("AG", gold);
            }
            json.put("Bet", dialog.betType);
            json.put("ID", dialog.betId);

            Logger.log(4, "BONGDA", "dat cuoc: " + json.toString());

            GameClient.getInstance().sendServiceRequest(json.toString());
            dialog.dismiss();
          }
          catch (JSONException e1) {
            e1.printStackTrace();
          }
          catch (NumberFormatException e1) {
            e1.printStackTrace();
          }
        }
      }
    }

    // Refresh the expected payout for the amount typed so far
    try {
      // Runs for every key and action; empty or non-numeric text fails to parse and leaves the
      // previous payout shown. With rate 1.8 under langquat, typing 5 gives 5000 and a payout of
      // 9000; elsewhere, with rate 1.7, (int) (5 * 1.7) truncates 8.5 to 8.
      int gold = Integer.valueOf(dialog.amountInput.getText().toString());
      if (LQ.serverType == GameType.langquat) {
        gold *= 1000;
      }
      dialog.payoutText.setText(dialog.activity.getString(R.string.dukiennhanduoc).replace("/GOLD/", MoneyFormat.format((int) (gold * dialog.rate)) + " " + LQ.getBrandName()));
    }
    catch (NumberFormatException e1) {}

    // Returning false leaves the event unconsumed, so the EditText still processes the key itself.
    return false;
  }
}
