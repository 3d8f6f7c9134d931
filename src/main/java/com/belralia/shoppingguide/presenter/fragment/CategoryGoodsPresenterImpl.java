/*
 * Loads the goods of one category through the shared goods list code, building the query from the
 * category id and the checked order button. Checking another order clears the list, shows the
 * loading layout and requests again.
 */
package com.belralia.shoppingguide.presenter.fragment;

import android.widget.RadioGroup;

import com.belralia.shoppingguide.presenter.fragment.contract.CategoryGoodsPresenter;
import com.belralia.shoppingguide.ui.fragment.view.CategoryGoodsView;
import com.dataoke.shoppingguide.app51779.R;

/**
 * The goods of one category, in the order checked above the list.
 */
public class CategoryGoodsPresenterImpl extends GoodsListPresenter implements CategoryGoodsPresenter {

    private final CategoryGoodsView view;

    public CategoryGoodsPresenterImpl(CategoryGoodsView view) {
        super(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getErrorReloadLayout(), view.getErrorReloadButton(), view.getLoadingLayout(),
                view.getNewsBannerLayout(), view.getNewsTitleView(), view.getNewsCountView(), view.getNewsFooterLayout());
        this.view = view;
        // The listener passes the checked id as type, but requestGoodsList reads the group's
        // checked button itself, so the two always agree.
        view.getOrderRadioGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                reset();
                showLoading();
                requestGoodsList(checkedId);
            }
        });
    }

    /**
     * The type tells a first load from a refresh; both ask the same.
     */
    @Override
    public void requestGoodsList(int type) {
        int checked = view.getOrderRadioGroup().getCheckedRadioButtonId();
        // Maps the checked button to the order value. Any other id, including -1 when nothing is
        // checked, falls back to average. For example, category 12 with the sell button checked
        // requests goods?cid=12&order=sell.
        String order = checked == R.id.rbt_order_by_latest ? "latest"
                : checked == R.id.rbt_order_by_sell ? "sell"
                : checked == R.id.rbt_order_by_price ? "price" : "average";
        request("cid=" + view.getCategoryId() + "&order=" + order);
    }
}
