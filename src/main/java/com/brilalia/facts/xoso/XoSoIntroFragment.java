/*
 * Shows the lottery rules and a list of top winners. onCreate starts the history loader, which
 * fills the three package-visible lists and later sets adapter on listView. onCreateView inflates
 * the layout, finds that list view and restyles the text by server type. onAttach stores the
 * activity as context, which the loader hands to the adapter.
 */
package com.brilalia.facts.xoso;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

/**
 * game rule and player won stats
 */
public final class XoSoIntroFragment extends BaseFragment {
	/**
	 * Filled by the loader and shared by reference with the adapter; index i of each list together
	 * forms one winner row.
	 */
	ArrayList names;
	ArrayList amounts;
	ArrayList dates;

	ListView listView;
	XoSoCaoThuAdapter adapter;

	Context context;

	private View rootView;

	/**
	 * The lists start empty so the loader can append to them as soon as it runs.
	 */
	public XoSoIntroFragment() {
		names = new ArrayList();
		amounts = new ArrayList();
		dates = new ArrayList();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new XoSoHistoryLoader(this).execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.xoso_gioithieu, container, false);

		listView = (ListView) rootView.findViewById(R.id.xoso_caothu);

		// A switch on a null enum would throw, hence this check; types without a case here, such
		// as langquat, keep the layout's own styling.
		if (LQ.serverType != null) {
			switch (LQ.serverType) {
			case dautruong:
				((TextView) rootView.findViewById(R.id.tv1))
						.setTextColor(Color.parseColor("#ffffff"));
				((TextView) rootView.findViewById(R.id.tv1))
						.setVisibility(View.GONE);
				((TextView) rootView.findViewById(R.id.tv2))
				.setTextColor(Color.parseColor("#ffffff"));
				((TextView) rootView.findViewById(R.id.tv3))
				.setTextColor(Color.parseColor("#ffffff"));
				break;
			case c3:
			case c3kh:
			case c3lao:
				((TextView) rootView.findViewById(R.id.tv1))
						.setText(R.string.c3_xoso_note1);
				break;
			// These two types recolour every view tagged textview rather than fixed ids.
			case fun52:
				for (View v : (ArrayList<View>) BaseGameActivity.findViewsByTag(
						(ViewGroup) rootView, "textview")) {
					((TextView) v).setTextColor(Color.WHITE);
				}
				break;
			case c3gold:
				for (View v : (ArrayList<View>) BaseGameActivity.findViewsByTag(
						(ViewGroup) rootView, "textview")) {
					((TextView) v).setTextColor(0XFF260C01);
				}
				break;
			}
		}
		((TextView) rootView.findViewById(R.id.txt)).setText(getString(
				R.string.c3_bongda_txt_time).toLowerCase());
		return rootView;
	}
}
