/*
 * Shows a ranking list. loadList stores a query key and starts a TopListLoader, which fills the
 * five parallel lists on a background thread and sets the adapter once rows exist. onCreateView
 * inflates the list, styles its divider on some server types, and builds the adapter itself from
 * the lists if rows arrived before the view existed. The fragment and loader share these lists and
 * the listView field.
 */
package com.welvovex.ui.dautruong;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class TopListFragment extends BaseFragment {
    /**
     * The view stays null until onCreateView runs, and TopListLoader checks for that before
     * setting the adapter.
     */
    ListView listView;
    Context context;
    /**
     * The five lists are parallel: entry n of each describes the same row.
     */
    ArrayList indexes = new ArrayList();
    ArrayList avatars = new ArrayList();
    ArrayList names = new ArrayList();
    ArrayList scores = new ArrayList();
    ArrayList extras = new ArrayList();
    String queryKey;
    private View rootView;

    /**
     * Nothing is cleared first, so calling this again appends a second set of rows to the existing
     * ones.
     */
    public final void loadList(String query) {
        System.out.println("vao day chua 222222");

        this.queryKey = query;
        new TopListLoader(this).execute(new Void[0]);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept as the context for building TopRankAdapter.
        this.context = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = inflater.inflate(R.layout.top_list_dautruong,
                container, false);

        this.listView = (ListView) this.rootView.findViewById(R.id.list_dt);
        // These server types get a custom divider drawable.
        if (LQ.serverType == GameType.c3
                || LQ.serverType == GameType.fun52
                || LQ.serverType == GameType.c3kh
                || LQ.serverType == GameType.c3lao
                || LQ.serverType == GameType.c3gold
                ) {
            this.listView.setDivider(getResources().getDrawable(
                    R.drawable.line_horizontal_3c));
            // The divider is one pixel high.
            this.listView.setDividerHeight(1);
        }
        // The ranking may have arrived before this view existed (loadList runs when the tab is
        // built); show it now.
        if (this.indexes.size() != 0)
            this.listView.setAdapter(new TopRankAdapter(this, this.context, this.indexes,
                    this.avatars, this.names, this.extras, this.scores));
        return this.rootView;
    }
}
