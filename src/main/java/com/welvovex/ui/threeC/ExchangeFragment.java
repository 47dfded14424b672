/*
 * Builds the reward-exchange screen: a header with the player's alias, coin balance, VIP stars and
 * avatar, and a grid of entries loaded over HTTP. onCreateView inflates and sizes the views and
 * picks the header layout by server type. It then posts HeaderRefreshRunnable and starts a
 * ShopItemsCallback request whose URL depends on the "type" argument. The nine package-visible
 * lists are the shared store that ShopItemsCallback clears, refills and passes to CardItemAdapter.
 */
package com.welvovex.ui.threeC;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;
import com.net.http.client.HttpClient2;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class ExchangeFragment extends BaseFragment {
	public int rowCount;
	public int columnCount;
	public TextView moneyText;
	ImageView avatarView;
	RelativeLayout vipLayout;
	GridView gridView;
	public String title;
	private RelativeLayout userLayout;
	private RelativeLayout contentLayout;
	private TextView userNameText;
	private ImageView topUpIcon;
	private ImageView billIcon;
	private View rootView;
	private int type;
	/**
	 * Parallel lists indexed by grid position; ShopItemsCallback keeps these same list objects and
	 * only clears and refills them.
	 */
	ArrayList typeList = new ArrayList();
	ArrayList nameList = new ArrayList();
	ArrayList unitList = new ArrayList();
	ArrayList costList = new ArrayList();
	/**
	 * Values of the "type" argument: 10 requests LQ.getCardTopupUrl(), 11 requests
	 * LQ.getExchangeUrl().
	 */
	public int modeItems = 10;
	public int modeBills = 11;
	ArrayList minAgList = new ArrayList();
	ArrayList minVipList = new ArrayList();
	ArrayList statusList = new ArrayList();
	ArrayList labelList1 = new ArrayList();
	ArrayList labelList2 = new ArrayList();

	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.rootView = inflater.inflate(R.layout.doithuong_3c, container,
				false);
		this.gridView = ((GridView) this.rootView.findViewById(R.id.gridView));
		this.userLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.layout_user));
		this.contentLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.layout_content));
		this.billIcon = ((ImageView) this.rootView
				.findViewById(R.id.icon_bill));
		// All four c3 variants hide the user header and give the content area full width,
		// wrap-content height and weight 10; this needs contentLayout's parent to be a
		// LinearLayout.
		if ((LQ.serverType == GameType.c3) || (LQ.serverType == GameType.c3kh)
				|| (LQ.serverType == GameType.c3lao) || (LQ.serverType == GameType.c3gold)) {
			this.userLayout.setVisibility(View.GONE);
			this.gridView.setColumnWidth(BaseGameActivity.scaleHeight(120));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					-1, -2, 10.0F);
			this.contentLayout.setLayoutParams(layoutParams);
		} else if (LQ.serverType == GameType.dautruong) {
			this.userLayout.setVisibility(View.GONE);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					-1, -2, 10.0F);
			this.contentLayout.setLayoutParams(layoutParams);
			this.gridView.setColumnWidth(BaseGameActivity.scaleHeight(130));
		} else {
			// Only the default theme keeps the user header visible and swaps the bill icon to the
			// chip image.
			this.gridView.setColumnWidth(BaseGameActivity.scaleHeight(120));
			this.billIcon
					.setImageResource(R.drawable.chip_52fun);
		}
		this.avatarView = ((ImageView) this.rootView.findViewById(R.id.avatar));
		this.userNameText = ((TextView) this.rootView.findViewById(R.id.usename));
		this.vipLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.layout_vip));
		this.moneyText = ((TextView) this.rootView.findViewById(R.id.money));
		this.topUpIcon = ((ImageView) this.rootView.findViewById(R.id.napbill));

		// Sizes are in height-scaled units, so the header keeps its proportions across screen
		// heights.
		BaseGameActivity.setViewSizeByHeight(this.avatarView, 60, 60);
		this.userNameText.setTextSize(BaseGameActivity.textScale);
		this.moneyText.setTextSize(BaseGameActivity.textScale - 1.0F);
		BaseGameActivity.setViewSizeByHeight(this.billIcon, 15, 15);
		BaseGameActivity.setViewSizeByHeight(this.topUpIcon, 80, 60);
		BaseGameActivity.setViewHeightByHeight(this.moneyText, 15);
		this.topUpIcon.setOnClickListener(new TopUpClickListener(this));

		this.userNameText
				.setText(GameManager.getInstance().getAlias());
		this.moneyText.setText(MoneyFormat.format(GameManager
				.getInstance().getCoins()));

		// Posting defers star and avatar drawing until the view's message queue runs it, after
		// inflation has finished.
		this.vipLayout.post(new HeaderRefreshRunnable(this));
		// With no arguments bundle, getArguments() returns null and the resulting
		// NullPointerException falls back to the items mode.
		try {
			if (getArguments().containsKey("type"))
				this.type = getArguments().getInt("type");
		} catch (NullPointerException e) {
			this.type = this.modeItems;
		}
		int type1 = this.type;
		HttpClient2 client = new HttpClient2();
		String url = null;
		if (type1 == this.modeItems)
			url = LQ.getCardTopupUrl();

		if (type1 == this.modeBills)
			url = LQ.getExchangeUrl();

		// The callback receives the resolved mode so it knows which JSON fields to read and which
		// lists to fill.
		client.get(url, new ShopItemsCallback(this, type1));
		return this.rootView;
	}
}
