/*
 * Holds one table's state for a 13-card game and scores, compares and arranges hands for it. A
 * 13-card list is read as a 3-card front (positions 0–2), a 5-card middle (3–7) and a 5-card back
 * (8–12). evaluateHand turns a hand into an integer mark in bands 68 apart, and beats and
 * isFrontBeatsBack order hands by those marks with rank tie-breaks. arrangeHand tries the take*
 * extractors in shuffled order to cut a back hand, then a front, and keeps a split only when back
 * beats middle and middle beats front; scoreSpecialHand returns codes 10 to 15 for whole-deal
 * patterns. Most scoring helpers sort the list they are given in place, so callers see their lists
 * reordered, and network work goes through GameClient, either directly from two static senders or
 * through tasks started on new threads.
 */
package com.brilalia.game.binh;

import android.util.Log;

import com.brilalia.handler.GameClient;
import com.zenvevan.Card2;
import com.zenvevan.GameManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class BinhGame extends GameManager
{
	/**
	 * Stays null until clearHands first gives it a list.
	 */
	public ArrayList extraCards;
	/**
	 * importCards swaps in a new list each time rather than appending to this one.
	 */
	public ArrayList importedCards = new ArrayList();
	/**
	 * clearHands replaces these three lists with new empty ones instead of clearing them, so a
	 * list a caller kept from before keeps its cards.
	 */
	public ArrayList frontHand = new ArrayList();
	public ArrayList middleHand = new ArrayList();
	public ArrayList backHand = new ArrayList();
	/**
	 * Starts true; only setReady changes it.
	 */
	private boolean ready = true;
	private int points = 0;
	/**
	 * Set by the constructor, setStarted and stopGame; resetWhenFinished only logs it.
	 */
	private boolean started = false;
	private int mode = 0;
	private String roomCode;
	private String roomName;

	public BinhGame(int tableId, String tableName, int minBet, int maxPlayers, int points, boolean started, int mode, String roomName, String roomCode)
	{
		// GameManager receives -1 here, and tableId is not kept anywhere in this class.
		super(-1, tableName, minBet, maxPlayers);
		new StringBuffer();
		this.points = points;
		this.started = started;
		this.mode = mode;
		this.roomCode = roomCode;
		this.roomName = roomName;
	}

	/**
	 * Returns the mark of the highest band the hand reaches. straightFlushRank adds 476 to a rank,
	 * threeOfKindRank 408, twoPairRank 340, fourOfKindRank 272, straightRank 204, onePairRank 136,
	 * doublePairRank 68 and highCardRank 0. The checks run in that descending order, so the first
	 * nonzero one is the largest, and bands stay apart while ranks are below 68. Zero means
	 * nothing matched. A matching check runs twice, and several of them sort hand in place.
	 * Example: three 7s and no other match give onePairRank's 7 + 136 = 143.
	 */
	public static int evaluateHand(ArrayList hand)
	{
		int mark;
		if (BinhGame.straightFlushRank(hand) <= 0)
		{
			if (BinhGame.threeOfKindRank(hand) <= 0)
			{
				if (BinhGame.twoPairRank(hand) <= 0)
				{
					if (BinhGame.fourOfKindRank(hand) <= 0)
					{
						if (BinhGame.straightRank(hand) <= 0)
						{
							if (BinhGame.onePairRank(hand) <= 0)
							{
								if (BinhGame.doublePairRank(hand) <= 0)
								{
									if (BinhGame.highCardRank(hand) <= 0)
									{
										mark = 0;
									}
									else
									{
										mark = BinhGame.highCardRank(hand);
									}
								}
								else
								{
									mark = BinhGame.doublePairRank(hand);
								}
							}
							else
							{
								mark = BinhGame.onePairRank(hand);
							}
						}
						else
						{
							mark = BinhGame.straightRank(hand);
						}
					}
					else
					{
						mark = BinhGame.fourOfKindRank(hand);
					}
				}
				else
				{
					mark = BinhGame.twoPairRank(hand);
				}
			}
			else
			{
				mark = BinhGame.threeOfKindRank(hand);
			}
		}
		else
		{
			mark = BinhGame.straightFlushRank(hand);
		}
		return mark;
	}

	/**
	 * Returns "Thắng" when hand ranks above otherHand, "Thua" when below and "Hòa" on a tie. beats
	 * calls it with the three single cards left once the pair is removed. Both lists are sorted in
	 * place, each with its own comparator, before their marks are taken.
	 */
	private String compareHands(ArrayList hand, ArrayList otherHand)
	{
		int index = 0;
		Collections.sort(hand, new ScoreAscRankComparator(this));
		Collections.sort(otherHand, new ScoreAscValueComparator(this));
		int mark = BinhGame.evaluateHand(hand);
		int otherMark = BinhGame.evaluateHand(otherHand);
		// With no mark on either side the decision goes by the rank at position 2, then 1, then 0,
		// so both lists need at least three cards.
		if ((mark == otherMark) && (mark == 0))
		{
			if (((Card2) hand.get(2)).getRankNumber().intValue() > ((Card2) otherHand.get(2)).getRankNumber().intValue())
			{
				return "Thắng";
			}
			if (((Card2) hand.get(2)).getRankNumber().intValue() < ((Card2) otherHand.get(2)).getRankNumber().intValue())
			{
				return "Thua";
			}
			if (((Card2) hand.get(2)).getRankNumber() == ((Card2) otherHand.get(2)).getRankNumber())
			{
				if (((Card2) hand.get(1)).getRankNumber().intValue() > ((Card2) otherHand.get(1)).getRankNumber().intValue())
				{
					return "Thắng";
				}
				if (((Card2) hand.get(1)).getRankNumber().intValue() < ((Card2) otherHand.get(1)).getRankNumber().intValue())
				{
					return "Thua";
				}
				if (((Card2) hand.get(1)).getRankNumber() == ((Card2) otherHand.get(1)).getRankNumber())
				{
					if (((Card2) hand.get(0)).getRankNumber().intValue() > ((Card2) otherHand.get(0)).getRankNumber().intValue())
					{
						return "Thắng";
					}
					if (((Card2) hand.get(0)).getRankNumber().intValue() < ((Card2) otherHand.get(0)).getRankNumber().intValue())
					{
						return "Thua";
					}
					if (((Card2) hand.get(0)).getRankNumber() == ((Card2) otherHand.get(0)).getRankNumber())
					{
						return "Hòa";
					}
				}
			}
		}
		// Equal nonzero marks fall back to the rank sum over hand's length, so otherHand must be
		// at least as long. Example: 6, 6, 10 against 6, 6, 9 (both marked 6) sum to 22 and 21,
		// giving "Thắng".
		if ((mark == otherMark) && (mark > 0))
		{
			int otherSum = 0;
			int sum = 0;
			for (; index < hand.size(); index++)
			{
				sum += ((Card2) hand.get(index)).getRankNumber().intValue();
				otherSum += ((Card2) otherHand.get(index)).getRankNumber().intValue();
			}
			if (sum == otherSum)
			{
				return "Hòa";
			}
			if (sum > otherSum)
			{
				return "Thắng";
			}
			if (sum < otherSum)
			{
				return "Thua";
			}
		}
		// Different marks decide outright; equal marks that get this far come out as "Thua".
		return mark > otherMark ? "Thắng" : mark < otherMark ? "Thua" : "Thua";
	}

	/**
	 * Exchanges the two five-card groups of a 13-card list in place and returns that same list.
	 * Cards at 3–7 and 8–12 are pulled out and re-appended back group first, so the old back lands
	 * at 3–7, the old middle at 8–12, and 0–2 stay put.
	 */
	public static ArrayList swapMiddleAndBackHands(ArrayList cards)
	{
		int index = 8;
		ArrayList middle = new ArrayList();
		ArrayList back = new ArrayList();
		for (int i = 3; i < 8; i++)
		{
			middle.add((Card2) cards.get(i));
		}
		for (; index < 13; index++)
		{
			back.add((Card2) cards.get(index));
		}
		cards.removeAll(middle);
		cards.removeAll(back);
		cards.addAll(back);
		cards.addAll(middle);
		return cards;
	}

	/**
	 * Cuts four cards of one rank plus one random other card out of a 13-card list and removes
	 * them from cards. Returns null when threeOfKindRank finds no four equal ranks.
	 */
	private ArrayList takeThreeOfAKind(ArrayList cards)
	{
		if (BinhGame.threeOfKindRank(cards) != 0)
		{
			ArrayList selected = new ArrayList();
			Collections.sort(cards, new CardValueComparator5(this));
			int start = 0;
			int count = 0;
			while (start < cards.size())
			{
				for (int next = start + 1; next < cards.size()
						&& ((Card2) cards.get(start)).getRankNumber() == ((Card2) cards.get(next)).getRankNumber(); next++)
				{
					count++;
				}
				// count reaches 3 only when the card at start has exactly three matching
				// neighbours after it; any other total is cleared so the next start counts from
				// zero.
				if (count != 3)
				{
					count = 0;
				}
				if (count != 3)
				{
					start++;
					continue;
				}
				selected.add((Card2) cards.get(start));
				selected.add((Card2) cards.get(start + 1));
				selected.add((Card2) cards.get(start + 2));
				selected.add((Card2) cards.get(start + 3));
				break;
			}
			cards.removeAll(selected);
			// one random remaining card completes the hand
			int kickerIndex = new Random().nextInt(9);
			// nextInt(9) yields 0 to 8. After four of 13 cards are removed exactly nine remain, so
			// this index stays in range only for 13-card input.
			selected.add((Card2) cards.get(kickerIndex));
			cards.remove(kickerIndex);
			return selected;
		}
		return null;
	}

	/**
	 * Cuts three cards of one rank plus two of another from cards and removes them. Returns null
	 * at once when twoPairRank reports no such set, and null when either group is not found.
	 */
	private ArrayList takeTwoPair(ArrayList cards)
	{
		if (BinhGame.twoPairRank(cards) != 0)
		{
			ArrayList selected = new ArrayList();
			Collections.sort(cards, new CardValueComparator6(this));
			int start = 0;
			int count = 0;
			while (start < cards.size())
			{
				// This inner loop counts every later card of the same rank, adjacent or not, while
				// the three cards taken are those at positions start to start+2.
				for (int next = start + 1; next < cards.size(); next++)
				{
					if (((Card2) cards.get(start)).getRankNumber() == ((Card2) cards.get(next)).getRankNumber())
					{
						count++;
					}
				}
				if (count != 2)
				{
					count = 0;
				}
				if (count != 2)
				{
					start++;
					continue;
				}
				selected.add((Card2) cards.get(start));
				selected.add((Card2) cards.get(start + 1));
				selected.add((Card2) cards.get(start + 2));
				// Resetting count here lets the pair search below start from zero.
				count = 0;
				break;
			}
			cards.removeAll(selected);
			Collections.sort(cards, new CardValueComparator7(this));
			int pairStart = 0;
			while (pairStart < cards.size())
			{
				for (int next = pairStart + 1; next < cards.size(); next++)
				{
					if (((Card2) cards.get(pairStart)).getRankNumber() == ((Card2) cards.get(next)).getRankNumber())
					{
						count++;
					}
				}
				// count 1 means exactly one later card shares this rank. A rank still held by
				// three cards counts 2 at its first card and is passed over there.
				if (count != 1)
				{
					count = 0;
				}
				if (count != 1)
				{
					pairStart++;
					continue;
				}
				selected.add((Card2) cards.get(pairStart));
				selected.add((Card2) cards.get(pairStart + 1));
				// After the first removal the partner card shifts into pairStart, so removing at
				// the same index twice drops both cards.
				cards.remove(cards.get(pairStart));
				cards.remove(cards.get(pairStart));
				break;
			}
			return selected.size() == 5 ? selected : null;
		}
		return null;
	}

	/**
	 * Takes five cards sharing one getSuitName value from cards, removes them and returns them
	 * re-sorted. Returns null when fourOfKindRank finds no such five.
	 */
	private ArrayList takeFourOfAKind(ArrayList cards)
	{
		if (BinhGame.fourOfKindRank(cards) != 0)
		{
			ArrayList selected = new ArrayList();
			Collections.sort(cards, new CardSuitOrderComparator(this));
			int start = 0;
			int count = 0;
			while (start < cards.size())
			{
				// The count only grows while neighbours keep the suit, so count 4 means start and
				// the next four positions all match.
				for (int next = start + 1; next < cards.size()
						&& ((Card2) cards.get(start)).getSuitName() == ((Card2) cards.get(next)).getSuitName(); next++)
				{
					count++;
				}
				if (count != 4)
				{
					count = 0;
				}
				if (count != 4)
				{
					start++;
					continue;
				}
				selected.add((Card2) cards.get(start));
				selected.add((Card2) cards.get(start + 1));
				selected.add((Card2) cards.get(start + 2));
				selected.add((Card2) cards.get(start + 3));
				selected.add((Card2) cards.get(start + 4));
				break;
			}
			cards.removeAll(selected);
			Collections.sort(selected, new CardValueComparator8(this));
			return selected.size() == 5 ? selected : null;
		}
		return null;
	}

	/**
	 * Cuts a five-card run of consecutive ranks out of cards and re-sorts what remains. Returns
	 * null when straightRank finds no run.
	 */
	private static ArrayList takeStraight(ArrayList cards)
	{
		if (BinhGame.straightRank(cards) != 0)
		{
			ArrayList straightHand = new ArrayList();
			// indexOfAce sorts cards by CardValueComparator10 and reports a position in that
			// order. The list is re-sorted on the next line, and aceIndex is later used as an
			// index into the new order.
			int aceIndex = BinhGame.indexOfAce(cards);
			Collections.sort(cards, new CardValueComparator9());
			int gap = 0;
			// Walks neighbouring pairs. A step above 1 discards the run so far. A step of 0 adds
			// nothing and skips the card. A step of 1 appends the lower card and adds 1 to gap.
			for (int i = 0; i < cards.size() - 1; i++)
			{
				if (((Card2) cards.get(i + 1)).getRankNumber().intValue()
						- ((Card2) cards.get(i)).getRankNumber().intValue() > 1)
				{
					straightHand.clear();
					gap = 0;
				}
				else
				{
					gap = gap + ((Card2) cards.get(i + 1)).getRankNumber().intValue()
							- ((Card2) cards.get(i)).getRankNumber().intValue();
					if (((Card2) cards.get(i + 1)).getRankNumber().intValue()
							- ((Card2) cards.get(i)).getRankNumber().intValue() == 1)
					{
						straightHand.add((Card2) cards.get(i));
						// On the last pair the top card is appended too, and gap gets an extra 1.
						// Example: a list ending 9, 10, 11, 12, 13 with no 14 reaches gap 4 here
						// and then 5 with all five cards held, which the gap == 5 exit below
						// catches.
						if (i == cards.size() - 2)
						{
							straightHand.add((Card2) cards.get(i + 1));
							gap++;
						}
					}
				}
				if (gap == 4)
				{
					// a straight ending at 5 takes the ace as its low card
					if (((Card2) straightHand.get(3)).getRankNumber().intValue() == 5 && aceIndex > 0)
					{
						// Example: with sorted ranks 2, 3, 4, 5, 6 the step from 5 to 6 brings gap
						// to 4 while straightHand holds 2, 3, 4, 5, so the card at aceIndex goes
						// in instead of the 6.
						straightHand.add((Card2) cards.get(aceIndex));
					}
					else
					{
						// Otherwise the card that lifted gap to 4 completes the run. Example: with
						// 6, 7, 8, 9 held, the step to 10 adds the 10.
						straightHand.add((Card2) cards.get(i + 1));
					}
					break;
				}
				if (gap == 5)
				{
					break;
				}
			}
			// The chosen cards leave cards, which is re-sorted for whatever reads it next.
			cards.removeAll(straightHand);
			Collections.sort(cards, new ScoreAscComparator());
			// Both branches return straightHand, so once straightRank passes, a short list comes
			// back rather than null.
			return straightHand.size() == 5 ? straightHand : straightHand;
		}
		return null;
	}

	/**
	 * Posts the JSON object {"evt":"rtable"} through the GameClient singleton. A JSONException
	 * from put is only printed, and the object is sent anyway.
	 */
	public static void sendRtableEvent()
	{
		JSONObject object = new JSONObject();
		try
		{
			object.put("evt", "rtable");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(object);
	}

	/**
	 * Cuts three cards of one rank plus two randomly chosen other cards out of cards and removes
	 * all five. Returns null when onePairRank finds no three equal ranks or when fewer than five
	 * cards get picked.
	 */
	private ArrayList takeOnePair(ArrayList cards)
	{
		if (BinhGame.onePairRank(cards) != 0)
		{
			ArrayList selected = new ArrayList();
			ArrayList kickers = new ArrayList();
			Collections.sort(cards, new ScoreAscSeatComparator(this));
			int count = 0;
			for (int start = 0; start < cards.size(); start++)
			{
				for (int next = start + 1; next < cards.size()
						&& ((Card2) cards.get(start)).getRankNumber() == ((Card2) cards.get(next)).getRankNumber(); next++)
				{
					count++;
				}
				if (count != 2)
				{
					count = 0;
				}
				// count 2 means the card at start and the two after it share a rank, so those
				// three positions are taken.
				if (count == 2)
				{
					selected.add((Card2) cards.get(start));
					selected.add((Card2) cards.get(start + 1));
					selected.add((Card2) cards.get(start + 2));
					break;
				}
			}
			cards.removeAll(selected);
			ArrayList randomIndices = new ArrayList();
			for (int i = 0; i < cards.size(); i++)
			{
				randomIndices.add(Integer.valueOf(i));
			}
			// Shuffling the index list makes each kicker scan visit the remaining cards in random
			// order.
			Collections.shuffle(randomIndices);
			for (int i = 0; i < randomIndices.size(); i++)
			{
				// The first kicker must differ in rank from the three-card group; the second only
				// has to differ from the first kicker.
				if (((Card2) cards.get(((Integer) randomIndices.get(i)).intValue())).getRankNumber()
						!= ((Card2) selected.get(0)).getRankNumber())
				{
					kickers.add((Card2) cards.get(((Integer) randomIndices.get(i)).intValue()));
					break;
				}
			}
			for (int i = 0; i < randomIndices.size(); i++)
			{
				if (((Card2) cards.get(((Integer) randomIndices.get(i)).intValue())).getRankNumber()
						!= ((Card2) kickers.get(0)).getRankNumber())
				{
					kickers.add((Card2) cards.get(((Integer) randomIndices.get(i)).intValue()));
					break;
				}
			}
			cards.removeAll(kickers);
			selected.addAll(kickers);
			return selected.size() == 5 ? selected : null;
		}
		return null;
	}

	/**
	 * Same as sendRtableEvent, with evt set to sgame.
	 */
	public static void sendSgameEvent()
	{
		JSONObject object = new JSONObject();
		try
		{
			object.put("evt", "sgame");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		GameClient.getInstance().sendGameData(object);
	}

	/**
	 * Builds two pairs of different ranks plus one card of a third rank. A five-card list is
	 * handled on a copy, so the caller's list is left as it was; beats relies on this when it
	 * breaks ties. Any other size works on cards directly and removes the chosen cards from it,
	 * which arrangeHand needs so the rest can become front and middle. Returns null when
	 * doublePairRank finds nothing or fewer than five cards get picked.
	 */
	private static ArrayList takeDoublePair(ArrayList cards)
	{
		ArrayList selected;
		if (BinhGame.doublePairRank(cards) == 0)
		{
			selected = null;
		}
		else
		{
			new ArrayList();
			// Only this branch copies its input.
			if (cards.size() == 5)
			{
				ArrayList remaining = (ArrayList) cards.clone();
				selected = new ArrayList();
				Collections.sort(remaining, new ScoreAscTableComparator());
				// The first pair is the lowest-indexed pair of equal neighbours after sorting.
				for (int i = 0; i < remaining.size() - 1; i++)
				{
					if (((Card2) remaining.get(i + 1)).getRankNumber() == ((Card2) remaining.get(i)).getRankNumber())
					{
						selected.add((Card2) remaining.get(i));
						selected.add((Card2) remaining.get(i + 1));
						break;
					}
				}
				remaining.removeAll(selected);
				// The second pair must have a different rank from the first, so four cards of one
				// rank cannot fill both pairs.
				for (int i = 0; i < remaining.size() - 1; i++)
				{
					if (((Card2) remaining.get(i + 1)).getRankNumber() == ((Card2) remaining.get(i)).getRankNumber()
							&& ((Card2) remaining.get(i)).getRankNumber() != ((Card2) selected.get(0)).getRankNumber())
					{
						selected.add((Card2) remaining.get(i));
						selected.add((Card2) remaining.get(i + 1));
						break;
					}
				}
				remaining.removeAll(selected);
				for (int i = 0; i < remaining.size(); i++)
				{
					// The fifth card must differ from both pair ranks: selected[0] belongs to the
					// first pair and selected[2] to the second.
					if (((Card2) remaining.get(i)).getRankNumber() != ((Card2) selected.get(0)).getRankNumber()
							&& ((Card2) remaining.get(i)).getRankNumber() != ((Card2) selected.get(2)).getRankNumber())
					{
						selected.add((Card2) remaining.get(i));
						remaining.remove(i);
						break;
					}
				}
				if (selected.size() == 5)
				{
					return selected;
				}
			}
			else
			{
				selected = new ArrayList();
				Collections.sort(cards, new ScoreAscHandComparator());
				// Here the first pair is searched from the top index down. The loop reads i - 1,
				// so it depends on doublePairRank having confirmed a pair before i reaches 0.
				for (int i = cards.size() - 1; i >= 0; i--)
				{
					if (((Card2) cards.get(i - 1)).getRankNumber() == ((Card2) cards.get(i)).getRankNumber())
					{
						selected.add((Card2) cards.get(i));
						selected.add((Card2) cards.get(i - 1));
						break;
					}
				}
				cards.removeAll(selected);
				for (int i = 0; i < cards.size() - 1; i++)
				{
					if (((Card2) cards.get(i + 1)).getRankNumber() == ((Card2) cards.get(i)).getRankNumber()
							&& ((Card2) cards.get(i)).getRankNumber() != ((Card2) selected.get(0)).getRankNumber())
					{
						selected.add((Card2) cards.get(i));
						selected.add((Card2) cards.get(i + 1));
						break;
					}
				}
				cards.removeAll(selected);
				for (int i = 0; i < cards.size(); i++)
				{
					if (((Card2) cards.get(i)).getRankNumber() != ((Card2) selected.get(0)).getRankNumber()
							&& ((Card2) cards.get(i)).getRankNumber() != ((Card2) selected.get(2)).getRankNumber())
					{
						selected.add((Card2) cards.get(i));
						cards.remove(i);
						break;
					}
				}
				if (selected.size() == 5)
				{
					return selected;
				}
			}
			selected = null;
		}
		return selected;
	}

	/**
	 * Returns a pair followed by single cards. A five-card list gives five cards and a three-card
	 * list gives three, both built from copies. Any other size gives five cards taken out of cards
	 * itself. Returns null when highCardRank finds no pair or the result comes up short. beats and
	 * isFrontBeatsBack drop the first two entries to keep only the singles.
	 */
	private static ArrayList takeHighCardSet(ArrayList cards)
	{
		ArrayList selected;
		if (BinhGame.highCardRank(cards) == 0)
		{
			selected = null;
		}
		else
		{
			if (cards.size() == 5)
			{
				new ArrayList();
				ArrayList remaining = (ArrayList) cards.clone();
				selected = new ArrayList();
				new ArrayList();
				Collections.sort(remaining, new ScoreAscPileComparator());
				// The pair is searched from the highest index down, taking the first pair of equal
				// neighbours met.
				for (int i = remaining.size() - 1; i >= 0; i--)
				{
					if (((Card2) remaining.get(i - 1)).getRankNumber() == ((Card2) remaining.get(i)).getRankNumber())
					{
						selected.add((Card2) remaining.get(i));
						selected.add((Card2) remaining.get(i - 1));
						break;
					}
				}
				remaining.removeAll(selected);
				// With three cards left, takeThreeSingles returns all of them when their ranks
				// differ.
				ArrayList singles = BinhGame.takeThreeSingles(remaining);
				selected.addAll(singles);
				remaining.removeAll(singles);
				if (selected.size() == 5)
				{
					return selected;
				}
			}
			else if (cards.size() == 3)
			{
				new ArrayList();
				// For a three-card front hand the set is the pair followed by the one card left
				// over.
				ArrayList remaining = (ArrayList) cards.clone();
				selected = new ArrayList();
				ArrayList single = new ArrayList();
				Collections.sort(remaining, new ScoreAscDeckComparator());
				for (int i = remaining.size() - 1; i >= 0; i--)
				{
					if (((Card2) remaining.get(i - 1)).getRankNumber() == ((Card2) remaining.get(i)).getRankNumber())
					{
						selected.add((Card2) remaining.get(i));
						selected.add((Card2) remaining.get(i - 1));
						break;
					}
				}
				remaining.removeAll(selected);
				single.add((Card2) remaining.get(0));
				selected.addAll(single);
				remaining.removeAll(single);
				if (selected.size() == 3)
				{
					return selected;
				}
			}
			else
			{
				// Other sizes, such as the 13-card list from arrangeHand, lose the chosen pair and
				// singles from cards itself.
				selected = new ArrayList();
				new ArrayList();
				Collections.sort(cards, new ScoreAscTrickComparator());
				for (int i = cards.size() - 1; i >= 0; i--)
				{
					if (((Card2) cards.get(i - 1)).getRankNumber() == ((Card2) cards.get(i)).getRankNumber())
					{
						selected.add((Card2) cards.get(i));
						selected.add((Card2) cards.get(i - 1));
						break;
					}
				}
				cards.removeAll(selected);
				ArrayList singles = BinhGame.takeThreeSingles(cards);
				selected.addAll(singles);
				cards.removeAll(singles);
				if (selected.size() == 5)
				{
					return selected;
				}
			}
			selected = null;
		}
		return selected;
	}

	/**
	 * Takes three cards of distinct ranks from cards after sorting it. It picks the card at 0,
	 * then the first later card of another rank, then, from index 2 on, the first card whose rank
	 * differs from both. The picks are removed from cards, and the result is null when three
	 * distinct ranks are not found. An empty list fails at the first get. Example: a list sorted
	 * as 3, 3, 7, 9 yields 3, 7, 9 and keeps one 3.
	 */
	private static ArrayList takeThreeSingles(ArrayList cards)
	{
		ArrayList threeCardHand = new ArrayList();
		Collections.sort(cards, new ScoreAscBidComparator());
		threeCardHand.add((Card2) cards.get(0));
		for (int i = 1; i < cards.size(); i++)
		{
			if (((Card2) cards.get(i)).getRankNumber() != ((Card2) threeCardHand.get(0)).getRankNumber())
			{
				threeCardHand.add((Card2) cards.get(i));
				break;
			}
		}
		for (int i = 2; i < cards.size(); i++)
		{
			if (((Card2) cards.get(i)).getRankNumber() != ((Card2) threeCardHand.get(1)).getRankNumber()
					&& ((Card2) cards.get(i)).getRankNumber() != ((Card2) threeCardHand.get(0)).getRankNumber())
			{
				threeCardHand.add((Card2) cards.get(i));
				break;
			}
		}
		cards.removeAll(threeCardHand);
		return threeCardHand.size() == 3 ? threeCardHand : null;
	}

	/**
	 * Adds 476 to a top rank when straightRank finds a run and five neighbouring cards, after
	 * sorting, share getSuitName; otherwise returns 0. All work is done on a copy, so cards is not
	 * reordered.
	 */
	private static int straightFlushRank(ArrayList cards)
	{
		int mark = 0;
		new ArrayList();
		ArrayList sorted = (ArrayList) cards.clone();
		if (BinhGame.straightRank(sorted) != 0)
		{
			Collections.sort(sorted, new ScoreAscMeldComparator());
			int start = 0;
			int count = 0;
			int topRank;
			while (true)
			{
				if (start >= sorted.size())
				{
					topRank = 0;
					break;
				}
				for (int next = start + 1; next < sorted.size()
						&& ((Card2) sorted.get(start)).getSuitName() == ((Card2) sorted.get(next)).getSuitName(); next++)
				{
					count++;
				}
				if (count != 4)
				{
					count = 0;
				}
				if (count == 4)
				{
					// indexOfAce re-sorts sorted before index 3 is read. With a rank-14 card at a
					// nonzero position, a 5 at index 3 gives top rank 5 and a 13 there gives 14;
					// otherwise the rank at start + 4 is used. Example: 10 to 14 in one suit
					// scores 14 + 476 = 490.
					topRank = BinhGame.indexOfAce(sorted) > 0 && ((Card2) sorted.get(3)).getRankNumber().intValue() == 5 ? 5
							: BinhGame.indexOfAce(sorted) > 0 && ((Card2) sorted.get(3)).getRankNumber().intValue() == 13 ? 14
							: ((Card2) sorted.get(start + 4)).getRankNumber().intValue();
					break;
				}
				start++;
			}
			if (count == 4)
			{
				mark = topRank + 476;
			}
			return mark;
		}
		return mark;
	}

	/**
	 * Returns a rank plus 408 when four cards share that rank (count 3 means three matching
	 * neighbours after start), else 0. Sorts cards in place. Example: four 9s give 417.
	 */
	private static int threeOfKindRank(ArrayList cards)
	{
		int mark = 0;
		Collections.sort(cards, new ScoreAscDealComparator());
		int count = 0;
		for (int start = 0; start < cards.size(); start++)
		{
			for (int next = start + 1; next < cards.size()
					&& ((Card2) cards.get(start)).getRankNumber() == ((Card2) cards.get(next)).getRankNumber(); next++)
			{
				count++;
			}
			if (count != 3)
			{
				count = 0;
			}
			if (count == 3)
			{
				return ((Card2) cards.get(start)).getRankNumber().intValue() + 408;
			}
		}
		return mark;
	}

	/**
	 * Returns the rank of a three-card group plus 340 when the other cards also hold a pair, else
	 * 0. Works on a copy.
	 */
	private static int twoPairRank(ArrayList cards)
	{
		int mark = 0;
		new ArrayList();
		ArrayList sorted = (ArrayList) cards.clone();
		ArrayList triple = new ArrayList();
		Collections.sort(sorted, new ScoreAscRoundComparator());
		int start = 0;
		int count = 0;
		int tripleRank;
		while (true)
		{
			if (start >= sorted.size())
			{
				tripleRank = 0;
				break;
			}
			for (int next = start + 1; next < sorted.size()
					&& ((Card2) sorted.get(start)).getRankNumber() == ((Card2) sorted.get(next)).getRankNumber(); next++)
			{
				count++;
			}
			if (count != 2)
			{
				count = 0;
			}
			if (count != 2)
			{
				start++;
				continue;
			}
			tripleRank = ((Card2) sorted.get(start)).getRankNumber();
			triple.add((Card2) sorted.get(start));
			triple.add((Card2) sorted.get(start + 1));
			triple.add((Card2) sorted.get(start + 2));
			break;
		}
		sorted.removeAll(triple);
		// count is not reset after the group search. It enters this loop at 2 when a group was
		// found, and one matching neighbour pair among the rest lifts it to 3.
		for (int i = 0; i < sorted.size(); i++)
		{
			for (int next = i + 1; next < sorted.size()
					&& ((Card2) sorted.get(i)).getRankNumber() == ((Card2) sorted.get(next)).getRankNumber(); next++)
			{
				count++;
			}
			if (count == 3)
			{
				break;
			}
		}
		// Example: 5, 5, 5, 13, 13 gives 5 + 340 = 345.
		return count == 3 ? tripleRank + 340 : mark;
	}

	/**
	 * Returns the rank at start + 4 plus 272 when five neighbouring cards, after sorting, share
	 * getSuitName; otherwise returns 0. Sorts cards in place. Example: such a five with rank 12 at
	 * start + 4 gives 284.
	 */
	private static int fourOfKindRank(ArrayList cards)
	{
		int mark = 0;
		Collections.sort(cards, new TieBreakComparator());
		int start = 0;
		int count = 0;
		while (true)
		{
			int topRank;
			if (start < cards.size())
			{
				for (int next = start + 1; next < cards.size()
						&& ((Card2) cards.get(start)).getSuitName() == ((Card2) cards.get(next)).getSuitName(); next++)
				{
					count++;
				}
				if (count != 4)
				{
					count = 0;
				}
				if (count != 4)
				{
					start++;
					continue;
				}
				topRank = ((Card2) cards.get(start + 4)).getRankNumber();
			}
			else
			{
				topRank = 0;
			}
			return count == 4 ? topRank + 272 : mark;
		}
	}

	/**
	 * Returns the top rank of a five-card run plus 204, else 0, and sorts cards in place. A
	 * five-card list with a rank-14 card at a nonzero position is checked only for the two runs
	 * that use that card. Other lists are checked for a plain run.
	 */
	private static int straightRank(ArrayList cards)
	{
		int mark = 0;
		ArrayList run = new ArrayList();
		ArrayList aceRun = new ArrayList();
		Collections.sort(cards, new ScoreAscPlayComparator());
		// indexOfAce re-sorts cards, so the scans below read its CardValueComparator10 order. It
		// returns 0 both for no rank-14 card and for one at position 0, and the test below is
		// aceIndex > 0.
		int aceIndex = BinhGame.indexOfAce(cards);
		int result;
		if (cards.size() == 5)
		{
			if (aceIndex > 0)
			{
				int gap = 0;
				for (int i = 0; i < cards.size() - 1; i++)
				{
					if (((Card2) cards.get(i + 1)).getRankNumber().intValue()
							- ((Card2) cards.get(i)).getRankNumber().intValue() > 1)
					{
						aceRun.clear();
						gap = 0;
					}
					else
					{
						gap = gap + ((Card2) cards.get(i + 1)).getRankNumber().intValue()
								- ((Card2) cards.get(i)).getRankNumber().intValue();
						if (((Card2) cards.get(i + 1)).getRankNumber().intValue()
								- ((Card2) cards.get(i)).getRankNumber().intValue() == 1)
						{
							aceRun.add((Card2) cards.get(i));
							// At i == 2 the fourth card joins and gap gets an extra 1, so four
							// ranks in steps of 1 reach gap 4. Example: 2, 3, 4, 5, 14 holds 4 at
							// aceRun index 2 and scores 209 (5 + 204); 10, 11, 12, 13, 14 holds 12
							// there and scores 218 (14 + 204).
							if (i == cards.size() - 3)
							{
								aceRun.add((Card2) cards.get(i + 1));
								gap++;
							}
						}
					}
					if (gap == 4)
					{
						if (((Card2) aceRun.get(2)).getRankNumber().intValue() == 4)
						{
							result = 209;
							return result > 0 ? result : mark;
						}
						if (((Card2) aceRun.get(2)).getRankNumber().intValue() == 12)
						{
							result = 218;
							return result > 0 ? result : mark;
						}
					}
				}
				// A five-card hand with such a card and neither run scores 0 without trying a
				// plain run.
				result = 0;
			}
			else
			{
				int i = 0;
				int gap = 0;
				while (true)
				{
					if (i >= cards.size() - 1)
					{
						result = 0;
						break;
					}
					if (((Card2) cards.get(i + 1)).getRankNumber().intValue()
							- ((Card2) cards.get(i)).getRankNumber().intValue() > 1)
					{
						run.clear();
						gap = 0;
					}
					else
					{
						gap = gap + ((Card2) cards.get(i + 1)).getRankNumber().intValue()
								- ((Card2) cards.get(i)).getRankNumber().intValue();
						if (((Card2) cards.get(i + 1)).getRankNumber().intValue()
								- ((Card2) cards.get(i)).getRankNumber().intValue() == 1)
						{
							run.add((Card2) cards.get(i));
							if (i == cards.size() - 2)
							{
								// The last card joins on the final pair, turning gap 4 into 5.
								// Example: 5, 6, 7, 8, 9 gives run[4] = 9 and a mark of 213.
								run.add((Card2) cards.get(i + 1));
								gap++;
							}
						}
					}
					if (gap == 5)
					{
						result = ((Card2) run.get(4)).getRankNumber().intValue() + 204;
						break;
					}
					i++;
				}
			}
		}
		else
		{
			int i = 0;
			int gap = 0;
			while (true)
			{
				if (i >= cards.size() - 1)
				{
					result = 0;
					break;
				}
				if (((Card2) cards.get(i + 1)).getRankNumber().intValue()
						- ((Card2) cards.get(i)).getRankNumber().intValue() > 1)
				{
					run.clear();
					gap = 0;
				}
				else
				{
					gap = gap + ((Card2) cards.get(i + 1)).getRankNumber().intValue()
							- ((Card2) cards.get(i)).getRankNumber().intValue();
					if (((Card2) cards.get(i + 1)).getRankNumber().intValue()
							- ((Card2) cards.get(i)).getRankNumber().intValue() == 1)
					{
						run.add((Card2) cards.get(i));
						// Lists of other sizes also close a run as soon as gap reaches 4, so a run
						// in the middle of a 13-card list is caught before a larger step clears
						// it.
						if (i == cards.size() - 2 || gap == 4)
						{
							run.add((Card2) cards.get(i + 1));
							gap++;
						}
					}
				}
				if (gap == 5)
				{
					result = ((Card2) run.get(4)).getRankNumber().intValue() + 204;
					break;
				}
				i++;
			}
		}
		return result > 0 ? result : mark;
	}

	/**
	 * Returns a rank plus 136 when three neighbouring cards, after sorting, share it; otherwise
	 * returns 0. Sorts cards in place. Four equal ranks also match, at their second card. Example:
	 * three 7s give 143.
	 */
	private static int onePairRank(ArrayList cards)
	{
		int mark = 0;
		Collections.sort(cards, new ScoreAscStackComparator());
		int start = 0;
		int count = 0;
		while (true)
		{
			int tripleMark;
			if (start < cards.size())
			{
				for (int next = start + 1; next < cards.size()
						&& ((Card2) cards.get(start)).getRankNumber() == ((Card2) cards.get(next)).getRankNumber(); next++)
				{
					count++;
				}
				if (count != 2)
				{
					count = 0;
				}
				if (count != 2)
				{
					start++;
					continue;
				}
				tripleMark = ((Card2) cards.get(start)).getRankNumber().intValue() + 136;
			}
			else
			{
				tripleMark = 0;
			}
			return count == 2 ? tripleMark : mark;
		}
	}

	/**
	 * Returns a rank plus 68 when two pairs of different ranks are found, else 0. Works on a copy.
	 */
	private static int doublePairRank(ArrayList cards)
	{
		int mark = 0;
		new ArrayList();
		ArrayList sorted = (ArrayList) cards.clone();
		ArrayList pairs = new ArrayList();
		Collections.sort(sorted, new ScoreAscSortComparator());
		int i = 0;
		int pairCount;
		while (true)
		{
			if (i >= sorted.size() - 1)
			{
				pairCount = 0;
				break;
			}
			if (((Card2) sorted.get(i + 1)).getRankNumber() == ((Card2) sorted.get(i)).getRankNumber())
			{
				pairs.add((Card2) sorted.get(i));
				pairs.add((Card2) sorted.get(i + 1));
				pairCount = 1;
				break;
			}
			i++;
		}
		sorted.removeAll(pairs);
		for (int j = 0; j < sorted.size() - 1; j++)
		{
			if (((Card2) sorted.get(j + 1)).getRankNumber() == ((Card2) sorted.get(j)).getRankNumber()
					&& ((Card2) sorted.get(j)).getRankNumber() != ((Card2) pairs.get(0)).getRankNumber())
			{
				pairs.add((Card2) sorted.get(j));
				pairs.add((Card2) sorted.get(j + 1));
				pairCount++;
				break;
			}
		}
		sorted.removeAll(pairs);
		sorted.addAll(pairs);
		// Once the pairs are moved to the end, a five-card list holds the odd card first, and
		// index 3 is the first card of the second pair found. Example: 4, 4, 9, 9, 13 sorted
		// upward gives 9 + 68 = 77.
		return pairCount == 2 ? ((Card2) sorted.get(3)).getRankNumber().intValue() + 68 : mark;
	}

	/**
	 * Returns the rank of the first pair of equal neighbours after sorting, plus 0, or 0 when
	 * there is none. Sorts cards in place. Example: 3, 8, 8, 11, 14 gives 8.
	 */
	private static int highCardRank(ArrayList cards)
	{
		int mark = 0;
		Collections.sort(cards, new ScoreAscGroupComparator());
		int i = 0;
		while (true)
		{
			int pairRank;
			int found;
			if (i >= cards.size() - 1)
			{
				pairRank = 0;
				found = 0;
			}
			else
			{
				if (((Card2) cards.get(i + 1)).getRankNumber() != ((Card2) cards.get(i)).getRankNumber())
				{
					i++;
					continue;
				}
				pairRank = ((Card2) cards.get(i)).getRankNumber().intValue() + 0;
				found = 1;
			}
			return found == 1 ? pairRank : mark;
		}
	}

	/**
	 * Sorts cards in place and returns the position of the first rank-14 card, or 0 when there is
	 * none. Callers test for a value above 0, so a rank-14 card sorted to position 0 counts as
	 * absent.
	 */
	private static int indexOfAce(ArrayList cards)
	{
		Collections.sort(cards, new CardValueComparator10());
		int index;
		for (index = 0; index < cards.size(); index++)
		{
			if (((Card2) cards.get(index)).getRankNumber().intValue() == 14)
			{
				return index;
			}
		}
		index = 0;
		return index;
	}

	/**
	 * Returns 11 when a 13-card list's front three share getSuit and both five-card groups score
	 * above 272 with fourOfKindRank; otherwise returns 0. The groups are separate lists, so cards
	 * keeps its order.
	 */
	private int checkSameSuitSpecial(ArrayList cards)
	{
		int backIndex = 8;
		int middleIndex = 3;
		ArrayList front = new ArrayList();
		ArrayList middle = new ArrayList();
		ArrayList back = new ArrayList();
		for (int i = 0; i < 3; i++)
		{
			front.add((Card2) cards.get(i));
		}
		for (; middleIndex < 8; middleIndex++)
		{
			middle.add((Card2) cards.get(middleIndex));
		}
		for (; backIndex < 13; backIndex++)
		{
			back.add((Card2) cards.get(backIndex));
		}
		int middleMark = BinhGame.fourOfKindRank(middle);
		int backMark = BinhGame.fourOfKindRank(back);
		return (((Card2) front.get(2)).getSuit() == ((Card2) front.get(1)).getSuit()
				&& ((Card2) front.get(0)).getSuit() == ((Card2) front.get(1)).getSuit() ? 1 : 0) != 0
				&& middleMark > 272 && backMark > 272 ? 11 : 0;
	}

	/**
	 * Returns 12 when at least six pairs are counted in a copy of a 13-card list, else 0. Each of
	 * 13 rounds looks for a later card with the same rank as the card at current. A hit counts a
	 * pair, removes that card and the card at index 0, and keeps current; a miss moves current on.
	 */
	private int checkSixPairs(ArrayList cards)
	{
		new ArrayList();
		ArrayList sorted = (ArrayList) cards.clone();
		Collections.sort(sorted, new CardValueComparator2(this));
		int round = 0;
		int current = 0;
		int pairs = 0;
		while (round < 13)
		{
			int next = current + 1;
			int found;
			while (true)
			{
				if (next >= sorted.size())
				{
					found = 0;
					break;
				}
				if (((Card2) sorted.get(current)).getRankNumber() != ((Card2) sorted.get(next)).getRankNumber())
				{
					next++;
					continue;
				}
				pairs++;
				sorted.remove(next);
				sorted.remove(0);
				found = 1;
				break;
			}
			round++;
			current = found == 0 ? current + 1 : current;
		}
		return pairs >= 6 ? 12 : 0;
	}

	public final String getRoomCode()
	{
		return this.roomCode;
	}

	public final void onIntEvent(int value)
	{
	}

	/**
	 * Returns at once; a KickTableTask built with this game and message runs on a new thread.
	 */
	public final void sendMessage(String message)
	{
		new Thread(new KickTableTask(this, message)).start();
	}

	/**
	 * Returns at once; a SendFscEventTask built with this game and cards runs on a new thread.
	 */
	public final void sendCards(ArrayList cards)
	{
		new Thread(new SendFscEventTask(this, cards)).start();
	}

	public final void setReady(boolean ready)
	{
		this.ready = ready;
	}

	/**
	 * Rebuilds importedCards from card ids through Card2.fromIndexSkipTwo, logging each id twice.
	 * A new list replaces the old one instead of the old one being cleared.
	 */
	public final void importCards(int[] cardIds)
	{
		int index = 0;
		for (int i = 0; i <= cardIds.length - 1; i++)
		{
			Log.d("card=", String.valueOf(cardIds[i]));
		}
		this.importedCards = new ArrayList();
		for (; index <= cardIds.length - 1; index++)
		{
			Log.d("importFromBaiTrenTay", String.valueOf(cardIds[index]));
			this.importedCards.add(Card2.fromIndexSkipTwo(cardIds[index]));
		}
	}

	/**
	 * Returns true when hand scores a win or a draw against otherHand. Both lists are sorted in
	 * place and marked by evaluateHand, and a higher mark wins. Equal marks are split by band:
	 * above 272 by ranks at positions 3, 2, 1, 0; above 204 as a draw; above 68 by
	 * takeDoublePair's first pair and then its odd card; above 0 by compareHands on the singles
	 * beside the pair; and at 0 by ranks at positions 4 down to 0. Everything else falls to "Thua"
	 * and returns false.
	 */
	public final boolean beats(ArrayList hand, ArrayList otherHand)
	{
		Collections.sort(hand, new ScoreAscWeightComparator(this));
		Collections.sort(otherHand, new ScoreAscIndexComparator(this));
		int mark = BinhGame.evaluateHand(hand);
		int otherMark = BinhGame.evaluateHand(otherHand);
		String result;
		decided:
		{
			lost:
			{
				// Two marks above 476 are settled by mark alone.
				if (otherMark > 476 && mark > 476)
				{
					if (mark == otherMark)
					{
						result = "Hòa";
						break decided;
					}
					if (mark > otherMark)
					{
						result = "Thắng";
						break decided;
					}
					if (mark < otherMark)
					{
						break lost;
					}
				}
				// From here on mark is at most otherMark.
				if (mark > otherMark)
				{
					result = "Thắng";
					break decided;
				}
				// So this block handles only equal marks; a lower mark skips straight to the lost
				// label.
				if (mark >= otherMark)
				{
					if (otherMark > 272 && mark > 272)
					{
						if (mark > otherMark)
						{
							result = "Thắng";
							break decided;
						}
						if (mark < otherMark)
						{
							break lost;
						}
						if (mark == otherMark)
						{
							if (((Card2) hand.get(3)).getRankNumber().intValue() > ((Card2) otherHand.get(3)).getRankNumber().intValue())
							{
								result = "Thắng";
								break decided;
							}
							if (((Card2) hand.get(3)).getRankNumber().intValue() < ((Card2) otherHand.get(3)).getRankNumber().intValue())
							{
								break lost;
							}
							if (((Card2) hand.get(3)).getRankNumber() == ((Card2) otherHand.get(3)).getRankNumber())
							{
								if (((Card2) hand.get(2)).getRankNumber().intValue() > ((Card2) otherHand.get(2)).getRankNumber().intValue())
								{
									result = "Thắng";
									break decided;
								}
								if (((Card2) hand.get(2)).getRankNumber().intValue() < ((Card2) otherHand.get(2)).getRankNumber().intValue())
								{
									break lost;
								}
								if (((Card2) hand.get(2)).getRankNumber() == ((Card2) otherHand.get(2)).getRankNumber())
								{
									if (((Card2) hand.get(1)).getRankNumber().intValue() > ((Card2) otherHand.get(1)).getRankNumber().intValue())
									{
										result = "Thắng";
										break decided;
									}
									if (((Card2) hand.get(1)).getRankNumber().intValue() < ((Card2) otherHand.get(1)).getRankNumber().intValue())
									{
										break lost;
									}
									if (((Card2) hand.get(1)).getRankNumber() == ((Card2) otherHand.get(1)).getRankNumber())
									{
										if (((Card2) hand.get(0)).getRankNumber().intValue() > ((Card2) otherHand.get(0)).getRankNumber().intValue())
										{
											result = "Thắng";
											break decided;
										}
										if (((Card2) hand.get(0)).getRankNumber().intValue() < ((Card2) otherHand.get(0)).getRankNumber().intValue())
										{
											break lost;
										}
										if (((Card2) hand.get(0)).getRankNumber() == ((Card2) otherHand.get(0)).getRankNumber())
										{
											result = "Hòa";
											break decided;
										}
									}
								}
							}
						}
					}
					// Equal marks in the run band are a draw.
					if (otherMark > 204 && mark > 204)
					{
						if (mark > otherMark)
						{
							result = "Thắng";
							break decided;
						}
						if (mark < otherMark)
						{
							break lost;
						}
						if (mark == otherMark)
						{
							result = "Hòa";
							break decided;
						}
					}
					if (mark > 68 && otherMark > 68)
					{
						if (mark > otherMark)
						{
							result = "Thắng";
							break decided;
						}
						if (mark < otherMark)
						{
							break lost;
						}
						if (mark == otherMark)
						{
							new ArrayList();
							new ArrayList();
							// takeDoublePair works on copies of these five-card hands, so hand and
							// otherHand keep their cards. Index 0 is the first pair found and
							// index 4 the odd card.
							ArrayList pairs = BinhGame.takeDoublePair(hand);
							ArrayList otherPairs = BinhGame.takeDoublePair(otherHand);
							if (((Card2) pairs.get(0)).getRankNumber().intValue() > ((Card2) otherPairs.get(0)).getRankNumber().intValue())
							{
								result = "Thắng";
								break decided;
							}
							if (((Card2) pairs.get(0)).getRankNumber().intValue() < ((Card2) otherPairs.get(0)).getRankNumber().intValue())
							{
								break lost;
							}
							if (((Card2) pairs.get(0)).getRankNumber() == ((Card2) otherPairs.get(0)).getRankNumber())
							{
								if (((Card2) pairs.get(4)).getRankNumber().intValue() > ((Card2) otherPairs.get(4)).getRankNumber().intValue())
								{
									result = "Thắng";
									break decided;
								}
								if (((Card2) pairs.get(4)).getRankNumber().intValue() < ((Card2) otherPairs.get(4)).getRankNumber().intValue())
								{
									break lost;
								}
								if (((Card2) pairs.get(4)).getRankNumber() == ((Card2) otherPairs.get(4)).getRankNumber())
								{
									result = "Hòa";
									break decided;
								}
							}
						}
					}
					if (mark > 0 && otherMark > 0)
					{
						if (mark > otherMark)
						{
							result = "Thắng";
							break decided;
						}
						if (mark < otherMark)
						{
							break lost;
						}
						if (mark == otherMark)
						{
							new ArrayList();
							new ArrayList();
							// takeHighCardSet returns the pair first. Removing index 0 twice
							// leaves the three singles, and the string from compareHands becomes
							// the result.
							ArrayList pairSet = BinhGame.takeHighCardSet(hand);
							ArrayList otherPairSet = BinhGame.takeHighCardSet(otherHand);
							pairSet.remove(0);
							pairSet.remove(0);
							otherPairSet.remove(0);
							otherPairSet.remove(0);
							result = this.compareHands(pairSet, otherPairSet);
							break decided;
						}
					}
					if (mark == otherMark && mark == 0)
					{
						System.out.println("mark1==mark2==0" + hand.size());
						System.out.println("mark1==mark2==0" + otherHand.size());
						// With no mark on either side, ranks are compared from position 4 down to
						// 0. The first difference decides, and full equality is a draw.
						if (((Card2) hand.get(4)).getRankNumber().intValue() > ((Card2) otherHand.get(4)).getRankNumber().intValue())
						{
							result = "Thắng";
							break decided;
						}
						if (((Card2) hand.get(4)).getRankNumber().intValue() >= ((Card2) otherHand.get(4)).getRankNumber().intValue()
								&& ((Card2) hand.get(4)).getRankNumber() == ((Card2) otherHand.get(4)).getRankNumber())
						{
							if (((Card2) hand.get(3)).getRankNumber().intValue() > ((Card2) otherHand.get(3)).getRankNumber().intValue())
							{
								result = "Thắng";
								break decided;
							}
							if (((Card2) hand.get(3)).getRankNumber().intValue() >= ((Card2) otherHand.get(3)).getRankNumber().intValue()
									&& ((Card2) hand.get(3)).getRankNumber() == ((Card2) otherHand.get(3)).getRankNumber())
							{
								if (((Card2) hand.get(2)).getRankNumber().intValue() > ((Card2) otherHand.get(2)).getRankNumber().intValue())
								{
									result = "Thắng";
									break decided;
								}
								if (((Card2) hand.get(2)).getRankNumber().intValue() >= ((Card2) otherHand.get(2)).getRankNumber().intValue()
										&& ((Card2) hand.get(2)).getRankNumber() == ((Card2) otherHand.get(2)).getRankNumber())
								{
									if (((Card2) hand.get(1)).getRankNumber().intValue() > ((Card2) otherHand.get(1)).getRankNumber().intValue())
									{
										result = "Thắng";
										break decided;
									}
									if (((Card2) hand.get(1)).getRankNumber().intValue() >= ((Card2) otherHand.get(1)).getRankNumber().intValue()
											&& ((Card2) hand.get(1)).getRankNumber() == ((Card2) otherHand.get(1)).getRankNumber())
									{
										if (((Card2) hand.get(0)).getRankNumber().intValue() > ((Card2) otherHand.get(0)).getRankNumber().intValue())
										{
											result = "Thắng";
											break decided;
										}
										if (((Card2) hand.get(0)).getRankNumber().intValue() >= ((Card2) otherHand.get(0)).getRankNumber().intValue()
												&& ((Card2) hand.get(0)).getRankNumber() == ((Card2) otherHand.get(0)).getRankNumber())
										{
											result = "Hòa";
											break decided;
										}
									}
								}
							}
						}
					}
				}
			}
			result = "Thua";
		}
		// "Thắng" and "Hòa" map to true; "Thua" and any other string map to false.
		return !result.equalsIgnoreCase("Thắng") && !result.equalsIgnoreCase("Hòa")
				? result.equalsIgnoreCase("Thua") ? false : false : true;
	}

	public final String getRoomName()
	{
		return this.roomName;
	}

	/**
	 * Tries to lay out a 13-card list as front, middle and back. For each of seven taker indices
	 * in shuffled order, it copies cards, cuts a back hand with the chosen taker, takes three
	 * singles from what is left for the front, and keeps the five remaining cards as the middle.
	 * The first split where back beats middle and middle beats front is written into cards,
	 * matching the layout scoreSpecialHand reads. If no attempt passes, cards is returned
	 * unchanged.
	 */
	public final ArrayList arrangeHand(ArrayList cards)
	{
		ArrayList backChi = new ArrayList();
		ArrayList previousRest = new ArrayList();
		ArrayList frontChi = new ArrayList();
		ArrayList order = new ArrayList();
		order.clear();
		for (int i = 0; i < 7; i++)
		{
			order.add(Integer.valueOf(i));
		}
		// try the seven hand types in random order for the back hand
		Collections.shuffle(order);
		int attempt = 0;
		ArrayList rest;
		while (true)
		{
			new ArrayList();
			// Each attempt starts from a fresh copy, since the takers remove cards from the list
			// they get.
			rest = (ArrayList) cards.clone();
			// attempt indexes the shuffled order, so each of the seven takers is tried at most
			// once.
			int choice = (Integer) order.get(attempt);
			System.out.println("baitrentay1===>" + rest);
			attempt++;
			// Choices 6 to 0 select four of a rank plus one, three plus two, five of one suit, a
			// run, three plus two random cards, two pairs plus one, and a pair plus singles.
			if (choice == 6)
			{
				backChi = this.takeThreeOfAKind(rest);
			}
			else if (choice == 5)
			{
				backChi = this.takeTwoPair(rest);
			}
			else if (choice == 4)
			{
				backChi = this.takeFourOfAKind(rest);
			}
			else if (choice == 3)
			{
				backChi = BinhGame.takeStraight(rest);
			}
			else if (choice == 2)
			{
				backChi = this.takeOnePair(rest);
			}
			else if (choice == 1)
			{
				backChi = BinhGame.takeDoublePair(rest);
			}
			else if (choice == 0)
			{
				backChi = BinhGame.takeHighCardSet(rest);
			}
			System.out.println("chi3===>" + backChi);
			if (backChi != null)
			{
				frontChi = BinhGame.takeThreeSingles(rest);
				// beats sorts backChi and rest in place; at this point rest holds the five middle
				// cards.
				if (this.beats(backChi, rest) && this.isFrontBeatsBack(rest, frontChi))
				{
					break;
				}
			}
			else
			{
				// A taker that returns null leaves rest pointing at the previous attempt's list.
				rest = previousRest;
			}
			// attempt reaches 7 only after every taker has been tried.
			if (attempt != 7)
			{
				previousRest = rest;
				continue;
			}
			// When all seven attempts fail, these lists are emptied, so the size checks below
			// leave cards untouched.
			frontChi.clear();
			rest.clear();
			if (backChi != null)
			{
				backChi.clear();
			}
			break;
		}
		// On success, cards becomes front (3), middle (5) and back (5) in that order.
		if (backChi != null && backChi.size() > 0 && rest.size() > 0 && frontChi.size() > 0)
		{
			cards.clear();
			cards.addAll(frontChi);
			cards.addAll(rest);
			cards.addAll(backChi);
		}
		return cards;
	}

	public final void onOtherIntEvent(int value)
	{
	}

	public final void onFlagEvent(boolean value)
	{
	}

	/**
	 * Returns true when the five-card hand outranks the three-card front, and a higher mark
	 * decides. Equal nonzero marks compare the best single left in hand with the front's single.
	 * Two zero marks compare hand positions 4, 3, 2 with front positions 2, 1, 0 after sorting
	 * both, and equality at the last step counts as true. Every other case, including a lower hand
	 * mark, returns false. Example: a middle run marked 213 against a front pair of 12s marked 12
	 * gives true.
	 */
	public final boolean isFrontBeatsBack(ArrayList hand, ArrayList front)
	{
		int frontMark = BinhGame.evaluateHand(front);
		int handMark = BinhGame.evaluateHand(hand);
		boolean result;
		if (handMark > frontMark)
		{
			result = true;
		}
		else if (handMark == frontMark && frontMark > 0)
		{
			new ArrayList();
			new ArrayList();
			// takeHighCardSet yields pair-first lists, so removing index 0 twice leaves the
			// front's one single and the hand's three singles.
			ArrayList frontCards = BinhGame.takeHighCardSet(front);
			ArrayList handCards = BinhGame.takeHighCardSet(hand);
			frontCards.remove(0);
			frontCards.remove(0);
			handCards.remove(0);
			handCards.remove(0);
			Collections.sort(handCards, new ScoreAscSeatOrderComparator(this));
			// Example: hand singles with 11 at index 2 after the sort, against a front single of
			// 9, give true; a tie also gives true.
			result = ((Card2) handCards.get(2)).getRankNumber().intValue()
					>= ((Card2) frontCards.get(0)).getRankNumber().intValue();
		}
		else
		{
			if (frontMark == handMark && handMark == 0)
			{
				new ArrayList();
				new ArrayList();
				// Both lists are sorted in place, so the caller's middle and front are reordered.
				Collections.sort(hand, new ScoreAscTurnComparator(this));
				Collections.sort(front, new ScoreAscOrderComparator(this));
				if (((Card2) hand.get(4)).getRankNumber().intValue() > ((Card2) front.get(2)).getRankNumber().intValue())
				{
					return true;
				}
				if (((Card2) hand.get(4)).getRankNumber() == ((Card2) front.get(2)).getRankNumber())
				{
					if (((Card2) hand.get(3)).getRankNumber().intValue() > ((Card2) front.get(1)).getRankNumber().intValue())
					{
						return true;
					}
					if (((Card2) hand.get(3)).getRankNumber().intValue() < ((Card2) front.get(1)).getRankNumber().intValue())
					{
						return false;
					}
					if (((Card2) hand.get(3)).getRankNumber() == ((Card2) front.get(1)).getRankNumber())
					{
						return ((Card2) hand.get(2)).getRankNumber().intValue()
								>= ((Card2) front.get(0)).getRankNumber().intValue();
					}
				}
				if (((Card2) hand.get(4)).getRankNumber().intValue() < ((Card2) front.get(2)).getRankNumber().intValue())
				{
					return false;
				}
			}
			// Both outcomes of this test are false.
			result = frontMark > handMark ? false : false;
		}
		return result;
	}

	public final void onCardIntEvent(int value)
	{
	}

	public final void setStarted(boolean started)
	{
		this.started = started;
	}

	public final boolean isReady()
	{
		return this.ready;
	}

	public final int getPoints()
	{
		return this.points;
	}

	/**
	 * Scores whole-deal patterns of a 13-card list laid out as front 0–2, middle 3–7 and back
	 * 8–12. Each later check overrides the earlier result: 10 for three runs, 11 from
	 * checkSameSuitSpecial, 12 from checkSixPairs, 13 for one suit-colour group, 14 for 13
	 * consecutive ranks, and 15 for both of the last two. Returns 0 when none applies.
	 */
	public final int scoreSpecialHand(ArrayList cards)
	{
		int sameColorDragon = 0;
		ArrayList front = new ArrayList();
		ArrayList middle = new ArrayList();
		ArrayList back = new ArrayList();
		for (int i = 0; i < 3; i++)
		{
			front.add((Card2) cards.get(i));
		}
		for (int i = 3; i < 8; i++)
		{
			middle.add((Card2) cards.get(i));
		}
		for (int i = 8; i < 13; i++)
		{
			back.add((Card2) cards.get(i));
		}
		// straightRank sorts these new group lists, not cards, and returns above 204 for any run.
		int middleMark = BinhGame.straightRank(middle);
		int backMark = BinhGame.straightRank(back);
		new ArrayList();
		ArrayList sortedFront = (ArrayList) front.clone();
		Collections.sort(sortedFront, new CardValueComparator1(this));
		int frontStraight;
		// The front counts as a run when its ranks step by 1 from index 0 to 2, or when index 2
		// holds 14 over 3 and 2 or over 13 and 12. Example: a front sorted as 2, 3, 14 qualifies.
		if (((Card2) sortedFront.get(2)).getRankNumber().intValue() == 14)
		{
			if (((Card2) sortedFront.get(1)).getRankNumber().intValue() == 3
					&& ((Card2) sortedFront.get(0)).getRankNumber().intValue() == 2)
			{
				frontStraight = 1;
			}
			else if (((Card2) sortedFront.get(1)).getRankNumber().intValue() == 13
					&& ((Card2) sortedFront.get(0)).getRankNumber().intValue() == 12)
			{
				frontStraight = 1;
			}
			else
			{
				frontStraight = 0;
			}
		}
		else if (((Card2) sortedFront.get(2)).getRankNumber().intValue()
				- ((Card2) sortedFront.get(1)).getRankNumber().intValue() == 1 && ((Card2) sortedFront.get(1)).getRankNumber()
				.intValue() - ((Card2) sortedFront.get(0)).getRankNumber().intValue() == 1)
		{
			frontStraight = 1;
		}
		else
		{
			frontStraight = 0;
		}
		// Example: front 12, 13, 14, middle 5 to 9 (213) and back 9 to 13 (217) give 10.
		int threeStraights = (frontStraight != 0 && middleMark > 204 && backMark > 204 ? 10 : 0) == 10 ? 10 : 0;
		int sameSuit = this.checkSameSuitSpecial(cards) == 11 ? 11 : threeStraights;
		int sixPairs = this.checkSixPairs(cards) == 12 ? 12 : sameSuit;
		// 13 when all cards share one colour group of suits
		int result = (((Card2) cards.get(0)).getSuitId() != 1 && ((Card2) cards.get(0)).getSuitId() != 2
				|| ((Card2) cards.get(1)).getSuitId() != 1 && ((Card2) cards.get(1)).getSuitId() != 2
				|| ((Card2) cards.get(2)).getSuitId() != 1 && ((Card2) cards.get(2)).getSuitId() != 2
				|| ((Card2) cards.get(3)).getSuitId() != 1 && ((Card2) cards.get(3)).getSuitId() != 2
				|| ((Card2) cards.get(4)).getSuitId() != 1 && ((Card2) cards.get(4)).getSuitId() != 2
				|| ((Card2) cards.get(5)).getSuitId() != 1 && ((Card2) cards.get(5)).getSuitId() != 2
				|| ((Card2) cards.get(6)).getSuitId() != 1 && ((Card2) cards.get(6)).getSuitId() != 2
				|| ((Card2) cards.get(7)).getSuitId() != 1 && ((Card2) cards.get(7)).getSuitId() != 2
				|| ((Card2) cards.get(8)).getSuitId() != 1 && ((Card2) cards.get(8)).getSuitId() != 2
				|| ((Card2) cards.get(9)).getSuitId() != 1 && ((Card2) cards.get(9)).getSuitId() != 2
				|| ((Card2) cards.get(10)).getSuitId() != 1 && ((Card2) cards.get(10)).getSuitId() != 2
				|| ((Card2) cards.get(11)).getSuitId() != 1 && ((Card2) cards.get(11)).getSuitId() != 2
				|| ((Card2) cards.get(12)).getSuitId() != 1 && ((Card2) cards.get(12)).getSuitId() != 2
				? ((Card2) cards.get(0)).getSuitId() != 3 && ((Card2) cards.get(0)).getSuitId() != 4
				|| ((Card2) cards.get(1)).getSuitId() != 3 && ((Card2) cards.get(1)).getSuitId() != 4
				|| ((Card2) cards.get(2)).getSuitId() != 3 && ((Card2) cards.get(2)).getSuitId() != 4
				|| ((Card2) cards.get(3)).getSuitId() != 3 && ((Card2) cards.get(3)).getSuitId() != 4
				|| ((Card2) cards.get(4)).getSuitId() != 3 && ((Card2) cards.get(4)).getSuitId() != 4
				|| ((Card2) cards.get(5)).getSuitId() != 3 && ((Card2) cards.get(5)).getSuitId() != 4
				|| ((Card2) cards.get(6)).getSuitId() != 3 && ((Card2) cards.get(6)).getSuitId() != 4
				|| ((Card2) cards.get(7)).getSuitId() != 3 && ((Card2) cards.get(7)).getSuitId() != 4
				|| ((Card2) cards.get(8)).getSuitId() != 3 && ((Card2) cards.get(8)).getSuitId() != 4
				|| ((Card2) cards.get(9)).getSuitId() != 3 && ((Card2) cards.get(9)).getSuitId() != 4
				|| ((Card2) cards.get(10)).getSuitId() != 3 && ((Card2) cards.get(10)).getSuitId() != 4
				|| ((Card2) cards.get(11)).getSuitId() != 3 && ((Card2) cards.get(11)).getSuitId() != 4
				|| ((Card2) cards.get(12)).getSuitId() != 3 && ((Card2) cards.get(12)).getSuitId() != 4 ? 0 : 13
				: 13) == 13 ? 13 : sixPairs;
		new ArrayList();
		// The run check reads a sorted copy where every neighbour step must be exactly 1, so any
		// repeated rank fails it.
		ArrayList sortedAll = (ArrayList) cards.clone();
		Collections.sort(sortedAll, new CardValueComparator3(this));
		// 14 when all thirteen ranks form one run
		if ((((Card2) sortedAll.get(1)).getRankNumber().intValue() - ((Card2) sortedAll.get(0)).getRankNumber().intValue()
				== 1 && ((Card2) sortedAll.get(2)).getRankNumber().intValue()
				- ((Card2) sortedAll.get(1)).getRankNumber().intValue() == 1 && ((Card2) sortedAll.get(3)).getRankNumber()
				.intValue() - ((Card2) sortedAll.get(2)).getRankNumber().intValue() == 1
				&& ((Card2) sortedAll.get(4)).getRankNumber().intValue()
				- ((Card2) sortedAll.get(3)).getRankNumber().intValue() == 1 && ((Card2) sortedAll.get(5)).getRankNumber()
				.intValue() - ((Card2) sortedAll.get(4)).getRankNumber().intValue() == 1
				&& ((Card2) sortedAll.get(6)).getRankNumber().intValue()
				- ((Card2) sortedAll.get(5)).getRankNumber().intValue() == 1 && ((Card2) sortedAll.get(7)).getRankNumber()
				.intValue() - ((Card2) sortedAll.get(6)).getRankNumber().intValue() == 1
				&& ((Card2) sortedAll.get(8)).getRankNumber().intValue()
				- ((Card2) sortedAll.get(7)).getRankNumber().intValue() == 1 && ((Card2) sortedAll.get(9)).getRankNumber()
				.intValue() - ((Card2) sortedAll.get(8)).getRankNumber().intValue() == 1
				&& ((Card2) sortedAll.get(10)).getRankNumber().intValue()
				- ((Card2) sortedAll.get(9)).getRankNumber().intValue() == 1 && ((Card2) sortedAll.get(11)).getRankNumber()
				.intValue() - ((Card2) sortedAll.get(10)).getRankNumber().intValue() == 1
				&& ((Card2) sortedAll.get(12)).getRankNumber().intValue()
				- ((Card2) sortedAll.get(11)).getRankNumber().intValue() == 1 ? 14 : 0) == 14)
		{
			result = 14;
		}
		// 15 needs the same one-colour-group condition used for 13 and, checked next, a run
		// through all 13 ranks.
		if ((((Card2) cards.get(0)).getSuitId() != 1 && ((Card2) cards.get(0)).getSuitId() != 2
				|| ((Card2) cards.get(1)).getSuitId() != 1 && ((Card2) cards.get(1)).getSuitId() != 2
				|| ((Card2) cards.get(2)).getSuitId() != 1 && ((Card2) cards.get(2)).getSuitId() != 2
				|| ((Card2) cards.get(3)).getSuitId() != 1 && ((Card2) cards.get(3)).getSuitId() != 2
				|| ((Card2) cards.get(4)).getSuitId() != 1 && ((Card2) cards.get(4)).getSuitId() != 2
				|| ((Card2) cards.get(5)).getSuitId() != 1 && ((Card2) cards.get(5)).getSuitId() != 2
				|| ((Card2) cards.get(6)).getSuitId() != 1 && ((Card2) cards.get(6)).getSuitId() != 2
				|| ((Card2) cards.get(7)).getSuitId() != 1 && ((Card2) cards.get(7)).getSuitId() != 2
				|| ((Card2) cards.get(8)).getSuitId() != 1 && ((Card2) cards.get(8)).getSuitId() != 2
				|| ((Card2) cards.get(9)).getSuitId() != 1 && ((Card2) cards.get(9)).getSuitId() != 2
				|| ((Card2) cards.get(10)).getSuitId() != 1 && ((Card2) cards.get(10)).getSuitId() != 2
				|| ((Card2) cards.get(11)).getSuitId() != 1 && ((Card2) cards.get(11)).getSuitId() != 2
				|| ((Card2) cards.get(12)).getSuitId() != 1 && ((Card2) cards.get(12)).getSuitId() != 2
				? ((Card2) cards.get(0)).getSuitId() != 3 && ((Card2) cards.get(0)).getSuitId() != 4
				|| ((Card2) cards.get(1)).getSuitId() != 3 && ((Card2) cards.get(1)).getSuitId() != 4
				|| ((Card2) cards.get(2)).getSuitId() != 3 && ((Card2) cards.get(2)).getSuitId() != 4
				|| ((Card2) cards.get(3)).getSuitId() != 3 && ((Card2) cards.get(3)).getSuitId() != 4
				|| ((Card2) cards.get(4)).getSuitId() != 3 && ((Card2) cards.get(4)).getSuitId() != 4
				|| ((Card2) cards.get(5)).getSuitId() != 3 && ((Card2) cards.get(5)).getSuitId() != 4
				|| ((Card2) cards.get(6)).getSuitId() != 3 && ((Card2) cards.get(6)).getSuitId() != 4
				|| ((Card2) cards.get(7)).getSuitId() != 3 && ((Card2) cards.get(7)).getSuitId() != 4
				|| ((Card2) cards.get(8)).getSuitId() != 3 && ((Card2) cards.get(8)).getSuitId() != 4
				|| ((Card2) cards.get(9)).getSuitId() != 3 && ((Card2) cards.get(9)).getSuitId() != 4
				|| ((Card2) cards.get(10)).getSuitId() != 3 && ((Card2) cards.get(10)).getSuitId() != 4
				|| ((Card2) cards.get(11)).getSuitId() != 3 && ((Card2) cards.get(11)).getSuitId() != 4
				|| ((Card2) cards.get(12)).getSuitId() != 3 && ((Card2) cards.get(12)).getSuitId() != 4 ? 0 : 1
				: 1) != 0)
		{
			new ArrayList();
			ArrayList sortedSameColor = (ArrayList) cards.clone();
			Collections.sort(sortedSameColor, new CardValueComparator4(this));
			if ((((Card2) sortedSameColor.get(1)).getRankNumber().intValue() - ((Card2) sortedSameColor.get(0)).getRankNumber().intValue()
					== 1 && ((Card2) sortedSameColor.get(2)).getRankNumber().intValue()
					- ((Card2) sortedSameColor.get(1)).getRankNumber().intValue() == 1 && ((Card2) sortedSameColor.get(3)).getRankNumber()
					.intValue() - ((Card2) sortedSameColor.get(2)).getRankNumber().intValue() == 1
					&& ((Card2) sortedSameColor.get(4)).getRankNumber().intValue()
					- ((Card2) sortedSameColor.get(3)).getRankNumber().intValue() == 1 && ((Card2) sortedSameColor.get(5)).getRankNumber()
					.intValue() - ((Card2) sortedSameColor.get(4)).getRankNumber().intValue() == 1
					&& ((Card2) sortedSameColor.get(6)).getRankNumber().intValue()
					- ((Card2) sortedSameColor.get(5)).getRankNumber().intValue() == 1 && ((Card2) sortedSameColor.get(7)).getRankNumber()
					.intValue() - ((Card2) sortedSameColor.get(6)).getRankNumber().intValue() == 1
					&& ((Card2) sortedSameColor.get(8)).getRankNumber().intValue()
					- ((Card2) sortedSameColor.get(7)).getRankNumber().intValue() == 1 && ((Card2) sortedSameColor.get(9)).getRankNumber()
					.intValue() - ((Card2) sortedSameColor.get(8)).getRankNumber().intValue() == 1
					&& ((Card2) sortedSameColor.get(10)).getRankNumber().intValue()
					- ((Card2) sortedSameColor.get(9)).getRankNumber().intValue() == 1 && ((Card2) sortedSameColor.get(11))
					.getRankNumber().intValue() - ((Card2) sortedSameColor.get(10)).getRankNumber().intValue() == 1
					&& ((Card2) sortedSameColor.get(12)).getRankNumber().intValue()
					- ((Card2) sortedSameColor.get(11)).getRankNumber().intValue() == 1 ? 1 : 0) != 0)
			{
				sameColorDragon = 15;
			}
		}
		// 15 overrides any other code.
		return sameColorDragon == 15 ? 15 : result;
	}

	public final boolean isStarted()
	{
		return this.started;
	}

	public final int getMode()
	{
		return this.mode;
	}

	/**
	 * Replaces the hand lists with empty ones and logs the started flag, which it leaves
	 * unchanged.
	 */
	public final void resetWhenFinished()
	{
		this.clearHands();
		Log.v("Rtable", "resetDataWhenFinish_isStarted=" + this.started);
	}

	/**
	 * Only clears started; the hand lists stay as they are.
	 */
	public final void stopGame()
	{
		this.started = false;
	}

	/**
	 * Returns at once; a SendUfscEventTask runs on a new thread.
	 */
	public final void runAutoPlay()
	{
		new Thread(new SendUfscEventTask(this)).start();
	}

	/**
	 * New lists replace the old ones, so lists handed out earlier keep their cards; extraCards
	 * first gets a list here.
	 */
	public final void clearHands()
	{
		this.frontHand = new ArrayList();
		this.middleHand = new ArrayList();
		this.backHand = new ArrayList();
		this.extraCards = new ArrayList();
	}
}
