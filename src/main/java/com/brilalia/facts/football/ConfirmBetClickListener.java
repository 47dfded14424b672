/*
 * Sends the bet when the dialog's confirm button is pressed, building the same JSON as the
 * Enter-key path in BetKeyListener and also showing a processing dialog on the current activity
 * before the request goes out.
 */
package com.brilalia.facts.football;

import android.view.View;

import com.common.logging.Logger;
import com.brilalia.handler.GameClient;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfirmBetClickListener implements View.OnClickListener {
  private BetDialog dialog;

  ConfirmBetClickListener(BetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    JSONObject json = new JSONObject();
    int gold;
    try {
      // Empty or non-numeric input throws here, before the processing dialog appears, so a bad
      // amount leaves the bet dialog open and sends nothing.
      gold = Integer.valueOf(dialog.amountInput.getText().toString());
      json.put("evt", "fb");
      if (LQ.serverType == GameType.langquat) {
        json.put("AG", gold * 1000);
      }
      else {
        json.put("AG", gold);
      }
      json.put("Bet", dialog.betType);
      json.put("ID", dialog.betId);

      Logger.log(4, "BONGDA", "dat cuoc: " + json.toString());

      GameManager.getCurrentActivity().showProcessingDialog();
      GameClient.getInstance().sendServiceRequest(json.toString());
      dialog.dismiss();
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
    catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }
}
