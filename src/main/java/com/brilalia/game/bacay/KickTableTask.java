/*
 * Asks the server to remove the named player by sending a ktable event with that name;
 * BacayTable.kickPlayer runs it on its own new thread.
 */
package com.brilalia.game.bacay;

import com.brilalia.handler.GameClient;
import org.json.JSONObject;

final class KickTableTask implements Runnable {

    private final String name;

    KickTableTask(BacayTable mac, String aName) {
        this.name = aName;
    }

    @Override
    public final void run() {

        try {
            JSONObject jjj = new JSONObject();
            jjj.put("evt", "ktable");
            jjj.put("Name", name);
            GameClient.getInstance().sendGameData(jjj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
