/*
 * Builds and shows the option menu that opens when the user taps another player at the table. The
 * constructor inflates the layout, fills in name, coins, VIP stars and avatar, and wires every
 * button to a small listener class that calls back into this object. It then decides from game
 * mode and table state which actions (kick, keCua, bienGioi) are enabled and picks the first tab.
 * The tab methods set the two mode flags, the digit and quick-bet listeners set betAmount, and
 * confirmBet reads both to send the bet. The menu's Dialog is stored in table.pauseDialog, and
 * listeners dismiss it from there.
 */
package com.brilalia.game.bacay;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class OptionMenuDialog {

    /**
     * At most one of keCuaMode and bienGioiMode is true; the show-tab methods set them, and
     * confirmBet uses them to choose which request to send.
     */
    private boolean keCuaMode;
    boolean bienGioiMode;
    private Button[] numberButtons;
    private Button deleteButton;
    private Button enterButton;
    private Button deleteAllButton;

    /**
     * The bet being entered; reset to 0 each time a bet tab opens with betting allowed, and read
     * by confirmBet.
     */
    int betAmount;
    private LinearLayout emoticonButton;
    private LinearLayout bienGioiButton;
    private LinearLayout keCuaButton;

    TextView titleText;
    RelativeLayout betPanel;
    TextView messageText;
    GridView emoticonGrid;
    ImageView avatarPanel;
    TextView betValueText;

    /**
     * The owning table screen, whose pauseDialog field holds this menu's Dialog.
     */
    final PlayingTableBacay table;
    /**
     * Chat name of the player the menu was opened for; it is the target of every bet and of the
     * kick prompt.
     */
    String username;

    private ImageView optionAvatar;
    // Các button Bet
    private Button quickButton1;
    private Button quickButton2;
    private Button quickButton3;
    private Button quickButton4;

    OptionMenuDialog(PlayingTableBacay config, BacayTable client) {
        table = config;
        // The menu replaces table.pauseDialog below, so any menu already showing is closed before
        // its reference is lost.
        if (table.pauseDialog != null && table.pauseDialog.isShowing()) {
            table.pauseDialog.dismiss();
        }
        String username = client.getChatName();
        this.username = username;
        betAmount = 0;

        keCuaMode = false;
        bienGioiMode = false;

        LayoutInflater layoutInflater = (LayoutInflater) table.getSystemService("layout_inflater");
        View menuView = layoutInflater.inflate(R.layout.bacay_option_menu, null);
        optionAvatar = (ImageView) menuView.findViewById(R.id.ava_in_option);
        TextView optionName = (TextView) menuView.findViewById(R.id.op_username);
        optionName.setText(username);
        TextView optionMoney = (TextView) menuView.findViewById(R.id.op_ag);
        // Shows the formatted coin count followed directly by LQ.getBrandName().
        optionMoney.setText(new StringBuilder(String.valueOf(MoneyFormat.format(client.getCoins()))).append(LQ.getBrandName()).toString());
        RelativeLayout vipLayout = (RelativeLayout) menuView.findViewById(R.id.ratingVipBar);
        // The star size is 0.198 of screen height, so a 1080-pixel-high screen gives (int) 213.84
        // = 213.
        table.drawStarsBySize(client.getVipLevel(), vipLayout, (int) (table.getScreenMetrics().heightPixels * 0.198f));
        ImageView kickIcon = (ImageView) menuView.findViewById(R.id.img_kick);
        ImageView friendIcon = (ImageView) menuView.findViewById(R.id.img_ketban);
        ImageView keCuaIcon = (ImageView) menuView.findViewById(R.id.imgkecua);
        ImageView bienGioiIcon = (ImageView) menuView.findViewById(R.id.imgbiengioi);

        // Initializing buttons.
        emoticonButton = (LinearLayout) menuView.findViewById(R.id.btnemoticon);
        bienGioiButton = (LinearLayout) menuView.findViewById(R.id.btnbiengioi);
        keCuaButton = (LinearLayout) menuView.findViewById(R.id.btnkecua);
        titleText = (TextView) menuView.findViewById(R.id.title_option_panel);
        betPanel = (RelativeLayout) menuView.findViewById(R.id.datcuoc_panel);
        messageText = (TextView) menuView.findViewById(R.id.msg_panel);
        emoticonGrid = (GridView) menuView.findViewById(R.id.emoticon_panel);
        avatarPanel = (ImageView) menuView.findViewById(R.id.avatar_panel);
        betValueText = (TextView) menuView.findViewById(R.id.tv_datcuoc_value);
        ImageView[] imageViews = {this.avatarPanel, this.optionAvatar};
        menuView.findViewById(R.id.op_username);
        // The same avatar is loaded into both the small header image and the large avatar panel.
        table.loadAvatars(imageViews, client.statusText);

        // Close menu dialog.
        ImageView closeImageView = (ImageView) menuView.findViewById(R.id.close);
        closeImageView.setOnClickListener(new CloseClickListener(this));

        // Setting up gridview.
        emoticonGrid.setAdapter(new CardBackAdapter(table));
        emoticonGrid.setOnItemClickListener(new DismissOnItemClickListener(this));

        // Setting up number & delete button.
        numberButtons = new Button[10];
        // Array index equals the digit, which the loop below passes to each
        // DigitAppendClickListener.
        numberButtons[0] = (Button) menuView.findViewById(R.id.num_0);
        numberButtons[1] = (Button) menuView.findViewById(R.id.num_1);
        numberButtons[2] = (Button) menuView.findViewById(R.id.num_2);
        numberButtons[3] = (Button) menuView.findViewById(R.id.num_3);
        numberButtons[4] = (Button) menuView.findViewById(R.id.num_4);
        numberButtons[5] = (Button) menuView.findViewById(R.id.num_5);
        numberButtons[6] = (Button) menuView.findViewById(R.id.num_6);
        numberButtons[7] = (Button) menuView.findViewById(R.id.num_7);
        numberButtons[8] = (Button) menuView.findViewById(R.id.num_8);
        numberButtons[9] = (Button) menuView.findViewById(R.id.num_9);
        deleteButton = (Button) menuView.findViewById(R.id.num_del);
        enterButton = (Button) menuView.findViewById(R.id.num_enter);
        deleteAllButton = (Button) menuView.findViewById(R.id.num_delall);
        quickButton1 = (Button) menuView.findViewById(R.id.num_quick_1);
        quickButton2 = (Button) menuView.findViewById(R.id.num_quick_2);
        quickButton3 = (Button) menuView.findViewById(R.id.num_quick_3);
        quickButton4 = (Button) menuView.findViewById(R.id.num_quick_4);

        // Setting up listener (add button click).
        for (int i = 0; i < 10; i++)
            numberButtons[i].setOnClickListener(new DigitAppendClickListener(this, i));

        // Setting up listener (delete button).
        deleteButton.setOnClickListener(new DigitDeleteClickListener(this));
        deleteAllButton.setOnClickListener(new DigitClearClickListener(this));

        // Setting up listener (Enter button).
        enterButton.setOnClickListener(new ActionClickListener(this));

        // Setting up listener (Quick button).
        quickButton1.setOnClickListener(new BetClickListener(this));
        // Each quick button only calls placeBet; its amount comes from the mode flags and stake,
        // not from the button label.
        quickButton2.setOnClickListener(new DoubleBetClickListener(this));
        quickButton3.setOnClickListener(new TripleBetClickListener(this));
        quickButton4.setOnClickListener(new MaxBetClickListener(this));

        // Avatar tab.
        optionAvatar.setOnClickListener(new AvatarTabClickListener(this));

        // All three actions stay disabled when the table is in MODE_FIRST, while
        // GameManager.waitingForWakeup is set, or when the menu was opened on the user's own name.
        boolean kick = false;
        boolean bienGioi = false;
        boolean keCua = false;
        if (table.gameMode != BacayTableManager.MODE_FIRST && !GameManager.waitingForWakeup && !username.equals(GameManager.getInstance().getDisplayName())) {
            // In State2, bienGioi is always enabled, and keCua is enabled only when neither the
            // user nor the target is table.currentSpeaker.
            if (BacayTableManager.getInstance().isState(TableState.State2)) {

                // Ke cua is only allowed when neither side is the current speaker.
                boolean self = GameManager.getInstance().getDisplayName().equals(table.currentSpeaker) ? false : true;
                boolean opponent = username.equals(table.currentSpeaker) ? false : true;
                if (self && opponent) {
                    bienGioi = true;
                    keCua = true;
                } else {
                    bienGioi = true;
                }

            } else if ((BacayTableManager.getInstance().isState(TableState.State0) || BacayTableManager.getInstance().isState(TableState.State5)) && BacayTableManager.getInstance().loaded == true) {
                kick = true;
            }
        }

        // Deciding client (kick icon).
        if (kick) {
            kickIcon.setImageResource(R.drawable.icon_kich);
            kickIcon.setOnClickListener(new KickClickListener(this));
        } else {
            // A disabled action only gets the disabled icon; no listener is attached to it.
            kickIcon.setImageResource(R.drawable.icon_kich_disable);
        }

        // Emoticon tab listener.
        emoticonButton.setOnClickListener(new EmoticonTabClickListener(this));

        // Deciding client (ke cua)
        if (keCua) {
            keCuaIcon.setImageResource(R.drawable.icon_kecua);
            keCuaButton.setOnClickListener(new KeCuaTabClickListener(this));
        } else {
            keCuaIcon.setImageResource(R.drawable.icon_kecua_disable);
        }

        // Deciding client (bien gioi)
        if (bienGioi) {
            bienGioiIcon.setImageResource(R.drawable.icon_biengioi);
            bienGioiButton.setOnClickListener(new BienGioiTabClickListener(this));
        } else {
            bienGioiIcon.setImageResource(R.drawable.icon_biengioi_disable);
        }

        // Friend icon is always disabled; then the initial tab is chosen.
        friendIcon.setImageResource(R.drawable.icon_ketban_disable);
        // Initial tab: bienGioi if it is enabled and the target is not in pendingPlayers;
        // otherwise keCua if it is enabled and the target is not in readyPlayers; otherwise
        // emoticon.
        if (bienGioi) {
            if (!BacayTableManager.getInstance().pendingPlayers.contains(username)) {
                showBienGioiTab(true);
            } else {
                if (!keCua) {
                    showEmoticonTab();
                } else {
                    if (!BacayTableManager.getInstance().readyPlayers.contains(username)) {
                        showKeCuaTab(true);
                    } else {
                        showEmoticonTab();
                    }
                }
            }

        } else if (keCua) {
            showKeCuaTab(true);
        } else {
            showEmoticonTab();
        }

        // Getting the screen width.
        int dialogWidth = (int) (PlayingTableBacay.displayMetrics.widthPixels * 0.8f);
        if (PlayingTableBacay.displayMetrics.widthPixels < 400) {
            dialogWidth = (int) (PlayingTableBacay.displayMetrics.widthPixels * 0.95);
        }
        int dialogHeight = (int) (dialogWidth * 0.61);
        // The new Dialog is stored on the table so CloseClickListener, KickClickListener and
        // confirmBet can dismiss it.
        table.pauseDialog = new Dialog(table);
        table.pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        table.pauseDialog.setContentView(menuView, new LinearLayout.LayoutParams(
                dialogWidth, dialogHeight));
        // A transparent window background lets the inflated layout's own background show.
        table.pauseDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        table.pauseDialog.show();

    }

    /**
     * Highlights the emoticon tab, clears the other two tab backgrounds and shows only the
     * emoticon grid.
     */
    final void showEmoticonTab() {
        emoticonButton
                .setBackgroundResource(R.drawable.bg_chontab);
        keCuaButton
                .setBackgroundDrawable(null);
        bienGioiButton
                .setBackgroundDrawable(null);

        // Configuring emoticon tab.
        titleText.setText("Emoticon");
        betPanel.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        avatarPanel.setVisibility(View.GONE);
        emoticonGrid.setVisibility(View.VISIBLE);

        // Clearing both modes makes confirmBet only dismiss the dialog if it is reached from this
        // tab.
        keCuaMode = false;
        bienGioiMode = false;
    }

    /**
     * Used by the quick buttons: the amount replaces any typed value and the bet is confirmed at
     * once.
     */
    final void placeBet(int amount) {
        // Getting the bet value.
        betAmount = amount;
        // Execute.
        confirmBet();
    }

    /**
     * Opens the keCua tab; allowed selects the betting panel, otherwise a message that this bet
     * was already made is shown.
     */
    final void showKeCuaTab(boolean allowed) {
        emoticonButton.setBackgroundDrawable(null);
        keCuaButton.setBackgroundResource(R.drawable.bg_chontab);
        bienGioiButton.setBackgroundDrawable(null);

        // Configuring ke cua tab.
        titleText.setText("Ké cửa");
        emoticonGrid.setVisibility(View.GONE);
        avatarPanel.setVisibility(View.GONE);

        if (allowed) {
            betPanel.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);

            // Reset old data.
            betAmount = 0;
            betValueText.setText(MoneyFormat.format(betAmount));
            // keCua quick labels are 1x, 2x, 3x and 4x stake, e.g. stake 500 gives 500, 1000, 1500
            // and 2000.
            quickButton1.setText(MoneyFormat.format(table.stake));
            quickButton2.setText(MoneyFormat.format(table.stake << 1));
            quickButton3.setText(MoneyFormat.format(table.stake * 3));
            quickButton4.setText(MoneyFormat.format(table.stake << 2));
        } else {
            betPanel.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
            messageText.setText("Bạn đã thực hiện ké cửa với người chơi này rồi.");
        }

        // KeCua mode.
        keCuaMode = true;
        // The mode is set even when betting is not allowed, but the betting panel is hidden then.
        bienGioiMode = false;
    }

    /**
     * Closes the menu and sends the bet for the current mode; with neither mode set it only closes
     * the menu.
     */
    final void confirmBet() {
        table.pauseDialog.dismiss();
        if (bienGioiMode) {
            // A bienGioi bet is sent with betAmount without a range check.
            BacayTableManager.getInstance().getCurrentPlayer().sendBet(username, betAmount);
        } else if (keCuaMode) {
            // A keCua bet must lie between stake and 4x stake inclusive; with stake 100, 100 to
            // 400 are sent and 450 only shows the toast.
            if (betAmount >= table.stake && betAmount <= table.stake * 4) {
                BacayTableManager.getInstance().getCurrentPlayer().raiseBet(username, betAmount);
            } else {
                Toast.makeText(table, "Số tiền cược không được phép", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the bienGioi tab; allowed selects the betting panel, otherwise a message that this bet
     * was already made is shown.
     */
    final void showBienGioiTab(boolean allowed) {
        emoticonButton.setBackgroundDrawable(null);
        keCuaButton.setBackgroundDrawable(null);
        bienGioiButton.setBackgroundResource(R.drawable.bg_chontab);

        // Configuring bien gioi tab.
        titleText.setText("Biên giới");
        emoticonGrid.setVisibility(View.GONE);
        avatarPanel.setVisibility(View.GONE);

        if (allowed) {
            betPanel.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);

            // Reset old data.
            betAmount = 0;
            betValueText.setText(MoneyFormat.format(betAmount));
            // bienGioi quick labels are 1x, 3x, 6x and 10x stake; MaxBetClickListener's 10x
            // matches the last one.
            quickButton1.setText(MoneyFormat.format(table.stake));
            quickButton2.setText(MoneyFormat.format(table.stake * 3));
            quickButton3.setText(MoneyFormat.format(table.stake * 6));
            quickButton4.setText(MoneyFormat.format(table.stake * 10));
        } else {
            betPanel.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
            messageText.setText("Bạn đã thực hiện biên giới với người chơi này rồi.");
        }

        // BienGioi mode.
        keCuaMode = false;
        // Only this mode sends through sendBet in confirmBet; keCua sends through raiseBet.
        bienGioiMode = true;
    }

}
