/*
 * Prepares one seat. It draws star indicators from the player's chip count into the given layout.
 * It then builds a CountdownView for the seat's avatar, sized to the seat's player layout params.
 * Finally it pads the seat's user layout by 4% of that width on every side. Both branches of the
 * seatIndex test run the same steps. The sizes come from layout params, not measured sizes, so
 * those params need pixel values.
 */
package com.brilalia.game.xito;

import android.widget.RelativeLayout;

final class DealLayoutRunnable implements Runnable {
    private final int seatIndex;
    private PlayingTableXito table;
    private final XitoSession player;
    private final RelativeLayout layout;

    DealLayoutRunnable(PlayingTableXito table, XitoSession player, RelativeLayout layout, int seatIndex) {
        this.table = table;
        this.player = player;
        this.layout = layout;
        this.seatIndex = seatIndex;
    }

    @Override
    public final void run() {
        table.drawStarsByWidth(player.getChips(), layout);
        if (seatIndex != 0) {
            // Replaces any earlier CountdownView for this seat. SeatProgressRunnable later starts
            // whichever view is stored here.
            table.seatAvatars[seatIndex] = new CountdownView(table, table, table.avatarLayouts[seatIndex],
                    table.playerLayouts[seatIndex].getLayoutParams().width,
                    table.playerLayouts[seatIndex].getLayoutParams().height);
            // For example, a width of 250 gives 10 px of padding. A negative param such as
            // MATCH_PARENT gives 0 after the cast.
            int padding = (int) ((float) table.playerLayouts[seatIndex].getLayoutParams().width * 0.04F);
            table.tableUserLayouts[seatIndex].setPadding(padding, padding, padding, padding);
        } else {
            table.seatAvatars[seatIndex] = new CountdownView(table, table, table.avatarLayouts[seatIndex],
                    table.playerLayouts[seatIndex].getLayoutParams().width,
                    table.playerLayouts[seatIndex].getLayoutParams().height);
            int padding = (int) ((float) table.playerLayouts[seatIndex].getLayoutParams().width * 0.04F);
            table.tableUserLayouts[seatIndex].setPadding(padding, padding, padding, padding);
        }
    }
}
