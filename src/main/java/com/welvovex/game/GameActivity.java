/*
 * Builds the table screen from the game_table layout and draws what its Table controller's events
 * call for: seats, the local hand, cards and chips. onCreate must run first, because it sizes
 * cards from the screen height, wires the buttons and chat, and creates the Table and, depending
 * on GameManager.gameId, a BettingPanel or a XocDiaView. seatPosition places each seat relative to
 * the local seat. The local hand lives in controller.mySeat.handCards, where each Card's game
 * field points at its CardView, and the hand helpers move those views to the slots cardOffset
 * gives. Delayed work and animations that need a later turn are posted on the one handler that
 * getHandler returns.
 */
package com.welvovex.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brilalia.listener.JsonArrayListener;
import com.brilalia.risetextview.RiseNumberTextView;
import com.brilalia.util.MoneyFormat;
import com.game.xocdia.XocDiaView;
import com.welvovex.game.betting.BettingPanel;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.Card;
import com.zenvevan.GameManager;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The table screen of the games that have no table screen of their own (8003, 8005, 8008, 8010,
 * 8012, 8013, 8014, 8015). It holds the layers the seats draw into, the local hand, the buttons
 * and the chat, and hands every server event to its Table's TableEventHandler.
 */
public class GameActivity extends BaseGameActivity implements JsonArrayListener {
    /**
     * Set again from the base activity's typefaceAmbrosia on every onCreate.
     */
    public static Typeface gameTypeface;

    /**
     * Messages go to SilentMessageHandler as the handler's callback. Delayed tasks such as
     * HideNoticeTask and FlyInAnimationTask are posted here too.
     */
    private final Handler handler = new Handler(new SilentMessageHandler(this, this));

    /**
     * Created in onCreate after every view has been found. Most methods read it without a null
     * check.
     */
    public Table controller;
    public BettingPanel bettingPanel;
    public XocDiaView presenter;
    public com.welvovex.ui.dautruong.CreateTableDialog dialog;

    /** Seat slot size in design units (scaled with scaleHeight where used). */
    public int slotWidth = 50;
    public int slotHeight = 60;
    /** Card sizes and hand band in pixels. */
    public int cardWidth;
    public int cardHeight;
    public int dealCardWidth;
    public int dealCardHeight;
    public int cardOverlap;
    public int wideMargin;

    public RelativeLayout layout;
    public RelativeLayout imageLayer;
    public RelativeLayout cardsLayer;
    public RelativeLayout chatsLayer;
    public RelativeLayout extendLayer;
    public RelativeLayout betLayer;
    public RelativeLayout controllersLayer;
    public RelativeLayout cardContainer;

    /**
     * Index i holds bet area i+1, so placeChip subtracts 1 from the area number.
     */
    public RelativeLayout[] betAreas = new RelativeLayout[6];
    public TextView[] totalBetViews = new TextView[6];
    public TextView[] userNameViews = new TextView[6];
    /**
     * Filled by computeChipValues: four stake multiples, then the balance.
     */
    public int[] chipValues = new int[5];
    /** Sum bet on each of the six areas this round. */
    int[] areaTotals = new int[6];

    public TextView chatHistory;
    public TextView[] chatMessageViews = new TextView[8];
    public EditText chatInput;
    private RelativeLayout chatPanel;

    public ToggleButton toggleButton;
    /** True while the xóc đĩa round takes bets. */
    public boolean busy;

