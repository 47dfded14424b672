/*
 * Shows the list of football matches. It inflates and scales its layout, then issues an HTTP GET
 * to LQ.getFootballUrl(); MatchesCallback parses the reply and sets the adapter on listView. The
 * list stays empty until that response arrives.
 */
package com.brilalia.facts.football;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.net.http.client.HttpClient2;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class FootballListFragment extends BaseFragment {

  private LinearLayout rootView;

  /**
   * Package-private so MatchesCallback can set its adapter once the matches are parsed.
   */
  ListView listView;

  float textSize;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    rootView = (LinearLayout) inflater.inflate(R.layout.frag_bongda_1, container, false);
    if ((LQ.serverType == GameType.dautruong)) {
      BaseGameActivity.setViewHeightScaled(rootView, -1);
    }

    // One twenty-second of the screen height in pixels, converted by pxToSp, becomes the size of
    // every view tagged medium_size.
    textSize = BaseGameActivity.pxToSp((float) (BaseGameActivity.displayMetrics.heightPixels) / 22);
    BaseGameActivity.setTextSizeByTag(rootView, "medium_size", textSize);

    listView = (ListView) rootView.findViewById(R.id.listView);

    BaseGameActivity.setViewHeightByHeight(rootView.findViewById(R.id.ll_wr), 40);
    if ((LQ.serverType == GameType.dautruong)) {
      rootView.setBackgroundResource(R.drawable.bg_sms_dautruong);
    }

    // The request is issued only after listView is assigned, because the callback writes to it.
    new HttpClient2().get(LQ.getFootballUrl(), new MatchesCallback(this));

    applyLaoFont(rootView);
    return rootView;
  }
}
