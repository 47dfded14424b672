/*
 * Runs one server command, given as a command name plus its JSON payload, against the table of the
 * current GameActivity. It looks up the TableEventHandler through the activity's controller and
 * picks a handler method by comparing the name in a long if-else chain. Some commands also pick a
 * method by GameManager.gameId. Many payloads carry their real content as a JSON string under
 * "data", which is parsed again before the hand-off. Any exception, including a missing field or a
 * non-game activity, is caught and only printed, so that command is dropped.
 */
package com.welvovex.game;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.zenvevan.GameManager;
import com.common.logging.Logger;

final class GameCommandTask implements Runnable {
    private final String command;
    private final JSONObject data;

    GameCommandTask(String command, JSONObject data) {
        this.command = command;
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            // If getInstance() returns null, this call throws a NullPointerException, which the
            // generic catch at the end prints.
            System.out.println("activity ==> " + BaseGameActivity.getInstance().getLocalClassName());

            // instanceof is also false for null, so a command that arrives before the game screen
            // exists sends a ping and is then abandoned through the catch below.
            if (!(BaseGameActivity.getInstance() instanceof GameActivity)) {
                GameClient.getInstance().sendPing();
                // Nothing retries the command; the throw only jumps to the catch, which prints the
                // message.
                throw new Exception("Game Activity is not initialized yet");
            }

            GameActivity activity = (GameActivity) BaseGameActivity.getInstance();
            TableEventHandler eventHandler = activity.getController().getController();

            if (command.equals("ctable")) {
                // Here "data" holds a JSON object serialized as a string, so it is parsed into a
                // fresh JSONObject. A non-object string raises JSONException.
                eventHandler.onCreateTable(new JSONObject(data.getString("data")));
            } else if (command.equals("stable")) {
                eventHandler.onStableCommand(new JSONObject(data.getString("data")));
            } else if (command.equals("vtable")) {
                eventHandler.onViewTable(new JSONObject(data.getString("data")));
            } else if (command.equals("jtable")) {
                eventHandler.onJoinTable(new JSONObject(data.getString("data")));
            } else if (command.equals("ltable")) {
                // The three seat-level commands (ltable, rtable, cctable) pass only the player's
                // "Name" string, not the whole payload.
                eventHandler.handleTurnChange(data.getString("Name"));
            } else if (command.equals("rtable")) {
                eventHandler.markPlayerDone(data.getString("Name"));
            } else if (command.equals("cctable")) {
                eventHandler.setCurrentPlayer(data.getString("Name"));
            } else if (command.equals("lc")) {
                // Remember when and where the last game was started
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaseGameActivity.getInstance());
                // 24-hour pattern, so the stored value sorts correctly as text.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Each value uses its own editor and a synchronous commit, so the three writes are
                // separate and each finishes before the next line runs.
                prefs.edit().putString("lasttime_ongame", dateFormat.format(Calendar.getInstance().getTime())).commit();
                prefs.edit().putString("host", GameClient.HOST).commit();
                prefs.edit().putInt("gameid", GameManager.gameId).commit();

                // The time is formatted again here, so the logged time can differ slightly from
                // the one stored above.
                Logger.log(3, "RC_", "startGame at " + GameClient.HOST + " " + GameManager.gameId + " " + dateFormat.format(Calendar.getInstance().getTime()));

                // The payload shape depends on the game. 8005 and 8015 read "Arr" as an array plus
                // "NName". 8012 reads "Arr" as an array. 8008 and 8010 parse "Arr" from a string
                // and read "Dealer". 8003 and 8014 parse "data". For any other id the preferences
                // are saved, but no start method is called.
                if (GameManager.gameId == 8005) {
                    JSONArray dataArr = data.getJSONArray("Arr");
                    eventHandler.startGameWithName(data.getString("NName"), dataArr);
                } else if (GameManager.gameId == 8012) {
                    eventHandler.startGameWithCards(data.getJSONArray("Arr"));
                } else if (GameManager.gameId == 8008) {
                    eventHandler.startGameWithDealer(new JSONArray(data.getString("Arr")), data.getString("Dealer"));
                } else if (GameManager.gameId == 8010) {
                    eventHandler.startDealerGame(new JSONArray(data.getString("Arr")), data.getString("Dealer"));
                } else if (GameManager.gameId == 8003) {
                    eventHandler.startGameFromData(new JSONArray(data.getString("data")));
                } else if (GameManager.gameId == 8014) {
                    // 8014 reuses the dealer start path with an empty dealer name.
                    eventHandler.startDealerGame(new JSONArray(data.getString("data")), "");
                } else if (GameManager.gameId == 8015) {
                    JSONArray dataArr = data.getJSONArray("Arr");
                    eventHandler.startGameWithName(data.getString("NName"), dataArr);
                }
            } else if (command.equals("asam")) {
                eventHandler.onAsamCommand(data);
            } else if (command.equals("sdc")) {
                eventHandler.onSdcCommand(data);
            } else if (command.equals("dc")) {
                // Game 8003 goes to a separate dc handler; every other game uses the common one.
                if (GameManager.gameId == 8003) {
                    eventHandler.onDcCommandVariant(data);
                } else {
                    eventHandler.onDcCommand(data);
                }
            } else if (command.equals("cc")) {
                eventHandler.onCcCommand(data);
            } else if (command.equals("bao")) {
                eventHandler.onBaoCommand(data);
            } else if (command.equals("finish")) {
                // The array is parsed before the game branch. So even 8013 and 8015, which receive
                // the raw payload, need a parseable "data" array string, or the command is
                // dropped.
                JSONArray dataArr = new JSONArray(data.getString("data"));
                if (GameManager.gameId == 8008) {
                    eventHandler.finishGameWithDealer(dataArr);
                } else if (GameManager.gameId == 8010 || GameManager.gameId == 8014) {
                    eventHandler.finishDealerGame(dataArr);
                } else if (GameManager.gameId == 8003) {
                    eventHandler.finishGameFromData(dataArr);
                } else if (GameManager.gameId == 8013) {
                    eventHandler.finishFromMessage(data);
                } else if (GameManager.gameId == 8015) {
                    eventHandler.finishNamedGame(data);
                } else {
                    // Any game id not listed above ends the round through the generic finishGame.
                    eventHandler.finishGame(dataArr);
                }
            } else if (command.equals("chattable")) {
                eventHandler.onTableChat(data);
            } else if (command.equals("100")) {
                // Commands "100" and "0" both show a notice, but "100" reads the text from "cmd"
                // and "0" reads it from "data".
                activity.showNotice(data.getString("cmd"));
            } else if (command.equals("schat")) {
                // The chat text is two levels deep: "data" is parsed as an object, then its "Data"
                // string is taken.
                String chatData = new JSONObject(data.getString("data")).getString("Data");
                activity.showServerChat(chatData);
            } else if (command.equals("0")) {
                activity.showNotice(data.getString("data"));
            } else if (command.equals("am")) {
                eventHandler.onAmCommand(data);
            } else if (command.equals("setting")) {
                eventHandler.applySettings(new JSONObject(data.getString("data")));
            } else if (command.equals("bm")) {
                eventHandler.onBmCommand(data);
            } else if (command.equals("bd")) {
                eventHandler.onBdCommand(data);
            } else if (command.equals("rjtable")) {
                eventHandler.onRejoinTable(data);
            } else if (command.equals("fc")) {
                eventHandler.onFcCommand(data);
            } else if (command.equals("sbm")) {
                eventHandler.onSbmCommand(data.getString("Name"));
            } else if (command.equals("autoExit")) {
                eventHandler.onAutoExit(data);
            } else if (command.equals("startgame")) {
                eventHandler.onStartGame();
            } else if (command.equals("bet")) {
                eventHandler.onBet(data);
            } else if (command.equals("startsell")) {
                eventHandler.onStartSell();
            } else if (command.equals("sellbet")) {
                eventHandler.onSellBet(data);
            } else if (command.equals("buybet")) {
                eventHandler.onBuyBet(data);
            } else if (command.equals("unbet")) {
                eventHandler.onUnbet(data);
            } else if (command.equals("canceldealer")) {
                eventHandler.onCancelDealer();
            } else if (command.equals("dealer")) {
                eventHandler.onDealer(data);
            } else if (command.equals("opencard")) {
                eventHandler.onOpenCard(data);
            } else {
                // Any name not matched above goes to onOtherCommand with the raw payload.
                eventHandler.onOtherCommand(data);
            }
        } catch (JSONException e) {
            // Both catches only print the trace, so a malformed payload leaves the table state
            // unchanged.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
