/*
 * Shows the goods of one nine-nine tab in a two-column grid, using the shared goods list presenter
 * with the query tab=<tag>. Its float counter and to-top views belong to the enclosing nine-nine
 * page and are read through its static getters, so whichever list scrolls last takes them over.
 * Goods load lazily, only once the page is both visible and built and its list is still empty. A
 * pull to refresh reloads them.
 */
package com.belralia.shoppingguide.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belralia.shoppingguide.presenter.fragment.GoodsListPresenter;
import com.belralia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belralia.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.belralia.shoppingguide.util.SpaceItemDecoration;
import com.dataoke.shoppingguide.app51779.R;

/**
 * A page of the nine-nine pager: the goods of one nine-nine tab.
 */
public class NineNineListFragment extends BaseFragment implements OnRefreshListener {

    private RecyclerView recycler;
    private GoodsListPresenter presenter;

    /**
     * The tag is kept in the arguments so it survives the system recreating the fragment.
     */
    public static NineNineListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the new-arrivals layout, so the ids looked up below must exist in it.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    protected void initPresenter() {
        recycler = rootView.findViewById(R.id.swipe_target);
        SwipeToLoadLayout swipeLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        // The float getters are read once here, so the enclosing page's views must exist when this
        // page's view is created.
        presenter = new GoodsListPresenter(getActivity(), recycler, swipeLayout,
                rootView.findViewById(R.id.linear_error_reload), rootView.findViewById(R.id.btn_error_reload), null,
                IndexNineNineFragment.getFloatBtnLayout(), IndexNineNineFragment.getCurrentNumText(),
                IndexNineNineFragment.getTotalNumText(), IndexNineNineFragment.getToTopLayout());
    }

    @Override
    protected void initViews() {
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler.addItemDecoration(new SpaceItemDecoration(10002, 8));
        ((SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout)).setOnRefreshListener(this);
        // Set here because the base class never sets it, and lazyLoad waits for it.
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * The goods load once the page is both shown and built.
     */
    @Override
    protected void lazyLoad() {
        // setUserVisibleHint may arrive before the view exists, and initViews may run while the
        // page is hidden, so both call this. The condition order matters: recycler is null until
        // initPresenter, and isViewCreated stays false until after that, so recycler is never read
        // too early. The adapter check stops a second load when the page is shown again.
        if (isVisible && isViewCreated && recycler.getAdapter() == null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        presenter.reset();
        presenter.request("tab=" + Uri.encode(getArguments().getString("tag")));
    }
}
