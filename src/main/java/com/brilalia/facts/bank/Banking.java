/*
 * Hosts the bank screen: picks a layout by server type, wires three tab buttons and a ViewPager
 * filled by BankingPagerAdapter, and highlights one tab through goToGame. onCreate has to find the
 * tab buttons before it calls goToGame(0), and it builds the pager after the tab listeners are
 * set. The c3, c3kh and c3lao servers share one styling path with extra margin and size tweaks.
 * Every server except langquat shows a coin balance, which onResume refreshes.
 */
package com.brilalia.facts.bank;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class Banking extends BaseGameActivity {
    private BankingPagerAdapter pagerAdapter;
    private Button incomeTab;
    private Button loanTab;
    private ImageView closeButton;
    private Button transferTab;
    ViewPager viewPager;
    public int selectedTab = 0;
    /**
     * dismissProgress allows this to be null or already hidden.
     */
    public ProgressDialog progressDialog = null;
    /**
     * These three fragment references start null and no code in this class assigns them, so any
     * user must allow for null.
     */
    BankTransferFragment pendingRequest = null;
    LoanFragment refreshRequest = null;
    public ReceivedBillFragment mailFragment = null;
    /**
     * Built when the activity object is created, so it is bound to that thread's Looper; messages
     * go to a BankingMessageHandler given this activity.
     */
    private Handler handler = new Handler(new BankingMessageHandler(this));

    @Override
    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * Highlights the tab at index stt (0 income, 1 loan, 2 transfer) after putting all three back
     * to the plain style; any other index leaves every tab plain.
     */
    final void goToGame(int stt) {
        this.incomeTab.setTextColor(-1);
        this.loanTab.setTextColor(-1);
        this.transferTab.setTextColor(-1);
        this.incomeTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
        this.loanTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
        this.transferTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
        if (stt == 0) {
            // The c3, c3kh and c3lao servers use btnchon_3c for the chosen tab and btn_3c for the
            // others; for example, stt 1 on c3kh gives loanTab btnchon_3c and the other two
            // btn_3c.
            if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
                this.incomeTab.setTextColor(-13421773);
                this.loanTab.setTextColor(-1);
                this.transferTab.setTextColor(-1);
                this.incomeTab.setBackgroundResource(R.drawable.btnchon_3c);
                this.loanTab.setBackgroundResource(R.drawable.btn_3c);
                this.transferTab.setBackgroundResource(R.drawable.btn_3c);
            } else {
                this.incomeTab.setTextColor(-7167);
                this.incomeTab.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
            }
        } else if (stt == 1) {
            if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
                this.loanTab.setTextColor(-13421773);
                this.incomeTab.setTextColor(-1);
                this.transferTab.setTextColor(-1);
                this.loanTab.setBackgroundResource(R.drawable.btnchon_3c);
                this.incomeTab.setBackgroundResource(R.drawable.btn_3c);
                this.transferTab.setBackgroundResource(R.drawable.btn_3c);
            } else {
                this.loanTab.setTextColor(-7167);
                this.loanTab.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
            }
        } else if (stt == 2) {
            if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
                this.transferTab.setTextColor(-13421773);
                this.loanTab.setTextColor(-1);
                this.incomeTab.setTextColor(-1);
                this.transferTab.setBackgroundResource(R.drawable.btnchon_3c);
                this.loanTab.setBackgroundResource(R.drawable.btn_3c);
                this.incomeTab.setBackgroundResource(R.drawable.btn_3c);
                // Returning here ends the method just as falling through would, and skips the
                // non-c3 styling below.
                return;
            }
            this.transferTab.setTextColor(-7167);
            this.transferTab.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // langquat uses dialog_banking and every other server uses banking_3c, which is the layout
        // whose R.id.ag balance view onResume fills.
        if (LQ.serverType == GameType.langquat) {
            setContentView(R.layout.dialog_banking);
        } else {
            setContentView(R.layout.banking_3c);
        }
        this.closeButton = (ImageView) findViewById(R.id.close);
        this.closeButton.setOnClickListener(new BackButtonListener(this));
        this.incomeTab = (Button) findViewById(R.id.btnFrag1);
        this.loanTab = (Button) findViewById(R.id.btnFrag2);
        this.transferTab = (Button) findViewById(R.id.btnFrag3);
        BaseGameActivity.setWidthAll(new View[]{this.incomeTab, this.loanTab, this.transferTab}, 86);
        BaseGameActivity.setViewSizeByHeight(findViewById(R.id.close), 40, 35);
        // Tab text size is a fixed share of screen height: on a 720-pixel-tall screen, 720 / 22 ≈
        // 32.7 px, which pxToSp then converts to sp.
        float textSize2 = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22.0f);
        this.incomeTab.setTextSize(textSize2);
        this.loanTab.setTextSize(textSize2);
        this.transferTab.setTextSize(textSize2);
        // A view keeps one click listener, so this replaces the BackButtonListener set on the same
        // close view above.
        findViewById(R.id.close).setOnClickListener(new CloseButtonListener(this));
        // Labels are Vietnamese for Receive, Borrow and Transfer followed by the current brand
        // name, so they change with the server.
        this.incomeTab.setText("Nhận " + LQ.getBrandName());
        this.loanTab.setText("Vay " + LQ.getBrandName());
        this.transferTab.setText("Chuyển " + LQ.getBrandName());
        // Margin and size tweaks for these three servers only; c3gold gets the banking_3c layout
        // without them.
        if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
            setLeftMargin(this.closeButton, 5);
            setTopMargin(this.closeButton, 5);
            setTopMargin(findViewById(R.id.txt_title), 7);
            setViewTextSize((View) findViewById(R.id.txt_title), textScale + 1.5f);
            setViewSizeByHeight(findViewById(R.id.layout_coin), 150, 30);
            setTopMargin(findViewById(R.id.layout_coin), 5);
            setRightMargin(findViewById(R.id.layout_coin), 5);
            setViewSizeByHeight(findViewById(R.id.img_chip), 18, 18);
            setLeftMargin(findViewById(R.id.img_chip), 4);
            setViewSizeByHeight(this.incomeTab, 100, 30);
            setViewSizeByHeight(this.loanTab, 100, 30);
            setViewSizeByHeight(this.transferTab, 100, 30);
            findViewById(R.id.layout_coin).setOnClickListener(new PrimaryActionClickListener(this));
            findViewById(R.id.bt_nap).setOnClickListener(new SecondaryActionClickListener(this));
        }
        // Needs the tab buttons found above; it runs before the pager exists, so the first tab is
        // styled from the start.
        goToGame(0);
        this.incomeTab.setOnClickListener(new FirstTabClickListener(this));
        this.loanTab.setOnClickListener(new SecondTabClickListener(this));
        this.transferTab.setOnClickListener(new ThirdTabClickListener(this));
        this.pagerAdapter = new BankingPagerAdapter(this, getSupportFragmentManager());
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is read again on every resume, so a change made while the activity was in
        // the background shows when it returns.
        if (LQ.serverType != GameType.langquat) {
            ((TextView) findViewById(R.id.ag)).setText(MoneyFormat.format(GameManager.getInstance().getCoins()));
        }
    }

    /**
     * Shows a notice from BankingMessageHandler as a toast.
     */
    public final void showMessage(String mes) {
        showToast(mes);
    }

    /**
     * The coin box and the top-up button both open the top-up screen.
     */
    final void onActionClick() {
        openSpecialFragment();
    }

    /**
     * Dismisses the dialog only if it exists and is showing; any exception from the check or the
     * dismiss is caught and dropped.
     */
    public final void dismissProgress() {
        try {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
