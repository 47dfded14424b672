/*
 * Activity on a transparent, title-less window that shows the daily bonus strip. onCreate binds
 * and scales the layout views, fills three parallel lists with day labels, icons and prize
 * amounts, and passes them with GameManager.sessionCounter to a BonusAdapter in a horizontal list.
 * Close, item and claim clicks go to listener classes that receive this activity, and createDialog
 * shows a one-button message box.
 */
package com.brilalia.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.fun52.HorizontialListView;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import java.util.ArrayList;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class DailyBonus extends BaseGameActivity {

	/**
	 * BonusHandler gets this activity in both constructor slots, and getHandler returns this same
	 * Handler.
	 */
	private Handler handler = new Handler(new BonusHandler(this, this));
	
	
	
	@Override
	public final Handler getHandler() {
		return handler;
	}
	
	
	@Override
	public final MessageDialog createDialog(String cause) {
		// Dismisses any waiting dialog first, then shows a message box with only an OK button that
		// a touch outside does not close.
		dismissWaitingDialog();
		MessageDialog dialog = new MessageDialog(this);
		dialog.setMessage(cause);
		dialog.setPositiveText(getString(R.string.dialog_ok));
		dialog.hideNegativeButton();
		dialog.setPositiveListener(new DialogDismissClickListener(this, dialog));
		dialog.setCanceledOnTouchOutside(false);
		// Both sides come from heightPixels, so a 1080 px tall screen gives a box of 972 by 432
		// px.
		dialog.showWithSize(
				(int) (0.9f * getScreenMetrics().heightPixels),
				(int) (0.4f * getScreenMetrics().heightPixels));
		return dialog;
	}

	/**
	 * Does not call super, so the back key never finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		//DO NOT BACK
	}
	
	private ImageView closeImage;
	private RelativeLayout rootLayout, contentLayout, panelLayout, footerLayout;
	private TextView titleText;
	
	private HorizontialListView bonusListView;
	private Button shareButton, claimButton;
	
	/**
	 * Set at construction from the inherited displayMetrics: a 1080 px tall screen gives 1080/22 ≈
	 * 49.1 px before pxToSp converts it, and onCreate adds 3 for text sizes.
	 */
	float unitSize = pxToSp(displayMetrics.heightPixels/22.0f);
	
	/**
	 * Raw lists kept parallel: position i in dayTitles, dayIcons and dayPrizes describes the same
	 * day, with seven entries each, filled in onCreate.
	 */
	private ArrayList dayTitles = new ArrayList();
	private ArrayList dayIcons = new ArrayList();
	private ArrayList dayPrizes = new ArrayList();
	
	boolean bonusClaimed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily_bonus);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		rootLayout = (RelativeLayout)findViewById(R.id.root);
		contentLayout = (RelativeLayout)findViewById(R.id.relative_one);
		titleText = (TextView)findViewById(R.id.text);
		panelLayout = (RelativeLayout)findViewById(R.id.parent);
		bonusListView = (HorizontialListView)findViewById(R.id.listView);
		footerLayout = (RelativeLayout)findViewById(R.id.relative_two);
		claimButton = (Button)findViewById(R.id.nhanqua);
		shareButton = (Button)findViewById(R.id.share);
		closeImage = (ImageView)findViewById(R.id.close);
		
		setViewSizeByHeight(rootLayout, 400, 250);
		setViewSizeByHeight(contentLayout, 370, 200);
		((RelativeLayout.LayoutParams)contentLayout.getLayoutParams()).leftMargin = scaleHeight(15);
		((RelativeLayout.LayoutParams)contentLayout.getLayoutParams()).rightMargin = scaleHeight(15);
		((RelativeLayout.LayoutParams)contentLayout.getLayoutParams()).topMargin = scaleHeight(15);
		
		((RelativeLayout.LayoutParams)titleText.getLayoutParams()).topMargin = scaleHeight(3);
		
		setViewSizeByHeight(panelLayout, 330, 125);
		((RelativeLayout.LayoutParams)panelLayout.getLayoutParams()).topMargin = scaleHeight(8);
		setViewSizeByHeight(footerLayout, 330, 30);
		((RelativeLayout.LayoutParams)footerLayout.getLayoutParams()).topMargin = scaleHeight(10);
		
		setViewSizeByHeight(claimButton, 90, 30);
		setViewSizeByHeight(shareButton, 90, 30);
		((RelativeLayout.LayoutParams)shareButton.getLayoutParams()).rightMargin = scaleHeight(5);
		setViewSizeByHeight(closeImage, 30, 30);
		
		
		
		setViewTextSize(titleText, unitSize + 3.0f);
		setViewTextSize(claimButton, unitSize + 3.0f);
		setViewTextSize(shareButton, unitSize + 3.0f);
		
		((RelativeLayout.LayoutParams)bonusListView.getLayoutParams()).leftMargin = scaleHeight(10);
		setViewHeightByHeight(bonusListView, 100);
		
		
		dayTitles.add("Ngày 1");
		dayTitles.add("Ngày 2");
		dayTitles.add("Ngày 3");
		dayTitles.add("Ngày 4");
		dayTitles.add("Ngày 5");
		dayTitles.add("Ngày 6");
		// Seven labels, the last marked 7+; dayIcons and dayPrizes below must keep the same count
		// and order.
		dayTitles.add("Ngày 7+");
		
		dayIcons.add(R.drawable.day_1);
		dayIcons.add(R.drawable.day_2);
		dayIcons.add(R.drawable.day_3);
		dayIcons.add(R.drawable.day_4);
		dayIcons.add(R.drawable.day_5);
		dayIcons.add(R.drawable.day_6);
		dayIcons.add(R.drawable.day_7);
		
		// Prize amounts are boxed Integers in day order, from 500 for day 1 up to 2000 for the
		// last entry.
		dayPrizes.add(500);
		dayPrizes.add(600);
		dayPrizes.add(700);
		dayPrizes.add(800);
		dayPrizes.add(1000);
		dayPrizes.add(1200);
		dayPrizes.add(2000);
		
		closeImage.setOnClickListener(new BonusClickListener(this));
		
		// The adapter gets the three lists plus GameManager.sessionCounter, and the same static
		// counter sets the list selection, so both read one value at creation time.
		bonusListView.setListAdapter(new BonusAdapter(this, this, 
											dayTitles, 
											dayIcons,
											dayPrizes , 
											GameManager.sessionCounter));
		bonusListView.setSelection(GameManager.sessionCounter);
		
		bonusListView.setOnItemClickListener(new BonusItemClickListener(this));
		
		claimButton.setOnClickListener(new BonusButtonClickListener(this));
	}

}
