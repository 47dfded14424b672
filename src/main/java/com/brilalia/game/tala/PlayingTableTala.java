/*
 * Runs a four-seat Phỏm (Tala) card table screen. onCreate picks a layout and skins every control
 * for the current LQ.serverType, adds four profile layers and invite icons at fixed seat
 * positions, starts the bobbing triangle animations, and then wakes any thread waiting on
 * resumeLock. The public methods, reached through the activity or the Handler from getHandler,
 * share the players list, ownPlayer, tableState and the stake fields. assignSeats turns list order
 * into seats relative to the local player, and updateReadyState recomputes the ready, start and
 * leave controls. Every timer is cancelled before its field is given a new one.
 */
package com.brilalia.game.tala;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.font.BitmapFont;
import com.welvovex.game.CreateTableDialog;
import com.welvovex.game.InviteDialog;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.JsonArrayListener;
import com.zenvevan.ChatBaseActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.TableSettingsDialog;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * The activity also acts as the JsonArrayListener whose array opens the invite dialog. Most
 * methods dereference ownPlayer, so addPlayer must have been called for the local player before
 * them.
 */
public class PlayingTableTala extends ChatBaseActivity implements JsonArrayListener {
	/**
	 * Root container from R.id.rootView. Card flights, profile layers, invite icons and triangles
	 * are added to it with margins, so all of their coordinates are relative to this view.
	 */
	RelativeLayout rootLayout;
	TextView deckCardText;
	ImageButton leaveButton;
	/**
	 * One anchor point per seat index 0 to 3, matching the seat numbers that assignSeats passes to
	 * setupSeat.
	 */
	final Point[] seatPoints;
	int extraStake;
	private TextView infoText;
	TextView tableInfoText;
	ImageView topTriangle;
	ImageView bottomTriangle;
	/**
	 * Side of the square triangle views: one eighteenth of the screen height, set in onCreate. For
	 * example, a screen 720 px high gives 40 px.
	 */
	int triangleSize;
	/**
	 * Twenty-second countdown started by updateReadyState when the start button appears.
	 * assignSeats and updateReadyState cancel it, and stop the avatar effect, before anything new
	 * is shown.
	 */
	CountDownTimer readyCountdown;
	RelativeLayout chatLayer;
	BitmapFont chatHelper;
	/**
	 * Resting y of the local player's hand cards in animateCardToSeat. A selected card rests
	 * slideOffsetY higher.
	 */
	int slideBaseY;
	int slideOffsetY;
	private Button readyButton;
	Button startButton;
	private String tableName;
	private int tableNumber;
	int stake;
	/**
	 * Pot limit passed to CreateTableDialog. setTableProps derives it as potFactor times stake,
	 * while changeTableProps takes it as given.
	 */
	private int maxPot;
	private int betCap;
	/**
	 * Round state. S1 hides the ready, start and info controls and keeps invite icons as they are.
	 * The start button can appear only in S0.
	 */
	public StepState tableState;
	/**
	 * Single slot shared by the wait countdown and the forced-leave FinishTimer.
	 * startWaitCountdown, showForcedLeave, resetTable and leaveTable cancel whatever it holds.
	 */
	public CountDownTimer mainTimer;
	/**
	 * The seat whose name equals the local display name, ignoring case. addPlayer sets it.
	 */
	public PlayerSeat2 ownPlayer;
	private Handler handler;
	/**
	 * One inflated profile view per seat index. They are added to rootLayout in onCreate and start
	 * invisible; clearPlayers hides all four again.
	 */
	RelativeLayout[] profileLayers;
	/**
	 * Invite icons placed over the four seat positions. Each one uses a StandUpClickListener.
	 */
	ImageView[] inviteIcons;
	TableLayoutHelper seatManager;
	List tableList;
	/**
	 * Occupancy per seat index, scanned by getFreeSeat and reset to all false in onCreate.
	 */
	boolean[] seatTaken;
	public PlayerSeat seatedPlayer;
	/**
	 * Seats whose ipAddress equals another seat's, rebuilt on every markConflictingPlayers call.
	 */
	private ArrayList conflictPlayers;
	/**
	 * Players in join order. The list index, not the server seat number, is what assignSeats
	 * rotates into a seat.
	 */
	public ArrayList<PlayerSeat> players;
	public boolean viewing;
	/** True while a round's cards are being dealt; cleared on finish and on a new join. */
	boolean dealing;
	/** Set once a created table has seated its first player. */
	boolean joinable;
	/**
	 * Event strings collected by addMessage after placeholder substitution.
	 */
	private List logMessages;
	/**
	 * Both animator sets are created here but configured and started only in onCreate, and only on
	 * SDK 11 or later.
	 */
	final AnimatorSet topTriangleAnim;
	final AnimatorSet bottomTriangleAnim;

	public PlayingTableTala() {
		// These positions use screenHeight, screenWidth and scaleHeight when the object is
		// constructed, so those values must already be set at that point. Seat 0 is bottom left, 1
		// right, 2 top centre and 3 left.
		seatPoints = new Point[] { new Point(scaleHeight(62) * 3 / 5, screenHeight - scaleHeight(82)),
				new Point(screenWidth - scaleHeight(62), (screenHeight - scaleHeight(82) * 3 / 2) / 2),
				new Point(screenWidth / 2, 0),
				new Point(0, (screenHeight - scaleHeight(82) * 3 / 2) / 2) };
		// The Handler binds to the looper of the thread running the constructor, and its messages
		// go to TableMessageHandler as the callback.
		handler = new Handler(new TableMessageHandler(this, this));
		profileLayers = new RelativeLayout[4];
		inviteIcons = new ImageView[4];
		seatManager = new TableLayoutHelper(this);
		tableList = new ArrayList();
		seatTaken = new boolean[4];
		conflictPlayers = new ArrayList();
		players = new ArrayList();
		topTriangleAnim = new AnimatorSet();
		bottomTriangleAnim = new AnimatorSet();
		// The instance is not stored; only its constructor runs here.
		new IdleStateRunnable(this);
		logMessages = new ArrayList();
	}

	// Draws the resource image scaled to the given size with the stroke outline on top of it.
	static Bitmap createStrokedBitmap(PlayingTableTala table, int width, int height, int resId) {
		Bitmap source = BitmapFactory.decodeResource(table.getResources(), resId);
		Bitmap stroke = BitmapFactory.decodeResource(table.getResources(), R.drawable.strokeline);
		// The target is ARGB_8888 so transparent areas of both images keep their alpha. Passing a
		// null source rect stretches each whole bitmap to width by height, whatever its own
		// aspect.
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		RectF bounds = new RectF(0.0F, 0.0F, width, height);
		canvas.drawBitmap(source, null, bounds, paint);
		// The stroke is drawn second so it lies over the card image, not under it.
		canvas.drawBitmap(stroke, null, bounds, paint);
		return result;
	}

