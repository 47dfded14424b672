/*
 * Decides on a long press whether the local player, privatePlayerList at index gameStateG, may
 * kick the captured player. The checks run in order and stop at the first match: an inactive game
 * only logs, a target whose getMinBet is 1 gets a warning toast, a local getMaxPlayers below the
 * target's gets a warning, an equal value requires more than five times the target's coins before
 * a confirmation dialog, and a higher value opens the dialog directly. The kick itself is sent by
 * the dialog's positive-button listener.
 */
package com.brilalia.game.lieng;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.zenvevan.GameManager;

final class KickPlayerLongClickListener
    implements android.view.View.OnLongClickListener
{

    KickPlayerLongClickListener(PlayTableLieng playtableLieng, LiengGameLogic liengGameLogic)
    {
        table = playtableLieng;
        player = liengGameLogic;
    }

    public final boolean onLongClick(View view)
    {
        if(!LiengGame.getInstance().isActive())
            System.out.println((new StringBuilder("state ==> ")).append(LiengGame.getInstance().getBaseValue()).toString());
        else
        if(player.getMinBet() == 1)
            Toast.makeText(table, (new StringBuilder("B\u1ea1n kh\u00f4ng \u0111\u01b0\u1ee3c ph\u00e9p k\u00edch ")).append(player.getChatName()).toString(), 1).show();
        else
        if(((LiengGameLogic)LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getMaxPlayers() < player.getMaxPlayers())
            Toast.makeText(table, (new StringBuilder("B\u1ea1n kh\u00f4ng \u0111\u1ee7 tr\u00ecnh \u0111\u1ed9 \u0111\u1ec3 k\u00edch ")).append(player.getChatName()).toString(), 1).show();
        else
        if(((LiengGameLogic)LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getMaxPlayers() == player.getMaxPlayers())
        {
            // Example: a target with 1000 coins needs the local player above 5000; exactly 5000
            // gets the warning toast.
            if(((LiengGameLogic)LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getCoins() > player.getCoins() * 5)
                (new AlertDialog.Builder(table)).setIcon(0x1080027).setTitle("X\u00e1c nh\u1eadn kick kh\u1ecfi ph\u00f2ng").setMessage("B\u1ea1n c\u00f3 th\u1ef1c s\u1ef1 mu\u1ed1n kick ng\u01b0\u1eddi n\u00e0y?").setPositiveButton("C\u00f3", new KickConfirmDialogListener(this, player)).setNegativeButton("Kh\u00f4ng", null).show();
            else
                Toast.makeText(table, (new StringBuilder("B\u1ea1n kh\u00f4ng \u0111\u1ee7 tr\u00ecnh \u0111\u1ed9 \u0111\u1ec3 k\u00edch ")).append(player.getChatName()).toString(), 1).show();
        } else
        {
            (new AlertDialog.Builder(table)).setIcon(0x1080027).setTitle("X\u00e1c nh\u1eadn kick kh\u1ecfi ph\u00f2ng").setMessage("B\u1ea1n c\u00f3 th\u1ef1c s\u1ef1 mu\u1ed1n kick ng\u01b0\u1eddi n\u00e0y?").setPositiveButton("C\u00f3", new KickConfirmCancelListener(this, player)).setNegativeButton("Kh\u00f4ng", null).show();
        }
        // Returning false leaves the long press unconsumed, so a click listener on the same view
        // can still fire on release.
        return false;
    }

    private final LiengGameLogic player;
    private PlayTableLieng table;
}
