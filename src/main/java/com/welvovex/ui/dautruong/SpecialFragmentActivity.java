/*
 * Shows one tabbed screen: the integer extra "appcode" picks which set of pages it holds, and
 * LQ.serverType picks the layout, backgrounds and tab styling. onCreate fills the parallel arrays
 * tabButtons and fragments, adds the buttons to the button strip, attaches a SpecialPagerAdapter
 * to the ViewPager, styles the tabs and selects a starting tab through goToGame. Later callbacks,
 * such as replies arriving through the Handler and activity results, find their target page with
 * findFragment, which scans the fragments array by class. The Handler is given to GameManager on
 * every resume, so GameManager holds this instance's handler after each resume.
 */
package com.welvovex.ui.dautruong;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.logging.Logger;
import com.welvovex.iap.IapFragment;
import com.welvovex.iap.util.BillingHelper;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.welvovex.ui.threeC.ExchangeFragment;
import com.brilalia.facts.football.FootballListFragment;
import com.brilalia.facts.football.MatchListFragment;
import com.brilalia.facts.football.TopPlayersFragment;
import com.brilalia.facts.topup.CardChargeFragment;
import com.brilalia.facts.topup.CardGridFragment;
import com.brilalia.facts.topup.RateWebViewDynamicFragment;
import com.brilalia.facts.topup.RateWebViewFragment;
import com.brilalia.facts.topup.SmsCardFragment;
import com.brilalia.facts.topup.SmsPackageFragment;
import com.brilalia.facts.topup.WebPaymentFragment;
import com.brilalia.facts.bank.BankTransferFragment;
import com.brilalia.facts.bank.LoanFragment;
import com.brilalia.facts.bank.ReceivedBillFragment;
import com.brilalia.facts.mail.ComposeMailFragment;
import com.brilalia.facts.mail.MailListFragment;
import com.brilalia.facts.personalInfo.AccountInfoFragment;
import com.brilalia.facts.personalInfo.AvatarPickerFragment;
import com.brilalia.facts.xoso.LotteryResultFragment;
import com.brilalia.facts.xoso.XosoBetFragment;
import com.brilalia.facts.xoso.XoSoIntroFragment;
import com.brilalia.util.MoneyFormat;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.PaymentConfig;
import com.zenvevan.ServerInfo;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialFragmentActivity extends BaseGameActivity {
	

	/**
	 * Runs parallel to tabButtons: page i is fragments[i] and is selected by tabButtons[i]. Each
	 * appCode branch in onCreate sizes both arrays to the same length before the adapter is built.
	 */
	BaseFragment[] fragments;
	/**
	 * Created in code rather than inflated, so these buttons have no layout parameters until they
	 * are added to buttonLayout.
	 */
	private Button[] tabButtons;
	public int pageCountHint;
	public int selectedIndexHint;
	public int initialTab=0; 
	private SpecialPagerAdapter pagerAdapter;
	public ProgressDialog progressDialog=null; 
	private ViewPager viewPager;
	private ViewGroup rootView;
	private ImageView closeButton;
	private RelativeLayout titleLayout;
	LoanFragment bankManager=null;
	int appCode = 0;
	private LinearLayout buttonLayout;
	/**
	 * Builds a ranking page address for the given game id, choosing the host by LQ.serverType. c3,
	 * c3kh and c3gold share one host. It returns null for langquat or any type not listed, and
	 * callers pass that null straight on to loadList.
	 */
	private static String buildGameUrl(final int imgId) {
		if (LQ.serverType == GameType.dautruong)
			return "http://stats-one.example/ServiceGame/CTThang.aspx?gid=" + imgId;
		if (LQ.serverType == GameType.c3
				|| LQ.serverType==GameType.c3kh ||LQ.serverType==GameType.c3gold)
			return "http://stats-two.example/CTThang.aspx?gid=" + imgId;
		if (LQ.serverType == GameType.c3lao)
			return "http://stats-three.example/CTThang.aspx?gid=" + imgId;
		if (LQ.serverType == GameType.fun52)
			return "http://stats-four.example/CTThang.aspx?gid=" + imgId;
		return null;
	} 
	
	/**
	 * Sizes and colours the tabs and the screen chrome for the current server type. It must run
	 * after the buttons are added to buttonLayout, because the casts to LinearLayout.LayoutParams
	 * need the parameters the parent assigns in addView; getLayoutParams returns null before that.
	 */
	private void applyThemeLayout() {
		if (LQ.serverType == GameType.dautruong) {
		
			// For example, the seven-tab ranking set (appCode 17) gets width 90 here, while sets
			// of two to five tabs keep 100.
			int tabWidth=100;
			if (tabButtons.length>5)
				tabWidth=90;
			
			for (Button button : tabButtons) {
				button.setTextColor(Color.WHITE);
				button.setTextSize(textScale+1.25f);
				button.setGravity(Gravity.CENTER);
				button.setPadding(1, 0, 1,scaleHeight(3));
				((LinearLayout.LayoutParams) (button.getLayoutParams())).leftMargin = scaleHeight(1);
				((LinearLayout.LayoutParams) (button.getLayoutParams())).rightMargin = scaleHeight(1);
				setViewWidthScaled(button, tabWidth);
				button.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			} 
			
			// These sizes go through ids found in the dautruong layout, so that layout must
			// contain re_title, close and s_layout_button.
			setHeightById(R.id.re_title, 45); 
			setSizeByHeightId(R.id.close, 30, 30);
			setLeftMargin(findViewById(R.id.close),5);
			setTopMargin(findViewById(R.id.close),2);
			
			setLeftMargin(findViewById(R.id.s_layout_button),15);
			setTopMargin(findViewById(R.id.s_layout_button),2);
			 setViewHeightByHeight(findViewById(R.id.s_layout_button), 30);
             
             ((RelativeLayout.LayoutParams)(viewPager.getLayoutParams())).leftMargin = scaleHeight(7);
             ((RelativeLayout.LayoutParams)(viewPager.getLayoutParams())).bottomMargin = scaleHeight(5);
             ((RelativeLayout.LayoutParams)(viewPager.getLayoutParams())).rightMargin = scaleHeight(7);
             ((RelativeLayout.LayoutParams)(viewPager.getLayoutParams())).topMargin = scaleHeight(3);
		
		} else 
		if (LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3lao
				){
			// Width steps down as the tab count grows: 4 or fewer tabs get 100, exactly 5 get 90,
			// and 6 or more get 80. For example, the 7 ranking tabs on c3 get 80 each, and the 3
			// help tabs get 100.
			int tabWidth=100;
			if (tabButtons.length==5)
				tabWidth=90;
			if (tabButtons.length>5)
				tabWidth=80;
			for (Button button : tabButtons) {
				button.setTextColor(Color.WHITE);
				button.setTextSize(textScale);
				button.setGravity(Gravity.CENTER);
				button.setPadding(1, 0, 1,0);
				((LinearLayout.LayoutParams) (button.getLayoutParams())).leftMargin = scaleHeight(1);
				((LinearLayout.LayoutParams) (button.getLayoutParams())).rightMargin = scaleHeight(1);
				setViewWidthScaled(button, tabWidth);
				button.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			}
			setViewHeightByHeight(buttonLayout, 37);
			buttonLayout.setPadding(0, scaleHeight(7), 0, 0);
			setViewSizeByHeight(closeButton, 50, 42);
			setViewTextSize(findViewById(R.id.txt_title), textScale+1);
		setViewHeightByHeight(titleLayout, 35);
		setTopMargin(viewPager, 5);
		}
		else if (LQ.serverType==GameType.langquat
			
			) {
			// Every langquat tab is a fixed 90 wide. The pager's parameters are cast to
			// LinearLayout.LayoutParams here but to RelativeLayout.LayoutParams in the dautruong
			// branch, so each layout must put the pager in the matching parent type.
			for (Button button : tabButtons) {
				button.setTextColor(Color.WHITE);
				button.setTextSize(textScale-1);
				button.setGravity(Gravity.CENTER);
				button.setPadding(1, 0, 1,0);
				((LinearLayout.LayoutParams) (button.getLayoutParams())).leftMargin = scaleHeight(1);
				((LinearLayout.LayoutParams) (button.getLayoutParams())).rightMargin = scaleHeight(1);
				setViewWidthScaled(button, 90);
				button.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
				((LinearLayout.LayoutParams) (viewPager.getLayoutParams())).leftMargin = scaleHeight(3);
				((LinearLayout.LayoutParams) (viewPager.getLayoutParams())).bottomMargin = scaleHeight(3);
				((LinearLayout.LayoutParams) (viewPager.getLayoutParams())).rightMargin = scaleHeight(3);
				((LinearLayout.LayoutParams) (viewPager.getLayoutParams())).topMargin = scaleHeight(3);
			}
			setViewHeightByHeight(buttonLayout, 36);
		}
		else if (LQ.serverType==GameType.fun52){
			// On fun52, 5 or more tabs shrink to width 70. setSizeAll sizes the whole array with a
			// height of 30, and then each button's height is reset to MATCH_PARENT.
			int tabWidth=100;
			if (tabButtons.length>=5)
				tabWidth=70;
			for (Button button : tabButtons) {
				button.setTextColor(Color.WHITE);
				button.setTextSize(textScale-1);
				button.setGravity(Gravity.CENTER);
				
				button.setPadding(1, 0, 1,0);
				((LinearLayout.LayoutParams) (button.getLayoutParams())).leftMargin = scaleHeight(1);
				((LinearLayout.LayoutParams) (button.getLayoutParams())).rightMargin = scaleHeight(1);
				setSizeAll(tabButtons, tabWidth, 30);
				button.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			}
			setViewHeightByHeight(buttonLayout, 30);
			
			setViewSizeByHeight(findViewById(R.id.img_lb), 120, 30);
			
			setTopMargin(findViewById(R.id.txt_title), 6);
		}
		else if (LQ.serverType==GameType.c3gold){
			// On c3gold, 5 or more tabs use width 80. The grey text set below does not last,
			// because goToGame runs right after this in onCreate and recolours every tab.
			int tabWidth=100;
			if (tabButtons.length>=5)
				tabWidth=80;
			setViewHeightByHeight(titleLayout, 45);
			setSizeByHeightId(R.id.layout_top_1, 150,35);
			setLeftMargin(findViewById(R.id.layout_top_1), 2);
			setTopMargin(findViewById(R.id.layout_top_1), 3);
			
			setViewSizeByHeight(closeButton, 36,28);
			setViewSizeByHeight(findViewById(R.id.layout_namegame), 105,28);
			for (Button button : tabButtons) {
				button.setTextColor(0xff707070);
				button.setTextSize(textScale);
				button.setGravity(Gravity.CENTER);
				
				button.setPadding(1, 5, 1,0);
				((LinearLayout.LayoutParams) (button.getLayoutParams())).leftMargin = scaleHeight(1);
				((LinearLayout.LayoutParams) (button.getLayoutParams())).rightMargin = scaleHeight(1);
				setSizeAll(tabButtons, tabWidth, 35);
				button.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			}
			setViewHeightByHeight(buttonLayout, 35);
		}
	}
	
	
	
	
	/**
	 * Builds the screen in a fixed order: it chooses the layout by server type, looks up the
	 * shared views, sets the background by appCode and builds the tab set by appCode. It then adds
	 * the buttons, attaches the adapter and listeners, styles the tabs and selects the first page.
	 * The lookups that follow need every chosen layout to contain the ids close, viewpager,
	 * layout_button and re_title.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		// When the extra is missing, the value 11 is used, which opens the two bank tabs.
		appCode = getIntent().getIntExtra("appcode", 11);
		if (LQ.serverType == GameType.dautruong){
			setContentView(R.layout.banking_dautruong); 
		}
		else if (LQ.serverType == GameType.c3
				|| LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3lao){
			setContentView(R.layout.xoso_3c);
		}
		else if (LQ.serverType==GameType.langquat) {
			setContentView(R.layout.activity_bongda);
			rootView = (ViewGroup) findViewById(R.id.root);
			// In langquat, appCode 15 gets its own background and every other appCode gets the
			// shared game background.
			if (appCode == 15)
				rootView.setBackgroundResource(R.drawable.bongda_bg);
			else
				rootView.setBackgroundResource(R.drawable.game_bg_res);
		}
		else if (LQ.serverType==GameType.fun52){
			setContentView(R.layout.bank_52fun);
		}
		else if (LQ.serverType==GameType.c3gold){
			setContentView(R.layout.c3gold_fragment_all);
		}
		closeButton = (ImageView) findViewById(R.id.close);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		buttonLayout = (LinearLayout) findViewById(R.id.layout_button); 
		titleLayout= (RelativeLayout) findViewById(R.id.re_title);
		
		// The close button finishes the activity through FinishActivityListener. title can be
		// null, and every branch below checks it before setting text.
		closeButton.setOnClickListener(new FinishActivityListener(this));
		TextView title = (TextView) findViewById(R.id.txt_title);
		 
		// One argument bundle shared by the branches. Each branch that hands it to a
		// ReceivedBillFragment puts "mailType" first, and only one branch runs per screen.
		Bundle bunner= new Bundle();

		if (LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh
				||LQ.serverType==GameType.c3lao||LQ.serverType==GameType.c3gold) {
			// For the 3C family, appCode 15 swaps the background on every type except c3gold.
			// appCodes 13, 17 and 20 all use the same pair of backgrounds: the home background on
			// c3gold and the ranking background on the other types.
			if (appCode ==15  && LQ.serverType!=GameType.c3gold )
				((RelativeLayout) findViewById(R.id.root))
						.setBackgroundResource(R.drawable.bg_bongda_3c);
			if(appCode ==20 )
			{
				if(LQ.serverType==GameType.c3gold)
				{
				((RelativeLayout) findViewById(R.id.root))
						.setBackgroundResource(R.drawable.c3gold_bg_home);
				}
				else
				{
					((RelativeLayout) findViewById(R.id.root))
					.setBackgroundResource(R.drawable.bg_xephang_3c);
				}
			}
			
			if(appCode ==17 )
			{
				if(LQ.serverType==GameType.c3gold)
				{
				((RelativeLayout) findViewById(R.id.root))
						.setBackgroundResource(R.drawable.c3gold_bg_home);
				} 
				else
				{
					((RelativeLayout) findViewById(R.id.root))
					.setBackgroundResource(R.drawable.bg_xephang_3c);
				}
			}
			
			if(appCode ==13)
			{
				if(LQ.serverType==GameType.c3gold)
				{
				((RelativeLayout) findViewById(R.id.root))
						.setBackgroundResource(R.drawable.c3gold_bg_home);
				} 
				else
				{
					((RelativeLayout) findViewById(R.id.root))
					.setBackgroundResource(R.drawable.bg_xephang_3c);
				}
			}
			
		}
	
		// Each branch sets the title if the layout has one, creates tabButtons and fragments of
		// equal length, labels the buttons, and sets the offscreen limit to the tab count. With
		// that limit, the ViewPager keeps every page alive once it has been created.
		switch (appCode) {
		
		case 11:
			if (title != null)
				title.setText(R.string.c3_txt_bank);
			tabButtons = new Button[2]; 
			
			for (int i = 0; i <tabButtons.length; i++) {
					tabButtons[i] = new Button(this);
			}
			fragments = new BaseFragment[2];  
			fragments[0] = new ReceivedBillFragment(); 
			// mailType 12 goes to this ReceivedBillFragment as an argument; dispatchMailData
			// routes every type other than 11 to a ReceivedBillFragment.
			bunner.putInt("mailType", 12); 
			((ReceivedBillFragment) fragments[0]).setArguments(bunner);
			fragments[1] = new BankTransferFragment();
			tabButtons[0].setText(getString(R.string.c3_bank_txt_nhangold) + " "
					+ LQ.getBrandName());
			tabButtons[1].setText(getString(R.string.c3_bank_txt_chuyengold)
					+ " " + LQ.getBrandName());
			viewPager.setOffscreenPageLimit(2);
			break;
		case 12:
			if (title != null)
				title.setText(R.string.c3_setting_txt_canhan);
			// The username picks one of three tab sets, compared without case. "3" gets info,
			// avatar and rename. "1" gets info and rename only. Any other name gets info, account
			// and avatar. saveAccountInfo acts only in that last set, because only it holds an
			// AccountInfoFragment.
			if (!GameManager.getInstance().getUsername().equalsIgnoreCase("3")
					&& !GameManager.getInstance().getUsername().equalsIgnoreCase("1")) {
				tabButtons = new Button[3];
				for (int i = 0; i <tabButtons.length; i++) {
						tabButtons[i] = new Button(this);
				}
				fragments = new BaseFragment[3];
				fragments[0] = new TournamentInfoFragment();
				fragments[1] = new AccountInfoFragment();
				fragments[2] = new AvatarPickerFragment();
				tabButtons[0].setText(R.string.c3_canhan_txt_thongtin);
				tabButtons[1].setText(R.string.c3_bank_taikhoan);
				tabButtons[2].setText(R.string.c3_canhan_txt_avatar);
				viewPager.setOffscreenPageLimit(3);
			}
			else if (GameManager.getInstance().getUsername().equalsIgnoreCase("3")) {
				tabButtons = new Button[3];
				for (int i = 0; i <tabButtons.length; i++) {
						tabButtons[i] = new Button(this);
				}
				fragments = new BaseFragment[3];
				fragments[0] = new TournamentInfoFragment();
				fragments[1] = new AvatarPickerFragment();
				fragments[2] = new ChangePasswordFragment();
				tabButtons[0].setText(R.string.c3_canhan_txt_thongtin);
				tabButtons[1].setText(R.string.c3_canhan_txt_avatar);
				tabButtons[2].setText(R.string.rename_tab);
				viewPager.setOffscreenPageLimit(3);
			}
			else {
				tabButtons = new Button[2];
				for (int i = 0; i <tabButtons.length; i++) {
						tabButtons[i] = new Button(this);
				}
				fragments = new BaseFragment[2];
				fragments[0] = new TournamentInfoFragment();
				fragments[1] = new ChangePasswordFragment();
				tabButtons[0].setText(R.string.c3_canhan_txt_thongtin);
				tabButtons[1].setText(R.string.rename_tab);
				viewPager.setOffscreenPageLimit(2);
			}
			break;
		case 22:
			if(title!=null)
			title.setText("Hòm thư");
			tabButtons = new Button[3];
			for (int i = 0; i <tabButtons.length; i++) {
					tabButtons[i] = new Button(this);
			}
			fragments = new BaseFragment[3]; 
			fragments[0] = new ComposeMailFragment(); 
			// clearDraft is called on the class, so the saved draft is cleared whenever a mail
			// screen opens, not only for this fragment instance.
			ComposeMailFragment.clearDraft();
			fragments[1] = new ReceivedBillFragment();  
			bunner.putInt("mailType", 10);
			((ReceivedBillFragment) fragments[1]).setArguments(bunner);
			fragments[2] = new MailListFragment();  
			// Player mail gets its own bundle with mailType 11, the type dispatchMailData sends to
			// MailListFragment. System mail gets mailType 10 through the shared bundle.
			Bundle playerMail = new Bundle();
			playerMail.putInt("mailType", 11);
			((MailListFragment) fragments[2]).setArguments(playerMail);
			tabButtons[0].setText("Soạn thư");
			tabButtons[1].setText("Hệ thống");
			tabButtons[2].setText("Người chơi");
			viewPager.setOffscreenPageLimit(3);
			break; 
		case 15:
			if (title != null)
				title.setText(R.string.c3_bongda_txt_title);

			tabButtons = new Button[3];
			for (int i = 0; i <tabButtons.length; i++) {
					tabButtons[i] = new Button(this);
			}
			fragments = new BaseFragment[3];
			fragments[0] = new FootballListFragment();
			fragments[1] = new MatchListFragment();
			fragments[2] = new TopPlayersFragment();
			tabButtons[0].setText(R.string.c3_bongda_txt_live);
			tabButtons[1].setText(R.string.c3_bongda_txt_history);
			tabButtons[2].setText(R.string.c3_bongda_txt_winer);
			viewPager.setOffscreenPageLimit(3);
			break;
		 
		case 17:
			if (title != null)
				title.setText(getString(R.string.c3_topcaothuthang));
			// c3lao gets four game rankings and every other server type gets seven. Each page's
			// address comes from buildGameUrl with a fixed game id, and that address is null on
			// server types buildGameUrl does not list.
			if (LQ.serverType==GameType.c3lao) {
				tabButtons = new Button[4];
				for (int i = 0; i <tabButtons.length; i++) {
						tabButtons[i] = new Button(this);
				}
				fragments = new BaseFragment[4];
				fragments[0] = new TopListFragment();
				((TopListFragment) fragments[0]).loadList(buildGameUrl(8005));

				fragments[1] = new TopListFragment();
				((TopListFragment) fragments[1]).loadList(buildGameUrl(8003));
 

				fragments[2] = new TopListFragment();
				((TopListFragment) fragments[2]).loadList(buildGameUrl(8004));
				
 
				fragments[3] = new TopListFragment();
				((TopListFragment) fragments[3]).loadList(buildGameUrl(8010));

				tabButtons[0].setText(getString(R.string.c3_game_tienlen));
				tabButtons[1].setText(getString(R.string.c3_game_xito));
				tabButtons[2].setText(getString(R.string.c3_game_binh));
				tabButtons[3].setText(getString(R.string.c3_game_lieng));

				viewPager.setOffscreenPageLimit(4);
			}
			else {
				tabButtons = new Button[7];
				for (int i = 0; i <tabButtons.length; i++) {
						tabButtons[i] = new Button(this);
				}
				fragments = new BaseFragment[7];
				fragments[0] = new TopListFragment();
				((TopListFragment) fragments[0]).loadList(buildGameUrl(8005));

				fragments[1] = new TopListFragment();
				((TopListFragment) fragments[1]).loadList(buildGameUrl(8006));

				fragments[2] = new TopListFragment();
				((TopListFragment) fragments[2]).loadList(buildGameUrl(8003));

				fragments[3] = new TopListFragment();
				((TopListFragment) fragments[3]).loadList(buildGameUrl(8004));

				fragments[4] = new TopListFragment();
				((TopListFragment) fragments[4]).loadList(buildGameUrl(8012));
				fragments[5] = new TopListFragment();
				((TopListFragment) fragments[5]).loadList(buildGameUrl(8010));
				fragments[6] = new TopListFragment();
				((TopListFragment) fragments[6]).loadList(buildGameUrl(8007));
				tabButtons[0].setText(getString(R.string.c3_game_tienlen));
				tabButtons[1].setText(getString(R.string.c3_game_tala));
				tabButtons[2].setText(getString(R.string.c3_game_xito));
				tabButtons[3].setText(getString(R.string.c3_game_binh));
				tabButtons[4].setText(getString(R.string.c3_game_sam));
				tabButtons[5].setText(getString(R.string.c3_game_lieng));
				tabButtons[6].setText(getString(R.string.c3_game_chan));
				viewPager.setOffscreenPageLimit(7);

			}
			break;
			
		case 20:
			if (title != null)
				title.setText(R.string.c3_topcaothu_txt_title);
			tabButtons = new Button[5];
			for (int i = 0; i <tabButtons.length; i++) {
					tabButtons[i] = new Button(this);
			}
			fragments = new BaseFragment[5];

			// Builds five ranking pages for the current GameManager.gameId. Each ternary chain
			// picks the host by server type in the same order as buildGameUrl and gives null for
			// any other type; only the page script changes from tab to tab.
			fragments[0] = new TopListFragment();
			((TopListFragment) fragments[0]).loadList(
					LQ.serverType == GameType.dautruong ? "http://stats-one.example/ServiceGame/CTTrongNgay.aspx?gid="
							+ GameManager.gameId :
					 (LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3gold)? "http://stats-two.example/CTTrongNgay.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.c3lao ? "http://stats-three.example/CTTrongNgay.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.fun52 ? "http://stats-four.example/CTTrongNgay.aspx?gid="
							+ GameManager.gameId
									: null);

			fragments[1] = new TopListFragment();
			((TopListFragment) fragments[1]).loadList(
					LQ.serverType == GameType.dautruong ? "http://stats-one.example/ServiceGame/CTTuan.aspx?gid="
							+ GameManager.gameId :
					(LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3gold) ? "http://stats-two.example/CTTuan.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.c3lao ? "http://stats-three.example/CTTuan.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.fun52 ? "http://stats-four.example/CTTuan.aspx?gid="
							+ GameManager.gameId
									: null);

			fragments[2] = new TopListFragment();
			((TopListFragment) fragments[2]).loadList(
					LQ.serverType == GameType.dautruong ? "http://stats-one.example/ServiceGame/CTThang.aspx?gid="
							+ GameManager.gameId :
					(LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3gold) ? "http://stats-two.example/CTThang.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.c3lao ? "http://stats-three.example/CTThang.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.fun52 ? "http://stats-four.example/CTThang.aspx?gid="
							+ GameManager.gameId
									: null);

			fragments[3] = new TopListFragment();
			((TopListFragment) fragments[3]).loadList(
					LQ.serverType == GameType.dautruong ? "http://stats-one.example/ServiceGame/Cthomqua.aspx?gid="
							+ GameManager.gameId :
					(LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3gold) ? "http://stats-two.example/Cthomqua.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.c3lao ? "http://stats-three.example/Cthomqua.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.fun52 ? "http://stats-four.example/Cthomqua.aspx?gid="
							+ GameManager.gameId
									: null);

			fragments[4] = new TopListFragment();
			((TopListFragment) fragments[4]).loadList(
					LQ.serverType == GameType.dautruong ? "http://stats-one.example/ServiceGame/CTDisplay.aspx?gid="
							+ GameManager.gameId :
					(LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3gold) ? "http://stats-two.example/CTDisplay.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.c3lao ? "http://stats-three.example/CTDisplay.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.fun52 ? "http://stats-four.example/CTDisplay.aspx?gid="
							+ GameManager.gameId
									: null);
			
			tabButtons[0]
					.setText(R.string.c3_topcaothu_txt_ngay);
			tabButtons[1]
					.setText(R.string.c3_topcaothu_txt_tuan);
			tabButtons[2]
					.setText(R.string.c3_topcaothu_txt_thang);
			tabButtons[3]
					.setText(R.string.c3_topcaothu_txt_homqua);
			tabButtons[4]
					.setText(R.string.c3_top_giaithuong_txt);
			
			viewPager.setOffscreenPageLimit(5);
			
			break;
		case 14:
		case 19:
			if (title != null)
				title.setText(R.string.c3_help_txt_trogiup);
			// The help tab count depends on server type: dautruong 5; c3, c3kh, c3lao and fun52 3;
			// langquat, c3gold and any other type 4. The first two pages, rules and terms, are the
			// same everywhere.
			int tabCount=4;
			if (LQ.serverType==GameType.dautruong)
				tabCount=5;

			if (LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh
					|| LQ.serverType==GameType.c3lao) {
				tabCount=3;
			}
			if (LQ.serverType==GameType.fun52) {
				tabCount=3;
			}
			tabButtons = new Button[tabCount];
			for (int i = 0; i <tabButtons.length; i++) {
					tabButtons[i] = new Button(this);
			}
			fragments = new BaseFragment[tabCount];
			fragments[0] = new RulesFragment();
			tabButtons[0].setText(R.string.c3_help_txt_luatchoi);
			fragments[1] = new TermsFragment();
			tabButtons[1].setText(R.string.c3_help_txt_dieukhoan);
			// fun52 has exactly 3 tabs, so its third page is the fanpage. On other types the guide
			// takes slot 2, and the fanpage and feedback pages are added only when tabCount leaves
			// room. For example, dautruong's 5 tabs get both, while the 4 tabs of c3gold and
			// langquat get only the fanpage.
			if (LQ.serverType==GameType.fun52) {
				fragments[2] = new FanpageFragment();
				tabButtons[2].setText("Fanpage");
			}
			else {
				fragments[2] = new GuideFragment();
				tabButtons[2].setText(R.string.c3_help_txt_huongdan);
				if (tabCount>3) {
					fragments[3]=new FanpageFragment();
					tabButtons[3].setText("Fanpage");
				}
				if (tabCount>4){
					fragments[4]=new FeedbackFragment();
					tabButtons[4].setText("Góp ý");
				}
			}
			viewPager.setOffscreenPageLimit(tabCount);
			break;
		case 18:
			if (title != null)
				title.setText("Sự kiện");
			// Only dautruong adds a gift-code page next to the event notices; every other type
			// shows a single notice tab.
			if(LQ.serverType==GameType.dautruong){
				tabButtons = new Button[2];
				for (int i = 0; i <tabButtons.length; i++) {
						tabButtons[i] = new Button(this);
				}
				fragments = new BaseFragment[2];
				fragments[0] = new NotificationFragment();
				fragments[1] = new LotteryFragment();
				tabButtons[0].setText("Sự kiện");
				tabButtons[1].setText("Gift Code");
				viewPager.setOffscreenPageLimit(2);
			}else
			{
			         tabButtons = new Button[1]; 
	                   for (int i = 0; i <tabButtons.length; i++) {
				          tabButtons[i] = new Button(this);
			}
				fragments = new BaseFragment[1];
				fragments[0] = new NotificationFragment(); 
				tabButtons[0].setText("Sự kiện");
				viewPager.setOffscreenPageLimit(1);
				
			}
			break;
		case 21:
			if (title != null)
				title.setText(R.string.c3_homeoption_doithuong);
			tabButtons = new Button[2];
			// A third tab, the RateWebViewFragment guide, appears only when LQ.lastMessage
			// contains an http or https address. LQ.lastMessage must be non-null here.
			if((LQ.lastMessage.contains("http://") || LQ.lastMessage.contains("https://")))
			tabButtons = new Button[3];
			// In this branch the fragments array is sized from tabButtons.length after the count
			// is settled, so the two arrays still match.
			fragments = new BaseFragment[tabButtons.length];
			for (int i = 0; i <tabButtons.length; i++) {
					tabButtons[i] = new Button(this);
			}
			// pos tracks the next free slot, so each page lands at its button's index. With 2
			// tabs, the third block is skipped because pos has reached the length.
			int pos = 0; 
			if (tabButtons.length>0){
				fragments[pos]=new ExchangeFragment();
				tabButtons[pos].setText(getString(R.string.c3_cashout_txt_thecao));
				pos++;
			}
			if (pos<tabButtons.length){
				fragments[pos]=new ExchangeFragment();
				tabButtons[pos].setText(getString(R.string.c3_cashout_txt_vatpham));
				pos++;
			}
			if (pos<tabButtons.length){
				fragments[pos]=new RateWebViewFragment();
				tabButtons[pos].setText(getString(R.string.c3_cashout_txt_doithuong_huongdan));
			}
			viewPager.setOffscreenPageLimit(tabButtons.length);
			 
			break;
		case 13:
			if (title != null)
				title.setText(R.string.c3_xoso_title);
			tabButtons = new Button[3];
			for (int i = 0; i <tabButtons.length; i++) {
					tabButtons[i] = new Button(this);
			}
			fragments = new BaseFragment[3];
			fragments[0] = new LotteryResultFragment();
			fragments[1] = new XosoBetFragment();
			fragments[2] = new XoSoIntroFragment();
			tabButtons[0].setText(R.string.c3_xoso_ketqua);
			tabButtons[1].setText(R.string.c3_roulette_txt_datcuoc);// DAT CUOC
			tabButtons[2].setText(R.string.c3_xoso_gioithieu);
			viewPager.setOffscreenPageLimit(3);
			break;
		case 16:
			if (title != null)
				title.setText(R.string.c3_nap_txt_naptien);
			// c3kh gets a single web payment page, whatever LQ.mainConfig holds.
			if (LQ.serverType == GameType.c3kh) {
				tabButtons = new Button[1];
				fragments = new BaseFragment[1];
				for (int i = 0; i <=0; i++) {
					tabButtons[0] = new Button(this);
				}
				fragments[0]=new WebPaymentFragment();
				tabButtons[0].setText(R.string.c3_nap_txt_nap_sabaycoin);
			}
			else {
				// Without LQ.mainConfig, a fixed set is used. On c3, c3lao, dautruong and c3gold
				// that set has six tabs: card, SMS, rate, received bill, transfer and the ATM card
				// grid. On other types it has three: card, SMS and rate.
				if (LQ.mainConfig==null) {
					if (LQ.mainConfig==null)
						Logger.log(Log.WARN, "IAPconfig", "khong lay dc IAPi");
					if(LQ.serverType==GameType.c3
							|| LQ.serverType==GameType.c3lao|| LQ.serverType==GameType.dautruong|| 
							LQ.serverType==GameType.c3gold){
					tabButtons = new Button[6];
					for (int i = 0; i <tabButtons.length; i++) {
							tabButtons[i] = new Button(this);
					}
					fragments = new BaseFragment[6];
					fragments[0] = new CardChargeFragment();
					// The SMS page is chosen once, by LQ.loggedIn at creation time: the package
					// list when logged in, the card form otherwise.
					fragments[1] = LQ.loggedIn ? new SmsPackageFragment()
							: new SmsCardFragment();
					fragments[2] = new RateWebViewDynamicFragment();
					tabButtons[0].setText(R.string.c3_nap_txt_napthe);
					tabButtons[1].setText(R.string.c3_nap_txt_sms);
					tabButtons[2].setText(R.string.c3_nap_txt_tygia);
					fragments[3] = new ReceivedBillFragment();
					bunner.putInt("mailType", 12); 					
					((ReceivedBillFragment) fragments[3]).setArguments(bunner);
					fragments[4] = new BankTransferFragment();
					tabButtons[3].setText(getString(R.string.c3_bank_txt_nhangold)
							+ " " + LQ.getBrandName());
					tabButtons[4].setText(getString(R.string.c3_bank_txt_chuyengold)
							+ " " + LQ.getBrandName());
					tabButtons[5].setText(getString(R.string.c3_nap_txt_napthe_atm));
					fragments[5]=new CardGridFragment();
					viewPager.setOffscreenPageLimit(6);
					}
					else{
					tabButtons = new Button[3];
						for (int i = 0; i <tabButtons.length; i++) {
								tabButtons[i] = new Button(this);
						}
					fragments = new BaseFragment[3];
					fragments[0] = new CardChargeFragment();
					fragments[1] = LQ.loggedIn ? new SmsPackageFragment()
							: new SmsCardFragment();
					fragments[2] = new RateWebViewDynamicFragment();
					tabButtons[0].setText(R.string.c3_nap_txt_napthe);
					tabButtons[1].setText(R.string.c3_nap_txt_sms);
					tabButtons[2].setText(R.string.c3_nap_txt_tygia);
					viewPager.setOffscreenPageLimit(3);
					}
					
					
				} else {
					PaymentConfig config = LQ.mainConfig;
					// Counts the enabled channels, then adds 2 for the received-bill and transfer
					// tabs that always follow. For example, with card and SMS enabled, 2 + 2 = 4
					// tabs, filled as card 0, SMS 1, bill 2, transfer 3.
					tabCount = 0;
					if (config.iapEnabled)
						tabCount++;
					if (config.smsEnabled)
						tabCount++;
					if (config.cardEnabled)
						tabCount++;
					if (config.atmEnabled)
						tabCount++;
					if (config.rateEnabled)
						tabCount++;
					// When no channel is enabled, onCreate returns here. The button strip,
					// adapter, listeners and first selection are then never set up.
					if (tabCount > 0) {
						tabCount=tabCount+2;
						tabButtons = new Button[tabCount];
						fragments = new BaseFragment[tabCount];
						for (int i = 0; i <tabButtons.length; i++) {
							tabButtons[i] = new Button(this);
					}
						// Pages are placed in the order card, SMS, ATM, IAP, rate, whatever order
						// they were counted in. pos ends at the number of enabled channels, which
						// leaves exactly the two trailing slots for bill and transfer.
						pos = 0;
						if (LQ.mainConfig.cardEnabled) {
							fragments[pos] = new CardChargeFragment();
							tabButtons[pos].setText(R.string.c3_nap_txt_napthe);
							pos++;
						}
						if (LQ.mainConfig.smsEnabled) {
							fragments[pos] = LQ.loggedIn ? new SmsPackageFragment()
									: new SmsCardFragment();
							tabButtons[pos].setText(R.string.c3_nap_txt_sms);
							pos++;
						}
						
						if (LQ.mainConfig.atmEnabled) {
							fragments[pos]=new CardGridFragment();
							tabButtons[pos].setText(R.string.c3_nap_txt_napthe_atm);
							pos++;
						}
						
						if (LQ.mainConfig.iapEnabled) {
							fragments[pos] = new IapFragment();
							tabButtons[pos].setText(R.string.iap);
							pos++;
						}
						if (LQ.mainConfig.rateEnabled) {
							fragments[pos] = new RateWebViewDynamicFragment();
							tabButtons[pos].setText(R.string.c3_nap_txt_tygia);
							pos++;
						}
						if(pos<tabCount){
							fragments[pos] = new ReceivedBillFragment();
							bunner.putInt("mailType", 12); 
							
							((ReceivedBillFragment) fragments[pos]).setArguments(bunner);
							tabButtons[pos].setText(getString(R.string.c3_bank_txt_nhangold)
									+ " " + LQ.getBrandName());
							pos++;
						}
						if(pos<tabCount){
							fragments[pos] = new BankTransferFragment();
							tabButtons[pos].setText(getString(R.string.c3_bank_txt_chuyengold)
									+ " " + LQ.getBrandName());
						}
						viewPager.setOffscreenPageLimit(tabCount);
					
					} else
						return;
				}
				
			}
			break;
		case 24:
			if(title!=null)
				title.setText("Chat Room");
			tabButtons = new Button[4];
			for (int i = 0; i <tabButtons.length; i++) {
					tabButtons[i] = new Button(this);
			}
			fragments = new BaseFragment[4];
			// All four chat tabs are separate ChatRoomFragment instances;
			// findFragment(ChatRoomFragment.class) would only ever return the one at index 0.
			fragments[0] = new ChatRoomFragment();  
			fragments[1] = new ChatRoomFragment();
			fragments[2] = new ChatRoomFragment();
			fragments[3] = new ChatRoomFragment();
			tabButtons[0].setText("Game");
			tabButtons[1].setText("Thế giới");
			tabButtons[2].setText("Riêng");
			tabButtons[3].setText("Tất cả");
			viewPager.setOffscreenPageLimit(4);
			break;
		case 25:
			if(title!=null)
				title.setText(getString(R.string.friends));
			tabButtons = new Button[2];
			for (int i = 0; i <tabButtons.length; i++) {
					tabButtons[i] = new Button(this);
			}
			fragments = new BaseFragment[2];
			// The order matters: populateList casts fragments[0] to FriendsFragment2 and any other
			// index to FriendsFragment.
			fragments[0] = new FriendsFragment2();  
			fragments[1] = new FriendsFragment(); 
			tabButtons[0].setText(getString(R.string.friends));
			tabButtons[1].setText(R.string.friends_ketban);
			viewPager.setOffscreenPageLimit(2);
		break;
		case 26 :
			if(title!=null)
				title.setText("BXH Dũng Sĩ");
			tabButtons = new Button[2];
			for (int i = 0; i <tabButtons.length; i++) {
					tabButtons[i] = new Button(this);
			}
			fragments = new BaseFragment[2];
			
			// On dautruong the two pages load fixed addresses with gid 1 and 2. On the other
			// listed types both pages load the same day-ranking address for GameManager.gameId.
			fragments[0] = new TopListFragment();
			((TopListFragment) fragments[0]).loadList(
					LQ.serverType == GameType.dautruong ? "http://stats-one.example/CTDungsy.aspx?gid=1" :
					 (LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3gold)? "http://stats-two.example/CTTrongNgay.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.c3lao ? "http://stats-three.example/CTTrongNgay.aspx?gid="
							+ GameManager.gameId :
					LQ.serverType == GameType.fun52 ? "http://stats-four.example/CTTrongNgay.aspx?gid="
							+ GameManager.gameId
									: null);
			fragments[1] = new TopListFragment();
			((TopListFragment) fragments[1]).loadList(LQ.serverType == GameType.dautruong ? "http://stats-one.example/CTDungsy.aspx?gid=2":
				(LQ.serverType==GameType.c3 || LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3gold) ? "http://stats-two.example/CTTrongNgay.aspx?gid="
						+ GameManager.gameId :
				LQ.serverType == GameType.c3lao ? "http://stats-three.example/CTTrongNgay.aspx?gid="
						+ GameManager.gameId :
				LQ.serverType == GameType.fun52 ? "http://stats-four.example/CTTrongNgay.aspx?gid="
						+ GameManager.gameId
				: null);
			
			
			tabButtons[0].setText("Hiện tại");
			tabButtons[1].setText("Hôm qua");
			viewPager.setOffscreenPageLimit(2);
			break;
		default:
			break;
		}

		// The buttons must join the strip before applyThemeLayout runs, so that their layout
		// parameters exist when it casts them.
		for (Button button : tabButtons)
			buttonLayout.addView(button);
		// The adapter is built only after fragments is fully filled, since it is given this
		// activity.
		pagerAdapter = new SpecialPagerAdapter(this,
				getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		for (int i = 0; i < tabButtons.length; i++) {
			// Each click listener keeps its own index i, which is the page it selects.
			tabButtons[i].setOnClickListener(new PageTabClickListener(this, i));
		}
		applyThemeLayout();
		// appCode 19 opens index 3 when the set has more than 3 tabs, and the last tab otherwise.
		// For example, with 3 tabs Math.min(3, 2) gives index 2: the fanpage on fun52, the guide
		// on the c3 types. appCode 22 opens the system mail tab at index 1; every other appCode
		// starts at 0.
		if (appCode==19)
			goToGame(Math.min(3, tabButtons.length - 1));
		else if (appCode==22)
			goToGame(1);
		else goToGame(0);
		LQ.debugEnabled = true;
	}
	/**
	 * Scans fragments in order and returns the first that is an instance of searchType, or null if
	 * fragments is unset or nothing matches. When several pages share a class, such as the ranking
	 * or chat pages, only the lowest index is ever found.
	 */
	public final Object findFragment(
			final Class searchType) {
		if (fragments != null)
			for (final BaseFragment fragment : fragments)
				if (searchType.isInstance(fragment))
					return searchType.cast(fragment);
		return null;
	}
 
	/**
	 * Shows page index and restyles the tabs. Every button first gets the unselected look, then
	 * the one at index gets the selected look, so exactly one tab stays highlighted. index must be
	 * within tabButtons. Server types not listed keep their current button styles and only move
	 * the pager, which scrolls smoothly.
	 */
	public final void goToGame(final int index) {
		if (LQ.serverType == GameType.dautruong) {
			for (Button button : tabButtons)
				button.setBackgroundResource(R.drawable.tab_dautruong);
			tabButtons[index].setBackgroundResource(R.drawable.tab_selected_dautruong);
		} else if (LQ.serverType == GameType.c3
				|| LQ.serverType==GameType.c3kh || LQ.serverType==GameType.c3lao) { 
			for (Button button : tabButtons) {
				button.setTextColor(Color.WHITE);
				button.setBackgroundResource(R.drawable.btn_3c);
			}
			tabButtons[index].setTextColor(0xff333333);
			tabButtons[index].setBackgroundResource(R.drawable.btnchon_3c);

		} else if (LQ.serverType==GameType.langquat) {
			for (Button button : tabButtons) {
				button.setTextColor(Color.WHITE);
				button.setBackgroundResource(R.drawable.setting_tab_item_bg);
			}
			tabButtons[index].setTextColor(0xffffe401);
			tabButtons[index].setBackgroundResource(appCode == 15 ?R.drawable.bongda_tab_selected_bg : R.drawable.setting_tab_item_selected_bg);
 
		} else if (LQ.serverType==GameType.fun52) {
			for (Button button : tabButtons) {
				button.setBackgroundResource(R.drawable.menu0_52fun);
			}
			tabButtons[index].setBackgroundResource(R.drawable.menuchon_52fun);
		} else if (LQ.serverType==GameType.c3gold) {
			for (Button button : tabButtons) {
				button.setBackgroundResource(R.drawable.c3gold_bg_button_two);
				button.setTextColor(Color.parseColor("#ffffff"));
			}
			tabButtons[index].setBackgroundResource(R.drawable.c3gold_bg_button_one);
			tabButtons[index].setTextColor(Color.parseColor("#3d260c"));
		}
		viewPager.setCurrentItem(index, true);
	}
	/**
	 * Reports a finished cash-out. It acts only when page 0 is an ExchangeFragment, which is true
	 * for appCode 21. The placeholder tokens in the c3_cashout_ok text are replaced with that
	 * fragment's title, its columnCount formatted as money, the pin, the serial and
	 * LQ.getSiteName(). The fragment's balance label is then refreshed from GameManager's coin
	 * count.
	 */
	public final void showCashOutResult(String pin, String serial) {
		// The reply closes the waiting dialog CashoutConfirmListener opened.
		dismissWaitingDialog();
		if(fragments[0] instanceof ExchangeFragment){
			
			ExchangeFragment exchangeFragment = (ExchangeFragment) fragments[0];
	        String msgSuccess = getString(R.string.c3_cashout_ok);
	        showMessage(msgSuccess.replace("(VIETTEL)", exchangeFragment.title)
	                .replace("(10,000)", MoneyFormat.format(exchangeFragment.columnCount))
	                .replace("(pin)", pin).replace("(serial)", serial)
	                .replace("Game3C", LQ.getSiteName()));
	        int rowCount = exchangeFragment.rowCount;
	        exchangeFragment.moneyText.setText(MoneyFormat.format(GameManager.getInstance().getCoins()));
		}
}
	/**
	 * Turns each element of array into a ServerInfo; getJSONObject throws JSONException if an
	 * element is not an object. type is used both as the page index and to choose the cast: 0
	 * gives FriendsFragment2 and anything else gives FriendsFragment. That matches only the
	 * appCode 25 layout, so type must be 0 or 1 there.
	 */
	public final void populateList(final JSONArray array, final int type) throws JSONException {
		final ArrayList<ServerInfo> list = new ArrayList<ServerInfo>();
		for (int i = 0; i < array.length(); i++) {
			final JSONObject jsonObject = array.getJSONObject(i);
				list.add(new ServerInfo(jsonObject));
		}
		if(type==0)
		((FriendsFragment2) this.fragments[type]).setFriends(list);
		else
			((FriendsFragment) this.fragments[type]).setFriends(list);	
		}
	/**
	 * Messages for this screen are handled by MessageHandler2, which is given this activity;
	 * getHandler returns the same instance every time.
	 */
	private Handler handler = new Handler(new MessageHandler2(this));
	@Override
	public final Handler getHandler() {
		return handler;
	}

	/**
	 * Closes the waiting dialog of whatever activity GameManager calls current, then routes the
	 * page of mail. Type 11 goes to showMails on the player mail list; every other type goes to
	 * displayPage on the first ReceivedBillFragment. Both calls do nothing when that page is not
	 * part of the current tab set.
	 */
	public final void dispatchMailData(final JSONArray array, final int count, final int type) {
		GameManager.getCurrentActivity().dismissWaitingDialog();
		
		if (type == 11) {
			final MailListFragment mailFragment = (MailListFragment) this.findFragment(MailListFragment.class);
			if (mailFragment != null)
				mailFragment.showMails(array, count);
		}
		else
		{
			final ReceivedBillFragment mailFragment = (ReceivedBillFragment) this.findFragment(ReceivedBillFragment.class);
			if (mailFragment != null)
				mailFragment.displayPage(array, count);
		}
	}
	/**
	 * Passes straight through to onAction from the base activity; the print is only diagnostic
	 * output.
	 */
	public final void onShown() {
		System.out.println("vao roi 2");
		onAction();
		
	}

	/**
	 * Acts only when the account page exists (appCode 12 for ordinary usernames). It takes
	 * newPasswordRepeat from that page as GameManager.serverKey and stores the username and that
	 * value in the default SharedPreferences. It then empties all four input fields.
	 */
	public final void saveAccountInfo() { 
		final AccountInfoFragment infoFragment = 
				(AccountInfoFragment) this.findFragment(AccountInfoFragment.class);
	
		if (infoFragment != null){
			GameManager.serverKey = infoFragment.newPasswordRepeat;
			final SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(GameManager
							.getCurrentActivity());
			settings.edit()
					.putString("username",
							GameManager.getInstance().getUsername()).commit();
			// The two preference edits are separate and each is committed synchronously, so the
			// username is written before the password.
			settings.edit().putString("password", GameManager.serverKey).commit();
			infoFragment.nameField.setText("");
			infoFragment.passField.setText("");
			infoFragment.repassField.setText("");
			infoFragment.repass2Field.setText("");

		}
	}
	/**
	 * Reloads the match list only on the football screen, the only tab set that creates a
	 * MatchListFragment.
	 */
	public final void refreshGiftView() {
		final MatchListFragment matchFragment = (MatchListFragment) this.findFragment(MatchListFragment.class);
		if (matchFragment != null)
			matchFragment.loadMatches();
	}
	
	/**
	 * If an IapFragment exists (a payment screen with IAP enabled), the result goes to its billing
	 * helper. With a null helper nothing more happens. Only when no IapFragment exists are the
	 * mail-related extras below looked at, and only when data is non-null.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.log(Log.DEBUG, "SpecialFragmentActivity", "onActivityResult("
				+ requestCode + "," + resultCode + "," + data);

		// Pass on the activity result to the billing helper for handling
		if(this.findFragment(IapFragment.class)!=null)
		{
			// findFragment is called a second time here; it returns the same instance, since
			// fragments does not change after onCreate.
			BillingHelper billingHelper = ((IapFragment) this.findFragment(IapFragment.class)).billingHelper;
			if (billingHelper != null) {
				if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
					// not handled by the helper, so handle it here
					super.onActivityResult(requestCode, resultCode, data);
				} else {
					Logger.log(Log.DEBUG, "SpecialFragmentActivity",
							"onActivityResult handled by IABUtil.");
				}
			}
		
				
		}
		else {
			if (data != null) {
				// Only when the composer page exists and the result carries "toName": the composer
				// tab is shown first, then its recipient is filled in.
				if(this.findFragment(ComposeMailFragment.class)!=null && data.hasExtra("toName")){
				String toName=data.getStringExtra("toName");
				goToGame(0);
				((ComposeMailFragment) this.findFragment(ComposeMailFragment.class)).setToAddress(toName);
				}
			

				// After any returned result, the player mail list and the received-bill page each
				// ask again for the page they show, through sendPlayerAction with their own
				// mailType and curPage.
				if(this.findFragment(MailListFragment.class)!=null)
				{
				    System.out.println("xxxxxxxxxxx===>  FMAIL");
				    MailListFragment mf = (MailListFragment) this.findFragment(MailListFragment.class);
				    GameManager.sendPlayerAction(mf.mailType, mf.curPage);
				}
				

				if(this.findFragment(ReceivedBillFragment.class)!=null)
				{
				    System.out.println("xxxxxxxxxxx===>  FAG");
				    ReceivedBillFragment mf = (ReceivedBillFragment) this.findFragment(ReceivedBillFragment.class);
				    GameManager.sendPlayerAction(mf.mailType, mf.curPage);
				}
			}
		}

			
}
	
	
	   /**
	    * The back key first steps back through the fanpage web view, then through the notice web
	    * view, and only falls through to the default handling when neither can go back. The
	    * fanpage is checked first whichever tab is visible, and each fragment lookup runs before
	    * the key code is tested.
	    */
	   @Override
	   public boolean onKeyDown(int keyCode, KeyEvent event) {
           boolean handled = false;
           FanpageFragment fanpageFragment = null;
           NotificationFragment notification =null;
           if ((fanpageFragment = (FanpageFragment) this.findFragment(FanpageFragment.class))!=null && keyCode == KeyEvent.KEYCODE_BACK
                           && fanpageFragment.webView.canGoBack()) {
                    fanpageFragment.webView.goBack();
                    handled = true;
            }else if((notification =(NotificationFragment) this.findFragment(NotificationFragment.class))!=null&&  keyCode == KeyEvent.KEYCODE_BACK
            && notification.webView.canGoBack()){
            notification.webView.goBack();
            handled = true;
            }
            else
                    handled = super.onKeyDown(keyCode, event);
            return handled;
    }

		
	
	/**
	 * Gives this activity's handler to GameManager before the base onResume runs, so that
	 * returning from another screen sets GameManager back to this handler.
	 */
	@Override
	protected void onResume() {
		GameManager.getInstance().setHandler(handler);
		super.onResume();
	}
}
