/*
 * Sends the lobby's chat text when Enter or Search is released in the input box. The text is
 * trimmed and capped at 180 characters. In private mode (chatMode 4) it must follow the "@name
 * content" form. Text starting with "@" and a name goes out as private chat with the sender's
 * status text appended and is logged to GameManager.headChatMessages, leaving "@name " in the box
 * for the next reply. Other text goes to the current chat mode and clears the box. Every path
 * returns false, so the key event is never consumed.
 */
package com.welvovex.ui.fun52;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvovex.headchat.ChatMessage;
import com.zenvevan.GameManager;

final class ChatInputKeyListener
implements View.OnKeyListener {
    private Lobby52Fun lobby;

    ChatInputKeyListener(Lobby52Fun lobby) {
        this.lobby = lobby;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, and key codes 66 and 84 are Enter and Search, so each
        // press fires once. An empty box is ignored.
        if (keyEvent != null && keyEvent.getAction() == 1 && (keyCode == 84 || keyCode == 66) && !this.lobby.chatInput.getText().toString().equals("")) {
            try {
                String text = this.lobby.chatInput.getText().toString().trim();
                if (text.length() > 180) {
                    this.lobby.showToast("Tin nhăn không dài quá 30 ký tự!");
                    return false;
                }
                ((InputMethodManager)this.lobby.getSystemService("input_method")).hideSoftInputFromWindow(this.lobby.chatInput.getWindowToken(), 2);
                // The keyboard was already hidden, so it closes even when this check rejects the
                // text. The check rejects text with no "@", no space, or a first space at position
                // 1, as in "@ hi".
                if (this.lobby.chatMode == 4 && (!text.contains("@") || !text.contains(" ") || text.indexOf(32) == 1)) {
                    this.lobby.showToast("cú pháp chat riêng: @tên_người_nhận  <khoảng cách>  nội_dung");
                    return false;
                }
                if (text.indexOf("@") == 0 && text.indexOf(32) > 1) {
                    // private message: "@recipient content#sender"
                    GameManager.getInstance().sendChatCommand(new StringBuilder(String.valueOf(text)).append("#" + GameManager.getInstance().statusText).toString(), 4);
                    // The first space splits the recipient prefix from the content.
                    int spaceIndex = text.indexOf(32);
                    // The content keeps its leading space: "@bob hi there" gives content " hi
                    // there" and prefix "@bob ".
                    String content = text.substring(spaceIndex);
                    String recipientPrefix = text.substring(0, spaceIndex + 1);
                    this.lobby.chatInput.setText(recipientPrefix);
                    // The recipient is the prefix without "@", trimmed, so "bob" in the example
                    // above.
                    GameManager.headChatMessages.add(new ChatMessage(false, content, recipientPrefix.substring(1).trim(), GameManager.getInstance().statusText));
                    return false;
                }
                GameManager.getInstance().sendChatCommand(text, this.lobby.chatMode);
                this.lobby.chatInput.setText("");
                return false;
            }
            catch (NumberFormatException e) {
                // A NumberFormatException from the send path is swallowed, and the text stays in
                // the box.
                return false;
            }
        }
        return false;
    }
}
