/*
 * Closes the chat panel: hides its layouts, then asks InputMethodManager to hide the keyboard for
 * the new input field. Any typed text stays in the field.
 */
package com.zenvevan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CloseChatClickListener implements View.OnClickListener {
    private ChatBaseActivity activity;

    CloseChatClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setChatPanelHidden(true);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
