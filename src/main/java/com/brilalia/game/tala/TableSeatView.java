/*
 * Draws one seat's cards at the table. Each PlayerSeat event override builds CardView or ImageView
 * objects, adds them to table4's rootLayout at deck card width by 1.375 times that width, and
 * positions them with margins or ObjectAnimator sets. It shares three lists with the base class
 * and the helper runnables: frontCards, whose first entry is the screen anchor most layouts start
 * from; playedCards, the played row; and dealtCards, whose list order is also the order they are
 * raised. Some events post AddCardsRunnable, DrawCardRunnable or DealCardsTask to the table
 * handler instead of drawing inline. Seat index 1, 2 or 3 decides the side and direction of each
 * layout.
 */
package com.brilalia.game.tala;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvevan.Card;
import com.zenvevan.LQ;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TableSeatView extends PlayerSeat {
	/**
	 * The same table passed to the base constructor, typed as PlayingTableTala so its layout,
	 * seatManager, handler and animation helpers can be reached directly.
	 */
	final PlayingTableTala table4;

	public TableSeatView(PlayingTableTala playingtabletala, String s, int i,
			int j, int k, boolean flag, int l, String s1, String s2) {
		super(playingtabletala, s, i, j, k, flag, l, s1, s2);
		table4 = playingtabletala;
	}

	public TableSeatView(PlayingTableTala playingtabletala, String s, int i,
			int j, int k, boolean flag, int l, String s1, String s2, byte byte0) {
		super(playingtabletala, s, i, j, k, flag, l, s1, s2);
		table4 = playingtabletala;
	}

	/**
	 * Linear search of frontCards for the first view whose card index equals i. Views with no
	 * card, such as the one resetRound adds, are skipped, and null means no match.
	 */
	private CardView findCardView(int i) {
		Iterator iterator = frontCards.iterator();
		CardView cardview;
		do {
			if (!iterator.hasNext())
				return null;
			cardview = (CardView) iterator.next();
		} while (cardview.card == null || cardview.card.toIndex() != i);
		return cardview;
	}

	@Override
	public final void onTurnStart() {
		enabled = true;
	}

	@Override
	public final void addGold(int i) {
		// Posts a table message naming the player and the amount before the base class applies the
		// gold.
		table4.addMessage((new StringBuilder(String.valueOf(name)))
				.append(" nh\u1eadn \u0111\u01b0\u1ee3c ").append(i)
				.append(" server g\u1eedi t\u1eb7ng").toString());
		super.addGold(i);
	}

	@Override
	public final void showResult(int i, int j, int k, int l, JSONArray jsonarray) {
		try {
			int i1 = table4.getDeckCardWidth();
			int j1 = (int) (1.375F * (float) i1);
			int origin[] = new int[2];
			((CardView) frontCards.get(0)).getLocationOnScreen(origin);
			table4.rootLayout.removeView((View) frontCards.remove(0));
			// Seat 2 lays the result cards in a row whose right edge is at scaleWidth(255), each
			// card a third of a width left of the next. Width 60 and three cards give left margins
			// anchor − 100, − 80 and − 60.
			if (seatIndex == 2) {
				int anchor[] = new int[2];
				anchor[0] = PlayingTableTala.scaleWidth(255);
				anchor[1] = 0;
				origin[0] = (int) ((float) origin[0] + (float) (frontCards.size() - 1)
						* 0.33333334F * (float) i1);
				for (int i2 = 0; i2 < jsonarray.length(); i2++) {
					CardView cardview2 = new CardView(table4, table4,
							Card.fromIndexAceHigh(jsonarray.getInt(i2)));
					// Result cards are tinted by multiplying with a fixed color, and each one
					// joins frontCards.
					cardview2.setColorFilter(0xff99ad9e,
							PorterDuff.Mode.MULTIPLY);
					frontCards.add(cardview2);
					table4.rootLayout.addView(cardview2, i1, j1);
					((android.widget.RelativeLayout.LayoutParams) cardview2.getLayoutParams()).leftMargin = (int) ((float) anchor[0]
							- (float) i1 - (float) (jsonarray.length() - 1 - i2)
							* 0.33333334F * (float) i1);
					((android.widget.RelativeLayout.LayoutParams) cardview2.getLayoutParams()).topMargin = origin[1];
				}

			} else {
				// Other seats build a column in third-height steps, centered in 1.2 times the deck
				// card height. Height 82, three cards and deck height 400 give a column of 136 and
				// tops 172, 199 and 226.
				int k1 = (int) (0.33333334F * (float) (jsonarray.length() - 1)
						* (float) j1 + (float) j1);
				float f1 = table4.getDeckCardHeight();
				origin[1] = (int) ((f1 * 1.2F - (float) k1) / 2.0F);
				for (int j2 = 0; j2 < jsonarray.length(); j2++) {
					CardView cardview1 = new CardView(table4, table4,
							Card.fromIndexAceHigh(jsonarray.getInt(j2)));
					cardview1.setColorFilter(0xff99ad9e,
							PorterDuff.Mode.MULTIPLY);
					frontCards.add(cardview1);
					table4.rootLayout.addView(cardview1, i1, j1);
					((android.widget.RelativeLayout.LayoutParams) cardview1.getLayoutParams()).leftMargin = origin[0];
					((android.widget.RelativeLayout.LayoutParams) cardview1.getLayoutParams()).topMargin = (int) ((float) origin[1] + 0.33333334F
							* (float) j1 * (float) j2);
				}

			}
			// Keeps the chat layer drawn above the new cards.
			table4.chatLayer.bringToFront();
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		} catch (NullPointerException nullpointerexception) {
			table4.showMessage("D\u01b0\u1eddng nh\u01b0 h\u1ec7 th\u1ed1ng v\u1eeba xu\u1ea5t hi\u1ec7n l\u1ed7i kh\u00f4ng mong mu\u1ed1n. B\u1ea1n h\u00e3y ch\u1ecdn K\u1ebeT N\u1ed0I L\u1ea0I \u0111\u1ec3 \u0111\u1ea3m b\u1ea3o game ho\u1ea1t \u0111\u1ed9ng t\u1ed1t.");
		}
		super.showResult(i, j, k, l, jsonarray);
	}

	@Override
	public final void playCards(int i, String s, int j) {
		super.playCards(i, s, j);
		CardView cardview2 = new CardView(table4, table4, Card.fromIndexAceHigh(i));
		playedCards.add(cardview2);
		int k = table4.getDeckCardWidth();
		int l = (int) (1.375F * (float) k);
		float f;
		// Overlap step per card as a share of width: one third on screens under 321 pixels tall,
		// otherwise two thirds.
		if (table4.getScreenMetrics().heightPixels < 321)
			f = 0.33333334F;
		else
			f = 0.6666667F;
		int origin[] = new int[2];
		((CardView) frontCards.get(0)).getLocationOnScreen(origin);
		int target[] = new int[2];
		target[0] = table4.seatManager.getCardWidth();
		target[1] = table4.seatManager.getTopMargin();
		// Seat 1 keeps the row right-aligned: the base shifts left one step for each played card,
		// so the newest card lands at base + available − width. With width 60, f = 2/3 and three
		// cards, the slots are base + available − 140, − 100 and − 60.
		if (seatIndex == 1)
			target[0] = (int) ((float) target[0] + ((float) table4.seatManager
					.getAvailableWidth() - ((float) k + (float) ((playedCards.size() - 1) * k) * f)));
		// Seat 3 moves the row so its bottom edge meets topMargin plus board height.
		if (seatIndex == 3) {
			int i1 = target[1];
			int j1 = table4.seatManager.getBoardHeight();
			target[1] = i1 + (j1 - l);
		}
		table4.rootLayout.addView(cardview2, k, l);
		// (k1, l1) is the new card's final slot: the target plus n − 1 steps, where n is
		// playedCards.size() after the add.
		int k1 = (int) ((float) target[0] + f * (float) (k * (-1 + playedCards.size())));
		int l1 = target[1];
		// Seat 1 starts the card at the hand anchor and animates it in while every earlier played
		// card slides to its new slot. Slots 0 and 1 move the new card, and slots 2 to n move the
		// n − 1 older ones.
		if (seatIndex == 1) {
			((android.widget.RelativeLayout.LayoutParams) cardview2.getLayoutParams()).leftMargin = origin[0];
			((android.widget.RelativeLayout.LayoutParams) cardview2.getLayoutParams()).topMargin = origin[1];
			ObjectAnimator animators[] = new ObjectAnimator[1 + playedCards.size()];
			animators[0] = ObjectAnimator.ofFloat(cardview2, "x", new float[] {
							(float) target[0] + f
									* (float) (k * (-1 + playedCards.size())) });
			animators[1] = ObjectAnimator.ofFloat(cardview2, "y", new float[] {
							(float) target[1]
							});
			for (int k2 = 0; k2 < -1 + playedCards.size(); k2++)
				animators[2 + k2] = ObjectAnimator.ofFloat((View) playedCards.get(k2), "x", new float[] { (float) target[0]
						+ f * (float) (k * k2) });

			// Meld cards are raised after the played row so they stay drawn above it.
			Iterator iterator = dealtCards.iterator();
			while (iterator.hasNext())
				((CardView) iterator.next()).bringToFront();
			AnimatorSet animatorset = new AnimatorSet();
			animatorset.playTogether(animators);
			animatorset.setDuration(250L).setInterpolator(new DecelerateInterpolator());
			animatorset.setStartDelay(20L);
			animatorset.start();
		} else {
			((android.widget.RelativeLayout.LayoutParams) cardview2.getLayoutParams()).leftMargin = k1;
			((android.widget.RelativeLayout.LayoutParams) cardview2.getLayoutParams()).topMargin = l1;
			// Other seats put the card at its final slot but hidden, and pass the anchor and that
			// slot to animateCardFlight.
			cardview2.setVisibility(View.INVISIBLE);
			int destination[] = new int[2];
			destination[0] = k1;
			destination[1] = l1;
			table4.animateCardFlight(cardview2, origin, destination, k, l);
		}
		// Clears every played card's listener, so only the card just played can be made clickable
		// below.
		Iterator iterator1 = playedCards.iterator();
		while (iterator1.hasNext())
			((CardView) iterator1.next()).setOnClickListener(null);
		// For a PlayerSeat2 player the play button is shown. With j equal to 1, the new card
		// becomes clickable to send card i back, and bottomTriangle is centered above it at left
		// k1 + (width − triangleSize) / 2 and top l1 − triangleSize.
		if (table4.findPlayer(s) instanceof PlayerSeat2) {
			table4.ownPlayer.playButton.setVisibility(0);
			if (j == 1) {
				cardview2.setOnClickListener(new PlayCardClickListener(this, i));
				table4.bottomTriangle.setVisibility(0);
				table4.bottomTriangle.bringToFront();
				((RelativeLayout.LayoutParams) table4.bottomTriangle.getLayoutParams()).leftMargin = (-table4.triangleSize + table4.getDeckCardWidth()) / 2
						+ k1;
				((RelativeLayout.LayoutParams) table4.bottomTriangle.getLayoutParams()).topMargin = -table4.triangleSize
						+ l1;
			}
		}
	}

	@Override
	public final void onCardsUpdate(JSONArray jsonarray) {
		super.onCardsUpdate(jsonarray);
		// Layout is posted to the table handler, so it runs after the base update and after any
		// work already queued there.
		table4.getHandler().post(new AddCardsRunnable(this, jsonarray));
	}

	@Override
	public final void onCardsUpdateAt(JSONArray jsonarray, int i) {
		// Arrays with fewer than three entries are dropped, so neither the base update nor
		// DealCardsTask runs.
		if (jsonarray.length() < 3) {
			return;
		}
		super.onCardsUpdateAt(jsonarray, i);
		table4.getHandler().post((new DealCardsTask(this, jsonarray)));
	}

	@Override
	public final void resetRound(JSONArray jsonarray, boolean flag) {
		super.resetRound(jsonarray, flag);
		// This view has no card, so findCardView never matches it, but as a frontCards entry it
		// can be the anchor later layouts read with get(0).
		CardView cardview = new CardView(table4, table4, null);
		cardview.setImageResource(LQ.getCardDrawableId());
		frontCards.add(cardview);
		int i = table4.getDeckCardWidth();
		int j = (int) (1.375F * (float) i);
		table4.rootLayout.addView(cardview, i, j);
		int deckPos[] = new int[2];
		table4.showDeckCard();
		table4.deckCardText.getLocationOnScreen(deckPos);
		int target[] = new int[2];
		// Seat 1 sits at the screen width minus 1.03 card widths and one deck width, seat 3 at
		// 1.03 card widths, and seat 2 left of scaleHeight(255). Seats 1 and 3 use y = (deck
		// height − 0.4 × card height) / 2, and any other index stays at 0, 0.
		if (seatIndex == 1) {
			target[0] = (int) ((float) table4.getScreenMetrics().widthPixels
					- PlayingTableTala.getCardWidth() * 1.03F - (float) i);
			target[1] = (int) (((float) table4.getDeckCardHeight() - (float) j * 0.4F) / 2.0F);
		} else {
			if (seatIndex == 2) {
				target[0] = (int) ((float) PlayingTableTala.scaleHeight(255)
						- 0.03F * PlayingTableTala.getCardWidth() - (float) i);
				target[1] = (int) ((1.312F * PlayingTableTala.getCardWidth() - 1.2D * (double) j) / 2D);
			} else if (seatIndex == 3) {
				target[0] = (int) (PlayingTableTala.getCardWidth() * 1.03F);
				target[1] = (int) (((float) table4.getDeckCardHeight() - (float) j * 0.4F) / 2.0F);
			}
		}
		flag = table4.ownPlayer.viewing;
		((android.widget.RelativeLayout.LayoutParams) cardview.getLayoutParams()).leftMargin = target[0];
		((android.widget.RelativeLayout.LayoutParams) cardview.getLayoutParams()).topMargin = target[1];
	}

	@Override
	public final void onBetChanged() {
		waitingForTurn = false;
		super.onBetChanged();
	}

	@Override
	public final void settleRound(int i) {
		super.settleRound(i);
		// With no seated player there is no played card to take, so only the base settlement runs.
		if (table4.seatedPlayer == null) {
			return;
		}
		// Takes the seated player's last played card; a mismatch with index i only adds a table
		// message.
		CardView cardview1 = (CardView) table4.seatedPlayer.playedCards.get(-1 + table4.seatedPlayer.playedCards.size());
		if (cardview1.card.toIndex() != i)
			table4.addMessage("ăn bài bị lỗi!");
		cardview1.setOnClickListener(null);
		// The same view moves into this seat's frontCards, and the hand is relaid as
		// DrawCardRunnable does: two-thirds steps sideways for seat 2, a half-height column
		// otherwise.
		table4.seatedPlayer.playedCards.remove(cardview1);
		frontCards.add(cardview1);
		int j = table4.getDeckCardWidth();
		int k = (int) (1.375F * (float) j);
		int origin[] = new int[2];
		((CardView) frontCards.get(0)).getLocationOnScreen(origin);
		ObjectAnimator animators[] = new ObjectAnimator[1 + frontCards.size()];
		if (seatIndex == 2) {
			for (int j1 = 0; j1 < -1 + frontCards.size(); j1++)
				animators[j1] = ObjectAnimator.ofFloat((View) frontCards.get(j1), "x", new float[] { (float) origin[0]
								+ (float) (j1 - 1) * 0.6666667F * (float) j });

			int i1 = -2 + animators.length;
			float xs[] = new float[1];
			xs[0] = (float) (j * (-2 + frontCards.size())) * 0.6666667F
					+ (float) origin[0];
			animators[i1] = ObjectAnimator.ofFloat(cardview1, "x", xs);
			animators[-1 + animators.length] = ObjectAnimator.ofFloat(cardview1, "y", new float[] { (float) origin[1]
							});
		} else {
			int k1 = (int) (0.5F * (float) (-1 + frontCards.size()) * (float) k + (float) k);
			origin[1] = (int) (((float) table4.getDeckCardHeight() - (float) k1) * 0.6F);
			for (int i2 = 0; i2 < -1 + frontCards.size(); i2++) {
				animators[i2] = ObjectAnimator.ofFloat(frontCards.get(i2), "y", new float[] { (float) origin[1]
								+ (float) i2 * 0.5F * (float) k });
			}
			animators[-2 + animators.length] = ObjectAnimator.ofFloat(cardview1, "x", new float[] {
							(float) origin[0]
							});
			int i3 = -1 + animators.length;
			float ys[] = new float[1];
			ys[0] = 0.5F * (float) (k * (-1 + frontCards.size()))
					+ (float) origin[1];
			animators[i3] = ObjectAnimator.ofFloat(cardview1, "y", ys);
		}
		AnimatorSet animatorset = new AnimatorSet();
		animatorset.playTogether(animators);
		animatorset.setDuration(300L).setInterpolator(new DecelerateInterpolator());
		animatorset.start();
		// Runs after the animation has started and picks the next status from extraStake.
		advanceTurn();
	}

	@Override
	public final void onPlayed(JSONArray jsonarray) throws JSONException {
		super.onPlayed(jsonarray);
		// Posts one DrawCardRunnable for each position whose value is above zero; each reads its
		// own index from the shared array.
		for (int i = 0; i < jsonarray.length(); i++)
			if (jsonarray.getInt(i) > 0)
				table4.getHandler().post(new DrawCardRunnable(this, jsonarray, i));

	}

	@Override
	final void advanceTurn() {
		// extraStake below the player count gives status 3 and also hides the deck card when it is
		// 0; otherwise status 2. With four players, 0 gives a hidden deck and status 3, and 4
		// gives status 2.
		if (table4.extraStake < table4.players.size()) {
			if (table4.extraStake == 0) {
				table4.hideDeckCard();
			}
			onStatus(3);
		} else {
			onStatus(2);
		}
	}

	@Override
	public final void pass(int i) {
		// A temporary image flies in 300 ms from the deck text's screen position to the hand
		// anchor. ViewRemoveListener receives it, and the base pass runs after the animation has
		// started.
		ImageView imageview = new ImageView(table4);
		imageview.setImageResource(LQ.getCardDrawableId());
		int j = table4.getDeckCardWidth();
		table4.rootLayout.addView(imageview, j, (int) (1.375F * (float) j));
		int deckPos[] = new int[2];
		int target[] = new int[2];
		table4.deckCardText.getLocationOnScreen(deckPos);
		((CardView) frontCards.get(0)).getLocationOnScreen(target);
		ObjectAnimator animators[] = new ObjectAnimator[2];
		animators[0] = ObjectAnimator.ofFloat(imageview,
				"translationX", new float[] { deckPos[0], target[0] });
		animators[1] = ObjectAnimator.ofFloat(imageview,
				"translationY", new float[] { deckPos[1], target[1] });
		AnimatorSet animatorset = new AnimatorSet();
		animatorset.addListener(new ViewRemoveListener(this, imageview));
		animatorset.playTogether(animators);
		animatorset.setDuration(300L).setInterpolator(new DecelerateInterpolator());
		animatorset.start();
		super.pass(i);
	}

	@Override
	public final void addCardHistory(JSONArray jsonarray) {
		if (jsonarray.length() <= 0) {
			return;
		}
		super.addCardHistory(jsonarray);
		jsonarray.length();
		int i = table4.getDeckCardWidth();
		int j = (int) (1.375F * (float) i);
		int slot[] = new int[2];
		// Each call fills the next meld row: dealIndex picks the slot and is then advanced.
		computeCardPosition(slot, dealIndex);
		dealIndex++;
		int origin[] = new int[2];
		((CardView) frontCards.get(0)).getLocationOnScreen(origin);
		for (int i1 = 0; i1 < jsonarray.length(); i1++)
			try {
				int j1 = jsonarray.getInt(i1);
				CardView cardview2 = new CardView(table4, table4, Card.fromIndexAceHigh(j1));
				android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(i, j);
				// Cards in a row sit cardSpacing widths apart and start hidden at their final
				// spot.
				layoutparams.leftMargin = (int) ((float) slot[0] + (float) i1 * cardSpacing
						* (float) i);
				layoutparams.topMargin = slot[1];
				cardview2.setVisibility(View.INVISIBLE);
				table4.rootLayout.addView(cardview2, layoutparams);
				int destination[] = new int[2];
				destination[0] = layoutparams.leftMargin;
				destination[1] = layoutparams.topMargin;
				System.out.println((new StringBuilder()).append("xxxxxx").append("Other")
						.append(" ===> ").append(destination[0]).toString());
				System.out.println((new StringBuilder()).append("xxxxxx").append("Other")
						.append("yyyyyy").append(" ===> ").append(destination[1])
						.toString());
				// A card that is also in this hand gets a stroked bitmap, and its hand view is
				// removed from frontCards and the layout.
				CardView cardview3 = findCardView(j1);
				if (cardview3 != null) {
					cardview2.setImageBitmap(PlayingTableTala.createStrokedBitmap(table4, i, j,
							cardview2.card.getDrawableId()));
					frontCards.remove(cardview3);
					table4.rootLayout.removeView(cardview3);
				}
				// Flights are staggered by 80 ms, so the first three cards start at 20, 100 and
				// 180 ms.
				table4.animateCardFlightDelayed(cardview2, origin, destination, i, j, 20 + i1 * 80);
				dealtCards.add(cardview2);
			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
			}

	}

	@Override
	public final void onStatus(int i) {
		super.onStatus(i);
		// The status code sets the seconds given to the avatar timer: 1 gives 10, 2 gives 20, 3 gives
		// 35, and any other code gives 0.
		int j = 0;
		if (i == 1) {
			j = 10;
			table4.tableInfoText.setText((new StringBuilder("Lượt bốc bài của "))
					.append(name).toString());
		} else if (i == 2) {
			j = 20;
			table4.tableInfoText.setText((new StringBuilder("Lượt đánh bài của "))
					.append(name).toString());
		} else if (i == 3) {
			j = 35;
			table4.tableInfoText.setText((new StringBuilder("Lượt đánh bài của "))
					.append(name).toString());
		}
		table4.tableInfoText.setVisibility(View.INVISIBLE);
		if (avatarEffect != null) {
			avatarEffect.start(j);
		}
	}

	@Override
	public final void onDealt(JSONArray jsonarray) {
		if (jsonarray.length() <= 0) {
			return;
		}
		try {
			// Each entry names a target player in "N" and cards in "Arr", of which only the first
			// index is read; entries are taken from the head of this queue.
			ArrayList arraylist = new ArrayList();
			for (int i = 0; i < jsonarray.length(); i++)
				arraylist.add(jsonarray.getJSONObject(i));

			// an entry that fits neither end meld goes back to the queue; give up after nine tries
			nextEntry:
			for (int j = 0; arraylist.size() > 0; j++)
			{
				// j counts every pass, whether its entry was placed or requeued.
				if (j > 8) {
					com.crashlytics.android.Crashlytics.log(4, "guibai", "có lỗi không gửi được bài");
					break;
				}
				
				JSONObject jsonobject = (JSONObject) arraylist.get(0);
				JSONArray jsonarray1 = jsonobject.getJSONArray("Arr");
				PlayerSeat playerseat2 = table4.findPlayer(jsonobject.getString("N"));
				com.crashlytics.android.Crashlytics.log(4, "GUI BAI", (new StringBuilder(String.valueOf(name))).append(", ").append(jsonarray1.getInt(0)).append(", to ").append(playerseat2.name).toString());
				Card card = Card.fromIndexAceHigh(jsonarray1.getInt(0));
				int k = -1 + playerseat2.cardHistory.size();
				int l;
				// A target with no melds ends the whole call, so super.onDealt is not reached.
				if (playerseat2.cardHistory.size() <= 0)
					return;
				// l is the meld tried first and k the fallback. If meld 0 passes isFourOfKind, the
				// last meld is tried first, then meld 0; otherwise meld 0, then the last. Three
				// melds give 2 then 0, or 0 then 2, and one meld gives 0 only.
				if (Card.isFourOfKind((List) playerseat2.cardHistory.get(0))) {
					l = -1 + playerseat2.cardHistory.size();
					k = 0;
				} else {
					l = 0;
				}
				com.crashlytics.android.Crashlytics.log(4, "GUI BAI", (new StringBuilder("s = "))
						.append(l).append(", e = ").append(k)
						.toString());
				List list1;
				// The card is added to meld l and the entry leaves the queue. If the meld then
				// passes Card.isStraight or Card.isFourOfKind, the card stays; otherwise it is
				// taken out, the entry goes to the end of the queue, and k is tried before the
				// next entry.
				while (true) {
					list1 = (List) playerseat2.cardHistory.get(l);
					list1.add(card);
					String s = "";
					Card card1;
					String s1;
					for (Iterator iterator1 = list1.iterator(); iterator1
							.hasNext(); s = s1) {
						card1 = (Card) iterator1.next();
						s1 = (new StringBuilder(String.valueOf(s)))
								.append(card1.getImageName()).append(" ")
								.toString();
					}

					com.crashlytics.android.Crashlytics.log(4, "GUI BAI", (new StringBuilder("phom = "))
							.append(s).toString());
					com.crashlytics.android.Crashlytics.log(4, "GUI BAI", (new StringBuilder("sanh? = "))
							.append(Card.isStraight(list1)).toString());
					com.crashlytics.android.Crashlytics.log(4, "GUI BAI", (new StringBuilder("tuquy? = "))
							.append(Card.isFourOfKind(list1)).toString());
					arraylist.remove(jsonobject);
					if (Card.isStraight(list1) || Card.isFourOfKind(list1)) {
						break;
					}
					arraylist.add(jsonobject);
					list1.remove(card);
					if (l != k) {
						l = k;
						continue;
					}
					continue nextEntry;
				}
				com.crashlytics.android.Crashlytics.log(4, "GUI BAI",
						table4.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.dialog_ok));
				CardView cardview1 = new CardView(table4, table4, card);
				int j1 = table4.getDeckCardWidth();
				// The card starts at this seat's anchor and moves to the end of meld l, 0.4 widths
				// per earlier card. Width 60 and a four-card meld give target x + 72.
				table4.rootLayout.addView(cardview1, j1, (int) (1.375F * (float) j1));
				int origin[] = new int[2];
				((CardView) frontCards.get(0)).getLocationOnScreen(origin);
				com.nineoldandroids.view.ViewHelper.setX(cardview1, origin[0]);
				com.nineoldandroids.view.ViewHelper.setY(cardview1, origin[1]);
				int target[] = new int[2];
				playerseat2.computeCardPosition(target, l);
				ObjectAnimator animators[] = new ObjectAnimator[2];
				float xs[] = new float[1];
				xs[0] = (float) j1 * 0.4F * (float) (-1 + list1.size()) + (float) target[0];
				animators[0] = ObjectAnimator.ofFloat(cardview1, "x", xs);
				animators[1] = ObjectAnimator.ofFloat(cardview1, "y", new float[] { (float) target[1]
					});
				AnimatorSet animatorset = new AnimatorSet();
				animatorset.playTogether(animators);
				animatorset.setDuration(300L).setInterpolator(new DecelerateInterpolator());
				animatorset.setStartDelay(20L);
				animatorset.start();
				// The view goes into dealtCards right after the meld's previous last card, or at
				// index 1 if none matches. Raising all of dealtCards in order then restores the
				// stacking.
				int k1 = 0;
				do {
					if (k1 >= playerseat2.dealtCards.size()) {
						k1 = 0;
						break;
					}
					if (((CardView) playerseat2.dealtCards.get(k1)).card.toIndex() == ((Card) list1
							.get(-2 + list1.size())).toIndex()) {
						break;
					}
					k1++;
				} while (true);
				playerseat2.dealtCards.add(k1 + 1, cardview1);
				Iterator iterator2 = playerseat2.dealtCards.iterator();
				while (iterator2.hasNext()) {
					((CardView) iterator2.next()).bringToFront();
				}
			}
			// The base handler runs once the queue is empty or the pass limit is reached.
			super.onDealt(jsonarray);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
