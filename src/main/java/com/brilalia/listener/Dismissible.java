/*
 * Contract for objects that can be closed through a no-argument dismiss.
 */
package com.brilalia.listener;

public interface Dismissible {

  public void dismiss();
}
