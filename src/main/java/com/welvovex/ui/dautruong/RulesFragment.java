/*
 * Builds the game-rules screen: a panel of menu buttons and a hidden web view that shows a rules
 * page for the chosen entry. onCreateView picks a layout by LQ.serverType, collects its buttons
 * into a fixed array of ten slots, and fills helpUrls with one page address per button for that
 * server type. It then styles the buttons and gives each one a FriendItemClickListener holding its
 * slot index. loadHelpPage swaps the button panel for the content panel and loads a page.
 * onCreateView must run before loadHelpPage, because loadHelpPage uses the views that onCreateView
 * looks up.
 */
package com.welvovex.ui.dautruong;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;

public final class RulesFragment extends BaseFragment
{
	/**
	 * Button panel, hidden by loadHelpPage when a page is shown.
	 */
	LinearLayout controlLayout;
    /**
     * Holds the web view; it is made invisible in onCreateView and made visible by loadHelpPage.
     */
    RelativeLayout contentLayout;
    private ImageView backButton;
	private RelativeLayout rootLayout;
    /**
     * Ten slots, but the c3lao and c3kh layouts fill only the first seven and six, leaving the
     * rest null, which is why most loops below skip null entries.
     */
    private Button menuButtons[] = new Button[10];
    private WebView helpWebView;
    /**
     * Page addresses in menu order, filled in onCreateView; for each server type that adds any,
     * the count added matches the number of buttons that type's layout fills: six for c3kh, seven
     * for c3lao, ten otherwise.
     */
    List helpUrls;
    
	public RulesFragment()
    {
        // Created once per instance; onCreateView only appends to it.
        helpUrls = new ArrayList();
    }

