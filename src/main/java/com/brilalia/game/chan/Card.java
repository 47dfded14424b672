/*
 * Models one card of the chan deck as an image view. Each index falls in a group a from 1 to 25,
 * four indices per group. Group 25 is chi chi with rank 0; the others repeat ranks 2 to 9 across
 * three suits, eight groups each. cardName repeats the mapping for a bare index, and compareRank
 * orders cards by rank, then suit.
 */
package com.brilalia.game.chan;

import android.content.Context;
import android.widget.ImageView;

/**
 * Lá bài chắn
 */
public final class Card extends ImageView implements Comparable {
	/**
	 * Rank of card, 0 for chi chi, otherwise from two to nine
	 */
	int rank;
	/**
	 * card index
	 */
	int index;
	/**
	 * Suit of card: văn, vạn or sách
	 */
	Variant suit;

	/**
	 * Tạo lá bài có index quy ước là i là card của bài chan
	 */
	public Card(int i, Context c) {
		super(c);
		index = i;
		// Example: index 37 gives group 10, rank ((10 - 1) % 8) + 2 = 3 and q = 1, so tam vạn.
		// Groups 1 to 8 stay văn, and groups 17 to 24 become sách.
		int a = ((i - 1) / 4) + 1;
		if (a == 25) {
			rank = 0;
			suit = Variant.văn;
		} else {
			rank = ((a - 1) % 8) + 1 + 1;
			suit = Variant.văn;
			int q = (a - 1) / 8;
			if (q == 1) {
				suit = Variant.vạn;
			} else {
				a -= 1;
				q = (a / 8);
				if (q == 2) {
					suit = Variant.sách;

				}
			}
		}
		setImageResource(imageResource());
	}

	/**
	 * Tạo lá bài có index là 0
	 */
	public Card(Context c) {

		super(c);
		// back card
		index = 0;
		// A back card keeps index 0 and rank 0, and its suit stays null, so it must not be
		// compared.
		setImageResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.ccard_body_back);

	}

	private int imageResource() {
		// Looks up the R.drawable field named by the suit text plus the rank, for example van3 for
		// tam vạn, and returns -1 when the lookup fails.
		int resId = -1;
		try {
			String type = "-1";
			if (suit == Variant.văn) {
				type = "ven";
			} else if (suit == Variant.vạn) {
				type = "van";
			} else if (suit == Variant.sách) {
				type = "sach";
			}
			resId = danhbaitienlen.choibai3c.bigkool2015.R.drawable.class
					.getDeclaredField(type + rank).getInt(null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return resId;
	}

	/**
	 * Tính tên lá bài
	 * 
	 * @param i
	 *            index
	 */
	public static String cardName(int i) {
		Variant suit;
		int rank;
		int a = ((i - 1) / 4) + 1;
		if (a == 25) {
			rank = 0;
			suit = Variant.văn;
		} else {
			rank = ((a - 1) % 8) + 1 + 1;
			suit = Variant.văn;
			int q = (a - 1) / 8;
			if (q == 1) {
				suit = Variant.vạn;
			} else {
				a -= 1;
				q = (a / 8);
				if (q == 2) {
					suit = Variant.sách;

				}
			}
		}
		String suitName = "";
		if (suit == Variant.văn) {
			suitName = "văn";
		} else if (suit == Variant.vạn) {
			suitName = "vạn";
		} else if (suit == Variant.sách) {
			suitName = "sách";
		}
		String rankName = "";
		if (rank == 2) {
			rankName = "nhị";
		} else if (rank == 3) {
			rankName = "tam";
		} else if (rank == 4) {
			rankName = "tứ";
		} else if (rank == 5) {
			rankName = "ngũ";
		} else if (rank == 6) {
			rankName = "lục";
		} else if (rank == 7) {
			rankName = "thất";
		} else if (rank == 8) {
			rankName = "bát";
		} else if (rank == 9) {
			rankName = "cửu";
		}

		return rank == 0 ? "chi chi" : rankName + " " + suitName;
	}

	/**
	 * So sánh hai quân bài
	 */
	public final int compareRank(Card that) {
		// A higher rank gives 1 and a lower rank -1. Equal ranks fall back to the declaration
		// order of Variant, and identical rank and suit give 0, which the pair scan in
		// ActivePlayerSeat treats as a match.
		int result = 1;
		if (rank <= that.rank) {
			result = rank < that.rank ? -1 : 0;
			if (result == 0) {
				result = suit.ordinal() < that.suit.ordinal() ? -1 : 1;
				result = suit.ordinal() == that.suit.ordinal() ? 0 : result;
			}
		}
		return result;
	}

	@Override
	public final int compareTo(Object another) {
		// The cast means comparing with anything but a Card throws ClassCastException.
		return compareRank((Card) another);
	}

	@Override
	public final String toString() {
		String suitName = "";
		if (suit == Variant.văn) {
			suitName = "văn";
		} else if (suit == Variant.vạn) {
			suitName = "vạn";
		} else if (suit == Variant.sách) {
			suitName = "sách";
		}
		String rankName = "";
		if (rank == 2) {
			rankName = "nhị";
		} else if (rank == 3) {
			rankName = "tam";
		} else if (rank == 4) {
			rankName = "tứ";
		} else if (rank == 5) {
			rankName = "ngũ";
		} else if (rank == 6) {
			rankName = "lục";
		} else if (rank == 7) {
			rankName = "thất";
		} else if (rank == 8) {
			rankName = "bát";
		} else if (rank == 9) {
			rankName = "cửu";
		}
		return rank == 0 ? "chi chi" : rankName + " " + suitName;
	}
}