	// True when b is closer to a than c is, by more than a third of the distance between b and c.
	static boolean isNearer(int a, int b, int c) {
		int d = b - a;
		int e = c - a;
		int ab = b - c;
		
		// Integer division rounds the third down. Example: a=0, b=10, c=40 gives 10 < 40 - 30/3 =
		// 30, which is true. With a=0, b=10, c=-10 the two distances tie and 10 < 10 - 20/3 = 4 is
		// false.
		return (d < 0 ? -d : d) < (e < 0 ? -e : e) - (ab < 0 ? -ab : ab) / 3;
	}
	
	/**
	 * Every occurrence of "sample_host" is replaced with the current display name before the
	 * string is stored.
	 */
	void addMessage(String text) {
		logMessages.add(text.replace("sample_host", GameManager.getInstance().getDisplayName()));
	}
	
	public static int getCardWidth() {
		// Same as the profile layer width used for seats in onCreate.
		return scaleHeight(62);
	}
	
	@Override
	public final Handler getHandler() {
		return handler;
	}
	
	public final void animateCardFlight(ImageView img, int[] fromPos, int[] toPos, int w, int h) {
		// Uses the default start delay of 30 ms.
		animateCardFlightDelayed(img, fromPos, toPos, w, h, 30);
	}

	/**
	 * Animates a copy, not the given view. A new ImageView takes img's drawable and is placed at
	 * fromPos as margins in rootLayout, then its x and y move to toPos over 200 ms. Both views are
	 * handed to AnimationEndListener when the set ends.
	 */
	public final void animateCardFlightDelayed(ImageView img, int[] fromPos, int[] toPos, int w, int h, int delay) {
		ImageView img2 = new ImageView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
		params.leftMargin = fromPos[0];
		params.topMargin = fromPos[1];
		rootLayout.addView(img2, params);
		img2.setImageDrawable(img.getDrawable());
		img2.setVisibility(View.VISIBLE);
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(img2, "x", new float[] { toPos[0] });
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(img2, "y", new float[] {toPos[1] });
		AnimatorSet set1 = new AnimatorSet();
		set1.setDuration(200L);
		set1.setInterpolator(new AccelerateDecelerateInterpolator());
		set1.playTogether(anim1, anim2);
		set1.setStartDelay(delay);
		set1.addListener(new AnimationEndListener(this, img2, img));
		set1.start();
	}
	
	final void animateCardToSeat(CardView view, int duration) {
		// The target x comes from the local player's cardPositions at the card's slot, so slot
		// must be a valid index there. A selected card ends slideOffsetY above slideBaseY; for
		// example, base 600 and offset 30 give 570.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "x", new float[] { ownPlayer.cardPositions[view.slot] });
		ObjectAnimator anim2 = view.selected ? ObjectAnimator.ofFloat(view, "y", new float[] { slideBaseY - slideOffsetY }) :
			ObjectAnimator.ofFloat(view, "y", new float[] { slideBaseY });
		AnimatorSet set = new AnimatorSet();
		set.playTogether(anim1, anim2);
		set.setDuration(duration);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.start();
	}

	/**
	 * maxPot is derived here: potFactor 10 with stake 1000 gives 10000. The Crashlytics log uses
	 * priority 3, the Android debug level.
	 */
	public final void setTableProps(String tableName, int stake, int tableNumber, int potFactor, int betCap) {
		this.tableName = tableName;
		this.stake = stake;
		this.tableNumber = tableNumber;
		maxPot = potFactor * stake;
		this.betCap = betCap;
		com.crashlytics.android.Crashlytics.log(3, "SET TABLE PROPS", new StringBuilder(String.valueOf(tableName)).append(" ").append(stake).append(" ").append(tableNumber).append(" ").toString());
		// The info text is HTML: the table number on one line, then the formatted stake in yellow
		// on the next.
		infoText.setText(Html.fromHtml(new StringBuilder("Bàn: ").append(tableNumber).append("<br>").append("<font color='yellow'>Cược: ").append(formatNumber(stake)).append("</font>").toString()));
	}

	public final void addPlayer(String name, int level, int gold, int avatar, boolean ready, int seat, String zone, String playerId) {
		PlayerSeat seat_;
		// A case-insensitive match with the local display name decides between PlayerSeat2 and
		// TableSeatView. Both kinds go into players, so the call order becomes the list order that
		// assignSeats uses.
		if(name.equalsIgnoreCase(GameManager.getInstance().getDisplayName())) {
			ownPlayer = new PlayerSeat2(this, name, level, gold, avatar, ready, seat, zone, playerId);
			seat_ = ownPlayer;
		}
		else {
			seat_ = new TableSeatView(this, name, level, gold, avatar, ready, seat, zone, playerId);
		}
		players.add(seat_);
	}

	public final void addRemotePlayer(String name, int level, int gold, int avatar, boolean ready, int seat, String zone, String playerId, int extra) {
		// Skips addPlayer's local-name check. Every call appends a TableSeatView built with the
		// constructor that takes an extra byte, always 0 here.
		players.add(new TableSeatView(this, name, level, gold, avatar, ready, seat, zone, playerId, (byte) 0));
	}

	@Override
	public final void onJsonArray(JSONArray array) {
		// The dialog gets the received array and the current stake.
		new InviteDialog(this, array, stake).show();
	}

	public final void setViewing(boolean viewing) {
		// Turning viewing off hides only the viewing text; leaveButton keeps whatever visibility
		// it had.
		ownPlayer.viewing = viewing;
		TextView text = (TextView) findViewById(R.id.viewingStateText);
		if (viewing) {
			text.setVisibility(View.VISIBLE);
			leaveButton.setVisibility(View.VISIBLE);
		} else {
			text.setVisibility(View.INVISIBLE);
		}
	}

	public final void showBetDialog() {
		// Six server types use TableSettingsDialog, which takes only the stake. Every other type
		// gets CreateTableDialog with stake, betCap and maxPot.
		if (LQ.serverType == GameType.dautruong
				|| LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.fun52
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao
				|| LQ.serverType == GameType.c3gold) {
			new TableSettingsDialog(this, this, stake).show();
		} else {
			new CreateTableDialog(this, stake, betCap, maxPot).show();
		}
	}
	
	/**
	 * Unlike setTableProps, maxPot is stored as given, not multiplied. Each seat is told through
	 * onBetChanged, then the ready controls are recomputed and the quick chat button is rebound to
	 * the new stake.
	 */
	public final void changeTableProps(int stake, int betCap, int maxPot) {
		this.stake = stake;
		this.betCap = betCap;
		this.maxPot = maxPot;
		com.crashlytics.android.Crashlytics.log(3, "CHANGE TABLE PROPS", new StringBuilder(String.valueOf(tableName)).append(" ").append(stake).append(" ").append(tableNumber).append(" ").toString());
		infoText.setText(Html.fromHtml(new StringBuilder("Bàn: ").append(tableNumber).append("<br>").append("<font color='yellow'>Cược: ").append(formatNumber(stake)).append("</font>").toString()));
		Iterator iter = players.iterator();
		while(iter.hasNext()) {
			PlayerSeat seat = (PlayerSeat)iter.next();
			seat.onBetChanged();
		}

		updateReadyState();
		bindQuickChatButton(this.stake);
	}

