/*
 * Runs the app's today page against a local HTTP server on port 8765 and checks what it shows: the
 * title bar's hot search text and logo, one tab and pager page per category, the tab picker grid,
 * each tab's goods list with its orders and pull to refresh, the error view with its reload
 * button, and the floating to-top button. Answers arrive on other threads, so every check polls
 * with waitFor. Several tests stop the server or start another one to change what the app
 * receives.
 */
package com.belralia.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app51779.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import com.sun.net.httpserver.HttpServer;

import guide.GuideServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TodayPageTest extends AppTestBase {

    /**
     * These are the category names expected from the server, in order. Tests address tabs, pager
     * pages and grid cells by their index in this list.
     */
    private static final List<String> TABS = Arrays.asList("New arrivals", "Clothes", "Food", "Home");

    private ViewPager todayPager() {
        return activity.findViewById(R.id.viewpager);
    }

    /**
     * Waits for the pager's adapter, which exists only once the categories have arrived. It then
     * selects the page and idles, so the fragment at that position has its view before it is
     * returned.
     */
    private View todayTab(int position) throws Exception {
        waitFor(() -> todayPager().getAdapter() != null);
        todayPager().setCurrentItem(position);
        idle();
        return fragment(R.id.viewpager, position).getView();
    }

    @Test
    public void todayShowsLogoHotSearchAndTabs() throws Exception {
        TextView hot = activity.findViewById(R.id.tv_title_today_hot_search_desc);
        waitFor(() -> hot.getText().toString().equals("Winter coats on sale"));
        ImageView logo = activity.findViewById(R.id.image_title_today_logo);
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
        waitFor(() -> todayPager().getAdapter() != null);
        SmartTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        for (int i = 0; i < TABS.size(); i++) {
            assertEquals(TABS.get(i), ((TextView) tabs.getTabAt(i)).getText().toString());
        }
        assertEquals(TABS.size(), todayPager().getAdapter().getCount());
    }

    @Test
    public void deployGridListsTheTabsAndPicksOne() throws Exception {
        waitFor(() -> todayPager().getAdapter() != null);
        // The deploy button opens a pop-up grid holding the same tab names. Picking cell 2 has to
        // switch the pager and close the pop-up.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        idle();
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        for (int i = 0; i < TABS.size(); i++) {
            assertEquals(TABS.get(i), grid.getAdapter().getItem(i));
        }
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        idle();
        assertEquals(2, todayPager().getCurrentItem());
        assertFalse(activity.findViewById(R.id.layout_today_pop).isShown());
    }

    @Test
    public void serverDownShowsErrorAndReloadBringsTheTabs() throws Exception {
        // Stopping the server before startApp makes the first categories request fail, so the
        // error view appears. startServer brings the server back before the reload click asks
        // again.
        server.stop(0);
        startApp();
        View error = activity.findViewById(R.id.linear_error_reload);
        waitFor(error::isShown);
        startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> todayPager().getAdapter() != null && todayPager().getAdapter().getCount() == TABS.size());
        assertFalse(error.isShown());
    }

    @Test
    public void answersComingAfterTheAppIsLeftAreDropped() throws Exception {
        // The server holds its answers until the app is left, as a slow network would.
        server.stop(0);
        // This latch is released only after the activity is destroyed, so every request the app
        // makes is still open when the app is left.
        CountDownLatch left = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        AtomicInteger answered = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        // A thread per exchange lets several held requests wait on the latch at once. On the
        // dispatch thread alone, the first request would block the rest.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            asked.incrementAndGet();
            try {
                left.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = "1\tFood".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered.incrementAndGet();
        });
        server.start();
        startApp();
        controller.pause().stop().destroy();
        left.countDown();
        // At least two requests must have been made and all of them answered after the destroy, so
        // the app really receives answers for a page that is gone.
        waitFor(() -> asked.get() > 1 && answered.get() == asked.get());
        // The test has no assertion. It passes as long as nothing throws while these late answers
        // are given time to arrive and are then run by idle.
        Thread.sleep(200);
        idle();
    }

    @Test
    public void newArrivalsListNewestFirstAndPullRefreshesHeaderAndTabs() throws Exception {
        View page = todayTab(0);
        RecyclerView list = page.findViewById(R.id.swipe_target);
        waitFor(() -> titles(list).size() > 3);
        assertEquals(Arrays.asList("Chocolate box", "Knitted scarf", "Bath towel", "Dried mango"), titles(list).subList(0, 4));

        TextView hot = activity.findViewById(R.id.tv_title_today_hot_search_desc);
        // The text is emptied so that the later wait shows the pull fetched the header again, not
        // only the list.
        hot.setText("");
        SwipeToLoadLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
        pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing() && titles(list).size() > 3);
        waitFor(() -> hot.getText().toString().equals("Winter coats on sale"));

        // The server's categories change: one is added, with its goods; the pull brings its tab.
        Path data = Files.createTempFile("guide-data", ".txt");
        // The default data is copied and a category 4 appended, so the real file stays unchanged.
        // Toy train's time has to sort after every other row for it to lead the newest list.
        Files.write(data, Files.readAllLines(Paths.get("stubs/server/guide-data.txt")));
        Files.write(data, Arrays.asList("categories\t4\tToys", "goods\tToy train\t39.0\t90\t2026-12-15 09:00\t4\t19.9",
                "goods\tKite\t15.0\t60\t2026-12-01 09:00\t4\t19.9"), StandardOpenOption.APPEND);
        // GuideServer reads its data file once when it starts, so new data needs a new server on
        // the same port.
        server.stop(0);
        server = GuideServer.start(8765, data);
        pullDown(swipe);
        waitFor(() -> todayPager().getAdapter().getCount() == TABS.size() + 1);
        assertEquals("Toys", ((TextView) ((SmartTabLayout) activity.findViewById(R.id.custom_smart_text_tab)).getTabAt(4)).getText().toString());
        RecyclerView newest = todayTab(0).findViewById(R.id.swipe_target);
        waitFor(() -> titles(newest).size() > 1 && titles(newest).get(0).equals("Toy train"));
        RecyclerView toys = todayTab(4).findViewById(R.id.swipe_target);
        // The new tab at index 4 is expected to list just the two appended goods, in the order
        // they were written.
        waitFor(() -> titles(toys).equals(Arrays.asList("Toy train", "Kite")));
    }

    @Test
    public void categoryListsItsGoodsInEachOrderAndRecovers() throws Exception {
        View page = todayTab(2);
        RecyclerView list = page.findViewById(R.id.swipe_target);
        waitFor(() -> titles(list).equals(Arrays.asList("Green tea", "Dried mango", "Chocolate box")));
        // Each order button reloads the Food tab. The expected titles follow the server's sorts:
        // newest time first, most sales first, lowest price first.
        page.findViewById(R.id.rbt_order_by_latest).performClick();
        waitFor(() -> titles(list).equals(Arrays.asList("Chocolate box", "Dried mango", "Green tea")));
        page.findViewById(R.id.rbt_order_by_sell).performClick();
        waitFor(() -> titles(list).equals(Arrays.asList("Dried mango", "Chocolate box", "Green tea")));
        page.findViewById(R.id.rbt_order_by_price).performClick();
        waitFor(() -> titles(list).equals(Arrays.asList("Dried mango", "Green tea", "Chocolate box")));

        server.stop(0);
        // With the server down, the pull fails into the page's own error view. After reload the
        // list comes back still in price order, so the chosen order survives the failure.
        pullDown(page.findViewById(R.id.swipeToLoadLayout));
        View error = page.findViewById(R.id.linear_error_reload);
        waitFor(error::isShown);
        startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> titles(list).equals(Arrays.asList("Dried mango", "Green tea", "Chocolate box")));
        assertFalse(error.isShown());
    }

    @Test
    public void floatButtonCountsAndReturnsToTop() throws Exception {
        RecyclerView list = todayTab(0).findViewById(R.id.swipe_target);
        waitFor(() -> titles(list).size() > 3);
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        assertFalse(floatButton.isShown());
        // Scrolling 300 pixels away from the top is expected to show the float button. Its to-top
        // link must scroll the list back and hide the button again.
        list.scrollBy(0, 300);
        idle();
        assertTrue(floatButton.isShown());
        TextView current = activity.findViewById(R.id.tv_float_btn_num_current);
        assertTrue(Integer.parseInt(current.getText().toString()) > 1);
        assertEquals("9", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        assertFalse(list.canScrollVertically(-1));
        assertFalse(floatButton.isShown());
    }
}
