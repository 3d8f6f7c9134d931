/*
 * Actions the personal page asks for, carried out by a presenter through its host activity.
 */
package com.belralia.shoppingguide.presenter.page.contract;

/**
 * What the personal page asks of its presenter.
 */
public interface PersonalPageView {

    void loadData();

    void toShoppingPage(int code);

    void toPersonalPage(int code);

    void clearCache();

    void share();

    void checkUpdate();
}
