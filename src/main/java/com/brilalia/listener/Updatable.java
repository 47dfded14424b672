/*
 * Contract for objects offering a no-argument update method with no result.
 */
package com.brilalia.listener;

public interface Updatable {

  public void update();
}
