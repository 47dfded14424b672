/*
 * No-argument reset; handler tasks check the current activity for it before resetting.
 */
package com.brilalia.listener;

public interface Resettable {

  public void reset();
}
