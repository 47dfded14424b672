/*
 * Builds the screen for transferring an amount to an account typed into amountInput. onCreateView
 * inflates and sizes the layout, collects eight radio buttons from two RadioGroups into
 * amountButtons, hides and disables them, and applies styling chosen by LQ.serverType. It then
 * requests the bank list URL; FeeInfoCallback fills feeValues, shows one button per value and sets
 * the fee text. The two group listeners keep one checked button across both groups and store its
 * view id in selectedId, which ConfirmClickListener2 maps back to a feeValues entry by button
 * index.
 */
package com.brilalia.facts.bank;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.logging.Logger;
import com.net.http.client.HttpClient2;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;

public final class BankTransferFragment extends BaseFragment {

	EditText amountInput;
	TextView feeText;
	RadioGroup firstGroup = null;
	RadioGroup secondGroup = null;
	/**
	 * View id of the checked amount button, not an index; it stays -1 until a group listener
	 * records a check.
	 */
	int selectedId = -1;
	/**
	 * Filled in onCreateView alternating between groups: even indexes hold radioBtn1 to radioBtn4
	 * of firstGroup, odd indexes radioBtn5 to radioBtn8 of secondGroup, and button i displays
	 * feeValues entry i.
	 */
	RadioButton[] amountButtons = new RadioButton[8];
	/**
	 * Integer amounts from the server's value array in response order, at most eight, cleared and
	 * refilled by FeeInfoCallback.
	 */
	List feeValues = new ArrayList();
	View rootView;
	View controlLayout;
	TextView noticeText;

	/**
	 * Kept as fields so each group listener can detach the other group's listener around
	 * clearCheck and then put the same instance back.
	 */
	RadioGroup.OnCheckedChangeListener firstGroupListener = new FirstGroupCheckListener(this);

