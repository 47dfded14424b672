/*
 * Restarts at the login screen. It closes the dialog, disconnects the shared game client, stops
 * the chat head service and launches ZingLogin.
 */
package com.welvovex.ui.langquat;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welvovex.headchat.ChatHeadService;
import com.brilalia.handler.GameClient;
import com.brilalia.ui.dialogs.DialogClickListener;

final class RestartDialogClickListener extends DialogClickListener {
    private BaseGameActivity activity;

    RestartDialogClickListener(BaseGameActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        GameClient.getInstance().disconnect();
        this.activity.getApplicationContext().stopService(new Intent(this.activity.getApplicationContext(), ChatHeadService.class));
        Intent intent = new Intent(this.activity.getApplicationContext(), ZingLogin.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing ZingLogin
        // are closed.
        intent.addFlags(67108864);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        this.activity.startActivity(intent);
    }
}
