/*
 * Keeps only the quick chat index, not the activity. Each click starts a new thread that runs
 * QuickChatRunnable for that index.
 */
package com.zenvevan;

import android.view.View;

final class QuickChatClickListener implements View.OnClickListener {
    private final int index;

    QuickChatClickListener(ChatBaseActivity activity, int index) {

        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new QuickChatRunnable(this, index)).start();
    }
}