	RadioGroup.OnCheckedChangeListener secondGroupListener = new SecondGroupCheckListener(this);

	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
	}

	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Logger.log(6, "BANKING", (new StringBuilder()).append("TRANSFER ").append(LQ.getBrandName()).append(" CREATING").toString());
		// Mode 2 is SOFT_INPUT_STATE_HIDDEN, so the keyboard does not open by itself when the
		// screen appears.
		getActivity().getWindow().setSoftInputMode(2);
	}

	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		super.onCreateView(layoutinflater, viewgroup, bundle);
		LinearLayout linearlayout = (LinearLayout) layoutinflater.inflate(R.layout.fragment_bank_transfer_ag, viewgroup, false);
		// Base text size is one twenty-second of the screen height, converted by pxToSp; a 1080 px
		// tall screen gives about 49 px before conversion, and views tagged textsize_large get 2
		// more.
		float f = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22F);
		BaseGameActivity.setSizeAll(new View[] { linearlayout.findViewById(R.id.btn_ok), linearlayout.findViewById(R.id.btn_cancel) }, 90, 35);
		BaseGameActivity.setTextSizeRecursive((ViewGroup) linearlayout, f);
		BaseGameActivity.setTextSizeByTag((ViewGroup) linearlayout, "textsize_large", f + 2.0F);
		amountInput = (EditText) linearlayout.findViewById(R.id.tkNhan);
		feeText = (TextView) linearlayout.findViewById(R.id.txtphiAG);
		firstGroup = (RadioGroup) linearlayout.findViewById(R.id.radioGr1);
		secondGroup = (RadioGroup) linearlayout.findViewById(R.id.radioGr2);
		rootView = linearlayout.findViewById(R.id.root);
		controlLayout = linearlayout.findViewById(R.id.layout_control);
		noticeText = (TextView) linearlayout.findViewById(R.id.notice);
		// Taking one button from each group per step puts consecutive server values side by side:
		// values 10, 20 and 30 land on radioBtn1, radioBtn5 and radioBtn2.
		amountButtons[0] = (RadioButton) firstGroup.findViewById(R.id.radioBtn1);
		amountButtons[1] = (RadioButton) secondGroup.findViewById(R.id.radioBtn5);
		amountButtons[2] = (RadioButton) firstGroup.findViewById(R.id.radioBtn2);
		amountButtons[3] = (RadioButton) secondGroup.findViewById(R.id.radioBtn6);
		amountButtons[4] = (RadioButton) firstGroup.findViewById(R.id.radioBtn3);
		amountButtons[5] = (RadioButton) secondGroup.findViewById(R.id.radioBtn7);
		amountButtons[6] = (RadioButton) firstGroup.findViewById(R.id.radioBtn4);
		amountButtons[7] = (RadioButton) secondGroup.findViewById(R.id.radioBtn8);
		firstGroup.setOnCheckedChangeListener(firstGroupListener);
		secondGroup.setOnCheckedChangeListener(secondGroupListener);
		// Every button starts gone and disabled; FeeInfoCallback reveals only as many as it gets
		// values for, so with three values indexes 3 to 7 stay hidden.
		for (int i = 0; i < amountButtons.length; i++) {
			amountButtons[i].setButtonDrawable(R.drawable.radio);
			amountButtons[i].setEnabled(false);
			amountButtons[i].setVisibility(8);
		}
		
		// These three server types shrink both buttons from 90x35 to 90x33 and swap their
		// backgrounds and text colour.
		if(LQ.serverType == GameType.c3 || LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3lao){
			 
			BaseGameActivity.setSizeAll(new View[] { linearlayout.findViewById(R.id.btn_ok), linearlayout.findViewById(R.id.btn_cancel) }, 90, 33);
			linearlayout.findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.bg_bt_taoban_3c);
			((Button)linearlayout.findViewById(R.id.btn_ok)).setTextColor(Color.BLACK);
			linearlayout.findViewById(R.id.btn_cancel).setBackgroundResource(R.drawable.bt_huy_3c);
			((Button)linearlayout.findViewById(R.id.btn_cancel)).setTextColor(Color.BLACK);
			for(RadioButton rbtn:amountButtons){
				BaseGameActivity.setViewSizeByHeight(rbtn, 110, 30);
			}
		}
		
		// For c3gold this block and the one further down both run; where they set the same
		// property, such as the cancel background, the later block's value is what remains.
		if(LQ.serverType ==GameType.c3gold){
			BaseGameActivity.setSizeAll(new View[] { linearlayout.findViewById(R.id.btn_ok), linearlayout.findViewById(R.id.btn_cancel) }, 90, 33);
			linearlayout.findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button)linearlayout.findViewById(R.id.btn_ok)).setTextColor(Color.WHITE);
			linearlayout.findViewById(R.id.btn_cancel).setBackgroundResource(R.drawable.c3gold_bg_button_huy);
			((Button)linearlayout.findViewById(R.id.btn_cancel)).setTextColor(Color.WHITE);
			for(RadioButton rbtn:amountButtons){
				BaseGameActivity.setViewSizeByHeight(rbtn, 110, 30);
			}
			noticeText.setTextColor(Color.parseColor("#260c01"));
		}
		
		// This style also replaces the radio drawable set in the loop above and bolds the labels.
		if(LQ.serverType == GameType.dautruong){
			linearlayout.findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.bg_button_popup_dautruong);
			((Button)linearlayout.findViewById(R.id.btn_ok)).setTextColor(Color.WHITE);
			linearlayout.findViewById(R.id.btn_cancel).setBackgroundResource(R.drawable.bg_button_popup_dautruong);
			((Button)linearlayout.findViewById(R.id.btn_cancel)).setTextColor(Color.WHITE);
			BaseGameActivity.setViewTextSize(linearlayout.findViewById(R.id.btn_cancel),BaseGameActivity.textScale+2);
			BaseGameActivity.setViewTextSize(linearlayout.findViewById(R.id.btn_ok),BaseGameActivity.textScale+2);
			for(RadioButton rbtn:amountButtons){
				BaseGameActivity.setViewSizeByHeight(rbtn, 110, 30);
				rbtn.setButtonDrawable(R.drawable.bg_radio_dautruong);
				rbtn.setTextColor(Color.WHITE);
				rbtn.setTypeface(null,Typeface.BOLD);
			}
			feeText.setTextColor(Color.WHITE);
			((TextView)linearlayout.findViewById(R.id.txtTkNhan)).setTextColor(Color.WHITE);
			feeText.setTypeface(null,Typeface.BOLD);
			((TextView)linearlayout.findViewById(R.id.txtTkNhan)).setTypeface(null,Typeface.BOLD);
		}
		
		if(LQ.serverType == GameType.c3gold){
			linearlayout.findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button)linearlayout.findViewById(R.id.btn_ok)).setTextColor(Color.WHITE);
			linearlayout.findViewById(R.id.btn_cancel).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button)linearlayout.findViewById(R.id.btn_cancel)).setTextColor(Color.WHITE);
			BaseGameActivity.setViewTextSize(linearlayout.findViewById(R.id.btn_cancel),BaseGameActivity.textScale+2);
			BaseGameActivity.setViewTextSize(linearlayout.findViewById(R.id.btn_ok),BaseGameActivity.textScale+2);
			for(RadioButton rbtn:amountButtons){
				BaseGameActivity.setViewSizeByHeight(rbtn, 110, 30);
				rbtn.setTextColor(Color.parseColor("#290E00"));
			}
			feeText.setTextColor(Color.parseColor("#290E00"));
			((TextView)linearlayout.findViewById(R.id.txtTkNhan)).setTextColor(Color.parseColor("#290E00"));
			feeText.setTypeface(null,Typeface.BOLD);
			((TextView)linearlayout.findViewById(R.id.txtTkNhan)).setTypeface(null,Typeface.BOLD);
		}
		
		
		// The reply goes to FeeInfoCallback; until it succeeds no amount button can be checked, so
		// confirming leads to the zero-amount message.
		HttpClient2 request = new HttpClient2();
		request.get(LQ.getBankListUrl(), new FeeInfoCallback(this));
		((Button) linearlayout.findViewById(R.id.btn_cancel)).setOnClickListener(new CancelClickListener3(this));
		((Button) linearlayout.findViewById(R.id.btn_ok)).setOnClickListener(new ConfirmClickListener2(this));
		return linearlayout;
	}

}
