/*
 * Reacts to table events for one seat on the chan table by moving card views on table2's root
 * layout with short decelerating animations. onPlayCard puts each new card into the chips of the
 * named player and records it as table2.hand. onEvent later takes that recorded card, pairs it
 * with a second card and moves both into this seat's selected row. onGameInfo shows a countdown
 * dialog; closing it clears every seat, deals the given cards into three rows for the own player,
 * switches to state 4 and wakes threads waiting on PlayingTableChan.resumeLock. onPass drives
 * onEvent twice, and onStateChange picks the avatar timer length.
 */
package com.brilalia.game.chan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalia.ui.dialogs.MessageDialog;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Đăng ký listener và xử lý sự kiện UI khi nhận sự kiện từ peer
 */

public final class ActivePlayerSeat extends PlayerSeat {
	/**
	 * Dialog shown by onGameInfo; each call replaces it.
	 */
	private MessageDialog waitDialog;
	/**
	 * instance của chan table
	 */
	final PlayingTableChan table2;

	/**
	 * @see {@link PlayerSeat#PlayerSeat(PlayingTableChan, String, int, int, int, boolean, int, String, String)}
	 */
	public ActivePlayerSeat(PlayingTableChan table, String name, int state,
			int d, int seat, boolean rejoin, int level, String nick,
			String avatar) {

		super(table, name, state, d, seat, rejoin, level, nick, avatar);
		// The same table passed to super, kept with its concrete type so that hand, rootLayout,
		// layoutSizes and the other chan members can be reached.
		table2 = table;
	}

	/**
	 * Same setup as the other constructor; the trailing byte is ignored.
	 */
	public ActivePlayerSeat(PlayingTableChan table, String name, int state,
			int d, int seat, boolean rejoin, int level, String nick,
			String avatar, byte unused) {

		super(table, name, state, d, seat, rejoin, level, nick, avatar);
		table2 = table;
	}

	/**
	 * Di chuyển các lá bài tới hàng ứng với category.
	 * 
	 * @param list
	 * @param category
	 */
	private void animateCards(List list, int category) {
		// Two animators per card, x in even slots and y in odd ones, so three cards give six
		// animators that all run together for 200 ms after a 50 ms delay.
		ObjectAnimator[] animators = new ObjectAnimator[list.size() << 1];
		for (int i = 0; i < list.size(); i++) {
			Card c = (Card) list.get(i);
			c.bringToFront();
			c.requestLayout();
			animators[i * 2] = ObjectAnimator.ofFloat(c, "x",
					new float[] { getPileX(i, Math.max(list.size(), 2)) });
			animators[i * 2 + 1] = ObjectAnimator.ofFloat(c, "y",
					new float[] { getChipY(category) });
		}
		AnimatorSet set = new AnimatorSet();
		set.playTogether(animators);
		set.setStartDelay(50);
		set.setDuration(200).setInterpolator(new DecelerateInterpolator());
		set.start();
	}

	/**
	 * @see {@link PlayerSeat#refresh()}
	 */
	@Override
	public final void refresh() {
		// Does not call the base refresh; it only marks the seat enabled again.
		enabled = true;
	}

	/**
	 * @see {@link PlayerSeat#addMoney(int)}
	 */
	@Override
	public final void addMoney(int add) {
		// Announces the gift as a toast before the base class applies the amount.
		table2.showToast(name + " nhận được " + add
				+ " server gửi tặng");
		super.addMoney(add);
	}

