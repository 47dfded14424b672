/*
 * Drives the local player's hand on the card table: it sizes and wires the four action buttons,
 * lays out hand cards as CardView children of the table's root layout, and animates dealing,
 * drawing, playing, taking, laying down melds and sending cards onto other players' melds. Server
 * callbacks such as resetRound, pass, playCards, settleRound, addCardHistory and onDealt move
 * CardViews between frontCards, playedCards and dealtCards, then call arrangeCards to close gaps.
 * Each hand card's slot must equal its index in frontCards. spacingScale is set only in resetRound
 * and is read by arrangeCards and pass, so a round reset must come before any card is laid out.
 */
package com.brilalia.game.tala;

import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.crashlytics.android.Crashlytics;
import com.brilalia.handler.GameClient;
import com.zenvevan.Card;
import com.zenvevan.GameManager;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.MoneyFormat;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Seat for the player using this device; it adds hand layout, button visibility and animation to
 * the shared PlayerSeat bookkeeping that each override calls through super.
 */
public final class PlayerSeat2 extends PlayerSeat {

	/**
	 * Set true by advanceTurn when the lay-down choice opens, and cleared by resetRound.
	 */
	boolean choosing;
	/**
	 * Left x position of each of up to ten hand slots, filled by resetRound; index 9 is always
	 * written, even when fewer cards were dealt.
	 */
	int[] cardPositions = new int[10];
	protected CardView lastPlayed = null;
	Comparator orderComparator = new CardOrderComparator(this);
	private Comparator rankComparator = new CardRankComparator(this);
	/**
	 * Starts as the order comparator; toggleSort flips it between the two comparators and re-sorts
	 * the hand.
	 */
	Comparator currentComparator = orderComparator;
	public boolean viewing = false;
	MessageDialog choiceDialog;
	/**
	 * Horizontal step between adjacent hand cards, as a fraction of card width; resetRound
	 * computes it and caps it at 0.75, so cards overlap by at least a quarter.
	 */
	private float spacingScale;
	final PlayingTableTala playingTable;
	Button playButton, dropButton, sendButton, arrangeButton;

	/**
	 * Looks up the four action buttons and the deck background in the table's layout and attaches
	 * their listeners. Each button is given full width, a height of 12% of screen height and a
	 * text size of 42% of that height before scaling. Example: a 1080 px tall screen gives height
	 * 129 and size 54 before scaleTextSize. All buttons start hidden; later callbacks reveal them.
	 */
	public PlayerSeat2(final PlayingTableTala tala, String name, int seat,
			int coins, int score, boolean isHost, int level, String photoUrl, String chatName) {
		super(tala, name, seat, coins, score, isHost, level, photoUrl, chatName);
		playingTable = tala;
		
		playButton = (Button) playingTable.findViewById(R.id.btnDanhbai);
		playButton.setOnClickListener(new PlayOneCardClickListener(this));
		dropButton = (Button) playingTable.findViewById(R.id.btnHabai);
		dropButton.setOnClickListener(new SendCardsClickListener(this));
		sendButton = (Button) playingTable.findViewById(R.id.btnGuibai);
		sendButton.setOnClickListener(new SendOrPassClickListener(this));
		arrangeButton = (Button) playingTable.findViewById(R.id.btnXepbai);
		arrangeButton.setOnClickListener(new HideViewClickListener(this));
		View deck = (View) playingTable.findViewById(R.id.deckCardBg);
		deck.setOnClickListener(new BcEventClickListener(this));
		
		int height = (int) (0.12f * tala.getScreenMetrics().heightPixels);
		int size = (int) (height * 0.42f);
		size = (int) MoneyFormat.scaleTextSize(tala.getApplicationContext(), Float.valueOf(size));
		
		playButton.getLayoutParams().width = LayoutParams.MATCH_PARENT;
		playButton.getLayoutParams().height = height;
		playButton.setTextSize(size);
		playButton.setVisibility(View.GONE);
		
		dropButton.getLayoutParams().width = LayoutParams.MATCH_PARENT;
		dropButton.getLayoutParams().height = height;
		dropButton.setTextSize(size);
		dropButton.setVisibility(View.GONE);
		
		sendButton.getLayoutParams().width = LayoutParams.MATCH_PARENT;
		sendButton.getLayoutParams().height = height;
		sendButton.setTextSize(size);
		sendButton.setVisibility(View.GONE);
		
		arrangeButton.getLayoutParams().width = LayoutParams.MATCH_PARENT;
		arrangeButton.getLayoutParams().height = height;
		arrangeButton.setTextSize(size);
		arrangeButton.setVisibility(View.GONE);
	}