	/**
	 * Shows the given page in place of the button panel. JavaScript is turned on before loading so
	 * that scripted pages can run. The back button is made visible and given a
	 * ShowPanelClickListener, which replaces any earlier listener on it.
	 */
	public final void loadHelpPage(String url)
    {
        contentLayout.setVisibility(View.VISIBLE);
        controlLayout.setVisibility(View.INVISIBLE);
        helpWebView.getSettings().setJavaScriptEnabled(true);
        helpWebView.loadUrl(url);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ShowPanelClickListener(this));
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        // The layout is chosen first, because every later lookup and style step works on the views
        // it contains. c3lao and c3kh have their own layouts with seven and six buttons; every
        // other type, dautruong included, uses the default ten-button layout.
        if(LQ.serverType == GameType.c3lao)
        {
            rootLayout = (RelativeLayout)layoutinflater.inflate(R.layout.f_luatchoi_uwin_lao, viewgroup, false);
            // Here the ids skip bt2 and bt3 and use bt11 and bt12 instead, so the slot number and
            // the id number do not line up.
            menuButtons[0] = (Button)rootLayout.findViewById(R.id.bt1);
            menuButtons[1] = (Button)rootLayout.findViewById(R.id.bt11);
            menuButtons[2] = (Button)rootLayout.findViewById(R.id.bt12);
            menuButtons[3] = (Button)rootLayout.findViewById(R.id.bt4);
            menuButtons[4] = (Button)rootLayout.findViewById(R.id.bt5);
            menuButtons[5] = (Button)rootLayout.findViewById(R.id.bt6);
            menuButtons[6] = (Button)rootLayout.findViewById(R.id.bt7);
        } else
        if(LQ.serverType == GameType.c3kh)
        {
            rootLayout = (RelativeLayout)layoutinflater.inflate(R.layout.f_luatchoi_ilucky, viewgroup, false);
            menuButtons[0] = (Button)rootLayout.findViewById(R.id.bt1);
            menuButtons[1] = (Button)rootLayout.findViewById(R.id.bt11);
            menuButtons[2] = (Button)rootLayout.findViewById(R.id.bt12);
            menuButtons[3] = (Button)rootLayout.findViewById(R.id.bt4);
            menuButtons[4] = (Button)rootLayout.findViewById(R.id.bt5);
            menuButtons[5] = (Button)rootLayout.findViewById(R.id.bt6);
        } else
        {
            rootLayout = (RelativeLayout)layoutinflater.inflate(R.layout.f_luatchoi, viewgroup, false);
            menuButtons[0] = (Button)rootLayout.findViewById(R.id.bt1);
            menuButtons[1] = (Button)rootLayout.findViewById(R.id.bt2);
            menuButtons[2] = (Button)rootLayout.findViewById(R.id.bt3);
            menuButtons[3] = (Button)rootLayout.findViewById(R.id.bt4);
            menuButtons[4] = (Button)rootLayout.findViewById(R.id.bt5);
            menuButtons[5] = (Button)rootLayout.findViewById(R.id.bt6);
            menuButtons[6] = (Button)rootLayout.findViewById(R.id.bt7);
            menuButtons[7] = (Button)rootLayout.findViewById(R.id.bt8);
            menuButtons[8] = (Button)rootLayout.findViewById(R.id.bt9);
            menuButtons[9] = (Button)rootLayout.findViewById(R.id.bt10);
        }
        // These ids are looked up for every server type, so each of the three layouts must contain
        // them, or the calls on these views below fail.
        controlLayout = (LinearLayout)rootLayout.findViewById(R.id.layout_control);
        contentLayout = (RelativeLayout)rootLayout.findViewById(R.id.layout_content);
        backButton = (ImageView)rootLayout.findViewById(R.id.back);
        helpWebView = (WebView)rootLayout.findViewById(R.id.helpWebview);
        // 0xffffff has a zero alpha byte, so the web view background is fully transparent.
        helpWebView.setBackgroundColor(0xffffff);
        // Per-type setup of the page list, button look and back icon. A type not matched here gets
        // no pages and keeps the layout's own button and back-button styling.
        if(LQ.serverType == GameType.dautruong)
        {
            helpUrls.add("http://help-a.example/luatchoi/tienlen.html");
            helpUrls.add("http://help-a.example/luatchoi/chan.html");
            helpUrls.add("http://help-a.example/luatchoi/tala.html");
            helpUrls.add("http://help-a.example/luatchoi/xito.html");
            helpUrls.add("http://help-a.example/luatchoi/lieng.html");
            helpUrls.add("http://help-a.example/luatchoi/roulette.html");
            helpUrls.add("http://help-a.example/luatchoi/binh.html");
            helpUrls.add("http://help-a.example/luatchoi/bongda.html");
            helpUrls.add("http://help-a.example/luatchoi/xoso.html");
            helpUrls.add("http://help-a.example/luatchoi/bacay.html");
            // No null check is needed because dautruong uses the default layout, which fills all
            // ten slots.
            for(Button button: menuButtons){
            	button.setBackgroundResource(R.drawable.bg_item_list_dautruong);
            	button.setTextColor(Color.WHITE);
            }
        } else
        if(LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3gold)
        {
            helpUrls.add("http://help-b.example/luatchoi/tienlen.html");
            helpUrls.add("http://help-b.example/luatchoi/chan.html");
            helpUrls.add("http://help-b.example/luatchoi/tala.html");
            helpUrls.add("http://help-b.example/luatchoi/xito.html");
            helpUrls.add("http://help-b.example/luatchoi/lieng.html");
            helpUrls.add("http://help-b.example/luatchoi/roulette.html");
            helpUrls.add("http://help-b.example/luatchoi/binh.html");
            helpUrls.add("http://help-b.example/luatchoi/bongda.html");
            helpUrls.add("http://help-b.example/luatchoi/xoso.html");
            helpUrls.add("http://help-b.example/luatchoi/bacay.html");
            // c3 and c3gold share one page list but differ in button background; c3gold also gets
            // a top margin on the panel and its own back icon.
            if(LQ.serverType == GameType.c3){
            	for(Button button: menuButtons){
            		if(button != null){
	                	button.setBackgroundResource(R.drawable.bg_button_bluestyle_clicked);
	                	button.setTextColor(Color.WHITE);
            		}
                }
            } else {
            	for(Button button: menuButtons){
            		if(button != null){
	                	button.setBackgroundResource(R.drawable.c3gold_bg_item_list);
	                	button.setTextColor(Color.WHITE);
            		}
                }
            	BaseGameActivity.setTopMargin(controlLayout, 7);
            }            
            if(LQ.serverType == GameType.c3gold)
                backButton.setImageResource(R.drawable.c3gold_button_back);
            else
                backButton.setImageResource(R.drawable.icon_back_3c);
        } else
        if(LQ.serverType == GameType.c3kh)
        {
            // The c3kh list has six pages, one for each button in its layout, and uses the "_kh"
            // variants.
            helpUrls.add("http://help-b.example/luatchoi/tienlen_kh.html");
            helpUrls.add("http://help-b.example/luatchoi/lieng_kh.html");
            helpUrls.add("http://help-b.example/luatchoi/binh_kh.html");
            helpUrls.add("http://help-b.example/luatchoi/xito_kh.html");
            helpUrls.add("http://help-b.example/luatchoi/poker_kh.html");
            helpUrls.add("http://help-b.example/luatchoi/roulette_kh.html");
            for(Button button: menuButtons){
            	if(button != null){
	                button.setBackgroundResource(R.drawable.bg_button_bluestyle_clicked);
	                button.setTextColor(Color.WHITE);
            	}
            }
            backButton.setImageResource(R.drawable.icon_back_3c);
        } else
        if(LQ.serverType == GameType.fun52)
        {
            // fun52 uses the same ten pages as c3, with its own top margin on the panel and its
            // own back icon.
            helpUrls.add("http://help-b.example/luatchoi/tienlen.html");
            helpUrls.add("http://help-b.example/luatchoi/chan.html");
            helpUrls.add("http://help-b.example/luatchoi/tala.html");
            helpUrls.add("http://help-b.example/luatchoi/xito.html");
            helpUrls.add("http://help-b.example/luatchoi/lieng.html");
            helpUrls.add("http://help-b.example/luatchoi/roulette.html");
            helpUrls.add("http://help-b.example/luatchoi/binh.html");
            helpUrls.add("http://help-b.example/luatchoi/bongda.html");
            helpUrls.add("http://help-b.example/luatchoi/xoso.html");
            helpUrls.add("http://help-b.example/luatchoi/bacay.html");
            for(Button button: menuButtons){
            	if(button != null){
	                button.setBackgroundResource(R.drawable.bg_button_bluestyle_clicked);
	                button.setTextColor(Color.WHITE);
            	}
            }
            BaseGameActivity.setTopMargin(controlLayout, 7);
            backButton.setImageResource(R.drawable.btn_back_52fun);
        } else
        if(LQ.serverType == GameType.c3lao)
        {
            // Lao-language pages are chosen when LQ.languageCode is "la", compared without regard
            // to case; otherwise the same seven games use the general pages. LQ.languageCode must
            // be non-null here.
            if(LQ.languageCode.equalsIgnoreCase("la"))
            {
                helpUrls.add("http://help-b.example/luatchoi/tienlen_laos.html");
                helpUrls.add("http://help-b.example/luatchoi/paypock_laos.html");
                helpUrls.add("http://help-b.example/luatchoi/cuoikhun_laos.html");
                helpUrls.add("http://help-b.example/luatchoi/xito_laos.html");
                helpUrls.add("http://help-b.example/luatchoi/lieng_laos.html");
                helpUrls.add("http://help-b.example/luatchoi/roulette_laos.html");
                helpUrls.add("http://help-b.example/luatchoi/binh_laos.html");
            } else
            {
                helpUrls.add("http://help-b.example/luatchoi/tienlen.html");
                helpUrls.add("http://help-b.example/luatchoi/paypock.html");
                helpUrls.add("http://help-b.example/luatchoi/cuoikhun.html");
                helpUrls.add("http://help-b.example/luatchoi/xito.html");
                helpUrls.add("http://help-b.example/luatchoi/lieng.html");
                helpUrls.add("http://help-b.example/luatchoi/roulette.html");
                helpUrls.add("http://help-b.example/luatchoi/binh.html");
            }
            for(Button button: menuButtons){
            	if(button != null){
                    button.setBackgroundResource(R.drawable.bg_button_bluestyle_clicked);
                    button.setTextColor(Color.WHITE);
            	}
            }
            BaseGameActivity.setTopMargin(controlLayout, 7);
            backButton.setImageResource(R.drawable.icon_back_3c);
        }
        // 4 is View.INVISIBLE, so the page area stays hidden but keeps its space until
        // loadHelpPage shows it.
        contentLayout.setVisibility(0x00000004);
        // Each filled slot gets the same padding, text size and font, and a listener that receives
        // its slot index i; null slots are skipped.
        for(int i=0;i<menuButtons.length;i++){
        	if(menuButtons[i] != null){
	    		// Left padding scales with screen height through scaleHeight(30); the other three
	    		// sides stay zero.
	    		menuButtons[i].setPadding(BaseGameActivity.scaleHeight(30), 0, 0, 0);
	    		menuButtons[i].setTextSize(BaseGameActivity.textScale + 2);
	            menuButtons[i].setTypeface(BaseGameActivity.typefaceFacebook);
	    		menuButtons[i].setEnabled(true);
	    		menuButtons[i].setOnClickListener(new FriendItemClickListener(this, i));
        	}
        }
        // The back button also starts invisible; loadHelpPage is what shows it.
        backButton.setVisibility(0x00000004);
        // Sizes the back button to 40 by 40 units scaled by height, then sets the web view's right
        // and bottom margins the same way; the casts require the web view's parent to be a
        // RelativeLayout.
        BaseGameActivity.setViewSizeByHeight(backButton, 40, 40);
        ((android.widget.RelativeLayout.LayoutParams)helpWebView.getLayoutParams()).rightMargin = BaseGameActivity.scaleHeight(10);
        ((android.widget.RelativeLayout.LayoutParams)helpWebView.getLayoutParams()).bottomMargin = BaseGameActivity.scaleHeight(17);
        // Applied last, after every text and font change above, across the whole inflated tree.
        applyLaoFont(rootLayout);
        return rootLayout;
    }
}
