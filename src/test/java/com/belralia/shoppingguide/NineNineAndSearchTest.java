/*
 * Checks against GuideServer's goods that each tab of the nine-nine page lists its goods, that its
 * floating button appears after a scroll and brings the list back to the top, and that search
 * lists the goods matching a keyword and refuses a blank one with a toast.
 */
package com.belralia.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dataoke.shoppingguide.app51779.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class NineNineAndSearchTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w320dp-h400dp")
    public void nineNineTabsListTheirGoodsWithFloatButton() throws Exception {
        View page = showPage(2);
        ViewPager pager = page.findViewById(R.id.viewpager);
        RecyclerView first = list(pager, 0);
        // The titles compare in on-screen order, and match only once the server's answer has
        // arrived and been laid out.
        waitFor(() -> titles(first).equals(Arrays.asList("Cotton socks", "Dried mango", "Coffee mug")));
        pager.setCurrentItem(1);
        idle();
        RecyclerView second = list(pager, 1);
        // Waits for at least four rows laid out, because subList below needs four.
        waitFor(() -> titles(second).size() > 3);
        assertEquals(Arrays.asList("Wool coat", "Knitted scarf", "Green tea", "Chocolate box"), titles(second).subList(0, 4));

        View floatButton = page.findViewById(R.id.relative_float_btn);
        // Scrolls 300 pixels down from the top; the floating button is expected once the list has
        // left its top.
        second.scrollBy(0, 300);
        idle();
        assertTrue(floatButton.isShown());
        assertEquals("6", ((TextView) page.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        page.findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        // Back at the top, the list cannot scroll further up, and the button hides again.
        assertFalse(second.canScrollVertically(-1));
        assertFalse(floatButton.isShown());
    }

    private RecyclerView list(ViewPager pager, int position) {
        // The nine-nine page's pager is nested, so its pages sit in that page fragment's child
        // manager, tagged with the inner pager's id.
        return fragment(R.id.viewpager_index, 2).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void searchListsMatchingGoodsAndRefusesAnEmptyKeyword() throws Exception {
        activity.findViewById(R.id.linear_title_today_search).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The activity is built from the intent the tap recorded, because Robolectric records
        // started activities but does not launch them.
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.swipe_target);
        EditText keyword = search.findViewById(R.id.et_search_keyword);
        keyword.setText("co");
        search.findViewById(R.id.btn_search).performClick();
        // The expected matches include titles that start with a capital Co, so the keyword matches
        // regardless of case.
        waitFor(() -> titles(list).equals(Arrays.asList("Wool coat", "Cotton socks", "Chocolate box", "Coffee mug")));

        keyword.setText("  ");
        search.findViewById(R.id.btn_search).performClick();
        assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        // A blank keyword must not start a search: after 300 ms and an idle, the list still holds
        // the four earlier results.
        Thread.sleep(300);
        idle();
        assertEquals(4, titles(list).size());
    }
}
