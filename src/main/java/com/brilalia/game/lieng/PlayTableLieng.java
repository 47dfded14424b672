/*
 * Runs the Lieng card-table screen. It binds nine seats' worth of views, turns game messages into
 * seat updates, bets, deal and result animations, and drives the local player's betting controls.
 * Messages reach handleSocketMessage, which dispatches on the title: a round runs lc (deal), then
 * bm and bd (bets and folds, each handing the turn on through showRoundState), then finish. State
 * is shared with the LiengGame singleton's privatePlayerList and with GameManager. GameManager's
 * gameStateG indexes the local player's entry, and its waitingForWakeup flag decides whether seats
 * come from indexOfPlayer or getSeatOffset. onCreate binds every view before the handler is given
 * to LiengGame and waiting workers are woken.
 */
package com.brilalia.game.lieng;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvovex.font.BitmapFont;
import com.welvovex.font.StarField;
import com.welvovex.game.CreateTableDialog;
import com.welvovex.game.FloatingTextView;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.YanivPreferencesScreen;
import com.zenvevan.Card2;
import com.zenvevan.ChatBaseActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.InviteDialog;
import com.brilalia.util.MoneyFormat;
import com.brilalia.util.SoundPlayer;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

/**
 * Every per-seat array below has nine slots indexed by seat number. Seat 0 is where the local
 * player's face-up hand, turn countdown and bet reactions are drawn; other seats only show a card
 * back.
 */
public class PlayTableLieng extends ChatBaseActivity {
    private ImageView deckCard = null;
    private Typeface boldFont;
    private RelativeLayout tableLayout = null;
    private int cardWidth, cardHeight;

    /**
     * Chip images created by flyChipsTo; the list is emptied at the start of each flight before
     * that flight's three new chips are added.
     */
    public ArrayList chipViews = new ArrayList();

    /**
     * Seat containers 0 to 8. refreshPlayer makes a seat visible, and startNewRound hides all nine
     * before redrawing the players still in the list.
     */
    public RelativeLayout[] playerTables = new RelativeLayout[9];
    /**
     * Cards shown at finish: the row is the seat and the column the card position 0 to 2. Rows 1
     * to 8 are made visible at finish, row 0 is resized and filled per entry, and clearTable
     * empties all 27.
     */
    private ImageView[][] deckCardGrid = new ImageView[9][3];
    /**
     * Only one row exists, so during the lc deal only turnIndex 0 receives face-up hand cards; the
     * three views hold the local player's own card images.
     */
    private ImageView[][] handCardGrid = new ImageView[1][3];
    public TextView[] resultTexts = new TextView[9];
    /**
     * One face-down image per seat. During lc, all three cards dealt to a seat other than 0 land
     * on this single view, whose drawable steps through b1card, b2card and b3card as they arrive.
     */
    private ImageView[] cardBacks = new ImageView[9];
    private TextView infoText = null;
    public RelativeLayout[] chatLayouts = new RelativeLayout[9];
    private ImageView[] resultImages = new ImageView[9];
    private ImageButton leaveTableButton = null;
    private ImageButton settingButton = null;
    private TextView resultText = null;
    public RelativeLayout[] avatarLayouts = new RelativeLayout[9];
    public RelativeLayout[] parentLayouts = new RelativeLayout[9];
    private RelativeLayout[] bigLayouts = new RelativeLayout[9];
    private RelativeLayout[] cardViewLayouts = new RelativeLayout[9];
    public TextView[] statusTexts = new TextView[9];

    /**
     * Per-seat turn indicators. showRoundState stops every other seat's indicator when the turn
     * moves, and bm and bd stop the acting seat's one; slots may be null and are checked before
     * stop().
     */
    public ArcTimerView[] players = new ArcTimerView[9];
    private ImageView[] avatarImages = new ImageView[9];
    /**
     * Set for a seat when a bd message names it, and cleared for all nine seats by startNewRound.
     */
    private boolean[] isPlayerFolded = new boolean[9];
    /**
     * Twenty-second countdown with one-second ticks written into infoText. It is started by the
     * setting command or by startNewRound while the local player is not ready. It is cancelled
     * when that player readies (rtable), when a new stake arrives, or when the activity is
     * destroyed.
     */
    public LeaveTableTimer readyCountdown;

    /**
     * True while readyCountdown is running; it is checked before a new countdown is created, so
     * the setting and startNewRound paths do not start a second one on top of it.
     */
    boolean isReadyCountingDown = false;
    /**
     * True while turnCountdown runs. showBetControls starts a timer only when this is false, and a
     * bm or bd from seat 0 clears it together with the timer.
     */
    boolean isTurnTimerRunning = false;
    /**
     * Sixteen-second countdown with one-second ticks, drawn into statusTexts[0] for the local
     * player's turn.
     */
    private TurnTimeoutTimer turnCountdown;

    /**
     * Set in lc when the subtitle names the local player as first to act, and passed to
     * showRoundState as its showPot flag.
     */
    boolean isDealt = false;
    /**
     * Current stake, replaced by a setting message carrying a non-negative value. The pot shown at
     * deal time is player count times this, e.g. 4 players at 1,000 show 4,000.
     */
    private int stakeAmount = 0;

    public SeekBar moneySeekBar = null;
    public RelativeLayout seekBarLayout = null;
    public TextView moneyText = null;
    /**
     * Amount still needed to call: the last element of winAmounts after sorting, minus myBetBase.
     * It is recomputed on bm, and on bd once a bet exists. showBetControls clamps it to
     * startingAmount when it exceeds it.
     */
    public int pendingAmount = 0;
    /**
     * Per-round list used by bm to classify a bet. stakeAmount is added and the list sorted before
     * the comparison, and the incoming bet amount is appended after it.
     */
    private ArrayList betAmounts = new ArrayList();
    /**
     * Seats in the order they bet this round; the entry before the newest one tells bm whose
     * status text to hide.
     */
    private ArrayList betSeatIndexes = new ArrayList();
    /**
     * Every bet amount received this round. After sorting with ScoreComparator, its last element
     * is the reference from which pendingAmount is derived.
     */
    private ArrayList winAmounts = new ArrayList();
    boolean isRoundStarted = false;
    boolean isFinishPending = false;
    public Button theoButton;
    private ImageView previousButton;
    private ImageView nextButton;
    private Button upButton;
    Typeface boldTypeface = Typeface.create(Typeface.DEFAULT_BOLD, 1);

    private Runnable chatRemoveTask;

    /**
     * Name read from items[0] of the lc message and passed on to dealCard for the deal animation.
     */
    private String currentDealerName = null;
    /**
     * True until the local player's first turn in a round sets myBetBase to the stake; resetRound
     * sets it back to true.
     */
    private boolean isFirstBetOfRound = true;
    /**
     * What the local player counts as already paid when pendingAmount is computed: the stake on
     * their first turn, then the amount of their own latest bm.
     */
    private int myBetBase = 0;
    /**
     * Local coin count that bounds the bet slider. It is read from the local entry when their
     * first turn comes, then replaced by the bettor coin count of each of their own bets.
     */
    int startingAmount = 0;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    /**
     * Names of players who folded this round, taken from bd subtitles and matched
     * case-insensitively by containsName.
     */
    private ArrayList playersWhoDealt = new ArrayList();
    /**
     * Pot totals for the round. bm adds player count times stake before sorting with
     * ValueComparator and appends the reported table total afterwards, so a call is measured
     * against the last recorded total.
     */
    private ArrayList totalBets = new ArrayList();
    RadioGroup leftRadioGroup = null;
    RadioGroup rightRadioGroup = null;
    protected StarField chipEffectView;
    public ImageView startGameButton;
    FloatingTextView resultLabel;
    FloatingTextView gainLabel;
    RelativeLayout finishLayout;
    RelativeLayout markLayout;
    public TextView totalAgText;
    public ImageView chipImage;
    /**
     * Bitmap font builder shared by every FloatingTextView label drawn on this table; created in
     * onCreate before any label can be made.
     */
    private BitmapFont chipLabelFactory;
    public int unusedCounter;
    boolean isRaising;
    boolean isActionPending;
    ImageButton invitePlayerButton;
    /** Guards handleSocketMessage against the network thread's posts. */
    static final Object lock = new Object();
    /**
     * Monitor that onCreate notifies once views are bound and the handler attached. Notifying
     * releases any thread waiting on this activity's instance of it.
     */
    final Object workerLock = new Object();
    public ImageView deckCardView;

    /**
     * Replaced in onCreate by initSocketMessageHandler; both instances wrap a TableMessageHandler
     * bound to this activity. Every delayed view task in this class is posted here.
     */
    private Handler uiHandler = new Handler(new TableMessageHandler(this, this));
    RadioGroup.OnCheckedChangeListener leftCheckListener = new TableRadioGroupListener(this);
    RadioGroup.OnCheckedChangeListener rightCheckListener = new BetRadioGroupListener(this);

