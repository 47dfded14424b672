/*
 * Abstract base activity for game tables that holds the table chat UI. initViews must run before
 * the other methods, because it assigns the view fields they use. It finds the views, sizes them
 * from screen metrics, wires the older input and show button, and leaves the quick chat panel
 * hidden. ShowChatClickListener then calls initChatListeners, which reveals the panel and wires
 * its phrases, send and close controls. The listener classes call back into the shared fields.
 * appendChatMessage mirrors the given text into the compact and expanded chat views.
 */
package com.zenvevan;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.game.CreateTableDialog;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.game.chan.PlayingTableChan;
import com.brilalia.game.lieng.PlayTableLieng;
import com.brilalia.listener.JsonArrayListener;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

public abstract class ChatBaseActivity extends BaseGameActivity implements JsonArrayListener {

    public CreateTableDialog gameController;

    /**
     * These are read once at construction from displayMetrics, so they keep the size the metrics
     * held at that moment.
     */
    public final int screenWidth = displayMetrics.widthPixels;
    public final int screenHeight = displayMetrics.heightPixels;
    /**
     * The size is (height + width) / 57.2 in pixels, then converted to sp; a 1920x1080 screen
     * gives about 52.45 px before conversion.
     */
    public final float unitSize = pxToSp((screenHeight + screenWidth) / 57.199997F);
    /**
     * Text size for the send button, quick chat entries and new input field is height / 22, so
     * 1080 gives about 49.1 px before conversion to sp.
     */
    private float textSize = pxToSp(displayMetrics.heightPixels / 22.0F);

    protected EditText inputField;
    /**
     * 8 quick chat 消息内容
     */
    protected TextView[] chatMessageViews = new TextView[8];
    protected RelativeLayout historyLayout;

    private RelativeLayout newChatLayout;
    private ImageView newChatIcon;
    private Button sendButton;
    private View dividerView;
    private ImageView closeChatIcon;
    /**
     * 展开聊天面板
     */
    public RelativeLayout chatHistoryLayout;
    public TextView chatContent;
    public TextView chatHistoryContent;
    /**
     * initViews resets chatVisible to false and chatState to 0.
     */
    protected boolean chatVisible;
    protected int chatState;
    /**
     * Configured in initViews but not started there.
     */
    protected ValueAnimator slideAnimator;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public abstract void onLayoutReady();

    /**
     * Both TextViews come from initViews. The same text goes into the compact chat view and the
     * expanded history, and each gets its own task posted to run 200 ms later.
     */
    public final void appendChatMessage(String s) {
        chatContent.append(s);
        chatContent.postDelayed(new ScrollToBottomTask(this), 200);
        chatHistoryContent.append(s);
        chatHistoryContent.postDelayed(new ScrollToBottomTask2(this), 200);
    }

    /**
     * Does nothing when backButton is null. Otherwise a click on it sends quick chat number i
     * through QuickChatClickListener on a new thread.
     */
    public final void bindQuickChatButton(int i) {
        if (backButton != null) {
            backButton.setOnClickListener(new QuickChatClickListener(this, i));
        }
    }

    /**
     * Must follow initViews, which fills chatMessageViews, inputField, sendButton and
     * closeChatIcon. It shows the panel first, then labels each of the eight quick chat views with
     * QuickChat.phrase(i) and wires send, close and Enter handling. Calling it again replaces the
     * listeners rather than adding more.
     */
    public final void initChatListeners(boolean hide) {
        setChatPanelHidden(false);
        inputField.setMaxLines(1);
        // The action label comes from a string resource, unlike the hard-coded label on the older
        // input in initViews.
        inputField.setImeActionLabel(getString(R.string.c3_btn_send), EditorInfo.IME_ACTION_SEND);
        inputField.setOnKeyListener(new EnterKeySendListener(this));
        for (int i = 0; i < chatMessageViews.length; i++) {
            chatMessageViews[i].setText(QuickChat.phrase(i));
            chatMessageViews[i].setOnClickListener(new ChatMessageClickListener(this, i));

        }
        sendButton.setOnClickListener(new SendClickListener(this));
        closeChatIcon.setOnClickListener(new CloseChatClickListener(this));
    }

