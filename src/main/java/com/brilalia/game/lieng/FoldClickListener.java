/*
 * Click handler for the fold button: it sends the fold event, then resets the raise controls.
 */
package com.brilalia.game.lieng;

import android.view.View;

import com.zenvevan.GameManager;

final class FoldClickListener implements View.OnClickListener {
    private PlayTableLieng table;

    FoldClickListener(PlayTableLieng PlayTableLieng) {
        this.table = PlayTableLieng;
    }

    @Override
    public final void onClick(View view) {
        // Player lookup; the result is not used
        LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG);
        LiengGameLogic.sendFold();
        // Hides the seek bar (4 is View.INVISIBLE), leaves raise mode and zeroes the amount and
        // slider; isActionPending is left as it is.
        table.seekBarLayout.setVisibility(4);
        table.isRaising = false;
        table.unusedCounter = 0;
        table.moneySeekBar.setProgress(0);
    }
}
