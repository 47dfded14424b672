/*
 * Handler callback that swallows every message: handleMessage returns true, which marks the
 * message as handled, and the fragment argument is ignored.
 */
package com.welvovex.ui.dautruong;

import android.os.Message;

// Referenced classes of package com.welvovex.ui.dautruong:
//            TournamentInfoFragment

final class NoOpHandlerCallback
    implements android.os.Handler.Callback
{

    NoOpHandlerCallback(TournamentInfoFragment tournamentinfofragment)
    {
    }

    public final boolean handleMessage(Message message)
    {
        return true;
    }
}
