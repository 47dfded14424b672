/*
 * Routes each server message by its "evt" string to a Runnable posted on the current table's
 * handler, so the UI work runs on that handler's thread. currentTable takes the playing table from
 * GameManager and casts it. The table-creating events "ctable", "stable" and "vtable" may first
 * wait for the game thread; all other events are dropped while no table exists. The "lc" and
 * "finish" events also block the calling thread on BaseGameActivity.resumeLock until it is
 * notified.
 */
package com.brilalia.game.chan;

import android.util.Log;

import java.util.Date;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ChanDispatcher {

	public ChanDispatcher(final String name) {
		Date date = new Date();
		date.getTime();
	}

	/**
	 * Returns null when GameManager has no playing table; otherwise it casts that table to
	 * PlayingTableChan, which throws ClassCastException for a table of another type.
	 */
	static PlayingTableChan currentTable() {
		if (GameManager.getPlayingTable() == null)
			return null;
		else {
			return (PlayingTableChan) GameManager.getPlayingTable();
		}
	}

	/**
	 * A missing "evt" or a malformed nested "data" string throws JSONException, which is printed
	 * and ends handling of that message. Names are compared case-sensitively, and an unknown event
	 * matches no branch and has no effect.
	 */
	public static void dispatch(final JSONObject in) {
		try {
			final String evt = in.getString("evt");

			Logger.log(Log.DEBUG, "gnetwork Chan", "sJon=" + in);
			Logger.log(Log.DEBUG, "gnetwork Chan", "Evt=" + evt);

			if (evt.equals("ctable")) {
				JSONObject jtable = new JSONObject(in.getString("data"));

				GameManager.waitForGameThread();
				currentTable().getHandler().post(new TableJoinTask(jtable));
			}

			else if (evt.equals("stable")) {
				// With no table yet, this waits for the game thread; with a table open,
				// ResetTableTask stands its seats up first, and it runs before the JoinTableTask
				// below because a handler runs posted tasks in order.
				if (currentTable() == null)
					GameManager.waitForGameThread();
				else
					currentTable().getHandler().post(new ResetTableTask());

				JSONObject jtable = new JSONObject(in.getString("data"));
				currentTable().getHandler().post(new JoinTableTask(jtable));
			}

			else if (evt.equals("vtable")) {
				JSONObject jtable = new JSONObject(in.getString("data"));
				GameManager.waitForGameThread();
				currentTable().getHandler().post(new StartGameTask(jtable));
			}

			// the remaining events are only handled while a table is open
			if (currentTable() == null)
				return;

			if (evt.equals("jtable")) {
				final String data = in.getString("data");
				JSONObject jtable = new JSONObject(data);
				currentTable().getHandler().post(new TableUpdateTask(jtable));
			}

			else if (evt.equals("rtable")) {

				final String name = in.getString("Name");

				currentTable().getHandler().post(new SeatSelectTask(name));
			}

			else if (evt.equals("ltable")) {

				final String name = in.getString("Name");

				// If one seat remains, the table is refreshed. Otherwise, if the leaving name is
				// the local display name, that name is cleared before ContinueOrRefreshTask runs;
				// any other name goes to ProcessMessageTask.
				if (currentTable().seats.size() == 1) {
					currentTable().getHandler().post(new RefreshTableTask());
				}

				else if (GameManager.getInstance().getDisplayName()
						.equals(name)) {
					GameManager.getInstance().setDisplayName("");
					currentTable().getHandler()
							.post(new ContinueOrRefreshTask());
				}

				else {
					currentTable().getHandler()
							.post(new ProcessMessageTask(name));
				}
			}

			else if (evt.equals("cctable")) {

				final String name = in.getString("Name");
				currentTable().getHandler().post(new RemovePlayerTask(name));
			}

			// A second if chain starts here, so "lc" and the later events are tested even after a
			// table event above has matched; the names are distinct, so at most one branch per
			// chain runs.
			if (evt.equals("lc")) {
				currentTable().getHandler().post(new LastCardTask(in));

				// block this thread until the shared lock is notified
				synchronized (BaseGameActivity.resumeLock) {
					try {
						Logger.log(Log.INFO, "lock LC", "start locking");
						// wait() releases the monitor while blocked, so dispatch does not return
						// until another thread calls notify; an interrupt is printed and dispatch
						// then returns normally.
						BaseGameActivity.resumeLock.wait();
						Logger.log(Log.INFO, "lock LC", "end locking");
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			else if (evt.equals("dc")) {
				currentTable().getHandler().post(new SeatInfoTask(in));
			}

			else if (evt.equals("bc")) {
				currentTable().getHandler().post(new BetChangeTask(in));
			}

			else if (evt.equals("fbc")) {
				currentTable().getHandler().post(new FinishBetTask(in));
			}

			else if (evt.equals("ac")) {
				currentTable().getHandler().post(new ArrangeTask(in));
			}

			else if (evt.equals("np")) {
				currentTable().getHandler().post(new NotifyPlayerTask(in));
			}

			else if (evt.equals("kc")) {
				currentTable().getHandler().post(new CardCountTask(in));
			}

			else if (evt.equals("nt")) {
				currentTable().getHandler().post(new CancelChiuTask(in));
			}

			else if (evt.equals("cc")) {
				currentTable().getHandler().post(new ChiuRequestTask(in));
			}

			else if (evt.equals("kg")) {
				JSONObject jtable = new JSONObject(in.getString("data"));
				currentTable().getHandler().post(new GameStartTask(jtable));
			}

			else if (evt.equals("finish")) {
				currentTable().getHandler().post(new TableStateTask(in));

				// block this thread until the shared lock is notified
				synchronized (BaseGameActivity.resumeLock) {
					Logger.log(Log.INFO, "CHAN THREAD", "LOCK");
					try {
						BaseGameActivity.resumeLock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Logger.log(Log.INFO, "CHAN THREAD", "UNLOCK");
				}
			}

			else if (evt.equals("thongbao")) {
			}

			else if (evt.equals("0")) {
				final String data = in.getString("data");
				currentTable().getHandler()
						.post(new CommandSendTask(data));

			} else if (evt.equals("am")) {
				currentTable().getHandler().post(new PlayerActionTask(in));
			}

			else if (evt.equals("chattable")) {
				currentTable().getHandler().post(new PlayerDataTask(in));
			}

			else if (evt.equals("100")) {
				currentTable().getHandler().post(new CommandTask(in));
			}

			else if (evt.equals("schat")) {
				JSONObject jChat = new JSONObject(in.getString("data"));
				currentTable().getHandler().post(new ChatMessageTask(jChat));
			}

			else if (evt.equals("setting")) {
				currentTable().getHandler().post(new GameInfoTask(in));
			}

			else if (evt.equals("Error")) {
				currentTable().getHandler().post(new DataForwardTask(in));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
