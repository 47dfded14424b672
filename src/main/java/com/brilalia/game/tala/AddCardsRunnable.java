/*
 * Lays out one face-up CardView for each card index in a JSONArray on the table's root layout and
 * appends each one to the seat's playedCards. TableSeatView.onCardsUpdate posts it to the table
 * handler. The row starts from seatManager's card width and top margin, and the seat index decides
 * how the row is aligned.
 */
package com.brilalia.game.tala;

import android.widget.RelativeLayout;

import com.zenvevan.Card;

import org.json.JSONArray;

final class AddCardsRunnable implements Runnable {
    private TableSeatView seat;
    private final JSONArray cards;
    
    AddCardsRunnable(TableSeatView seat, JSONArray cards) {
        this.seat = seat;
        this.cards = cards;
    }

    @Override
    public final void run() {
        // Each card is built and placed inside its own try, so a failing index is printed and the
        // loop goes on to the next one.
        for (int i = 0; i < this.cards.length(); ++i) {
            try {
                CardView cardView = new CardView(this.seat.table4, this.seat.table4, Card.fromIndexAceHigh(this.cards.getInt(i)));
                this.seat.playedCards.add(cardView);
                int deckCardWidth = this.seat.table4.getDeckCardWidth();
                // Card height is 1.375 times the deck card width; a width of 60 gives (int) 82.5,
                // that is 82.
                int size = (int)(1.375f * deckCardWidth);
                // Overlap step as a share of card width: two thirds normally, one third on screens
                // under 321 pixels tall.
                float scale = 0.6666667f;
                if (this.seat.table4.getScreenMetrics().heightPixels < 321) {
                    scale = 0.33333334f;
                }
                int[] source = new int[2];
                ((CardView) seat.frontCards.get(0)).getLocationOnScreen(source);
                int[] destination = new int[2];
                destination[0] = this.seat.table4.seatManager.getCardWidth();
                destination[1] = this.seat.table4.seatManager.getTopMargin();
                if (this.seat.seatIndex == 1) {
                    // Seat 1 is right-aligned, so a card with more cards after it sits further
                    // left. With width 60, scale 2/3 and three cards, i = 0 lands at base +
                    // available − 140 and i = 2 at base + available − 60.
                    destination[0] = (int)(destination[0] + (this.seat.table4.seatManager.getAvailableWidth() - (deckCardWidth + (this.cards.length() - i - 1) * deckCardWidth * scale)));
                }
                else if (this.seat.seatIndex != 2) {
                    if (this.seat.seatIndex == 3) {
                        // Seat 3 moves the row down so each card's bottom edge meets topMargin
                        // plus board height.
                        destination[1] += -size + this.seat.table4.seatManager.getBoardHeight();
                    }
                }
                this.seat.table4.rootLayout.addView(cardView, deckCardWidth, size);
                int left = (int)(destination[0] + deckCardWidth * i * scale);
                int top = destination[1];
                // Seat 1 already has its per-card offset in destination[0], so it uses that point
                // and raises the view above earlier cards.
                if (this.seat.seatIndex == 1) {
                    ((RelativeLayout.LayoutParams)cardView.getLayoutParams()).leftMargin = destination[0];
                    ((RelativeLayout.LayoutParams)cardView.getLayoutParams()).topMargin = destination[1];
                    cardView.bringToFront();
                }
                else {
                    ((RelativeLayout.LayoutParams)cardView.getLayoutParams()).leftMargin = left;
                    ((RelativeLayout.LayoutParams)cardView.getLayoutParams()).topMargin = top;
                    cardView.setVisibility(0);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
