package com.brilalia.game.xito;

import com.base.log.Logger;
import com.zenvevan.GameManager;

/**
 * Reapplies the bet state using the current player's money and the table's existing betMode.
 */
final class RefreshPlayerRunnable implements Runnable {
    private PlayingTableXito table;

    RefreshPlayerRunnable(PlayingTableXito table) {
        this.table = table;
    }

    @Override
    public final void run() {
        Logger.log(6, "XITO", "sbm User.currentIndexPlayer ===> " + GameManager.gameStateG);
        XitoSession player = (XitoSession) xitoHandState.getInstance().players.get(GameManager.gameStateG);
        table.setBetState(player.getMoney(), table.betMode);
    }
}
