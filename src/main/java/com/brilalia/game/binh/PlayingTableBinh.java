/*
 * Runs the Binh table screen. TableManager posts table events to the handler, handleTableMessage
 * turns each command into a screen change, and refreshTable redraws the seats, buttons and ready
 * countdown from the manager's players. A round runs from "lc" to "finish". On "lc", startRound
 * builds the hand views from the local player's cards, and card drags then swap entries inside
 * importedCards. On "finish", startResult begins a chain of Timers, and each Timer is replaced by
 * the next when its step counter reaches its limit: chi reveal and scoring, then sap ham badges,
 * then money labels, then the result dialog. These steps share the pile score fields, the step
 * counters and the computed screen points.
 */
package com.brilalia.game.binh;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvovex.font.BitmapFont;
import com.welvovex.game.CreateTableDialog;
import com.welvovex.game.FloatingTextView;
import com.zenvevan.Card2;
import com.zenvevan.ChatBaseActivity;
import com.zenvevan.GameManager;
import com.zenvevan.InviteDialog;
import com.zenvevan.LQ;
import com.brilalia.util.CardDealer;
import com.brilalia.util.CardView;
import com.brilalia.util.Message2;
import com.brilalia.util.MoneyFormat;
import com.brilalia.util.SoundPlayer;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

import org.json.JSONArray;

/**
 * Binh (mau binh) table: four seats, thirteen cards arranged into a front chi of 3 and middle and
 * back chi of 5. The screen slot of a player is TableManager.getDisplaySlot (0 is the local
 * player); the local hand is BinhGame.importedCards in the order front 0-2, middle 3-7, back 8-12.
 */
public class PlayingTableBinh extends ChatBaseActivity {

	/** UI handler; TableManager posts its table events (what 503) here. */
	Handler handler = new Handler(new TableMessageHandler(this, this));

	/**
	 * submitButton is the ready button and startButton is the host's start button. The other four
	 * buttons are only shown while a hand is on screen and the table is not idle.
	 */
	Button actionButton, arrangeButton, swapButton, submitButton, startButton;
	private Button resetButton;
	private ImageButton leaveButton;

	ImageView avatarView, avatarOne, avatarTwo, avatarThree;
	ImageView levelView, rankViewOne, rankViewTwo, rankViewThree;
	ImageView badgeViewOne, badgeViewTwo, firstSeatResultImage, secondSeatResultImage;
	/** Card areas of the opponents in slots 1, 2 and 3. */
	View resultViewOne, resultViewTwo, firstSeatCards, secondSeatCards;
	/** Ready icon and arrange status of each slot. */
	View seatOverlay0, seatOverlay1, seatOverlay2, seatOverlay3;
	TextView seatBadge0, seatBadge1, seatBadge2, seatBadge3;
	/** The three chi rows of the local hand, highlighted while dragging. */
	View rowMarker1, rowMarker2, rowMarker3;
	TextView countdownView;
	private TextView tableInfoView;
	private TextView statusView;
	/**
	 * Every per-seat array is indexed by display slot, not by position in TableManager.players.
	 * Slot 0 is the local player.
	 */
	private RelativeLayout[] seatLayouts = new RelativeLayout[4];
	private TextView[] nameViews = new TextView[4];
	private TextView[] moneyViews = new TextView[4];
	private TextView[] chatBubbles = new TextView[4];
	private RelativeLayout[] seatCardAreas = new RelativeLayout[4];
	RelativeLayout handLayout;
	private RelativeLayout effectLayer;

	/** Card views of the local hand, one per card of importedCards, in the same order. */
	CardView[] handCardViews = new CardView[0];
	/**
	 * handCards points at the same array as handCardViews after refreshHand or clearRound, so the
	 * two never hold different cards.
	 */
	View[] handCards = new View[0];
	/** The hand as dealt, restored by onResetClick. */
	private ArrayList dealtCards = new ArrayList();

	/** The 20 s ready countdown and whether it runs. */
	CountDownTimer countdownTimer;
	/**
	 * timerRunning keeps refreshTable from starting a second ready countdown while one is already
	 * running.
	 */
	boolean timerRunning;
	/** Deal follow-up posted on countdownView; removed when leaving before it runs. */
	Runnable countdownRunnable;
	/**
	 * Only one arrange timer exists at a time. startArrangeTimer cancels the old one first, and
	 * stopTimers clears it.
	 */
	private AutoSubmitTimer autoSubmitTimer;

	boolean isDragging;
	/**
	 * cardsSent is cleared whenever the hand changes after sending, so the arrange button offers
	 * sending again. cardsSubmitted is set by "fsc" for the local seat or by showCardsSent, and
	 * while it is set the hand cannot be reset.
	 */
	boolean cardsSent;
	boolean cardsSubmitted;
	/**
	 * leaveAfterDialog is set when "ltable1" arrives with reason 2 during a round, so the screen
	 * stays until the result dialog is over.
	 */
	boolean leaveAfterDialog;
	long arrangeStartTime;
	Dialog resultDialog;

	RadioGroup pairedRadioGroup;
	RadioGroup.OnCheckedChangeListener radioCheckListener;

	/** Stake (M), minimum money (AG) and VIP level (V) of the table. */
	int tableValue;
	int menuTableValue;
	private int tableVip;

	/** Score of the local chi 1, 2 and 3 against the opponents in slots 1 (A), 2 (B) and 3 (C). */
	int pileOneScoreA, pileOneScoreB, pileOneScoreC, pileOneTotal;
	int pileTwoScoreA, pileTwoScoreB, pileTwoScoreC, pileTwoTotal;
	int pileThreeScoreA, pileThreeScoreB, pileThreeScoreC, pileThreeTotal;

	/**
	 * Screen points of the chi rows: scorePositions[0..2] the local rows, [3..5] slot 1, [6..8] slot
	 * 2; seatPositions[slot * 3 + chi] every slot's rows.
	 */
	Point[] scorePositions = new Point[9];
	/**
	 * Slots 1 to 3 use indices 3 to 11 (slot * 3 + chi). scorePositions repeats only slots 1 and
	 * 2, so slot 3 has no entry there.
	 */
	Point[] seatPositions = new Point[12];

