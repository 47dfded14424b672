/*
 * Runnable that, when run, appends a chat line built from the message's Name and Data to the
 * current table's chat log, then shows the same Data as a system message.
 */
package com.brilalia.game.chan;

import org.json.JSONException;
import org.json.JSONObject;

final class ChatMessageTask implements Runnable {
    private final JSONObject message;

    ChatMessageTask(JSONObject jSONObject) {
        message = jSONObject;
    }

    @Override
    public final void run() {
        try {
            // A missing Name or Data key throws JSONException, which is only printed; nothing is
            // appended or shown in that case.
            ChanDispatcher.currentTable().appendChatMessage("  \u25ba "
                    + message.getString("Name") + ": "
                    + message.getString("Data") + "\n");
            ChanDispatcher.currentTable().showSystemMessage(message.getString("Data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
