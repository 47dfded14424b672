/*
 * Drives the local player's own seat at the card table: it wires the action buttons, deals and
 * lays out the hand, and animates cards between the hand, the table and other seats' piles. Server
 * updates arrive through the overridden PlayerSeat callbacks (reset, onGameInfo, onPlayCard,
 * onEvent, onPass, onStateChange). Each of these calls super first and then moves Card views and
 * updates this seat's cards, selected and chips lists. The static helpers build small JSON objects
 * keyed by evt and send them through the GameClient singleton. layoutCards is the shared step that
 * regroups and re-spaces the hand after a change, and it needs at least one card in the hand.
 */
package com.brilalia.game.chan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import danhbaitienlen.choibai3c.bigkool2015.R;

import com.brilalia.handler.GameClient;
import com.zenvevan.GameManager;
import com.brilalia.util.MoneyFormat;

public final class OwnSeatController extends PlayerSeat {
	/**
	 * The same object passed to the superclass, kept with its concrete type so table views, layout
	 * sizes and shared fields such as hand and seats can be reached.
	 */
	final PlayingTableChan table3;
	/**
	 * Hand card chosen by the user; playSelectedCard sends its index, and it is cleared when that
	 * card leaves the hand or a play is applied.
	 */
	protected Card selectedCard;
	public boolean active;
	/**
	 * Action buttons looked up from the table layout; they start hidden and onStateChange decides
	 * which are shown.
	 */
	Button playButton;
	Button foldButton;
	Button hideButton;
	Button chaseButton;
	Button drawButton;
	

	/**
	 * Looks up the five action buttons in the table layout, attaches a listener holding this seat
	 * to each, and sizes them; every button starts hidden with no card selected.
	 */
	public OwnSeatController(PlayingTableChan playingTableChan, String playerName, int xuNguoi, int totalXu,
			int avatarId, boolean captain, int phut, String auxCode, String chatId) {
		super(playingTableChan, playerName, xuNguoi, totalXu, avatarId,
				captain, phut, auxCode, chatId);
		this.active = false;
		this.selectedCard = null;
		this.table3 = playingTableChan;
		this.playButton = (Button) table3.findViewById(R.id.btnDanhbai);
		this.playButton.setOnClickListener(new LeaveClickListener(this));
		this.foldButton = (Button) table3.findViewById(R.id.btnChiubai);
		this.foldButton.setOnClickListener(new CcClickListener(this));
		this.hideButton = (Button) table3.findViewById(R.id.btnAnbai);
		this.hideButton.setOnClickListener(new PlayCardClickListener(this)); 
		this.chaseButton = (Button) table3.findViewById(R.id.btnDuoibai);
		this.chaseButton.setOnClickListener(new ArrangeClickListener(this));
        this.drawButton = (Button) table3.findViewById(R.id.btnBocbai);
        this.drawButton.setOnClickListener(new ResetClickListener(this));
        // Buttons are sized from screen height: on a 720-pixel-tall screen size is 86.4, so each
        // button is 86 px high and its text is scaled from 43 px, never below 15.
        float size = 0.12f * playingTableChan.getScreenMetrics().heightPixels;
        int buttonSzValue = (int) size;
        int textSize = (int) MoneyFormat.scaleTextSize(playingTableChan.getApplicationContext(), (float)(int) (0.5f * size));
        if (textSize < 15)
        	textSize = 15;
        // Width -1 is MATCH_PARENT and visibility 8 is GONE, so each button fills its container's
        // width but stays hidden until a state change shows it.
        this.playButton.getLayoutParams().width = -1;
        this.playButton.getLayoutParams().height = buttonSzValue;
        this.playButton.setTextSize((float)textSize);
        this.playButton.setVisibility(8);
        this.foldButton.getLayoutParams().width = -1;
        this.foldButton.getLayoutParams().height = buttonSzValue;
        this.foldButton.setTextSize((float)textSize);
        this.foldButton.setVisibility(8); 
        this.hideButton.getLayoutParams().width = -1;
        this.hideButton.getLayoutParams().height = buttonSzValue;
        this.hideButton.setTextSize((float)textSize);
        this.hideButton.setVisibility(8);
        this.chaseButton.getLayoutParams().width = -1;
        this.chaseButton.getLayoutParams().height = buttonSzValue;
        this.chaseButton.setTextSize((float)textSize);
        this.chaseButton.setVisibility(8);
        this.drawButton.getLayoutParams().width = -1;
        this.drawButton.getLayoutParams().height = buttonSzValue;
        this.drawButton.setTextSize((float)textSize);
        this.drawButton.setVisibility(8);
	}

