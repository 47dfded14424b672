/*
 * Contract for objects offering a no-argument refresh method with no result.
 */
package com.brilalia.listener;

public interface Refreshable {

  public void refresh();
}
