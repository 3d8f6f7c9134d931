/*
 * Tells from the address of a page that starts loading whether it is the cart, and hides or shows
 * the reload bar to match; the bar's text is set only when the bar is shown.
 */
package com.belralia.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app51779.R;

import im.delight.android.webview.AdvancedWebView;

public class WebViewUtils {

    /**
     * The cart addresses; IndexShopCarFragment's onPageFinished checks the same ones.
     */
    private static final String[] CART_URLS = {
            "http://h5.m.taobao.com/mlapp/cart.html",
            "h5.m.taobao.com/awp/base/cart.html",
            "h5.m.taobao.com/mlapp/cart.html"};

    /**
     * Shows the "back to cart" bar while a page away from the cart loads, and hides it on the cart.
     */
    public static void handlePageStarted(Activity activity, String url, AdvancedWebView webView, LinearLayout reload, TextView fix) {
        boolean isCart = false;
        // Substring matching: an address that contains any entry counts as the cart, and the |=
        // keeps a match once one is found.
        for (String cartUrl : CART_URLS) {
            isCart |= url.contains(cartUrl);
        }
        if (isCart) {
            reload.setVisibility(View.GONE);
        } else {
            // The text is set again on every start away from the cart, so the visible bar shows
            // the back-to-cart string after each such start.
            fix.setText(activity.getString(R.string.back_to_cart));
            reload.setVisibility(View.VISIBLE);
        }
    }
}
