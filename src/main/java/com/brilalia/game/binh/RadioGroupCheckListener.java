/*
 * Keeps one radio choice across two groups: checking any button clears pairedRadioGroup.
 */
package com.brilalia.game.binh;

import android.widget.RadioGroup;

final class RadioGroupCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener{
	private PlayingTableBinh table;
	
	RadioGroupCheckListener(PlayingTableBinh table){
		this.table=table;
	}
	@Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // A cleared group reports -1, so clear events are ignored. Detaching the listener first
        // keeps clearCheck from reaching it at all.
        if(checkedId != -1) {
        	table.pairedRadioGroup.setOnCheckedChangeListener(null);
        	table.pairedRadioGroup.clearCheck();
        	table.pairedRadioGroup.setOnCheckedChangeListener(table.radioCheckListener);
        }
    }
}
