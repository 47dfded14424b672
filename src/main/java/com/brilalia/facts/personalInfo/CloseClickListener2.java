/*
 * Closes the PersonalInfo screen by finishing its activity when the bound view is clicked.
 */
package com.brilalia.facts.personalInfo;

import android.view.View;

import com.brilalia.util.BaseClickListener;

final class CloseClickListener2 extends BaseClickListener {
   private PersonalInfo activity;
   CloseClickListener2(PersonalInfo screen) {
      this.activity = screen;
   }

   @Override
   public final void handleClick(View view) {
      this.activity.finish();
   }
}
