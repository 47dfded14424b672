/*
 * Holds the four parallel lists that LoadInDayTask fills and binds into a RankAdapter; the context
 * saved in onAttach is the one the task passes to that adapter.
 */
package com.brilalia.facts.topLQ;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvevan.BaseFragment;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class TopInDayFragment extends BaseFragment {

	
	Context context;
	
	
	ArrayList ranks = new ArrayList();
	ArrayList imageUrls = new ArrayList();
	ArrayList names = new ArrayList();
	ArrayList amounts = new ArrayList();

	RankAdapter adapter;

	ListView listView;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("top ngay");
		// Started in onCreate, before onCreateView assigns listView, which the task reads once the
		// download finishes.
		new LoadInDayTask(this).execute(); 
	}

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.top_list_langquat, container,
				false);
		// R.id.list_lq in top_list_langquat is the view the task later sets the adapter on.
		listView = (ListView) rootView.findViewById(R.id.list_lq);
		
		return rootView;
	}

}
