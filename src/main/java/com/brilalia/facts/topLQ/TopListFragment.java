/*
 * Shows the weekly ranking. onCreate starts a LoadWeekTopTask that fills the four parallel lists,
 * and onCreateView inflates the layout and keeps the ListView that the task later binds. The
 * task's onPostExecute reads context and listView, so it needs onAttach and onCreateView to have
 * run before the download finishes.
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

public final class TopListFragment extends BaseFragment {
	private View rootView;
	RankAdapter adapter;
	Context context;
	ListView listView;
	/**
	 * Index i of ranks, imageUrls, names and scores describes one entry. They are created in the
	 * constructor, so the task can append to them before any view exists.
	 */
	ArrayList ranks;
	ArrayList imageUrls;
	ArrayList names;
	ArrayList scores;

	public TopListFragment() {
		super();
		ranks = new ArrayList();
		imageUrls = new ArrayList();
		names = new ArrayList();
		scores = new ArrayList();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("top tuan");
		new LoadWeekTopTask(this).execute();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.top_list_langquat, container, false);
		listView = (ListView) rootView.findViewById(R.id.list_lq);

		return rootView;
	}

}
