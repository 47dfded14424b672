/*
 * Runnable that removes its floating text view from the table's mark layout, as RemoveCardViewTask
 * does; a view that is not a child is left alone.
 */
package com.brilalia.game.lieng;

import com.welvovex.game.FloatingTextView;

final class RemoveCardViewTask2 implements Runnable {
    private PlayTableLieng table;
    private final FloatingTextView card;

    RemoveCardViewTask2(PlayTableLieng PlayTableLieng, FloatingTextView floatingTextView) {
        this.table = PlayTableLieng;
        this.card = floatingTextView;
    }

    @Override
    public final void run() {
        table.markLayout.removeView(card);
    }
}
