/*
 * A plain value holder for one bet-history row. The constructor copies the row id and six row
 * values into package-visible fields without checks, so readers get them exactly as given, nulls
 * included. The odds stay a double.
 */
package com.brilalia.facts.football;

/**
 * Holds one row of the user's bet history: the match date and time, the match name, the odds, the
 * chosen side and the amount bet.
 */
final class TableConfig {
  int id;
  String date;
  String time;
  String matchName;
  double odds;
  String choice;
  int amount;

  /**
   * The frag parameter is accepted but not stored.
   */
  public TableConfig(MatchListFragment frag, int id, String date, String time, String matchName, double odds, String choice, int amount) {
    this.id = id;
    this.date = date;
    this.time = time;
    this.matchName = matchName;
    this.odds = odds;
    this.choice = choice;
    this.amount = amount;
  }
}
