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
        // INVISIBLE (4) hides name and avatar but keeps their space, then a relayout of the chats
        // layer is requested.
        this.otherTable.nameView.setVisibility(4);
        this.otherTable.avatarView.setVisibility(4);
        this.otherTable.nameView.invalidate();
        this.table.dialogManager.chatsLayer.requestLayout();
    }
}
