/*
 * Starts one seat's timer view with 20, doing nothing when that seat has no view; DealCardsTask
 * runs the same step before showing the bet controls.
 */
package com.brilalia.game.lieng;

final class ShowAvatarTask
    implements Runnable
{

    ShowAvatarTask(PlayTableLieng playtableLieng, int i)
    {
        table = playtableLieng;
        seat = i;
    }

    public final void run()
    {
        if(table.players[seat] != null)
        {
            System.out.println((new StringBuilder("SAVATAR IndexUI ==>")).append(seat).toString());
            table.players[seat].start(20);
        }
    }

    private final int seat;
    private PlayTableLieng table;
}
