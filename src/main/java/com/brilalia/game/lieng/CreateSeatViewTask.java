/*
 * Builds the timer view for one seat from that seat's avatar layout and the parent layout's size,
 * then pads the seat's table view.
 */
package com.brilalia.game.lieng;

final class CreateSeatViewTask
    implements Runnable
{

    CreateSeatViewTask(PlayTableLieng playtableLieng, int i)
    {
        table = playtableLieng;
        seat = i;
    }

    public final void run()
    {
        table.players[seat] = new ArcTimerView(this.table,this.table, this.table.avatarLayouts[seat], this.table.parentLayouts[seat].getLayoutParams().width, this.table.parentLayouts[seat].getLayoutParams().height);
        // Padding is 4% of the parent width on every side, truncated: a 250-pixel width gives 10.
        int i = (int)(this.table.parentLayouts[seat].getLayoutParams().width * 0.04F);
        this.table.playerTables[seat].setPadding(i, i, i, i);
    }

    private final int seat;
    private PlayTableLieng table;
}
