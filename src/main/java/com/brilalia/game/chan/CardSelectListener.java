/*
 * Keeps a list of selected indices for a grid and, after every tap, rewrites a label with the
 * matching names from the controller's cardNamesAlt. Position 0 is an exclusive entry, positions
 * 16 and 17 cycle through two indices each, and all other positions toggle.
 */
package com.brilalia.game.chan;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

final class CardSelectListener implements android.widget.AdapterView.OnItemClickListener {

	private OwnSeatController round;
	private final List selected;
	private final TextView label;

	CardSelectListener(OwnSeatController ownseatcontroller,
			List list, TextView textview) {
		round = ownseatcontroller;
		selected = list;
		label = textview;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// Position 0 clears every other choice and leaves only index 0 selected.
		if (i + 1 != 17 && i + 1 != 18) {
			if (i + 1 == 1) {
				selected.clear();
				selected.add(Integer.valueOf(i));
			} else {
				// Each of the two cycling slots owns two indices, so later positions shift by 2;
				// for example, position 18 maps to index 20.
				if (i + 1 > 18)
					i += 2;
				if (selected.contains(i)) {
					selected.remove(Integer.valueOf(i));
					// Removing the last index puts 0 back, so the list is never left empty.
					if (selected.size() <= 0)
						selected.add(Integer.valueOf(0));
				} else {
					selected.add(Integer.valueOf(i));
					// Index 0 is dropped as soon as any other index is added.
					if (selected.contains(0))
						selected.remove(Integer.valueOf(0));
				}
			}
		} else {
			// Position 17 maps to index 18, so the two slots use indices 16/17 and 18/19.
			if (i + 1 > 17)
				i++;
			// Each slot cycles through nothing, i, i+1 and back to nothing. For example, three
			// taps on position 16 select 16, then 17, then leave 0 if nothing else is selected.
			if (selected.contains(i)) {
				selected.remove(Integer.valueOf(i));
				selected.add(Integer.valueOf(i + 1));
			} else if (selected.contains(i + 1)) {
				selected.remove(Integer.valueOf(i + 1));
				if (selected.size() <= 0)
					selected.add(Integer.valueOf(0));
			} else {
				selected.add(Integer.valueOf(i));
				if (selected.contains(0))
					selected.remove(Integer.valueOf(0));
			}
		}
		label.setText("");
		// The label is rebuilt in list order, with a space after each name.
		for (Integer integer : (List<Integer>) selected) {
			StringBuilder stringbuilder = new StringBuilder();
			String as[] = round.cardNamesAlt;
			int j = integer.intValue();
			label.append(stringbuilder.append(as[j]).append(" ").toString());
		}
	}
}
