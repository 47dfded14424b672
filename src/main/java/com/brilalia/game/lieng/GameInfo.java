package com.brilalia.game.lieng;

/**
 * Every getter returns null.
 */
public class GameInfo
{
  public String getTitle()
  {
    return null;
  }
  
  public String getSubtitle()
  {
    return null;
  }
  
  public Object[] getItems()
  {
    return null;
  }
}
