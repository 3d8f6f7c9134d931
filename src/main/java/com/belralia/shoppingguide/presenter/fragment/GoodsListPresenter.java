/*
 * Drives one goods list. request stores the query and fetches goods?query through HttpUtils; on
 * success it sets a new GoodsListAdapter over the parsed rows, and on failure it shows the error
 * layout. Either way, done hides the loading layout and stops the swipe refresh. The reload button
 * repeats the last stored query after reset and showLoading. When a float layout is given, every
 * scroll reattaches the to-top click to this list and refreshes the position and total counters.
 */
package com.belralia.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belralia.shoppingguide.adapter.GoodsListAdapter;
import com.belralia.shoppingguide.util.HttpUtils;

import java.io.IOException;

/**
 * The work every goods list shares: asks the server for goods and shows them, ends the pull to
 * refresh, shows the error layout whose button asks again, and drives the float button (current /
 * total, to top) while the list is scrolled away from its top. A null loading or float layout is
 * one the list does not have.
 */
public class GoodsListPresenter {

    private final Activity activity;
    private final RecyclerView recycler;
    private final SwipeToLoadLayout swipeLayout;
    private final View errorLayout;
    private final View loadingLayout;
    private final View floatLayout;
    private final TextView currentNum;
    private final TextView totalNum;
    /**
     * Last query passed to request, which the reload button reuses. It is null until the first
     * request.
     */
    private String query;

    public GoodsListPresenter(Activity activity, RecyclerView recycler, SwipeToLoadLayout swipeLayout,
                              View errorLayout, Button reloadButton, View loadingLayout,
                              View floatLayout, TextView currentNum, TextView totalNum, final View toTop) {
        this.activity = activity;
        this.recycler = recycler;
        this.swipeLayout = swipeLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.floatLayout = floatLayout;
        this.currentNum = currentNum;
        this.totalNum = totalNum;
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                showLoading();
                request(query);
            }
        });
        // With a null float layout the scroll code that uses totalNum and toTop is never
        // installed. setCurrentPosition still needs a non-null currentNum.
        if (floatLayout != null) {
            recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView list, int dx, int dy) {
                    // The float views are shared by the lists of a page: the list that scrolls owns them.
                    toTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recycler.scrollToPosition(0);
                            GoodsListPresenter.this.floatLayout.setVisibility(View.GONE);
                        }
                    });
                    showFloat();
                }
            });
        }
    }

    /**
     * Reads the position through a LinearLayoutManager cast, so the list needs that manager or a
     * subclass such as GridLayoutManager. The first visible index is zero-based, hence the plus
     * one: index 0 shows 1, and an empty list, which gives -1, shows 0. The float layout is
     * visible only while the list can still scroll up, that is, while it is away from its top.
     */
    private void showFloat() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        setCurrentPosition(layoutManager.findFirstVisibleItemPosition() + 1);
        totalNum.setText(String.valueOf(recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount()));
        floatLayout.setVisibility(recycler.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
    }

    /**
     * Dropping the adapter empties the list at once, so the previous goods are not shown while the
     * next request is pending.
     */
    public void reset() {
        recycler.setAdapter(null);
        errorLayout.setVisibility(View.GONE);
    }

    public void showLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setCurrentPosition(int position) {
        currentNum.setText(String.valueOf(position));
    }

    /**
     * Asks for the goods of the query (cid, tab or keyword, and order) and shows them.
     */
    public void request(String query) {
        // Stored before the request so the reload button can repeat it even when this request
        // fails.
        this.query = query;
        // These callbacks change views, so they must run on the main thread.
        HttpUtils.get(activity, "goods?" + query, new HttpUtils.Callback() {
            @Override
            public void onSuccess(byte[] body) {
                // A fresh adapter replaces whatever is shown. The list is replaced whole, never
                // appended to.
                recycler.setAdapter(new GoodsListAdapter(HttpUtils.rows(body)));
                errorLayout.setVisibility(View.GONE);
                done();
            }

            @Override
            public void onFailure(IOException e) {
                errorLayout.setVisibility(View.VISIBLE);
                done();
            }
        });
    }

    /**
     * Called after both success and failure, so the loading layout and the refresh indicator never
     * stay up after a response.
     */
    private void done() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        swipeLayout.setRefreshing(false);
    }
}
