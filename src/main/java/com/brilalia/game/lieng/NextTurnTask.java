/*
 * Runnable that leaves the table when a finish is pending; otherwise it resets every player's
 * round data through finishAll, then starts a new round.
 */
package com.brilalia.game.lieng;

final class NextTurnTask
    implements Runnable
{

    NextTurnTask(PlayTableLieng playtableLieng)
    {
        table = playtableLieng;
    }

    public final void run()
    {
        if(table.isFinishPending)
        {
            table.leaveTable();
        }
        else
        {
            LiengGame.getInstance().finishAll();
            table.startNewRound();
        }
    }

    private PlayTableLieng table;
}
