/*
 * Handles the create-table confirmation. It locks the OK button, derives the table's minimum stake
 * (suatco) from the checked pot size and multiplier, and checks that stake against the player's
 * coins. If the coins are short it shows a dialog wired to ConfirmCreateListener and
 * DismissDialogListener. Otherwise it shows a waiting dialog and sends the create request with
 * game-specific JSON options.
 */
package com.welvovex.game;

import android.view.View;
import android.widget.CheckBox;

import com.brilalia.game.bacay.BacayTableManager;
import com.brilalia.handler.GameClient;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.BaseClickListener;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONException;
import org.json.JSONObject;

final class CreateTableClickListener2 extends BaseClickListener
{
	final CreateTableOption option;

	CreateTableClickListener2(CreateTableOption option)
	{
		this.option = option;
	}

	@Override
	public final void handleClick(View v)
	{
		// The OK button is disabled first to block repeated taps. It is re-enabled only on the
		// not-enough-coins path.
		option.okButton.setEnabled(false);
		int suatco = 0;
		// The pot size is the value stored by CheckedValueListener for the checked option button.
		int potSize = option.selectedIndex;

		// The stake is the pot size times 5, 10, 20 or 30 depending on the checked radio, so a pot
		// of 1000 with radio11 gives 10000. With none checked the stake is 0.
		if (option.extraGroup.getCheckedRadioButtonId() == R.id.radio10)
		{
			suatco = potSize*5;
		}
		else if (option.extraGroup.getCheckedRadioButtonId() == R.id.radio11)
		{
			suatco = potSize*10;
		}
		else if (option.extraGroup.getCheckedRadioButtonId() == R.id.radio12)
		{
			suatco = potSize*20;
		}
		else if (option.extraGroup.getCheckedRadioButtonId() == R.id.radio13)
		{
			suatco = potSize*30;
		}

		final int playerCount = CreateTableOption.countForRule(
			option.playerCountSpinner.getSelectedItemPosition());

		final int vip = CreateTableOption.vipLevelValue(
			option.vipSpinner.getSelectedItemPosition());

		// Only a stake strictly above the coin total is refused.
		if (suatco > GameManager.getInstance().getCoins())
		{
			final MessageDialog dialog = new MessageDialog(option);
			// The "(gold)" placeholder in the message is replaced with the formatted stake
			// followed by LQ.getBrandName().
			dialog.setMessage(option.getString(R.string.c3_lobby_join_error1).replace(
				"(gold)",
				MoneyFormat.format(suatco) + " " + LQ.getBrandName()));
			dialog.setPositiveText(option.getString(R.string.c3_nap_txt_napthe));
			dialog.setPositiveListener(new ConfirmCreateListener(this, dialog));
			dialog.setNegativeText(option.getString(R.string.c3_home_luckhac));
			dialog.setNegativeListener(new DismissDialogListener(this, dialog));
			dialog.showWithRatio(0.9f, 0.35f);
			option.okButton.setEnabled(true);
		}
		else
		{
			try
			{
				option.showWaitingDialog(option.getString(R.string.c3_lobby_create_game));

				// Games other than 8007, 8002 and 8003 send a null type.
				JSONObject type = null;

				if (GameManager.gameId == 8007)
				{
					int canhGa = ((CheckBox)option.findViewById(R.id.chk_ga)).isChecked() ? 1 : 0;
					int noDen = ((CheckBox)option.findViewById(R.id.chk_denlang)).isChecked() ? 1 : 0;
					int huongDan = ((CheckBox)option.findViewById(R.id.chk_huongdan)).isChecked() ? 1 : 0;
					type = new JSONObject().put("Type", canhGa).put("Guide", huongDan).put("Fail", noDen);
				}
				else if (GameManager.gameId == 8002)
				{
					// The mode starts as MODE_THIRD. Game type 1 forces MODE_FIRST, and game type
					// 2 picks MODE_THIRD or MODE_SECOND from danhNuocBox. With neither button
					// checked, MODE_THIRD is kept.
					int chMode = BacayTableManager.MODE_THIRD;

					if (option.gameType1Button.isChecked() == true)
					{
						chMode = BacayTableManager.MODE_FIRST;
					}
					else if (option.gameType2Button.isChecked() == true)
					{
						chMode = option.danhNuocBox.isChecked() ? BacayTableManager.MODE_THIRD : BacayTableManager.MODE_SECOND;
					}

					type = new JSONObject().put("Type", chMode);
				}
				else if (GameManager.gameId == 8003)
				{
					int loaiThuyenRong = CreateTableOption.goToGame(option.ruleSpinner.getSelectedItemPosition());
					type = new JSONObject().put("Type", loaiThuyenRong);
				}

				GameClient.getInstance().sendCreateTable(potSize, suatco, playerCount, vip, type);
			}
			catch (JSONException ex)
			{
				// A JSON failure undoes the waiting dialog shown above and reports it with a
				// toast.
				option.dismissWaitingDialog();
				option.showToast(option.getString(R.string.c3_bongda_getinfo_failure));
				ex.printStackTrace();
			}
		}
	}
}
