/*
 * Draws a five-seat card table and keeps it in step with game commands: seat avatars, card rows,
 * bets, chat bubbles, chip and coin animations, and the bet seek-bar panel. Commands arrive as
 * GameInfo objects in handleEvent, which branches on the title string. Each branch reads the
 * shared XitoHandState singleton and GameManager statics, updates per-round fields (betAmounts,
 * betHistory, myBaseBet, maxBet, betDifference, passedNames) and redraws the affected seats. While
 * playing, seat slot 0 is the local player and other seats come from getSeatOffset; while viewing
 * (GameManager.waitingForWakeup), seats follow player-list order. onCreate binds every view array
 * that the other methods index without null checks, so it must run before any command is handled;
 * delayed work goes through uiHandler.
 */
package com.brilalia.game.xito;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvovex.font.BitmapFont;
import com.welvovex.font.StarField;
import com.welvovex.game.CreateTableDialog;
import com.welvovex.game.FloatingTextView;
import com.brilalia.util.SoundPlayer;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.YanivPreferencesScreen;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.brilalia.game.bacay.CountdownCircleView;
import com.brilalia.game.lieng.GameInfo;
import com.zenvevan.Card2;
import com.zenvevan.ChatBaseActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.InviteDialog;
import com.brilalia.util.MoneyFormat;
import com.image.loader.ImageUtils;
import com.common.logging.Logger;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;

public class PlayingTableXito extends ChatBaseActivity {

    /**
     * betText shows the table bet, infoText carries status and countdown messages, and
     * gameTypeText shows the label chosen by the game type in the setting command.
     */
    private TextView betText, infoText, gameTypeText;
    public TextView bettingTotalText, moneyText, totalMoneyText;
    FloatingTextView winLoseBubble, chipBubble;
    protected StarField starField;
    /**
     * Two slots for the cards offered at deal time; showChooseCards fills them by index from the
     * local hand.
     */
    private ImageView[] chooseCardImages = new ImageView[2];
    public ImageView moneyImage, readyImage, startGameImage;
    private ImageView previousButton, nextButton;
    private ImageButton settingButton, invitePlayerButton;
    public RelativeLayout chooseCardLayout, seekBarLayout, chooseCardChildLayout,
            chooseCardLineLayout, chatTotalLayout;
    RelativeLayout markLayout, finishLayout;
    /**
     * The per-seat arrays below are indexed by seat slot 0..4; slot 0 is the local player's own
     * position whenever the user is playing rather than viewing.
     */
    public RelativeLayout[] avatarLayouts = new RelativeLayout[5];
    public RelativeLayout[] tableUserLayouts = new RelativeLayout[5];
    public RelativeLayout[] cardAreaLayouts = new RelativeLayout[5];
    public RelativeLayout[] playerLayouts = new RelativeLayout[5];
    public RelativeLayout[] chatLayouts = new RelativeLayout[5];
    private RelativeLayout progressBarRegion;
    private ImageView deckCard;
    public Button leaveTableButton, theoButton;
    private Button upButton;
    public TextView[] resultTexts = new TextView[5];
    public TextView[] statusTexts = new TextView[5];
    public TextView[] playerBetTexts = new TextView[5];
    public TextView[] resultMoneyTexts = new TextView[5];
    /**
     * Card image views by [seat][card slot]; onCreate binds each of the 25 entries from the
     * layout.
     */
    public ImageView[][] cardViews = new ImageView[5][5];
    public ImageView[] moneyImages = new ImageView[5];
    public SeekBar betSeekBar;
    private ImageLoader imageLoader;
    private LinearLayout[] userInfoLayouts = new LinearLayout[5];
    /**
     * Per-seat turn countdowns; handleEvent starts and stops them, and several call sites check
     * for null entries before use.
     */
    public CountdownView[] seatAvatars = new CountdownView[5];
    public CountdownView turnCountdown;
    /**
     * Ready countdown of 20 seconds started from the setting command and updateSeats;
     * readyCountdownRunning mirrors whether it is live so it is not started twice.
     */
    public LeaveCountdownTimer readyCountdown;
    private HideAfterDelayTimer chooseCardCountdown;
    private LeaveTimer seatCountdown;
    private TurnTimeoutTimer betCountdown;
    private CountdownCircleView progressCountdown;
    /**
     * Public counter with no reads or writes in this class.
     */
    public int counter;
    boolean outOfMoney = false;
    boolean readyCountdownRunning = false;
    private boolean leaveCountdownRunning = false;
    boolean turnCountdownRunning = false;
    boolean roundActive = false;
    /**
     * Chips the local player must add to match the highest bet, recomputed in bm and bd as largest
     * betAmounts entry minus myBaseBet and clamped to maxBet in showBetPanel.
     */
    public int betDifference = 0;
    boolean bettingOpen = false;
    private boolean firstTurn = true;
    /**
     * Base bet of the table, set only by the setting command and used for the starting pot, each
     * seat's opening bet text and the bet-history comparisons.
     */
    public int tableBet = 0;
    /**
     * Local player's own bet total: tableBet on the first turn, then items[0] of each bm sent for
     * the local player.
     */
    private int myBaseBet = 0;
    /**
     * Upper limit for the bet seek bar, taken from the local player's coins or from the money
     * reported in bm.
     */
    int maxBet = 0;
    /**
     * Gets tableBet added and is re-sorted descending on every bm, then gets the new bet appended
     * unsorted; bm compares each bet with its last entry after the sort, which is its smallest
     * value.
     */
    private ArrayList betHistory = new ArrayList<Integer>();
    /**
     * Seat slots in the order they bet this round; when a new bettor arrives, the status text of
     * the previous one (size minus 2) is hidden.
     */
    private ArrayList bettorIndexes = new ArrayList<Integer>();
    /**
     * Every bet total of the round, re-sorted ascending after each add so the last entry is the
     * highest bet.
     */
    private ArrayList betAmounts = new ArrayList<Integer>();
    /**
     * Table totals seen in bm, compared against the last entry after sorting to decide whether
     * chips fly on a matching bet.
     */
    private ArrayList totalBetHistory = new ArrayList<Integer>();
    /**
     * Names of players who folded this round (bd) or were shown as not ready when a viewer joins;
     * hasPassed searches it ignoring case.
     */
    private ArrayList passedNames = new ArrayList<String>();
    /**
     * Screen positions of each seat's card area, recorded once in onCreate.
     */
    private int[] rowStartX = new int[5];
    private int[] rowStartY = new int[5];
    /**
     * Screen position of the deck image, refreshed after lc and dc lay out cards.
     */
    private int[] deckLocation = new int[2];
    private int[] totalMoneyLocation = new int[2];
    Typeface boldTypeface = Typeface.create(Typeface.DEFAULT_BOLD, 1);
    /**
     * Chip views made by the latest flyChips call; the list is cleared at the start of each call,
     * so it only holds the newest three chips.
     */
    public ArrayList flyingChips = new ArrayList<View>();
    /** Guards handleEvent against the network thread's posts. */
    static final Object tableLock = new Object();
    boolean betSent;
    boolean betMode;
    boolean leavingTable;
    CountdownView countdownView;
    FloatingTextView winView1;
    FloatingTextView winView2;
    FloatingTextView winView3;
    /**
     * Last chat-hide Runnable posted to uiHandler, replaced on each chattable command.
     */
    private Runnable pendingRunnable;
    /**
     * Half the screen width and height, computed in onCreate.
     */
    private int centerX, centerY;
    private BitmapFont bitmapFont;
    private Typeface customTypeface;
    private Handler uiHandler;
    /**
     * Number of finish commands seen; once above zero, updateSeats shows and enables the leave
     * button.
     */
    private int finishCount;
    /**
     * Extra table settings from items[2] and items[3] of the setting command, handed back to
     * CreateTableDialog by showBetDialog.
     */
    private int settingValue2;
    int settingValue3;

    /**
     * uiHandler is built in the constructor so that it exists before onCreate, which hands it to
     * XitoHandState; its messages go to TableMessageHandler, which gets the activity twice.
     */
    public PlayingTableXito() {
        this.uiHandler = new Handler(new TableMessageHandler(this, this));
    }

    /**
     * Returns the left margin that centers a row of overlapping cards in a container, or 0 when
     * the row is wider. The subtracted terms reduce to cardWidth plus (columnCount minus 1) times
     * spacing, so the result is (containerWidth minus row width) / 2. Example: two cards 126 wide
     * with spacing 42 in a 300-pixel area give a row of 168 and a margin of (300 - 168) / 2 = 66;
     * the same row in a 150-pixel area gives a negative value, clamped to 0.
     */
    public static int centerOffset(int columnCount, int cardWidth, int spacing,
                                   int containerWidth) {
        final int startX;

        startX = -((columnCount * cardWidth) - ((columnCount - 1)
                * (cardWidth - spacing)) - containerWidth) / 2;

        if (startX >= 0) {
            return startX;
        } else {
            return 0;
        }
    }

    /**
     * Writes a player's coins into the money label of their seat: when playing, the seat comes
     * from getSeatOffset of the player's chat name; when viewing, the list index i is used
     * directly.
     */
    private void showPlayerMoney(int i, XitoSession player) {
        int indexUI = i;
        if (isPlayer()) {
            indexUI = XitoHandState.getInstance().getSeatOffset(player.getChatName());
            System.out.println("Vi tri ==>" + indexUI);
        }
        TextView txtProMoney = (TextView) tableUserLayouts[indexUI]
                .findViewById(R.id.txtproInformation);
        txtProMoney.setText(MoneyFormat.format(player.getCoins()));
    }

    /**
     * Restarts the circular turn timer in progressBarRegion: the region is looked up again and
     * emptied, and the CountdownCircleView is created only once, sized from the region's height at
     * that first call. stop followed by start resets it to a 16-unit run; the argument passed in
     * plays no part in the timing.
     */
    private void startProgressBar(long downloadInterval) {
        System.out.println("vao roi txtViewStatusMsg");
        progressBarRegion = (RelativeLayout) findViewById(R.id.progressBarRegion);
        RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) progressBarRegion
                .getLayoutParams();
        progressBarRegion.setLayoutParams(lp);
        progressBarRegion.removeAllViews();

