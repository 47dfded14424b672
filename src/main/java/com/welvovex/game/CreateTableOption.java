/*
 * Dialog-style activity for creating a game table. It picks a layout by GameManager.gameId and
 * builds one radio button per stake in GameManager.pendingTables, split across two radio groups.
 * It also fills spinners for player count and VIP level. The two groups use ModeRadioListener and
 * StakeRadioListener, each stake button gets a CheckedValueListener carrying its amount, and OK
 * goes to CreateTableClickListener2. The static helpers turn spinner positions into values, and
 * opening a table or pressing back finishes this screen.
 */
package com.welvovex.game;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.StakeOption;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;

public class CreateTableOption extends BaseGameActivity
{
    Button okButton;
    private Button cancelButton;
    RadioGroup leftOptionGroup;
    RadioGroup rightOptionGroup;
    /**
     * Stake buttons kept in pendingTables order. The left/right split indexes this list with the
     * same positions as pendingTables.
     */
    private List optionButtons;
    RadioGroup extraGroup;
    RadioGroup gameTypeGroup;
    RadioButton gameType1Button;
    RadioButton gameType2Button;
    CheckBox danhNuocBox;
    Spinner playerCountSpinner;
    Spinner vipSpinner;
    /**
     * Eleven labels, of which the VIP spinner shows the first getVipLevel() + 1.
     */
    private String[] vipLabels;
    private ArrayList vipLevels;
    private Handler handler;
    RadioGroup.OnCheckedChangeListener leftCheckListener;
    RadioGroup.OnCheckedChangeListener rightCheckListener;
    int selectedIndex;
    Spinner ruleSpinner;
    
    public CreateTableOption() {
        this.okButton = null;
        this.cancelButton = null;
        this.leftOptionGroup = null;
        this.rightOptionGroup = null;
        this.optionButtons = null;
        this.extraGroup = null;
        this.gameTypeGroup = null;
        this.gameType1Button = null;
        this.gameType2Button = null;
        this.danhNuocBox = null;
        this.vipLabels = new String[] { "Vip 0", "Vip 1", "Vip 2", "Vip 3", "Vip 4", "Vip 5", "Vip 6", "Vip 7", "Vip 8", "Vip 9", "Vip 10" };
        this.vipLevels = new ArrayList();
        this.handler = new Handler();
        this.leftCheckListener = new ModeRadioListener(this);
        this.rightCheckListener = new StakeRadioListener(this);
    }
    
    /**
     * Maps a position to a value: 0 gives 2, 1 gives 3, and any other value, including a negative
     * one, gives 10.
     */
    public static int goToGame(final int index) {
        if (index == 0) {
            return 2;
        }
        if (index == 1) {
            return 3;
        }
        return 10;
    }
    
    /**
     * Turns a rule position into a count that depends on the game. For gameId 8002, 8010 or 8008,
     * positions 0 to 6 give 9, 8, 7, 6, 5, 4, 3, and anything else gives 2. For 8003 and 8012, 0
     * gives 5, 1 gives 4, 2 gives 3, and others give 2. For every other game, 0 gives 4, 1 gives
     * 3, and others give 2.
     */
    static int countForRule(final int index) {
        int count = 4;
        if (GameManager.gameId != 8002 && GameManager.gameId != 8010 && GameManager.gameId != 8008) {
            if (GameManager.gameId != 8003 && GameManager.gameId != 8012) {
                if (index != 0) {
                    count = index == 1 ? 3 : 2;
                }
            }
            else if (index == 0) {
                count = 5;
            }
            else if (index != 1) {
                count = index == 2 ? 3 : 2;
            }
        }
        else if (index == 0) {
            count = 9;
        }
        else if (index == 1) {
            count = 8;
        }
        else if (index == 2) {
            count = 7;
        }
        else if (index == 3) {
            count = 6;
        }
        else if (index == 4) {
            count = 5;
        }
        else if (index != 5) {
            count = index == 6 ? 3 : 2;
        }
        return count;
    }
    
