package com.brilalia.game.bacay;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brilalia.util.BaseClickListener;

/**
 * Opens the option menu for a tapped player, looked up by the name shown in the view.
 */
final class PlayerClickListener extends BaseClickListener {

    private PlayingTableBacay table;

    /**
     * @param aActivity (@link PlayingTableBacay)
     */
    PlayerClickListener(PlayingTableBacay aActivity) {
        this.table = aActivity;
    }

    @Override
    public final void handleClick(View aView) {
        // Gets the player element
        String name = ((TextView) aView.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txtproUserName)).getText().toString();

        // Finds the player
        BacayTable player = BacayTableManager.getInstance().findPlayer(name);

        // Shows the options for the player if still at the table
        if (player != null) {
            new OptionMenuDialog(table, player);
        } else {
            Toast.makeText(table, "Người chơi đã ra khỏi bàn chơi.", Toast.LENGTH_SHORT).show();
        }
    }
}
