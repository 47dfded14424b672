/*
 * Logs back into the game through LQ.secondaryLink. With no link it logs an error and stops.
 * Otherwise LQ.secondaryConfig.validateBet checks that link against the player's coins before the
 * login and the processing dialog.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.common.logging.Logger;
import com.zenvevan.GameManager;
import com.zenvevan.LQ;

final class PublicIpClickListener
implements View.OnClickListener {
    private Lobby52Fun lobby;

    PublicIpClickListener(Lobby52Fun lobby) {
        this.lobby = lobby;
    }

    @Override
    public final void onClick(View view) {
        // This guard keeps validateBet from ever receiving a null link.
        if (LQ.secondaryLink == null) {
            Logger.log(6, "hhi", "loi LQ.loadBalancer.currentPublicIP null");
            return;
        }
        // The relogin starts and the dialog shows only when the check passes.
        if (LQ.secondaryConfig.validateBet(LQ.secondaryLink, GameManager.getInstance().getCoins())) {
            GameManager.getInstance().login(GameManager.gameId);
            this.lobby.showProcessingDialog();
        }
    }
}