    /**
     * Binds and sizes every table view from the inflated layout, so onCreate calls it only after
     * setContentView and initViews. Many seat views are found by first locating a parent include
     * and then searching inside it, because findViewById on a view searches only that subtree.
     */
    @SuppressWarnings("deprecation")
    private void initTableViews() {
        finishLayout = (RelativeLayout) findViewById(R.id.view_finish);
        markLayout = (RelativeLayout) findViewById(R.id.view_mark);
        boldFont = Typeface.createFromAsset(getAssets(), "fonts/huongque.ttf");
        settingButton = (ImageButton) findViewById(R.id.btnSetting);
        // Square side for the setting, leave and invite buttons and the top bar height: 12.1
        // percent of screen height, truncated. For example, a 720-pixel-high screen gives 87.
        int padding = (int) (getScreenMetrics().heightPixels * 0.121F);
        settingButton.getLayoutParams().width = padding;
        settingButton.getLayoutParams().height = padding;
        leaveTableButton = (ImageButton) findViewById(R.id.btnLeaveTable);
        leaveTableButton.getLayoutParams().width = padding;
        leaveTableButton.getLayoutParams().height = padding;
        RelativeLayout topBar = (RelativeLayout)findViewById(R.id.topbar);
        topBar.getLayoutParams().height = (int)(getScreenMetrics().heightPixels * 0.121F);
        // Label size is 30 percent of the top bar height (87 gives 26.1). It is passed once
        // through MoneyFormat.scaleTextSize and applied to all four top bar labels.
        float textSize = (0.3F * topBar.getLayoutParams().height);
        TextView txt = (TextView) this.findViewById(R.id.lbmuccuoc);
        float scaledSize = MoneyFormat.scaleTextSize(this, Float.valueOf(textSize));
        txt.setTextSize(scaledSize);
        ((TextView) this.findViewById(R.id.stake)).setTextSize(scaledSize);
        ((TextView) this.findViewById(R.id.lbidban)).setTextSize(scaledSize);
        ((TextView) this.findViewById(R.id.tableID)).setTextSize(scaledSize);
        // The ready-game button: it is shown while the ready countdown runs, and its click goes to
        // StartGameClickListener.
        deckCardView = ((ImageView) findViewById(R.id.btnReadyGame));
        startGameButton = ((ImageView) findViewById(R.id.btnStartGame));
        deckCardView.bringToFront();
        startGameButton.bringToFront();
        // The deck image stays hidden until an lc message starts the deal animation from its
        // screen position.
        deckCard = (ImageView) findViewById(R.id.lieng_deckCard);
        deckCard.setVisibility(View.INVISIBLE);
        totalAgText = ((TextView) findViewById(R.id.totalAgTable));
        tableLayout = ((RelativeLayout) findViewById(R.id.lieng_table));
        infoText = ((TextView) findViewById(R.id.btnReady).findViewById(R.id.lieng_info_table));
        chipImage = ((ImageView) findViewById(R.id.img_chip));
        // The pot chip stays hidden until a deal or a bet shows it. flyChipsTo uses this view's
        // screen position and size as the chips' destination and size.
        chipImage.setVisibility(View.INVISIBLE);
        seekBarLayout = ((RelativeLayout) findViewById(R.id.layout_seekbar));
        moneyText = ((TextView) findViewById(R.id.lieng_money));
        previousButton = ((ImageView) findViewById(R.id.lieng_previous));
        nextButton = ((ImageView) findViewById(R.id.lieng_next));
        moneySeekBar = ((SeekBar) findViewById(R.id.lieng_seekbar));
        upButton = ((Button) findViewById(R.id.lieng_up));
        theoButton = ((Button) findViewById(R.id.lieng_theo));
        // The betting panel stays hidden until showBetControls opens it for the local player's
        // turn.
        seekBarLayout.setVisibility(View.INVISIBLE);
        playerTables[0] = ((RelativeLayout) findViewById(R.id.tableUser1));
        playerTables[1] = ((RelativeLayout) findViewById(R.id.tableUser2));
        playerTables[2] = ((RelativeLayout) findViewById(R.id.tableUser3));
        playerTables[3] = ((RelativeLayout) findViewById(R.id.tableUser4));
        playerTables[4] = ((RelativeLayout) findViewById(R.id.tableUser5));
        playerTables[5] = ((RelativeLayout) findViewById(R.id.tableUser6));
        playerTables[6] = ((RelativeLayout) findViewById(R.id.tableUser7));
        playerTables[7] = ((RelativeLayout) findViewById(R.id.tableUser8));
        playerTables[8] = ((RelativeLayout) findViewById(R.id.tableUser9));
        setSizeAll(playerTables, 60, 78);
        avatarLayouts[0] = ((RelativeLayout) findViewById(R.id.avata1));
        avatarLayouts[1] = ((RelativeLayout) findViewById(R.id.avata2));
        avatarLayouts[2] = ((RelativeLayout) findViewById(R.id.avata3));
        avatarLayouts[3] = ((RelativeLayout) findViewById(R.id.avata4));
        avatarLayouts[4] = ((RelativeLayout) findViewById(R.id.avata5));
        avatarLayouts[5] = ((RelativeLayout) findViewById(R.id.avata6));
        avatarLayouts[6] = ((RelativeLayout) findViewById(R.id.avata7));
        avatarLayouts[7] = ((RelativeLayout) findViewById(R.id.avata8));
        avatarLayouts[8] = ((RelativeLayout) findViewById(R.id.avata9));
        setSizeAll(avatarLayouts, 60, 78);
        parentLayouts[0] = ((RelativeLayout) findViewById(R.id.layout_parent1));
        parentLayouts[1] = ((RelativeLayout) findViewById(R.id.layout_parent2));
        parentLayouts[2] = ((RelativeLayout) findViewById(R.id.layout_parent3));
        parentLayouts[3] = ((RelativeLayout) findViewById(R.id.layout_parent4));
        parentLayouts[4] = ((RelativeLayout) findViewById(R.id.layout_parent5));
        parentLayouts[5] = ((RelativeLayout) findViewById(R.id.layout_parent6));
        parentLayouts[6] = ((RelativeLayout) findViewById(R.id.layout_parent7));
        parentLayouts[7] = ((RelativeLayout) findViewById(R.id.layout_parent8));
        parentLayouts[8] = ((RelativeLayout) findViewById(R.id.layout_parent9));
        setSizeAll(parentLayouts, 60, 78);
        bigLayouts[0] = ((RelativeLayout) findViewById(R.id.big1));
        bigLayouts[1] = ((RelativeLayout) findViewById(R.id.big2));
        bigLayouts[2] = ((RelativeLayout) findViewById(R.id.big3));
        bigLayouts[3] = ((RelativeLayout) findViewById(R.id.big4));
        bigLayouts[4] = ((RelativeLayout) findViewById(R.id.big5));
        bigLayouts[5] = ((RelativeLayout) findViewById(R.id.big6));
        bigLayouts[6] = ((RelativeLayout) findViewById(R.id.big7));
        bigLayouts[7] = ((RelativeLayout) findViewById(R.id.big8));
        bigLayouts[8] = ((RelativeLayout) findViewById(R.id.big9));
        cardViewLayouts[0] = ((RelativeLayout) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_cardview_1));
        cardViewLayouts[1] = ((RelativeLayout) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_cardview_2));
        cardViewLayouts[2] = ((RelativeLayout) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_cardview_3));
        cardViewLayouts[3] = ((RelativeLayout) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_cardview_4));
        cardViewLayouts[4] = ((RelativeLayout) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_cardview_5));
        cardViewLayouts[5] = ((RelativeLayout) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_cardview_6));
        cardViewLayouts[6] = ((RelativeLayout) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_cardview_7));
        cardViewLayouts[7] = ((RelativeLayout) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_cardview_8));
        cardViewLayouts[8] = ((RelativeLayout) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_cardview_9));
        chatLayouts[0] = ((RelativeLayout) findViewById(R.id.lieng_layout_chat).findViewById(R.id.re_chat1));
        chatLayouts[1] = ((RelativeLayout) findViewById(R.id.lieng_layout_chat).findViewById(R.id.re_chat2));
        chatLayouts[2] = ((RelativeLayout) findViewById(R.id.lieng_layout_chat).findViewById(R.id.re_chat3));
        chatLayouts[3] = ((RelativeLayout) findViewById(R.id.lieng_layout_chat_2).findViewById(R.id.re_chat4));
        chatLayouts[4] = ((RelativeLayout) findViewById(R.id.lieng_layout_chat).findViewById(R.id.re_chat5));
        chatLayouts[5] = ((RelativeLayout) findViewById(R.id.lieng_layout_chat).findViewById(R.id.re_chat6));
        chatLayouts[6] = ((RelativeLayout) findViewById(R.id.lieng_layout_chat_2).findViewById(R.id.re_chat7));
        chatLayouts[7] = ((RelativeLayout) findViewById(R.id.lieng_layout_chat).findViewById(R.id.re_chat8));
        chatLayouts[8] = ((RelativeLayout) findViewById(R.id.lieng_layout_chat).findViewById(R.id.re_chat9));
        resultImages[0] = ((ImageView) findViewById(R.id.lieng_layout_chat).findViewById(R.id.img_result1));
        resultImages[1] = ((ImageView) findViewById(R.id.lieng_layout_chat).findViewById(R.id.img_result2));
        resultImages[2] = ((ImageView) findViewById(R.id.lieng_layout_chat).findViewById(R.id.img_result3));
        resultImages[3] = ((ImageView) findViewById(R.id.lieng_layout_chat_2).findViewById(R.id.img_result4));
        resultImages[4] = ((ImageView) findViewById(R.id.lieng_layout_chat).findViewById(R.id.img_result5));
        resultImages[5] = ((ImageView) findViewById(R.id.lieng_layout_chat).findViewById(R.id.img_result6));
        resultImages[6] = ((ImageView) findViewById(R.id.lieng_layout_chat_2).findViewById(R.id.img_result7));
        resultImages[7] = ((ImageView) findViewById(R.id.lieng_layout_chat).findViewById(R.id.img_result8));
        resultImages[8] = ((ImageView) findViewById(R.id.lieng_layout_chat).findViewById(R.id.img_result9));
        resultTexts[0] = ((TextView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_result1));
        resultTexts[1] = ((TextView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_result2));
        resultTexts[2] = ((TextView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_result3));
        resultTexts[3] = ((TextView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_result4));
        resultTexts[4] = ((TextView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_result5));
        resultTexts[5] = ((TextView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_result6));
        resultTexts[6] = ((TextView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_result7));
        resultTexts[7] = ((TextView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_result8));
        resultTexts[8] = ((TextView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_result9));
        // Status labels carry the per-seat action words written by bm and bd; they are split
        // between two parent includes, so each is looked up inside its own one.
        statusTexts[0] = ((TextView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_status1));
        statusTexts[1] = ((TextView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_status2));
        statusTexts[2] = ((TextView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_status3));
        statusTexts[3] = ((TextView) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_status4));
        statusTexts[4] = ((TextView) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_status5));
        statusTexts[5] = ((TextView) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_status6));
        statusTexts[6] = ((TextView) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_status7));
        statusTexts[7] = ((TextView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_status8));
        statusTexts[8] = ((TextView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_status9));
        cardBacks[0] = ((ImageView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_card_1));
        cardBacks[1] = ((ImageView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_card_2));
        cardBacks[2] = ((ImageView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_card_3));
        cardBacks[3] = ((ImageView) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_card_4));
        cardBacks[4] = ((ImageView) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_card_5));
        cardBacks[5] = ((ImageView) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_card_6));
        cardBacks[6] = ((ImageView) findViewById(R.id.lieng_layout_cardView2).findViewById(R.id.lieng_card_7));
        cardBacks[7] = ((ImageView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_card_8));
        cardBacks[8] = ((ImageView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_card_9));
        // Only the local seat's three hand-card views are bound here; they are resized from
        // bigLayouts[0] when cards are dealt.
        handCardGrid[0][0] = ((ImageView) findViewById(R.id.lieng_cardview_1).findViewById(R.id.lieng_card_1_1_1));
        handCardGrid[0][1] = ((ImageView) findViewById(R.id.lieng_cardview_1).findViewById(R.id.lieng_card_1_2_1));
        handCardGrid[0][2] = ((ImageView) findViewById(R.id.lieng_cardview_1).findViewById(R.id.lieng_card_1_3_1));
        // Grid of face-up cards for the finish, bound seat by seat with three card positions each.
        deckCardGrid[0][0] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_1_1));
        deckCardGrid[0][1] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_1_2));
        deckCardGrid[0][2] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_1_3));
        deckCardGrid[1][0] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_2_1));
        deckCardGrid[1][1] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_2_2));
        deckCardGrid[1][2] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_2_3));
        deckCardGrid[2][0] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_3_1));
        deckCardGrid[2][1] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_3_2));
        deckCardGrid[2][2] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_3_3));
        deckCardGrid[3][0] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_4_1));
        deckCardGrid[3][1] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_4_2));
        deckCardGrid[3][2] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_4_3));
        deckCardGrid[4][0] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_5_1));
        deckCardGrid[4][1] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_5_2));
        deckCardGrid[4][2] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_5_3));
        deckCardGrid[5][0] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_6_1));
        deckCardGrid[5][1] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_6_2));
        deckCardGrid[5][2] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_6_3));
        deckCardGrid[6][0] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_7_1));
        deckCardGrid[6][1] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_7_2));
        deckCardGrid[6][2] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_7_3));
        deckCardGrid[7][0] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_8_1));
        deckCardGrid[7][1] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_8_2));
        deckCardGrid[7][2] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_8_3));
        deckCardGrid[8][0] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_9_1));
        deckCardGrid[8][1] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_9_2));
        deckCardGrid[8][2] = ((ImageView) findViewById(R.id.lieng_sobai).findViewById(R.id.lieng_card_9_3));
        // Each avatar is searched inside its own seat container, because all nine share the same
        // id.
        avatarImages[0] = ((ImageView) playerTables[0].findViewById(R.id.avatar));
        avatarImages[1] = ((ImageView) playerTables[1].findViewById(R.id.avatar));
        avatarImages[2] = ((ImageView) playerTables[2].findViewById(R.id.avatar));
        avatarImages[3] = ((ImageView) playerTables[3].findViewById(R.id.avatar));
        avatarImages[4] = ((ImageView) playerTables[4].findViewById(R.id.avatar));
        avatarImages[5] = ((ImageView) playerTables[5].findViewById(R.id.avatar));
        avatarImages[6] = ((ImageView) playerTables[6].findViewById(R.id.avatar));
        avatarImages[7] = ((ImageView) playerTables[7].findViewById(R.id.avatar));
        avatarImages[8] = ((ImageView) playerTables[8].findViewById(R.id.avatar));
        setWidthAll(avatarImages, 60);
        resultText = ((TextView) findViewById(R.id.lieng_layout_cardView1).findViewById(R.id.lieng_result1_1));
        // Every seat gets a context menu, and its status text gets the bold asset font loaded
        // above.
        for (int i = 0; i < 9; i++) {
            registerForContextMenu(playerTables[i]);
            statusTexts[i].setTypeface(boldFont);
        }
        for (int i = 0; i < 9; i++) {
            // Card backs are 8.75 percent of screen width by 12.5 percent of height; on 1280 by
            // 720 that is 112 by 90 pixels.
            cardBacks[i].getLayoutParams().width = ((int) (getScreenMetrics().widthPixels * 0.0875));
            cardBacks[i].getLayoutParams().height = ((int) (getScreenMetrics().heightPixels * 0.125));
        }
        setViewSizeByHeight(deckCard, 30, 30);
        setHeightById(R.id.bg_table, 200);
        // Click handlers for the leave, setting, ready and start buttons, each built with this
        // activity.
        leaveTableButton.setOnClickListener(new LeaveTableCancelListener(this));
        settingButton.setOnClickListener(new TableReadyClickListener(this));
        deckCardView.setOnClickListener(new StartGameClickListener(this));
        startGameButton.setOnClickListener(new HideAndDealClickListener(this));
        invitePlayerButton = ((ImageButton) findViewById(R.id.invitePlayer));
        // The invite button may be missing from the layout, so it is sized and wired only when
        // found.
        if (invitePlayerButton != null) {
            invitePlayerButton.getLayoutParams().width = ((int) (getScreenMetrics().heightPixels * 0.121F));
            invitePlayerButton.getLayoutParams().height = ((int) (getScreenMetrics().heightPixels * 0.121F));
            invitePlayerButton.setOnClickListener(new InviteClickListener(this));
        }
    }

    /**
     * Sets the content view before super.onCreate, derives text sizes from the screen and binds
     * every view. Only then does it hand the handler to LiengGame and wake waiting workers, so the
     * game layer receives the handler after the seat arrays are filled.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.lieng_playtable);
        super.onCreate(bundle);
        LiengGame.getInstance();
        stakeAmount = 0;
        chipLabelFactory = new BitmapFont(this);
        // Replaces uiHandler before any task is posted on it and before it is attached below.
        this.initSocketMessageHandler();
        ViewGroup viewgroup = (ViewGroup) findViewById(R.id.root);
        // Base text size is the screen height plus width divided by 57.2, converted with pxToSp.
        // For example, 720 plus 1280 gives about 35 pixels before conversion.
        float textSize = pxToSp((getScreenMetrics().heightPixels + getScreenMetrics().widthPixels) / 57.199997F);
        setTextSizeRecursive(viewgroup, textSize);
        // Tagged views are shifted from that base: tags 12 and 16 both get 4 less, 20 gets 4 more,
        // 19 gets 3 more, 22 keeps it, 32 gets 16 more and 35 gets 19 more.
        setTextSizeByTag(viewgroup, "textsize_12", textSize - 4F);
        setTextSizeByTag(viewgroup, "textsize_16", textSize - 4F);
        setTextSizeByTag(viewgroup, "textsize_20", textSize + 4F);
        setTextSizeByTag(viewgroup, "textsize_22", textSize);
        setTextSizeByTag(viewgroup, "textsize_19", textSize + 3F);
        setTextSizeByTag(viewgroup, "textsize_32", textSize + 16F);
        setTextSizeByTag(viewgroup, "textsize_35", textSize + 19F);

        this.setSizeByHeightId(R.id.glogo,60,60);

        this.setHeightById(R.id.rl_logo,65);

        TextView txt = (TextView)this.findViewById(R.id.tv_logo);
        txt.setTextSize(textSize+2.0F);

        initViews();
        initTableViews();
        imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
        // From here LiengGame can deliver messages to uiHandler, which dispatches them on the main
        // thread to TableMessageHandler.
        LiengGame.getInstance().attachHandler(uiHandler);
        // Wakes every thread blocked in wait() on workerLock; notifyAll requires holding that
        // monitor, hence the synchronized block.
        synchronized(workerLock) {
            workerLock.notifyAll();
            com.crashlytics.android.Crashlytics.log(4, "LIENG", "PLAYINGTABLE wake the worker thread up");
        }
    }

    /**
     * Cancels the ready countdown so its remaining ticks no longer write into infoText after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("on destroy");
        if (readyCountdown != null) {
            readyCountdown.cancel();
            readyCountdown = null;
        }
    }


    /**
     * Redraws one seat from a player entry: frame style, ready mark, name colour, avatar, coins
     * and the host's kick action. When waitingForWakeup is false, the seat comes from
     * getSeatOffset on the chat name and the passed index is discarded; otherwise the list index
     * is the seat.
     */
    private void refreshPlayer(int i, LiengGameLogic playerData) {
        if (isOnlineMode()) {
            i = LiengGame.getInstance().getSeatOffset(playerData.getChatName());
        }
        playerTables[i].setVisibility(View.VISIBLE);
        TextView tvName = (TextView) playerTables[i].findViewById(R.id.txtproUserName);
        TextView tvAg = (TextView) playerTables[i].findViewById(R.id.txtproInformation);
        TextView tvTien = (TextView) playerTables[i].findViewById(R.id.tienCuoc);
        ImageView imgReady = (ImageView) playerTables[i].findViewById(R.id.playerReadyState);
        RelativeLayout reVip = (RelativeLayout) playerTables[i].findViewById(R.id.vipbound);
        // Frame tier from getMaxPlayers and getCoins. The top style needs maxPlayers 10, or 9 with
        // 10,000,000 coins, or 7 and up with 30,000,000, or 5 and up with 50,000,000. For example,
        // maxPlayers 8 with 5,000,000 coins fails every test here and takes the middle tier
        // through maxPlayers of at least 7.
        if (playerData.getMaxPlayers() == 10 || (playerData.getMaxPlayers() == 9 && playerData.getCoins() >= 10000000) ||  (playerData.getMaxPlayers() >= 7 && playerData.getCoins() >= 30000000) || (playerData.getMaxPlayers() >= 5 && playerData.getCoins()>= 50000000) ) {
            tvName.setBackgroundResource(R.drawable.tala_profile_top_bg_3);
            tvAg.setBackgroundResource(R.drawable.tala_profile_bottom_bg_3);
        }
        else if (playerData.getMaxPlayers() >= 7 || (playerData.getMaxPlayers() >= 5 && playerData.getCoins() >=  2000000) || (playerData.getMaxPlayers() == 4 && playerData.getCoins() >=  5000000) ){
            tvName.setBackgroundResource(R.drawable.tala_profile_top_bg_2);
            tvAg.setBackgroundResource(R.drawable.tala_profile_bottom_bg_2);
        } else {
            tvName.setBackgroundResource(R.drawable.tala_profile_top_bg);
            tvAg.setBackgroundResource(R.drawable.tala_profile_bottom_bg);
        }

        boolean flag;
        // While the game is active, the bet label is hidden and the ready mark follows isStarted;
        // when it is not active, this method hides the mark.
        if (LiengGame.getInstance().isActive()) {
            tvTien.setVisibility(View.INVISIBLE);
            if (playerData.isStarted()) {
                imgReady.setVisibility(View.VISIBLE);
            } else {
                imgReady.setVisibility(View.INVISIBLE);
            }
        } else {
            imgReady.setVisibility(View.INVISIBLE);
        }
        // Name colour: red whenever another entry shares this player's getCurrentRound value;
        // otherwise green for the player at list index 0 and white for the rest.
        if (LiengGame.getInstance().indexOfPlayer(playerData.getChatName()) == 0) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            if (hasSameIpPlayer(playerData)) {
                tvName.setTextColor(Color.parseColor("#f80505"));
            } else {
                tvName.setTextColor(Color.parseColor("#00fb34"));
            }
        } else if (hasSameIpPlayer(playerData)) {
            tvName.setTextColor(Color.parseColor("#f80505"));
        } else {
            tvName.setTextColor(Color.parseColor("#ffffff"));
        }
        avatarImages[i].setVisibility(View.VISIBLE);
        // The avatar is loaded from the entry's getRoomName value, with default_avatar as the
        // fallback drawable.
        com.image.loader.ImageUtils.loadImage(avatarImages[i], playerData.getRoomName(), R.drawable.default_avatar);
        // The avatar container is emptied now and refilled by CreateSeatViewTask. Because that
        // task is posted to the same handler, it runs after the current message has been handled.
        avatarLayouts[i].removeAllViews();
        uiHandler.post(new CreateSeatViewTask(this,i));
        tvName.setText(playerData.getChatName());
        tvAg.setText(MoneyFormat.format(playerData.getCoins()));
        // Same clear-then-post pattern for the vip frame, which ShowPlayerCardsTask refills.
        reVip.removeAllViews();
        uiHandler.post(new ShowPlayerCardsTask(this, playerData, reVip));
        // The long-press kick action is attached only when waitingForWakeup is false, the local
        // player is first in the list, the seat is not 0 and the game is active.
        if (isOnlineMode()
                && LiengGame.getInstance().indexOfPlayer(
                ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getChatName()) == 0
                && i != 0 && LiengGame.getInstance().isActive()) {
            playerTables[i].setOnLongClickListener(new KickPlayerLongClickListener(this, playerData));
        }
    }

    /**
     * Updates one seat's coins and its bet label, and makes that label visible. The label shows
     * getSeatCount when waitingForWakeup is set, otherwise the current stake.
     */
    private void refreshPlayerMoney(int i, LiengGameLogic playerData) {
        if (isOnlineMode()) {
            i = LiengGame.getInstance().getSeatOffset(playerData.getChatName());
            System.out.println("Vi tri ==>" + i);
        }
        TextView tvAg = (TextView) playerTables[i].findViewById(R.id.txtproInformation);
        TextView tvTien = (TextView) playerTables[i].findViewById(R.id.tienCuoc);

        System.out.println("AG ==>" + playerData.getCoins());
        tvAg.setText(MoneyFormat.format(playerData.getCoins()));
        tvTien.setVisibility(View.VISIBLE);
        if (GameManager.waitingForWakeup) {
            tvTien.setText(MoneyFormat.format(playerData.getSeatCount()));
        } else {
            tvTien.setText(MoneyFormat.format(stakeAmount));
        }
    }

    /**
     * Opens the preferences screen. Logout is offered whenever waitingForWakeup is set, otherwise
     * only while the game is active.
     */
    static void openSettings(PlayTableLieng table) {
        LiengGame.getInstance();
        Intent intent = new Intent(table, YanivPreferencesScreen.class);
        boolean active = LiengGame.getInstance().isActive();
        intent.putExtra("canLogout", !GameManager.waitingForWakeup ? active : true);
        intent.putExtra("setting_visible", false);
        table.startActivity(intent);
    }

    /**
     * Returns waitingForWakeup as is; isOnlineMode below is its negation and is the variant used
     * inside this class.
     */
    public static boolean isOfflineMode() {
        return GameManager.waitingForWakeup;
    }

    /**
     * Shows a face-down back and refreshed money for each list entry, using the list index as the
     * seat. startNewRound calls this only when waitingForWakeup is set, the mode in which
     * refreshPlayerMoney also uses the list index.
     */
    private void showCardBacks() {
        int count = LiengGame.getInstance().privatePlayerList.size();
        for (int j = 0; j < count; j++) {
            cardBacks[j].setVisibility(View.VISIBLE);
            cardBacks[j].setImageResource(R.drawable.b3card);
            refreshPlayerMoney(j, (LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(j));
        }
    }

    private boolean isOnlineMode() {
        return !GameManager.waitingForWakeup;
    }

    /**
     * Case-insensitive search of the fold list, comparing against each entry's toString(); an
     * empty list returns false without any comparison.
     */
    private boolean containsName(String name) {
        for (int i = 0; i < playersWhoDealt.size(); i++)
            if (name.equalsIgnoreCase(playersWhoDealt.get(i).toString()))
                return true;

        return false;
    }

    /**
     * Clears every per-round list and counter at the start of an lc deal. It also hides the ready
     * marks, the info text and the leave button, which stays disabled until startNewRound enables
     * it again.
     */
    private void resetRound() {
        betAmounts.clear();
        betSeatIndexes.clear();
        winAmounts.clear();
        playersWhoDealt.clear();
        totalBets.clear();
        isRoundStarted = false;
        isFirstBetOfRound = true;
        pendingAmount = 0;
        myBetBase = 0;
        startingAmount = 0;
        for (int i = 0; i < 9; i++) {
            ((ImageView) playerTables[i].findViewById(R.id.playerReadyState))
                    .setVisibility(View.INVISIBLE);
        }
        leaveTableButton.setVisibility(View.INVISIBLE);
        leaveTableButton.setEnabled(false);
        infoText.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the local seat's face-up hand and result text and shows its face-down back again; bd
     * uses it when seat 0 folds with waitingForWakeup false. The seat-0 back setup inside the loop
     * gives the same result on each of the three passes.
     */
    private void resetCards() {
        resultText.setVisibility(View.INVISIBLE);
        for (int i = 0; i < 3; i++) {
            handCardGrid[0][i].setImageBitmap(null);
            handCardGrid[0][i].setVisibility(View.INVISIBLE);
            cardBacks[0].setVisibility(View.VISIBLE);
            cardBacks[0].setImageResource(R.drawable.b3card);
            resultTexts[0].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears the stored display name, closes the activity and unregisters it from GameManager as
     * the playing table.
     */
    final void leaveTable() {
        GameManager.getInstance().setDisplayName("");
        finish();
        GameManager.setPlayingTable((BaseGameActivity) null);
    }

    /**
     * Floats a result at a seat point. A positive amount gets a "+" gold label delayed 1.5 seconds
     * plus a star burst. Zero or negative takes the other branch: a 0.4-second delay and no burst.
     * Everything is added to finishLayout, and ClearSeatViewsTask is posted for 7.2 seconds later.
     */
    public final void showWinOrLose(int amount, Point point) {
        if (amount > 0) {
            gainLabel = new FloatingTextView(this, chipLabelFactory,
                    "gold-y", "+" + MoneyFormat.format(amount), 1);
            gainLabel.setDelay(1500);
            chipEffectView = new StarField(this);
            chipEffectView.setDelay(1500);
        } else {
            gainLabel = new FloatingTextView(this, chipLabelFactory,
                    "gold-w", MoneyFormat.format(amount), 1);
            gainLabel.setDelay(400);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(90), BaseGameActivity.scaleHeight(117));
        // The amount label box is 90 by 117 scaled units; its left edge is 15 units left of the
        // point (plus 30, minus 45) and its top 19 above.
        params.leftMargin = point.x + BaseGameActivity.scaleHeight(30) - BaseGameActivity.scaleHeight(45);
        params.topMargin = point.y - BaseGameActivity.scaleHeight(19);
        String text;
        String style;
        int labelType;
        // A positive amount gets the Thắng word, style r and label type 2; anything else gets
        // Thua, style w and type 3.
        if (amount > 0) {
            text = "Thắng";
            style = "r";
            labelType = 2;
        } else {
            text = "Thua";
            style = "w";
            labelType = 3;
        }
        resultLabel = new FloatingTextView(this, chipLabelFactory,
                style, text, labelType);
        finishLayout.addView(resultLabel, BaseGameActivity.scaleHeight(180), BaseGameActivity.scaleHeight(78));
        // The 180 by 78 result label starts 60 units left of the point, and the 312-square burst
        // starts 126 left and 117 above. Both are therefore centred on the point shifted by 30
        // right and 39 down.
        com.nineoldandroids.view.ViewHelper.setX(resultLabel, point.x - BaseGameActivity.scaleHeight(60));
        com.nineoldandroids.view.ViewHelper.setY(resultLabel, point.y);
        if (amount > 0) {
            finishLayout.addView(chipEffectView, BaseGameActivity.scaleHeight(312), BaseGameActivity.scaleHeight(312));
            com.nineoldandroids.view.ViewHelper.setX(chipEffectView, point.x - BaseGameActivity.scaleHeight(126));
            com.nineoldandroids.view.ViewHelper.setY(chipEffectView, point.y - BaseGameActivity.scaleHeight(117));
        }
        finishLayout.addView(gainLabel, params);
        uiHandler.postDelayed(new ClearSeatViewsTask(this), 7200);
    }

    /**
     * Opens the betting panel for the local player's turn. On the first turn the slider runs from
     * 0 to maxAmount; later turns size it from startingAmount and pendingAmount. Every call
     * rebinds the slider, arrow, fold and action listeners with maxAmount.
     */
    public final void showBetControls(int maxAmount, boolean isFirstTurn) {
        seekBarLayout.setVisibility(View.VISIBLE);
        moneySeekBar.setEnabled(true);
        previousButton.setEnabled(true);
        nextButton.setEnabled(true);
        // A timer is started only when none is running, so repeated calls within one turn keep a
        // single 16-second countdown; a bm or bd from seat 0 cancels it.
        if (!isTurnTimerRunning) {
            turnCountdown = new TurnTimeoutTimer(this, 16000L, 1000L, statusTexts[0]);
            turnCountdown.start();
            isTurnTimerRunning = true;
        }
        // The views are looked up again and the fields overwritten with the layout's instances
        // before being configured.
        moneyText = ((TextView) findViewById(R.id.lieng_money));
        previousButton = ((ImageView) findViewById(R.id.lieng_previous));
        nextButton = ((ImageView) findViewById(R.id.lieng_next));
        moneySeekBar = ((SeekBar) findViewById(R.id.lieng_seekbar));
        upButton = ((Button) findViewById(R.id.lieng_up));
        theoButton = ((Button) findViewById(R.id.lieng_theo));
        // The action button text is reset on every call, because the all-in branch below replaces
        // it.
        theoButton.setText("Theo");
        if (isFirstTurn) {
            moneyText.setText(MoneyFormat.format(0));
            moneySeekBar.setMax(maxAmount);
            moneySeekBar.setProgress(0);
        } else {
            // The amount to call exceeds what is left: only all-in is possible
            if (pendingAmount > startingAmount) {
                // All-in clamps the call to the coins left, fixes the slider at its maximum and
                // disables the slider and arrows.
                pendingAmount = startingAmount;
                System.out.println("AGAGGAGAGGGGGA");
                moneySeekBar.setMax(startingAmount);
                moneySeekBar.setProgress(startingAmount);
                moneySeekBar.setEnabled(false);
                previousButton.setEnabled(false);
                nextButton.setEnabled(false);
                theoButton.setText("Tố Tất Cả");
            } else {
                // Otherwise the slider covers what can be raised beyond the call. For example,
                // 10,000 coins with 3,000 to call gives a range of 0 to 7,000, while 12,000 to
                // call would have taken the all-in branch at 10,000.
                moneySeekBar.setMax(startingAmount - pendingAmount);
                moneySeekBar.setProgress(0);
            }
            // The amount shown is the call amount, already clamped when all-in applies.
            moneyText.setText(MoneyFormat.format(pendingAmount));
            System.out.println("AG chenh lech ==> " + pendingAmount);
            System.out.println("AG chenh lech111 ==> " + moneyText.getText());
        }
        System.out.println("AG chenh lech chua lam gi ==> " + moneySeekBar.getProgress());
        // Listeners are created anew on each call so that they capture the current maxAmount.
        moneySeekBar.setOnSeekBarChangeListener(new BetSeekBarListener(this, maxAmount));
        previousButton.setOnClickListener(new BetDecreaseClickListener(this, maxAmount));
        nextButton.setOnClickListener(new BetIncreaseClickListener(this, maxAmount));
        // The up button is wired to the fold listener and the Theo button to the action listener.
        upButton.setOnClickListener(new FoldClickListener(this));
        theoButton.setOnClickListener(new ActionClickListener(this));
        System.out.println("AG cuoi cung ==> " + moneySeekBar.getProgress());
    }

    /**
     * Returns true as soon as another entry with a different chat name (case-insensitive) has the
     * same getCurrentRound string, also compared case-insensitively. Entries with the same chat
     * name, including the player's own, are skipped. For example, players A and B sharing the
     * value both return true, and a value held by one player returns false.
     */
    private static boolean hasSameIpPlayer(LiengGameLogic player) {
        boolean flag = false;
        for (int i = 0; i < LiengGame.getInstance().privatePlayerList.size(); i++) {
            if (!player.getCurrentRound().equalsIgnoreCase(
                    ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(i)).getCurrentRound())
                    || player.getChatName().equalsIgnoreCase(
                    ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(i)).getChatName())) {
                continue;
            }
            flag = true;
            return flag;
        }
        return flag;
    }

    /**
     * Fixes a view's opacity with a zero-length AlphaAnimation kept by setFillAfter, so the view
     * stays at that alpha until another animation replaces it. finish uses 0.25 and startNewRound
     * uses 1.0.
     */
    private static void setViewAlpha(View view, float alpha) {
        AlphaAnimation alphaanimation = new AlphaAnimation(alpha, alpha);
        alphaanimation.setDuration(0L);
        alphaanimation.setFillAfter(true);
        view.startAnimation(alphaanimation);
        int sdkInt = Build.VERSION.SDK_INT;
    }


    /**
     * Updates one seat's ready mark, taking the seat from getSeatOffset in both modes. For the
     * local player, the ready button also follows isReadyCountingDown. The mark shows only when
     * the game is active and ready is true.
     */
    private void updateReadyState(String userName, boolean ready) {
        System.out.println("UPDATE READY ==> " + userName);
        int seat = LiengGame.getInstance().getSeatOffset(userName);
        if (GameManager.getInstance().getDisplayName().equalsIgnoreCase(userName)) {
            if (isReadyCountingDown) {
                deckCardView.setVisibility(View.VISIBLE);
            } else {
                deckCardView.setVisibility(View.INVISIBLE);
            }
        }
        boolean allReady = true;

        for (int j = 0; j <= LiengGame.getInstance().privatePlayerList.size() - 1; j++) {
            allReady = allReady && ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(j)).isStarted();
        }
        LiengGame.getInstance();
        ImageView imageView = (ImageView) playerTables[seat].findViewById(R.id.playerReadyState);
        if (LiengGame.getInstance().isActive()) {
            if (ready) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Exposes the table handler so that other code can post onto this screen's main-thread queue.
     */
    @Override
    public final Handler getHandler() {
        return uiHandler;
    }

    /**
     * Moves the turn display to userName. When asked, it shows the pot as player count times
     * stake, then stops the indicators of every other seat index below the player count. After one
     * second it posts ShowAvatarTask for the new seat and, when that seat is 0, DealCardsTask with
     * the same showPot flag.
     */
    private void showRoundState(String userName, boolean showPot) {
        int total = LiengGame.getInstance().privatePlayerList.size() * stakeAmount;
        if (showPot) {
            totalAgText.setVisibility(View.VISIBLE);
            chipImage.setVisibility(View.VISIBLE);
            totalAgText.setText(MoneyFormat.format(total));
        }
        int seat;
        // Seat lookup rule used throughout this class: the list index when waitingForWakeup is
        // set, getSeatOffset otherwise.
        if (GameManager.waitingForWakeup) {
            seat = LiengGame.getInstance().indexOfPlayer(userName);
        } else {
            seat = LiengGame.getInstance().getSeatOffset(userName);
        }
        com.crashlytics.android.Crashlytics.log(6, "LIENG", "Size ==> " + LiengGame.getInstance().privatePlayerList.size());
        int k = 0;
        // k runs from 0 to player count minus 1; each stop sits in its own try, so a failing seat
        // does not end the loop.
        do {
            if (k >= LiengGame.getInstance().privatePlayerList.size())
                break;
            try {
                if (k != seat) {
                    if (players[k] != null) {
                        players[k].stop();
                        com.crashlytics.android.Crashlytics.log(6, "Lieng", "sXAvatar[i] khac null ==> " + k);
                        System.out.println("sXAvatar[i] khac null ==> " + k);
                    } else {
                        com.crashlytics.android.Crashlytics.log(6, "Lieng", "sXAvatar[i] null ===> " + k);
                        System.out.println("sXAvatar[i] null ==> " + k);
                    }
                }
            } catch (Exception exception1) {
            }
            k++;
        } while (true);
        System.out.println("BITMAP IndexUI ==>" + seat);
        // Both tasks use the same one-second delay on one handler, so ShowAvatarTask, posted
        // first, runs before DealCardsTask.
        uiHandler.postDelayed(new ShowAvatarTask(this,seat), 1000);
        if (seat == 0) {
            uiHandler.postDelayed(new DealCardsTask(this,seat, showPot), 1000);
        }
    }

    /**
     * Applies one game message to the table through a single if/else chain on the case-insensitive
     * title. The handled titles are rtable, jtable, ltable, cctable, am, setting, chattable,
     * schat, lc, bm, bd and finish; a stable title and any other title change nothing. Items are
     * read by position and cast to Integer or String as each branch expects.
     */
    public final void handleSocketMessage(GameInfo obj) {
        String command = obj.getTitle();
        // rtable: while the game is active, a ready from the local player cancels their running
        // countdown and shows a good-luck line, then the seat's ready mark is turned on.
        if (command.equalsIgnoreCase("rtable")) {
            String userName = obj.getSubtitle();
            if (LiengGame.getInstance().isActive()) {
                if (GameManager.getInstance().getDisplayName().equalsIgnoreCase(userName)) {
                    if (readyCountdown != null && isReadyCountingDown) {
                        readyCountdown.cancel();
                        readyCountdown = null;
                        infoText.setText("Chúc bạn may mắn");
                        isReadyCountingDown = false;
                    }
                }
                updateReadyState(userName, true);
            }
        } else
            if (command.equalsIgnoreCase("jtable")) {
                if (LiengGame.getInstance().privatePlayerList.size() == 2) {
                    SoundPlayer.play(this, R.raw.knock);
                }
                if (LiengGame.getInstance().isActive()) {
                    System.out.println("Dang test");
                    if (LiengGame.getInstance().indexOfPlayer(GameManager.getInstance().getDisplayName()) >= 0) {
                        startNewRound();
                    }
                }
            } else
                if (!command.equalsIgnoreCase("stable")) {
                    // ltable codes from items[0]: 4 redraws the table; 3 resets the game, shows
                    // the kick-out toast and leaves; 0 resets and leaves silently; 1 leaves
                    // without a reset; 2 only sets isFinishPending. The checks are separate ifs,
                    // but a single value matches at most one.
                    if (command.equalsIgnoreCase("ltable")) {
                        int leaveCode = ((Integer) obj.getItems()[0]).intValue();
                        if ((leaveCode == 4) && LiengGame.getInstance().isActive() && LiengGame.getInstance().indexOfPlayer(GameManager.getInstance().getDisplayName()) >= 0) {
                            startNewRound();
                        }
                        if (leaveCode == 3) {
                            deckCardView.setEnabled(false);
                            LiengGame.getInstance().reset();
                            showToast(getString(R.string.ingame_kickout));
                            leaveTable();
                        }
                        if (leaveCode == 0) {
                            deckCardView.setEnabled(false);
                            LiengGame.getInstance().reset();
                            leaveTable();
                        }
                        if (leaveCode == 1) {
                            leaveTable();
                        }
                        if (leaveCode == 2)
                            isFinishPending = true;
                    } else
                        if (command.equalsIgnoreCase("cctable")) {
                            String hostName = obj.getSubtitle();
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.common_changehost).replace("/name/", "You"), Toast.LENGTH_SHORT).show();
                            if (hostName.equalsIgnoreCase(GameManager.getInstance().getDisplayName())) {
                                LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG);
                                LiengGameLogic.sendReady();
                            }
                        } else
                            if (command.equalsIgnoreCase("am")) {
                                int amount = ((Integer) obj.getItems()[0]).intValue();
                                String receiver = String.valueOf(obj.getSubtitle());
                                appendChatMessage((new StringBuilder()).append("\u25BA").append(receiver).append(" được Server gửi tặng").append(amount).append(" AG.\n").toString());
                                if (!GameManager.waitingForWakeup) {
                                    int playerIndex = LiengGame.getInstance().indexOfPlayer(obj.getSubtitle());
                                    int newCoins = amount + ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(playerIndex)).getCoins();
                                    ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(playerIndex)).setCoins(newCoins);
                                }
                            } else
                                if (command.equalsIgnoreCase("setting")) {
                                    com.crashlytics.android.Crashlytics.log(6, "LiengPlayingSetting", "setting");
                                    Object[] params = obj.getItems();
                                    int newStake = ((Integer) params[0]).intValue();
                                    if (newStake >= 0) {
                                        stakeAmount = newStake;
                                        ((TextView) findViewById(R.id.stake)).setText(stakeAmount >= 1000000 ? "1M" : MoneyFormat.format(stakeAmount));
                                        appendChatMessage((new StringBuilder()).append("\u25BAMức cược mới:").append(MoneyFormat.format(newStake)).append("\n").toString());
                                        // A new stake marks every player after list index 0 as not
                                        // started, so they have to ready again.
                                        for (int j = 1; j < LiengGame.getInstance().privatePlayerList.size(); j++) {
                                            ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(j)).setStarted(false);
                                        }

                                        // If the local player's countdown is running, it is
                                        // cancelled here, so the block below starts a fresh twenty
                                        // seconds and shows the ready button instead of leaving
                                        // the old countdown running.
                                        if (GameManager.getInstance().getDisplayName().equalsIgnoreCase(((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getChatName()) && readyCountdown != null && isReadyCountingDown) {
                                            readyCountdown.cancel();
                                            readyCountdown = null;
                                            statusTexts[0].setText("");
                                            System.out.println("CANCEL TIME READY");
                                            isReadyCountingDown = false;
                                        }
                                        if (!isReadyCountingDown) {
                                            LiengGame.getInstance();
                                            System.out.println("COUNT DOWN READY");
                                            infoText.setVisibility(View.VISIBLE);
                                            readyCountdown = new LeaveTableTimer(this, 20000L, 1000L, infoText);
                                            readyCountdown.start();
                                            isReadyCountingDown = true;
                                            deckCardView.setVisibility(View.VISIBLE);
                                        }
                                        // Each un-readied seat's mark is cleared, then the quick
                                        // chat button is rebound to the new stake.
                                        for (int j = 1; j < LiengGame.getInstance().privatePlayerList.size(); j++) {
                                            updateReadyState(((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(j)).getChatName(), false);
                                        }
                                        bindQuickChatButton(stakeAmount);
                                    } else {
                                        showToast((String) params[1]);
                                    }
                                } else
                                    if (command.equalsIgnoreCase("chattable")) {
                                        String sender = obj.getSubtitle();
                                        String chatText = (String) obj.getItems()[0];
                                        int seat;
                                        if (GameManager.waitingForWakeup) {
                                            seat = LiengGame.getInstance().indexOfPlayer(sender);
                                            if (seat >= 0) {
                                                chatLayouts[seat].setVisibility(View.VISIBLE);
                                                TextView chatView = (TextView) chatLayouts[seat].findViewById(R.id.txt_chat);
                                                chatView.setTextSize(unitSize - 2.0f);
                                                chatView.setTextColor(-16766990);
                                                int minWidth = (int) (1.2f * (float) BaseGameActivity.scaleHeight(60));
                                                int maxWidth = (int) (2.0f * (float) BaseGameActivity.scaleHeight(60));
                                                chatView.setMinWidth(minWidth);
                                                chatView.setMaxWidth(maxWidth);
                                                chatView.setGravity(17);
                                                chatView.setFilters(new InputFilter[]{
                                                        new android.text.InputFilter.LengthFilter(32)
                                                });
                                                chatView.setText(chatText);
                                                chatView.bringToFront();
                                                // chatRemoveTask keeps only the newest hide task;
                                                // earlier ones stay queued and still run at their
                                                // own time.
                                                chatRemoveTask = new HideSeatViewTask(this, seat);
                                                uiHandler.postDelayed(chatRemoveTask, 3000);
                                            }
                                        } else {
                                            seat = LiengGame.getInstance().getSeatOffset(sender);
                                            if (LiengGame.getInstance().indexOfPlayer(sender) >= 0) {
                                                chatLayouts[seat].setVisibility(View.VISIBLE);
                                                TextView chatView = (TextView) chatLayouts[seat].findViewById(R.id.txt_chat);
                                                chatView.setText(chatText);
                                                chatView.bringToFront();
                                            }
                                            chatRemoveTask = new HideSeatViewTask2(this, seat);
                                            uiHandler.postDelayed(chatRemoveTask, 3000);
                                        }
                                        appendChatMessage((new StringBuilder()).append("\u25BA[").append(sender).append("]: ").append(chatText).append("\n").toString());
                                    } else
                                        if (command.equalsIgnoreCase("schat")) {
                                            String text = (String) obj.getItems()[0];
                                            String sender = String.valueOf(obj.getSubtitle());
                                            String line = (new StringBuilder()).append(sender).append(": ").append(text).append("\n").toString();
                                            System.out.println((new StringBuilder()).append("schat").append(line).toString());
                                            appendChatMessage((new StringBuilder()).append("\u25BA").append(line).toString());
                                        } else
                                            if (command.equalsIgnoreCase("lc")) {
                                                resetRound();
                                                currentDealerName = (String) obj.getItems()[0];
                                                totalAgText.setVisibility(View.VISIBLE);
                                                chipImage.setVisibility(View.VISIBLE);
                                                int totalAg = LiengGame.getInstance().privatePlayerList.size() * stakeAmount;
                                                totalAgText.setText(MoneyFormat.format(totalAg));
                                                int playerCount = LiengGame.getInstance().privatePlayerList.size();
                                                ImageView[] cardViews = new ImageView[playerCount * 3];
                                                int[] cardImages = new int[playerCount * 3];
                                                // Card slots are c times playerCount plus p, so
                                                // dealing goes round by round. With 3 players, slots
                                                // 0 to 2 are each player's first card and 3 to 5
                                                // their second.
                                                for (int p = 0; p < playerCount; p++) {
                                                    int turnIndex = ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(p)).getTurnIndex();
                                                    for (int c = 0; c < 3; c++) {
                                                        // A turnIndex other than 0 receives all three cards
                                                        // on its single back view, whose image steps from
                                                        // b1card to b3card.
                                                        if (turnIndex != 0) {
                                                            cardBacks[turnIndex].setVisibility(View.VISIBLE);
                                                            cardViews[c * playerCount + p] = cardBacks[turnIndex];
                                                            if (c == 0)
                                                                cardImages[c * playerCount + p] = R.drawable.b1card;
                                                            else
                                                                if (c == 1)
                                                                    cardImages[c * playerCount + p] = R.drawable.b2card;
                                                                else
                                                                    if (c == 2) {
                                                                        cardImages[c * playerCount + p] = R.drawable.b3card;
                                                                    }
                                                        } else {
                                                            handCardGrid[turnIndex][c].setVisibility(View.VISIBLE);
                                                            cardViews[c * playerCount + p] = handCardGrid[turnIndex][c];
                                                            // turnIndex 0 gets the real card images from the
                                                            // players2 list of the local player's entry.
                                                            cardImages[c * playerCount + p] = ((Card2) ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).players2.get(c)).getImageId();
                                                            android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) handCardGrid[turnIndex][c].getLayoutParams();
                                                            int layoutWidth = bigLayouts[turnIndex].getWidth();
                                                            System.out.println((new StringBuilder()).append("ChiaBaiwidthLayout ==> ").append(layoutWidth).toString());
                                                            int[] location = new int[2];
                                                            bigLayouts[turnIndex].getLocationOnScreen(location);
                                                            // Hand card width is half the big layout width after
                                                            // integer division by ten, height 1.25 times that,
                                                            // and each card sits a quarter of the layout further
                                                            // right. A 301-wide layout gives cards 150 wide and
                                                            // 187 high at 0, 75 and 150.
                                                            int handCardWidth = layoutWidth / 10 * 5;
                                                            int step = layoutWidth / 4;
                                                            layoutparams.width = handCardWidth;
                                                            layoutparams.height = (int) (1.25 * handCardWidth);
                                                            layoutparams.leftMargin = step * c;
                                                            handCardGrid[turnIndex][c].setLayoutParams(layoutparams);
                                                            handCardGrid[turnIndex][c].requestLayout();
                                                            // The size passed to dealCard is twice the card
                                                            // width (three widths minus one), e.g. 300 for 150,
                                                            // with the card height.
                                                            cardWidth = handCardWidth * 3 - handCardWidth * 1;
                                                            cardHeight = layoutparams.height;
                                                            System.out.println((new StringBuilder()).append("ChiaBaiwidthLeftSau ==> ").append(handCardGrid[turnIndex][c].getLeft()).toString());
                                                        }
                                                    }

                                                }

                                                int[] deckLocation = new int[2];
                                                deckCard.getLocationOnScreen(deckLocation);
                                                deckCard.setVisibility(View.VISIBLE);
                                                deckCard.setImageResource(LQ.getCardDrawableId());
                                                // The deal starts at slot 0 of the whole array;
                                                // CardFlipCallback receives that index, the count
                                                // and both arrays.
                                                dealCard(deckCard, cardViews, cardImages, 0, cardViews.length, currentDealerName, handCardGrid[0][0], cardWidth, cardHeight);
                                                String firstPlayer = obj.getSubtitle();

                                                // If the local player acts first, their coins are
                                                // read now and the first-turn setup in bm is
                                                // skipped, since isFirstBetOfRound is cleared.
                                                if (GameManager.getInstance().getDisplayName().equalsIgnoreCase(firstPlayer)) {
                                                    isDealt = true;
                                                    isFirstBetOfRound = false;
                                                    startingAmount = ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getCoins();
                                                }
                                                // Money is refreshed for every listed player, then
                                                // the turn goes to the first player, with isDealt as
                                                // the pot flag.
                                                for (int p = 0; p <= LiengGame.getInstance().privatePlayerList.size() - 1; p++) {
                                                    LiengGameLogic cardData = (LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(p);
                                                    LiengGame.getInstance().privatePlayerList.size();
                                                    refreshPlayerMoney(p, cardData);
                                                }

                                                showRoundState(firstPlayer, isDealt);
                                            } else
                                                if (command.equalsIgnoreCase("bm")) {
                                                    String bettor = obj.getSubtitle();
                                                    Object[] params = obj.getItems();
                                                    int betAmount = ((Integer) params[0]).intValue();
                                                    int tableTotal = ((Integer) params[1]).intValue();
                                                    String nextName = (String) params[2];
                                                    int bettorCoins = ((Integer) params[3]).intValue();
                                                    // On the local player's first turn the stake counts
                                                    // as already paid; each of their own bets then
                                                    // replaces that base and their coin count.
                                                    if (GameManager.getInstance().getDisplayName().equalsIgnoreCase(nextName) && isFirstBetOfRound) {
                                                        myBetBase = stakeAmount;
                                                        isFirstBetOfRound = false;
                                                        startingAmount = ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getCoins();
                                                    }
                                                    if (GameManager.getInstance().getDisplayName().equalsIgnoreCase(bettor)) {
                                                        myBetBase = ((Integer) params[0]).intValue();
                                                        startingAmount = bettorCoins;
                                                        System.out.println((new StringBuilder()).append("AG ME TO ===> ").append(myBetBase).toString());
                                                    }
                                                    winAmounts.add(Integer.valueOf(betAmount));
                                                    Collections.sort(winAmounts, new ScoreComparator(this));
                                                    // Example: stake 1,000 and an opponent bet of 3,000
                                                    // as the local player's first turn arrives give a
                                                    // base of 1,000, so pendingAmount is 2,000.
                                                    pendingAmount = ((Integer) winAmounts.get(winAmounts.size() - 1)).intValue() - myBetBase;
                                                    System.out.println((new StringBuilder()).append("AG thang truoc ==> ").append(winAmounts.get(winAmounts.size() - 1)).toString());
                                                    // The baseline pot, player count times stake, is
                                                    // added before sorting so that a call is compared
                                                    // against it.
                                                    totalBets.add(Integer.valueOf(LiengGame.getInstance().privatePlayerList.size() * stakeAmount));
                                                    System.out.println((new StringBuilder()).append("AG TO ===> ").append(pendingAmount).toString());
                                                    totalAgText.setText(MoneyFormat.format(tableTotal).toString());
                                                    if (chipImage.getVisibility() != View.VISIBLE) {
                                                        chipImage.setVisibility(View.VISIBLE);
                                                    }
                                                    int seat;
                                                    if (GameManager.waitingForWakeup) {
                                                        seat = LiengGame.getInstance().indexOfPlayer(bettor);
                                                    } else {
                                                        seat = LiengGame.getInstance().getSeatOffset(bettor);
                                                    }
                                                    // A bet from seat 0 ends the local turn countdown
                                                    // and clears its text.
                                                    if (seat == 0 && isTurnTimerRunning) {
                                                        if (turnCountdown != null) {
                                                            turnCountdown.cancel();
                                                            turnCountdown = null;
                                                            statusTexts[seat].setText("");
                                                            isTurnTimerRunning = false;
                                                        }
                                                    }
                                                    if (players[seat] != null) {
                                                        players[seat].stop();
                                                    }
                                                    betSeatIndexes.add(Integer.valueOf(seat));
                                                    System.out.println((new StringBuilder()).append("LocationSave ==> ").append(betSeatIndexes.get(0)).toString());
                                                    // From the second bettor on, the previous bettor's
                                                    // status text is hidden so that only the newest
                                                    // action stays.
                                                    if (betSeatIndexes.size() >= 2) {
                                                        statusTexts[((Integer) betSeatIndexes.get(betSeatIndexes.size() - 2)).intValue()].setVisibility(View.INVISIBLE);
                                                    }
                                                    betAmounts.add(Integer.valueOf(stakeAmount));
                                                    Collections.sort(betAmounts, new RankComparator(this));
                                                    Collections.sort(totalBets, new ValueComparator(this));
                                                    int[] resultLocation = new int[2];
                                                    resultTexts[seat].getLocationOnScreen(resultLocation);
                                                    int[] tableLocation = new int[2];
                                                    playerTables[seat].getLocationOnScreen(tableLocation);
                                                    // A bet above the last entry of the sorted list is
                                                    // shown as a raise. Chips fly from the seat's result
                                                    // text to the pot, and a label and sound follow.
                                                    if (betAmount > ((Integer) betAmounts.get(betAmounts.size() - 1)).intValue()) {
                                                        statusTexts[seat].setVisibility(View.INVISIBLE);
                                                        statusTexts[seat].setText(getString(R.string.c3_poker_txt_to));
                                                        statusTexts[seat].setTextColor(Color.YELLOW);
                                                        flyChipsTo(new Point(resultLocation[0], resultLocation[1]));
                                                        showResultLabel(getString(R.string.c3_poker_txt_to), new Point(tableLocation[0], tableLocation[1]));
                                                        SoundPlayer.play(this, R.raw.to);
                                                    }
                                                    // A bet equal to that entry is a call labelled Theo;
                                                    // it moves chips only when the table total beats the
                                                    // last recorded total.
                                                    if (betAmount == ((Integer) betAmounts.get(betAmounts.size() - 1)).intValue()) {
                                                        statusTexts[seat].setVisibility(View.INVISIBLE);
                                                        statusTexts[seat].setText("Theo");
                                                        statusTexts[seat].setTextColor(Color.rgb(18, 233, 15));
                                                        showResultLabel("Theo", new Point(tableLocation[0], tableLocation[1]));
                                                        if (tableTotal > ((Integer) totalBets.get(totalBets.size() - 1)).intValue()) {
                                                            flyChipsTo(new Point(resultLocation[0], resultLocation[1]));
                                                            SoundPlayer.play(this, R.raw.to);
                                                        }
                                                    }
                                                    // Appended after the comparison so that the next bm
                                                    // is measured against this bet and this total.
                                                    betAmounts.add(Integer.valueOf(betAmount));
                                                    totalBets.add(Integer.valueOf(tableTotal));
                                                    ((TextView) playerTables[seat].findViewById(R.id.tienCuoc)).setText(MoneyFormat.format(betAmount));
                                                    ((TextView) playerTables[seat].findViewById(R.id.txtproInformation)).setText(MoneyFormat.format(bettorCoins));
                                                    // An empty or null next name leaves the turn display
                                                    // where it is.
                                                    if (nextName != null && !nextName.equals("")) {
                                                        showRoundState(nextName, false);
                                                    }
                                                } else {
                                                    // bd: a fold. items[2] is the next player's name,
                                                    // and the folder is recorded for containsName.
                                                    if (command.equalsIgnoreCase("bd")) {
                                                        com.crashlytics.android.Crashlytics.log(6, "LiengPlayingBD", "up BD");
                                                        System.out.println("playingTable BD");
                                                        String folder = obj.getSubtitle();
                                                        String nextName = (String) obj.getItems()[2];
                                                        System.out.println((new StringBuilder()).append("nameNext").append(nextName).toString());
                                                        playersWhoDealt.add(folder);
                                                        int seat;
                                                        if (GameManager.waitingForWakeup) {
                                                            seat = LiengGame.getInstance().indexOfPlayer(folder);
                                                        } else {
                                                            seat = LiengGame.getInstance().getSeatOffset(folder);
                                                        }
                                                        System.out.println((new StringBuilder()).append("BD bo to ==>> ").append(seat).toString());
                                                        // A fold by seat 0 ends the local turn countdown
                                                        // and, with waitingForWakeup false, turns the hand
                                                        // face down again.
                                                        if (seat == 0) {
                                                            if (isTurnTimerRunning) {
                                                                if (turnCountdown != null) {
                                                                    turnCountdown.cancel();
                                                                    turnCountdown = null;
                                                                    statusTexts[0].setText("");
                                                                    isTurnTimerRunning = false;
                                                                }
                                                            }
                                                            if (isOnlineMode()) {
                                                                resetCards();
                                                            }
                                                        }
                                                        // pendingAmount is recomputed only when a bet has
                                                        // been seen this round; the local first-turn setup
                                                        // runs in both branches.
                                                        if (winAmounts.size() > 0) {
                                                            if (GameManager.getInstance().getDisplayName().equalsIgnoreCase(nextName)) {
                                                                if (isFirstBetOfRound) {
                                                                    myBetBase = stakeAmount;
                                                                    isFirstBetOfRound = false;
                                                                    startingAmount = ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getCoins();
                                                                }
                                                                com.crashlytics.android.Crashlytics.log(6, "LIENG", (new StringBuilder()).append("BD User.currentIndexPlayer ==> ").append(GameManager.gameStateG).toString());
                                                            }
                                                            pendingAmount = ((Integer) winAmounts.get(winAmounts.size() - 1)).intValue() - myBetBase;
                                                        } else
                                                            if (GameManager.getInstance().getDisplayName().equalsIgnoreCase(nextName)) {
                                                                if (isFirstBetOfRound) {
                                                                    myBetBase = stakeAmount;
                                                                    isFirstBetOfRound = false;
                                                                    startingAmount = ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getCoins();
                                                                }
                                                                com.crashlytics.android.Crashlytics.log(6, "LIENG", (new StringBuilder()).append("BD User.currentIndexPlayer ==> ").append(GameManager.gameStateG).toString());
                                                            }
                                                        try {
                                                            if (players[seat] != null) {
                                                                players[seat].stop();
                                                            }
                                                        } catch (Exception exception) {
                                                        }
                                                        System.out.println((new StringBuilder()).append("AG TO ===> ").append(pendingAmount).toString());
                                                        System.out.println((new StringBuilder()).append("BD indexUI ==>").append(seat).toString());
                                                        com.crashlytics.android.Crashlytics.log(6, "LiengPlaying", (new StringBuilder()).append("sizeBD ==> ").append(LiengGame.getInstance().privatePlayerList.size()).toString());
                                                        com.crashlytics.android.Crashlytics.log(6, "LiengPlaying", (new StringBuilder()).append("indexUIBD ==> ").append(seat).toString());
                                                        int[] tableLocation = new int[2];
                                                        playerTables[seat].getLocationOnScreen(tableLocation);
                                                        // Sets the fold label and flag; an exception from
                                                        // these seat views is swallowed so that the turn can
                                                        // still move on below.
                                                        try {
                                                            statusTexts[seat].setVisibility(View.INVISIBLE);
                                                            statusTexts[seat].setText("Úp");
                                                            statusTexts[seat].setTextColor(Color.parseColor("#eee9e9"));
                                                            showResultLabel("Úp", new Point(tableLocation[0], tableLocation[1]));
                                                            isPlayerFolded[seat] = true;
                                                        } catch (Exception exception1) {
                                                        }
                                                        if (nextName != null && !nextName.equals("")) {
                                                            showRoundState(nextName, false);
                                                        }
                                                    } else
                                                        if (command.equalsIgnoreCase("finish")) {
                                                            // Floating action labels left from the round are
                                                            // removed first.
                                                            if (markLayout != null) {
                                                                markLayout.removeAllViews();
                                                            }
                                                            com.crashlytics.android.Crashlytics.log(6, "LiengPlayingfinish", "finsih");
                                                            if (!GameManager.waitingForWakeup) {
                                                                GameManager.checkVipPrompt();
                                                                setViewAlpha(tableLayout, 0.25F);
                                                                SoundPlayer.play(this, R.raw.finished);
                                                                resultText.setVisibility(View.INVISIBLE);
                                                                for (int i = 0; i < 9; i++) {
                                                                    statusTexts[i].setVisibility(View.INVISIBLE);
                                                                }

                                                                // Rows 1 to 8 of the finish grid become visible and
                                                                // the local face-up hand is hidden; the hand reset
                                                                // repeats for every row with the same effect.
                                                                for (int row = 1; row < 9; row++) {
                                                                    for (int col = 0; col < 3; col++) {
                                                                        deckCardGrid[row][col].setVisibility(View.VISIBLE);
                                                                        handCardGrid[0][col].setVisibility(View.INVISIBLE);
                                                                        handCardGrid[0][col].setImageDrawable(null);
                                                                    }
                                                                }
                                                                for (GameInfo info : (ArrayList<GameInfo>) LiengGame.getInstance().pendingActions) {
                                                                    for (int c = 0; c < 3; c++) {
                                                                        // Each finish card for row 0 follows the deal sizing
                                                                        // rule measured on bigLayouts[0]: half the width
                                                                        // after integer division by ten, 1.25 times as tall,
                                                                        // and a quarter of the width apart.
                                                                        RelativeLayout.LayoutParams cardParams = (RelativeLayout.LayoutParams) deckCardGrid[0][c]
                                                                                .getLayoutParams();
                                                                        int widthBigLayout0 = bigLayouts[0].getWidth();
                                                                        int[] bigLocation = new int[2];
                                                                        bigLayouts[0].getLocationOnScreen(bigLocation);
                                                                        System.out.println((new StringBuilder()).append("ChiaBaiwidthLayout ==> 0 ==> ").append(widthBigLayout0).toString());
                                                                        System.out.println((new StringBuilder()).append("ChiaBaiwidthlayout_big ==> 0 ==> ").append(bigLocation[0]).toString());
                                                                        int finishCardWidth = widthBigLayout0 / 10 * 5;
                                                                        cardParams.leftMargin = (widthBigLayout0 / 4) * c;
                                                                        cardParams.width = finishCardWidth;
                                                                        cardParams.height = (int) ((double) finishCardWidth * 1.25);
                                                                        System.out.println((new StringBuilder()).append("ChiaBaileftMargin ==> 0 ==> ").append(cardParams.leftMargin).toString());
                                                                        System.out.println((new StringBuilder()).append("FinishWidth ==> 0 ==> ").append(cardParams.width).toString());
                                                                        System.out.println((new StringBuilder()).append("FinishHeight ==> 0 ==> ").append(cardParams.height).toString());
                                                                        deckCardGrid[0][c].setLayoutParams(cardParams);
                                                                        deckCardGrid[0][c].requestLayout();
                                                                        deckCardGrid[0][c].bringToFront();
                                                                        if (!containsName(null)) {
                                                                            if (((int[]) null)[c] == 0) {
                                                                                deckCardGrid[0][c].setVisibility(View.VISIBLE);
                                                                                cardBacks[0].setVisibility(View.INVISIBLE);
                                                                                deckCardGrid[0][c].setImageResource(LQ.getCardDrawableId());
                                                                            } else {
                                                                                cardBacks[0].setVisibility(View.INVISIBLE);
                                                                                deckCardGrid[0][c].setVisibility(View.VISIBLE);
                                                                                LiengGame.getInstance();
                                                                                Card2[] acard = LiengGame.toCardArray(null);
                                                                                deckCardGrid[0][c].setImageResource(acard[c].getImageId());
                                                                            }
                                                                        } else {
                                                                            cardBacks[0].setVisibility(View.VISIBLE);
                                                                            deckCardGrid[0][c].setVisibility(View.INVISIBLE);
                                                                            cardBacks[0].setVisibility(View.VISIBLE);
                                                                            cardBacks[0].setImageResource(R.drawable.b3card);
                                                                        }
                                                                    }

                                                                    int[] location = new int[2];
                                                                    playerTables[0].getLocationOnScreen(location);
                                                                    Point point = new Point(location[0], location[1]);
                                                                    resultTexts[0].setVisibility(View.INVISIBLE);
                                                                    resultTexts[0].bringToFront();
                                                                    if (containsName(null)) {
                                                                        resultTexts[0].setVisibility(View.INVISIBLE);
                                                                    } else {
                                                                        resultTexts[0].setTextColor(Color.parseColor("#fff800"));
                                                                        LiengGame.getInstance();
                                                                        if (LiengGame.isTriple(null)) {
                                                                            showResultLabel("Sáp", point);
                                                                        } else
                                                                            if (LiengGame.getInstance().isStraight(null)) {
                                                                                showResultLabel("Liêng", point);
                                                                            } else
                                                                                if (LiengGame.getInstance().isThreeFaceCards(null)) {
                                                                                    showResultLabel("Bộ Đội", point);
                                                                                } else {
                                                                                    LiengGame.getInstance();
                                                                                    if (LiengGame.getScore(null) != 100) {
                                                                                        LiengGame.getInstance();
                                                                                        if (LiengGame.getScore(null) >= 0) {
                                                                                            LiengGame.getInstance();
                                                                                            String score = String.valueOf(LiengGame.getScore(null));
                                                                                            showResultLabel((new StringBuilder()).append(score).append(" điểm").toString(), point);
                                                                                        }
                                                                                    }
                                                                                }
                                                                    }
                                                                    // WinLabelUpdater for this entry is posted three
                                                                    // seconds later.
                                                                    uiHandler.postDelayed(new WinLabelUpdater(this,info), 3000);
                                                                }

                                                                for (int i = 0; i < LiengGame.getInstance().pendingActions.size(); i++) {
                                                                    LiengGame.getInstance().pendingActions.get(i);
                                                                }

                                                                // A DealCardTask per entry, each given seat 0's
                                                                // screen position and the same three-second delay.
                                                                for (int i = 0; i < LiengGame.getInstance().pendingActions.size(); i++) {
                                                                    GameInfo info = (GameInfo) LiengGame.getInstance().pendingActions.get(i);
                                                                    int[] location = new int[2];
                                                                    playerTables[0].getLocationOnScreen(location);
                                                                    Point infoPoint = new Point(location[0], location[1]);
                                                                    uiHandler.postDelayed(new DealCardTask(this,info, 0, infoPoint), 3000);
                                                                }

                                                                // The local player's final coins are copied into
                                                                // GameManager.
                                                                if (isOnlineMode()) {
                                                                    GameManager.getInstance().setCoins(((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).getCoins());
                                                                }
                                                                LiengGame.getInstance();
                                                                LiengGame.refreshAll();
                                                                // Next-round setup runs 10.2 seconds later, well
                                                                // after the three-second tasks above.
                                                                uiHandler.postDelayed(new NextTurnTask(this), 10200);
                                                            } else {
                                                                // Spectator path: turn state is reset, and the pot
                                                                // and the finish cards are cleared immediately.
                                                                LiengGame.getInstance().resetTurn();
                                                                clearTable();
                                                                System.out.println("Viewer Finish");
                                                            }
                                                        }
                                                }
                }
    }

    /**
     * Flies three coin images from view to view1 over 800 ms after a 320 ms delay. A glow at the
     * destination fades from 0.5 to 1 to 0 over 900 ms starting at 1,100 ms, close to the coins'
     * arrival at 1,120 ms. Each animation gets a listener holding its views and the container.
     */
    public final void flyCoins(View view, View view1) {
        RelativeLayout relativelayout = (RelativeLayout) findViewById(R.id.table);
        int[] coinImages = {
                R.drawable.coin_normal, R.drawable.coin_normal, R.drawable.coin_normal
        };
        int[] targetLocation = new int[2];
        view1.getLocationOnScreen(targetLocation);
        int[] sourceLocation = new int[2];
        view.getLocationOnScreen(sourceLocation);
        Point point = new Point(targetLocation[0], targetLocation[1]);
        Point point1 = new Point(sourceLocation[0], sourceLocation[1]);
        ImageView lightView = new ImageView(this);
        lightView.setImageResource(R.drawable.coin_light);
        lightView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(
                BaseGameActivity.scaleHeight(40), BaseGameActivity.scaleHeight(40));
        layoutparams.leftMargin = point.x;
        layoutparams.topMargin = point.y;
        relativelayout.addView(lightView, layoutparams);
        lightView.setVisibility(View.INVISIBLE);
        ArrayList coins = new ArrayList();
        for (int i = 0; i < coinImages.length; i++) {
            ImageView coin = new ImageView(this);
            coin.setImageResource(coinImages[i]);
            coin.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
            android.widget.RelativeLayout.LayoutParams coinParams = new android.widget.RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(40), BaseGameActivity.scaleHeight(40));
            coinParams.leftMargin = point1.x;
            coinParams.topMargin = point1.y;
            relativelayout.addView(coin, coinParams);
            coins.add(coin);
        }

        // Two animators per coin, x then y, so coin j uses slots 2j and 2j+1.
        ObjectAnimator[] animators = new ObjectAnimator[coins.size() * 2];
        for (int j = 0; j < coins.size(); j++) {
            animators[j * 2] = ObjectAnimator.ofFloat(coins.get(j), "x", new float[]{
                    point.x
            });
            animators[j * 2 + 1] = ObjectAnimator.ofFloat(coins.get(j), "y", new float[]{
                    point.y
            });
            animators[j * 2].setDuration(800L);
            animators[j * 2 + 1].setDuration(800L);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(320L);
        animatorSet.addListener(new RemoveViewsAnimListener(this, coins, relativelayout));
        animatorSet.start();
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(lightView, "alpha", new float[]{
                0.5F, 1.0F, 0.0F
        }).setDuration(900L);
        fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeAnimator.setStartDelay(1100L);
        fadeAnimator.addListener(new HideViewAnimListener(this, lightView, relativelayout));
        fadeAnimator.start();
    }

    /**
     * Animates one card back from the deck to cardViews[index] with a 30 ms move after a 30 ms
     * delay. CardFlipCallback is given the target, imageId, the flying view, the index, the count
     * and both arrays.
     */
    public final void dealCard(View deck, ImageView[] cardViews, int[] cardImages, int index, int count, String dealerName, ImageView firstCard, int handWidth, int handHeight) {
        System.out.println((new StringBuilder()).append("lengtCard ==>> ").append(index).toString());
        ImageView target = cardViews[index];
        int imageId = cardImages[index];
        RelativeLayout relativelayout = (RelativeLayout) findViewById(R.id.table);
        int[] deckLocation = new int[2];
        int[] targetLocation = new int[2];
        deck.getLocationOnScreen(deckLocation);
        target.getLocationOnScreen(targetLocation);
        ImageView flyingCard = new ImageView(this);
        flyingCard.setImageResource(LQ.getCardDrawableId());
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(BaseGameActivity.scaleHeight(30), BaseGameActivity.scaleHeight(30));
        layoutparams.leftMargin = deckLocation[0];
        layoutparams.topMargin = deckLocation[1];
        relativelayout.addView(flyingCard, layoutparams);
        // The target stays hidden while the flying copy is on its way.
        target.setVisibility(View.INVISIBLE);
        ObjectAnimator[] animators = new ObjectAnimator[2];
        animators[0] = ObjectAnimator.ofFloat(flyingCard, "x", new float[]{
                targetLocation[0]
        });
        animators[1] = ObjectAnimator.ofFloat(flyingCard, "y", new float[]{
                targetLocation[1]
        });
        animators[0].setDuration(30L);
        animators[1].setDuration(30L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(30L);
        animatorSet.addListener(new CardFlipCallback(this, target, imageId, relativelayout, flyingCard, index, count, deck, dealerName, firstCard, handWidth, handHeight, cardViews, cardImages));
        animatorSet.start();
    }

    /**
     * Floats text over a view in a box three times the given width, shifted left by one width so
     * that the view sits under the middle third and a quarter height below its top. The label is
     * removed after 10 seconds.
     */
    public final void showFloatText(String text, View view, int width, int height) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Point point = new Point(location[0], location[1]);
        FloatingTextView label = new FloatingTextView(this, chipLabelFactory, "y", text, 4);
        markLayout.addView(label, width * 3, height);
        com.nineoldandroids.view.ViewHelper.setX(label, point.x - width);
        com.nineoldandroids.view.ViewHelper.setY(label, point.y + height / 4);
        uiHandler.postDelayed(new RemoveCardViewTask2(this,label), 10000);
    }

    /**
     * Theo and Úp use style y and every other word style r. The label is placed like the result
     * label in showWinOrLose and removed after two seconds.
     */
    private void showResultLabel(String text, Point point) {
        String style;
        if (!text.equalsIgnoreCase("Theo") && !text.equalsIgnoreCase("Úp")) {
            style = "r";
        } else {
            style = "y";
        }
        FloatingTextView label = new FloatingTextView(this, chipLabelFactory, style, text, 4);
        markLayout.addView(label, BaseGameActivity.scaleHeight(180), BaseGameActivity.scaleHeight(78));
        com.nineoldandroids.view.ViewHelper.setX(label, point.x - BaseGameActivity.scaleHeight(60));
        com.nineoldandroids.view.ViewHelper.setY(label, point.y);
        uiHandler.postDelayed(new RemoveCardViewTask(this,label), 2000);
    }

    /**
     * Shows the invite dialog for the received list, together with the current stake.
     */
    @Override
    public final void onJsonArray(JSONArray jsonarray) {
        InviteDialog invitedialog = new InviteDialog(this, this, jsonarray, stakeAmount);
        invitedialog.show();
    }

    /**
     * Routes the table's socket messages (what 501/503/700) to TableMessageHandler.
     */
    private void initSocketMessageHandler() {
        // Runs in onCreate before attachHandler, so LiengGame is given this instance.
        uiHandler = new Handler(new TableMessageHandler(this, this));
    }

    /**
     * The ready button: tells the server this player is ready for the next hand.
     */
    static void handleReadyClick(PlayTableLieng table) {
        LiengGameLogic.sendReady();
    }

    /**
     * Opens a CreateTableDialog built with three zero arguments and keeps it in gameController.
     */
    public final void showBetDialog() {
        gameController = new CreateTableDialog(this, 0, 0, 0);
        gameController.show();
    }

    /**
     * Redraws each listed player; when waitingForWakeup is false, refreshPlayer maps the list
     * index to a seat itself.
     */
    public final void refreshAllPlayers() {
        for (int i = 0; i <= LiengGame.getInstance().privatePlayerList.size() - 1; i++) {
            LiengGameLogic playerData = (LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(i);
            LiengGame.getInstance().privatePlayerList.size();
            refreshPlayer(i, playerData);
        }
    }

    /**
     * While a playing table is registered with GameManager, copies GameManager's coin count and
     * VIP level into the local player's entry.
     */
    @Override
    public final void onLayoutReady() {
        if (GameManager.getPlayingTable() != null) {
            ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).setCoins(GameManager.getInstance().getCoins());
            ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).setVipLevel(GameManager.getInstance().getVipLevel());
        }
    }

    /**
     * Flies three chip images from the given point to the pot chip over 200 ms after a 20 ms
     * delay. The chips take chipImage's current size, so chipImage must already be laid out.
     * ClearCardImagesTask is posted for 500 ms, after the animation ends at 220 ms.
     */
    private void flyChipsTo(Point point) {
        int[] chipImages = {
                R.drawable.chip_fly_1, R.drawable.chip_fly_2, R.drawable.chip_fly_3
        };
        RelativeLayout relativelayout = (RelativeLayout) findViewById(R.id.lieng_table);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int count = chipImages.length;
        int[] chipLocation = new int[2];
        chipImage.getLocationOnScreen(chipLocation);
        ObjectAnimator[] animators = new ObjectAnimator[count * 2];
        // chipViews is emptied first, so it holds only this flight's three chips.
        chipViews.clear();
        for (int i = 0; i < chipImages.length; i++) {
            ImageView chip = new ImageView(this);
            chip.setImageResource(chipImages[i]);
            relativelayout.addView(chip, chipImage.getWidth(), chipImage.getHeight());
            chipViews.add(chip);
            ((android.widget.RelativeLayout.LayoutParams) chip.getLayoutParams()).leftMargin = point.x;
            ((android.widget.RelativeLayout.LayoutParams) chip.getLayoutParams()).topMargin = point.y;
            ((android.widget.RelativeLayout.LayoutParams) chip.getLayoutParams()).width = chipImage.getWidth();
            ((android.widget.RelativeLayout.LayoutParams) chip.getLayoutParams()).height = chipImage.getHeight();
            animators[i * 2] = ObjectAnimator.ofFloat(chip, "x", new float[]{
                    chipLocation[0]
            });
            animators[i * 2 + 1] = ObjectAnimator.ofFloat(chip, "y", new float[]{
                    chipLocation[1]
            });
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(200L).setInterpolator(new DecelerateInterpolator());
        animatorSet.setStartDelay(20L);
        animatorSet.start();
        uiHandler.postDelayed(new ClearCardImagesTask(this), 500);
    }

    /**
     * Rebuilds the table between rounds: it wipes every seat's per-round views, redraws the listed
     * players, restores full opacity and shows the setting and leave buttons. With
     * waitingForWakeup set, the local user watches with card backs. Otherwise a ready countdown
     * starts if they are not started and none is running, and the ready button shows only while
     * they are not started.
     */
    public final void startNewRound() {
        ActivityManager.MemoryInfo memoryinfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService("activity")).getMemoryInfo(memoryinfo);
        // Free memory in megabytes (bytes divided by 2 to the 20th), used only for the log line.
        long freeMb = memoryinfo.availMem / 0x100000L;
        System.out.println((new StringBuilder()).append("FREE ==> ").append(freeMb).toString());
        // All nine seats are hidden here; refreshPlayer below makes the listed ones visible again.
        for (int i = 0; i < 9; i++) {
            isPlayerFolded[i] = false;
            playerTables[i].setVisibility(View.INVISIBLE);
            resultTexts[i].setText("");
            resultTexts[i].setVisibility(View.INVISIBLE);
            cardBacks[i].setImageDrawable(null);
            cardBacks[i].setVisibility(View.INVISIBLE);
            chatLayouts[i].setVisibility(View.INVISIBLE);
            resultImages[i].setVisibility(View.INVISIBLE);
            statusTexts[i].setVisibility(View.INVISIBLE);
        }

        setViewAlpha(tableLayout, 1.0F);
        settingButton.setVisibility(View.VISIBLE);
        leaveTableButton.setVisibility(View.VISIBLE);
        leaveTableButton.setEnabled(true);
        deckCardView.setVisibility(View.INVISIBLE);
        startGameButton.setVisibility(View.INVISIBLE);
        infoText.setVisibility(View.VISIBLE);
        boolean allReady = true;
        for (int j = 0; j <= LiengGame.getInstance().privatePlayerList.size() - 1; j++) {
            LiengGameLogic playerData = (LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(j);
            LiengGame.getInstance().privatePlayerList.size();
            refreshPlayer(j, playerData);
            allReady = allReady && ((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(j)).isStarted();
        }
            if (GameManager.waitingForWakeup) {
                infoText.setVisibility(View.VISIBLE);
                infoText.setText("Ván chơi đang diễn ra...");
                showCardBacks();
            } else {
                if (LiengGame.getInstance().isActive()) {
                    LiengGame.getInstance();
                }
                if (!((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG))
                        .isStarted()) {
                    LiengGame.getInstance();
                    if (!isReadyCountingDown) {
                        System.out.println("COUNT DOWN READY");
                        infoText.setVisibility(View.VISIBLE);
                        readyCountdown = new LeaveTableTimer(this, 20000L, 1000L, infoText);
                        readyCountdown.start();
                        isReadyCountingDown = true;
                    }
                }
                LiengGame.getInstance();
                // The ready button is visible exactly when the local entry is not started; the
                // start button stays hidden.
                deckCardView
                        .setVisibility(((LiengGameLogic) LiengGame.getInstance().privatePlayerList.get(GameManager.gameStateG)).isStarted() ? View.INVISIBLE
                                : View.VISIBLE);
                ImageView startButton = startGameButton;
                LiengGame.getInstance();
                startButton.setVisibility(View.INVISIBLE);
            }
    }

    /**
     * Hides the pot and every status text, and empties and hides all 27 finish cards.
     */
    public final void clearTable() {
        totalAgText.setVisibility(View.INVISIBLE);
        chipImage.setVisibility(View.INVISIBLE);
        for (int i = 0; i < 9; i++) {
            statusTexts[i].setVisibility(View.INVISIBLE);
            for (int j = 0; j < 3; j++) {
                deckCardGrid[i][j].setImageBitmap(null);
                deckCardGrid[i][j].setVisibility(View.INVISIBLE);
            }
        }
    }
}
