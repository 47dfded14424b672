/*
 * Runs one player's seat at the card table: it binds the seat's views, places played cards and
 * piles by seat position, and reacts to table events. sitDown sets seatIndex and fills in the
 * name, money, ready, chat, winnings and avatar views, so it must run before any method that
 * touches them; standUp frees the seat slot again. getStackAnchor, getPileAnchor and
 * getSeatPosition switch on seatIndex 0 to 3 and feed getCardX/Y and getPileX/Y, which addChip
 * uses to animate a newly played card and re-space the earlier ones. onPlayCard, applyPlay,
 * playChip and addChip share table state: table.seat, table.hand and myPlayer.selectedCard, the
 * single raised hint card in the local hand. Subclasses implement refresh and override
 * onStateChange, which is empty here.
 */
package com.brilalia.game.chan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.font.StarField;
import com.welvovex.game.CircleTimerView;
import com.welvovex.game.FloatingTextView;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseGameConfig;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlayerSeat extends BaseGameConfig {
    /**
     * Looked up only in sitDown's first server-type branch; layoutVipBar draws into it.
     */
    private RelativeLayout vipBarLayout;
    TextView nameText;
    TextView moneyText;
    TextView vipText;
    /**
     * Created in sitDown only for the listed server types or dautruong, so it can stay null, which
     * is why every handler checks it before calling stop().
     */
    public CircleTimerView avatar;
    /**
     * Seat position 0 to 3, set by sitDown; every layout helper switches on it, and values outside
     * 0 to 3 give zero anchors.
     */
    int seatIndex;
    ImageView readyIcon;
    private ImageView emoticonView;
    private RelativeLayout avatarLayout;
    private TextView winningsText;
    TextView chatText;
    private RelativeLayout seatLayout;
    /**
     * Replaced with a new floating text on each showResult call for this player.
     */
    FloatingTextView goldEffect;
    /**
     * cards, selected and chips are all emptied by reset; chips holds this seat's played cards in
     * play order, appended by addChip.
     */
    public List<Card> cards = new ArrayList<Card>();
    public List<Card> selected = new ArrayList<Card>();
    public List<Card> chips = new ArrayList<Card>();
    String[] cardNames = new String[]{
            "Xuông",
            "Thông",
            "Chì",
            "Thiên Ù",
            "Địa Ù",
            "Chíu",
            "Chíu Ù",
            "Bòn",
            "Ù bòn",
            "Thiên khai",
            "Bạch thủ",
            "Bạch thủ chi",
            "Thập thành",
            "Bạch định",
            "Tám đỏ",
            "Kính tứ chi",
            "Lèo",
            "Tôm",
            "Hoa rơi cửa phật",
            "Nhà lầu xe hơi hoa rơi cửa phật",
            "Cá lội sân đình",
            "Ngư ông bắt cá"
    };
    /**
     * Same list as cardNames with two extra entries, at zero-based positions 17 and 19, giving 24
     * names instead of 22.
     */
    String[] cardNamesAlt = new String[]{
            "Xuông",
            "Thông",
            "Chì",
            "Thiên Ù",
            "Địa Ù",
            "Chíu",
            "Chíu Ù",
            "Bòn",
            "Ù bòn",
            "Thiên khai",
            "Bạch thủ",
            "Bạch thủ chi",
            "Thập thành",
            "Bạch định",
            "Tám đỏ",
            "Kính tứ chi",
            "Lèo",
            "Đôi lèo",
            "Tôm",
            "Đôi tôm",
            "Hoa rơi cửa phật",
            "Nhà lầu xe hơi hoa rơi cửa phật",
            "Cá lội sân đình",
            "Ngư ông bắt cá"
    };
    /**
     * Star effect created in showResult only when this player's money went up.
     */
    private StarField effectView;
    /**
     * Chat hide timer; showChat cancels the old one before starting a new one, so only the newest
     * is running.
     */
    private CountDownTimer timer;
    /**
     * Owning table; seats read and write its shared fields such as seat, hand and myPlayer.
     */
    final PlayingTableChan table;
    /** VIP level from the server, compared when kicking. */
    int winAmount;
    /** IK from the server: a locked player cannot be kicked. */
    int locked;
    /** Cleared by the first bet change, which starts the own ready countdown once. */
    boolean pending;

    /**
     * Passes every argument to BaseGameConfig, then copies the seat argument into winAmount and
     * the state argument into locked.
     */
    public PlayerSeat(PlayingTableChan table, String name, int money, int vipLevel, int seat, boolean ready,
                      int state, String avatar, String info) {
        super(name, money, vipLevel, seat, ready, state, avatar, info);
        this.table = table;
        this.winAmount = seat;
        this.locked = state;
        int[] nameIndexes = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19, 21, 22, 23, 24};
    }

    // Returns the card with the given index from the list, or null if there is none.
    static Card findChip(int index, List list) {
        // Linear scan that returns the first match; each element is cast to Card, so a list
        // holding anything else throws ClassCastException.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Card card = (Card) iterator.next();
            if (card.index == index) {
                return card;
            }
        }
        return null;
    }

    public abstract void refresh();

    /**
     * gameId serves as this seat's money throughout the class; the sum wraps on int overflow and
     * is shown as a plain integer.
     */
    public void addMoney(int money) {
        this.gameId += money;
        this.moneyText.setText("" + this.gameId);
    }

    /**
     * Only stops the turn timer here; the chip data and counts are left to subclasses.
     */
    public void onGameInfo(JSONArray arrayOfChipInfo, int playedChipType, int chipCount, int clientCount) {
        if (this.avatar != null) {
            this.avatar.stop();
        }
    }

    /**
     * Ignores both arguments and reports state 2, the same state onPass uses.
     */
    public void onEvent(int chipType, int value) {
        onStateChange(2);
    }

    /**
     * Handles a card play. The seat named passPlayerName gets state 1 when playedType is 0 and
     * state 3 otherwise, and the seat named currentPlayerName becomes the table's seat. Both names
     * must resolve, because pass is dereferenced without a null check.
     */
    public void onPlayCard(int playedType, int chipIndex, int chipType, String passPlayerName, String currentPlayerName) {
        // Logs at priority 4 under a fixed tag; the Card is built only so its string form can go
        // into the message.
        com.crashlytics.android.Crashlytics.log(4, "ĐÁNH BÀI", this.name + " " + chipIndex + " : " + new Card(chipIndex, this.table));
        if (this.avatar != null) {
            this.avatar.stop();
        }
        PlayerSeat pass = this.table.findPlayer(passPlayerName);
        if (playedType == 0) {
            pass.onStateChange(1);
        } else {
            pass.onStateChange(3);
        }
        this.table.seat = this.table.findPlayer(currentPlayerName);
        // The hint runs only when a hint card type is given, the passing seat is the local player
        // and the table's ruleHint is 1.
        if (chipType != 0 && (pass instanceof OwnSeatController) && this.table.ruleHint == 1) {
            Card card = OwnSeatController.findChip(chipType, this.table.myPlayer.cards);
            // selectedCard holds at most one raised card: if none is raised the hint card rises;
            // if a different card is raised it drops back instantly and the hint card rises; if it
            // is the same card nothing changes.
            if (this.table.myPlayer.selectedCard == null) {
                this.table.myPlayer.selectedCard = card;
                // Animates the card up by raiseOffset from the hand line over 200 ms.
                ObjectAnimator.ofFloat(card, "y", new float[]{(float) (this.table.layoutSizes.handCardY - this.table.layoutSizes.raiseOffset)}).setDuration(200L).start();
            } else if (this.table.myPlayer.selectedCard.index != card.index) {
                com.nineoldandroids.view.ViewHelper.setY(this.table.myPlayer.selectedCard, (float) this.table.layoutSizes.handCardY);
                this.table.myPlayer.selectedCard = card;
                ObjectAnimator.ofFloat(card, "y", new float[]{(float) (this.table.layoutSizes.handCardY - this.table.layoutSizes.raiseOffset)}).setDuration(200L).start();
            }
        }
    }

    /**
     * Stops every seat's timer, writes the result header, applies each listed player's new money
     * with floating effects, then wires the dismiss clicks and a 6 s timer.
     */
    public void showResult(int deltaChips, JSONArray arrayOfUserInfoItem, String chipType, String playerName, int cuoc) {
        for (PlayerSeat seat : (ArrayList<PlayerSeat>) this.table.seats) {
            if (seat.avatar != null) {
                seat.avatar.stop();
            }
        }
        TextView resultText = (TextView) this.table.findViewById(R.id.tv_cuocu);
        resultText.setText(deltaChips + " điểm: ");
        // Example: deltaChips 5, chipType "Thông", ruleGa 1 and cuoc 2 give "5 điểm: Thông (2
        // gà)", then the player name in parentheses; with ruleGa 0 or cuoc 0 the part in
        // parentheses after the type is left out.
        resultText.append(chipType + ((this.table.ruleGa == 1) && (cuoc > 0) ? " (" + cuoc + " gà)" : ""));
        resultText.append(" (" + playerName + ")");
        try {
            for (int i = 0; i < arrayOfUserInfoItem.length(); i++) {
                JSONObject userInfo = arrayOfUserInfoItem.getJSONObject(i);
                // Each entry carries the player name under "N" and the new money total under "A";
                // names with no seat are skipped.
                PlayerSeat player = this.table.findPlayer(userInfo.getString("N"));
                if (player != null) {
                    int oldMoney = player.gameId;
                    player.gameId = userInfo.getInt("A");
                    // Example: old money 1000 and new 1500 give delta 500, shown as "+" then the
                    // formatted 500 in "gold-y" after 1500 ms; new 800 gives -200 in "gold-w"
                    // after 400 ms. A delta of 0 takes the else branch but still gets the "+"
                    // sign.
                    int delta = player.gameId - oldMoney;
                    RelativeLayout layout = player.seatLayout;
                    String sign = delta >= 0 ? "+" : "";
                    int[] location = new int[2];
                    // The effects are placed from the seat layout's on-screen position.
                    layout.getLocationOnScreen(location);
                    Point point = new Point(location[0], location[1]);
                    if (delta > 0) {
                        player.goldEffect = new FloatingTextView(player.table, player.table.resourceHelper, "gold-y", sign + MoneyFormat.format(delta), 1);
                        player.goldEffect.setDelay(1500);
                    } else {
                        player.goldEffect = new FloatingTextView(player.table, player.table.resourceHelper, "gold-w", sign + MoneyFormat.format(delta), 1);
                        player.goldEffect.setDelay(400);
                    }
                    player.goldEffect.setScale(1.0F);
                    player.table.chatLayer.addView(player.goldEffect, BaseGameActivity.scaleHeight(93), BaseGameActivity.scaleHeight(123));
                    // The effect is 93 by 123 scaled units; x moves by 31 minus 46, that is 15
                    // scaled units left, and y moves 20 scaled units up.
                    com.nineoldandroids.view.ViewHelper.setX(player.goldEffect, point.x + BaseGameActivity.scaleHeight(31) - BaseGameActivity.scaleHeight(46));
                    com.nineoldandroids.view.ViewHelper.setY(player.goldEffect, point.y - BaseGameActivity.scaleHeight(20));
                    if (delta > 0) {
                        player.effectView = new StarField(player.table);
                        player.effectView.setDelay(1500);
                        player.table.chatLayer.addView(player.effectView, BaseGameActivity.scaleHeight(328), BaseGameActivity.scaleHeight(328));
                        com.nineoldandroids.view.ViewHelper.setX(player.effectView, point.x - BaseGameActivity.scaleHeight(133));
                        com.nineoldandroids.view.ViewHelper.setY(player.effectView, point.y - BaseGameActivity.scaleHeight(123));
                    }
                    // Schedules RemoveViewTask for this player on the table's handler 4000 ms
                    // later, after the 1500 ms effect delay.
                    player.table.getHandler().postDelayed(new RemoveViewTask(player), 4000L);
                    // Coins fly only for losers, from the loser's emoticon view to this seat's;
                    // the inner catch lets the loop go on to the remaining players if this fails.
                    if (player.gameId - oldMoney < 0) {
                        try {
                            this.table.flyCoins(player.emoticonView, this.emoticonView);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    player.moneyText.setText(MoneyFormat.format(player.gameId));
                    // Coins are pushed to GameManager only for the local player, and not at a
                    // bet of 5.
                    if ((player instanceof OwnSeatController) && this.table.betAmount != 5) {
                        GameManager.getInstance().setCoins(player.gameId);
                    }
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.table.findViewById(R.id.bg_cuocu).setOnClickListener(new HideHintClick(this));
        this.table.findViewById(R.id.xuongu_p1).setOnClickListener(new HideBetClick(this));
        // Starts HideViewsTimer with 6000 for both the total time and the tick interval.
        new HideViewsTimer(this, 6000L, 6000L).start();
    }

    /**
     * passTimes is ignored; a pass reports state 2.
     */
    public void onPass(int passTimes) {
        onStateChange(2);
    }

    protected final void showChat(String chatMessage) {
        if (this.timer != null) {
            this.timer.cancel();
        }
        // Cancelling first stops an older timer from acting on the new message; both timer
        // arguments are 4000.
        this.timer = new HideTimer(this, 4000, 4000);
        this.timer.start();
        this.chatText.setText(chatMessage);
        // Visibility 0 is View.VISIBLE; elsewhere in the class 4 is View.INVISIBLE.
        this.chatText.setVisibility(0);
        this.chatText.bringToFront();
        // The message also goes to the table's chat log with the sender's name.
        this.table.appendChatMessage("  ► [" + this.name + "]: " + chatMessage + "\n");
    }

    /**
     * Same hint behaviour as onPlayCard, except this seat always becomes the table's seat and the passed
     * seat is always set to state 1.
     */
    public void applyPlay(String passPlayerName, int chipType) {
        if (this.avatar != null) {
            this.avatar.stop();
        }
        PlayerSeat pass = this.table.findPlayer(passPlayerName);
        // Unlike onPlayCard, an unknown passPlayerName is tolerated here.
        if (pass != null) {
            pass.onStateChange(1);
        }
        this.table.seat = this;
        // The three early returns make up the same hint condition as onPlayCard; the table seat is
        // already set before them.
        if (chipType == 0) {
            return;
        }
        if (!(pass instanceof OwnSeatController)) {
            return;
        }
        if (this.table.ruleHint != 1) {
            return;
        }
        Card card = OwnSeatController.findChip(chipType, this.table.myPlayer.cards);
        if (this.table.myPlayer.selectedCard == null) {
            this.table.myPlayer.selectedCard = card;
            ObjectAnimator.ofFloat(card, "y", new float[]{(float) (this.table.layoutSizes.handCardY - this.table.layoutSizes.raiseOffset)}).setDuration(200L).start();
        } else if (this.table.myPlayer.selectedCard.index != card.index) {
            com.nineoldandroids.view.ViewHelper.setY(this.table.myPlayer.selectedCard, (float) this.table.layoutSizes.handCardY);
            this.table.myPlayer.selectedCard = card;
            ObjectAnimator.ofFloat(card, "y", new float[]{(float) (this.table.layoutSizes.handCardY - this.table.layoutSizes.raiseOffset)}).setDuration(200L).start();
        }
    }

    /**
     * The chip-info argument is not used here; the ready icon is hidden and the table's ready
     * button shown again.
     */
    public void reset(JSONArray arrayOfChipInfo) {
        this.cards.clear();
        this.selected.clear();
        this.chips.clear();
        this.readyIcon.setVisibility(4);
        this.moneyText.setText(MoneyFormat.format(this.gameId));
        this.winningsText.setVisibility(4);
        this.table.readyButton.setVisibility(0);
    }

    /**
     * The flag is stored in the inherited vip field, which sitDown also reads for the ready icon;
     * the table then recomputes its ready state.
     */
    public void setReady(boolean visible) {
        this.vip = visible;
        int i;
        if (this.vip) {
            i = 0;
        } else {
            i = 4;
        }
        this.readyIcon.setVisibility(i);
        this.table.updateReadyState();
    }

    /**
     * Shown only when the inherited enabled flag is set; it goes through showChat, so it also
     * lands in the chat log.
     */
    public void onBetChanged() {
        if (this.enabled) {
            showChat("Bàn chơi đã thay đổi mức cược!");
        }
    }

    /**
     * i is the row width, bigMargin times the count times 1.1; the count parameter is then reused
     * as index / 2, which adds 0.2 bigMargin after each pair. Example, not the local seat: screen
     * width 800, bigMargin 40, count 4, index 3 give i 176 and 400 - 88 + 120 + 8 = 440.
     */
    final int getChipX(int index, int totalChips) {
        int i = (int) (this.table.layoutSizes.bigMargin * totalChips * 1.1F);
        totalChips = index / 2;
        // The local seat centres its row at 61% of the screen width; other seats centre at 50%.
        if ((this instanceof OwnSeatController)) {
            return (int) (table.getScreenMetrics().widthPixels * 0.61F - i / 2
                    + this.table.layoutSizes.bigMargin * index
                    + totalChips * 0.2F * table.layoutSizes.bigMargin);
        }
        return (int) (table.getScreenMetrics().widthPixels / 2 - i / 2
                + table.layoutSizes.bigMargin * index
                + totalChips * 0.2F * table.layoutSizes.bigMargin);
    }

    /**
     * Rows start at 30% of the screen height and step down by bigHeight * 1.04; any value other
     * than 1 or 2 is treated as the third row. Example: height 480 and bigHeight 50 give 144, 196
     * and 248.
     */
    final int getChipY(int height) {
        if (height == 1) {
            return (int) (table.getScreenMetrics().heightPixels * 0.3F);
        }
        if (height == 2) {
            return (int) (table.getScreenMetrics().heightPixels * 0.3F + this.table.layoutSizes.bigHeight * 1.04F);
        }
        return (int) (table.getScreenMetrics().heightPixels * 0.3F + 2 * this.table.layoutSizes.bigHeight * 1.04F);
    }

    /**
     * totalCards must be positive, since it is used as a modulus.
     */
    final int getCardX(int index, int totalCards) {
        // at most seven cards per row
        if (totalCards > 7) {
            totalCards = 7;
        }
        int k = totalCards * this.table.layoutSizes.cardWidth; // width of the row
        // Example: cardWidth 40 and 9 cards cap the row at 7 and give k 280; index 8 gives l 1, so
        // a centred seat returns anchor x - 140 + 40.
        int l = index % totalCards; // current card's position in the row (0,1,2,3...)
        int alignMode; // 0: align left, 1: align center, 2: align right
        // Seat 1 aligns the row's right edge to the anchor, seat 3 its left edge, and seats 0, 2
        // and any other value centre it.
        if (this.seatIndex == 0 || this.seatIndex == 2) {
            alignMode = 1;
        } else {
            if (this.seatIndex == 1) {
                alignMode = 2;
            } else {
                if (this.seatIndex == 3) {
                    alignMode = 0;
                } else {
                    alignMode = 1;
                }
            }
        }
        if (alignMode == 0) {
            return getStackAnchor()[0] + this.table.layoutSizes.cardWidth * l;
        } else if (alignMode == 1) {
            return getStackAnchor()[0] - k / 2 + this.table.layoutSizes.cardWidth * l;
        } else {
            return getStackAnchor()[0] - k + this.table.layoutSizes.cardWidth * l;
        }
    }

    /**
     * The whole stack drops by rowOffset once the count passes 7; addChip animates only x for
     * earlier cards, so those keep their first-row y.
     */
    final int getCardY(int cardCount) {
        if (cardCount > 7) {
            return this.table.layoutSizes.rowOffset + getStackAnchor()[1];
        }
        return getStackAnchor()[1];
    }

    /**
     * Pile cards come in pairs: pileIndex / 2 picks the column and totalPile / 2 is the number of
     * columns, so totalPile must be at least 2 or the modulus is zero. Example: totalPile 8 and
     * pileIndex 5 give column 2 of 4.
     */
    final int getPileX(int pileIndex, int totalPile) {
        int pileWidth = pileIndex / 2;
        int k = totalPile / 2;
        int l = this.table.layoutSizes.cardWidth * k;
        int column = pileWidth % k;
        int alignMode;
        // Seats 0 to 2 end the row at the anchor, and seat 3 or any other value starts it there.
        if (this.seatIndex == 0 || this.seatIndex == 1 || this.seatIndex == 2) {
            alignMode = 2;
        } else {
            if (this.seatIndex == 3) {
                alignMode = 0;
            } else {
                alignMode = 0;
            }
        }
        if (alignMode == 0) {
            return getPileAnchor()[0] + this.table.layoutSizes.cardWidth * column;
        } else {
            return getPileAnchor()[0] - l + this.table.layoutSizes.cardWidth * column;
        }
    }

    /**
     * Gives seat 0 the bottom centre, seat 1 the right side, seat 2 the top centre and seat 3 the
     * left side; any other index keeps {0, 0}.
     */
    private int[] getStackAnchor() {
        int[] leftTopAnchor = new int[2];
        if (this.seatIndex == 0) {
            leftTopAnchor[0] = table.getScreenMetrics().widthPixels / 2;
            // The stack sits above the bottom of the screen, raised by two gapHeights, raiseOffset
            // and rowOffset.
            leftTopAnchor[1] = table.getScreenMetrics().heightPixels - this.table.layoutSizes.gapHeight - this.table.layoutSizes.raiseOffset - this.table.layoutSizes.gapHeight - this.table.layoutSizes.rowOffset;
        } else if (this.seatIndex == 1) {
            leftTopAnchor[0] = (int) (table.getScreenMetrics().widthPixels - this.table.layoutSizes.seatWidth * 1.05F);
            // The multiply comes before the integer divide, so screen height 720 gives 720 * 200 /
            // 480 = 300.
            leftTopAnchor[1] = table.getScreenMetrics().heightPixels * 200 / 480;
        } else if (this.seatIndex == 2) {
            leftTopAnchor[0] = table.getScreenMetrics().widthPixels * 400 / 800;
            leftTopAnchor[1] = (int) (this.table.layoutSizes.cardWidth * 0.9F);
        } else if (this.seatIndex == 3) {
            leftTopAnchor[0] = (int) (this.table.layoutSizes.seatWidth * 1.05F);
            leftTopAnchor[1] = table.getScreenMetrics().heightPixels * 140 / 480;
        }
        return leftTopAnchor;
    }

    private int[] getPileAnchor() {
        int[] leftTopAnchor = new int[2];
        if (this.seatIndex == 0) {
            // Seat 0's pile starts 22 card widths to the right of handLeft.
            leftTopAnchor[0] = table.layoutSizes.handLeft + this.table.layoutSizes.cardWidth * 22;
            leftTopAnchor[1] = table.getScreenMetrics().heightPixels - this.table.layoutSizes.gapHeight - this.table.layoutSizes.rowOffset;
        } else if (this.seatIndex == 1) {
            leftTopAnchor[0] = table.getScreenMetrics().widthPixels;
            leftTopAnchor[1] = getSeatPosition()[1] - this.table.layoutSizes.cardWidth / 2 - this.table.layoutSizes.gapHeight - this.table.layoutSizes.rowOffset;
        } else if (this.seatIndex == 2) {
            // Seat 2's pile starts at the left edge of a seven-card span centred at the top.
            leftTopAnchor[0] = table.getScreenMetrics().widthPixels / 2 - this.table.layoutSizes.cardWidth * 7 / 2;
            leftTopAnchor[1] = 0;
        } else if (this.seatIndex == 3) {
            leftTopAnchor[0] = 0;
            leftTopAnchor[1] = getSeatPosition()[1] + this.table.layoutSizes.cardWidth / 2;
        }
        return leftTopAnchor;
    }

    final int getPileY(int cardIndex) {
        // Odd pile indexes sit rowOffset lower, so each pair stacks as two rows in one column.
        if (cardIndex % 2 == 1) {
            return this.table.layoutSizes.rowOffset + getPileAnchor()[1];
        }
        return getPileAnchor()[1];
    }

    /**
     * Returns the seat view's centre; sitDown subtracts half of seatWidth and half of cardWidth to
     * get its margins.
     */
    final int[] getSeatPosition() {
        int[] seatAnchor = new int[2];
        if (this.seatIndex == 0) {
            seatAnchor[0] = this.table.layoutSizes.seatWidth / 2;
            seatAnchor[1] = table.getScreenMetrics().heightPixels - this.table.layoutSizes.cardWidth / 2;
        } else if (this.seatIndex == 1) {
            seatAnchor[0] = table.getScreenMetrics().widthPixels - this.table.layoutSizes.seatWidth / 2;
            seatAnchor[1] = table.getScreenMetrics().heightPixels * 200 / 480 + this.table.layoutSizes.cardWidth / 2;
        } else if (this.seatIndex == 2) {
            seatAnchor[0] = table.getScreenMetrics().widthPixels * 400 / 800;
            seatAnchor[1] = this.table.layoutSizes.cardWidth / 2;
        } else if (this.seatIndex == 3) {
            seatAnchor[0] = this.table.layoutSizes.seatWidth / 2;
            seatAnchor[1] = table.getScreenMetrics().heightPixels * 100 / 480 + this.table.layoutSizes.cardWidth / 2;
        }
        return seatAnchor;
    }

    /**
     * addChip runs first because, for the local seat, it lowers and clears selectedCard; a hint
     * raised before it would be dropped again. Unlike onPlayCard, this hint does not check which
     * seat passed.
     */
    public final void playChip(int chipId, int hintChip) {
        addChip(chipId);
        if (hintChip != 0 && this.table.ruleHint == 1) {
            Card card = OwnSeatController.findChip(hintChip, this.table.myPlayer.cards);
            if (this.table.myPlayer.selectedCard == null) {
                this.table.myPlayer.selectedCard = card;
                ObjectAnimator.ofFloat(card, "y", new float[]{(float) (this.table.layoutSizes.handCardY - this.table.layoutSizes.raiseOffset)}).setDuration(200L).start();
            } else if (this.table.myPlayer.selectedCard.index != card.index) {
                com.nineoldandroids.view.ViewHelper.setY(this.table.myPlayer.selectedCard, (float) this.table.layoutSizes.handCardY);
                this.table.myPlayer.selectedCard = card;
                ObjectAnimator.ofFloat(card, "y", new float[]{(float) (this.table.layoutSizes.handCardY - this.table.layoutSizes.raiseOffset)}).setDuration(200L).start();
            }
        }
        onStateChange(3);
    }

    public final void addChip(int chipId) {
        // Only the local seat lowers its raised card and clears the selection when it plays.
        if ((this instanceof OwnSeatController)) {
            if (this.table.myPlayer.selectedCard != null) {
                com.nineoldandroids.view.ViewHelper.setY(this.table.myPlayer.selectedCard, (float) this.table.layoutSizes.handCardY);
            }
            this.table.myPlayer.selectedCard = null;
        }
        this.table.seat = this;
        Card dialog = new Card(chipId, this.table);
        this.chips.add(dialog);
        // The new card becomes the table's hand card, and this seat becomes the table's seat.
        this.table.hand = dialog;
        if (this.chips.size() > 1) {
            // The previous top card is animated back to scale 1.
            ObjectAnimator.ofFloat(this.chips.get(this.chips.size() - 2), "scaleX", new float[]{1.0F}).start();
            ObjectAnimator.ofFloat(this.chips.get(this.chips.size() - 2), "scaleY", new float[]{1.0F}).start();
        }
        // The card starts at the screen centre, sized cardWidth by gapHeight, and is then animated
        // to its slot.
        this.table.rootLayout.addView(dialog, this.table.layoutSizes.cardWidth, this.table.layoutSizes.gapHeight);
        ((RelativeLayout.LayoutParams) dialog.getLayoutParams()).leftMargin = (table.getScreenMetrics().widthPixels / 2 - this.table.layoutSizes.cardWidth / 2);
        ((RelativeLayout.LayoutParams) dialog.getLayoutParams()).topMargin = (table.getScreenMetrics().heightPixels / 2 - this.table.layoutSizes.gapHeight / 2);
        // Tints the new card by multiplying it with a fixed colour.
        dialog.setColorFilter(-6705762, PorterDuff.Mode.MULTIPLY);
        // Holds four animators for the new card plus one x animator for each earlier card.
        // Example: 3 chips give 6 slots, with 0 to 3 for the new card and 4 and 5 for the two
        // earlier ones.
        ObjectAnimator[] propAnimators = new ObjectAnimator[(3 + this.chips.size())];
        propAnimators[0] = ObjectAnimator.ofFloat(dialog, "x", new float[]{getCardX(this.chips.size() - 1, this.chips.size())});
        propAnimators[1] = ObjectAnimator.ofFloat(dialog, "y", new float[]{getCardY(this.chips.size())});
        propAnimators[2] = ObjectAnimator.ofFloat(dialog, "scaleX", new float[]{(float) this.table.layoutSizes.gapMargin / this.table.layoutSizes.cardWidth});
        propAnimators[3] = ObjectAnimator.ofFloat(dialog, "scaleY", new float[]{(float) this.table.layoutSizes.gapHeight / this.table.layoutSizes.gapHeight});
        int i = 0;
        // Earlier cards are re-spaced because the row's start depends on the total count.
        while (i < this.chips.size() - 1) {
            propAnimators[(i + 4)] = ObjectAnimator.ofFloat((Card) this.chips.get(i), "x", new float[]{getCardX(i, this.chips.size())});
            i += 1;
        }
        // All animators start together after 20 ms and run for 200 ms with deceleration.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(propAnimators);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200L);
        animatorSet.setStartDelay(20L);
        animatorSet.start();
    }

    /**
     * Empty hook; this class passes state 1, 2 or 3.
     */
    public void onStateChange(int stateChange) {
    }

    /**
     * Insets the bar 4% of the seat width on each side and draws stars for the inherited minimum
     * level; vipBarLayout must already be set by sitDown.
     */
    public final void layoutVipBar() {
        int imgAppearX = (int) (this.seatLayout.getLayoutParams().width * 0.04F);
        this.table.drawStarsBySize(this.minimum, this.vipBarLayout, this.seatLayout.getLayoutParams().width - imgAppearX * 2);
    }


    /**
     * Frees the seat slot, hides the seat view and drops its touch listener and avatar layout
     * reference.
     */
    public final void standUp() {
        this.table.seatTaken[this.seatIndex] = false;
        com.crashlytics.android.Crashlytics.log(4, "PlayingTable Chan", this.name + " standup");
        this.seatLayout.setVisibility(4);
        this.avatarLayout = null;
        this.seatLayout.setOnTouchListener(null);
    }

    public final void sitDown(int seatIndex) {
        float levelBox = this.table.unitSize - 5.0F;
        this.seatIndex = seatIndex;
        this.table.seatTaken[seatIndex] = true;
        // seatIndex must be a valid index into seatTaken, playerViews and inviteIcons.
        this.seatLayout = this.table.playerViews[seatIndex];
        this.seatLayout.setVisibility(0);
        ((RelativeLayout.LayoutParams) this.seatLayout.getLayoutParams()).leftMargin = (getSeatPosition()[0] - this.table.layoutSizes.seatWidth / 2);
        ((RelativeLayout.LayoutParams) this.seatLayout.getLayoutParams()).topMargin = (getSeatPosition()[1] - this.table.layoutSizes.cardWidth / 2);

        // Each seat has its own chat bubble view; seat 2 keeps its layout's top margin.
        if (seatIndex == 0) {
            this.chatText = ((TextView) this.table.findViewById(R.id.chat1));
            ((RelativeLayout.LayoutParams) chatText.getLayoutParams()).topMargin = (getSeatPosition()[1] - this.table.layoutSizes.cardWidth * 7 / 8);
        } else if (seatIndex == 1) {
            this.chatText = ((TextView) this.table.findViewById(R.id.chat2));
            ((RelativeLayout.LayoutParams) chatText.getLayoutParams()).topMargin = (getSeatPosition()[1] - this.table.layoutSizes.cardWidth * 7 / 8);
        } else if (seatIndex == 2) {
            this.chatText = ((TextView) this.table.findViewById(R.id.chat3));
        } else if (seatIndex == 3) {
            this.chatText = ((TextView) this.table.findViewById(R.id.chat4));
            ((RelativeLayout.LayoutParams) chatText.getLayoutParams()).topMargin = (getSeatPosition()[1] - this.table.layoutSizes.cardWidth * 7 / 8);
        }

        this.chatText.setTextSize(this.table.unitSize - 2.0F);
        this.chatText.setTextColor(-16766990);

        // Chat width is kept between 1.2 and 2 seat widths; k and levelParams are reused below for
        // the ready icon.
        int k = (int) (this.table.layoutSizes.seatWidth * 1.2F);
        int levelParams = (int) (this.table.layoutSizes.seatWidth * 2.0F);

        this.chatText.setMinWidth(k);
        this.chatText.setMaxWidth(levelParams);
        this.chatText.setGravity(17);
        // TextView applies its filters in setText too, so chat longer than 32 characters is cut.
        this.chatText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        this.nameText = ((TextView) this.seatLayout.findViewById(R.id.tl_name));
        this.moneyText = ((TextView) this.seatLayout.findViewById(R.id.tl_ag));
        this.readyIcon = ((ImageView) this.seatLayout.findViewById(R.id.tl_ready_state));
        this.avatarLayout = ((RelativeLayout) this.seatLayout.findViewById(R.id.tl_ava));
        this.emoticonView = ((ImageView) this.seatLayout.findViewById(R.id.emoticon));
        this.emoticonView.setVisibility(0);

        // Seat 0's winnings text is three times levelBox and the others 2.5 times; any index other
        // than 0 to 2 uses the fourth view.
        if (seatIndex == 0) {
            winningsText = (TextView) this.table.findViewById(R.id.tl_winnings_1);
            winningsText.setTextSize(3 * levelBox);
        } else if (seatIndex == 1) {
            winningsText = (TextView) this.table.findViewById(R.id.tl_winnings_2);
            winningsText.setTextSize(2.5F * levelBox);
        } else if (seatIndex == 2) {
            winningsText = (TextView) this.table.findViewById(R.id.tl_winnings_3);
            winningsText.setTextSize(2.5F * levelBox);
        } else {
            winningsText = (TextView) this.table.findViewById(R.id.tl_winnings_4);
            winningsText.setTextSize(2.5F * levelBox);
        }

        winningsText.setVisibility(4);
        this.nameText.setText(this.name);
        // The local seat shows the alias from GameManager instead of the server name.
        if ((this instanceof OwnSeatController)) {
            this.nameText.setText(GameManager.getInstance().getAlias());
        }
        this.nameText.setVisibility(0);
        this.nameText.setTextSize(levelBox);
        this.moneyText.setText(MoneyFormat.format(this.gameId));
        this.moneyText.setVisibility(0);
        this.moneyText.setTextSize(levelBox);
        // The ready icon follows the vip flag, except that gameState S1 always hides it.
        levelParams = this.vip ? 0 : 4;
        k = levelParams;
        if (this.table.gameState == TableState.S1) {
            k = 4;
        }
        this.readyIcon.setVisibility(k);
        PlayingTableChan.setViewSizeByHeight(this.readyIcon, 16, 16);
        this.chatText.setVisibility(4);
        this.chatText.setTextSize(levelBox * 1.1F);
        this.avatarLayout.setVisibility(0);
        this.table.inviteIcons[seatIndex].setVisibility(4);
        RelativeLayout boundLayout = (RelativeLayout) this.seatLayout.findViewById(R.id.tl_bound);
        // For this group of server types the avatar timer is seatWidth by cardWidth and the VIP
        // bar is drawn; other types outside this branch and dautruong keep avatar null.
        if ((LQ.serverType == GameType.langquat) || (LQ.serverType == GameType.c3) || (LQ.serverType == GameType.fun52) || (LQ.serverType == GameType.c3kh) || (LQ.serverType == GameType.c3lao) || (LQ.serverType == GameType.c3gold)) {
            int bluffBtnWidth = (int) (this.seatLayout.getLayoutParams().width * 0.04F);
            boundLayout.setPadding(bluffBtnWidth, bluffBtnWidth, bluffBtnWidth, bluffBtnWidth);
            this.avatar = new CircleTimerView(this.table.getApplicationContext(), this.avatarLayout, this.table.layoutSizes.seatWidth, this.table.layoutSizes.cardWidth);
            // Highlighted backgrounds need VIP 7, or enough money for the level. Example: minimum
            // 5 with 250000 passes the third test; minimum 4 with 300000 fails every test.
            if ((this.minimum == 7) || ((this.minimum == 6) && (this.gameId >= 1000000)) || ((this.minimum >= 5) && (this.gameId >= 200000)) || ((this.minimum >= 4) && (this.gameId >= 500000)) || ((this.minimum >= 3) && (this.gameId >= 1000000))) {
                this.nameText.setBackgroundResource(R.drawable.tala_profile_top_bg_3);
                this.moneyText.setBackgroundResource(R.drawable.tala_profile_bottom_bg_3);
            } else {
                this.nameText.setBackgroundResource(R.drawable.tala_profile_top_bg);
                this.moneyText.setBackgroundResource(R.drawable.tala_profile_bottom_bg);
            }
            this.vipBarLayout = ((RelativeLayout) this.seatLayout.findViewById(R.id.tl_vipbar));
            this.table.drawStarsBySize(this.minimum, this.vipBarLayout, this.table.layoutSizes.seatWidth - bluffBtnWidth);
        } else if (LQ.serverType == GameType.dautruong) {
            this.avatar = new CircleTimerView(this.table.getApplicationContext(), this.avatarLayout, this.table.layoutSizes.seatWidth, this.table.layoutSizes.seatWidth);
            PlayingTableChan.setViewSizeByHeight(this.avatarLayout, 62, 62);
            PlayingTableChan.setViewSizeByHeight(this.emoticonView, 62, 62);
            this.nameText.setBackgroundResource(R.drawable.circle_profile_top_bg);
            this.moneyText.setBackgroundResource(R.drawable.circle_profile_bottom_bg);
            PlayingTableChan.setViewWidthByHeight(this.nameText, 44);
            this.vipText = ((TextView) this.seatLayout.findViewById(R.id.tl_viptext));
            this.vipText.setText("v" + this.minimum);
            PlayingTableChan.setViewTextSize(this.vipText, this.table.unitSize - 5.0F);
        }
        this.table.loadAvatar(this.emoticonView, this.nameText, this.entryName);

        // Both listener classes get this seat.
        this.seatLayout.setOnLongClickListener(new KickLongClickListener(this));
        this.seatLayout.setOnClickListener(new FriendInviteClick(this));

        // Seat 0's NoOpClick replaces FriendInviteClick, since a view keeps only one click
        // listener.
        if (seatIndex == 0) {
            this.seatLayout.setOnClickListener(new NoOpClick(this));
        }
    }
}