	public final void clearPlayers() {
		// Only the list and the four profile layers are cleared. Seats are not stood up and
		// seatTaken is left unchanged.
		players.clear();
		for (int i = 0; i < 4; i++) {
			profileLayers[i].setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Compares every pair of seats once, ignoring case, and colours both members of a matching
	 * pair red. A seat matching several others is added once per pair: with three seats sharing
	 * one address, the pairs AB, AC and BC give six entries. That only repaints the same names.
	 */
	public final void markConflictingPlayers() {
		conflictPlayers.clear();
		conflictPlayers = new ArrayList();
		for (int i = 0; i < players.size(); i++) {
			for (int j = i + 1; j < players.size(); j++) {
				if (((PlayerSeat) players.get(i)).ipAddress.equalsIgnoreCase(((PlayerSeat) players.get(j)).ipAddress)) {
					conflictPlayers.add((PlayerSeat) players.get(i));
					conflictPlayers.add((PlayerSeat) players.get(j));
				}
			}
		}

		for (Iterator iterator = conflictPlayers.iterator(); iterator.hasNext();) {
			PlayerSeat player = (PlayerSeat) iterator.next();
			player.nameView.setTextColor(Color.parseColor("#ff0000"));
		}
	}

	@Override
	public final void onLayoutReady() {
		try {
			ownPlayer.gameId = GameManager.getInstance().getCoins();
			ownPlayer.goldView.setText(new StringBuilder(String.valueOf(ownPlayer.gameId)).toString());
			ownPlayer.minimum = GameManager.getInstance().getVipLevel();
			if (LQ.serverType == GameType.langquat) {
				ownPlayer.updateVipBar();
			} else if (LQ.serverType == GameType.dautruong) {
				ownPlayer.vipText.setText(new StringBuilder(String.valueOf(ownPlayer.minimum)).toString());
			}

		} catch (Exception ex) {
			return;
		}
	}

	/**
	 * Re-seats everyone from scratch: the ready countdown is cancelled and every seat with a
	 * nameView stands up before setupSeat runs again.
	 */
	public final void assignSeats() {
		if (readyCountdown != null) {
			readyCountdown.cancel();
			if (ownPlayer.avatarEffect != null)
				ownPlayer.avatarEffect.stop();
		}
		
		for(Iterator iterator = players.iterator(); iterator.hasNext();) {
			PlayerSeat player = (PlayerSeat) iterator.next();
			if (player.nameView != null) 
				player.standUp();
		}

		// Outside S1 all four invite icons are shown first; seats that get a player are set up
		// afterwards.
		if (tableState != StepState.S1) {
			for (ImageView icon : inviteIcons) {
				icon.setVisibility(View.VISIBLE);
			}

		}
		// With exactly two players the other one sits at seat 2, opposite the local player at 0,
		// instead of the adjacent seat the rotation would give.
		if (players.size() == 2) {
			ownPlayer.setupSeat(0);
			ownPlayer.nameView.setTextColor(Color.parseColor("#ffffff"));
			// Index of the other player: 1 when the local player is first in the list, otherwise
			// 0.
			int size = players.indexOf(ownPlayer) == 0 ? 1 : 0;
			if (LQ.serverType == GameType.dautruong || LQ.serverType == GameType.c3gold) {
				inviteIcons[1].setVisibility(View.VISIBLE);
				inviteIcons[3].setVisibility(View.VISIBLE);
			}
			((PlayerSeat) players.get(size)).setupSeat(2);
			((PlayerSeat) players.get(size)).nameView.setTextColor(Color.parseColor("#ffffff"));
		} else {
			for(Iterator iterator = players.iterator(); iterator.hasNext();) {
				PlayerSeat player = (PlayerSeat) iterator.next();
				// Rotates list indexes so the local player lands on seat 0. Example with four
				// players and ownPlayer at index 2: index 0 goes to seat 2, index 3 to seat 1, and
				// index 1 to seat 3.
				int index = (4 + players.indexOf(player) - players.indexOf(ownPlayer)) % 4;
				com.crashlytics.android.Crashlytics.log(4, "PlayingTable Tala", new StringBuilder(String.valueOf(tableName)).append(" take seat ").append(index).toString());
				player.setupSeat(index);
				player.nameView.setTextColor(Color.parseColor("#ffffff"));
			}
		}
		// Runs after all names are reset to white, so only current conflicts end up red.
		markConflictingPlayers();
	}

	public final void leaveTable() {
		// Cancelling first stops the timer's callbacks from running against a finished activity.
		if (mainTimer != null) {
			mainTimer.cancel();
		}
		finish();
	}

	/**
	 * The argument is passed to findPlayer, which compares it with name. A missing player
	 * leaves the list unchanged.
	 */
	public final void removePlayer(String playerId) {
		// A missing player leaves the invite icons and the list untouched.
		ArrayList list = players;
		PlayerSeat playerSeat = findPlayer(playerId);
		if (playerSeat != null) {
			// The seat stands up before it leaves the list. For dautruong and c3gold, the freed
			// seat then shows its invite icon again.
			playerSeat.standUp();
			if (LQ.serverType == GameType.dautruong || LQ.serverType == GameType.c3gold) {
				inviteIcons[playerSeat.seatIndex].setVisibility(View.VISIBLE);
			}
			list.remove(playerSeat);
		}
	}

	/**
	 * Server text sent with "0" or "100" (cmd): shown to the player, as Ba Cay does with its
	 * "showmsg".
	 */
	final void processCommand(String command) {
		showToast(command);
	}

	/**
	 * The match is against name and ignores case. The result is null when no one matches.
	 */
	public final PlayerSeat findPlayer(String name) {
		for (int i = 0; i < players.size(); i++) {
			PlayerSeat player = (PlayerSeat) players.get(i);
			if (player.name.equalsIgnoreCase(name)) {
				return player;
			}
		}

		return null;
	}

	public final void showForcedLeave() {
		if (mainTimer != null) {
			mainTimer.cancel();
		}
		setTableInfo(getString(R.string.forced_inviteout));
		// A FinishTimer with equal duration and interval runs for three seconds after the red
		// notice is shown.
		GameManager.getInstance().online = true;
		tableInfoText.setVisibility(View.VISIBLE);
		tableInfoText.setTextColor(-1048576);
		tableInfoText.bringToFront();
		tableInfoText.requestLayout();
		mainTimer = new FinishTimer(this, 3000L, 3000L).start();
	}

	/**
	 * Recomputes the table controls from tableState and the seats' flags. leaveButton is shown
	 * first and hidden again only in S1 on non-c3gold servers. Any running ready countdown is
	 * always cancelled.
	 */
	public final void updateReadyState() {
		leaveButton.setVisibility(View.VISIBLE);
		if (readyCountdown != null) {
			readyCountdown.cancel();
			if (ownPlayer.avatarEffect != null)
				ownPlayer.avatarEffect.stop();
		}

		if (tableState != StepState.S1) {
			// enabled on the local seat selects the host message, with the localized "You" put in
			// place of /name/.
			if (ownPlayer.enabled) {
				String name = MoneyFormat.format("<vi>Bạn</vi><en>You</en>");
				tableInfoText.setText(getString(R.string.common_changehost).replace("/name/", name));
				tableInfoText.setVisibility(View.VISIBLE);
			}
			// The ready button is hidden once the local seat's vip flag is set.
			if (ownPlayer.vip) {
				readyButton.setVisibility(View.INVISIBLE);
			} else {
				readyButton.setVisibility(View.VISIBLE);
				readyButton.bringToFront();
			}
			// Each seat's vip flag both drives its ready icon and counts toward allReady. An empty
			// list leaves allReady true, which the players.size() > 1 test below still rejects.
			boolean allReady = true;
			for (int i = 0; i < players.size(); i++) {
				allReady &= ((PlayerSeat) players.get(i)).vip;
				((PlayerSeat) players.get(i)).readyIcon.setVisibility(((PlayerSeat) players.get(i)).vip ? View.VISIBLE : View.INVISIBLE);
			}

			com.crashlytics.android.Crashlytics.log(3, "ReadyStatus", allReady ? "allReady" : "notAllReady");
			startButton.setVisibility(View.INVISIBLE);
			// The start button needs all four conditions. For example, three seats with one vip
			// flag false keep it hidden. When it shows, the avatar effect gets 20 and a 20 s
			// countdown with 1 s ticks starts.
			if (allReady && ownPlayer.enabled && tableState == StepState.S0 && players.size() > 1) {
				startButton.setVisibility(View.VISIBLE);
				startButton.bringToFront();
				if (ownPlayer.avatarEffect != null)
					ownPlayer.avatarEffect.start(20);
				readyCountdown = new TurnCountdownTimer(this, 20000L, 1000L).start();
			}
		} else {
			readyButton.setVisibility(View.INVISIBLE);
			startButton.setVisibility(View.INVISIBLE);
			if (LQ.serverType != GameType.c3gold)
				leaveButton.setVisibility(View.INVISIBLE);
			tableInfoText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only text and z-order change; callers decide visibility.
	 */
	public final void setTableInfo(String text) {
		tableInfoText.setText(text);
		tableInfoText.bringToFront();
		tableInfoText.requestLayout();
	}

	/**
	 * Ends a round's display. A table refresh is posted for two seconds later, the controls are
	 * recomputed, and the main timer is cancelled. The info text and deck card are cleared, and
	 * every played card is tinted.
	 */
	public final void resetTable() {
		// viewing marks an "ù" win in the results being shown (PlayerSeat.showResult, rank 6); each
		// finish starts without one.
		viewing = false;
		handler.postDelayed(new ShowTableRunnable(this), 2000L);
		updateReadyState();
		if (mainTimer != null) {
			mainTimer.cancel();
		}
		setTableInfo("");
		hideDeckCard();
		for (Iterator iterator = players.iterator(); iterator.hasNext();) {
			PlayerSeat player = (PlayerSeat) iterator.next();
			if (player.playedCards != null) {
				for (Iterator iterator1 = player.playedCards.iterator(); iterator1
						.hasNext();) {
					CardView gameCard = (CardView) iterator1.next();
					// MULTIPLY combines each pixel with the fixed filter colour, so the played
					// cards can only darken.
					gameCard.setColorFilter(-6705762, PorterDuff.Mode.MULTIPLY);
				}

			}
		}

		// This comes after updateReadyState, which has just set the ready icons from the vip
		// flags. It hides the local one whatever its flag.
		ownPlayer.readyIcon.setVisibility(View.GONE);
		// Spectators never get the VIP prompt.
		if (!ownPlayer.viewing) {
			GameManager.checkVipPrompt();
		}
	}

	public final void startWaitCountdown() {
		if (mainTimer != null) {
			mainTimer.cancel();
		}
		// Twenty-two seconds with one-second ticks. Any earlier main timer, including a
		// forced-leave FinishTimer, is cancelled first.
		mainTimer = new WaitCountdownTimer(this, 22000L, 1000L).start();
	}

	final int getDeckCardWidth() {
		// 7.28 percent of the screen width, truncated: 1280 px gives 93. onCreate makes the deck
		// card 1.375 times this tall, so 127.
		return (int) (0.0728F * getScreenMetrics().widthPixels);
	}

	final int getDeckCardHeight() {
		// 74 percent of the screen height, truncated: 720 px gives 532.
		return (int) (0.74F * getScreenMetrics().heightPixels);
	}

	/**
	 * The deck card (deckCardBg) is centred in the table layout, so its centre is half the screen
	 * height.
	 */
	final int getDeckCenterY() {
		return getScreenMetrics().heightPixels / 2;
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCreate (Bundle bundle) {
		com.crashlytics.android.Crashlytics.log(4, "Tala", "Playing Table Tala onCreate");
		// The layout is chosen before super.onCreate runs: c3gold uses tala_gold and all other
		// server types use tala_playingtable.
		if (LQ.serverType != GameType.c3gold)
			setContentView(R.layout.tala_playingtable);
		else
			setContentView(R.layout.tala_gold);
		super.onCreate(bundle);
		chatHelper = new BitmapFont(this);
		rootLayout = (RelativeLayout) findViewById(R.id.rootView);
		ImageView logobg = (ImageView) findViewById(R.id.table);
		setViewHeightByHeight(logobg, 200);
		chatLayer = (RelativeLayout) findViewById(R.id.layer_chats);
		initViews();
		setTextSizeRecursive(rootLayout, unitSize - 5);
		// Views tagged "textsize_2.5" get 2.5 times (unitSize - 3), overriding the general size
		// set just before.
		setTextSizeByTag(rootLayout, "textsize_2.5", 2.5f * (unitSize - 3));
		setSizeByHeightId(R.id.glogo, 60, 60);
		setHeightById(R.id.rl_logo, 65);
		deckCardText = (TextView) findViewById(R.id.deckCard);
		deckCardText.setTextSize(unitSize);
		findViewById(R.id.deckCardBg).getLayoutParams().width = getDeckCardWidth();
		// Deck card height is 1.375 times its width: a width of 93 gives 127.
		findViewById(R.id.deckCardBg).getLayoutParams().height = (int) (1.375f * getDeckCardWidth());
		findViewById(R.id.deckCardBg).setBackgroundResource(LQ.getCardDrawableId());
		// The deck card stays hidden until showDeckCard is called.
		hideDeckCard();
		infoText = (TextView) findViewById(R.id.infoBan);
		infoText.setTextSize(unitSize - 4);
		if (LQ.serverType != GameType.c3gold && LQ.serverType != GameType.dautruong)
			((RelativeLayout.LayoutParams) infoText.getLayoutParams()).topMargin = scaleHeight(3);
		ImageView imgBg = (ImageView) findViewById(R.id.table_background);
		if (LQ.serverType != GameType.c3gold && LQ.serverType != GameType.dautruong) {
			setSizeIds(new int[] {
			        R.id.btnLeaveTable, R.id.btnSetting, R.id.btnShowMsg, R.id.invitePlayer
			}, 40, 40);
		}
		// Each of the five branches inflates all four profileLayers entries, which the code below
		// adds to rootLayout. LQ.serverType must therefore be one of these types.
		if (LQ.serverType == GameType.langquat) {
			profileLayers[0] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[1] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[2] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[3] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			imgBg.setImageResource(R.drawable.game_bg_res);
			TextView logo = (TextView) findViewById(R.id.tv_logo);
			logo.setTextSize(unitSize + 2);
		} else if (LQ.serverType == GameType.dautruong) {
			profileLayers[0] = (RelativeLayout) getLayoutInflater().inflate(R.layout.circle_profileuser, null);
			profileLayers[1] = (RelativeLayout) getLayoutInflater().inflate(R.layout.circle_profileuser, null);
			profileLayers[2] = (RelativeLayout) getLayoutInflater().inflate(R.layout.circle_profileuser, null);
			profileLayers[3] = (RelativeLayout) getLayoutInflater().inflate(R.layout.circle_profileuser, null);
			imgBg.setImageResource(R.drawable.bg_table_dautruong);
			logobg.setVisibility(View.GONE);
			findViewById(R.id.glogo).setVisibility(View.GONE);
			((ImageButton) findViewById(R.id.btnLeaveTable)).setImageResource(R.drawable.back_table_dautruong);
			((ImageButton) findViewById(R.id.btnSetting)).setImageResource(R.drawable.setting_table_dautruong);
			((ImageButton) findViewById(R.id.btnShowMsg)).setImageResource(R.drawable.chat_table_dautruong);
			((ImageButton) findViewById(R.id.invitePlayer)).setVisibility(View.GONE);
			((ImageButton) findViewById(R.id.btnSetting)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_logo)).setTypeface(typefaceAmbrosia);
			((TextView)findViewById(R.id.tv_logo)).setTextColor(Color.parseColor("#f46221"));
			// ViewHelper sets alpha in a way that also works below SDK 11.
			com.nineoldandroids.view.ViewHelper.setAlpha((TextView)findViewById(R.id.tv_logo), 0.4f);
			((TextView)findViewById(R.id.tv_logo)).setTextSize(BaseGameActivity.textScale + 18F);
			((TextView)findViewById(R.id.tv_logo)).setText("Phỏm");
		} else if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
			profileLayers[0] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[1] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[2] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[3] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			imgBg.setImageResource(R.drawable.game_bg_3c);
			logobg.setVisibility(View.GONE);
			findViewById(R.id.glogo).setVisibility(View.GONE);
			TextView logo = (TextView) findViewById(R.id.tv_logo);
			logo.setTextColor(-1);
			com.nineoldandroids.view.ViewHelper.setAlpha((TextView)findViewById(R.id.tv_logo), 0.4f);
			((TextView)findViewById(R.id.tv_logo)).setTextSize(BaseGameActivity.textScale + 10F);
			((TextView)findViewById(R.id.tv_logo)).setTypeface(typefaceBrush);
			((TextView)findViewById(R.id.tv_logo)).setText("Phỏm");
			((ImageButton) findViewById(R.id.btnLeaveTable)).setImageResource(R.drawable.icon_back_3c);
			((ImageButton) findViewById(R.id.btnSetting)).setImageResource(R.drawable.icon_setting_3c);
			((ImageButton) findViewById(R.id.btnShowMsg)).setImageResource(R.drawable.icon_chat_3c);
			((ImageButton) findViewById(R.id.invitePlayer)).setImageResource(R.drawable.invite_3c);
			findViewById(R.id.invitePlayer).setVisibility(View.VISIBLE);
			setViewSizeByHeight(findViewById(R.id.btnLeaveTable), 50, 42);
			setViewSizeByHeight(findViewById(R.id.btnSetting), 50, 42);
			setViewSizeByHeight(findViewById(R.id.btnShowMsg), 50, 42);
			setViewSizeByHeight(findViewById(R.id.invitePlayer), 50, 42);
		} else if (LQ.serverType == GameType.fun52) {
			profileLayers[0] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[1] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[2] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[3] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			imgBg.setImageResource(R.drawable.bg_table_52fun);
			logobg.setVisibility(View.INVISIBLE);
			TextView logo = (TextView) findViewById(R.id.tv_logo);
			logo.setTextSize(unitSize + 2);
			((ImageButton) findViewById(R.id.btnLeaveTable)).setImageResource(R.drawable.btn_back_52fun);
			((ImageButton) findViewById(R.id.btnSetting)).setImageResource(R.drawable.btn_setting_52fun);
			((ImageButton) findViewById(R.id.btnShowMsg)).setImageResource(R.drawable.btn_chat_52fun);
			((ImageButton) findViewById(R.id.invitePlayer)).setImageResource(R.drawable.btn_invite_52fun);
			((ImageView) findViewById(R.id.glogo)).setVisibility(View.INVISIBLE);
		} else if (LQ.serverType == GameType.c3gold) {
			profileLayers[0] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[1] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[2] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			profileLayers[3] = (RelativeLayout) getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			imgBg.setImageResource(R.drawable.c3gold_bg_home);
			logobg.setVisibility(View.VISIBLE);
			logobg.setImageResource(R.drawable.c3gold_bg_table);
			findViewById(R.id.layout_top).setVisibility(View.VISIBLE);
			setSizeByHeightId(R.id.layout_top, 120, 40);
			setLeftMargin(findViewById(R.id.layout_top), 5);
			setTopMargin(findViewById(R.id.layout_top), 2);
			setRightMargin(findViewById(R.id.layout_control_top), 5);
			setTopMargin(findViewById(R.id.layout_control_top), 2);

			setViewSizeByHeight(findViewById(R.id.btnLeaveTable), 40, 32);
			setViewSizeByHeight(findViewById(R.id.infoBan), 68, 32);
			setViewSizeByHeight(findViewById(R.id.layout_control_top), 90, 40);

			setViewSizeByHeight(findViewById(R.id.btnShowMsg), 40, 32);
			setViewSizeByHeight(findViewById(R.id.btnSetting), 40, 32);

			findViewById(R.id.glogo).setVisibility(View.INVISIBLE);
			TextView logo =(TextView) findViewById(R.id.tv_logo);
			logo.setTextColor(Color.WHITE);
			com.nineoldandroids.view.ViewHelper.setAlpha((TextView)findViewById(R.id.tv_logo), 0.4f);
			logo.setTextSize(10f + BaseGameActivity.textScale);
			logo.setTypeface(typefaceBrush);
			logo.setText("Phỏm");
		}

		// Profile layers are all scaleHeight(62) by scaleHeight(82). Seat 0 is at the bottom left,
		// 1 at the right edge, 2 at the top, and 3 at the left edge. Seats 1 and 3 start
		// scaleHeight(100) down.
		RelativeLayout.LayoutParams profileParams0 = new RelativeLayout.LayoutParams(scaleHeight(62), scaleHeight(82));
		profileParams0.leftMargin = scaleHeight(35);
		profileParams0.topMargin = screenHeight - scaleHeight(82);
		rootLayout.addView(profileLayers[0], profileParams0);
		RelativeLayout.LayoutParams profileParams1 = new RelativeLayout.LayoutParams(scaleHeight(62), scaleHeight(82));
		profileParams1.leftMargin = screenWidth - scaleHeight(62);
		profileParams1.topMargin = scaleHeight(100);
		rootLayout.addView(profileLayers[1], profileParams1);
		RelativeLayout.LayoutParams profileParams2 = new RelativeLayout.LayoutParams(scaleHeight(62), scaleHeight(82));
		profileParams2.leftMargin = scaleWidth(255);
		profileParams2.topMargin = 0;
		rootLayout.addView(profileLayers[2], profileParams2);
		RelativeLayout.LayoutParams profileParams3 = new RelativeLayout.LayoutParams(scaleHeight(62), scaleHeight(82));
		profileParams3.leftMargin = 0;
		profileParams3.topMargin = scaleHeight(100);
		rootLayout.addView(profileLayers[3], profileParams3);

		// The layers stay hidden until setupSeat places a player on them.
		profileLayers[0].setVisibility(View.INVISIBLE);
		profileLayers[1].setVisibility(View.INVISIBLE);
		profileLayers[2].setVisibility(View.INVISIBLE);
		profileLayers[3].setVisibility(View.INVISIBLE);

		inviteIcons[0] = new ImageView(this);
		RelativeLayout.LayoutParams slotInfo1 = new RelativeLayout.LayoutParams(scaleHeight(35), scaleHeight(35));
		slotInfo1.leftMargin = scaleHeight(35);
		slotInfo1.topMargin = screenHeight - scaleHeight(82);
		rootLayout.addView(inviteIcons[0], slotInfo1);

		inviteIcons[1] = new ImageView(this);
		RelativeLayout.LayoutParams slotInfo2 = new RelativeLayout.LayoutParams(scaleHeight(35), scaleHeight(35));
		slotInfo2.leftMargin = screenWidth - scaleHeight(62) + scaleWidth(7) + (scaleHeight(62) - scaleHeight(35)) / 2;
		// The icon is centred vertically on the side profile layer. If scaleHeight returned its
		// argument, this would be 100 + (82 - 35) / 2 = 123.
		slotInfo2.topMargin = scaleHeight(100) + (scaleHeight(82) - scaleHeight(35)) / 2;
		rootLayout.addView(inviteIcons[1], slotInfo2);

		inviteIcons[2] = new ImageView(this);
		RelativeLayout.LayoutParams slotInfo3 = new RelativeLayout.LayoutParams(scaleHeight(35), scaleHeight(35));
		slotInfo3.leftMargin = scaleWidth(255);
		slotInfo3.topMargin = scaleHeight(10);
		rootLayout.addView(inviteIcons[2], slotInfo3);

		inviteIcons[3] = new ImageView(this);
		RelativeLayout.LayoutParams slotInfo4 = new RelativeLayout.LayoutParams(scaleHeight(35), scaleHeight(35));
		slotInfo4.leftMargin = scaleWidth(15);
		slotInfo4.topMargin = scaleHeight(100) + (scaleHeight(82) - scaleHeight(35)) / 2;
		rootLayout.addView(inviteIcons[3], slotInfo4);

		// dautruong shows every invite icon at once. Other types keep them hidden until
		// assignSeats or removePlayer shows them; c3gold also gets its own image.
		for (int i = 0; i < inviteIcons.length; i++) {
			if (LQ.serverType == GameType.dautruong) {
				inviteIcons[i].setImageResource(R.drawable.icon_invite_dautruong);
				inviteIcons[i].setVisibility(View.VISIBLE);
			} else {
				if (LQ.serverType == GameType.c3gold) {
					inviteIcons[i].setImageResource(R.drawable.c3gold_invite);
				}
				inviteIcons[i].setVisibility(View.INVISIBLE);
			}
			inviteIcons[i].setOnClickListener(new StandUpClickListener(this));
		}
		
		tableInfoText = (TextView) findViewById(R.id.tv_table_info);
		((RelativeLayout.LayoutParams) tableInfoText.getLayoutParams()).topMargin = scaleHeight(173);
		leaveButton = (ImageButton) findViewById(R.id.btnLeaveTable);
		// The leave button stays hidden until updateReadyState or setViewing shows it. Its click
		// goes to RefreshClickListener.
		leaveButton.setVisibility(View.INVISIBLE);
		leaveButton.setOnClickListener(new RefreshClickListener(this));
		handler.postDelayed(new ShowCheckVisibilityRunnable(this), 2000L);
		((ImageButton) findViewById(R.id.btnSetting)).setOnClickListener(new OpenSettingsClickListener(this));
		
		readyButton = (Button) findViewById(R.id.btnReadyGame);
		readyButton.setVisibility(View.INVISIBLE);
		// Square side of 17.7 percent of the screen height: 720 px gives 127. The c3, c3kh and
		// dautruong branches below resize it again.
		readyButton.getLayoutParams().width = (int) (0.177f * getScreenMetrics().heightPixels);
		readyButton.getLayoutParams().height = (int) (0.177f * getScreenMetrics().heightPixels);
		// The ready button is wired to LeaveGameClickListener.
		readyButton.setOnClickListener(new LeaveGameClickListener(this));
		
		startButton = (Button) findViewById(R.id.btnStartGame);
		startButton.setVisibility(View.INVISIBLE);
		startButton.getLayoutParams().width = (int) (0.177f * getScreenMetrics().heightPixels);
		startButton.getLayoutParams().height = (int) (0.177f * getScreenMetrics().heightPixels);
		startButton.setOnClickListener(new StartGameClickListener(this));
		
		// c3lao is not in this branch, so its four action buttons keep their layout styling.
		if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh) {
			readyButton.setBackgroundResource(R.drawable.sansang_bd_3c);
			readyButton.setText(getString(R.string.c3_game_txt_sansang));
			readyButton.setTextColor(-16777216);
			setViewSizeByHeight(readyButton, 100, 35);
			setViewTextSize(readyButton, unitSize + 2);
			startButton.setBackgroundResource(R.drawable.sansang_bd_3c);
			startButton.setText(getString(R.string.c3_game_txt_batdau));
			startButton.setTextColor(-16777216);
			setViewSizeByHeight(startButton, 100, 35);
			setViewTextSize(startButton, unitSize + 2);
			((Button) findViewById(R.id.btnDanhbai)).setBackgroundResource(R.drawable.btn_danh_3c);
			((Button) findViewById(R.id.btnDanhbai)).setText("Đánh Bài");
			((Button) findViewById(R.id.btnDanhbai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnDanhbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnDanhbai), unitSize + 2);
			((Button) findViewById(R.id.btnXepbai)).setBackgroundResource(R.drawable.btn_danh_3c);
			((Button) findViewById(R.id.btnXepbai)).setText("Xếp Bài");
			((Button) findViewById(R.id.btnXepbai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnXepbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnXepbai), unitSize + 2);
			((Button) findViewById(R.id.btnHabai)).setBackgroundResource(R.drawable.btn_danh_3c);
			((Button) findViewById(R.id.btnHabai)).setText("Hạ Bài");
			((Button) findViewById(R.id.btnHabai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnHabai), 100, 35);
			setViewTextSize(findViewById(R.id.btnHabai), unitSize + 2);
			((Button) findViewById(R.id.btnGuibai)).setBackgroundResource(R.drawable.btn_danh_3c);
			((Button) findViewById(R.id.btnGuibai)).setText("Gửi Bài");
			((Button) findViewById(R.id.btnGuibai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnGuibai), 100, 35);
			setViewTextSize(findViewById(R.id.btnGuibai), unitSize + 2);
		} else if (LQ.serverType == GameType.dautruong) {
			((Button) findViewById(R.id.btnDanhbai)).setBackgroundResource(R.drawable.btn1_dautruong);
			((Button) findViewById(R.id.btnDanhbai)).setText("Đánh Bài");
			((Button) findViewById(R.id.btnDanhbai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnDanhbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnDanhbai), unitSize + 2);
			((Button) findViewById(R.id.btnXepbai)).setBackgroundResource(R.drawable.btn3_dautruong);
			((Button) findViewById(R.id.btnXepbai)).setText("Xếp Bài");
			((Button) findViewById(R.id.btnXepbai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnXepbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnXepbai), unitSize + 2);
			((Button) findViewById(R.id.btnHabai)).setBackgroundResource(R.drawable.btn3_dautruong);
			((Button) findViewById(R.id.btnHabai)).setText("Hạ Bài");
			((Button) findViewById(R.id.btnHabai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnHabai), 100, 35);
			setViewTextSize(findViewById(R.id.btnHabai), unitSize + 2);
			((Button) findViewById(R.id.btnGuibai)).setBackgroundResource(R.drawable.btn3_dautruong);
			((Button) findViewById(R.id.btnGuibai)).setText("Gửi Bài");
			((Button) findViewById(R.id.btnGuibai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnGuibai), 100, 35);
			setViewTextSize(findViewById(R.id.btnGuibai), unitSize + 2);
			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) findViewById(R.id.infoBan).getLayoutParams();
			params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			findViewById(R.id.infoBan).setLayoutParams(params2);
			setLeftMargin(findViewById(R.id.infoBan), 33);
			setTopMargin(findViewById(R.id.infoBan), 6);
			findViewById(R.id.infoBan).setBackgroundResource(0);
			setTextSizeById(R.id.infoBan, unitSize - 6);
			setTopMargin(findViewById(R.id.btnSetting), 5);
			setRightMargin(findViewById(R.id.btnSetting), 5);
			setTopMargin(findViewById(R.id.btnShowMsg), 5);
			setRightMargin(findViewById(R.id.btnShowMsg), 5);
			setTopMargin(findViewById(R.id.btnLeaveTable), 5);
			setLeftMargin(findViewById(R.id.btnLeaveTable), 5);
			setSizeByHeightId(R.id.btnLeaveTable, 86, 30);
			setSizeByHeightId(R.id.btnShowMsg, 30, 30);
			setSizeByHeightId(R.id.btnSetting, 30, 30);
			findViewById(R.id.btnSetting).setVisibility(View.VISIBLE);
			readyButton.setBackgroundResource(R.drawable.button_sansang);
			setViewSizeByHeight(readyButton, 50, 50);
			startButton.setBackgroundResource(R.drawable.button_batdau);
			setViewSizeByHeight(startButton, 50, 50);
		} else if (LQ.serverType == GameType.c3gold) {
			((Button) findViewById(R.id.btnDanhbai)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button) findViewById(R.id.btnDanhbai)).setText("Đánh Bài");
			((Button) findViewById(R.id.btnDanhbai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnDanhbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnDanhbai), unitSize + 4);
			
			((Button) findViewById(R.id.btnXepbai)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button) findViewById(R.id.btnXepbai)).setText("Xếp Bài");
			((Button) findViewById(R.id.btnXepbai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnXepbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnXepbai), unitSize + 4);
			
			((Button) findViewById(R.id.btnHabai)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button) findViewById(R.id.btnHabai)).setText("Hạ Bài");
			((Button) findViewById(R.id.btnHabai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnHabai), 100, 35);
			setViewTextSize(findViewById(R.id.btnHabai), unitSize + 4);
			
