/*
 * Holds one match's chosen outcome, its odds and its bet id, so that a click opens a BetDialog for
 * that choice, sized to 280 by 180 height-scaled units.
 */
package com.brilalia.facts.football;

import android.view.View;

import com.welvovex.ui.langquat.BaseGameActivity;

final class OpenBetClickListener implements View.OnClickListener {
  private FootballListFragment fragment;
  private double rate;
  private MatchItem match;
  private int betType;
  private int betId;

  OpenBetClickListener(FootballListFragment fragment, double rate, MatchItem match, int betType, int betId) {
    this.fragment = fragment;
    this.rate = rate;
    this.match = match;
    this.betType = betType;
    this.betId = betId;
  }

  @Override
  public final void onClick(View v) {
    BetDialog bd = new BetDialog(fragment.getActivity(), match, rate, betType, betId);
    bd.showSized(BaseGameActivity.scaleHeight(280), BaseGameActivity.scaleHeight(180));
  }
}
