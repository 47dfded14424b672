/*
 * Logs back into the game through LQ.primaryLink. With no link it logs an error and stops.
 * Otherwise LQ.secondaryConfig.validateBet checks the link against the player's coins, and only on
 * success does the login start and the processing dialog show.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.common.logging.Logger;
import com.zenvevan.GameManager;
import com.zenvevan.LQ;

final class VipIpClickListener
implements View.OnClickListener {
    private Lobby52Fun lobby;

    VipIpClickListener(Lobby52Fun lobby) {
        this.lobby = lobby;
    }

    @Override
    public final void onClick(View view) {
        if (LQ.primaryLink == null) {
            Logger.log(6, "hhi", "loi LQ.loadBalancer.currentVipIP null");
            return;
        }
        if (LQ.secondaryConfig.validateBet(LQ.primaryLink, GameManager.getInstance().getCoins())) {
            GameManager.getInstance().login(GameManager.gameId);
            this.lobby.showProcessingDialog();
        }
    }

}