    /**
     * Returns the index itself for 0 to 9. Any other index, including a negative one, yields 10,
     * which matches the last entry of vipLabels.
     */
    static int vipLevelValue(final int index) {
        int level;
        if (index == 0) {
            level = 0;
        }
        else if (index == 1) {
            level = 1;
        }
        else if (index == 2) {
            level = 2;
        }
        else if (index == 3) {
            level = 3;
        }
        else if (index == 4) {
            level = 4;
        }
        else if (index == 5) {
            level = 5;
        }
        else if (index == 6) {
            level = 6;
        }
        else if (index == 7) {
            level = 7;
        }
        else if (index == 8) {
            level = 8;
        }
        else if (index == 9) {
            level = 9;
        }
        else {
            level = 10;
        }
        return level;
    }
    
    @Override
    public final Handler getHandler() {
        return this.handler;
    }
    
    /**
     * A spinner opens only when it is both enabled and clickable, so both flags are set.
     */
    final void enableSpinner() {
        this.playerCountSpinner.setEnabled(true);
        this.playerCountSpinner.setClickable(true);
    }
    
    @Override
    public final void openGameTable() {
        // The screen is finished before the superclass opens the table, so it does not stay in the
        // back stack under the game.
        this.finish();
        super.openGameTable();
    }
    
