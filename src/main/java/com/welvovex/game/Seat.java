/*
 * Keeps one player's place at a card table: the name, coin total, place index, cards and turn
 * flags, together with the avatar, money counter, status label, turn timer, chat bubble and bet
 * badges that show them. attach has to run first, because it supplies the activity, the table and
 * the timer that nearly every other method reads. Server events reach the seat through the show
 * methods. These move the coin total, roll moneyView, drop floating gain or loss text and a star
 * field on the activity's chatsLayer, and post delayed tasks on the activity's handler. Turn flow
 * passes between seats: onAction and showRaise stop this seat's timer, may close the round for
 * every seat, and start the next seat's timer through table.findSeat. The remaining helpers score
 * three-card hands given as int card indexes and search sorted copies of Card2 lists for pairs,
 * triples, four of a kind, flushes and runs, leaving the caller's list in its order.
 */
package com.welvovex.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.font.StarField;
import com.welvovex.game.poker.PlayState;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.Card;
import com.zenvevan.Card2;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.risetextview.RiseNumberTextView;
import com.brilalia.util.MoneyFormat;
import com.brilalia.util.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base for every seat kind; several methods check at run time whether this is a XocDiaTable or an
 * OpponentHand and then add money syncing, chip refreshes or card moves for that kind.
 */
public abstract class Seat {
	/**
	 * Bet amount label inside coinLayout; showCoinBetLeft and showCoinBetRight set it, and
	 * removeCoinViews takes it off cardsLayer.
	 */
	TextView coinText;

	/**
	 * Null until attach runs, so any method that builds or places a view has to come after attach.
	 */
	protected GameActivity activity;

	public int seatNumber;
	/**
	 * Bet badge inflated anew by each showCoinBet call; only the newest one is held here.
	 */
	public RelativeLayout coinLayout;
	protected TextView infoText;
	/**
	 * Action or rank label drawn over the seat; updatePositions keeps it at the seat's position.
	 */
	protected FloatingTextView statusText;
	/**
	 * Win or loss label created by showResult; updatePositions moves it when it exists.
	 */
	protected FloatingTextView resultText;
	/**
	 * Floating gain or loss amount; each payout method replaces it with a new view, and showRaise
	 * also writes the previous dealer seat's one.
	 */
	protected FloatingTextView floatText;
	protected Table table;

	protected ImageView statusIcon;
	/**
	 * Top-left screen pixel of the seat; every overlay's coordinates are derived from it plus
	 * scaled slot sizes.
	 */
	public Point position;
	public Point offset;
	/**
	 * Compared with PlayState.STATE_FOLDED in showResultDetail to choose showUp over a hand rank
	 * label.
	 */
	public int playState = 0;
	/** This seat's bet in the current betting round. */
	public int roundBet;
	/**
	 * Turn countdown built in attach; startTimer and startCountdown start it, and most event
	 * handlers stop it.
	 */
	public CircleTimerView timer;

	public String userName;
	/**
	 * Local copy of the seat's money. The show methods pass it to moneyView.setRange as the start
	 * value, so where a method also changes it, the change comes after that call.
	 */
	public int coins;
	/**
	 * Place index around the table; moveTo rewrites it before the activity lays the seats out
	 * again.
	 */
	public int seatIndex;
	public boolean visible;
	public int vipLevel;
	public String avatarUrl;
	public int count = 0;

	/**
	 * Raw map, emptied by showWinnings.
	 */
	HashMap cache = new HashMap();

	protected TextView bubbleView;
	/** The status text a seat returns to, the pass label. */
	String defaultText;
	public ImageView frameView;
	public RelativeLayout chipContainer;
	public RelativeLayout seatLayout;
	public RelativeLayout overlay;

	public TextView nameView;
	public ImageView avatarView;
	public RiseNumberTextView moneyView;

	/**
	 * Sparkle view made only for a positive amount; it stays null until the first gain and
	 * otherwise keeps the last one made.
	 */
	protected StarField starField;

	/**
	 * Copies identity and money values; activity, table and timer stay null until attach, and no
	 * view field is set here.
	 */
	public Seat(String userName, int coins, int index, int seatIndex,
			boolean visible, int vipLevel, String avatarUrl, String id, int rank) {
		this.userName = userName;
		this.coins = coins;
		this.seatIndex = seatIndex;
		this.visible = visible;
		this.vipLevel = vipLevel;
		this.avatarUrl = avatarUrl;
		this.rank = rank;
	}

	public List cardList = new ArrayList();