	/**
	 * @see {@link PlayerSeat#onEvent(int, int)}
	 */
	@Override
	public final void onEvent(int eventType, int checkIndex) {

		super.onEvent(eventType, checkIndex);

		// table2.hand is the card most recently played through onPlayCard; when there is none,
		// nothing can be paired and the event is ignored.
		Card check = table2.hand;// lá bài được check
		if (table2.hand == null) {
			return;
		}
		Card down;
		// Decides which index is new. If the recorded card matches one index, that card is reused
		// and only the other is created. Otherwise both are created, and the checked card is
		// placed at this seat's position, like down. Example: hand index 9 with event (9, 10)
		// creates only card 10.
		if (check.index == eventType) {
			down = new Card(checkIndex, table2);
		} else if (check.index == checkIndex) {
			down = new Card(eventType, table2);
		} else {
			down = new Card(eventType, table2);
			check = new Card(checkIndex, table2);
			table2.rootLayout.addView(check,
					table2.layoutSizes.bigMargin,
					table2.layoutSizes.bigHeight);
			((RelativeLayout.LayoutParams) check.getLayoutParams()).leftMargin = getSeatPosition()[0];
			((RelativeLayout.LayoutParams) check.getLayoutParams()).topMargin = getSeatPosition()[1];
		}
		// The checked card leaves whichever chip row holds it, this seat's first and then the
		// table's own seat, so it is not held in two rows.
		if (chips.contains(check)) {
			chips.remove(check);
		} else if (table2.seat.chips.contains(check)) {
			table2.seat.chips.remove(check);
		}

		selected.add(down);
		selected.add(check);

		// Undoes the scale that onPlayCard gives the newest chip.
		ObjectAnimator.ofFloat(check, "scaleX", new float[] { 1f }).start();
		ObjectAnimator
				.ofFloat(check, "scaleY", new float[] { 1f }).start();
		// Like every new card, down starts at this seat's position and is animated from there.
		table2.rootLayout.addView(down,
				table2.layoutSizes.bigMargin,
				table2.layoutSizes.bigHeight);
		((RelativeLayout.LayoutParams) down.getLayoutParams()).leftMargin = getSeatPosition()[0];
		((RelativeLayout.LayoutParams) down.getLayoutParams()).topMargin = getSeatPosition()[1];

		// Slots 0 to 3 move the new pair to the last two places, and slot i+4 shifts earlier card
		// i along the row. Example: with four selected cards there are seven animators, and slots
		// 4 to 6 take cards 0 to 2, so the array is filled exactly.
		ObjectAnimator[] animators = new ObjectAnimator[selected.size() + 3];
		animators[2] = ObjectAnimator.ofFloat(down, "x",
				new float[] { getChipX(selected.size() - 2, selected.size()) });
		animators[3] = ObjectAnimator.ofFloat(down, "y",
				new float[] { getPileY(selected.size() - 2) });
		animators[0] = ObjectAnimator.ofFloat(check, "x",
				new float[] { getChipX(selected.size() - 1, selected.size()) });
		animators[1] = ObjectAnimator.ofFloat(check, "y",
				new float[] { getPileY(selected.size() - 1) });
		for (int i = 0; i < selected.size() - 1; i++) {
			Card target = (Card) selected.get(i);
			animators[i + 4] = ObjectAnimator.ofFloat(target, "x",
					new float[] { getChipX(i, selected.size()) });
			target.bringToFront();
		}
		// Raising down and then check after the loop keeps the new pair above older cards, with
		// check on top.
		down.bringToFront();
		check.bringToFront();
		AnimatorSet set = new AnimatorSet();
		set.playTogether(animators);
		set.setInterpolator(new DecelerateInterpolator());
		set.setDuration(200);
		set.setStartDelay(20);
		set.start();
	}

	/**
	 * @see {@link PlayerSeat#onPlayCard(int, int, int, String, String)}
	 */
	@Override
	public final void onPlayCard(int value, int position, int index, String name,
			String playerName) {

		super.onPlayCard(value, position, index, name, playerName);

		// The played card becomes table2.hand so a later onEvent can pair it. It joins the chips
		// of the player named playerName, which may be a different seat from this one.
		Card currentChip = new Card(position, table2);
		table2.hand = currentChip;
		PlayerSeat player = table2.findPlayer(playerName);
		List chips = player.chips;
		chips.add(currentChip);

		// The previous newest chip goes back to scale 1, because only the newest chip keeps the
		// scale set below.
		if (chips.size() > 1) {
			ObjectAnimator.ofFloat(chips.get(chips.size() - 2),
					"scaleX", new float[] { 1f }).start();
			ObjectAnimator
					.ofFloat(chips.get(chips.size() - 2),
							"scaleY", new float[] { 1f })
					.start();
		}
		// The card starts at this seat's position but is laid out by player's getCardX and
		// getCardY, so it travels from here to the owner's row.
		table2.rootLayout.addView(currentChip,
				table2.layoutSizes.bigMargin,
				table2.layoutSizes.bigHeight);
		((RelativeLayout.LayoutParams) currentChip.getLayoutParams()).leftMargin = getSeatPosition()[0];
		((RelativeLayout.LayoutParams) currentChip.getLayoutParams()).topMargin = getSeatPosition()[1];

		// Four slots hold the new chip's position and scale, plus one x animator per older chip,
		// chips.size()+3 in all.
		ObjectAnimator[] animators = new ObjectAnimator[chips.size() + 3];
		animators[0] = ObjectAnimator.ofFloat(currentChip, "x",
				new float[] { player.getCardX(chips.size() - 1, chips.size()) });
		animators[1] = ObjectAnimator.ofFloat(currentChip, "y",
				new float[] { player.getCardY(chips.size()) });
		// Scales the big card to gap-row size. With gapHeight 200, TableLayoutSizes gives
		// gapMargin 60 over bigMargin 54 and 200 over bigHeight 180, both about 1.11.
		animators[2] = ObjectAnimator.ofFloat(currentChip, "scaleX", new float[] { (table2.layoutSizes.gapMargin / (float) table2.layoutSizes.bigMargin) });
		animators[3] = ObjectAnimator.ofFloat(currentChip, "scaleY", new float[] { table2.layoutSizes.gapHeight / (float) table2.layoutSizes.bigHeight });
		for (int i = 0; i < chips.size() - 1; i++) {
			Card target = (Card) chips.get(i);
			animators[i + 4] = ObjectAnimator.ofFloat(target, "x",
					new float[] { player.getCardX(i, chips.size()) });
		}
		AnimatorSet set = new AnimatorSet();
		set.playTogether(animators);
		set.setInterpolator(new DecelerateInterpolator());
		set.setDuration(200);
		set.setStartDelay(20);
		set.start();
	}

