/*
 * Turns the create-table dialog's current choices into one settings request, then closes the
 * dialog. The stake comes from owner.selectedStake, and on c3 and c3gold servers it is first
 * refreshed from the stake spinner. The room value is always ten times the stake.
 * GameManager.gameId decides which send method is used and which extra controls are read: three
 * checkboxes, the game type buttons, or the rules spinner.
 */
package com.welvovex.ui.dautruong;

import android.view.View;
import android.widget.CheckBox;

import com.brilalia.game.bacay.BacayTableManager;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.StakeOption;
import com.brilalia.util.BaseClickListener;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class BetConfirmListener extends BaseClickListener
{
    /**
     * Dialog whose fields this listener reads and writes on click; the listener keeps no state of
     * its own.
     */
    private CreateTableDialog owner;

    BetConfirmListener(CreateTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void handleClick(View view) {
        if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3gold)
        {
            // On these servers the spinner position indexes GameManager.pendingTables, so that
            // list must line up with the spinner entries. This overwrites any stake set earlier by
            // SelectedValueListener.
            this.owner.selectedStake = ((StakeOption)GameManager.pendingTables.get(this.owner.stakeSpinner.getSelectedItemPosition())).amount;
            System.out.println("curvalue ===> " + this.owner.selectedStake);
        }
        int curvalue = this.owner.selectedStake;
        // Example: a stake of 500 gives a room value of 5000.
        int room = curvalue * 10;
        if (GameManager.gameId == 8007)
        {
            // Each checkbox becomes a 0 or 1 flag, sent after the fixed 0 in this order.
            int playJack = ((CheckBox) this.owner.rootView.findViewById(R.id.chk_ga)).isChecked() ? 1 : 0;
            int playQueen = ((CheckBox) this.owner.rootView.findViewById(R.id.chk_denlang)).isChecked() ? 1 : 0;
            int playKing = ((CheckBox) this.owner.rootView.findViewById(R.id.chk_huongdan)).isChecked() ? 1 : 0;
            GameManager.getInstance().sendFullSettings(curvalue, room, 0, playJack, playQueen, playKing);
        } else if (GameManager.gameId == 8002)
        {
            // MODE_THIRD is the default and is kept when neither game type button is checked. The
            // second button gives MODE_THIRD when continue is checked and MODE_SECOND when it is
            // not.
            int modenum = BacayTableManager.MODE_THIRD;
            if (this.owner.gameType1Button.isChecked()) {
                modenum = BacayTableManager.MODE_FIRST;
            } else if (this.owner.gameType2Button.isChecked()) {
                modenum = this.owner.continueCheckBox.isChecked() ? BacayTableManager.MODE_THIRD : BacayTableManager.MODE_SECOND;
            }
            GameManager.getInstance().sendSettingsWithType(curvalue, room, 0, modenum);
        } else if (GameManager.gameId == 8003)
        {
            // Game 8003 maps the spinner position to a mode number through
            // CreateTableDialog.toGameMode.
            int modenum = CreateTableDialog.toGameMode(this.owner.rulesSpinner.getSelectedItemPosition());
            GameManager.getInstance().sendSettingsTable(curvalue, room, 0, modenum);
        } else {
            GameManager.getInstance().sendSettings(curvalue, room, 0);
        }
        // This runs after whichever request was sent, so every branch closes the dialog.
        this.owner.dismiss();
    }
}