	/**
	 * Sends the selected card's index under key C with evt dc; when no card is selected nothing is
	 * sent, and a JSONException is only printed, so the message is then dropped.
	 */
	static void playSelectedCard(OwnSeatController seat) {
		if (seat.selectedCard != null) {
			try {
				JSONObject obj = new JSONObject();
				obj.put("evt", "dc");
				obj.put("C", seat.selectedCard.index);
				com.crashlytics.android.Crashlytics.log(3, "dc", obj.toString());
				GameClient.getInstance().sendGameData(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends the given card number as-is, with no check that it is in the hand; the log tag is the
	 * same as playSelectedCard's.
	 */
	static void eatCard(OwnSeatController seat, int card) {
		try {
			JSONObject obj = new JSONObject();
			obj.put("evt", "ac");
			obj.put("C", card);
			com.crashlytics.android.Crashlytics.log(3, "dc", obj.toString());
			GameClient.getInstance().sendGameData(obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Opens the declare panel and lays the winning hand out in groups on the table.
	static void showDeclarePanel(OwnSeatController seat, int pairCardId, int winCardId, int groupFlag) {
		// The deck counter is made invisible (4) and the bidding views visible (0) before the hand
		// is regrouped.
		seat.table3.deckText.setVisibility(4);
		// Holds positions chosen in the bid list; it starts with position 0, and the declare
		// button listener and the item listener both receive this same list object.
		List selection = new ArrayList();
		seat.table3.bettingPanel.setVisibility(0);
		seat.table3.findViewById(R.id.bg_cuocu).setVisibility(0);
		seat.table3.findViewById(R.id.xuongu_p1).setVisibility(0);
		ListView betList = (ListView) seat.table3.findViewById(R.id.listCuocU);
		betList.setAdapter(new BidListAdapter(seat.table3, seat.table3, android.R.layout.simple_list_item_1, seat.cardNames));
		TextView betText = (TextView) seat.table3.findViewById(R.id.tv_cuocu);
		betText.setText("");
		Button autoDeclareButton = (Button) seat.table3.findViewById(R.id.btn_tdxuong);
		// The auto-declare button is shown only when autoDeclareMode is 0, but its listener is
		// attached in both cases.
		if (seat.table3.autoDeclareMode == 0) {
			autoDeclareButton.setVisibility(0);
		} else {
			autoDeclareButton.setVisibility(8);
		}
		autoDeclareButton.setOnClickListener(new AutoPlayClickListener(seat));
		Button declareButton = (Button) seat.table3.findViewById(R.id.btn_xuong);
		declareButton.setVisibility(0);
		declareButton.setOnClickListener(new SendCardsClickListener(seat, selection));
		selection.add(Integer.valueOf(0));
		betText.setText("");
		for (Integer position : (List<Integer>) selection) {
			betText.append(String.valueOf(seat.cardNamesAlt[position.intValue()]) + " ");
		}
		betList.setOnItemClickListener(new CardSelectListener(seat, selection, betText));
		// The winning card is taken from the hand when present; otherwise a new large card is
		// created, centred on the screen and stored as the table's hand card.
		Card winCard = findChip(winCardId, seat.cards);
		if (winCard == null) {
			winCard = new Card(winCardId, seat.table3);
			seat.table3.rootLayout.addView(winCard, seat.table3.layoutSizes.bigMargin, seat.table3.layoutSizes.bigHeight);
			((RelativeLayout.LayoutParams) winCard.getLayoutParams()).leftMargin = seat.table3.getScreenMetrics().widthPixels / 2
					- seat.table3.layoutSizes.bigHeight / 2;
			((RelativeLayout.LayoutParams) winCard.getLayoutParams()).topMargin = seat.table3.getScreenMetrics().heightPixels / 2
					- seat.table3.layoutSizes.bigHeight / 2;
			seat.table3.hand = winCard;
		}
		// Hand and previously selected cards get the large pile size, unit scale and no colour
		// filter, and hand cards lose their click listeners so none can be played while declaring.
		for (Card card : (List<Card>) seat.cards) {
			card.setOnClickListener(null);
			card.getLayoutParams().width = seat.table3.layoutSizes.bigMargin;
			card.getLayoutParams().height = seat.table3.layoutSizes.bigHeight;
			ObjectAnimator.ofFloat(card, "scaleX", new float[] {1.0f}).start();
			ObjectAnimator.ofFloat(card, "scaleY", new float[] {1.0f}).start();
			card.setColorFilter(null);
		}
		for (Card card : (List<Card>) seat.selected) {
			card.getLayoutParams().width = seat.table3.layoutSizes.bigMargin;
			card.getLayoutParams().height = seat.table3.layoutSizes.bigHeight;
			ObjectAnimator.ofFloat(card, "scaleX", new float[] {1.0f}).start();
			ObjectAnimator.ofFloat(card, "scaleY", new float[] {1.0f}).start();
			card.setColorFilter(null);
		}
		List winGroup = new ArrayList();
		Card pairCard;
		if (pairCardId <= 0) {
			// look among the last three cards for one that matches the winning card
			pairCard = null;
			// subList needs at least three cards in the hand; when none of those three compares
			// equal in rank to the winning card, the last hand card is used instead.
			Iterator iterator = seat.cards.subList(seat.cards.size() - 3, seat.cards.size()).iterator();
			while (iterator.hasNext()) {
				Card candidate = (Card) iterator.next();
				if (candidate.compareRank(winCard) == 0) {
					pairCard = candidate;
					break;
				}
			}
			if (pairCard == null) {
				pairCard = (Card) seat.cards.get(seat.cards.size() - 1);
			}
		} else {
			pairCard = findChip(pairCardId, seat.cards);
		}
		winGroup.add(pairCard);
		winGroup.add(winCard);
		seat.cards.remove(pairCard);
		if (groupFlag == 1) {
			// Indexes come in blocks of four: for winCardId 10, (10 - 1) / 4 = 2 and 2 << 2 = 8,
			// so cards 9 to 12 are looked up, and each one found in the hand joins the win group
			// and is removed from the hand.
			int groupStart = (winCardId - 1) / 4 << 2;
			Card groupCard1 = findChip(groupStart + 1, seat.cards);
			if (groupCard1 != null) {
				winGroup.add(groupCard1);
			}
			Card groupCard2 = findChip(groupStart + 2, seat.cards);
			if (groupCard2 != null) {
				winGroup.add(groupCard2);
			}
			Card groupCard3 = findChip(groupStart + 3, seat.cards);
			if (groupCard3 != null) {
				winGroup.add(groupCard3);
			}
			Card groupCard4 = findChip(groupStart + 4, seat.cards);
			if (groupCard4 != null) {
				winGroup.add(groupCard4);
			}
			if (groupCard1 != null) {
				seat.cards.remove(groupCard1);
			}
			if (groupCard2 != null) {
				seat.cards.remove(groupCard2);
			}
			if (groupCard3 != null) {
				seat.cards.remove(groupCard3);
			}
			if (groupCard4 != null) {
				seat.cards.remove(groupCard4);
			}
		}
		// Stack level 3 puts the win group on the third row and delays it by 600 ms, after the
		// identical pairs (level 1, no delay) and the rank pairs (level 2, 300 ms).
		seat.animateCards(winGroup, 3);
		// Selected cards return to the hand before sorting so they are regrouped with it; the
		// get(0) below needs the hand to be non-empty.
		seat.cards.addAll(seat.selected);
		seat.selected.clear();
		Collections.sort(seat.cards);
		List identicalPairs = new ArrayList();
		List rankPairs = new ArrayList();
		Card previous = (Card) seat.cards.get(0);
		// After a match the index skips past the matched card, so each card joins at most one
		// identical pair; three identical cards in a row give one pair and a leftover.
		for (int i = 1; i < seat.cards.size(); i++) {
			Card current = (Card) seat.cards.get(i);
			if (current.rank == previous.rank && current.suit == previous.suit) {
				identicalPairs.add(previous);
				identicalPairs.add(current);
				i++;
				if (i < seat.cards.size()) {
					previous = (Card) seat.cards.get(i);
				}
			} else {
				previous = current;
			}
		}
		// Identical pairs are animated and then removed from the hand so the rank-pair pass below
		// cannot pick them again.
		seat.animateCards(identicalPairs, 1);
		for (Card card : (List<Card>) identicalPairs) {
			seat.cards.remove(card);
		}
		// Rank pairs ignore suit; unlike identical pairs they stay in seat.cards, so the later
		// loop also resets their scale and size.
		if (seat.cards.size() > 1) {
			Card first = (Card) seat.cards.get(0);
			for (int i = 1; i < seat.cards.size(); i++) {
				Card second = (Card) seat.cards.get(i);
				if (second.rank == first.rank) {
					rankPairs.add(first);
					rankPairs.add(second);
					i++;
					if (i < seat.cards.size()) {
						first = (Card) seat.cards.get(i);
					}
				} else {
					first = second;
				}
			}
			seat.animateCards(rankPairs, 2);
		}
		// State 4 hides every action button and starts the avatar animation with value 35.
		seat.onStateChange(4);
		// The grouped cards are added to the table's own-player list as the same Card views, not
		// copies.
		seat.table3.myPlayer.cards.addAll(identicalPairs);
		seat.table3.myPlayer.cards.addAll(rankPairs);
		seat.table3.myPlayer.cards.addAll(winGroup);
		for (Card card : (List<Card>) seat.cards) {
			System.out.println("ccard scaleX: " + card.getScaleX());
			ObjectAnimator.ofFloat(card, "scaleX", new float[] {1.0f}).start();
			ObjectAnimator.ofFloat(card, "scaleY", new float[] {1.0f}).start();
			card.getLayoutParams().width = seat.table3.layoutSizes.bigMargin;
			card.getLayoutParams().height = seat.table3.layoutSizes.bigHeight;
		}
		// Every seat's played cards and pile cards are removed from the screen and their lists
		// emptied, clearing the table for the declare view.
		for (PlayerSeat player : (ArrayList<PlayerSeat>) seat.table3.seats) {
			for (Card card : (List<Card>) player.selected) {
				seat.table3.rootLayout.removeView(card);
			}
			for (Card card : (List<Card>) player.chips) {
				seat.table3.rootLayout.removeView(card);
			}
			player.selected.clear();
			player.chips.clear();
		}
	}
	
	/**
	 * Moves each card to slot i of a row of cards.size() slots from getPileX, at the height from
	 * getChipY(stackLevel). Cards start 90 ms apart and the whole set waits (stackLevel - 1) * 300
	 * ms, so with stackLevel 2 and three cards the last one starts at 300 + 180 = 480 ms and lands
	 * 300 ms later.
	 */
	private void animateCards(List cards, int stackLevel) {
	      // Two animators per card: even slots move x, odd slots move y.
	      ObjectAnimator[] anims = new ObjectAnimator[cards.size() << 1];
	      for (int i = 0; i < cards.size(); ++i) {
	         Card card = (Card) cards.get(i);
	         card.bringToFront();
	         card.requestLayout();
	         anims[i * 2] = ObjectAnimator.ofFloat(card, "x", new float[] { getPileX(i, cards.size()) });
	         anims[i * 2 + 1] = ObjectAnimator.ofFloat(card, "y", new float[] { getChipY(stackLevel) });
	         anims[i * 2].setStartDelay((i * 90));
	         anims[i * 2 + 1].setStartDelay((i * 90));
	      }
	      
	      AnimatorSet as = new AnimatorSet();
	      as.playTogether(anims);
	      as.setStartDelay((stackLevel - 1) * 300);
	      as.setDuration(300L).setInterpolator(new DecelerateInterpolator());
	      as.start();
	   }

	/**
	 * Sends an object holding only evt np; the seat argument is not read.
	 */
	static void sendPass(OwnSeatController seat) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt", "np");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(obj);
	}

	/**
	 * Same as sendPass but with evt bc.
	 */
	static void sendDraw(OwnSeatController seat) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("evt", "bc");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(obj);
	}
	
	   /**
	    * Sends evt rtable; refresh calls it when this seat is refreshed.
	    */
	   public static void getStackAnchor() {
	      JSONObject obj = new JSONObject();
	      try {
	         obj.put("evt", "rtable");
	      } catch (JSONException e) {
	         e.printStackTrace();
	      }
	      GameClient.getInstance().sendGameData(obj);
	   }
	   
	/**
	 * Regroups the whole hand and slides every card to slot handLeft + cardWidth * i over 150 ms
	 * after animationDelay. Three passes split the sorted copy into identical rank-and-suit pairs
	 * (triples), same-rank runs of three (pairs), remaining same-rank pairs (others) and
	 * leftovers, and the hand is rebuilt as triples, others, pairs, leftovers. It reads the first
	 * card unconditionally, so the hand must not be empty.
	 */
	private void layoutCards(int animationDelay) {
		Collections.sort(this.cards);
		List sortedCards = new ArrayList();
		for (int i = 0; i < this.cards.size(); i++) 
			sortedCards.add((Card)this.cards.get(i));
		this.cards.clear();
		 
		 List triples = new ArrayList();
	     List pairs = new ArrayList();
	     List others = new ArrayList();
	     // For a sorted hand with rank/suit 2/1, 2/1, 3/1, 3/2, 3/3, 5/1, 5/2, 7/1, the first pass
	     // takes both 2/1 cards, the second the three 3s, the third the two 5s, and the hand
	     // becomes 2/1 2/1 5/1 5/2 3/1 3/2 3/3 7/1.
	     Card first = (Card)sortedCards.get(0);
	
	     // A match skips the next index so no card is paired twice; a third identical card is left
	     // for the later passes.
	     for (int i = 1; i < sortedCards.size(); i++) {
	        Card second = (Card)sortedCards.get(i);
	        if (second.rank == first.rank && second.suit == first.suit) {
	           triples.add(first);
	           triples.add(second);
	           i++;
	           if (i < sortedCards.size()) 
	              first = (Card)sortedCards.get(i);
	          
	        } else {
	           first = second;
	        }
	     }
	     
	     Iterator t = triples.iterator();
	
	     while (t.hasNext()) {
	       sortedCards.remove((Card)t.next());
	     }
	
	     if (sortedCards.size() > 0) {
	        first = (Card)sortedCards.get(0);
	        for (int i = 1; i < sortedCards.size(); i++) {
	           Card second = (Card)sortedCards.get(i);
	           if (second.rank == first.rank) {
	              // A same-rank pair at the very end of the list stops this pass, leaving that
	              // pair for the next one.
	              if (i + 1 > sortedCards.size() - 1) 
	                 break;
	              
	              Card third = (Card)sortedCards.get(i + 1);
	              if (second.rank == third.rank) {
	                 pairs.add(first);
	                 pairs.add(second);
	                 pairs.add(third);
	                 i += 2;
	                 if (i < sortedCards.size()) 
	                    second = (Card)sortedCards.get(i);
	                 else 
	                    second = first;
	                 
	              } else {
	                 // Two of a rank without a third are skipped here and picked up by the third
	                 // pass.
	                 i++;
	                 if (i < sortedCards.size()) 
	                    second = (Card)sortedCards.get(i);
	                 else 
	                    second = first;
	                 
	              }
	           }
	
	           first = second;
	        }
	
	        Iterator p = pairs.iterator();
	
	        while (p.hasNext()) {
	           sortedCards.remove((Card)p.next());
	        }
	     }
	
	     if (sortedCards.size() > 0) {
	        first = (Card)sortedCards.get(0);
	
	        for (int i = 1; i < sortedCards.size(); i++) {
	           Card second = (Card)sortedCards.get(i);
	           if (second.rank == first.rank) {
	              others.add(first);
	              others.add(second);
	              i++;
	              if (i < sortedCards.size()) 
	                 first = (Card)sortedCards.get(i);
	              
	           } else {
	              first = second;
	           }
	        }
	
	        Iterator o = others.iterator();
	
	        while (o.hasNext()) {
	           sortedCards.remove((Card)o.next());
	        }
	     }
	
	     this.cards.addAll(triples);
	     this.cards.addAll(others);
	     this.cards.addAll(pairs);
	     this.cards.addAll(sortedCards);
	     ObjectAnimator[] anims = new ObjectAnimator[this.cards.size()];
	     
	     for (int i = 0; i < this.cards.size(); ++i) {
	        Card card = (Card) this.cards.get(i);
	        card.bringToFront();
	        card.requestLayout();
	        // On API level 15 and below the left margin is also set to the target slot, so the
	        // laid-out position matches the animated x.
	        if (Build.VERSION.SDK_INT <= 15)
	           ((RelativeLayout.LayoutParams) card.getLayoutParams()).leftMargin = this.table3.layoutSizes.handLeft + this.table3.layoutSizes.cardWidth * i;
	          
	        anims[i] = ObjectAnimator.ofFloat(card, "x", new float[] { table3.layoutSizes.handLeft + table3.layoutSizes.cardWidth * i });
	     }
	
	     AnimatorSet as = new AnimatorSet();
	     as.playTogether(anims);
	     as.setStartDelay(animationDelay);
	     as.setDuration(150L).setInterpolator(new DecelerateInterpolator());
	     as.start();
	}

	/**
	 * Marks the seat enabled, asks the server through getStackAnchor, then lets the table update
	 * its ready state; the superclass version is not called.
	 */
	@Override
	public final void refresh() {
	    this.enabled = true;
	    getStackAnchor();
	    this.table3.updateReadyState();
	}
	
	@Override
	public final void addMoney(int coins) {
	    this.table3.showToast("B\u1ea1n nh\u1eadn \u0111\u01b0\u1ee3c " + MoneyFormat.formatMoney(coins) + " server g\u1eedi t\u1eb7ng");
	    GameManager.getInstance().addCoins(coins);
	    super.addMoney(coins);
	}
	
	@Override
	public final void onEvent(int card1, int card2) {
		super.onEvent(card1, card2);
		Card firstChild, secondChild;
		// table3.hand is the card currently lying on the table. It must not be null here,
		// because its index is read before any check.
		if(table3.hand.index == card1) {
			// the card on the table is card1, card2 comes from the hand
			firstChild = table3.hand;
			secondChild = findChip(card2, this.cards);
		} else if(table3.hand.index == card2) {
			// the card on the table is card2, card1 comes from the hand
			firstChild = table3.hand;
			secondChild = findChip(card1, this.cards);
		} else {
			// both cards come from the hand
			firstChild = findChip(card1, this.cards);
			secondChild = findChip(card2, this.cards);
			firstChild.setOnClickListener(null);
            firstChild.getLayoutParams().width = this.table3.layoutSizes.bigMargin;
            firstChild.getLayoutParams().height = this.table3.layoutSizes.bigHeight;
			this.cards.remove(firstChild);
		}
		
		// The selection is dropped if either moved card was the selected one, so a later play
		// cannot send a card that has left the hand.
		if(this.selectedCard == secondChild) this.selectedCard = null;
		if(this.selectedCard == firstChild) this.selectedCard = null;
		
		secondChild.setOnClickListener(null);
        secondChild.getLayoutParams().width = this.table3.layoutSizes.bigMargin;
        secondChild.getLayoutParams().height = this.table3.layoutSizes.bigHeight;
		this.cards.remove(secondChild);
		
		// The first card may sit on this seat's pile or on table3.seat's pile, and it is removed
		// from whichever list holds it.
		if(this.chips.contains(firstChild))
			this.chips.remove(firstChild);
		else if(table3.seat.chips.contains(firstChild))
			table3.seat.chips.remove(firstChild);

		this.selected.add(firstChild);
		this.selected.add(secondChild);
		
		ObjectAnimator.ofFloat(firstChild, "scaleX", new float[] {1.0f}).start();
		ObjectAnimator.ofFloat(firstChild, "scaleY", new float[] {1.0f}).start();
		// Slots 0 to 3 hold the two new cards' x and y, and the loop fills one slot from 4 onward
		// for every card but the last, so with 4 selected cards the array of 7 is filled exactly
		// (slots 4 to 6).
		ObjectAnimator[] animations = new ObjectAnimator[this.selected.size() + 3];
		
		// create animations for the combo cards
		animations[0] = ObjectAnimator.ofFloat(firstChild, "x", new float[] { 
			this.getChipX(this.selected.size() - 2, this.selected.size()) }
		);
        animations[1] = ObjectAnimator.ofFloat(firstChild, "y", new float[] { 
        		this.getPileY(this.selected.size() - 2)
        		}
        );
        animations[2] = ObjectAnimator.ofFloat(secondChild, "x", new float[] {
                this.getChipX(this.selected.size() - 1, this.selected.size())
        });
        animations[3] = ObjectAnimator.ofFloat(secondChild, "y", new float[] {
                this.getPileY(this.selected.size() - 1)
        });
        
        // re-space every selected card except the last one along the row
        for(int i = 0; i < this.selected.size() - 1; ++i) {   
        	Card selCard = (Card)this.selected.get(i);
        	animations[i + 4] = ObjectAnimator.ofFloat(selCard, "x", new float[] {
               this.getChipX(i, this.selected.size())
            });
        	selCard.bringToFront();
        }
        // The new pair is brought to the front last so it draws above the cards already in the
        // row.
        firstChild.bringToFront();
        secondChild.bringToFront();
        
        AnimatorSet addAnim = new AnimatorSet();
        addAnim.playTogether(animations);
        addAnim.setInterpolator(new DecelerateInterpolator());
        addAnim.setDuration(200L);
        addAnim.setStartDelay(20L);
        addAnim.start();
        // The hand is regrouped with the same 20 ms delay as the row animation.
        this.layoutCards(20);
	}
	
	@Override
	public final void onPlayCard(int uid, int card, int turnCount, String cardsBeingAccepted, String playerName) {
		super.onPlayCard(uid, card, turnCount, cardsBeingAccepted, playerName);
		Card playedCard = findChip(card, this.cards);
		this.table3.hand = playedCard;
		PlayerSeat other = this.table3.findPlayer(playerName);
		List otherSeatChips = other.chips;
		otherSeatChips.add(playedCard);
		this.cards.remove(playedCard);
		playedCard.setOnClickListener(null);
		if(this.selectedCard == playedCard) this.selectedCard = null;
		// The previous top card of that pile is scaled back to 1, so only the newest pile card is
		// drawn at hand size.
		if(otherSeatChips.size() > 1) {
			ObjectAnimator.ofFloat(otherSeatChips.get(otherSeatChips.size() - 2), "scaleX", new float[] {1.0f}).start();
			ObjectAnimator.ofFloat(otherSeatChips.get(otherSeatChips.size() - 2), "scaleY", new float[] {1.0f}).start();
		}
		playedCard.getLayoutParams().width = this.table3.layoutSizes.bigMargin;
        playedCard.getLayoutParams().height = this.table3.layoutSizes.bigHeight;
        // Four slots for the new card's position and scale plus one x slot per earlier pile card:
        // with 3 pile cards the array holds 6, filled by slots 0 to 3 and 4 to 5.
        ObjectAnimator[] movePropAnim = new ObjectAnimator[otherSeatChips.size() + 3];
        // create animations for the card to be played
        movePropAnim[0] = ObjectAnimator.ofFloat(playedCard, "x", new float[] {
           other.getCardX(otherSeatChips.size() - 1, otherSeatChips.size())
        });
        movePropAnim[1] = ObjectAnimator.ofFloat(playedCard, "y", new float[] {
           other.getCardY(otherSeatChips.size())
        });
        // The card is resized to pile dimensions and then scaled by cardWidth / bigMargin, so
        // it shows at hand size while its layout slot stays at pile size.
        movePropAnim[2] = ObjectAnimator.ofFloat(playedCard, "scaleX", new float[] {
           (float) table3.layoutSizes.cardWidth / table3.layoutSizes.bigMargin
        });
        movePropAnim[3] = ObjectAnimator.ofFloat(playedCard, "scaleY", new float[] {
           (float) table3.layoutSizes.gapHeight / table3.layoutSizes.bigHeight
        });
        // create animations for the other cards in the pile
        for (int i = 0; i < otherSeatChips.size() - 1; ++i) {
        	movePropAnim[i + 4] = ObjectAnimator.ofFloat((Card) otherSeatChips.get(i), "x", new float[] {
                 other.getCardX(i, otherSeatChips.size())
              });
        }
        AnimatorSet addAnim = new AnimatorSet();
        addAnim.playTogether(movePropAnim);
        addAnim.setInterpolator(new DecelerateInterpolator());
        addAnim.setDuration(200L);
        addAnim.start();
        // The hand closes the gap after the 200 ms pile move, and all action buttons are hidden
        // once the card is played.
        this.layoutCards(200);
        this.playButton.setVisibility(8);
        this.foldButton.setVisibility(8);
        this.hideButton.setVisibility(8);
        this.chaseButton.setVisibility(8);
        this.drawButton.setVisibility(8);
	}
	
	@Override
	public final void showResult(int betChange, JSONArray cs, String title, String text, int newBalance) {
		super.showResult(betChange, cs, title, text, newBalance);
		this.table3.findViewById(R.id.xuongu_p1).setVisibility(8);
		this.table3.findViewById(R.id.btn_tdxuong).setVisibility(4);
		this.table3.findViewById(R.id.btn_xuong).setVisibility(4);
	}
	
	@Override
	public final void applyPlay(String decoded, int gameId) {
		if(this.selectedCard != null) {
			com.nineoldandroids.view.ViewHelper.setY(this.selectedCard, this.table3.layoutSizes.handCardY);
		}
		this.selectedCard = null;
		super.applyPlay(decoded, gameId);
        this.playButton.setVisibility(8);
        this.foldButton.setVisibility(8);
        this.hideButton.setVisibility(8);
        this.chaseButton.setVisibility(8);
        this.drawButton.setVisibility(8);
    }
	
	@Override
	public final void reset(JSONArray cardTypes) {
		super.reset(cardTypes);
		this.cards.clear();
		this.table3.clearTable();
		
		int[] cardPos = new int[2];
		int[] animPosXY = new int[2];
		this.table3.deckText.setVisibility(0);
		this.table3.deckText.getLocationOnScreen(cardPos);
		int cardsLength = cardTypes.length();
		
			for(int i = 0; i < cardsLength; ++i) {
				try {
					Card newCard = new Card(cardTypes.getInt(i), this.table3);
					newCard.setVisibility(4);
					this.cards.add(newCard);
					this.table3.rootLayout.addView(newCard, table3.layoutSizes.cardWidth, table3.layoutSizes.gapHeight);
					// Margins put the card in its unsorted slot i; layoutCards later moves it
					// through its x property.
					animPosXY[0] = table3.layoutSizes.handLeft + table3.layoutSizes.cardWidth * i;
					animPosXY[1] = table3.layoutSizes.handCardY;
					((RelativeLayout.LayoutParams) newCard.getLayoutParams()).leftMargin = animPosXY[0];
					((RelativeLayout.LayoutParams) newCard.getLayoutParams()).topMargin = animPosXY[1];
					this.table3.flyImage(newCard, 
							cardPos, animPosXY, 
							table3.layoutSizes.cardWidth, table3.layoutSizes.gapHeight, i * 80 + 20
					);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		this.layoutCards(1620);
		com.crashlytics.android.Crashlytics.log(6, "xxx", "size1: " + this.cards.size());
		this.selectedCard = null;
		
		// Listeners are attached by index after layoutCards has reordered the list, so each card
		// gets one whatever its new place.
		for(int i = 0; i < cardsLength; ++i) 
			((Card)this.cards.get(i)).setOnClickListener(new CardSelectionClickListener(this));
		 
		// Click listeners on the bid background and panel are cleared for the new round.
		this.table3.findViewById(R.id.bg_cuocu).setOnClickListener(null);
		this.table3.findViewById(R.id.xuongu_p1).setOnClickListener(null);
	}
	
	@Override
	public final void onGameInfo(JSONArray handCards, int turnCard, int playerId, int countdown) {
		super.onGameInfo(handCards, turnCard, playerId, countdown);

       synchronized (PlayingTableChan.resumeLock) {
           PlayingTableChan.resumeLock.notifyAll();
       }

	   int delay = 0;
		if(this.cards.size() <= 0) {
			this.reset(handCards);
			// 1800 ms outlasts the deal: layoutCards starts at 1620 ms and runs 150 ms, ending at
			// 1770 ms; when cards are already present the task is posted with no delay.
			delay = 1800;
		}

		table3.getHandler().postDelayed(new WaitDialogTask(this, playerId, turnCard, countdown), delay);
	}
		  
	@Override
	public final void setReady(boolean ready) {
		super.setReady(ready);
		
	      if (ready) {
	         this.table3.tableInfoText.setVisibility(0);
	         if (this.table3.countdownTimer != null) {
	            this.table3.countdownTimer.cancel();
	         }
	         
	         if (this.enabled) {
	        	 String name = MoneyFormat.format("<vi>B\u1ea1n</vi><en>You</en>");
	        	 String displayText = this.table3.getString(R.string.common_changehost);
	        	 displayText = displayText.replace("/name/", name);
	        	 this.table3.tableInfoText.setText(displayText);
	         } else {
	        	 this.table3.tableInfoText.setText("...");
	        	 this.table3.tableInfoText.bringToFront();
	        	 this.table3.tableInfoText.requestLayout();
	        	 this.table3.tableInfoText.setVisibility(0);
	        	 this.table3.countdownTimer = (new AutoCloseTimer(this, 3000L, 3000L)).start();
	         }
	      }
	}
	
	@Override
	public final void onBetChanged() {
		if(!this.enabled && this.pending) {
			this.pending = false;
			this.table3.startCountdown();
		}
		
		super.onBetChanged();
	}
	
	@Override
	public final void onPass(int uid) {
		super.onPass(uid);
		int groupStart = (uid - 1) / 4 << 2;
		this.onEvent(groupStart + 1, groupStart + 2);
	    this.onEvent(groupStart + 3, groupStart + 4);
	}
	
	@Override
	public final void onStateChange(int newState) {
		int animState = 15;
		super.onStateChange(newState);
        this.table3.tableInfoText.setVisibility(4);
        if(newState == 1) {	
	        this.hideButton.setVisibility(0);
	        this.drawButton.setVisibility(0);
	        this.playButton.setVisibility(8);
	        this.chaseButton.setVisibility(8);
	        this.foldButton.setVisibility(8);
        } else if(newState == 2) {
                this.playButton.setVisibility(0);
                // hide the rest
                this.hideButton.setVisibility(8);
                this.drawButton.setVisibility(8);
                this.chaseButton.setVisibility(8);
                this.foldButton.setVisibility(8);
        } else if(newState == 3) {
            this.hideButton.setVisibility(0);
            this.chaseButton.setVisibility(0);
            this.playButton.setVisibility(8);
            this.drawButton.setVisibility(8);
            this.foldButton.setVisibility(8);
        } else if(newState == 4) {
            animState = 35;
            this.hideButton.setVisibility(8);
            this.chaseButton.setVisibility(8);
            this.playButton.setVisibility(8);
            this.drawButton.setVisibility(8);
            this.foldButton.setVisibility(8);
        } else {
            animState = 0;
        }
        table3.rootLayout.invalidate();
        if(this.avatar != null) this.avatar.start(animState);
	}
	
}
