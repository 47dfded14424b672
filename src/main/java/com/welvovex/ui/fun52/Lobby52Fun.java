/*
 * Runs the lobby screen of a card-game client: it binds and scales the layout, fills the user
 * header, shows rooms as tabs, and offers chat and table actions. update() builds up to six room
 * tabs from GameManager's players array, adds a chat tab after them, and passes the busiest
 * qualifying room to goToGame. goToGame shows a spinner and sends a "selectR" request through
 * GameClient. onReady later dismisses the spinner, and refresh() lists GameManager's items. All
 * shared state lives in the GameManager singleton, GameManager statics and LQ's static flags,
 * which this class reads and writes but does not own.
 */
package com.welvovex.ui.fun52;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.logging.Logger;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.brilalia.listener.MarkerInterface;
import com.brilalia.listener.ReadyListener;
import com.brilalia.listener.Refreshable;
import com.brilalia.listener.Resettable;
import com.brilalia.listener.Updatable;
import com.zenvevan.GameManager;
import com.zenvevan.LQ;
import com.zenvevan.RoomInfo;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four listener interfaces map onto onReady, refresh, update and reset below, which are the
 * entry points other code uses to push lobby state into this screen.
 */
public class Lobby52Fun extends BaseGameActivity implements ReadyListener, MarkerInterface, Refreshable, Updatable, Resettable {
    private ListView gridTable;
    private ProgressDialog loadingDialog;
    private Button sendChatButton;
    private TextView mailText;
    private TextView messageText;
    /**
     * Six fixed slots bound in onCreate; slot i always stands for players[i], so both update() and
     * goToGame index players and buttons with the same number.
     */
    Button[] roomButtons;
    private TextView giftcodeText;
    private TextView feedbackText;
    private TextView settingText;
    private ListView chatList;
    private View multiChannelView;
    private ImageView pChannelImage;
    Button joinButton;
    Button createButton;
    Button quickJoinButton;
    EditText chatInput;
    /**
     * chatType is the value last passed to GameManager.filterChatByType and may be 0. chatMode
     * keeps the last nonzero type and decides which button is highlighted, so selecting type 0
     * changes the filter without moving the highlight.
     */
    public int chatType;
    public int chatMode;
    Dialog tableDialog;
    private ImageView backButton2;
    private ImageButton mailButton;
    private ImageButton feedbackButton;
    private ImageButton settingButton;
    private ImageButton giftcodeButton;
    private ImageButton bankButton;
    private TextView usernameText;
    private TextView balanceText;
    private TextView tableNameText;
    private TextView tableCodeText;
    private TextView betText;
    private TextView playerCountText;
    private TextView mailUnreadCountText;
    private RelativeLayout vipLayout;
    private ImageView avatarImage;
    private TextView gameLogoText;
    /**
     * Created in the constructor, so getHandler returns a usable handler even before onCreate
     * runs.
     */
    private Handler handler;
    public int pendingCode;
    /**
     * Static, so every instance shares it, and onCreate overwrites it each time;
     * styleActionButtons computes a local value with the same formula rather than reading this
     * field.
     */
    static float textSize;

    public Lobby52Fun() {
        // Handler(Callback) binds to the looper of the constructing thread, so
        // LobbyMessageHandler's callbacks run on the thread that created the activity.
        handler = new Handler(new LobbyMessageHandler(this, this));
        pendingCode = 202;
    }

