/*
 * Callback with a single no-argument onAction method that returns nothing.
 */
package com.brilalia.listener;

public interface ActionListener {

  public void onAction();
}
