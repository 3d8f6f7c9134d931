/*
 * Turns a gap given in dp into pixel offsets for each item, picking the item's column from the
 * parity of its adapter position.
 */
package com.belralia.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves room of the given dp between the items of a two-column grid: half of it on each side of
 * the gap between the columns, all of it below each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With density 2 and space 8, px is 16: a left item gets 8 on its right, a right item 8 on
        // its left, and both get 16 below.
        int px = Math.round(space * view.getResources().getDisplayMetrics().density);
        // Parity alone decides the column, which fits a grid of two columns where each item takes
        // one span.
        boolean leftColumn = parent.getChildAdapterPosition(view) % 2 == 0;
        outRect.set(leftColumn ? 0 : px / 2, 0, leftColumn ? px / 2 : 0, px);
    }
}
