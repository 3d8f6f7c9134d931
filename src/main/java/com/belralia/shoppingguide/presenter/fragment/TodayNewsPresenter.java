package com.belralia.shoppingguide.presenter.fragment;

import com.belralia.shoppingguide.ui.fragment.view.TodayNewsView;

public class TodayNewsPresenter {

    private final TodayNewsView view;

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    public void loadTitleLogo() {
    }

    public void loadHotSearchDesc() {
    }

    public void loadTabs() {
    }

    public void reloadTabs() {
    }

    public void loadDeployGrid() {
    }
}
