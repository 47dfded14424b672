/*
 * Handles the startup configuration reply for ZingLogin. It fills the shared payment and link
 * settings in LQ and PaymentConfig, rebuilds the list of disabled games, then either continues to
 * fetchSettings or shows an update prompt. A false status sends the client to registerDevice
 * instead. A failed request or a malformed reply falls back to fetchSettings. The update dialog's
 * buttons call back through this object's login field.
 */
package com.welvovex.ui.langquat;

import com.net.http.client.ResponseCallback;
import com.facebook.FacebookSdk;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.PaymentConfig;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.MoneyFormat;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigCallback extends ResponseCallback {
    final ZingLogin login;

    ConfigCallback(ZingLogin login) {
        this.login = login;
    }

    @Override
    public final void onFailure() {
        this.login.dismissWaitingDialog();
        this.login.fetchSettings();
    }

    @Override
    public final void onSuccess(byte[] content) {
        this.login.dismissWaitingDialog();
        try {
            JSONObject jsonObject = new JSONObject(new String(content));
            // A missing status key throws here and lands in the outer catch, which calls
            // fetchSettings.
            if (!jsonObject.getBoolean("status")) {
                this.login.registerDevice();
            } else {
                // Keys are read in order, and a missing one aborts the rest of this block.
                // Settings assigned before it stay set, while those after it, including the
                // Facebook application id, are skipped. The disabled-games and update steps still
                // run.
                try {
                    LQ.mainConfig = new PaymentConfig(jsonObject.getBoolean("iap"), jsonObject.getBoolean("sms"), jsonObject.getBoolean("card"), jsonObject.getBoolean("atm"), jsonObject.getBoolean("rate"), jsonObject.getString("iap_key_gg"));
                    // the top-up package lists: SMS packages per SIM operator (45204, 45201, 45203)
                    // and the ATM/bank card packages
                    if (jsonObject.has("sms_45204")) GameManager.parseItemList(jsonObject.getJSONArray("sms_45204"), GameManager.recentItemsU);
                    if (jsonObject.has("sms_45201")) GameManager.parseItemList(jsonObject.getJSONArray("sms_45201"), GameManager.recentItemsV);
                    if (jsonObject.has("sms_45203")) GameManager.parseItemList(jsonObject.getJSONArray("sms_45203"), GameManager.recentItemsW);
                    if (jsonObject.has("atm_item")) GameManager.parseBalanceList(jsonObject.getJSONArray("atm_item"), GameManager.recentItemsX);
                    // values are not kept, but a missing key still skips the settings below
                    jsonObject.getString("url_exchange_rate");
                    jsonObject.getString("url_payment_atm");
                    PaymentConfig.siteNapTheVN = jsonObject.getString("url_payment_card");
                    LQ.gameCode = jsonObject.getString("fbappid");
                    LQ.partnerCode = jsonObject.getString("fbprivateappid");
                    LQ.homeUrl = jsonObject.getString("configURL");
                    LQ.supportUrl = jsonObject.getString("fanpageURL");
                    LQ.siteUrl = jsonObject.getString("fanpageID");
                    LQ.paymentUrl = jsonObject.getString("groupURL");
                    LQ.shareUrl = jsonObject.getString("groupID");
                    LQ.siteLabel = jsonObject.getString("inviteJoinFBMsg");
                    FacebookSdk.setApplicationId(LQ.gameCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Cleared first so that games disabled by an earlier reply do not linger; an empty
                // string leaves the list empty.
                LQ.tableList.clear();
                String disabledStr = jsonObject.getString("disablegames");
                if (disabledStr.length() > 0) {
                    String[] arrays = disabledStr.split(";");
                    // Entries are separated by semicolons and each is parsed on its own, so
                    // "3;x;7" adds 3 and 7 and only logs the bad x.
                    for (int i = 0; i < arrays.length; i++) {
                        try {
                            LQ.tableList.add(Integer.parseInt(arrays[i]));
                        } catch (NumberFormatException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // Mode 0 continues straight to fetchSettings, a positive mode shows the update
                // dialog, and a negative mode does neither.
                int updateType = jsonObject.getInt("updatemode");
                if (updateType == 0) {
                    this.login.fetchSettings();
                } else if (updateType > 0) {
                    String update1 = jsonObject.getString("updateop1");
                    String update2 = jsonObject.getString("updateop2");
                    String updateMsg12 = jsonObject.getString("updatemsg");
                    String url = jsonObject.getString("updatetarget");
                    MessageDialog messageDialog = new MessageDialog(this.login);
                    messageDialog.setMessage(MoneyFormat.format(updateMsg12));
                    messageDialog.setPositiveText(MoneyFormat.format(update1));
                    messageDialog.setNegativeText(MoneyFormat.format(update2));
                    messageDialog.setPositiveListener(new UpdateDialogClickListener(this, messageDialog, updateType, url));
                    messageDialog.setNegativeListener(new UpdateLaterClickListener(this, messageDialog));
                    // For modes 2, 3 and 4 only the positive button remains, so the user cannot
                    // pick the path that continues to fetchSettings.
                    if (updateType == 2 || updateType == 3 || updateType == 4) {
                        messageDialog.hideNegativeButton();
                    }
                    messageDialog.showWithSize(ZingLogin.scaleHeight(280), ZingLogin.scaleHeight(120));
                }
            }
        } catch (JSONException e3) {
            // A missing status, disablegames, updatemode or update-text key, or an unparsable
            // body, ends here, and startup continues with fetchSettings.
            this.login.fetchSettings();
            e3.printStackTrace();
        }
    }
}
