/*
 * Runs the version check for ZingLogin. It shows a waiting dialog, passes the parsed reply to
 * handleVersionResponse, then replaces BillingHelper's shared list of in-app item ids with the
 * reply's iap_item array. On failure it shows an error dialog whose dismissal calls onLoadFailed.
 */
package com.welvovex.ui.langquat;

import java.io.UnsupportedEncodingException;

import com.welvovex.iap.util.BillingHelper;
import com.net.http.client.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class IapItemsCallback extends ResponseCallback {
    final ZingLogin login;

    IapItemsCallback(ZingLogin login) {
        this.login = login;
    }

    @Override
    public final void onFailure() {
        this.login.dismissWaitingDialog();
        this.login.createDialog(this.login.getString(R.string.c3_failure)).setOnDismissListener(new FailureDismissListener(this));
    }

    @Override
    public final void onRetry(int retryCount) {
        // The count supplied by the caller is replaced by 2 before the base class sees it.
        super.onRetry(2);
    }

    @Override
    public final void onSuccess(byte[] content) {
        this.login.dismissWaitingDialog();
        try {
            String serializedJson = new String(content, "UTF-8");
            JSONObject jsonObject = new JSONObject(serializedJson);
            // If this throws, the catch below is reached before the item list is cleared, so the
            // previous ids remain.
            this.login.handleVersionResponse(jsonObject);
            // The list is cleared on every parsed reply, so a reply without iap_item leaves it
            // empty. A bad entry midway through the array leaves only the ids added before it.
            BillingHelper.iapItems.clear();
            if (jsonObject.has("iap_item")) {
                JSONArray iapArray = jsonObject.getJSONArray("iap_item");
                for (int i = 0; i < iapArray.length(); i++) {
                    String iapItem = iapArray.getString(i);
                    System.out.println(iapItem);
                    BillingHelper.iapItems.add(iapItem);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Unlike the credentials request, the base onStart runs before the dialog is shown.
        this.login.showWaitingDialog(this.login.getString(R.string.c3_checkversion));
    }
}
