/*
 * Shows the Avatar section of the option menu when the avatar is tapped, without touching the
 * bet-mode flags or tab highlights that the show-tab methods set.
 */
package com.brilalia.game.bacay;

import android.view.View;

final class AvatarTabClickListener implements View.OnClickListener {
    private OptionMenuDialog panel;

    AvatarTabClickListener(OptionMenuDialog config) {
        panel = config;
    }

    @Override
    public final void onClick(View view) {
        // The title and the four panel visibilities are set here directly rather than through a
        // show-tab method.
        panel.titleText.setText("Avatar");

        panel.betPanel.setVisibility(View.GONE);
        panel.messageText.setVisibility(View.GONE);
        panel.avatarPanel.setVisibility(View.VISIBLE);
        panel.emoticonGrid.setVisibility(View.GONE);
    }
}
