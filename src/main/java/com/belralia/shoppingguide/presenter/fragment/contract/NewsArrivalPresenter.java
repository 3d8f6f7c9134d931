/*
 * Operations the new-arrivals page calls on its presenter: reload everything, or move to a page
 * number.
 */
package com.belralia.shoppingguide.presenter.fragment.contract;

public interface NewsArrivalPresenter {

    void refresh();

    void requestPage(int page);
}
