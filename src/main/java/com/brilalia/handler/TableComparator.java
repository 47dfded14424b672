/*
 * PacketHandler uses this to sort the merged table list before publishing it. The player count is
 * RoomInfo.getItems().size(), and decreaseMode is read on every comparison, so changing it during
 * a sort breaks the Comparator contract.
 */
package com.brilalia.handler;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.RoomInfo;

import java.util.Comparator;

/**
 * Orders tables by mark, then by player count, both reversed when decreaseMode is set.
 */
final class TableComparator implements Comparator {
	TableComparator(PacketHandler packetHandler) {
	}

	@Override
	public final int compare(Object o1, Object o2) {

		RoomInfo l1 = (RoomInfo) o1;
		RoomInfo l2 = (RoomInfo) o2;

		int p1 = l1.getItems().size();
		int p2 = l2.getItems().size();

		int mark1 = l1.getMark();
		int mark2 = l2.getMark();
		// Example: in ascending order, marks 500 and 1000 put 500 first, and two tables of mark
		// 1000 with 2 and 4 players put the 2-player table first; decreaseMode reverses both.
		if (BaseGameActivity.decreaseMode) {
			if (mark1 > mark2)
				return -1;
			else if (mark1 == mark2) {
				if (p1 > p2)
					return -1;
				else if (p1 == p2)
					return 0;
				else
					return 1;
			} else
				return 1;
		} else {
			if (mark1 > mark2)
				return 1;
			else if (mark1 == mark2) {
				if (p1 > p2)
					return 1;
				else if (p1 == p2)
					return 0;
				else
					return -1;
			} else
				return -1;
		}
	}
}
