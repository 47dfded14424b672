/*
 * Activity for a roulette table. onCreate binds the layout's views, sizes them from the screen
 * height, attaches the chip, control and touch listeners, and starts a countdown timer. Chip
 * listeners set betAmount and call goToGame, which highlights one of ten chip slots. startSpin
 * blanks the result texts, and selectNumber turns the wheel and records the number in
 * selectedNumber. showResult fills a five-cell history, colors the result box by selectedNumber,
 * refreshes the balance, clears the bets and queues two delayed tasks. Those tasks and the
 * password dialog's keyboard requests share one handler, exposed through getHandler.
 */
package com.brilalia.game.roulette;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.font.BitmapFont;
import com.welvovex.font.StarField;
import com.welvovex.game.FloatingTextView;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.langquat.YanivPreferencesScreen;
import com.brilalia.util.MoneyFormat;
import com.zenvevan.GameManager;

import java.util.ArrayList;

public class GameRoulette extends BaseGameActivity {

    /**
     * Single handler for the activity, built on RouletteMessageHandler; showResult queues its
     * timed steps here and the password focus listener reaches it through getHandler.
     */
    private Handler handler = new Handler(new RouletteMessageHandler(this, this));

    @Override
    public final Handler getHandler() {
        return handler;
    }

    ExtendView extendView;
    Wheel wheel;

    private RelativeLayout resultBox;
    private RelativeLayout doubleButton;
    private RelativeLayout betButton;
    private RelativeLayout winBox;
    private ImageView settingButton;
    private RelativeLayout homeButton;
    private View leftDivider;
    private View rightDivider;

    private LinearLayout historyLayout;
    private TextView nameText;
    private TextView resultText;
    private TextView doubleText;
    private TextView betText;
    private TextView winText;
    private TextView homeText;
    TextView winAmountText;
    private TextView undoText;

    public RelativeLayout rootLayout;
    RelativeLayout childLayout;
    LinearLayout controlTop;
    ImageView leftArrow;
    RelativeLayout resultLayout;
    TextView betTotalText;
    RelativeLayout nameLayout;
    RiseNumberTextView balanceText;
    RelativeLayout undoLayout;
    /**
     * Ten chip slots in screen order; index i is the slot goToGame(i) highlights, e.g. slot 4
     * holds the 500 chip, 5 the 2000 chip and 6 the 5000 chip.
     */
    private RelativeLayout[] chipLayouts = new RelativeLayout[10];
    RelativeLayout spinLayout;
    RelativeLayout resetLayout;
    TextView resetText;
    private TextView spinText;

    LockableScrollView scrollView;
    HorizontalScrollView historyScroll;

    StarField session;
    FloatingTextView gameSession;

    public PasswordDialog passwordDialog;

    BitmapFont uiHelper;
    /**
     * Chip value set by the chip listeners; starts at 0, and onCreate sets it to 1 when the player
     * has at most 100000 coins.
     */
    int betAmount = 0;
    int chipIndex = 0;

    private int[] chipDrawables = new int[10];

    public boolean isSpinning = false;
    public int spinStep = 0;
    /**
     * Number last passed to selectNumber; showResult colors the result box by this value, not by
     * its result argument.
     */
    public int selectedNumber = 0;

    /**
     * Color groups for 1 to 36, eighteen numbers each and disjoint; 0 is in neither list and is
     * handled separately by setHistoryCell and showResult.
     */
    private int[] blackNumbers = {2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35};
    private int[] redNumbers = {1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36};
    private int spinCount = 0;

    /**
     * Five history cells; cell 0 always shows the newest result.
     */
    private TextView[] historyViews = new TextView[5];
    /**
     * Result strings, oldest first, capped at five entries by showResult.
     */
    private ArrayList historyList = new ArrayList();

    boolean scrolledRight = false;
    boolean isBusy = false;

    // The "+" beside the player's gold opens the top-up screen.
    final void invoke() {
        openAppScreen(16, 1);
    }