			((Button) findViewById(R.id.btnGuibai)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button) findViewById(R.id.btnGuibai)).setText("Gửi Bài");
			((Button) findViewById(R.id.btnGuibai)).setTextColor(-1);
			setViewSizeByHeight(findViewById(R.id.btnGuibai), 100, 35);
			setViewTextSize(findViewById(R.id.btnGuibai), unitSize + 4);
		}
		// Whatever the server type, the four action buttons start hidden.
		findViewById(R.id.btnDanhbai).setVisibility(View.INVISIBLE);
		findViewById(R.id.btnXepbai).setVisibility(View.INVISIBLE);
		findViewById(R.id.btnHabai).setVisibility(View.INVISIBLE);
		findViewById(R.id.btnGuibai).setVisibility(View.INVISIBLE);
		RelativeLayout topbar = (RelativeLayout) findViewById(R.id.topbar);
		if (LQ.serverType != GameType.c3gold)
			topbar.getLayoutParams().height = (int) (0.121f * getScreenMetrics().heightPixels);
	
		topTriangle = new ImageView(this);
		topTriangle.setImageResource(R.drawable.triangle);
		topTriangle.setVisibility(View.GONE);
		// Also sets the bob distance: each triangle moves triangleSize / 3, which is 13 px for a
		// size of 40.
		triangleSize = getScreenMetrics().heightPixels / 18;
		RelativeLayout.LayoutParams slotInfo5 = new RelativeLayout.LayoutParams(triangleSize, triangleSize);
		rootLayout.addView(topTriangle, slotInfo5);
		((RelativeLayout.LayoutParams) topTriangle.getLayoutParams()).leftMargin = (getScreenMetrics().widthPixels - triangleSize) / 2;
		((RelativeLayout.LayoutParams) topTriangle.getLayoutParams()).topMargin = (getScreenMetrics().heightPixels - findViewById(R.id.deckCardBg).getLayoutParams().height) / 2 - triangleSize;
		topTriangle.requestLayout();
		if (Build.VERSION.SDK_INT >= 11) {
			ObjectAnimator anim1 = ObjectAnimator.ofFloat(topTriangle, "TranslationY", new float[] { -triangleSize / 3 });
			ObjectAnimator anim2 = ObjectAnimator.ofFloat(topTriangle, "TranslationY", new float[] { triangleSize / 3 });
			// AnimatorSet.setDuration applies to each child, so the up and down moves take 1200 ms
			// each, played one after the other.
			topTriangleAnim.setDuration(1200L);
			topTriangleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
			topTriangleAnim.playSequentially(anim1, anim2);
			topTriangleAnim.addListener(new GameEndListener(this));
			topTriangleAnim.start();
		}
		bottomTriangle = new ImageView(this);
		bottomTriangle.setImageResource(R.drawable.triangle);
		bottomTriangle.setVisibility(View.GONE);
		RelativeLayout.LayoutParams slotInfo6 = new RelativeLayout.LayoutParams(triangleSize, triangleSize);
		rootLayout.addView(bottomTriangle, slotInfo6);
		((RelativeLayout.LayoutParams) bottomTriangle.getLayoutParams()).leftMargin = getScreenMetrics().widthPixels / 2;
		((RelativeLayout.LayoutParams) bottomTriangle.getLayoutParams()).topMargin = deckCardText.getLayoutParams().height;
		bottomTriangle.requestLayout();
		if (Build.VERSION.SDK_INT >= 11) {
			ObjectAnimator anim1 = ObjectAnimator.ofFloat(bottomTriangle, "TranslationY", new float[] { -triangleSize / 3 });
			ObjectAnimator anim2 = ObjectAnimator.ofFloat(bottomTriangle, "TranslationY", new float[] { triangleSize / 3 });
			bottomTriangleAnim.setDuration(1200L);
			bottomTriangleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
			bottomTriangleAnim.playSequentially(anim1, anim2);
			bottomTriangleAnim.addListener(new RoundEndListener(this));
			bottomTriangleAnim.start();
		}
		// backButton takes the invite button. The null check covers layouts without that id, since
		// findViewById then returns null.
		backButton = (ImageButton) findViewById(R.id.invitePlayer);
		if (backButton != null)
			backButton.setOnClickListener(new InviteClickListener(this));
		
		// Every seat starts free for getFreeSeat.
		for (int k = 0; k < 4; k++) {
			seatTaken[k] = false;
		}
		// Queues a fixed series of JSON event strings, each with an evt field, into logMessages.
		// None contains "sample_host", so addMessage stores them unchanged.
		addMessage("{\"evt\":\"jtable\",\"data\":{\"N\":\"player_one\",\"Url\":\"player_one\",\"AG\":504929,\"LQ\":46168000,\"VIP\":10,\"isStart\":false,\"IK\":0,\"sIP\":\"203.0.113.10\",\"G\":0,\"Av\":0,\"FId\":0,\"GId\":0}}");
		addMessage("{\"evt\":\"rtable\",\"Name\":\"player_one\"}");
		addMessage("{\"evt\":\"lc\",\"NName\":\"player_two\",\"Arr\":[12,37,35,29,11,10,40,52,33,27]}");
		addMessage("{\"N\":\"player_two\",\"C\":52,\"NN\":\"player_one\",\"A\":0,\"evt\":\"dc\"}");
		addMessage("{\"N\":\"player_one\",\"C\":0,\"evt\":\"bc\"}");
		addMessage("{\"N\":\"player_one\",\"C\":51,\"NN\":\"player_two\",\"A\":0,\"evt\":\"dc\"}");
		addMessage("{\"N\":\"player_two\",\"C\":8,\"evt\":\"bc\"}");
		addMessage("{\"N\":\"player_two\",\"C\":8,\"NN\":\"player_one\",\"A\":0,\"evt\":\"dc\"}");
		addMessage("{\"N\":\"player_one\",\"C\":0,\"evt\":\"bc\"}");
		addMessage("{\"N\":\"player_one\",\"C\":1,\"NN\":\"player_two\",\"A\":1,\"evt\":\"dc\"}");
		addMessage("{\"N\":\"player_two\",\"C\":1,\"evt\":\"ac\"}");
		addMessage("{\"N\":\"player_two\",\"C\":8,\"NN\":\"player_one\",\"A\":0,\"evt\":\"cc\"}");
		addMessage("{\"N\":\"player_two\",\"C\":37,\"NN\":\"player_one\",\"A\":0,\"evt\":\"dc\"}");
		addMessage("{\"N\":\"player_one\",\"C\":0,\"evt\":\"bc\"}");
		addMessage("{\"N\":\"player_one\",\"C\":34,\"NN\":\"player_two\",\"A\":1,\"evt\":\"dc\"}");
		addMessage("{\"N\":\"player_two\",\"C\":34,\"evt\":\"ac\"}");
		addMessage("{\"N\":\"player_two\",\"evt\":\"hc\",\"Arr\":[40,27,1]}");
		addMessage("{\"N\":\"player_two\",\"evt\":\"hc\",\"Arr\":[33,34,35]}");
		addMessage("{\"N\":\"player_two\",\"evt\":\"hc\",\"Arr\":[10,11,12]}");
		addMessage("{\"evt\":\"finish\",\"data\":\"[{\"N\":\"player_two\",\"M\":465,\"V\":1,\"D\":0,\"AG\":14380,\"ArrCard\":[29]},{\"N\":\"player_one\",\"M\":-500,\"V\":6,\"D\":62,\"AG\":502799,\"ArrCard\":[14,41,17,31,20,46,49,13,26]}]\"}");
		
		// Let the waiting worker thread continue now that the table is built.
		synchronized (resumeLock) {
			com.crashlytics.android.Crashlytics.log(4, "Tala", "PLAYINGTABLE wake the worker thread up");
			// notifyAll wakes every thread waiting on resumeLock. The call must be inside the
			// synchronized block, or it throws IllegalMonitorStateException.
			resumeLock.notifyAll();
		}
	}
	
	@Override
	protected void onDestroy() {
		// This and the next two overrides only log at info level before deferring to the base
		// class.
		com.crashlytics.android.Crashlytics.log(4, "Tala", "Playing Table Tala onDestroy");
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		com.crashlytics.android.Crashlytics.log(4, "Tala", "Playing Table Tala onResume");
		super.onResume();
	}

	@Override
	protected void onStop() {
		com.crashlytics.android.Crashlytics.log(4, "Tala", "Playing Table Tala onStop");
		super.onStop();
	}

	/**
	 * Returns the lowest free seat index, or -1 when all four are taken. It does not mark the
	 * seat, so the caller must set seatTaken.
	 */
	final int getFreeSeat() {
		for (int i = 0; i < 4; i++) {
			if (!seatTaken[i]) {
				return i;
			}
		}

		return -1;
	}
	
	public final void hideDeckCard() {
		// INVISIBLE keeps the deck card's space in the layout, so views placed relative to it do
		// not move.
		findViewById(R.id.deckCardBg).setVisibility(View.INVISIBLE);
	}

	public final void showDeckCard() {
		findViewById(R.id.deckCardBg).setVisibility(View.VISIBLE);
	}
}