	/**
	 * Linear search of the hand by slot; returns null when no card holds that slot.
	 */
	CardView findCardBySlot(int slot) {
		for (CardView cv : frontCards) {
			if (cv.slot == slot) {
				return cv;
			}
		}
		return null;
	}

	/**
	 * Optionally sorts the hand, renumbers every slot from 0 to match list order, and animates
	 * each card's x to bx + slot * step. Example with a 1920x1080 screen: base 275, padding 55,
	 * cardHeight (220 * 0.73) = 160, bx 364; with spacingScale 0.75, slot 2 moves to 364 + 2 * 160
	 * * 0.75 = 604. cardHeight holds the same value resetRound stores as card width. An empty hand
	 * does nothing.
	 */
	void arrangeCards(Comparator cardListComparator) {
		int count = frontCards.size();
		if (count > 0) {
			int base = (int) (playingTable.getScreenMetrics().heightPixels * 0.255f);
			int padding = (int) (base * 0.2);
			int cardHeight = (int) ((base - padding) * 0.73f);
			int bx = (int) (playingTable.getScreenMetrics().widthPixels * 0.19f);

			ObjectAnimator[] a = new ObjectAnimator[count];
			// A null comparator keeps the current order; callers that only removed or appended a
			// card pass null so the gap closes without reordering.
			if (cardListComparator != null) {
				Collections.sort(frontCards, cardListComparator);
			}
			for (int i = 0; i < count; i++) {
				CardView cv = frontCards.get(i);
				// Renumbering here restores the invariant that slot equals list index after
				// removals and inserts.
				cv.slot = i;

				// On API 15 and below the margin is set directly as well
				if (Build.VERSION.SDK_INT <= 15)
				{
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cv
						.getLayoutParams();
					params.leftMargin = (int) (bx + i * cardHeight * spacingScale);
				}

				a[i] = ObjectAnimator
						.ofFloat(cv, "x", new float[] { bx + i * cardHeight * spacingScale });

				// Raising cards in list order makes each later slot draw over the one before it.
				cv.bringToFront();
				cv.requestLayout();
			}

			AnimatorSet set = new AnimatorSet();
			set.playTogether(a);
			set.setDuration(150L)
					// duration
					.setInterpolator(new DecelerateInterpolator());
			set.start();

		}
	}

