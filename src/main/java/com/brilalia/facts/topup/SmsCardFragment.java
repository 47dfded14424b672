/*
 * Builds the SMS top-up screen. onCreateView sizes text and cards from the display metrics and
 * picks one of three package lists in GameManager by chatHeadName. It then hands that list to
 * populateItems, which lays the packages out as centred rows of cards. Each card's layout,
 * background and text sizes depend on LQ.serverType, and each card gets an SmsItemClickListener
 * that opens the SMS composer for its package. populateItems reads textScale and itemParams, so
 * onCreateView sets both before calling it.
 */
package com.brilalia.facts.topup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import com.brilalia.util.SmsPackage;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.List;

public final class SmsCardFragment extends BaseFragment{

	private RelativeLayout rootLayout;
	/**
	 * Base text size in sp, derived from the screen height in onCreateView.
	 */
	private float textScale;
	/**
	 * Width and height for every card, built once in onCreateView and handed to each inflated
	 * card.
	 */
	private LinearLayout.LayoutParams itemParams;
	
	/**
	 * Rebuilds the grid from scratch, so calling it again replaces the earlier cards instead of
	 * adding to them. Each list element is cast to SmsPackage.
	 */
	private void populateItems(LinearLayout layout, List listItem){
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		layout.removeAllViews();

		// Cards per row: four by default, three for fun52.
		int scale = 4;
		if (LQ.serverType == GameType.fun52)
			scale = 3;
		
		// The row count is the ceiling of size over scale. For example, 10 packages with scale 4
		// give (10-1)/4+1 = 3 rows holding 4, 4 and 2 cards. An empty list gives -1/4+1 = 1,
		// because integer division truncates toward zero, so one empty row is still added.
		for (int i = 0; i < (listItem.size() - 1) / scale + 1; i++) {
			LinearLayout layoutItem = new LinearLayout(getActivity());
			layoutItem.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layoutItem.setOrientation(LinearLayout.HORIZONTAL);
			layoutItem.setGravity(Gravity.CENTER_HORIZONTAL);
			for (int j = 0; j < scale; j++) {
				int position = i * scale + j;
				// The last row stops early once the list runs out.
				if (position >= listItem.size())
					break;
				// Height 0 with a weight lets a child share the card's height by weight instead of
				// its own size. viewParams2 goes to both text views, each with weight 1;
				// viewParams3 (0.7) goes to view2, and viewParams (0.2) goes to view.
				LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 0);
				LinearLayout.LayoutParams viewParams2 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 0);
				LinearLayout.LayoutParams viewParams3 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 0);
				viewParams2.weight = 1.0f;
				viewParams3.weight = 0.7f;
				ViewGroup view;
				// langquat cards use the two-line sms_item_2 layout with weighted spacers, and
				// price text 1.5 sp smaller than the gold amount.
				if(LQ.serverType == GameType.langquat)
				{
					view = (LinearLayout) layoutInflater.inflate(R.layout.sms_item_2, null);
					view.setLayoutParams(itemParams);
					BaseGameActivity.setViewSizeByHeight(view, 130, 80);

					TextView tvVND = (TextView) view.findViewById(R.id.tv_vnd);
					TextView tvGold = (TextView) view.findViewById(R.id.tv_b);

					View v = view.findViewById(R.id.view);
					View v2 = view.findViewById(R.id.view2);
					v2.setLayoutParams(viewParams3);
				
					// The cast needs every list element to be an SmsPackage.
					SmsPackage smsItem = (SmsPackage) listItem.get(position);
					tvVND.setText(MoneyFormat.format(smsItem.price)
							+ " " + LQ.getCurrencyCode());
					tvGold.setText(MoneyFormat.format(smsItem.goldAmount)
							+ " " + LQ.getBrandName());
					
					view.setBackgroundResource(R.drawable.bg_sms);
					viewParams.weight = 0.2f;
					v.setLayoutParams(viewParams);
					
					tvVND.setTextSize(textScale - 1.5f);
					tvGold.setTextSize(textScale);
			
					tvVND.setLayoutParams(viewParams2);
					tvGold.setLayoutParams(viewParams2);
					
					
					// Each card carries its own package, so a tap sends that package's number and
					// body.
					view.setOnClickListener(new SmsItemClickListener(this,
							smsItem));
				}else if(LQ.serverType == GameType.dautruong)
				{
					// dautruong reuses the 3c card layout but swaps in its own background and chip
					// image, with a 10-unit left and top margin.
					view = (RelativeLayout) layoutInflater.inflate(R.layout.sms_item_3c, null);
					view.setLayoutParams(itemParams);
					BaseGameActivity.setViewSizeByHeight(view, 90, 110);
					view.setLayoutParams(itemParams);
					view.setBackgroundResource(R.drawable.bg_sms_dautruong);
					((LinearLayout.LayoutParams) view.getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(10);
					((LinearLayout.LayoutParams) view.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(10);
					
					TextView tvVND = (TextView) view.findViewById(R.id.tv_vnd);
					TextView tvGold = (TextView) view.findViewById(R.id.tv_b);
					
					BaseGameActivity.setViewSizeByHeight(view.findViewById(R.id.img), 32, 30);
					ImageView imgChip = (ImageView)view.findViewById(R.id.img);
					imgChip.setImageResource(R.drawable.goldchip_dautruong);
							
					SmsPackage smsItem = (SmsPackage) listItem.get(position);
					tvVND.setText(MoneyFormat.format(smsItem.price) + " "
							+ LQ.getCurrencyCode());
					tvGold.setText(MoneyFormat.format(smsItem.goldAmount) + " "
							+ LQ.getBrandName());
					
					// Price is 3.5 sp and gold 2.5 sp below the base size, to fit the smaller 3c
					// card.
					tvVND.setTextSize(textScale - 3.5f);
					tvGold.setTextSize(textScale - 2.5f);
					tvVND.setPadding(BaseGameActivity.scaleHeight(4), 0, 0,
							BaseGameActivity.scaleHeight(4));
					tvGold.setPadding(BaseGameActivity.scaleHeight(4), 0, 0, BaseGameActivity.scaleHeight(4));
					
					// Clears the inner section backgrounds and hides img3c, so only the dautruong
					// background and chip show.
					view.findViewById(R.id.layout_top).setBackgroundResource(0);
					view.findViewById(R.id.layout_bottom).setBackgroundResource(0);
					view.findViewById(R.id.img3c).setVisibility(View.INVISIBLE);
					
					view.setOnClickListener(new SmsItemClickListener(this,
							smsItem));
				}else if (LQ.serverType == GameType.c3 ||
						LQ.serverType == GameType.c3kh ||
						LQ.serverType == GameType.c3lao ||
						LQ.serverType == GameType.c3gold) 
				{
					// The four c3 variants share the 3c card with margins, but keep its own
					// background and image.
					view = (RelativeLayout) layoutInflater.inflate(
							R.layout.sms_item_3c, null);
					view.setLayoutParams(itemParams);
					BaseGameActivity.setViewSizeByHeight(view, 90, 110);
					((LinearLayout.LayoutParams) view.getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(10);
					((LinearLayout.LayoutParams) view.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(10);

					TextView tvVND = (TextView) view.findViewById(R.id.tv_vnd);
					TextView tvGold = (TextView) view.findViewById(R.id.tv_b);
					SmsPackage smsItem = (SmsPackage) listItem.get(position);
					tvVND.setText(MoneyFormat.format(smsItem.price) + " "
							+ LQ.getCurrencyCode());
					tvGold.setText(MoneyFormat.format(smsItem.goldAmount) + " " + LQ.getBrandName());

					// c3gold keeps the text sizes and image size from the layout
					if (LQ.serverType != GameType.c3gold) {
						tvVND.setTextSize(textScale - 3.5f);
						tvGold.setTextSize(textScale - 2.5f);
						tvVND.setPadding(BaseGameActivity.scaleHeight(4), 0, 0,
								BaseGameActivity.scaleHeight(4));
						tvGold.setPadding(BaseGameActivity.scaleHeight(4), 0, 0, BaseGameActivity.scaleHeight(4));
						
						BaseGameActivity.setViewSizeByHeight(view.findViewById(R.id.img), 19, 19);
					}
					view.setOnClickListener(new SmsItemClickListener(this,
							smsItem));
					
				} 
				else {
					// Any other server type, fun52 included, uses the sms_item_2 card like
					// langquat but keeps the text sizes from the layout.
					view = (LinearLayout) layoutInflater.inflate(
							R.layout.sms_item_2, null);
					view.setLayoutParams(itemParams);
					BaseGameActivity.setViewSizeByHeight(view, 130, 80);

					TextView tvVND = (TextView) view.findViewById(R.id.tv_vnd);
					TextView tvGold = (TextView) view.findViewById(R.id.tv_b);

					View v = view.findViewById(R.id.view);
					View v2 = view.findViewById(R.id.view2);
					v2.setLayoutParams(viewParams3);

					SmsPackage smsItem = (SmsPackage) listItem.get(position);
					tvVND.setText(MoneyFormat.format(smsItem.price) + " "
							+ LQ.getCurrencyCode());
					tvGold.setText(MoneyFormat.format(smsItem.goldAmount) + " "
							+ LQ.getBrandName());

					view.setBackgroundResource(R.drawable.bg_sms);
					viewParams.weight = 0.2f;
					v.setLayoutParams(viewParams);

					view.setOnClickListener(new SmsItemClickListener(this,
							smsItem));
					
						
				}
				layoutItem.addView(view);

			}
			// A row is added even when it holds no cards, as in the empty-list case.
			layout.addView(layoutItem);
		}
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.frag_napb_sms_2, container, false);

		// textScale is one twenty-second of the screen height, converted to sp, plus 1 on small
		// screens or 2 otherwise. For example, a 720 px height gives about 32.7 px before
		// conversion.
		textScale = BaseGameActivity.displayMetrics.heightPixels / 22f;
		if (BaseGameActivity.isSmallScreen)
			textScale = BaseGameActivity.pxToSp(textScale) + 1f;
		else
			textScale = BaseGameActivity.pxToSp(textScale) + 2f;
		View layout2 = rootLayout.findViewById(R.id.layout_2);
		BaseGameActivity.setViewHeightByHeight(layout2, 35);

		View v2 = rootLayout.findViewById(R.id.logo0);
		View v3 = rootLayout.findViewById(R.id.logo1);
		View v4 = rootLayout.findViewById(R.id.logo2);
		View v5 = rootLayout.findViewById(R.id.logo3);
		View v6 = rootLayout.findViewById(R.id.logo4);
		// All five logos get the same width value.
		BaseGameActivity.setWidthAll(new View[] { v2, v3, v4, v5, v6 }, 80);

		BaseGameActivity.setViewTextSize(
				rootLayout.findViewById(R.id.label), textScale - 1f);
		// Each card is 30% of the screen width, with a 13:8 width-to-height ratio. For example, a
		// 1280 px width gives p = 384 and h = 3072/13 = 236 after integer division.
		int p = (int) (BaseGameActivity.displayMetrics.widthPixels * 0.3f);
		int h = p * 8 / 13;
		itemParams = new LinearLayout.LayoutParams(p, h);

		// The hint text has the word Gold replaced by the brand name. It is shown for dautruong,
		// hidden for c3lao, and drawn dark brown for c3gold.
		String label = getString(R.string.c3_napthe_txt_hint);
		
		
		((TextView)rootLayout.findViewById(R.id.label)).setText(label.replace("Gold", LQ.getBrandName()));
		if (LQ.serverType == GameType.dautruong){
			((TextView)rootLayout.findViewById(R.id.label)).setVisibility(View.VISIBLE);
		}
		if(LQ.serverType == GameType.c3lao)
		{
			((TextView)rootLayout.findViewById(R.id.label)).setVisibility(View.GONE);
		}
		if(LQ.serverType == GameType.c3gold)
		{
			((TextView)rootLayout.findViewById(R.id.label)).setTextColor(Color.parseColor("#290e00"));
		}
		LinearLayout layout = (LinearLayout) rootLayout.findViewById(R.id.list);
		// chatHeadName selects the list: 45204 gives recentItemsU, 45201 gives recentItemsV, and
		// anything else gives recentItemsW. The comparison ignores case.
		if(GameManager.chatHeadName.equalsIgnoreCase("45204"))
			populateItems(layout, GameManager.recentItemsU);
		else if(GameManager.chatHeadName.equalsIgnoreCase("45201"))
			populateItems(layout, GameManager.recentItemsV);
		else {
			System.out.println("VINAPHONE");
			populateItems(layout, GameManager.recentItemsW);
		}
		applyLaoFont(rootLayout);

    	return rootLayout;
    }
}
