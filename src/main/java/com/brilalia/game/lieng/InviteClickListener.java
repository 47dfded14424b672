/*
 * Sends each invite from a new background thread through SendInviteTask, keeping the request off
 * the UI thread.
 */
package com.brilalia.game.lieng;

import android.view.View;

final class InviteClickListener
    implements android.view.View.OnClickListener
{

    InviteClickListener(PlayTableLieng playtableLieng)
    {
        table = playtableLieng;
    }

    public final void onClick(View view)
    {
        (new Thread(new SendInviteTask(this))).start();
    }

    PlayTableLieng table;
}
