/*
 * Builds the home screen: the player's avatar, alias, coin balance and VIP stars, and a horizontal
 * list of game icons placed two per column. onCreate binds and sizes the views, calls reset(),
 * builds the game list from LQ.pendingMessages and then attaches the click listeners. reset()
 * rereads the player data from GameManager and runs again on each onResume. goToGame shows a
 * dialog offering to open a received message, and getHandler exposes a Handler backed by
 * HomeOptionHandler.
 */
package com.welvovex.ui.fun52;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.facebook.AccessToken;
import com.brilalia.listener.Resettable;
import com.zenvevan.GameManager;
import com.zenvevan.LQ;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class HomeOption52Fun extends BaseGameActivity implements Resettable {

	@Override
	public final Handler getHandler() {
		return this.handler;
	}

	/**
	 * Created at construction with a HomeOptionHandler that receives this activity for both
	 * arguments; getHandler returns it to outside callers.
	 */
	private Handler handler = new Handler(new HomeOptionHandler(this, this));
	public int messageId = 202;
	private ImageView avatarView;
	private TextView usernameText;
	private TextView balanceText;
	private RelativeLayout depositLayout;
	private ImageView depositIcon;
	private TextView depositText;
	private RelativeLayout exchangeLayout;
	private TextView exchangeText;
	private RelativeLayout helpLayout;
	private RelativeLayout settingsLayout;
	TextView infoText;
	private View iconView;
	private HorizontalScrollView topScrollView;
	private LinearLayout userInfoLayout;
	/**
	 * One slot per layout, layout1 to layout7, filled in onCreate and passed together to
	 * setWidthAll with 117.
	 */
	private LinearLayout[] categoryLayouts = new LinearLayout[7];
	private LinearLayout gameListLayout;
	/**
	 * Counts the game icons placed so far. Its parity picks the slot: an odd count opens a new
	 * column, and an even count fills the second slot of currentRow.
	 */
	private int itemCount = 0;
	/**
	 * The column most recently inflated in onCreate; it exists only after an odd itemCount has
	 * created it.
	 */
	private LinearLayout currentRow;
	private TextView hotlineText;
	private RelativeLayout vipLayout;
	private ProgressBar progressBar;
	
	// GAME ID
	private static final int GAME_TATCA = 1000;
	/**
	 * Entries equal to GAME_TATCA never become icons, and GAME_CHAN entries are skipped on small
	 * screens.
	 */
	private static final int GAME_CHAN = 8007;

	/**
	 * Does nothing for a game of 0 or below. Game 1 gets the administrator-mail wording and any
	 * other positive value gets the wording with LQ.getBrandName(). The "Xem thư" button passes
	 * game on to SpecialDialogClickListener, and "Lúc khác" only dismisses the dialog.
	 */
	public final void goToGame(int game) {
		if (game > 0) {
			final MessageDialog dialog = new MessageDialog(HomeOption52Fun.this);
			if (game == 1) {
				dialog.setMessage("Bạn nhận được thư từ ban quản trị. Bạn có muốn xem thư không?");
			} else {
				dialog.setMessage("Bạn nhận được thư chuyển " + LQ.getBrandName() + ". Bạn có muốn xem thư không?");
			}
			dialog.setNegativeText("Xem thư");
			dialog.setNegativeListener(new SpecialDialogClickListener(HomeOption52Fun.this, dialog, game));
			dialog.setPositiveText("Lúc khác");
			dialog.setPositiveListener(new DismissClickListener(HomeOption52Fun.this, dialog));
			dialog.showWithRatio(0.95f, 0.4f);
		}
	}

	@Override
	public final void reset() {
		ImageView avatar = (ImageView) findViewById(R.id.home_avatar);
		// Star size is 0.28 × 0.4 of the screen width, truncated: at 800 px wide, 800 × 0.112 =
		// 89.6, which gives 89 px.
		int min = (int) (getScreenMetrics().widthPixels * 0.28f * 0.4f);
		drawStarsBySize(GameManager.getInstance().getVipLevel(), vipLayout, min);
		loadImage(avatar, GameManager.getInstance().statusText, true);
		// The base size is pxToSp of one 22nd of the screen height. Both labels use this base
		// minus 2, which replaces the minus-2.5 size set earlier in onCreate, because onCreate
		// calls reset() after setting it.
		float fl = pxToSp(displayMetrics.heightPixels / 22.0f);
		usernameText.setText(GameManager.getInstance().getAlias());
		usernameText.setTextSize(fl - 2);
		balanceText.setText(MoneyFormat.format(GameManager.getInstance().getCoins()));
		balanceText.setTextSize(fl - 2);
		setViewWidthByHeight(progressBar, 55);
		progressBar.setProgress(GameManager.currentPage);
	}

	/**
	 * Shows the rename dialog only when the username is exactly "1" and the chat name begins with
	 * "fb."; in every other case it does nothing.
	 */
	public final void promptFacebookLink() {
		if ((GameManager.getInstance().getUsername().equals("1")) && GameManager.getInstance().getChatName().startsWith("fb.")) {
			showRenameDialog();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeoption_52fun);
		findViewById(R.id.layout_info);
		userInfoLayout = (LinearLayout) findViewById(R.id.userinfo);
		avatarView = (ImageView) findViewById(R.id.home_avatar);
		usernameText = (TextView) findViewById(R.id.home_username);
		vipLayout = (RelativeLayout) findViewById(R.id.home_uservip);
		balanceText = (TextView) findViewById(R.id.home_userag);
		depositLayout = (RelativeLayout) findViewById(R.id.home_napBi);
		depositIcon = (ImageView) findViewById(R.id.home_img_bill);
		depositText = (TextView) findViewById(R.id.home_text_nap);
		exchangeLayout = (RelativeLayout) findViewById(R.id.home_doithuong);
		findViewById(R.id.home_img_doithuong);
		exchangeText = (TextView) findViewById(R.id.home_text_doithuong);
		helpLayout = (RelativeLayout) findViewById(R.id.home_layout_hoidap);
		findViewById(R.id.home_hoidap);
		settingsLayout = (RelativeLayout) findViewById(R.id.home_layout_caidat);
		findViewById(R.id.home_caidat);
		infoText = (TextView) findViewById(R.id.txt_info);
		iconView = (View) findViewById(R.id.icon_view);
		topScrollView = (HorizontalScrollView) findViewById(R.id.relative_top);
		gameListLayout = (LinearLayout) findViewById(R.id.listGame);
		hotlineText = (TextView) findViewById(R.id.txt_hotline);
		this.hotlineText.setText("Hotline: " + LQ.emptyText);
		this.categoryLayouts[0] = (LinearLayout) findViewById(R.id.layout1);
		this.categoryLayouts[1] = (LinearLayout) findViewById(R.id.layout2);
		this.categoryLayouts[2] = (LinearLayout) findViewById(R.id.layout3);
		this.categoryLayouts[3] = (LinearLayout) findViewById(R.id.layout4);
		this.categoryLayouts[4] = (LinearLayout) findViewById(R.id.layout5);
		this.categoryLayouts[5] = (LinearLayout) findViewById(R.id.layout6);
		this.categoryLayouts[6] = (LinearLayout) findViewById(R.id.layout7);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		pxToSp(displayMetrics.heightPixels / 22.0f);
		((RelativeLayout.LayoutParams) this.userInfoLayout.getLayoutParams()).leftMargin = scaleHeight(3);
		// The info bar height scales with screen width against an 800-px base: at 1280 px wide,
		// 78.75 × 1.6 = 126 px.
		findViewById(R.id.layout_info).getLayoutParams().height = (int) (78.75f * (displayMetrics.widthPixels / 800.0f));
		setWidthById(R.id.userinfo, 130);
		setWidthById(R.id.b, 15);
		setWidthById(R.id.home_napBi, 78);
		setSizeById(R.id.home_img_bill, 40, 40);

		// Shared base text size for the deposit, exchange and hotline labels, derived from one
		// 22nd of the screen height.
		float a = pxToSp(displayMetrics.heightPixels / 22.0f);
		depositText.setTextSize(a);
		exchangeText.setTextSize(a);
		usernameText.setTextSize(a - 2.5f);
		balanceText.setTextSize(a - 2.5f);
		setWidthById(R.id.home_doithuong, 120);
		setSizeById(R.id.home_img_doithuong, 35, 35);
		setWidthById(R.id.home_layout_hoidap, 46);
		setSizeById(R.id.home_hoidap, 40, 40);
		setSizeById(R.id.home_caidat, 40, 40);
		setWidthById(R.id.icon_view, 70);
		setSizeById(R.id.icon_free, 30, 30);
		((RelativeLayout.LayoutParams) topScrollView.getLayoutParams()).topMargin = scaleWidth(5);
		((RelativeLayout.LayoutParams) topScrollView.getLayoutParams()).bottomMargin = scaleWidth(65);
		setTextSizeById(R.id.txt_free, textScale);
		// Small screens drop the deposit label, give the game list a top margin of 25 instead of
		// 5, and centre the deposit icon horizontally (rule 14 is
		// RelativeLayout.CENTER_HORIZONTAL).
		if (isSmallScreen) {
			depositText.setVisibility(View.GONE);
			((RelativeLayout.LayoutParams) topScrollView.getLayoutParams()).topMargin = scaleWidth(25);
			((RelativeLayout.LayoutParams) depositIcon.getLayoutParams()).addRule(14);
		}
		setWidthAll(categoryLayouts, 117);
		
		setViewTextSize(hotlineText, a);
		// When LQ.tableList holds 1001, the exchange label shows the c3_homeoption_quatang string
		// instead of its layout text.
		if (LQ.tableList.contains(1001)) {
			exchangeText.setText(getString(R.string.c3_homeoption_quatang));
		}
		// reset() uses the views bound above, so this call must stay after them.
		reset();
		// The list is cleared first, so it holds only the icons this loop builds.
		gameListLayout.removeAllViews();
		for (int i1 = 0; i1 < LQ.pendingMessages.size(); i1++) {
			// Only pendingMessages entries absent from LQ.tableList become icons. Each entry is
			// unboxed as an Integer, so an element of another type throws ClassCastException.
			if (!LQ.tableList.contains(LQ.pendingMessages.get(i1))) {
				int gameType = (Integer) LQ.pendingMessages.get(i1);
				if (gameType != GAME_TATCA) {
					if (gameType != GAME_CHAN || !isSmallScreen) {
						itemCount++;
						ImageView gameImage;
						TextView gameText;
						// Two games per column: odd items start a new column
						if (itemCount % 2 > 0) {
								// Example with three games: items 1 and 2 share the first column,
								// and item 3 inflates a second column whose img_2 and tv_2 stay
								// invisible because it has no partner.
								currentRow = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.game_icon_item_5fun, null, false);
								// Each column is added scaleHeight(117) wide and as tall as the
								// list.
								gameListLayout.addView(currentRow, scaleHeight(117), LinearLayout.LayoutParams.MATCH_PARENT);
								gameImage = (ImageView) currentRow.findViewById(R.id.img_1);
								gameText = (TextView) currentRow.findViewById(R.id.tv_1);
								ImageView gameImage2 = (ImageView) currentRow.findViewById(R.id.img_2);
								TextView gameText2 = (TextView) currentRow.findViewById(R.id.tv_2);
								gameImage2.setVisibility(View.INVISIBLE);
								gameText2.setVisibility(View.INVISIBLE);
							} else {
								// This slot was hidden when the column was created, so it is made
								// visible here.
								gameImage = (ImageView) currentRow.findViewById(R.id.img_2);
								gameText = (TextView) currentRow.findViewById(R.id.tv_2);
								gameImage.setVisibility(View.VISIBLE);
								gameText.setVisibility(View.VISIBLE);
							}
							setViewWidthByHeight(currentRow, 117);
							setViewSizeByHeight(gameImage, 95, 95);
							setViewTextSize(gameText, textScale - 1);
							gameImage.setOnClickListener(new HomeOptionClickListener(HomeOption52Fun.this, gameType));
							// The ids below are checked one by one. An id not in this chain leaves
							// drawableId at 0 and the text as inflated from the layout.
							int drawableId = 0;
							if (8013 == gameType) {
								drawableId = R.drawable.home_xocdia_52fun;
								gameText.setText("Xóc đĩa");
							}
							if (8005 == gameType) {
								drawableId = R.drawable.home_tienlen_52fun;
								gameText.setText("Tiến lên");
							}
							if (8006 == gameType) {
								drawableId = R.drawable.home_tala_52fun;
								gameText.setText("Phỏm");
							}
							if (9006 == gameType) {
								drawableId = R.drawable.home_roulette_52fun;
								gameText.setText("Roulette");
							}
							if (8010 == gameType) {
								drawableId = R.drawable.home_lieng_52fun;
								gameText.setText("Liêng");
							}
							if (8004 == gameType) {
								drawableId = R.drawable.home_binh_52fun;
								gameText.setText("Binh");
							}
							if (8012 == gameType) {
								drawableId = R.drawable.home_samloc_52fun;
								gameText.setText("Sâm");
							}
							if (8003 == gameType) {
								drawableId = R.drawable.home_xito_52fun;
								gameText.setText("Xì tố");
							}
							if (8007 == gameType) {
								drawableId = R.drawable.home_chan_52fun;
								gameText.setText("Chắn");
							}
							if (8008 == gameType) {
								drawableId = R.drawable.home_xito_poker;
								gameText.setText("Poker");
							}
							if (1003 == gameType) {
								drawableId = R.drawable.home_bongda_52fun;
								gameText.setText("Bóng đá");
							}
							if (1004 == gameType) {
								drawableId = R.drawable.home_xoso_52fun;
								gameText.setText("Xổ số");
							}
							if (8002 == gameType) {
								drawableId = R.drawable.home_3cay_52fun;
								gameText.setText("Ba cây");
							}
							gameImage.setImageResource(drawableId);
						}
					}
				}
			}
			// These listeners are attached once, after the game loop.
			settingsLayout.setOnLongClickListener(new NoOpLongClickListener(HomeOption52Fun.this));
			settingsLayout.setOnClickListener(new HomeOptionPreferencesListener(HomeOption52Fun.this));
			depositLayout.setOnClickListener(new HomeOptionAction16Listener(HomeOption52Fun.this));
			exchangeLayout.setOnClickListener(new HomeOptionSpecialListener(HomeOption52Fun.this));
			helpLayout.setOnClickListener(new HomeOptionAction18Listener(HomeOption52Fun.this));
			// The help area has two actions: a tap goes to HomeOptionAction18Listener and a long
			// press goes to HomeVersionInfoToggleListener.
			helpLayout.setOnLongClickListener(new HomeVersionInfoToggleListener(HomeOption52Fun.this));
			avatarView.setOnClickListener(new HomeOptionAppCode12Listener(HomeOption52Fun.this));
			iconView.setOnClickListener(new HomeInviteFacebookListener(HomeOption52Fun.this));
			// Facebook app requests are fetched and handled only while the SDK holds a current
			// access token; without a login, both calls are skipped.
			if (AccessToken.getCurrentAccessToken() != null) {
				requestAppRequests();
				handleIncomingRequest();
			}
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		reset();
	}
}
