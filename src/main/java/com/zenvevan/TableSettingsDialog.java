/*
 * Builds a table-settings popup. The constructor inflates the layout under the locale taken from
 * LQ.languageCode, skins the popup for LQ.serverType, picks the spinner contents for
 * GameManager.gameId, and turns GameManager.pendingTables into stake radio buttons spread over
 * three RadioGroups. Helper listener objects receive this dialog and work on its package-private
 * fields, for example selectedIndex and the groups. Construction also sends a "pctable" request
 * through GameClient. show() installs the content view and sizes the window, so it must be used in
 * place of setting content elsewhere.
 */
package com.zenvevan;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Fields left package-private (the three groups, rkSpinner, bacay_option, selectedIndex, host,
 * rootView) can be reached by the listener classes in this package that are given this dialog.
 */
public final class TableSettingsDialog
    extends Dialog
{

    /**
     * selectedValue is the stake amount to preselect; host supplies the screen metrics used for
     * text sizing.
     */
    public TableSettingsDialog(BaseGameActivity host, Context context, int selectedValue)
    {
        super(context);
        this.host = host;
        radioGroup1 = null;
        saveLeaderBoardTwoOnButtonClick = null;
        radioGroup3 = null;
        // Base text size, computed as screen height divided by 22 and passed through pxToSp. For
        // example, a height of 720 px gives about 32.7 before conversion. The title uses this
        // value, and the buttons add an offset to it.
        resetButtonOnClickListener = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22.0F);
        buttonCheckBox = null;
        labelCheckBox = null;
        cbDanhnuoc = null;
        roomButtons = null;
        roomCaptions = new ArrayList();
        // Listener objects are created here but attached to the groups only at the end of the
        // constructor, after the initial check(1222) calls.
        texasOnCheckedChangeListener0 = new ResetOthersOnCheckListenerC(this);
        texasOnCheckedChangeListener1 = new ResetOthersOnCheckListenerB(this);
        saveLeaderBoardTwo = new ResetOthersOnCheckListenerA(this);
        this.selectedValue = selectedValue;
        LayoutInflater layoutInflater = getLayoutInflater();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Sets the resource configuration and the process-wide default Locale before inflating, so
        // the layout resolves strings in LQ.languageCode. This throws NullPointerException if
        // LQ.initLanguageCode has not run.
        configuration.locale = new Locale(LQ.languageCode.toLowerCase());
        Locale.setDefault(new Locale(LQ.languageCode.toLowerCase()));
        resources.updateConfiguration(configuration, displayMetrics);
        // Inflated with no parent; show() later makes this view the dialog content.
        rootView = layoutInflater.inflate(R.layout.table_create_new, null);
        rootLayout = (RelativeLayout)rootView.findViewById(R.id.root);
        // fun52 and the c3 variants other than gold get the shared background; c3gold and
        // dautruong get their own; langquat keeps the layout default.
        if(LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao)
            rootLayout.setBackgroundResource(R.drawable.bg_taoban_3c);
        if(LQ.serverType == GameType.c3gold)
            rootLayout.setBackgroundResource(R.drawable.c3gold_bg_popup);
        if(LQ.serverType == GameType.dautruong)
            rootLayout.setBackgroundResource(R.drawable.pop_up_dautruong);
        text_title = (TextView)rootView.findViewById(R.id.text_title);
        // Literal text, so the locale change above does not affect the title.
        text_title.setText("SETTING");
        bt_ok = (Button)rootView.findViewById(R.id.bt_ok);
        radioGroup1 = (RadioGroup)rootView.findViewById(R.id.radioGroup1);
        saveLeaderBoardTwoOnButtonClick = (RadioGroup)rootView.findViewById(R.id.radioGroup2);
        radioGroup3 = (RadioGroup)rootView.findViewById(R.id.radioGroup3);
        chan_option = (LinearLayout)rootView.findViewById(R.id.chan_option);
        linear_xito = (LinearLayout)rootView.findViewById(R.id.linear_xito);
        rkSpinner = (Spinner)rootView.findViewById(R.id.spinner0);
        cmSpinner = (Spinner)rootView.findViewById(R.id.spinner1);
        sceneSpinner = (Spinner)rootView.findViewById(R.id.spinner2);
        linear_songuoichoi = (LinearLayout)rootView.findViewById(R.id.linear_songuoichoi);
        linear_muccuoc = (LinearLayout)rootView.findViewById(R.id.linear_muccuoc);
        relative_buttton = (RelativeLayout)rootView.findViewById(R.id.relative_buttton);
        bt_huy = (Button)rootView.findViewById(R.id.bt_huy);
        horiScrollView = (HorizontalScrollView)rootView.findViewById(R.id.hori);
        ArrayAdapter<CharSequence> presetSpinner;
        ArrayAdapter<CharSequence> presetSpinner0;
        // Adapter choice by gameId. 8002 and 8010 get the bacay player counts. 8003 gets the xito
        // counts plus a rules adapter. 8009 only relabels two texts and gets no adapters. Every
        // other game gets the default counts. presetSpinner0 is non-null only for 8003.
        if(GameManager.gameId != 8002 && GameManager.gameId != 8010)
        {
            if(GameManager.gameId == 8003)
            {
                presetSpinner = ArrayAdapter.createFromResource(context, R.array.so_nguoi_choi_xito, android.R.layout.simple_spinner_item);
                presetSpinner0 = ArrayAdapter.createFromResource(context, R.array.luat_choi, android.R.layout.simple_spinner_item);
            } else if(GameManager.gameId == 8009)
            {
                ((TextView)rootView.findViewById(R.id.text)).setText(" B\u00e1\u00bb\ufffd l\u00c6\u00b0\u00e1\u00bb\u00a3t ");
                ((TextView)rootView.findViewById(R.id.text1)).setText(" T\u00e1\u00bb\u2022ng th\u00e1\u00bb\ufffdi gian ");
                presetSpinner0 = null;
                presetSpinner = null;
            } else
            {
                presetSpinner = ArrayAdapter.createFromResource(context, R.array.so_nguoi_choi, android.R.layout.simple_spinner_item);
                presetSpinner0 = null;
            }
        } else
        {
            presetSpinner = ArrayAdapter.createFromResource(context, R.array.so_nguoi_choi_bacay, android.R.layout.simple_spinner_item);
            presetSpinner0 = null;
        }
        // game 8009 has no player-count adapter
        if(presetSpinner != null)
            presetSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // For 8009, setAdapter receives null and the spinner is left empty.
        cmSpinner.setAdapter(presetSpinner);
        cmSpinner.setSelection(0);
        // This enable is temporary: lockPlayerCount later disables cmSpinner.
        cmSpinner.setEnabled(true);
        // rkSpinner shows a rules list only for 8003; for every other game its adapter is null.
        rkSpinner.setAdapter(presetSpinner0);
        rkSpinner.setSelection(0);
        rkSpinner.setEnabled(true);
        bacay_option = (RadioGroup)rootView.findViewById(R.id.bacay_option);
        buttonCheckBox = (RadioButton)rootView.findViewById(R.id.rgametype1);
        labelCheckBox = (RadioButton)rootView.findViewById(R.id.rgametype2);
        cbDanhnuoc = (CheckBox)rootView.findViewById(R.id.cbDanhnuoc);
        // This listener is attached before the group is made visible, which happens only for
        // gameId 8002 further down.
        bacay_option.setOnCheckedChangeListener(new ToggleEnableOnCheckListener(this));
        // The visibility constants are 8 = View.GONE and 0 = View.VISIBLE. c3, c3kh and c3gold
        // show the stake row and hide the horizontal scroller, and dautruong does the opposite.
        // fun52 and c3lao pass neither test, so they keep the layout defaults.
        if(LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3gold)
        {
            horiScrollView.setVisibility(8);
            linear_muccuoc.setVisibility(0);
        }
        if(LQ.serverType == GameType.dautruong)
        {
            horiScrollView.setVisibility(0);
            linear_muccuoc.setVisibility(8);
        }
        // linear_songuoichoi starts hidden and is shown only in the else branch below. Its
        // topMargin is assigned several times, and the last assignment wins: 7, or 5 inside the
        // c3-family block.
        BaseGameActivity.setViewHeightByHeight(linear_songuoichoi, 35);
        linear_songuoichoi.setVisibility(8);
        ((android.widget.RelativeLayout.LayoutParams)linear_songuoichoi.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(25);
        BaseGameActivity.setViewHeightByHeight(chan_option, 35);
        BaseGameActivity.setViewHeightByHeight(linear_xito, 35);
        BaseGameActivity.setViewHeightByHeight(bacay_option, 35);
        BaseGameActivity.setViewWidthByHeight(bt_ok, 90);
        BaseGameActivity.setViewWidthByHeight(bt_huy, 90);
        // Buttons are 1.5 above the base size and the title is at the base size; the c3-family
        // block below raises both.
        BaseGameActivity.setViewTextSize(bt_ok, resetButtonOnClickListener + 1.5F);
        BaseGameActivity.setViewTextSize(bt_huy, resetButtonOnClickListener + 1.5F);
        BaseGameActivity.setViewTextSize(text_title, resetButtonOnClickListener);
        ((android.widget.RelativeLayout.LayoutParams)linear_songuoichoi.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(7);
        ((android.widget.RelativeLayout.LayoutParams)linear_muccuoc.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(17);
        ((android.widget.RelativeLayout.LayoutParams)text_title.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(15);
        // These sizes are the defaults; the c3-family block overrides several of them right after,
        // so these are final only for dautruong and langquat.
        BaseGameActivity.setViewSizeByHeight(relative_buttton, 200, 30);
        ((android.widget.RelativeLayout.LayoutParams)relative_buttton.getLayoutParams()).bottomMargin = BaseGameActivity.scaleHeight(13);
        BaseGameActivity.setViewSizeByHeight(horiScrollView, 300, 117);
        ((android.widget.RelativeLayout.LayoutParams)horiScrollView.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(5);
        // The c3 family, including fun52 and c3gold, gets a wider scroller (320 instead of 300),
        // title +5, bold buttons at +3, 3C button drawables and black button text.
        if(LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3gold)
        {
            BaseGameActivity.setViewSizeByHeight(linear_muccuoc, 240, 35);
            ((android.widget.RelativeLayout.LayoutParams)linear_muccuoc.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(25);
            ((android.widget.RelativeLayout.LayoutParams)text_title.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(8);
            BaseGameActivity.setViewTextSize(text_title, resetButtonOnClickListener + 5F);
            BaseGameActivity.setViewSizeByHeight(horiScrollView, 320, 117);
            ((android.widget.RelativeLayout.LayoutParams)horiScrollView.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(8);
            ((android.widget.RelativeLayout.LayoutParams)linear_songuoichoi.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(5);
            BaseGameActivity.setViewSizeByHeight(relative_buttton, 200, 30);
            BaseGameActivity.setViewTextSize(bt_ok, resetButtonOnClickListener + 3F);
            BaseGameActivity.setViewTextSize(bt_huy, resetButtonOnClickListener + 3F);
            // A style of 1 is Typeface.BOLD; a null family keeps the current font family.
            bt_ok.setTypeface(null, 1);
            bt_huy.setTypeface(null, 1);
            bt_ok.setBackgroundResource(R.drawable.bg_bt_taoban_3c);
            bt_huy.setBackgroundResource(R.drawable.bt_huy_3c);
            bt_ok.setTextColor(Color.parseColor("#000000"));
            bt_huy.setTextColor(Color.parseColor("#000000"));
            ((TextView)rootView.findViewById(R.id.text)).setTextColor(Color.parseColor("#9dfa07"));
            ((TextView)rootView.findViewById(R.id.text1)).setTextColor(Color.parseColor("#9dfa07"));
            // Must come after the shared c3 styling, because it replaces the button drawables and
            // turns the texts white only for c3gold.
            if(LQ.serverType == GameType.c3gold)
            {
                bt_ok.setBackgroundResource(R.drawable.c3gold_bg_button_ok);
                bt_huy.setBackgroundResource(R.drawable.c3gold_bg_button_huy);
                bt_ok.setTextColor(Color.parseColor("#ffffff"));
                bt_huy.setTextColor(Color.parseColor("#ffffff"));
                ((TextView)rootView.findViewById(R.id.text_muccuoc)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView)rootView.findViewById(R.id.text)).setTextColor(Color.parseColor("#ffffff"));
                text_title.setTextColor(Color.parseColor("#ffffff"));
            }
        } else
        {
            // Non-c3 types (dautruong, langquat and others) show the player-count row and the
            // scroller.
            linear_songuoichoi.setVisibility(0);
            horiScrollView.setVisibility(0);
        }
        // Per-game extras: 8007 shows chan_option, 8003 and 8009 show linear_xito, 8002 shows
        // bacay_option. show() also makes the window taller for 8007, 8002 and 8003.
        if(GameManager.gameId == 8007)
            chan_option.setVisibility(0);
        if(GameManager.gameId == 8003 || GameManager.gameId == 8009)
            linear_xito.setVisibility(0);
        if(GameManager.gameId == 8002)
            bacay_option.setVisibility(0);
        // Stake text size is (screen height + width) / 60, passed through
        // MoneyFormat.scaleTextSize. For example, 720 + 1280 = 2000 gives about 33.3 before
        // scaling; each radio button uses 1 less.
        float listViewHeight = MoneyFormat.scaleTextSize(context, Float.valueOf((host.getScreenMetrics().heightPixels + host.getScreenMetrics().widthPixels) / 60.0F));
        // Starts at 0; the listeners attached to the buttons and the spinner update it.
        selectedIndex = 0;
        roomButtons = new ArrayList();
        // Builds one caption and one RadioButton per pending table, so index i in roomCaptions,
        // roomButtons and pendingTables all refer to the same entry.
        for(int i = 0; i < GameManager.pendingTables.size(); i++)
        {
            roomCaptions.add(MoneyFormat.formatMoney(((StakeOption)GameManager.pendingTables.get(i)).amount));
            RadioButton radioButton = new RadioButton(context);
            // This amount is compared with selectedValue below. If several entries equal it, each
            // of those buttons gets id 1222.
            int amount = ((StakeOption)GameManager.pendingTables.get(i)).amount;
            // An entry with status 0 is still listed but cannot be chosen.
            if(((StakeOption)GameManager.pendingTables.get(i)).status == 0)
                radioButton.setEnabled(false);
            radioButton.setOnCheckedChangeListener(new SelectIndexOnCheckListener(this, amount));
            // Only dautruong replaces the radio indicator drawable.
            if(LQ.serverType == GameType.dautruong)
                radioButton.setButtonDrawable(R.drawable.bg_radio_dautruong);
            // marks the preselected amount so that check(1222) below selects it
            if(amount == selectedValue)
                radioButton.setId(1222);
            radioButton.setText(MoneyFormat.formatMoney(amount));
            radioButton.setTextSize(listViewHeight - 1.0F);
            radioButton.setTypeface(Typeface.DEFAULT_BOLD);
            roomButtons.add(radioButton);
        }

        // The spinner lists the same captions in the same order, so spinner position i matches
        // roomButtons index i.
        sceneSpinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_item, roomCaptions));
        sceneSpinner.setOnItemSelectedListener(new RuleItemSelectListener(this));
        // Integer division splits the buttons into thirds, with the remainder going to the third
        // group. For example, 10 entries give indices 0-2, 3-5 and 6-9. Each child is
        // scaleHeight(105) wide with a height of -1, which is MATCH_PARENT.
        for(int j = 0; j < GameManager.pendingTables.size() / 3; j++)
            radioGroup1.addView((View)roomButtons.get(j), BaseGameActivity.scaleHeight(105), -1);

        for(int l = GameManager.pendingTables.size() / 3; l < (GameManager.pendingTables.size() * 2) / 3; l++)
            saveLeaderBoardTwoOnButtonClick.addView((View)roomButtons.get(l), BaseGameActivity.scaleHeight(105), -1);

        for(int m = (GameManager.pendingTables.size() * 2) / 3; m < GameManager.pendingTables.size(); m++)
            radioGroup3.addView((View)roomButtons.get(m), BaseGameActivity.scaleHeight(105), -1);

        // check(1222) is called on all three groups because the preselected button may sit in any
        // of them. The group listeners are attached only afterwards, so this initial check does
        // not reach them, though a button's own listener sees its checked change.
        radioGroup1.check(1222);
        saveLeaderBoardTwoOnButtonClick.check(1222);
        radioGroup3.check(1222);
        // Cancel and confirm handlers each receive this dialog.
        bt_huy.setOnClickListener(new DismissClickListener(this));
        bt_ok.setOnClickListener(new ConfirmClickListener(this));
        // Leaves the player-count spinner disabled and non-clickable, undoing the enable above.
        lockPlayerCount();
        // Attached last so that the preselection above does not go through these group listeners.
        radioGroup1.setOnCheckedChangeListener(texasOnCheckedChangeListener0);
        saveLeaderBoardTwoOnButtonClick.setOnCheckedChangeListener(texasOnCheckedChangeListener1);
        radioGroup3.setOnCheckedChangeListener(saveLeaderBoardTwo);
        // Sends {"evt":"pctable"} to the server on every construction; a JSONException from put is
        // only printed, and the dialog is still built.
        try
        {
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("evt", "pctable");
            GameClient.getInstance().sendServiceRequest(jsonobject.toString());
        } catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // For c3lao, loads the Lao font from assets and applies it to every view under rootView.
        if(LQ.serverType == GameType.c3lao)
        {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansLao-Regular.ttf");
            BaseGameActivity.setTypefaceRecursive((ViewGroup)rootView, typeface, true);
        }
    }

    /**
     * Maps 0 to 2 and 1 to 3; any other input, for example 5 or -1, gives 0.
     */
    public static int toOptionIndex(int i)
    {
        if(i == 0)
            return 2;
        return i != 1 ? 0 : 3;
    }

    /**
     * Sets both flags so the spinner neither opens nor responds to taps.
     */
    final void lockPlayerCount()
    {
        cmSpinner.setEnabled(false);
        cmSpinner.setClickable(false);
    }

    @Override
    public final void show()
    {
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or
        // Android throws.
        requestWindowFeature(1);
        setContentView(rootView);
        // A ColorDrawable with color 0 is fully transparent, so only rootLayout's background
        // drawable is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only width and height change below.
        layoutparams.copyFrom(getWindow().getAttributes());
        // c3 family windows are 300 wide, and 230 tall for games 8007, 8002 and 8003, which show
        // an extra option row, or 200 tall otherwise. Other types get 380 by 280. All values go
        // through scaleHeight.
        if(LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3gold)
        {
            if(8007 == GameManager.gameId || 8002 == GameManager.gameId || 8003 == GameManager.gameId)
                layoutparams.height = BaseGameActivity.scaleHeight(230);
            else
                layoutparams.height = BaseGameActivity.scaleHeight(200);
            layoutparams.width = BaseGameActivity.scaleHeight(300);
        } else
        {
            layoutparams.height = BaseGameActivity.scaleHeight(280);
            layoutparams.width = BaseGameActivity.scaleHeight(380);
        }
        getWindow().setAttributes(layoutparams);
        // Called after the attributes are applied so the window opens at the computed size.
        super.show();
    }

    BaseGameActivity host;
    RadioGroup radioGroup1;
    /**
     * Middle third of the stake buttons, despite its name.
     */
    RadioGroup saveLeaderBoardTwoOnButtonClick;
    RadioGroup radioGroup3;
    /**
     * Base text size in sp computed in the constructor, despite its listener-like name.
     */
    private float resetButtonOnClickListener;
    RadioButton buttonCheckBox;
    RadioButton labelCheckBox;
    CheckBox cbDanhnuoc;
    /**
     * Stake buttons in pendingTables order; distributed across the three groups by index.
     */
    private List roomButtons;
    private List roomCaptions;
    android.widget.RadioGroup.OnCheckedChangeListener texasOnCheckedChangeListener0;
    android.widget.RadioGroup.OnCheckedChangeListener texasOnCheckedChangeListener1;
    android.widget.RadioGroup.OnCheckedChangeListener saveLeaderBoardTwo;
    /**
     * Stake amount whose button receives id 1222 and starts checked.
     */
    private int selectedValue;
    View rootView;
    private RelativeLayout rootLayout;
    private TextView text_title;
    private Button bt_ok;
    private LinearLayout chan_option;
    private LinearLayout linear_xito;
    Spinner rkSpinner;
    private Spinner cmSpinner;
    private Spinner sceneSpinner;
    private LinearLayout linear_songuoichoi;
    private LinearLayout linear_muccuoc;
    private RelativeLayout relative_buttton;
    private Button bt_huy;
    private HorizontalScrollView horiScrollView;
    RadioGroup bacay_option;
    /**
     * Index of the chosen stake; it starts at 0 and is changed only by the listeners.
     */
    int selectedIndex;

}
