/*
 * Builds the list from BillingHelper.iapItems each time the view is created, with an empty-view
 * fallback, and makes a new BillingHelper bound to the host activity. A tap passes the item at
 * that position to launchPurchaseFlow, with PURCHASE_REQUEST and this fragment as listener. The
 * answer reaches onPurchaseFinished, which shows a toast on failure. On success it posts an iap
 * event with the sku and token to the game server behind a waiting dialog.
 */
package com.welvovex.iap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvovex.iap.util.BillingHelper;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.zenvevan.BaseFragment;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top-up tab for in-app purchases: lists the store items the config gave (BillingHelper.iapItems),
 * starts the store's purchase flow for a tapped item and hands a paid purchase to the server, whose
 * "iapResult" reply closes the waiting dialog and shows the gold added.
 */
public final class IapFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		BillingHelper.OnPurchaseFinishedListener {

	/** Request code of the store's purchase screen; its result comes back through the activity. */
	static final int PURCHASE_REQUEST = 10001;

	/** Read by SpecialFragmentActivity.onActivityResult to pass the store's answer on. */
	public BillingHelper billingHelper;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.inapp_purchase, container, false);
		billingHelper = new BillingHelper(getActivity());
		ListView list = (ListView) layout.findViewById(R.id.list_iap);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.iap_item, R.id.txt_name,
				BillingHelper.iapItems));
		list.setEmptyView(layout.findViewById(R.id.txt_empty));
		list.setOnItemClickListener(this);
		applyLaoFont(layout);
		return layout;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes iapItems directly, so the adapter and this list must hold the same
		// items in the same order.
		billingHelper.launchPurchaseFlow(getActivity(), BillingHelper.iapItems.get(position),
				PURCHASE_REQUEST, this);
	}

	@Override
	public final void onPurchaseFinished(boolean paid, String sku, String token) {
		BaseGameActivity activity = (BaseGameActivity) getActivity();
		// getActivity is null once the fragment is detached; there is then nowhere to show a
		// result, so the callback is dropped.
		if (activity == null)
			return;
		if (!paid) {
			activity.showToast(getString(R.string.iap_failed));
			return;
		}
		// The server checks the purchase token and answers "iapResult".
		try {
			JSONObject json = new JSONObject();
			json.put("evt", "iap");
			json.put("sku", sku);
			json.put("token", token);
			// If building the JSON throws, this line is never reached, so no request is sent and
			// no waiting dialog is left open.
			activity.showWaitingDialog(getString(R.string.processing));
			GameClient.getInstance().sendServiceRequest(json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
