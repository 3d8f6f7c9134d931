package com.belralia.shoppingguide.presenter.fragment;

import com.belralia.shoppingguide.presenter.fragment.contract.CategoryGoodsPresenter;
import com.belralia.shoppingguide.ui.fragment.view.CategoryGoodsView;

public class CategoryGoodsPresenterImpl implements CategoryGoodsPresenter {

    private final CategoryGoodsView view;

    public CategoryGoodsPresenterImpl(CategoryGoodsView view) {
        this.view = view;
    }

    @Override
    public void reset() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void requestGoodsList(int type) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }
}
