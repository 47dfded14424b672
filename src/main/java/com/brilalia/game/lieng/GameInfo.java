package com.brilalia.game.lieng;

/**
 * One event for the table screen: a command, a player name and its values.
 */
public class GameInfo
{
  private final String title;
  private final String subtitle;
  private final Object[] items;

  /**
   * One table event: its name, the player it names and its values.
   */
  public GameInfo(String title, String subtitle, Object[] items)
  {
    this.title = title;
    this.subtitle = subtitle;
    this.items = items;
  }

  public String getTitle()
  {
    return title;
  }
  
  public String getSubtitle()
  {
    return subtitle;
  }
  
  public Object[] getItems()
  {
    return items;
  }
}
