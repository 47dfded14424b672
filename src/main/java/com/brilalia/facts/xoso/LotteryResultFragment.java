/*
 * Shows one lottery draw. onCreate picks a service URL from LQ.serverType and starts
 * LoadLotteryResultTask. onCreateView inflates the layout, keeps the date view and 27 number views
 * that the task fills later, scales text and sizes, and recolors the view tree by server type.
 * Recoloring walks the flat list from collectViews and the views that findViewsByTag matches on
 * "view1". Server types with no branch in onCreate start no download and show only the layout.
 */
package com.brilalia.facts.xoso;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class LotteryResultFragment extends BaseFragment {
	private View rootView;
	TextView dateView;
	/**
	 * Fixed at 27 slots, filled in onCreateView from xoso_1 to xoso_27. Slot i receives the i-th
	 * part of the split result string.
	 */
	TextView numberViews[] = new TextView[27];
	private ArrayList allViews = new ArrayList();
	private LinearLayout resultList;

	/**
	 * Depth-first search that returns every descendant whose tag equals the given string. A
	 * matching group's descendants come before the group itself because the recursion runs first.
	 * The root itself is never checked.
	 */
	private static ArrayList findViewsByTag(ViewGroup root, String tag) {
	    ArrayList result = new ArrayList();
	    int childCount = root.getChildCount();
	    for(int i = 0; i < childCount; ++i) {
	        View child = root.getChildAt(i);
	        if(child instanceof ViewGroup)
	            result.addAll(findViewsByTag((ViewGroup) child, tag));

	        Object rawTag = child.getTag();
	        if(rawTag != null && rawTag.equals(tag))
	            result.add(child);
	    }

	    return result;
	}
	/**
	 * Flattens the tree, but a group is added once before each child's own list. A group with
	 * three children therefore appears three times, and a group with no children not at all. A
	 * non-group view yields a one-item list. Example: a LinearLayout holding two TextViews gives
	 * [layout, text1, layout, text2]. Repeated entries only repeat the same color setting.
	 */
	private ArrayList collectViews(View v) {
		if (v instanceof ViewGroup) {
			ArrayList result = new ArrayList();
			ViewGroup vg = (ViewGroup) v;
			for (int i = 0; i < vg.getChildCount(); i++) {

				View child = vg.getChildAt(i);

				ArrayList lists = new ArrayList();
				lists.add(v);
				lists.addAll(collectViews(child));

				result.addAll(lists);
			}
			return result;
		} else {
			ArrayList result = new ArrayList();
			result.add(v);
			return result;
		}
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Asks that the soft keyboard stay hidden while this fragment's activity window is shown.
		this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Each server type maps to its own service URL, and c3 and c3gold share one. c3kh and
		// c3lao are recolored in onCreateView but start no download here.
		if (LQ.serverType == GameType.langquat) {
			new LoadLotteryResultTask(this).execute(new String[]{"http://services.alpha-games.example/ServiceGame/Xoso.aspx"});
		} else if (LQ.serverType == GameType.dautruong) {
			new LoadLotteryResultTask(this).execute(new String[]{"http://services.beta-games.example/ServiceGame/Xoso.aspx"});
		} else if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3gold) {
			new LoadLotteryResultTask(this).execute(new String[]{"http://services.gamma-games.example/Xoso.aspx"});
		} else if (LQ.serverType == GameType.fun52) {
			new LoadLotteryResultTask(this).execute(new String[]{"http://services.delta-games.example/Xoso.aspx"});
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.xoso_ketqua, container, false);
		// The task's onPostExecute writes into dateView and numberViews, so these lookups must
		// finish before the download completes.
		dateView = (TextView) rootView.findViewById(R.id.ketqua_date);
		resultList = (LinearLayout) rootView.findViewById(R.id.list_result);
		BaseGameActivity.setViewHeightByHeight(resultList, 300);

		numberViews[0] = (TextView) rootView.findViewById(R.id.xoso_1);
		numberViews[1] = (TextView) rootView.findViewById(R.id.xoso_2);
		numberViews[2] = (TextView) rootView.findViewById(R.id.xoso_3);
		numberViews[3] = (TextView) rootView.findViewById(R.id.xoso_4);
		numberViews[4] = (TextView) rootView.findViewById(R.id.xoso_5);
		numberViews[5] = (TextView) rootView.findViewById(R.id.xoso_6);
		numberViews[6] = (TextView) rootView.findViewById(R.id.xoso_7);
		numberViews[7] = (TextView) rootView.findViewById(R.id.xoso_8);
		numberViews[8] = (TextView) rootView.findViewById(R.id.xoso_9);

		numberViews[9] = (TextView) rootView.findViewById(R.id.xoso_10);
		numberViews[10] = (TextView) rootView.findViewById(R.id.xoso_11);
		numberViews[11] = (TextView) rootView.findViewById(R.id.xoso_12);
		numberViews[12] = (TextView) rootView.findViewById(R.id.xoso_13);
		numberViews[13] = (TextView) rootView.findViewById(R.id.xoso_14);
		numberViews[14] = (TextView) rootView.findViewById(R.id.xoso_15);
		numberViews[15] = (TextView) rootView.findViewById(R.id.xoso_16);
		numberViews[16] = (TextView) rootView.findViewById(R.id.xoso_17);
		numberViews[17] = (TextView) rootView.findViewById(R.id.xoso_18);

		numberViews[18] = (TextView) rootView.findViewById(R.id.xoso_19);
		numberViews[19] = (TextView) rootView.findViewById(R.id.xoso_20);
		numberViews[20] = (TextView) rootView.findViewById(R.id.xoso_21);
		numberViews[21] = (TextView) rootView.findViewById(R.id.xoso_22);
		numberViews[22] = (TextView) rootView.findViewById(R.id.xoso_23);
		numberViews[23] = (TextView) rootView.findViewById(R.id.xoso_24);
		numberViews[24] = (TextView) rootView.findViewById(R.id.xoso_25);
		numberViews[25] = (TextView) rootView.findViewById(R.id.xoso_26);
		numberViews[26] = (TextView) rootView.findViewById(R.id.xoso_27);

		// Base size is one twenty-second of the screen height converted from px to sp. For
		// example, 1080 px gives about 49 px before conversion. Views tagged normalsize get 2 less
		// and views tagged smallsize get 3 less.
		float fontSize = BaseGameActivity.pxToSp((float)BaseGameActivity.displayMetrics.heightPixels/22);
		BaseGameActivity.setTextSizeByTag((ViewGroup) rootView, "normalsize", fontSize - 2);
		BaseGameActivity.setTextSizeByTag((ViewGroup) rootView, "smallsize", fontSize - 3);

		View[] tes = new View[]{rootView.findViewById(R.id.t1), rootView.findViewById(R.id.t2), rootView.findViewById(R.id.t3), rootView.findViewById(R.id.t4), rootView.findViewById(R.id.t5), rootView.findViewById(R.id.t6), rootView.findViewById(R.id.t7), rootView.findViewById(R.id.t8)};
		BaseGameActivity.setWidthAll(tes, 65);

		View[] hes = new View[]{rootView.findViewById(R.id.l1), rootView.findViewById(R.id.l2), rootView.findViewById(R.id.l3), rootView.findViewById(R.id.l5), rootView.findViewById(R.id.l7),
				rootView.findViewById(R.id.l8), rootView.findViewById(R.id.l9), rootView.findViewById(R.id.l10), rootView.findViewById(R.id.l11), rootView.findViewById(R.id.l12)};
        BaseGameActivity.setHeightAll(hes, 22);


        // Must run after inflation and before the color passes, which all iterate this list.
        allViews = collectViews(rootView);
		// These blocks are not exclusive. c3gold matches both the fun52 block and its own block
		// below, and the later block wins, so its text and view1 fills end as #260c01.
		if(LQ.serverType == GameType.langquat || LQ.serverType == GameType.c3
				|| LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
			for (int i = 0; i < allViews.size(); i++) {
				View obj = (View) allViews.get(i);
				if (obj instanceof TextView) {
					((TextView) obj).setTextColor(Color.parseColor("#ffffff"));
				}
			}
			ArrayList<View> views = new ArrayList<View>();
			// Views tagged view1 get the same white fill as the text.
			views = findViewsByTag((ViewGroup) rootView, "view1");
			for (View view1 : views) view1.setBackgroundColor(Color.parseColor("#ffffff"));
		}

		if(LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3gold) {
			for (int i = 0; i < allViews.size(); i++) {
				View obj = (View) allViews.get(i);
				if (obj instanceof TextView) {
					((TextView) obj).setTextColor(Color.parseColor("#ffffff"));
				} else {
					// Background resource 0 removes the drawable from RelativeLayouts and
					// ScrollViews. The langquat and c3 block above leaves backgrounds in place.
					if(obj instanceof  RelativeLayout) obj.setBackgroundResource(0);
					if(obj instanceof  ScrollView) obj.setBackgroundResource(0);
				}
			}
			ArrayList<View> views = new ArrayList<View>();
			views = findViewsByTag((ViewGroup) rootView, "view1");
			for (View view1 : views) view1.setBackgroundColor(Color.parseColor("#ffffff"));
		}

		if(LQ.serverType == GameType.c3gold) {
			for (int i = 0; i < allViews.size(); i++) {
				View obj = (View) allViews.get(i);
				if (obj instanceof TextView) {
					((TextView) obj).setTextColor(Color.parseColor("#260c01"));
				} else {
					if(obj instanceof RelativeLayout) obj.setBackgroundResource(0);
					if(obj instanceof ScrollView) obj.setBackgroundResource(0);
				}
			}
			ArrayList<View> views = new ArrayList<View>();
			views = findViewsByTag((ViewGroup) rootView, "view1");
			for (View view1 : views) view1.setBackgroundColor(Color.parseColor("#260c01"));
		}

		if(LQ.serverType == GameType.dautruong) {
			for (int i = 0; i < allViews.size(); i++) {
				View obj = (View) allViews.get(i);
				if (obj instanceof TextView) {
					((TextView) obj).setTextColor(Color.parseColor("#ffffff"));
				} else {
					if(obj instanceof  RelativeLayout) obj.setBackgroundResource(0);
					if(obj instanceof  ScrollView) obj.setBackgroundResource(0);
				}
			}
			ArrayList<View> views = new ArrayList<View>();
			views = findViewsByTag((ViewGroup) rootView, "view1");
			// dautruong gives view1 views a different fill from its white text.
			for (View view1 : views) view1.setBackgroundColor(Color.parseColor("#fff000"));
		}

		// Runs last, after every size and color change.
		applyLaoFont(rootView);
		return rootView;
	}
}
