/*
 * Holds five parallel lists that LoadPrizeTask fills and binds into a RankAdapter2 on this
 * fragment's ListView; the extra marks list sets it apart from the four-list fragments.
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

public final class TopPrizeFragment extends BaseFragment{


	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	/**
	 * Set in onAttach, which runs before onCreate, so it is ready when the task builds the
	 * adapter.
	 */
	Context context;

	ArrayList ranks = new ArrayList();
	ArrayList imageUrls = new ArrayList();
	ArrayList names = new ArrayList();
	ArrayList amounts = new ArrayList();
	ArrayList marks = new ArrayList();

	RankAdapter2 adapter;

	ListView listView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("top giai thuong");
		  // The download begins before onCreateView assigns listView; the task reads listView only
		  // after it finishes.
		  new LoadPrizeTask(this).execute(); 
	}

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.top_list_langquat, container,
				false);

		listView = (ListView) rootView.findViewById(R.id.list_lq);

		return rootView;
	}

}