    /**
     * Precondition: selectedIndex must be a valid index into players; the highlight loop covers
     * all six room buttons regardless of how many players exist. With an empty players array, only
     * the button restyle and the cleared items happen, and no request is sent.
     */
    void goToGame(int selectedIndex) {
        int i;
        // Run first so any chat-mode highlight left by setActiveTab is replaced by the default
        // table-action styling before a room is entered.
        styleActionButtons();
        GameManager.getInstance().items = new RoomInfo[0];
        if (GameManager.getInstance().players.length > 0) {
            GameManager.gameStateE = GameManager.getInstance().players[selectedIndex].getId();
            Logger.log(3, "CubeiaClient", "Send Enter Room: " + GameManager.gameStateE);
            // Showing an empty list hides the previous room's tables while the new request is
            // pending; refresh() later fills it from GameManager's items.
            showRooms(new RoomInfo[0]);
            GameManager.getInstance().items = new RoomInfo[0];
            // Exactly one button gets the selected background. For example, with selectedIndex 2,
            // buttons 0, 1, 3, 4 and 5 get the plain background.
            for (i = 0; i < this.roomButtons.length; i++) {
                if (i == selectedIndex) {
                    this.roomButtons[i].setBackgroundResource(R.drawable.room_bg_selected_52fun);
                } else {
                    this.roomButtons[i].setBackgroundResource(R.drawable.room_bg_52fun);
                }
            }
            try {
                Logger.log(6, "Test", "show wdialog");
                // Dismissing the previous dialog first keeps repeated room selections from
                // stacking spinners; only the newest one is tracked in loadingDialog.
                if (this.loadingDialog != null) {
                    this.loadingDialog.dismiss();
                }
                this.loadingDialog = new ProgressDialog(this);
                this.loadingDialog.setMessage(getString(R.string.c3_lobby_gettable));
                // Style 0 is the spinner style. The back key can cancel the dialog, but touching
                // outside it cannot, so it normally stays up until onReady dismisses it.
                this.loadingDialog.setProgressStyle(0);
                this.loadingDialog.setCancelable(true);
                this.loadingDialog.setCanceledOnTouchOutside(false);
                this.loadingDialog.show();
                // The request carries the chosen room id, the current game id and the "selectR"
                // event name, serialized as a JSON string.
                JSONObject jObjSend = new JSONObject();
                jObjSend.put("id", GameManager.gameStateE);
                jObjSend.put("gameid", GameManager.gameId);
                jObjSend.put("evt", "selectR");
                GameClient.getInstance().sendServiceRequest(jObjSend.toString());
            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (Exception e2) {
            }
        }
    }

    // The action buttons double as chat channel tabs; the selected one gets the highlight.
    static void setActiveTab(Lobby52Fun lobby, int type) {
        // A type of 0 updates only chatType. For example, after type 2 then type 0, the "Game"
        // highlight stays while the messages are filtered by 0.
        if (type != 0) {
            lobby.chatMode = type;
        }
        lobby.chatType = type;
        TextView tvChatType = (TextView) lobby.findViewById(R.id.tvchattype);
        // Each mode highlights one button by giving it the lb_quickjoin_52fun background and the
        // accent text colour, while the rest get lb_creategame_52fun and white (-1). Mode 1
        // highlights createButton, mode 2 quickJoinButton, and mode 4 joinButton.
        if (lobby.chatMode == 1) {
            tvChatType.setText("Th\u1ebf gi\u1edbi");
            lobby.quickJoinButton.setTextColor(-1);
            lobby.createButton.setTextColor(-4250845);
            lobby.joinButton.setTextColor(-1);
            ((TextView) lobby.findViewById(R.id.lobby_naplq)).setTextColor(-1);
            lobby.quickJoinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
            lobby.createButton.setBackgroundResource(R.drawable.lb_quickjoin_52fun);
            lobby.joinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
            ((TextView) lobby.findViewById(R.id.lobby_naplq)).setBackgroundResource(R.drawable.lb_creategame_52fun);
        } else if (lobby.chatMode == 2) {
            tvChatType.setText("Game");
            lobby.quickJoinButton.setTextColor(-4250845);
            lobby.createButton.setTextColor(-1);
            lobby.joinButton.setTextColor(-1);
            ((TextView) lobby.findViewById(R.id.lobby_naplq)).setTextColor(-1);
            lobby.quickJoinButton.setBackgroundResource(R.drawable.lb_quickjoin_52fun);
            lobby.createButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
            lobby.joinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
            ((TextView) lobby.findViewById(R.id.lobby_naplq)).setBackgroundResource(R.drawable.lb_creategame_52fun);
        } else if (lobby.chatMode == 4) {
            tvChatType.setText("Chat ri\u00eang");
            lobby.quickJoinButton.setTextColor(-1);
            lobby.createButton.setTextColor(-1);
            lobby.joinButton.setTextColor(-4250845);
            ((TextView) lobby.findViewById(R.id.lobby_naplq)).setTextColor(-1);
            lobby.quickJoinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
            lobby.createButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
            lobby.joinButton.setBackgroundResource(R.drawable.lb_quickjoin_52fun);
            ((TextView) lobby.findViewById(R.id.lobby_naplq)).setBackgroundResource(R.drawable.lb_creategame_52fun);
        } else {
            // Any other chatMode, including the initial 0, highlights the lobby_naplq view instead
            // and leaves the chat-type label text unchanged.
            lobby.quickJoinButton.setTextColor(-1);
            lobby.createButton.setTextColor(-1);
            lobby.joinButton.setTextColor(-1);
            ((TextView) lobby.findViewById(R.id.lobby_naplq)).setTextColor(-4250845);
            lobby.quickJoinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
            lobby.createButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
            lobby.joinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
            ((TextView) lobby.findViewById(R.id.lobby_naplq)).setBackgroundResource(R.drawable.lb_quickjoin_52fun);
        }
        // The filter must run before the read, because showChatMessages displays whatever
        // GameManager.filteredMessages holds after filtering.
        GameManager.filterChatByType(lobby.chatType);
        lobby.showChatMessages(GameManager.filteredMessages);
    }

    private void showRooms(RoomInfo[] items) {
        // A new adapter and click listener are installed on every call, so the list always
        // reflects the array passed in rather than updating an older adapter.
        this.gridTable.setVisibility(View.VISIBLE);
        GameTableAdapter adapter = new GameTableAdapter(this, this, items);
        this.gridTable.setAdapter(adapter);
        this.gridTable.invalidate();
        this.gridTable.refreshDrawableState();
        this.gridTable.setTextFilterEnabled(true);
        this.gridTable.setOnItemClickListener(new GameTableClickListener(this));
    }

    private void styleActionButtons() {
        // The text size is pxToSp of one twenty-second of the screen height. The +1 here and the
        // -1 below cancel out, so each button gets exactly pxToSp(heightPixels / 22).
        float textSize = pxToSp(displayMetrics.heightPixels / 22.0f) + 1.0f;
        this.quickJoinButton.setTextSize(textSize - 1.0f);
        this.createButton.setTextSize(textSize - 1.0f);
        this.joinButton.setTextSize(textSize - 1.0f);
        ((TextView) findViewById(R.id.lobby_naplq)).setTextSize(textSize - 1.0f);
        this.quickJoinButton.setTextColor(-3399134);
        this.createButton.setTextColor(-1);
        this.joinButton.setTextColor(-1);
        this.quickJoinButton.setText("Ch\u01a1i ngay");
        this.createButton.setText("T\u1ea1o b\u00e0n");
        this.joinButton.setText("V\u00e0o b\u00e0n");
        ((TextView) findViewById(R.id.lobby_naplq)).setText("");
        this.quickJoinButton.setBackgroundResource(R.drawable.lb_quickjoin_52fun);
        this.createButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
        this.joinButton.setBackgroundResource(R.drawable.lb_creategame_52fun);
        ((TextView) findViewById(R.id.lobby_naplq)).setBackgroundResource(R.drawable.lb_napb_52fun);
        // Each call installs new listeners, so these four views always return to their
        // table-action handlers whenever a room is selected.
        this.joinButton.setOnClickListener(new CheckAndRefreshListener(this));
        this.createButton.setOnClickListener(new CheckAndOpenListener(this));
        this.quickJoinButton.setOnClickListener(new QuickJoinClickListener(this));
        findViewById(R.id.lobby_naplq).setOnClickListener(new TopUpClickListener(this));
    }

    @Override
    public final Handler getHandler() {
        return this.handler;
    }

    public final void showChatMessages(List messages) {
        // A fresh adapter is built per call over the given list; the printed size is the raw
        // message count before display.
        ChatAdapter chatAdapter = new ChatAdapter(this, getApplicationContext(), messages);
        chatAdapter.notifyDataSetChanged();
        System.out.println("size ==> " + messages.size());
        this.chatList.setAdapter(chatAdapter);
        // Selecting the last position scrolls the chat to the newest message, assuming the list is
        // ordered oldest first.
        this.chatList.setSelection(chatAdapter.getCount() - 1);
    }

    @Override
    public final void reset() {
        // Re-reads every header value from GameManager, so calling it again after any change (as
        // onCreate and onResume do) brings the header up to date.
        this.usernameText.setText(GameManager.getInstance().getAlias());
        this.balanceText.setText(MoneyFormat.formatMoney(GameManager.getInstance().getCoins()));
        DisplayMetrics screen = getScreenMetrics();
        // The star strip width is 0.28 × 0.58 of the screen width. For example, 1280 px gives
        // 358.4 × 0.58 = 207.87, truncated to 207.
        drawStarsBySize(GameManager.getInstance().getVipLevel(), this.vipLayout, (int) (screen.widthPixels * 0.28F * 0.58000004F));
        loadImage(this.avatarImage, GameManager.getInstance().statusText, true);
        int mail = GameManager.getInstance().getScore();
        // Only a positive count shows the badge; zero or negative hides it.
        if (mail > 0) {
            this.mailUnreadCountText.setText(String.valueOf(mail));
            this.mailUnreadCountText.setVisibility(View.VISIBLE);
            return;
        }
        // INVISIBLE rather than GONE keeps the badge's space, so the header layout does not shift
        // as the count changes.
        this.mailUnreadCountText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReady() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public final void update() {
        // target is the chosen room index and view is the best player count seen so far. Both
        // start at 0, so room 0 is the default when no room exceeds 250. For example, counts [100,
        // 300, 300, 400] pick index 1, keep it on the tie at index 2, then move to index 3.
        int target = 0;
        int mCount = GameManager.getInstance().players.length;
        int view = 0;
        // The loop always visits six slots. Player entries beyond the sixth get no button, and
        // with six or more players no slot is left for the chat tab.
        for (int i = 0; i < 6; i++) {
            if (i > mCount - 1) {
                this.roomButtons[i].setVisibility(View.GONE);
                // With exactly three entries, slot 3 is made visible with blank text on the first
                // pass past the end. The i == mCount branch runs for that same slot and overwrites
                // this, so the slot ends up as the chat tab.
                if (mCount == 3 && i == mCount) {
                    this.roomButtons[mCount].setVisibility(View.VISIBLE);
                    this.roomButtons[mCount].setText("");
                }
                if (i == mCount) {
                    this.roomButtons[i].setVisibility(View.VISIBLE);
                    this.roomButtons[i].setText("Ch\u00e9m gi\u00f3");
                    this.roomButtons[i].setOnClickListener(new LobbyTabListener(this));
                }
            } else {
                // Switching back to the table list only happens inside this branch, so with zero
                // players the chat panel and header keep their current visibility.
                findViewById(R.id.chatPanel).setVisibility(View.INVISIBLE);
                findViewById(R.id.listHeader).setVisibility(View.VISIBLE);
                this.roomButtons[i].setVisibility(View.VISIBLE);
                this.roomButtons[i].setOnClickListener(new RoomClickListener(this, i));
                this.roomButtons[i].setText(GameManager.getInstance().players[i].getName());
                // The player count picks the room. A room is preferred only when its value
                // exceeds 250 and beats every earlier room. Ties keep the earlier index.
                int play = GameManager.getInstance().players[i].getCurPlay();
                if (play > 250 && play > view) {
                    target = i;
                    view = play;
                }
            }
        }
        // With no players, target stays 0 and goToGame sends nothing.
        goToGame(target);
    }

    @Override
    public final void refresh() {
        // Shows whatever GameManager currently holds in items; goToGame empties that array, so a
        // refresh before the server reply shows an empty list.
        showRooms(GameManager.getInstance().items);
    }

    @Override
    public final void initSystemMessageView() {
        super.initSystemMessageView();
        // Applied after the base setup, so this opaque black (-16777216 is 0xFF000000) is the
        // background that remains.
        this.systemMsgView.setBackgroundColor(-16777216);
    }

    protected final boolean checkBalance() {
        // With no rooms loaded, the balance is not checked and the caller may proceed.
        if (GameManager.getInstance().players.length <= 0) {
            return true;
        }
        // Minimum balance: ten times the first stake, or 1000 when no stakes are known.
        long money = 1000;
        if (GameManager.pendingGames != null && GameManager.pendingGames.size() > 0) {
            // The threshold is ten times the first pending entry, which must be an Integer. For
            // example, an entry of 500 requires 5000 coins, and an empty or null list requires
            // 1000.
            money = (long) (((Integer) GameManager.pendingGames.get(0)).intValue() * 10);
        }
        if (GameManager.getInstance().getCoins() < money) {
            MessageDialog mdlg = new MessageDialog(this);
            // LQ.needsRefresh selects which message and negative action are shown; the positive
            // deposit button is the same in both cases.
            if (LQ.needsRefresh) {
                mdlg.setMessage(getString(R.string.c3_lobby_publicChannel));
                mdlg.setNegativeText(getString(R.string.c3_lobby_hangbinhdan));
                mdlg.setNegativeListener(new LobbyNegativeListener(this, mdlg));
            } else {
                mdlg.setMessage(getString(R.string.c3_lobby_checkAG));
                mdlg.setNegativeText(getString(R.string.c3_taoban_txt_dongy));
                mdlg.setNegativeListener(new CheckAgListener(this, mdlg));
            }
            mdlg.setPositiveText(getString(R.string.c3_nap_txt_naptien));
            mdlg.setPositiveListener(new DepositClickListener(this, mdlg));
            mdlg.showWithSize(scaleHeight(300), scaleHeight(110));
            // False tells the caller to stop, because the user is now in the dialog.
            return false;
        }
        return true;
    }

    // Asks the server for the stakes; its "pctable" answer opens the create-table screen.
    final void showGameTableDialog() {
        try {
            JSONObject json = new JSONObject();
            json.put("evt", "pctable");
            GameClient.getInstance().sendServiceRequest(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected final void showCreateTable() {
        openAppScreen(16, 111);
    }

    protected final void showEnterTableDialog() {
        // Builds a fresh dialog each time and stores it in tableDialog, so the table-id listeners
        // can reach the current one.
        View v = getLayoutInflater().inflate(R.layout.inputgameid, null);
        this.tableDialog = new Dialog(this);
        EditText edtTableID = (EditText) v.findViewById(R.id.table_id);
        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
        // Flag 1 is SHOW_IMPLICIT. The request is made before the dialog is shown, so the delayed
        // runnable below asks again once the dialog is up.
        imm.showSoftInput(edtTableID, 1);
        // Input type 2 restricts entry to numbers, and IME action 2 makes the keyboard's action
        // key a Go key carrying the join label.
        edtTableID.setInputType(2);
        edtTableID.setImeActionLabel("V\u00e0o b\u00e0n", 2);
        edtTableID.setOnKeyListener(new TableIdKeyListener(this, edtTableID));
        edtTableID.setOnClickListener(new TableIdClickListener(this, edtTableID));
        edtTableID.setOnFocusChangeListener(new TableIdFocusListener(this, edtTableID));
        // Feature 1 removes the window title. It must be requested before setContentView, or the
        // framework throws. The transparent ColorDrawable then lets the inflated layout's own
        // background show.
        this.tableDialog.requestWindowFeature(1);
        this.tableDialog.setContentView(v);
        this.tableDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.tableDialog.show();
        // Posted 200 ms after show() so the keyboard request runs once the dialog window exists.
        edtTableID.postDelayed(new ShowKeyboardRunnable(this, edtTableID), 200);
        this.tableDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the base onCreate, so any views the base looks up already
        // exist when it runs.
        setContentView(R.layout.lobby_52fun);
        super.onCreate(savedInstanceState);
        this.chatList = (ListView) findViewById(R.id.list_chat);
        findViewById(R.id.msgcomposepanel);
        findViewById(R.id.tvchattype);
        this.chatInput = (EditText) findViewById(R.id.edtChat);
        this.sendChatButton = (Button) findViewById(R.id.btnSendChat);
        this.backButton2 = (ImageView) findViewById(R.id.lobby_back);
        this.mailButton = (ImageButton) findViewById(R.id.lobby_mail);
        this.feedbackButton = (ImageButton) findViewById(R.id.lobby_feedback);
        this.settingButton = (ImageButton) findViewById(R.id.lobby_setting);
        this.giftcodeButton = (ImageButton) findViewById(R.id.lobby_giftcode);
        this.bankButton = (ImageButton) findViewById(R.id.lobby_bank);
        findViewById(R.id.b);
        setWidthById(R.id.b, 16);
        // Order matters: slot i must map to layout button i+1, because update() pairs slots with
        // player indexes.
        this.roomButtons = new Button[6];
        this.roomButtons[0] = (Button) findViewById(R.id.lobby_r1);
        this.roomButtons[1] = (Button) findViewById(R.id.lobby_r2);
        this.roomButtons[2] = (Button) findViewById(R.id.lobby_r3);
        this.roomButtons[3] = (Button) findViewById(R.id.lobby_r4);
        this.roomButtons[4] = (Button) findViewById(R.id.lobby_r5);
        this.roomButtons[5] = (Button) findViewById(R.id.lobby_r6);
        this.joinButton = (Button) findViewById(R.id.lobby_joingame);
        this.createButton = (Button) findViewById(R.id.lobby_creategame);
        this.quickJoinButton = (Button) findViewById(R.id.lobby_quickjoin);
        this.usernameText = (TextView) findViewById(R.id.lobby_username);
        this.balanceText = (TextView) findViewById(R.id.lobby_userag);
        this.tableNameText = (TextView) findViewById(R.id.lobby_tv_tenban);
        this.tableCodeText = (TextView) findViewById(R.id.lobby_tv_maban);
        this.betText = (TextView) findViewById(R.id.lobby_tv_muccuoc);
        this.playerCountText = (TextView) findViewById(R.id.lobby_tv_songuoi);
        this.mailUnreadCountText = (TextView) findViewById(R.id.mail_unread_count);
        this.mailText = (TextView) findViewById(R.id.txt_lobby_mail);
        this.messageText = (TextView) findViewById(R.id.txt_lobby_message);
        this.giftcodeText = (TextView) findViewById(R.id.txt_lobby_giftcode);
        this.feedbackText = (TextView) findViewById(R.id.txt_lobby_feedback);
        this.settingText = (TextView) findViewById(R.id.txt_lobby_setting);
        this.vipLayout = (RelativeLayout) findViewById(R.id.lobby_uservip);
        this.gameLogoText = (TextView) findViewById(R.id.lobby_gamelogo);
        // Each known game id sets the logo label; any other id leaves the layout's default text.
        if (GameManager.gameId == 8002) {
            this.gameLogoText.setText("Ba c\u00e2y");
        } else if (GameManager.gameId == 8004) {
            this.gameLogoText.setText("Binh");
        } else if (GameManager.gameId == 8006) {
            this.gameLogoText.setText("Ph\u1ecfm");
        } else if (GameManager.gameId == 8007) {
            this.gameLogoText.setText("Ch\u1eafn");
        } else if (GameManager.gameId == 8003) {
            this.gameLogoText.setText("X\u00ec t\u1ed1");
        } else if (GameManager.gameId == 8005) {
            this.gameLogoText.setText("Ti\u1ebfn l\u00ean");
            // Only this game id also swaps the giftcode icon and its caption.
            this.giftcodeButton.setImageResource(R.drawable.lb_top_52fun);
            this.giftcodeText.setText("Cao th\u1ee7");
        } else if (GameManager.gameId == 8010) {
            this.gameLogoText.setText("Li\u00eang");
        } else if (GameManager.gameId == 8012) {
            this.gameLogoText.setText("S\u00e2m");
        } else if (GameManager.gameId == 8008) {
            this.gameLogoText.setText("Poker");
        } else if (GameManager.gameId == 8013) {
            this.gameLogoText.setText("X\u00f3c \u0111\u0129a");
        }
        this.avatarImage = (ImageView) findViewById(R.id.lobby_avatar);
        this.gridTable = (ListView) findViewById(R.id.lobby_gridTable);
        this.backButton2.setOnClickListener(new LobbyFinishClickListener(this));
        styleActionButtons();
        this.settingButton.setOnClickListener(new LobbyPreferencesClickListener(this));
        this.mailButton.setOnClickListener(new LobbyAppCode22ClickListener(this));
        this.avatarImage.setOnClickListener(new LobbyNonVipAppCode12Listener(this));
        this.usernameText.setOnClickListener(new LobbyNonVipAppCode12AltListener(this));
        this.bankButton.setOnClickListener(new LobbyAppCode11ClickListener(this));
        findViewById(R.id.lobby_money).setOnClickListener(new LobbyAction16ClickListener(this));
        this.giftcodeButton.setOnClickListener(new LobbyAppCode20ClickListener(this));
        this.feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        // Mode 2 keeps the soft keyboard hidden when the lobby opens, even though the chat input
        // is on screen.
        getWindow().setSoftInputMode(2);
        // This is the same formula as in styleActionButtons. It is applied to every text view
        // under listGameView.
        textSize = pxToSp(((float) displayMetrics.heightPixels) / 22.0f) + 1.0f;
        setTextSizeRecursive((ViewGroup) findViewById(R.id.listGameView), textSize);
        findViewById(R.id.lobby_gridTable).setVisibility(View.VISIBLE);
        findViewById(R.id.chatPanel).setVisibility(View.INVISIBLE);
        // Sizes are passed to the base class's scaling helpers, whose units are not defined here.
        setHeightById(R.id.lobby_paneltop, 60);
        findViewById(R.id.lobby_paneltop).setPadding(0, 0, 0, scaleHeight(6));
        setWidthByHeightId(R.id.homeicon, 86);
        setSizeByHeightId(R.id.lobby_back, 70, 30);
        setWidthByHeightId(R.id.userinfo, 180);
        ((RelativeLayout.LayoutParams) findViewById(R.id.lobby_panelbottom).getLayoutParams()).topMargin = scaleHeight(54);
        setHeightById(R.id.lobby_whitebar, 6);
        ((RelativeLayout.LayoutParams) findViewById(R.id.lobby_panelright).getLayoutParams()).leftMargin = scaleHeight(86);
        setHeightById(R.id.lobby_panelrightBottom, 34);
        setHeightById(R.id.lobby_panel_center_top, 28);
        setHeightById(R.id.listHeader, 28);
        setHeightById(R.id.tvSystemMsg, 28);
        setHeightById(R.id.msgcomposepanel, 40);
        setHeightById(R.id.btnSendChat, 60);
        setWidthByHeightId(R.id.tvchattype, 80);
        setWidthByHeightId(R.id.lobby_panelleft, 91);
        setSizeByHeightId(R.id.lobby_logo, 86, 56);
        setSizeByHeightId(R.id.lobby_gamelogo, 86, 36);
        // Integer division happens before the float cast. For example, 720 + 1280 = 2000, and 2000
        // / 70 gives 28, not 28.57.
        float bsize = (float) ((getScreenMetrics().heightPixels + getScreenMetrics().widthPixels) / 70);
        float size = MoneyFormat.scaleTextSize(getBaseContext(), Float.valueOf(bsize));
        // All other text sizes are offsets from this one base size, so changing bsize rescales
        // every group together.
        setTextSizeAll(new Button[]{this.joinButton, this.createButton, this.quickJoinButton}, size + 4.0f);
        setTextSizeAll(new Button[]{this.roomButtons[0], this.roomButtons[1], this.roomButtons[2], this.roomButtons[3], this.roomButtons[4], this.roomButtons[5]}, size + 2.0f);
        setTextSizeAll(new TextView[]{this.usernameText}, size);
        setTextSizeAll(new TextView[]{this.balanceText, this.mailUnreadCountText}, size + 2.0f);
        setTextSizeAll(new TextView[]{this.tableNameText, this.tableCodeText, this.betText, this.playerCountText}, size + 1.0f);
        setViewHeightByHeight(this.mailButton, 40);
        setViewHeightByHeight(this.giftcodeButton, 40);
        setViewHeightByHeight(this.feedbackButton, 40);
        setViewHeightByHeight(this.settingButton, 40);
        setViewHeightByHeight(this.bankButton, 40);
        setTextSizeAll(new TextView[]{this.mailText, this.messageText, this.giftcodeText, this.feedbackText, this.settingText, null}, size - 3.25f);
        ((RelativeLayout.LayoutParams) this.mailText.getLayoutParams()).addRule(13);
        // On small screens the captions are hidden and each icon is forced to a square of
        // scaleHeight(40).
        if (isSmallScreen) {
            this.mailText.setVisibility(View.GONE);
            this.messageText.setVisibility(View.GONE);
            this.giftcodeText.setVisibility(View.GONE);
            this.feedbackText.setVisibility(View.GONE);
            this.settingText.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) this.mailButton.getLayoutParams()).width = scaleHeight(40);
            ((RelativeLayout.LayoutParams) this.mailButton.getLayoutParams()).height = scaleHeight(40);
            ((RelativeLayout.LayoutParams) this.giftcodeButton.getLayoutParams()).width = scaleHeight(40);
            ((RelativeLayout.LayoutParams) this.giftcodeButton.getLayoutParams()).height = scaleHeight(40);
            ((RelativeLayout.LayoutParams) this.feedbackButton.getLayoutParams()).width = scaleHeight(40);
            ((RelativeLayout.LayoutParams) this.feedbackButton.getLayoutParams()).height = scaleHeight(40);
            ((RelativeLayout.LayoutParams) this.settingButton.getLayoutParams()).width = scaleHeight(40);
            ((RelativeLayout.LayoutParams) this.settingButton.getLayoutParams()).height = scaleHeight(40);
            ((RelativeLayout.LayoutParams) this.bankButton.getLayoutParams()).width = scaleHeight(40);
            ((RelativeLayout.LayoutParams) this.bankButton.getLayoutParams()).height = scaleHeight(40);
        }
        this.multiChannelView = findViewById(R.id.multichanel);
        this.pChannelImage = (ImageView) findViewById(R.id.pchanel);
        // Must come after the header views are bound, because reset() writes to them.
        reset();
        this.chatInput.setOnFocusChangeListener(new ChatInputFocusListener(this));
        this.sendChatButton.setOnClickListener(new SendChatClickListener(this));
        this.chatInput.setOnKeyListener(new ChatInputKeyListener(this));
        // The icon and its listener depend on LQ.needsRefresh. When secondaryConfig is null,
        // neither branch runs and the image keeps its layout defaults with no click handler.
        if (LQ.secondaryConfig != null && LQ.needsRefresh) {
            this.pChannelImage.setImageResource(R.drawable.pthuong_52fun);
            this.pChannelImage.setOnClickListener(new PublicIpClickListener(this));
        } else if (LQ.secondaryConfig != null && !LQ.needsRefresh) {
            this.pChannelImage.setImageResource(R.drawable.pvip_52fun);
            this.pChannelImage.setOnClickListener(new VipIpClickListener(this));
        }
        // The multi-channel block is shown only when primaryLink is set.
        if (LQ.primaryLink == null) {
            this.multiChannelView.setVisibility(View.GONE);
        } else {
            this.multiChannelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header on every return to the lobby, so balance or mail changes made in
        // other screens show up.
        reset();
        if (GameManager.getInstance().online) {
            // The flag is cleared before resumeTable, so a second onResume does not resume the
            // table again.
            GameManager.getInstance().online = false;
            resumeTable();
        }
    }
}
