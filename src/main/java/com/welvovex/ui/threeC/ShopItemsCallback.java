/*
 * Receives the exchange or top-up list over HTTP for ExchangeFragment: onStart shows a waiting
 * dialog, onSuccess parses a JSON array into the fragment's parallel lists and sets a new
 * CardItemAdapter on its grid, and onFinish dismisses the dialog. The mode given at construction
 * picks which fields are read.
 */
package com.welvovex.ui.threeC;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;
import com.net.http.client.ResponseCallback;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShopItemsCallback extends ResponseCallback {

	private ExchangeFragment fragment;
	private final int mode;

	ShopItemsCallback(ExchangeFragment exchangeFragment, int type) {
		this.fragment = exchangeFragment;
		this.mode = type;
	}

	@Override
	public final void onFailure() {
		GameManager.getCurrentActivity()
				.showToast(
						this.fragment.getString(R.string.login_error2));
	}

	@Override
	public final void onSuccess(byte[] responseText) {
		String content = new String(responseText);
		// Clearing all nine lists first makes each response replace the previous rows instead of
		// appending to them.
		this.fragment.costList.clear();
		this.fragment.nameList.clear();
		this.fragment.unitList.clear();
		this.fragment.typeList.clear();
		this.fragment.labelList1.clear();
		this.fragment.labelList2.clear();
		this.fragment.minAgList.clear();
		this.fragment.minVipList.clear();
		this.fragment.statusList.clear();
		// Any exception while parsing skips the adapter step, so the grid keeps its old adapter
		// while the lists hold only the rows parsed so far.
		try {
			JSONArray items = new JSONArray(content);
			for (int i = 0; i < items.length(); i++) {
				JSONObject json = items.getJSONObject(i);
				// Exchange rows fill cost, type, name, both labels, the two minimums and a fixed
				// "ok" status; unitList stays empty.
				if (mode == this.fragment.modeBills) {
					this.fragment.costList.add(Integer.valueOf(json
							.getInt("cost")));
					this.fragment.typeList.add(json.getString("type"));
					this.fragment.nameList.add(json.getString("name"));
					this.fragment.labelList1.add(json.getString("false"));
					this.fragment.labelList2.add(json.getString("false2"));
					this.fragment.statusList.add("ok");
					this.fragment.minAgList.add(Integer.valueOf(json
							.getInt("minag")));
					this.fragment.minVipList.add(Integer.valueOf(json
							.getInt("minvip")));
				}
				// Top-up rows fill only cost, type, name and unit, defaulting the unit to "VNĐ"
				// when absent.
				if (mode == this.fragment.modeItems) {
					this.fragment.costList.add(Integer.valueOf(json
							.getInt("cost")));
					this.fragment.typeList.add(json.getString("type"));
					this.fragment.nameList.add(json.getString("name"));
					if (json.has("unit"))
						this.fragment.unitList.add(json.getString("unit"));
					else
						this.fragment.unitList.add("VNĐ");
				}
			}
			fragment.gridView.setAdapter(
					new CardItemAdapter(
					this.fragment,
					this.fragment.getActivity(),
					this.fragment.typeList, this.fragment.nameList,this.fragment.unitList,
					this.fragment.costList, this.mode,
					this.fragment.statusList, this.fragment.labelList1,
					this.fragment.minAgList, this.fragment.minVipList,
					this.fragment.labelList2));
		} catch (Exception e) {
		}
	}

	@Override
	public final void onFinish() {
		// getActivity() is null once the fragment is detached; the resulting exception is caught
		// and printed.
		try {
			((BaseGameActivity) this.fragment.getActivity()).dismissWaitingDialog();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		super.onFinish();
	}

	@Override
	public final void onStart() {
		((BaseGameActivity) this.fragment.getActivity())
				.showWaitingDialog(this.fragment.getString(R.string.processing));
		super.onStart();
	}

}