    // After the room password is accepted: the board starts empty.
    public final void resetBoard() {
        extendView.clearBets();
    }

    // Opens the preferences screen outside of a running game.
    static void openSettings(GameRoulette roulette) {
        Intent intent = new Intent(roulette, YanivPreferencesScreen.class);
        intent.putExtra("ingame", false);
        roulette.startActivity(intent);
    }

    /**
     * Paints one history cell with bold white text and a background chosen by color. A negative
     * index is ignored and the index must be below 5; a value in neither color list other than 0
     * keeps its previous background.
     */
    private void setHistoryCell(int index, int result) {
        if (index >= 0) {
            historyViews[index].setText(result + "");
            historyViews[index].setTypeface(null, Typeface.BOLD);
            historyViews[index].setTextColor(Color.WHITE);

            if (result == 0) {
                historyViews[index].setBackgroundResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.history0);
            }

            for (int i = 0; i < blackNumbers.length; i++) {
                if (blackNumbers[i] == result) {
                    historyViews[index].setBackgroundResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.historyblack);
                    break;
                }
            }

            for (int i = 0; i < redNumbers.length; i++) {
                if (redNumbers[i] == result) {
                    historyViews[index].setBackgroundResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.historyred);
                    return;
                }
            }
        }
    }

    /**
     * Highlights slot chipIndex and clears every other slot's background; the loop bound is
     * chipDrawables.length, 10, matching chipLayouts. The parameter shadows the chipIndex field,
     * which stays unchanged, and an index outside 0 to 9 leaves all ten slots cleared.
     */
    public final void goToGame(int chipIndex) {
        for (int i = 0; i < chipDrawables.length; i++) {
            if (chipIndex == i) {
                chipLayouts[i].setBackgroundResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.bg_roulette_xu);
            } else {
                chipLayouts[i].setBackgroundDrawable(null);
            }
        }
    }

    /**
     * Counts the spin, pushes result into the history, refreshes the result, win and balance texts
     * (balance read from GameManager's coins), then clears placed bets and schedules the follow-up
     * steps.
     */
    public final void showResult(int result, int winAmount) {

        spinCount++;

        historyList.add(result + "");
        // A sixth entry drops the oldest one at index 0, so only the last five results remain.
        if (historyList.size() > 5) {
            historyList.remove(0);
        }
        // Newest goes first: entry i lands in cell size-i-1. With history [7, 0, 32], 7 goes to
        // cell 2, 0 to cell 1 and 32 to cell 0.
        for (int i = 0; i < historyList.size(); i++) {
            int cell = historyList.size() - i - 1;
            setHistoryCell(cell, Integer.parseInt((String) historyList.get(i)));
        }
        historyLayout.setVisibility(View.VISIBLE);

        resultText.setText(result + "");
        winAmountText.setText(MoneyFormat.format(winAmount));
        balanceText.setText(MoneyFormat.format(GameManager.getInstance().getCoins()));
        // Box color follows selectedNumber: box2 for 0, box1 for black, box3 for red.
        if (selectedNumber == 0) {
            resultBox.setBackgroundResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.box2);
        }
        for (int i = 0; i < blackNumbers.length; i++) {
            if (blackNumbers[i] == selectedNumber) {
                resultBox.setBackgroundResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.box1);
                break;
            }
        }
        for (int i = 0; i < redNumbers.length; i++) {
            if (redNumbers[i] == selectedNumber) {
                resultBox.setBackgroundResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.box3);
                break;
            }
        }
        extendView.resetBets();
        // ResultRunnable receives winAmount after 500 ms and ResetRoundRunnable runs after 3700
        // ms, both on the activity handler.
        handler.postDelayed(new ResultRunnable(this, winAmount), 500);
        handler.postDelayed(new ResetRoundRunnable(this), 3700);
    }

    public final void scrollToStart() {
        // 17 is View.FOCUS_LEFT, so this jumps to the left edge; scrolledRight becomes true here
        // and false in scrollToEnd.
        scrollView.fullScroll(17);
        leftArrow.setImageResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.view_right);
        scrolledRight = true;
    }

    public final void setBetTotal(int amount) {
        betTotalText.setText(MoneyFormat.format(amount));
    }

    public final void setBalance(int amount) {
        balanceText.setText(MoneyFormat.format(amount));
    }

    public final void scrollToEnd() {
        // 66 is View.FOCUS_RIGHT, so this jumps to the right edge and swaps the arrow image back.
        scrollView.fullScroll(66);
        leftArrow.setImageResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.view_left);
        scrolledRight = false;
    }

    public final void startSpin() {
        // Disables the root layout, sets isSpinning and blanks the previous round's result and win
        // texts.
        rootLayout.setEnabled(false);
        extendView.setHighlightedNumber(100);
        isSpinning = true;
        resultText.setText("");
        winAmountText.setText("");
    }

    public final void showNotice(String notice) {
        showToast(notice);
    }

    public final void selectNumber(int number) {
        wheel.spin(number);
        // Stored after the wheel is told to spin; showResult reads it later to color the result
        // box.
        selectedNumber = number;
        scrollToStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(danhbaitienlen.choibai3c.bigkool2015.R.layout.game_roulette);

        // When GameManager.nextSlot is positive, a password dialog is made on the current
        // activity, which must be a GameRoulette for the cast; the dialog shows itself from its
        // constructor.
        if (GameManager.nextSlot > 0) {
            GameRoulette activity = (GameRoulette) GameManager.getCurrentActivity();
            activity.passwordDialog = new PasswordDialog(activity, activity);
        }

        uiHelper = new BitmapFont(this);
        rootLayout = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.root);
        childLayout = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.child);
        scrollView = (LockableScrollView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.scrollView);
        wheel = (Wheel) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.whell);
        leftDivider = findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.view);
        rightDivider = findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.view1);
        controlTop = (LinearLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.control_top);
        leftArrow = (ImageView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.ro_left);

        resultBox = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_result);
        resultText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_result);
        doubleButton = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_doiB);
        doubleText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_doiB);
        doubleText.setText("+");
        betButton = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_datcuoc);
        betText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_datcuoc);
        betTotalText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_so_b);
        winBox = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_win);
        winText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_win);
        winAmountText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_b_win);
        settingButton = (ImageView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.setting);
        homeButton = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_home);
        homeText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_home);
        findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.control_bottom);
        nameLayout = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_name);
        nameText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_name);
        balanceText = (RiseNumberTextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_ag);
        undoLayout = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_undo);
        undoText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_undo);
        chipLayouts[0] = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_1);
        chipLayouts[1] = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_2);
        chipLayouts[2] = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_3);
        chipLayouts[3] = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_4);
        chipLayouts[4] = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_5);
        chipLayouts[5] = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_6);
        chipLayouts[6] = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_7);
        chipLayouts[7] = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_8);
        chipLayouts[8] = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_9);
        chipLayouts[9] = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.img_10);
        spinLayout = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_spin);
        spinText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_spin);
        resetLayout = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.re_datlai);
        resetText = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.txt_datlai);
        historyLayout = (LinearLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.linear_history);
        // Hidden until showResult has a first result to show.
        historyLayout.setVisibility(View.INVISIBLE);
        historyViews[0] = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.result_1);
        historyViews[1] = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.result_2);
        historyViews[2] = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.result_3);
        historyViews[3] = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.result_4);
        historyViews[4] = (TextView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.result_5);
        historyScroll = (HorizontalScrollView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.hoz);
        resultLayout = (RelativeLayout) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.result);
        extendView = (ExtendView) findViewById(danhbaitienlen.choibai3c.bigkool2015.R.id.ex_view);

        // Base text size is one twenty-second of the screen height, converted to sp; a 1080 px
        // tall screen gives about 49.1 px before conversion, and most labels use this minus 3.5.
        float realHeight = displayMetrics.heightPixels / 22F;
        float scaledTextSize = pxToSp(realHeight);

        ((RelativeLayout.LayoutParams) wheel.getLayoutParams()).leftMargin = scaleHeight(8);
        setViewHeightScaled(controlTop, 30);
        ((RelativeLayout.LayoutParams) controlTop.getLayoutParams()).topMargin = scaleHeight(1);
        setViewWidthScaled(leftArrow, 60);
        setViewWidthScaled(resultBox, 35);
        ((LinearLayout.LayoutParams) resultBox.getLayoutParams()).leftMargin = scaleHeight(2);
        setViewWidthScaled(doubleButton, 45);
        ((LinearLayout.LayoutParams) doubleButton.getLayoutParams()).leftMargin = scaleHeight(2);
        setViewWidthScaled(betButton, 86);
        ((LinearLayout.LayoutParams) betButton.getLayoutParams()).leftMargin = scaleHeight(2);
        setViewWidthScaled(winBox, 86);
        ((LinearLayout.LayoutParams) winBox.getLayoutParams()).leftMargin = scaleHeight(2);
        setViewWidthScaled(settingButton, 45);
        ((LinearLayout.LayoutParams) settingButton.getLayoutParams()).leftMargin = scaleHeight(2);
        setViewWidthScaled(homeButton, 65);
        ((LinearLayout.LayoutParams) homeButton.getLayoutParams()).leftMargin = scaleHeight(2);

        ((RelativeLayout.LayoutParams) historyLayout.getLayoutParams()).leftMargin = scaleHeight(42);
        ((RelativeLayout.LayoutParams) historyLayout.getLayoutParams()).topMargin = scaleHeight(20);

        ((RelativeLayout.LayoutParams) nameText.getLayoutParams()).leftMargin = scaleHeight(48);
        ((RelativeLayout.LayoutParams) balanceText.getLayoutParams()).leftMargin = scaleHeight(48);

        setSizeAll(historyViews, 30, 30);
        setViewSizeByHeight(rightDivider, 10, 7);
        setViewSizeByHeight(leftDivider, 10, 7);

        resultText.setTextSize(scaledTextSize);
        doubleText.setTextSize(scaledTextSize);
        betText.setTextSize(scaledTextSize - 3.5f);
        betTotalText.setTextSize(scaledTextSize - 3.5f);
        winText.setTextSize(scaledTextSize - 3.5f);
        winAmountText.setTextSize(scaledTextSize - 3.5f);
        homeText.setTextSize(scaledTextSize);

        // Integer division yields 1 for any width from one up to under two heights. 1920x1080
        // gives 1 and, being wider than 1400, takes the smaller minus 4.5 sizes; 2400x1080 gives 2
        // and keeps minus 3.5.
        if ((displayMetrics.widthPixels / displayMetrics.heightPixels == 1) && displayMetrics.widthPixels > 1400) {
            doubleText.setTextSize(scaledTextSize - 4.5f);
            betText.setTextSize(scaledTextSize - 4.5f);
            betTotalText.setTextSize(scaledTextSize - 4.5f);
            winText.setTextSize(scaledTextSize - 4.5f);
            winAmountText.setTextSize(scaledTextSize - 4.5f);
        }

        setViewSizeByHeight(nameLayout, 110, 32);
        setSizeAll(chipLayouts, 30, 30);
        setViewSizeByHeight(spinLayout, 80, 32);
        setViewSizeByHeight(resetLayout, 80, 32);
        setViewSizeByHeight(undoLayout, 80, 32);

        balanceText.setTextSize(scaledTextSize - 3.5f);
        nameText.setTextSize(scaledTextSize - 3.5f);
        spinText.setTextSize(scaledTextSize - 3.5f);
        resetText.setTextSize(scaledTextSize - 3.5f);
        undoText.setTextSize(scaledTextSize - 3.5f);
        setViewWidthScaled(historyScroll, 179);
        // View.post queues these on the UI thread, so they run after onCreate returns and the
        // views are attached.
        childLayout.post(new LayoutSizeRunnable(this));
        wheel.post(new LeftMarginRunnable(this));
        rootLayout.setOnTouchListener(new BetTouchListener(this));
        chipDrawables[0] = danhbaitienlen.choibai3c.bigkool2015.R.drawable.xu1_2;
        chipDrawables[1] = danhbaitienlen.choibai3c.bigkool2015.R.drawable.xu2_2;
        chipDrawables[2] = danhbaitienlen.choibai3c.bigkool2015.R.drawable.xu3_2;
        chipDrawables[3] = danhbaitienlen.choibai3c.bigkool2015.R.drawable.xu4_2;
        chipDrawables[4] = danhbaitienlen.choibai3c.bigkool2015.R.drawable.xu5_2;
        chipDrawables[5] = danhbaitienlen.choibai3c.bigkool2015.R.drawable.xu6_2;
        chipDrawables[6] = danhbaitienlen.choibai3c.bigkool2015.R.drawable.xu7_2;
        chipDrawables[7] = danhbaitienlen.choibai3c.bigkool2015.R.drawable.xu8_2;
        chipDrawables[8] = danhbaitienlen.choibai3c.bigkool2015.R.drawable.xu9_2;
        chipDrawables[9] = danhbaitienlen.choibai3c.bigkool2015.R.drawable.xu10_2;
        betTotalText.setText("");
        leftArrow.setOnClickListener(new PlayPauseClickListener(this));

        // Each slot gets the listener for its chip value; each of these listeners passes its own
        // slot index to goToGame.
        chipLayouts[0].setOnClickListener(new SetBet1Listener(this));
        chipLayouts[1].setOnClickListener(new SetBet5Listener(this));
        chipLayouts[2].setOnClickListener(new SetBet50Listener(this));
        chipLayouts[3].setOnClickListener(new SetBet100Listener(this));
        chipLayouts[4].setOnClickListener(new Bet500ClickListener(this));
        chipLayouts[5].setOnClickListener(new Bet2000ClickListener(this));
        chipLayouts[6].setOnClickListener(new Bet5000ClickListener(this));
        chipLayouts[7].setOnClickListener(new SetBet20000Listener(this));
        chipLayouts[8].setOnClickListener(new SetBet50000Listener(this));
        chipLayouts[9].setOnClickListener(new SetBet100000Listener(this));

        // Players with more than 100000 coins start with slot 5 highlighted and
        // ScrollToEndRunnable posted on the history strip; the others start on slot 0 with
        // betAmount 1.
        if (GameManager.getInstance().getCoins() > 100000) {
            chipLayouts[5].setBackgroundResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.bg_roulette_xu);
            historyScroll.post(new ScrollToEndRunnable(this));
        } else {
            chipLayouts[0].setBackgroundResource(danhbaitienlen.choibai3c.bigkool2015.R.drawable.bg_roulette_xu);
            betAmount = 1;
        }

        resetLayout.setOnClickListener(new ToggleStartListener(this));
        undoLayout.setOnClickListener(new ControlClickListener(this));
        spinLayout.setOnClickListener(new ActionClickListener(this));
        nameText.setText(GameManager.getInstance().getChatName());
        balanceText.setText(MoneyFormat.format(GameManager.getInstance().getCoins()));
        homeButton.setOnClickListener(new FinishClickListener(this));
        settingButton.setOnClickListener(new ReloadClickListener(this));
        doubleButton.setOnClickListener(new InvokeClickListener(this));
        // Started last, once every view and listener is in place.
        ScrollCountdownTimer timer = new ScrollCountdownTimer(this, 1000, 20);
        timer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bitmap cleanup for the wheel and the bet board runs after super.onDestroy.
        wheel.recycleBitmaps();
        extendView.releaseBitmap();
    }
}
