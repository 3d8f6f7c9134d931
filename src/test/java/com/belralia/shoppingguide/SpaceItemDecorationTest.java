/*
 * Lays out a two-column grid of three goods rows in a Robolectric activity at 400 by 800 pixels.
 * It then checks the gaps SpaceItemDecoration leaves around cells, read as the difference between
 * each child's decorated bounds and its own.
 */
package com.belralia.shoppingguide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belralia.shoppingguide.adapter.GoodsListAdapter;
import com.belralia.shoppingguide.util.SpaceItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {

    @Test
    public void leavesTheSpaceBetweenColumnsAndBelowRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.setAdapter(new GoodsListAdapter(new String[][]{{"a", "1", "1"}, {"b", "2", "2"}, {"c", "3", "3"}}));
        list.addItemDecoration(new SpaceItemDecoration(10001, 8));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        // The test expects the 8 to be scaled by screen density. At density 1 the gap is 8, giving
        // 4 on a cell's inner side and 8 below it.
        int space = Math.round(8 * activity.getResources().getDisplayMetrics().density);
        // With two columns, child 2 starts the second row in the left column: no gap on the outer
        // edge, half a gap toward its neighbour and a full gap below. Child 1 is its mirror in the
        // right column.
        assertEquals(new Rect(0, 0, space / 2, space), offsets(list, 2));
        assertEquals(new Rect(space / 2, 0, 0, space), offsets(list, 1));
    }

    /**
     * The room left around the item: left, top, right, bottom.
     */
    private static Rect offsets(RecyclerView list, int child) {
        View item = list.getChildAt(child);
        Rect bounds = new Rect();
        list.getDecoratedBoundsWithMargins(item, bounds);
        return new Rect(item.getLeft() - bounds.left, item.getTop() - bounds.top,
                bounds.right - item.getRight(), bounds.bottom - item.getBottom());
    }
}
