/*
 * Click listener that collapses the chat panel while room.chatVisible is true. It hides the soft
 * keyboard for its input field, clears the flag, and starts the shared slide animator toward zero
 * height; a click while the panel is hidden does nothing.
 */
package com.zenvevan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class InputToggleListener2 implements View.OnClickListener {

    private ChatBaseActivity room;
    private final EditText inputField;

    InputToggleListener2(ChatBaseActivity room, EditText text)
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
            room.chatVisible = !room.chatVisible;
            // The target {0, 0} has to be set before start() runs the slide.
            room.slideAnimator.setIntValues(new int[] {0, 0});
            room.slideAnimator.start();
        }
    }
}
