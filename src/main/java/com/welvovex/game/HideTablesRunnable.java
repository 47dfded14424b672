package com.welvovex.game;

final class HideTablesRunnable implements Runnable {
    private Seat table;
    private final Seat otherTable;
    
    HideTablesRunnable(final Seat table, final Seat otherTable) {
        super();
        this.table = table;
        this.otherTable = otherTable;
    }
    
    @Override
    public final void run() {
        // INVISIBLE (4) hides the seat's status text and icon but keeps their space, then a relayout of the chats
        // layer is requested.
        this.otherTable.statusText.setVisibility(4);
        this.otherTable.statusIcon.setVisibility(4);
        this.otherTable.statusText.invalidate();
        this.table.activity.chatsLayer.requestLayout();
    }
}
