/*
 * Compares RoomInfo objects for sorting, with the direction taken from a shared static flag.
 */
package com.brilalia.handler;

import java.util.Comparator;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.RoomInfo;

/**
 * Orders rooms by mark, then by item count, ascending or descending depending on
 * BaseGameActivity.decreaseMode.
 */
final class PlayerRankComparator implements Comparator {

    @Override
    public final int compare(Object o, Object other) {
        RoomInfo a = (RoomInfo) o, b = (RoomInfo) other;
        int itemCountA = a.getItems().size(), itemCountB = b.getItems().size();
        int markA = a.getMark(), markB = b.getMark();

        // Read on every comparison, so changing the flag while a sort is running would mix both
        // orders within one sort.
        boolean descending = BaseGameActivity.decreaseMode;
        if (!descending) {
            // Example in ascending mode: two rooms with mark 5 and 3 versus 2 items return 1, so
            // the first sorts after the second. In descending mode the same pair returns -1.
            if (markA > markB) {
                return 1;
            } else if (markA == markB && itemCountA > itemCountB) {
                return 1;
            } else if (markA == markB && itemCountA == itemCountB) {
                return 0;
            } else {
                // Reached when markA is lower, or when the marks tie and room A has fewer items.
                return -1;
            }
        } else {
            if (markA > markB) {
                return -1;
            } else if (markA == markB && itemCountA > itemCountB) {
                return -1;
            } else if (markA == markB && itemCountA == itemCountB) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