	/** Result sequence: showItem reveals the chi, updateSlot the sap ham badges, thirdAction the
	 * money, playerAction the result dialog, each run from a Timer through the handler. */
	Runnable showItemRunnable, updateSlotRunnable, thirdActionRunnable, playerActionRunnable;
	/**
	 * The step counters are reset to 0 by startResult. The step methods only read them to pick the
	 * chi or slot.
	 */
	int showItemCount, updateSlotCount, thirdActionCount, playerActionCount;
	private Timer resultTimer;

	private BitmapFont fontHelper;
	private ArrayList floatingTexts = new ArrayList();

	@Override
	public final Handler getHandler() {
		return handler;
	}

	/**
	 * Both helpers crop the bitmap to a circle through toCircleBitmap and differ only in name.
	 */
	static Bitmap transformAvatar(Bitmap bitmap) {
		return toCircleBitmap(bitmap);
	}

	static Bitmap roundBitmap(Bitmap bitmap) {
		return toCircleBitmap(bitmap);
	}

	/** Sets a view's alpha at once and keeps it; visible decides whether it shows at all. */
	static void setHighlight(View view, float alpha, boolean visible) {
		// From and to are the same value and the duration is 0, so the alpha applies at once.
		// fillAfter keeps it after the animation ends.
		AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
		animation.setDuration(0L);
		animation.setFillAfter(true);
		view.startAnimation(animation);
		view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Like setHighlight, but it never changes the card's visibility.
	 */
	static void highlightCard(CardView card, float alpha) {
		AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
		animation.setDuration(0L);
		animation.setFillAfter(true);
		card.startAnimation(animation);
	}

	/** Text size for the score labels; design units scaled to the screen height. */
	static int scaleValue(int size) {
		// scaleValue(5) returns the same value that showScore divides by, so a label drawn with it
		// has scale 1.
		return scaleHeight(size);
	}

	static int scaledSize(int size) {
		return scaleHeight(size);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.binh_playingtable);
		super.onCreate(savedInstanceState);
		// The manager's events go to this screen from now on.
		TableManager.getInstance().setUiHandler(handler);
		fontHelper = new BitmapFont(this);

		tableInfoView = (TextView) findViewById(R.id.binh_table_info);
		statusView = (TextView) findViewById(R.id.binh_status_text);
		countdownView = (TextView) findViewById(R.id.binh_countdown);
		handLayout = (RelativeLayout) findViewById(R.id.binh_hand);
		effectLayer = (RelativeLayout) findViewById(R.id.binh_effect_layer);
		rowMarker1 = findViewById(R.id.binh_row1);
		rowMarker2 = findViewById(R.id.binh_row2);
		rowMarker3 = findViewById(R.id.binh_row3);

		// Slot 0's card area is the hand layout, so seatCardAreas[0] and handLayout are the same
		// view.
		int[] seatIds = { R.id.binh_seat0, R.id.binh_seat1, R.id.binh_seat2, R.id.binh_seat3 };
		int[] cardIds = { R.id.binh_hand, R.id.binh_cards1, R.id.binh_cards2, R.id.binh_cards3 };
		for (int i = 0; i < 4; i++) {
			seatLayouts[i] = (RelativeLayout) findViewById(seatIds[i]);
			nameViews[i] = (TextView) seatLayouts[i].findViewById(R.id.binh_name);
			moneyViews[i] = (TextView) seatLayouts[i].findViewById(R.id.binh_money);
			chatBubbles[i] = (TextView) seatLayouts[i].findViewById(R.id.binh_chat);
			seatCardAreas[i] = (RelativeLayout) findViewById(cardIds[i]);
			// Sizes are in design units scaled by screen height. Names and money use three units
			// below the base text size.
			setViewSizeByHeight(seatLayouts[i].findViewById(R.id.binh_avatar), 56, 56);
			setViewTextSize(nameViews[i], unitSize - 3);
			setViewTextSize(moneyViews[i], unitSize - 3);
		}
		avatarView = (ImageView) seatLayouts[0].findViewById(R.id.binh_avatar);
		avatarOne = (ImageView) seatLayouts[1].findViewById(R.id.binh_avatar);
		avatarTwo = (ImageView) seatLayouts[2].findViewById(R.id.binh_avatar);
		avatarThree = (ImageView) seatLayouts[3].findViewById(R.id.binh_avatar);
		levelView = (ImageView) seatLayouts[0].findViewById(R.id.binh_rank);
		rankViewOne = (ImageView) seatLayouts[1].findViewById(R.id.binh_rank);
		rankViewTwo = (ImageView) seatLayouts[2].findViewById(R.id.binh_rank);
		rankViewThree = (ImageView) seatLayouts[3].findViewById(R.id.binh_rank);
		seatOverlay0 = seatLayouts[0].findViewById(R.id.binh_ready);
		seatOverlay1 = seatLayouts[1].findViewById(R.id.binh_ready);
		seatOverlay2 = seatLayouts[2].findViewById(R.id.binh_ready);
		seatOverlay3 = seatLayouts[3].findViewById(R.id.binh_ready);
		seatBadge0 = (TextView) seatLayouts[0].findViewById(R.id.binh_seat_status);
		seatBadge1 = (TextView) seatLayouts[1].findViewById(R.id.binh_seat_status);
		seatBadge2 = (TextView) seatLayouts[2].findViewById(R.id.binh_seat_status);
		seatBadge3 = (TextView) seatLayouts[3].findViewById(R.id.binh_seat_status);
		// These fields alias the opponents' card areas rather than holding views of their own.
		resultViewOne = seatCardAreas[1];
		resultViewTwo = seatCardAreas[2];
		firstSeatCards = seatCardAreas[2];
		secondSeatCards = seatCardAreas[3];
		badgeViewOne = (ImageView) findViewById(R.id.binh_badge1);
		badgeViewTwo = (ImageView) findViewById(R.id.binh_badge2);
		firstSeatResultImage = (ImageView) findViewById(R.id.binh_badge2_lose);
		secondSeatResultImage = (ImageView) findViewById(R.id.binh_badge3);

		initViews();

		submitButton = (Button) findViewById(R.id.binh_btn_ready);
		startButton = (Button) findViewById(R.id.binh_btn_start);
		actionButton = (Button) findViewById(R.id.binh_btn_auto);
		arrangeButton = (Button) findViewById(R.id.binh_btn_arrange);
		swapButton = (Button) findViewById(R.id.binh_btn_swap);
		resetButton = (Button) findViewById(R.id.binh_btn_reset);
		leaveButton = (ImageButton) findViewById(R.id.binh_btn_leave);
		// The four play buttons are 80 by 28 units, ready and start are 60 by 60, and the round
		// buttons are 38 by 38.
		int[] buttons = { R.id.binh_btn_auto, R.id.binh_btn_arrange, R.id.binh_btn_swap, R.id.binh_btn_reset };
		setSizeIds(buttons, 80, 28);
		setTextSizeIds(buttons, unitSize);
		setSizeIds(new int[] { R.id.binh_btn_ready, R.id.binh_btn_start }, 60, 60);
		setSizeIds(new int[] { R.id.binh_btn_leave, R.id.invitePlayer, R.id.btnShowMsg }, 38, 38);

		submitButton.setOnClickListener(new SubmitClickListener(this));
		startButton.setOnClickListener(new ResetClickListener2(this));
		actionButton.setOnClickListener(new ActionClickListener(this));
		arrangeButton.setOnClickListener(new ArrangeButtonListener(this));
		swapButton.setOnClickListener(new ReorderClickListener(this));
		resetButton.setOnClickListener(new ResetClickListener(this));
		leaveButton.setOnClickListener(new CancelTimerClickListener(this));
		tableInfoView.setOnClickListener(new InviteMenuListener(this));
		// The invite button is optional in the layout, so its listener is only set when the view
		// exists.
		backButton = (ImageButton) findViewById(R.id.invitePlayer);
		if (backButton != null) {
			backButton.setOnClickListener(new InviteButtonListener(this));
		}

		// Each step runnable is built with its limit: three chi to reveal, four slots for sap ham,
		// four slots for money, and one dialog.
		showItemRunnable = new ShowItemRunnable(this, 3);
		updateSlotRunnable = new UpdateSlotRunnable(this, 4);
		thirdActionRunnable = new ThirdActionRunnable(this, 4);
		playerActionRunnable = new PlayerActionRunnable(this, 1);

		// The first redraw happens only after all views and listeners exist, because refreshTable
		// touches every seat and button.
		refreshTable();

		if (GameManager.waitingForWakeup) {
			Toast.makeText(this, "Ván chơi đang diễn ra. Bạn sẽ tham gia khi ván chơi kết thúc.",
					Toast.LENGTH_LONG).show();
		}
		// The network thread waits on resumeLock until the table is up.
		synchronized (resumeLock) {
			resumeLock.notifyAll();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The result and arrange timers are stopped, and the pending deal follow-up is removed, so
		// none of them run against a destroyed screen.
		stopTimers();
		if (countdownRunnable != null) {
			countdownView.removeCallbacks(countdownRunnable);
		}
	}

	@Override
	public void onBackPressed() {
		// Leaving goes through the leave button.
	}

	@Override
	public final void onLayoutReady() {
		// If the local index is not a valid player, the exception is swallowed and no refresh
		// happens.
		try {
			// Own money as the lobby knows it.
			((BinhGame) TableManager.getInstance().players.get(GameManager.gameStateG))
					.setCoins(GameManager.getInstance().getCoins());
			refreshTable();
		} catch (Exception e) {
		}
	}

	@Override
	public final void onJsonArray(JSONArray usersArray) {
		new InviteDialog(this, this, usersArray, tableValue).show();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Positions are recomputed whenever the window regains focus, because views only have a
		// screen location and size once laid out.
		if (hasFocus) {
			computePositions();
		}
	}

	/** Screen points of every chi row, from the row markers and the opponents' card areas. */
	private void computePositions() {
		View[] rows = { rowMarker1, rowMarker2, rowMarker3 };
		for (int chi = 0; chi < 3; chi++) {
			// For the local rows, part 0 of 3 is the centre of the top third of each row marker.
			// For example, a marker at layer y 200 with height 90 gives a band of 30 and y = 200 +
			// 15 = 215.
			seatPositions[chi] = centerOf(rows[chi], 0, 3);
			// The local score point is shifted half the marker's width to the right, which puts it
			// at the right edge of the row.
			scorePositions[chi] = new Point(seatPositions[chi].x + rows[chi].getWidth() / 2,
					seatPositions[chi].y);
		}
		// Each opponent area is split into three horizontal bands, one per chi, top to bottom.
		for (int slot = 1; slot < 4; slot++) {
			for (int chi = 0; chi < 3; chi++) {
				seatPositions[slot * 3 + chi] = centerOf(seatCardAreas[slot], chi, 3);
			}
		}
		for (int i = 3; i < 9; i++) {
			scorePositions[i] = seatPositions[i];
		}
	}

	/** Centre of the part-th of parts horizontal bands of a view, in the effect layer. */
	private Point centerOf(View view, int part, int parts) {
		// Both locations are on-screen, so subtracting the effect layer's location gives
		// coordinates inside the effect layer, where the labels are added.
		int[] at = new int[2];
		int[] origin = new int[2];
		view.getLocationOnScreen(at);
		effectLayer.getLocationOnScreen(origin);
		// Integer division is used. A 100-pixel view in 3 parts gives bands of 33, with centres at
		// 16, 49 and 82.
		int band = view.getHeight() / parts;
		return new Point(at[0] - origin[0] + view.getWidth() / 2,
				at[1] - origin[1] + band * part + band / 2);
	}

	/**
	 * The index is a position in TableManager.players. The cast assumes every entry is a BinhGame.
	 */
	private static BinhGame player(int index) {
		return (BinhGame) TableManager.getInstance().players.get(index);
	}

	/**
	 * GameManager.gameStateG is taken as the local player's index in the players list.
	 */
	private static BinhGame me() {
		return player(GameManager.gameStateG);
	}

	private int slotOf(String name) {
		return TableManager.getInstance().getDisplaySlot(name);
	}

	/** The server's stake (M), minimum money (AG) and VIP level (V); may come from the net thread. */
	public final void updateSettings(int stake, int minMoney, int vip) {
		tableValue = stake;
		menuTableValue = minMoney;
		tableVip = vip;
		// The refresh is posted instead of called directly, so the views are only touched on the
		// UI thread, even when the settings come from the network thread.
		handler.post(new RefreshTableRunnable(this));
	}

	/** What 700: the stake dialog. */
	final void setupTable() {
		new CreateTableDialog(this, tableValue, tableVip, menuTableValue).show();
	}

	/** New stake, minimum money and VIP from a setting event. */
	final void showResult(int stake, int minMoney, int vip) {
		updateSettings(stake, minMoney, vip);
	}

	/** The seats, buttons and table info for the current state and players. */
	final void refreshTable() {
		TableManager manager = TableManager.getInstance();
		if (tableInfoView != null) {
			String name = manager.table != null ? manager.table.getName() : "";
			tableInfoView.setText(name + " - Cược: " + MoneyFormat.format(tableValue));
		}
		// Every seat starts hidden, and only the seats of present players are shown again below.
		// This way a seat whose player left is cleared.
		boolean allReady = true;
		for (int slot = 0; slot < 4; slot++) {
			seatLayouts[slot].setVisibility(View.INVISIBLE);
			seatOverlay(slot).setVisibility(View.INVISIBLE);
		}
		// At most four players are drawn, and each goes to its display slot, not its list index.
		for (int i = 0; i < manager.players.size() && i < 4; i++) {
			BinhGame p = player(i);
			int slot = slotOf(p.getChatName());
			seatLayouts[slot].setVisibility(View.VISIBLE);
			nameViews[slot].setText(p.getChatName());
			moneyViews[slot].setText(MoneyFormat.format(p.getCoins()));
			// The ready icon is only shown while the table is idle. During a round every ready
			// icon is hidden.
			seatOverlay(slot).setVisibility(manager.isIdle() && p.isStarted() ? View.VISIBLE : View.INVISIBLE);
			if (slot == 0) {
				// The avatar is loaded from the string getRoomName returns, with a listener chosen
				// for the local seat.
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(p.getRoomName(), avatarView, new AvatarLoadedListener(this));
				handler.post(new RefreshSeatRunnable(this, p));
			} else {
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(p.getRoomName(), avatarOfSlot(slot), avatarCallback(slot));
				// A long press on an opponent's avatar gets a listener holding that player's list
				// index and name.
				avatarOfSlot(slot).setOnLongClickListener(kickListener(slot, i, p.getChatName()));
				handler.post(rankRunnable(slot, p));
			}
			// allReady is only checked over the players present. With no players it stays true,
			// but the start button also needs more than one player.
			allReady &= p.isStarted();
		}
		boolean idle = manager.isIdle();
		// The play buttons need both a round in progress and a built hand, so a watcher without
		// cards never sees them.
		boolean playing = !idle && handCardViews.length > 0;
		actionButton.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
		arrangeButton.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
		swapButton.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
		resetButton.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
		handLayout.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
		// The player counts as seated only when the local index points into the players list and
		// the player is not waiting for the next round.
		boolean seated = manager.players.size() > GameManager.gameStateG && GameManager.gameStateG >= 0
				&& !GameManager.waitingForWakeup;
		boolean meReady = seated && me().isStarted();
		submitButton.setVisibility(idle && seated && !meReady ? View.VISIBLE : View.INVISIBLE);
		// The first player is the host; the start button needs two players all ready.
		startButton.setVisibility(idle && seated && GameManager.gameStateG == 0 && allReady
				&& manager.players.size() > 1 ? View.VISIBLE : View.INVISIBLE);
		statusView.setVisibility(GameManager.waitingForWakeup ? View.VISIBLE : View.INVISIBLE);
		// The 20 s countdown, ticking every 1 s, starts once per wait for ready. It is cancelled
		// and its text cleared as soon as the local player is ready.
		if (idle && seated && !meReady && !timerRunning) {
			countdownTimer = new CountdownTextTimer(this, 20000L, 1000L, countdownView);
			countdownTimer.start();
			timerRunning = true;
		} else if (meReady && timerRunning) {
			countdownTimer.cancel();
			countdownTimer = null;
			timerRunning = false;
			countdownView.setText("");
		}
	}

	private View seatOverlay(int slot) {
		return slot == 0 ? seatOverlay0 : slot == 1 ? seatOverlay1 : slot == 2 ? seatOverlay2 : seatOverlay3;
	}

	private TextView seatBadge(int slot) {
		return slot == 0 ? seatBadge0 : slot == 1 ? seatBadge1 : slot == 2 ? seatBadge2 : seatBadge3;
	}

	private ImageView avatarOfSlot(int slot) {
		return slot == 1 ? avatarOne : slot == 2 ? avatarTwo : avatarThree;
	}

	private com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener avatarCallback(int slot) {
		if (slot == 1) {
			return new ZImageLoadCallback(this);
		} else if (slot == 2) {
			return new AImageLoadCallback(this);
		}
		return new BImageLoadCallback(this);
	}

	private View.OnLongClickListener kickListener(int slot, int index, String name) {
		if (slot == 1) {
			return new KickPlayerLongClickListener(this, index, name);
		} else if (slot == 2) {
			return new KickPlayerAltLongClickListener(this, index, name);
		}
		return new KickPlayerLongClickListener2(this, index, name);
	}

	private Runnable rankRunnable(int slot, BinhGame p) {
		if (slot == 1) {
			return new ShowRankRunnable(this, p);
		} else if (slot == 2) {
			return new ShowRankRunnableAlt(this, p);
		}
		return new ShowRankRunnableThird(this, p);
	}

	/** The player's level (BinhGame.getPoints) as the badge image level. */
	final void showRank(int points, ImageView view) {
		view.setImageResource(R.drawable.binh_rank_badge);
		view.setImageLevel(points);
		view.setVisibility(points > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	final void updateLevel(int points, ImageView view) {
		showRank(points, view);
	}

	/** Events posted by TableManager (what 503). */
	final void handleTableMessage(Message2 message) {
		String command = message.getCommand();
		String name = message.getSender();
		// Each command is a string from the server message. Commands not listed here are ignored.
		if (command.equals("jtable")) {
			// The knock sound plays only when the join brings the table to exactly two players.
			if (TableManager.getInstance().players.size() == 2) {
				SoundPlayer.play(this, R.raw.knock);
			}
			refreshTable();
		} else if (command.equals("rtable") || command.equals("cctable")) {
			refreshTable();
		} else if (command.equals("stable")) {
			clearRound();
			refreshTable();
		} else if (command.equals("ltable")) {
			refreshTable();
		} else if (command.equals("ltable1")) {
			// The data of "ltable1" is an Integer reason. Reason 3 also announces the name, and
			// every reason other than 2 leaves at once.
			int reason = ((Integer) message.getData()).intValue();
			if (reason == 2) {
				// A round is being played: leave once its result dialog closes.
				leaveAfterDialog = true;
			} else {
				if (reason == 3) {
					showMessage(name + " rời bàn");
				}
				leaveTable();
			}
		} else if (command.equals("lc")) {
			startRound();
		} else if (command.equals("fsc") || command.equals("ufsc")) {
			dispatchEvent(name, command);
		} else if (command.equals("hc")) {
			int slot = slotOf(name);
			int index = TableManager.getInstance().indexOfPlayer(name);
			// Shown cards are only drawn for opponents (slot above 0) who are still in the players
			// list. All three chi come from that player's extraCards.
			if (slot > 0 && index >= 0) {
				ArrayList cards = player(index).extraCards;
				showSeatCards(slot, (Card2[]) cards.toArray(new Card2[cards.size()]), 3);
			}
		} else if (command.equals("finish")) {
			startResult();
		} else if (command.equals("0")) {
			showMessage((String) message.getData());
		} else if (command.equals("setting")) {
			// A plain setting event only changes the stake. Minimum money and VIP stay as they
			// were.
			tableValue = ((Integer) message.getData()).intValue();
			refreshTable();
		} else if (command.equals("am")) {
			int index = TableManager.getInstance().indexOfPlayer(name);
			if (index >= 0) {
				BinhGame p = player(index);
				// The data is a money change added to the player's coins. For example, 500 on
				// 1,000 gives 1,500.
				p.setCoins(p.getCoins() + ((Integer) message.getData()).intValue());
				// The gift line goes into the chat only when the receiver is the local player,
				// compared without regard to case.
				if (name.equalsIgnoreCase(GameManager.getInstance().getDisplayName())) {
					appendChatMessage("  ► " + name + " được Server gửi tặng "
							+ MoneyFormat.format(((Integer) message.getData()).intValue()) + " "
							+ LQ.getBrandName() + " \n");
				}
				refreshTable();
			}
		} else if (command.equals("chattable")) {
			int slot = slotOf(name);
			// The bubble is only drawn for slots 0 to 3. The chat log line is added whatever the
			// slot.
			if (slot >= 0 && slot < 4) {
				chatBubbles[slot].setText((String) message.getData());
				chatBubbles[slot].setVisibility(View.VISIBLE);
			}
			appendChatMessage("  ► " + name + ": " + message.getData() + "\n");
		} else if (command.equals("schat")) {
			appendChatMessage("  ► " + name + ": " + message.getData() + "\n");
		}
	}

	/** Arrange status of a player: "fsc" done, "ufsc" arranging again. */
	final void dispatchEvent(String name, String event) {
		int slot = slotOf(name);
		if (slot < 0 || slot > 3) {
			return;
		}
		// Any event other than "fsc" counts as arranging again.
		boolean done = event.equals("fsc");
		seatBadge(slot).setText(done ? "Xong" : "Đang xếp");
		seatBadge(slot).setVisibility(View.VISIBLE);
		if (slot == 0) {
			cardsSubmitted = done;
			if (!done) {
				// Touch listeners are bound again because sending the hand removed them.
				bindCardViews(handCardViews);
			}
			// After sending, the arrange button offers to rearrange, and swapping or
			// auto-arranging is disabled until then.
			arrangeButton.setText(done ? R.string.c3_binh_xeplai : R.string.c3_binh_sobai);
			swapButton.setEnabled(!done);
			actionButton.setEnabled(!done);
		}
	}

	/** "lc": the local hand was dealt into importedCards. */
	private void startRound() {
		clearRound();
		cardsSent = false;
		cardsSubmitted = false;
		// dealtCards is a separate list, so later swaps inside importedCards leave the dealt order
		// intact for onResetClick.
		dealtCards = new ArrayList(me().importedCards);
		for (int slot = 0; slot < 4; slot++) {
			seatBadge(slot).setText("Đang xếp");
			// A badge follows its seat's visibility, so empty seats get no "arranging" badge.
			seatBadge(slot).setVisibility(seatLayouts[slot].getVisibility());
		}
		arrangeButton.setText(R.string.c3_binh_sobai);
		swapButton.setText(R.string.c3_binh_doichi);
		updateHand();
		// The new cards stay hidden until the deal follow-up posted below runs one second later.
		for (int i = 0; i < handCards.length; i++) {
			handCards[i].setVisibility(View.INVISIBLE);
		}
		refreshTable();
		// The action button is hidden again right after refreshTable shows it.
		// ShowEnableButtonTask runs a second later.
		actionButton.setVisibility(View.INVISIBLE);
		handler.postDelayed(new ShowEnableButtonTask(this), 1000L);
		// Cards show and the 90 s arrange time starts once the deal is over.
		countdownRunnable = new ResetCardsTask(this);
		countdownView.postDelayed(countdownRunnable, 1000L);
	}

	/** Starts the arrange time; the hand is sent by itself when it runs out. */
	final void startArrangeTimer(long millis) {
		if (autoSubmitTimer != null) {
			autoSubmitTimer.cancel();
		}
		autoSubmitTimer = new AutoSubmitTimer(this, millis, 1000L);
		autoSubmitTimer.start();
	}

	/** Rebuilds the card views of the local hand from importedCards. */
	final void updateHand() {
		// The views are rebuilt from scratch every time, so indices in handCardViews always match
		// indices in importedCards.
		ArrayList cards = me().importedCards;
		handLayout.removeAllViews();
		handCardViews = new CardView[cards.size()];
		for (int i = 0; i < cards.size(); i++) {
			CardView cv = new CardView(this);
			cv.setImageResource(((Card2) cards.get(i)).getImageId());
			cv.setId(View.generateViewId());
			cv.setVisibility(View.VISIBLE);
			handCardViews[i] = cv;
		}
		CardDealer.getInstance().arrangeCardsRelative(handCardViews, handLayout, false, false,
				ScreenSizeConfig.getCardHeight(45), ScreenSizeConfig.getHandSpacing(170),
				ScreenSizeConfig.getSeatWidth(45), ScreenSizeConfig.getTableTopMargin(150),
				ScreenSizeConfig.getTableTopMargin(150), ScreenSizeConfig.getCardSpacing(50));
		// refreshHand runs before bindCardViews so handCards already points at the new views when
		// the listeners are attached.
		refreshHand();
		bindCardViews(handCardViews);
	}

	/** Marks the chi rows after a change of the hand and keeps handCards on the new views. */
	final void refreshHand() {
		handCards = handCardViews;
		setHighlight(rowMarker1, 1.0F, true);
		setHighlight(rowMarker2, 1.0F, true);
		setHighlight(rowMarker3, 1.0F, true);
	}

	/** One drag listener per card; the group is the chi the card lies in (0 front, 1, 2 back). */
	final void bindCardViews(CardView[] views) {
		for (int i = 0; i < views.length; i++) {
			// The group follows the card's position, not the card itself. Index 2 is in the front
			// chi, index 5 in the middle chi and index 10 in the back chi.
			int group = i < 3 ? 0 : i < 8 ? 1 : 2;
			views[i].setOnTouchListener(new CardDragTouchListener(this, views, i, group, views.length));
		}
	}

	/** Index of the hand card under the centre of the dragged card, or the card itself. */
	final int findTargetIndex(int cardIndex) {
		View dragged = handCardViews[cardIndex];
		// Centres are taken from the layout margins, that is, where each card currently sits
		// inside handLayout.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dragged.getLayoutParams();
		int cx = lp.leftMargin + dragged.getWidth() / 2;
		int cy = lp.topMargin + dragged.getHeight() / 2;
		// If no other card is close enough, the dragged card's own index comes back, and dropCard
		// then swaps nothing.
		int best = cardIndex;
		long bestDistance = Long.MAX_VALUE;
		for (int i = 0; i < handCardViews.length; i++) {
			if (i == cardIndex) {
				continue;
			}
			RelativeLayout.LayoutParams other = (RelativeLayout.LayoutParams) handCardViews[i].getLayoutParams();
			long dx = other.leftMargin + handCardViews[i].getWidth() / 2 - cx;
			long dy = other.topMargin + handCardViews[i].getHeight() / 2 - cy;
			long distance = dx * dx + dy * dy;
			// Math.max ensures a card with no width yet has w of 1, so it only matches a centre
			// exactly above it.
			int w = Math.max(handCardViews[i].getWidth(), 1);
			// A card only counts when the centres are less than one card width apart across and
			// one card height apart down, and the nearest such card wins. For cards 40 by 60, an
			// offset of dx 30, dy 10 qualifies, but dx 45 does not.
			if (distance < bestDistance && Math.abs(dx) < w && Math.abs(dy) < handCardViews[i].getHeight()) {
				bestDistance = distance;
				best = i;
			}
		}
		return best;
	}

	/** Drops a dragged card: it trades places with the card under it and the hand is redrawn. */
	final void dropCard(int cardIndex, int group, int count) {
		int target = findTargetIndex(cardIndex);
		ArrayList cards = me().importedCards;
		// A swap works across chi as well. Dropping card 1 onto card 9 moves a front card into the
		// back chi.
		if (target != cardIndex && target >= 0 && target < cards.size()) {
			Collections.swap(cards, cardIndex, target);
			if (cardsSent) {
				// A changed hand must be sent again.
				cardsSent = false;
				arrangeButton.setText(R.string.c3_binh_sobai);
			}
		}
		// The hand is redrawn even when nothing was swapped, which puts the dragged card back at
		// its slot.
		updateHand();
	}

	/** Restores the hand as it was dealt. */
	final void onResetClick() {
		// Nothing happens after submitting or before any deal, because an empty dealtCards would
		// wipe the hand.
		if (cardsSubmitted || dealtCards.size() == 0) {
			return;
		}
		// A copy is assigned so later swaps do not change dealtCards.
		me().importedCards = new ArrayList(dealtCards);
		updateHand();
	}

	/** After "sơ bài": the hand can no longer be moved until "xếp lại". */
	final void showCardsSent() {
		cardsSubmitted = true;
		for (int i = 0; i < handCardViews.length; i++) {
			handCardViews[i].setOnTouchListener(null);
		}
		// A special hand score above 0 takes priority. Otherwise the back (8 to 12) must beat the
		// middle (3 to 7), and the middle must beat the front (0 to 2), or the hand is called binh
		// lủng.
		if (me().scoreSpecialHand(me().importedCards) > 0) {
			showMessage("Mậu binh!");
		} else if (!me().beats(new ArrayList(me().importedCards.subList(8, 13)),
				new ArrayList(me().importedCards.subList(3, 8)))
				|| !me().isFrontBeatsBack(new ArrayList(me().importedCards.subList(3, 8)),
						new ArrayList(me().importedCards.subList(0, 3)))) {
			showMessage("Binh lủng!");
		}
	}

	/** Cards of an opponent's chi in its card area: count chi of front 0-2, middle, back. */
	private void showSeatCards(int slot, Card2[] cards, int chiCount) {
		// The area is cleared first, so each call draws the chi shown so far from scratch.
		RelativeLayout area = seatCardAreas[slot];
		area.removeAllViews();
		area.setVisibility(View.VISIBLE);
		int cardWidth = scaleHeight(28);
		int cardHeight = scaleHeight(38);
		// At most 13 cards are drawn, and the loop stops at the first card whose chi is not yet
		// revealed.
		for (int i = 0; i < cards.length && i < 13; i++) {
			int chi = i < 3 ? 0 : i < 8 ? 1 : 2;
			if (chi >= chiCount) {
				break;
			}
			// The column restarts in each chi. Card 9 is in chi 2, column 1.
			int column = chi == 0 ? i : chi == 1 ? i - 3 : i - 8;
			ImageView card = new ImageView(this);
			card.setImageResource(cards[i].getImageId());
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
			// Cards overlap by half a width across and a third of a height down. With width 28 and
			// height 38, card 9 sits at left 14 and top 2 * 38 * 2 / 3 = 50.
			lp.leftMargin = column * cardWidth / 2;
			lp.topMargin = chi * cardHeight * 2 / 3;
			area.addView(card, lp);
		}
	}

	/** A floating score label at a point of the effect layer. */
	final void showScore(int value, Point at, int slot, int size) {
		// When no point is given, positions are recomputed for later calls, and this label goes at
		// the layer origin.
		if (at == null) {
			computePositions();
			at = new Point(0, 0);
		}
		// Non-negative values use the first font style and negative ones the second. Only positive
		// values get a "+": 6 shows as "+6", 0 as "0", and -6 as "-6".
		FloatingTextView text = new FloatingTextView(this, fontHelper, value >= 0 ? "gold-y" : "gold-w",
				(value > 0 ? "+" : "") + value, 4);
		// The scale is size divided by scaleHeight(5), with at least 1 as divisor. thirdAction
		// passes scaleValue(5), which gives a scale of 1.
		text.setScale(size / (float) Math.max(scaleHeight(5), 1));
		// The label box is 120 by 40 units, centred on the point by shifting it half its size left
		// and up.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(scaleHeight(120), scaleHeight(40));
		lp.leftMargin = at.x - scaleHeight(60);
		lp.topMargin = at.y - scaleHeight(20);
		effectLayer.addView(text, lp);
		floatingTexts.add(text);
	}

	final void showResultAt(int value, Point at, int slot, int size) {
		showScore(value, at, slot, size);
	}

	/** "finish": the round records are in TableManager.playedRounds. */
	private void startResult() {
		// Any arrange or earlier result timer is stopped first, so only the result chain drives
		// the screen.
		stopTimers();
		SoundPlayer.play(this, R.raw.finished);
		handLayout.setVisibility(View.VISIBLE);
		for (int i = 0; i < handCardViews.length; i++) {
			handCardViews[i].setOnTouchListener(null);
		}
		actionButton.setVisibility(View.INVISIBLE);
		arrangeButton.setVisibility(View.INVISIBLE);
		swapButton.setVisibility(View.INVISIBLE);
		resetButton.setVisibility(View.INVISIBLE);
		// Positions are recomputed because the hand was just made visible and the layout may have
		// moved.
		computePositions();
		showItemCount = 0;
		updateSlotCount = 0;
		thirdActionCount = 0;
		playerActionCount = 0;
		// The first step runs after 500 ms, and then every 1.5 s.
		resultTimer = new Timer();
		resultTimer.schedule(new ShowItemTask(this), 500L, 1500L);
	}

	private void stopTimers() {
		if (resultTimer != null) {
			resultTimer.cancel();
			resultTimer = null;
		}
		if (autoSubmitTimer != null) {
			autoSubmitTimer.cancel();
			autoSubmitTimer = null;
		}
	}

	/**
	 * A record is matched to a slot through its name. If no record maps to the slot, null comes
	 * back.
	 */
	private BinhHand roundOf(int slot) {
		ArrayList rounds = TableManager.getInstance().playedRounds;
		for (int i = 0; i < rounds.size(); i++) {
			BinhHand h = (BinhHand) rounds.get(i);
			if (slotOf(h.name) == slot) {
				return h;
			}
		}
		return null;
	}

	/** +1 when the local chi beats the opponent's, -1 when it loses, 0 on a draw. */
	private static int chiScore(BinhHand mine, BinhHand theirs, int chi) {
		ArrayList a = new ArrayList(chi == 0 ? mine.front : chi == 1 ? mine.middle : mine.back);
		ArrayList b = new ArrayList(chi == 0 ? theirs.front : chi == 1 ? theirs.middle : theirs.back);
		// The front chi of three cards uses compareHands, and the five-card chi use
		// compareBinhHands. Any result other than the two matched strings counts as a draw.
		String result = chi == 0 ? mine.compareHands(a, b) : mine.compareBinhHands(a, b);
		return result.equals("Thắng") ? 1 : result.equals("Thua") ? -1 : 0;
	}

	/**
	 * Reveals chi number showItemCount of every player and scores the local chi against each
	 * opponent; after the limit the sap ham step starts.
	 */
	final void showItem(int limit) {
		// Once all chi are revealed, this timer is replaced by the sap ham step, which starts
		// after 500 ms and repeats every 1 s.
		if (showItemCount >= limit) {
			resultTimer.cancel();
			resultTimer = new Timer();
			resultTimer.schedule(new UpdateSlotTask(this), 500L, 1000L);
			return;
		}
		// The chi shown is the current counter. This method reads the counter but never advances
		// it.
		int chi = showItemCount;
		BinhHand mine = roundOf(0);
		if (mine == null) {
			return;
		}
		// deal runs on every record before its chi lists are read in chiScore.
		mine.deal(mine.cards);
		// Slots without a round record keep a score of 0, so they can never reach sap ham.
		int[] scores = new int[4];
		for (int slot = 1; slot < 4; slot++) {
			BinhHand theirs = roundOf(slot);
			if (theirs == null) {
				continue;
			}
			theirs.deal(theirs.cards);
			// Opponents' chi are revealed step by step. Chi 0 shows only the front, and chi 2
			// shows all thirteen cards.
			showSeatCards(slot, theirs.cards, chi + 1);
			scores[slot] = chiScore(mine, theirs, chi);
		}
		if (chi == 0) {
			pileOneScoreA = scores[1];
			pileOneScoreB = scores[2];
			pileOneScoreC = scores[3];
			handler.post(new PileOneScoreTask(this, 0));
		} else if (chi == 1) {
			pileTwoScoreA = scores[1];
			pileTwoScoreB = scores[2];
			pileTwoScoreC = scores[3];
			handler.post(new PileTwoScoreTask(this, 1));
		} else {
			pileThreeScoreA = scores[1];
			pileThreeScoreB = scores[2];
			pileThreeScoreC = scores[3];
			handler.post(new PileThreeScoreTask(this, 2));
		}
	}

	/**
	 * Sap ham of the opponent in slot updateSlotCount: all three chi won or lost against the local
	 * hand.
	 */
	final void updateSlot(int limit) {
		if (updateSlotCount >= limit) {
			resultTimer.cancel();
			resultTimer = new Timer();
			resultTimer.schedule(new ThirdActionTask(this), 500L, 700L);
			return;
		}
		int slot = updateSlotCount;
		// Slot 0 is the local player, who is not scored against itself.
		if (slot == 0) {
			return;
		}
		int a = slot == 1 ? pileOneScoreA : slot == 2 ? pileOneScoreB : pileOneScoreC;
		int b = slot == 1 ? pileTwoScoreA : slot == 2 ? pileTwoScoreB : pileTwoScoreC;
		int c = slot == 1 ? pileThreeScoreA : slot == 2 ? pileThreeScoreB : pileThreeScoreC;
		// All three results must agree. Scores 1, 1, 1 mean the opponent lost every chi, which
		// gives -6 to that opponent. Scores -1, -1, -1 mean the opponent won every chi and gets 6.
		// Any mix returns without a badge.
		boolean opponentLost = a == 1 && b == 1 && c == 1;
		boolean opponentWon = a == -1 && b == -1 && c == -1;
		if (!opponentLost && !opponentWon) {
			return;
		}
		int points = opponentLost ? -6 : 6;
		if (slot == 1) {
			handler.post(opponentLost ? new LoseBadgeRunnable(this, points, 1)
					: new WinBadgeRunnable(this, points, 1));
		} else if (slot == 2) {
			handler.post(opponentLost ? new SpecialSeatRevealTask(this, points, 2)
					: new WinBadgeSeatEightRunnable(this, points, 2));
		} else {
			handler.post(opponentLost ? new ThuaSapHamShowTask(this, points, 3)
					: new ThangSapHamShowTask(this, points, 3));
		}
	}

	/** Money won or lost by the player in slot thirdActionCount, from the round record (M). */
	final void thirdAction(int limit) {
		// When this step is over, the dialog step starts after 1.5 s and repeats every 1 s.
		if (thirdActionCount >= limit) {
			resultTimer.cancel();
			resultTimer = new Timer();
			resultTimer.schedule(new PlayerActionTask(this), 1500L, 1000L);
			return;
		}
		BinhHand h = roundOf(thirdActionCount);
		if (h == null) {
			return;
		}
		// The shown money is the player's current coins, looked up by name, because list index and
		// slot differ.
		int index = TableManager.getInstance().indexOfPlayer(h.name);
		if (index >= 0) {
			moneyViews[thirdActionCount].setText(MoneyFormat.format(player(index).getCoins()));
		}
		// The local change is drawn at the back row's right edge, and an opponent's at the middle
		// band of its area. Slot 2 uses seatPositions[7].
		Point at = thirdActionCount == 0 ? scorePositions[2] : seatPositions[thirdActionCount * 3 + 1];
		showScore(h.bet, at, thirdActionCount, scaleValue(5));
	}

	/** The result dialog: every player's name, money change and special hand. */
	final void playerAction(int limit) {
		// When the dialog step is over, the chain ends and the timer is dropped.
		if (playerActionCount >= limit) {
			resultTimer.cancel();
			resultTimer = null;
			return;
		}
		ArrayList rounds = TableManager.getInstance().playedRounds;
		String[] names = new String[rounds.size()];
		String[] notes = new String[rounds.size()];
		ArrayList scores = new ArrayList();
		for (int i = 0; i < rounds.size(); i++) {
			BinhHand h = (BinhHand) rounds.get(i);
			names[i] = h.name;
			scores.add(Integer.valueOf(h.bet));
			// A surrendered hand is labelled binh lủng even when its rank is also above 0.
			notes[i] = h.surrendered ? "Binh lủng" : h.rank > 0 ? "Mậu binh" : "";
		}
		resultDialog = new Dialog(this);
		resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		resultDialog.setContentView(R.layout.binh_result_dialog);
		ListView list = (ListView) resultDialog.findViewById(R.id.binh_result_list);
		list.setAdapter(new BinhResultAdapter(this, names, scores, notes));
		resultDialog.findViewById(R.id.binh_result_close).setOnClickListener(new DialogDismissClickListener(this));
		// The dialog cannot be cancelled with back. It closes through its button or through the
		// task posted 8 s later.
		resultDialog.setCancelable(false);
		resultDialog.show();
		handler.postDelayed(new DialogDismissTask(this), 8000L);
	}

	/** Clears the round from the screen; the table is idle again and everyone must get ready. */
	final void resetTable() {
		clearRound();
		// Player state is reset in the manager, and every screen is refreshed, so the ready flow
		// starts again.
		TableManager.getInstance().resetPlayers();
		TableManager.refreshAll();
	}

	/** Removes the cards, scores and badges of a round from the screen. */
	private void clearRound() {
		stopTimers();
		// Floating labels are removed in pairs, one posted task per pair. With five labels, pairs
		// 0-1 and 2-3 are posted, and label 4 is removed at once below.
		for (int i = 0; i + 1 < floatingTexts.size(); i += 2) {
			handler.post(new RemoveViewsTask(this, effectLayer, (FloatingTextView) floatingTexts.get(i),
					(FloatingTextView) floatingTexts.get(i + 1)));
		}
		if (floatingTexts.size() % 2 == 1) {
			effectLayer.removeView((View) floatingTexts.get(floatingTexts.size() - 1));
		}
		floatingTexts.clear();
		handLayout.removeAllViews();
		handCardViews = new CardView[0];
		handCards = handCardViews;
		// Seat views are hidden through posted tasks. Opponent areas are emptied right away but
		// kept visible for the next round.
		for (int slot = 0; slot < 4; slot++) {
			handler.post(new HideSeatViewsTask(this, slot));
			if (slot > 0) {
				seatCardAreas[slot].removeAllViews();
				seatCardAreas[slot].setVisibility(View.VISIBLE);
			}
		}
		badgeViewOne.setVisibility(View.INVISIBLE);
		badgeViewTwo.setVisibility(View.INVISIBLE);
		firstSeatResultImage.setVisibility(View.INVISIBLE);
		secondSeatResultImage.setVisibility(View.INVISIBLE);
		// Both flags are cleared, so a new deal starts unsent and unlocked.
		cardsSent = false;
		cardsSubmitted = false;
	}

	/**
	 * Timers are stopped before finishing, so no result step or auto-submit runs after leaving.
	 */
	final void leaveTable() {
		stopTimers();
		finish();
	}

}
