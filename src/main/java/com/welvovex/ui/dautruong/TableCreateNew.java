/*
 * Untitled, transparent activity for setting up a new game table. onCreate builds its
 * player-count, rule and stake controls from GameManager.gameId, LQ.serverType and the StakeOption
 * list in GameManager.pendingTables. Each stake becomes both a spinner label and a radio button,
 * and the buttons are split across three RadioGroup rows. The button matching the intent's "stake"
 * extra, or a status-2 entry when none is given, is preselected through the shared id 1222. The
 * static mappers turn spinner indexes into stake, player-count and rule values.
 */
package com.welvovex.ui.dautruong;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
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
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.LQ;
import com.zenvevan.StakeOption;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;

public class TableCreateNew extends BaseGameActivity {
	Spinner stakeSpinner, playerCountSpinner, ruleSpinner;
	RadioGroup bacayOptionGroup;

	private LinearLayout stakeLayout, playerCountLayout, optionLayout,
			xitoLayout;
	private Button okButton, cancelButton;
	private RelativeLayout rootLayout, buttonLayout;
	private HorizontalScrollView scrollView;
	private TextView titleText;

	/**
	 * One twenty-second of the screen height in pixels, converted by pxToSp; a 720-pixel-high
	 * screen passes about 32.7. Computed once, when the instance is built.
	 */
	private float textSize = pxToSp(displayMetrics.heightPixels / 22F);
	private Handler handler = new Handler();

	/**
	 * Index 0 gives 10, 1 gives 15, 2 gives 20; every other index, negative ones included, gives
	 * 30.
	 */
	public static int mapIndexToStake(int index) {
		if (index == 0) {
			return 10;
		} else if (index == 1) {
			return 15;
		} else if (index == 2) {
			return 20;
		} else {
			return 30;
		}
	}

	/**
	 * The range depends on GameManager.gameId: for 8002, 8010, 8013 and 8014, indexes 0 to 7 give
	 * 9 down to 2; for 8003, 8012 and 8015, indexes 0 to 3 give 5 down to 2; otherwise 0 to 2 give
	 * 4 down to 2. An index outside its range falls through to 100, e.g. gameId 8003 with index 4.
	 */
	public static int mapIndexToPlayerCount(int index) {
		if (GameManager.gameId == 8002
				|| GameManager.gameId == 8010
				|| GameManager.gameId == 8013
				|| GameManager.gameId == 8014) {
			if (index == 0) {
				return 9;
			} else if (index == 1) {
				return 8;
			} else if (index == 2) {
				return 7;
			} else if (index == 3) {
				return 6;
			} else if (index == 4) {
				return 5;
			} else if (index == 5) {
				return 4;
			} else if (index == 6) {
				return 3;
			} else if (index == 7) {
				return 2;
			}
		} else if (GameManager.gameId == 8003
				|| GameManager.gameId == 8012
				|| GameManager.gameId == 8015) {
			if (index == 0) {
				return 5;
			} else if (index == 1) {
				return 4;
			} else if (index == 2) {
				return 3;
			} else if (index == 3) {
				return 2;
			}
		} else {
			if (index == 0) {
				return 4;
			} else if (index == 1) {
				return 3;
			} else if (index == 2) {
				return 2;
			}
		}
		return 100;
	}

	/**
	 * Index 0 gives 2, 1 gives 3, any other index gives 10.
	 */
	public static int goToGame(int ruleIndex) {
		if (ruleIndex == 0) {
			return 2;
		} else if (ruleIndex == 1) {
			return 3;
		}
		return 10;
	}

	@Override
	public final Handler getHandler() {
		return handler;
	}

	int selectedIndex;
	RadioButton gameTypeOne = null;
	RadioButton gameTypeTwo = null;
	CheckBox discardCheckBox = null;

	final void enableCountSpinner() {
		playerCountSpinner.setEnabled(true);
		playerCountSpinner.setClickable(true);
	}

