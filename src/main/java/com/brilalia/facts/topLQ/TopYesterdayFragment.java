/*
 * Holds the four parallel lists that LoadYesterdayTask fills, plus the context and ListView the
 * task needs to attach a RankAdapter once the data arrives.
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

public final class TopYesterdayFragment extends BaseFragment {


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	/**
	 * Saved in onAttach, which runs before onCreate starts the task.
	 */
	Context context;
	
	ArrayList ranks = new ArrayList();
	ArrayList imageUrls = new ArrayList();
	ArrayList names = new ArrayList();
	ArrayList amounts = new ArrayList();

	RankAdapter adapter;

	ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("top hom qua");
		 // listView is still unset here; onCreateView assigns it, and the task reads it only after
		 // the download.
		 new LoadYesterdayTask(this).execute(); 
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