        if (progressCountdown == null) {
            progressCountdown = new CountdownCircleView(this, 16L,
                    progressBarRegion.getHeight());
        }
        System.out.println("progressBarRegion.getHeight()"
                + progressBarRegion.getHeight());
        progressBarRegion.addView(progressCountdown);
        progressCountdown.setDuration(16L);
        progressCountdown.stop();
        progressCountdown.start();

    }

    /**
     * Animates three chip images from point p to the screen position of moneyImage, all moving
     * together over 250 ms after a 20 ms delay, and posts ClearImagesRunnable 500 ms later to
     * remove them.
     */
    void flyChips(Point p) {
        int[] chipDrawables = new int[] {
                R.drawable.chip_fly_1,
                R.drawable.chip_fly_2,
                R.drawable.chip_fly_3
        };

        RelativeLayout rDouIn = (RelativeLayout) findViewById(R.id.xito_child);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        // CHIP VIEW INFORMATION (ASSUMING ALL ELEMENTS OF chipDrawables ARE
        // THE SAME SIZE)
        int chipCount = chipDrawables.length;
        // Chip size scales with screen width: on a 1080-pixel-wide display the width is 1080 /
        // 16.666668 = 64 and the height 64 × 1.35 = 86.
        int chipWidth = (int) (width / 16.666668F);
        int chipHeight = (int) (chipWidth * (1.35f));

        // ANIMATE TO CHIP X Y OFFSETS
        int finalYMin = chipHeight << 1;
        // Two-thirds of the chip height, 57 for the 86-pixel example; it bounds the random offsets
        // below, which the animation does not use.
        finalYMin = finalYMin / 3;

        // ANIMATE CHIPS TO THIS LOCATION
        Random random = new Random();
        int xend = random.nextInt(chipHeight);
        int yend = random.nextInt(finalYMin);
        int jk[] = new int[2];
        this.moneyImage.getLocationOnScreen(jk);

        // SET UP CHIP IMAGE VIEWS ANIMATION AND ADD TO LAYOUT
        ObjectAnimator[] anis = new ObjectAnimator[chipCount * 2];

        flyingChips.clear();

        // Each chip is added at point p, then its layout width and height are replaced by
        // moneyImage's size, so chips show at that size rather than the computed chip size; the x
        // and y animators for chip i sit at indexes 2i and 2i+1.
        for (int i = 0; i < chipDrawables.length; i++) {
            final ImageView chip = new ImageView(this);
            chip.setImageResource(chipDrawables[i]);
            rDouIn.addView(chip, chipWidth, chipHeight);
            flyingChips.add(chip);
            ((RelativeLayout.LayoutParams) chip.getLayoutParams()).leftMargin = p.x;
            ((RelativeLayout.LayoutParams) chip.getLayoutParams()).topMargin = p.y;
            ((RelativeLayout.LayoutParams) chip.getLayoutParams()).width = this.moneyImage
                    .getWidth();
            ((RelativeLayout.LayoutParams) chip.getLayoutParams()).height = this.moneyImage
                    .getHeight();
            anis[i * 2] = ObjectAnimator
                    .ofFloat(chip, "x", new float[] { (jk[0]) });
            anis[i * 2 + 1] = ObjectAnimator.ofFloat(chip, "y", new float[] {
                    (jk[1]) });
        }
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anis);
        animSet.setDuration(250).setInterpolator(new DecelerateInterpolator());
        animSet.setStartDelay(20);

        // EXECUTE
        animSet.start();

        // REMOVE VIEWS AFTER ANIMATION
        uiHandler.postDelayed(new ClearImagesRunnable(this), 500);
    }

    /**
     * Finds where the given card sits in the local hand (matched by toString, ignoring case) and,
     * when it is at index 0, rebuilds both cards and playedCards in reverse order. For a hand [A,
     * B] with A chosen, the lists become [B, A], so the chosen card ends up last; fc relies on
     * this to draw it in slot 1. A card that is not found also leaves cardIndex at 0 and reverses
     * the hand. playedCards must be at least as long as cards for the reverse copy.
     */
    private static void reverseHandIfFirst(Card2 card) {
        ArrayList cardList = new ArrayList<Card2>();
        ArrayList cardIds = new ArrayList<Integer>();
        cardList.clear();

        int cardIndex = 0;

        for (int i = 0; i < XitoHandState.getInstance().players
                .get(GameManager.gameStateG).cards.size(); i++) {
            if (card.toString().equalsIgnoreCase(
                    XitoHandState.getInstance().players
                            .get(GameManager.gameStateG).cards.get(i)
                            .toString())) {
                cardIndex = i;
                break;
            }
        }

        // Reverse the hand when the chosen card is the first one
        if (cardIndex == 0) {
            for (int j = XitoHandState.getInstance().players
                    .get(GameManager.gameStateG).cards.size() - 1; j >= 0; j--) {
                cardList.add(XitoHandState.getInstance().players
                        .get(GameManager.gameStateG).cards.get(j));
                cardIds.add(XitoHandState.getInstance().players
                        .get(GameManager.gameStateG).playedCards.get(j));
            }
            XitoHandState.getInstance().players.get(GameManager.gameStateG).cards
                    .clear();
            XitoHandState.getInstance().players.get(GameManager.gameStateG).playedCards
                    .clear();
            XitoHandState.getInstance().players.get(GameManager.gameStateG).cards = cardList;
            XitoHandState.getInstance().players.get(GameManager.gameStateG).playedCards = cardIds;

            System.out.println("size bai  == > "
                    + XitoHandState.getInstance().players
                    .get(GameManager.gameStateG).cards.size());
        } else {
            return;
        }

    }

    /**
     * Floats a label over a seat for 2 seconds: "Theo" and "Úp" use style "y", anything else uses
     * "r". The bubble is 180 by 80 scaled units, shifted 60 units left of the point, and
     * RemoveChipViewRunnable takes it off markLayout.
     */
    private void showBetBubble(String betType, Point mPoint) {
        String type = "r";

        if (betType.equalsIgnoreCase("Theo") || betType.equalsIgnoreCase("Úp")) {
            type = "y";
        } else {
            type = "r";
        }

        FloatingTextView tempTextView2 = new FloatingTextView(this, bitmapFont,
                type, betType, 1 + 3);

        markLayout.addView(
                tempTextView2,
                BaseGameActivity.scaleHeight(180),
                BaseGameActivity.scaleHeight(80));

        ViewHelper.setX(tempTextView2, mPoint.x
                - BaseGameActivity.scaleHeight(60));
        ViewHelper.setY(tempTextView2, mPoint.y);
        uiHandler.postDelayed(new RemoveChipViewRunnable(this, tempTextView2),
                2000L);

    }

    /**
     * For the local player, readyImage follows readyCountdownRunning. For the named seat, the
     * ready icon is shown only when the table canPlay and show is true; otherwise it is hidden.
     */
    private void updateReadyState(String name, boolean show) {
        ImageView imgPlayerReadyState;
        System.out.println("UPDATE READY ==> " + name);

        int indexUI = XitoHandState.getInstance().getSeatOffset(name);
        if (GameManager.getInstance().getDisplayName().equalsIgnoreCase(name)) {

            if (readyCountdownRunning) {
                readyImage.setVisibility(View.VISIBLE);
            } else {
                readyImage.setVisibility(View.INVISIBLE);
            }
        }

        boolean checkReadyState = true;

        for (int i = 0; i <= XitoHandState.getInstance().players.size() - 1; i++) {
            checkReadyState = checkReadyState
                    && XitoHandState.getInstance().players.get(i).isStarted();
        }

        XitoHandState.getInstance();
        if ((XitoHandState.getInstance().players.size() > 1)
                && checkReadyState == true) {
            XitoHandState.getInstance();
        }

        imgPlayerReadyState = (ImageView) tableUserLayouts[indexUI]
                .findViewById(R.id.playerReadyState);
        if (XitoHandState.getInstance().canPlay()) {
            if (show) {
                imgPlayerReadyState
                        .setVisibility(android.view.View.VISIBLE);
            } else {
                imgPlayerReadyState
                        .setVisibility(android.view.View.INVISIBLE);
            }
        } else {
            imgPlayerReadyState.setVisibility(android.view.View.INVISIBLE);
        }

    }

    /**
     * True when some other list entry has the same nickname, ignoring case, but a different chat
     * name; updateSeats then paints that player's name red.
     */
    private static boolean hasDuplicateName(XitoSession player) {
        boolean checkIp = false;
        for (int j = 0; j < XitoHandState.getInstance().players.size(); j++) {
            if (player
                    .getNickname()
                    .equalsIgnoreCase(
                            XitoHandState.getInstance().players.get(j)
                                    .getNickname())
                    && !player
                    .getChatName()
                    .equalsIgnoreCase(
                            XitoHandState.getInstance().players.get(j).getChatName())) {
                checkIp = true;
                break;
            }
        }
        return checkIp;
    }

    /**
     * Pairwise form of hasDuplicateName over a whole list; updateSeats only prints its result.
     */
    private static boolean hasDuplicateNameInList(ArrayList list) {
        boolean checkIp = false;
        for (int j = 0; j < list.size(); j++) {
            for (int k = j + 1; k < list.size(); k++) {
                if (((XitoSession) list.get(j)).getNickname().equalsIgnoreCase(
                        ((XitoSession) list.get(k)).getNickname())
                        && !((XitoSession) list.get(j)).getChatName()
                        .equalsIgnoreCase(
                                ((XitoSession) list.get(k)).getChatName())) {
                    checkIp = true;
                    break;
                }
            }
        }
        System.out.println("checkIp ==> " + checkIp);
        return checkIp;
    }

    /**
     * Starts a zero-length 1-to-1 alpha animation with fillAfter, which replaces any animation
     * running on the view and leaves it fully opaque.
     */
    private static void resetViewAnimation(View animationView, float alpha) {
        AlphaAnimation alphaAni = new AlphaAnimation(1, 1);
        alphaAni.setDuration(0); // Make animation instant
        alphaAni.setFillAfter(true); // Tell it to persist after the animation
        // ends

        animationView.startAnimation(alphaAni);

        int sdk = Build.VERSION.SDK_INT;
    }

    /**
     * Opens the preferences screen with canLogout set to true for viewers and to canPlay() for
     * players, and with the setting controls hidden.
     */
    static void openSettings(PlayingTableXito table) {
        XitoHandState.getInstance();
        Intent intent = new Intent(table, YanivPreferencesScreen.class);
        boolean canPlay = XitoHandState.getInstance().canPlay();
        intent.putExtra("canLogout", !GameManager.waitingForWakeup ? canPlay : true);
        intent.putExtra("setting_visible", false);
        table.startActivity(intent);
    }

    /**
     * Moves the turn indicator to the named player. The seat is the list index for viewers and
     * getSeatOffset for players; every other seat's countdown is stopped except seat 0 and the
     * target, and any exception there is swallowed. On seat 0, a playing user gets the bet panel,
     * seeded with their coins and not reset, and the 16-unit progress ring starts; other seats get
     * SeatProgressRunnable posted.
     */
    private void dealCards(String name, boolean shouldDeal) {
        Logger.log(6, "XiToPlaying", "chia bai ==> ");

        XitoHandState.getInstance().players.size();

        int indexUI;
        if (GameManager.waitingForWakeup) {
            indexUI = XitoHandState.getInstance().indexOfPlayer(name);
        } else {

            indexUI = XitoHandState.getInstance().getSeatOffset(name);
        }

        // Stop the countdowns of the other seats
        for (int i = 0; i < XitoHandState.getInstance().players.size(); i++) {
            try {
                if (i == indexUI || i == 0) {
                } else {
                    if (seatAvatars[i] != null) {
                        seatAvatars[i].stop();
                        Logger.log(6, "XitoPlaying", "sXAvatar[i] khac null ==> " + i);
                    } else {
                        Logger.log(6, "XitoPlaying", "sXAvatar[i] null ==> " + i);
                    }
                }
            } catch (Exception e) {
            }
        }

        System.out.println("indexUI chiabai===> " + indexUI);

        if (indexUI == 0) {
            if (isPlayer()) {

                showBetPanel(
                        XitoHandState.getInstance().players
                                .get(GameManager.gameStateG).getCoins(), false);
                Logger.log(
                        6,
                        "Xito",
                        "chia bai size ==> "
                                + XitoHandState.getInstance().players.size());
                Logger.log(6, "XiTo",
                        "chia bai ==> " + GameManager.gameStateG);
            }
            startProgressBar(16000);

        } else {
            uiHandler.post(new SeatProgressRunnable(this, indexUI));
        }
    }

    /**
     * Clears the display name, closes the activity, resets the turn in XitoHandState and
     * unregisters this table from GameManager; finish() returns at once, so the later calls still
     * run.
     */
    final void leaveTable() {
        GameManager.getInstance().setDisplayName("");
        finish();
        XitoHandState.getInstance().resetTurn();
        GameManager.setPlayingTable((BaseGameActivity) null);
    }

    /**
     * Viewer mode is GameManager.waitingForWakeup; isPlayer below returns its negation.
     */
    private static boolean isViewer() {
        return GameManager.waitingForWakeup;
    }

    private boolean hasPassed(String player) {

        boolean checkPass = false;

        for (int i = 0; i < passedNames.size(); i++) {
            if (player.equalsIgnoreCase(passedNames.get(i).toString())) {
                checkPass = true;
                break;
            }
        }

        return checkPass;
    }

    private boolean isPlayer() {
        return !GameManager.waitingForWakeup;
    }

    /**
     * Shows each card of the local hand in its choose slot and makes it clickable with its index.
     * Each pass also starts a 7-second timer with 1-second ticks, kept in chooseCardCountdown for
     * fc to cancel, and posts LayoutInitRunnable.
     */
    private void showChooseCards() {
        for (int i = 0; i < XitoHandState.getInstance().players
                .get(GameManager.gameStateG).cards.size(); i++) {
            chooseCardImages[i].setImageResource(XitoHandState.getInstance().players
                    .get(GameManager.gameStateG).cards.get(i).getImageId());
            chooseCardCountdown = new HideAfterDelayTimer(this, 7000, 1000);
            chooseCardCountdown.start();
            uiHandler.post(new LayoutInitRunnable(this));
            chooseCardImages[i].setOnClickListener(new SeatClickListener(this, i));
        }
    }

    /**
     * Turns the local player's visible cards face down, using the same drawable that other seats
     * show for hidden cards, and clears the dimming filter that fc puts on slot 0.
     */
    private void revealCards() {
        for (int i = 0; i < XitoHandState.getInstance().players
                .get(GameManager.gameStateG).cards.size(); i++) {

            if (cardViews[0][i].getVisibility() == View.VISIBLE) {
                System.out.println("Nhung quan bai dang hien == > " + i);

                cardViews[0][i].clearAnimation();
                resetViewAnimation(cardViews[0][i], 1);

                cardViews[0][0].setColorFilter(null);
                cardViews[0][i].setImageResource(LQ.getCardDrawableId());
            }
        }
    }

    /**
     * Clears the per-round bet lists and fields and hides every seat's ready icon, result, result
     * money and status text; lc calls it at the start of each hand before laying out cards. The
     * leave button is hidden and disabled again until updateSeats sees a finished hand.
     */
    private void resetRoundState() {

        betHistory.clear();
        bettorIndexes.clear();
        betAmounts.clear();
        passedNames.clear();
        totalBetHistory.clear();
        roundActive = false;
        firstTurn = true;
        betDifference = 0;
        myBaseBet = 0;
        maxBet = 0;
        infoText.setText("");

        for (int m = 0; m < 5; m++) {
            ImageView imgPlayerReadyState = (ImageView) tableUserLayouts[m]
                    .findViewById(R.id.playerReadyState);
            imgPlayerReadyState.setVisibility(android.view.View.INVISIBLE);

            resultTexts[m].setVisibility(android.view.View.INVISIBLE);
            resultMoneyTexts[m].setVisibility(android.view.View.INVISIBLE);
            statusTexts[m].setVisibility(android.view.View.INVISIBLE);
        }

        leaveTableButton.setVisibility(android.view.View.INVISIBLE);
        leaveTableButton.setEnabled(false);
    }

    @Override
    public final Handler getHandler() {
        return uiHandler;
    }

    /**
     * Shows the result of a hand at a point: a positive amount gets a "+" gold bubble after 1500
     * ms plus a StarField, zero or negative gets a plain gold bubble after 400 ms. A win or loss
     * label is added at the point, shifted 60 units left, and ClearBoardViewsRunnable is posted
     * 7200 ms later.
     */
    public final void showWinResult(int amount, Point mPoint) {
        String msgType = "";
        String bubbleType = "";
        int colorIndex = 3;

        if (amount > 0) {
            chipBubble = new FloatingTextView(this, bitmapFont, "gold-y", "+"
                    + MoneyFormat.format(amount), 1);
            chipBubble.setDelay(1500);
            starField = new StarField(this);
            starField.setDelay(1500);

        } else {
            chipBubble = new FloatingTextView(this, bitmapFont, "gold-w",
                    MoneyFormat.format(amount), 1);
            chipBubble.setDelay(400);
        }

        RelativeLayout.LayoutParams hpara = new RelativeLayout.LayoutParams(
                BaseGameActivity.scaleHeight(90),
                BaseGameActivity.scaleHeight(120));

        // Net left offset is 30 minus 45, so the money bubble sits 15 scaled units left of the
        // point and 20 units above it.
        hpara.leftMargin = mPoint.x + BaseGameActivity.scaleHeight(30)
                - BaseGameActivity.scaleHeight(45);
        hpara.topMargin = mPoint.y - BaseGameActivity.scaleHeight(20);
        if (amount > 0) {

            msgType = "Thắng";
            bubbleType = "r";
            colorIndex = 2;
        } else {
            msgType = "Thua";
            bubbleType = "w";
            colorIndex = 3;
        }

        winLoseBubble = new FloatingTextView(this,
                bitmapFont, bubbleType, msgType, colorIndex);

        // Draw a bubble with thang/thua image
        finishLayout.addView(winLoseBubble, BaseGameActivity.scaleHeight(180),
                BaseGameActivity.scaleHeight(80));
        ViewHelper.setX(winLoseBubble, mPoint.x
                - BaseGameActivity.scaleHeight(60));
        ViewHelper.setY(winLoseBubble, mPoint.y);

        // The StarField is added only on a win; 320 units square and offset 130 left and 120 up,
        // it roughly surrounds the 180-by-80 label.
        if (amount > 0) {
            finishLayout.addView(starField,
                    BaseGameActivity.scaleHeight(320),
                    BaseGameActivity.scaleHeight(320));

            ViewHelper.setX(starField, mPoint.x
                    - BaseGameActivity.scaleHeight(130));
            ViewHelper.setY(starField, mPoint.y
                    - BaseGameActivity.scaleHeight(120));
        }

        finishLayout.addView(chipBubble, hpara);

        uiHandler.postDelayed(new ClearBoardViewsRunnable(this), 2 * 3600);

    }

    /**
     * The ready button: tells the server this player is ready for the next hand.
     */
    final void onReadyClick() {
        XitoSession.sendReady();
    }

    /**
     * Leaves the table once the hand is over, telling the player why.
     */
    final void backToLobby(String message) {
        showToast(message);
        finish();
    }

    /**
     * Enables the bet controls, starts a 16-second turn timer unless one is running, then looks
     * the controls up again so the listeners below attach to the current layout views. With reset,
     * the display reads 0 and the seek bar runs 0..maxMoney. Otherwise betDifference is shown: if
     * it exceeds maxBet it is clamped, the controls lock and the button reads "Tố Tất Cả"; if not,
     * the seek bar covers what remains above it. Example: maxBet 1000 and betDifference 300 give a
     * seek bar of 0..700; betDifference 1500 becomes 1000 with the controls locked.
     */
    public final void showBetPanel(int maxMoney, boolean reset) {

        seekBarLayout.setVisibility(View.VISIBLE);
        chatTotalLayout.setVisibility(View.VISIBLE);
        betSeekBar.setEnabled(true);
        previousButton.setEnabled(true);
        nextButton.setEnabled(true);

        if (turnCountdownRunning == false) {

            betCountdown = new TurnTimeoutTimer(this, 16000, 1000);
            betCountdown.start();

            turnCountdownRunning = true;
        }

        moneyText = (TextView) findViewById(R.id.lieng_money);
        previousButton = (ImageView) findViewById(R.id.lieng_previous);
        nextButton = (ImageView) findViewById(R.id.lieng_next);
        betSeekBar = (SeekBar) findViewById(R.id.lieng_seekbar);
        upButton = (Button) findViewById(R.id.lieng_up);
        theoButton = (Button) findViewById(R.id.lieng_theo);
        theoButton.setText("Theo");

        if (reset) {
            moneyText.setText(MoneyFormat.format(0));
            bettingTotalText.setText(MoneyFormat.format(0));
            betSeekBar.setMax(maxMoney);
            betSeekBar.setProgress(0);
        } else {
            if (betDifference > maxBet) {

                betDifference = maxBet;
                System.out.println("AGAGGAGAGGGGGA");
                betSeekBar.setMax(maxBet);
                betSeekBar.setProgress(maxBet);
                betSeekBar.setEnabled(false);
                previousButton.setEnabled(false);
                nextButton.setEnabled(false);
                theoButton.setText("Tố Tất Cả");
            } else {
                betSeekBar.setMax(maxBet - betDifference);
                betSeekBar.setProgress(0);
            }

            moneyText.setText(MoneyFormat.format(betDifference));
            bettingTotalText.setText(MoneyFormat.format(betDifference));

            System.out.println("AG chenh lech ==> " + betDifference);
            System.out.println("AG chenh lech111 ==> " + moneyText.getText());
        }

        System.out.println("AG chenh lech chua lam gi ==> "
                + betSeekBar.getProgress());
        betSeekBar.setOnSeekBarChangeListener(new BetSeekBarListener(this, maxMoney));
        previousButton.setOnClickListener(new DecreaseBetClickListener(this, maxMoney));
        nextButton.setOnClickListener(new IncreaseBetClickListener(this, maxMoney));
        upButton.setOnClickListener(new LeaveClickListener(this));
        theoButton.setOnClickListener(new ActionClickListener(this));
        System.out.println("AG cuoi cung ==> " + betSeekBar.getProgress());
    }

    /**
     * Animates three coins from anc to view, then flashes a glow at view. Coins start 320 ms in
     * and take 800 ms, arriving near 1120 ms, just after the glow begins at 1100 ms; it goes from
     * alpha 0.5 to 1 to 0 over 900 ms. Each animator set has a listener that receives the coin
     * list or the glow view together with the parent layout.
     */
    public final void flyCoins(View anc, View view) {

        final RelativeLayout rDou = (RelativeLayout) findViewById(R.id.xito_child);
        int[] coins = new int[] {
                R.drawable.coin_normal,
                R.drawable.coin_normal,
                R.drawable.coin_normal,
        };

        int[] airla = new int[2];
        view.getLocationOnScreen(airla);

        int[] location = new int[2];
        anc.getLocationOnScreen(location);

        Point pointA = new Point(airla[0], airla[1]);
        Point pointB = new Point(location[0], location[1]);
        final ImageView coinLight = new ImageView(this);
        coinLight.setImageResource(R.drawable.coin_light);
        RelativeLayout.LayoutParams coinSet = new RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(40), BaseGameActivity.scaleHeight(40));
        coinSet.leftMargin = pointA.x;
        coinSet.topMargin = pointA.y;

        rDou.addView(coinLight, coinSet);
        coinLight.setVisibility(View.INVISIBLE);

        final ArrayList<View> shineViews = new ArrayList<View>();

        for (int i = 0; i < coins.length; i++) {

            final ImageView coin1 = new ImageView(this);
            coin1.setImageResource(coins[i]);

            RelativeLayout.LayoutParams coinSet1 = new RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(40), BaseGameActivity.scaleHeight(40));
            coinSet1.leftMargin = pointB.x;
            coinSet1.topMargin = pointB.y;

            rDou.addView(coin1, coinSet1);
            shineViews.add(coin1);
        }

        ObjectAnimator[] anis1 = new ObjectAnimator[shineViews.size() * 2];
        for (int jj = 0; jj < shineViews.size(); jj++) {
            anis1[jj * 2] = ObjectAnimator.ofFloat(shineViews.get(jj), "x",
                    new float[]{(pointA.x)});
            anis1[jj * 2 + 1] = ObjectAnimator.ofFloat(shineViews.get(jj),
                    "y", new float[]{(pointA.y)});
            anis1[jj * 2].setDuration(800);
            anis1[jj * 2 + 1].setDuration(800);
        }

        final AnimatorSet animSet1 = new AnimatorSet();

        animSet1.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet1.playTogether(anis1);
        animSet1.setStartDelay(320);
        animSet1.addListener(new RemoveViewsAnimatorListener(this, shineViews, rDou));
        animSet1.start();

        ObjectAnimator coinLightAnim = ObjectAnimator.ofFloat(coinLight,
                "alpha", 0.5f, 1, 0).setDuration(900);
        coinLightAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        coinLightAnim.setStartDelay(1100);

        coinLightAnim.addListener(new FadeInAnimatorListener(this, coinLight, rDou));
        coinLightAnim.start();
    }

    /**
     * Dispatches one table command on its title, compared ignoring case; items and subtitle differ
     * by command, and an unknown title does nothing. Branches that act on a seat convert the
     * player's name into a seat slot first: list index for viewers, getSeatOffset for players.
     */
    public final void handleEvent(GameInfo menuItem) {
        // Get the command
        String command = menuItem.getTitle();

        if (command.equalsIgnoreCase("rtable")) {

            // rtable: a player marked ready. For the local player, a running ready countdown is
            // cancelled and infoText changes; the seat's ready icon is shown only when the table
            // canPlay.
            String name = menuItem.getSubtitle();
            if (XitoHandState.getInstance().canPlay()) {
                if (GameManager.getInstance().getDisplayName()
                        .equalsIgnoreCase(name)) {
                    System.out.println("checkReady ==> "
                            + readyCountdownRunning);
                    if (readyCountdown != null && readyCountdownRunning) {
                        readyCountdown.cancel();
                        readyCountdown = null;
                        infoText.setText("Chúc các bạn may mắn");
                        System.out.println("CANCEL TIME READY");
                        readyCountdownRunning = false;
                    }
                }

                com.common.logging.Logger.debug("XitoPlaying", " rtable");
                updateReadyState(name, true);
            }

        } else if (command.equalsIgnoreCase("jtable")) {
            // jtable: a knock sounds when the table has exactly two players. If the local user is
            // in the list, seats are rebuilt and any seat leave countdown is cancelled, with its
            // seat-0 avatar stopped.
            if (XitoHandState.getInstance().players.size() == 2) {
                SoundPlayer.play(this, R.raw.knock);
            }

            com.common.logging.Logger.debug("XitoPlaying", "jatble");

            if (XitoHandState.getInstance().canPlay()) {

                System.out.println("Dang test");

                com.common.logging.Logger.debug("XitoPlaying",
                        "" + GameManager.waitingForWakeup);

                if (XitoHandState.getInstance().indexOfPlayer(
                        GameManager.getInstance().getDisplayName()) >= 0) {

                    updateSeats();
                    com.common.logging.Logger.debug("XitoPlaying", "ban choi ==> jtable khi minh da trong players");

                    if (leaveCountdownRunning && seatCountdown != null) {
                        System.out.println("CANCEL JTABLE");
                        seatCountdown.cancel();
                        seatCountdown = null;

                        seatAvatars[0].stop();
                        leaveCountdownRunning = false;
                    }

                } else {
                    com.common.logging.Logger.debug("XitoPlaying", "ban choi ==> jtable khi minh ko trong players");

                }
            }

        } else if (command.equalsIgnoreCase("setting")) {
            com.common.logging.Logger.debug("XitoXitoPlaying", " setting");

            // setting: any seat leave countdown is cancelled first. items[0] is the new table bet;
            // a negative value means the change failed and items[1] holds the message shown in a
            // short toast.
            if (leaveCountdownRunning && seatCountdown != null) {
                System.out.println("leavetable setting");
                System.out.println("CANCEL SETTING");
                seatCountdown.cancel();
                seatCountdown = null;

                seatAvatars[0].stop();
                leaveCountdownRunning = false;
            }

            final Object[] items = menuItem.getItems();

            // This local tableBet hides the field; the field is written through this.tableBet only
            // after the value proves non-negative.
            int tableBet = (Integer) items[0];

            if (tableBet >= 0) {

                int gameType = (Integer) items[1];
                settingValue2 = (Integer) items[2];
                settingValue3 = (Integer) items[3];
                this.tableBet = tableBet;

                // Game type 0 or 2 selects one label and 3 the other; any other value leaves the
                // previous label in place.
                if (gameType == 2 || gameType == 0) {
                    gameTypeText.setText("Truyền thống");
                }

                if (gameType == 3) {
                    gameTypeText.setText("Cây bài tẩy");
                }

                betText.setText(MoneyFormat.format(this.tableBet));
                this.appendChatMessage("►Mức cược mới:" + MoneyFormat.format(tableBet)
                        + "\n");

                // Every player except list index 0 loses their started flag, so each must mark
                // ready again under the new bet.
                for (int m = 1; m < XitoHandState.getInstance().players
                        .size(); m++) {
                    XitoHandState.getInstance().players.get(m).setStarted(false);
                }

                // When the display name matches the local hand's chat name, the 20-second ready
                // countdown is restarted: a running one is cancelled first, so the check that
                // follows always starts a fresh one.
                if (GameManager
                        .getInstance()
                        .getDisplayName()
                        .equalsIgnoreCase(
                                XitoHandState.getInstance().players
                                        .get(GameManager.gameStateG).getChatName())) {

                    if (readyCountdown != null && readyCountdownRunning) {
                        readyCountdown.cancel();
                        readyCountdown = null;
                        System.out.println("CANCEL TIME READY");
                        readyCountdownRunning = false;
                    }
                    if (readyCountdownRunning == false) {
                        XitoHandState.getInstance();
                        System.out.println("COUNT DOWN READY");
                        infoText.setVisibility(View.VISIBLE);
                        readyCountdown = new LeaveCountdownTimer(this,
                                20000, 1000, infoText);
                        readyCountdown.start();

                        readyCountdownRunning = true;
                        readyImage.setVisibility(View.VISIBLE);

                    }
                }
                // Ready icons of all players except list index 0 are hidden through
                // updateReadyState.
                for (int m = 1; m < XitoHandState.getInstance().players
                        .size(); m++) {
                    updateReadyState(XitoHandState.getInstance().players
                            .get(m).getChatName(), false);
                }
                bindQuickChatButton(this.tableBet);
            } else {
                String msg = (String) items[1];
                int durationCode = 0;
                Toast toast = Toast.makeText(getApplicationContext(), msg,
                        durationCode);
                toast.show();
            }

        } else if (command.equalsIgnoreCase("ltable")) {

            // ltable: items[0] is a code m, and each value is handled by its own branch below;
            // values outside 0..4 do nothing.
            com.common.logging.Logger.debug("XitoPlaying", "ltable");

            com.common.logging.Logger.debug("XitoPlaying", "ltable ==> " + GameManager.waitingForWakeup);
            final Object[] items = menuItem.getItems();
            int m = (Integer) items[0];

            // Code 4: when the table canPlay and the local user is listed, any leave countdown is
            // cancelled and the seats are rebuilt.
            if (m == 4) {

                if (XitoHandState.getInstance().canPlay()) {
                    if (XitoHandState.getInstance().indexOfPlayer(GameManager.getInstance().getDisplayName()) >= 0) {
                        if (leaveCountdownRunning && seatCountdown != null) {
                            seatCountdown.cancel();
                            seatCountdown = null;
                            System.out.println("CANCEL LTABLE");
                            seatAvatars[0].stop();
                            leaveCountdownRunning = false;
                        }
                        com.common.logging.Logger.debug("Xito", "ban choi ==> ltable khi minh da trong players");
                        updateSeats();
                    }
                }
            }

            // Code 3: readyImage is disabled, the hand state is reset and the table closes.
            if (m == 3) {
                readyImage.setEnabled(false);
                XitoHandState.getInstance().reset();
                com.common.logging.Logger.debug("Xito", "ban choi ==> ltable bi kich");
                System.out.println("Xito bi kich ra khoi ban choi");
                leaveTable();
            }

            // Code 0 resets the hand state and closes the table; code 1 closes without resetting
            // it.
            if (m == 0) {

                com.common.logging.Logger.debug("Xito", "ban choi ==> ltable tu out");
                XitoHandState.getInstance().reset();
                leaveTable();
            }

            if (m == 1) {

                com.common.logging.Logger.debug("Xito", "ban choi ==> ltable viewre out");
                leaveTable();
            }

            // Code 2 only sets outOfMoney; this class does not read the flag.
            if (m == 2) {

                com.common.logging.Logger.debug("Xito", "ban choi ==> ltable het tien bi kich");
                outOfMoney = true;
            }

        } else if (command.equalsIgnoreCase("stable")) {
            com.common.logging.Logger.debug("XitoPlaying", "ban choi ==> stable");
        } else if (command.equalsIgnoreCase("schat")) {
            // schat: the line appended to chat is the sender from the subtitle, then items[0]
            // text.
            com.common.logging.Logger.debug("XitoPlaying", "ban choi ==> schat");
            // Show in chat window
            final Object[] items = menuItem.getItems();
            String text = (String) items[0];
            text = menuItem.getSubtitle() + ": " + text + "\n";
            System.out.println("schat" + text);
            this.appendChatMessage("►" + text);
        } else if (command.equalsIgnoreCase("cctable")) {
            // cctable: every client shows the change-host toast; only when the subtitle names the
            // local player is their hand data reset and the message also written to infoText.
            com.common.logging.Logger.debug("XitoPlaying", "ban choi ==> cctable");

            String name = menuItem.getSubtitle();

            Toast toast = Toast
                    .makeText(
                            getApplicationContext(),
                            getString(R.string.common_changehost).replace(
                                    "/name/", "You"), 0);
            toast.show();

            if (name.equalsIgnoreCase(GameManager.getInstance()
                    .getDisplayName())) {

                XitoHandState.getInstance().players
                        .get(GameManager.gameStateG).resetDataWhenFinished();

                infoText.setText(getString(
                        R.string.common_changehost).replace(
                        "%name%", "You"));

            }

        } else if (command.equalsIgnoreCase("chattable")) {
            // chattable: items[0] is appended to the chat log and shown in a bubble over the
            // sender's seat for 3 seconds.
            com.common.logging.Logger.debug("XitoPlaying", "ban choi ==> chattable");
            String name = menuItem.getSubtitle();

            final Object[] items = menuItem.getItems();
            String hello = (String) items[0];

            this.appendChatMessage("►" + "[" + name + "]" + ": "
                    + hello + "\n");

            int indexUI, timeout;

            // Viewer path: the bubble appears only for a listed sender, styled with a fixed blue,
            // text cut to 32 characters and width between 1.2 and 2 times scaleHeight(60); the
            // hide Runnable is posted only in that case.
            if (isViewer()) {

                indexUI = XitoHandState.getInstance().indexOfPlayer(name);
                timeout = 3 * 1000;
                int minWidth, maxWidth;

                if (indexUI >= 0) {
                    chatLayouts[indexUI].setVisibility(android.view.View.VISIBLE);
                    TextView txtChat = (TextView) chatLayouts[indexUI]
                            .findViewById(R.id.txt_chat);
                    txtChat.setTextSize(textScale - 2);
                    txtChat.setTextColor(0xFF0027F2);
                    minWidth = (int) (scaleHeight(60) * 1.2f);
                    maxWidth = (int) (scaleHeight(60) * 2.0f);

                    txtChat.setMinWidth(minWidth);
                    txtChat.setMaxWidth(maxWidth);
                    txtChat.setGravity(Gravity.CENTER);
                    txtChat.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });
                    txtChat.setText(hello);
                    txtChat.bringToFront();
                    pendingRunnable = new HideChatRunnable(this, indexUI);
                    uiHandler.postDelayed(pendingRunnable, timeout);
                }
            } else {

                // Player path: the bubble text is set only when the sender is listed, but
                // HideSeatDelayRunnable is posted for the seat either way.
                indexUI = XitoHandState.getInstance().getSeatOffset(name);

                timeout = 3 * 1000;

                if (XitoHandState.getInstance().indexOfPlayer(name) >= 0) {
                    chatLayouts[indexUI].setVisibility(android.view.View.VISIBLE);
                    TextView txtChat = (TextView) chatLayouts[indexUI]
                            .findViewById(R.id.txt_chat);
                    txtChat.setText(hello);
                    txtChat.bringToFront();
                }

                pendingRunnable = new HideSeatDelayRunnable(this,
                        indexUI);
                uiHandler.postDelayed(pendingRunnable, timeout);
            }

        } else if (command.equalsIgnoreCase("lc")) {
            // lc: a new hand is dealt. Any leave countdown is cancelled, the choose-card panel and
            // table total appear, and the starting total is players × tableBet, e.g. 3 × 1000 =
            // 3000.
            com.common.logging.Logger.debug("XitoPlaying", "ban choi ==> chia bai");
            if (leaveCountdownRunning && seatCountdown != null) {
                System.out.println("CANCEL LC");
                seatCountdown.cancel();
                seatCountdown = null;

                seatAvatars[0].stop();
                leaveCountdownRunning = false;
            }

            chooseCardLayout.setVisibility(android.view.View.VISIBLE);
            moneyImage.setVisibility(android.view.View.VISIBLE);
            totalMoneyText.setVisibility(android.view.View.VISIBLE);

            int totalMoney = XitoHandState.getInstance().players.size()
                    * this.tableBet;
            totalMoneyText.setText(MoneyFormat.format(totalMoney));

            // resetRoundState runs after the total is written because it leaves totalMoneyText
            // alone and clears only per-round state.
            resetRoundState();

            int numberPlayer = XitoHandState.getInstance().players.size();

            ImageView[] views = new ImageView[numberPlayer * 5];
            int[] indexes = new int[numberPlayer * 5];

            for (int i = 0; i < numberPlayer; i++) {

                // Here the seat comes from the player's own getSeatIndex, and every seat's bet
                // label starts at tableBet.
                int actionId = XitoHandState.getInstance().players.get(i)
                        .getSeatIndex();

                playerBetTexts[actionId].setVisibility(android.view.View.VISIBLE);
                moneyImages[actionId].setVisibility(android.view.View.VISIBLE);

                playerBetTexts[actionId].setText(MoneyFormat.format(this.tableBet));

                for (int m = 0; m < 5; m++) {
                    // Slot numbering is card-major: with 3 players, card m of player i lands at m
                    // × 3 + i, so all first cards come before all second cards.
                    int deckBoardX = m * numberPlayer + i;
                    // Seat 0 gets the local hand's first two card faces; the other three slots are
                    // sized but hidden (4 is View.INVISIBLE) until dc deals more.
                    if (actionId == 0) {

                        cardAreaLayouts[0].setVisibility(android.view.View.VISIBLE);
                        cardViews[actionId][m]
                                .setVisibility(android.view.View.VISIBLE);

                        views[deckBoardX] = cardViews[actionId][m];

                        if (m < 2) {
                            indexes[deckBoardX] = XitoHandState.getInstance().players
                                    .get(GameManager.gameStateG).cards.get(m)
                                    .getImageId();
                        }

                        RelativeLayout.LayoutParams lpara = (RelativeLayout.LayoutParams) cardViews[actionId][m]
                                .getLayoutParams();
                        // Card size comes from the row width: 280 pixels give 280 / 7 × 3 = 120
                        // wide, 180 tall, with a 40-pixel step; integer division truncates before
                        // multiplying, so 300 gives 126, not 128.
                        int widthLayout = cardAreaLayouts[0].getWidth();
                        int cardWidth = widthLayout / 7 * 3;
                        int cardCount = widthLayout / 7;
                        lpara.width = cardWidth;
                        lpara.height = (int) (1.5 * cardWidth);

                        playerLayouts[0].getWidth();

                        // The two opening cards are centered: for the 280-pixel row,
                        // centerOffset(2, 120, 40, 280) = 60, so the cards sit at margins 60 and
                        // 100.
                        final int startX = centerOffset(2, lpara.width, cardCount,
                                widthLayout);

                        if (m < 2) {
                            lpara.leftMargin = startX + cardCount * m;
                        }

                        cardViews[actionId][m]
                                .setVisibility(android.view.View.VISIBLE);
                        cardViews[actionId][m].setLayoutParams(lpara);
                        cardViews[actionId][m].requestLayout();
                        cardViews[actionId][m].setImageResource(indexes[deckBoardX]);
                        cardViews[actionId][m].bringToFront();

                        int parentLoc[] = new int[2];
                        int imageTargetLoc[] = new int[2];

                        playerLayouts[0].getLocationOnScreen(parentLoc);

                        cardAreaLayouts[0].getLocationOnScreen(imageTargetLoc);
                        // Top padding of one seventeenth of the card height, 10 pixels for a
                        // 180-pixel card, is applied to every card view in this class.
                        final int paddingTop = lpara.height / 17;
                        cardViews[actionId][m].setPadding(0, paddingTop, 0, 0);

                        cardViews[0][0].setColorFilter(null);

                        if (m >= 2) {
                            cardViews[actionId][m].setVisibility(4);
                        }
                        System.out.println("widthLayout 0 ==> " + widthLayout);
                    } else {
                        // Other seats show card backs. Seats 1 and 2 push their two cards right to
                        // steps 3 and 4 (120 and 160 pixels in the example); seats 3 and 4 keep
                        // them at steps 0 and 1.
                        cardAreaLayouts[actionId].setVisibility(android.view.View.VISIBLE);
                        cardViews[actionId][m]
                                .setVisibility(android.view.View.VISIBLE);
                        views[deckBoardX] = cardViews[actionId][m];
                        if (m < 2) {
                            indexes[deckBoardX] = LQ.getCardDrawableId();
                        }
                        RelativeLayout.LayoutParams lpara = (RelativeLayout.LayoutParams) cardViews[actionId][m]
                                .getLayoutParams();
                        int widthLayout = cardAreaLayouts[actionId].getWidth();
                        int cardWidth = widthLayout / 7 * 3;
                        int cardCount = widthLayout / 7;
                        lpara.width = cardWidth;
                        lpara.height = (int) (1.5 * cardWidth);

                        if (actionId == 1 || actionId == 2) {
                            if (m < 2) {
                                lpara.leftMargin = (m + 3) * cardCount;
                            }

                        } else {
                            lpara.leftMargin = cardCount * m;
                        }

                        cardViews[actionId][m]
                                .setVisibility(android.view.View.VISIBLE);
                        cardViews[actionId][m].setLayoutParams(lpara);
                        cardViews[actionId][m].requestLayout();

                        cardViews[actionId][m].setImageResource(indexes[deckBoardX]);
                        final int paddingTop = lpara.height / 17;
                        cardViews[actionId][m].setPadding(0, paddingTop, 0, 0);
                        if (m >= 2) {
                            cardViews[actionId][m].setVisibility(4);
                        }
                        System.out.println("widthLayout  " + actionId + " ===> "
                                + widthLayout);
                    }
                }
            }
            deckCard.getLocationOnScreen(deckLocation);

            // After the rows are laid out, the choose-card panel is filled and each seat's money
            // label refreshed.
            showChooseCards();

            for (int i = 0; i <= XitoHandState.getInstance().players.size() - 1; i++) {
                XitoSession player = XitoHandState.getInstance().players.get(i);
                XitoHandState.getInstance().players.size();
                this.showPlayerMoney(i, player);
            }

        } else if (command.equalsIgnoreCase("fc")) {

            // fc: a player chose which card to show; items[0] is decoded with
            // Card2.fromIndexEight.
            String name = menuItem.getSubtitle();

            com.common.logging.Logger.debug("XitoPlaying", "ban choi ==> chon bai lat "
                    + " === > " + GameManager.waitingForWakeup);

            System.out.println("FC name ==> " + name);

            int cardId = (Integer) menuItem.getItems()[0];
            Card2 cardPlayer = Card2.fromIndexEight(cardId);
            int playerIndex;

            // A viewer sees the chosen face in slot 1 of that player's list-index seat.
            if (isViewer()) {

                playerIndex = XitoHandState.getInstance().indexOfPlayer(name);

                cardViews[playerIndex][1].setImageResource(cardPlayer
                        .getImageId());

            } else {
                if (GameManager.getInstance().getDisplayName()
                        .equalsIgnoreCase(name)) {

                    // For the local player the hand is reordered first so the chosen card is last;
                    // slot 1 shows it and slot 0 shows the other card, darkened with a multiply
                    // filter. The choose timer is then cancelled, the panel hidden and
                    // turnCountdown stopped.
                    reverseHandIfFirst(cardPlayer);
                    cardViews[0][1].setImageResource(cardPlayer.getImageId());
                    cardViews[0][0].setImageResource(XitoHandState
                            .getInstance().players.get(GameManager.gameStateG)
                            .cards.get(0).getImageId());
                    cardViews[0][0].setColorFilter(0xFF99AD9E,
                            PorterDuff.Mode.MULTIPLY);

                    // Cancel timer
                    if (chooseCardCountdown != null) {
                        chooseCardCountdown.cancel();
                        chooseCardLayout
                                .setVisibility(android.view.View.INVISIBLE);
                        turnCountdown.stop();
                    }

                } else {

                    if (isViewer()) {

                        playerIndex = XitoHandState.getInstance().indexOfPlayer(name);

                    } else {
                        playerIndex = XitoHandState.getInstance().getSeatOffset(
                                name);
                    }

                    // Other players' chosen card goes face up in slot 1 and slot 0 shows a back.
                    cardViews[playerIndex][1].setImageResource(cardPlayer
                            .getImageId());
                    cardViews[playerIndex][0]
                            .setImageResource(LQ.getCardDrawableId());
                }
            }

        } else if (command.equalsIgnoreCase("sbm")) {

            // sbm: a player's betting turn starts.
            com.common.logging.Logger.debug("Xito", "ban choi ==> sbm "
                    + " ===> " + GameManager.waitingForWakeup);
            String name = menuItem.getSubtitle();
            int playerIndex;
            // A viewer stops every other seat's countdown except seat 0, then starts the target's
            // 20-unit countdown, or the progress ring when the target is seat 0, and returns.
            if (isViewer()) {
                playerIndex = XitoHandState.getInstance().indexOfPlayer(name);
                for (int i = 0; i < XitoHandState.getInstance().players.size(); i++) {
                    if (i != playerIndex && i != 0 && seatAvatars[i] != null) {
                        seatAvatars[i].stop();
                    }
                }

                if (playerIndex != 0) {
                    seatAvatars[playerIndex].start(20);
                } else {
                    startProgressBar(16000);
                }

                com.common.logging.Logger.debug("Xito", "ban choi ==> sbm "
                        + "viewer");
                return;
            }

            // On the local player's turn, betting opens, the first-turn setup is consumed, maxBet
            // becomes their coins, RefreshPlayerRunnable runs 500 ms later and the ring starts.
            if (GameManager.getInstance().getDisplayName()
                    .equalsIgnoreCase(name)) {
                bettingOpen = true;
                firstTurn = false;
                maxBet = XitoHandState.getInstance().players
                        .get(GameManager.gameStateG).getCoins();

                uiHandler.postDelayed(new RefreshPlayerRunnable(this),
                        500L);
                startProgressBar(16000);

            } else {
                if (isViewer()) {
                    playerIndex = XitoHandState.getInstance().indexOfPlayer(name);
                } else {
                    playerIndex = XitoHandState.getInstance().getSeatOffset(name);
                }

                // For another player, other seats' countdowns stop except seat 0 and the target,
                // which then starts its own; exceptions here are swallowed, so a bad seat index
                // draws nothing.
                for (int i = 0; i < XitoHandState.getInstance().players.size(); i++) {
                    try {
                        if (i == playerIndex || i == 0) {
                        } else {
                            if (seatAvatars[i] != null) {
                                seatAvatars[i].stop();
                            } else {
                                com.common.logging.Logger.debug("XITO", "sbm SAVATAR null");
                            }

                        }
                    } catch (Exception e) {
                    }
                }

                try {
                    if (seatAvatars[playerIndex] != null) {
                        seatAvatars[playerIndex].start(20);
                    }
                } catch (Exception e) {
                }
            }

        } else if (command.equalsIgnoreCase("bm")) {
            // bm: a player placed a bet. items[0] is their bet total after acting, items[1] the
            // table total to display, items[2] the next player's name and items[3] the bettor's
            // remaining money.
            System.out.println("playingTable BM");
            com.common.logging.Logger.debug("XitoPlaying", "ban choi ==> BM ==> "
                    + GameManager.waitingForWakeup);
            String name = menuItem.getSubtitle();
            Object[] items = menuItem.getItems();

            int coinBetFly = 0;
            String nameNext = "";
            int valueAfterTo = (Integer) items[0];
            int SoquanbaiBM = (Integer) items[1];
            nameNext = (String) items[2];

            int money = (Integer) items[3];
            int playerIndex;

            // When the local player is next and has not acted yet, their base bet starts at
            // tableBet and maxBet at their coins; when the bettor is local, the base becomes their
            // new total and maxBet the money left.
            if (GameManager.getInstance().getDisplayName()
                    .equalsIgnoreCase(nameNext) && firstTurn) {

                myBaseBet = tableBet;

                firstTurn = false;
                maxBet = XitoHandState.getInstance().players
                        .get(GameManager.gameStateG).getCoins();
            }
            if (GameManager.getInstance().getDisplayName()
                    .equalsIgnoreCase(name)) {

                myBaseBet = (Integer) items[0];

                maxBet = money;

                System.out.println("AG ME TO ===> " + myBaseBet);
            }

            // betDifference is the highest bet total minus the local base. Example: tableBet 100,
            // an opponent bets to 300 with the local player next: betAmounts holds 300, myBaseBet
            // is 100, so 200 is needed.
            betAmounts.add(valueAfterTo);
            Collections.sort(betAmounts, new IntegerAscComparator(this));
            betDifference = (Integer) betAmounts.get(betAmounts.size() - 1)
                    - myBaseBet;

            // The pot value players × tableBet is appended before the new total, so the comparison
            // below always has at least one entry.
            coinBetFly = XitoHandState.getInstance().players.size() * tableBet;
            totalBetHistory.add(coinBetFly);

            System.out.println("AG thang truoc ==> "
                    + betAmounts.get(betAmounts.size() - 1));

            System.out.println("AG TO ===> " + betDifference);

            moneyImage.setVisibility(android.view.View.VISIBLE);

            totalMoneyText.setVisibility(android.view.View.VISIBLE);

            totalMoneyText.setText(MoneyFormat.format(SoquanbaiBM).toString());

            if (isViewer()) {
                playerIndex = XitoHandState.getInstance().indexOfPlayer(name);
            } else {
                playerIndex = XitoHandState.getInstance().getSeatOffset(name);
            }

            // When the bettor is seat 0, the local turn timer and progress ring are stopped; other
            // seats' countdowns are stopped further down.
            if (playerIndex == 0) {

                if (turnCountdownRunning && betCountdown != null) {
                    betCountdown.cancel();
                    betCountdown = null;

                    turnCountdownRunning = false;
                }

                if (progressBarRegion != null) {
                    progressBarRegion.removeAllViews();
                }
                if (progressCountdown != null) {
                    progressCountdown.stop();
                }

            }

            if (seatAvatars[playerIndex] != null) {

                if (playerIndex == 0) {
                } else {
                    seatAvatars[playerIndex].stop();
                }
            }

            // Hides the status text of the previous bettor once a second bettor is on record.
            bettorIndexes.add(playerIndex);

            System.out.println("LocationSave ==> " + bettorIndexes.get(0));

            if (bettorIndexes.size() >= 2) {
                statusTexts[(Integer) bettorIndexes.get(bettorIndexes.size() - 2)]
                        .setVisibility(4);
            }

            // tableBet is appended and the list re-sorted descending, so its last entry is the
            // smallest value so far, never above tableBet.
            betHistory.add(tableBet);
            Collections.sort(betHistory, new IntegerDescComparator(this));
            Collections.sort(totalBetHistory,
                    new IntegerAscComparator2(this));
            int[] mPointLoc = new int[2];
            playerLayouts[playerIndex].getLocationOnScreen(mPointLoc);

            // A bet above that smallest value counts as a raise: yellow status text, chips flying
            // from the status text, a raise bubble and sound. Example: with tableBet 100, a bet of
            // 300 is a raise; a bet of 100 falls to the equal case below. The status text stays
            // invisible; the bubble is what shows.
            if (valueAfterTo > (Integer) betHistory
                    .get(betHistory.size() - 1)) {
                statusTexts[playerIndex].setVisibility(4);
                statusTexts[playerIndex]
                        .setText(getString(R.string.c3_poker_txt_to));
                statusTexts[playerIndex].setTextColor(Color
                        .parseColor("#ffff00"));
                statusTexts[playerIndex].bringToFront();
                int[] su3Loc = new int[2];
                statusTexts[playerIndex].getLocationOnScreen(su3Loc);
                flyChips(
                        new Point(su3Loc[0], su3Loc[1])
                );
                showBetBubble(
                        getString(R.string.c3_poker_txt_to),
                        new Point(mPointLoc[0], mPointLoc[1])
                );
                SoundPlayer.play(this, R.raw.to);
            }

            // A bet equal to the smallest value shows "Theo" in green; chips and sound follow only
            // when the reported total exceeds the last totalBetHistory entry after sorting.
            if (valueAfterTo == (Integer) betHistory
                    .get(betHistory.size() - 1)) {

                statusTexts[playerIndex].setVisibility(4);
                statusTexts[playerIndex].setText("Theo");
                statusTexts[playerIndex].setTextColor(Color
                        .parseColor("#12e90f"));
                statusTexts[playerIndex].bringToFront();
                showBetBubble(
                        "Theo",
                        new Point(mPointLoc[0], mPointLoc[1])
                );

                if (SoquanbaiBM > (Integer) totalBetHistory
                        .get(totalBetHistory.size() - 1)) {
                    int[] su4Loc = new int[2];
                    statusTexts[playerIndex].getLocationOnScreen(su4Loc);
                    flyChips(
                            new Point(su4Loc[0], su4Loc[1])
                    );
                    SoundPlayer.play(this, R.raw.to);
                }
            }

            // The new bet and total are recorded after the comparisons, so a bet is never compared
            // against itself.
            betHistory.add(valueAfterTo);
            totalBetHistory.add(SoquanbaiBM);

            playerBetTexts[playerIndex].setText(MoneyFormat.format(valueAfterTo));
            TextView txtProMoney = ((TextView) tableUserLayouts[playerIndex]
                    .findViewById(R.id.txtproInformation));

            txtProMoney.setText(MoneyFormat.format(money));

            // An empty next name leaves the turn indicator where it is; otherwise dealCards moves
            // it to the next player.
            if (nameNext == null || nameNext.equals("")) {

            } else {

                dealCards(nameNext, false);
            }
        } else if (command.equalsIgnoreCase("bd")) {
            // bd: a player folded; items[2] names the next player.
            System.out.println("playingTable BD");
            com.common.logging.Logger.debug("XitoPlaying", "ban choi ==> BD "
                    + " ===> " + GameManager.waitingForWakeup);

            String name = menuItem.getSubtitle();

            Object[] items = menuItem.getItems();

            String nameDPGE = "";
            nameDPGE = (String) items[2];

            System.out.println("nameNext" + nameDPGE);

            // The folder goes into passedNames and has their ready flag cleared in the player
            // list.
            passedNames.add(name);

            int playerIndex;
            if (isViewer()) {
                playerIndex = XitoHandState.getInstance().indexOfPlayer(name);
                XitoHandState.getInstance().players.get(playerIndex)
                        .setReady(false);
            } else {
                playerIndex = XitoHandState.getInstance().getSeatOffset(name);
                int j = XitoHandState.getInstance().indexOfPlayer(name);
                XitoHandState.getInstance().players.get(j).setReady(false);
            }

            System.out.println("BD bo to ==>> " + playerIndex);

            // If the folder is seat 0, the local timer and ring stop and a playing user's own
            // cards turn face down.
            if (playerIndex == 0) {
                if (turnCountdownRunning && betCountdown != null) {
                    betCountdown.cancel();
                    betCountdown = null;

                    turnCountdownRunning = false;
                }

                if (progressBarRegion != null) {
                    progressBarRegion.removeAllViews();
                }
                if (progressCountdown != null) {
                    progressCountdown.stop();
                }
                if (isPlayer() == true) {
                    System.out.println("minh up bai");
                    revealCards();
                }

            }

            // The first-turn setup for the next player is the same as in bm; betDifference is
            // recomputed only when some bet exists, otherwise it keeps its value.
            if (betAmounts.size() > 0) {
                if (GameManager.getInstance().getDisplayName()
                        .equalsIgnoreCase(nameDPGE) && firstTurn) {
                    myBaseBet = tableBet;
                    firstTurn = false;
                    maxBet = XitoHandState.getInstance().players.get(GameManager.gameStateG).getCoins();
                }

                betDifference = (Integer) betAmounts
                        .get(betAmounts.size() - 1) - myBaseBet;
            } else {
                if (GameManager.getInstance().getDisplayName()
                        .equalsIgnoreCase(nameDPGE) && firstTurn) {

                    myBaseBet = tableBet;

                    firstTurn = false;
                    maxBet = XitoHandState.getInstance().players
                            .get(GameManager.gameStateG).getCoins();
                }
            }

            if (seatAvatars[playerIndex] != null) {
                if (playerIndex == 0) {
                } else {
                    seatAvatars[playerIndex].stop();
                }
            }

            System.out.println("AG TO ===> " + betDifference);
            System.out.println("BD indexUI ==>" + playerIndex);
            // The number of slots to turn face down comes from the local hand size, or list entry
            // 0's when viewing, not from the folder's own hand.
            int deckBoardY;

            if (isViewer()) {

                deckBoardY = XitoHandState.getInstance().players.get(0).cards
                        .size();
            } else {
                deckBoardY = XitoHandState.getInstance().players
                        .get(GameManager.gameStateG).cards.size();
            }

            for (int m = 0; m < deckBoardY; m++) {
                if (cardViews[playerIndex][m].getVisibility() == View.VISIBLE) {
                    cardViews[playerIndex][m].clearAnimation();
                    resetViewAnimation(cardViews[playerIndex][m], 1);
                    cardViews[playerIndex][m].setImageResource(LQ.getCardDrawableId());
                }
            }

            // The "Úp" bubble is shown and the status text set in white but left invisible;
            // dealCards then passes the turn if a next name was sent.
            int[] mPointLoc = new int[2];
            playerLayouts[playerIndex].getLocationOnScreen(mPointLoc);
            showBetBubble(
                    "Úp",
                    new Point(mPointLoc[0], mPointLoc[1])
            );
            statusTexts[playerIndex].setVisibility(4);
            statusTexts[playerIndex].setText("Úp");
            statusTexts[playerIndex].setTextColor(Color
                    .parseColor("#f8f8f8"));
            statusTexts[playerIndex].bringToFront();

            if (nameDPGE == null || nameDPGE.equals("")) {

            } else {

                dealCards(nameDPGE, false);
            }

        } else if (command.equalsIgnoreCase("dc")) {

            // dc: another card round is dealt. items[0] is how many cards each player gets now and
            // items[1] the first slot they fill. Each discardedCards entry gives a seat through
            // getSeatIndex and a player-list index through getScore.
            com.common.logging.Logger.debug("XiToPlaying", "DC" + " ==> "
                    + GameManager.waitingForWakeup);
            Object[] items = menuItem.getItems();
            int soQuanViVe = (Integer) items[0];
            int viTriVe = (Integer) items[1];
            System.out.println("DC so quan bai ===> " + soQuanViVe);
            System.out.println("DC vi tri ve ===> " + viTriVe);

            // The views and indexes arrays are filled in the card-major order used by lc.
            int numberPlayer = XitoHandState.getInstance().players.size();
            ImageView[] views = new ImageView[numberPlayer * soQuanViVe];
            int[] indexes = new int[numberPlayer * soQuanViVe];

            // Lay out the card rows
            for (int i = 0; i < numberPlayer; i++) {

                int cardIndex = XitoHandState.getInstance().discardedCards.get(i)
                        .getSeatIndex();
                int indexLogic = XitoHandState.getInstance().discardedCards.get(i)
                        .getScore();

                int indicatorCounter = XitoHandState.getInstance().players
                        .get(indexLogic).cards.size();

                // The flag comes from the last discardedCards entry for this seat; it decides
                // whether the seat's row is right-aligned and its new cards shown.
                boolean checkVe = false;
                for (int j = 0; j < XitoHandState.getInstance().discardedCards
                        .size(); j++) {
                    if (cardIndex == XitoHandState.getInstance().discardedCards
                            .get(j).getSeatIndex()) {
                        checkVe = XitoHandState.getInstance().discardedCards
                                .get(j).isFinished();
                    }
                }

                for (int k = 0; k < 5; k++) {

                    RelativeLayout.LayoutParams lpara = (RelativeLayout.LayoutParams) cardViews[cardIndex][k]
                            .getLayoutParams();
                    cardAreaLayouts[cardIndex].setVisibility(android.view.View.VISIBLE);
                    int widthLayout = cardAreaLayouts[cardIndex].getWidth();
                    int cardWidth = widthLayout / 7 * 3;
                    int cardSpacing = widthLayout / 7;
                    lpara.width = cardWidth * 1;
                    lpara.height = (int) (cardWidth * 1.5);

                    // Seats 1 and 2 right-align their cards when the flag is set: with 3 cards in
                    // hand, they take steps 2, 3 and 4. Without the flag their margins stay as
                    // they were.
                    if (cardIndex == 1 || cardIndex == 2) {

                        if (checkVe) {
                            if (k < indicatorCounter) {
                                lpara.leftMargin = ((5 - indicatorCounter) + k)
                                        * cardSpacing;
                            }
                        }

                    } else {
                        // Other seats lay the five slots out from step 0.
                        lpara.leftMargin = k * cardSpacing;
                    }

                    // Seat 0 centers its row on the hand size: for a 280-pixel row with 3 cards of
                    // width 120 and step 40, the row is 200 wide, startX is 40, and the margins
                    // are 40, 80 and 120.
                    if (cardIndex == 0) {

                        playerLayouts[0].getWidth();
                        int widthVe = cardAreaLayouts[0].getWidth();
                        final int startX = centerOffset(indicatorCounter,
                                lpara.width, cardSpacing, widthVe);

                        System.out.println("widthVe ==> " + startX);
                        lpara.leftMargin = k * cardSpacing + startX;

                    }
                    cardViews[cardIndex][k].setLayoutParams(lpara);
                    cardViews[cardIndex][k].requestLayout();
                    cardViews[cardIndex][k].bringToFront();
                    int paddingTop = lpara.height / 17;
                    cardViews[cardIndex][k].setPadding(0, paddingTop, 0, 0);
                }

            }

            // Show the dealt cards
            for (int i = 0; i < numberPlayer; i++) {
                // Second pass: all last cards recorded for the seat are collected in order, and
                // the flag again comes from the seat's last entry.
                ArrayList<Card2> allcardPlayer = new ArrayList<Card2>();
                int cardIndex = XitoHandState.getInstance().discardedCards.get(i)
                        .getSeatIndex();
                int indexLogic = XitoHandState.getInstance().discardedCards.get(i)
                        .getScore();
                int indicatorCounter = XitoHandState.getInstance().players
                        .get(indexLogic).cards.size();

                boolean checkVe = false;

                for (int j = 0; j < XitoHandState.getInstance().discardedCards
                        .size(); j++) {
                    if (cardIndex == XitoHandState.getInstance().discardedCards
                            .get(j).getSeatIndex()) {

                        allcardPlayer
                                .add(XitoHandState.getInstance().discardedCards
                                        .get(j).getLastCard());
                        checkVe = XitoHandState.getInstance().discardedCards
                                .get(j).isFinished();
                    }
                }

                System.out.println("checkUp " + checkVe);

                System.out.println("otherCard ===> " + allcardPlayer.size());

                System.out.println("indexUI ===> " + cardIndex);

                for (int k = 0; k < 5; k++) {

                    // Seats 3 and 4 get the new cards in slots viTriVe onward, showing the
                    // collected faces when the flag is set and hiding those slots otherwise.
                    if (cardIndex != 1 && cardIndex != 2 && cardIndex != 0) {

                        if (k < soQuanViVe) {

                            views[k * numberPlayer + i] = cardViews[cardIndex][k + viTriVe];

                            if (checkVe) {
                                indexes[k * numberPlayer + i] = allcardPlayer.get(k)
                                        .getImageId();

                                cardViews[cardIndex][k
                                        + viTriVe]
                                        .setVisibility(android.view.View.VISIBLE);
                                cardViews[cardIndex][k + viTriVe]
                                        .setImageResource(indexes[k * numberPlayer + i]);
                            } else {
                                cardViews[cardIndex][k + viTriVe]
                                        .setVisibility(android.view.View.INVISIBLE);
                                System.out.println("DC vi tri ve checkUp ==> " + checkVe);
                            }

                        }

                    } else {
                        System.out.println("size ===> " + indicatorCounter);
                        System.out.println("indexLogic ===> " + indexLogic);

                        // Seats 0, 1 and 2 redraw the whole hand: slot 0 shows a back for seats 1
                        // and 2 and for seat 0 when viewing, the other slots show faces rebuilt
                        // through sortKeyAlt and fromIndexEight.
                        if (k < indicatorCounter) {
                            if (checkVe) {
                                int imageId;
                                if (k == 0 && cardIndex != 0) {
                                    imageId = LQ.getCardDrawableId();
                                } else if (k == 0 && cardIndex == 0 && isViewer()) {
                                    imageId = LQ.getCardDrawableId();
                                } else {
                                    imageId = Card2
                                            .fromIndexEight(Card2.sortKeyAlt(XitoHandState
                                                    .getInstance().players
                                                    .get(indexLogic)
                                                    .cards.get(k)))
                                            .getImageId();
                                }

                                cardViews[cardIndex][k]
                                        .setVisibility(android.view.View.VISIBLE);
                                cardViews[cardIndex][k]
                                        .setImageResource(imageId);

                            } else {
                                // Without the flag a viewer keeps these slots visible with their
                                // current image, while a player hides them.
                                if (isViewer()) {
                                    cardViews[cardIndex][k].setVisibility(android.view.View.VISIBLE);
                                } else {
                                    cardViews[cardIndex][k]
                                            .setVisibility(android.view.View.INVISIBLE);
                                }
                            }
                        }

                    }
                }

            }
            // The deck position is read again after the rows move.
            deckCard.getLocationOnScreen(deckLocation);

            System.out.println("het DC ");

        } else if (command.equalsIgnoreCase("am")) {

            // am: the server grants items[0] coins to the named player, reported in chat and added
            // to their listed coins.
            com.common.logging.Logger.debug("XiToPlaying", "AM" + " ==> "
                    + GameManager.waitingForWakeup);
            final Object[] items = menuItem.getItems();
            int gold = (Integer) items[0];

            appendChatMessage("►" + menuItem.getSubtitle()
                    + " được Server gửi tặng" + gold + " AG.\n");

            int indexLogic = XitoHandState.getInstance().indexOfPlayer(
                    menuItem.getSubtitle());

            com.common.logging.Logger.debug("XiToPlaying", "AM" + " ==> " + indexLogic);

            System.out.println("indexLogic ==>" + indexLogic);

            int goldBeforeAdd = XitoHandState.getInstance().players
                    .get(indexLogic).getCoins();

            // The new balance is the old one plus the grant, e.g. 5000 + 2000 = 7000, and is
            // written back to the list entry.
            int goldTaked = goldBeforeAdd + gold;
            System.out.println("AG truoc khi duoc tang ===>" + goldBeforeAdd
                    + " " + LQ.getBrandName()
                    + " sau khi duoc tang ===>" + goldTaked);
            XitoHandState.getInstance().players.get(indexLogic)
                    .setCoins(goldTaked);

            if (menuItem.getSubtitle().equalsIgnoreCase(
                    GameManager.getInstance().getDisplayName())) {

                // The global coin count is updated only for the local player, and never when
                // tableBet is 5.
                if (tableBet != 5) {
                    GameManager.getInstance().setCoins(goldTaked);
                }

            }

        } else if (command.equalsIgnoreCase("finish")) {

            // finish: the hand is over; finishCount grows so the next updateSeats enables the
            // leave button, and the seat leave flag is cleared.
            com.common.logging.Logger.debug("XiToPlaying", "Finish" + " ==> "
                    + GameManager.waitingForWakeup);

            System.out.println("da vao finish");
            finishCount = finishCount + 1;

            leaveCountdownRunning = false;


            // Viewers only end the round and clear the table.
            if (isViewer() == true) {
                XitoHandState.getInstance().endRound();
                clearTable();
                System.out.println("Viewer Finish");
            } else {

                GameManager.checkVipPrompt();
                SoundPlayer.play(this, R.raw.finished);

                // For each pending result slot, the local result label is reset and styled with
                // the custom font and green text.
                for (PlayerSlot slot : (ArrayList<PlayerSlot>) XitoHandState
                        .getInstance().pendingCards) {

                    XitoHandState.getInstance();

                    ArrayList cardsPlayer = XitoHandState.cardsFromNonZeroIds(
                            (int[]) null);

                    ArrayList tempHand = new ArrayList<Card2>();

                    statusTexts[0].setVisibility(android.view.View.INVISIBLE);

                    resultTexts[0].setTypeface(customTypeface);

                    resultTexts[0].setTextColor(Color.parseColor("#33ff33"));
                    resultTexts[0].setText(null);

                    if (hasPassed(null)) {

                    } else {

                        int handScore = XitoHandState.getInstance().handRank(
                                cardsPlayer);

                        resultTexts[0].setVisibility(android.view.View.VISIBLE);

                        // Hand rank 0..8 picks the label, and the cards to highlight: highest card
                        // for 0, pair 1, two pairs 2, triple 3, four of a kind 7, and the whole
                        // hand for 4, 5, 6 and 8; other values leave the label empty.
                        if (handScore == 0) {
                            resultTexts[0].setText(getString(R.string.c3_poker_txt_mau));
                            tempHand.clear();
                            tempHand = XitoHandState.getInstance().highestCard(
                                    cardsPlayer);
                        }
                        if (handScore == 1) {
                            resultTexts[0].setText(getString(R.string.c3_poker_txt_doi));
                            tempHand.clear();
                            tempHand = XitoHandState.getInstance().findPair(
                                    cardsPlayer);

                        }
                        if (handScore == 2) {
                            resultTexts[0].setText(getString(R.string.c3_poker_txt_thu));
                            tempHand.clear();

                            tempHand = XitoHandState.getInstance()
                                    .findTwoPairs(cardsPlayer);
                        }
                        if (handScore == 3) {
                            resultTexts[0].setText(getString(R.string.c3_poker_txt_xam));
                            tempHand.clear();
                            tempHand = XitoHandState.getInstance()
                                    .findTriple(cardsPlayer);

                        }
                        if (handScore == 4) {
                            resultTexts[0].setText(getString(R.string.c3_poker_txt_sanh));
                            tempHand.clear();
                            tempHand = cardsPlayer;

                        }
                        if (handScore == 5) {
                            resultTexts[0].setText(getString(R.string.c3_poker_txt_thung));
                            tempHand = cardsPlayer;
                        }
                        if (handScore == 6) {
                            resultTexts[0].setText(getString(R.string.c3_poker_txt_culu));
                            tempHand = cardsPlayer;
                        }
                        if (handScore == 7) {
                            resultTexts[0].setText(getString(R.string.c3_poker_txt_tuquy));
                            tempHand.clear();
                            tempHand = XitoHandState.getInstance()
                                    .findFourOfAKind(cardsPlayer);
                        }
                        if (handScore == 8) {
                            resultTexts[0].setText(getString(R.string.c3_poker_txt_tpsanh));
                            tempHand.clear();
                            tempHand = cardsPlayer;
                        }
                    }

                    System.out.println("so quan bai  ===> "
                            + cardsPlayer.size());
                    System.out.println("so quan bai can ve ===> "
                            + tempHand.size());

                    int[] pbackcardsid = null;

                    for (int m = 0; m < pbackcardsid.length; m++) {
                        if (hasPassed(null)) {

                        } else {
                            cardViews[0][m].clearAnimation();
                            resetViewAnimation(cardViews[0][m], 1);
                            cardViews[0][0].setColorFilter(null);
                            if (pbackcardsid[m] == 0) {
                                cardViews[0][m].setImageResource(LQ.getCardDrawableId());
                            } else {
                                cardViews[0][m].setImageResource(Card2.fromIndexEight(pbackcardsid[m]).getImageId());
                            }

                        }
                    }

                    // ClearWinLabelTask runs 1500 ms later for this slot.
                    uiHandler.postDelayed(
                            new ClearWinLabelTask(this, slot),
                            1500);
                }
                for (int i = 0; i < XitoHandState.getInstance().pendingCards.size(); i++) {
                    XitoHandState.getInstance().pendingCards.get(i);
                }

                // Each pending slot also gets a CardMoveTask 1500 ms later, starting from seat 0's
                // screen position.
                for (int i = 0; i < XitoHandState.getInstance().pendingCards
                        .size(); i++) {

                    PlayerSlot slot = (PlayerSlot) XitoHandState.getInstance().pendingCards
                            .get(i);

                    int[] seatFlyMoneyToWinnerLoc = new int[2];
                    playerLayouts[0]
                            .getLocationOnScreen(seatFlyMoneyToWinnerLoc);
                    Point fromP = new Point(seatFlyMoneyToWinnerLoc[0],
                            seatFlyMoneyToWinnerLoc[1]);
                    uiHandler.postDelayed(new CardMoveTask(this,
                            slot, 0, fromP), 1500);
                }

                // A playing user's global coins take the hand result, except when tableBet is 5.
                if (isPlayer() == true) {

                    if (tableBet != 5) {
                        GameManager
                                .getInstance()
                                .setCoins(
                                        XitoHandState.getInstance().players
                                                .get(GameManager.gameStateG)
                                                .getCoins());
                    }

                }
                XitoHandState.getInstance();
                // Started flags are cleared so everyone must mark ready for the next hand.
                XitoHandState.resetStartedFlags();

                // BackToLobbyTask runs at 1500 ms and FinishGameTask at 1500 + 7200 = 8700 ms,
                // after the 7200 ms result display.
                uiHandler.postDelayed(new BackToLobbyTask(this), 1500);

                int finishDelay = 1500 + 7200;

                uiHandler.postDelayed(new FinishGameTask(this), finishDelay);
            }
        }
    }

    @Override
    public final void onJsonArray(JSONArray jsonArray) {
        // Shows the invite dialog built from the given list, together with the table bet.
        new InviteDialog(this, this, jsonArray, tableBet).show();
    }

    /**
     * Rebuilds every seat from the player list: all per-seat views are hidden first, then each
     * listed player's seat is shown with name, money, avatar, border tier and ready icon. The
     * viewer branch then redraws bets, folds and cards; the player branch manages the ready
     * countdown.
     */
    public final void updateSeats() {

        // ALL SEATS INVISIBLE
        for (int k = 0; k < 5; k++) {
            playerLayouts[k].setVisibility(android.view.View.INVISIBLE);
            cardAreaLayouts[k].setVisibility(android.view.View.INVISIBLE);
            playerBetTexts[k].setVisibility(android.view.View.INVISIBLE);
            resultTexts[k].setVisibility(android.view.View.INVISIBLE);
            statusTexts[k].setVisibility(android.view.View.INVISIBLE);
            moneyImages[k].setVisibility(android.view.View.INVISIBLE);
            resultMoneyTexts[k].setVisibility(android.view.View.INVISIBLE);
        }

        settingButton.setVisibility(android.view.View.VISIBLE);

        // The leave button becomes usable only after at least one finish command.
        if (finishCount > 0) {
            leaveTableButton.setVisibility(android.view.View.VISIBLE);

            leaveTableButton.setEnabled(true);
        }

        this.readyImage.setVisibility(android.view.View.INVISIBLE);
        startGameImage.setVisibility(android.view.View.INVISIBLE);
        this.infoText.setVisibility(android.view.View.VISIBLE);
        chooseCardLayout.setVisibility(android.view.View.INVISIBLE);
        totalMoneyText.setVisibility(android.view.View.INVISIBLE);
        moneyImage.setVisibility(android.view.View.INVISIBLE);

        this.readyImage.setEnabled(true);
        startGameImage.setEnabled(true);

        // IF THERE ARE OCCUPIED SEATS, SHOW THEM
        boolean checkReadyState = true;
        for (int i = 0; i <= XitoHandState.getInstance().players.size() - 1; i++) {

            XitoSession still = XitoHandState.getInstance().players.get(i);
            XitoHandState.getInstance().players.size();
            int indexUI;

            // When playing, each player's seat comes from getSeatOffset of their chat name; when
            // viewing, it is their list index.
            if (isPlayer()) {
                indexUI = XitoHandState.getInstance().getSeatOffset(
                        still.getChatName());
            } else {
                indexUI = i;
            }

            playerLayouts[indexUI].setVisibility(android.view.View.VISIBLE);

            // Reset cards
            for (int m = 0; m < 5; m++) {
                cardViews[indexUI][m]
                        .setVisibility(android.view.View.INVISIBLE);
            }
            resultTexts[indexUI].setVisibility(android.view.View.INVISIBLE);
            statusTexts[indexUI].setVisibility(android.view.View.INVISIBLE);

            TextView txtPlayerName = (TextView) tableUserLayouts[indexUI]
                    .findViewById(R.id.txtproUserName);
            TextView txtProMoney = (TextView) tableUserLayouts[indexUI]
                    .findViewById(R.id.txtproInformation);

            ImageView imgPlayerReadyState = (ImageView) tableUserLayouts[indexUI]
                    .findViewById(R.id.playerReadyState);

            final ImageView imgPlayer = (ImageView) tableUserLayouts[indexUI]
                    .findViewById(R.id.avatar);
            final RelativeLayout vipBound = (RelativeLayout) tableUserLayouts[indexUI]
                    .findViewById(R.id.vipbound);

            // Border tier 3: VIP 10, VIP 9 with 10,000,000 coins, VIP 7 or more with 30,000,000,
            // or VIP 5 or more with 50,000,000. Tier 2: VIP 7 or more, VIP 5 or more with
            // 2,000,000, or VIP 4 with 5,000,000. Example: VIP 7 with 20,000,000 misses tier 3 and
            // gets tier 2.
            if (still.getVipLevel() == 10
                    || (still.getVipLevel() == 9 && still.getCoins() >= 10000000)
                    || (still.getVipLevel() >= 7 && still.getCoins() >= 30000000)
                    || (still.getVipLevel() >= 5 && still.getCoins() >= 50000000)) {
                txtPlayerName.setBackgroundResource(R.drawable.tala_profile_top_bg_3);
                txtProMoney.setBackgroundResource(R.drawable.tala_profile_bottom_bg_3);
            } else if ((still.getVipLevel() >= 7)
                    || (still.getVipLevel() >= 5 && still.getCoins() >= 2000000)
                    || (still.getVipLevel() == 4 && still.getCoins() >= 5000000)) {
                txtPlayerName.setBackgroundResource(R.drawable.tala_profile_top_bg_2);
                txtProMoney.setBackgroundResource(R.drawable.tala_profile_bottom_bg_2);
            } else {
                txtPlayerName.setBackgroundResource(R.drawable.tala_profile_top_bg);
                txtProMoney.setBackgroundResource(R.drawable.tala_profile_bottom_bg);
            }

            // The avatar container is emptied and DealLayoutRunnable posted with the player and
            // their VIP frame, so the frame is filled after this pass; the avatar picture loads
            // separately with a default image.
            avatarLayouts[indexUI].setVisibility(android.view.View.VISIBLE);
            avatarLayouts[indexUI].removeAllViews();
            uiHandler.post(new DealLayoutRunnable(this, still, vipBound, indexUI));
            ImageUtils.loadImage(imgPlayer, still.getAvatar(),
                    R.drawable.default_avatar);

            txtPlayerName.setText(still.getChatName());

            boolean playerChangeState = XitoHandState.getInstance()
                    .indexOfPlayer(still.getChatName()) == 0;

            // A duplicated nickname is always red; otherwise the player at list index 0 is green
            // and the others white.
            if (playerChangeState) {

                if (hasDuplicateName(still)) {
                    txtPlayerName.setTextColor(Color.parseColor("#f80505"));
                } else {
                    txtPlayerName.setTextColor(Color.parseColor("#00fb34"));
                }
            } else {
                if (hasDuplicateName(still)) {
                    txtPlayerName.setTextColor(Color.parseColor("#f80505"));
                } else {
                    txtPlayerName.setTextColor(Color.parseColor("#ffffff"));
                }
            }

            txtProMoney.setText(MoneyFormat.format(
                    still.getCoins()));
            // The ready icon shows only while the table canPlay and the player has started.
            if (XitoHandState.getInstance().canPlay()) {
                imgPlayerReadyState
                        .setVisibility(still.isStarted() == true ? android.view.View.VISIBLE
                                : android.view.View.INVISIBLE);
            } else {
                imgPlayerReadyState.setVisibility(android.view.View.INVISIBLE);
            }

            // A long-click kick is attached only when the user is playing, the local hand's player
            // is at list index 0, the table canPlay, and the seat is not the local one.
            if (isPlayer()
                    && XitoHandState
                    .getInstance()
                    .indexOfPlayer(
                            XitoHandState.getInstance().players
                                    .get(GameManager.gameStateG).getChatName()) == 0) {
                if (indexUI != 0) {
                    if (XitoHandState.getInstance().canPlay()) {
                        playerLayouts[indexUI]
                                .setOnLongClickListener(new KickLongClickListener(this, still));
                    }
                }
            }

            checkReadyState = checkReadyState
                    && XitoHandState.getInstance().players.get(i).isStarted();
        }
        // IF VIEWER, SHOW THE ROUND IN PROGRESS
        if (GameManager.waitingForWakeup) {

            // Viewer branch: money is shown by list index, and every player's bet comes from their
            // own getBet rather than from the table bet.
            this.infoText.setVisibility(android.view.View.VISIBLE);
            this.infoText.setText("Ván chơi đang diễn ra...");

            Logger.log(
                    6,
                    "Xito",
                    "Viewer SizePlayer ==> "
                            + XitoHandState.getInstance().players.size());
            Logger.log(6, "Xito",
                    "Viewer soquanbai ==> "
                            + XitoHandState.getInstance().players.get(0)
                            .getCardIds().length);

            int numberPlayer = XitoHandState.getInstance().players.size();

            for (int i = 0; i < numberPlayer; i++) {
                showPlayerMoney(i, XitoHandState.getInstance().players.get(i));

            }

            ImageView[] views = new ImageView[numberPlayer * 5];
            int[] indexes = new int[numberPlayer * 5];

            for (int i = 0; i < numberPlayer; i++) {
                playerBetTexts[i].setVisibility(android.view.View.VISIBLE);
                moneyImages[i].setVisibility(android.view.View.VISIBLE);
                playerBetTexts[i].setText(MoneyFormat.format(
                        XitoHandState.getInstance().players.get(i).getBet()));

                int soQuanAnh = XitoHandState.getInstance().players.get(i)
                        .getCardIds().length;
                Logger.log(6, "XitoPlaying", "Viewer ===> soquanbai "
                        + soQuanAnh);

                // A player who is not ready has folded: they join passedNames and get a visible
                // "Úp" status.
                if (!XitoHandState.getInstance().players.get(i).isReady()) {
                    passedNames
                            .add(XitoHandState.getInstance().players.get(i)
                                    .getChatName());
                    statusTexts[i].setVisibility(android.view.View.VISIBLE);
                    statusTexts[i].setText("Úp");
                    statusTexts[i].setTextColor(Color.parseColor("#f8f8f8"));
                }

                for (int m = 0; m < 5; m++) {
                    new ArrayList<Card2>();

                    XitoHandState.getInstance();
                    ArrayList cardsPlayer = XitoHandState
                            .cardsFromIds(XitoHandState.getInstance().players
                                    .get(i).getCardIds());

                    cardViews[i][m]
                            .setVisibility(android.view.View.VISIBLE);

                    views[m * numberPlayer + i] = cardViews[i][m];

                    // Only slots below the player's card count are filled: id 0 or a folded player
                    // shows a back, otherwise the card face. Each CardLayoutRunnable runs after
                    // this method returns, so it reads the fully filled indexes array.
                    if (m < soQuanAnh) {

                        int[] pcardsid = XitoHandState.getInstance().players.get(i)
                                .getCardIds();
                        Logger.log(6, "XitoViewre", "soquanabai ===> "
                                + soQuanAnh + " j  ===> " + m
                                + " cardPlayer ==> " + pcardsid.length);

                        if (pcardsid[m] == 0
                                || !XitoHandState.getInstance().players
                                .get(i).isReady()) {
                            indexes[m * numberPlayer + i] = LQ.getCardDrawableId();
                        } else {

                            indexes[m * numberPlayer + i] = ((Card2) cardsPlayer.get(m))
                                    .getImageId();

                        }
                        uiHandler.post(new CardLayoutRunnable(this, i, m, soQuanAnh, indexes,
                                numberPlayer));
                    }
                }
            }

        } else {

            if (XitoHandState.getInstance().canPlay()) {
                XitoHandState.getInstance();
            }

            // Player branch: a local player who has not started gets the 20-second ready countdown
            // unless one is already running, and readyImage stays visible until they start.
            if (!XitoHandState.getInstance().players.get(GameManager.gameStateG).isStarted()) {
                XitoHandState.getInstance();
                if (readyCountdownRunning == false) {
                    System.out.println("COUNT DOWN READY");
                    infoText.setVisibility(View.VISIBLE);
                    readyCountdown = new LeaveCountdownTimer(this,
                            20000, 1000, infoText);
                    readyCountdown.start();
                    readyCountdownRunning = true;

                }
            }
            XitoHandState.getInstance();
            this.readyImage
                    .setVisibility(XitoHandState.getInstance().players
                            .get(GameManager.gameStateG).isStarted() == true ? android.view.View.INVISIBLE
                            : android.view.View.VISIBLE);
            XitoHandState.getInstance();
            startGameImage.setVisibility(android.view.View.INVISIBLE);

            System.out.println("checkIP ==> "
                    + hasDuplicateNameInList(XitoHandState.getInstance().players));
            if ((XitoHandState.getInstance().players.size() > 1)
                    && checkReadyState == true) {
                XitoHandState.getInstance();
            }

        }
    }

    /**
     * Hides the table total and every seat's results, bets, money icons and card areas, and blanks
     * each card image with its animation reset; the player layouts themselves stay visible.
     */
    public final void clearTable() {
        totalMoneyText.setVisibility(android.view.View.INVISIBLE);
        moneyImage.setVisibility(android.view.View.INVISIBLE);

        // REMOVE ALL SEAT VALUES AND HIDE ALL SEATS

        for (int k = 0; k < 5; k++) {

            resultTexts[k].setVisibility(android.view.View.INVISIBLE);
            playerBetTexts[k].setVisibility(android.view.View.INVISIBLE);
            moneyImages[k].setVisibility(android.view.View.INVISIBLE);
            resultMoneyTexts[k].setVisibility(android.view.View.INVISIBLE);
            cardAreaLayouts[k].setVisibility(android.view.View.INVISIBLE);

            for (int m = 0; m < 5; m++) {
                cardViews[k][m].setImageBitmap(null);
                cardViews[k][m]
                        .setVisibility(android.view.View.INVISIBLE);
                resetViewAnimation(cardViews[k][m], 1);
            }
        }
    }

    /**
     * Opens the create-table dialog seeded with the current bet and the two extra setting values,
     * with its rule spinner set up before showing.
     */
    public final void showBetDialog() {
        gameController = new CreateTableDialog(this, tableBet, settingValue2, settingValue3);
        gameController.setupRuleSpinner();
        gameController.show();
    }

    @Override
    public final void onLayoutReady() {
        if (GameManager.getPlayingTable() != null) {
            XitoHandState
                    .getInstance().players
                    .get(GameManager.gameStateG)
                    .setCoins(GameManager.getInstance().getCoins());
            XitoHandState
                    .getInstance().players
                    .get(GameManager.gameStateG)
                    .setVipLevel(GameManager.getInstance().getVipLevel());
        }
    }

    /**
     * The empty body keeps the back key from closing the table; leaving goes through the leave
     * button or server commands.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle icicle) {
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.xito_playingtable);
        super.onCreate(icicle);

        bitmapFont = new BitmapFont(this);

        initViews();

        // AUTO SIZE TEXTVIEWS
        final ViewGroup rootView = (ViewGroup) this
                .findViewById(R.id.root);

        // Base text size is (screen height + width) / 57.2 in pixels converted to sp: a 1920 ×
        // 1080 screen gives 3000 / 57.2 ≈ 52.4 px. All text gets 4 less, then tagged views get
        // their own offsets.
        float textSize = pxToSp((displayMetrics.heightPixels + displayMetrics.widthPixels) / (57.2f));

        setTextSizeRecursive(rootView, textSize - 4);
        // For custom textSize options
        setTextSizeByTag(rootView, "textsize_12", textSize - 4);
        setTextSizeByTag(rootView, "textsize_16", textSize);
        setTextSizeByTag(rootView, "textsize_20", textSize - 1.25f);
        setTextSizeByTag(rootView, "textsize_22", textSize);
        setTextSizeByTag(rootView, "textsize_19", textSize + 3);
        setTextSizeByTag(rootView, "textsize_32", textSize + 2f);
        setTextSizeByTag(rootView, "textsize_35", textSize + 4f);

        customTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/huongque.ttf");

        findViewById(R.id.xito_table);
        deckCard = (ImageView) findViewById(R.id.deck_card);

        leaveTableButton = (Button) findViewById(R.id.btnLeaveTable);
        leaveTableButton.setVisibility(android.view.View.INVISIBLE);
        leaveTableButton.setEnabled(false);

        settingButton = (ImageButton) findViewById(R.id.btnSetting);

        findViewById(R.id.text_banchoi);
        this.betText = (TextView) findViewById(R.id.text_muccuoc);
        this.readyImage = (ImageView) findViewById(R.id.btnReady).findViewById(
                R.id.btnReadyGame);
        startGameImage = (ImageView) findViewById(R.id.btnReady).findViewById(
                R.id.btnStartGame);
        invitePlayerButton = (ImageButton) findViewById(R.id.invitePlayer);

        totalMoneyText = (TextView) findViewById(R.id.totalAG);
        chooseCardLayout = (RelativeLayout) findViewById(R.id.re_chonbai);
        gameTypeText = (TextView) findViewById(R.id.type);
        chooseCardChildLayout = (RelativeLayout) findViewById(R.id.re_chonbai_child);
        chooseCardLineLayout = (RelativeLayout) findViewById(R.id.linea_chonbai);
        chooseCardImages[0] = (ImageView) findViewById(R.id.chonbai_1);
        chooseCardImages[1] = (ImageView) findViewById(R.id.chonbai_2);

        // Player 1 and layouts
        avatarLayouts[0] = (RelativeLayout) findViewById(R.id.avata1);
        avatarLayouts[1] = (RelativeLayout) findViewById(R.id.avata2);
        avatarLayouts[2] = (RelativeLayout) findViewById(R.id.avata3);
        avatarLayouts[3] = (RelativeLayout) findViewById(R.id.avata4);
        avatarLayouts[4] = (RelativeLayout) findViewById(R.id.avata5);
        tableUserLayouts[0] = (RelativeLayout) findViewById(R.id.tableUser1);
        tableUserLayouts[1] = (RelativeLayout) findViewById(R.id.tableUser2);
        tableUserLayouts[2] = (RelativeLayout) findViewById(R.id.tableUser3);
        tableUserLayouts[3] = (RelativeLayout) findViewById(R.id.tableUser4);
        tableUserLayouts[4] = (RelativeLayout) findViewById(R.id.tableUser5);
        playerLayouts[0] = (RelativeLayout) findViewById(R.id.layout_parent1);
        playerLayouts[1] = (RelativeLayout) findViewById(R.id.layout_parent2);
        playerLayouts[2] = (RelativeLayout) findViewById(R.id.layout_parent3);
        playerLayouts[3] = (RelativeLayout) findViewById(R.id.layout_parent4);
        playerLayouts[4] = (RelativeLayout) findViewById(R.id.layout_parent5);
        // Seat layouts and, further down, money icons are resized from fixed scaled sizes before
        // their children are used.
        setSizeAll(playerLayouts, 60, 80);

        cardAreaLayouts[0] = (RelativeLayout) findViewById(R.id.baitrentay1);
        cardAreaLayouts[1] = (RelativeLayout) findViewById(R.id.baitrentay2);
        cardAreaLayouts[2] = (RelativeLayout) findViewById(R.id.baitrentay3);
        cardAreaLayouts[3] = (RelativeLayout) findViewById(R.id.baitrentay4);
        cardAreaLayouts[4] = (RelativeLayout) findViewById(R.id.baitrentay5);

        // Result text and layouts
        resultTexts[0] = (TextView) findViewById(R.id.xito_result1);
        resultTexts[1] = (TextView) findViewById(R.id.xito_result2);
        resultTexts[2] = (TextView) findViewById(R.id.xito_result3);
        resultTexts[3] = (TextView) findViewById(R.id.xito_result4);
        resultTexts[4] = (TextView) findViewById(R.id.xito_result5);

        resultMoneyTexts[0] = (TextView) findViewById(R.id.xito_tien1);
        resultMoneyTexts[1] = (TextView) findViewById(R.id.xito_tien2);
        resultMoneyTexts[2] = (TextView) findViewById(R.id.xito_tien3);
        resultMoneyTexts[3] = (TextView) findViewById(R.id.xito_tien4);
        resultMoneyTexts[4] = (TextView) findViewById(R.id.xito_tien5);

        // Player bet money
        playerBetTexts[0] = (TextView) findViewById(R.id.tiento1);
        playerBetTexts[1] = (TextView) findViewById(R.id.tiento2);
        playerBetTexts[2] = (TextView) findViewById(R.id.tiento3);
        playerBetTexts[3] = (TextView) findViewById(R.id.tiento4);
        playerBetTexts[4] = (TextView) findViewById(R.id.tiento5);

        // Player Chat layout
        chatLayouts[0] = (RelativeLayout) findViewById(R.id.layout_chat)
                .findViewById(R.id.re_chat1);
        chatLayouts[1] = (RelativeLayout) findViewById(R.id.layout_chat)
                .findViewById(R.id.re_chat2);
        chatLayouts[2] = (RelativeLayout) findViewById(R.id.layout_chat)
                .findViewById(R.id.re_chat3);
        chatLayouts[3] = (RelativeLayout) findViewById(R.id.layout_chat)
                .findViewById(R.id.re_chat4);
        chatLayouts[4] = (RelativeLayout) findViewById(R.id.layout_chat)
                .findViewById(R.id.re_chat5);

        chatTotalLayout = (RelativeLayout) findViewById(R.id.layout_chat)
                .findViewById(R.id.re_tiento);

        // Chat bubbles for seats 1 and 4 get an 18-unit margin on their right and left sides.
        final RelativeLayout.LayoutParams seat2Params = (RelativeLayout.LayoutParams) chatLayouts[1]
                .getLayoutParams();

        seat2Params.rightMargin = scaleHeight(18);

        final RelativeLayout.LayoutParams seat4Params = (RelativeLayout.LayoutParams) chatLayouts[4]
                .getLayoutParams();
        seat4Params.leftMargin = scaleHeight(18);
        chatTotalLayout.setVisibility(android.view.View.INVISIBLE);
        bettingTotalText = (TextView) findViewById(R.id.layout_chat)
                .findViewById(R.id.txt_tiento);

        setViewWidthByHeight(bettingTotalText, 90);

        // Infolayout
        userInfoLayouts[0] = (LinearLayout) findViewById(R.id.layout_user1);
        userInfoLayouts[1] = (LinearLayout) findViewById(R.id.layout_user2);
        userInfoLayouts[2] = (LinearLayout) findViewById(R.id.layout_user3);
        userInfoLayouts[3] = (LinearLayout) findViewById(R.id.layout_user4);
        userInfoLayouts[4] = (LinearLayout) findViewById(R.id.layout_user5);

        infoText = (TextView) findViewById(R.id.btnReady).findViewById(
                R.id.lieng_info_table);

        // Player cards
        cardViews[0][0] = (ImageView) findViewById(R.id.xito_card_1_1);
        cardViews[0][1] = (ImageView) findViewById(R.id.xito_card_1_2);
        cardViews[0][2] = (ImageView) findViewById(R.id.xito_card_1_3);
        cardViews[0][3] = (ImageView) findViewById(R.id.xito_card_1_4);
        cardViews[0][4] = (ImageView) findViewById(R.id.xito_card_1_5);

        cardViews[1][0] = (ImageView) findViewById(R.id.xito_card_2_1);
        cardViews[1][1] = (ImageView) findViewById(R.id.xito_card_2_2);
        cardViews[1][2] = (ImageView) findViewById(R.id.xito_card_2_3);
        cardViews[1][3] = (ImageView) findViewById(R.id.xito_card_2_4);
        cardViews[1][4] = (ImageView) findViewById(R.id.xito_card_2_5);

        cardViews[2][0] = (ImageView) findViewById(R.id.xito_card_3_1);
        cardViews[2][1] = (ImageView) findViewById(R.id.xito_card_3_2);
        cardViews[2][2] = (ImageView) findViewById(R.id.xito_card_3_3);
        cardViews[2][3] = (ImageView) findViewById(R.id.xito_card_3_4);
        cardViews[2][4] = (ImageView) findViewById(R.id.xito_card_3_5);

        cardViews[3][0] = (ImageView) findViewById(R.id.xito_card_4_1);
        cardViews[3][1] = (ImageView) findViewById(R.id.xito_card_4_2);
        cardViews[3][2] = (ImageView) findViewById(R.id.xito_card_4_3);
        cardViews[3][3] = (ImageView) findViewById(R.id.xito_card_4_4);
        cardViews[3][4] = (ImageView) findViewById(R.id.xito_card_4_5);

        cardViews[4][0] = (ImageView) findViewById(R.id.xito_card_5_1);
        cardViews[4][1] = (ImageView) findViewById(R.id.xito_card_5_2);
        cardViews[4][2] = (ImageView) findViewById(R.id.xito_card_5_3);
        cardViews[4][3] = (ImageView) findViewById(R.id.xito_card_5_4);
        cardViews[4][4] = (ImageView) findViewById(R.id.xito_card_5_5);

        // Status text (ex: FOLD)
        statusTexts[0] = (TextView) findViewById(R.id.status1);
        statusTexts[1] = (TextView) tableUserLayouts[1]
                .findViewById(R.id.status);
        statusTexts[2] = (TextView) tableUserLayouts[2]
                .findViewById(R.id.status);
        statusTexts[3] = (TextView) tableUserLayouts[3]
                .findViewById(R.id.status);
        statusTexts[4] = (TextView) tableUserLayouts[4]
                .findViewById(R.id.status);

        // Remember where each card row is on screen and hide the chat bubbles
        for (int m = 0; m < 5; m++) {

            // Records each card area's screen position and hides every chat bubble until a
            // chattable command shows it.
            int[] imageLayoutLoc = new int[2];
            cardAreaLayouts[m].getLocationOnScreen(imageLayoutLoc);
            rowStartX[m] = imageLayoutLoc[0];
            rowStartY[m] = imageLayoutLoc[1];
            chatLayouts[m].setVisibility(android.view.View.INVISIBLE);
        }

        deckCard.getLocationOnScreen(deckLocation);
        totalMoneyText.getLocationOnScreen(totalMoneyLocation);

        System.out.println("layout_baitrentay[0] ==> "
                + cardAreaLayouts[0].getWidth());

        // SEEKBAR LAYOUT
        seekBarLayout = (RelativeLayout) findViewById(R.id.layout_seekbar);
        seekBarLayout.setVisibility(android.view.View.INVISIBLE);
        moneyText = (TextView) findViewById(R.id.lieng_money);
        previousButton = (ImageView) findViewById(R.id.lieng_previous);
        nextButton = (ImageView) findViewById(R.id.lieng_next);
        betSeekBar = (SeekBar) findViewById(R.id.lieng_seekbar);
        upButton = (Button) findViewById(R.id.lieng_up);
        theoButton = (Button) findViewById(R.id.lieng_theo);

        // Table center
        centerX = getScreenMetrics().widthPixels / 2;
        // centerX and centerY mark the middle of the screen.
        centerY = getScreenMetrics().heightPixels / 2;

        System.out.println("pointX ==> " + centerX);

        System.out.println("pointY ==> " + centerY);

        this.progressBarRegion = (RelativeLayout) findViewById(R.id.progressBarRegion);

        // Initialize
        moneyImages[0] = (ImageView) findViewById(R.id.img_tien1);
        moneyImages[1] = (ImageView) findViewById(R.id.img_tien2);
        moneyImages[2] = (ImageView) findViewById(R.id.img_tien3);
        moneyImages[3] = (ImageView) findViewById(R.id.img_tien4);
        moneyImages[4] = (ImageView) findViewById(R.id.img_tien5);
        setSizeAll(moneyImages, 20, 20);

        moneyImage = (ImageView) findViewById(R.id.img_tien);
        markLayout = (RelativeLayout) findViewById(R.id.view_mark);
        finishLayout = (RelativeLayout) findViewById(R.id.view_finish);
        findViewById(R.id.deck_card1);

        setHeightById(R.id.bg_table, 200);

        // EnableTableTask runs 2 seconds after creation; the click listeners below are wired right
        // away.
        uiHandler.postDelayed(new EnableTableTask(this), 2000);
        this.readyImage.setOnClickListener(new ReadyClickListener(this));
        startGameImage.setOnClickListener(new StartGameClickListener(this));
        leaveTableButton.setOnClickListener(new LeaveTableClickListener(this));
        settingButton.setOnClickListener(new ReadyClickListener2(this));

        if (invitePlayerButton != null) {
            invitePlayerButton
                    .setOnClickListener(new SendEventClickListener(this));
        } else {
            System.out.println("invitePlayer ==> ");
        }

        // The shared image loader gets its default configuration, and XitoHandState gets uiHandler
        // so it can post game events to this table.
        this.imageLoader = ImageLoader.getInstance();
        // Create global configuration and initialize ImageLoader with this
        // configuration
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        // Flag that player is onscreen
        XitoHandState.getInstance().initHandler(uiHandler);

        // Waking every thread waiting on resumeLock tells them the table views now exist and
        // commands can be sent.
        synchronized (resumeLock) {
            resumeLock.notifyAll();
            Logger.log(4, "Xi To",
                    "PLAYINGTABLE wake the worker thread up");
        }
    }

    @Override
    protected void onDestroy() {
        // The ready and seat leave countdowns are cancelled and released so they stop ticking
        // against views of a destroyed activity.
        super.onDestroy();

        if (readyCountdown != null) {
            readyCountdown.cancel();
            readyCountdown = null;
        }
        if (seatCountdown != null) {
            seatCountdown.cancel();
            seatCountdown = null;
        }
    }
}
