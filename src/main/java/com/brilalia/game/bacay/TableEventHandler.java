/*
 * Decodes raw server messages for the Bacay table and routes each one by its evt field.
 * Table-level events first go to a BacayTableManager callback; then their nested data string is
 * parsed and posted to the UI thread as a setup or settings task. Many events only reach a manager
 * callback. The rest are wrapped in a Message2 and handed to the manager's sendAndWait. Any JSON
 * error stops the handling of that message once it has been printed.
 */
package com.brilalia.game.bacay;

import com.common.logging.Logger;
import com.zenvevan.GameManager;
import com.brilalia.util.Message2;
import org.json.JSONException;
import org.json.JSONObject;

public class TableEventHandler {
    public int betAmount;
    public int seatId;

    public int[] cards;

    /**
     * Stores the seat id, bet amount and card index array it is given; the array reference is kept
     * as passed, not copied.
     */
    public TableEventHandler(BacayTableManager table,int playerId,int amount,int []cards){
        this.seatId = playerId;
        this.betAmount = amount;
        this.cards = cards;
    }

    /**
     * Returns the current table only when it is a PlayingTableBacay, and null for any other table
     * type or when there is no table.
     */
    public static PlayingTableBacay getPlayingTable() {
        return GameManager.getPlayingTable() instanceof PlayingTableBacay ? (PlayingTableBacay) GameManager.getPlayingTable() : null;
    }

    public static void handleMessage(String aJson) {
        try {
            // The whole message must be a JSON object with a string evt field; otherwise a
            // JSONException ends handling here.
            JSONObject sJon = new JSONObject(aJson);
            String evt = sJon.getString("evt");
            String s;
            JSONObject jdata;
            boolean isAre;
            Logger.log(3, "gnetwork bacay", "sJon=" + aJson);
            Logger.log(3, "gnetwork bacay", "Evt=" + evt);

            // An evt value not listed below matches no branch and is dropped after the logging
            // above.
            if (evt.equals("ctable")) {
                BacayTableManager.getInstance().onTableInfo(sJon);
                // The data field holds a JSON document encoded as a string, so it is parsed a
                // second time before the setup task receives it.
                s = sJon.getString("data");
                jdata = new JSONObject(s);
                // Setup touches views, so it is posted to the UI thread and may run after this
                // method returns, always after onTableInfo has seen the message.
                getPlayingTable().runOnUiThread(new CreateTableTask(jdata));
            } else if (evt.equals("stable")) {
                BacayTableManager.getInstance().onTableRefresh(sJon);
                s = sJon.getString("data");
                jdata = new JSONObject(s);
                getPlayingTable().runOnUiThread(new StateTableTask(jdata));
            } else if (evt.equals("jtable")) {
                BacayTableManager.getInstance().onPlayerJoined(sJon);
            } else if (evt.equals("rtable")) {
                BacayTableManager.getInstance().onPlayerRemoved(sJon);
            } else if (evt.equals("ltable")) {
                String Name = sJon.getString("Name");
                // A leaving player is removed using the room number of the current table.
                BacayTableManager.getInstance().removePlayer(Name, getPlayingTable().roomNumber);
            } else if (evt.equals("cctable")) {
                String Name = sJon.getString("Name");
                Logger.log(4, "BACAY", Name + " là chủ bàn");
                // The loaded flag records whether the named table owner is this client, with names
                // compared without regard to case; for example, Owner and owner count as a match.
                if (Name.equalsIgnoreCase(GameManager.getInstance().getDisplayName())) {
                    BacayTableManager.getInstance().loaded=true;
                }
                else{
                    BacayTableManager.getInstance().loaded=false;
                }
                // The owner name is then forwarded as a cctable Message2 whether or not it
                // matched.
                BacayTableManager.getInstance().sendAndWait(new Message2("cctable", Name, null));
            }
            else if (evt.equals("vtable")) {
                BacayTableManager.getInstance().onRoomInfo(sJon);
                s = sJon.getString("data"); jdata = new JSONObject(s);
                getPlayingTable().runOnUiThread(new VoteTableTask(jdata));
            }
            else if (evt.equals("cc")) {
                BacayTableManager.getInstance().onRoundStart(sJon);
            }
            else if (evt.equals("cn")) {
                BacayTableManager.getInstance().onRoundPrepare(sJon);
            }
            else if (evt.equals("cb")) {
                BacayTableManager.getInstance().onSpecialDeal(sJon);
            }
            else if (evt.equals("lc")) {
                BacayTableManager.getInstance().onDealCards(sJon);
            }
            else if (evt.equals("lb")) {
                BacayTableManager.getInstance().onPlayerCards(sJon);
            }
            else if (evt.equals("pm")) {
                // Unlike am, the pm name and amount sit inside the data string rather than at the
                // top level.
                JSONObject jdata0 = new JSONObject(sJon.getString("data"));
                BacayTableManager.getInstance().sendAndWait(new Message2("pm", jdata0.getString("N"), jdata0.getInt("M")));
            }
            else if (evt.equals("pb")) {
                BacayTableManager.getInstance().onPairBroadcast(sJon);
            }
            else if (evt.equalsIgnoreCase("pk")) {
                BacayTableManager.getInstance().onPlayerKicked(sJon);
            }
            else if (evt.equals("fb")) {
                BacayTableManager.getInstance().onPairAccepted(sJon);
            }
            else if (evt.equals("dc")) {
                BacayTableManager.getInstance().sendAndWait(new Message2("dc", sJon.getString("Name"), null));
            } else if (evt.equals("finish")) {
                BacayTableManager.getInstance().onRoundResult(sJon);
            } else if (evt.equals("thongbao")) {
                // nothing to do for this event
            } else if (evt.equals("0")) {
                // Events "0" and "100" both become showmsg messages, taking their text from data
                // and cmd respectively.
                String msg = sJon.getString("data");
                BacayTableManager.getInstance().sendAndWait(new Message2("showmsg", null, msg));
            } else if (evt.equals("am")) {
                BacayTableManager.getInstance().sendAndWait(new Message2("am", sJon.getString("N"), sJon.getInt("M")));
            } else if (evt.equals("chattable")) {
                // A non-empty Data string is forwarded with the sender name; an empty one is sent
                // on as chattable-emo carrying the whole message object.
                isAre = sJon.getString("Data").length() > 0;
                if (isAre) {
                    BacayTableManager.getInstance().sendAndWait(new Message2("chattable", sJon.getString("Name"), sJon.getString("Data")));
                } else {
                    BacayTableManager.getInstance().sendAndWait(new Message2("chattable-emo", null, sJon));
                }
            } else if (evt.equals("100")) {
                String cmd = sJon.getString("cmd");
                BacayTableManager.getInstance().sendAndWait(new Message2("showmsg", null, cmd));
            } else if (evt.equals("schat")) {
                String message = sJon.getString("data");
                JSONObject jdata11 = new JSONObject(message);
                BacayTableManager.getInstance().sendAndWait(new Message2("schat", jdata11.getString("Name"), jdata11.getString("Data")));
            } else if (evt.equals("setting")) {
                // The data string is parsed twice, which gives the UI task and the manager
                // separate objects, so neither sees changes made by the other.
                JSONObject jdata1 = new JSONObject(sJon.getString("data"));
                JSONObject data = new JSONObject(sJon.getString("data"));
                getPlayingTable().runOnUiThread(new SettingTask(data));
                BacayTableManager.getInstance().sendAndWait(new Message2("setting", null, jdata1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
