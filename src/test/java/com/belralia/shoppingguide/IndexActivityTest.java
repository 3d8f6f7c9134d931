/*
 * Checks the launcher screen: the tab strip switches among the six pages, the today page's popup
 * closes by tap or by back, the search entry starts the search activity, and the cart page follows
 * its web pages. Because Robolectric's ShadowWebView loads nothing, the cart tests call the
 * WebViewClient and WebChromeClient callbacks by hand and read what the shadow recorded.
 */
package com.belralia.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belralia.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dataoke.shoppingguide.app51779.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;


public class IndexActivityTest extends AppTestBase {

    /**
     * The address the cart page loads first and returns to; it is one of WebViewUtils' cart
     * addresses.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";

    @Test
    public void startsOnTodayAndShowsEachPage() {
        ViewPager pager = activity.findViewById(R.id.viewpager_index);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.linear_title_today_search).isShown());
        // Counts down from the last page, so each step is a real page change and page 0 is shown
        // again after the others.
        for (int i = 5; i >= 0; i--) {
            assertTrue(showPage(i).isShown());
        }
    }

    @Test
    public void deployPopupOpensAndClosesByTapAndBack() {
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        idle();
        assertTrue(pop.isShown());
        activity.findViewById(R.id.view_pop_close).performClick();
        idle();
        assertFalse(pop.isShown());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        idle();
        // The first back only closes the open popup; the second, with nothing open, finishes the
        // activity.
        back();
        assertFalse(pop.isShown());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchEntryStartsSearch() {
        activity.findViewById(R.id.linear_title_today_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ddqAndBroadcastPagesShow() {
        View ddq = showPage(1);
        assertTrue(ddq.findViewById(R.id.linear_title_ddq_to_ytd).isShown());
        assertTrue(ddq.findViewById(R.id.swipe_target).isShown());
        View broadcast = showPage(3);
        assertEquals(48, ((ProgressBar) broadcast.findViewById(R.id.bar_ProgressBar)).getProgress());
    }

    @Test
    public void nineNinePageShowsItsTwoTabs() {
        View page = showPage(2);
        SmartTabLayout tabs = page.findViewById(R.id.custom_smart_text_tab);
        String[] names = activity.getResources().getStringArray(R.array.nine_nine_tab_name);
        for (int i = 0; i < 2; i++) {
            // The first two tab labels must match the first two names of the string array, in
            // order.
            assertEquals(names[i], ((TextView) tabs.getTabAt(i)).getText().toString());
        }
        assertEquals(2, ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void cartPageLoadsAndFollowsItsPages() {
        View page = showPage(4);
        WebView web = page.findViewById(R.id.webview_shop_car);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(CART, shadow.getLastLoadedUrl());
        View progress = page.findViewById(R.id.progress_shop_car);
        View backToCart = page.findViewById(R.id.linear_shop_car_top_load_base);

        // On the shadow, loadUrl only records the address, so onPageStarted is called by hand to
        // drive the page's client as a real load would.
        web.loadUrl("http://example.com/item");
        shadow.getWebViewClient().onPageStarted(web, "http://example.com/item", null);
        assertTrue(progress.isShown());
        assertTrue(backToCart.isShown());
        // Compares with the English text, so it relies on the default resources.
        assertEquals("Back to cart", ((TextView) page.findViewById(R.id.tv_fix)).getText().toString());
        shadow.getWebViewClient().onPageFinished(web, "http://example.com/item");
        assertFalse(progress.isShown());
        assertEquals(web.getTitle(), ((TextView) page.findViewById(R.id.tv_shop_car_top_title)).getText().toString());

        page.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        // The refresh control reloads the current page exactly once.
        assertEquals(1, shadow.getReloadInvocations());

        backToCart.performClick();
        // Going back to the cart loads the cart address again and clears the history, so the
        // visited page no longer sits behind it.
        assertEquals(CART, shadow.getLastLoadedUrl());
        assertTrue(shadow.wasClearHistoryCalled());
        shadow.getWebViewClient().onPageStarted(web, CART, null);
        // A start on a cart address hides the bar again.
        assertFalse(backToCart.isShown());
    }

    @Test
    public void cartWebViewGoesWithItsPage() {
        WebView web = showPage(4).findViewById(R.id.webview_shop_car);
        // Ends the whole lifecycle, so the page is torn down before the late callbacks below
        // arrive.
        controller.pause().stop().destroy();
        // A page that finishes or progresses late reaches none of the gone page's views.
        shadowOf(web).getWebViewClient().onPageFinished(web, CART);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // The web view is destroyed along with its page.
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void cartOpensAnAppLinkOnlyWhenTheAppIsInstalled() {
        WebView web = showPage(4).findViewById(R.id.webview_shop_car);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An app link is claimed even when its app is missing, and then no activity is started.
        assertTrue(client.shouldOverrideUrlLoading(web, "taobao://item?id=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo app = new PackageInfo();
        app.packageName = "com.taobao.taobao";
        // Registering the package in the shadow package manager makes the installed check pass,
        // after which the same link goes to an activity.
        shadowOf(activity.getPackageManager()).installPackage(app);
        client.shouldOverrideUrlLoading(web, "taobao://item?id=1");
        assertEquals("taobao://item?id=1", shadowOf(activity).getNextStartedActivity().getDataString());
        // Ordinary web addresses are claimed too, but they load in the same web view.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://example.com/next"));
        assertEquals("http://example.com/next", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInTheCartUnlessOnTheCart() {
        WebView web = showPage(4).findViewById(R.id.webview_shop_car);
        // Fakes a history, so the first back goes back in the web view instead of leaving.
        shadowOf(web).setCanGoBack(true);
        back();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Routing to a cart address makes the page count as the cart, so back then finishes the
        // activity without another goBack, even though canGoBack is still true.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5.m.taobao.com/awp/base/cart.html");
        back();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
