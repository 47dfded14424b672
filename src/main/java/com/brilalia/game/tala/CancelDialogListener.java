/*
 * Negative-button handler that only cancels its dialog; the seat listener passed in is not kept.
 */
package com.brilalia.game.tala;

import android.app.Dialog;
import android.view.View;

import com.brilalia.ui.dialogs.DialogClickListener;

final class CancelDialogListener extends DialogClickListener
{
   
    CancelDialogListener(SeatClickListener seatClickListener, Dialog dialog)
    {
        super(dialog);
    }
    
    public final void onClick(View v)
    {
        dialog.cancel();
    }
}
