/*
 * Builds a table-setup dialog: the constructor applies LQ.languageCode as the locale, inflates the
 * layout, styles it by LQ.serverType and GameManager.gameId, and fills three radio-group rows with
 * one stake button per GameManager.pendingTables entry. The rows act as one choice, since each
 * group's listener unchecks the other two and StakeCheckListener2 writes the checked amount into
 * selectedStake. rebuildBetButtons redoes the rows and spinner labels from pendingTables, and show
 * attaches rootView and sizes the window.
 */
package com.welvovex.ui.dautruong;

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
import android.view.Window;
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

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.StakeOption;
import com.brilalia.handler.GameClient;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateTableDialog extends Dialog {
	/**
	 * Inflated in the constructor but set as content only in show, so every findViewById in the
	 * constructor works on a view tree not yet attached to the window.
	 */
	View rootView;

	/**
	 * Lists stakeLabels, whose positions match the indices of GameManager.pendingTables;
	 * PlayerSelectListener relies on that match.
	 */
	Spinner stakeSpinner;

	private Button okButton;

	private Button cancelButton;

	/**
	 * Three rows of stake buttons that behave as one radio choice. They are package-visible so the
	 * Clear listeners can uncheck them and reattach their listeners.
	 */
	RadioGroup group1 = null, group2 = null, group3 = null;

	private RelativeLayout rootLayout;

	private TextView titleText;

	private Spinner playerCountSpinner;

	private LinearLayout playerCountLayout;

	private LinearLayout stakeLayout;

	private RelativeLayout buttonLayout;

	private HorizontalScrollView scrollView;

	private LinearLayout chanOptionLayout;

	private LinearLayout xitoLayout;
	
	Spinner rulesSpinner;

	/**
	 * Computed as one twenty-second of the screen height in pixels, passed through pxToSp. A
	 * 1080-pixel height gives about 49 pixels before conversion.
	 */
	private float textSize = BaseGameActivity
			.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22f);

	/**
	 * Amount of the checked stake button, written by StakeCheckListener2. It is 0 until a button
	 * is checked and is reset to 0 before the rows are rebuilt.
	 */
	int selectedStake;

	/**
	 * Stake to preselect: the button with exactly this amount gets id 1222.
	 */
	private int oldStake;

	RadioButton gameType1Button = null;

	RadioButton gameType2Button = null;

	RadioGroup bacayOptionGroup;

	CheckBox continueCheckBox = null;

	/**
	 * Holds one RadioButton per pendingTables entry, in the same order. rebuildBetButtons
	 * recreates it.
	 */
	private List stakeButtons = null;

	/**
	 * Backs the stake spinner's ArrayAdapter, which keeps this same list, so the list is only
	 * cleared and refilled, never replaced.
	 */
	private List stakeLabels = new ArrayList();

	/**
	 * Needs GameManager.pendingTables to hold StakeOption entries and LQ.languageCode to be
	 * non-null, since toLowerCase is called on it.
	 */
	public CreateTableDialog(Context context, int oldStake) {
		super(context);

		this.oldStake = oldStake;
		LayoutInflater inflater = getLayoutInflater();
		Resources res = context.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration configuration = res.getConfiguration();
		// The locale is set on the configuration and as the JVM default before inflation, so
		// resource strings in the layout resolve in LQ.languageCode.
		configuration.locale = new Locale(
				LQ.languageCode.toLowerCase());
		Locale.setDefault(new Locale(
				LQ.languageCode.toLowerCase()));
		res.updateConfiguration(configuration, dm);
		rootView = inflater.inflate(R.layout.table_create_new, null);

		rootLayout = (RelativeLayout) rootView.findViewById(R.id.root);

		if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.fun52
				|| LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
			rootLayout.setBackgroundResource(R.drawable.bg_taoban_3c);
		} else if (LQ.serverType == GameType.dautruong)
			rootLayout.setBackgroundResource(R.drawable.pop_up_dautruong);
		else
			rootLayout.setBackgroundResource(R.drawable.c3gold_bg_popup);

		titleText = (TextView) rootView.findViewById(R.id.text_title);
		titleText.setText("SETTING");

		okButton = (Button) rootView.findViewById(R.id.bt_ok);
		stakeLayout = (LinearLayout) rootView
				.findViewById(R.id.linear_muccuoc);
		group1 = (RadioGroup) rootView.findViewById(R.id.radioGroup1);
		group2 = (RadioGroup) rootView.findViewById(R.id.radioGroup2);
		group3 = (RadioGroup) rootView.findViewById(R.id.radioGroup3);
		chanOptionLayout = (LinearLayout) rootView
				.findViewById(R.id.chan_option);
		xitoLayout = (LinearLayout) rootView.findViewById(R.id.linear_xito);
		this.rulesSpinner = (Spinner) rootView.findViewById(R.id.spinner0);
		this.playerCountSpinner = (Spinner) rootView
				.findViewById(R.id.spinner1);
		this.playerCountLayout = (LinearLayout) rootView
				.findViewById(R.id.linear_songuoichoi);
		buttonLayout = (RelativeLayout) rootView
				.findViewById(R.id.relative_buttton);
		cancelButton = (Button) rootView.findViewById(R.id.bt_huy);
		scrollView = (HorizontalScrollView) rootView.findViewById(R.id.hori);

		stakeSpinner = (Spinner) rootView.findViewById(R.id.spinner2);

		ArrayAdapter<CharSequence> playerAdapter = null, rulesAdapter = null;

		// Player-count entries depend on the game id. Only 8003 and 8015 also get a rules list, so
		// rulesAdapter stays null elsewhere; for 8009 playerAdapter stays null as well.
		if (GameManager.gameId == 8002
				|| GameManager.gameId == 8010
				|| GameManager.gameId == 8014) {

			playerAdapter = ArrayAdapter.createFromResource(context,
					R.array.so_nguoi_choi_bacay,
					android.R.layout.simple_spinner_item);
		} else if (GameManager.gameId == 8003
				|| GameManager.gameId == 8015) {
			playerAdapter = ArrayAdapter.createFromResource(context,
					R.array.so_nguoi_choi_xito,
					android.R.layout.simple_spinner_item);

			rulesAdapter = ArrayAdapter.createFromResource(
					context,
					R.array.luat_choi,
					android.R.layout.simple_spinner_item);

		} else if (GameManager.gameId == 8009) {
			// For 8009 the two option labels get fixed text rather than resource strings, so the
			// locale set above does not apply to them.
			TextView textView = (TextView) rootView.findViewById(R.id.text);
			textView.setText(" Bỏ lượt ");
			TextView textView1 = (TextView) rootView.findViewById(R.id.text1);
			textView1.setText(" Tổng thời gian ");
		}
		else {
			playerAdapter = ArrayAdapter.createFromResource(context,
					R.array.so_nguoi_choi, android.R.layout.simple_spinner_item);
		}
		if (playerAdapter != null)
			playerAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		playerCountSpinner.setAdapter(playerAdapter);
		playerCountSpinner.setSelection(0);
		playerCountSpinner.setEnabled(true);

		rulesSpinner.setAdapter(rulesAdapter);
		rulesSpinner.setSelection(0);
		rulesSpinner.setEnabled(true);

		bacayOptionGroup = (RadioGroup) rootView
				.findViewById(R.id.bacay_option);
		gameType1Button = (RadioButton) rootView.findViewById(R.id.rgametype1);
		gameType2Button = (RadioButton) rootView.findViewById(R.id.rgametype2);
		continueCheckBox = (CheckBox) rootView.findViewById(R.id.cbDanhnuoc);
		bacayOptionGroup.setOnCheckedChangeListener(new BacayOptionListener(
				this));

		if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3gold) {
			scrollView.setVisibility(View.GONE);
			stakeLayout.setVisibility(View.VISIBLE);
		}

		BaseGameActivity.setViewHeightByHeight(playerCountLayout, 35);
		((RelativeLayout.LayoutParams) playerCountLayout.getLayoutParams()).topMargin = BaseGameActivity
				.scaleHeight(25);
		BaseGameActivity.setViewHeightByHeight(chanOptionLayout, 35);
		BaseGameActivity.setViewHeightByHeight(xitoLayout, 35);
		BaseGameActivity.setViewHeightByHeight(this.bacayOptionGroup, 35);
		BaseGameActivity.setViewWidthByHeight(okButton, 90);
		BaseGameActivity.setViewWidthByHeight(cancelButton, 90);

		BaseGameActivity.setViewTextSize(okButton, textSize + 1.5f);
		BaseGameActivity.setViewTextSize(cancelButton, textSize + 1.5f);

		((RelativeLayout.LayoutParams) playerCountLayout.getLayoutParams()).topMargin = BaseGameActivity
				.scaleHeight(7);

		((RelativeLayout.LayoutParams) stakeLayout.getLayoutParams()).topMargin = BaseGameActivity
				.scaleHeight(17);

		BaseGameActivity.setViewTextSize(titleText, textSize);
		((RelativeLayout.LayoutParams) titleText.getLayoutParams()).topMargin = BaseGameActivity
				.scaleHeight(15);

		BaseGameActivity.setViewSizeByHeight(buttonLayout, 200, 30);
		((RelativeLayout.LayoutParams) buttonLayout.getLayoutParams()).bottomMargin = BaseGameActivity
				.scaleHeight(13);

		BaseGameActivity.setViewSizeByHeight(scrollView, 300, 117);
		// Hidden for every server type first. The branch below shows it again for types outside
		// the c3 family and for fun52, so it stays hidden for c3, c3kh, c3lao and c3gold.
		scrollView.setVisibility(View.GONE);
		
		BaseGameActivity.setViewHeightScaled(playerCountSpinner, 22);
		BaseGameActivity.setViewHeightScaled(rulesSpinner, 22);

		((RelativeLayout.LayoutParams) scrollView.getLayoutParams()).topMargin = BaseGameActivity
				.scaleHeight(5);

		// Types outside the c3 family (c3, fun52, c3kh, c3lao, c3gold) show the player-count row
		// and the scroll view. The else branch restyles the dialog for that family.
		if (LQ.serverType != GameType.c3
				&& LQ.serverType != GameType.fun52
				&& LQ.serverType != GameType.c3kh
				&& LQ.serverType != GameType.c3lao && LQ.serverType != GameType.c3gold) {
			playerCountLayout.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.VISIBLE);
		}
		else {
			((RelativeLayout.LayoutParams) titleText.getLayoutParams()).topMargin = BaseGameActivity
					.scaleHeight(8);
			BaseGameActivity.setViewTextSize(titleText, textSize + 5);
			BaseGameActivity.setViewSizeByHeight(scrollView, 320, 117);

			BaseGameActivity.setViewSizeByHeight(stakeLayout, 240, 35);
			((RelativeLayout.LayoutParams) stakeLayout.getLayoutParams()).topMargin = BaseGameActivity
					.scaleHeight(25);
			((RelativeLayout.LayoutParams) scrollView.getLayoutParams()).topMargin = BaseGameActivity
					.scaleHeight(8);
			((RelativeLayout.LayoutParams) playerCountLayout.getLayoutParams()).topMargin = BaseGameActivity
					.scaleHeight(5);

			BaseGameActivity.setViewSizeByHeight(buttonLayout, 200, 30);
			BaseGameActivity.setViewTextSize(okButton, textSize + 3);
			BaseGameActivity.setViewTextSize(cancelButton, textSize + 3);
			okButton.setTypeface(null, Typeface.BOLD);
			cancelButton.setTypeface(null, Typeface.BOLD);

			okButton.setBackgroundResource(R.drawable.bg_bt_taoban_3c);
			cancelButton.setBackgroundResource(R.drawable.bt_huy_3c);
			okButton.setTextColor(Color.parseColor("#000000"));
			cancelButton.setTextColor(Color.parseColor("#000000"));

			((TextView) rootView.findViewById(R.id.text))
					.setTextColor(Color.parseColor("#9dfa07"));
			((TextView) rootView.findViewById(R.id.text1))
					.setTextColor(Color.parseColor("#9dfa07"));
			
// Runs after the shared c3-family styling, so for c3gold its own drawables and white text replace
// the black button text and green labels set just above.
if(LQ.serverType == GameType.c3gold){
				
				okButton.setBackgroundResource(R.drawable.c3gold_bg_button_ok);
				cancelButton.setBackgroundResource(R.drawable.c3gold_bg_button_huy);
				okButton.setTextColor(Color.parseColor("#ffffff"));
				cancelButton.setTextColor(Color.parseColor("#ffffff"));
				
				((TextView) rootView.findViewById(R.id.text_muccuoc))
				.setTextColor(Color.parseColor("#ffffff"));
				
				((TextView) rootView.findViewById(R.id.text))
				.setTextColor(Color.parseColor("#ffffff"));
				((TextView) rootView.findViewById(R.id.text1))
				.setTextColor(Color.parseColor("#ffffff"));
				titleText.setTextColor(Color.parseColor("#ffffff"));
				
			}

			// fun52 hides the player-count row but keeps its space (INVISIBLE, not GONE), and
			// shows the scroll view.
			if ((LQ.serverType == GameType.fun52)) {
				playerCountLayout.setVisibility(View.INVISIBLE);
				scrollView.setVisibility(View.VISIBLE);
			}
		}

		// Extra option rows per game id: 8007 shows the chan row, 8003 and 8009 the xito row, and
		// 8002 the bacay radio group.
		if (GameManager.gameId == 8007)
			chanOptionLayout.setVisibility(View.VISIBLE);

		if (GameManager.gameId == 8003
				|| GameManager.gameId == 8009)
			xitoLayout.setVisibility(View.VISIBLE);

		if (GameManager.gameId == 8002)
			bacayOptionGroup.setVisibility(View.VISIBLE);

		// Stake button text size comes from the sum of screen height and width divided by 60,
		// passed through MoneyFormat.scaleTextSize. A 1080 by 1920 screen gives 50 before scaling,
		// and each button uses one less.
		float defaultSize = MoneyFormat.scaleTextSize(context,
				(BaseGameActivity.displayMetrics.heightPixels + BaseGameActivity.displayMetrics.widthPixels) / 60f);

		selectedStake = 0;

		stakeButtons = new ArrayList();
		RadioButton bt;

		int i;

		// Builds one label and one button per pendingTables entry in index order, so spinner
		// position i, stakeButtons index i and pendingTables index i all refer to the same
		// StakeOption.
		for (i = 0; i < GameManager.pendingTables.size(); i++) {
			stakeLabels
					.add(MoneyFormat
							.formatMoney(((StakeOption) GameManager.pendingTables
									.get(i)).amount));
			bt = new RadioButton(context);
			int cValue = ((StakeOption) GameManager.pendingTables.get(i)).amount;
			// nếu không đủ tiền để đặt, thì disable
			if (((StakeOption) GameManager.pendingTables.get(i)).status == 0) {
				bt.setEnabled(false);
			}
			bt.setOnCheckedChangeListener(new StakeCheckListener2(this, cValue));
			if (LQ.serverType == GameType.dautruong)
				bt.setButtonDrawable(R.drawable.bg_radio_dautruong);
			// the button of the previous stake gets the id that the groups check below
			if (cValue == oldStake)
				bt.setId(1222);
			bt.setText(MoneyFormat.formatMoney(cValue));
			bt.setTextSize(defaultSize - 1);
			bt.setTypeface(Typeface.DEFAULT_BOLD);
			stakeButtons.add(bt);

		}
		// Splits the buttons into thirds by integer division of n = pendingTables.size(): indices
		// below n/3 go to group1, below 2n/3 to group2, and the rest to group3. With n = 10 that
		// gives 0-2, 3-5 and 6-9; with n = 2, group1 stays empty.
		for (i = 0; i < GameManager.pendingTables.size() / 3; i++)
			group1.addView((View) stakeButtons.get(i),
					BaseGameActivity.scaleHeight(105),
					ViewGroup.LayoutParams.MATCH_PARENT);
		for (i = GameManager.pendingTables.size() / 3; i < GameManager.pendingTables
				.size() * 2 / 3; i++)
			group2.addView((View) stakeButtons.get(i),
					BaseGameActivity.scaleHeight(105),
					ViewGroup.LayoutParams.MATCH_PARENT);
		for (i = GameManager.pendingTables.size() * 2 / 3; i < GameManager.pendingTables
				.size(); i++)
			group3.addView((View) stakeButtons.get(i),
					BaseGameActivity.scaleHeight(105),
					ViewGroup.LayoutParams.MATCH_PARENT);

		// stakeLabels is passed by reference, which is why rebuildBetButtons can refill it and
		// only has to notify the adapter.
		ArrayAdapter stakeAdapter = new ArrayAdapter(context,
				android.R.layout.simple_spinner_item, this.stakeLabels);
		stakeSpinner.setAdapter(stakeAdapter);
		stakeSpinner.setOnItemSelectedListener(new PlayerSelectListener(this));

		// The groups check id 1222 before the group listeners are attached, so preselection does
		// not uncheck other rows. Only the group holding that button checks it, which fires
		// StakeCheckListener2 and sets selectedStake to oldStake. If no amount equals oldStake,
		// nothing is checked and selectedStake stays 0.
		group1.check(1222);
		group2.check(1222);
		group3.check(1222);

		cancelButton.setOnClickListener(new CancelClickListener(this));
		okButton.setOnClickListener(new BetConfirmListener(this));

		// Disables the player-count spinner that was enabled above; each group listener calls this
		// again on every change.
		lockPlayerCount();
		// Each group gets the listener that clears the other two rows: group1 clears rows 2 and 3,
		// group2 clears 1 and 3, group3 clears 1 and 2. The listeners are kept in fields so they
		// can be reattached after detaching.
		groupListener1 = new ClearCdListener(this);
		groupListener2 = new ClearBDListener(this);
		groupListener3 = new ClearBCListener(this);
		group1.setOnCheckedChangeListener(groupListener1);
		group2.setOnCheckedChangeListener(groupListener2);
		group3.setOnCheckedChangeListener(groupListener3);

		// Sends a service request whose JSON has evt set to pctable through the shared GameClient.
		// A JSONException while building it is only printed.
		try {
			JSONObject command = new JSONObject();
			command.put("evt", "pctable");
			GameClient.getInstance().sendServiceRequest(command.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (LQ.serverType == GameType.c3lao) {
			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/NotoSansLao-Regular.ttf");
			BaseGameActivity.setTypefaceRecursive((ViewGroup) rootView, tf,
					true);
		}

	}

	/**
	 * Maps a mode index to a code: 0 gives 2, 1 gives 3, and any other value, negative values
	 * included, gives 0.
	 */
	public static int toGameMode(int gameMode) {
		if (gameMode == 0)
			return 2;
		else if (gameMode == 1)
			return 3;
		else
			return 0;

	}

	/**
	 * Stored so each Clear listener can detach a group's listener while clearing that group, then
	 * put the same instance back.
	 */
	RadioGroup.OnCheckedChangeListener groupListener1, groupListener2,
			groupListener3;

	/**
	 * Turns off both enabling and clicking on the player-count spinner. It is called at the end of
	 * construction and after every check change in the three stake groups.
	 */
	final void lockPlayerCount() {
		playerCountSpinner.setEnabled(false);
		playerCountSpinner.setClickable(false);

	}

	/**
	 * Rebuilds the three stake rows and the spinner labels from the current
	 * GameManager.pendingTables. It must run after the constructor, which creates the groups and
	 * the spinner's ArrayAdapter; the split into thirds and the id 1222 rule stay the same.
	 */
	public final void rebuildBetButtons() {
		stakeButtons.clear();
		group1.removeAllViews();
		group2.removeAllViews();
		group3.removeAllViews();
		// The old buttons are gone, so no stake counts as chosen until a new button is checked.
		selectedStake = 0;
		System.out.println("oldstake ===> " + oldStake);
		stakeButtons = new ArrayList();
		// stakeLabels is refilled here, and the spinner adapter is notified once it is rebuilt.
		stakeLabels.clear();
		RadioButton bt;
		for (int i = 0; i < GameManager.pendingTables.size(); i++) {
			stakeLabels
					.add(MoneyFormat
							.formatMoney(((StakeOption) GameManager.pendingTables
									.get(i)).amount));
			bt = new RadioButton(getContext());
			int cValue = ((StakeOption) GameManager.pendingTables.get(i)).amount;
			// nếu không đủ tiền để đặt, thì disable
			if (((StakeOption) GameManager.pendingTables.get(i)).status == 0) {
				bt.setEnabled(false);
			}
			bt.setOnCheckedChangeListener(new SelectedValueListener(this,
					cValue));
			if (LQ.serverType == GameType.dautruong)
				bt.setButtonDrawable(R.drawable.bg_radio_dautruong);

			if (cValue == oldStake)
				bt.setId(1222);

			bt.setText(MoneyFormat.formatMoney(cValue));
			bt.setTypeface(Typeface.DEFAULT_BOLD);
			stakeButtons.add(bt);

		}
		((ArrayAdapter) stakeSpinner.getAdapter()).notifyDataSetChanged();
		int i;
		for (i = 0; i < GameManager.pendingTables.size() / 3; i++)
			group1.addView((View) stakeButtons.get(i),
					BaseGameActivity.scaleHeight(105),
					ViewGroup.LayoutParams.MATCH_PARENT);
		for (i = GameManager.pendingTables.size() / 3; i < GameManager.pendingTables
				.size() * 2 / 3; i++)
			group2.addView((View) stakeButtons.get(i),
					BaseGameActivity.scaleHeight(105),
					ViewGroup.LayoutParams.MATCH_PARENT);
		for (i = GameManager.pendingTables.size() * 2 / 3; i < GameManager.pendingTables
				.size(); i++)
			group3.addView((View) stakeButtons.get(i),
					BaseGameActivity.scaleHeight(105),
					ViewGroup.LayoutParams.MATCH_PARENT);

		// Each group forgets the constructor's check (RadioGroup skips a check of the id it already
		// holds); only the group that holds the button checks it, and its listener clears the other two.
		for (RadioGroup group : new RadioGroup[] { group1, group2, group3 }) {
			group.clearCheck();
			if (group.findViewById(1222) != null)
				group.check(1222);
		}
	}

	/**
	 * Must be called to display the dialog, because the content view and window size are set here
	 * rather than in the constructor.
	 */
	@Override
	public final void show() {
		// Android accepts window features only before content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(rootView);
		// A transparent window background lets only the root layout's own drawable show.
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(getWindow().getAttributes());
		// c3-family windows are 300 units wide and 200 high, or 230 high for game ids 8007, 8002
		// and 8003, each of which makes one extra option row visible in the constructor. Other
		// server types get 380 by 280.
		if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.fun52
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3gold) {

			if (8007 == GameManager.gameId
					|| 8002 == GameManager.gameId
					|| 8003 == GameManager.gameId)
				lp.height = BaseGameActivity.scaleHeight(230);
			else
				lp.height = BaseGameActivity.scaleHeight(200);
			lp.width = BaseGameActivity.scaleHeight(300);

		} else {
			lp.height = BaseGameActivity.scaleHeight(280);
			lp.width = BaseGameActivity.scaleHeight(380);
		}
		getWindow().setAttributes(lp);
		super.show();
	}
}