	/**
	 * @see {@link PlayerSeat#showResult(int, JSONArray, String, String, int)}
	 */
	@Override
	public final void showResult(int fridge, JSONArray cards, String n, String v,
			int gold) {
		super.showResult(fridge, cards, n, v, gold);
	}

	/**
	 * @see {@link PlayerSeat#applyPlay(String, int)}
	 */
	@Override
	public final void applyPlay(String name, int num) {
		super.applyPlay(name, num);
	}

	/**
	 * @see {@link PlayerSeat#reset(JSONArray)}
	 */
	@Override
	public final void reset(JSONArray cards) {
		super.reset(cards);
	}

	/**
	 * @see {@link PlayerSeat#onGameInfo(JSONArray, int, int, int)}
	 */
	@Override
	public final void onGameInfo(final JSONArray array, int readlyOutput,
			final int isp, final int readyOutputList) {
		super.onGameInfo(array, readlyOutput, isp, readyOutputList);

		// The dialog names the card given by isp. It closes after the countdown below, and closing
		// it by any means runs the dealing in the listener.
		waitDialog = table2.showMessageDialog(name
				+ " đang chờ ù con bài " + Card.cardName(isp), 0.7f, 0.3f);

		waitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public final void onDismiss(DialogInterface dialog) {
				// Swaps the playing controls for the betting panel and shows text naming this
				// player.
				table2.deckText.setVisibility(View.INVISIBLE);
				table2.bettingPanel.setVisibility(View.VISIBLE);
				table2.findViewById(R.id.bg_cuocu).setVisibility(View.VISIBLE);
				table2.findViewById(R.id.xuongu_p1).setVisibility(View.GONE);
				((TextView) table2.findViewById(R.id.tv_cuocu))
						.setText(name + " đã ù, hãy đợi nhà này xướng!");
				table2.findViewById(R.id.btn_tdxuong).setVisibility(View.GONE);
				table2.findViewById(R.id.btn_xuong).setVisibility(View.GONE);
				// dọn bài của mọi người chơi khỏi bàn
				for (PlayerSeat seat : (ArrayList<PlayerSeat>) table2.seats) {
					// Each seat's card views leave the layout before their lists are cleared, so
					// no view stays on screen without a list entry.
					for (Card card : (List<Card>) seat.cards) {
						table2.rootLayout.removeView(card);
					}
					for (Card card : (List<Card>) seat.selected) {
						table2.rootLayout.removeView(card);
					}
					for (Card card : (List<Card>) seat.chips) {
						table2.rootLayout.removeView(card);
					}
					seat.cards.clear();
					seat.selected.clear();
					seat.chips.clear();
				}
				try {

					// Each index in array becomes a slot-sized card centred on screen and is
					// appended to this seat's cards. A JSONException ends the loop but keeps the
					// cards added so far.
					for (int i = 0; i < array.length(); i++) {
						Card c = new Card(array.getInt(i), table2);
						cards.add(c);
						table2.rootLayout.addView(
								c,
								table2.layoutSizes.slotMargin,
								table2.layoutSizes.slotHeight);
						((RelativeLayout.LayoutParams) c
								.getLayoutParams()).leftMargin = (table2
								.getScreenMetrics().widthPixels - table2.layoutSizes.slotMargin) / 2;
						((RelativeLayout.LayoutParams) c
								.getLayoutParams()).topMargin = (table2
								.getScreenMetrics().heightPixels - table2.layoutSizes.slotHeight) / 2;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// sl collects matched pairs for row 1 and fridge the cards for row 3. The last
				// card picks the group: ((index - 1) / 4) << 2 is its base, so index 37 gives base
				// 36, and findChip looks for 37 to 40. This step expects at least two cards.
				List sl = new ArrayList();
				List fridge = new ArrayList();
				// tìm bộ 4 lá cùng loại với lá cuối
				Card currentCard = (Card) cards.get(cards.size() - 1);
				// tính card index thứ nhất
				int c = ((currentCard.index - 1) / 4) << 2;
				// tim cac card con lai
				Card right = findChip(c + 1, cards);

				Card head = findChip(c + 2, cards);

				Card left = findChip(c + 3, cards);

				Card pack = findChip(c + 4, cards);

				// All four group cards go to row 3 only when each is present and readyOutputList
				// is 1; otherwise the last two cards go there.
				if (right != null && head != null && left != null
						&& pack != null && readyOutputList == 1) {
					fridge.add(right);
					fridge.add(head);
					fridge.add(left);
					fridge.add(pack);
					animateCards(fridge, 3);
					cards.remove(right);

					cards.remove(head);

					cards.remove(left);

					cards.remove(pack);
				} else {
					// ngược lại thì hai lá cuối sẽ được loại bỏ
					fridge.add(cards.get(cards.size() - 2));
					fridge.add(cards.get(cards.size() - 1));
					animateCards(fridge, 3);
					// Removing the last index twice drops exactly the two cards just moved.
					cards.remove(cards.size() - 1);
					cards.remove(cards.size() - 1);

				}

				// tìm các cặp lá liền nhau bằng nhau
				Card startCard = (Card) cards.get(0);
				Card nextCard = null;
				// Scans neighbours in dealt order. Cards with equal rank and suit under
				// compareRank form a pair, and the scan resumes after that pair. Example: A A B C
				// C gives pairs (0,1) and (3,4) and leaves B. Only adjacent matches are found.
				for (int i = 1; i < cards.size(); i++) {
					nextCard = ((Card) cards.get(i));
					if (startCard.compareRank(nextCard) == 0) {
						sl.add(startCard);
						sl.add(nextCard);
						if (++i < cards.size()) {
							startCard = ((Card) cards.get(i));
						}
					} else {
						startCard = nextCard;
					}
				}
				// Pairs move to row 1 and are then removed from cards, so cards holds only the
				// remainder.
				animateCards(sl, 1);
				// loại bỏ những lá đã di chuyển ra khỏi danh sách
				for (Object o : sl) {
					cards.remove(o);
				}
				// The remaining cards are moved to the second row when at least one is left; a single
				// card is laid out as the first of a pair, because getPileX needs a total of 2.
				if (cards.size() > 0) {
					animateCards(cards, 2);
				}
				// The own player's cards take the rows in this order: pairs, then remainder, then
				// the row 3 cards.
				table2.myPlayer.cards.addAll(sl);
				table2.myPlayer.cards.addAll(cards);
				table2.myPlayer.cards.addAll(fridge);
				// State 4 restarts the avatar timer with 60 through onStateChange.
				onStateChange(4);
				// đánh thức luồng đang chờ
				synchronized (PlayingTableChan.resumeLock) {
					// notifyAll needs the monitor of resumeLock, hence the synchronized block; it
					// releases every thread waiting on that lock.
					PlayingTableChan.resumeLock.notifyAll();
				}
			}
		});

		// this to count down and update dialog
		new DialogCountdownBase(this, 3000, 500,
				waitDialog) {

			@Override
			public final void onFinish() {
				// Dismisses only a dialog that is still open while the activity is running;
				// dismissal triggers the dealing listener above.
				if (dialog.isShowing() && !table2.isFinishing()) {
					dialog.dismiss();
				}
			}

			@Override
			public final void onTick(long ms) {
				// Shows whole seconds left, rounded down, so 2500 ms shows 2.
				dialog.setCountdown((int) (ms / 1000));
			}

		}.start();

		// ẩn nút
		table2.myPlayer.hideButton.setVisibility(View.GONE);

		table2.myPlayer.playButton.setVisibility(View.GONE);

		table2.myPlayer.foldButton.setVisibility(View.GONE);

		table2.myPlayer.chaseButton.setVisibility(View.GONE);

		table2.myPlayer.drawButton.setVisibility(View.GONE);
	}

	/**
	 * @see {@link PlayerSeat#onBetChanged()}
	 */
	@Override
	public final void onBetChanged() {
		// pending is cleared before the base handler runs, so the base sees the cleared value.
		pending = false;
		super.onBetChanged();

	}

	@Override
	public final void onPass(int passer) {
		super.onPass(passer);
		// Finds passer's four-card group and replays it as two onEvent pairs: passer 10 gives base
		// 8, then events (9, 10) and (11, 12).
		int index = (passer - 1) / 4;
		int cardBase = index << 2;
		onEvent(cardBase + 1, cardBase + 2);
		onEvent(cardBase + 3, cardBase + 4);
	}

	/**
	 * @see {@link PlayerSeat#onStateChange(int)}
	 */
	@Override
	public final void onStateChange(int state) {
		super.onStateChange(state);
		// States 1 to 3 get 15, state 4 gets 60 and any other state 0. A null avatar is skipped.
		int duration = 0;
		if (state == 1 || state == 2 || state == 3) {
			duration = 15;
		} else if (state == 4) {
			duration = 60;
		}
		if (avatar != null) {
			avatar.start(duration);
		}
	}
}
