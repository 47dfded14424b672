/*
 * Builds a settings panel on top of PreferenceActivity. Its layout, sizes, colors and fonts are
 * chosen from LQ.serverType, and the choice is refined by intent extras and GameManager.gameId.
 * onCreate does all the work in one pass: it forces the locale, inflates a layout, reads the
 * extras, looks up views, decides which buttons show, attaches listener objects, seeds three
 * checkboxes from static BaseGameActivity flags, then applies styling for each server type. The
 * activity also registers itself on the default SharedPreferences and copies three boolean keys
 * into SoundPlayer and BaseGameActivity statics. Nearly all inputs come from statics in LQ,
 * GameManager and BaseGameActivity, read at creation time.
 */
package com.welvovex.ui.langquat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Locale;

/**
 * The deprecation warnings suppressed here come from the android.preference PreferenceActivity API
 * and from Configuration.locale with updateConfiguration in onCreate.
 */
@SuppressWarnings("deprecation")
public class YanivPreferencesScreen extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * chk1, chk2 and chk3 mirror BaseGameActivity.soundOn, acceptInvites and vibrateEnabled, in
	 * that order.
	 */
	private CheckBox chk1;
	private CheckBox chk2;
	private CheckBox chk3;
	private TextView text11, text22, text33;
	/**
	 * canLogout and settingVisible come from the launching intent's extras "canLogout" (default
	 * true) and "setting_visible" (default false).
	 */
	boolean canLogout, settingVisible;
	/**
	 * Comes from the "ingame" extra and selects which of the two visibility and size blocks in
	 * onCreate runs.
	 */
	private boolean ingame = false;
	public int defaultCode = 202;
	private RelativeLayout r1, r2, r3;
	private ImageView left, right;
	/**
	 * Bound to the view with id canhan, not to an id carrying its own name.
	 */
	private Button btnNext12;
	/**
	 * Button01 is bound to id btnReconnect and Button02 to id btnExitGame.
	 */
	private Button Button01;
	private Button Button02;
	private Button btnLogout;
	private Button settingTable;
	private Button help;
	private TextView text1;

	/**
	 * Walks vg depth first. Every TextView gets the typeface, and that includes Button and
	 * CheckBox, which extend TextView. Nested ViewGroups are recursed into. Any other view gets a
	 * reflective setTypeface(Typeface) call, and its failure (for example NoSuchMethodException)
	 * is swallowed. A null group or typeface makes the call a no-op.
	 */
	private void applyTypeface(ViewGroup vg, Typeface typeface, boolean r
	) {
		if (vg == null || typeface == null)
			return;
		int count = vg.getChildCount();
		View v = null;
		for (int i = 0; i < count; i++) {
			v = vg.getChildAt(i);
			if (v instanceof TextView) {
				((TextView) v).setTypeface(typeface);
			} else if (v instanceof ViewGroup) {
				applyTypeface((ViewGroup) v, typeface, true);
			} else {
				try {
					v.getClass().getMethod("setTypeface", Typeface.class)
							.invoke(v, typeface);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Setup runs in a fixed order: locale, layout, extras, view lookups, visibility, listeners,
	 * checkbox state, styling, font. Each stage needs the earlier ones, for example view lookups
	 * only work after setContentView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android only accepts window features before content is added, so this must stay ahead of
		// super.onCreate and every setContentView call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Resources res = this.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// The locale is switched before setContentView so the inflated layout picks up strings for
		// LQ.languageCode. Setting the JVM default as well keeps
		// locale-dependent formatting in step with the resources.
		conf.locale = new Locale(LQ.languageCode
				.toLowerCase());
		Locale.setDefault(new Locale(LQ.languageCode
				.toLowerCase()));
		res.updateConfiguration(conf, dm);

		// A transparent window background leaves only the inflated layout's own background
		// drawable visible.
		getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		// Each branch picks a layout by server type. Layouts inflated from dialog_ref_dautruong
		// have a RelativeLayout root, while dialog_ref has a LinearLayout root, and the casts
		// below depend on that. Because PreferenceActivity is a ListActivity, each layout must
		// contain a ListView with id android.R.id.list. For a serverType matched by none of these
		// branches, no layout is set, and the lookups that follow rely on one having been set.
		if (LQ.serverType == GameType.dautruong)
		{
			setContentView(R.layout.dialog_ref_dautruong);
			((RelativeLayout) findViewById(R.id.root))
					.setBackgroundResource(R.drawable.pop_up_dautruong);
		}
		else if (LQ.serverType == GameType.langquat
				|| LQ.serverType == GameType.fun52)
			setContentView(R.layout.dialog_ref);
		else if (LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3lao
				|| LQ.serverType == GameType.c3kh)
		{
			setContentView(R.layout.dialog_ref_dautruong);
			((RelativeLayout) findViewById(R.id.root))
					.setBackgroundResource(R.drawable.bg_setting_3c);
		}
		else if (LQ.serverType == GameType.c3gold)
		{
			setContentView(R.layout.dialog_ref_dautruong);
			((RelativeLayout) findViewById(R.id.root))
					.setBackgroundResource(R.drawable.c3gold_bg_setting1);
		}

		// This activity becomes the listener, so onSharedPreferenceChanged runs for writes to the
		// default preferences file while it is registered.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);

		Intent intent = getIntent();
		// Missing extras fall back to their defaults, so a bare intent yields canLogout true and
		// settingVisible false.
		canLogout = intent.getBooleanExtra("canLogout", true);
		settingVisible = intent.getBooleanExtra("setting_visible", false);
		ingame = intent.getBooleanExtra("ingame", false);

		System.out.println("setting_visible ==> " + settingVisible);

		chk1 = (CheckBox) findViewById(R.id.chk1);
		chk2 = (CheckBox) findViewById(R.id.chk2);
		chk3 = (CheckBox) findViewById(R.id.chk3);
		ImageView close = (ImageView) findViewById(R.id.close);
		text1 = (TextView) findViewById(R.id.text1);
		text11 = (TextView) findViewById(R.id.text11);
		text22 = (TextView) findViewById(R.id.text22);
		text33 = (TextView) findViewById(R.id.text33);
		left = (ImageView) findViewById(R.id.img_left);
		right = (ImageView) findViewById(R.id.img_right);
		r1 = (RelativeLayout) findViewById(R.id.r1);
		r2 = (RelativeLayout) findViewById(R.id.r2);
		r3 = (RelativeLayout) findViewById(R.id.r3);
		Button02 = (Button) findViewById(R.id.btnExitGame);
		close.setOnClickListener(new CloseSettingsListener(
				YanivPreferencesScreen.this));

		btnNext12 = (Button) findViewById(R.id.canhan);
		btnLogout = (Button) findViewById(R.id.btnLogout);
		settingTable = (Button) findViewById(R.id.settingTable);
		help = (Button) findViewById(R.id.help);

		// Outside a game, only the root or bb size is adjusted for each server type, and fun52
		// also shows help. settingTable visibility is decided later, at the settingVisible check
		// after these blocks.
		if (!ingame) {

			if (LQ.serverType == GameType.dautruong) {
				BaseGameActivity.setViewSizeByHeight(
						(RelativeLayout) findViewById(R.id.root), 230, 278);
			}
			if (LQ.serverType == GameType.c3 ||
					LQ.serverType == GameType.c3lao ||
					LQ.serverType == GameType.c3kh) {
				BaseGameActivity.setViewSizeByHeight(
						(RelativeLayout) findViewById(R.id.root), 220, 300);
			}
			if (LQ.serverType == GameType.fun52) {
				BaseGameActivity.setViewHeightByHeight(
						(RelativeLayout) findViewById(R.id.bb), 265);
				help.setVisibility(View.VISIBLE);
			}

			if (LQ.serverType == GameType.c3gold) {
				BaseGameActivity.setViewSizeByHeight(
						(RelativeLayout) findViewById(R.id.root), 220, 272);
			}
		}

		else
		{
			// In game, btnNext12 is hidden. settingTable appears only when setting_visible is set
			// and GameManager.gameId is not 8008. In that case the root gets the taller second
			// size argument, 278 instead of 243 here, which is 35 more. The c3 group (300 against
			// 265) and c3gold (272 against 237) follow the same pattern.
			if (LQ.serverType == GameType.dautruong) {
				btnNext12.setVisibility(View.GONE);
				if (settingVisible) {
					if (GameManager.gameId != 8008) {
						btnNext12.setVisibility(View.GONE);
						settingTable.setVisibility(View.VISIBLE);
						BaseGameActivity.setViewSizeByHeight(
								(RelativeLayout) findViewById(R.id.root), 230, 278);
					} else {
						btnNext12.setVisibility(View.GONE);
						settingTable.setVisibility(View.GONE);
						BaseGameActivity.setViewSizeByHeight(
								(RelativeLayout) findViewById(R.id.root), 230, 243);
					}
				} else {
					BaseGameActivity.setViewSizeByHeight(
							(RelativeLayout) findViewById(R.id.root), 230, 243);
				}
			}
			if (LQ.serverType == GameType.c3||
					LQ.serverType == GameType.c3lao ||
					LQ.serverType == GameType.c3kh) {
				btnNext12.setVisibility(View.GONE);
				if (settingVisible) {
					if (GameManager.gameId != 8008) {
						btnNext12.setVisibility(View.GONE);
						settingTable.setVisibility(View.VISIBLE);
						BaseGameActivity.setViewSizeByHeight(
								(RelativeLayout) findViewById(R.id.root), 220, 300);
					} else {
						btnNext12.setVisibility(View.GONE);
						settingTable.setVisibility(View.GONE);
						BaseGameActivity.setViewSizeByHeight(
								(RelativeLayout) findViewById(R.id.root), 220, 265);
					}
				} else {
					BaseGameActivity.setViewSizeByHeight(
							(RelativeLayout) findViewById(R.id.root), 220, 265);
				}
			}

			if (LQ.serverType == GameType.c3gold) {
				btnNext12.setVisibility(View.GONE);
				if (settingVisible) {
					if (GameManager.gameId != 8008) {
						btnNext12.setVisibility(View.GONE);
						settingTable.setVisibility(View.VISIBLE);
						BaseGameActivity.setViewSizeByHeight(
								(RelativeLayout) findViewById(R.id.root), 220, 272);
					} else {
						btnNext12.setVisibility(View.GONE);
						settingTable.setVisibility(View.GONE);
						BaseGameActivity.setViewSizeByHeight(
								(RelativeLayout) findViewById(R.id.root), 220, 237);
					}
				} else {
					BaseGameActivity.setViewSizeByHeight(
							(RelativeLayout) findViewById(R.id.root), 220, 237);
				}
			}
			// For fun52 the whole block is guarded by gameId != 8008, so with gameId 8008 nothing
			// here changes and help keeps its layout visibility. Otherwise bb gets height 265 when
			// settingTable shows and 235 when it doesn't.
			if (LQ.serverType == GameType.fun52) {
				if (GameManager.gameId != 8008) {
					btnNext12.setVisibility(View.GONE);
					help.setVisibility(View.VISIBLE);
					if (settingVisible) {
						if (GameManager.gameId != 8008) {
							btnNext12.setVisibility(View.GONE);
							settingTable.setVisibility(View.VISIBLE);
							BaseGameActivity.setViewHeightByHeight(
									(RelativeLayout) findViewById(R.id.bb), 265);
						} else {
							btnNext12.setVisibility(View.GONE);
							settingTable.setVisibility(View.GONE);
							BaseGameActivity.setViewHeightByHeight(
									(RelativeLayout) findViewById(R.id.bb), 235);
						}
					} else {
						BaseGameActivity.setViewHeightByHeight(
								(RelativeLayout) findViewById(R.id.bb), 235);
					}
				}
			}
		}
		// langquat hides btnNext12 whether or not the screen is in game.
		if (LQ.serverType == GameType.langquat) {
			btnNext12.setVisibility(View.GONE);
		}
		// This runs for every server type and both ingame values. A launch outside a game with
		// setting_visible true therefore still shows settingTable, unless gameId is 8008.
		if (settingVisible) {
			if (GameManager.gameId != 8008)
				settingTable.setVisibility(View.VISIBLE);
		}
		// Each listener object receives this activity, so the handlers act on this screen
		// instance.
		settingTable.setOnClickListener(new CloseClickListener(YanivPreferencesScreen.this));
		btnNext12.setOnClickListener(new OpenSpecial12Listener(
				YanivPreferencesScreen.this));

		btnLogout.setOnClickListener(new LogoutClickListener(
				YanivPreferencesScreen.this));

		Button01 = (Button) findViewById(R.id.btnReconnect);
		Button01.setOnClickListener(new LogoutToggleClickListener(
				YanivPreferencesScreen.this));

		Button02.setOnClickListener(new LoginToggleClickListener(
				YanivPreferencesScreen.this));
		// help is the only button checked for null before a listener is set. Other paths in this
		// method call it directly for fun52.
		if (help != null)
			help.setOnClickListener(new OpenSpecial14Listener(
					YanivPreferencesScreen.this));

		// The checkboxes are seeded before their listeners are attached. setChecked fires an
		// attached OnCheckedChangeListener, so reversing this order would run the toggle handlers
		// with the current values.
		chk1.setChecked(BaseGameActivity.soundOn);
		chk2.setChecked(BaseGameActivity.acceptInvites);
		chk3.setChecked(BaseGameActivity.vibrateEnabled);

		chk1.setOnCheckedChangeListener(new RefSoundToggleListener(
				YanivPreferencesScreen.this));
		chk2.setOnCheckedChangeListener(new InviteToggleListener(
				YanivPreferencesScreen.this));
		chk3.setOnCheckedChangeListener(new VibrateToggleListener(
				YanivPreferencesScreen.this));

		// Shared sizing for dautruong and the three c3 types. The c3 sub-branch below then
		// overrides part of it: buttons become 160 by 40 instead of 130 by 40, and size17 and
		// size20 become textScale plus 5 and plus 6.
		if (LQ.serverType == GameType.dautruong
				|| LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3kh
				|| LQ.serverType == GameType.c3lao) {
			BaseGameActivity.setViewHeightByHeight(r1, 30);
			BaseGameActivity.setViewHeightByHeight(r2, 30);
			BaseGameActivity.setViewHeightByHeight(r3, 30);
			BaseGameActivity.setViewSizeByHeight(btnNext12, 130, 40);
			BaseGameActivity.setViewSizeByHeight(Button01, 130, 40);
			BaseGameActivity.setViewSizeByHeight(Button02, 130, 40);
			BaseGameActivity.setViewSizeByHeight(btnLogout, 130, 40);
			BaseGameActivity.setViewSizeByHeight(settingTable, 130, 40);
			BaseGameActivity.setViewHeightByHeight(chk1, 28);
			BaseGameActivity.setViewHeightByHeight(chk2, 28);
			BaseGameActivity.setViewHeightByHeight(chk3, 28);
			// setTextSizeByTag is applied to the tags size18, size17 and size20 under the root,
			// each at textScale plus 4 at this stage.
			BaseGameActivity.setTextSizeByTag(
					(RelativeLayout) findViewById(R.id.root), "size18",
					BaseGameActivity.textScale + 4.0F);
			BaseGameActivity.setTextSizeByTag(
					(RelativeLayout) findViewById(R.id.root), "size17",
					BaseGameActivity.textScale + 4.0F);
			BaseGameActivity.setTextSizeByTag(
					(RelativeLayout) findViewById(R.id.root), "size20",
					BaseGameActivity.textScale + 4.0F);
			BaseGameActivity.setViewSizeByHeight(left, 25, 30);
			BaseGameActivity.setViewSizeByHeight(right, 25, 30);
			// ViewHelper from NineOldAndroids gives rotation that also works on API levels without
			// View.setRotation. Only left is turned 180 degrees.
			com.nineoldandroids.view.ViewHelper.setRotation(left, 180.0F);

			((RelativeLayout.LayoutParams) text1.getLayoutParams()).topMargin = BaseGameActivity
					.scaleHeight(1);
			((RelativeLayout.LayoutParams) right.getLayoutParams()).rightMargin = BaseGameActivity
					.scaleHeight(18);
			((RelativeLayout.LayoutParams) left.getLayoutParams()).leftMargin = BaseGameActivity
					.scaleHeight(18);
			// align the side images with the title text
			Rect r = new Rect();
			// The title's text bounds are measured with its current paint. A quarter of that
			// height is added to the side images' top margins. For example, bounds 40 px tall give
			// topMargin = scaleHeight(1) + 10. The integer division drops remainders, so 42 px
			// also gives 10.
			text1.getPaint().getTextBounds(text1.getText().toString(), 0,
					text1.length(), r);
			((RelativeLayout.LayoutParams) right.getLayoutParams()).topMargin = BaseGameActivity
					.scaleHeight(1) + r.height() / 4;
			((RelativeLayout.LayoutParams) left.getLayoutParams()).topMargin = r
					.height() / 4 + BaseGameActivity.scaleHeight(1);

			// For the c3 group, margins and sizes set above are partly replaced. left and right
			// are then made INVISIBLE, which still keeps their layout space and the margins
			// computed above.
			if (LQ.serverType == GameType.c3
					|| LQ.serverType == GameType.c3lao
					|| LQ.serverType == GameType.c3kh) {
				text1.setTextColor(Color.parseColor("#ffffff"));
				((ImageView) findViewById(R.id.close)).setImageResource(R.drawable.close_popup_3c);
				BaseGameActivity.setViewSizeByHeight((findViewById(R.id.close)), 22, 22);

				text11.setTextColor(Color.parseColor("#ffffff"));
				text22.setTextColor(Color.parseColor("#ffffff"));
				text33.setTextColor(Color.parseColor("#ffffff"));
				btnNext12.setTextColor(Color.parseColor("#000000"));
				Button01.setTextColor(Color.parseColor("#000000"));
				Button02.setTextColor(Color.parseColor("#000000"));
				btnLogout.setTextColor(Color.parseColor("#000000"));
				settingTable.setTextColor(Color.parseColor("#000000"));

				btnNext12.setBackgroundResource(R.drawable.bg_bt_taoban_3c);
				Button01.setBackgroundResource(R.drawable.bg_bt_taoban_3c);
				Button02.setBackgroundResource(R.drawable.bg_bt_taoban_3c);
				btnLogout.setBackgroundResource(R.drawable.bg_bt_taoban_3c);
				settingTable.setBackgroundResource(R.drawable.bg_bt_taoban_3c);
				left.setVisibility(View.INVISIBLE);
				right.setVisibility(View.INVISIBLE);

				BaseGameActivity.setTopMargin((ImageView) findViewById(R.id.close), 7);
				BaseGameActivity.setRightMargin((ImageView) findViewById(R.id.close), 5);
				BaseGameActivity.setTextSizeByTag(
						(RelativeLayout) findViewById(R.id.root), "size18",
						BaseGameActivity.textScale + 4.0F);
				BaseGameActivity.setTextSizeByTag(
						(RelativeLayout) findViewById(R.id.root), "size17",
						BaseGameActivity.textScale + 5.0F);
				BaseGameActivity.setTextSizeByTag(
						(RelativeLayout) findViewById(R.id.root), "size20",
						BaseGameActivity.textScale + 6.0F);
				BaseGameActivity.setViewSizeByHeight(btnNext12, 160, 40);
				BaseGameActivity.setViewSizeByHeight(Button01, 160, 40);
				BaseGameActivity.setViewSizeByHeight(Button02, 160, 40);
				BaseGameActivity.setViewSizeByHeight(btnLogout, 160, 40);
				BaseGameActivity.setViewSizeByHeight(settingTable, 160, 40);
				BaseGameActivity.setTopMargin(r1, 9);
				BaseGameActivity.setTopMargin(r2, 2);
				BaseGameActivity.setTopMargin(r3, 2);
				BaseGameActivity.setTopMargin(text1, 7);
				BaseGameActivity.setViewHeightByHeight(chk1, 30);
				BaseGameActivity.setViewHeightByHeight(chk2, 30);
				BaseGameActivity.setViewHeightByHeight(chk3, 30);
			} else {
				// The title text is replaced by a fixed literal, so it does not follow the locale
				// chosen at the start of onCreate. 0xFFFFF000 is an opaque ARGB color.
				text1.setTextColor(0xFFFFF000);
				BaseGameActivity.setViewTextSize(text1,
						BaseGameActivity.textScale + 8.0F);
				text1.setText("CÀI ĐẶT");
				text1.setTypeface(null, Typeface.BOLD);
				((RelativeLayout.LayoutParams) text1.getLayoutParams()).topMargin = BaseGameActivity
						.scaleHeight(10);

				text11.setTextColor(Color.parseColor("#ffffff"));
				text22.setTextColor(Color.parseColor("#ffffff"));
				text33.setTextColor(Color.parseColor("#ffffff"));
				btnNext12.setTextColor(Color.parseColor("#000000"));
				Button01.setTextColor(Color.parseColor("#000000"));
				Button02.setTextColor(Color.parseColor("#000000"));
				btnLogout.setTextColor(Color.parseColor("#000000"));
				settingTable.setTextColor(Color.parseColor("#000000"));

				btnNext12
						.setBackgroundResource(R.drawable.bg_button_popup_dautruong);
				Button01
						.setBackgroundResource(R.drawable.bg_button_popup_dautruong);
				Button02
						.setBackgroundResource(R.drawable.bg_button_popup_dautruong);
				btnLogout.setBackgroundResource(R.drawable.bg_button_popup_dautruong);
				settingTable.setBackgroundResource(R.drawable.bg_button_popup_dautruong);

				((ImageView) findViewById(R.id.close))
						.setImageResource(R.drawable.close_dautruong);
				BaseGameActivity.setViewSizeByHeight(
						(findViewById(R.id.close)), 23, 23);

				BaseGameActivity.setTopMargin(findViewById(R.id.close), 12);
				BaseGameActivity.setRightMargin(findViewById(R.id.close), 5);

				left.setVisibility(View.INVISIBLE);
				right.setVisibility(View.INVISIBLE);
				BaseGameActivity.setViewSizeByHeight(btnNext12, 130, 33);
				BaseGameActivity.setViewSizeByHeight(Button01, 130, 33);
				BaseGameActivity.setViewSizeByHeight(Button02, 130, 33);
				BaseGameActivity.setViewSizeByHeight(btnLogout, 130, 33);
				BaseGameActivity.setViewSizeByHeight(settingTable, 130, 33);
				BaseGameActivity.setTopMargin(r1, 9);
				BaseGameActivity.setTopMargin(r2, 2);
				BaseGameActivity.setTopMargin(r3, 2);
			}
		}

		else if (LQ.serverType == GameType.langquat) {
			// Both dimensions come from BaseGameActivity.getDisplayMetrics2 in pixels.
			int screen_width = BaseGameActivity.getDisplayMetrics2(
					YanivPreferencesScreen.this).widthPixels;
			int screen_height = BaseGameActivity.getDisplayMetrics2(
					YanivPreferencesScreen.this).heightPixels;

			// diagonal in pixels, divided by 42
			float screen_diagonal_dpi2 = (int) Math.sqrt(screen_width
					* screen_width + screen_height * screen_height) / 42.0F;

			// Worked case for a 1920 by 1080 screen. sqrt(3686400 + 1166400) is about 2202.9, the
			// int cast truncates it to 2202, and 2202 / 42.0F is about 52.43. The result of
			// scaleTextSize is then applied to every view tagged seting_dialog_text.
			float textSize = MoneyFormat.scaleTextSize(
					YanivPreferencesScreen.this,
					Float.valueOf(screen_diagonal_dpi2));
			// set font size
			BaseGameActivity.setTextSizeByTag(
					(ViewGroup) this
							.findViewById(R.id.root),
					"seting_dialog_text", textSize);
			((LinearLayout.LayoutParams) findViewById(R.id.bb).getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(5);
			((LinearLayout.LayoutParams) findViewById(R.id.tt).getLayoutParams()).bottomMargin = BaseGameActivity.scaleHeight(5);
		}

		else if (LQ.serverType == GameType.fun52) {

			((LinearLayout.LayoutParams) findViewById(R.id.bb).getLayoutParams()).bottomMargin = BaseGameActivity.scaleHeight(20);
			((ImageView) findViewById(R.id.close))
					.setImageResource(R.drawable.close_home);
			((RelativeLayout) findViewById(R.id.tt))
					.setBackgroundResource(R.drawable.bg_setting_top_52fun);
			((RelativeLayout) findViewById(R.id.bb))
					.setBackgroundResource(R.drawable.bg_setting_bottom_52fun);
			((LinearLayout) findViewById(R.id.root)).setBackgroundResource(0);
			// hide list view
			findViewById(android.R.id.list).setVisibility(View.GONE);
			// hide view
			findViewById(R.id.view).setVisibility(View.GONE);

			// By this point the root background is cleared with resource 0, so the tt and bb
			// drawables form the whole fun52 panel.
			text1.setTextColor(Color.WHITE);
			// profile
			btnNext12
					.setBackgroundResource(R.drawable.bg_button_clickable);
			// reconnect
			Button01
					.setBackgroundResource(R.drawable.bg_button_clickable);
			// exit game
			Button02
					.setBackgroundResource(R.drawable.bg_button_clickable);
			// logout
			btnLogout
					.setBackgroundResource(R.drawable.bg_button_clickable);
			//setting case ingame
			settingTable.setBackgroundResource(R.drawable.bg_button_clickable);

			help.setBackgroundResource(R.drawable.bg_button_clickable);

			// set size button
			BaseGameActivity.setViewSizeByHeight(btnNext12, 160, 28);
			BaseGameActivity.setViewSizeByHeight(Button01, 160, 28);
			BaseGameActivity.setViewSizeByHeight(Button02, 160, 28);
			BaseGameActivity.setViewSizeByHeight(btnLogout, 160, 28);
			BaseGameActivity.setViewSizeByHeight(help, 160, 28);
			BaseGameActivity.setViewSizeByHeight(settingTable, 160, 28);

			// set size text
			btnNext12
					.setTextSize(BaseGameActivity.textScale + 0.5f);
			// setTextSize(float) takes scaled pixels, so the user's font scale also applies on top
			// of textScale + 0.5.
			Button01.setTextSize(BaseGameActivity.textScale + 0.5f);
			Button02.setTextSize(BaseGameActivity.textScale + 0.5f);
			btnLogout.setTextSize(BaseGameActivity.textScale + 0.5f);
			settingTable.setTextSize(BaseGameActivity.textScale + 0.5f);
			help.setTextSize(BaseGameActivity.textScale + 0.5f);
		} else if (LQ.serverType == GameType.c3gold) {
			// c3gold styling. Its three rows and checkboxes match the c3 heights except for the
			// checkboxes, which stay at 28. Buttons are 160 by 32 with a light text color.
			BaseGameActivity.setViewHeightByHeight(r1, 30);
			BaseGameActivity.setViewHeightByHeight(r2, 30);
			BaseGameActivity.setViewHeightByHeight(r3, 30);
			((ImageView) findViewById(R.id.close)).setImageResource(R.drawable.close_popup_3c);
			BaseGameActivity.setViewSizeByHeight(
					(findViewById(R.id.close)), 22, 22);

			btnNext12.setTextColor(Color.parseColor("#fcf7d2"));
			Button01.setTextColor(Color.parseColor("#fcf7d2"));
			Button02.setTextColor(Color.parseColor("#fcf7d2"));
			btnLogout.setTextColor(Color.parseColor("#fcf7d2"));
			settingTable.setTextColor(Color.parseColor("#fcf7d2"));

			btnNext12.setBackgroundResource(R.drawable.c3gold_bg_button_setting);
			Button01.setBackgroundResource(R.drawable.c3gold_bg_button_setting);
			Button02.setBackgroundResource(R.drawable.c3gold_bg_button_setting);
			btnLogout.setBackgroundResource(R.drawable.c3gold_bg_button_setting);
			settingTable.setBackgroundResource(R.drawable.c3gold_bg_button_setting);
			left.setVisibility(View.INVISIBLE);
			right.setVisibility(View.INVISIBLE);

			BaseGameActivity.setTopMargin((ImageView) findViewById(R.id.close), 7);
			BaseGameActivity.setRightMargin((ImageView) findViewById(R.id.close), 5);
			BaseGameActivity.setTextSizeByTag(
					(RelativeLayout) findViewById(R.id.root), "size18",
					BaseGameActivity.textScale + 4.0F);
			BaseGameActivity.setTextSizeByTag(
					(RelativeLayout) findViewById(R.id.root), "size17",
					BaseGameActivity.textScale + 5.0F);
			BaseGameActivity.setTextSizeByTag(
					(RelativeLayout) findViewById(R.id.root), "size20",
					BaseGameActivity.textScale + 6.0F);
			BaseGameActivity.setViewSizeByHeight(btnNext12, 160, 32);
			BaseGameActivity.setViewSizeByHeight(Button01, 160, 32);
			BaseGameActivity.setViewSizeByHeight(Button02, 160, 32);
			BaseGameActivity.setViewSizeByHeight(btnLogout, 160, 32);
			BaseGameActivity.setViewSizeByHeight(settingTable, 160, 32);

			BaseGameActivity.setTopMargin(r1, 9);
			BaseGameActivity.setTopMargin(r2, 2);
			BaseGameActivity.setTopMargin(r3, 2);
			BaseGameActivity.setTopMargin(text1, 7);
			BaseGameActivity.setViewHeightByHeight(chk1, 28);
			BaseGameActivity.setViewHeightByHeight(chk2, 28);
			BaseGameActivity.setViewHeightByHeight(chk3, 28);
			// The close image is set a second time below, so c3gold_close_popup is what shows, not
			// close_popup_3c from the start of this branch.
			text1.setTextColor(Color.parseColor("#ffffff"));
			((ImageView) findViewById(R.id.close)).setImageResource(R.drawable.c3gold_close_popup);
			BaseGameActivity.setViewSizeByHeight((findViewById(R.id.close)), 22, 22);


			text11.setTextColor(Color.parseColor("#ffffff"));
			text22.setTextColor(Color.parseColor("#ffffff"));
			text33.setTextColor(Color.parseColor("#ffffff"));
		}

		//set font
		if (LQ.serverType == GameType.c3lao) {
			// createFromAsset throws a RuntimeException if the file is absent, so
			// fonts/NotoSansLao-Regular.ttf must ship in the assets folder for c3lao.
			Typeface tf = Typeface.createFromAsset(this.getAssets(),
					"fonts/NotoSansLao-Regular.ttf");
			// getRootView climbs from the content view to the window's top view, so title and
			// decor text views also get the Lao font.
			ViewGroup vg = (ViewGroup) this.findViewById(android.R.id.content)
					.getRootView();
			applyTypeface(vg, tf, true);
		}
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
										 Preference preference) {
		// Every click is reported as not handled, leaving it to the default PreferenceActivity
		// handling.
		return false;

	}

	/**
	 * Re-reads the changed key from the default preferences. Keys are matched case-insensitively,
	 * and true is used when the key is absent, for example after removal. Unknown keys are
	 * ignored, and any exception is swallowed, leaving the previous state in place.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
										  String key) {
		try {

			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());

			// Sound goes to SoundPlayer, while invites and vibration update the BaseGameActivity
			// statics that seed chk2 and chk3 on the next onCreate.
			if (key.equalsIgnoreCase("refSoundOn"))
				com.brilalia.util.SoundPlayer.setSoundEnabled(prefs.getBoolean(
						"refSoundOn", true));

			else if (key.equalsIgnoreCase("nhanloimoi")) {
				BaseGameActivity.acceptInvites = prefs.getBoolean(
						"nhanloimoi", true);
			}

			else if (key.equalsIgnoreCase("vibrate")) {
				BaseGameActivity.vibrateEnabled = prefs.getBoolean("vibrate",
						true);
			}

		} catch (Exception e) {

		}
	}

}
