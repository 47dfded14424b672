/*
 * When the version-check failure dialog is dismissed, it reports the failed load to the ZingLogin
 * held by the owning IapItemsCallback.
 */
package com.welvovex.ui.langquat;

import android.content.DialogInterface;

final class FailureDismissListener implements DialogInterface.OnDismissListener {
    private IapItemsCallback owner;

    FailureDismissListener(IapItemsCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.login.onLoadFailed();
    }
}
