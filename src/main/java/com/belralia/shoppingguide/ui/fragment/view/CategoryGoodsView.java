/*
 * Exposes to the category presenter the host activity, the category id used in its query, and the
 * list with its swipe, loading and error views. It also exposes the order radio group and the
 * banner views. CategoryGoodsPresenterImpl passes the news banner, title, count and footer views
 * to the shared presenter as its float layout, current and total counters, and to-top view.
 */
package com.belralia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belralia.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * A category page of the today pager as its presenter sees it.
 */
public interface CategoryGoodsView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getNewsBannerLayout();

    LinearLayout getNewsLinearLayout();

    TextView getNewsTitleView();

    TextView getNewsCountView();

    LinearLayout getNewsFooterLayout();

    View getNewsEmptyView();

    RadioGroup getOrderRadioGroup();

    LinearLayout getOrderLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
