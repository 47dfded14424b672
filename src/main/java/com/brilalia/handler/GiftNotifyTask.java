/*
 * Shows a toast that places the constructor string between a fixed Vietnamese prefix and the "
 * AG." suffix, so "500" gives "Bạn được tặng 500 AG.".
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;

final class GiftNotifyTask implements Runnable {

    private final String giverName;

    GiftNotifyTask(String giverName) {
        this.giverName = giverName;
    }

    @Override
    public final void run() {
        StringBuilder builder = new StringBuilder();
        builder.append("Bạn được tặng ");
        builder.append(giverName);
        builder.append(" AG.");
        BaseGameActivity.getInstance().showToast(builder.toString());
    }
}
