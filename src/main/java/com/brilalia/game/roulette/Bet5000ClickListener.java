/*
 * Chip click handler that sets the roulette's bet amount to 5000 and highlights chip slot 6
 * through goToGame.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class Bet5000ClickListener implements View.OnClickListener {
    private GameRoulette roulette;

    Bet5000ClickListener(GameRoulette roulette) {
        this.roulette = roulette;
    }

    @Override
    public final void onClick(View v) {
        roulette.betAmount = 5000;
        roulette.goToGame(6);
    }
}
