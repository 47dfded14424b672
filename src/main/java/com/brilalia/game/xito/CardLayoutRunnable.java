/*
 * Sizes, places and fills one card view in the table's row-by-column grid, using the row
 * container's width as it is when it runs. The container must already be laid out, because a width
 * of 0 gives zero-size cards. Each card is 3/7 of the row width wide and 1.5 times as tall. Cards
 * are spaced 1/7 of the width apart, so they overlap. Rows 1 and 2 right-align the visible cards
 * in a five-slot strip, row 0 starts at an offset from centerOffset, and other rows start at the
 * left edge.
 */
package com.brilalia.game.xito;

import android.view.View;
import android.widget.RelativeLayout;

final class CardLayoutRunnable implements Runnable {
    private final int rowIndex;
    private final int visibleCount;
    /**
     * Flat list of image resource ids, indexed as columnIndex * rowCount + rowIndex, so
     * consecutive entries belong to consecutive rows of the same column.
     */
    private final int[] cardIds;
    private final int columnIndex;
    private PlayingTableXito table;
    private final int rowCount;

    CardLayoutRunnable(PlayingTableXito table, int rowIndex, int columnIndex, int visibleCount, int[] cardIds, int rowCount) {
        this.table = table;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.visibleCount = visibleCount;
        this.cardIds = cardIds;
        this.rowCount = rowCount;
    }

    @Override
    public final void run() {
        table.cardAreaLayouts[rowIndex].setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) table.cardViews[rowIndex][columnIndex].getLayoutParams();
        int totalWidth = table.cardAreaLayouts[rowIndex].getWidth();
        System.out.println("ChiaBaiwidthLayoutViewer ==> " + totalWidth);
        // Division happens before multiplication. A width of 700 gives spacing 100, card width 300
        // and height 450. A width of 699 gives spacing 99 and card width 297.
        int cardW = (totalWidth / 7) * 3;
        int cardSpacing = totalWidth / 7;
        params.width = cardW;
        params.height = (int) ((double) cardW * 1.5D);
        int margin;
        if (rowIndex != 1 && rowIndex != 2) {
            if (rowIndex == 0) {
                table.playerLayouts[0].getWidth();
                margin = table.cardAreaLayouts[0].getWidth();
                // Row 0 gets its start margin from centerOffset, using the visible card count,
                // card width, spacing and row width. Each column then steps right by one spacing.
                margin = PlayingTableXito.centerOffset(visibleCount, params.width, cardSpacing, margin);
                int widthVe = margin;
                System.out.println("widthVe ==> " + widthVe);
                params.leftMargin = margin + cardSpacing * columnIndex;
            } else {
                params.leftMargin = cardSpacing * columnIndex;
            }
        } else if (columnIndex < visibleCount) {
            // With visibleCount 3 and spacing 100, columns 0 to 2 land in slots 2 to 4, at margins
            // 200, 300 and 400. Columns at or past visibleCount keep their existing margin and are
            // hidden below.
            params.leftMargin = cardSpacing * (5 - visibleCount + columnIndex);
        }

        System.out.println("ChiaBaileftMarginTruocViewer ==> " + params.leftMargin);

        System.out.println("ChiaBaiwidthViewer ==> " + params.width);

        table.cardViews[rowIndex][columnIndex].setLayoutParams(params);
        table.cardViews[rowIndex][columnIndex].requestLayout();

        // The margin variable is reused to hold the resource id. For example, rowCount 4, row 1
        // and column 2 read index 2 * 4 + 1 = 9.
        margin = cardIds[columnIndex * rowCount + rowIndex];
        table.cardViews[rowIndex][columnIndex].setImageResource(margin);
        // The top padding is 1/17 of the card height, so a 450 px card gets 26 px.
        table.cardViews[rowIndex][columnIndex].setPadding(0, params.height / 17, 0, 0);
        // Hidden cards are still sized and given their image, so revealing one later only needs a
        // visibility change.
        if (columnIndex >= visibleCount) {
            table.cardViews[rowIndex][columnIndex].setVisibility(View.INVISIBLE);
            System.out.println("Other Player ==> " + table.cardViews[rowIndex][columnIndex].getVisibility());
        }
    }
}