    /**
     * INVISIBLE keeps both layouts' space reserved, so hiding does not reflow the rest of the
     * screen.
     */
    public final void setChatPanelHidden(boolean hide) {
        if (hide) {
            historyLayout.setVisibility(View.INVISIBLE);
            newChatLayout.setVisibility(View.INVISIBLE);

        } else {
            historyLayout.setVisibility(View.VISIBLE);
            newChatLayout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("deprecation")
    protected final void initViews() {
        chatVisible = false;
        // This local size shadows the textSize field. heightPixels / 26 is integer division, so
        // 1080 gives 41 before MoneyFormat.scaleTextSize. Only chatContent and inputMsg use it.
        float textSize = MoneyFormat.scaleTextSize(this, Float.valueOf(getScreenMetrics().heightPixels / 26));
        chatState = 0;
        chatContent = (TextView) findViewById(R.id.chatContent);
        chatContent.setText("");

        chatContent.setTextSize(textSize);
        chatContent.setMovementMethod(android.text.method.ScrollingMovementMethod.getInstance());
        chatHistoryLayout = (RelativeLayout) findViewById(R.id.chatHistory);
        chatHistoryLayout.setVisibility(View.VISIBLE);
        // The layout is visible but has zero height, so the history panel starts collapsed.
        chatHistoryLayout.getLayoutParams().height = 0;
        // follow screen
        findViewById(R.id.clspanel).getLayoutParams().width = getScreenMetrics().widthPixels / 4;
        // On a 1920 px wide screen the panel above gets 480 px and this image 160 px.
        findViewById(R.id.clsimg).getLayoutParams().width = getScreenMetrics().widthPixels / 12;

        // Older single-line input with a hard-coded send label. Its key listener receives this
        // field twice: as the event view and as the field to clear.
        final EditText inputMsg = (EditText) findViewById(R.id.inputmsg);
        inputMsg.setTextSize(textSize);
        inputMsg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        inputMsg.setImeActionLabel("Gửi", EditorInfo.IME_ACTION_SEND);
        inputMsg.setOnKeyListener(new ChatInputKeyListener(this, inputMsg));

        ImageView btnShowMsg = (ImageView) findViewById(R.id.btnShowMsg);

        // Chan and Lieng tables enlarge the show-chat button to a square 12.1% of screen height,
        // except on the c3gold and dautruong server types; 1080 px gives 130 px after the int
        // cast.
        if ((this instanceof PlayingTableChan || this instanceof PlayTableLieng)
                && (LQ.serverType != GameType.c3gold
                && LQ.serverType != GameType.dautruong)) {
            btnShowMsg.getLayoutParams().width = (int) (getScreenMetrics().heightPixels * 0.121f);
            btnShowMsg.getLayoutParams().height = (int) (getScreenMetrics().heightPixels * 0.121f);

        }
        btnShowMsg.setOnClickListener(new ShowChatClickListener(this));
        // The close panel and its image each get a toggle listener bound to inputMsg.
        findViewById(R.id.clspanel).setOnClickListener(new InputToggleListener(this, inputMsg));
        findViewById(R.id.clsimg).setOnClickListener(new InputToggleListener2(this, inputMsg));

        historyLayout = (RelativeLayout) findViewById(R.id.history);
        newChatLayout = (RelativeLayout) findViewById(R.id.relay_chat_new);
        newChatIcon = (ImageView) findViewById(R.id.icon_chat_new);

        sendButton = (Button) findViewById(R.id.btn_send_gui);
        inputField = (EditText) findViewById(R.id.inputmsg_new);
        dividerView = findViewById(R.id.view1);

        closeChatIcon = (ImageView) findViewById(R.id.close_chat);
        // These are the eight slots that initChatListeners and ChatMessageClickListener index
        // into, in this order.
        chatMessageViews[0] = (TextView) findViewById(R.id.chatmsg1);
        chatMessageViews[1] = (TextView) findViewById(R.id.chatmsg2);
        chatMessageViews[2] = (TextView) findViewById(R.id.chatmsg3);
        chatMessageViews[3] = (TextView) findViewById(R.id.chatmsg4);
        chatMessageViews[4] = (TextView) findViewById(R.id.chat5);
        chatMessageViews[5] = (TextView) findViewById(R.id.chat6);
        chatMessageViews[6] = (TextView) findViewById(R.id.chat7);
        chatMessageViews[7] = (TextView) findViewById(R.id.chat8);
        setViewHeightScaled((View) newChatLayout, 190);

        setViewSizeScaled(newChatIcon, 32, 32);
        setViewSizeScaled(sendButton, 35, 26);
        // this.textSize is the field, not the local size used for chatContent and inputMsg.
        setViewTextSize(sendButton, this.textSize);
        ((RelativeLayout.LayoutParams) sendButton.getLayoutParams()).rightMargin = scaleHeight(5);

        setViewHeightScaled(inputField, 30);
        ((RelativeLayout.LayoutParams) inputField.getLayoutParams()).leftMargin = scaleHeight(5);
        ((RelativeLayout.LayoutParams) inputField.getLayoutParams()).rightMargin = scaleHeight(5);

        setViewWidthScaled(dividerView, 40);

        setViewSizeScaled(closeChatIcon, 35, 35);
        inputField.setTextSize(this.textSize);
        // Each quick chat entry gets the same height, text size, black text and a top margin of 10
        // scaled units; even indexes take a left margin and odd ones a right margin.
        for (int i = 0; i < chatMessageViews.length; i++) {
            setViewHeightScaled(chatMessageViews[i], 30);
            setViewTextSize(chatMessageViews[i], this.textSize);
            chatMessageViews[i].setTextColor(Color.parseColor("#000000"));
            ((RelativeLayout.LayoutParams) chatMessageViews[i].getLayoutParams()).topMargin = scaleHeight(10);
            if (i % 2 == 0) {
                ((RelativeLayout.LayoutParams) chatMessageViews[i].getLayoutParams()).leftMargin = scaleHeight(10);
            } else {
                ((RelativeLayout.LayoutParams) chatMessageViews[i].getLayoutParams()).rightMargin = scaleHeight(10);
            }
        }

        chatHistoryContent = (TextView) findViewById(R.id.chatHistoryContent);
        chatHistoryContent.setMovementMethod(android.text.method.ScrollingMovementMethod.getInstance());
        // The quick chat panel starts hidden; ShowChatClickListener reveals it through
        // initChatListeners.
        setChatPanelHidden(true);

        // Built with the single value 0 and a 400 ms duration; it is configured here but not
        // started.
        slideAnimator = ValueAnimator.ofInt(new int[]{0});
        slideAnimator.addListener(new ScrollToBottomCallback(this));
        slideAnimator.addUpdateListener(new HeightAdjustCallback(this));
        slideAnimator.setDuration(400);
        // Keeps the soft keyboard hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