    private Button readyButton;
    private Button startButton;
    private TextView tableInfoText;
    private TextView noticeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.game_table);
        super.onCreate(savedInstanceState);
        gameTypeface = typefaceAmbrosia;
        layout = (RelativeLayout) findViewById(R.id.game_layout);
        imageLayer = (RelativeLayout) findViewById(R.id.image_layer);
        cardContainer = (RelativeLayout) findViewById(R.id.card_container);
        cardsLayer = (RelativeLayout) findViewById(R.id.cards_layer);
        chatsLayer = (RelativeLayout) findViewById(R.id.chats_layer);
        extendLayer = (RelativeLayout) findViewById(R.id.extend_layer);
        betLayer = (RelativeLayout) findViewById(R.id.bet_layer);
        controllersLayer = (RelativeLayout) findViewById(R.id.controllers_layer);

        // Hand cards are a quarter of the screen high; dealt and played cards two thirds of that.
        cardHeight = screenHeight / 4;
        // For example, a screen height of 720 gives hand cards 180 by 135, dealt cards 120 by 90,
        // and a 90 pixel overlap.
        cardWidth = cardHeight * 3 / 4;
        dealCardHeight = cardHeight * 2 / 3;
        dealCardWidth = cardWidth * 2 / 3;
        cardOverlap = cardWidth * 2 / 3;
        // The hand takes the screen right of the local seat's column.
        wideMargin = screenWidth - scaleHeight(slotWidth) * 6 / 5;

        int[] areaIds = { R.id.bet_area1, R.id.bet_area2, R.id.bet_area3, R.id.bet_area4, R.id.bet_area5, R.id.bet_area6 };
        int[] totalIds = { R.id.total_bet1, R.id.total_bet2, R.id.total_bet3, R.id.total_bet4, R.id.total_bet5, R.id.total_bet6 };
        int[] nameIds = { R.id.user_name1, R.id.user_name2, R.id.user_name3, R.id.user_name4, R.id.user_name5, R.id.user_name6 };
        // The three id arrays are parallel, so index i ties area i+1 to its total text and its
        // name text.
        for (int i = 0; i < 6; i++) {
            betAreas[i] = (RelativeLayout) findViewById(areaIds[i]);
            totalBetViews[i] = (TextView) findViewById(totalIds[i]);
            userNameViews[i] = (TextView) findViewById(nameIds[i]);
        }
        // Only game 8013 keeps the bet areas visible.
        if (GameManager.gameId != 8013) {
            betLayer.setVisibility(View.GONE);
        }

        readyButton = (Button) findViewById(R.id.btn_ready);
        startButton = (Button) findViewById(R.id.btn_start);
        tableInfoText = (TextView) findViewById(R.id.txt_table_info);
        noticeText = (TextView) findViewById(R.id.txt_notice);
        // The leave button registers an auto-exit; its checked state follows the server's answer.
        toggleButton = (ToggleButton) findViewById(R.id.btn_auto_exit);
        readyButton.setOnClickListener(new TableRefreshClick(this));
        startButton.setOnClickListener(new SgameClickListener(this));
        toggleButton.setOnClickListener(new AutoExitClickListener(this));
        findViewById(R.id.btn_invite).setOnClickListener(new IvpClickListener(this));
        findViewById(R.id.btn_settings).setOnClickListener(new OpenPreferencesClickListener(this));
        // These stay hidden until table events call showReadyButton or showStartButton.
        readyButton.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.INVISIBLE);

        chatPanel = (RelativeLayout) findViewById(R.id.chat_panel);
        chatHistory = (TextView) findViewById(R.id.chat_history);
        chatInput = (EditText) findViewById(R.id.chat_input);
        int[] chatIds = { R.id.chat_msg1, R.id.chat_msg2, R.id.chat_msg3, R.id.chat_msg4,
                R.id.chat_msg5, R.id.chat_msg6, R.id.chat_msg7, R.id.chat_msg8 };
        for (int i = 0; i < chatIds.length; i++) {
            chatMessageViews[i] = (TextView) findViewById(chatIds[i]);
        }
        findViewById(R.id.btn_chat).setOnClickListener(new RefreshClickListener(this));
        // The argument means hidden, so the chat panel starts closed.
        setChatVisible(true);

        // The Table is built only after all views are found. The chip values are computed again
        // once it exists, so a stake already set replaces the fallback of 1.
        controller = new Table(this);
        computeChipValues();
        // These four ids swap the control buttons for a BettingPanel, which seatPosition and
        // handTop then use as their anchor.
        if (GameManager.gameId == 8003 || GameManager.gameId == 8008 || GameManager.gameId == 8010 || GameManager.gameId == 8014) {
            bettingPanel = new BettingPanel(controller);
            bettingPanel.refresh();
            findViewById(R.id.ctrl_btns).setVisibility(View.GONE);
        }
        if (GameManager.gameId == 8013) {
            // The view is 140 scaled units square and centred in the bet layer, which stays
            // visible only for 8013.
            presenter = new XocDiaView(this, scaleHeight(140), scaleHeight(140));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(scaleHeight(140), scaleHeight(140));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            betLayer.addView(presenter, params);
        }
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public final Handler getUiHandler() {
        return handler;
    }

    /**
     * getController and getTable return the same Table.
     */
    public final Table getController() {
        return controller;
    }

    public final Table getTable() {
        return controller;
    }

    @Override
    public final void onJsonArray(JSONArray array) {
        // The array opens the invite dialog together with the table's stake.
        new InviteDialog(this, array, controller.bet).show();
    }

    /**
     * Screen position of a seat, counted from the local player's seat, which sits at the bottom
     * left. Four-seat games use left, top and right; larger tables fill the sides in pairs.
     */
    private Point seatPosition(Seat seat) {
        int w = scaleHeight(slotWidth);
        int h = scaleHeight(slotHeight);
        // A table size of 0 or less falls back to four seats.
        int size = controller.tableSize > 0 ? controller.tableSize : 4;
        // The seat count is used instead when more seats are present than the table size.
        int index = seat.relativeSeatIndex(Math.max(size, controller.seats.size()));
        // The betting tables' side seats keep to the edges, leaving room between their cards for my seat and hand.
        int left = bettingPanel != null ? w / 20 : w / 5;
        int right = screenWidth - w - left;
        // center puts the seat three quarters of a slot left of the screen centre. For example, a
        // screen of 800 and a slot of 60 give 370 - 45 = 325.
        int center = (screenWidth - w) / 2 - w * 3 / 4;
        int middle = (screenHeight - h) / 2;
        // Below the table buttons; on the betting tables the local seat sits above the bet buttons, left of the hand:
        // at the left edge beside Xi to's five cards, else between the hand and the bottom left seat's cards.
        int top = scaleHeight(32);
        int bottom = screenHeight - h - scaleHeight(10);
        // On betting tables the local seat's y is bettingPanel.rightEdge minus one slot height;
        // otherwise it is the bottom row.
        int mine = bettingPanel != null ? bettingPanel.rightEdge - h : bottom;
        int mineX = bettingPanel == null ? center : size <= 4 ? left : center - w * 3 / 5;
        if (size <= 4) {
            // Index 0 is the local seat; 1, 2 and 3 are the right side, the top and the left side.
            Point[] four = { new Point(mineX, mine), new Point(right, middle), new Point(center, top), new Point(left, middle) };
            // The index is taken modulo 4, so an index past 3 still lands on one of these four
            // places.
            return four[index % 4];
        }
        // Nine places: the local seat, three up the right side from the bottom, two along the top,
        // and three down the left side.
        Point[] many = { new Point(mineX, mine), new Point(right, bottom - h), new Point(right, middle - h / 2),
                new Point(right, top), new Point(center + w * 11 / 4, top), new Point(center - w * 5 / 4, top),
                new Point(left, top), new Point(left, middle - h / 2), new Point(left, bottom - h) };
        return many[index % many.length];
    }

    /**
     * Builds a seat's views in the chats layer: frame, avatar, name, money, status texts, the
     * chat bubble and the layout that holds its timer ring.
     */
    public final void registerSeat(Seat seat) {
        int w = scaleHeight(slotWidth);
        int h = scaleHeight(slotHeight);
        // offset starts as a copy, so later changes to offset leave position untouched.
        seat.position = seatPosition(seat);
        seat.offset = new Point(seat.position);
        seat.seatLayout = new RelativeLayout(this);
        // The seat layout is one slot in size and is placed with setX and setY, not with margins.
        chatsLayer.addView(seat.seatLayout, w, h);
        seat.seatLayout.setX(seat.position.x);
        seat.seatLayout.setY(seat.position.y);
        // The frame holds the player's picture; avatarView is the ready mark that setVisible shows.
        seat.frameView = new ImageView(this);
        seat.frameView.setImageResource(R.drawable.default_avatar);
        seat.frameView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The frame fills the top three quarters of the slot.
        seat.seatLayout.addView(seat.frameView, w, h * 3 / 4);
        // Without an avatar URL, the default picture stays.
        if (seat.avatarUrl != null && seat.avatarUrl.length() > 0) {
            loadImage(seat.frameView, seat.avatarUrl, LQ.isNewServer());
        }
        seat.overlay = new RelativeLayout(this);
        seat.seatLayout.addView(seat.overlay, w, h);
        seat.chipContainer = new RelativeLayout(this);
        seat.seatLayout.addView(seat.chipContainer, w, h);
        seat.avatarView = new ImageView(this);
        seat.avatarView.setImageResource(R.drawable.ready_mark);
        RelativeLayout.LayoutParams readyParams = new RelativeLayout.LayoutParams(w / 3, w / 3);
        readyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        seat.seatLayout.addView(seat.avatarView, readyParams);
        seat.avatarView.setVisibility(seat.visible ? View.VISIBLE : View.INVISIBLE);
        seat.nameView = new TextView(this);
        seat.nameView.setText(seat.userName);
        seat.nameView.setTextColor(-1);
        seat.nameView.setTextSize(textScale - 4.0F);
        seat.nameView.setSingleLine();
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The name starts half a slot down and the money three quarters down. For example, a slot
        // height of 80 puts them at 40 and 60.
        nameParams.topMargin = h - h / 2;
        seat.seatLayout.addView(seat.nameView, nameParams);
        seat.moneyView = new RiseNumberTextView(this);
        seat.moneyView.setText(MoneyFormat.format(seat.coins));
        seat.moneyView.setTextColor(0xfff2c763);
        seat.moneyView.setTextSize(textScale - 4.0F);
        seat.moneyView.setSingleLine();
        RelativeLayout.LayoutParams moneyParams = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
        moneyParams.topMargin = h - h / 4;
        seat.seatLayout.addView(seat.moneyView, moneyParams);
        seat.statusText = new FloatingTextView(this, controller.helper, "w", getString(R.string.c3_tienlen_txt_boluot), 0);
        seat.statusText.setVisibility(View.INVISIBLE);
        // The status text and icon go in the chats layer, three slots wide, not inside the seat
        // layout, and get no position here.
        chatsLayer.addView(seat.statusText, 3 * w, h);
        seat.statusIcon = new ImageView(this);
        seat.statusIcon.setVisibility(View.INVISIBLE);
        chatsLayer.addView(seat.statusIcon, 3 * w, h / 2);
        // infoText is created but not added to any layout here.
        seat.infoText = new TextView(this);
        seat.defaultText = getString(R.string.c3_tienlen_txt_boluot);
        seat.infoText.setText(seat.defaultText);
        seat.bubbleView = new TextView(this);
        seat.bubbleView.setTextColor(0xff000000);
        seat.bubbleView.setVisibility(View.INVISIBLE);
        chatsLayer.addView(seat.bubbleView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only OpponentHand seats build a card view.
        if (seat instanceof OpponentHand) {
            ((OpponentHand) seat).createCardView();
        }
        // The tap and long-press handlers are bound to this seat.
        seat.frameView.setOnClickListener(new AddFriendListener(this, seat));
        seat.frameView.setOnLongClickListener(new KickPlayerListener(this, seat));
        // Runs last, once every view of the seat exists.
        seat.updatePositions();
    }

    /** Moves every seat to its place once the local seat is known. */
    public final void placeSeats() {
        Iterator it = controller.seats.iterator();
        while (it.hasNext()) {
            Seat seat = (Seat) it.next();
            // Position and offset are recomputed together, as in registerSeat.
            seat.position = seatPosition(seat);
            seat.offset = new Point(seat.position);
            seat.seatLayout.setX(seat.position.x);
            seat.seatLayout.setY(seat.position.y);
            seat.updatePositions();
        }
    }

    /**
     * The seat is not taken out of controller.seats here; placeSeats repositions whatever that
     * list still holds.
     */
    public final void removePlayer(Seat seat) {
        chatsLayer.removeView(seat.seatLayout);
        chatsLayer.removeView(seat.statusText);
        chatsLayer.removeView(seat.statusIcon);
        chatsLayer.removeView(seat.bubbleView);
        if (seat instanceof OpponentHand && ((OpponentHand) seat).cardsView != null) {
            chatsLayer.removeView(((OpponentHand) seat).cardsView);
        }
        placeSeats();
    }

    public final void showReadyButton() {
        readyButton.setVisibility(View.VISIBLE);
    }

    public final void hideReadyButton() {
        readyButton.setVisibility(View.INVISIBLE);
    }

    public final void showStartButton() {
        startButton.setVisibility(View.VISIBLE);
    }

    public final void hideStartButton() {
        startButton.setVisibility(View.INVISIBLE);
    }

    public final void showLeaveButton() {
        toggleButton.setVisibility(View.VISIBLE);
    }

    public final void hideLeaveButton() {
        toggleButton.setVisibility(View.INVISIBLE);
    }

    /** Shows the table name and stake. */
    public final void showGameProperties() {
        tableInfoText.setText(controller.tableName + " - " + getString(R.string.table_stake) + " "
                + MoneyFormat.format(controller.bet));
        // Chip values depend on the stake, so they are rebuilt with it.
        computeChipValues();
    }

    /** A server notice in the middle of the table. */
    public final void showNotice(String message) {
        noticeText.setText(message);
        noticeText.setVisibility(View.VISIBLE);
        // HideNoticeTask hides the notice on the UI handler 4 seconds later.
        handler.postDelayed(new HideNoticeTask(noticeText), 4000L);
    }

    public final void showMessage(String message) {
        showNotice(message);
    }

    /** A chat line sent by the server, appended to the table chat. */
    public final void showServerChat(String message) {
        // Each line starts with two spaces and a right-pointing marker and ends with a newline.
        chatHistory.append("  \u25ba " + message + "\n");
    }

    /** Hidden = true closes the chat panel; false opens it. */
    public final void setChatVisible(boolean hidden) {
        chatPanel.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Opens the chat panel and binds its input, its send button and the preset messages.
     */
    public final void setupChatListeners(boolean show) {
        // show is inverted because setChatVisible takes a hidden flag, so true opens the panel.
        setChatVisible(!show);
        chatInput.setOnKeyListener(new ChatKeyListener(this));
        findViewById(R.id.btn_chat_send).setOnClickListener(new SendInputClickListener(this));
        findViewById(R.id.btn_chat_close).setOnClickListener(new HideKeyboardClickListener(this));
        for (int i = 0; i < chatMessageViews.length; i++) {
            // Each preset view gets its own slot index, from 0 to 7.
            chatMessageViews[i].setOnClickListener(new SendSlotTextClickListener(this, i));
        }
    }

    /** A short countdown text before a game starts. */
    public final void showCountdown() {
        TextView timerText = new TextView(this);
        timerText.setTextSize(textScale + 2.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        extendLayer.addView(timerText, params);
        // The timer is given 5000 ms in total and 1000 ms steps, and writes into the new text view
        // in extendLayer.
        new CountdownTimer(this, 5000L, 1000L, timerText).start();
    }

    /**
     * Chip values for the xóc đĩa bet row: 1, 5, 10 and 50 stakes, and the player's whole balance.
     */
    public final void computeChipValues() {
        // Without a controller, or with a stake of 0 or less, the stake is 1. For example, a stake
        // of 100 gives 100, 500, 1000 and 5000.
        int stake = controller != null && controller.bet > 0 ? controller.bet : 1;
        chipValues[0] = stake;
        chipValues[1] = stake * 5;
        chipValues[2] = stake * 10;
        chipValues[3] = stake * 50;
        // The last chip is the local seat's coins once seated, and otherwise the account balance
        // from GameManager.
        chipValues[4] = controller != null && controller.mySeat != null ? controller.mySeat.coins
                : GameManager.getInstance().getCoins();
    }

    /**
     * Copies the account coins into the local seat and its money text, then rebuilds the chip row,
     * whose last value is that balance.
     */
    public final void refreshBalance() {
        if (controller.mySeat != null) {
            controller.mySeat.coins = GameManager.getInstance().getCoins();
            controller.mySeat.moneyView.setText(MoneyFormat.format(controller.mySeat.coins));
        }
        computeChipValues();
    }

    /** The other hands' card size: the dealt size on tables of more than five seats, where eight seats and their cards share the screen. */
    final int seatCardWidth() {
        return controller.tableSize > 5 ? dealCardWidth : cardWidth;
    }

    final int seatCardHeight() {
        return controller.tableSize > 5 ? dealCardHeight : cardHeight;
    }

    // ----- the local hand -----

    private int handTop() {
        // On betting tables, bettingPanel.rightEdge serves as the bottom bound; otherwise the
        // screen height does. For example, screen 720 and card 180 give 540 minus scaleHeight(2).
        return (bettingPanel != null ? bettingPanel.rightEdge : screenHeight) - cardHeight - scaleHeight(2);
    }

    private int cardTop(Card card) {
        // For example, a card height of 180 lifts a selected card 45 pixels.
        return card.isSelected() ? handTop() - cardHeight / 4 : handTop();
    }

    /** Places one hand card at its slot; a selected card sits a quarter card higher. */
    public final void moveCardToBottom(CardView view) {
        XocDiaTable me = controller.mySeat;
        // A view without a card, or a table without a local seat, is left where it is.
        if (view.card == null || me == null) {
            return;
        }
        // x and y animate separately, over 100 ms each, to cardOffset and cardTop.
        ObjectAnimator.ofFloat(view, "x", new float[] { me.cardOffset(view.card) }).setDuration(100L).start();
        ObjectAnimator.ofFloat(view, "y", new float[] { cardTop(view.card) }).setDuration(100L).start();
        me.updateSecondButton();
    }

    /**
     * While a card is dragged by dx pixels, swaps it with its neighbour once it has passed half a
     * step; returns true when a swap happened.
     */
    public final boolean trySwapCard(CardView view, int dx) {
        XocDiaTable me = controller.mySeat;
        // This is the seat's own hand list, so the swap below changes the hand's order.
        List hand = me.handCards;
        int index = hand.indexOf(view.card);
        // There is nothing to swap for a card not in the hand or a hand of fewer than two cards.
        if (index < 0 || hand.size() < 2) {
            return false;
        }
        // step is the distance between neighbouring slots. For example, offsets 100 and 140 give
        // 40, so the card must pass its slot by more than 20 pixels.
        int step = Math.abs(me.chipOffsetX(1, hand.size()) - me.chipOffsetX(0, hand.size()));
        float x = view.getX();
        int target = -1;
        // The right neighbour is checked first, and at most one swap happens per call.
        if (index + 1 < hand.size() && x > me.chipOffsetX(index, hand.size()) + step / 2) {
            target = index + 1;
        } else if (index > 0 && x < me.chipOffsetX(index, hand.size()) - step / 2) {
            target = index - 1;
        }
        if (target < 0) {
            return false;
        }
        Object other = hand.get(target);
        hand.set(target, view.card);
        hand.set(index, other);
        Card otherCard = (Card) other;
        // Only the displaced card animates to its new slot; the dragged view keeps its current x.
        ObjectAnimator.ofFloat(otherCard.game, "x", new float[] { me.cardOffset(otherCard) }).setDuration(100L).start();
        return true;
    }

    /** Drops a dragged card back onto its slot in the hand. */
    public final void animateCardToDeck(CardView view, int duration) {
        XocDiaTable me = controller.mySeat;
        // Translation is zeroed first, so both animations start from the view's layout position.
        view.setTranslationX(0);
        view.setTranslationY(0);
        ObjectAnimator.ofFloat(view, "x", new float[] { me.cardOffset(view.card) }).setDuration(duration).start();
        ObjectAnimator.ofFloat(view, "y", new float[] { cardTop(view.card) }).setDuration(duration).start();
        me.updateSecondButton();
    }

    /** Restacks the hand so each card overlaps the one before it. */
    public final void bringCardsFront() {
        if (controller.mySeat == null) {
            return;
        }
        Iterator it = controller.mySeat.handCards.iterator();
        while (it.hasNext()) {
            Card card = (Card) it.next();
            // Cards that have no view yet are skipped.
            if (card.game != null) {
                // Bringing each card to the front in hand order leaves the last card on top.
                card.game.bringToFront();
            }
        }
        cardsLayer.invalidate();
    }

    /** Puts every hand card at its slot at once. */
    public final void rearrangeCards() {
        // This requires a local seat and a view for every hand card.
        XocDiaTable me = controller.mySeat;
        Iterator it = me.handCards.iterator();
        while (it.hasNext()) {
            Card card = (Card) it.next();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.game.getLayoutParams();
            card.game.setTranslationX(0);
            card.game.setTranslationY(0);
            card.game.setX(me.cardOffset(card));
            card.game.setY(cardTop(card));
            // The same params are set back, which requests a new layout with the moved views.
            card.game.setLayoutParams(params);
        }
        bringCardsFront();
    }

    /**
     * Deals the local hand: each card flies from the table centre to its slot and can then be
     * tapped or dragged. The other seats get a face-down stack of the same count.
     */
    public final void dealCards() {
        dealHand(false);
    }

    /** Poker, liêng, 8014: the other seats' card counts by CardUpdateTask (liêng's antes fly in). */
    private void dealHand(boolean toPlayers) {
        XocDiaTable me = controller.mySeat;
        // Every view in the cards layer is removed, so the views of an earlier hand are dropped.
        cardsLayer.removeAllViews();
        List hand = me.handCards;
        for (int i = 0; i < hand.size(); i++) {
            Card card = (Card) hand.get(i);
            // Selection is reset, so every card lands at handTop.
            card.setSelected(false);
            CardView view = new CardView(this, card);
            card.game = view;
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            cardsLayer.addView(view, cardWidth, cardHeight);
            // Each card starts from the screen centre.
            view.setX((screenWidth - cardWidth) / 2);
            view.setY((screenHeight - cardHeight) / 2);
            view.enableTouch();
            ObjectAnimator x = ObjectAnimator.ofFloat(view, "x", new float[] { me.cardOffset(card) });
            ObjectAnimator y = ObjectAnimator.ofFloat(view, "y", new float[] { cardTop(card) });
            AnimatorSet set = new AnimatorSet();
            set.playTogether(new ObjectAnimator[] { x, y });
            set.setDuration(300L).setInterpolator(new DecelerateInterpolator());
            // Cards leave 60 ms apart. For example, with 13 cards the last one starts at 720 ms
            // and lands 300 ms later.
            set.setStartDelay(i * 60L);
            set.start();
        }
        Iterator it = controller.seats.iterator();
        while (it.hasNext()) {
            Seat seat = (Seat) it.next();
            if (seat instanceof OpponentHand) {
                // The other seats update once the last card has left, after hand.size() * 60 ms.
                // toPlayers picks CardUpdateTask, otherwise DelayedCall, and each is given the
                // card count.
                handler.postDelayed(toPlayers ? new CardUpdateTask(this, (OpponentHand) seat, hand.size())
                        : new DelayedCall(this, (OpponentHand) seat, hand.size()), hand.size() * 60L);
            }
        }
    }

    /** Xì tố: the local hand face up, and a face-down stack for each other seat. */
    public final void dealSeatCards() {
        XocDiaTable me = controller.mySeat;
        // Preview cards, when there are any, replace the hand before the deal.
        List hand = me.previewCards.isEmpty() ? me.handCards : me.previewCards;
        me.handCards = hand;
        dealCards();
    }

    /** Poker, liêng and the rest: the dealt hand shown at the local seat without selection. */
    public final void dealCardsToPlayers() {
        dealHand(true);
        // dealHand enables touch on every card; this loop turns it off again.
        Iterator it = controller.mySeat.handCards.iterator();
        while (it.hasNext()) {
            Card card = (Card) it.next();
            card.game.touchEnabled = false;
            card.game.setOnTouchListener(null);
        }
    }

    /** Replaces a seat's cards: the local hand is redealt, another seat shows them face up. */
    public final void setCards(Seat seat, JSONArray cards) throws JSONException {
        // Every seat that is not the XocDiaTable is cast to OpponentHand.
        if (seat instanceof XocDiaTable) {
            ((XocDiaTable) seat).loadHandFromCodes(cards);
            dealCardsToPlayers();
        } else {
            showHandCards((OpponentHand) seat, cards);
        }
    }

    /** Shows another seat's cards face up beside it. */
    public final void showHandCards(OpponentHand seat, JSONArray cards) throws JSONException {
        // Reuses showBetUpdate with the seat's own coins and 0, passing the cards with true.
        seat.showBetUpdate(seat.coins, 0, cards, true);
    }

    /**
     * Draws one group of the 8015 board (RenderCardsTask, at the finish): group index of count,
     * its cards in a row centred on its share of the board, the weight shown under it.
     */
    public final void renderCards(List<Integer> cards, int index, int count, int weight) {
        // The board is split into count equal shares, and a count below 1 is treated as 1.
        int groupWidth = screenWidth / Math.max(count, 1);
        int step = dealCardWidth / 2;
        // For example, a card width of 90 and 5 cards give step 45 and a row of 270. A share of
        // 400 at index 1 then gives left 400 + 65 = 465.
        int rowWidth = dealCardWidth + step * (cards.size() - 1);
        int left = groupWidth * index + (groupWidth - rowWidth) / 2;
        int top = (screenHeight - dealCardHeight) / 2;
        for (int i = 0; i < cards.size(); i++) {
            ImageView view = new ImageView(this);
            view.setImageResource(Card.fromIndexPlain(cards.get(i)).getDrawableId());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dealCardWidth, dealCardHeight);
            params.leftMargin = left + i * step;
            params.topMargin = top;
            cardContainer.addView(view, params);
        }
        TextView weightView = new TextView(this);
        weightView.setText(String.valueOf(weight));
        weightView.setTextColor(-1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = left;
        params.topMargin = top + dealCardHeight;
        cardContainer.addView(weightView, params);
    }

    /**
     * Xì tố: the first two dealt cards, each a button; tapping one shows that card to the table
     * ("fc").
     */
    public final void showResults(int[] codes) {
        // extendLayer is cleared first, so any earlier buttons or cards there go.
        extendLayer.removeAllViews();
        // At most two cards are shown, and fewer when there are fewer codes.
        for (int i = 0; i < 2 && i < codes.length; i++) {
            ImageView view = new ImageView(this);
            view.setImageResource(new Card(com.zenvevan.Card2.fromIndexEight(codes[i])).getDrawableId());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
            // The pair sits about the centre with a scaleHeight(8) gap: the first ends
            // scaleHeight(4) left of centre and the second starts scaleHeight(4) right of it.
            params.leftMargin = screenWidth / 2 - cardWidth - scaleHeight(4) + i * (cardWidth + scaleHeight(8));
            params.topMargin = (screenHeight - cardHeight) / 2;
            extendLayer.addView(view, params);
            if (i == 0) {
                // Each card gets its own listener class, and both are given the whole codes array.
                view.setOnClickListener(new FirstValueClickListener(this, codes));
            } else {
                view.setOnClickListener(new SecondValueClickListener(this, codes));
            }
        }
    }

    /**
     * Sâm: after the deal the local player is asked whether to call sâm; "Xin Sâm" sends asam 2,
     * the other button asam 1. The server's asam for the local seat closes the question.
     */
    public final void showSamRequest() {
        extendLayer.removeAllViews();
        Button call = new Button(this);
        call.setText(R.string.table_sam_xin);
        call.setOnClickListener(new AsamClickListener(this));
        Button refuse = new Button(this);
        refuse.setText(R.string.table_sam_khong);
        refuse.setOnClickListener(new DialogClickListener(this));
        Button[] buttons = { call, refuse };
        int w = scaleHeight(90);
        int h = scaleHeight(36);
        for (int i = 0; i < buttons.length; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            // The same centred pair layout as showResults, with buttons 90 by 36 scaled units.
            params.leftMargin = screenWidth / 2 - w - scaleHeight(4) + i * (w + scaleHeight(8));
            params.topMargin = (screenHeight - h) / 2;
            extendLayer.addView(buttons[i], params);
        }
    }

    // ----- chips (xóc đĩa and the pot) -----

    /** Shows the pot in the middle of the table. */
    public final void showTableCoin(int amount) {
        // Uses the timed notice, so the pot shows for 4 seconds.
        showNotice(MoneyFormat.format(amount));
    }

    /**
     * A seat bets amount on area (1-6): chips fly from the seat into the area and the area's
     * total grows.
     */
    public final void placeChip(Seat seat, int area, int amount) {
        List chips = new ArrayList();
        // One chip is made per tier step plus one: tier 0 gives one chip, and the 50-stake tier
        // gives four.
        int index = chipIndex(amount);
        for (int i = 0; i <= index; i++) {
            ImageView chip = new ImageView(this);
            // Every chip uses the local seat's image for that tier, or coin_normal when the local
            // player is not seated.
            chip.setImageResource(controller.mySeat != null ? controller.mySeat.coinResources[index] : R.drawable.coin_normal);
            chips.add(chip);
        }
        // area is 1-based, and a value outside 1 to 6 throws.
        areaTotals[area - 1] += amount;
        totalBetViews[area - 1].setText(formatNumber(areaTotals[area - 1]));
        // The fly-in runs on a later handler turn, after the area total has been updated.
        handler.post(new FlyInAnimationTask(this, betAreas[area - 1], chips, seat, area));
    }

    /**
     * Picks the highest of the first four chip values that is not above amount, and 0 when amount
     * is below them all. For example, stake 100 and amount 700 give index 1 (500). The balance
     * chip is never picked.
     */
    private int chipIndex(int amount) {
        int index = 0;
        for (int i = 0; i < 4; i++) {
            if (amount >= chipValues[i]) {
                index = i;
            }
        }
        return index;
    }

    /** Sweeps a seat's chips off the bet areas to the seat, then removes them. */
    public final void collectChips(Seat seat) {
        // Every view in seat.allViews gets two animators, one for x and one for y, toward the
        // seat's position.
        List chips = seat.allViews;
        ObjectAnimator[] moves = new ObjectAnimator[chips.size() << 1];
        for (int i = 0; i < chips.size(); i++) {
            View chip = (View) chips.get(i);
            moves[i * 2] = ObjectAnimator.ofFloat(chip, "x", new float[] { seat.position.x });
            moves[i * 2 + 1] = ObjectAnimator.ofFloat(chip, "y", new float[] { seat.position.y });
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(moves);
        set.setDuration(500L);
        // ClearTableViewsListener, bound to this seat, handles the end of the 500 ms sweep.
        set.addListener(new ClearTableViewsListener(this, seat));
        set.start();
    }

    /** Pays a seat: its coins change by amount and its chips go back to it. */
    public final void applySeatPayout(Seat seat, int amount) {
        // A negative amount lowers the coins.
        seat.coins += amount;
        // Only the local seat writes its coins back to GameManager's account balance.
        if (seat.equals(controller.mySeat)) {
            GameManager.getInstance().setCoins(seat.coins);
        }
        collectChips(seat);
    }

    /**
     * A static nested class, so it keeps only the view and no reference to the activity.
     */
    private static final class HideNoticeTask implements Runnable {
        private final View view;

        HideNoticeTask(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setVisibility(View.INVISIBLE);
        }
    }

}
