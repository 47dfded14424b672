/*
 * Runs the on-screen table for the Chắn card game. It builds and themes the table layout for the
 * current server type, seats players at four positions relative to the own player, and animates
 * coins, single cards and the deal. Server-driven calls arrive through the handler returned by
 * getHandler and through public methods that add, seat, remove and find players in the ordered
 * seats list, which most methods read. The seats list, myPlayer, gameState and the view fields are
 * shared by all methods. onCreate must build the views before anything touches them, and addPlayer
 * must have added the own player before seatPlayers, updateReadyState or onLayoutReady read
 * myPlayer.
 */
package com.brilalia.game.chan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.logging.Logger;
import com.welvovex.font.BitmapFont;
import com.welvovex.game.CreateTableDialog;
import com.welvovex.game.InviteDialog;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.ChatBaseActivity;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;
import com.zenvevan.TableSettingsDialog;
import com.brilalia.util.MoneyFormat;
import com.brilalia.util.SoundPlayer;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

/**
 * Activity for one Chắn table; onCreate lays out the views, and the remaining methods keep the
 * seats list and those views in step with what the handler and listeners report.
 */
public class PlayingTableChan extends ChatBaseActivity {
	private TextView	infoText;
	/**
	 * The own player's seat, set by addPlayer when a name matches the local display name; it is
	 * also kept inside seats, and many methods dereference it without a null check.
	 */
	public OwnSeatController	 myPlayer;
	private RelativeLayout playerLayer;
	/**
	 * Public per-table fields that other classes of this package can reach directly.
	 */
	public PlayerSeat seat;
	public Card hand;

/**
 * Per players data
 */
 public	 ArrayList<PlayerSeat> seats = new ArrayList<PlayerSeat>();

	/**
	 * Table settings written by setTableInfo and updateTableProps; betAmount is also passed on to
	 * the invite, settings and quick-chat code.
	 */
	private String tableName;
	private int minBet;
	private int tableNumber, maxBet;
	int betAmount;
	/**
	 * Rule flags that the label code compares against 1; a value of 1 switches a rule's name into
	 * the table label.
	 */
	int ruleGa, ruleVillage, ruleHint;
	/** 0 offers the auto-declare button in the declare panel. */
	int autoDeclareMode;

	RelativeLayout rootLayout, chatLayer;
	/**
	 * Four inflated seat views placed by onCreate in the order bottom, right edge, top and left
	 * edge; clearSeats hides all four.
	 */
	RelativeLayout[] playerViews = new RelativeLayout[4];
	/**
	 * One flag per seat position; onCreate clears all four, and findFreeSeat returns the first
	 * index that is still false.
	 */
	boolean[] seatTaken = new boolean[4];

	Button readyButton;
	Button startButton;
	ImageButton leaveButton;
	TextView tableInfoText;
	TextView deckText;
	LinearLayout bettingPanel;
	public CountDownTimer countdownTimer;
	/**
	 * One invite icon per seat position, using the same indexes as seatPlayers and removePlayer
	 * use with seatIndex.
	 */
	ImageView[] inviteIcons = new ImageView[4];

	BitmapFont resourceHelper;
	TableLayoutSizes layoutSizes;

	/**
	 * Current table phase; S1 hides the ready, start and leave buttons and keeps the invite icons
	 * hidden, and S0 is the only phase in which the start button can appear.
	 */
	public TableState gameState;

	public PlayingTableChan() {
		new ArrayList();
		new ResetStateTask(this);
		// Kept in a field so showGameFinished can post this same task to the handler eight seconds
		// after a round ends.
		resetTask = new RemoveCardsTask(this);
	}

	/**
	 * Maps a seat index to a rotation in degrees: 0 gives 180, 1 gives 90, 2 gives 0, and every
	 * other value, including 3, gives 270.
	 */
	public static int seatRotation(int seatIndex) {
		if (seatIndex == 0) return 180;
		if (seatIndex == 1) return 90;
		if (seatIndex == 2) return 0;
		return 270;
	}

	/**
	 * Created once per activity with this activity as the callback target; getHandler hands out
	 * this same instance, so messages and posted tasks all run through it.
	 */
	private Handler uiHandler = new Handler(new PlayingTableHandler(this, this));

	@Override
	public final Handler getHandler() {
		return this.uiHandler;
	}

	/**
	 * Looks up by position in the seats list (the order of addPlayer and addGuest calls), not by
	 * on-screen seat index; an index outside the list throws.
	 */
	public final PlayerSeat getSeat(int gameIndex) {
		return (PlayerSeat) seats.get(gameIndex);
	}

	/**
	 * Applies changed table settings, rebuilds the label and bet text, lets every seat react,
	 * informs the player with a toast and then refreshes the buttons and the quick-chat bet.
	 */
	public final void updateTableProps(int amount, int min, int max, int ga, int hint, int vil) {
		// Update the properties of this table
		betAmount = amount;
		minBet = min;
		maxBet = max;
		ruleGa = ga;
		ruleVillage = vil;
		ruleHint = hint;
		Logger.log(3, "CHANGE TABLE PROPS", this.tableName + " " + amount + " " + this.tableNumber + " ");
		((TextView) this.findViewById(R.id.cauhinh)).setText(" " + (ga == 1 ? "gà" : "") + (ga + vil == 2 ? " + " : "") + (vil == 1 ? "đền làng" : "") + (ga + vil + hint * 2 >= 3 ? " + " : "") + (hint == 1 ? "hướng dẫn" : ""));
		// The rule label just set joins active rules with " + " separators. Example: ga=1, vil=0,
		// hint=1 gives ga+vil=1 (no separator) and 1+0+2=3 (separator), so " gà + hướng dẫn". With
		// ga=vil=hint=1 it reads " gà + đền làng + hướng dẫn". With all three at 0 the label is
		// hidden and the bet moves to its own line.
		if (ga == 0 && hint == 0 && vil == 0) {
			((TextView) this.findViewById(R.id.cauhinh)).setVisibility(View.GONE);
			infoText.setText(Html.fromHtml("Bàn: " + tableNumber + "<br> <font color='yellow'>Cược: " + MoneyFormat.format(amount) + "</font>"));
		} else {
			((TextView) this.findViewById(R.id.cauhinh)).setVisibility(View.VISIBLE);
			infoText.setText(Html.fromHtml("Bàn: " + tableNumber + "   <font color='yellow'>Cược: " + MoneyFormat.format(amount) + "</font>"));
		}
		// Each seat gets onBetChanged so that per-seat displays follow the new bet before the
		// ready state is recomputed below.
		Iterator it = seats.iterator();
		while (it.hasNext()) {
			 PlayerSeat aSeat = (PlayerSeat) it.next();

			aSeat.onBetChanged();
		}
		showToast("Cấu hình bàn chơi đã thay đổi.");
		// The ready state is recomputed after the new settings are stored, so the start and ready
		// buttons reflect them.
		this.updateReadyState();
		bindQuickChatButton(betAmount);
	}

	// Animate coins flying from one view to another
	public final void flyCoins(View ownerView, View receiverView) {
		// Coins and the glow are added to the root view. Screen coordinates from
		// getLocationOnScreen are used directly as margins and as x/y targets, so they line up
		// with the views only while the root view starts at the screen's top-left corner.
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootView);
		// Three entries mean three coin views stacked at the sender; they share one image and
		// overlap until they land together.
		int[] coinImages = new int[] {R.drawable.coin_normal, R.drawable.coin_normal, R.drawable.coin_normal};
		int[] out = new int[2];
		// Only the top-left corners are taken, so coins travel from the sender's corner to the
		// receiver's corner, not between their centres.
		receiverView.getLocationOnScreen(out);
		int[] out2 = new int[2];
		ownerView.getLocationOnScreen(out2);
		// out[0],out[1] coordinate of top left corner of the view in screen coordinate

