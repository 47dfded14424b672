/*
 * Builds the current table from a table message: it applies N, M, Id, AG and V as table
 * properties, seats the first ArrP entry as a player, then enables joining and recomputes
 * readiness.
 */
package com.brilalia.game.tala;

import org.json.JSONException;
import org.json.JSONObject;

import com.welvovex.ui.langquat.BaseGameActivity;

final class StartGameTask implements java.lang.Runnable {
	
	
	private final JSONObject tableInfo;
	
	 StartGameTask(JSONObject jsonobject) {
		this.tableInfo = jsonobject;
	}
	
        public final void run() {
        	try {

                // An empty or missing ArrP throws here, before the table is touched, so the table
                // stays as it was.
                JSONObject playData= (JSONObject)tableInfo.getJSONArray("ArrP").get(0);

                // The step state is set to IDLE and the seats are cleared before the new table is
                // applied, as JoinTableSetup does (no own player exists yet for a round reset).
                GameMessageRouter.getCurrentTable().tableState = StepState.S0;
                GameMessageRouter.getCurrentTable().clearPlayers();
                GameMessageRouter.getCurrentTable().setTableProps(tableInfo.getString("N"), tableInfo.getInt("M"), tableInfo.getInt("Id"), tableInfo.getInt("AG"), tableInfo.getInt("V"));
                
				// Av defaults to -1 and FId to 0 when absent.
				int playerAvatar = -1;
				if(playData.has("Av")){
					playerAvatar= playData.getInt("Av"); 
				}
				long playerFacebookid =0;
				if(playData.has("FId")){
					playerFacebookid = playData.getLong("FId");
				}
				String playerAvatarUrl ="";
				// A positive FId becomes the avatar string as its decimal digits, so 12345 gives
				// "12345"; otherwise the URL is built from Url and Av.
				if(playerFacebookid >0){
					playerAvatarUrl +=playerFacebookid;
				}else{
					playerAvatarUrl =BaseGameActivity.buildAvatarUrl(playData.getString("Url"),playerAvatar);
				}
                // A missing N, AG, LQ, VIP, isStart, IK or sIP aborts here, after the table has
                // already been cleared and its properties set.
                GameMessageRouter.getCurrentTable().addPlayer(playData.getString("N"), playData.getInt("AG"), playData.getInt("LQ"), playData.getInt("VIP"), playData.getBoolean("isStart"), playData.getInt("IK"),playerAvatarUrl,playData.getString("sIP"));
                GameMessageRouter.getCurrentTable().assignSeats();
                GameMessageRouter.getCurrentTable().joinable = true;
                GameMessageRouter.getCurrentTable().updateReadyState();
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
        }

}
