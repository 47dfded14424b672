/*
 * Handles a click from the home screen by opening either the invite screen or a two-button message
 * dialog. The invite screen opens only when Facebook holds a current access token and the game
 * manager's username equals "1" (case ignored). In every other case the dialog appears: its
 * negative button only dismisses it, and its positive button posts message 406 and then dismisses
 * it.
 */
package com.welvovex.ui.fun52;

import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.facebook.AccessToken;
import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.InviteFBDialog;
import com.brilalia.ui.dialogs.MessageDialog;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class HomeInviteFacebookListener implements View.OnClickListener {
    private HomeOption52Fun activity;

    HomeInviteFacebookListener(HomeOption52Fun activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (AccessToken.getCurrentAccessToken() != null
                && GameManager.getInstance().getUsername().equalsIgnoreCase("1")) {
            activity.openActivity(InviteFBDialog.class);
        } else {
            MessageDialog d = new MessageDialog(activity);
            d.setMessage("Gold miễn phí chỉ dành cho các game thủ đăng nhập bằng Facebook!");
            d.setNegativeText(activity.getString(R.string.c3_btn_huy));
            d.setNegativeListener(new FacebookDialogCancelListener(this, d));
            d.setPositiveText("Đổi tài khoản");
            d.setPositiveListener(new FacebookDialogSwitchAccountListener(this, d));
            // Both width and height go through scaleHeight, so the two sides scale from the same
            // height-based factor.
            d.showWithSize(BaseGameActivity.scaleHeight(300), BaseGameActivity.scaleHeight(110));
        }
    }
}
