/*
 * Closes the bet dialog when its close view is clicked, sending nothing.
 */
package com.brilalia.facts.football;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
  private BetDialog dialog;

  DismissClickListener(BetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
