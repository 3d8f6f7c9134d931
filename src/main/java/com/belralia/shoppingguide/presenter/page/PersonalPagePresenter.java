package com.belralia.shoppingguide.presenter.page;

import com.belralia.shoppingguide.presenter.page.contract.PersonalPageView;
import com.belralia.shoppingguide.ui.fragment.iview.FragmentView;

public class PersonalPagePresenter implements PersonalPageView {

    private final FragmentView view;

    public PersonalPagePresenter(FragmentView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void toShoppingPage(int code) {
    }

    @Override
    public void toPersonalPage(int code) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void checkUpdate() {
    }
}
