/*
 * Contract for building a MessageDialog from a message string.
 */
package com.brilalia.listener;

import com.brilalia.ui.dialogs.MessageDialog;

public interface DialogFactory {

  public MessageDialog createDialog(String message);
}
