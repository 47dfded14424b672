/*
 * Parses the bank list reply for BankTransferFragment. Below the vipmin level it hides the form
 * and shows a notice with the required level, otherwise it shows the form. Either way it then
 * fills feeValues and the amount buttons in the same order, checks the first button and shows the
 * fee percent for the player's VIP status.
 */
package com.brilalia.facts.bank;

import android.graphics.Color;

import com.net.http.client.ResponseCallback;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import com.welvovex.ui.langquat.BaseGameActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FeeInfoCallback extends ResponseCallback {

	private BankTransferFragment owner;

	FeeInfoCallback(BankTransferFragment owner){
		super();
		this.owner = owner;
	}

	@Override
	public final void onFailure() {
	}

	@Override
	public final void onSuccess(byte[] abyte0) {
		String s = new String(abyte0);
		// Cleared first so a repeated reply replaces the values instead of appending to the old
		// ones.
		owner.feeValues.clear();
		try {
			JSONObject jsonobject = new JSONObject(s);
			int minVip = jsonobject.getInt("vipmin");
			if (GameManager.getInstance().getVipLevel() < minVip) {
				owner.rootView.setVisibility(8);
				owner.controlLayout.setVisibility(8);
				owner.noticeText.setVisibility(0);
				if(LQ.serverType==GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh
						|| LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3gold){
					String message = owner.getString(R.string.c3_bank_err5);
					// Every character 4 in the resource text is replaced by minVip's digits; with
					// minVip 6, each 4 becomes 6.
					owner.noticeText.setText(message.replace("4", (new StringBuilder()).append(minVip).toString()));
					if(LQ.serverType!=GameType.c3gold){
						owner.noticeText.setTextColor(Color.WHITE);	
					}
					
				}
					
				else if(LQ.serverType==GameType.dautruong){
					owner.noticeText.setText((new StringBuilder()).append("Bạn cần đạt ").append(minVip).append(" khiên để sử dụng chức năng này!").toString());
					owner.noticeText.setTextColor(0xFF5A0000);
				}
				
				owner.noticeText.setTextSize(BaseGameActivity.textScale);
			} else 
			{
				owner.rootView.setVisibility(0);
				owner.controlLayout.setVisibility(0);
				owner.noticeText.setVisibility(8);
			}
			JSONArray jsonarray = jsonobject.getJSONArray("value");
			// i <= 7 caps the loop at the eight slots of amountButtons; extra values are ignored.
			for (int i = 0; i < jsonarray.length() && i <= 7; i++) {
				owner.feeValues.add(Integer.valueOf(jsonarray.getInt(i)));
				owner.amountButtons[i].setVisibility(0);
				owner.amountButtons[i].setText(MoneyFormat.format(jsonarray.getInt(i)));
				owner.amountButtons[i].setEnabled(true);
			}

			// Checking button 0 fires firstGroupListener, which records its id in selectedId
			// without a tap.
			owner.amountButtons[0].setChecked(true);
			JSONArray jsonarray1 = jsonobject.getJSONArray("fee");
			// The fee array is indexed by getVipStatus: status 2 with fee [5, 4, 3] shows 3 %.
			owner.feeText.setText((new StringBuilder())
					.append(owner.getString(R.string.c3_chuyentien_txt_phe)).append(" ").append(LQ.getBrandName()).append(" : ").append(jsonarray1.getInt(GameManager.getInstance().getVipStatus()))
					.append(" %").toString());
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}

}
