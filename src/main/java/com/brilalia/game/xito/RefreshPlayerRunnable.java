/*
 * Shows the bet panel again for the player at GameManager.gameStateG, passing that player's coin
 * count and the table's current betMode. The index is logged first under the XITO tag.
 */
package com.brilalia.game.xito;

import com.common.logging.Logger;
import com.zenvevan.GameManager;

final class RefreshPlayerRunnable implements Runnable {
    private PlayingTableXito table;

    RefreshPlayerRunnable(PlayingTableXito table) {
        this.table = table;
    }

    @Override
    public final void run() {
        Logger.log(6, "XITO", "sbm User.currentIndexPlayer ===> " + GameManager.gameStateG);
        // gameStateG must be a valid index into the players list, or get throws.
        XitoSession player = (XitoSession) XitoHandState.getInstance().players.get(GameManager.gameStateG);
        table.showBetPanel(player.getCoins(), table.betMode);
    }
}
