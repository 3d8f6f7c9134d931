/*
 * Loads the newest goods through the shared goods list code with order=latest. It has no loading
 * layout, and it updates the news header on each refresh.
 */
package com.belralia.shoppingguide.presenter.fragment;

import com.belralia.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.belralia.shoppingguide.ui.fragment.view.NewsArrivalView;

/**
 * The newest goods of all categories, newest first.
 */
public class NewsArrivalPresenterImpl extends GoodsListPresenter implements NewsArrivalPresenter {

    private final NewsArrivalView view;

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        super(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getErrorReloadLayout(), view.getErrorReloadButton(), null,
                view.getNewsBannerLayout(), view.getNewsTitleView(), view.getNewsCountView(), view.getNewsFooterLayout());
        this.view = view;
    }

    @Override
    public void refresh() {
        reset();
        // The request is asynchronous, so updateNewsHeader runs before the new goods arrive.
        request("order=latest");
        view.updateNewsHeader();
    }

    @Override
    public void requestPage(int page) {
        setCurrentPosition(page);
    }
}
