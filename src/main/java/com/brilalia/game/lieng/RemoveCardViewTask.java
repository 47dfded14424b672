/*
 * Runnable that removes one floating text view from the table's mark layout; if the view is not a
 * child there, nothing changes.
 */
package com.brilalia.game.lieng;

import com.welvovex.game.FloatingTextView;

final class RemoveCardViewTask implements Runnable {
    private PlayTableLieng table;
    private final FloatingTextView card;

    RemoveCardViewTask(PlayTableLieng playTableLieng, FloatingTextView floatingTextView) {
        table = playTableLieng;
        card = floatingTextView;
    }

    @Override
    public final void run() {
        table.markLayout.removeView(card);
    }
}
