/*
 * Callback with a single no-argument onReady notification and no result.
 */
package com.brilalia.listener;

public interface ReadyListener {

  public void onReady();
}
