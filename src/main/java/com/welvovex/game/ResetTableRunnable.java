package com.welvovex.game;

final class ResetTableRunnable implements Runnable {
    private Seat table;
    
    ResetTableRunnable(final Seat table) {
        super();
        this.table = table;
    }
    
    @Override
    public final void run() {
        // Both overlays are detached before their fields are nulled, so the views leave the layer
        // while the references still exist.
        this.table.dialogManager.chatsLayer.removeView(this.table.clockView);
        this.table.dialogManager.chatsLayer.removeView(this.table.chipView);
        // Card and image layers are wiped only while the table is waiting; mid-game they keep
        // their content.
        if (this.table.gameManager.getState() == TableState.WAITING) {
            this.table.dialogManager.cardsLayer.removeAllViews();
            this.table.dialogManager.imageLayer.removeAllViews();
        }
        if (this.table.clockView != null) {
            this.table.clockView = null;
        }
        if (this.table.chipView != null) {
            this.table.chipView = null;
        }
    }
}
