/*
 * Click listener that closes the chat panel, and only while room.chatVisible is true. It hides the
 * soft keyboard for the input field, sets the flag to false, and runs the shared slide animator
 * toward zero height; a click while the panel is hidden does nothing.
 */
package com.zenvevan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class InputToggleListener implements View.OnClickListener {

    private ChatBaseActivity room;
    private final EditText inputField;

    InputToggleListener(ChatBaseActivity room, EditText text)
    {
        this.room = room;
        this.inputField = text;
    }

    @Override
	public final void onClick(View view)
    {
        if (room.chatVisible)
        {
            final InputMethodManager inputMethodManager = (InputMethodManager) room.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The branch only runs when the flag is true, so negating it always yields false here.
            room.chatVisible = !room.chatVisible;
            // Setting the slide target to {0, 0} before calling start() collapses the panel to zero
            // height.
            room.slideAnimator.setIntValues(new int[] {0, 0});
            room.slideAnimator.start();
        }
    }
}
