/*
 * A plain value holder. The constructor copies six values into package-visible fields, and readers
 * use those fields directly because there are no getters. Nothing is checked or converted, so a
 * null name or date stays null.
 */
package com.brilalia.facts.football;

/**
 * Holds one row of the top-winners list: the player, the avatar id, the match, its date, the
 * amount won and the player's level.
 */
final class ScaleHelper {
  String userName;
  String avatarId;
  String matchName;
  String date;
  int amount;
  int level;

  /**
   * The frag parameter is accepted but not stored.
   */
  public ScaleHelper(TopPlayersFragment frag, String userName, String avatarId, String matchName, String date, int amount, int level) {
    this.userName = userName;
    this.avatarId = avatarId;
    this.matchName = matchName;
    this.date = date;
    this.amount = amount;
    this.level = level;
  }
}
