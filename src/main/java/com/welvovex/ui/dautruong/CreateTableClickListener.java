/*
 * Handles the confirm button of the TableCreateNew screen, and the screen's stake field decides
 * the path. When that field is 0 it sends a create-table request through GameClient, with a
 * waiting dialog and a coin check first. Otherwise it sends new settings through GameManager and
 * closes the screen. In both paths the stake comes from the screen's selectedIndex, the bet is ten
 * times the stake, and GameManager.gameId selects which extra options go with the request.
 */
package com.welvovex.ui.dautruong;

import android.view.View;
import android.widget.CheckBox;

import com.brilalia.handler.GameClient;
import com.brilalia.game.bacay.BacayTableManager;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.StakeOption;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONObject;

final class CreateTableClickListener implements View.OnClickListener {
    private TableCreateNew table;

    CreateTableClickListener(TableCreateNew table) {
        this.table = table;
    }

    public final void onClick(View v) {
        // A zero stake field selects the create-table path; any other value takes the settings
        // path in the else branch.
        if (this.table.stake == 0) {
            if (LQ.serverType == GameType.c3
                    || LQ.serverType == GameType.c3gold) {
                // On c3 and c3gold servers the spinner position indexes GameManager.pendingTables,
                // and that entry's amount overwrites the value the stake check boxes stored. The
                // list must have an entry at that position.
                this.table.selectedIndex = ((StakeOption) GameManager.pendingTables
                        .get(this.table.stakeSpinner.getSelectedItemPosition())).amount;
                System.out.println("curvalue ===> " + this.table.selectedIndex);
            }
            int stake = this.table.selectedIndex;
            // The bet is always ten times the stake: a stake of 500 gives a bet of 5000.
            int bet = stake * 10;

            // For game 8009 with enough coins for the stake, both spinners are run through
            // mapIndexToStake, the results are dropped and the method returns without sending.
            // With too few coins it shows the toast and carries on to the checks below.
            if (GameManager.gameId == 8009) {
                if (stake <= GameManager.getInstance().getCoins()) {
                    TableCreateNew
                            .mapIndexToStake(this.table.ruleSpinner
                                    .getSelectedItemPosition());
                    TableCreateNew
                            .mapIndexToStake(this.table.playerCountSpinner
                                    .getSelectedItemPosition());
                    return;
                } else {
                    this.table
                            .showToast(
                                    this.table
                                            .getString(R.string.notEnoughtMoneyCreateTable)
                                            .replace("Gold",
                                                    LQ
                                                            .getBrandName()));
                }
            }
            int playerCount = TableCreateNew
                    .mapIndexToPlayerCount(this.table.playerCountSpinner
                            .getSelectedItemPosition());
            // The check uses the bet, not the stake: with a stake of 500 and 4000 coins, the bet
            // of 5000 exceeds the coins, so a toast is shown and nothing is sent.
            if (bet > GameManager.getInstance().getCoins()) {
                this.table.showToast(this.table
                        .getString(R.string.notEnoughtMoneyCreateTable)
                        .replace("Gold", LQ.getBrandName()));
                return;
            }
            try {
                // The dialog stays open after a send; only the catch block below dismisses it
                // here.
                this.table.showWaitingDialog(this.table
                        .getString(R.string.processing));
                System.out.println("curvalueStake ===> " + stake);

                if (GameManager.gameId == 8007) {
                    // Each check box becomes a 0/1 flag. chk_ga goes to "Type", chk_huongdan to
                    // "Guide" and chk_denlang to "Fail".
                    int noCuaChecked = ((CheckBox) this.table
                            .findViewById(R.id.chk_ga)).isChecked() ? 1 : 0;
                    int denQuaChecked = ((CheckBox) this.table
                            .findViewById(R.id.chk_denlang)).isChecked() ? 1
                            : 0;
                    int guiHuongDanChecked = ((CheckBox) this.table
                            .findViewById(R.id.chk_huongdan)).isChecked() ? 1
                            : 0;

                    JSONObject accountInfoObject = new JSONObject().put("Type",
                            noCuaChecked).put("Guide", guiHuongDanChecked).put(
                            "Fail", denQuaChecked);
                    GameClient.getInstance().sendCreateTable(stake, bet,
                            playerCount, 0, accountInfoObject);

                } else if (GameManager.gameId == 8003) {
                    // goToGame turns the rule spinner position into the "Type" value.
                    int gameMode = TableCreateNew
                            .goToGame(this.table.ruleSpinner
                                    .getSelectedItemPosition());
                    JSONObject extraTableSettings = new JSONObject().put("Type",
                            gameMode);
                    GameClient.getInstance().sendCreateTable(stake, bet,
                            playerCount, 0, extraTableSettings);
                } else if (GameManager.gameId == 8002) {
                    // MODE_FIRST if the first radio is checked. If the second radio is checked,
                    // MODE_THIRD with the discard box ticked and MODE_SECOND without it. If
                    // neither radio is checked, it stays MODE_THIRD.
                    int gameMode = BacayTableManager.MODE_THIRD;
                    if (this.table.gameTypeOne.isChecked()) {
                        gameMode = BacayTableManager.MODE_FIRST;
                    } else if (this.table.gameTypeTwo.isChecked()) {
                        gameMode = this.table.discardCheckBox.isChecked() ? BacayTableManager.MODE_THIRD
                                : BacayTableManager.MODE_SECOND;
                    }
                    JSONObject extraTableSettings = new JSONObject().put("Type",
                            gameMode);
                    GameClient.getInstance().sendCreateTable(stake, bet,
                            playerCount, 0, extraTableSettings);

                } else {
                    System.out.println(" stake ===> " + stake);
                    // Other games send no extra settings object.
                    GameClient.getInstance().sendCreateTable(stake, bet,
                            playerCount, 0, null);

                }

            } catch (Exception ex) {
                // Any exception here, including a JSONException from put, closes the dialog and
                // shows an error toast, and the screen stays open.
                this.table.dismissWaitingDialog();
                this.table.showToast("Gửi tạo bạn bị lỗi.");
                ex.printStackTrace();
            }
        } else {

            // This path does not check coins and does not look up the spinner; it reads only
            // selectedIndex.
            int stake = this.table.selectedIndex;
            int maxBet = stake * 10;

            if (GameManager.gameId == 8007) {
                int noCuaChecked = ((CheckBox) this.table
                        .findViewById(R.id.chk_ga)).isChecked() ? 1 : 0;
                int denQuaChecked = ((CheckBox) this.table
                        .findViewById(R.id.chk_denlang)).isChecked() ? 1 : 0;
                int guiHuongDanChecked = ((CheckBox) this.table
                        .findViewById(R.id.chk_huongdan)).isChecked() ? 1 : 0;
                // The three flags are read from the same check boxes as in the create path.
                GameManager.getInstance().sendFullSettings(stake, maxBet, 0,
                        noCuaChecked, denQuaChecked, guiHuongDanChecked);
            } else if (GameManager.gameId == 8002) {
                int gameMode = BacayTableManager.MODE_THIRD;
                if (this.table.gameTypeOne.isChecked()) {
                    gameMode = BacayTableManager.MODE_FIRST;
                } else if (this.table.gameTypeTwo.isChecked()) {
                    gameMode = this.table.discardCheckBox.isChecked() ? BacayTableManager.MODE_THIRD
                            : BacayTableManager.MODE_SECOND;
                }

                // The mode follows the same radio and check box rule as the create path.
                GameManager.getInstance().sendSettingsWithType(stake, maxBet,
                        0, gameMode);
            } else if (GameManager.gameId == 8003) {
                int gameMode = TableCreateNew
                        .goToGame(this.table.ruleSpinner
                                .getSelectedItemPosition());
                GameManager.getInstance().sendSettingsTable(stake, maxBet, 0,
                        gameMode);
            } else {
                GameManager.getInstance().sendSettings(stake, maxBet, 0);
            }
            // Only this path finishes the screen. The create path leaves it open with the waiting
            // dialog.
            this.table.finish();
        }
    }
}