	/**
	 * Ends a hand with a rank label. amount is the new coin total, finalCoins the signed change
	 * shown as floating text, and rankNo the hand rank 1 to 9. The views go on chatsLayer, and
	 * ClearViewsTask is posted for 7200 ms later.
	 */
	public void showResultDetail(int amount, int finalCoins, JSONArray avatars,
			int rankNo, JSONArray cards) throws JSONException {
		// Every seat except table.currentSeat is hidden; setVisible also asks the table to refresh
		// its views.
		if (!equals(table.currentSeat)) {
			setVisible(false);
		}
		this.timer.stop();
		// setRange takes the end value first: the money view rolls from the previous coin total
		// to the new one.
		this.moneyView.setRange(amount, this.coins).startAnimation();
		// Written only after setRange has taken the old total as the animation's start value.
		this.coins = amount;
		// Only a XocDiaTable seat, and only while table.bet is not 5, pushes its total to the
		// GameManager singleton.
		if ((this instanceof XocDiaTable) && table.bet != 5) {

			GameManager.getInstance().setCoins(this.coins);
		}
		// The bet badge is taken down before the result appears.
		removeCoinViews();
		// A positive change shows yellow "+" text after 1000 ms together with a star field. Zero
		// or a loss shows white text after 400 ms and no star field, so a finalCoins of 0 prints
		// the formatted 0 in white.
		if (finalCoins > 0) {
			this.floatText = new FloatingTextView(this.activity, table.helper,
					"gold-y", "+" + MoneyFormat.format(finalCoins), 1);
			this.floatText.setDelay(1000);
			this.starField = new StarField(this.activity);
			this.starField.setDelay(1000);
		} else {
			this.floatText = new FloatingTextView(this.activity, table.helper,
					"gold-w", MoneyFormat.format(finalCoins), 1);
			this.floatText.setDelay(400);
		}
		// The text box is 1.5 slots wide and tall and centered on the seat. With slotWidth 80 and
		// scaling taken as 1, leftMargin is x + 40 - 60 = x - 20, so the 120-wide box's center
		// lands at x + 40, the seat's middle. The top sits a quarter slot above the seat.
		RelativeLayout.LayoutParams layoutParameters = new RelativeLayout.LayoutParams(
				BaseGameActivity.scaleHeight(3 * this.activity.slotWidth / 2),
				BaseGameActivity.scaleHeight(3 * this.activity.slotHeight / 2));

		layoutParameters.leftMargin = (this.position.x
				+ BaseGameActivity.scaleHeight(this.activity.slotWidth / 2) - BaseGameActivity
					.scaleHeight(3 * this.activity.slotWidth / 4));
		layoutParameters.topMargin = (this.position.y - BaseGameActivity
				.scaleHeight(this.activity.slotHeight / 4));

		// The star field is a square of four slot heights centered on the seat. With slotHeight
		// 100 and slotWidth 80, X is x - (200 - 40) = x - 160, so the 400-wide square's center is
		// x + 40. Y is y - (200 - 50) = y - 150, which puts the center at y + 50.
		if (finalCoins > 0) {
			this.activity.chatsLayer.addView(this.starField,
					BaseGameActivity.scaleHeight(this.activity.slotHeight << 2),
					BaseGameActivity.scaleHeight(this.activity.slotHeight << 2));

			com.nineoldandroids.view.ViewHelper.setX(this.starField,
					this.position.x
							- BaseGameActivity.scaleHeight((this.activity.slotHeight << 1)
									- this.activity.slotWidth / 2));

			com.nineoldandroids.view.ViewHelper.setY(this.starField,
					this.position.y
							- BaseGameActivity.scaleHeight((this.activity.slotHeight << 1)
									- this.activity.slotHeight / 2));
		}

		this.activity.chatsLayer.addView(this.floatText, layoutParameters);

		this.activity.getHandler().postDelayed(new ClearViewsTask(this), 7200);
		// -1 is opaque white as an ARGB int.
		this.nameView.setTextColor(-1);
		// A folded seat gets showUp's label and frame tint instead of a hand rank.
		if (playState != PlayState.STATE_FOLDED) {
			String rankText;
			// Any rankNo outside 1 to 9 gives empty text, and statusText is still made visible.
			switch (rankNo) {
			case 1:
				rankText = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_mau);
				break;
			case 2:
				rankText = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_doi);
				break;
			case 3:
				rankText = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_thu);
				break;
			case 4:
				rankText = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_xam);
				break;
			case 5:
				rankText = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_sanh);
				break;
			case 6:
				rankText = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_thung);
				break;
			case 7:
				rankText = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_culu);
				break;
			case 8:
				rankText = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_tuquy);
				break;
			case 9:
				rankText = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_tpsanh);
				break;
			default:
				rankText = "";
				break;
			}
			// Both branches show the same text; only the title style differs, "r" for a gain and
			// "w" otherwise.
			if (finalCoins > 0) {
				statusText.setText(rankText);
				statusText.setTitle("r");
				statusText.setVisibility(View.VISIBLE);
			} else {
				statusText.setText(rankText);
				statusText.setTitle("w");
				statusText.setVisibility(View.VISIBLE);
			}
		} else {
			showUp();
		}
		// The frame tint is cleared last, so for a folded seat the tint that showUp applied just
		// above does not remain.
		frameView.setColorFilter(null);
	}

	/**
	 * Set when this seat answers onSam with 2. resetOthers clears it on the other seats, and
	 * buildResultText reads it for every seat.
	 */
	boolean samCalled;

	/**
	 * Reads the JSON ints into an array of the same length and moves the first 0, if any, to index
	 * 0 while the others keep their order. For example, [5, 0, 7] becomes [0, 5, 7], and [5, 7, 9]
	 * is copied unchanged. Only one 0 is moved, and scoreHand relies on a leading 0 to return
	 * 1000. An empty array gives an empty result.
	 */
	public static int[] parseCards(JSONArray cards) throws JSONException {
		int[] cs = new int[cards.length()];
		ArrayList list = new ArrayList();
		for (int i = 0; i < cards.length(); i++) {
			list.add(cards.getInt(i));
		}
		boolean isHasCard = false;
		for (int i = 0; i < list.size(); i++) {
			if (((Integer) list.get(i)) == 0) {
				cs[0] = 0;
				list.remove(i);
				isHasCard = true;
				break;
			}
		}
		if (isHasCard) {
			for (int i = 0; i < list.size(); i++) {
				cs[i + 1] = ((Integer) list.get(i));
			}
		} else {
			for (int i = 0; i < list.size(); i++) {
				cs[i] = ((Integer) list.get(i));
			}
		}
		return cs;
	}

	/**
	 * agree 2 sends the first bubble text and sets samCalled. Any other value sends the second
	 * text and leaves samCalled as it was. showChatBubble keeps both texts out of the chat
	 * history.
	 */
	public void onSam(int agree) {
		this.timer.stop();
		if (agree == 2) {
			showChatBubble("Xin S\u00e2m", true);
			this.samCalled = true;
		} else {
			showChatBubble("Kh\u00f4ng S\u00e2m", true);
		}
	}

	/**
	 * Centers the bubble on the seat with left = x - bubbleWidth/2 + slotWidth/2, then clamps it.
	 * Seats whose center is right of the screen middle cap left at screenWidth, and the others
	 * floor it at 0. With x 100, slot 80 and bubble 200, left = 100 - 100 + 40 = 40. getWidth is 0
	 * before layout, which puts left at the seat's center. The top goes 18 scaled pixels below the
	 * seat's top.
	 */
	private void positionBubble() {
		int bubbleWidth = bubbleView.getWidth();
		float left;
		if (position.x
				+ BaseGameActivity.scaleHeight(activity.slotWidth)
				/ 2 > activity.screenWidth / 2) {
			left = position.x
					- bubbleWidth
					/ 2
					+ BaseGameActivity.scaleHeight(activity.slotWidth) / 2;
			left = (left > activity.screenWidth) ? activity.screenWidth : left;
		} else {
			int temp = position.x
					- bubbleWidth
					/ 2
					+ BaseGameActivity.scaleHeight(activity.slotWidth) / 2;
			left = (temp < 0) ? 0 : temp;
		}
		ObjectAnimator.ofFloat(bubbleView, "x", new float[] { left }).start();
		ObjectAnimator.ofFloat(bubbleView, "y",
				new float[] { position.y + BaseGameActivity.scaleHeight(18) }).start();
	}

	/**
	 * Removes the current badge and its label from cardsLayer; the fields keep their references.
	 */
	private void removeCoinViews() {
		if (coinText != null) {
			activity.cardsLayer.removeView(coinText);
		}
		if (coinLayout != null) {
			activity.cardsLayer.removeView(coinLayout);
		}
	}

	/**
	 * Needs at least three indexes. A leading 0 returns false. The three rank numbers are sorted
	 * with IntegerComparator, and 2, 3, 14 counts as a straight. Otherwise each value must be
	 * exactly one more than the one before it, so 4, 5, 6 and 12, 13, 14 pass while 4, 5, 7 fails.
	 */
	private boolean isStraight(int[] cards) {
		if (cards[0] != 0) {
			ArrayList cardNumber = new ArrayList();

			for (int i = 0; i < 3; i++) {
				cardNumber.add(Card2.fromIndexPlain(cards[i]).getRankNumber());
			}
			Collections.sort(cardNumber, new IntegerComparator(this));

			if (((Integer) cardNumber.get(0)).intValue() == 2) {
				if (((Integer) cardNumber.get(1)).intValue() == 3) {
					if (((Integer) cardNumber.get(2)).intValue() == 14)
						return true;
				}
			}

			return ((Integer) cardNumber.get(2)).intValue()
					- ((Integer) cardNumber.get(1)).intValue() == 1
					&& ((Integer) cardNumber.get(1)).intValue()
							- ((Integer) cardNumber.get(0)).intValue() == 1;
		}
		return false;
	}

	/**
	 * Turns result code t into a floating label for game 8012. A win gets title "r" with align 2;
	 * codes 2, 8 and 10 get "w" with align 3; special hands get "y" with the default align 2.
	 * Codes not handled here get the default text with align 0. Only a XocDiaTable seat at a table
	 * not in VIEWING state plays sound 4 or 5.
	 */
	private FloatingTextView buildResultText(int t, int c) {
		String title = "w";
		String g_status = "Th\u1eafng";
		int align = 2;
		boolean hasSam = false;
		if (t == 1) {
			// hasSam is true when any seat, this one included, has called. This seat's own call
			// picks the first label, another seat's call picks the second, and no call gives the
			// plain win text.
			for (Seat s : (List<Seat>) table.seats) {
				hasSam |= s.samCalled;
			}
			if (samCalled) {
				g_status = "\u0103n s\u00e2m";
			} else if (hasSam) {
				g_status = "b\u1eaft s\u00e2m";
			} else {
				g_status = "Th\u1eafng";
			}
			title = "r";
			if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
				SoundPlayer.play(activity, 4);
			}
		}
		else if (t == 2) {
			// A losing seat that had called gets the first label instead of the plain loss text.
			g_status = (samCalled) ? "Ph\u1ea1t" : "Thua";
			title = "w";
			align = 3;
			if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
				SoundPlayer.play(activity, 5);
			}
		}
		else if (t == 3) {
			title = "y";
			g_status = "5 đôi";
			if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
				SoundPlayer.play(activity, 4);
				g_status = "5 đôi";
			}
		}
		else if (t == 4) {
			title = "y";
			g_status = "3 xám";
			if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
				SoundPlayer.play(activity, 4);
				g_status = "3 xám" ;
			}
		}
		else if (t == 5) {
			title = "y";
			g_status = "đồng hoa";
			if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
				SoundPlayer.play(activity, 4);
				g_status = "đồng hoa";
			}
		}
		else if (t == 6) {
			title = "y";
			g_status = "T\u1ee9 q\u00fay";
			if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
				SoundPlayer.play(activity, 4);
				g_status = "T\u1ee9 q\u00fay";
			}
		}
		else if (t == 7) {
			title = "y";
			g_status = table.activity
					.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_tienlen_txt_sanhrong);
			if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
				SoundPlayer.play(activity, 4);
			}
		}
		else if (t == 8) {
			title = "w";
			g_status = "đền làng";
			align = 3;
			if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
				SoundPlayer.play(activity, 5);
				g_status = "đền làng";
			}
		}
		else if (t == 10) {
			// c of 0 gives the plain loss text, and any other c gives the second label.
			if (c == 0) {
				g_status = "Thua";

			} else {
				g_status = "C\u00f3ng";

			}
			title = "w";
			align = 3;
			if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
				SoundPlayer.play(activity, 5);
			}
		} else {
			// Any code not handled above lands here, such as 9 or 11: title "w", the default text,
			// align 0.
			align = 0;
		}

		return new FloatingTextView(activity, table.helper, title, g_status,
				align);
	}

	/**
	 * Ends a hand for the current game: t is the result code, cash the new coin total and c the
	 * signed change. GameManager.gameId picks the result label, and the change floats over the
	 * seat. Two resets are posted: ResetTableAltTask at 4200 ms, and ResetTableRunnable at 7200
	 * ms, or 9000 ms for game 8015.
	 */
	public void showResult(int t, int cash, int c, int rank,
			JSONArray dealerBoard) throws JSONException {

		if (!equals(table.currentSeat)) {
			setVisible(false);
		}
		// The action label is hidden before the result label goes up at the same spot, x -
		// slotWidth and y.
		statusText.setVisibility(View.INVISIBLE);
		timer.stop();

		// Rolls from the old total to cash before coins is overwritten.
		this.moneyView.setRange(cash, this.coins).startAnimation();
		this.coins = cash;

		if ((this instanceof XocDiaTable) && table.bet != 5) {

			GameManager.getInstance().setCoins(this.coins);
		}
		// Gains here wait 1500 ms, longer than the 1000 ms used by the other payout methods.
		if (c > 0) {
			floatText = new FloatingTextView(activity, table.helper,
					"gold-y", "+" + MoneyFormat.format(c), 1);
			floatText.setDelay(1500);
			starField = new StarField(activity);
			starField.setDelay(1500);
		} else {
			floatText = new FloatingTextView(activity, table.helper,
					"gold-w", MoneyFormat.format(c), 1);
			floatText.setDelay(400);
		}
		RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
				BaseGameActivity.scaleHeight(3 * activity.slotWidth / 2),
				BaseGameActivity.scaleHeight(3 * activity.slotHeight / 2));

		para.leftMargin = position.x
				+ BaseGameActivity.scaleHeight(activity.slotWidth / 2) - BaseGameActivity
					.scaleHeight(3 * activity.slotWidth / 4);
		para.topMargin = position.y - BaseGameActivity
				.scaleHeight(activity.slotHeight / 4);
		// 8012 uses buildResultText and 8005 builds its label inline; any other id leaves
		// resultText as it was.
		if (GameManager.gameId == 8012) {
			resultText = buildResultText(t, c);
		} else if (GameManager.gameId == 8005) {
			// The defaults are the win text, title "w" and align 0, kept for any t outside 1 to 6.
			String title = "w";
			String lg_result = table.activity
					.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_tienlen_txt_win);
			int align = 0;
			if (t == 1) {
				lg_result = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_tienlen_txt_win);
				title = "r";
				align = 2;
				if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
					SoundPlayer.play(activity, 4);
				}
			} else if (t == 2) {
				lg_result = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_tienlen_txt_thua);
				title = "w";
				align = 3;
				if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
					SoundPlayer.play(activity, 5);
				}
			} else if (t == 3) {
				lg_result = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_tienlen_txt_tuheo);
				title = "y";
				align = 2;
				if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
					SoundPlayer.play(activity, 4);
				}
			} else if (t == 4) {
				lg_result = "5 Đôi thông";
				title = "y";
				align = 2;
				if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
					SoundPlayer.play(activity, 4);
				}
			} else if (t == 5) {
				lg_result = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_tienlen_txt_6doi);
				title = "y";
				align = 2;
				if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
					SoundPlayer.play(activity, 4);
				}
			} else if (t == 6) {
				lg_result = table.activity
						.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_tienlen_txt_sanhrong);
				title = "y";
				align = 2;
				if (this instanceof XocDiaTable && table.getState() != TableState.VIEWING) {
					SoundPlayer.play(activity, 4);
				}
			}
			resultText = new FloatingTextView(activity, table.helper, title,
					lg_result, align);
		}

		// Game 8015 shows no result label, only the floating amount and the stars.
		if (GameManager.gameId != 8015) {
			activity.chatsLayer.addView(resultText,
					BaseGameActivity.scaleHeight(3 * activity.slotWidth),
					BaseGameActivity.scaleHeight(activity.slotHeight));

			com.nineoldandroids.view.ViewHelper.setX(
					resultText,
					position.x
							- BaseGameActivity
									.scaleHeight(activity.slotWidth));

			com.nineoldandroids.view.ViewHelper.setY(resultText, position.y);
		}

		if (c > 0) {
			activity.chatsLayer.addView(starField,
					BaseGameActivity.scaleHeight(activity.slotHeight << 2),
					BaseGameActivity.scaleHeight(activity.slotHeight << 2));

			com.nineoldandroids.view.ViewHelper.setX(
					starField,
					position.x
							- BaseGameActivity
									.scaleHeight((activity.slotHeight << 1)
											- activity.slotWidth / 2));

			com.nineoldandroids.view.ViewHelper.setY(
					starField,
					position.y
							- BaseGameActivity
									.scaleHeight((activity.slotHeight << 1)
											- activity.slotHeight / 2));
		}

		activity.chatsLayer.addView(floatText, para);
		// Game 8015 waits 9000 ms instead of 7200 ms before ResetTableRunnable.
		int delay = 7200;
		if (GameManager.gameId == 8015) {
			delay = 9000;
		}
		activity.getHandler().postDelayed(new ResetTableRunnable(this), delay);
		// This task runs first, 4200 ms after the call.
		activity.getHandler().postDelayed(new ResetTableAltTask(this), 4200);
	}

	/**
	 * Links the seat to its activity and table and registers it. The timer is a square of
	 * slotWidth when LQ.isSquareTimer says so, and slotWidth by slotHeight otherwise. It is built
	 * over overlay as the field stands at this moment.
	 */
	public void attach(GameActivity activity) {
		this.activity = activity;
		table = activity.getTable();
		activity.registerSeat(this);
		if (LQ.isSquareTimer()) {
			timer = new CircleTimerView(activity, overlay,
					BaseGameActivity.scaleHeight(activity.slotWidth),
					BaseGameActivity.scaleHeight(activity.slotWidth));
		} else {
			timer = new CircleTimerView(activity, overlay,
					BaseGameActivity.scaleHeight(activity.slotWidth),
					BaseGameActivity.scaleHeight(activity.slotHeight));
		}
	}

	/**
	 * Rotates the table order so the local seat becomes 0. With total 4, this seat at 1 and the
	 * local seat at 3, the result is (1 + 4 - 3) % 4 = 2. Adding total keeps the sum non-negative
	 * for indexes below total. Without a local seat the raw index is returned.
	 */
	public final int relativeSeatIndex(int total) {
		int mySeatIndex;
		int seatIndex = table.seats.indexOf(this);
		if (table.mySeat != null) {
			mySeatIndex = table.seats.indexOf(table.mySeat);
			return (seatIndex + total - mySeatIndex) % total;
		}
		return seatIndex;
	}

	/**
	 * Gives this seat the turn. It clears extendLayer, stops every other seat's timer and clears
	 * their samCalled, then calls startTimer(20) on this seat. This seat's own samCalled is kept.
	 */
	public final void resetOthers() {
		activity.extendLayer.removeAllViews();
		for (Seat s : (List<Seat>) table.seats) {
			if (!s.equals(this)) {
				s.timer.stop();
				s.samCalled = false;
			}
		}
		startTimer(20);
	}

	/**
	 * Records that this seat passed and hands the turn to seatNum. The round closes when the acted
	 * seats, plus one while the table is VIEWING, reach seats.size() - 1. With 4 seats and 3 acted
	 * it closes; with 2 acted it does not.
	 */
	public void onAction(String seatNum) {
		acted = true;
		timer.stop();
		if (LQ.serverType == GameType.c3lao) {
			// The c3lao server shows an image; the others show statusText with whatever text it
			// holds.
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon
					.setImageResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.boluot_c3lao);
		} else {
			statusText.setVisibility(View.VISIBLE);
		}

		// Shadows the count field and starts at 1 when the table is only being viewed.
		int count = (table.getState() == TableState.VIEWING) ? 1 : 0;

		for (Seat s : (List<Seat>) table.seats) {
			if (s.acted) {
				count++;
			}
		}

		// once the round is over, turn every card face down except the player's own
		if (count >= table.seats.size() - 1) {
			for (int i = 0; i < activity.cardsLayer.getChildCount(); i++) {
				View view = activity.cardsLayer.getChildAt(i);
				if (view instanceof ImageView) {
					Seat mySeat = table.mySeat;
					boolean me = false;
					if (view instanceof CardView && mySeat != null) {
						CardView c = (CardView) view;
						// A card view is left face up only if it matches one of the local seat's
						// hand cards. Without a local seat, every card is turned face down.
						for (Card myCard : (List<Card>) mySeat.handCards) {
							if (c.equals(myCard.game)) {
								me = true;
								break;
							}
						}
					}
					if (!me) {
						((ImageView) view)
								.setImageResource(LQ
										.getCardDrawableId());
					}
				}
			}
			// Every seat's acted flag resets for the next round, and HideTablesRunnable is posted
			// for each seat 800 ms later.
			for (Seat s : (List<Seat>) table.seats) {
				s.acted = false;
				activity.getHandler().postDelayed(new HideTablesRunnable(this, s), 800);
			}
			// chatList holds the cards that showRaise stored, so the new round starts with none.
			table.chatList.clear();
		}
		// Runs on every call, after any round reset, so the next seat's timer starts either way.
		table.findSeat(seatNum).startTimer(20);
	}

	/**
	 * Handles a play of cards. When c > 0, this seat's coins grow by c × table.bet and the seat in
	 * table.dealerSeat shows the same amount as a loss. With c 2 and bet 100, that is +200 here
	 * and -200 there. A coin then flies from the dealer seat to this one. That branch reads
	 * table.dealerSeat, so it needs one set. Afterwards this seat becomes table.dealerSeat, the
	 * cards go into table.chatList, and seatNum's seat gets the turn.
	 */
	public void showRaise(List cards, int c, String seatNum) {
		if (c > 0) {
			final int s = c * table.bet;
			// The first argument is the end value, so the counter rolls from coins to coins + s,
			// and then coins catches up.
			this.moneyView.setRange(this.coins + s, this.coins).startAnimation();
			this.coins += s;
			this.floatText = new FloatingTextView(this.activity, table.helper,
					"gold-y", "+" + MoneyFormat.format(s), 1);
			this.floatText.setDelay(1700);
			RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
					BaseGameActivity
							.scaleHeight(3 * this.activity.slotWidth / 2),
					BaseGameActivity
							.scaleHeight(3 * this.activity.slotHeight / 2));

			para.leftMargin = (this.position.x
					+ BaseGameActivity.scaleHeight(this.activity.slotWidth / 2) - BaseGameActivity
						.scaleHeight(3 * this.activity.slotWidth / 4));

			para.topMargin = (this.position.y - BaseGameActivity
					.scaleHeight(this.activity.slotHeight / 4));

			this.activity.chatsLayer.addView(this.floatText, para);
			// The dealer's loss text appears after 300 ms, before this seat's gain text at 1700
			// ms.
			table.dealerSeat.floatText = new FloatingTextView(this.activity,
					table.helper, "gold-w", MoneyFormat.format(0 - s), 1);
			table.dealerSeat.floatText.setDelay(300);
			RelativeLayout.LayoutParams floatTextLayoutParameters = new RelativeLayout.LayoutParams(
					BaseGameActivity
							.scaleHeight(3 * this.activity.slotWidth / 2),
					BaseGameActivity
							.scaleHeight(3 * this.activity.slotHeight / 2));

			floatTextLayoutParameters.leftMargin = (table.dealerSeat.position.x
					+ BaseGameActivity.scaleHeight(this.activity.slotWidth / 2) - BaseGameActivity
						.scaleHeight(3 * this.activity.slotWidth / 4));
			floatTextLayoutParameters.topMargin = (table.dealerSeat.position.y - BaseGameActivity
					.scaleHeight(this.activity.slotHeight / 4));

			this.activity.chatsLayer.addView(table.dealerSeat.floatText,
					floatTextLayoutParameters);

			// A 50-pixel coin starts centered on the dealer seat at dealer.x + slotWidth/2 - 25
			// and ends at x + (slotWidth/2 - 25) on this seat. With slotWidth 80 both offsets are
			// 15.
			final ImageView coinView = new ImageView(this.activity);
			coinView.setImageResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.coin_normal);
			coinView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
					BaseGameActivity.scaleHeight(50),
					BaseGameActivity.scaleHeight(50));

			rl.leftMargin = (table.dealerSeat.position.x
					+ BaseGameActivity.scaleHeight(this.activity.slotWidth / 2) - BaseGameActivity
						.scaleHeight(25));
			rl.topMargin = (table.dealerSeat.position.y
					+ BaseGameActivity.scaleHeight(this.activity.slotHeight / 2) - BaseGameActivity
						.scaleHeight(25));

			activity.chatsLayer.addView(coinView, rl);
			// A slotWidth-square glow centered on this seat starts invisible. At 900 ms, near the
			// end of the coin's 180 + 800 ms flight, it fades from 0.5 to 1 to 0 over 900 ms.
			final ImageView lightView = new ImageView(this.activity);
			lightView.setImageResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.coin_light);
			lightView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
					BaseGameActivity.scaleHeight(this.activity.slotWidth),
					BaseGameActivity.scaleHeight(this.activity.slotWidth));

			ll.leftMargin = (this.position.x
					+ BaseGameActivity.scaleHeight(this.activity.slotWidth / 2) - BaseGameActivity
						.scaleHeight(this.activity.slotWidth / 2));
			ll.topMargin = (this.position.y
					+ BaseGameActivity.scaleHeight(this.activity.slotHeight / 2) - BaseGameActivity
						.scaleHeight(this.activity.slotWidth / 2));

			activity.chatsLayer.addView(lightView, ll);
			lightView.setVisibility(View.INVISIBLE);
			int x = this.position.x
					+ BaseGameActivity
							.scaleHeight(this.activity.slotWidth / 2 - 25);
			int y = this.position.y
					+ BaseGameActivity
							.scaleHeight(this.activity.slotHeight / 2 - 25);
			ObjectAnimator px = ObjectAnimator.ofFloat(coinView, "x", new float[] { x });
			ObjectAnimator py = ObjectAnimator.ofFloat(coinView, "y", new float[] { y });
			px.setDuration(800L);
			py.setDuration(800L);
			// Both moves run together after 180 ms, and RemoveViewAnimListener is given coinView.
			AnimatorSet set = new AnimatorSet();
			set.playTogether(new ObjectAnimator[] { px, py });
			set.setStartDelay(180L);
			set.addListener(new RemoveViewAnimListener(this, coinView));
			set.start();
			ObjectAnimator glow = ObjectAnimator.ofFloat(lightView, "alpha", new float[] { 0.5F, 1.0F, 0.0F }).setDuration(900L);
			glow.setInterpolator(new AccelerateDecelerateInterpolator());
			glow.setStartDelay(900L);
			glow.addListener(new ShowViewAnimListener(this, lightView));
			glow.start();
		}
		// Reassigned only after the old dealer's position and text were used above, so the coin
		// travels from the previous dealer seat.
		table.dealerSeat = this;
		table.chatList = cards;
		this.timer.stop();
		table.findSeat(seatNum).startTimer(20);
		// A single card of rank 15 plays sound 10 and any other single card plays 11. Two or more
		// cards play a random sound from 0 to 3, and an empty list plays nothing.
		if (cards.size() == 1 && ((Card) cards.get(0)).getRank() == 15) {
			SoundPlayer.play(activity, 10);
		}
		if (cards.size() == 1 && ((Card) cards.get(0)).getRank() != 15) {
			SoundPlayer.play(activity, 11);
		}
		if (cards.size() >= 2) {
			Random random = new Random();
			int rand = random.nextInt(4);
			SoundPlayer.play(activity, rand);
		}
	}

	/**
	 * Only the avatar's visibility follows the flag, and INVISIBLE keeps its layout space;
	 * table.updateViews runs afterwards.
	 */
	public final void setVisible(boolean visible) {
		this.visible = visible;
		avatarView.setVisibility(this.visible ? View.VISIBLE : View.INVISIBLE);
		table.updateViews();
	}

	/**
	 * Slides a window of four over a sorted copy and collects every window whose four rank numbers
	 * match. The result is returned only when exactly four cards were collected, so two separate
	 * quads give null, as does a hand of fewer than four cards. Matching cards must sit side by
	 * side in the order RankedScoreComparatorFourth gives.
	 */
	public final ArrayList findFourOfKind(ArrayList cards) {
		ArrayList ranks = new ArrayList();
		ArrayList holding = (ArrayList) cards.clone();
		Collections.sort(holding, new RankedScoreComparatorFourth(this));
		ArrayList sameCards = new ArrayList();

		if (cards.size() >= 4) {

			for (int i = 0; i <= holding.size() - 4; i++) {
				if (((Card2) holding.get(i)).getRankNumber() == ((Card2) holding
						.get(i + 1)).getRankNumber()

						&& ((Card2) holding.get(i)).getRankNumber() == ((Card2) holding
								.get(i + 2)).getRankNumber()

						&& ((Card2) holding.get(i)).getRankNumber() == ((Card2) holding
								.get(i + 3)).getRankNumber()) {

					sameCards.add(holding.get(i));
					sameCards.add(holding.get(i + 1));
					sameCards.add(holding.get(i + 2));
					sameCards.add(holding.get(i + 3));

				}

			}
			if (sameCards.size() == 4) {
				return sameCards;
			}

		}
		return null;
	}

	public void startCountdown(int seconds) {
		timer.start(seconds);
	}

	/**
	 * The "la" language shows an image, and the others show the follow text with title "y". This
	 * keys on LQ.languageCode, while onAction keys on LQ.serverType.
	 */
	public final void showFollowText() {
		String g_st;
		if ("la".equals(LQ.languageCode)) {
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon
					.setImageResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.theo_c3lao);
		} else {
			g_st = table.activity
					.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_game_txt_theo);
			statusText.setText(g_st);

			statusText.setTitle("y");
			statusText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The "la" language shows an image, and the others show the text with title "r".
	 */
	public final void showAllIn() {
		if ("la".equals(LQ.languageCode)) {
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon
					.setImageResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.totat__c3lao);
		} else {
			statusText
					.setText(table.activity
							.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_tattay));
			statusText.setTitle("r");
			statusText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the label that showResultDetail uses for folded seats and tints the frame by
	 * multiplying it with a fixed color. The name is reset to white with userName.
	 */
	public final void showUp() {
		if ("la".equals(LQ.languageCode)) {
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon
					.setImageResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.up_c3lao);
		} else {
			statusText
					.setText(activity
							.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_tuup));
			statusText.setTitle("w");
			statusText.setVisibility(View.VISIBLE);
		}

		frameView.setColorFilter(-6705762, PorterDuff.Mode.MULTIPLY);
		nameView.setTextColor(-1);
		nameView.setText(userName);
	}

	/**
	 * Takes this label off every seat whose statusText already shows it, this one included, and
	 * then shows it here. In the text branch, no other seat shows it after this call.
	 */
	public final void showTo() {
		for (Seat s : (List<Seat>) table.seats) {
			if (s.statusText
					.getText()
					.equals(table.activity
							.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_to))) {
				s.statusText.setVisibility(View.INVISIBLE);
			}
		}
		if ("la".equals(LQ.languageCode)) {
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon
					.setImageResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.to_c3lao);
		} else {

			statusText
					.setText(table.activity
							.getString(danhbaitienlen.choibai3c.bigkool2015.R.string.c3_poker_txt_to));
			statusText.setTitle("r");
			statusText.setVisibility(View.VISIBLE);
		}
	}

	// 1000 when the first card is 0, 700 for three of a kind, 600 for a straight,
	// 500 for three face cards, otherwise the point total modulo 10
	public final int scoreHand(int[] allCards) {

		// Needs at least three indexes. When the first is nonzero, the point sum also needs no
		// more than three, because cardNumber holds three entries. The straight and triple checks
		// skip the face-card count, so 500, 600 and 700 never overlap. A face card is a rank value
		// from 11 to 13. For points, 14 becomes 1 before the 10-and-up check turns tens and faces
		// into 0. So 14, 7, 5 gives 1 + 7 + 5 = 13, returned as 3.
		int bai3con = allCards[0];
		boolean isAbc = false;
		boolean isSap = false;
		boolean isAnTien = false;
		if (bai3con == 0) {
			return 1000;

		} else {
			if (bai3con != 0) {
				isAbc = isStraight(allCards);

			}
			if (!isAbc) {
				isSap = isTriple(allCards);

			}
			if (!isAbc && !isSap) {
				if (bai3con != 0) {
					int c = 0;
					for (int i = 0; i < 3; i++) {
						if (Card2.fromIndexPlain(allCards[i]).getRankValue() > 10
								&& Card2.fromIndexPlain(allCards[i]).getRankValue() < 14) {
							c++;
						}
						if (c == 3) {
							break;
						}
					}
					isAnTien = c == 3;
				}
			}
			if (isAnTien) {
				return 500;
			} else if (isAbc) {
				return 600;

			} else if (isSap) {
				return 700;

			} else {
				int[] cardNumber = new int[3];
				for (int j = 0; j < allCards.length; j++) {
					cardNumber[j] = Card2.fromIndexPlain(allCards[j]).getRankValue();
				}
				int tempScore = 0;
				for (int k = 0; k < allCards.length; k++) {
					if (cardNumber[k] == 14) {
						cardNumber[k] = 1;
					}
					if (cardNumber[k] >= 10) {
						cardNumber[k] = 0;
					}
					tempScore += cardNumber[k];
				}
				tempScore = tempScore % 10;
				return tempScore;
			}
		}

	}

	/**
	 * Three equal rank numbers form a triple; a leading 0 returns false before any lookup.
	 */
	private static boolean isTriple(int[] cards) {

		if (cards[0] != 0) {
			ArrayList cardNumber = new ArrayList();
			for (int i = 0; i < 3; i++) {

				cardNumber.add(Card2.fromIndexPlain(cards[i]).getRankNumber());
			}
			if (cardNumber.get(2) == cardNumber.get(1)
					&& cardNumber.get(2) == cardNumber.get(0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Places a bet badge at the seat's x. Seats above the middle, or at the exactly centered y,
	 * get it 2 scaled pixels below the slot. Seats below the middle get it 15 scaled pixels above
	 * the seat's top. A seat whose y equals screenHeight / 2 without being that centered value
	 * keeps y 0. Each call inflates a new badge and overwrites coinLayout and coinText.
	 */
	public final void showCoinBetLeft(int coin) {
		RelativeLayout.LayoutParams coinLayoutParams = new RelativeLayout.LayoutParams(
				BaseGameActivity.scaleHeight(200), RelativeLayout.LayoutParams.WRAP_CONTENT);
		int xo = this.position.x;
		int yo = 0;
		if (this.position.y < activity.screenHeight / 2) {
			yo = this.position.y
					+ BaseGameActivity.scaleHeight(this.activity.slotHeight) + BaseGameActivity.scaleHeight(2);
		}
		if (this.position.y == (this.activity.screenHeight - BaseGameActivity.scaleHeight(this.activity.slotHeight)) / 2) {
			yo = this.position.y
					+ BaseGameActivity.scaleHeight(this.activity.slotHeight) + BaseGameActivity.scaleHeight(2);
		}
		if (this.position.y > activity.screenHeight / 2) {
			yo = this.position.y - BaseGameActivity.scaleHeight(18) + BaseGameActivity.scaleHeight(3);
		}

		coinLayout = (RelativeLayout) activity.getLayoutInflater().inflate(
				danhbaitienlen.choibai3c.bigkool2015.R.layout.layout_coin_in_table_left, null);
		coinLayoutParams.topMargin = yo;
		coinLayoutParams.leftMargin = xo;
		ImageView imgCoin = (ImageView) coinLayout
				.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_coin);
		BaseGameActivity.setViewSizeByHeight(imgCoin, 18, 18);
		coinText = (TextView) coinLayout
				.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_bet);
		coinText.setText(MoneyFormat.format(coin));
		RelativeLayout relTxt = (RelativeLayout) coinLayout
				.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_txt);
		coinText.setTextSize(GameActivity.textScale - 3.5f);
		coinText.setTextColor(Color.parseColor("#000000"));
		coinText.setPadding(BaseGameActivity.scaleHeight(8), BaseGameActivity.scaleHeight(1),
				BaseGameActivity.scaleHeight(8), BaseGameActivity.scaleHeight(1));

		BaseGameActivity.setLeftMargin(relTxt, 10);

		com.nineoldandroids.view.ViewHelper.setX(coinLayout, xo);
		com.nineoldandroids.view.ViewHelper.setY(coinLayout, yo);
		ObjectAnimator.ofFloat(coinLayout, "x", new float[] { xo }).setDuration(200L).start();
		ObjectAnimator.ofFloat(coinLayout, "y", new float[] { yo }).setDuration(200L).start();
		table.activity.cardsLayer.addView(coinLayout, coinLayoutParams);
	}

	/**
	 * Picks the layout and spot by an exact match on the seat's x. The right column (screenWidth -
	 * 6/5 slotWidth) gets the right-hand layout, 200 plus half of 15 scaled pixels left of the
	 * seat. The left column (slotWidth / 5) gets the left layout just past the slot's right edge.
	 * Both columns sit 15 above the slot's bottom, and the third x value puts the badge 25 above
	 * the seat.
	 */
	public final void showCoinBetRight(int coin) {
		RelativeLayout.LayoutParams coinLayoutParams = new RelativeLayout.LayoutParams(
				BaseGameActivity.scaleHeight(200), RelativeLayout.LayoutParams.WRAP_CONTENT);
		int xo = 0;
		int yo = 0;
		if (this.position.x == activity.screenWidth - BaseGameActivity.scaleHeight(this.activity.slotWidth) * 6/5) {
			coinLayout = (RelativeLayout) activity.getLayoutInflater()
					.inflate(danhbaitienlen.choibai3c.bigkool2015.R.layout.layout_coin_in_table_right, null);
			xo = this.position.x - BaseGameActivity.scaleHeight(15)/2-BaseGameActivity.scaleHeight(200);
			yo = this.position.y + BaseGameActivity.scaleHeight(this.activity.slotHeight)-BaseGameActivity.scaleHeight(15);
		}
		if (this.position.x == BaseGameActivity.scaleHeight(this.activity.slotWidth) / 5) {
			xo = this.position.x + BaseGameActivity.scaleHeight(15)/2
					+ BaseGameActivity.scaleHeight(this.activity.slotWidth);
			yo = this.position.y + BaseGameActivity.scaleHeight(this.activity.slotHeight)-BaseGameActivity.scaleHeight(15);
			coinLayout = (RelativeLayout) activity.getLayoutInflater()
					.inflate(danhbaitienlen.choibai3c.bigkool2015.R.layout.layout_coin_in_table_left, null);
		}
		if (this.position.x ==  (this.activity.screenWidth-BaseGameActivity.scaleHeight(this.activity.slotWidth) )/ 2 - BaseGameActivity.scaleHeight(this.activity.slotWidth)*3/4) {

			xo = this.position.x;
			yo = this.position.y-BaseGameActivity.scaleHeight(25);
			coinLayout = (RelativeLayout) activity.getLayoutInflater()
					.inflate(danhbaitienlen.choibai3c.bigkool2015.R.layout.layout_coin_in_table_left, null);
		}
		coinLayoutParams.topMargin = yo;
		coinLayoutParams.leftMargin = xo;
		ImageView imgCoin = (ImageView) coinLayout
				.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_coin);
		BaseGameActivity.setViewSizeByHeight(imgCoin, 18, 18);
		coinText = (TextView) coinLayout
				.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_bet);
		coinText.setText(MoneyFormat.format(coin));
		coinText.setTextSize(GameActivity.textScale - 3.5f);
		coinText.setTextColor(Color.parseColor("#000000"));
		RelativeLayout relTxt = (RelativeLayout) coinLayout
				.findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_txt);
		// The right column pads the label by 10 and anchors it right; the rest pad by 8 and anchor
		// it left.
		if (this.position.x == activity.screenWidth - BaseGameActivity.scaleHeight(this.activity.slotWidth) * 6/5) {

			coinText.setPadding(BaseGameActivity.scaleHeight(10), BaseGameActivity.scaleHeight(1),
					BaseGameActivity.scaleHeight(10), BaseGameActivity.scaleHeight(1));
			BaseGameActivity.setRightMargin(relTxt, 10);
		} else {
			coinText.setPadding(BaseGameActivity.scaleHeight(8), BaseGameActivity.scaleHeight(1),
					BaseGameActivity.scaleHeight(8), BaseGameActivity.scaleHeight(1));
			BaseGameActivity.setLeftMargin(relTxt, 10);
		}

		com.nineoldandroids.view.ViewHelper.setX(coinLayout, xo);
		com.nineoldandroids.view.ViewHelper.setY(coinLayout, yo);
		ObjectAnimator.ofFloat(coinLayout, "x", new float[] { xo }).setDuration(200L).start();
		ObjectAnimator.ofFloat(coinLayout, "y", new float[] { yo }).setDuration(200L).start();
		table.activity.cardsLayer.addView(coinLayout, coinLayoutParams);
	}

	/**
	 * Returns the first two side-by-side cards of equal rank in a sorted copy. It returns null for
	 * fewer than two cards or when no such neighbours exist.
	 */
	public final ArrayList findPair(ArrayList cards) {
		ArrayList t = new ArrayList();
		ArrayList b1 = (ArrayList) cards.clone();
		ArrayList ranks = new ArrayList();
		if (cards.size() >= 2) {
			Collections.sort(b1, new PlayerScoreComparator(this));
			for (int i = 0; i < b1.size() - 1; i++) {
				if (((Card2) b1.get(i + 1)).getRankNumber() == ((Card2) b1.get(i))
						.getRankNumber()) {
					ranks.add(b1.get(i));
					ranks.add(b1.get(i + 1));
					break;
				}
			}
			if (ranks.size() == 2) {
				return ranks;
			}
		}
		return null;
	}

	/**
	 * Finds a first pair, takes it out of the copy, then looks for a second pair of a different
	 * rank. Ranks 5, 5, 5, 9, 9 give the 5 pair and the 9 pair. Four 5s give null, because the
	 * leftover 5s match the first pair's rank. Fewer than four cards also give null.
	 */
	public final ArrayList findTwoPairs(ArrayList cards) {
		ArrayList ranks = new ArrayList();
		final ArrayList b1 = (ArrayList) cards.clone();
		ArrayList pairs = new ArrayList();

		if (cards.size() >= 4) {
			Collections.sort(b1, new RankedScoreComparator(this));
			int i;
			for (i = 0; i < b1.size() - 1; i++) {
				if (((Card2) b1.get(i + 1)).getRankNumber() == ((Card2) b1
						.get(i)).getRankNumber()) {
					ranks.add(b1.get(i));
					ranks.add(b1.get(i + 1));
					break;
				}
			}
			b1.removeAll(ranks);
			for (i = 0; i < b1.size() - 1; i++) {
				if (((Card2) b1.get(i + 1)).getRankNumber() == ((Card2) b1
						.get(i)).getRankNumber()
						&& ((Card2) b1.get(i)).getRankNumber() != ((Card2) ranks
								.get(0)).getRankNumber()) {
					ranks.add(b1.get(i));
					ranks.add(b1.get(i + 1));
					break;
				}
			}
			b1.removeAll(ranks);
			if (ranks.size() == 4) {
				return ranks;
			}
		}

		return null;

	}

	/**
	 * For each sorted position, counts the equal-rank cards that follow until the first different
	 * one. It keeps the three cards starting there only when exactly two follow. With four 7s,
	 * position 0 counts 3 and is skipped, while position 1 counts 2 and returns the last three.
	 * Fewer than three cards give null.
	 */
	public final ArrayList findTriple(ArrayList cards) {
		ArrayList ranks = new ArrayList();
		final ArrayList b1 = (ArrayList) cards.clone();
		Collections.sort(b1, new RankedScoreComparatorAlt(this));
		ArrayList pairs = new ArrayList();
		if (b1.size() >= 3) {
			int i;
			int count = 0;
			for (i = 0; i < b1.size(); i++) {
				for (int b = i + 1; b < b1.size(); b++) {
					if (((Card2) b1.get(i)).getRankNumber() == ((Card2) b1
							.get(b)).getRankNumber()) {
						count++;
					} else {
						break;
					}
				}

				if (count != 2) {
					count = 0;
				}

				if (count == 2) {
					ranks.add(b1.get(i));
					ranks.add(b1.get(i + 1));
					ranks.add(b1.get(i + 2));
					break;

				}
			}

			if (ranks.size() == 3) {
				return ranks;
			}
		}

		return null;

	}

	/**
	 * True only for five or more cards whose neighbours all share a suit, which means every card
	 * does.
	 */
	public final boolean isFlush(ArrayList cards) {
		ArrayList ranks = new ArrayList();
		final ArrayList b1 = (ArrayList) cards.clone();
		Collections.sort(b1, new RankedScoreComparatorThird(this));
		if (cards.size() >= 5) {
			boolean matched = true;
			for (int i = 0; i < b1.size() - 1; i++) {
				if (!(((Card2) b1.get(i)).getSuit() == ((Card2) b1
						.get(i + 1)).getSuit())) {
					matched = false;
					break;
				}
			}
			return matched;

		}
		return false;
	}

	/**
	 * True only for five or more cards whose rank numbers rise by exactly one at each step, in the
	 * order RankedScoreComparatorSecond gives, such as 3 to 7. A repeated rank fails, and unlike
	 * isStraight there is no 2-3-14 case.
	 */
	public final boolean isConsecutive(ArrayList cards) {
		ArrayList ranks = new ArrayList();
		final ArrayList b1 = (ArrayList) cards.clone();
		Collections.sort(b1, new RankedScoreComparatorSecond(this));
		if (cards.size() >= 5) {
			boolean matched = true;

			for (int i = 0; i < b1.size() - 1; i++) {
				if (!(((Card2) b1.get(i)).getRankNumber().intValue() == ((Card2) b1
						.get(i + 1)).getRankNumber().intValue() - 1)) {
					matched = false;
					break;
				}
			}
			return matched;

		}
		return false;

	}

	/**
	 * Shows a payout: ifZero is the new total and change the signed amount. moneyView gets ifZero,
	 * and so does GameManager for a XocDiaTable seat while table.bet is not 5; the coins field
	 * keeps its value. ResetStateWithRemovalTask is posted for 7200 ms.
	 */
	public final void showPayout(int ifZero, int change) {
		if (!equals(table.currentSeat)) {
			setVisible(false);
		}
		this.moneyView.setRange(ifZero, this.coins).startAnimation();
		if ((this instanceof XocDiaTable) && table.bet != 5) {

			GameManager.getInstance().setCoins(ifZero);
			// A gain plays the nhat sound, and anything else plays the bet sound.
			if (change > 0) {
				SoundPlayer.play(activity, danhbaitienlen.choibai3c.bigkool2015.R.raw.nhat);
			} else {
				SoundPlayer.play(activity, danhbaitienlen.choibai3c.bigkool2015.R.raw.bet);
			}
		}
		removeCoinViews();
		if (change > 0) {
			this.floatText = new FloatingTextView(this.activity, table.helper,
					"gold-y", "+" + MoneyFormat.format(change), 1);
			this.floatText.setDelay(1000);
			this.starField = new StarField(this.activity);
			this.starField.setDelay(1000);
		} else {
			this.floatText = new FloatingTextView(this.activity, table.helper,
					"gold-w", MoneyFormat.format(change), 1);
			this.floatText.setDelay(400);
		}
		RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
				BaseGameActivity
						.scaleHeight(3 * this.activity.slotWidth / 2),
				BaseGameActivity
						.scaleHeight(3 * this.activity.slotHeight / 2));

		para.leftMargin = (this.position.x
				+ BaseGameActivity.scaleHeight(this.activity.slotWidth / 2) - BaseGameActivity
					.scaleHeight(3 * this.activity.slotWidth / 4));
		para.topMargin = (this.position.y - BaseGameActivity
				.scaleHeight(this.activity.slotHeight / 4));

		if (change > 0) {
			this.activity.chatsLayer.addView(this.starField,
					BaseGameActivity.scaleHeight(this.activity.slotHeight << 2),
					BaseGameActivity.scaleHeight(this.activity.slotHeight << 2));
			com.nineoldandroids.view.ViewHelper.setX(this.starField,
					this.position.x
							- BaseGameActivity
									.scaleHeight((this.activity.slotHeight << 1)
											- this.activity.slotWidth / 2));
			com.nineoldandroids.view.ViewHelper.setY(this.starField, this.position.y
					- BaseGameActivity
							.scaleHeight((this.activity.slotHeight << 1)
									- this.activity.slotHeight / 2));
		}

		this.activity.chatsLayer.addView(this.floatText, para);
		activity.getHandler().postDelayed(new ResetStateWithRemovalTask(this),
				7200);
		frameView.setColorFilter(null);
	}

	/**
	 * Same display as showPayout, without hiding the seat or playing sounds, and posts
	 * ClearViewsTask instead; the coins field also keeps its value here.
	 */
	public void showCoinChange(int ifZero, int c, JSONArray dealerBoard)
			throws JSONException {
		this.moneyView.setRange(ifZero, this.coins).startAnimation();
		if ((this instanceof XocDiaTable) && table.bet != 5) {

			GameManager.getInstance().setCoins(ifZero);
		}
		removeCoinViews();
		if (c > 0) {
			floatText = new FloatingTextView(activity, table.helper,
					"gold-y", "+" + MoneyFormat.format(c), 1);
			floatText.setDelay(1000);
			starField = new StarField(activity);
			starField.setDelay(1000);
		} else {
			floatText = new FloatingTextView(activity, table.helper,
					"gold-w", MoneyFormat.format(c), 1);
			floatText.setDelay(400);
		}
		RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
				BaseGameActivity.scaleHeight(3 * activity.slotWidth / 2),
				BaseGameActivity.scaleHeight(3 * activity.slotHeight / 2));

		para.leftMargin = position.x
				+ BaseGameActivity.scaleHeight(activity.slotWidth / 2) - BaseGameActivity
					.scaleHeight(3 * activity.slotWidth / 4);
		para.topMargin = position.y - BaseGameActivity
				.scaleHeight(activity.slotHeight / 4);

		if (c > 0) {
			activity.chatsLayer.addView(starField,
					BaseGameActivity.scaleHeight(activity.slotHeight << 2),
					BaseGameActivity.scaleHeight(activity.slotHeight << 2));
			com.nineoldandroids.view.ViewHelper.setX(starField, position.x
					- BaseGameActivity
							.scaleHeight((activity.slotHeight << 1)
									- activity.slotWidth / 2));
			com.nineoldandroids.view.ViewHelper.setY(starField, position.y
					- BaseGameActivity
							.scaleHeight((activity.slotHeight << 1)
									- activity.slotHeight / 2));
		}

		activity.chatsLayer.addView(floatText, para);
		activity.getHandler()
				.postDelayed(new ClearViewsTask(this), 7200);
		frameView.setColorFilter(null);
	}

	/**
	 * Sets the money text at once, without the rolling animation. Only a XocDiaTable seat while
	 * table.bet is not 5 stores ifZero in coins. a > 0 floats yellow "+a" and a < 0 floats white
	 * a. a of 0 floats a white 0 only when cInstance is false, and the same flag decides whether
	 * ResetStateTask runs after 2500 ms. No star field is shown.
	 */
	public void showBetUpdate(int ifZero, int a, JSONArray callerCards,
			boolean cInstance) throws JSONException {
		if ((this instanceof XocDiaTable) && table.bet != 5) {
			coins = ifZero;
			GameManager.getInstance().setCoins(ifZero);
		}
		moneyView.setText(MoneyFormat.format(ifZero));
		removeCoinViews();
		if (a > 0) {
			floatText = new FloatingTextView(activity, table.helper,
					"gold-y", "+" + MoneyFormat.format(a), 1);
			floatText.setDelay(400);
			RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
					BaseGameActivity
							.scaleHeight(3 * activity.slotWidth / 2),
					BaseGameActivity
							.scaleHeight(3 * activity.slotHeight / 2));

			para.leftMargin = (position.x
					+ BaseGameActivity.scaleHeight(activity.slotWidth / 2) - BaseGameActivity
						.scaleHeight(3 * activity.slotWidth / 4));
			para.topMargin = (position.y - BaseGameActivity
					.scaleHeight(activity.slotHeight / 4));
			activity.chatsLayer.addView(floatText, para);
		} else if (a < 0) {
			floatText = new FloatingTextView(activity, table.helper,
					"gold-w", MoneyFormat.format(a), 1);
			floatText.setDelay(400);
			RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
					BaseGameActivity
							.scaleHeight(3 * activity.slotWidth / 2),
					BaseGameActivity
							.scaleHeight(3 * activity.slotHeight / 2));

			para.leftMargin = (position.x
					+ BaseGameActivity.scaleHeight(activity.slotWidth / 2) - BaseGameActivity
						.scaleHeight(3 * activity.slotWidth / 4));
			para.topMargin = (position.y - BaseGameActivity
					.scaleHeight(activity.slotHeight / 4));
			activity.chatsLayer.addView(floatText, para);
		} else if (a == 0) {
			if (!cInstance) {
				floatText = new FloatingTextView(activity, table.helper,
						"gold-w", MoneyFormat.format(a), 1);
				floatText.setDelay(400);
				RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
						BaseGameActivity
								.scaleHeight(3 * activity.slotWidth / 2),
						BaseGameActivity
								.scaleHeight(3 * activity.slotHeight / 2));

				para.leftMargin = (position.x
						+ BaseGameActivity.scaleHeight(activity.slotWidth / 2) - BaseGameActivity
							.scaleHeight(3 * activity.slotWidth / 4));
				para.topMargin = (position.y - BaseGameActivity
						.scaleHeight(activity.slotHeight / 4));
				activity.chatsLayer.addView(floatText, para);
			}
		}
		if (!cInstance) {
			activity.getHandler().postDelayed(new ResetStateTask(this), 2500);
		}
		frameView.setColorFilter(null);
	}

	/**
	 * activity.applySeatPayout takes the bet amount, and then the counter rolls between coins and
	 * coins, as coins stands after that call.
	 */
	public final void showWinnings(int betAmount, int change) {
		table.activity.applySeatPayout(this, betAmount);
		this.moneyView.setRange(this.coins, this.coins).startAnimation();
		cache.clear();
		if (change > 0) {
			floatText = new FloatingTextView(activity, table.helper,
					"gold-y", "+" + MoneyFormat.format(change), 1);
			floatText.setDelay(1000);
			starField = new StarField(activity);
			starField.setDelay(1000);
		} else {
			floatText = new FloatingTextView(activity, table.helper,
					"gold-w", MoneyFormat.format(change), 1);
			floatText.setDelay(400);
		}
		RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
				BaseGameActivity.scaleHeight(3 * activity.slotWidth / 2),
				BaseGameActivity.scaleHeight(3 * activity.slotHeight / 2));

		para.leftMargin = position.x
				+ BaseGameActivity.scaleHeight(activity.slotWidth / 2) - BaseGameActivity
					.scaleHeight(3 * activity.slotWidth / 4);
		para.topMargin = position.y - BaseGameActivity
				.scaleHeight(activity.slotHeight / 4);

		if (change > 0) {
			activity.chatsLayer.addView(starField,
					BaseGameActivity.scaleHeight(activity.slotHeight << 2),
					BaseGameActivity.scaleHeight(activity.slotHeight << 2));
			com.nineoldandroids.view.ViewHelper.setX(starField, position.x
					- BaseGameActivity
							.scaleHeight((activity.slotHeight << 1)
									- activity.slotWidth / 2));
			com.nineoldandroids.view.ViewHelper.setY(starField, position.y
					- BaseGameActivity
							.scaleHeight((activity.slotHeight << 1)
									- activity.slotHeight / 2));
		}

		activity.chatsLayer.addView(floatText, para);
		activity.getHandler().postDelayed(new ClearViewsTask(this), 7200);
	}

	// moves the seat's overlays to follow its current position
	public final void updatePositions() {
		if (statusText != null) {
			com.nineoldandroids.view.ViewHelper.setX(statusText, position.x
					- BaseGameActivity.scaleHeight(activity.slotWidth));
			com.nineoldandroids.view.ViewHelper.setY(statusText, position.y);
			com.nineoldandroids.view.ViewHelper.setX(statusIcon, position.x
					- BaseGameActivity.scaleHeight(activity.slotWidth));
			com.nineoldandroids.view.ViewHelper.setY(statusIcon, position.y
					+ BaseGameActivity.scaleHeight(activity.slotHeight / 4));
		}
		if (resultText != null) {
			com.nineoldandroids.view.ViewHelper.setX(resultText, position.x
					- BaseGameActivity.scaleHeight(activity.slotWidth));
			com.nineoldandroids.view.ViewHelper.setY(resultText, position.y);
		}
		if (starField != null) {
			com.nineoldandroids.view.ViewHelper.setX(starField, position.x
					- BaseGameActivity
							.scaleHeight((activity.slotHeight << 1)
									- activity.slotWidth / 2));
			com.nineoldandroids.view.ViewHelper.setY(starField, position.y
					- BaseGameActivity
							.scaleHeight((activity.slotHeight << 1)
									- activity.slotHeight / 2));
		}
		if (floatText != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatText
					.getLayoutParams();
			layoutParams.leftMargin = position.x
					+ BaseGameActivity.scaleHeight(activity.slotWidth / 2) - BaseGameActivity
						.scaleHeight(3 * activity.slotWidth / 4);
			layoutParams.topMargin = position.y - BaseGameActivity
					.scaleHeight(activity.slotHeight / 4);
		}
		statusText.invalidate();
		activity.chatsLayer.requestLayout();
		// An OpponentHand seat also slides its card view to the point that getCardPosition
		// returns.
		if (this instanceof OpponentHand) {
			OpponentHand badgeSeat = (OpponentHand) this;
			int[] badgePosition = badgeSeat.getCardPosition();
			ObjectAnimator.ofFloat(badgeSeat.cardsView, "x", new float[] { badgePosition[0] }).start();
			ObjectAnimator.ofFloat(badgeSeat.cardsView, "y", new float[] { badgePosition[1] }).start();
		}
		positionBubble();
	}

	/**
	 * Adds max to coins and shows the total at once. A XocDiaTable seat also syncs GameManager,
	 * recomputes chip values, refreshes its bet labels and selects chip 0. It then posts a system
	 * message with the /GameName/, /name/, /COIN/ and /value/ placeholders replaced.
	 */
	public final void addCoins(int max) {
		coins += max;
		moneyView.setText(MoneyFormat.format(coins));
		if (this instanceof XocDiaTable) {
			GameManager.getInstance().setCoins(coins);
			table.activity.computeChipValues();
			((XocDiaTable) this).refreshBetLabels();
			((XocDiaTable) this).selectCoin(0);
			String msg = activity
					.getString(
							danhbaitienlen.choibai3c.bigkool2015.R.string.common_getfreeGold)
					.replace("/GameName/", LQ.getSiteName())
					.replace("/name/", userName)
					.replace("/COIN/", LQ.getBrandName())
					.replace("/value/", MoneyFormat.format(max));
			activity.showSystemMessage(msg);
		}

	}

	/**
	 * Shows text c in the seat's bubble, with ShowPanelTask posted for 200 ms and
	 * HideBoardRunnable for 4000 ms. On the c3lao server a Lao font is loaded from assets on every
	 * call. The three fixed texts checked below stay out of the chat history; any other text is
	 * appended with userName.
	 */
	public final void showChatBubble(String c, boolean sv) {
		bubbleView.setText(c);
		Typeface frontType;
		if (LQ.serverType == GameType.c3lao) {
			frontType = Typeface.createFromAsset(activity.getAssets(),
					("fonts/NotoSansLao-Regular.ttf"));
			bubbleView.setTypeface(frontType);
		}
		bubbleView
				.setBackgroundResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.chat_bottom);
		bubbleView.setVisibility(View.INVISIBLE);
		activity.getHandler().postDelayed(new ShowPanelTask(this), 200);
		activity.getHandler().postDelayed(new HideBoardRunnable(this),
				4000);
		// scrollMax is measured before the new line is added. With text 600 high in a 400-high
		// view it is 200, and the history scrolls to y 200. Before layout, or when the text fits,
		// it scrolls to 0.
		int scrollMax = 0;
		if (activity.chatHistory.getLayout() != null) {
			scrollMax = activity.chatHistory.getLayout().getLineTop(
					activity.chatHistory.getLineCount())
					- activity.chatHistory.getHeight();
		}
		if (!(c.equalsIgnoreCase("Xin S\u00e2m")
				| c.equalsIgnoreCase("Kh\u00f4ng S\u00e2m") | c
				.equalsIgnoreCase("B\u00e1o"))) {
			activity.chatHistory.append("  \u25ba [" + userName + "]: " + c
					+ "\n");
		}
		if (scrollMax > 0) {
			activity.chatHistory.scrollTo(0, scrollMax);
		} else {
			activity.chatHistory.scrollTo(0, 0);
		}
	}

	public void startTimer(int sec) {
		timer.start(sec);
	}

	/**
	 * Sets the seat's money as the server reports it ("AGC").
	 */
	public final void setAgc(int agc) {
		coins = agc;
		moneyView.setText(MoneyFormat.format(agc));
	}

	/**
	 * Moves the seat from one place index to another and lays the table out again.
	 */
	public final void moveTo(int fromIndex, int toIndex) {
		seatIndex = toIndex;
		activity.placeSeats();
	}

	/**
	 * Set by onAction and cleared on every seat when a round closes.
	 */
	protected boolean acted;

	public List allViews = new ArrayList();

	boolean marked = false;

	public int rank;
	public List chipViews1 = new ArrayList();
	public List chipViews2 = new ArrayList();
	public List chipViews3 = new ArrayList();
	public List chipViews4 = new ArrayList();
	public List chipViews5 = new ArrayList();
	public List chipViews6 = new ArrayList();
	/**
	 * Read by onAction to leave the local seat's own cards face up; items are Card objects
	 * compared through their game field.
	 */
	public List handCards = new ArrayList();
	JSONArray cards;

	/**
	 * Five chip points in a row, half a dealt card's height below the seat's top. A right-column
	 * seat starts 1.5 card widths left of x and steps left by half a card: with dealCardWidth 40
	 * and x 1000 that gives 940, 920, 900 and so on. Other seats start 4 scaled pixels past the
	 * slot's right edge and step right.
	 */
	public final Point[] chipPositions() {
		Point[] positions = new Point[5];
		int xoffset = position.x;
		int yoffset = position.y;
		for (int i = 0; i < 5; i++) {
			if (position.x == activity.screenWidth
					- GameActivity.scaleHeight(activity.slotWidth) * 6/5) {
				xoffset = position.x
						- 3 * activity.dealCardWidth / 2 - i * 2 * activity.dealCardWidth / 4;
			} else {
				xoffset = position.x
						+ GameActivity.scaleHeight(activity.slotWidth)
						+ BaseGameActivity.scaleWidth(4) + i * 2 * activity.dealCardWidth / 4;
			}
			yoffset = position.y + (activity.dealCardHeight / 2);
			positions[i] = new Point(xoffset, yoffset);
		}
		return positions;
	}
}
