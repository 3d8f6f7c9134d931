/*
 * The contract a presenter of the new-arrivals page works through: it hands out the page's own
 * widgets (the pull-to-refresh list and its grid layout manager, the header, footer, empty and
 * error views) so the presenter can fill and toggle them directly, plus the host activity. It
 * holds no state and asks for no call order; updateNewsHeader is the one call that asks the page
 * to act rather than return a widget.
 */
package com.belralia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The new-arrivals page of the today pager as its presenter sees it.
 */
public interface NewsArrivalView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getNewsBannerLayout();

    LinearLayout getNewsLinearLayout();

    TextView getNewsTitleView();

    TextView getNewsCountView();

    LinearLayout getNewsFooterLayout();

    View getNewsEmptyView();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    GridLayoutManager getGridLayoutManager();

    void updateNewsHeader();
}