	/**
	 * Returns true when some hand card, added to any player's recorded meld, makes a straight or
	 * four of a kind. The meld is copied into a scratch list, so cardHistory itself is not
	 * changed. It returns false when the hand is empty or no player has a meld.
	 */
	final boolean canFormGroup() {
		for (PlayerSeat ps2 : playingTable.players) {
			for (List<Card> cards : ps2.cardHistory) {
				List<Card> group = new ArrayList<Card>();
				for (CardView cv : frontCards) {
					group.clear();
					group.addAll(cards);
					group.add(cv.card);
					if (Card.isStraight(group) || Card.isFourOfKind(group)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Shifts down the slot of every hand card placed after the removed one.
	 */
	private void decrementIndexesAbove(int elementRemoved) {
		for (CardView cv : frontCards) {
			if (cv.slot > elementRemoved) {
				cv.slot--;
			}
		}
	}

	/**
	 * Finds the hand card whose card index equals the given value; returns null when it is not in
	 * hand, and the callers dereference the result immediately.
	 */
	private CardView findCardByValue(int index) {
		for (CardView cv : frontCards) {
			if (cv.card.toIndex() == index) {
				return cv;
			}
		}
		return null;
	}

	/**
	 * Sends an "rtable" event; a failing put is only logged, and the object is sent anyway.
	 */
	public static void requestTableInfo() {
		JSONObject data = new JSONObject();
		try {
			data.put("evt", "rtable");
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		GameClient.getInstance().sendGameData(data);
	}

	@Override
	public final void onTurnStart() {
		enabled = true;
		setReady(true);
		playingTable.updateReadyState();
	}

	@Override
	public final void addGold(int g) {
		playingTable.showToast("Bạn nhận được "+
		MoneyFormat.format(g) +" server gửi tặng");
		
		GameManager.getInstance().addCoins(g);
		super.addGold(g);
	}

	@Override
	public final void showResult(int winLoss, int goldChange, int newGold,
			int rank, JSONArray cards) {
		// With a stake of 5 the global coin total is left as it is; otherwise it is overwritten
		// with the server's new value.
		if (playingTable.stake != 5) {
			GameManager.getInstance().setCoins(newGold);
		}

		// The host (enabled) sends ready (rtable) at once; any other player gets the get-ready
		// countdown.
		if (enabled) {
			requestTableInfo();
		} else {
			waitingForTurn = true;
			playingTable.startWaitCountdown();
		}

		playButton.setVisibility(View.GONE);
		arrangeButton.setVisibility(View.GONE);
		dropButton.setVisibility(View.GONE);
		sendButton.setVisibility(View.GONE);
		playingTable.topTriangle.setVisibility(View.GONE);
		playingTable.bottomTriangle.setVisibility(View.GONE);

		if (choiceDialog != null) {
			choiceDialog.dismiss();
		}

		// A multiply filter darkens the remaining hand cards for the result screen.
		for (CardView cv : frontCards) {
			cv.setColorFilter(0xFF99AD9E, PorterDuff.Mode.MULTIPLY);
		}

		super.showResult(winLoss, goldChange, newGold, rank, cards);
	}

	@Override
	public final void playCards(int cardPlayed, String raw, int turnsLeft) {
		super.playCards(cardPlayed, raw, turnsLeft);

		lastPlayed = null;

		// Move card out of hand
		CardView cv = findCardByValue(cardPlayed);
		// Removal comes before decrementIndexesAbove, so only the remaining cards are shifted.
		// cv.slot still holds the old value, which is the threshold that is needed.
		frontCards.remove(cv);
		cv.setOnTouchListener(null);
		cv.setOnClickListener(null);
		decrementIndexesAbove(cv.slot);
		playedCards.add(cv);

		// Calculate positions
		int x = playingTable.seatManager.getCardWidth();
		int y = playingTable.seatManager.getTopMargin();
		int[] origin = new int[] { x, y };

		float overlap;
		// Tighter overlap on small screens
		if (playingTable.getScreenMetrics().heightPixels < 321) {
			overlap = 0.33333334f;
		} else {
			overlap = 0.6666667f;
		}

		// Pile cards use a 1.375 height-to-width ratio; for example deckw 80 gives deckh 110.
		int deckw = playingTable.getDeckCardWidth();
		int deckh = (int) (deckw * 1.375f);
		// bx is the pile's left end, chosen so its right edge lands at origin x plus the available
		// width. Example: deckw 80, overlap 2/3, three played cards span 80 + 2 * 80 * 0.667 ≈
		// 186, so the new card goes to bx + 106.
		int bx = (int) (origin[0] + playingTable.seatManager.getAvailableWidth()
				- (deckw + (playedCards.size() - 1) * deckw * overlap));
		int by = origin[1] + playingTable.seatManager.getBoardHeight();

		cv.bringToFront();
		cv.getLayoutParams().width = deckw;
		cv.getLayoutParams().height = deckh;

		// Move the played card onto the pile
		ObjectAnimator[] a = new ObjectAnimator[playedCards.size() + 1];
		float newX = bx + (playedCards.size() - 1) * deckw * overlap;
		float newY = by - deckh;
		a[0] = ObjectAnimator.ofFloat(cv, "x", new float[] { newX });
		// Vertical movement in stack
		a[1] = ObjectAnimator.ofFloat(cv, "y", new float[] { newY });
		// Shift old cards to the side
		for (int i = 0; i < playedCards.size() - 1; i++) {
			a[i + 2] = ObjectAnimator.ofFloat(playedCards.get(i), "x",
					new float[] { bx + i * deckw * overlap });
		}

		AnimatorSet set = new AnimatorSet();
		set.playTogether(a);
		set.setInterpolator(new DecelerateInterpolator());

		set.setDuration(200L); // duration
		set.start();

		// Called after removal, so the hand closes ranks in its current order.
		arrangeCards(null);

		// Clean up display
		playButton.setVisibility(View.GONE);
		dropButton.setVisibility(View.GONE);
		sendButton.setVisibility(View.GONE);
	}

	@Override
	public final void onCardsUpdate(JSONArray cards) {
		super.onCardsUpdate(cards);

		// Layout is posted to the table's handler so it runs after the base update, on the
		// handler's thread.
		playingTable.getHandler().post(new LayoutCardsRunnable(this, cards));
	}

	@Override
	public final void onCardsUpdateAt(JSONArray cards, int index) {

		// An empty array is ignored completely, including the base-class update.
		if (cards.length() > 0) {
			super.onCardsUpdateAt(cards, index);
			playingTable.getHandler().post(
					new DealAnimationRunnable(this, cards, index));
		}
	}

	@Override
	public final void resetRound(JSONArray cards, boolean isRestart) {
		super.resetRound(cards, isRestart);

		System.out.println("rjtable ===> hien quan bai");

		playingTable.updateSystemMessage();

		if (isRestart) {
			// On restart the remaining deck count is players * 4 - 1; for example 4 players gives
			// 15.
			playingTable.extraStake = (playingTable.players.size() << 2) - 1;
			playingTable.deckCardText.setText(playingTable.extraStake + "");
		}

		choosing = false;

		int[] src = new int[2];
		int[] dest = new int[2];

		// Cards fly in from the deck
		playingTable.showDeckCard();
		playingTable.deckCardText.getLocationOnScreen(src);

		int n = cards.length();
		// At most ten cards are shown, matching the size of cardPositions.
		if (n > 10) {
			n = 10;
		}

		List<Integer> cardIndexes = new ArrayList<Integer>();
		// A JSONException stops reading; the indexes read up to that point are still laid out.
		try {
			for (int i = 0; i < n; i++) {
				cardIndexes.add(cards.getInt(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Calculate card dimensions
		int base = (int) (playingTable.getScreenMetrics().heightPixels * 0.255f);
		int region = (int) (playingTable.getScreenMetrics().widthPixels * 0.66f);
		int padding = (int) (base * 0.2);
		int width, height;

		height = base - padding;
		width = (int) (height * 0.73f);
		// The step is chosen so ten cards span the region. Example on 1920x1080: height 220, width
		// 160, region 1267, giving (1267 - 55 - 160) / (9 * 160) ≈ 0.73, below the 0.75 cap.
		spacingScale = (float) (region - padding - width) / (9.0f * width);
		if (spacingScale > 0.75f) {
			spacingScale = 0.75f;
		}

		int bx = (int) (playingTable.getScreenMetrics().widthPixels * 0.19f);
		// The hand's top sits base - padding above the bottom edge; the same y and a fifth of the
		// card height are stored on the table as slide positions.
		int by = (int) (playingTable.getScreenMetrics().heightPixels - base + padding);
		playingTable.slideBaseY = by;
		playingTable.slideOffsetY = (int) (height * 0.2f);

		// Play intro animation
		for (int i = 0; i < n; i++) {
			CardView cv;
			// Indexes above 100 are reduced by 100 to make the card, and that card gets a stroked
			// bitmap.
			if (cardIndexes.get(i) > 100) {
				cv = new CardView(playingTable, playingTable,
						Card.fromIndexAceHigh(cardIndexes.get(i) - 100));
				cv.setImageBitmap(PlayingTableTala.createStrokedBitmap(playingTable, width, height,
						cv.card.getDrawableId()));
			} else {
				cv = new CardView(playingTable, playingTable,
						Card.fromIndexAceHigh(cardIndexes.get(i)));
			}
			cv.enableDrag();
			frontCards.add(cv);
			playingTable.rootLayout.addView(cv, width, height);

			dest[0] = (int) (bx + i * width * spacingScale);
			dest[1] = by;
			((RelativeLayout.LayoutParams) cv.getLayoutParams()).leftMargin = dest[0];
			((RelativeLayout.LayoutParams) cv.getLayoutParams()).topMargin = dest[1];
			cv.slot = i;
			cardPositions[cv.slot] = (int) (bx + i * width * spacingScale);

			// On restart each card stays invisible until its flight starts, staggered 80 ms apart
			// after a 20 ms lead.
			if (isRestart) {
				cv.setVisibility(View.INVISIBLE);
				playingTable.animateCardFlightDelayed(cv, src, dest, width,
						height, i * 80 + 20);
			} else {
				cv.setVisibility(View.VISIBLE);
			}
		}
		cardPositions[9] = (int) (bx + (9 * width * spacingScale));

		// RefreshPlayerTask runs two seconds after the deal.
		playingTable.getHandler().postDelayed(new RefreshPlayerTask(this), 2000L);

		arrangeButton.setVisibility(View.VISIBLE);
	}

	@Override
	public final void setReady(boolean ready) {
		super.setReady(ready);
		if (ready) {
			waitingForTurn = false;
			playingTable.tableInfoText.setVisibility(View.VISIBLE);
			if (playingTable.mainTimer != null) {
				playingTable.mainTimer.cancel();
			}
			if (enabled) {
				String name = MoneyFormat.format("<vi>Bạn</vi><en>You</en>");
				playingTable.tableInfoText.setText(playingTable
						.getString(R.string.common_changehost).replace(
								"/name/", name));
			} else {
				playingTable.tableInfoText.setText("...");
				playingTable.tableInfoText.bringToFront();
				playingTable.tableInfoText.requestLayout();
				playingTable.mainTimer = new AutoLeaveTimer(this, 3000L, 3000L);
				playingTable.mainTimer.start();
			}
		}
	}

	@Override
	public final void onBetChanged() {
		if (!enabled && waitingForTurn) {
			waitingForTurn = false;
			playingTable.startWaitCountdown();
		}
		super.onBetChanged();
	}

	@Override
	public final void settleRound(int card) {
		super.settleRound(card);

		int pos = playingTable.seatedPlayer.playedCards.size() - 1;
		CardView card0 = playingTable.seatedPlayer.playedCards.get(pos);

		if (card0.card.toIndex() != card) {
			playingTable.showToast("ăn bài bị lỗi!");
		}

		playingTable.seatedPlayer.playedCards.remove(card0);
		int width = frontCards.get(0).getWidth();
		int height = frontCards.get(0).getHeight();

		int[] src = new int[2];
		card0.getLocationOnScreen(src);
		int[] dest = new int[2];
		frontCards.get(frontCards.size() - 1).getLocationOnScreen(dest);

		card0.setVisibility(View.GONE);
		playingTable.rootLayout.removeView(card0);

		// start animation
		CardView oc = new CardView(playingTable, playingTable,
				Card.fromIndexAceHigh(card));
		oc.disableDrag();
		// The new card takes the next free slot, keeping slot equal to list index before
		// arrangeCards re-spaces the hand.
		oc.slot = frontCards.size();
		frontCards.add(oc);

		RelativeLayout.LayoutParams paramsr = new RelativeLayout.LayoutParams(
				width, height);
		// The flight target is two thirds of a card width right of the current last hand card, on
		// the hand's base line.
		dest[0] += 0.6666667f * width;
		dest[1] = playingTable.slideBaseY;
		paramsr.leftMargin = (int) (dest[0] + 0.6666667f * width);
		paramsr.topMargin = playingTable.slideBaseY;
		oc.setVisibility(View.INVISIBLE);
		oc.setImageBitmap(PlayingTableTala.createStrokedBitmap(playingTable, width, height,
				oc.card.getDrawableId()));
		playingTable.rootLayout.addView(oc, paramsr);

		playingTable.animateCardFlight(oc, src, dest, width, height);
		arrangeCards(null);
		advanceTurn();

		playingTable.topTriangle.setVisibility(View.GONE);
		playingTable.bottomTriangle.setVisibility(View.GONE);
	}

	@Override
	public final void onPlayed(JSONArray cards) throws JSONException {
		super.onPlayed(cards);
	}

	@Override
	final void advanceTurn() {

		if (playingTable.extraStake < playingTable.players.size()) {

			// No more extra piles, make sure nothing in center
			if (playingTable.extraStake == 0) {
				// With no extra piles left, the deck card is hidden.
				playingTable.hideDeckCard();
			}

			choosing = true;

			for (CardView cv : frontCards) {
				if (!cv.selectable) {
					cv.enableDrag();
				}
			}

			// create custom dialog
			choiceDialog = new MessageDialog(playingTable);
			choiceDialog.setMessage("Lựa chọn phương thức hạ bài (5s)");
			choiceDialog.setPositiveText("Hạ tự động");
			choiceDialog.setNegativeText("Hạ bằng tay");

			// set positive button: Yes message
			choiceDialog.setPositiveListener(new AutoDiscardClickListener(this, choiceDialog));

			// set negative button: No message
			choiceDialog.setNegativeListener(new ConfirmDismissListener(this, choiceDialog));

			choiceDialog.setCanceledOnTouchOutside(false);
			choiceDialog.setCancelable(false);

			// show alert dialog
			choiceDialog.showWithSize((int) (playingTable.getScreenMetrics().heightPixels * 0.9f), 
					(int) (playingTable.getScreenMetrics().heightPixels * 0.4f));

			AutoDiscardTimer discardTimer = new AutoDiscardTimer(this, 5000L,
					5000L);
			discardTimer.start();

			
			// The send button appears only when this seat already has a meld and some hand card
			// fits any meld.
			if (cardHistory.size() > 0 && canFormGroup()) {
				sendButton.setVisibility(View.VISIBLE);
				arrangeButton.setVisibility(View.GONE);
			}

			onStatus(3);
		} else {
			onStatus(2);
		}
	}

	@Override
	public final void pass(int card) {
		// Start at deck location
		int[] src = new int[2];
		playingTable.showDeckCard();
		playingTable.deckCardText.getLocationOnScreen(src);

		// Card dimensions
		int base = (int) (playingTable.getScreenMetrics().heightPixels * 0.255f);
		int padding = (int) (base * 0.2);
		int height = base - padding;
		int width = (int) (height * 0.73f);
		int bx = (int) (playingTable.getScreenMetrics().widthPixels * 0.19f);

		CardView cv = new CardView(playingTable, playingTable,
				Card.fromIndexAceHigh(card));
		frontCards.add(cv);
		cv.enableDrag();
		cv.slot = frontCards.size() - 1;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, height);
		params.leftMargin = (int) (bx + cv.slot * width * spacingScale);
		params.topMargin = playingTable.slideBaseY;
		cv.setVisibility(View.INVISIBLE);
		playingTable.rootLayout.addView(cv, params);

		int[] dest = new int[] { (int) (bx + cv.slot * width * spacingScale),
				playingTable.slideBaseY };
		playingTable.animateCardFlight(cv, src, dest, width, height);

		playingTable.topTriangle.setVisibility(View.GONE);
		playingTable.bottomTriangle.setVisibility(View.GONE);

		super.pass(card);
	}

	@Override
	public final void addCardHistory(JSONArray cs) {
		if (cs.length() > 0) {
			super.addCardHistory(cs);

			// Close the lay-down choice dialog
			if (choiceDialog != null) {
				choiceDialog.dismiss();
			}

			// Four animators per card: x, y, scaleX and scaleY.
			ObjectAnimator[] a = new ObjectAnimator[cs.length() << 2];

			// The hand card width is read before any removal, so the hand must not be empty.
			int defaultdeckwidth = frontCards.get(0).getWidth();
			int deckw = playingTable.getDeckCardWidth();
			int deckh = (int) (deckw * 1.375f);

			float scale = (float) (deckw) / defaultdeckwidth;

			// Target position of the new meld
			int[] src = new int[2];
			computeCardPosition(src, dealIndex);
			dealIndex++;

			for (int i = 0; i < cs.length(); i++) {

				try {
					CardView cv = findCardByValue(cs.getInt(i));
					
					cv.setOnClickListener(null);
					cv.setOnTouchListener(null);
					decrementIndexesAbove(cv.slot);
					frontCards.remove(cv);
					dealtCards.add(cv);

					// Scaling pivots on the view's centre, so the visible left edge moves in by
					// (handWidth - deckw) / 2, which is what deckw * (1 / scale - 1) / 2 equals.
					// Subtracting it aligns the shrunk edge with the target. Example: hand width
					// 160, deckw 80 gives scale 0.5 and an offset of 40.
					float newX = (float) (src[0] + i * cardSpacing * deckw - deckw
							* (1f / scale - 1f) / 2f);
					float newY = (float) (src[1] - deckh * (1f / scale - 1f) / 2f);
					a[i * 4] = ObjectAnimator.ofFloat(cv, "x", new float[] { newX });
					a[i * 4 + 1] = ObjectAnimator.ofFloat(cv, "y", new float[] { newY });
					a[i * 4 + 2] = ObjectAnimator
							.ofFloat(cv, "scaleX", new float[] { scale });
					a[i * 4 + 3] = ObjectAnimator
							.ofFloat(cv, "scaleY", new float[] { scale });
					a[i * 4].setStartDelay(i * 80);
					a[i * 4 + 1].setStartDelay(i * 80);
					a[i * 4 + 2].setStartDelay(i * 80);
					a[i * 4 + 3].setStartDelay(i * 80);

					System.out
							.println("xxxxxx ===> "
									+ (float) (src[0] + i * cardSpacing * deckw - deckw
											* (1f / scale - 1f) / 2f));
					System.out
							.println("xxxxxxyyyyyy ===> "
									+ (float) (src[1] - deckh * (1f / scale - 1f) / 2f));

					cv.bringToFront();
					
					// Below API 11 the properties are also set at once through ViewHelper, without
					// the centre offset.
					if (Build.VERSION.SDK_INT < 11) {
						ViewHelper.setX(cv, src[0] + i * cardSpacing * deckw);
						ViewHelper.setY(cv, src[1]);
						ViewHelper.setScaleX(cv, scale);
						ViewHelper.setScaleY(cv, scale);
					}

				} catch (JSONException ex) {
					ex.printStackTrace();
				}

			}

			playingTable.getHandler().postDelayed(new ClearSelectionTask(this), 300L);

			AnimatorSet set = new AnimatorSet();
			set.playTogether(a);
			set.setDuration(300L);
			set.setInterpolator(new DecelerateInterpolator());
			// The whole set waits 300 ms, and each card adds its own 80 ms step on top.
			set.setStartDelay(300L);
			set.start();

			if (canFormGroup()) {
				sendButton.setVisibility(View.VISIBLE);
				arrangeButton.setVisibility(View.GONE);
			} else {
				sendButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void onStatus(int status) {
		super.onStatus(status);

		playingTable.tableInfoText.setVisibility(View.INVISIBLE);
		int countdown = 0;

		if (status == 1) {
			countdown = 10;
			playingTable.tableInfoText.setText("Lượt bốc bài của bạn");
			playingTable.topTriangle.setVisibility(View.VISIBLE);
			playingTable.topTriangle.bringToFront();
		} else if (status == 2) {
			countdown = 20;
			playingTable.tableInfoText.setText("Lượt đánh bài của bạn");
			playingTable.topTriangle.setVisibility(View.GONE);
			playingTable.bottomTriangle.setVisibility(View.GONE);
			playButton.setVisibility(View.VISIBLE);
		} else if (status == 3) {
			countdown = 35;
			playingTable.tableInfoText.setText("Hạ bài và đánh bài");
		}
		
		playingTable.rootLayout.invalidate();
		// start countdown
		if (avatarEffect != null) {
			avatarEffect.start(countdown);
		}
	}

	@Override
	public final void onDealt(JSONArray cs) {
		if (cs.length() > 0) {
			try {
				List<JSONObject> cs0 = new ArrayList<JSONObject>();
				for (int i = 0; i < cs.length(); i++) {
					cs0.add(cs.getJSONObject(i));
				}
				int count = 0;
				while (cs0.size() > 0) {
					int next = count + 1;
					// Give up after several rounds without placing every card
					if (count > 8) {
						Crashlytics.log(4, "guibai", "có lỗi không gửi được bài");
						break;
					}

					JSONObject obj = cs0.get(0);
					JSONArray c2 = obj.getJSONArray("Arr");
					PlayerSeat player = playingTable.findPlayer(obj
							.getString("N"));
					Crashlytics.log(4, "GUI BAI", name + ", "
							+ c2.getInt(0) + ", to " + player.name);
					Card card = Card.fromIndexAceHigh(c2.getInt(0));
					if (player.cardHistory.size() <= 0) {
						// Report the missing meld
						String message = "user: "
								+ GameManager.getInstance().getUsername()
								+ "\n";
						message += "game:" + GameManager.gameId
								+ " Lỗi người được gửi bài không có phỏm\n";
						GameManager.getInstance();
						GameManager.sendMail("devuser01", message);
						return;
					}
					// Only the first and the last meld are tried
					int s = 0, e = 0;
					if (Card.isFourOfKind(player.cardHistory.get(0))) {
						s = player.cardHistory.size() - 1;
					} else {
						e = player.cardHistory.size() - 1;
					}
					Crashlytics.log(4, "GUI BAI", "s = " + s + ", e = "
							+ e);
					int i = s;
					while (true) {
						List<Card> phom = player.cardHistory.get(i);
						phom.add(card);
						String str = "";
						for (Card c : phom) {
							str += c.getImageName() + " ";
						}
						Crashlytics.log(4, "GUI BAI", "phom = " + str);
						// The entry is removed before the test and appended again on failure, so a
						// card that fits neither meld leaves exactly one copy at the queue's end.
						cs0.remove(obj);
						if (Card.isStraight(phom) || Card.isFourOfKind(phom)) {
							Crashlytics.log(4,
									"GUI BAI",
									playingTable
											.getString(R.string.dialog_ok));
							
							CardView cv = findCardByValue(card.toIndex());
							frontCards.remove(cv);
							cv.setOnClickListener(null);
							cv.setOnTouchListener(null);
							decrementIndexesAbove(cv.slot);
							
							int deckw = playingTable.getDeckCardWidth();
							int deckh = (int) (deckw * 1.375f);
							cv.getLayoutParams().width = deckw;
							cv.getLayoutParams().height = deckh;

							int[] src = new int[2];
							player.computeCardPosition(src, i);
							ObjectAnimator[] a = new ObjectAnimator[2];
							float newX = (float) (src[0] + deckw * 0.4f
									* (phom.size() - 1));
							float newY = src[1];
							a[0] = ObjectAnimator.ofFloat(cv, "x", new float[] { newX });
							a[1] = ObjectAnimator.ofFloat(cv, "y", new float[] { newY });
							AnimatorSet set = new AnimatorSet();
							set.playTogether(a);
							set.setDuration(300L);
							set.setInterpolator(new DecelerateInterpolator());
							set.start();
							// Locates the meld's previous last card in the player's dealtCards; if
							// none matches, idx stays 0 and the card is inserted at position 1.
							int idx = 0;
							for (int m = 0; m < player.dealtCards.size(); m++) {
								if (player.dealtCards.get(m).card.toIndex() == phom
										.get(phom.size() - 2).toIndex()) {
									idx = m;
									break;
								}
							}
							player.dealtCards.add(idx + 1, cv);
							// Raising dealt cards in list order keeps each meld's later cards
							// drawn on top.
							for (CardView cv2 : player.dealtCards) {
								cv2.bringToFront();
							}
							
							break;
						}
						cs0.add(obj);
						phom.remove(card);
						if (i == e) {
							break;
						}
						i = e;
					}
					count = next;

				}
			} catch (JSONException ex) {
				ex.printStackTrace();
			}

			// After the queue, the hand closes its gaps and the send button reflects whether any
			// card still fits a meld.
			arrangeCards(null);
			if (canFormGroup()) {
				sendButton.setVisibility(View.VISIBLE);
			} else {
				sendButton.setVisibility(View.GONE);
			}
			super.onDealt(cs);
		}
	}

	/**
	 * Sends a ping and stops the table's ready countdown if one exists.
	 */
	public final void pingAndCancelCountdown() {
		GameClient.getInstance().sendPing();
		if (playingTable.readyCountdown != null)
			playingTable.readyCountdown.cancel();
	}

	/**
	 * Switches between order and rank sorting and re-sorts the hand with the new comparator.
	 */
	public final void toggleSort() {
		if (currentComparator.equals(orderComparator)) {
			currentComparator = rankComparator;
		} else {
			currentComparator = orderComparator;
		}
		arrangeCards(currentComparator);
	}
}
