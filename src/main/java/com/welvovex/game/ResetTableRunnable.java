/*
 * Removes the seat's result and float texts from the chats layer and clears the seat's references
 * to them, so the next round starts with new views. When the table state is WAITING, it also
 * empties the cards and image layers.
 */
package com.welvovex.game;

final class ResetTableRunnable implements Runnable {
    private Seat table;
    
    ResetTableRunnable(final Seat table) {
        super();
        this.table = table;
    }
    
    @Override
    public final void run() {
        this.table.activity.chatsLayer.removeView(this.table.resultText);
        this.table.activity.chatsLayer.removeView(this.table.floatText);
        if (this.table.table.getState() == TableState.WAITING) {
            this.table.activity.cardsLayer.removeAllViews();
            this.table.activity.imageLayer.removeAllViews();
        }
        if (this.table.resultText != null) {
            this.table.resultText = null;
        }
        if (this.table.floatText != null) {
            this.table.floatText = null;
        }
    }
}
