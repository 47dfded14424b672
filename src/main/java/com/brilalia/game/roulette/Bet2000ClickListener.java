/*
 * Chip click handler that sets the roulette's bet amount to 2000 and highlights chip slot 5
 * through goToGame.
 */
package com.brilalia.game.roulette;

import android.view.View;

final class Bet2000ClickListener implements View.OnClickListener {
    private GameRoulette roulette;

    Bet2000ClickListener(GameRoulette roulette) {
        this.roulette = roulette;
    }

    @Override
    public final void onClick(View v) {
        roulette.betAmount = 2000;
        roulette.goToGame(5);
    }
}