	/**
	 * Finishes this screen before the base class opens the table, so it is not left to return to.
	 */
	@Override
	public final void openGameTable() {
		this.finish();
		super.openGameTable();
	}

	/**
	 * One RadioButton per StakeOption, in pendingTables order, later split across the three groups
	 * by index.
	 */
	private List cardButtons = null;
	/**
	 * Value of the intent's "stake" extra; 0 means none was passed, which lets a status-2 option
	 * become the default instead.
	 */
	int stake = 0;
	private List stakeLabels = new ArrayList();
	RadioGroup groupOne = null, groupTwo = null, groupThree = null;

	RadioGroup.OnCheckedChangeListener groupOneListener = new TableModeRadioListener(
			this);
	RadioGroup.OnCheckedChangeListener groupTwoListener = new TableStakeRadioListener(
			this);
	RadioGroup.OnCheckedChangeListener groupThreeListener = new TableTypeRadioListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.table_create_new);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		stake = getIntent().getIntExtra("stake", 0);
		rootLayout = (RelativeLayout) findViewById(R.id.root);
		// c3, fun52, c3kh and c3lao share one background and c3gold gets its own; other server
		// types keep the layout default.
		if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.fun52
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao) {
			rootLayout.setBackgroundResource(R.drawable.bg_taoban_3c);
		}
		if (LQ.serverType == GameType.c3gold) {
			rootLayout.setBackgroundResource(R.drawable.c3gold_bg_taoban);
		}
		titleText = (TextView) findViewById(R.id.text_title);
		okButton = (Button) findViewById(R.id.bt_ok);
		groupOne = (RadioGroup) findViewById(R.id.radioGroup1);
		groupTwo = (RadioGroup) findViewById(R.id.radioGroup2);
		groupThree = (RadioGroup) findViewById(R.id.radioGroup3);
		optionLayout = (LinearLayout) findViewById(R.id.chan_option);
		xitoLayout = (LinearLayout) findViewById(R.id.linear_xito);
		ruleSpinner = (Spinner) findViewById(R.id.spinner0);
		playerCountSpinner = (Spinner) findViewById(R.id.spinner1);
		stakeSpinner = (Spinner) findViewById(R.id.spinner2);

		playerCountLayout = (LinearLayout) findViewById(R.id.linear_songuoichoi);
		stakeLayout = (LinearLayout) findViewById(R.id.linear_muccuoc);
		buttonLayout = (RelativeLayout) findViewById(R.id.relative_buttton);
		cancelButton = (Button) findViewById(R.id.bt_huy);
		scrollView = (HorizontalScrollView) findViewById(R.id.hori);

		ArrayAdapter<CharSequence> player, luatchoi;
		// Only 8003 gets a rule list, so every other game leaves the rule spinner with a null
		// adapter.
		if (GameManager.gameId == 8002
				|| GameManager.gameId == 8010
				|| GameManager.gameId == 8013
				|| GameManager.gameId == 8014) {
			player = ArrayAdapter.createFromResource(this,
					R.array.so_nguoi_choi_bacay,
					android.R.layout.simple_spinner_item);
			luatchoi = null;
		} else if (GameManager.gameId == 8003) {
			player = ArrayAdapter.createFromResource(this,
					R.array.so_nguoi_choi_xito,
					android.R.layout.simple_spinner_item);
			luatchoi = ArrayAdapter.createFromResource(this, R.array.luat_choi,
					android.R.layout.simple_spinner_item);
		} else if (GameManager.gameId == 8008) {
			player = ArrayAdapter.createFromResource(this,
					R.array.so_nguoi_choi_poker,
					android.R.layout.simple_spinner_item);
			luatchoi = null;
		} else if (GameManager.gameId == 8009) {
			((TextView) findViewById(R.id.text)).setText(" Bỏ lượt ");
			((TextView) findViewById(R.id.text1)).setText(" Tổng thời gian ");
			// Game 8009 has no player-count or rule list; both spinners stay empty.
			player = null;
			luatchoi = null;
		} else if (GameManager.gameId == 8012
				|| GameManager.gameId == 8015) {
			player = ArrayAdapter.createFromResource(this,
					R.array.so_nguoi_choi_sam,
					android.R.layout.simple_spinner_item);
			luatchoi = null;
		} else {
			player = ArrayAdapter.createFromResource(this, R.array.so_nguoi_choi,
					android.R.layout.simple_spinner_item);
			luatchoi = null;
		}
		// Game 8009 leaves player null; setAdapter below still runs with it.
		if (player != null)
			player.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		playerCountSpinner.setAdapter(player);
		playerCountSpinner.setSelection(0);
		playerCountSpinner.setEnabled(true);
		ruleSpinner.setAdapter(luatchoi);
		ruleSpinner.setSelection(0);
		ruleSpinner.setEnabled(true);

		bacayOptionGroup = (RadioGroup) findViewById(R.id.bacay_option);
		gameTypeOne = (RadioButton) findViewById(R.id.rgametype1);
		gameTypeTwo = (RadioButton) findViewById(R.id.rgametype2);
		discardCheckBox = (CheckBox) findViewById(R.id.cbDanhnuoc);
		bacayOptionGroup.setOnCheckedChangeListener(new ExtraOptionToggleListener(
				this));

		if (LQ.serverType == GameType.c3lao
				|| LQ.serverType == GameType.fun52) {
			playerCountLayout.setVisibility(View.VISIBLE);
		}

		// For c3, c3kh and c3gold the horizontal scroll view is hidden and stakeLayout shown
		// instead.
		if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3gold) {
			scrollView.setVisibility(View.GONE);
			stakeLayout.setVisibility(View.VISIBLE);
		}

		// Set SIze cho cac view
		if (LQ.serverType == GameType.dautruong) {
			if (8002 == GameManager.gameId
					|| 8003 == GameManager.gameId
					|| 8009 == GameManager.gameId) {
				setViewWidthByHeight(rootLayout, 380);
			} else {
				if (8007 == GameManager.gameId) {
					setViewWidthByHeight(rootLayout, 400);
				} else {
					setViewWidthByHeight(rootLayout, 380);
				}
			}
			rootLayout.getLayoutParams().height = scaleHeight(280);
		} else if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3lao
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3gold) {
		} else {// 52FUN
			if (8002 == GameManager.gameId
					|| 8003 == GameManager.gameId
					|| 8009 == GameManager.gameId) {
				setViewWidthByHeight(rootLayout, 380);
				rootLayout.getLayoutParams().height = getScreenMetrics().heightPixels;
			} else {
				if (8007 == GameManager.gameId) {
					setViewWidthByHeight(rootLayout, 400);
					rootLayout.getLayoutParams().height = getScreenMetrics().heightPixels;
				} else {
					setViewWidthByHeight(rootLayout, 380);
					rootLayout.getLayoutParams().height = getScreenMetrics().heightPixels;
				}
			}
		}
		// Shared sizes for every server type; the c3-family block below runs later and overrides
		// several of them.
		setViewSizeByHeight(playerCountLayout, 240, 35);
		setViewSizeByHeight(stakeLayout, 240, 35);
		((RelativeLayout.LayoutParams) playerCountLayout.getLayoutParams()).topMargin = scaleHeight(7);
		((RelativeLayout.LayoutParams) stakeLayout.getLayoutParams()).topMargin = scaleHeight(17);

		setViewHeightByHeight(optionLayout, 35);
		setViewHeightByHeight(xitoLayout, 35);
		setViewHeightByHeight(bacayOptionGroup, 35);

		setViewWidthByHeight(okButton, 90);
		setViewWidthByHeight(cancelButton, 90);
		setViewTextSize(okButton, textSize + 1.5f);
		setViewTextSize(cancelButton, textSize + 1.5f);

		setViewTextSize(titleText, textSize + 2);
		((RelativeLayout.LayoutParams) titleText.getLayoutParams()).topMargin = scaleHeight(15);

		setViewSizeByHeight(buttonLayout, 200, 30);
		((RelativeLayout.LayoutParams) buttonLayout.getLayoutParams()).bottomMargin = scaleHeight(13);

		setViewSizeByHeight(scrollView, 300, 117);
		((RelativeLayout.LayoutParams) scrollView.getLayoutParams()).topMargin = scaleHeight(5);

		setViewHeightScaled(playerCountSpinner, 22);
		setViewHeightScaled(ruleSpinner, 22);

		// Applied after the shared sizes, so these win: rootLayout becomes 320 by 270 for games
		// 8007, 8002 and 8003 and 320 by 240 otherwise, replacing the fun52 sizing above. fun52
		// and c3gold then swap in their own button backgrounds, and c3gold turns all text white.
		if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.fun52
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao
				|| LQ.serverType == GameType.c3gold) {
			if (8007 == GameManager.gameId
					|| 8002 == GameManager.gameId
					|| 8003 == GameManager.gameId) {
				setViewSizeByHeight(rootLayout, 320, 270);
			} else {
				setViewSizeByHeight(rootLayout, 320, 240);
			}
			((RelativeLayout.LayoutParams) titleText.getLayoutParams()).topMargin = scaleHeight(4);
			setViewTextSize(titleText, textSize + 5);

			setViewSizeByHeight(scrollView, 320, 117);
			((RelativeLayout.LayoutParams) scrollView.getLayoutParams()).topMargin = scaleHeight(8);

			((RelativeLayout.LayoutParams) playerCountLayout.getLayoutParams()).topMargin = scaleHeight(5);

			setViewSizeByHeight(buttonLayout, 200, 30);

			setViewTextSize(okButton, textSize + 3);
			setViewTextSize(cancelButton, textSize + 3);

			okButton.setTypeface(null, Typeface.BOLD);
			cancelButton.setTypeface(null, Typeface.BOLD);

			okButton.setBackgroundResource(R.drawable.bt_ok_3c);
			cancelButton.setBackgroundResource(R.drawable.choingay_3c);
			okButton.setTextColor(Color.parseColor("#000000"));
			cancelButton.setTextColor(Color.parseColor("#000000"));

			((TextView) findViewById(R.id.text)).setTextColor(Color.parseColor("#ffffff"));
			((TextView) findViewById(R.id.text)).setTextSize(textSize);
			((TextView) findViewById(R.id.text_muccuoc)).setTextSize(textSize);
			((TextView) findViewById(R.id.text1)).setTextColor(Color.parseColor("#9dfa07"));

			if (LQ.serverType == GameType.fun52) {
				okButton.setBackgroundResource(R.drawable.bg_bt_taoban_3c);
				cancelButton.setBackgroundResource(R.drawable.bt_huy_3c);
			}

			if (LQ.serverType == GameType.c3gold) {
				okButton.setBackgroundResource(R.drawable.c3gold_bg_button_ok);
				cancelButton.setBackgroundResource(R.drawable.c3gold_bg_button_huy);
				okButton.setTextColor(Color.parseColor("#ffffff"));
				cancelButton.setTextColor(Color.parseColor("#ffffff"));
				((TextView) findViewById(R.id.text_muccuoc)).setTextColor(Color.parseColor("#ffffff"));
				((TextView) findViewById(R.id.text)).setTextColor(Color.parseColor("#ffffff"));
				((TextView) findViewById(R.id.text1)).setTextColor(Color.parseColor("#ffffff"));
				titleText.setTextColor(Color.parseColor("#ffffff"));
			}
		}

		if (GameManager.gameId == 8007) {
			optionLayout.setVisibility(View.VISIBLE);
		}
		if (GameManager.gameId == 8003
				|| GameManager.gameId == 8009) {
			xitoLayout.setVisibility(View.VISIBLE);
		}
		if (GameManager.gameId == 8002) {
			bacayOptionGroup.setVisibility(View.VISIBLE);
		}

		// Height plus width over 60, passed through MoneyFormat.scaleTextSize; 720 plus 1280 gives
		// 33.3 before scaling. Each stake button uses one point less.
		final float buttonTextSize = MoneyFormat
				.scaleTextSize(this, Float
						.valueOf((getScreenMetrics().heightPixels + getScreenMetrics().widthPixels) / 60F));
		selectedIndex = 0;
		cardButtons = new ArrayList();
		// Status 0 disables the button; status 2 gives it id 1222 only when no stake was passed
		// in; status 1 leaves it plain. Separately, a button whose amount equals a passed-in stake
		// also gets id 1222.
		for (int index = 0; index < GameManager.pendingTables.size(); index++) {
			stakeLabels
					.add(MoneyFormat.format(((StakeOption) GameManager.pendingTables.get(index)).amount));
			RadioButton button = new RadioButton(this);
			// This local shadows the field; this.stake below is the value from the intent.
			final int stake = ((StakeOption) GameManager.pendingTables.get(index)).amount;
			button.setOnCheckedChangeListener(new StakeCheckListener(this,
					stake));
			if (LQ.serverType == GameType.dautruong) {
				button.setButtonDrawable(R.drawable.bg_radio_dautruong);
			}
			if (((StakeOption) GameManager.pendingTables.get(index)).status == 0) {
				button.setEnabled(false);
			}

			else if (((StakeOption) GameManager.pendingTables.get(index)).status != 1) {
				if (((StakeOption) GameManager.pendingTables.get(index)).status == 2) {
					if (this.stake == 0) {
						button.setId(1222);
					}
				}
			}

			if (this.stake > 0 && stake == this.stake) {
				button.setId(1222);
			}
			button.setText(MoneyFormat.format(stake));
			button.setTextSize(buttonTextSize - 1);
			button.setTypeface(Typeface.DEFAULT_BOLD);

			cardButtons.add(button);
		}

		ArrayAdapter<CharSequence> stakes = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, stakeLabels);

		stakeSpinner.setAdapter(stakes);
		stakeSpinner.setSelection(0);
		stakeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
		// Rows split by integer division: with 7 options, 7/3 is 2 and 14/3 is 4, so the rows get
		// indexes 0 to 1, 2 to 3 and 4 to 6. Since 3n/3 equals n, every button lands in a row.
		for (int index = 0; index < GameManager.pendingTables.size() / 3; index++) {
			groupOne.addView((View) cardButtons.get(index), scaleHeight(105),
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
		}

		for (int index = GameManager.pendingTables.size() / 3; index < 2 * GameManager.pendingTables
				.size() / 3; index++) {
			groupTwo.addView((View) cardButtons.get(index), scaleHeight(105),
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
		}
		for (int index = 2 * GameManager.pendingTables.size() / 3; index < 3 * GameManager.pendingTables
				.size() / 3; index++) {
			groupThree.addView((View) cardButtons.get(index),
					scaleHeight(105),
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
		}

		// Each group checks its own button with id 1222, if it holds one. The group listeners are
		// attached only afterwards, so this preselection does not reach them, though each button's
		// StakeCheckListener, set earlier, still sees the change.
		groupOne.check(1222);
		groupTwo.check(1222);
		groupThree.check(1222);

		cancelButton.setOnClickListener(new CloseClickListener(
				this));
		groupOne.setOnCheckedChangeListener(groupOneListener);
		groupTwo.setOnCheckedChangeListener(groupTwoListener);
		groupThree.setOnCheckedChangeListener(groupThreeListener);
		okButton.setOnClickListener(new CreateTableClickListener(this));
		enableCountSpinner();
	}

}
