/*
 * Shows help pages in a WebView under three tab buttons. Every tab click goes through one shared
 * HelpTabClickListener to showHelpPage, which restyles the tabs and loads the page for that tab.
 * Page 1 is loaded when the view is created.
 */
package com.brilalia.facts.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class HelpFragment extends BaseFragment {
	
	private LinearLayout rootView;
	private Button tab1Button, tab2Button, tab3Button;
	private WebView helpWebView;
	/**
	 * One listener instance serves all three tabs and tells them apart by view id.
	 */
	private View.OnClickListener tabClickListener = new HelpTabClickListener(this);

	/**
	 * Takes 1, 2 or 3. It first resets all tabs to the unselected background, then highlights the
	 * chosen tab and loads its page. Any other value leaves every tab unselected and the WebView
	 * unchanged.
	 */
	final void showHelpPage(int position) {
		this.tab1Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
        this.tab2Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
        this.tab3Button.setBackgroundResource(R.drawable.setting_tab_item_bg);
        if (position == 1) {
        	this.tab1Button.setBackgroundResource(R.drawable.bg_btnshape);
        	this.helpWebView.loadUrl("http://services.gamehelp.example/mservices/trogiup/dieukhoan.htm");
        }
        else if (position == 2) {
        	this.tab2Button.setBackgroundResource(R.drawable.bg_btnshape);
        	this.helpWebView.loadUrl("http://services.gamehelp.example/mservices/trogiup/dangky.htm");
        }
        else if (position == 3) {
        	this.tab3Button.setBackgroundResource(R.drawable.bg_btnshape);
        	this.helpWebView.loadUrl("http://services.gamehelp.example/mservices/trogiup/naptien.htm");
        }
	}

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
		this.rootView = (LinearLayout) paramLayoutInflater.inflate(R.layout.frag_setting_2, paramViewGroup, false);
		
		this.tab1Button = (Button) this.rootView.findViewById(R.id.btn1);
		this.tab2Button = (Button) this.rootView.findViewById(R.id.btn2);
		this.tab3Button = (Button) this.rootView.findViewById(R.id.btn3);
		
		BaseGameActivity.setHeightAll(new View[] {tab1Button, tab2Button, tab3Button}, 30);
		// Screen height / 22 in pixels, converted by pxToSp and applied to every view under the
		// root.
		float textsize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22f);
		BaseGameActivity.setTextSizeRecursive(this.rootView, textsize);
		
		this.helpWebView = (WebView) this.rootView.findViewById(R.id.webview);
		// JavaScript is enabled before any page is loaded by showHelpPage(1) below.
		this.helpWebView.getSettings().setJavaScriptEnabled(true);
		
		this.rootView.findViewById(R.id.btn1).setOnClickListener(tabClickListener);
		this.rootView.findViewById(R.id.btn2).setOnClickListener(tabClickListener);
		this.rootView.findViewById(R.id.btn3).setOnClickListener(tabClickListener);		
		// The default page is loaded after the listeners are set, so the view starts with the
		// first tab highlighted.
		this.showHelpPage(1);
		
		super.applyLaoFont(this.rootView);
		
		return this.rootView;
	}
	
}
