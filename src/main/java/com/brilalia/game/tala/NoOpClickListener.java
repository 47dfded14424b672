/*
 * Ignores clicks; setupSeat installs it on slot 0 in place of the friend dialog.
 */
package com.brilalia.game.tala;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener 
{
    NoOpClickListener(PlayerSeat seat)
    {
       
    }
    
    public final void onClick(View view)
    {
    }
}
