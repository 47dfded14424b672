/*
 * Shows the player's mailbox as one activity with a compose tab and two paged mail-list tabs, laid
 * out differently for the langquat and dautruong servers. onCreate picks the layout and wires the
 * listeners. It then either opens compose for a "toName" extra or selects a list tab and calls
 * requestMailPage for page 1. requestMailPage sends a paging request through GameClient, and
 * showMailPage refills mailItems and the adapter from a JSON page. The read flag on each
 * ChatMessage drives refreshActionButtons and deleteSelectedMails, and the listeners share state
 * through the package-private fields pageIndex, pageCount, mailType and mailItems.
 */
package com.brilalia.facts.mail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.zenvevan.ChatMessage;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;
import com.common.logging.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class MailBox extends BaseGameActivity {

    /**
     * The handler is built around a MailHandler callback that is given this activity twice, and
     * getHandler returns this same instance every time.
     */
    private Handler handler = new Handler(new MailHandler(this, this));

    @Override
    public final Handler getHandler() {
        return handler;
    }

    MailListAdapter adapter;
    /**
     * Raw list of the ChatMessage entries on the page being shown. showMailPage rebuilds it, and
     * refreshActionButtons and deleteSelectedMails cast it to ArrayList<ChatMessage>, so only
     * ChatMessage objects may be added.
     */
    ArrayList mailItems;
    private ListView mailList;

    private ViewGroup actionBar;
    private LinearLayout titleBar;
    private RelativeLayout utilBar;
    private RelativeLayout contentLayout;
    private RelativeLayout composeLayout;
    private RelativeLayout dataLayout;

    /**
     * These two edits, sendButton, composeLayout, dataLayout and contentLayout are looked up only
     * in the dautruong branch of onCreate. On other server types they stay null.
     */
    EditText toAddressEdit;
    EditText messageEdit;

    TextView pageInfoText;
    private Button nextPageButton;
    private Button prevPageButton;
    Button deleteButton;
    Button getAGButton;
    Button cancelButton;
    private Button sendButton;
    private Button composeTab;
    private Button systemTab;
    private Button playerTab;

    private ImageView closeButton;

    /**
     * pageIndex is the 1-based page being viewed; it stays 0 until onCreate's list path sets it to
     * 1, and the compose path leaves it at 0. pageCount holds the total from the last showMailPage
     * call. mailType is the list type sent as "T": 10 or 11.
     */
    int pageIndex = 0;
    int pageCount = 0;
    int mailType = 0;

    // Shows one page of mails and the page counter
    void showMailPage(JSONArray array, int totalPages) {
        // The counter reads pageIndex as the caller set it before the request, because this method
        // never changes pageIndex. For example, pageIndex 2 and totalPages 5 give "trang 2/5".
        pageInfoText.setText("trang " + pageIndex + "/" + totalPages);
        pageCount = totalPages;
        // A freshly loaded page has no flagged items, so all three action buttons start hidden
        // until refreshActionButtons shows them again.
        deleteButton.setVisibility(Button.INVISIBLE);
        cancelButton.setVisibility(Button.INVISIBLE);
        getAGButton.setVisibility(Button.GONE);
        mailItems.clear();
        adapter.clear();
        // Each element is parsed into a ChatMessage. An element that throws JSONException is
        // printed and skipped, and the rest of the page is still shown.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                ChatMessage item = new ChatMessage(jsonObject);
                mailItems.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The adapter is cleared first and then handed the rebuilt list, so rows from the previous
        // page do not remain.
        adapter.setItems(mailItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the one ReadMailClickListener uses. ReplyClickListener returns
        // RESULT_OK with "toName" only on servers other than langquat and fun52. Here only
        // dautruong acts on it, by switching to the compose tab and pre-filling the address.
        if (requestCode == 100 && resultCode == RESULT_OK && LQ.serverType == GameType.dautruong) {
            String toName = data.getStringExtra("toName");
            goToGame(0);
            initCompose(toName);
        }
    }

    /**
     * Builds a request of the form {"evt":"15","T":tpe,"P":p}; for example, requestMailPage(10, 1)
     * sends {"evt":"15","T":10,"P":1}. The waiting dialog appears only after the send returns. If
     * a put throws, nothing is sent and no dialog is shown.
     */
    public final void requestMailPage(int tpe, int p) {
        JSONObject object = new JSONObject();
        try {
            object.put("evt", "15");
            object.put("T", tpe);
            object.put("P", p);
            GameClient.getInstance().sendServiceRequest(object.toString());
            showWaitingDialog(this.getString(R.string.processing));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab 0 is compose, tab 1 is system and tab 2 is player. Any other index, or a server type
     * other than dautruong or langquat, leaves every view unchanged.
     */
    public final void goToGame(int nextTab) {
        if (nextTab == 0) {
            if (LQ.serverType == GameType.dautruong) {
                composeTab.setBackgroundResource(R.drawable.bg_bt_mail2);
                systemTab.setBackgroundResource(R.drawable.bg_bt_mail1);
                playerTab.setBackgroundResource(R.drawable.bg_bt_mail1);
                // The compose tab hides the data pane with INVISIBLE, so the pane keeps its space.
                // Tabs 1 and 2 remove the compose pane with GONE.
                composeLayout.setVisibility(RelativeLayout.VISIBLE);
                dataLayout.setVisibility(RelativeLayout.INVISIBLE);
            } else if (LQ.serverType == GameType.langquat) {
                composeTab.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
                systemTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
                playerTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
            }
        }
        if (nextTab == 1) {
            if (LQ.serverType == GameType.dautruong) {
                composeTab.setBackgroundResource(R.drawable.bg_bt_mail1);
                systemTab.setBackgroundResource(R.drawable.bg_bt_mail2);
                playerTab.setBackgroundResource(R.drawable.bg_bt_mail1);
                composeLayout.setVisibility(RelativeLayout.GONE);
                dataLayout.setVisibility(RelativeLayout.VISIBLE);
            } else if (LQ.serverType == GameType.langquat) {
                composeTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
                systemTab.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
                playerTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
                // The selected list tab's text gets 0xffffe401 and the other list tab gets
                // 0xffffffff. The compose tab's text colour is never touched.
                systemTab.setTextColor((int) 0xffffe401);
                playerTab.setTextColor((int) 0xffffffff);
            }
        }
        if (nextTab == 2) {
            if (LQ.serverType == GameType.dautruong) {
                composeTab.setBackgroundResource(R.drawable.bg_bt_mail1);
                systemTab.setBackgroundResource(R.drawable.bg_bt_mail1);
                playerTab.setBackgroundResource(R.drawable.bg_bt_mail2);
                composeLayout.setVisibility(RelativeLayout.GONE);
                dataLayout.setVisibility(RelativeLayout.VISIBLE);
            } else if (LQ.serverType == GameType.langquat) {
                composeTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
                systemTab.setBackgroundResource(R.drawable.setting_tab_item_bg);
                playerTab.setBackgroundResource(R.drawable.setting_tab_item_selected_bg);
                playerTab.setTextColor((int) 0xffffe401);
                systemTab.setTextColor((int) 0xffffffff);
            }
        }
    }

    /**
     * Recomputes button visibility from the read flags. All buttons are hidden first, then any
     * flagged item shows delete and cancel. The first flagged item with age above 0 also shows
     * getAG and ends the scan. For example, with items (false), (true, age 0), (true, age 5),
     * delete and cancel appear at the second item and getAG at the third.
     */
    final void refreshActionButtons() {
        deleteButton.setVisibility(Button.INVISIBLE);
        cancelButton.setVisibility(Button.INVISIBLE);
        getAGButton.setVisibility(Button.GONE);

        for (ChatMessage item : (ArrayList<ChatMessage>) mailItems) {
            if (item.read) {
                deleteButton.setVisibility(Button.VISIBLE);
                cancelButton.setVisibility(Button.VISIBLE);
            }

            if (item.read) {
                if (item.age > 0) {
                    getAGButton.setVisibility(Button.VISIBLE);
                    // Breaking here loses nothing, because the same item has already made delete
                    // and cancel visible.
                    break;
                }
            }
        }
    }

    /**
     * Collects the ids of every flagged item on the page, sends them in one request, then reloads
     * the list.
     */
    final void deleteSelectedMails() {
        ArrayList<Integer> ids = new ArrayList();
        for (ChatMessage item : (ArrayList<ChatMessage>) mailItems) {
            if (item.read) {
                ids.add(item.id);
                // For each flagged item whose sex flag is false, this makes the same
                // sendSelectItem and addScore(-1) calls that ReadMailClickListener makes when a
                // mail is opened.
                if (!item.sex) {
                    GameManager.getInstance().sendSelectItem(item.id);
                    GameManager.getInstance().addScore(-1);
                }
            }
        }
        JSONArray array = new JSONArray(ids);
        Logger.log(3, "DELETE MAIL", array.toString());
        GameManager.getInstance().sendArrayRequest(array);

        // When every item on the page was flagged and the page is not the first, the reload
        // targets the previous page. For example, on page 3 with 4 mails all flagged, 4 == 4, so
        // pageIndex becomes 2 and page 2 is requested. An empty list also matches, because 0 == 0.
        // Any other case reloads the same page.
        if (ids.size() == mailItems.size() && pageIndex > 1) {
            pageIndex--;
            requestMailPage(mailType, pageIndex);
        } else {
            requestMailPage(mailType, pageIndex);
        }
    }

    /**
     * A toName of "1" leaves the address field as it is; any other value is copied into it. The
     * listeners are created anew on each call and replace the earlier ones.
     */
    public final void initCompose(final String toName) {
        if (!toName.equals("1")) {
            toAddressEdit.setText(toName);
        }
        toAddressEdit.setOnEditorActionListener(new FocusOnEditorActionListener(this));
        messageEdit.setOnEditorActionListener(new SendOnEditorActionListener(this));

        sendButton.setOnClickListener(new SendMailListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this runs before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Set the screen content from a layout resource. The resource will be inflated, adding all top-level views to the screen.
        if (LQ.serverType == GameType.langquat) {
            // The langquat layout path looks up none of the compose-pane views.
            setContentView(R.layout.mailbox);
        } else if (LQ.serverType == GameType.dautruong) {
            setContentView(R.layout.mailbox_dautruong);
            contentLayout = (RelativeLayout) findViewById(R.id.layout_content);
            composeLayout = (RelativeLayout) findViewById(R.id.re_soanthu);
            sendButton = (Button) findViewById(R.id.btnSendEmail);
            toAddressEdit = (EditText) findViewById(R.id.txtToAddress);
            messageEdit = (EditText) findViewById(R.id.txtMessageContent);
            dataLayout = (RelativeLayout) findViewById(R.id.re_data);
        }
        // These views are looked up in whichever layout was set, so each id must exist in both
        // layouts.
        titleBar = (LinearLayout) findViewById(R.id.relay_title);
        actionBar = (ViewGroup) findViewById(R.id.action_bar);
        utilBar = (RelativeLayout) findViewById(R.id.util_bar);
        closeButton = (ImageView) findViewById(R.id.close);
        closeButton.setOnClickListener(new FinishClickListener(this));
        composeTab = (Button) findViewById(R.id.btn_soanthu);
        composeTab.setOnClickListener(new ComposeClickListener(this));
        systemTab = (Button) findViewById(R.id.btn_hethong);
        systemTab.setOnClickListener(new InboxTabClickListener(this));
        playerTab = (Button) findViewById(R.id.btn_nguoichoi);
        playerTab.setOnClickListener(new SentTabClickListener(this));

        nextPageButton = (Button) findViewById(R.id.btn_next_page);
        nextPageButton.setOnClickListener(new NextPageClickListener(this));
        prevPageButton = (Button) findViewById(R.id.btn_pre_page);
        prevPageButton.setOnClickListener(new PreviousPageClickListener(this));

        deleteButton = (Button) findViewById(R.id.btnDeleteMail);
        // The action buttons start hidden and appear only through refreshActionButtons.
        deleteButton.setVisibility(Button.INVISIBLE);
        deleteButton.setOnClickListener(new DeleteMailClickListener(this));
        getAGButton = (Button) findViewById(R.id.btnGetAG);
        getAGButton.setText("Nhận " + LQ.getBrandName());
        getAGButton.setVisibility(Button.INVISIBLE);
        getAGButton.setOnClickListener(new DeleteSelectedClickListener(this));
        cancelButton = (Button) findViewById(R.id.btnCancelSelected);
        cancelButton.setVisibility(Button.INVISIBLE);
        cancelButton.setOnClickListener(new ClearSelectionListener(this));

        pageInfoText = (TextView) findViewById(R.id.tv_page_info);

        // The list must exist before the adapter is created, because the adapter's constructor
        // receives it.
        mailItems = new ArrayList();

        mailList = (ListView) findViewById(R.id.mailList);
        adapter = new MailListAdapter(this, this, mailItems);
        mailList.setAdapter(adapter);

        Intent intentWhatsUp = getIntent();
        // The "toName" path opens compose and requests no mail page. Langquat starts a separate
        // DialogComposeMail, and dautruong fills its own compose pane and focuses the message
        // field.
        if (intentWhatsUp.hasExtra("toName")) {
            String toName = intentWhatsUp.getStringExtra("toName");
            goToGame(0);
            if (LQ.serverType == GameType.langquat) {
                // Langquat has no compose pane; its compose dialog takes the name, as a reply does.
                startActivity(new Intent(this, DialogComposeMail.class).putExtra("toName", toName));
            } else {
                toAddressEdit.setText(toName);
                messageEdit.requestFocus();
                initCompose(toName);
            }

        } else {
            // An absent "mailintent" defaults to 20, which selects the system tab with type 10.
            // Any other value selects the player tab with type 11. Either way, page 1 is
            // requested.
            int intentType = intentWhatsUp.getIntExtra("mailintent", 20);
            if (intentType == 20) {
                mailType = 10;
                goToGame(1);
            } else {
                mailType = 11;
                goToGame(2);
            }
            pageIndex = 1;
            requestMailPage(mailType, pageIndex);
        }
        // DO rong cac UI
        if (LQ.serverType == GameType.langquat) {
            // Langquat sizes only its title bar and delete button. Dautruong resizes most views
            // through the base activity's scaling helpers.
            setViewHeightByHeight(titleBar, 30);

            setViewSizeScaled(deleteButton, 35, 30);
        } else

            if (LQ.serverType == GameType.dautruong) {
                setViewHeightByHeight(actionBar, 45);
                actionBar.setPadding(scaleHeight(13), scaleHeight(8), scaleHeight(13), scaleHeight(13));

                //Resize mail_tab
                setViewWidthByHeight(composeTab, 80);
                ((LinearLayout.LayoutParams)composeTab.getLayoutParams()).leftMargin = scaleHeight(1);
                ((LinearLayout.LayoutParams)composeTab.getLayoutParams()).rightMargin = scaleHeight(1);
                setViewWidthByHeight(systemTab, 80);
                ((LinearLayout.LayoutParams)systemTab.getLayoutParams()).leftMargin = scaleHeight(1);
                ((LinearLayout.LayoutParams)systemTab.getLayoutParams()).rightMargin = scaleHeight(1);
                setViewWidthByHeight(playerTab, 80);
                ((LinearLayout.LayoutParams)playerTab.getLayoutParams()).leftMargin = scaleHeight(1);
                ((LinearLayout.LayoutParams)playerTab.getLayoutParams()).rightMargin = scaleHeight(1);
                composeTab.setTypeface(typefaceAmbrosia);
                systemTab.setTypeface(typefaceAmbrosia);
                playerTab.setTypeface(typefaceAmbrosia);
                setViewTextSize(composeTab, textScale+6);
                setViewTextSize(systemTab, textScale+6);
                setViewTextSize(playerTab, textScale+6);

                ((RelativeLayout.LayoutParams)dataLayout.getLayoutParams()).bottomMargin = scaleWidth(2);
                //util_bar
                setViewHeightByHeight(utilBar, 30);

                setViewTextSize(getAGButton, textScale+1);
                setViewTextSize(cancelButton, textScale+1);
                setViewSizeScaled(nextPageButton, 40, 30);
                setViewSizeScaled(prevPageButton, 40, 30);
                setViewHeightScaled(pageInfoText, 30);
                setViewTextSize(pageInfoText, textScale);

                //close
                setViewSizeByHeight(closeButton, 25, 25);

                // Button send
                setViewSizeScaled(sendButton, 90, 40);
                sendButton.setTypeface(typefaceAmbrosia);
                setViewTextSize(sendButton, textScale+8);

                ((RelativeLayout.LayoutParams)contentLayout.getLayoutParams()).topMargin = scaleHeight(15);

                ((RelativeLayout.LayoutParams)dataLayout.getLayoutParams()).leftMargin = scaleHeight(12);
                ((RelativeLayout.LayoutParams)dataLayout.getLayoutParams()).rightMargin = scaleHeight(12);

                ((RelativeLayout.LayoutParams)composeLayout.getLayoutParams()).leftMargin = scaleHeight(15);
                ((RelativeLayout.LayoutParams)composeLayout.getLayoutParams()).rightMargin = scaleHeight(15);
                setViewHeightByHeight(composeLayout, 205);


                ((RelativeLayout.LayoutParams)utilBar.getLayoutParams()).topMargin = scaleHeight(10);

                // font

                ((TextView)findViewById(R.id.tv_page_info)).setTypeface(typefaceFacebook);
                ((Button)findViewById(R.id.btnGetAG)).setTypeface(typefaceFacebook);
                ((Button)findViewById(R.id.btnCancelSelected)).setTypeface(typefaceFacebook);

                deleteButton.setBackgroundResource(R.drawable.recyclebin_dautruong);

                // The message field takes long-message text with a Done action. The IME flags keep
                // the keyboard from switching to fullscreen extract mode.
                messageEdit.setInputType(EditorInfo.TYPE_TEXT_VARIATION_LONG_MESSAGE);
                messageEdit.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

                setViewSizeScaled(deleteButton, 22, 26);
                ((LinearLayout.LayoutParams)deleteButton.getLayoutParams()).leftMargin = scaleHeight(10);

                ((RelativeLayout.LayoutParams)mailList.getLayoutParams()).leftMargin = scaleHeight(7);
                ((RelativeLayout.LayoutParams)mailList.getLayoutParams()).topMargin = scaleHeight(7);
                ((RelativeLayout.LayoutParams)mailList.getLayoutParams()).rightMargin = scaleHeight(7);
            }
    }
}
