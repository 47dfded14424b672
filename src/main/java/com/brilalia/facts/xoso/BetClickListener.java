/*
 * Validates the XosoBetFragment form when the bet button is clicked and, if every check passes,
 * sends the bet to the game service as JSON. Checks run in order: required fields and type, at
 * least two number characters, then the per-type amount cap, and each failure shows a one-button
 * dialog that only OK can close and ends the click. betType, betAmount and betNumber are left on
 * the fragment so ResultMessageHandler can build its confirmation when the reply arrives.
 */
package com.brilalia.facts.xoso;

import android.view.View;

import com.brilalia.handler.GameClient;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONException;
import org.json.JSONObject;

final class BetClickListener
        implements View.OnClickListener
{
    private XosoBetFragment fragment;

    BetClickListener(XosoBetFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View view)
    {
        // betType comes from the radio group: 35, 75, or 0 when neither option is checked.
        fragment.betType = fragment.getBetType();

        // An empty amount, an empty number or no selected type all lead to the same registration
        // error dialog.
        if ((fragment.amountInput.getText().toString().equals("")) || (fragment.numberInput.getText().toString().equalsIgnoreCase("")) || (fragment.betType == 0)) {
            MessageDialog errorDialog = new MessageDialog(fragment.getActivity());
            errorDialog.setMessage(fragment.getString(R.string.c3_reg_error1));
            errorDialog.hideNegativeButton();
            errorDialog.setPositiveText(fragment.getString(R.string.dialog_ok));
            errorDialog.setPositiveListener(new RegErrorDialogListener(this, errorDialog));
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setCancelable(false);
            errorDialog.showWithRatio(0.95F, 0.4F);
        } else {
            System.out.println("XoSoType ==> " + fragment.betType);

            // Length is counted in characters, so "7" is rejected while "07" passes.
            if (fragment.numberInput.getText().toString().length() < 2) {
                MessageDialog digitsDialog = new MessageDialog(fragment.getActivity());
                digitsDialog.setMessage(fragment.getString(R.string.ingame_xoso_require2digits));
                digitsDialog.hideNegativeButton();
                digitsDialog.setPositiveText(fragment.getString(R.string.dialog_ok));
                digitsDialog.setPositiveListener(new Require2DigitsDialogListener(this, digitsDialog));
                digitsDialog.setCanceledOnTouchOutside(false);
                digitsDialog.setCancelable(false);
                digitsDialog.showWithRatio(0.95F, 0.4F);
            } else {
                // Caps are compared with the amount as typed: 25,000,000 for type 35 and 5,000,000
                // for type 75, lowered to 25,000 and 5,000 when LQ.serverType is langquat.
                int setMaxType35 = 25000000;
                int setMaxType75 = 5000000;

                if (LQ.serverType == GameType.langquat) {
                    setMaxType35 = 25000;
                    setMaxType75 = 5000;
                }

                // For langquat the typed amount is scaled by 1000, so typing 12 gives betAmount
                // 12000; other types keep the typed value. This runs before the cap checks, so a
                // rejected click still changes betAmount.
                if (LQ.serverType == GameType.langquat)
                    fragment.betAmount = (Integer.parseInt(fragment.amountInput.getText().toString()) * 1000);
                else {
                    fragment.betAmount = Integer.parseInt(fragment.amountInput.getText().toString());
                }
                // Example with langquat and type 75 further down: typing 6000 exceeds the cap of
                // 5000 and shows the dialog, whose /v1/ is replaced by MoneyFormat of the cap
                // followed by the brand name.
                if ((fragment.betType == 35) && (Integer.parseInt(fragment.amountInput.getText().toString()) > setMaxType35)) {
                    MessageDialog maxType35Dialog = new MessageDialog(fragment.getActivity());
                    maxType35Dialog.setMessage(fragment.getString(R.string.ingame_xoso_e1).replace("/v1/", MoneyFormat.format(setMaxType35) + " " + LQ.getBrandName()));
                    maxType35Dialog.hideNegativeButton();
                    maxType35Dialog.setPositiveText(fragment.getString(R.string.dialog_ok));
                    maxType35Dialog.setPositiveListener(new TooHighType35DialogListener(this, maxType35Dialog));
                    maxType35Dialog.setCanceledOnTouchOutside(false);
                    maxType35Dialog.setCancelable(false);
                    maxType35Dialog.showWithRatio(0.95F, 0.4F);
                    return;
                }

                if ((fragment.betType == 75) && (Integer.parseInt(fragment.amountInput.getText().toString()) > setMaxType75)) {
                    MessageDialog maxType75Dialog = new MessageDialog(fragment.getActivity());
                    maxType75Dialog.setMessage(fragment.getString(R.string.ingame_xoso_e2).replace("/v1/", MoneyFormat.format(setMaxType75) + " " + LQ.getBrandName()));
                    maxType75Dialog.hideNegativeButton();
                    maxType75Dialog.setPositiveText(fragment.getString(R.string.dialog_ok));
                    maxType75Dialog.setPositiveListener(new TooHighType75DialogListener(this, maxType75Dialog));
                    maxType75Dialog.setCanceledOnTouchOutside(false);
                    maxType75Dialog.setCancelable(false);
                    maxType75Dialog.showWithRatio(0.95F, 0.4F);
                    return;
                }

                // betNumber is only updated once every check has passed.
                fragment.betNumber = fragment.numberInput.getText().toString();

                // Shows the waiting dialog before the bet request is sent.
                GameManager.getCurrentActivity().showProcessingDialog();
                // For type 75, amount 500000 and number "07" the payload holds evt "xs", T 75, AG
                // 500000 and N "07".
                JSONObject request = new JSONObject();
                try {
                    request.put("evt", "xs");
                    request.put("T", fragment.betType);
                    request.put("AG", fragment.betAmount);
                    request.put("N", fragment.betNumber);
                    GameClient client = GameClient.getInstance();

                    client.sendServiceRequest(request.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