    @Override
    public void onBackPressed() {
        this.finish();
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before any content is set,
        // which is why it comes first.
        this.requestWindowFeature(1);
        // ColorDrawable(0) is fully transparent, so whatever is behind the window shows around the
        // layout.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.onCreate(bundle);
        if (GameManager.gameId == 8007) {
            this.setContentView(R.layout.chan_table_create_option);
        }
        else if (GameManager.gameId == 8005) {
            this.setContentView(R.layout.tlmn_table_create_option);
        }
        else if (GameManager.gameId == 8004) {
            this.setContentView(R.layout.tlmn_table_create_option);
        }
        else if (GameManager.gameId == 8012) {
            this.setContentView(R.layout.tlmn_table_create_option);
        }
        else if (GameManager.gameId == 8010) {
            this.setContentView(R.layout.table_create_option);
        }
        else if (GameManager.gameId == 8003) {
            this.setContentView(R.layout.xito_creatnewtable);
            // Only the 8003 layout binds a rule spinner; for every other game ruleSpinner stays
            // null.
            this.ruleSpinner = (Spinner)this.findViewById(R.id.spinner0);
            final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.luat_choi, R.layout.text_spinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.ruleSpinner.setAdapter(adapter);
            this.ruleSpinner.setSelection(0);
        }
        else if (GameManager.gameId == 8002) {
            this.setContentView(R.layout.bacay_table_create_option);
            // Only the 8002 layout binds the game-type radios and the danh nuoc box; other games
            // leave these fields null.
            this.gameTypeGroup = (RadioGroup)this.findViewById(R.id.rgGameType);
            this.gameType1Button = (RadioButton)this.findViewById(R.id.rgametype1);
            this.gameType2Button = (RadioButton)this.findViewById(R.id.rgametype2);
            this.danhNuocBox = (CheckBox)this.findViewById(R.id.cbDanhnuoc);
            this.gameTypeGroup.setOnCheckedChangeListener(new CustomStakeToggleListener(this));
        }
        else if (GameManager.gameId == 8006) {
            this.setContentView(R.layout.tala_table_create_option);
        }
        else if (GameManager.gameId == 8008) {
            this.setContentView(R.layout.tlmn_table_create_option);
        }
        else {
            this.setContentView(R.layout.table_create_option);
        }
        this.leftOptionGroup = (RadioGroup)this.findViewById(R.id.radioGroup1);
        this.rightOptionGroup = (RadioGroup)this.findViewById(R.id.radioGroup2);
        this.selectedIndex = 0;
        // The base text size is the screen's width plus height divided by 60. For example,
        // 1920x1080 gives 50 before MoneyFormat.scaleTextSize adjusts it.
        final float textSize = MoneyFormat.scaleTextSize(this, Float.valueOf((this.getScreenMetrics().heightPixels + this.getScreenMetrics().widthPixels) / 60.0f));
        this.optionButtons = new ArrayList();
        for (int i = 0; i < GameManager.pendingTables.size(); ++i) {
            final RadioButton radioButton = new RadioButton(this);
            final int amount = ((StakeOption)GameManager.pendingTables.get(i)).amount;
            radioButton.setOnCheckedChangeListener(new CheckedValueListener(this, amount));
            final int status = ((StakeOption)GameManager.pendingTables.get(i)).status;
            // Status 0 disables the stake, status 1 leaves it plain, and status 2 also gives it id
            // 1222.
            if (status == 0) {
                radioButton.setEnabled(false);
            }
            else if (status != 1 && status == 2) {
                // id 1222 marks the option checked by default
                radioButton.setId(1222);
            }
            radioButton.setText(MoneyFormat.formatMoney(amount) + " " + LQ.getBrandName());
            radioButton.setTextSize(textSize);
            radioButton.setTypeface(Typeface.DEFAULT_BOLD);
            this.optionButtons.add(radioButton);
        }
        // The left group takes the first size/2 + 1 buttons and the right group takes the rest.
        // For example, 7 stakes put 4 on the left and 3 on the right, and a single stake goes on
        // the left only.
        for (int j = 0; j < GameManager.pendingTables.size() / 2 + 1 && j < this.optionButtons.size(); ++j) {
            this.leftOptionGroup.addView((View)this.optionButtons.get(j), this.scaleWidth(120), -1);
        }
        for (int k = GameManager.pendingTables.size() / 2 + 1; k < GameManager.pendingTables.size(); ++k) {
            this.rightOptionGroup.addView((View)this.optionButtons.get(k), this.scaleWidth(120), -1);
        }
        // The default is checked before the group listeners are attached below, so this selection
        // does not reach leftCheckListener or rightCheckListener.
        this.leftOptionGroup.check(1222);
        this.rightOptionGroup.check(1222);
        this.okButton = (Button)this.findViewById(R.id.btnOKCreateTable);
        this.cancelButton = (Button)this.findViewById(R.id.btnCancel);
        this.extraGroup = (RadioGroup)this.findViewById(R.id.radioGroup3);
        this.leftOptionGroup.setOnCheckedChangeListener(this.leftCheckListener);
        this.rightOptionGroup.setOnCheckedChangeListener(this.rightCheckListener);
        this.okButton.setOnClickListener(new CreateTableClickListener2(this));
        this.cancelButton.setOnClickListener(new FinishActivityListener(this));
        // Adds one label per level from 0 up to the player's own VIP level inclusive. Spinner
        // position i therefore shows level i, matching vipLevelValue.
        for (int l = 0; l <= GameManager.getInstance().getVipLevel(); ++l) {
            this.vipLevels.add(this.vipLabels[l]);
        }
        this.playerCountSpinner = (Spinner)this.findViewById(R.id.spinner1);
        ArrayAdapter<CharSequence> fromResource;
        // The same three games that get the 9-to-2 range in countForRule use a separate
        // player-count array.
        if (GameManager.gameId == 8002 || GameManager.gameId == 8010 || GameManager.gameId == 8008) {
            fromResource = ArrayAdapter.createFromResource(this, R.array.so_nguoi_choi_bacay, android.R.layout.simple_spinner_item);
        }
        else {
            fromResource = ArrayAdapter.createFromResource(this, R.array.so_nguoi_choi, android.R.layout.simple_spinner_item);
        }
        fromResource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.playerCountSpinner.setAdapter(fromResource);
        this.playerCountSpinner.setSelection(0);
        this.vipSpinner = (Spinner)this.findViewById(R.id.spinner2);
        this.vipSpinner.setAdapter(new SpinnerItemAdapter(this, this.getApplicationContext(), this.vipLevels));
        this.vipSpinner.setSelection(0);
        this.enableSpinner();
        // Applies the computed size to every view tagged textsize_14 under root; the title then
        // gets that size plus 8.
        this.setTextSizeByTag((ViewGroup)this.findViewById(R.id.root), "textsize_14", textSize);
        ((TextView)this.findViewById(R.id.title)).setTextSize(8.0f + textSize);
    }
}
