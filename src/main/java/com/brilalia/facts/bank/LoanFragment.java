/*
 * Builds the loan page of the Banking screen, showing either a loan form or the current debt, with
 * the GameManager level value used as the amount owed. The form spreads six amount buttons over
 * two radio groups. Each group's listener records selectedId and selectedAmount and clears the
 * other group, and SubmitLoanClickListener sends selectedAmount. VIP level decides whether the
 * form is usable and how many amounts it offers. BankingMessageHandler switches the page through
 * showDebtState and showNoDebtState after a loan or a repayment message.
 */
package com.brilalia.facts.bank;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class LoanFragment extends BaseFragment {
	private TextView debtText;
	private Button repayButton;
	RadioGroup radioGroup1;
	RadioGroup radioGroup2;
	private RadioButton option1Button;
	private RadioButton option2Button;
	private RadioButton option3Button;
	private RadioButton option4Button;
	private RadioButton option5Button;
	private RadioButton option6Button;
	private Button confirmButton;
	private Button cancelButton;
	private RelativeLayout debtLayout;
	private RelativeLayout controlLayout;
	private RelativeLayout contentLayout;
	/**
	 * This amount is sent if the user confirms without checking a button, and it equals the
	 * radioBtn1 amount.
	 */
	int selectedAmount = 20000;
	/**
	 * Holds the id of the last button checked in either group, and stays -1 until one is checked.
	 */
	int selectedId = -1;
	/**
	 * Installed on radioGroup1; this SecondGroupCheckedListener clears radioGroup2 whenever a
	 * button in radioGroup1 is checked.
	 */
	RadioGroup.OnCheckedChangeListener firstGroupListener = new SecondGroupCheckedListener(
			this);
	/**
	 * Installed on radioGroup2; it clears radioGroup1 in turn, and each listener restores its
	 * group's own listener after clearing.
	 */
	RadioGroup.OnCheckedChangeListener secondGroupListener = new FirstGroupCheckedListener(
			this);

	/**
	 * Hides the form and shows the debt text and repay button. onCreateView must have run first,
	 * because every view touched here is found there.
	 */
	public final void showDebtState() {
		debtLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		controlLayout.setVisibility(View.GONE);
		GameManager.getInstance().getLevel();
		debtText.setText("Bạn đang nợ "
				+ GameManager.getInstance().getLevel() + " "
				+ LQ.getBrandName());
		repayButton.setOnClickListener(new RepayClickListener(this));
	}

	/**
	 * Only switches visibility; the debt text and repay listener are left as they were.
	 */
	public final void showNoDebtState() {
		debtLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);
	}

	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log(6, "Test", "hello");
	}

	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
		ViewGroup localView = (ViewGroup) paramLayoutInflater.inflate(
				R.layout.fragment_banking_loan, paramViewGroup, false);
		String localStringBuilder = getTag();
		// Text size follows screen height: a display 1100 pixels high gives 50 px before
		// conversion to sp.
		float sizeText = BaseGameActivity.displayMetrics.heightPixels / 22.0F;
		float textSize = BaseGameActivity.pxToSp(sizeText);
		debtLayout = ((RelativeLayout) localView.findViewById(R.id.trano));
		contentLayout = ((RelativeLayout) localView.findViewById(R.id.content));
		// The tagged pass runs after the recursive one, so views tagged textsize_large end up 2
		// larger than the rest.
		BaseGameActivity.setTextSizeRecursive(localView, textSize);
		BaseGameActivity.setTextSizeByTag(localView, "textsize_large", textSize + 2);
		controlLayout = ((RelativeLayout) localView.findViewById(R.id.controll));

		debtText = ((TextView) localView.findViewById(R.id.txt_sono));
		repayButton = ((Button) localView.findViewById(R.id.btn_trano));
		radioGroup1 = ((RadioGroup) localView.findViewById(R.id.radioGr1));
		radioGroup2 = ((RadioGroup) localView.findViewById(R.id.radioGr2));
		option1Button = ((RadioButton) this.radioGroup1
				.findViewById(R.id.radioBtn1));
		option2Button = ((RadioButton) this.radioGroup1
				.findViewById(R.id.radioBtn2));
		option3Button = ((RadioButton) this.radioGroup1
				.findViewById(R.id.radioBtn3));
		option4Button = ((RadioButton) this.radioGroup2
				.findViewById(R.id.radioBtn4));
		option5Button = ((RadioButton) this.radioGroup2
				.findViewById(R.id.radioBtn5));
		option6Button = ((RadioButton) this.radioGroup2
				.findViewById(R.id.radioBtn6));
		confirmButton = ((Button) localView.findViewById(R.id.btn_ok));
		cancelButton = ((Button) localView.findViewById(R.id.btn_cancel));

		// These server types get their own button backgrounds and black text, and pass 90 and 33
		// to setViewSizeByHeight.
		if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao) {
			repayButton.setBackgroundResource(R.drawable.nap1_3c);
			confirmButton.setBackgroundResource(R.drawable.bg_bt_taoban_3c);
			cancelButton.setBackgroundResource(R.drawable.bt_huy_3c);
			cancelButton.setTextColor(Color.BLACK);
			confirmButton.setTextColor(Color.BLACK);
			repayButton.setTextColor(Color.BLACK);
			BaseGameActivity.setViewSizeByHeight(repayButton, 90, 33);
			BaseGameActivity.setViewSizeByHeight(confirmButton, 90, 33);
			BaseGameActivity.setViewSizeByHeight(cancelButton, 90, 33);
		}

		// All amount buttons start disabled. radioGroup2 is indexed by radioGroup1's child count,
		// so both groups must hold the same number of children.
		for (int i = 0; i < radioGroup1.getChildCount(); i++) {
			this.radioGroup1.getChildAt(i).setEnabled(false);
			this.radioGroup2.getChildAt(i).setEnabled(false);
		}
		int vipLevel = GameManager.getInstance().getVipLevel();
		// Below VIP 5 only a notice is shown and the repay button is hidden. No listeners are
		// attached, so the disabled form does nothing.
		if (vipLevel < 5) {
			debtLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			controlLayout.setVisibility(View.GONE);
			debtText.setVisibility(View.VISIBLE);
			debtText.setText("Bạn chưa đủ cấp vip để dùng chức năng này.");
			repayButton.setVisibility(View.GONE);
		} else {
			// A positive level means a loan is unpaid, so the debt view replaces the form.
			if (GameManager.getInstance().getLevel() > 0) {
				showDebtState();
			} else {
				debtLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
				controlLayout.setVisibility(View.VISIBLE);
			}
			// Each VIP step from 5 to 10 unlocks one more amount: VIP 7 enables options 1 to 3,
			// and VIP 10 enables all six.
			if (vipLevel >= 5) {
				option1Button.setEnabled(true);
			}
			if (vipLevel >= 6) {
				option2Button.setEnabled(true);
			}
			if (vipLevel >= 7) {
				option3Button.setEnabled(true);
			}
			if (vipLevel >= 8) {
				option4Button.setEnabled(true);
			}
			if (vipLevel >= 9) {
				option5Button.setEnabled(true);
			}
			if (vipLevel >= 10) {
				option6Button.setEnabled(true);
			}
			radioGroup1.setOnCheckedChangeListener(firstGroupListener);
			radioGroup2.setOnCheckedChangeListener(secondGroupListener);

			confirmButton.setOnClickListener(new SubmitLoanClickListener(this));

			cancelButton.setOnClickListener(new CancelClickListener2(this));
		}

		return localView;
	}
}