		Point receiver = new Point(out[0], out[1]);
		Point sender = new Point(out2[0], out2[1]);

		// Add the light glow after coins
		ImageView lightCoin = new ImageView(this);
		lightCoin.setImageResource(R.drawable.coin_light);
		lightCoin.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The glow and the coins are square, 40 units scaled by screen height.
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(40), BaseGameActivity.scaleHeight(40));
		lp1.leftMargin = receiver.x;
		lp1.topMargin = receiver.y;
		rl.addView(lightCoin, lp1);
		// The glow starts invisible at the receiver; it is shown only through its alpha animation
		// below.
		lightCoin.setVisibility(View.INVISIBLE);
		ArrayList coins = new ArrayList();
		// Add the flying coins at the sender
		for (int k = 0; k < coinImages.length; k++) {
			ImageView coin = new ImageView(this);
			// Get the image
			int coinId = coinImages[k];
			coin.setImageResource(coinId);
			coin.setScaleType(ImageView.ScaleType.FIT_CENTER);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(40), BaseGameActivity.scaleHeight(40));
			lp.leftMargin = sender.x;
			lp.topMargin = sender.y;
			rl.addView(coin, lp);
			coins.add(coin);
		}

		// Move every coin to the receiver
		ObjectAnimator[] animators = new ObjectAnimator[coins.size() << 1];
		// Each coin owns two slots in the animator array: x at m*2 and y at m*2+1. With three
		// coins the array holds 6 animators, which is coins.size() shifted left by one.
		for (int m = 0; m < coins.size(); m++) {
			animators[m * 2] = ObjectAnimator.ofFloat(coins.get(m), "x", new float[] {receiver.x});
			animators[m * 2 + 1] = ObjectAnimator.ofFloat(coins.get(m), "y", new float[] {receiver.y});
			animators[m * 2].setDuration(800L);
			animators[m * 2 + 1].setDuration(800L);
		}

		AnimatorSet animator = new AnimatorSet();
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		// Play all the animations together
		animator.playTogether(animators);

		// The coins wait 320 ms and then fly for 800 ms, so they land about 1120 ms after the
		// call; the listener receives the coin list and the layout once the set ends.
		animator.setStartDelay(320L);
		animator.addListener(new RemoveViewsListener(this, coins, rl));
		animator.start();

		// Light coin fades in, then fades out
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(lightCoin, "alpha", new float[] {0.5f, 1f, 0f}).setDuration(900L);
		animator2.setInterpolator(new AccelerateDecelerateInterpolator());
		// The glow's 1100 ms start delay roughly matches the coins' 1120 ms arrival, so it flashes
		// from half to full opacity and fades out over 900 ms as they land.
		animator2.setStartDelay(1100L);
		animator2.addListener(new ShowThenRemoveListener(this, lightCoin, rl));
		animator2.start();
	}

	// Draw flying ImageView in the parent container
	public final void flyImage(ImageView srcImage, int[] outLoc, int[] inLoc, int w, int h, int delay) {
		// outLoc is the start point {x, y}, inLoc the end point {x, y}
		ImageView imageView = new ImageView(this);
		// A fresh view of size w by h is placed at outLoc and receives the source's drawable, so
		// the source view itself does not move.
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(w, h);
		lp.leftMargin = outLoc[0];
		lp.topMargin = outLoc[1];
		rootLayout.addView(imageView, lp);
		imageView.setImageDrawable(srcImage.getDrawable());
		imageView.setVisibility(View.VISIBLE);
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView, "x", new float[] {inLoc[0]});
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, "y", new float[] {inLoc[1]});
		AnimatorSet animator = new AnimatorSet();
		// The set's duration of 200 ms is applied to both child animators; delay is in
		// milliseconds and postpones the start.
		animator.setDuration(200L);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		// Play all the animations together
		animator.playTogether(animator1, animator2);
		animator.setStartDelay(delay);
		// The listener receives both the flying copy and the source image for handling when the
		// 200 ms flight ends.
		animator.addListener(new RemoveViewListener(this, imageView, srcImage));
		animator.start();
	}	
		

	/**
	 * Set the properties of this table
	 * @param id
	 *            the table number
	 */
	public final void setTableInfo(String tableName, int betAmount, int id, int max, int min, int ga, int hint, int vil) {
		// Stores the initial table settings; unlike updateTableProps it does not notify the seats,
		// show a toast or refresh the buttons.
		this.tableName = tableName;
		this.betAmount = betAmount;
		this.tableNumber = id;
		this.maxBet=max;
		this.minBet=min;
		this.ruleGa=ga;
		this.ruleHint=hint;
		this.ruleVillage=vil;
		Logger.log(3, "SET TABLE PROPS", this.tableName + " " + betAmount + " " + this.tableNumber + " ");
		// This text is replaced by one of the two branches below; the final bet text always comes
		// from formatNumber rather than MoneyFormat.
		infoText.setText(Html.fromHtml(id+"   <font color='yellow'><br>: " + formatNumber(betAmount) + "</font>"));
		((TextView) this.findViewById(R.id.cauhinh)).setText(" " + (ga == 1 ? "gà" : "") + (ga + vil == 2 ? " + " : "") + (vil == 1 ? "đền làng" : "") + (ga + vil + hint * 2 >= 3 ? " + " : "") + (hint == 1 ? "gợi ý" : ""));
		// With no rule active the label is hidden and the text shows "Bàn:" and "Cược:" on two
		// lines; otherwise only the number and bet are shown on one line, and the label's
		// visibility is left as the layout set it.
		if (ga == 0 && hint == 0 && vil == 0) {
			((TextView) this.findViewById(R.id.cauhinh)).setVisibility(View.GONE);
			infoText.setText(Html.fromHtml("Bàn: " + id + "<br> <font color='yellow'>Cược: " + formatNumber(betAmount) + "</font>"));
		} else {
			infoText.setText(Html.fromHtml(id+"   <font color='yellow'>: " + formatNumber(betAmount) + "</font>"));
		}
	}

	/**
	 * Add a player to our players list.
	 */
	public final void addPlayer(String name, int winCount, int loseCount, int betAmount, boolean ready, int level, String imageFile,
			String uin) {
		// The own seat is recognised only by a case-insensitive match against the local display
		// name; every other name becomes an ActivePlayerSeat. Seats are appended, so call order
		// fixes each player's list index, which seatPlayers uses to place them.
		if (name.equalsIgnoreCase(GameManager.getInstance().getDisplayName())) {
			this.myPlayer = new OwnSeatController(this, name, winCount, loseCount, betAmount, ready, level, imageFile, uin);
			this.seats.add(this.myPlayer);
		} else {
			ActivePlayerSeat seat = new ActivePlayerSeat(this, name, winCount, loseCount, betAmount, ready, level, imageFile, uin);
			this.seats.add(seat);
		}
	}

	public final void addGuest(String name, int winCount, int loseCount, int betAmount, boolean ready, int level, String imageFile,
			String uin, int viewUser) {
		
			// Guests use the ActivePlayerSeat constructor with an extra byte argument of 0 and are
			// appended to the same seats list as players, so they also take part in seating and
			// the ready check.
			ActivePlayerSeat viewingUser = new ActivePlayerSeat(this, name, winCount, loseCount, betAmount,
					ready, level, imageFile, uin, (byte) 0);
			seats.add(viewingUser);
	}


	/**
	 * Start dealing animation for existing players
	 */
	public final void playDealAnimation(String playerNames, int noCards, String myUin, JSONArray cards) {
		// Hides the table message and shows the card surface before the deal cards are added to
		// it.
		tableInfoText.setVisibility(View.INVISIBLE);
		RelativeLayout playground = (RelativeLayout) this.findViewById(R.id.surface);
		playground.setVisibility(View.VISIBLE);

		PlayerSeat dealingPlayer;
		PlayerSeat myPlayer;

		// Both lookups go through findPlayer, which compares against each seat's name, so myUin
		// must equal the own seat's name. If no seat matches the dealer, reading seatIndex below
		// throws.
		dealingPlayer = this.findPlayer(playerNames);
		myPlayer = this.findPlayer(myUin);
		
		// Absolute center location of screen
		int x = this.getScreenMetrics().widthPixels / 2;
		int y = this.getScreenMetrics().heightPixels / 2;
		// Fifty dealt cards with three animators each (x, y, rotation) fill exactly 150 slots.
		ObjectAnimator [] dealAmination = new ObjectAnimator[150];
		// Targets start at the dealer's seat and then advance one step per card.
		int target = dealingPlayer.seatIndex;
		for(int k = 0; k < 50; k++) {
				// Add new card view as animation target
			Card card = new Card(this);
			// Assigned card size
			playground.addView(card, layoutSizes.gapMargin, layoutSizes.gapHeight);
			// Starting location of animation
			((RelativeLayout.LayoutParams) card.getLayoutParams()).leftMargin = x - layoutSizes.gapMargin / 2;
			((RelativeLayout.LayoutParams) card.getLayoutParams()).topMargin = y - layoutSizes.gapHeight / 2;

			// Each card starts centred on the screen, gapMargin wide and gapHeight tall, and ends
			// centred on its target's point from getSeatPosition.
			dealAmination[k * 3] = ObjectAnimator.ofFloat(card, "x", new float[] {this.getSeatPosition(target)[0] - layoutSizes.gapMargin / 2});
			dealAmination[k * 3 + 1] = ObjectAnimator.ofFloat(card, "y", new float[] {this.getSeatPosition(target)[1] - layoutSizes.gapHeight / 2});
			// The rotation steps every five cards: k from 0 to 4 turns 0 degrees, k from 5 to 9
			// turns 36 degrees, and so on up to k from 45 to 49 at 324 degrees.
			dealAmination[k * 3 + 2] = ObjectAnimator.ofFloat(card, "rotation", new float[] {(k / 5 % 10) * 36});

			// Cards leave 50 ms apart, so the last card (k=49) starts 2450 ms after the set
			// begins.
			dealAmination[k * 3].setStartDelay(k * 50);
			dealAmination[k * 3 + 1].setStartDelay(k * 50);
			dealAmination[k * 3 + 2].setStartDelay(k * 50);
			// The target cycles through 0 to 4 inclusive, and 4 is the screen middle in
			// getSeatPosition. Example: a dealer at seat 2 sends cards to 2, 3, 4, 0, 1, 2 and so
			// on, so every fifth card goes to the centre.
			target= (target+1)%5;
		}
		AnimatorSet animator = new AnimatorSet();
		// The 200 ms duration is applied to all 150 child animators, and the whole set waits 100
		// ms before starting.
		animator.setDuration(200L);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		// Play all the animations together
		animator.playTogether(dealAmination);
		animator.setStartDelay(100L);
		// The listener receives the card count, the surface, both seats, the card data and myUin,
		// for use when every deal animation has ended.
		animator.addListener(new CardDealAnimationListener(this, noCards, playground, dealingPlayer, myPlayer, cards, myUin));
		animator.start();
		
	}

	@Override
	public final void onJsonArray(JSONArray params) {
		// Server invite data is shown in a dialog together with the current bet.
		final InviteDialog invite = new InviteDialog(this, params, betAmount);
		invite.show();
	}

	public final void setViewingState(boolean viewingState) {
		// Changes the own seat's active flag, so myPlayer must already be set.
		this.myPlayer.active = viewingState;
		TextView enjoyTxt=(TextView)this.findViewById(R.id.viewingStateText);
		// The integer division runs before the float conversion: a 720-pixel-high screen gives
		// 720/22 = 32, so 32.0 before scaling.
		float size=displayMetrics.heightPixels/22;
		enjoyTxt.setTextSize(MoneyFormat.scaleTextSize(this.getApplicationContext(), size));
		// Entering viewing state shows both the text and the leave button; leaving it hides only
		// the text and keeps the leave button as it was.
		if(viewingState) {
			enjoyTxt.setVisibility(View.VISIBLE);
			this.leaveButton.setVisibility(View.VISIBLE);
		} else {
			enjoyTxt.setVisibility(View.INVISIBLE);
		}
	}

	public final void clearSeats() {
		// Removing all dynamic cards from this seat
		Iterator iterator = this.seats.iterator();
		while (iterator.hasNext()) {
			// Card views in all three of the seat's lists (cards, selected and chips) are removed
			// from the root view before the seats are dropped, since clearing the list would
			// otherwise leave them on screen.
			PlayerSeat seat = (PlayerSeat) iterator.next();
			for (Card card : seat.cards) {
				this.rootLayout.removeView(card);
			}
			for (Card card : seat.selected) {
				this.rootLayout.removeView(card);
			}
			for (Card card : seat.chips) {
				this.rootLayout.removeView(card);
			}
		}
		// Remove all seats
		seats.clear();
		// All four seat views are hidden, whichever ones were in use.
		for (int k = 0; k < 4; k++) {
			playerViews[k].setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Takes every card view left from the last round off the table, whichever seat list held it;
	 * the seats stay. The deal calls it before laying out the new hand.
	 */
	public final void clearTable() {
		// Walks backwards so removing a child does not shift the indexes still to be visited.
		for (int k = this.rootLayout.getChildCount() - 1; k >= 0; k--) {
			if (this.rootLayout.getChildAt(k) instanceof Card) {
				this.rootLayout.removeViewAt(k);
			}
		}
	}

	/**
	 * Returns a screen point for seat 0 (below centre), 1 (right of centre), 2 (above centre), 3
	 * (left of centre) or 4 (centre). Any other value returns {0, 0}.
	 */
	public final int[] getSeatPosition(int seat) {
		int out[] = new int[2];
		if (seat == 0) {
			// South
			out[0] = this.getScreenMetrics().widthPixels / 2;
			// The offset is gapHeight*5/4 in integer arithmetic: a gapHeight of 80 gives 100
			// pixels from the centre.
			out[1] = this.getScreenMetrics().heightPixels / 2 + layoutSizes.gapHeight * 5 / 4;
		}
		if (seat == 1) {
			// East
			out[0] = this.getScreenMetrics().widthPixels / 2 + layoutSizes.gapHeight * 5 / 4;
			out[1] = this.getScreenMetrics().heightPixels / 2;
		}
		if (seat == 2) {
			// North
			out[0] = this.getScreenMetrics().widthPixels / 2;
			out[1] = this.getScreenMetrics().heightPixels / 2 - layoutSizes.gapHeight * 5 / 4;
		}
		if (seat == 3) {
			// West
			out[0] = this.getScreenMetrics().widthPixels / 2 - layoutSizes.gapHeight * 5 / 4;
			out[1] = this.getScreenMetrics().heightPixels / 2;
		}
		if (seat == 4) {
			// Middle of the screen
			out[0] = this.getScreenMetrics().widthPixels / 2;
			out[1] = this.getScreenMetrics().heightPixels / 2;
		}
		return out;
	}

	/**
	 * Show the players on the screen and tell us where he is
	 */
	public final void seatPlayers() {
		// Stand up every seated player
		Iterator it = seats.iterator();
		while (it.hasNext()) {
			PlayerSeat seat = (PlayerSeat) it.next();
			// Only seats whose name view exists are stood up, so seats that never sat down are
			// skipped.
			if(seat.nameText != null) {
				seat.standUp();
			}
		}
		// Show the invite icons
		if (this.gameState != TableState.S1) {
			for(ImageView icon : inviteIcons) {
				icon.setVisibility(View.VISIBLE);
			}	
		}
		// With exactly two seats the players face each other: own seat at 0 and the other at 2,
		// whatever their list order.
		if (seats.size() == 2) {
			// Own player takes the south seat
			myPlayer.sitDown(0);
			myPlayer.nameText.setTextColor(Color.parseColor("#ffffff"));
			// With two seats, the other player's index is whichever of 0 and 1 the own player does
			// not hold.
			int otherSeat = (seats.indexOf(myPlayer) == 0 ? 1 : 0);
			// East and west seats are vacant, show their invite icons
			if (LQ.serverType == GameType.dautruong|| LQ.serverType == GameType.c3gold) {
				// For these two server types the side seats 1 and 3 stay open, so their invite
				// icons are shown.
				inviteIcons[1].setVisibility(View.VISIBLE);
				inviteIcons[3].setVisibility(View.VISIBLE);
			}
			// Other player takes the north seat
			((PlayerSeat) seats.get(otherSeat)).sitDown(2);
			((PlayerSeat) seats.get(otherSeat)).nameText.setTextColor(Color.parseColor("#ffffff"));
		} else {
			// Seat each player relative to the own player
			it = seats.iterator();
			while (it.hasNext()) {
				PlayerSeat seat = (PlayerSeat) it.next();
				// Seats are placed relative to the own player's list index. Example: with three
				// seats and the own player at index 2, index 0 gets (0+4-2)%4 = 2, index 1 gets 3
				// and index 2 gets 0, so the own player always sits at 0.
				int seating = (seats.indexOf(seat) + 4 - seats.indexOf(myPlayer)) % 4;
				Logger.log(4, "PlayingTable Chan", this.tableName + " take seat " + seating);
				seat.sitDown(seating);
				
				seat.nameText.setTextColor(Color.parseColor("#ffffff"));
			}
		}
	}

	/**
	 * Leave the table
	 */
	public final void exitTable() {
		// Stops the ready countdown first so that no further ticks run once the activity finishes.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		this.finish();
	}

	/**
	 * Not allow to head back except wanna quit
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Refresh the own player's coins and level
	 */
	@Override
	public final void onLayoutReady() {
		// Any exception in this block is dropped, including a missing myPlayer, and the steps
		// after the failing one are skipped.
		try {
			// The coin count is stored in gameId and shown as plain text, without money
			// formatting.
			myPlayer.gameId = GameManager.getInstance().getCoins();
			myPlayer.moneyText.setText(myPlayer.gameId + "");
			myPlayer.minimum = GameManager.getInstance().getVipLevel();
			
				// Only langquat draws the level bar and only dautruong shows the level number;
				// other server types just store the level.
				if (LQ.serverType == GameType.langquat) {
					myPlayer.layoutVipBar();
				} else if (LQ.serverType == GameType.dautruong) {
					myPlayer.vipText.setText("" + myPlayer.minimum);
				}

		} catch (Exception e) {

		}
	}

	/**
	 * Show the forced-leave message and close the table shortly after
	 */
	public final void handleForcedLeave() {
		// Stops the countdown so it cannot update the message that is set next.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	
		this.setMessage2(getString(R.string.forced_inviteout));
		// Marks the game manager online before this table closes.
		GameManager.getInstance().online = true;
		this.tableInfoText.setVisibility(View.VISIBLE);
		this.tableInfoText.setTextColor(-1048576);
		this.tableInfoText.bringToFront();
		this.tableInfoText.requestLayout();
		// The activity is not finished at once: FinishTask is posted for 3000 ms later, so the
		// message stays readable until then.
		uiHandler.postDelayed(new FinishTask(this), 3000);
	}

	/**
	 * Update the state of start button and ready/wait button
	 */
	public final void updateReadyState() {
		// The leave button is shown first and hidden again only in state S1.
		this.leaveButton.setVisibility(View.VISIBLE);
		// Outside S1 the ready button depends on the own seat's vip flag, which this method treats
		// as the ready mark.
		if (gameState != TableState.S1) {
			// When the own seat's vip flag is set the ready button is hidden; otherwise it is
			// shown and raised above other views.
			if (this.myPlayer.vip) {
				this.readyButton.setVisibility(View.INVISIBLE);
			} else {
				this.readyButton.setVisibility(View.VISIBLE);
				this.readyButton.bringToFront();
			}
			
			// Starts true and is ANDed with each seat's vip flag, so one unset seat makes it
			// false; an empty list keeps it true, but the seat-count check below still blocks the
			// start button.
			boolean allReady = true;
			for (int k = 0; k < this.seats.size(); k++) {
				// The same flag shows or hides each seat's ready icon in this pass.
				allReady &= ((PlayerSeat) this.seats.get(k)).vip;
				((PlayerSeat) this.seats.get(k)).readyIcon.setVisibility(((PlayerSeat) this.seats.get(k)).vip ? View.VISIBLE : View.INVISIBLE);
			}
			Logger.log(3, "ReadyStatus", allReady ? "allReady" : "notAllReady");
			this.startButton.setVisibility(View.INVISIBLE);
			// The start button appears only when every seat is flagged, the own seat is enabled,
			// the state is S0 and there are at least two seats.
			if (allReady && this.myPlayer.enabled && this.gameState == TableState.S0 && this.seats.size() > 1) {
				this.startButton.setVisibility(View.VISIBLE);
				this.startButton.bringToFront();
			}
		}
		else
		{
			// In S1 all three control buttons are hidden together.
			this.readyButton.setVisibility(View.INVISIBLE);
			this.startButton.setVisibility(View.INVISIBLE);
			this.leaveButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Removes one player by name lookup; if findPlayer returns null, reading its lists throws.
	 */
	public final void removePlayer(String uin) {
		// Looking for the seat and remove him
		PlayerSeat seat = this.findPlayer(uin);
		// Remove all card views associated with this player
		for (Card card : seat.selected) {
			// Only the selected and chips views are removed here; views in the seat's cards list
			// are left to clearTable or clearSeats.
			this.rootLayout.removeView(card);
		}
		for (Card card : seat.chips) {
			this.rootLayout.removeView(card);
		}
		// The seat is stood up before the invite icon for its seatIndex is shown and before it
		// leaves the list.
		seat.standUp();
		if (LQ.serverType == GameType.dautruong|| LQ.serverType == GameType.c3gold) {
			inviteIcons[seat.seatIndex].setVisibility(View.VISIBLE);
		}
		// After removal the list indexes of later seats shift down by one, which changes placement
		// the next time seatPlayers runs.
		this.seats.remove(seat);
	}

	/**
	 * Server text sent with "0", "100" (cmd), "Error" or a setting without stake: shown to the
	 * player, as Ba Cay does with its "showmsg".
	 */
	final void handleCommand(String command) {
		// The command text is shown unchanged as a toast.
		showToast(command);
	}

	/**
	 * Case-insensitive linear search over seat names; with duplicate names the first seat in list
	 * order wins.
	 */
	public final PlayerSeat findPlayer(String name) {
		// Looking for name in the active list
		int k;
		PlayerSeat out = null;
		for (k = 0; k < this.seats.size(); k++) {
			out = (PlayerSeat) this.seats.get(k);
			if (out.name.equalsIgnoreCase(name)) {
				return out;
			}
		}
		// No match returns null, and callers such as removePlayer and playDealAnimation
		// dereference the result without checking.
		return null;
	}

	/**
	 * Ends a round: plays the finish sound, resets ready marks, refreshes the buttons, stops the
	 * countdown, clears the message and schedules two delayed tasks.
	 */
	public final void showGameFinished() {
		// This table has finished with the playing mode, back to normal
		SoundPlayer.play(this, R.raw.finished);
		// ShowReadyTask runs 2 seconds later, long before the 8-second reset task posted at the
		// end.
		uiHandler.postDelayed(new ShowReadyTask(this), 2000);

		Iterator it = this.seats.iterator();
		while (it.hasNext()) {
			PlayerSeat aSeat = (PlayerSeat) it.next();

			// Each seat's ready state becomes its enabled flag, and this runs before
			// updateReadyState so the icons and buttons use the new values.
			if (aSeat.enabled) {
				aSeat.setReady(true);
			} else {

				aSeat.setReady(false);
			}
		}

		this.updateReadyState();

		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
		}
		this.setMessage2("");
		this.deckText.setVisibility(View.INVISIBLE);

		// The same RemoveCardsTask instance is posted each round, eight seconds after the finish,
		// so the finished hand stays visible until then.
		uiHandler.postDelayed(resetTask, 8000);
	}

	/**
	 * Set once in the constructor and posted by showGameFinished.
	 */
	Runnable resetTask;

	/**
	 * Start the 22 second countdown for players to get ready
	 */

	public final void startCountdown() {
		// Any running countdown is cancelled first, so at most one timer drives the ready
		// countdown.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		// Runs for 22000 ms with a tick every 1000 ms, which gives about 22 ticks; the started
		// timer is stored so later calls can cancel it.
		countdownTimer = new ReadyCountdownTimer(this, 22000, 1000).start();
	}

	/**
	 * Change the text of message
	 */
	public final void setMessage2(final String msg) {
		// The message view is raised and laid out again after each change so it stays above cards
		// added later.
		tableInfoText.setText(msg);
		tableInfoText.bringToFront();
		tableInfoText.requestLayout();
	}

	/**
	 * Returns the lowest seat position whose seatTaken flag is false, or -1 when all four are
	 * taken. This method only reads the flags and never sets one.
	 */
	final int findFreeSeat() {
		int out = -1;
		for(int k=0; k<4; k++)
		{
			if(!seatTaken[k])
			{
				out=k;
				break;
			}
		}
		return out;
	}
	
	/**
	 * Show the table settings dialog for the current game type.
	 */
	public final void showSettingsDialog() {
		// Six server types get TableSettingsDialog with the bet; every other type, including
		// langquat, gets CreateTableDialog with the bet and the minimum and maximum bets.
		if (LQ.serverType==GameType.dautruong || LQ.serverType==GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3gold) {
		final TableSettingsDialog dlg = new TableSettingsDialog(this, this,betAmount);
		dlg.show();
		}else{
			final CreateTableDialog dlg = new CreateTableDialog (this, betAmount,minBet ,maxBet);
			dlg.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout depends on the server type: c3gold gets its own table layout and every other
		// type shares one.
		Logger.log(4, "Chan", "Playing Table Chan onCreate");
		if (LQ.serverType != GameType.c3gold) {
			setContentView(R.layout.chan_playingtable);
		}
		else
		{
			setContentView(R.layout.chan_playingtable_gold);
		}
		// The content view is set before super.onCreate, so the layout's views already exist while
		// the base class's onCreate runs.
		super.onCreate(savedInstanceState);
		this.resourceHelper = new BitmapFont(this);
		this.layoutSizes = new TableLayoutSizes(this);

		rootLayout = (RelativeLayout) this.findViewById(R.id.rootView);
		playerLayer = (RelativeLayout) findViewById(R.id.layout_player);
		
		// Theming is skipped for langquat; each remaining branch applies its server type's
		// background and button images.
		if (LQ.serverType != GameType.langquat) {
			if (LQ.serverType == GameType.dautruong) {
				rootLayout.setBackgroundResource(R.drawable.bg_xocdia_dautruong);
				((ImageButton) findViewById(R.id.btnLeaveTable)).setImageResource(R.drawable.back_table_xd_dautruong);
				((ImageButton) findViewById(R.id.btnSetting)).setImageResource(R.drawable.icon_setting_xd_dautruong);
				((ImageButton) findViewById(R.id.btnShowMsg)).setImageResource(R.drawable.chat_table_xd_dautruong);
				((ImageButton) findViewById(R.id.invitePlayer)).setVisibility(View.GONE);
				((ImageButton) findViewById(R.id.btnSetting)).setVisibility(View.VISIBLE);
				// For dautruong the top info block is moved to the left edge, with fixed margins
				// and sizes for the top buttons.
				RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)findViewById(R.id.ttop).getLayoutParams();
				param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				findViewById(R.id.ttop).setLayoutParams(param);
				setLeftMargin (findViewById(R.id.ttop), 36);
				setTextSizeById(R.id.infoBan, unitSize -5);
				setTopMargin(findViewById(R.id.btnSetting), 5);
				setRightMargin(findViewById(R.id.btnSetting), 5);
				setTopMargin(findViewById(R.id.btnShowMsg), 5);
				setRightMargin(findViewById(R.id.btnShowMsg), 5);
				setTopMargin(findViewById(R.id.btnLeaveTable), 5);
				setLeftMargin(findViewById(R.id.btnLeaveTable), 5);
				setSizeByHeightId(R.id.btnSetting, 30, 30);
				setSizeByHeightId(R.id.btnShowMsg, 30, 30);
				((ImageView)findViewById(R.id.btnLeaveTable)).setImageResource(R.drawable.back_table_xd_dautruong);
			}else if (LQ.serverType==GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
				rootLayout.setBackgroundResource(R.drawable.game_bg_3c);
				((ImageButton) findViewById(R.id.btnLeaveTable)).setImageResource(R.drawable.icon_back_3c);
				((ImageButton) findViewById(R.id.btnSetting)).setImageResource(R.drawable.icon_setting_3c);
				((ImageButton) findViewById(R.id.btnShowMsg)).setImageResource(R.drawable.icon_chat_3c);
				((ImageButton) findViewById(R.id.invitePlayer)).setImageResource(R.drawable.invite_3c);
				((ImageButton) findViewById(R.id.invitePlayer)).setVisibility(View.VISIBLE);
			}
			else if (LQ.serverType == GameType.fun52) {
				((ImageView) findViewById(R.id.btnLeaveTable)).setImageResource(R.drawable.btn_back_52fun);
				((ImageView) findViewById(R.id.btnSetting)).setImageResource(R.drawable.btn_setting_52fun);
				((ImageView) findViewById(R.id.btnShowMsg)).setImageResource(R.drawable.btn_chat_52fun);
				((ImageView) findViewById(R.id.invitePlayer)).setImageResource(R.drawable.btn_invite_52fun);
			}
		}

		// initViews runs after theming and before the chat labels, whose sizes are set from
		// unitSize next.
		this.initViews();
		TextView chat1=(TextView)this.findViewById(R.id.chat1);
		chat1.setTextSize(unitSize-3);
		TextView chat2=(TextView)this.findViewById(R.id.chat2);
		chat2.setTextSize(unitSize-3);
		TextView chat3=(TextView)this.findViewById(R.id.chat3);
		chat3.setTextSize(unitSize-3);
		TextView chat4=(TextView)this.findViewById(R.id.chat4);
		chat4.setTextSize(unitSize-3);
		// The margin is changed on the existing layout params object, so it applies at the chat
		// label's next layout pass.
		RelativeLayout.LayoutParams lapar=(RelativeLayout.LayoutParams)this.findViewById(R.id.chat3).getLayoutParams();
		lapar.leftMargin=scaleWidth(240);
		
		final ImageButton btnCapture = (ImageButton) findViewById(R.id.btnCaptureScreen);
		// Square, 12.1 percent of the screen height: 720 pixels give 87 pixels.
		btnCapture.getLayoutParams().width = (int) (this.getScreenMetrics().heightPixels * 0.121f);
		btnCapture.getLayoutParams().height = (int) (this.getScreenMetrics().heightPixels * 0.121f);
		btnCapture.setOnClickListener(new EmptyClickListener(this));
		
		// The info text is looked up here, so every step below may use infoText; steps above reach
		// the same view by id instead.
		infoText=(TextView)this.findViewById(R.id.infoBan);
		
		// The smaller text and top margin apply to every type except c3gold and dautruong, which
		// size the info text in their own branches.
		if (LQ.serverType!=GameType.c3gold && LQ.serverType!=GameType.dautruong) {
			infoText.setTextSize(BaseGameActivity.textScale - 2.5f);
			RelativeLayout.LayoutParams parrams=(RelativeLayout.LayoutParams)((RelativeLayout)this.findViewById(R.id.ttop)).getLayoutParams();
			parrams.topMargin=scaleHeight(3);
		}
		
		// The betting panel starts hidden.
		bettingPanel = (LinearLayout) this.findViewById(R.id.xuongu_panel);
		bettingPanel.setVisibility(View.INVISIBLE);
		// Each server-type branch inflates all four seat views; the seat layout below adds
		// playerViews without checks, so a type outside these branches would leave them null.
		if (LQ.serverType == GameType.langquat || LQ.serverType==GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
			playerViews[0] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			playerViews[1] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			playerViews[2] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			playerViews[3] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			((Button) bettingPanel.findViewById(R.id.btn_tdxuong)).setTextSize(unitSize -2);
			((Button) bettingPanel.findViewById(R.id.btn_xuong)).setTextSize(unitSize -2);
		}

		else if (LQ.serverType == GameType.dautruong) {
			playerViews[0] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.circle_profileuser, null);
			playerViews[1] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.circle_profileuser, null);
			playerViews[2] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.circle_profileuser, null);
			playerViews[3] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.circle_profileuser, null);
			infoText.setPadding(scaleHeight(1),scaleHeight(2),scaleHeight(4),0);
			( (TextView) this.findViewById(R.id.cauhinh)).setPadding(scaleHeight(1), scaleHeight(2),scaleHeight(2),scaleHeight(2));
			// dautruong adds a faded logo label over the whole root view, and the logo image is
			// hidden so only the text shows.
			RelativeLayout logo=(RelativeLayout) this.getLayoutInflater().inflate(R.layout.game_logo, null);
		  TextView logoName = (TextView) logo.findViewById(R.id.tv_logo);
		  ImageView glogo = (ImageView) logo.findViewById(R.id.glogo);
			logoName.setText("Chắn");
			rootLayout.addView(logo,-1, -1);
			glogo.setVisibility(View.INVISIBLE);
			logoName.setTypeface(typefaceAmbrosia);
			logoName.setTextColor(Color.parseColor("#f46221"));
			com.nineoldandroids.view.ViewHelper.setAlpha(logoName, 0.4f);
			logoName.setTextSize(BaseGameActivity.textScale+18);
			((Button) bettingPanel.findViewById(R.id.btn_tdxuong)).setBackgroundResource(R.drawable.btn1_dautruong);
			((Button) bettingPanel.findViewById(R.id.btn_xuong)).setBackgroundResource(R.drawable.btn1_dautruong);
			((Button) bettingPanel.findViewById(R.id.btn_xuong)).setTextColor(Color.parseColor("#ffffff"));
			((Button) bettingPanel.findViewById(R.id.btn_tdxuong)).setTextColor(Color.parseColor("#ffffff"));
			((Button) bettingPanel.findViewById(R.id.btn_tdxuong)).setTextSize(BaseGameActivity.textScale+1);
			((Button) bettingPanel.findViewById(R.id.btn_xuong)).setTextSize(BaseGameActivity.textScale+1);
			setViewSizeByHeight( (Button) bettingPanel.findViewById(R.id.btn_xuong),90, 28);
			setViewSizeByHeight((Button) bettingPanel.findViewById(R.id.btn_tdxuong),90,28);
		}
		 else if (LQ.serverType == GameType.fun52) {
			playerViews[0] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			playerViews[1] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			playerViews[2] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
			playerViews[3] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
	
			((Button) bettingPanel.findViewById(R.id.btn_tdxuong)).setTextSize(unitSize -2);
			((Button) bettingPanel.findViewById(R.id.btn_xuong)).setTextSize(unitSize -2);
		} else if (LQ.serverType==GameType.c3gold) {
			// c3gold shows its top bar, removes the control bar's background and sizes the top
			// buttons and info box in height-based units.
			findViewById(R.id.layout_top).setVisibility(View.VISIBLE);
			setSizeByHeightId(R.id.layout_top, 120, 40);
			findViewById(R.id.layout_control_top).setBackgroundResource(0);
			((ImageView)findViewById(R.id.btnShowMsg)).setBackgroundResource(R.drawable.c3gold_chat_xocdia);
			((ImageView)findViewById(R.id.btnSetting)).setBackgroundResource(R.drawable.c3gold_setting_xocdia);
			((ImageView)findViewById(R.id.btnLeaveTable)).setBackgroundResource(R.drawable.c3gold_back_xocdia);
			findViewById(R.id.layout_top).setBackgroundResource(0);
			findViewById(R.id.infoBan).setBackgroundResource(R.drawable.c3gold_bg_info_table);
			findViewById(R.id.infoBan).setVisibility(View.VISIBLE);
			setLeftMargin(findViewById(R.id.layout_top), 2);
			setTopMargin(findViewById(R.id.layout_top), 2);
			setRightMargin(findViewById(R.id.layout_control_top), 2);
			setTopMargin(findViewById(R.id.layout_control_top), 2);
			setViewSizeByHeight(findViewById(R.id.layout_control_top), 66, 40);
			setViewSizeByHeight(findViewById(R.id.btnLeaveTable), 30, 30);
			setViewSizeByHeight(findViewById(R.id.btnShowMsg), 30, 30);
			setViewSizeByHeight(findViewById(R.id.btnSetting), 30, 30);
			setViewSizeByHeight(findViewById(R.id.infoBan), 66, 30);
			playerViews[0] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
		playerViews[1] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
		playerViews[2] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
		playerViews[3] = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.tala_profileuser, null);
		((Button) bettingPanel.findViewById(R.id.btn_tdxuong)).setTextSize(unitSize -2);
		((Button) bettingPanel.findViewById(R.id.btn_xuong)).setTextSize(unitSize -2);
		rootLayout.setBackgroundResource(R.drawable.c3gold_bg_xocdia_table);
		infoText.setTextSize(BaseGameActivity.textScale-3.5f);
		}

		// Now layout the seat properly
		RelativeLayout.LayoutParams para1 = new RelativeLayout.LayoutParams(layoutSizes.seatWidth, layoutSizes.cardWidth);
		// Seat views are seatWidth by cardWidth: the bottom seat sits flush with the bottom-left
		// corner, the right seat at the right edge 100 units down, the top seat 255 width units
		// in, and the left seat at the left edge.
		para1.leftMargin = scaleHeight(0);
		para1.topMargin = screenHeight - layoutSizes.cardWidth;
		playerLayer.addView(playerViews[0], para1);

		RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(layoutSizes.seatWidth, layoutSizes.cardWidth);
		param2.leftMargin = screenWidth - layoutSizes.seatWidth;
		param2.topMargin = scaleHeight(100);
		playerLayer.addView(playerViews[1], param2);

		RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(layoutSizes.seatWidth, layoutSizes.cardWidth);
		param3.leftMargin = scaleWidth(255);
		param3.topMargin = 0;
		playerLayer.addView(playerViews[2], param3);

		RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(layoutSizes.seatWidth, layoutSizes.cardWidth);
		param4.leftMargin = 0;
		param4.topMargin = scaleHeight(100);
		playerLayer.addView(playerViews[3], param4);
		// Add invite icons
		inviteIcons[0] = new ImageView(this);
		// Each 35-unit invite icon sits slightly inside its seat view, at the same index as the
		// seat position it invites to.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(scaleHeight(35), scaleHeight(35));
		param.leftMargin = scaleHeight(35);
		param.topMargin = screenHeight - layoutSizes.cardWidth;
		playerLayer.addView(inviteIcons[0], param);

		inviteIcons[1] = new ImageView(this);
		RelativeLayout.LayoutParams param5 = new RelativeLayout.LayoutParams(scaleHeight(35), scaleHeight(35));
		param5.leftMargin = screenWidth - layoutSizes.seatWidth + scaleWidth(7);
		param5.topMargin = scaleHeight(115);
		playerLayer.addView(inviteIcons[1], param5);

		inviteIcons[2] = new ImageView(this);
		RelativeLayout.LayoutParams param6 = new RelativeLayout.LayoutParams(scaleHeight(35), scaleHeight(35));
		param6.leftMargin = scaleWidth(255);
		param6.topMargin = scaleHeight(10);
		playerLayer.addView(inviteIcons[2], param6);

		inviteIcons[3] = new ImageView(this);
		RelativeLayout.LayoutParams param7 = new RelativeLayout.LayoutParams(scaleHeight(35), scaleHeight(35));
		param7.leftMargin = scaleWidth(15);
		param7.topMargin = scaleHeight(115);
		playerLayer.addView(inviteIcons[3], param7);

		// dautruong shows all invite icons with its image at once; c3gold sets its image but hides
		// them; other types hide them without an image. Every icon gets the same click listener.
		for(ImageView icon : inviteIcons) {
			if (LQ.serverType == GameType.dautruong) {
				icon.setImageResource(R.drawable.icon_invite_xd_dautruong);
				icon.setVisibility(View.VISIBLE);
			} else if (LQ.serverType == GameType.c3gold) {
				icon.setImageResource(R.drawable.c3gold_invite_xocdia);
				icon.setVisibility(View.INVISIBLE);
			} else {
				icon.setVisibility(View.INVISIBLE);
			}
			icon.setOnClickListener(new InviteClickListener(this));
		}
		// All four seat views get the same reduced text size.
		for(RelativeLayout playerView : playerViews) {
		setViewTextSize(playerView, unitSize - 5);
		}

		tableInfoText = (TextView) this.findViewById(R.id.tv_table_info);
		tableInfoText.setTextSize(unitSize - 3);
		deckText = (TextView) this.findViewById(R.id.deckCard);
		deckText.setVisibility(View.INVISIBLE);
		// The deck counter is a square 18 percent of the screen height and stays hidden until a
		// game needs it.
		deckText.getLayoutParams().width = (int) (0.18f * this.getScreenMetrics().heightPixels);
		deckText.getLayoutParams().height = deckText.getLayoutParams().width;
		deckText.setTextSize(1.5f * unitSize);

		leaveButton = (ImageButton) this.findViewById(R.id.btnLeaveTable);
		// The non-short-circuit & gives the same result here as &&; both sides are plain
		// comparisons.
		if (LQ.serverType!=GameType.c3gold & LQ.serverType!=GameType.dautruong) {
			leaveButton.getLayoutParams().width = (int) (this.getScreenMetrics().heightPixels * 0.121f);
			leaveButton.getLayoutParams().height = (int) (this.getScreenMetrics().heightPixels * 0.121f);
		}
		// The leave button starts hidden and is left for ShowButtonTask, posted two seconds later,
		// or for updateReadyState to show.
		leaveButton.setVisibility(View.INVISIBLE);
		leaveButton.setOnClickListener(new GameServiceClickListener(this));

		uiHandler.postDelayed(new ShowButtonTask(this), 2000);
		
		//Set button size cuoc u
		((LinearLayout) bettingPanel.findViewById(R.id.bg_cuocu)).getLayoutParams().width = (int)(0.44f*getScreenMetrics().widthPixels);
		((TextView)bettingPanel.findViewById(R.id.tv_cuocu)).setTextSize(unitSize-2);
		((TextView)bettingPanel.findViewById(R.id.tvdanhsachcuocu)).setTextSize(unitSize-2);
		
		// 12.1 percent of the screen height, used for the settings button on types other than
		// c3gold and dautruong.
		int varheight=(int)(this.getScreenMetrics().heightPixels*0.121f);
		
		
		final ImageButton btnSetting=(ImageButton)findViewById(R.id.btnSetting);
		if (LQ.serverType!=GameType.c3gold && LQ.serverType!=GameType.dautruong) {
		btnSetting.getLayoutParams().width=varheight;
		btnSetting.getLayoutParams().height=varheight;
		}
		btnSetting.setOnClickListener(new SettingsClickListener(this));
		
		// The invite button may be absent from the layout, so it is sized and wired only if found;
		// c3gold keeps its layout size.
		backButton=(ImageButton)this.findViewById(R.id.invitePlayer);
		if(backButton!=null)
		{
			if (LQ.serverType!=GameType.c3gold) {
				backButton.getLayoutParams().width=(int)(this.getScreenMetrics().heightPixels*0.121f);
				backButton.getLayoutParams().height=(int)(this.getScreenMetrics().heightPixels*0.121f);
			}
			backButton.setOnClickListener(new PlayerInviteClickListener(this));
		}
		
		this.readyButton = (Button) this.findViewById(R.id.btnReadyGame);
			this.readyButton.setVisibility(View.INVISIBLE);
		// Ready and start buttons start hidden and square at 17.7 percent of the screen height;
		// the c3, c3kh and dautruong branches below resize them.
		this.readyButton.getLayoutParams().width = (int) (this.getScreenMetrics().heightPixels * 0.177f);
		this.readyButton.getLayoutParams().height = (int) (this.getScreenMetrics().heightPixels * 0.177f);
		this.readyButton.setOnClickListener(new ReadyClickListener(this));
		this.startButton = (Button) this.findViewById(R.id.btnStartGame);
		this.startButton.setVisibility(View.INVISIBLE);
		this.startButton.getLayoutParams().width = (int) (this.getScreenMetrics().heightPixels * 0.177f);
		this.startButton.getLayoutParams().height = (int) (this.getScreenMetrics().heightPixels * 0.177f);
		this.startButton.setOnClickListener(new SpecialClickListener(this));
		RelativeLayout topbar=(RelativeLayout)this.findViewById(R.id.topbar);
		// The top bar is 12.1 percent of the screen height, or 20 percent for c3gold.
		if (LQ.serverType!=GameType.c3gold) 
		topbar.getLayoutParams().height = (int) (this.getScreenMetrics().heightPixels * 0.121f);
		else 
		topbar.getLayoutParams().height = (int) (this.getScreenMetrics().heightPixels * 0.2f);
		MoneyFormat.scaleTextSize(this, topbar.getLayoutParams().height*0.3f);
		chatLayer=(RelativeLayout)this.findViewById(R.id.layer_chats);
		
		// Only c3 and c3kh get this styling; the five action buttons receive the same labels in
		// each of the three styled branches, differing only in background and size.
		if (LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh) {
			setViewSizeByHeight(findViewById(R.id.btnLeaveTable), 50, 42);
			setViewSizeByHeight(findViewById(R.id.btnSetting), 50, 42);
			setViewSizeByHeight(findViewById(R.id.btnShowMsg), 50, 42);
			setViewSizeByHeight(findViewById(R.id.invitePlayer), 50, 42);
        this.readyButton.setBackgroundResource(R.drawable.sansang_bd_3c);
        readyButton.setText(getString(R.string.c3_game_txt_sansang));
        readyButton.setTextColor(Color.BLACK);
        setViewSizeByHeight(readyButton, 100, 35);
        setViewTextSize(readyButton, unitSize+2);
        
        this.startButton.setBackgroundResource(R.drawable.sansang_bd_3c);
        startButton.setText(getString(R.string.c3_game_txt_batdau));
        startButton.setTextColor(Color.BLACK);
        setViewSizeByHeight(startButton, 100, 35);
        setViewTextSize(startButton, unitSize+2);
        
        ((Button)findViewById(R.id.btnChiubai)).setBackgroundResource(R.drawable.btn_danh_3c);
        ((Button)findViewById(R.id.btnChiubai)).setText("Chíu");
        ((Button)findViewById(R.id.btnChiubai)).setTextColor(Color.WHITE);
        setViewSizeByHeight(findViewById(R.id.btnChiubai), 100, 35);
        setViewTextSize(findViewById(R.id.btnChiubai), unitSize+2);
        
        ((Button)findViewById(R.id.btnDanhbai)).setBackgroundResource(R.drawable.btn_danh_3c);
        ((Button)findViewById(R.id.btnDanhbai)).setText("Đánh");
        ((Button)findViewById(R.id.btnDanhbai)).setTextColor(Color.WHITE);
        setViewSizeByHeight(findViewById(R.id.btnDanhbai), 100, 35);
        setViewTextSize(findViewById(R.id.btnDanhbai), unitSize+2);
        
        ((Button)findViewById(R.id.btnAnbai)).setBackgroundResource(R.drawable.btn_danh_3c);
        ((Button)findViewById(R.id.btnAnbai)).setText("Ăn");
        ((Button)findViewById(R.id.btnAnbai)).setTextColor(Color.WHITE);
        setViewSizeByHeight(findViewById(R.id.btnAnbai), 100, 35);
        setViewTextSize(findViewById(R.id.btnAnbai), unitSize+2);
        
        ((Button)findViewById(R.id.btnDuoibai)).setBackgroundResource(R.drawable.btn_danh_3c);
        ((Button)findViewById(R.id.btnDuoibai)).setText("Dưới");
        ((Button)findViewById(R.id.btnDuoibai)).setTextColor(Color.WHITE);
        setViewSizeByHeight(findViewById(R.id.btnDuoibai), 100, 35);
        setViewTextSize(findViewById(R.id.btnDuoibai), unitSize+2);
        
        ((Button)findViewById(R.id.btnBocbai)).setBackgroundResource(R.drawable.btn_danh_3c);
        ((Button)findViewById(R.id.btnBocbai)).setText("Bốc");
        ((Button)findViewById(R.id.btnBocbai)).setTextColor(Color.WHITE);
        setViewSizeByHeight(findViewById(R.id.btnBocbai), 100, 35);
        setViewTextSize(findViewById(R.id.btnBocbai), unitSize+2);
        
        
		}else if (LQ.serverType==GameType.dautruong) {
			setSizeByHeightId(R.id.btnLeaveTable,110,30);
			setViewTextSize(findViewById(R.id.infoBan), unitSize-8);
			setViewTextSize(findViewById(R.id.cauhinh), unitSize-8.5f);
			((Button)findViewById(R.id.btnChiubai)).setBackgroundResource(R.drawable.btn2_dautruong);
			((Button)findViewById(R.id.btnChiubai)).setText("Chíu");
			((Button)findViewById(R.id.btnChiubai)).setTextColor(Color.WHITE);
			setViewSizeByHeight(findViewById(R.id.btnChiubai), 100, 35);
			setViewTextSize(findViewById(R.id.btnChiubai), unitSize+2);
			
			((Button)findViewById(R.id.btnDanhbai)).setBackgroundResource(R.drawable.btn2_dautruong);
			((Button)findViewById(R.id.btnDanhbai)).setText("Đánh");
			((Button)findViewById(R.id.btnDanhbai)).setTextColor(Color.WHITE);
			setViewSizeByHeight(findViewById(R.id.btnDanhbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnDanhbai), unitSize+2);
			
			((Button)findViewById(R.id.btnAnbai)).setBackgroundResource(R.drawable.btn2_dautruong);
			((Button)findViewById(R.id.btnAnbai)).setText("Ăn");
			((Button)findViewById(R.id.btnAnbai)).setTextColor(Color.WHITE);
			setViewSizeByHeight(findViewById(R.id.btnAnbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnAnbai), unitSize+2);
			
			((Button)findViewById(R.id.btnDuoibai)).setBackgroundResource(R.drawable.btn2_dautruong);
			((Button)findViewById(R.id.btnDuoibai)).setText("Dưới");
			((Button)findViewById(R.id.btnDuoibai)).setTextColor(Color.WHITE);
			setViewSizeByHeight(findViewById(R.id.btnDuoibai), 100, 35);
			setViewTextSize(findViewById(R.id.btnDuoibai), unitSize+2);
			
			((Button)findViewById(R.id.btnBocbai)).setBackgroundResource(R.drawable.btn2_dautruong);
			((Button)findViewById(R.id.btnBocbai)).setText("Bốc");
			((Button)findViewById(R.id.btnBocbai)).setTextColor(Color.WHITE);
			setViewSizeByHeight(findViewById(R.id.btnBocbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnBocbai), unitSize+2);
			
			// dautruong replaces the ready and start backgrounds and makes both buttons 50 by 50
			// height-based units.
			this.readyButton.setBackgroundResource(R.drawable.button_sansang);
			setViewSizeByHeight(readyButton, 50, 50);
			this.startButton.setBackgroundResource(R.drawable.button_sansang);
			setViewSizeByHeight(startButton, 50, 50);
			
		}else if (LQ.serverType==GameType.c3gold) {
			((Button)findViewById(R.id.btnChiubai)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button)findViewById(R.id.btnChiubai)).setText("Chíu");
			((Button)findViewById(R.id.btnChiubai)).setTextColor(Color.WHITE);
			setViewSizeByHeight(findViewById(R.id.btnChiubai), 100, 35);
			setViewTextSize(findViewById(R.id.btnChiubai), unitSize+2);
			
			((Button)findViewById(R.id.btnDanhbai)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button)findViewById(R.id.btnDanhbai)).setText("Đánh");
			((Button)findViewById(R.id.btnDanhbai)).setTextColor(Color.WHITE);
			setViewSizeByHeight(findViewById(R.id.btnDanhbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnDanhbai), unitSize+2);
			
			((Button)findViewById(R.id.btnAnbai)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button)findViewById(R.id.btnAnbai)).setText("Ăn");
			((Button)findViewById(R.id.btnAnbai)).setTextColor(Color.WHITE);
			setViewSizeByHeight(findViewById(R.id.btnAnbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnAnbai), unitSize+2);
			
			((Button)findViewById(R.id.btnDuoibai)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button)findViewById(R.id.btnDuoibai)).setText("Dưới");
			((Button)findViewById(R.id.btnDuoibai)).setTextColor(Color.WHITE);
			setViewSizeByHeight(findViewById(R.id.btnDuoibai), 100, 35);
			setViewTextSize(findViewById(R.id.btnDuoibai), unitSize+2);
			
			((Button)findViewById(R.id.btnBocbai)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button)findViewById(R.id.btnBocbai)).setText("Bốc");
			((Button)findViewById(R.id.btnBocbai)).setTextColor(Color.WHITE);
			setViewSizeByHeight(findViewById(R.id.btnBocbai), 100, 35);
			setViewTextSize(findViewById(R.id.btnBocbai), unitSize+2);
			
		}
		
		// All four seat positions start free.
		for (int k = 0; k < 4; k++) {
			this.seatTaken[k]=false;
		}
		// Wake the waiting worker thread
		synchronized(resumeLock)
		{
			// notifyAll requires holding resumeLock, which this block does; it runs last, so any
			// thread woken here finds every view already built.
			Logger.log(4, "Chan", "PLAYINGTABLE wake the worker thread up");
			resumeLock.notifyAll();
		}
	}

	@Override
	protected void onDestroy() {
		Logger.log(4, "Chan", "Playing Table Tala onDestroy");
		// Only logs around the base class's lifecycle call.
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		Logger.log(4, "Chan", "Playing Table Tala onResume");
		super.onResume();
	}

	@Override
	protected void onStop() {
		Logger.log(4, "Chan", "Playing Table Tala onStop");
		super.onStop();
	}

}
