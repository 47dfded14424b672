package com.welvovex.game;

/**
 * Asks the local player about sâm, only while the table is PLAYING.
 */
final class ShowSamTask implements Runnable {
    private XocDiaTable owner;

    ShowSamTask(XocDiaTable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        System.out.println("show sam request");
        if (this.owner.table.getState() == TableState.PLAYING) {
            this.owner.activity.showSamRequest();
        }
    }
}
