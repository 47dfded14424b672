/*
 * Chip click handler that sets the roulette's bet amount to 500 and highlights chip slot 4 through
 * goToGame.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class Bet500ClickListener implements View.OnClickListener {
    private GameRoulette roulette;

    Bet500ClickListener(GameRoulette roulette) {
        this.roulette = roulette;
    }

    @Override
    public final void onClick(View v) {
        roulette.betAmount = 500;
        roulette.goToGame(4);
    }
}
