/*
 * Operations a category goods page calls on its presenter, most of them served by the shared goods
 * list code.
 */
package com.belralia.shoppingguide.presenter.fragment.contract;

public interface CategoryGoodsPresenter {

    void reset();

    void showLoading();

    void requestGoodsList(int type);

    void setCurrentPosition(int position);
}
