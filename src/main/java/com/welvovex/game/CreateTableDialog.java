/*
 * Builds a dialog for changing a table's stake, multiplier and minimum VIP level, plus rules or
 * game mode for some games, using a layout chosen by GameManager.gameId. The constructor builds
 * all views and wires OK to CreateTableClickListener. Calling setupRuleSpinner or setupGameType
 * afterwards replaces that OK action with LuatCreateClickListener or BacayCreateClickListener. Bet
 * buttons come from GameManager.pendingTables and are split over two radio groups whose listeners
 * clear each other. Each OK action reads selectedBet, the checked multiplier and scoreSpinner from
 * the package-private fields, and show sizes the window from the screen height.
 */
package com.welvovex.game;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.game.bacay.BacayTableManager;
import com.brilalia.handler.GameClient;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.StakeOption;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateTableDialog extends Dialog {
	
	/**
	 * Holds the stake amount of the last checked bet button, set by the bet button listeners.
	 * createView resets it to 0, and the OK actions send that 0 if no button gets checked.
	 */
	int selectedBet;
	private Button okButton = null;
	private Button cancelButton = null;
	RadioGroup betGroup1 = null;
	RadioGroup betGroup2 = null;
	/**
	 * Holds the bet RadioButtons in pendingTables order; the first size/2+1 go in betGroup1 and
	 * the rest in betGroup2.
	 */
	private List betButtons = null;
	RadioGroup multiplierGroup = null; 
	RadioGroup gameTypeGroup = null;
	RadioButton gameTypeRadio1 = null;
	RadioButton gameTypeRadio2 = null;
	CheckBox danhNuocCheckBox = null;
	Spinner ruleSpinner;
	Spinner scoreSpinner;
	private Context context;
	View contentView;
	/**
	 * Labels for levels 0 to 10. createView copies entries 0 through the player's VIP level into
	 * vipLevels, which is the list scoreSpinner shows.
	 */
	private String[] vipLabels = { "Vip 0", "Vip 1", "Vip 2", "Vip 3", "Vip 4", "Vip 5", "Vip 6", "Vip 7", "Vip 8", "Vip 9", "Vip 10"};
	private ArrayList vipLevels = new ArrayList();
	
	/**
	 * Installed on betGroup1, so checking a button there clears betGroup2; secondGroupListener
	 * does the reverse on betGroup2.
	 */
	RadioGroup.OnCheckedChangeListener firstGroupListener = new ClearSecondGroupListener(
            this);

	RadioGroup.OnCheckedChangeListener secondGroupListener = new ClearFirstGroupListener(
            this);

	/**
	 * Maps the rule spinner position to a player count: 0 gives 2, 1 gives 3, and any other
	 * position gives 10.
	 */
	public static int toPlayerCount(int index)
	{
		
		if(index == 0) return 2;
		if(index == 1) return 3;
		return 10;	
	}
	
	/**
	 * Returns the first position i whose toBetValue(i) equals vipLevel. Position 0 maps to 0, and
	 * positions 1 to 10 map to themselves, so level 3 gives position 3 when at least four labels
	 * are listed. With no match it returns 100.
	 */
	private int findVipIndex(int vipLevel)
	{
		for(int i = 0; i < vipLevels.size(); i++)
		{
			if(toBetValue(i)== vipLevel)
			{
				return i;
			}
			
		}
		return 100;
	}


	/**
	 * createView has to assign okButton before its listener is set below.
	 */
	public CreateTableDialog(Context context, int betNow, int minVip, int scoreNow) {
		super(context);

		createView(context, betNow, minVip, scoreNow);

		this.okButton
				.setOnClickListener(new CreateTableClickListener(this, betNow, scoreNow, minVip));
	}

	/**
	 * Keeps values 1 to 10 and turns anything else, including 0 and negatives, into 0; the OK
	 * actions apply it to the VIP spinner position.
	 */
	static int toBetValue(int value) {
		if ((value > 0) && (value < 11)) {
			return value;
		}
		return 0;
	}

	// Bet multiplied by the rate checked in the third radio group, 0 when none is checked
	static int toMultipliedBet(CreateTableDialog dialog, int bet) {
		// The group is looked up and stored again on each call. For example, a bet of 1000 with
		// radio11 checked gives 10000, and with radio13 checked gives 30000.
		dialog.multiplierGroup = ((RadioGroup) dialog.contentView
				.findViewById(R.id.radioGroup3));
		if (dialog.multiplierGroup.getCheckedRadioButtonId() == R.id.radio10) {
			return bet * 5;
		} else if (dialog.multiplierGroup.getCheckedRadioButtonId() == R.id.radio11) {
			return bet * 10;
		} else if (dialog.multiplierGroup.getCheckedRadioButtonId() == R.id.radio12) {
			return bet * 20;
		} else if (dialog.multiplierGroup.getCheckedRadioButtonId() == R.id.radio13) {
			return bet * 30;
		}
		return 0;
	}

	public final void setupRuleSpinner() {
		this.ruleSpinner = ((Spinner) this.contentView
				.findViewById(R.id.spinner0));
		ArrayAdapter localArrayAdapter = ArrayAdapter.createFromResource(
				this.context, R.array.luat_choi,
				R.layout.text_spinner);
		localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.ruleSpinner.setAdapter(localArrayAdapter);
		this.ruleSpinner.setSelection(0);
	    // Replaces the OK action set by the constructor, so OK now also sends a player count taken
	    // from ruleSpinner.
	    okButton
		.setOnClickListener(new LuatCreateClickListener(this));
	}

	public final void setupGameType(int gametype) {
		this.gameTypeGroup = ((RadioGroup) this.contentView
				.findViewById(R.id.rgGameType));
		this.gameTypeRadio1 = ((RadioButton) this.contentView
				.findViewById(R.id.rgametype1));
		this.gameTypeRadio2 = ((RadioButton) this.contentView
				.findViewById(R.id.rgametype2));

		this.danhNuocCheckBox = ((CheckBox) this.contentView
				.findViewById(R.id.cbDanhnuoc));
		
		// All three controls are cleared first so a previous choice is not left alongside the new
		// one.
		gameTypeRadio1.setChecked(false);
		gameTypeRadio2.setChecked(false);
		danhNuocCheckBox.setChecked(false);

		if (gametype == BacayTableManager.MODE_THIRD) {
			gameTypeRadio2.setChecked(true);
			danhNuocCheckBox.setChecked(true);
		} else if (gametype == BacayTableManager.MODE_FIRST) {
			gameTypeRadio1.setChecked(true);
			
		} else {
			gameTypeRadio2.setChecked(true);
			
		}

		// After this, checking game type 1 disables the checkbox and checking type 2 enables it.
		// OK then sends the mode through BacayCreateClickListener.
		this.gameTypeGroup
				.setOnCheckedChangeListener(new GameTypeCheckListener(this));
		okButton
				.setOnClickListener(new BacayCreateClickListener(this) );
	}

	private View createView(Context context, int betNow, int minVip, int scoreNow) {
		this.context = context;
		LayoutInflater li = this.getLayoutInflater();
		// The layout is chosen by GameManager.gameId, and ids not listed get table_create_option.
		// Each layout must hold the views looked up below, such as radioGroup1 to radioGroup3,
		// spinner1, spinner2 and both buttons, because the results are used without checks.
		if (GameManager.gameId == 8007) {
			this.contentView = li.inflate(R.layout.chan_table_create_option,
					null);
		} else if (GameManager.gameId == 8005){
			 this.contentView = li.inflate(R.layout.tlmn_table_create_option,
			 null);
		} else if (GameManager.gameId == 8004) {
            this.contentView = li.inflate(R.layout.tlmn_table_create_option,
            		null);
        } else if (GameManager.gameId == 8012) {
        	 this.contentView = li.inflate(R.layout.tlmn_table_create_option,
        	 null);
        	 ((TextView) this.contentView.findViewById(R.id.radio11))
             .setText("X20");
         ((TextView) this.contentView.findViewById(R.id.radio12))
             .setText("X30");
         ((TextView) this.contentView.findViewById(R.id.radio13))
             .setText("X40");
        } else if (GameManager.gameId == 8010) { 
        	this.contentView = li.inflate(R.layout.table_create_option,
            		null);
        } else if (GameManager.gameId == 8003) {
            this.contentView = li.inflate(R.layout.xito_creatnewtable, null);
            // Only this id fills ruleSpinner during construction; setupRuleSpinner fills it later
            // for other layouts.
            ruleSpinner = (Spinner) this.contentView.findViewById(R.id.spinner0);
            ArrayAdapter<CharSequence> adapter2 = ArrayAdapter
                    .createFromResource(context, R.array.luat_choi,
                            R.layout.text_spinner);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ruleSpinner.setAdapter(adapter2);
            ruleSpinner.setSelection(0);
		} else if (GameManager.gameId == 8002) {
			this.contentView = li.inflate(R.layout.bacay_table_create_option,
					null);
			// Only this id wires the game type controls during construction. GameTypeListener
			// disables the checkbox while type 1 is checked.
			gameTypeGroup = (RadioGroup) this.contentView
					.findViewById(R.id.rgGameType);
			gameTypeRadio1 = (RadioButton) this.contentView
					.findViewById(R.id.rgametype1);
			gameTypeRadio2 = (RadioButton) this.contentView
					.findViewById(R.id.rgametype2);

			danhNuocCheckBox = (CheckBox) this.contentView
					.findViewById(R.id.cbDanhnuoc);

			gameTypeGroup
					.setOnCheckedChangeListener(new GameTypeListener(this));

		} else if (GameManager.gameId == 8006) {
			this.contentView = li.inflate(R.layout.tala_table_create_option,
					null);
		} else {
			this.contentView = li.inflate(R.layout.table_create_option, null);
		}

		betGroup1 = ((RadioGroup) this.contentView
				.findViewById(R.id.radioGroup1));

		betGroup2 = ((RadioGroup) this.contentView
				.findViewById(R.id.radioGroup2));

		selectedBet = 0;

		// Sets the base text size from the screen size: a 1280 by 720 screen gives 2000 / 60,
		// about 33.3, before scaleTextSize adjusts it.
		float textSize = (BaseGameActivity.displayMetrics.heightPixels + BaseGameActivity.displayMetrics.widthPixels)/60.0f;


		float textSizeSpecial = MoneyFormat.scaleTextSize(this.context,
				textSize);

		this.betButtons = new ArrayList();
		

		// Gen nut vao dialog theo tung Game
		for (int i = 0; i < GameManager.pendingTables.size(); i++) {
			RadioButton button = new RadioButton(this.context);
			int value = ((StakeOption) GameManager.pendingTables.get(i)).amount;
			// Stakes with status 0 are shown but cannot be chosen.
			if (((StakeOption) GameManager.pendingTables.get(i)).status == 0)
				button.setEnabled(false);
			// The label is the formatted amount followed by the brand name.
			button.setText(new StringBuilder(String.valueOf(MoneyFormat
					.format(value))).append(LQ.getBrandName())
					.toString());
			
			button.setTextSize(textSizeSpecial);
			button.setTypeface(Typeface.DEFAULT_BOLD);
			button.setOnCheckedChangeListener(new ButtonBetValueListener(this,
					value));
			this.betButtons.add(button);
		}

		// The first size/2+1 buttons go in group 1 and the rest in group 2. Example: 5 stakes give
		// 3 and 2. An empty list adds no buttons.
		for (int i = 0; i < GameManager.pendingTables.size() / 2 + 1 && i < this.betButtons.size(); i++) {
			this.betGroup1.addView((View) this.betButtons.get(i),
					BaseGameActivity.scaleHeight(120), -1);
		}

		for (int i = GameManager.pendingTables.size() / 2 + 1; i < GameManager.pendingTables.size(); i++) {
			this.betGroup2.addView((View) this.betButtons.get(i),
					BaseGameActivity.scaleHeight(120), -1);
		}

		TextView title = (TextView) this.contentView.findViewById(R.id.title);
		title.setText("THAY \u0110\u1ed4I SETTING B\u00c0N");

		this.okButton = ((Button) this.contentView
				.findViewById(R.id.btnOKCreateTable));
		this.okButton.setText("     OK    ");
		this.cancelButton = ((Button) this.contentView
				.findViewById(R.id.btnCancel));

		this.multiplierGroup = ((RadioGroup) this.contentView
				.findViewById(R.id.radioGroup3));

		this.betGroup1.setOnCheckedChangeListener(this.firstGroupListener);
		this.betGroup2.setOnCheckedChangeListener(this.secondGroupListener);

		// Adds labels 0 through the VIP level inclusive, so level 3 gives four entries, Vip 0 to
		// Vip 3.
		for (int i=0; i <= GameManager.getInstance().getVipLevel(); i++) {
            vipLevels.add(vipLabels[i]);
        }

		this.cancelButton.setOnClickListener(new CancelClickListener(this));
		this.playerCountSpinner = ((Spinner) this.contentView
				.findViewById(R.id.spinner1));

		ArrayAdapter localArrayAdapter2;
		// The bacay player count list is used for ids 8002 and 8010 and the general list
		// otherwise. The spinner is disabled and set to position 0, so it shows only the first
		// entry.
		if ((GameManager.gameId != 8002)
				&& (GameManager.gameId != 8010)) {
			localArrayAdapter2 = ArrayAdapter.createFromResource(this.context,
					R.array.so_nguoi_choi, android.R.layout.simple_spinner_item);
		} else {
			localArrayAdapter2 = ArrayAdapter.createFromResource(this.context,
					R.array.so_nguoi_choi_bacay, android.R.layout.simple_spinner_item);
		}
		this.playerCountSpinner.setEnabled(false);
		this.playerCountSpinner.setClickable(false);
		localArrayAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.playerCountSpinner.setAdapter(localArrayAdapter2);
		this.playerCountSpinner.setSelection(0);
		this.scoreSpinner = ((Spinner) this.contentView
				.findViewById(R.id.spinner2));
		this.scoreSpinner.setAdapter(new PlayerCountAdapter(this,
				this.context, R.layout.text_spiner2, vipLevels));

		// Preselects the VIP position that matches minVip, using findVipIndex.
		this.scoreSpinner.setSelection(this.findVipIndex(minVip));
		// Checks the multiplier equal to the integer ratio scoreNow / betNow: 20000 / 1000 is 20,
		// so radio12 is checked. This code never checks radio10.
		setMultiplierOption((RadioButton) this.contentView
				.findViewById(R.id.radio11), scoreNow / betNow, 10);
		setMultiplierOption((RadioButton) this.contentView
				.findViewById(R.id.radio12),
				scoreNow / betNow, 20);
		
		setMultiplierOption((RadioButton) this.contentView
				.findViewById(R.id.radio13),
				scoreNow / betNow, 30);

		// Tagged text views get the scaled size minus 2 or plus 2.
		BaseGameActivity.setTextSizeByTag((ViewGroup) this.contentView, "textsize_14",
				textSizeSpecial - 2.0F);
		
		BaseGameActivity.setTextSizeByTag((ViewGroup) this.contentView, "textsize_20",
				textSizeSpecial + 2.0F);

        try {
            // Sends a request with the pctable event each time the dialog is built; a JSON error
            // is only printed.
            JSONObject jo = new JSONObject();
            jo.put("evt", "pctable");
            GameClient.getInstance().sendServiceRequest(jo.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

		return this.contentView;
	}

	/**
	 * Rebuilds the bet buttons from the current pendingTables with the same group split as
	 * createView. It wires ButtonBetListener instead and sets no text size or typeface.
	 */
	public final void rebuildBetButtons() {
		this.betButtons.clear();
		this.betGroup1.removeAllViews();
		this.betGroup2.removeAllViews();
		for (int i = 0; i < GameManager.pendingTables.size(); i++) {
			RadioButton button = new RadioButton(this.context);
			int value = ((StakeOption) GameManager.pendingTables.get(i)).amount;
			int status = ((StakeOption) GameManager.pendingTables.get(i)).status;
			// Status 0 disables the button, status 1 changes nothing, and status 2 gives it a
			// fixed id that check is then called with on both groups below.
			if (status == 0)
				button.setEnabled(false);
			else if (status == 1)
				;
			else if (status == 2) {
				button.setId(1121212);
			}
			button.setText(new StringBuilder(String.valueOf(MoneyFormat
					.format(value))).append(LQ.getBrandName())
					.toString());
			button.setOnCheckedChangeListener(new ButtonBetListener(this, value));
			this.betButtons.add(button);
		}
		for (int i = 0; i < GameManager.pendingTables.size() / 2 + 1 && i < this.betButtons.size(); i++) {
			this.betGroup1.addView((View) this.betButtons.get(i),
					BaseGameActivity.scaleHeight(120), -1);
		}

		for (int i = GameManager.pendingTables.size() / 2 + 1; i < GameManager.pendingTables.size(); i++) {
			this.betGroup2.addView((View) this.betButtons.get(i),
					BaseGameActivity.scaleHeight(120), -1);
		}
		this.betGroup1.check(1121212);
		this.betGroup2.check(1121212);

		((TextView) this.contentView.findViewById(R.id.radio11))
				.setText("x10");
		((TextView) this.contentView.findViewById(R.id.radio12))
				.setText("x20");
		((TextView) this.contentView.findViewById(R.id.radio13))
				.setText("x30");
	}

	/**
	 * Labels a multiplier button with x plus the formatted multiplier, and checks it when the
	 * current ratio equals that multiplier; it never unchecks.
	 */
	private static void setMultiplierOption(RadioButton multiplierOption,
			int scoreNow, int multiplier) {
		multiplierOption.setText(new StringBuilder("x").append(
				MoneyFormat.format(multiplier)).toString());
		if (scoreNow == multiplier)
            multiplierOption.setChecked(true);
	}
	
	@Override
	public final void show() {
		
		  
		// Android only accepts window feature requests before content is set, so this must come
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);
		
		DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
		
		// Makes the window background transparent.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.copyFrom(this.getWindow().getAttributes());
		// Width is 1.25 times and height 0.9 times the screen height, for example 900 by 648 on a
		// screen 720 pixels high.
		params.width  = (int) (displayMetrics.heightPixels *1.25);
		params.height = (int) (displayMetrics.heightPixels *0.9f);
		
		getWindow().setAttributes(params);
		super.show();
	}

	/**
	 * Disabled spinner that only shows player counts; only createView sets it up.
	 */
	private Spinner playerCountSpinner;
}
