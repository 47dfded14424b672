/*
 * Holds one match as MatchesCallback parses it: id, display time and date, team names, three odds
 * and round.
 */
package com.brilalia.facts.football;

final class MatchItem {
  int id;
  String time;
  String date;
  /**
   * Two names joined by " - ", which BetDialog splits apart.
   */
  String teams;
  double oddsWin;
  double oddsDraw;
  double oddsLose;
  int round;

  public MatchItem(FootballListFragment frag, int id, String time, String date, String teams, double oddsWin, double oddsDraw, double oddsLose, int round, String timezone) {
    this.id = id;
    this.time = time;
    this.date = date;
    this.teams = teams;
    this.oddsWin = oddsWin;
    this.oddsDraw = oddsDraw;
    this.oddsLose = oddsLose;
    this.round = round;

  }
}
