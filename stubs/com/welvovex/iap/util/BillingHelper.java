// Stand-in for the store's in-app billing helper (also imported as com.welvovex.billing.BillingHelper):
// no store is reached and every purchase answers unpaid. Only a test's own call to setTestPurchase makes
// the next purchase of that item come back paid, with the token given.
package com.welvovex.iap.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingHelper {
    /** The store item ids the config lists (filled by IapItemsCallback). */
    public static List<String> iapItems = new ArrayList<String>();

    private static final Map<String, String> testPurchases = new HashMap<String, String>();

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(boolean paid, String sku, String token);
    }

    public BillingHelper(Activity activity) {
    }

    /** For tests only: the next purchase of sku comes back paid with this token. */
    public static void setTestPurchase(String sku, String token) {
        testPurchases.put(sku, token);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener) {
        String token = testPurchases.remove(sku);
        listener.onPurchaseFinished(token != null, sku, token);
    }

    /** No store screen is ever started, so no activity result is the store's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
