/*
 * Supplies the six pages of the TopLQ pager, creating a new fragment for each requested position
 * and also storing it in a field of the host. On the langquat server type, each position gets its
 * own dedicated fragment class. Otherwise every position gets a TopListFragment from another
 * package, told to load the ranking endpoint for that position. All of those are stored in the
 * same host.bidderList field, so it refers only to the last one created.
 */
package com.brilalia.facts.topLQ;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvovex.ui.dautruong.TopListFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

public final class TopLQPagerAdapter extends FragmentPagerAdapter {
	private TopLQ host;

	public TopLQPagerAdapter(TopLQ activity, FragmentManager fm) {
		super(fm);
		this.host = activity;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		Bundle args = new Bundle();

		// Each tab uses its own list on the langquat server and a shared list fragment otherwise
		switch (position) {
		case 0:	
			// LQ.serverType is read each time a page is created, so pages built at different times
			// follow the server type current at that moment.
			if(LQ.serverType==GameType.langquat){
				host.prizeFragment = new TopPrizeFragment();
				fragment = host.prizeFragment;
			}else{
				host.bidderList = new TopListFragment();
				host.bidderList.loadList("http://rank-feed.example/ServiceGame/CTDisplay.aspx?gid="+GameManager.gameId);
				fragment = host.bidderList;
			}
			break;
		case 1:			
			if(LQ.serverType==GameType.langquat){		
			  	host.pageFragment = new TopInDayFragment();
				fragment = host.pageFragment;
			}else{
				host.bidderList = new TopListFragment();
				host.bidderList.loadList("http://rank-feed.example/ServiceGame/CTTrongNgay.aspx?gid="+GameManager.gameId);
				fragment = host.bidderList;
			}
			break;
		case 2:
			if(LQ.serverType==GameType.langquat){
				// Fully qualified because the imported TopListFragment belongs to a different
				// package.
				host.rankFragment = new com.brilalia.facts.topLQ.TopListFragment();
				fragment = host.rankFragment;
			}else{
				host.bidderList = new TopListFragment();
				host.bidderList.loadList("http://rank-feed.example/ServiceGame/CTTuan.aspx?gid="+GameManager.gameId);
				fragment = host.bidderList;
			}
			break;
		case 3:
			if(LQ.serverType==GameType.langquat){
				host.settingFragment = new TopMonthFragment();
				fragment = host.settingFragment;
			}else{
				host.bidderList = new TopListFragment();
				host.bidderList.loadList("http://rank-feed.example/ServiceGame/CTThang.aspx?gid="+GameManager.gameId);
				fragment = host.bidderList;
			}
			break;
		case 4:		
			if(LQ.serverType==GameType.langquat){
				host.infoFragment = new TopYesterdayFragment();
				fragment = host.infoFragment;
			}else{
				host.bidderList = new TopListFragment();
				host.bidderList.loadList("http://rank-feed.example/ServiceGame/Cthomqua.aspx?gid="+GameManager.gameId);
				fragment = host.bidderList;
			}
			break;
		case 5:			
			if(LQ.serverType==GameType.langquat){
				host.historyFragment = new TopDaiGiaDailyFragment();
				fragment = host.historyFragment;
			}else{
				host.bidderList = new TopListFragment();
				host.bidderList.loadList("http://rank-feed.example/ServiceGame/DaigiaNgay.aspx?gid="+GameManager.gameId);
				fragment = host.bidderList;
			}
			break;
		}

		// Null only for a position outside 0 through 5.
		return fragment;
	}

	@Override
	public int getCount() {
		// Keeps the pager to positions 0 through 5, the only ones the switch handles.
		return 6;
	}

}
