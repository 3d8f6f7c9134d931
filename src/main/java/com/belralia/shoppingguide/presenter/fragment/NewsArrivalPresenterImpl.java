package com.belralia.shoppingguide.presenter.fragment;

import com.belralia.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.belralia.shoppingguide.ui.fragment.view.NewsArrivalView;

public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {

    private final NewsArrivalView view;

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void requestPage(int page) {
    }
}
